/*
 * Wraps another request body and counts the bytes it writes, reporting them to a
 * ProgressResponseCallBack on the sending thread. The content type, length and bytes pass through
 * unchanged.
 */
package com.tencent.RxRetrofitHttp.body;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that tells a ProgressResponseCallBack how many of its bytes have been written
 * (each time the whole percent grows, and at the end).
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final ProgressResponseCallBack callBack;

    public ProgressRequestBody(RequestBody delegate, ProgressResponseCallBack callBack) {
        this.delegate = delegate;
        this.callBack = callBack;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        // A new counting sink is made for each writeTo call, so the counters start from zero if
        // the body is written again. A report goes out whenever the whole percent changes: a total
        // of 20000 written as 8192, 8192 and 3616 bytes reports 40, 81 and 100 with done true.
        // With a length of 0 or unknown, percent stays -1 like its start value and done stays
        // false, so nothing is reported.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;
            long lastPercent = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                long percent = total > 0 ? written * 100 / total : -1;
                boolean done = total > 0 && written >= total;
                if (percent != lastPercent || done) {
                    lastPercent = percent;
                    callBack.onResponseProgress(written, total, done);
                }
            }
        });
        delegate.writeTo(counting);
        // Pushes the last buffered bytes through the counting sink, so the final report fires
        // before writeTo returns.
        counting.flush();
    }
}
