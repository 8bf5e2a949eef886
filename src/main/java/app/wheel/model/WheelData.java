/*
 * An empty generic interface that declares no methods, only a type parameter.
 */
package app.wheel.model;

public interface WheelData<T> {

}
