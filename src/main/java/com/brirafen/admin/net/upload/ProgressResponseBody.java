/*
 * Wraps an OkHttp response body so that each read reports progress to a listener. source lazily
 * builds one buffered source over a forwarding source that counts bytes. Every read then calls the
 * listener with the running total, the wrapped body's length and whether the end was reached.
 */
package com.brirafen.admin.net.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        // Returns null instead of delegating, so callers get no content type from this wrapper.
        return null;
    }

    @Override
    public long contentLength() {
        // Reports 0 instead of the wrapped length, although the listener still receives the
        // wrapped body's contentLength.
        return 0;
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so all callers share one counting wrapper and one running total.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // A null listener is allowed, and bytes are counted anyway. The last read returns
                // -1 and reports done with the total unchanged, for example 1024 after a 1024-byte
                // body.
                if (progressListener != null) {
                    progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
