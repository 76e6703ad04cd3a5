/*
 * Lets the user write feedback text, attach pictures in a three-column grid, and post both to the
 * server. selectList drives the grid and always ends with an empty LocalMedia that is drawn as the
 * add tile. Tapping that tile opens the Matisse picker, and onActivityResult puts the returned
 * paths in front of the existing entries so the placeholder stays last. Tapping a real picture
 * opens a preview of all pictures, and its remove badge deletes that entry. On submit, every entry
 * except the trailing placeholder is uploaded as an "image" part together with the text.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.lookimage.GPreviewBuilder;
import com.torteren.smallwoldproject.lookimage.bean.ImageViewInfo;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.NewGlideEngine;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.torteren.smallwoldproject.utils.selectPhoto.GlideEngine;
import com.welretia.picture.lib.PictureSelector;
import com.welretia.picture.lib.entity.LocalMedia;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IdeaFeedBackActivity extends BaseActivity {

    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    @BindView(R.id.recy_imageView)
    RecyclerView recy_imageView;
    private BaseRVAdapter baseRVAdapter;
    /**
     * Pictures shown in the grid, always ending with an empty LocalMedia that stands for the add
     * tile; every loop that previews or uploads stops one short of the end to skip it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Paths from the latest Matisse result, replaced on each CHOOSE_REQUEST result.
     */
    private List<String> mCurrentSelectedPath = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idea_feed_back;
    }

    @Override
    protected void initData() {
        initTitle("意见反馈", "", true);
    }

    @Override
    protected void initView() {

        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count uses the trimmed text, so leading and trailing spaces don't count, and
                // the toast appears only when that count is exactly 300.
                String editContent = editable.toString().trim();
                if (editContent.length() > 0) {
                    if (editContent.length() == 300) {
                        ToastshowUtils.showToastSafe("最多输入300字");
                    }
                }
            }
        });
        // Seed the list with the placeholder so the grid starts with just the add tile.
        selectList.clear();
        selectList.add(new LocalMedia());
        recy_imageView.setLayoutManager(new GridLayoutManager(this, 3));
        baseRVAdapter = new BaseRVAdapter(IdeaFeedBackActivity.this, selectList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_pic_layoutimage;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView iv_image = holder.getImageView(R.id.iv_image);
                ImageView iv_remove = holder.getImageView(R.id.iv_remove);
                RelativeLayout rl_all = (RelativeLayout) holder.getView(R.id.rl_all);

                // The last position is the placeholder: it gets the add icon and no remove badge,
                // so the placeholder itself can't be removed.
                if (position == (selectList.size() - 1)) {
                    iv_remove.setVisibility(View.GONE);
                    iv_image.setImageResource(R.drawable.add_image_icon);
                } else {
                    iv_remove.setVisibility(View.VISIBLE);
                    // Real pictures load from their local path through HelperGlide, with 10 passed
                    // as the rounding value.
                    String path = selectList.get(position).getPath();
                    HelperGlide.loadRound(IdeaFeedBackActivity.this, path, iv_image, 10);
                }
                // With six pictures at indexes 0 to 5, index 6 holds the add tile, and hiding it
                // stops further picks.
                if (position == 6) {
                    iv_image.setVisibility(View.GONE);
                } else {
                    iv_image.setVisibility(View.VISIBLE);
                }
                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the value captured at bind time; notifyDataSetChanged
                        // rebinds every row, so the listeners get the shifted positions after the
                        // removal.
                        selectList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectList.size() > 0) {
                            // The add tile asks for at most 7 - size pictures, which keeps the
                            // total at six: with two pictures the size is 3, so up to 4 more can
                            // be chosen.
                            if (position == (selectList.size() - 1)) {
                                //添加图片
                                Matisse.from(IdeaFeedBackActivity.this)
                                        .choose(MimeType.ofImage(), false)
                                        .countable(true)
                                        .capture(true)
                                        .theme(R.style.Matisse_Dracula)
                                        .captureStrategy(
                                                new CaptureStrategy(true, "com.torteren.smallwoldproject.provider", "test"))
                                        .maxSelectable(7 - selectList.size())
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new NewGlideEngine())
                                        .showSingleMediaType(true)
                                        .originalEnable(true)
                                        .maxOriginalSize(1)
                                        .autoHideToolbarOnSingleTap(true)
                                        .forResult(BaseConstants.CHOOSE_REQUEST);
                            } else {
                                //图片浏览
                                List<ImageViewInfo> mImages = new ArrayList<>();
                                mImages.clear();
                                // The preview list leaves out the trailing placeholder. Because
                                // the placeholder is last, the tapped position indexes mImages
                                // directly and is passed to setCurrentIndex.
                                for (int i = 0;i<selectList.size()-1;i++){
                                    ImageViewInfo imageViewInfo = new ImageViewInfo();
                                    imageViewInfo.setUrl(String.valueOf(selectList.get(i).getPath()));
                                    mImages.add(imageViewInfo);
                                }
                                GPreviewBuilder.from(IdeaFeedBackActivity.this)
                                        .setData(mImages)
                                        .setSingleFling(true)
                                        .setSingleShowType(false)
                                        .setCurrentIndex(position)
                                        .setType(GPreviewBuilder.IndicatorType.Number)
                                        .start();
                            }
                        }
                    }
                });
            }
        };
        recy_imageView.setAdapter(baseRVAdapter);
    }

    //意见提交
    @OnClick(R.id.tv_exitCommit)
    public void tv_exitCommit() {
        // Only an empty field is refused; text made only of spaces passes, since the check is on
        // the untrimmed string.
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastshowUtils.showToastSafe("请输入你要反馈的意见");
            return;
        }
        upcommitFaceBook();
    }

    //提交反馈意见
    private void upcommitFaceBook() {
        // Builds a multipart request: one "image" part per chosen picture, all sharing one
        // progress callback, plus the text under "neirong".
        HttpParams httpParams = new HttpParams();
        //==========图片=============
        UIProgressResponseCallBack responseCallBack = new UIProgressResponseCallBack() {

            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                // Percent of bytes written, computed in long before the cast: 512 of 2048 bytes
                // gives 100*512/2048 = 25.
                int currentProgress = (int) (100 * bytesWritten / contentLength);
                Log.e("====IMage=jsonObject==", currentProgress + "==");
            }
        };
        //==================上传图片=============================
        for (int i =0;i<selectList.size()-1;i++){
            // Each part carries the file's own name; the size - 1 bound skips the placeholder, so
            // with no pictures nothing is attached.
            httpParams.put("image", new File(selectList.get(i).getPath()), new File(selectList.get(i).getPath()).getName(), responseCallBack);
        }
        httpParams.put("neirong", "" + edit_commit.getText().toString());
        // The loader shown here is hidden in both callbacks.
        showLoading("正在提交");
        EasyHttp.post(BaseNetWorkAllApi.APP_appshezhi_yijian)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request only hides the loader and logs; the user sees no
                        // message and the screen stays open.
                        hideLoading();
                        Log.i("=====意见反馈=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====意见反馈=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // Code 0 means accepted and the screen finishes; the server's msg is
                            // still toasted below for every reply that parses.
                            if (code == 0) {
                                String data = jsonObject.getString("data");
                                finish();
                            }
                            ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a missing Intent stops the handling here; resultCode is not checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case BaseConstants.CHOOSE_REQUEST:
                mCurrentSelectedPath = Matisse.obtainPathResult(data);
                List<LocalMedia> mReturedList = new ArrayList<LocalMedia>();
                for (String path : mCurrentSelectedPath) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    mReturedList.add(media);
                    Log.e("=====path==", path + "==");
                }
                // Old entries, placeholder included, follow the new paths, so the placeholder
                // stays last: old [A, +] plus picked [B, C] becomes [B, C, A, +].
                for (int i = 0; i < selectList.size(); i++) {
                    mReturedList.add(selectList.get(i));
                }
                selectList.clear();
                selectList.addAll(mReturedList);
                baseRVAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * PictureSelector picker with the same limit: a size above 6 allows 0, otherwise 7 - size, so
     * a list of 3 allows 4.
     */
    private void commonAction(int type) {
        PictureSelector.create(this)
                .openGallery(type)
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(selectList.size() > 6 ? 0 : 7 - selectList.size())//最大数量
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isGif(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(0, 0)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .forResult(BaseConstants.CHOOSE_REQUEST);
    }
}
