package com.normevio.common.listener;

import java.io.File;

/**
 * Progress of HttpDataSource.uploadFile, by the file being sent; pct runs from 0 to 100.
 */
public interface MyUploadListener {
    void uploadProgress(File file, int pct);

    void uploadFailed(File file);

    void uploadSuccess(File file);
}
