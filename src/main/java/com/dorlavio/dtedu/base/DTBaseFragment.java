/*
 * Base exercise fragment that exposes its runtime simple class name as TAG and calls
 * DTProgressUtil.dismiss after the parent's onDestroy.
 */
package com.dorlavio.dtedu.base;

import sdk.lib.core.ui.base.ExerciseFragment;

import com.dorlavio.dtedu.util.DTProgressUtil;

/**
 * 基础baseExerciseFragment
 */
public class DTBaseFragment extends ExerciseFragment {
    public final String TAG = this.getClass().getSimpleName();

    @Override
    public void onDestroy() {
        super.onDestroy();
        DTProgressUtil.dismiss();
    }
}
