package com.dorlavio.dtedu.callback;

/**
 * Receives one result of a book SDK call as a JSON string with ok, msg and data.
 */
public interface DTListener {
    void onResult(String result);
}
