package com.dorlavio.dtedu.callback;

/**
 * Tells the caller of openBook which reader the book needs, or why it can't be opened.
 */
public interface DTOnOpenBookListener {
    void toOpenBook();

    void toOpenH5Book();

    void toUpdateBook();

    void onError(String msg);
}
