/*
 * Groups a name string with a map of parameter values keyed by string, both public fields.
 */
package com.pelbelor.xxxx.aphone.course.model;

import java.util.Map;

public class NamedParams {
    public String name;
    public Map<String, Object> params;
}
