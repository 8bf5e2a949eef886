/*
 * Builds the app's custom views inside a Robolectric activity and checks four things: the values
 * each view reads from XML attributes, how it measures and lays out, what it draws, and how it
 * answers taps and listeners. The draw helper measures a view at exact sizes, lays it out at the
 * origin and renders it into a bitmap, so later pixel, getTop and getLeft checks see a finished
 * layout. The tap helper sends a down event and then an up event straight to onTouchEvent. Some
 * checks attach a view to the activity first, or idle the main looper, so that posted or
 * window-level work has run before the result is read.
 */
package com.pelbelor.xxxx.aphone.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dorlavio.dtedu.widget.DTVersionDialog;
import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.personal.dialog.AvatarChooseDialog;
import com.pelbelor.xxxx.aphone.summer.statusbar.ui.StatusBarHeightFrameLayout;
import com.pelbelor.xxxx.aphone.ui.keyword.KeywordLinker;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;
import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;
import com.pelbelor.xxxx.aphone.ui.normal.RoundColorView;
import com.pelbelor.xxxx.aphone.ui.normal.RoundProgressBar;
import com.pelbelor.xxxx.aphone.ui.sectorbutton.PieLayout;
import com.pelbelor.xxxx.aphone.util.DividerView;
import com.pelbelor.xxxx.aphone.util.recordaudio.CustomRecordSoundView;
import com.pelbelor.xxxx.aphone.util.recordaudio.RippleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /** The views read their attributes by index, so each styleable must list them in that order. */
    @Test
    public void attributesAreReadByTheirIndex() {
        // One attribute set holds all six round-progress attributes and is shared by both
        // progress-bar classes, so both must map the same values to the same getters.
        AttributeSet round = Robolectric.buildAttributeSet().addAttribute(R.attr.max, "50")
                .addAttribute(R.attr.cricleColor, "#ff0000ff").addAttribute(R.attr.cricleProgressColor, "#ff00ff00")
                .addAttribute(R.attr.textColor, "#ffff0000").addAttribute(R.attr.textSize, "9px")
                .addAttribute(R.attr.roundWidth, "7px").build();
        RoundProgressBar bar = new RoundProgressBar(activity, round);
        com.pelbelor.xxxx.aphone.ui.videoplayer.RoundProgressBar playerBar =
                new com.pelbelor.xxxx.aphone.ui.videoplayer.RoundProgressBar(activity, round);
        // Each row lists max, circle colour, progress colour, text colour, text size and ring
        // width, in the order of the expected array. The two sizes are cast to int because 9px and
        // 7px read back as 9.0 and 7.0.
        for (int[] got : new int[][]{{bar.getMax(), bar.getCricleColor(), bar.getCricleProgressColor(), bar.getTextColor(),
                (int) bar.getTextSize(), (int) bar.getRoundWidth()}, {playerBar.getMax(), playerBar.getCricleColor(),
                playerBar.getCricleProgressColor(), playerBar.getTextColor(), (int) playerBar.getTextSize(), (int) playerBar.getRoundWidth()}}) {
            // Comparing the arrays as strings makes a failure print every value at once.
            assertEquals(Arrays.toString(new int[]{50, 0xff0000ff, 0xff00ff00, 0xffff0000, 9, 7}), Arrays.toString(got));
        }
        RoundColorView colorView = new RoundColorView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cricleColor, "#ff0000ff").addAttribute(R.attr.textSize, "30").build());
        assertEquals(0xff0000ff, colorView.getRoundColor());
        // Built only to show that a set with a text size and no colour can be read without an
        // error.
        new RoundColorView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.textSize, "9px").build());

        DividerView divider = new DividerView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dividerLineColor, "#ffff0000").addAttribute(R.attr.dividerLineWidth, "4px")
                .addAttribute(R.attr.dividerOrientation, "vertical").addAttribute(R.attr.dividerDashGap, "0px").build());
        // A vertical 4px line with no dash gap, centred in 20px, covers the middle column at x=10.
        // It leaves x=2 transparent, where getPixel returns 0.
        Bitmap line = draw(divider, 20, 100);
        assertEquals(Color.RED, line.getPixel(10, 50));
        assertEquals(0, line.getPixel(2, 50));

        ScaleLinearLayout half = new ScaleLinearLayout(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.scale, "0.5").build());
        half.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // A scale of 0.5 makes the height half of the exact 200px width: 100.
        assertEquals(100, half.getMeasuredHeight());

        StatusBarHeightFrameLayout padded = new StatusBarHeightFrameLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.statusBarMode, "padding").build());
        // The expected padding is the platform's own status_bar_height dimension, looked up by
        // name in the android package.
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // Guards against a zero height, which would let the padding check pass against the default
        // padding of 0.
        assertTrue(statusBar > 0);
        assertEquals(statusBar, padded.getPaddingTop());
    }

    @Test
    public void viewsLayOutDrawAndRespond() {
        FlowLayout flow = new FlowLayout(activity);
        for (int i = 0; i < 3; i++) {
            flow.addView(new View(activity), new ViewGroup.MarginLayoutParams(80, 30));
        }
        // Three 80px children in 200px: 80+80 fits, but a third would need 240, so it wraps.
        draw(flow, 200, 100);
        // The wrapped child starts the second row, below the first row's 30px and at the left
        // edge.
        assertEquals(30, flow.getChildAt(2).getTop());
        assertEquals(0, flow.getChildAt(2).getLeft());

        // reflowing packs the rows fuller: 120, 150, 60 in 200px become 120+60, then 150
        com.pelbelor.xxxx.aphone.util.FlowLayout packed = new com.pelbelor.xxxx.aphone.util.FlowLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.lineSpacing, "10px").build());
        for (int width : new int[]{120, 150, 60}) {
            packed.addView(new View(activity), new ViewGroup.MarginLayoutParams(width, 30));
        }
        // Attached to the activity so the reflow posted later reaches the main looper instead of
        // waiting for attachment.
        activity.setContentView(packed, new ViewGroup.LayoutParams(200, 200));
        draw(packed, 200, 200);
        // Before reflow the children keep their order: 120+150 and 150+60 both exceed 200, so each
        // row holds one view.
        assertEquals(Arrays.asList(1, 1, 1), packed.getLineNumList());
        packed.postReflowViews();
        // postReflowViews only posts the work; idling the main looper runs it before the next
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        draw(packed, 200, 200);
        assertEquals(Arrays.asList(2, 1), packed.getLineNumList());
        // 40 is the first row's 30px plus the 10px line spacing. So the child at index 2 now sits
        // on the second row, which holds only the 150px view.
        assertEquals(40, packed.getChildAt(2).getTop());

        RoundProgressBar bar = new RoundProgressBar(activity);
        // 150 is above the bar's max, and the stored progress is clamped to getMax().
        bar.setProgress(150);
        assertEquals(bar.getMax(), bar.getProgress());
        // Drawn only to show that a bar at full progress renders without error.
        draw(bar, 100, 100);

        // Start angle 0 puts item 0 on the positive x axis. Because y grows downward, the sectors
        // that follow turn clockwise on screen.
        PieLayout pie = new PieLayout(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.pieStartAngle, "0").build());
        List<Integer> clicked = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Four items give four 90-degree sectors around the centre (150,150) of the 300px
            // layout.
            pie.addItem(pie.createItem(R.drawable.progress_stop1, R.color.common_txt_orange));
        }
        pie.setOnItemClickListener(item -> clicked.add(item.getIndex()));
        draw(pie, 300, 300);
        // (230,70) lies 45 degrees up and to the right of the centre, in the last quarter, so item
        // 3. (230,230) lies down and to the right, in the first quarter, so item 0.
        tap(pie, 150 + 80, 150 - 80);
        tap(pie, 150 + 80, 150 + 80);
        assertEquals(Arrays.asList(3, 0), clicked);
        PieLayout pair = new PieLayout(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.pieStartAngle, "0").build());
        // With two items each covers a half circle; the check is that such an item's view still
        // gets a non-zero width.
        com.pelbelor.xxxx.aphone.ui.sectorbutton.PieItem half = pair.createItem(R.drawable.progress_stop1, R.color.common_txt_orange);
        pair.addItem(half);
        pair.addItem(pair.createItem(R.drawable.progress_stop1, R.color.common_txt_orange));
        draw(pair, 300, 300);
        assertTrue(half.getView().getWidth() > 0);

        // a direct progress shows at once; a foreground gives a wrap-content arc its size
        ProgressArc arc = new ProgressArc(activity);
        List<Float> progress = new ArrayList<>();
        arc.setProgressChangeListener(progress::add);
        arc.setStyle(ProgressArc.STYLE_DIRECT);
        // Direct style with false applies the value without animation, so after one draw the
        // listener has seen exactly 0.5.
        arc.setProgress(0.5f, false);
        draw(arc, 100, 100);
        assertEquals(Arrays.asList(0.5f), progress);
        android.widget.FrameLayout frame = new android.widget.FrameLayout(activity);
        ProgressArc wrapped = new ProgressArc(activity);
        frame.addView(wrapped, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The first pass has no foreground. After setting one, the second draw must give the
        // wrap-content arc a width.
        draw(frame, 200, 200);
        wrapped.setForegroundResource(R.drawable.progress_stop1);
        draw(frame, 200, 200);
        assertTrue(wrapped.getWidth() > 0);
        // drawn before it is ever laid out
        new com.pelbelor.xxxx.aphone.ui.lock.HintTextView(activity).draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));

        HackyViewPager pager = new HackyViewPager(activity);
        pager.setPagingEnabled(false);
        long t = SystemClock.uptimeMillis();
        // With paging disabled the pager must refuse to intercept even the first down event.
        assertFalse(pager.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0)));

        TextView text = new TextView(activity);
        List<View> taps = new ArrayList<>();
        // The keyword appears twice in the text, so two clickable spans are added, each passing
        // the clicked view to the listener.
        KeywordLinker.linkify(text, Color.BLUE, "tap one or tap two", "tap", taps::add);
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // Clicking one span runs the listener exactly once.
        spans[1].onClick(text);
        assertEquals(1, taps.size());

        ClearEditText edit = new ClearEditText(activity);
        List<Integer> cleared = new ArrayList<>();
        // The clean listener receives a number; here it must be 3, the length of the cleared abc.
        edit.setCleanListener(cleared::add);
        List<String> typed = new ArrayList<>();
        edit.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(android.text.Editable s) { typed.add(s.toString()); }
        });
        // The text is set before the view is attached, and the watcher already records abc.
        edit.setText("abc");
        activity.setContentView(edit, new ViewGroup.LayoutParams(300, 60));
        draw(edit, 300, 60);
        // The tap lands 5px inside the right padding edge, at mid height, where the clear control
        // sits.
        tap(edit, 300 - edit.getPaddingRight() - 5, 30);
        assertEquals("", edit.getText().toString());
        assertEquals(Arrays.asList(3), cleared);
        // The watcher sees exactly two changes: the set text, then the empty text after clearing.
        assertEquals(Arrays.asList("abc", ""), typed);

        // An AppCompatActivity supplies the support fragment manager that the dialog fragment is
        // shown with.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        AvatarChooseDialog avatar = new AvatarChooseDialog();
        List<String> chosen = new ArrayList<>();
        avatar.setAvatarChooseListener(new AvatarChooseDialog.AvatarChooseListener() {
            public void onTakePicture() { chosen.add("take"); }
            public void onChoosePicture() { chosen.add("choose"); }
            public void onCancel() { chosen.add("cancel"); }
        });
        avatar.show(host.getSupportFragmentManager());
        // Idling commits the fragment transaction, so the dialog's views exist before the clicks.
        shadowOf(Looper.getMainLooper()).idle();
        avatar.tv_take_picture.performClick();
        avatar.tv_cancle.performClick();
        // A second idle lets the dismissal commit, after which the fragment is no longer added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("take", "cancel"), chosen);
        assertFalse(avatar.isAdded());

        // The dialog text is stored in SPUtils under a key that ends in the code later passed to
        // setTvText, here 301.
        SPUtils.getInstance().put("sp_book_version_dialog_content_top_301", "课本已更新");
        DTVersionDialog version = new DTVersionDialog(activity, com.dtedu.booksdk.R.style.dtedudialog);
        List<String> closed = new ArrayList<>();
        version.setOnDialogListener(() -> closed.add("ok"));
        version.show();
        version.setTvText("301");
        // The code 301 selects the stored text, which must appear in tv_name.
        assertEquals("课本已更新", ((TextView) version.findViewById(R.id.tv_name)).getText().toString());
        int shortSide = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // The window width is the screen's short side less a seventh of it, using integer
        // division; a 700px short side gives 700 - 100 = 600.
        assertEquals(shortSide - shortSide / 7, version.getWindow().getAttributes().width);
        version.findViewById(R.id.tv_true).performClick();
        assertEquals(Arrays.asList("ok"), closed);

        // A smoke pass: each view is drawn at 120x120 in its default state, and the test only
        // requires that no exception is thrown.
        for (View view : new View[]{new RippleView(activity, null), new CustomRecordSoundView(activity, null), new ProgressArc(activity), new ProgressCircleView(activity), new IndicatorView(activity),
                new RecorderVisulizerView(activity), new com.pelbelor.xxxx.aphone.ui.videoplayer.DownloadFinishView(activity),
                new ExpendTextView(activity), new com.pelbelor.xxxx.aphone.ui.lock.HintTextView(activity)}) {
            draw(view, 120, 120);
        }
    }

    /**
     * Exact specs fix the size whatever the layout params say. Laying out at the origin sets the
     * getTop and getLeft values the asserts read, and the returned bitmap holds the rendered
     * pixels.
     */
    private static Bitmap draw(View view, int width, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Events go straight to onTouchEvent, skipping dispatch and interception. Both share one
        // down time and the up comes 50ms later, so together they read as a short tap.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
