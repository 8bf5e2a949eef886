/*
 * Supplies a label string through its single method.
 */
package app.wheel.label;

public interface WheelLabelProvider {

public String getLabel();

}
