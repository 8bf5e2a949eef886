/*
 * Exercises the web container's JavaScript bridge for photos and files against a local server
 * started for each test. Each test calls a bridge method by reflection and plays the part of the
 * camera, crop or picker the app starts for a result. It then runs the main looper until the app
 * answers the page by loading a javascript: URL that calls a named function with one argument.
 * Setup points the server and object-storage properties at the local server, caches a token,
 * grants camera and storage permissions and opens the activity on a page served from that server;
 * teardown stops the server and clears the properties. Helpers draw gradient bitmaps, encode them
 * and fetch uploaded images back, so that sizes and bytes can be compared.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import static com.pelbelor.app.aphone.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebView;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.data.StoragePaths;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.util.CacheUtils;
import com.pelbelor.xxxx.aphone.util.MediaPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/** J13-J16: the page's photos, object-storage upload, snapshot and gallery, through the web container's bridge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPhotosTest {
    /**
     * The phone's storage, the same in every test: MediaPicker's temp photo paths and FileProvider's
     * roots are kept in statics from the first test that uses them, as they are in the app's process.
     */
    private static final File STORAGE = new File(System.getProperty("java.io.tmpdir"), "web-photos-storage-" + ProcessHandle.current().pid());
    private StandInServer server;
    private CommonWebViewActivity activity;
    private ProgressWebView web;
    /**
     * The WebView inside web; bridge lookups and every shadow check use this inner view.
     */
    private WebView page;

    @Before
    public void setUp() throws Exception {
        // This is set before the activity is built, so paths the app derives from public storage
        // land under STORAGE.
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath());
        server = new StandInServer().start();
        // Both properties are set before the activity is built, so that requests made from the
        // page go to this server; tearDown clears them again.
        System.setProperty("aphone.server", server.baseUrl());
        System.setProperty("aphone.bos.endpoint", server.baseUrl());
        CacheUtils.put("token_key", "t0k3n");
        StoragePaths.createDirectories();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("URL", server.baseUrl() + "/files/page.html");
        activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        web = activity.findViewById(R.id.web_view);
        page = (WebView) web.getView();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("aphone.server");
        System.clearProperty("aphone.bos.endpoint");
    }

    private void call(String name, Object... args) throws Exception {
        // The bridge is the object registered for the page under the name zhlWebView. Methods are
        // matched by name and argument count alone, so with two overloads of equal count, the one
        // used depends on the order getDeclaredMethods returns.
        Object bridge = shadowOf(page).getJavascriptInterface("zhlWebView");
        for (Method method : bridge.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                // Needed when the method or the bridge's class is not public.
                method.setAccessible(true);
                method.invoke(bridge, args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Runs the main looper until the page's function is called; returns its argument. */
    private String awaitPageCall(String function) throws Exception {
        Pattern called = Pattern.compile("\\{" + function + "\\('(.*)'\\);\\}$", Pattern.DOTALL);
        // Up to 1000 rounds of 100 ms of looper time plus a 10 ms real sleep. Background work such
        // as an upload can finish between rounds, which allows roughly ten seconds of real time
        // before the test fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // String.valueOf turns a null last URL into "null", so the match simply fails while
            // nothing has been loaded yet.
            Matcher matcher = called.matcher(String.valueOf(shadowOf(page).getLastLoadedUrl()));
            if (matcher.find()) return matcher.group(1);
            Thread.sleep(10);
        }
        throw new AssertionError(function + " not called; last: " + shadowOf(page).getLastLoadedUrl());
    }

    private static Bitmap photo(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            // Red follows x and green follows y, modulo 256, so the picture is not uniform and a
            // crop or scale of it can be told from the original.
            for (int y = 0; y < height; y++) bitmap.setPixel(x, y, Color.rgb(x % 256, y % 256, 128));
        }
        return bitmap;
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, which lets the upload test compare downloaded bytes exactly; the
        // quality value of 100 is ignored for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static Bitmap fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The camera started for a result writes a photo of that size where it was asked to. */
    private IntentForResult takePhoto(int width, int height) throws Exception {
        // Takes the next activity started for a result, so it must be called after the bridge call
        // and the looper idle that start the camera.
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app chooses the photo's destination through EXTRA_OUTPUT. Writing a JPEG there
        // through the content resolver, then delivering RESULT_OK, plays the camera's part.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            photo(width, height).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        return camera;
    }

    /** The crop started for a result gets a square from the middle of a 640x480 photo, at 240x240. */
    private void cropToSquare() throws Exception {
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // Width 640 shows that the crop was given the photo takePhoto wrote, not some other image.
        Bitmap taken = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(crop.intent.getData()));
        assertEquals(640, taken.getWidth());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output is written by file path, so its Uri is expected to be a file Uri.
        try (OutputStream out = new FileOutputStream(cropped.getPath())) {
            // The middle square of 640x480 starts at (640 − 480) / 2 = 80 and spans the full
            // height. Scaled to 240x240, it is the size assertAvatarGivenToThePage checks.
            Bitmap.createScaledBitmap(Bitmap.createBitmap(taken, 80, 0, 480, 480), 240, 240, true)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    private void assertAvatarGivenToThePage(String function) throws Exception {
        String url = awaitPageCall(function);
        // The address must lie under /files/avatar/ on the local server, and downloading it must
        // give the 240x240 crop.
        assertTrue(url, url.startsWith(server.baseUrl() + "/files/avatar/"));
        Bitmap avatar = fetch(url);
        assertEquals(240, avatar.getWidth());
        assertEquals(240, avatar.getHeight());
    }

    @Test
    public void cameraPhotoIsCroppedUploadedAsAvatarAndItsAddressGivenToThePage() throws Exception {
        // The argument names the page function that later receives the uploaded address.
        call("openCamera", "onPhoto");
        // Runs the posted work that starts the camera, before takePhoto looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        takePhoto(640, 480);
        cropToSquare();
        assertAvatarGivenToThePage("onPhoto");
    }

    @Test
    public void cardCodePhotoGoesUpUncroppedAsAFileAndALaterGalleryPhotoIsCropped() throws Exception {
        call("getImageCardCode", "onCard");
        shadowOf(Looper.getMainLooper()).idle();
        takePhoto(400, 300);
        // No crop is started for this photo. The page gets an upload address ending in .jpg, and
        // the image there keeps the full 400-pixel width.
        String url = awaitPageCall("onCard");
        assertTrue(url, url.startsWith(server.baseUrl() + "/files/upload/") && url.endsWith(".jpg"));
        assertEquals(400, fetch(url).getWidth());

        // a photo the gallery holds in shared storage
        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_1.jpg");
        // The directory lies under STORAGE, because setUp made that the public storage root.
        gallery.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(gallery)) {
            photo(640, 480).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        call("openPhotoLibrary", "onPicked");
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker's result carries a file Uri of the gallery photo, and the crop that follows
        // expects it at its 640-pixel width.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gallery)));
        cropToSquare();
        assertAvatarGivenToThePage("onPicked");
    }

    @Test
    public void storageGrantOpensThePickerOfTheAskedType() throws Exception {
        // Denied first so that chooseMedia has to ask. The grant and the
        // onRequestPermissionsResult call with request code 11 and result 0 (PERMISSION_GRANTED)
        // then play the user's answer, after which a video picker with type video/mp4 is expected.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.getPhotoUtil.chooseMedia(MediaPicker.TYPE_VIDEO);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(11, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals("video/mp4", shadowOf(activity).getNextStartedActivityForResult().intent.getType());
    }

    @Test
    public void uploadToObjectStorageGivesThePageTheStoredObjectsAddress() throws Exception {
        byte[] image = png(photo(64, 48));
        // The identifier is itself a JSON string inside the JSON, and data is the PNG in base64
        // without line breaks.
        String json = "{\"dataType\":\"1\",\"fileExtension\":\".png\",\"headerPath\":\"homework/\","
                + "\"identifier\":\"{\\\"type\\\":2,\\\"index\\\":3}\",\"data\":\"" + Base64.encodeToString(image, Base64.NO_WRAP) + "\"}";
        call("uploadTaskToBosWithConfigureJson", json, "onProgress", "onUploaded");
        String result = awaitPageCall("onUploaded");
        Matcher url = Pattern.compile("\"url\":\"([^\"]+)\"").matcher(result);
        // The identifier comes back parsed into an object, so {"type":2,"index":3 appears
        // unquoted, with more fields following it.
        assertTrue(result, url.find() && result.contains("\"identifier\":{\"type\":2,\"index\":3,"));
        // The stored object's path is the bucket, then headerPath homework/, then a_ with 32 hex
        // digits and the .png extension; the bytes downloaded from it must equal the uploaded PNG.
        assertTrue(url.group(1), url.group(1).matches(".*/v1/mainbucket/mainbucket/homework/a_[0-9a-f]{32}\\.png"));
        try (InputStream in = new URL(url.group(1)).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
    }

    @Test
    public void uploadWithoutSignInIsRefusedCredentialsAndThePageGetsNoAddress() throws Exception {
        // With an empty token the page is still answered, with its identifier "a" and an empty
        // url.
        CacheUtils.put("token_key", "");
        call("uploadTaskToBosWithConfigureJson", "{\"dataType\":\"1\",\"fileExtension\":\".png\",\"headerPath\":\"x/\","
                + "\"identifier\":\"a\",\"data\":\"AAAA\"}", "onProgress", "onUploaded");
        assertEquals("{\"identifier\":\"a\",\"url\":\"\"}", awaitPageCall("onUploaded"));
    }

    @Test
    public void snapshotIsDitheredCroppedAndSavedAndAnEditedImageSavedAsJpeg() throws Exception {
        // A uniform gray background gives the dithering a mid tone, so about half the saved pixels
        // are expected to be black.
        web.setBackgroundColor(Color.GRAY);
        // The two calls differ only in the last argument. With false, the result is
        // snapShotPartComplete after 600 ms of looper time; with true, it is
        // snapShotComplete('0').
        call("readyForSnapShot", false, 200, true, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("javascript:if(typeof(snapShotPartComplete)=='function'){snapShotPartComplete();}",
                shadowOf(page).getLastLoadedUrl());
        call("readyForSnapShot", false, 200, true, true);
        assertEquals("0", awaitPageCall("snapShotComplete"));
        // The files are written off the main thread, so the test waits for two paths; the second
        // one is checked.
        await(() -> activity.localCacheFilePaths.size() >= 2);
        Bitmap saved = BitmapFactory.decodeFile(activity.localCacheFilePaths.get(1));
        // The expected width is the view width less 8% on each side; for example, a 1000-pixel
        // view gives (int)(1000 − 0.08 × 1000 × 2) = 840.
        assertEquals((int) (web.getWidth() - 0.08f * web.getWidth() * 2.0f), saved.getWidth());
        // The 200 is taken as dp, so the height is (int)(200 × density + 0.5); at density 1.5 that
        // gives 300.
        assertEquals((int) (200 * activity.getResources().getDisplayMetrics().density + 0.5f), saved.getHeight());
        int black = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int pixel = saved.getPixel(x, y);
                assertTrue(Integer.toHexString(pixel), pixel == Color.BLACK || pixel == Color.WHITE);
                if (pixel == Color.BLACK) black++;
            }
        }
        // The black count must be within a tenth of the area from half of it. For 840x300 = 252000
        // pixels, |2 × black − 252000| < 25200, so black must lie between 113400 and 138600.
        assertTrue("black " + black, Math.abs(black * 2 - saved.getWidth() * saved.getHeight()) < saved.getWidth() * saved.getHeight() / 10);

        byte[] jpeg;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo(50, 40).compress(Bitmap.CompressFormat.JPEG, 90, out);
        jpeg = out.toByteArray();
        // An edited JPEG is sent as a data URL with image id "9", and the reply must end with that
        // id.
        call("printImageEdit", "data:image/jpeg;base64," + Base64.encodeToString(jpeg, Base64.NO_WRAP), "9");
        String edited = awaitPageCall("printImageEditComplete");
        assertTrue(edited, edited.endsWith("\"imageId\":\"9\"}"));
        File[] files = new File(StoragePaths.getImagePath(0)).getParentFile().listFiles((dir, name) -> name.contains("-edit-image-"));
        // Storage is shared between tests, so this count of one relies on
        // editedImageReachesThePageAsOneJsonString deleting its own edit files.
        assertEquals(1, files.length);
        // The saved file must hold exactly the decoded JPEG bytes.
        assertArrayEquals(jpeg, Files.readAllBytes(files[0].toPath()));
    }

    @Test
    public void editedImageReachesThePageAsOneJsonString() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo(50, 40).compress(Bitmap.CompressFormat.JPEG, 90, out);
        String data = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        call("printImageEdit", "data:image/jpeg;base64," + data, "9");
        String edited = awaitPageCall("printImageEditComplete");
        // Deleted before the assertion, so a later test counting edit files sees only its own
        // file.
        for (File file : new File(StoragePaths.getImagePath(0)).getParentFile().listFiles((dir, name) -> name.contains("-edit-image-"))) file.delete();
        // The reply is one JSON string carrying the same base64 and the image id.
        assertEquals("{\"base64\":\"" + data + "\",\"imageId\":\"9\"}", edited);
    }

    @Test
    public void imageSavedToTheGalleryAndThePageTold() throws Exception {
        File source = new File(activity.getCacheDir(), "web.png");
        Files.write(source.toPath(), png(photo(30, 20)));
        // Id 7 names the gallery file web_img_7.jpg, and "1" reports success to the page.
        call("saveImageToGallery", source.getPath(), "7");
        assertEquals("1", awaitPageCall("saveImageComplete"));
        Bitmap saved = BitmapFactory.decodeFile(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "web_img_7.jpg").getPath());
        assertEquals(30, saved.getWidth());

        // A source file that does not exist gives "0".
        call("saveImageToGallery", new File(activity.getCacheDir(), "none.png").getPath(), "8");
        assertEquals("0", awaitPageCall("saveImageComplete"));
    }
}
