/*
 * Lets a room owner or manager edit a live or voice room's settings, and sends every change to the
 * server through EasyHttp POST requests. On start, initView builds two grids, one for room tags
 * and one for background images, then starts three independent requests that fill the tag list,
 * the background list and the room detail. The room detail is kept in voiceRoomDataBean, and it
 * sets the three switch icons, the title, the cover and the selected background. Tapping a switch
 * or a grid item sends a request, and the local state and icon flip only when the response carries
 * code 0. Image picks come back through onActivityResult, which uses ImageType to decide whether
 * the file is uploaded as the cover or as a background.
 */
package com.torteren.smallwoldproject.activity.videolive;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.RoomBJDataBean;
import com.torteren.smallwoldproject.bean.RoomBJUpLoadBean;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomTypeDataBean;
import com.torteren.smallwoldproject.bean.VoiceRoomDataBean;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 房间设置
*/
public class RoomSettingActivity extends BaseActivity {
    /**
     * Views bound by ButterKnife from activity_room_setting. Each of the three switch icons shows
     * the open drawable for server state 1 and the closed drawable for state 2.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.iv_fengmian)
    ImageView iv_fengmian;
    /**
     * Filled from the room detail's roomname and sent as roomname by UpLodeRoomBTData when the
     * right header button is tapped.
     */
    @BindView(R.id.et_room_tilte)
    EditText et_room_tilte;
    @BindView(R.id.ll_room_bianqian)
    LinearLayout ll_room_bianqian;
    @BindView(R.id.recy_room_type)
    RecyclerView recy_room_type;
    @BindView(R.id.recyViewImage)
    RecyclerView recyViewImage;
    @BindView(R.id.iv_switch_Passview)
    ImageView iv_switch_Passview;
    @BindView(R.id.iv_switch_LWview)
    ImageView iv_switch_LWview;
    @BindView(R.id.iv_switch_JFview)
    ImageView iv_switch_JFview;
    /**
     * Read only when the password is being switched on. It needs at least 4 characters and is
     * cleared once the server accepts.
     */
    @BindView(R.id.et_room_Pass)
    EditText et_room_Pass;

    /**
     * Intent extra that finishExit maps to the room screen it reopens: "audience", "master",
     * "VideoMaster" or "VideoAudience". Any other value, or none, just finishes this screen.
     */
    private String identity;
    /**
     * Intent extra sent as roomid in the room-specific requests and passed on to the sub-screens
     * this activity opens.
     */
    private String userRoomId;

    private BaseRVAdapter baseRVAdapterImage;
    /**
     * Paths returned by the Matisse picker. The picker is limited to one selection, so the loop in
     * onActivityResult normally handles a single path.
     */
    private List<String> mCurrentSelectedPath = new ArrayList<>();
    /**
     * Says what the pending pick is for: 1 means the room cover, 2 means a background image, and 0
     * is the starting value, which neither branch in onActivityResult handles.
     */
    private int ImageType = 0;
    /**
     * Mirrors the server's passstate, where 1 sets it true and 2 sets it false. It decides whether
     * the password switch asks the server to enable ("1") or disable ("2"), and whether a password
     * is checked and sent.
     */
    private boolean isRoomPass = false;

    private BaseRVAdapter baseRVAdapterType;
    private List<RoomTypeDataBean.DataBean.ListBean> roomTypedataBeanList = new ArrayList<>();
    /**
     * Index of the highlighted tag in roomTypedataBeanList. It starts at 0 and changes only after
     * GetRoomSetBQImage gets code 0; the room detail does not set it.
     */
    private int positionRoomType = 0;
    /**
     * Background entries from the server. An extra entry whose url is "add" can sit at index 0 and
     * renders as the upload tile instead of an image.
     */
    private List<RoomBJDataBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Index of the highlighted background. It starts at 1, which is the first real image when the
     * "add" tile occupies index 0, and is later set from the room's roombeiimgid.
     */
    private int positionBJimage = 1;

