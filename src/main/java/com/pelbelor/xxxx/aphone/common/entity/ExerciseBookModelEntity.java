/*
 * Declares no fields; catalog entries use it as the element type of their model lists.
 */
package com.pelbelor.xxxx.aphone.common.entity;

public class ExerciseBookModelEntity {

}
