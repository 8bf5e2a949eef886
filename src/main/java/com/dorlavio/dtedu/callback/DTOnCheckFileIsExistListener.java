package com.dorlavio.dtedu.callback;

/**
 * Told once the checked book files are on disk, or that fetching them failed.
 */
public interface DTOnCheckFileIsExistListener {
    void exist();

    void downloadError();
}
