/*
 * When a Boolean arrives, starts RxPickerActivity for result with request code 256 and returns the
 * fragment's result source, which emits the picked images. The Boolean itself is not read.
 */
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
    public final PhotoPickerFragment fragment;
    public PickImageFunction(PickerLauncher pickerLauncher, PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }
    @Override
    public ObservableSource<List<ImageItem>> apply(@NonNull Boolean granted) {
        //启动图片选择界面
        Intent intent = new Intent(fragment.getActivity(), RxPickerActivity.class);
        fragment.startActivityForResult(intent, 256);
        // apply returns without waiting for the picker screen to close.
        return fragment.result;
    }
}
