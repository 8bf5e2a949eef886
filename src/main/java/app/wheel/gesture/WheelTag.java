package app.wheel.gesture;

/**
 * Told which item the wheel settled on.
 */
public interface WheelTag {
    void onItemSelected(int index);
}
