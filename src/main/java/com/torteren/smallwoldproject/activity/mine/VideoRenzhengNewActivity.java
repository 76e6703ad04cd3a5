/*
 * Runs a video verification flow: fetch instruction text and a code, let the user record a clip
 * with the camera screen, then upload the clip with the code. `initView` fetches the instructions
 * and fills `tv_kouling` and `tv_renzShuoming`. Tapping the preview area checks permissions and
 * then launches `CameraActivity`. That screen's static callback stores `videoPath` and enables the
 * confirm view. Confirm uploads the file, and a lazily built progress dialog is shared by the
 * upload progress callback and the request callback.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.ProgressDialogCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.subsciber.IProgressDialog;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.zzhoujay.richtext.RichText;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoRenzhengNewActivity extends BaseActivity {
    @BindView(R.id.tv_renzShuoming)
    TextView tv_renzShuoming;
    @BindView(R.id.iv_imageVideo)
    ImageView iv_imageVideo;
    @BindView(R.id.rl_line_image)
    RelativeLayout rl_line_image;
    @BindView(R.id.tv_queding)
    TextView tv_queding;
    @BindView(R.id.tv_kouling)
    TextView tv_kouling;
    /**
     * Serves as both the permission request code and the action that makes `checkPermission` add
     * the camera and audio checks.
     */
    protected static final int VIDEO_RECORD = 3;
    /**
     * Created on the first `getDialog` call and reused by later uploads.
     */
    private ProgressDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_renzheng_new;
    }

    @Override
    protected void initData() {
        initTitle("视频认证","",true);
    }

    @Override
    protected void initView() {
        getVideoShuoming();
    }

    @OnClick(R.id.rl_line_image)
    public void rl_line_image(){
        // With any permission missing, the method logs, requests the missing permissions and
        // returns.
        if (!checkPermission(VIDEO_RECORD)) {
            Log.i("====视频认证==","startVideoRecord checkPermission failed");
            // Asks for all four permissions at once under `VIDEO_RECORD`, whichever of them are
            // missing.
            ActivityCompat.requestPermissions(VideoRenzhengNewActivity.this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO}, VIDEO_RECORD);
            return;
        }
        Intent intent = new Intent(VideoRenzhengNewActivity.this, CameraActivity.class);
        intent.putExtra("camera_type", 258);
        // The result comes back through a static field of `CameraActivity`, not an activity
        // result. It must therefore be assigned before `startActivity`, and this anonymous
        // callback keeps a reference to this activity.
        CameraActivity.mCallBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Intent intent = (Intent) data;
                String imagePath = intent.getStringExtra("camera_image_path");
                // Writes the field that the confirm click reads, so each successful recording
                // replaces the previous path.
                videoPath = intent.getStringExtra("camera_video_path");
                int imageWidth = intent.getIntExtra("image_width", 0);
                int imageHeight = intent.getIntExtra("image_height", 0);
                long duration = intent.getLongExtra("video_time", 0);
                // The preview and confirm view change only when a video path came back. Otherwise
                // they stay as they were.
                if (videoPath != null && !videoPath.equals("")){
                    HelperGlide.loadImg(VideoRenzhengNewActivity.this,imagePath,iv_imageVideo);
                    tv_queding.setEnabled(true);
                    tv_queding.setBackground(getResources().getDrawable(R.drawable.pay_cip_btbg));
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        };
        startActivity(intent);
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding(){
        updataSCVideo(videoPath);
    }
    private String videoPath;
    private void updataSCVideo(String videoPath){
        UIProgressResponseCallBack progressCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWrite, long contentLength, boolean done) {
                // Multiplying before dividing keeps the integer percent from collapsing to 0. For
                // example, 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25,
                // computed in long before the cast.
                int progress = (int) (bytesWrite*100 / contentLength);
                Log.e("====video=onSuccess==",progress+"==");
                ((ProgressDialog)mProgressDialog.getDialog()).setProgress(progress);
                // When `done` is set, the message switches once the last bytes are written.
                // `getDialog` creates the dialog at this point if it does not exist yet.
                if (done){
                    ((ProgressDialog)mProgressDialog.getDialog()).setMessage("上传完成");
                }
            }
        };
        HttpParams httpParams = new HttpParams();
        //单个文件
        httpParams.put("image",new File(videoPath),progressCallBack);
        // The code shown in `tv_kouling` is sent as `renzhengnum` only when it is non-empty.
        // Otherwise the upload carries the file alone.
        if (!TextUtils.isEmpty(tv_kouling.getText().toString())){
            httpParams.put("renzhengnum",tv_kouling.getText().toString());
        }
        // Only the timestamp flag is set on this request. `ProgressDialogCallBack` receives the
        // same `mProgressDialog`, so the dialog it handles is the one the progress callback
        // updates.
        EasyHttp.post(BaseNetWorkAllApi.APP_saveshipin)
                .params(httpParams)
                .timeStamp(true)
                .execute(new ProgressDialogCallBack<String>(mProgressDialog, true, true) {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("====video=onSuccess==",response+"==");
                        try {
                            JSONObject object = new JSONObject(response);
                            // Code 0 calls `finish` first, and the `msg` toast follows for any
                            // code.
                            if (object.getInt("code") == 0){
                                finish();
                            }
                            ToastshowUtils.showToastSafe(""+object.getString("msg"));
                        } catch (Exception e) {
                            // Any parse error, including a missing `code` or `msg`, is only
                            // printed.
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        // Runs `ProgressDialogCallBack`'s own error handling before toasting and
                        // logging.
                        super.onError(e);
                        ToastshowUtils.showToastSafe("服务器异常");
                        Log.e("====video=onError==",e.getMessage()+"==");
                    }
                });
    }

    /**
     * Lazy factory for the upload dialog: a horizontal bar from 0 to 100, matching the percentages
     * computed in the progress callback.
     */
    private IProgressDialog mProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                if (dialog == null) {
                    dialog = new ProgressDialog(VideoRenzhengNewActivity.this);
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog.setMessage("正在上传...");
                    dialog.setTitle("文件上传");
                    dialog.setMax(100);
                }
                return dialog;
            }
    };

    /**
     * Storage read and write are checked for every action, camera and audio only for
     * `VIDEO_RECORD`. The method returns at the first missing permission; for example, write
     * granted but read denied returns false without checking the camera.
     */
    protected boolean checkPermission(int action) {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        // 读权限
        if (!PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }

        if (action == VIDEO_RECORD) {
            return PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)
                    && PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO);
        }
        return true;
    }

    /**
     * Fills the on-screen code and the instruction text from the server.
     */
    private void getVideoShuoming() {


        EasyHttp.post(BaseNetWorkAllApi.APP_renzheng_getShipin)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the code and instruction views are left unchanged.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            // `data` is read as a string and parsed a second time. Both inner keys
                            // must exist, or `getString` throws and nothing is filled.
                            if (object.getInt("code") == 0){
                                String data = object.getString("data");
                                 JSONObject jsonObject = new JSONObject(data);
                                String shipinrenzheng = jsonObject.getString("shipinrenzheng");
                                String renzhengnum = jsonObject.getString("renzhengnum");
                                tv_kouling.setText(renzhengnum);
                                // `shipinrenzheng` holds HTML, which `RichText` renders into the
                                // text view.
                                RichText.fromHtml(shipinrenzheng).into(tv_renzShuoming);
                            }
                            // `msg` is toasted for any code. A missing `msg` throws and is caught
                            // below.
                            ToastshowUtils.showToastSafe(object.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
