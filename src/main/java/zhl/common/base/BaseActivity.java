package zhl.common.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbelor.app.aphone.R;

import zhl.common.request.Request;
import zhl.common.request.RequestListener;
import zhl.common.request.RequestQueue;

/**
 * The app's activity base: the status bar drawn over (light or dark icons), content fitted below
 * it or not, toasts, the loading dialog and requests behind it.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /** Dark status bar icons on a light page; set before super.onCreate. */
    public boolean useLightStatusBarColor;
    /** Keeps the content below the status bar; set before super.onCreate. */
    public boolean shouldFitSystemWindow = true;
    public boolean openPkPush;

    protected Context mContext;
    protected BaseActivity mActivity;
    protected Handler mBaseHandler = new Handler(Looper.getMainLooper());

    private ProgressDialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        fullScreen();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) content.setFitsSystemWindows(shouldFitSystemWindow);
    }

    /** Lays the page out under a transparent status bar, with icons after useLightStatusBarColor. */
    public void fullScreen() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (useLightStatusBarColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public void initComponentValue() {
    }

    public void initComponentEvent() {
    }

    @Override
    public void onClick(View v) {
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String msg) {
        hideLoadingDialog();
        loadingDialog = ProgressDialogFragment.newInstance(R.layout.loading_request_default, msg, null, true);
        loadingDialog.show(this, "loading");
    }

    public void execute(Request request, RequestListener listener) {
        request.setTag(hashCode());
        RequestQueue.execute(request, listener);
    }

    /** Runs request behind a loading dialog; cancelling the dialog cancels the request. */
    public void executeLoadingCanStop(final Request request, RequestListener listener) {
        hideLoadingDialog();
        loadingDialog = new ProgressDialogFragment.Builder(this, R.layout.loading_request_default)
                .setOnCancelListener(dialog -> request.cancel())
                .show();
        execute(request, listener);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