    /**
     * Starts as an empty bean and is replaced by the parsed room detail. The permission checks and
     * switch handlers read its roomrole, gifteffects and intoroomstate, and the success callbacks
     * write the new switch states back into it.
     */
    private VoiceRoomDataBean voiceRoomDataBean = new VoiceRoomDataBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_setting;
    }

    @Override
    protected void initData() {
        // Sets up the header and reads the two intent extras. The right header button is shown
        // because it submits the room title.
        tv_title.setText("房间设置");
        rl_back.setVisibility(View.VISIBLE);
        identity = getIntent().getStringExtra("identity");
        userRoomId = getIntent().getStringExtra("userRoomId");
        rl_right.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        //标签
        recy_room_type.setLayoutManager(new GridLayoutManager(this,4));
        // Tag grid with four cells per row. Only the cell at positionRoomType gets the filled
        // background and white text. A tap only sends GetRoomSetBQImage, and the highlight moves
        // after the server accepts.
        baseRVAdapterType = new BaseRVAdapter(this,roomTypedataBeanList) {
            @Override
            public void onBind(BaseViewHolder baseViewHolder, int i) {
                TextView textView = baseViewHolder.getTextView(R.id.tv_typeItem);
                textView.setText(roomTypedataBeanList.get(i).getName());
                if (positionRoomType == i){
                    textView.setBackground(getResources().getDrawable(R.drawable.line_stely_15dp_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                }else {
                    textView.setBackground(getResources().getDrawable(R.drawable.ling_15dp_bg));
                    textView.setTextColor(getResources().getColor(R.color.black));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index i is captured when the cell is bound and is resolved against
                        // roomTypedataBeanList when the request is built.
                        GetRoomSetBQImage(i);
                    }
                });
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.rect_roomtype_item;
            }
        };
        recy_room_type.setAdapter(baseRVAdapterType);
        //背景
        recyViewImage.setLayoutManager(new GridLayoutManager(this,3));
        // Background grid with three cells per row. Each cell is either the "add" upload tile or a
        // remote image with an optional remove button, and the cell at positionBJimage gets the
        // selected frame and check mark.
        baseRVAdapterImage = new BaseRVAdapter(this,dataBeanList) {
            @Override
            public void onBind(BaseViewHolder baseViewHolder, int i) {
                Round10ImageView iv_imageSD = (Round10ImageView) baseViewHolder.getView(R.id.iv_imageSD);
                RelativeLayout rl_addimage = (RelativeLayout) baseViewHolder.getView(R.id.rl_addimage);
                ImageView iv_image_xuanzhong = baseViewHolder.getImageView(R.id.iv_image_xuanzhong1);
                RelativeLayout rl_itemImage = (RelativeLayout) baseViewHolder.getView(R.id.rl_itemImage);
                ImageView iv_remove = baseViewHolder.getImageView(R.id.iv_remove);
                // The "add" url is a local marker rather than a server image. Such a cell shows
                // only the upload tile and no remove button.
                if (dataBeanList.get(i).getUrl().equals("add")){
                    iv_remove.setVisibility(View.GONE);
                    rl_addimage.setVisibility(View.VISIBLE);
                    iv_imageSD.setVisibility(View.GONE);
                }else {
                    iv_imageSD.setVisibility(View.VISIBLE);
                    iv_remove.setVisibility(View.VISIBLE);
                    rl_addimage.setVisibility(View.GONE);
                    // Entries with leixing 1 never show a remove button. Any other leixing value
                    // shows it, so those images can be deleted through deleBJImage.
                    if (dataBeanList.get(i).getLeixing() == 1){
                        iv_remove.setVisibility(View.GONE);
                    }else {
                        iv_remove.setVisibility(View.VISIBLE);
                    }
                    HelperGlide.loadNoErrorImage(RoomSettingActivity.this,dataBeanList.get(i).getUrl(),iv_imageSD);
                }
                // Selection is drawn from positionBJimage alone. Rebinding after
                // notifyDataSetChanged moves the frame to whatever entry now sits at that index.
                if (positionBJimage == i){
                    rl_itemImage.setBackground(getResources().getDrawable(R.drawable.room_beijing_line3));
                    iv_image_xuanzhong.setVisibility(View.VISIBLE);
                }else {
                    rl_itemImage.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    iv_image_xuanzhong.setVisibility(View.GONE);
                }
                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The refresh here runs before the delete response arrives, so the list
                        // and the selection only change later, in deleBJImage's success callback.
                        deleBJImage(i);
                        notifyDataSetChanged();
                    }
                });
                rl_itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selection moves locally and the grid redraws before the server replies.
                        // The result of UpLodeRoomBJData does not move it back, and tapping the
                        // "add" tile also reaches this handler because the tile sits inside
                        // rl_itemImage.
                        positionBJimage = i;
                        notifyDataSetChanged();
                        UpLodeRoomBJData(""+dataBeanList.get(i).getId(),dataBeanList.get(i).getUrl());
                    }
                });
                rl_addimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ImageType is set before the permission check so that a completed pick is
                        // routed to the background upload in onActivityResult.
                        ImageType = 2;
                        if (requestPermission()){
                            // Opens Matisse for a single still image, with camera capture through
                            // the app's file provider. The result comes back under
                            // CHOOSE_REQUEST_RoomImage, the same request code the cover picker
                            // uses, so ImageType is the only thing that tells the two apart.
                            Matisse.from(RoomSettingActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(true)
                                    .theme(R.style.Matisse_Dracula)
                                    .captureStrategy(new CaptureStrategy(true,"com.torteren.smallwoldproject.provider", "test"))
                                    .maxSelectable(1)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new NewGlideEngine())
                                    .showSingleMediaType(true)
                                    .originalEnable(true)
                                    .maxOriginalSize(1)
                                    .autoHideToolbarOnSingleTap(true)
                                    .forResult(BaseConstants.CHOOSE_REQUEST_RoomImage);
                        }else {
                            ToastshowUtils.showToastSafe("请允许访问手机照片权限");
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.recy_image_beijing_layout;
            }
        };
        recyViewImage.setAdapter(baseRVAdapterImage);

        // These three requests run independently and their responses can arrive in any order.
        // GetBJImage fills dataBeanList, and getRoomData searches that list for the room's
        // background id when its own response arrives.
        GetBJImage();
        getRoomData();
        GetRoomBQImage();
    }

    @OnClick(R.id.rl_back)
    public void rl_back(){
        // The back button and the hardware back key both go through finishExit, so the room screen
        // is reopened in both cases.
        finishExit();
    }
    @OnClick(R.id.ll_Guanliyuan)
    public void ll_Guanliyuan(){
        // Only roomrole 1 may open the administrator list. Every other role gets a no-permission
        // toast.
        if(voiceRoomDataBean != null && voiceRoomDataBean.getData().getRoomrole() == 1) {
            startActivity(new Intent(this, RoomAdministratorListActivity.class).putExtra("userRoomId", ""+userRoomId));
        }else {
            ToastUtils.showLong("暂无权限！");
        }
    }
    @OnClick(R.id.ll_jinyanGuanli)
    public void ll_jinyanGuanli(){
        // Roomrole 1 or 2 may open banned-user management. Every other role gets a no-permission
        // toast.
        if (voiceRoomDataBean != null && voiceRoomDataBean.getData().getRoomrole() == 1 || voiceRoomDataBean.getData().getRoomrole() == 2){
            startActivity(new Intent(this, BannedManagementActivity.class).putExtra("userRoomId", ""+userRoomId));
        }else {
            ToastUtils.showLong("暂无权限！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the default finish is skipped in favour of finishExit. All
        // other keys keep their normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void finishExit(){
        // Starts the room screen that matches identity, with no extras, before finishing. The
        // string comparisons are case-sensitive, so "videomaster" would match nothing.
        if (identity != null){
            if (identity.equals("audience")){
                startActivity(new Intent(this, VoiceRoomNewAudienceActivity.class));
            }else if (identity.equals("master")){
                startActivity(new Intent(this, VoiceRoomMasterActivity.class));
            }else if (identity.equals("VideoMaster")){
                startActivity(new Intent(this, VideoLiveRoomMasterActivity.class));
            }else if (identity.equals("VideoAudience")){
                startActivity(new Intent(this, VideoLiveRoomAudienceActivity.class));
            }
        }
        // Runs whatever identity is, so an unknown or missing identity simply closes this screen.
        finish();
    }

    /**
    * 开关礼物特效
    */
    @OnClick(R.id.ll_switch_LWTX)
    public void ll_switch_LWTX(){
        // Requests the opposite of the current state: a gifteffects value of 1 sends "2" to switch
        // off. Any other value, including 2 or a state not yet loaded, sends "1" to switch on.
        if (voiceRoomDataBean.getData().getGifteffects() == 1){
            UpLodeGiftsTXData("2");
        }else {
            UpLodeGiftsTXData("1");
        }
    }
    /**
    * 黑名单列表
    */
    @OnClick(R.id.ll_heimingD)
    public void ll_heimingD(){
        // The blacklist screen receives the room id as a string extra.
        startActivity(new Intent(this,RoomBlackListLHActivity.class)
                .putExtra("userRoomId",""+userRoomId));
    }
    /**
    * 开关进房提示
    */
    @OnClick(R.id.ll_INRoomTS)
    public void ll_INRoomTS(){
        // Uses the same 1/2 toggle rule as the gift-effects switch, but applied to intoroomstate.
        if (voiceRoomDataBean.getData().getIntoroomstate() == 1){
            UpLodejinfTXData("2");
        }else {
            UpLodejinfTXData("1");
        }
    }
    /**
    * 开关密码
    */
    @OnClick(R.id.ll_SetRoomPass)
    public void ll_SetRoomPass(){
        // Asks the server to turn the password off ("2") when it is on, or on ("1") when it is
        // off. UpLodeRoomPassData validates the password first when turning it on.
        if (isRoomPass){
            UpLodeRoomPassData("2");
        }else {
            UpLodeRoomPassData("1");
        }
    }
    /**
    * 房间公告
    */
    @OnClick(R.id.ll_setingGG)
    public void ll_setingGG(){
        // The announcement editor receives the room id as a string extra.
        startActivity(new Intent(this,RoomSetingGGActivity.class)
                .putExtra("userRoomId",""+userRoomId));
    }
    /**
    * 上传标题
    */
    @OnClick(R.id.rl_right)
    public void rl_right(){
        // A blank title stops the request with a toast. Whitespace-only text is not blank for
        // TextUtils.isEmpty, so it is still sent.
        if (TextUtils.isEmpty(et_room_tilte.getText().toString())){
            ToastshowUtils.showToastSafe("请输入房间标题");
            return;
        }
        UpLodeRoomBTData();
    }
    /**
    * 上传房间封面
    */
    @OnClick(R.id.rl_roomFM)
    public void rl_roomFM(){
        // Unlike the background tile, ImageType is set to 1 only after permission is granted. A
        // denied request therefore leaves the previous ImageType in place.
        if (requestPermission()){
            ImageType = 1;
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .theme(R.style.Matisse_Dracula)
                    .captureStrategy(new CaptureStrategy(true,"com.torteren.smallwoldproject.provider", "test"))
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new NewGlideEngine())
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(1)
                    .autoHideToolbarOnSingleTap(true)
                    .forResult(BaseConstants.CHOOSE_REQUEST_RoomImage);
        }else {
            ToastshowUtils.showToastSafe("请允许访问手机照片权限");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns when the picker sent back no Intent. In that case the selected paths are not
        // cleared and nothing is uploaded.
        if (data == null)return;
        // The list is cleared and then replaced by the picker's result. Results from other request
        // codes leave it empty.
        mCurrentSelectedPath.clear();
        if (requestCode == BaseConstants.CHOOSE_REQUEST_RoomImage){
            mCurrentSelectedPath = Matisse.obtainPathResult(data);
            for (String path:mCurrentSelectedPath){
                // A cover pick is uploaded and shown at once as a rounded local preview, before
                // the upload finishes. A background pick is only uploaded, and the grid refreshes
                // in UpLodeBJImage's callback.
                if (ImageType == 1){
                    UpLodeFMImage(path);
                    HelperGlide.loadRound(RoomSettingActivity.this,path,iv_fengmian,10);
                }else if (ImageType == 2){
                    UpLodeBJImage(path);
                }

            }
        }
    }

    /**
    * 上传标题
    */
    private void UpLodeRoomBTData(){
        // Sends the room id and the current title text. The title field was already checked
        // non-empty by rl_right.
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid",""+userRoomId);
        httpParams.put("roomname",""+et_room_tilte.getText().toString());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_uproomname)
                .params(httpParams)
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
                        Log.i("====房间标题onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The code is parsed but not checked, so the server's msg is toasted
                            // for success and failure alike. A response without code or msg lands
                            // in the JSONException branch.
                            jsonObject.getInt("code");
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
    * 开关密码
    */
    private void UpLodeRoomPassData(String type){
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid",""+userRoomId);
        httpParams.put("leixing",""+type);
        // A password is only checked and sent when enabling. For example, an empty field or "123"
        // stops here with a toast and no request is sent, while "1234" is sent as pass. Disabling
        // sends only roomid and leixing.
        if (!isRoomPass){
            if (TextUtils.isEmpty(et_room_Pass.getText().toString())){
                ToastshowUtils.showToastSafe("请输入房间密码");
                return;
            }
            if (et_room_Pass.getText().toString().length() < 4){
                ToastshowUtils.showToastSafe("房间密码不能少于4位");
                return;
            }
            httpParams.put("pass",""+et_room_Pass.getText().toString());
        }
        // The loading indicator is shown only after validation passes, so an early return leaves
        // nothing to hide.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_roompass)
                .params(httpParams)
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
                        Log.i("====房间密码onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // On code 0 the local flag and the icon flip to match the request just
                            // made. Enabling also empties the password field. The server msg is
                            // toasted whatever the code.
                            if (code == 0) {
                                Gson gson = new Gson();
                                if (isRoomPass){
                                    isRoomPass = false;
                                    iv_switch_Passview.setImageResource(R.drawable.switch_close_icon);
                                }else {
                                    isRoomPass = true;
                                    iv_switch_Passview.setImageResource(R.drawable.swicth_open_icon);
                                    et_room_Pass.setText("");
                                }
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
    * 上传开关礼物特效
    */
    private void UpLodeGiftsTXData(String type){
        // leixing is the requested state: "1" means on and "2" means off.
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid",""+userRoomId);
        httpParams.put("leixing",""+type);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_roomkauiguan_liwu)
                .params(httpParams)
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
                        Log.i("====礼物特效开关onSuccess==", type + "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // Flips the stored gifteffects between 1 and 2 and updates the
                                // icon to match. A value that is neither 1 nor 2 is left as it is.
                                if (voiceRoomDataBean.getData().getGifteffects() == 1){
                                    voiceRoomDataBean.getData().setGifteffects(2);
                                    iv_switch_LWview.setImageResource(R.drawable.switch_close_icon);
                                }else if (voiceRoomDataBean.getData().getGifteffects() == 2){
                                    iv_switch_LWview.setImageResource(R.drawable.swicth_open_icon);
                                    voiceRoomDataBean.getData().setGifteffects(1);
                                }
                                // Posts an EventBus message of type 12. Its message is the new
                                // gifteffects value after the flip, and it carries the current
                                // user's picture, id, nickname and sex from userDataBean.
                                RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                                // The logincode saved in shared preferences goes out as TXuserId,
                                // with "" when none is stored.
                                String logincode = SharedPreferencesUtils.getString(RoomSettingActivity.this,"logincode","");
                                messageDataBean.setMessage(""+voiceRoomDataBean.getData().getGifteffects());
                                messageDataBean.setPic(""+userDataBean.getPic());
                                messageDataBean.setUserid(""+userDataBean.getUserId());
                                messageDataBean.setMessageType(12);
                                messageDataBean.setName(""+userDataBean.getNick());
                                messageDataBean.setTXuserId(""+logincode);
                                messageDataBean.setSex(""+userDataBean.getSex());
                                EventBus.getDefault().post(messageDataBean);
                            }else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 上传开关进房提示
     */
    private void UpLodejinfTXData(String type){
        // Same request shape as the gift-effects switch, sent to the enter-room prompt endpoint.
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid",""+userRoomId);
        httpParams.put("leixing",""+type);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_roomkauiguan_tishi)
                .params(httpParams)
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
                        Log.i("====进房提示onSuccess==", type + "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // Flips the stored intoroomstate between 1 and 2 with the matching
                                // icon. No EventBus message is posted for this switch, and msg is
                                // toasted only on failure.
                                if (voiceRoomDataBean.getData().getIntoroomstate() == 1){
                                    voiceRoomDataBean.getData().setIntoroomstate(2);
                                    iv_switch_JFview.setImageResource(R.drawable.switch_close_icon);
                                }else if (voiceRoomDataBean.getData().getIntoroomstate() == 2){
                                    iv_switch_JFview.setImageResource(R.drawable.swicth_open_icon);
                                    voiceRoomDataBean.getData().setIntoroomstate(1);
                                }
                            }else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
    * 更换房间背景
    */
    private void UpLodeRoomBJData(String roombeijingid,String url){
        // Sets the room's background by id. It is called both from a grid tap and after a new
        // background is uploaded.
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid",""+userRoomId);
        httpParams.put("roombeijingid",""+roombeijingid);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_uproombeijing)
                .params(httpParams)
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
                        Log.i("====房间背景onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // On code 0 it posts an EventBus message of type 6 whose message is
                            // the background url, so listeners get the image address rather than
                            // its id.
                            if (code == 0) {
                                Gson gson = new Gson();
                                RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                                String logincode = SharedPreferencesUtils.getString(RoomSettingActivity.this,"logincode","");
                                messageDataBean.setMessage(url);
                                messageDataBean.setPic(""+userDataBean.getPic());
                                messageDataBean.setUserid(""+userDataBean.getUserId());
                                messageDataBean.setMessageType(6);
                                messageDataBean.setName(""+userDataBean.getNick());
                                messageDataBean.setTXuserId(""+logincode);
                                messageDataBean.setSex(""+userDataBean.getSex());
                                EventBus.getDefault().post(messageDataBean);
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
    * 上传房间封面
    */
    private void UpLodeFMImage(String urlPath){
        HttpParams httpParams = new HttpParams();
        // Logs the upload percentage as bytesWritten*100/contentLength, computed in long and then
        // cast to int. For example, 512 of 2048 bytes gives 51200/2048 = 25.
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                int progress = (int) (bytesWritten * 100 / (contentLength));
                Log.e("====IMage=jsonObject==", progress + "==");
            }
        };
        File file = new File(urlPath);
        // Sends the file as the multipart part "image", with its own file name and the progress
        // callback attached.
        httpParams.put("image",file,file.getName(),uiProgressResponseCallBack);
        httpParams.put("roomid",""+userRoomId);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_uproomimg)
                .params(httpParams)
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
                        Log.i("====上传onSuccess==", "==" + s+"==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // On code 0 nothing more happens, because the cover preview was
                            // already set in onActivityResult. The server msg is shown only on
                            // failure.
                            if (code == 0){
                                Gson gson = new Gson();
                            }else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
    * 上传房间背景
    */
    private void UpLodeBJImage(String urlPath){
        HttpParams httpParams = new HttpParams();
        // Same progress logging as the cover upload.
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                int progress = (int) (bytesWritten * 100 / (contentLength));
                Log.e("====IMage=jsonObject==", progress + "==");
            }
        };
        File file = new File(urlPath);
        // Only the image part is sent here, with no roomid. The new background is tied to the room
        // afterwards through UpLodeRoomBJData.
        httpParams.put("image",file,file.getName(),uiProgressResponseCallBack);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_uproombj)
                .params(httpParams)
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
                        Log.i("====上传onSuccess==", "==" + s+"==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0){
                                Gson gson = new Gson();
                                // Parses the response a second time into RoomBJUpLoadBean to read
                                // the new entry's url, id and leixing.
                                RoomBJUpLoadBean roomBJUpLoadBean = gson.fromJson(s,RoomBJUpLoadBean.class);
                                RoomBJUpLoadBean.DataBean dataBean = roomBJUpLoadBean.getData();
                                RoomBJDataBean.DataBean dataBean1 = new RoomBJDataBean.DataBean();
                                // The uploaded image replaces whatever sits at index 0, which is
                                // the "add" tile when one is present. The list length stays the
                                // same, and positionBJimage is not changed here.
                                dataBeanList.remove(0);
                                dataBean1.setUrl(dataBean.getUrl());
                                dataBean1.setId(dataBean.getId());
                                dataBean1.setLeixing(dataBean.getLeixing());
                                // Makes the upload the room's background right away, which also
                                // posts the type 6 EventBus message once that request succeeds.
                                UpLodeRoomBJData(""+dataBean.getId(),""+dataBean.getUrl());
                                dataBeanList.add(0,dataBean1);
                                baseRVAdapterImage.notifyDataSetChanged();
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
    * 删除背景
    */
    private void deleBJImage(int position){
        HttpParams httpParams = new HttpParams();
        // position is the grid index captured when the remove button was bound. The id is read
        // now, and the same index is removed from the list in the success callback.
        httpParams.put("roomimgid",""+dataBeanList.get(position).getId());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_delroomimg)
                .params(httpParams)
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
                        Log.i("====删除onSuccess==", "==" + s+"==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0){
                                // The entry is removed only after the server confirms the delete.
                                // After that the placeholder and the selection index are adjusted.
                                dataBeanList.remove(position);
                                // A deleted background is replaced by an "add" placeholder at
                                // index 0 unless one is already there; otherwise the list shrinks.
                                // Either way the selected index follows its entry.
                                if (dataBeanList.isEmpty() || !"add".equals(dataBeanList.get(0).getUrl())){
                                    RoomBJDataBean.DataBean dataBean = new RoomBJDataBean.DataBean();
                                    dataBean.setUrl("add");
                                    dataBeanList.add(0,dataBean);
                                    // Example with [A, B, C], 2 selected, and 0 deleted: removal
                                    // gives [B, C], and since index 0 is not "add" a tile is
                                    // inserted to make [add, B, C]; 2 is not below 0, so it stays
                                    // on C. Example with [add, A, B], 2 selected, and 1 deleted:
                                    // removal gives [add, B], and since 2 > 1 the selection
                                    // becomes 1, which is still B.
                                    if (positionBJimage < position){
                                        positionBJimage++;
                                    }
                                }else if (positionBJimage > position){
                                    positionBJimage--;
                                }
                                baseRVAdapterImage.notifyDataSetChanged();
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
    * 房间背景列表
    */
    private void GetBJImage() {
        // Sends no parameters and fetches the background list the app offers for rooms.
        HttpParams httpParams = new HttpParams();
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_getYuyinRoomImgList)
                .params(httpParams)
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
                        Log.i("====获取onSuccess==", "==" + s+"==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0){
                                Gson gson = new Gson();
                                RoomBJDataBean roomBJDataBean = gson.fromJson(s,RoomBJDataBean.class);
                                List<RoomBJDataBean.DataBean> list = roomBJDataBean.getData();
                                // The list is rebuilt from scratch on each load, and any earlier
                                // placeholder is dropped along with the rest.
                                dataBeanList.clear();

                                dataBeanList.addAll(list);
                                // The "add" tile is prepended only when fewer than three
                                // backgrounds come back. For example, two images give [add, x, y],
                                // while three images give just those three, with no way to upload
                                // from the grid.
                                if (dataBeanList.size() < 3){
                                    RoomBJDataBean.DataBean dataBebandata = new RoomBJDataBean.DataBean();
                                    dataBebandata.setUrl("add");
                                    dataBeanList.add(0,dataBebandata);
                                }

                                baseRVAdapterImage.notifyDataSetChanged();
                            }else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }
    /**
    * 房间资料
    */
    private void getRoomData() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_getRoomDetail)
                .params("roomid", "" + userRoomId)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====房间详情=onError==", "" + e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====房间详情=onSuccess==", "======" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // The local variable shadows the field, so the field is assigned
                                // explicitly and read through RoomSettingActivity.this from here
                                // on.
                                VoiceRoomDataBean voiceRoomDataBean = gson.fromJson(s, VoiceRoomDataBean.class);
                                RoomSettingActivity.this.voiceRoomDataBean = voiceRoomDataBean;
                                // Each of the three switches maps state 1 to the open icon and
                                // state 2 to the closed icon. Any other value leaves the icon as
                                // it was.
                                if (RoomSettingActivity.this.voiceRoomDataBean.getData().getIntoroomstate() == 1){
                                    iv_switch_JFview.setImageResource(R.drawable.swicth_open_icon);
                                }else if (RoomSettingActivity.this.voiceRoomDataBean.getData().getIntoroomstate() == 2){
                                    iv_switch_JFview.setImageResource(R.drawable.switch_close_icon);
                                }
                                // Only the password state also updates isRoomPass, which
                                // ll_SetRoomPass and UpLodeRoomPassData depend on.
                                if (RoomSettingActivity.this.voiceRoomDataBean.getData().getPassstate() == 1){
                                    isRoomPass = true;
                                    iv_switch_Passview.setImageResource(R.drawable.swicth_open_icon);
                                }else if (RoomSettingActivity.this.voiceRoomDataBean.getData().getPassstate() == 2){
                                    iv_switch_Passview.setImageResource(R.drawable.switch_close_icon);
                                    isRoomPass = false;
                                }
                                if (RoomSettingActivity.this.voiceRoomDataBean.getData().getGifteffects() == 1){
                                    iv_switch_LWview.setImageResource(R.drawable.swicth_open_icon);
                                }else if (RoomSettingActivity.this.voiceRoomDataBean.getData().getGifteffects() == 2){
                                    iv_switch_LWview.setImageResource(R.drawable.switch_close_icon);
                                }

                                // The string concatenation writes the text "null" into the title
                                // field when roomname is missing.
                                et_room_tilte.setText(""+RoomSettingActivity.this.voiceRoomDataBean.getData().getRoomname());
                                HelperGlide.loadNoErrorRound(RoomSettingActivity.this,RoomSettingActivity.this.voiceRoomDataBean.getData().getRoomimg()
                                        ,iv_fengmian,10);
                                // Selects the background whose id equals roombeiimgid, comparing
                                // only the entries already in dataBeanList at this moment. The
                                // loop does not break, so if two entries match, the last one wins,
                                // and with no match the selection stays where it was.
                                for (int i = 0;i<dataBeanList.size();i++){
                                    if (RoomSettingActivity.this.voiceRoomDataBean.getData().getRoombeiimgid() == dataBeanList.get(i).getId()){
                                        positionBJimage = i;
                                    }
                                }
                                baseRVAdapterImage.notifyDataSetChanged();
                            } else {
                                ToastUtils.showShort(jsonObject.getString("msg"));
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
    * 房间标签
    */
    private void GetRoomBQImage() {
        // No loading indicator is shown before this request, although both callbacks hide one.
        HttpParams httpParams = new HttpParams();
        EasyHttp.post(BaseNetWorkAllApi.APP_getRoomAllCat)
                .params(httpParams)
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
                        Log.i("====获取房间标签onSuccess==", "==" + s+"==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0){
                                Gson gson = new Gson();
                                RoomTypeDataBean roomTypeDataBean = gson.fromJson(s,RoomTypeDataBean.class);
                                RoomTypeDataBean.DataBean dataBean = roomTypeDataBean.getData();
                                List<RoomTypeDataBean.DataBean.ListBean> list = dataBean.getList();
                                // Appends to the tag list without clearing it first. initView
                                // calls this once, and the highlight stays at positionRoomType,
                                // which is index 0 by default.
                                roomTypedataBeanList.addAll(list);
                                baseRVAdapterType.notifyDataSetChanged();
                            }else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }
    /**
    * 更换标签
    */
    private void GetRoomSetBQImage(int i){
        // Sends the room id with the id of the tapped tag. The tag is looked up by its position in
        // roomTypedataBeanList.
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid",""+userRoomId);
        httpParams.put("typeid",""+roomTypedataBeanList.get(i).getId());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_uproomtype)
                .params(httpParams)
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
                        Log.i("====更改房间标签onSuccess==", "==" + s+"==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0){
                                Gson gson = new Gson();
                                // Only an accepted change moves the highlight to the tapped tag.
                                // The server msg is toasted either way.
                                positionRoomType = i;
                                baseRVAdapterType.notifyDataSetChanged();
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

}
