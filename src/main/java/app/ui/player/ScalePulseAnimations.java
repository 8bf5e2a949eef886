/*
 * Animator factory for a pulse effect: two animators scale the target's Y and X from 1 up to 1.1
 * and back to 1. They are returned as one array for the caller to run.
 */
package app.ui.player;

import app.adapter.base.animation.ViewAnimatorFactory;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScalePulseAnimations implements ViewAnimatorFactory {
    @Override
    public Animator[] createAnimators(View target) {
        ObjectAnimator o1 = ObjectAnimator.ofFloat(target,"scaleY",1,1.1f,1);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(target,"scaleX",1,1.1f,1);
        return new Animator[]{o1,o2};
    }
}
