package com.pelbelor.app.aphone;

import androidx.databinding.BindingBuildInfo;

/**
 * Generated files for the Data Binding Library. This class acts as a
 * marker for projects to detect if the project uses the library or not.
 */
@BindingBuildInfo
public class BindingBuildMarker {
}
