/*
 * Asks for the image read permission as soon as the fragment is created, and later relays what the
 * picker activity returns. The permission outcome goes to resultSubject, and each picker result
 * goes to the result subject in place at that moment. That subject is swapped for a fresh one
 * before it emits, so a subscriber to one launch sees one list at most and then completion.
 * Because a PublishSubject does not replay, callers must subscribe to result before starting the
 * picker with request code 256.
 */
package app.picker.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.dorlavio.dtedu.opensourceframework.rxpicker.ui.picker.RxPickerActivity;

import java.util.List;

import app.ui.model.ImageItem;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Headless fragment of the photo picker. resultSubject tells whether the permission to read the
 * images was granted; result hands on the images picked in the picker started for request 256,
 * once per launch.
 */
public class PhotoPickerFragment extends Fragment {
    /**
     * A BehaviorSubject replays its latest value, so a subscriber that arrives after onCreate
     * still learns whether the permission is held.
     */
    public final BehaviorSubject<Boolean> resultSubject = BehaviorSubject.create();
    /**
     * Not final, because onActivityResult replaces it after each result; callers must read it
     * afresh for every launch.
     */
    public PublishSubject<List<ImageItem>> result = PublishSubject.create();

    /**
     * From Android 13 (TIRAMISU) images need READ_MEDIA_IMAGES; earlier versions use
     * READ_EXTERNAL_STORAGE.
     */
    private static final String PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below Android 6 permissions are granted at install time, so no runtime request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getActivity().checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            resultSubject.onNext(true);
        } else {
            requestPermissions(new String[]{PERMISSION}, 256);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as when the request is cancelled, counts as denied.
        // requestCode is not checked because onCreate makes the only request.
        resultSubject.onNext(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes leave the result subject untouched.
        if (requestCode != 256) {
            return;
        }
        // The swap happens before emitting, so a subscriber that reacts by launching again gets
        // the new subject, not the one about to complete.
        PublishSubject<List<ImageItem>> launched = result;
        result = PublishSubject.create();
        // A cancelled pick or a missing intent emits no list, only completion.
        if (resultCode == Activity.RESULT_OK && data != null) {
            launched.onNext((List<ImageItem>) data.getSerializableExtra(RxPickerActivity.IMAGES));
        }
        launched.onComplete();
    }
}
