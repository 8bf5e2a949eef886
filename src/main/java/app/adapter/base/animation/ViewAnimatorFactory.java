package app.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/**
 * The animators a list row runs when it first shows.
 */
public interface ViewAnimatorFactory {
    Animator[] createAnimators(View view);
}
