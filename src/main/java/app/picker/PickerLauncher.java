/*
 * Constructing it stores the given config in the Picker singleton.
 */
package app.picker;

import app.picker.core.Picker;
import app.picker.core.PickerConfig;

public class PickerLauncher {
    public PickerLauncher(PickerConfig config) {
        Picker.getInstance().setConfig(config);
    }

}
