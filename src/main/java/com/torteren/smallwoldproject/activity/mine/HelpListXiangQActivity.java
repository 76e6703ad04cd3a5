/*
 * Shows one help topic's title and a zoomable image loaded from the URL in the "image" extra.
 * initData reads both extras and initView displays them. Glide downloads the image to a local
 * file, which is then handed to the SubsamplingScaleImageView with a starting scale of 0.5, centre
 * (0,0) and orientation 0.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.graphics.PointF;
import android.net.Uri;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;

import java.io.File;

public class HelpListXiangQActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.imageview)
    SubsamplingScaleImageView imageview;

    private String title;
    private String image;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_list_xiang_q;
    }

    @Override
    protected void initData() {
        title=getIntent().getStringExtra("title");
        image=getIntent().getStringExtra("image");

    }

    @Override
    protected void initView() {

        // Prefixing "" shows a missing title as the text "null".
        tv_title.setText(""+title);

        upHttpImage(image);

    }

    @OnClick(R.id.rl_back)
    public void rl_back(){
        finish();
    }

    private void  upHttpImage(String image){

        // With no extra, no download starts and the image view stays empty; a value coming from
        // HelpListActivity is never null, though it may be "null".
        if(image!=null){

            imageview.setMinimumScaleType(3);  //缩放模式
            Glide.with(this).load(image)
                    .downloadOnly(new SimpleTarget<File>() {

                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {

                    //加载显示图片
                    imageview.setMinimumScaleType(2);
                    // The downloaded file is passed as a file URI, so the view decodes it from
                    // local storage.
                    imageview.setImage(ImageSource.uri(Uri.fromFile(resource)),
                            new ImageViewState(0.5f, new PointF(0, 0), 0));
                }
            });

        }
    }
}
