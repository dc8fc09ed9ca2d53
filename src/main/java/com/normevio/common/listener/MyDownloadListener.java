package com.normevio.common.listener;

import java.io.File;

/**
 * Progress of HttpDataSource.downloadFile, by url; pct runs from 0 to 100.
 */
public interface MyDownloadListener {
    void downloadProgress(String url, int pct);

    void downloadFailed(String url);

    void downloadSuccess(File file, String url);
}
