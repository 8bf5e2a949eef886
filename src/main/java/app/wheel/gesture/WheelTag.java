package app.wheel.gesture;

/**
 * Marker interface; it declares no methods.
 */
public interface WheelTag {

}
