/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.pelbelor.xxxx.aphone.request.stub;

public class EmptyStub {
}
