package sdk.lib.core.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import sdk.book.ui.base.fragment.BaseTabFragment;

/**
 * A fragment told when it comes into view and leaves it: it is visible while it is resumed and not
 * hidden (a pager resumes only its current page, a host hides its other tabs). The first time it
 * shows, lazyInit runs before onVisible. _mActivity is the activity it is attached to.
 */
public class ExerciseFragment extends BaseTabFragment {
    public FragmentActivity _mActivity;
    private boolean visible;
    private boolean initialized;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        setVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setVisible(isResumed() && !hidden);
    }

    private void setVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (!visible) {
            onInvisible();
            return;
        }
        if (!initialized) {
            initialized = true;
            lazyInit();
        }
        onVisible();
    }

    /** Runs once, the first time the fragment shows. */
    public void lazyInit() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }
}
