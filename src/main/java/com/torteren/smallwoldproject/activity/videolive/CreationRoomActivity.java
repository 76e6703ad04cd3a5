/*
 * Runs a room-creation screen. The user picks a voice or video room, a title, a notice, a cover
 * photo, a background image and a tag, then sends them as one multipart POST and opens the new
 * room. The background grid is loaded from the server on start, then changed in place by the
 * upload and delete calls; each call mutates dataBeanList and redraws the grid. The tag list is
 * fetched again whenever the voice/video choice changes. Both photo pickers share one request
 * code, so ImageType, set when a picker opens, tells onActivityResult whether a chosen path
 * becomes the cover or a background upload.
 */
package com.torteren.smallwoldproject.activity.videolive;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.smallwoldproject.activity.login.LoginActivity;
import com.torteren.smallwoldproject.base.ActivityCollor;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.CreatRoomDataBean;
import com.torteren.smallwoldproject.bean.RoomBJDataBean;
import com.torteren.smallwoldproject.bean.RoomBJUpLoadBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.NewGlideEngine;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.torteren.smallwoldproject.view.Round10ImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state lives in fields that CreatLiveRoom reads only at submit time: isRoomType, roomPM,
 * positionRoomType, positionBJimage and RoomFM, plus the title and notice text fields.
 */
public class CreationRoomActivity extends BaseActivity {

