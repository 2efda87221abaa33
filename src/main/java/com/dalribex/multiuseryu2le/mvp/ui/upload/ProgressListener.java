/*
 * Receives bytes written so far and the total for a request body.
 */
package com.dalribex.multiuseryu2le.mvp.ui.upload;

public interface ProgressListener {
    //已上传字节，总字节
    void onProgress(long progress,long total);
}
