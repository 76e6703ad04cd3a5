/*
 * Launches the system camera for a photo or a video and waits for its result. It stores the
 * capture under the app's files directory, reports it through the static mCallBack and then
 * finishes. onCreate picks the capture action from the camera type. onActivityResult builds the
 * result Intent with videoResult or photoResult. Every error path ends in fail, which reports the
 * error and closes the activity.
 */
package com.tencent.qcloud.tim.uikit.component.video;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a video (extra "camera_type" 258) or a photo (any other type) with the device's camera
 * app, copies it into the app's files, and hands the result to the static {@link #mCallBack}:
 * an Intent with "camera_image_path" (photo, or the video's first frame), "camera_video_path",
 * "image_width", "image_height" (int) and "video_time" (long, ms). Cancel or failure calls
 * onError. Then it closes.
 */
public class CameraActivity extends Activity {
    /**
     * A missing "camera_type" extra also means video, because it is the default used in onCreate.
     */
    public static final int TYPE_VIDEO = 258;
    private static final String MODULE = "CameraActivity";
    /**
     * Checked in onActivityResult so results of other requests are ignored.
     */
    private static final int REQUEST_CAPTURE = 1;

    /**
     * Read only when the result arrives; if it is null the capture goes unreported, but the screen
     * still closes.
     */
    public static IUIKitCallBack mCallBack;
    /**
     * Read from the intent in every onCreate, so it survives recreation without being put in saved
     * state.
     */
    private int cameraType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraType = getIntent().getIntExtra("camera_type", TYPE_VIDEO);
        // On recreation the capture was already launched; starting it again would open a second
        // camera.
        if (savedInstanceState != null) {
            return;
        }
        Intent capture = new Intent(cameraType == TYPE_VIDEO ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastShortMessage("无法打开相机");
            fail(-1, "no camera app");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // A cancelled capture also lands here, since the camera returns RESULT_CANCELED.
        if (resultCode != RESULT_OK || data == null) {
            fail(-2, "取消拍摄");
            return;
        }
        try {
            Intent result = cameraType == TYPE_VIDEO ? videoResult(data.getData()) : photoResult(data);
            // Read once into a local, so the null check and the call use the same callback.
            IUIKitCallBack cb = mCallBack;
            if (cb != null) {
                cb.onSuccess(result);
            }
            finish();
        } catch (Exception e) {
            fail(-3, "拍摄失败：" + e.getMessage());
        }
    }

    private Intent videoResult(Uri uri) throws Exception {
        if (uri == null) {
            throw new IllegalStateException("no video");
        }
        // Uses the external app files directory when it is available, otherwise internal files.
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        // One timestamp names both files, as video_<ms>.mp4 and video_cover_<ms>.jpg.
        long now = System.currentTimeMillis();
        File video = new File(dir, "video_" + now + ".mp4");
        // Copies the captured content into the app file; try-with-resources closes both streams
        // even if the copy throws.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(video)) {
            // openInputStream can return null; that case is treated like having no video.
            if (in == null) {
                throw new IllegalStateException("no video");
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        Intent result = new Intent();
        result.putExtra("camera_video_path", video.getAbsolutePath());
        // Metadata is read from the local copy, not from the content Uri.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getAbsolutePath());
            // Missing or non-numeric metadata becomes 0 through parseLong; the duration is in
            // milliseconds.
            result.putExtra("video_time", parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            result.putExtra("image_width", (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            result.putExtra("image_height", (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            // May return null when no frame can be decoded; the result then has no cover path.
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                result.putExtra("camera_image_path", save(frame, new File(dir, "video_cover_" + now + ".jpg")));
            }
        } catch (RuntimeException e) {
            // The video could not be read; it is handed on without cover or size.
        } finally {
            try {
                // A failure to release is swallowed, so it cannot replace the result that was
                // built.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    private Intent photoResult(Intent data) throws Exception {
        Bundle extras = data.getExtras();
        // The camera app puts a bitmap in the "data" extra when no output Uri was given.
        Bitmap bitmap = extras == null ? null : (Bitmap) extras.get("data");
        if (bitmap == null) {
            throw new IllegalStateException("no photo");
        }
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        Intent result = new Intent();
        result.putExtra("camera_image_path", save(bitmap, new File(dir, "photo_" + System.currentTimeMillis() + ".jpg")));
        // Width and height come from the returned bitmap.
        result.putExtra("image_width", bitmap.getWidth());
        result.putExtra("image_height", bitmap.getHeight());
        return result;
    }

    private static String save(Bitmap bitmap, File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            // Written as JPEG at quality 90; the stream closes once compress returns.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Null or non-numeric text gives 0, e.g. "1520" gives 1520 and "abc" gives 0.
     */
    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Common error exit: it reports the code and message under MODULE, then closes. Codes are -1
     * for no camera app, -2 for cancelled or no data, and -3 when the capture could not be saved.
     */
    private void fail(int code, String msg) {
        IUIKitCallBack cb = mCallBack;
        if (cb != null) {
            cb.onError(MODULE, code, msg);
        }
        finish();
    }
}
