/*
 * Wraps an OkHttp RequestBody so that every chunk written to the network sink is counted and
 * reported to a ProgressListener. Length and media type come straight from the wrapped body.
 */
package com.dalribex.multiuseryu2le.mvp.ui.upload;

import io.reactivex.annotations.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * description：代理请求RequestBody用于监听上传进度
 */
public class ProgressRequestBody extends RequestBody{

    private RequestBody requestBody;

    private BufferedSink bufferedSink;

    private ProgressListener listener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener){
        this.requestBody=requestBody;
        this.listener=listener;
    }

    @Override
    public long contentLength() throws IOException {
        try {
            return requestBody.contentLength();
        } catch (Exception e) {
            // A length failure is reported as -1, OkHttp's value for an unknown length, instead of
            // being thrown.
            return -1;
        }

    }

    @Nullable
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh CountingSink is made on each writeTo call, so a body that is written again
        // counts from zero.
        bufferedSink=Okio.buffer(this.sink = new CountingSink(sink));
        requestBody.writeTo(bufferedSink);
        // The flush pushes the last buffered bytes through CountingSink, so the final progress
        // call reaches the full count.
        bufferedSink.flush();
    }

    private CountingSink sink;
    class CountingSink extends ForwardingSink{

        private long bytesWritten = 0;
        long totalBytes = 0;

        public CountingSink(Sink sink){
            super(sink);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The total is fetched on the first write and then kept; it is fetched again only
            // while it is still 0, and a -1 result stays -1.
            if (totalBytes == 0)totalBytes = contentLength();
            bytesWritten +=  byteCount;
            listener.onProgress(bytesWritten,totalBytes);
        }
    }
}
