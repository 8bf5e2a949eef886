package com.dorlavio.dtedu.base;

import sdk.lib.core.ui.base.ExerciseHost;

/**
 * 基础exerciseHost
 */
public class DTBaseActivity extends ExerciseHost {
}
