/*
 * Default picker settings: enabled, single selection, and both colors set to one color resource.
 */
package app.picker.core;

import com.dtedu.booksdk.R;

public class PickerConfig {
    //单选
    private final static int SELECT_MODE_SINGLE = 1;

    public int toolbarColor;
    public int colorPrimary;
    public boolean enabled;
    public int selectMode;

    public PickerConfig() {
        this.enabled = true;
        this.selectMode = SELECT_MODE_SINGLE;
        // This is a resource id, not a resolved color value.
        this.toolbarColor = R.color.rxpicker_colorPrimaryDark;
        this.colorPrimary = this.toolbarColor;
    }

    public boolean isSingleSelect() {
        return this.selectMode == 1;
    }
}
