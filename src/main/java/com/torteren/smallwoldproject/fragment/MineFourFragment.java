/*
 * Runs the user's own profile screen. On every resume it posts a profile request, copies the reply
 * into the shared userDataBean, saves it to the local database and SharedPreferences, sends avatar
 * and nick to the IM SDK, and repaints the header through initSetData. Most click handlers just
 * open another activity. The verification, guild and copy handlers branch on userDataBean fields,
 * so they act on whatever the last successful refresh stored. The sign-in row posts its own
 * request and shows a dialog with the first number in the reply's data; both requests hide the
 * loading indicator whether they succeed or fail.
 */
package com.torteren.smallwoldproject.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.smallwoldproject.TXKit.UserInfo;
import com.torteren.smallwoldproject.activity.FollowersAndFansActivity;
import com.torteren.smallwoldproject.activity.MissionCenterActivity;
import com.torteren.smallwoldproject.activity.MyBackpackActivity;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.activity.TaskCenterActivity;
import com.torteren.smallwoldproject.activity.dongtai.MyDynamicListActivity;
import com.torteren.smallwoldproject.activity.login.LoginActivity;
import com.torteren.smallwoldproject.activity.mine.AssociationDetailsActivity;
import com.torteren.smallwoldproject.activity.mine.AutonymApproveActivity;
import com.torteren.smallwoldproject.activity.mine.BlacklistActivity;
import com.torteren.smallwoldproject.activity.mine.DressUpMallActivity;
import com.torteren.smallwoldproject.activity.mine.InviteFriendsActivity;
import com.torteren.smallwoldproject.activity.mine.MembershipCenterActivity;
import com.torteren.smallwoldproject.activity.mine.MineFootPrintActivity;
import com.torteren.smallwoldproject.activity.mine.MineNobilityActivity;
import com.torteren.smallwoldproject.activity.mine.MyGuildActivity;
import com.torteren.smallwoldproject.activity.mine.MyOrderActivity;
import com.torteren.smallwoldproject.activity.mine.MySkillsActivity;
import com.torteren.smallwoldproject.activity.mine.MyTeamActivity;
import com.torteren.smallwoldproject.activity.mine.MyWalletActivity;
import com.torteren.smallwoldproject.activity.mine.SettingActivity;
import com.torteren.smallwoldproject.activity.mine.VideoRenzhengNewActivity;
import com.torteren.smallwoldproject.activity.videolive.CreationRoomActivity;
import com.torteren.smallwoldproject.base.ActivityCollor;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.bean.MinePersonalBean;
import com.torteren.smallwoldproject.dialog.CheckUpDialog;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 我的 第四个
* */
public class MineFourFragment extends BaseFragment {
    /**
     * ButterKnife fills these view fields by id from the fragment's inflated view, so each id must
     * exist in the fragment_mine_four layout.
     */
    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;
    @BindView(R.id.tv_kaitong)
    TextView tv_kaitong;
    @BindView(R.id.tv_usercodeid)
    TextView tv_usercodeid;
    @BindView(R.id.tv_guanzhuNum)
    TextView tv_guanzhuNum;
    @BindView(R.id.tv_fensiNum)
    TextView tv_fensiNum;
    @BindView(R.id.tv_dongtai)
    TextView tv_dongtai;
    @BindView(R.id.tv_RoomSCNum)
    TextView tv_RoomSCNum;
    @BindView(R.id.head_image_mine)
    SimpleDraweeView head_image_mine;
    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;
    @BindView(R.id.iv_GuiZU_image)
    ImageView iv_GuiZU_image;
    @BindView(R.id.sex_image)
    ImageView sex_image;
    @BindView(R.id.tv_videoRz)
    TextView tv_videoRz;
    @BindView(R.id.iv_putong_vip)
    ImageView iv_putong_vip;
    @BindView(R.id.iv_gerenrenzheng)
    ImageView iv_gerenrenzheng;
    @BindView(R.id.tv_shimingrenrz)
    TextView tv_shimingrenrz;
    @BindView(R.id.iv_shipinrenzheng)
    ImageView iv_shipinrenzheng;
    @BindView(R.id.tv_guizudengji)
    TextView tv_guizudengji;
    @BindView(R.id.tv_dongtaiadd)
    TextView tv_dongtaiadd;
    @BindView(R.id.tv_fensiadd)
    TextView tv_fensiadd;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.tv_fuzhi)
    TextView tv_fuzhi;

    private ClipboardManager mClipboardManager;//复制内容处理类
    private ClipData mClipData;//复制内容数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Looks up the clipboard service once. tv_fuzhi uses this manager, so copying depends on
     * initData having run while the fragment is attached to an activity.
     */
    @Override
    protected void initData() {
        //从系统获取剪贴版管理器
        mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

    }
    /**
     * Shows the loading indicator before any data arrives. The profile request started in onResume
     * hides it in both its success and its error callback.
     */
    @Override
    protected void initView() {
        showLoading();

    }

    /**
     * Paints the header from userDataBean alone, so it only shows fresh values when called after
     * the fields are copied; getPersonalMessage calls it as its last step on a successful reply.
     * Counts are joined with an empty string so that numeric values become text.
     */
    private void initSetData() {

        HelperGlide.loadHead(getActivity(),""+userDataBean.getPic(),head_image_mine);

        tv_nicheng.setText(""+userDataBean.getNick());
        tv_usercodeid.setText(userDataBean.getUsercode());
        tv_guanzhuNum.setText(""+userDataBean.getGuanzhu());
        tv_fensiNum.setText(""+userDataBean.getFansnumall());
        tv_dongtai.setText(""+userDataBean.getUserfangkenum());
        tv_RoomSCNum.setText(""+userDataBean.getUserzujinum());

        // Status 0, 1 and 2 map to not verified, under review and verified. Any other value leaves
        // the label's previous text in place.
        if (userDataBean.getStatus() == 0){ //未认证
            tv_shimingrenrz.setText("未认证");
        }else if (userDataBean.getStatus() == 1){//认证中
            tv_shimingrenrz.setText("认证中");
        }else if (userDataBean.getStatus() == 2){ //已认证
            tv_shimingrenrz.setText("已认证");
        }

        // Only isvip equal to 1 gets the enter-now wording. Every other value, including 0, gets
        // the open-now wording.
        if (userDataBean.getIsvip() == 1){
            tv_kaitong.setText("立即进入");
        }else {
            tv_kaitong.setText("立即开通");
        }

        // Sex is compared as a string: "1" picks the male icon, "2" the female icon, and anything
        // else the default icon.
        if (userDataBean.getSex().equals("1")){
            sex_image.setImageResource(R.drawable.man_icon);
        }else if (userDataBean.getSex().equals("2")){
            sex_image.setImageResource(R.drawable.girl_icon);
        }else {
            sex_image.setImageResource(R.drawable.sex_icon_moren);
        }


        // A null or empty head-wear URL skips loading, so iv_headFram keeps whatever image it
        // already had. Otherwise the frame image is loaded into it.
        if (userDataBean.getHeadWear() == null || userDataBean.getHeadWear().equals("")){

        }else {
            HelperGlide.loadNoErrorImage(getActivity(),""+userDataBean.getHeadWear(),iv_headFram);
        }

        // The medal view is hidden when there is no URL. Otherwise it is made visible and the
        // image is loaded.
        if (userDataBean.getMedal() == null || userDataBean.getMedal().equals("")){
            iv_GuiZU_image.setVisibility(View.GONE);
        }else {
            iv_GuiZU_image.setVisibility(View.VISIBLE);
            HelperGlide.loadNoErrorImage(getActivity(),""+userDataBean.getMedal(),iv_GuiZU_image);
        }

        // At most one badge is visible: vipid 1 shows iv_putong_vip, vipid 2 shows
        // iv_gerenrenzheng, and any other value hides both.
        if (userDataBean.getVipid() == 1){
            iv_putong_vip.setVisibility(View.VISIBLE);
            iv_gerenrenzheng.setVisibility(View.GONE);
        }else if (userDataBean.getVipid() == 2){
            iv_gerenrenzheng.setVisibility(View.VISIBLE);
            iv_putong_vip.setVisibility(View.GONE);
        }else {
            iv_putong_vip.setVisibility(View.GONE);
            iv_gerenrenzheng.setVisibility(View.GONE);
        }

        // Shipinstate is a string checked for null before each compare. "0", "1" and "2" give the
        // same three labels as real-name status; other values leave tv_videoRz unchanged.
        if (userDataBean.getShipinstate() !=null && userDataBean.getShipinstate().equals("0")){
            tv_videoRz.setText("未认证");
        }else if (userDataBean.getShipinstate() !=null && userDataBean.getShipinstate().equals("1")){
            tv_videoRz.setText("认证中");
        }else if (userDataBean.getShipinstate() !=null && userDataBean.getShipinstate().equals("2")){
            tv_videoRz.setText("已认证");
        }

        if (userDataBean.getIsguizu() == 1){
            tv_guizudengji.setText("到期时间"+userDataBean.getGuizutime());
        }else {
            tv_guizudengji.setText("开通贵族");
        }

        // Every branch of this chain sets tv_guizudengji, so the text left on screen comes from
        // nobleid. Ranks 1 to 7 map to a title; any other value, such as 0, shows the
        // open-nobility text.
        if (userDataBean.getNobleid() == 1){
            tv_guizudengji.setText("骑士");
        }else if (userDataBean.getNobleid() == 2){
            tv_guizudengji.setText("子爵");
        }else if (userDataBean.getNobleid() == 3){
            tv_guizudengji.setText("伯爵");
        }else if (userDataBean.getNobleid() == 4){
            tv_guizudengji.setText("侯爵");
        }else if (userDataBean.getNobleid() == 5){
            tv_guizudengji.setText("公爵");
        }else if (userDataBean.getNobleid() == 6){
            tv_guizudengji.setText("国王");
        }else if (userDataBean.getNobleid() == 7){
            tv_guizudengji.setText("大帝");
        }else {
            tv_guizudengji.setText("开通贵族");
        }
    }

    /**
     * Copies the user code as shown in tv_usercodeid, not the value in userDataBean, to the
     * clipboard as plain text. When the label is empty, only a toast saying the ID is empty
     * appears.
     */
    @OnClick({R.id.tv_fuzhi})
    public void tv_fuzhi() {
        if (!TextUtils.isEmpty(tv_usercodeid.getText().toString())){
            mClipData = ClipData.newPlainText("Simple\u00a0test", tv_usercodeid.getText().toString());
            mClipboardManager.setPrimaryClip(mClipData);
            ToastshowUtils.showToastSafe("复制成功");
        }else {
            ToastshowUtils.showToastSafe("ID为空");
        }
    }

    @OnClick({R.id.tv_kaitong})
    public void tv_kaitong() {
        startActivity(new Intent(getActivity(), MembershipCenterActivity.class));
    }

    /**
     * Opens the details screen with isSelfOrOther set to self.
     */
    @OnClick({R.id.ll_editData})
    public void ll_editData() {
        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
    }

    /**
     * rl_guanzhu and rl_fensi open the same activity and differ only in the isFollowerOrFans
     * extra, Follower or Fans.
     */
    @OnClick({R.id.rl_guanzhu})
    public void rl_guanzhu() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans","Follower"));
    }

    @OnClick({R.id.rv_fangjian})
    public void rv_fangjian() {
        startActivity(new Intent(getActivity(), CreationRoomActivity.class));
    }

    @OnClick({R.id.rv_qianbao})
    public void rv_qianbao() {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    @OnClick({R.id.rv_dingdan})
    public void rv_dingdan() {
        startActivity(new Intent(getActivity(), MyOrderActivity.class));
    }

    @OnClick({R.id.rv_beibao})
    public void rv_beibao() {
        startActivity(new Intent(getActivity(), MyBackpackActivity.class));
    }

    @OnClick({R.id.rv_guizu})
    public void rv_guizu() {
        startActivity(new Intent(getActivity(), MineNobilityActivity.class));
    }

    @OnClick({R.id.rv_renwu})
    public void rv_renwu() {
        startActivity(new Intent(getActivity(), MissionCenterActivity.class));
    }

    @OnClick({R.id.rv_zhuangban})
    public void rv_zhuangban() {
        startActivity(new Intent(getActivity(), DressUpMallActivity.class));
    }

    @OnClick({R.id.rv_jineng})
    public void rv_jineng() {
        startActivity(new Intent(getActivity(), MySkillsActivity.class));
    }

    /**
     * A non-empty gonghuiid above zero, for example "5", opens the guild details with ghid "5" and
     * position 1. "0" or a negative id opens MyGuildActivity, and a null or empty id does nothing.
     * The id must be numeric text, because Integer.parseInt throws NumberFormatException on
     * anything else.
     */
    @OnClick({R.id.rv_gonghui})
    public void rv_gonghui() {
        if (!TextUtils.isEmpty(userDataBean.getGonghuiid())){
            if (Integer.parseInt(userDataBean.getGonghuiid()) > 0){
                startActivity(new Intent(getActivity(), AssociationDetailsActivity.class).putExtra("ghid",userDataBean.getGonghuiid()).putExtra("position",1));
            }else {
                startActivity(new Intent(getActivity(), MyGuildActivity.class));
            }
        }
    }

    /**
     * Uses the same branch as ll_autony_shiming. Only status 0 opens the real-name form; 1 and 2
     * only show a toast, and other values do nothing.
     */
    @OnClick({R.id.rv_shimingrenzheng})
    public void rv_shimingrenzheng() {
        if (userDataBean.getStatus() == 0) { //未认证
            startActivity(new Intent(getActivity(), AutonymApproveActivity.class));
        } else if(userDataBean.getStatus() == 1){//认证中
            ToastUtil.toastLongMessage("已提交认证，不可重复提交！");
        }else if (userDataBean.getStatus() == 2){ //已认证
            ToastUtil.toastLongMessage("已认证！");
        }
    }

    /**
     * Unlike ll_video_shiming, this entry does not check real-name status first. Only shipinstate
     * "0" opens the video form; "1" and "2" only show a toast.
     */
    @OnClick({R.id.rv_shipinrenzheng})
    public void rv_shipinrenzheng() {
        if (userDataBean.getShipinstate() !=null && userDataBean.getShipinstate().equals("0")){
            startActivity(new Intent(getActivity(), VideoRenzhengNewActivity.class));
        }else if (userDataBean.getShipinstate() !=null && userDataBean.getShipinstate().equals("1")){
            ToastUtil.toastLongMessage("已提交认证，不可重复提交！");
        }else if (userDataBean.getShipinstate() !=null && userDataBean.getShipinstate().equals("2")){
            ToastUtil.toastLongMessage("已认证！");
        }
    }

    @OnClick({R.id.rv_heimingdan})
    public void rv_heimingdan() {
        startActivity(new Intent(getActivity(), BlacklistActivity.class));
    }

    @OnClick({R.id.rv_yaoqing})
    public void rv_yaoqing() {
        startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
    }

    @OnClick({R.id.rl_fensi})
    public void rl_fensi() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans","Fans"));
    }

    @OnClick({R.id.rl_dongtaiMine})
    public void rl_dongtaiMine() {
        startActivity(new Intent(getActivity(), MyDynamicListActivity.class));
    }

    @OnClick({R.id.rl_RoomShoucang})
    public void rl_RoomShoucang() {
        startActivity(new Intent(getActivity(), MineFootPrintActivity.class));
    }

    @OnClick({R.id.iv_setting})
    public void iv_setting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    /**
     * Opens the same screen as rv_beibao. Several of the ll_ handlers below repeat rv_
     * destinations, so either id opens the same activity.
     */
    @OnClick({R.id.ll_mybeibao})
    public void ll_mybeibao() {
        startActivity(new Intent(getActivity(), MyBackpackActivity.class));
    }

    @OnClick({R.id.ll_guizu})
    public void ll_guizu() {
        startActivity(new Intent(getActivity(), MineNobilityActivity.class));
    }

    @OnClick({R.id.ll_myWallet})
    public void ll_myWallet() {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    @OnClick({R.id.ll_zhuangbanShop})
    public void ll_zhuangbanShop() {
        startActivity(new Intent(getActivity(), DressUpMallActivity.class));
    }

    @OnClick({R.id.ll_autony_shiming})
    public void ll_autony_shiming() {
        if (userDataBean.getStatus() == 0) { //未认证
            startActivity(new Intent(getActivity(), AutonymApproveActivity.class));
        } else if(userDataBean.getStatus() == 1){//认证中
            ToastUtil.toastLongMessage("已提交认证，不可重复提交！");
        }else if (userDataBean.getStatus() == 2){ //已认证
            ToastUtil.toastLongMessage("已认证！");
        }
    }

    @OnClick({R.id.ll_taskCenter})
    public void ll_taskCenter() {
        startActivity(new Intent(getActivity(), TaskCenterActivity.class));
    }

    /**
     * Video verification is gated on real-name status. Status 0 only shows a toast asking to
     * verify real name first; any other status, including unknown values, falls through to the
     * shipinstate check.
     */
    @OnClick({R.id.ll_video_shiming})
    public void ll_video_shiming() {
        if (userDataBean.getStatus() == 0) {
            ToastshowUtils.showToastSafe("请先实名认证！");
        }else {
            if (userDataBean.getShipinstate() !=null && userDataBean.getShipinstate().equals("0")){
                startActivity(new Intent(getActivity(), VideoRenzhengNewActivity.class));
            }else if (userDataBean.getShipinstate() !=null && userDataBean.getShipinstate().equals("1")){
                ToastUtil.toastLongMessage("已提交认证，不可重复提交！");
            }else if (userDataBean.getShipinstate() !=null && userDataBean.getShipinstate().equals("2")){
                ToastUtil.toastLongMessage("已认证！");
            }
        }
    }

    @OnClick({R.id.ll_yaoqing})
    public void ll_yaoqing() {
        startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
    }

    @OnClick({R.id.ll_myTeam})
    public void ll_myTeam() {
        startActivity(new Intent(getActivity(), MyTeamActivity.class));
    }

    @OnClick({R.id.ll_blackList})
    public void ll_blackList() {
        startActivity(new Intent(getActivity(), BlacklistActivity.class));
    }

    @OnClick({R.id.ll_setting})
    public void ll_setting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    /**
     * Shows the loading indicator before posting. Both of AppQiandao's callbacks hide it.
     */
    @OnClick({R.id.ll_signIn})
    public void ll_signIn() {
        showLoading();
        AppQiandao();
    }

    /**
     * Builds a dialog that cannot be cancelled, so back presses do not close it and only
     * iv_closeIcon and iv_shouru dismiss it. m is the raw data string of the sign-in reply. Only
     * its first run of digits is shown, in red, followed by 金币.
     */
    private void showPopSignIn(String m) {
        final CheckUpDialog dialogSryletwo = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_signin_dialog);
        dialogSryletwo.setCancelable(false);
        TextView tv_title_sign = (TextView) dialogSryletwo.findViewById(R.id.tv_title_sign);
        tv_title_sign.setText("");
        tv_title_sign.setText(Html.fromHtml("<font size='15' color='#000000'>" + "恭喜您获得" +
                "</font>" + "<font size='15' color='#FF4848'>" + getNumbers(m) + "金币" + "</font>"));

        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });

        dialogSryletwo.findViewById(R.id.iv_shouru).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });

        dialogSryletwo.show();
    }

    /**
     * Returns the first run of decimal digits in content, or an empty string when there is none.
     * The loop body returns on its first match, so it runs at most once. For example, "a12b34"
     * gives "12" and "abc" gives "".
     */
    public String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_four;
    }

    /**
     * Refreshes the profile on every resume, so values changed in screens opened from here show up
     * when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPersonalMessage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Posts the sign-in request with the accessToken and timeStamp options enabled. A reply with
     * code 0 shows the reward dialog; any other code shows the server's msg in a toast. Any
     * exception while parsing, such as a missing code or data key, is caught and only printed.
     */
    private void AppQiandao() {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_qiandao)
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====签到=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====签到=onSuccess==", s + "==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {
                        String data = jsonObject.getString("data");
                        // Stops before building the dialog when the fragment is no longer
                        // attached, because the dialog needs the activity as its context.
                        if (getActivity() == null) return;
                        showPopSignIn(data);

                        JSONObject object = new JSONObject(data);

                    } else {
                        ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the profile request. For code 0 it updates userDataBean, SharedPreferences, the
     * database and the IM profile in that order, then repaints the header. An error only hides the
     * loading indicator and logs the message.
     */
    private void getPersonalMessage() {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====个人信息=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====个人信息=onSuccess==", s + "==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Returns once the fragment is detached, before any database, preferences or
                    // view work that needs the activity. code is read first, so a reply without it
                    // throws JSONException into the catch below.
                    if (getActivity() == null) {
                        return;
                    }
                    if (code == 0) {
                        // Gson maps the whole reply into MinePersonalBean. The profile fields are
                        // read through getData().
                        MinePersonalBean minePersonalBean = new Gson().fromJson(s, MinePersonalBean.class);
                        UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(getActivity(), "USER_DATA_BEAN")
                                .getUserDataBeanDao();

                        // Fields are copied one by one onto the existing userDataBean, which the
                        // click handlers above read. Values joined with an empty string become
                        // strings, and a null reference joined that way becomes the text "null".
                        userDataBean.setStates(1);
                        userDataBean.setCharmvalue(minePersonalBean.getData().getCharmvalue()+"");
                        userDataBean.setCode(minePersonalBean.getData().getCode());
                        userDataBean.setCreatetime(minePersonalBean.getData().getCreatetime());
                        userDataBean.setDiamonds(minePersonalBean.getData().getDiamonds()+"");
                        userDataBean.setDongtai(minePersonalBean.getData().getDongtai()+"");
                        userDataBean.setDongtaiall(minePersonalBean.getData().getDongtaiall()+"");
                        userDataBean.setEndonlinetime(minePersonalBean.getData().getEndonlinetime()+"");
                        userDataBean.setFansnumall(minePersonalBean.getData().getFansnumall()+"");
                        userDataBean.setGiftfunction(minePersonalBean.getData().getGiftfunction()+"");
                        userDataBean.setGuanzhu(minePersonalBean.getData().getGuanzhu()+"");
                        userDataBean.setInvitationcode(minePersonalBean.getData().getInvitationcode()+"");
                        userDataBean.setJinbi(minePersonalBean.getData().getJinbi()+"");
                        userDataBean.setLoginname(minePersonalBean.getData().getLoginname()+"");
                        userDataBean.setMessagealert(minePersonalBean.getData().getMessagealert()+"");
                        userDataBean.setMi(minePersonalBean.getData().getMi()+"");
                        userDataBean.setNearfunction(minePersonalBean.getData().getNearfunction()+"");
                        userDataBean.setOnlinestatus(minePersonalBean.getData().getOnlinestatus()+"");
                        userDataBean.setStatus(minePersonalBean.getData().getStatus());
                        userDataBean.setPic(minePersonalBean.getData().getPic()+"");
                        userDataBean.setSex(minePersonalBean.getData().getSex()+"");
                        userDataBean.setShipinstate(minePersonalBean.getData().getShipinstate()+"");
                        userDataBean.setShipinzb(minePersonalBean.getData().getShipinzb()+"");
                        userDataBean.setTeenagers(minePersonalBean.getData().getTeenagers()+"");
                        userDataBean.setUsercode(minePersonalBean.getData().getUsercode()+"");
                        userDataBean.setYinpinzb(minePersonalBean.getData().getYinpinzb()+"");
                        userDataBean.setAddress(minePersonalBean.getData().getAddress());
                        userDataBean.setXingxiang(minePersonalBean.getData().getXingxiang());
                        userDataBean.setBirthday(minePersonalBean.getData().getBirthday());
                        userDataBean.setMysign(minePersonalBean.getData().getMysign());
                        userDataBean.setNick(minePersonalBean.getData().getNick());
                        userDataBean.setUserId(minePersonalBean.getData().getId());
                        userDataBean.setTengxuncode(minePersonalBean.getData().getTengxuncode());
                        userDataBean.setFansnum(minePersonalBean.getData().getFansnum());
                        userDataBean.setLat(minePersonalBean.getData().getLat());
                        userDataBean.setLon(minePersonalBean.getData().getLon());
                        userDataBean.setBiaoqianname(minePersonalBean.getData().getBiaoqianname());
                        userDataBean.setNianshouru(minePersonalBean.getData().getNianshouru());
                        userDataBean.setShengao(minePersonalBean.getData().getShengao());
                        userDataBean.setZhiyename(minePersonalBean.getData().getZhiyename());
                        userDataBean.setTizhong(minePersonalBean.getData().getTizhong());
                        userDataBean.setIsguizu(minePersonalBean.getData().getIsguizu());
                        userDataBean.setMedal(minePersonalBean.getData().getMedal());
                        userDataBean.setGuizutime(minePersonalBean.getData().getGuizutime());
                        userDataBean.setNobleid(minePersonalBean.getData().getNobleid());
                        userDataBean.setHeadWear(minePersonalBean.getData().getHeadWear());
                        userDataBean.setRoomcollectnum(minePersonalBean.getData().getRoomcollectnum());
                        userDataBean.setIswanshan(minePersonalBean.getData().getIswanshan());
                        userDataBean.setIssendimg(minePersonalBean.getData().getIssendimg());
                        userDataBean.setMinimgmoney(minePersonalBean.getData().getMinimgmoney());
                        userDataBean.setUserfangkenum(minePersonalBean.getData().getUserfangkenum());
                        userDataBean.setFangkenum(minePersonalBean.getData().getFangkenum());
                        userDataBean.setUserzujinum(minePersonalBean.getData().getUserzujinum());
                        userDataBean.setGonghuiid(minePersonalBean.getData().getGonghuiid());
                        userDataBean.setIsbangdingwx(minePersonalBean.getData().getIsbangdingwx());
                        userDataBean.setIsvip(minePersonalBean.getData().getIsvip());
                        userDataBean.setViptime(minePersonalBean.getData().getViptime());
                        userDataBean.setVipid(minePersonalBean.getData().getVipid());
                        userDataBean.setGonghuitxcode(minePersonalBean.getData().getGonghuitxcode());
                        userDataBean.setWxhao(minePersonalBean.getData().getWxhao());

                        // Selected values are also kept in SharedPreferences under fixed keys.
                        // Shimingrenzheng is read back from userDataBean, so it must stay after
                        // setStatus above.
                        SharedPreferencesUtils.saveString(getActivity(),"APP_UserId",""+minePersonalBean.getData().getId());
                        SharedPreferencesUtils.saveString(getActivity(),"APP_GongGuiId",minePersonalBean.getData().getGonghuiid());
                        SharedPreferencesUtils.saveInt(getActivity(),"APP_GongGuiCode",minePersonalBean.getData().getGonghuitxcode());
                        SharedPreferencesUtils.saveInt(getActivity(),"isSendFile",minePersonalBean.getData().getIssendimg());
                        SharedPreferencesUtils.saveString(getActivity(),"isSendFileExplain",minePersonalBean.getData().getMinimgmoney());
                        SharedPreferencesUtils.saveInt(getActivity(),"Shimingrenzheng",userDataBean.getStatus());

                        SharedPreferencesUtils.saveInt(getActivity(),"UserSex",minePersonalBean.getData().getSex());

                        // Writes the refreshed bean to the USER_DATA_BEAN database;
                        // insertOrReplace replaces any row that has the same key.
                        userDataBeanDao.insertOrReplace(userDataBean);


                        // Only a non-empty avatar and nick are put into the IM user info. The
                        // avatar is also stored in UserInfo before the IM call is made.
                        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                        if(!TextUtils.isEmpty(minePersonalBean.getData().getPic())) {
                            v2TIMUserFullInfo.setFaceUrl(minePersonalBean.getData().getPic());
                            UserInfo.getInstance().setAvatar(minePersonalBean.getData().getPic());
                        }
                        if(!TextUtils.isEmpty(minePersonalBean.getData().getNick())) {
                            v2TIMUserFullInfo.setNickname(minePersonalBean.getData().getNick());
                        }
                        // The TUIKit general config gets the new avatar and nick only after the IM
                        // call reports success. An error is only logged.
                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                Log.i("===IM==setSelfInfo=更新=", "==onError==" + desc);
                            }

                            @Override
                            public void onSuccess() {
                                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(minePersonalBean.getData().getPic());
                                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(minePersonalBean.getData().getNick());
                            }
                        });

                        // Repaints the header after every field above is set. This runs right away
                        // and does not wait for the IM callback.
                        initSetData();
                    } else {
                        // Code 1001 deletes the local user rows, clears the saved preferences,
                        // calls ActivityCollor.finshAll and opens LoginActivity. Every non-zero
                        // code, 1001 included, then shows the server's msg in a toast.
                        if (code == 1001) {
                            DaoMaster.newDevSession(getActivity(), "USER_DATA_BEAN")
                                    .getUserDataBeanDao()
                                    .deleteAll();
                            SharedPreferencesUtils.SharedPreRemove(getActivity());
                            ActivityCollor.finshAll();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
