package sdk.lib.core.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * An activity that keeps several root fragments in one container and shows one at a time.
 */
public class ExerciseHost extends AppCompatActivity {

    /** Adds every fragment to the container and shows the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment... fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i]);
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    public void showHideFragment(Fragment show, Fragment hide) {
        if (show == hide) {
            return;
        }
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commitNowAllowingStateLoss();
    }
}
