// Stand-in for OkGo's Progress: where an upload or download task stands. tag is the task's tag,
// fraction runs from 0 to 1 (it stays 0 while the total size is unknown), exception is the cause of
// the last error.
package com.lzy.okgo.model;

public class Progress {
    public String tag;
    public String url;
    public String filePath;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public Throwable exception;

    public void setSizes(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        if (totalSize > 0) {
            fraction = Math.min(1f, currentSize * 1f / totalSize);
        }
    }

    /** A snapshot, handed to listeners while the task goes on. */
    public Progress copy() {
        Progress copy = new Progress();
        copy.tag = tag;
        copy.url = url;
        copy.filePath = filePath;
        copy.fraction = fraction;
        copy.totalSize = totalSize;
        copy.currentSize = currentSize;
        copy.exception = exception;
        return copy;
    }

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", fraction=" + fraction + ", currentSize=" + currentSize
                + ", totalSize=" + totalSize + ", exception=" + exception + "}";
    }
}