    @BindView(R.id.iv_room_audio)
    ImageView iv_room_audio;
    @BindView(R.id.tv_room_audio)
    TextView tv_room_audio;
    @BindView(R.id.iv_room_video)
    ImageView iv_room_video;
    @BindView(R.id.tv_room_video)
    TextView tv_room_video;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.tv_exitLogin)
    TextView tv_exitLogin;
    @BindView(R.id.ll_RoomTypeBQ)
    LinearLayout ll_RoomTypeBQ;
    private List<String> list = new ArrayList<>();
    /**
     * -1 means no tag is chosen, and then CreatLiveRoom leaves the roomtype field out of the
     * request.
     */
    private int positionRoomType = -1;//房间类型
    private int ImageType = 0;//选择图片种类（1房间封面，2背景图）
    @BindView(R.id.ll_roomType_audio)
    LinearLayout ll_roomType_audio;
    @BindView(R.id.ll_roomType_video)
    LinearLayout ll_roomType_video;
    /**
     * Paths returned by the picker. Matisse.obtainPathResult replaces this list wholesale, so the
     * clear before it matters only when the request code does not match.
     */
    private List<String> mCurrentSelectedPath = new ArrayList<>();
    @BindView(R.id.et_room_tilte)
    EditText et_room_tilte;
    @BindView(R.id.iv_fengmian)
    ImageView iv_fengmian;
    @BindView(R.id.recy_room_type)
    RecyclerView recy_room_type;
    @BindView(R.id.recyViewImage)
    RecyclerView recyViewImage;
    @BindView(R.id.ll_paimai)
    LinearLayout ll_paimai;
    @BindView(R.id.tv_audio_typeOne)
    TextView tv_audio_typeOne;
    @BindView(R.id.tv_audio_typeTwo)
    TextView tv_audio_typeTwo;
    /**
     * These adapters are fields so that network callbacks can call notifyDataSetChanged after they
     * change the backing lists.
     */
    private BaseRVAdapter baseRVAdapterType;
    private BaseRVAdapter baseRVAdapterImage;
    /**
     * Starts at 1 because index 0 holds the "add" placeholder, so the first server image is
     * preselected. CreatLiveRoom checks this index against the list size before using it.
     */
    private int positionBJimage =1;//选中背景图
    private String RoomFM;//房间封面
    /**
     * This flag also chooses the tag endpoint, whether pmleixing is sent, and which room screen
     * opens after creation.
     */
    private boolean isRoomType = true;//true语音 false 视频
    /**
     * Backing list of the background grid. Index 0 may hold a placeholder whose url is the literal
     * "add", drawn as the upload tile; server images follow it.
     */
    private  List<RoomBJDataBean.DataBean> dataBeanList =new ArrayList<>();
    /**
     * Tags for the current room kind. Each GetYuYinBiaoQian success replaces this list, and
     * positionRoomType indexes into it.
     */
    private List<CreatRoomDataBean.DataEntity> roomTypedataBeanList =new ArrayList<>();
    /**
     * The mic-mode handlers only ever assign 1 or 2. The value is sent as pmleixing, and only for
     * voice rooms.
     */
    private int  roomPM =1;//房间排麦方式

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creation_room;
    }

    @Override
    protected void initData() {
        initTitle("创建房间", "", true);
    }


    @Override
    protected void initView() {

        // The placeholder goes in before GetBJImage runs, because that call appends server images
        // after whatever the list already holds, which leaves the upload tile first.
        dataBeanList.clear();
        RoomBJDataBean.DataBean dataBean =new RoomBJDataBean.DataBean();
        dataBean.setUrl("add");
        dataBeanList.add(dataBean);

        recy_room_type.setLayoutManager(new GridLayoutManager(this,4));
        baseRVAdapterType = new BaseRVAdapter(this,roomTypedataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView tv_typeItem = holder.getTextView(R.id.tv_typeItem);

                tv_typeItem.setText(roomTypedataBeanList.get(position).getName());

                // Only the item at positionRoomType gets the filled background and white text;
                // every other item is reset to the outline style, because recycled views keep
                // their old styling.
                if (positionRoomType == position) {
                    tv_typeItem.setBackground(getResources().getDrawable(R.drawable.line_stely_15dp_bg));
                    tv_typeItem.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_typeItem.setBackground(getResources().getDrawable(R.drawable.ling_15dp_bg));
                    tv_typeItem.setTextColor(getResources().getColor(R.color.black));
                }

                tv_typeItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Storing the index and then redrawing every item is what clears the
                        // previous highlight, so at most one tag is selected at a time.
                        positionRoomType = position;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.rect_roomtype_item;
            }
        };
        recy_room_type.setAdapter(baseRVAdapterType);

        // Three columns. GetBJImage drops the placeholder when exactly three images are loaded, so
        // a full set fills one row.
        recyViewImage.setLayoutManager(new GridLayoutManager(this,3));
        baseRVAdapterImage = new BaseRVAdapter(this,dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                Round10ImageView iv_imageSD = (Round10ImageView) holder.getView(R.id.iv_imageSD);
                RelativeLayout rl_addimage = (RelativeLayout) holder.getView(R.id.rl_addimage);
                ImageView imXZ = holder.getImageView(R.id.iv_image_xuanzhong1);
                RelativeLayout rl_item = (RelativeLayout) holder.getView(R.id.rl_itemImage);
                ImageView iv_remove = holder.getImageView(R.id.iv_remove);


                // The "add" url marks the upload tile: it shows the picker trigger and hides the
                // image and the remove button.
                if (dataBeanList.get(position).getUrl().equals("add")){
                    iv_remove.setVisibility(View.GONE);
                    rl_addimage.setVisibility(View.VISIBLE);
                    iv_imageSD.setVisibility(View.GONE);
                }else {
                    iv_imageSD.setVisibility(View.VISIBLE);
                    iv_remove.setVisibility(View.VISIBLE);
                    // Entries with leixing 1 never get a remove button, so they cannot be deleted
                    // from this screen. The VISIBLE set just above is overridden here for them.
                    if (dataBeanList.get(position).getLeixing()==1){
                        iv_remove.setVisibility(View.GONE);
                    }else {
                        iv_remove.setVisibility(View.VISIBLE);
                    }
                    rl_addimage.setVisibility(View.GONE);


                    HelperGlide.loadNoErrorImage(CreationRoomActivity.this,dataBeanList.get(position).getUrl(),iv_imageSD);
                }
                // The border and check mark follow positionBJimage, including when it points at
                // the placeholder tile.
                if (positionBJimage==position){
                    rl_item.setBackground(getResources().getDrawable(R.drawable.room_beijing_line3));
                    imXZ.setVisibility(View.VISIBLE);
                }else {
                    rl_item.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    imXZ.setVisibility(View.GONE);
                }

                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the index captured at bind time. deleBJImage uses it again
                        // when the server answers, so it refers to whatever sits at that index by
                        // then. The notify here redraws before any response arrives.
                        deleBJImage(position);
                        notifyDataSetChanged();
                    }
                });

                rl_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tile only moves the selection; nothing is sent until the room
                        // is created.
                        positionBJimage =position;
                        notifyDataSetChanged();
                    }
                });
                rl_addimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before the permission check, so onActivityResult sends this pick to
                        // UpLodeBJImage.
                        ImageType = 2;
                        if (requestPermission()) {
                            Matisse.from(CreationRoomActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)                                                //显示选中的数目
                                    .capture(true)                                                  //开启相机，和 captureStrategy 一起使用
                                    .theme(R.style.Matisse_Dracula)                                 //主题  暗色主题 R.style.Matisse_Dracula
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.torteren.smallwoldproject.provider", "test"))//存储到哪里
                                    .maxSelectable(1)                                               //最大选择数量为1
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)  //界面的方向
                                    .thumbnailScale(0.85f)                                          //缩放比例
                                    .imageEngine(new NewGlideEngine())
                                    .showSingleMediaType(true)                                      //只显示一种类型比如显示图片则不显示视频,或者显示视频则不显示图片
                                    .originalEnable(true)                                           //让用户选择是否选择原图，很占内存和使用流量
                                    .maxOriginalSize(1)                                            //最大选择大小为1M  originalEnable 为false则忽略此
                                    .autoHideToolbarOnSingleTap(true)                               //单击后自动适配窗口
                                    .forResult(BaseConstants.CHOOSE_REQUEST_RoomImage);                                  //结果
                        } else {

                            ToastshowUtils.showToastSafe("请允许访问手机照片权限");

                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_image_beijing_layout;
            }
        };
        recyViewImage.setAdapter(baseRVAdapterImage);

        // The default kind is voice, matching the initial isRoomType of true, so the button text
        // and the first tag request use the voice values.
        tv_exitLogin.setText("开启语音房");
        GetBJImage();
        GetYuYinBiaoQian("1");

    }



    @OnClick({R.id.ll_roomType_audio})
    public void ll_roomType_audio() {
        // Switching kinds fetches the tags again, and that success resets positionRoomType, so a
        // tag picked under the other kind is dropped.
        isRoomType = true;
        iv_room_audio.setImageResource(R.drawable.room_yuyin_iconsss);
        iv_room_video.setImageResource(R.drawable.room_shexiang_iconss);
        tv_exitLogin.setText("开启语音房");
        ll_roomType_audio.setBackground(getResources().getDrawable(R.drawable.room_fangjianleixing_btn_xz));
        ll_roomType_video.setBackground(getResources().getDrawable(R.drawable.room_fangjianleixing_weixz_btn));
        tv_room_audio.setTextColor(getResources().getColor(R.color.white));
        tv_room_video.setTextColor(getResources().getColor(R.color.black));
        GetYuYinBiaoQian("1");
    }

    @OnClick({R.id.ll_roomType_video})
    public void ll_roomType_video() {
        // Video rooms send leixing 2 and no mic mode, but the mic-mode buttons stay usable. The
        // tags come from the video endpoint.
        isRoomType = false;
        iv_room_audio.setImageResource(R.drawable.room_maikefeng_heise_icon);
        iv_room_video.setImageResource(R.drawable.room_shebxiang_iconsss);
        tv_exitLogin.setText("开启直播间");
        ll_roomType_audio.setBackground(getResources().getDrawable(R.drawable.room_fangjianleixing_weixz_btn));
        ll_roomType_video.setBackground(getResources().getDrawable(R.drawable.room_fangjianleixing_btn_xz));
        tv_room_audio.setTextColor(getResources().getColor(R.color.black));
        tv_room_video.setTextColor(getResources().getColor(R.color.white));
        GetYuYinBiaoQian("2");
    }
    @OnClick({R.id.tv_audio_typeOne})
    public void tv_audio_typeOne() {
        // The two mic-mode buttons act as a pair: each sets roomPM and swaps the filled and
        // outline styles between the two buttons.
        roomPM = 1;
        tv_audio_typeOne.setBackground(getResources().getDrawable(R.drawable.line_stely_15dp_bg));
        tv_audio_typeOne.setTextColor(getResources().getColor(R.color.white));
        tv_audio_typeTwo.setBackground(getResources().getDrawable(R.drawable.ling_15dp_bg));
        tv_audio_typeTwo.setTextColor(getResources().getColor(R.color.black));
    }
    @OnClick({R.id.tv_audio_typeTwo})
    public void tv_audio_typeTwo() {

        roomPM = 2;
        tv_audio_typeTwo.setBackground(getResources().getDrawable(R.drawable.line_stely_15dp_bg));
        tv_audio_typeTwo.setTextColor(getResources().getColor(R.color.white));
        tv_audio_typeOne.setBackground(getResources().getDrawable(R.drawable.ling_15dp_bg));
        tv_audio_typeOne.setTextColor(getResources().getColor(R.color.black));
    }

    @OnClick({R.id.rl_roomFM})
    public void rl_roomFM() {
        // Unlike the background picker, this one sets ImageType only after permission is granted.
        // The value 1 sends the result to the cover preview.
        if (requestPermission()) {
            ImageType = 1;
            Matisse.from(CreationRoomActivity.this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)//显示选中的数目
                    .capture(true)//开启相机，和 captureStrategy 一起使用
                    .theme(R.style.Matisse_Dracula)//主题  暗色主题 R.style.Matisse_Dracula
                    .captureStrategy(
                            new CaptureStrategy(true, "com.torteren.smallwoldproject.provider", "test"))//存储到哪里
                    .maxSelectable(1)//最大选择数量为1
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//界面的方向
                    .thumbnailScale(0.85f)//缩放比例
                    .imageEngine(new NewGlideEngine())
                    .showSingleMediaType(true)//只显示一种类型比如显示图片则不显示视频,或者显示视频则不显示图片
                    .originalEnable(true)//让用户选择是否选择原图，很占内存和使用流量
                    .maxOriginalSize(1)//最大选择大小为1M  originalEnable 为false则忽略此
                    .autoHideToolbarOnSingleTap(true)//单击后自动适配窗口
                    .forResult(BaseConstants.CHOOSE_REQUEST_RoomImage);//结果
        } else {

            ToastshowUtils.showToastSafe("请允许访问手机照片权限");

        }
    }

    @OnClick({R.id.tv_exitLogin})
    public void tv_exitLogin() {

        // Checks run in the order title, cover, notice and stop at the first failure with a toast.
        // TextUtils.isEmpty counts whitespace-only text as filled.
        if (TextUtils.isEmpty(et_room_tilte.getText().toString())) {
            ToastshowUtils.showToastSafe("请输入房间标题");
            return;
        }
        if (RoomFM==null||RoomFM.equals("")){
            ToastshowUtils.showToastSafe("请上传房间封面");
            return;
        }
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastshowUtils.showToastSafe("请输入房间公告");
            return;
        }
        CreatLiveRoom();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);



        // A null Intent, such as when the user backs out of the picker, leaves the cover and the
        // backgrounds unchanged.
        if (data == null) {

            return;
        }
        mCurrentSelectedPath.clear();



        if (requestCode==BaseConstants.CHOOSE_REQUEST_RoomImage){

            // maxSelectable(1) limits each pick to one image, so the loop below normally runs
            // once.
            mCurrentSelectedPath = com.zhihu.matisse.Matisse.obtainPathResult(data);
            for (String path : mCurrentSelectedPath) {
                if (ImageType ==1){
                    // RoomFM keeps the local file path. The file itself is read only when
                    // CreatLiveRoom attaches it to the request.
                    RoomFM =path;
                    HelperGlide.loadRound(CreationRoomActivity.this,path,iv_fengmian,10);
                }else if (ImageType ==2){
                    UpLodeBJImage(path);
                }
            }
        }
    }

    /**
     * 创建房间
     */
    private void CreatLiveRoom() {
        HttpParams params = new HttpParams();
        params.put("roomtitle", et_room_tilte.getText().toString());
        params.put("gonggao", "" + edit_commit.getText().toString());
        UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {

            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                // The percent is computed in long arithmetic before the int cast: 512 of 2048
                // bytes gives 51200 / 2048 = 25.
                Log.e("====IMage=jsonObject==", (int) ((100 * bytesWritten) / contentLength) + "==");
            }
        };
        // Voice rooms send leixing 1 together with the mic mode; video rooms send leixing 2 and no
        // pmleixing.
        if (isRoomType){

            if (roomPM==0){

                ToastshowUtils.showToastSafe("请选择排麦方式");
                return;
            }

            params.put("pmleixing", "" + roomPM);
            params.put("leixing", "1");

        }else {
            params.put("leixing", "2");
        }

        // This repeats the cover check from tv_exitLogin because the next line builds a File from
        // RoomFM.
        if (RoomFM==null||RoomFM.equals("")){

            ToastshowUtils.showToastSafe("请上面房间封面");
            return;
        }
        // The cover goes out as the multipart part "image", named after the local file, and
        // callBack reports the upload progress.
        File file = new File(RoomFM);
        params.put("image", file, file.getName(), callBack);
        // The tag id and the background id are optional fields. Each is sent only when its index
        // is in range, so the request still goes out with no tag chosen.
        if (positionRoomType>=0){
            params.put("roomtype", "" + roomTypedataBeanList.get(positionRoomType).getId());
        }
        // The size check covers positionBJimage = 1 when the list holds only the placeholder, for
        // example after the background fetch failed.
        if (positionBJimage>=0 && positionBJimage<dataBeanList.size()){
            params.put("beijing", "" + dataBeanList.get(positionBJimage).getId());
        }
        // Login code stored at sign-in. It is parsed to an int and compared with the returned
        // roomcode to decide between the host and audience screens.
        final String mSelfUserId = SharedPreferencesUtils.getString(CreationRoomActivity.this, "logincode", "");
        Log.e("====创建==", "==" + params.toString());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_startLiveBroadcast)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request only ends the spinner; no message is shown and the form
                        // stays filled.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====创建onSuccess==", "==" + response+"==");
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Code 0 means the room was created. Any other code falls through to
                            // the message toast, with 1001 also logging the user out.
                            int code = jsonObject.getInt("code");

                            if (code == 0) {

                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                int roomcode = jsonObject1.getInt("roomcode");
                                int roomid = jsonObject1.getInt("roomid");
                                if (isRoomType){
                                    // Voice host: tengxunCode carries the user's own code. The
                                    // audience branch passes roomcode instead; the two values are
                                    // equal whenever the host branch is taken.
                                    if (roomcode == Integer.parseInt(mSelfUserId)) {//如果是主播
                                        startActivity(new Intent(CreationRoomActivity.this, VoiceRoomMasterActivity.class).putExtra("userRoomId", roomid + "").putExtra("tengxunCode", mSelfUserId + ""));

                                    } else {//观众
                                        startActivity(new Intent(CreationRoomActivity.this, VoiceRoomNewAudienceActivity.class).putExtra("userRoomId", roomid + "").putExtra("tengxunCode", roomcode + ""));
                                    }
                                }else {
                                    if (roomcode == Integer.parseInt(mSelfUserId)) {//如果是主播
                                        // Only the video host path resets this stored flag; the
                                        // voice paths leave it untouched.
                                        SharedPreferencesUtils.saveBoolean(CreationRoomActivity.this,"Save_Master_isOnline",false);

                                        startActivity(new Intent(CreationRoomActivity.this, VideoLiveRoomMasterActivity.class).putExtra("userRoomId", roomid + "").putExtra("tengxunCode", roomcode + ""));

                                    } else {//观众
                                        startActivity(new Intent(CreationRoomActivity.this, VideoLiveRoomAudienceActivity.class).putExtra("userRoomId", roomid + "").putExtra("tengxunCode", roomcode + ""));
                                    }
                                }
                                // Finishing after the launch removes the form from the back stack,
                                // so Back does not return to a half-submitted screen.
                                finish();
                            }else {
                                // Code 1001 wipes the local user record and every stored
                                // preference, closes every activity tracked by ActivityCollor and
                                // opens login.
                                if (code == 1001) {
                                    DaoMaster.newDevSession(CreationRoomActivity.this, "USER_DATA_BEAN")
                                            .getUserDataBeanDao()
                                            .deleteAll();
                                    SharedPreferencesUtils.SharedPreRemove(CreationRoomActivity.this);
                                    ActivityCollor.finshAll();
                                    startActivity(new Intent(CreationRoomActivity.this, LoginActivity.class));
                                }
                                // This toast shows for every non-zero code, including after the
                                // 1001 logout.
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                });
    }


    /**
     * 上传背景图
     */
    private void UpLodeBJImage(String path) {
        // Only the image file is sent. The server answers with the stored url, id and leixing, and
        // these fill the new grid entry.
        HttpParams params = new HttpParams();

        UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {

            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                Log.e("====IMage=jsonObject==", (int) ((100 * bytesWritten) / contentLength) + "==");

            }
        };
        File file = new File(path);
        params.put("image", file, file.getName(), callBack);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_uproombj)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====上传onSuccess==", "==" + response+"==");
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // The body is parsed twice: once as raw JSON to read code and msg,
                                // and again with Gson into the typed bean for the uploaded image.
                                RoomBJUpLoadBean.DataBean data = new Gson().fromJson(response, RoomBJUpLoadBean.class).getData();
                                RoomBJDataBean.DataBean dataBean =new RoomBJDataBean.DataBean();
                                // remove(0) assumes index 0 is the placeholder, the only tile that
                                // opens this picker. The uploaded image takes its slot, so the
                                // upload tile disappears: [add, A, B] becomes [New, A, B].
                                dataBeanList.remove(0);
                                dataBean.setUrl(data.getUrl());
                                dataBean.setId(data.getId());
                                dataBean.setLeixing(data.getLeixing());
                                dataBeanList.add(0,dataBean);
                                baseRVAdapterImage.notifyDataSetChanged();
                            }
                            // The server message is toasted whether or not the upload succeeded.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                });
    }
    /**
     * 删除背景图
     */
    private void deleBJImage(final int position) {
        HttpParams params = new HttpParams();
        // Sends the id of the entry at the bind-time index. The list is only changed after the
        // server confirms the delete.
        params.put("roomimgid", "" + dataBeanList.get(position).getId());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_delroomimg)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====删除onSuccess==", "==" + response+"==");
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.getInt("code") == 0) {
                                // Removing an image frees a slot, so an "add" placeholder goes
                                // back at index 0 unless one is already there. This keeps the
                                // placeholder-first layout that the upload path depends on.
                                dataBeanList.remove(position);
                                // Example: deleting A at 1 from [New, A, B] gives [New, B]; index
                                // 0 is not "add", so the list becomes [add, New, B]. Deleting from
                                // [add, A, B] gives [add, B], which already starts with the
                                // placeholder.
                                if (dataBeanList.isEmpty() || !"add".equals(dataBeanList.get(0).getUrl())) {
                                    RoomBJDataBean.DataBean dataBean =new RoomBJDataBean.DataBean();
                                    dataBean.setUrl("add");
                                    dataBeanList.add(0,dataBean);
                                }
                                baseRVAdapterImage.notifyDataSetChanged();
                            }
                            // As with uploads, the message is shown on both success and failure
                            // codes.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }
    /**
     * 获取背景图列表
     */
    private void GetBJImage() {
        HttpParams params = new HttpParams();
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_getYuyinRoomImgList)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();

                        Log.i("====获取onSuccess==", "==" + response+"==");
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // On any non-zero code the list keeps only the placeholder, and the
                            // upload tile stays as the sole item.
                            if (jsonObject.getInt("code") == 0) {
                                RoomBJDataBean roomBJDataBean =new Gson().fromJson(response, RoomBJDataBean.class);
                                List<RoomBJDataBean.DataBean> dataBean = roomBJDataBean.getData();
                                // Server images are appended after the placeholder from initView.
                                // The list size includes that placeholder when it is checked
                                // below.
                                dataBeanList.addAll(dataBean);
                                // Only an exact size of 4 drops the placeholder. Three server
                                // images give [add, A, B, C], which becomes [A, B, C]; two images
                                // give size 3 and keep the tile; four give size 5 and keep it too.
                                if (dataBeanList.size()==4){
                                    dataBeanList.remove(0);
                                }
                                baseRVAdapterImage.notifyDataSetChanged();

                            }else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }
    /**
     * 获取房间标签
     */
    private void GetYuYinBiaoQian(String type) {
        HttpParams params = new HttpParams();
        String baseApi;
        // "1" selects the voice tag endpoint; any other string selects the video one.
        if (type.equals("1")){//语音房
            baseApi = BaseNetWorkAllApi.getYuYinFangJianType;
        }else {
            baseApi = BaseNetWorkAllApi.getVideoType;
        }

        EasyHttp.post(baseApi)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();

                        Log.i("====获取房间标签onSuccess==", "==" + response+"==");
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // On a non-zero code the previous kind's tags and selection stay in
                            // place, and only the message is shown.
                            if (jsonObject.getInt("code") == 0) {
                                CreatRoomDataBean creatRoomDataBean =new Gson().fromJson(response,CreatRoomDataBean.class);
                                List<CreatRoomDataBean.DataEntity> dataBean = creatRoomDataBean.getData();
                                // The selection is reset before the list is replaced, because an
                                // old index could point at a different tag, or past the end of a
                                // shorter list.
                                positionRoomType = -1;
                                roomTypedataBeanList.clear();
                                roomTypedataBeanList.addAll(dataBean);
                                baseRVAdapterType.notifyDataSetChanged();

                            }else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

}
