// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): SVGA files are not decoded on this
// host. decodeFromInputStream reads the stream and answers on the main thread: onComplete with a plain
// SVGAVideoEntity when it held data, onError when it was missing, empty or unreadable.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static SVGAParser shared;

        private Companion() {
        }

        public synchronized SVGAParser shareParser() {
            if (shared == null) {
                shared = new SVGAParser(null);
            }
            return shared;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * cacheKey is ignored and nothing is cached in this stub, unlike SVGAParser, which caches
     * decoded entities under that key; only one byte is read, so any non-empty stream succeeds.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        boolean hasData = false;
        if (inputStream != null) {
            try {
                hasData = inputStream.read() != -1;
            } catch (IOException e) {
                hasData = false;
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        final boolean ok = hasData;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (ok) {
                    callback.onComplete(new SVGAVideoEntity());
                } else {
                    callback.onError();
                }
            });
        }
    }
}
