/*
 * Shows an SVGA gift animation through an SvgaUtils helper and downloads the animation file when
 * the helper reports an error. init builds the helper with a finish callback that clears it and
 * sets BaseAppLication.isSvgaShow to true. starShowView prepares the helper, shows the container
 * and starts playback from a local path. The container stays GONE until starShowView and returns
 * to GONE through stopView or onHide.
 */
package com.torteren.smallwoldproject.animation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseAppLication;
import com.torteren.smallwoldproject.utils.FileUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

public class GiftSvagPlayView extends LinearLayout {
    Context mContext;
    View mainView;
    View rl_giftSvagAll;
    SVGAImageView svgaImageView;
    SvgaUtils mGiftHelper;

    public GiftSvagPlayView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        mainView = LayoutInflater.from(getContext()).inflate(R.layout.gift_svagplay_center_layout, this);
        rl_giftSvagAll = mainView.findViewById(R.id.rl_giftSvagAll);
        svgaImageView = mainView.findViewById(R.id.svgaImageView);
        rl_giftSvagAll.setVisibility(View.GONE);
        mGiftHelper = new SvgaUtils(mContext, svgaImageView, new SvgaUtils.AnimCb() {
            @Override
            public void finish() {
                // The helper is cleared first, then the shared isSvgaShow flag is set to true.
                mGiftHelper.clear();
                BaseAppLication.isSvgaShow = true;
            }
        });
    }

    /**
     * 启动礼物动画，本地文件不可用时下载该礼物文件
     */
    public void starShowView(String url, String animFilePath) {
        // No playback once the Activity is finishing or destroyed.
        if (((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing()) {
            return;
        }
        mainView.bringToFront();
        mGiftHelper.initAnimator();
        rl_giftSvagAll.setVisibility(View.VISIBLE);
        mGiftHelper.startAnimator(animFilePath);
        // The flag is read right after startAnimator returns; when it is set, the file at url is
        // downloaded, and this call does not retry playback.
        if (mGiftHelper.isonError) {
            onDownloadGifsFile(url);
        }
    }

    public void stopView() {
        // Only the container is hidden; the helper and its isonError flag are left as they are.
        rl_giftSvagAll.setVisibility(View.GONE);
    }


    public void onHide() {
        stopView();
    }


    public void onDownloadGifsFile(String url) {
        // Saves under BaseConstants.Save_gift_path with a file name derived from the url by
        // FileUtils.getFileName.
        EasyHttp.downLoad(url)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(FileUtils.getFileName(url))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Whole-percent progress, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
                        int progress = (int) (bytesRead * 100 / contentLength);
                        Log.i("=====礼物下载===", progress + "% ");
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                        Log.i("=====礼物保存路径===", "=" + path);
                        // Cleared so that the next starShowView skips the download unless the
                        // helper sets the flag again.
                        mGiftHelper.isonError = false;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failures are only logged; isonError stays set, so the next starShowView
                        // that sees it downloads again.
                        Log.i("=====礼物下载===", "onError=" + e.getMessage());
                    }
                });
    }

}
