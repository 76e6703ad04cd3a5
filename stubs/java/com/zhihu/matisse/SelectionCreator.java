// Stand-in for Matisse (com.zhihu.matisse; the served fork needs support library 27.1.1): the picker
// options. forResult hands on to Android's own picker (ACTION_GET_CONTENT with the chosen mime types,
// several items when more than one may be picked). Theme, counting, capture, orientation, thumbnail,
// engine and original-size options have no counterpart there and are accepted unused.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    /**
     * Matisse throws IllegalArgumentException for a value below 1; this stub keeps it, and
     * forResult then allows a single item.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        String[] mimes = new String[mimeTypes.size()];
        int i = 0;
        boolean images = true;
        boolean videos = true;
        for (MimeType type : mimeTypes) {
            mimes[i++] = type.toString();
            images &= mimes[i - 1].startsWith("image/");
            videos &= mimes[i - 1].startsWith("video/");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimes.length == 1) {
            intent.setType(mimes[0]);
        } else {
            intent.setType(images ? "image/*" : videos ? "video/*" : "*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimes);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Matisse.maxSelectable = Math.max(1, maxSelectable);
        activity.startActivityForResult(intent, requestCode);
    }
}
