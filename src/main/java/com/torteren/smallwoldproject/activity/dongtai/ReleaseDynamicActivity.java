/*
 * Screen for writing and publishing a post, either with up to three pictures (type "1") or with
 * one video (any other type). A grid adapter over selectList shows the chosen pictures plus a
 * trailing add tile. Picker results come back through onActivityResult, which rebuilds that list,
 * while a video path comes from either the camera callback or the video picker and is kept in
 * videoPath. A one-shot location fix fills Longitude, Latitude and city, and two toggles keep
 * their state as the strings "1" (on) or "2" (off). tv_fabu publishes through sendDongtai for
 * pictures or updataSCVideo for the video, and each adds location and charge fields only when its
 * toggle is on.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.MineWalletBean;
import com.torteren.smallwoldproject.lookimage.GPreviewBuilder;
import com.torteren.smallwoldproject.lookimage.bean.ImageViewInfo;
import com.torteren.smallwoldproject.utils.ActivityUiUtil;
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
import com.tencent.RxRetrofitHttp.callback.ProgressDialogCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.subsciber.IProgressDialog;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseDynamicActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recy_imageView)
    RecyclerView recy_imageView;

    private BaseRVAdapter baseRVAdapter;
    /**
     * Holds the chosen pictures followed by one empty LocalMedia that stands for the add tile.
     * Code that reads paths loops to size - 1 to leave it out, and new picks are put in front so
     * it stays last. With no picture picked the list is just that placeholder, size 1.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @BindView(R.id.iv_switch_dingwei)
    ImageView iv_switch_dingwei;
    @BindView(R.id.iv_switch_shoufei)
    ImageView iv_switch_shoufei;
    /**
     * "1" means charging is on and "2" off; the same string is sent as isshoufei, and the fee
     * amount goes along only when it is "1".
     */
    private String isshoufei = "2";
    /**
     * "1" means location is on and "2" off; the string is sent as isdingwei, and lon, lat and city
     * are added only when it is "1".
     */
    private String isdingwei = "2";
    @BindView(R.id.rv_jiesuo)
    RelativeLayout rv_jiesuo;
    @BindView(R.id.tv_adrees)
    TextView tv_adrees;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.et_money)
    EditText et_money;
    /**
     * Set from the "type" intent extra; "1" selects the picture post and every other value the
     * video post, which decides the title, what tapping a tile does and which publish method runs.
     */
    private String type = "";
    private PopupWindow popupWindow;
    private View inflate;
    private String city = "";
    /**
     * Overwritten by every onBind, so it refers to the image view of the cell bound last. In video
     * mode the list keeps only the placeholder, so this is the single add tile, and both video
     * sources load their thumbnail into it.
     */
    private ImageView iv_image;
    /**
     * Kept as strings from the last successful fix and empty until one arrives; both send methods
     * skip each one while it is empty.
     */
    String Longitude = "";
    String Latitude = "";


    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            tv_title.setText("图文动态");
        } else {
            tv_title.setText("视频动态");
        }
        // The fee row starts hidden to match isshoufei starting at "2"; INVISIBLE keeps its space
        // in the layout, so the form doesn't shift when the toggle shows it.
        rv_jiesuo.setVisibility(View.INVISIBLE);
        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is of the trimmed text, so leading and trailing spaces aren't counted;
                // for example "  hi " shows 2/200.
                String str = s.toString().trim();
                // When the trimmed text becomes empty the counter isn't touched and keeps showing
                // its last value.
                if (str.length() > 0) {
                    // Only the exact trimmed length 200 raises the notice; this watcher does not
                    // cap the input itself.
                    if (str.length() == 200) {
                        ToastshowUtils.showToastSafe("最多输入200字");
                    }
                    tv_textNum.setText(str.length() + "/200");
                }
            }
        });

    }


    @Override
    protected void initView() {
        // initLocation must run first, since startLocation uses the client and option it creates;
        // the single fix is requested as the screen opens, so it can arrive before the location
        // toggle is turned on.
        initLocation();
        startLocation();
        // Seeds the list with the placeholder for the add tile; with size 1 the first pick may
        // take 4 - 1 = 3 pictures.
        selectList.clear();
        selectList.add(new LocalMedia());

        // Three columns, so the pictures and the add tile fill at most two rows.
        recy_imageView.setLayoutManager(new GridLayoutManager(this, 3));
        baseRVAdapter = new BaseRVAdapter(this, selectList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                iv_image = holder.getImageView(R.id.iv_image);
                ImageView iv_remove = holder.getImageView(R.id.iv_remove);
                RelativeLayout rl_all = (RelativeLayout) holder.getView(R.id.rl_all);
                // The last item is the placeholder, so it shows the add icon and no remove button;
                // every earlier item loads its picked path with rounded corners.
                if (position == selectList.size() - 1) {
                    iv_remove.setVisibility(View.GONE);
                    iv_image.setImageResource(R.drawable.add_image);

                } else {
                    iv_remove.setVisibility(View.VISIBLE);
                    HelperGlide.loadRound(ReleaseDynamicActivity.this, selectList.get(position).getPath(), iv_image, 10);
                }
                // Position 3 is the fourth item, which is the placeholder once three images are
                // picked (4 - size allows three in all), so the add tile is hidden then.
                if (position == 3) {
                    iv_image.setVisibility(View.GONE);
                } else {
                    iv_image.setVisibility(View.VISIBLE);
                }
                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position was captured when this cell was bound, and notifyDataSetChanged
                        // rebinds every cell, so the listeners get fresh positions after each
                        // removal. Removing B from [A, B, C, placeholder] leaves [A, C,
                        // placeholder], and the add tile is visible again at position 2.
                        selectList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In picture mode a tap goes to the picker or the preview; in video mode
                        // any tap opens the popup that offers recording or picking a video.
                        if (type.equals("1")) {
//                            图文
                            if (selectList.size() > 0) {
                                if (position == selectList.size() - 1) {
                                    // The limit 4 - size counts the placeholder, so with [A,
                                    // placeholder] the picker allows 2 more, three in all; the
                                    // result returns to onActivityResult under CHOOSE_REQUEST.
                                    Matisse.from(ReleaseDynamicActivity.this)
                                            .choose(MimeType.ofImage(), false)
                                            .countable(true).capture(true)
                                            .theme(R.style.Matisse_Dracula)
                                            .captureStrategy(new CaptureStrategy(true, "com.torteren.smallwoldproject.provider", "test"))
                                            .maxSelectable(4 - selectList.size())
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f)
                                            .imageEngine(new NewGlideEngine())
                                            .showSingleMediaType(true)
                                            .originalEnable(true).maxOriginalSize(1)
                                            .autoHideToolbarOnSingleTap(true)
                                            .forResult(BaseConstants.CHOOSE_REQUEST);
                                } else {
                                    // Builds the preview list from every picture except the
                                    // placeholder, in list order, so the tapped position is also
                                    // the right index for setCurrentIndex.
                                    List<ImageViewInfo> infos = new ArrayList<>();
                                    infos.clear();
                                    for (int i = 0; i < selectList.size() - 1; i++) {
                                        ImageViewInfo mInfo = new ImageViewInfo();
                                        mInfo.setUrl(String.valueOf(selectList.get(i).getPath()));
                                        infos.add(mInfo);
                                    }
                                    GPreviewBuilder.from(ReleaseDynamicActivity.this)
                                            .setData(infos)
                                            .setSingleFling(true)
                                            .setSingleShowType(false)
                                            .setCurrentIndex(position)
                                            .setType(GPreviewBuilder.IndicatorType.Number)
                                            .start();

                                }
                            }
                        } else {
//                            视频
                            GoYaoqingDialog();
                        }
                    }
                });

            }


            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_pic_layoutimage;
            }
        };
        recy_imageView.setAdapter(baseRVAdapter);
    }

    /**
     * Shows a bottom popup with record, pick and cancel actions and dims the activity window to
     * 0.8 alpha while it is open. The dismiss listener sets the alpha back to 1, so every way of
     * closing the popup restores the window.
     */
    private void GoYaoqingDialog() {
        inflate = View.inflate(ReleaseDynamicActivity.this, R.layout.fabu_dongtai_dialog, null);
        TextView takePhotoBtn = inflate.findViewById(R.id.paishe); // 拍照
        TextView pickPhotoBtn = inflate.findViewById(R.id.tv_xuanqu); // 选取

        // 初始化PopupWindow
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable with outside touch enabled lets a tap outside or the back key close the
        // popup, which then runs the dismiss listener below.
        popupWindow.setFocusable(true); // 获取焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // Anchored to the root layout with bottom gravity and no offset, so the full-width popup
        // sits on the bottom edge of the screen.
        popupWindow.showAtLocation((View) findViewById(R.id.all_linyout), Gravity.BOTTOM, 0, 0);
        // 拍摄
        takePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReleaseDynamicActivity.this, CameraActivity.class);
                intent.putExtra("camera_type", 258);
                // 视频录制回调需要单独设置
                CameraActivity.mCallBack = new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        Intent intentResult = (Intent) data;
                        String imagePath = intentResult.getStringExtra("camera_image_path");
                        videoPath = intentResult.getStringExtra("camera_video_path");
                        int mediaWidth = intentResult.getIntExtra("image_width", 0);
                        int mediaHeight = intentResult.getIntExtra("image_height", 0);
                        long videoTime = intentResult.getLongExtra("video_time", 0);
                        // Only a non-empty video path makes the tile show the cover image.
                        if (videoPath != null) {
                            if (!videoPath.equals("")) {
                                HelperGlide.loadImg(ReleaseDynamicActivity.this, imagePath, iv_image);

                            }
                        }

                    }

                    @Override
                    public void onError(String module, int code, String desc) {

                    }
                };
                startActivity(intent);
                // Dismissing right after the launch also restores the window alpha through the
                // dismiss listener.
                popupWindow.dismiss();
            }
        });
        // 从相册选取视频
        pickPhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage, camera and audio permissions they are requested, the picker is
                // not opened, and the popup stays open.
                if (!checkPermission(VIDEO_RECORD)) {
                    Log.i("====视频认证==", "startVideoRecord checkPermission failed");
                    // These are the same four permissions that checkPermission(VIDEO_RECORD)
                    // tests.
                    ActivityCompat.requestPermissions(ReleaseDynamicActivity.this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO}, VIDEO_RECORD);
                    return ;
                }
                // Only MP4 files and a single item can be picked, with in-picker capture turned
                // off; the path returns to onActivityResult under CHOOSE_REQUEST_Video.
                Matisse.from(ReleaseDynamicActivity.this)
                        .choose(Collections.singleton(MimeType.MP4), false)
                        .countable(true).capture(false)
                        .theme(R.style.Matisse_Dracula)
                        .captureStrategy(new CaptureStrategy(true, "com.torteren.smallwoldproject.provider", "test"))
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f)
                        .imageEngine(new NewGlideEngine())
                        .showSingleMediaType(true)
                        .originalEnable(true).maxOriginalSize(1)
                        .autoHideToolbarOnSingleTap(true)
                        .forResult(BaseConstants.CHOOSE_REQUEST_Video);
                popupWindow.dismiss();

            }
        });
        // 取消
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_dynamic;
    }

    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    // 声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Applies the option again before starting, so it needs initLocation to have set both fields
     * first; with the one-shot option each start delivers a single result to locationListener.
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    // 停止定位
    private void destroyLocation() {
        // Nulling both fields after destroying the client makes a repeated call do nothing.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client when the screen goes away; destroyLocation also copes with
        // a client that is already released.
        super.onDestroy();
        destroyLocation();
    }

    /**
     * Creates a new client each time it is called; besides initView, it also runs when location is
     * switched on before any city is known.
     */
    private void initLocation() {
        // 初始化client
        locationClient = new AMapLocationClient(this);
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(3000);//设置定位间隔为3秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // This setter is called on the class, so the protocol applies to every client in the
        // process, not only to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
        return mOption;
    }

    /**
     * On success it overwrites longitude, latitude and city with the new fix. On failure or a null
     * result it only logs, so earlier values, or the initial empty strings, stay in place. It
     * never updates any view.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                //解析定位结果
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (loc.getErrorCode() == 0) {
                    Longitude = String.valueOf(loc.getLongitude());
                    Latitude = String.valueOf(loc.getLatitude());
                    loc.getAddress();
                    city = loc.getCity();
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");

                    Log.i("#######发布动态定位成功====", sb.toString());
                } else {
                    //如果定位失败，则loc有错误信息，可以通过错误信息，查看错误原因
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                    Log.i("#######发布动态定位失败====", "" + sb.toString());

                }


            } else {
                Log.i("#######定位失败#######", "loc is null");

            }
        }
    };


    /**
     * Used both as the permission request code and as the case in checkPermission that adds the
     * camera and audio checks.
     */
    protected static final int VIDEO_RECORD = 3;

    //权限检查
    protected boolean checkPermission(int callbackId) {
        // Starts true and is cleared by any missing permission, so every check runs and one
        // missing grant is enough to return false. Storage read and write are checked for every
        // callbackId; camera and audio are checked only for VIDEO_RECORD.
        boolean retValue = true;
        if (!PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            retValue = false;
        }
        if (!PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            retValue = false;
        }
        switch (callbackId) {
            case VIDEO_RECORD:
                if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
                    retValue = false;
                }
                if (!PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
                    retValue = false;

                }
                break;
            default:
                break;
        }
        return retValue;
    }

    @OnClick(R.id.iv_switch_dingwei)
    public void iv_switch_dingwei() {
        // Switching on shows the city if one is known; otherwise it builds a new client and asks
        // for a new fix. The listener only stores the city, so this label shows it on a later
        // switch-on. Switching off puts back the placeholder label.
        if (isdingwei.equals("2")) {
            isdingwei = "1";
            if (!TextUtils.isEmpty(city)) {
                tv_adrees.setText(city);
            } else {
                initLocation();
                startLocation();
            }

            iv_switch_dingwei.setImageResource(R.drawable.swicth_open_icon);

        } else {
            isdingwei = "2";
            tv_adrees.setText("定位...");
            iv_switch_dingwei.setImageResource(R.drawable.switch_close_icon);
        }
    }

    @OnClick(R.id.iv_switch_shoufei)
    public void iv_switch_shoufei() {
        // Also shows or hides the fee row; the amount typed there is read only when publishing
        // with this switch on.
        if (isshoufei.equals("2")) {
            isshoufei = "1";
            iv_switch_shoufei.setImageResource(R.drawable.swicth_open_icon);
            rv_jiesuo.setVisibility(View.VISIBLE);
        } else {
            isshoufei = "2";
            iv_switch_shoufei.setImageResource(R.drawable.switch_close_icon);
            rv_jiesuo.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    private void commonAction(int mediaMimeType) {
        PictureSelector.create(ReleaseDynamicActivity.this)
                .openGallery(mediaMimeType)
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(Math.max(0, 7 - selectList.size()))//最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .isGif(true)// 是否显示gif图片
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(0, 0)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .forResult(BaseConstants.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    private List<String> mCurrentSelectedPath = new ArrayList<>();
    private String videoPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries no Intent is ignored before any paths are read.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case BaseConstants.CHOOSE_REQUEST:
                // 图片选择结果回调
                mCurrentSelectedPath = Matisse.obtainPathResult(data);
                // New picks go in front, and the old list, placeholder included, is appended after
                // them, so the placeholder stays last. For [A, placeholder] and picks B and C, the
                // list becomes [B, C, A, placeholder].
                List<LocalMedia> locals = new ArrayList<>();
                for (String str : mCurrentSelectedPath) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(str);
                    locals.add(localMedia);
                    Log.e("=====path==", str + "==");
                }
                for (int i = 0; i < selectList.size(); i++) {
                    locals.add(selectList.get(i));
                }
                // The list is cleared and refilled in place because the adapter was given this
                // same list object.
                selectList.clear();
                selectList.addAll(locals);
                baseRVAdapter.notifyDataSetChanged();

                break;
            case BaseConstants.CHOOSE_REQUEST_Video:
//                视频
                mCurrentSelectedPath = Matisse.obtainPathResult(data);
                // The video picker allows one item, so this loop runs at most once, and videoPath
                // ends as that path; the tile then loads the video path through HelperGlide.
                for (String str : mCurrentSelectedPath) {
                    videoPath = str;
                    if (videoPath!=null){
                        if (!videoPath.equals("")){
                            HelperGlide.loadImg(ReleaseDynamicActivity.this,videoPath,iv_image);

                        }
                    }

                    Log.e("=====path==", str + "==");

                }

                break;
        }
    }


    @OnClick(R.id.tv_fabu)
    public void tv_fabu() {
        // Publishing goes ahead only when ActivityUiUtil.isFastClick() returns true. The empty
        // check uses the untrimmed text, so text made only of spaces passes here.
        if (ActivityUiUtil.isFastClick()) {
            if (TextUtils.isEmpty(edit_commit.getText().toString())) {
                ToastshowUtils.showToastSafe("请填写发布内容");
            } else {
                // Picture posts go out even with no picture chosen, since sendDongtai then sends
                // only the message. Video posts need videoPath; without it the tap sends nothing
                // and shows no message.
                if (type.equals("1")) {
//                图文动态
                    sendDongtai();
                } else {
//                    视频动态

                    if (!TextUtils.isEmpty(videoPath)){
                        updataSCVideo(videoPath);
                    }


                }
            }
        }
    }

    /**
     * 获取钱包领取记录
     */
    private void getLingQuJL() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====获取钱包=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                MineWalletBean mineWalletBean = gson.fromJson(s, MineWalletBean.class);

                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private ProgressDialog dialog;

    /**
     * Builds one horizontal ProgressDialog on the first call and returns the same one afterwards.
     * The upload progress callback therefore updates the dialog handed to ProgressDialogCallBack,
     * on a 0 to 100 scale.
     */
    private IProgressDialog mProgressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            if (dialog == null) {
                dialog = new ProgressDialog(ReleaseDynamicActivity.this);
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setMessage("正在上传...");
                dialog.setTitle("文件上传");
                dialog.setMax(100);

            }
            return dialog;
        }
    };

    /**
     * 发送动态
     */
    private void sendDongtai() {
        // Builds one multipart request from the form: location fields when that switch is on, the
        // message, one "image" part per picked picture, and the charge fields. The loading
        // indicator appears only after every check has passed.
        HttpParams httpParams = new HttpParams();
        //监听上传进度回调,在主线程中执行
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // Percent of the request body sent so far: for example, 512 of 2048 bytes gives
                // 100 * 512 / 2048 = 25. The multiplication comes first, so integer division
                // doesn't round every partial value down to 0.
                Log.e("====IMage=jsonObject==", (int) (100 * bytesRead / contentLength) + "==");
            }
        };

        // A missing city only shows a hint; the post still goes out, with whichever of lon and lat
        // are non-empty.
        if (isdingwei.equals("1")) {
            if (!TextUtils.isEmpty(Longitude)) {
                httpParams.put("lon", "" + Longitude);
            }
            if (!TextUtils.isEmpty(Latitude)) {
                httpParams.put("lat", "" + Latitude);
            }
            if (!TextUtils.isEmpty(city)) {
                httpParams.put("city", city);
            } else {
                ToastUtil.toastShortMessage("定位失败，请重新定位!");
            }
            httpParams.put("isdingwei", isdingwei);
        } else {
            httpParams.put("isdingwei", isdingwei);
        }


        httpParams.put("message", edit_commit.getText().toString());
        // The bound size - 1 leaves out the trailing placeholder. Every picture is added under the
        // same "image" key with its own file name, and all of them share one progress callback.
        for (int i = 0; i < selectList.size() - 1; i++) {
            httpParams.put("image", new File(selectList.get(i).getPath()), new File(selectList.get(i).getPath()).getName(), uiProgressResponseCallBack);
        }

        // An empty fee amount stops here with a message, before any request is made.
        if (isshoufei.equals("1")) {
            if (TextUtils.isEmpty(et_money.getText().toString())) {
                ToastshowUtils.showToastSafe("收费金额不能为空");
                return;
            } else {
                httpParams.put("isshoufei", isshoufei);
                httpParams.put("shoufeimoney", et_money.getText().toString());

            }
        } else {
            httpParams.put("isshoufei", isshoufei);
        }
        showLoading("正在发布...");
        EasyHttp.post(BaseNetWorkAllApi.APP_addDongtai)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====发布动态onError==", "==" + e.getMessage());

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====发布动态onSuccess==", "==" + s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // Code 0 closes the screen; the server's msg is shown as a toast in
                            // either case.
                            if (code == 0) {
                                finish();

                            }
                            ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 上传视频
     */
    private void updataSCVideo(String path) {
        // Sends the video post. It carries the same location and charge fields as sendDongtai,
        // plus the message and the video file under the "image" key, and shows upload progress in
        // mProgressDialog.
        HttpParams httpParams = new HttpParams();
        UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // For example, 3,000,000 of 10,000,000 bytes gives 30, which is set on the dialog
                // whose maximum is 100; when done is true the dialog message switches to the
                // completion text.
                int  progress=(int) (100*bytesRead/contentLength);
                Log.e("====video=onSuccess==", progress + "==");
                ((ProgressDialog) mProgressDialog.getDialog()).setProgress(progress);
                if (done){
                    ((ProgressDialog) mProgressDialog.getDialog()).setMessage("上传完成");
                }


            }

        };

        if (isdingwei.equals("1")) {
            if (!TextUtils.isEmpty(Longitude)) {
                httpParams.put("lon", "" + Longitude);
            }
            if (!TextUtils.isEmpty(Latitude)) {
                httpParams.put("lat", "" + Latitude);
            }
            if (!TextUtils.isEmpty(city)) {
                httpParams.put("city", city);
            } else {
                ToastUtil.toastShortMessage("定位失败，请重新定位!");
            }
            httpParams.put("isdingwei", isdingwei);
        } else {
            httpParams.put("isdingwei", isdingwei);
        }


        if (!TextUtils.isEmpty(edit_commit.getText().toString())) {
            httpParams.put("message", edit_commit.getText().toString());
            httpParams.put("image", new File(path), callBack);

            // The empty-amount check runs after the file part is added but before the request, so
            // returning here sends nothing.
            if (isshoufei.equals("1")) {
                if (TextUtils.isEmpty(et_money.getText().toString())) {
                    ToastshowUtils.showToastSafe("收费金额不能为空");
                    return;
                } else {
                    httpParams.put("isshoufei", isshoufei);
                    httpParams.put("shoufeimoney", et_money.getText().toString());

                }
            } else {
                httpParams.put("isshoufei", isshoufei);
            }
            try {
                // Unlike sendDongtai, this request sets no accessToken or timeStamp flag and
                // doesn't use the loading indicator; waiting and progress go through the dialog
                // handed to ProgressDialogCallBack.
                EasyHttp.post(BaseNetWorkAllApi.APP_FaBuVideo)
                        .params(httpParams)
                        .execute(new ProgressDialogCallBack<String>(mProgressDialog, true, true) {
                            @Override
                            public void onSuccess(String s) {
                                Log.e("====video=onSuccess==", s + "==");

                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    int code = jsonObject.getInt("code");
                                    String msg = jsonObject.getString("msg");
                                    // Code 0 closes the screen and shows a fixed note that the
                                    // post is awaiting review; any other code shows the server's
                                    // msg.
                                    if (code == 0) {
                                        finish();
                                        ToastshowUtils.showToastSafe("视频动态发布成功,请耐心等待审核");

                                    } else {
                                        ToastshowUtils.showToastSafe(msg + "");

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(ApiException e) {
                                // The base callback's onError runs first, then a generic
                                // server-error notice is shown and the message is logged.
                                super.onError(e);
                                ToastshowUtils.showToastSafe("服务器异常");
                                Log.e("====video=onError==", e.getMessage() + "==");
                            }
                        });

            } catch (Exception e) {
                // If building or starting the request throws, the user is told that the video
                // can't be uploaded and the stack trace is printed.
                ToastshowUtils.showToastSafe("该视频无法上传!");
                e.printStackTrace();
            }

        } else {
            ToastshowUtils.showToastSafe("动态内容不能为空");
        }
    }

}
