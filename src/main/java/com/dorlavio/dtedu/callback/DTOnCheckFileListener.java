package com.dorlavio.dtedu.callback;

/**
 * Receives what was read from a book file, or that it couldn't be read.
 */
public interface DTOnCheckFileListener {
    void success(Object args);

    void error();
}
