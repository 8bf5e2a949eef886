/*
 * Holds only a module name and is the element type of the detail page's module list.
 */
package com.pelbelor.xxxx.aphone.common.entity;

public class ExerciseBookModuleEntity {

    public String name;
}
