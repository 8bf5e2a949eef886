package com.dorlavio.dtedu.callback;

/**
 * Follows one book download; every call carries the book id.
 */
public interface DTDownloadListener {
    void onStart(String bookId);

    void onProgress(String bookId, int progress, int max, long currentSize, long totalSize);

    void onPause(String bookId);

    void onComplete(String bookId);

    void onDelete(String bookId);

    void onError(String bookId, String msg);
}
