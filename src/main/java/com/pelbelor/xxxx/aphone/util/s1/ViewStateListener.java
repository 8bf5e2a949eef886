package com.pelbelor.xxxx.aphone.util.s1;

/**
 * Callback for a view's selected and enabled state changes, one method per state.
 */
public interface ViewStateListener
{

    /**
     * View selected changed callback
     *
     * @param selected true if item selected, false otherwise
     */
    void onSelectedChanged(boolean selected);
    /**
     * View enabled changed callback
     *
     * @param enabled true if item enabled, false otherwise
     */
    void onEnabledChanged(boolean enabled);

}
