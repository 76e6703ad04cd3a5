/*
 * Plays a local SVGA effect file once on a given SVGAImageView and reports completion through
 * AnimCb.finish, whether playback ends normally or fails. initAnimator creates the parser when it
 * is missing and installs the finish callback. startAnimator calls initAnimator if needed, checks
 * the file, then decodes it and starts the view from the parser's completion callback. Every
 * failure path sets the public isonError flag before calling finish, so a caller that reads the
 * flag inside finish can tell a failed file from a finished one.
 */
package com.torteren.smallwoldproject.animation;

import android.content.Context;
import android.util.Log;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;

/**
 * 播放本地 SVGA 礼物特效文件。
 * 文件不存在或解析失败时 isonError 为 true（调用方据此去下载），并回调 finish 让下一个特效可以播放。
 */
public class SvgaUtils {
    private static final String TAG = "SvgaUtils";

    private final Context mContext;
    private final SVGAImageView mSvgaImageView;
    private final AnimCb mAnimCb;
    private SVGAParser mParser;
    /** 最近一次播放是否失败（文件不存在 / 解析失败） */
    public boolean isonError;

    public SvgaUtils(Context context, SVGAImageView svgaImageView, AnimCb animCb) {
        this.mContext = context;
        this.mSvgaImageView = svgaImageView;
        this.mAnimCb = animCb;
    }

    /** 准备播放器：播放一次，播完回调 finish */
    public void initAnimator() {
        if (mParser == null) {
            mParser = new SVGAParser(mContext);
        }
        mSvgaImageView.setLoops(1);
        mSvgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                finish();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
    }

    /** 播放本地文件 */
    public void startAnimator(String filePath) {
        // A missing parser also means the callback is not installed yet, so the first play sets up
        // both.
        if (mParser == null) {
            initAnimator();
        }
        File file = filePath == null ? null : new File(filePath);
        // A null path, a missing file or an empty file counts as a failure: finish runs at once
        // and the parser is not used.
        if (file == null || !file.exists() || file.length() == 0) {
            Log.i(TAG, "特效文件不存在: " + filePath);
            isonError = true;
            finish();
            return;
        }
        // Reset before decoding so that a flag left by an earlier failure does not carry into this
        // run.
        isonError = false;
        try {
            mParser.decodeFromInputStream(new FileInputStream(file), filePath, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    mSvgaImageView.setVideoItem(videoItem);
                    mSvgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                    Log.i(TAG, "特效解析失败: " + filePath);
                    isonError = true;
                    finish();
                }
            }, true);
        } catch (Exception e) {
            Log.e(TAG, "startAnimator", e);
            isonError = true;
            finish();
        }
    }

    /** 停止并清空画面 */
    public void clear() {
        mSvgaImageView.stopAnimation(true);
    }

    private void finish() {
        if (mAnimCb != null) {
            mAnimCb.finish();
        }
    }

    public interface AnimCb {
        void finish();
    }
}
