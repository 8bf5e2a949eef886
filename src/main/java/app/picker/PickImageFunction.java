package app.picker;

import app.picker.fragment.PhotoPickerFragment;

import android.content.Intent;

import com.dorlavio.dtedu.opensourceframework.rxpicker.ui.picker.RxPickerActivity;

import app.ui.model.ImageItem;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class PickImageFunction implements Function<Boolean, ObservableSource<List<ImageItem>>> {
    public final PhotoPickerFragment f;
    public PickImageFunction(PickerLauncher pickerLauncher, PhotoPickerFragment photoPickerFragment) {
        this.f = photoPickerFragment;
    }
    /**
     * The Boolean argument is not read here.
     */
    @Override
    public ObservableSource<List<ImageItem>> apply(@NonNull Boolean grated) {
        //启动图片选择界面
        Intent intent = new Intent(f.getActivity(), RxPickerActivity.class);
        // The picked result returns to the fragment's onActivityResult with request code 256.
        f.startActivityForResult(intent, 256);
        // startActivityForResult returns at once, so this is the field's value at launch time.
        return f.result;
    }
}
