/*
 * Shows a user profile page, either the signed-in user's own or another user's, depending on the
 * "isSelfOrOther" intent extra. Each time the activity resumes it picks the mode, shows the
 * matching controls, and sends network requests for the profile, the skill list and the wallet.
 * The profile response is copied field by field into userDataBean, and initSetData then draws the
 * header, badges and image banner from that object. A three-page ViewPager sits under three tab
 * labels; tapping a label and swiping a page apply the same highlight. Buttons on the page follow
 * or unfollow the user, unlock and copy a contact number, open a chat, or start an order for the
 * user's first skill.
 */
package com.torteren.smallwoldproject.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget.MyWeiXinZhanTieDialog;
import com.torteren.smallwoldproject.activity.dongtai.FriendsSetingActivity;
import com.torteren.smallwoldproject.activity.mine.EditDataActivity;
import com.torteren.smallwoldproject.adapter.TabFragmentPagerAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.bean.GetOtherUserDataBean;
import com.torteren.smallwoldproject.bean.GetUserDataNewBean;
import com.torteren.smallwoldproject.bean.LianXiFangShiJieSuoBean;
import com.torteren.smallwoldproject.bean.MineWalletBean;
import com.torteren.smallwoldproject.bean.MyJiNengBean;
import com.torteren.smallwoldproject.dialog.CheckUpDialog;
import com.torteren.smallwoldproject.fragment.IM1V1GiftFragment;
import com.torteren.smallwoldproject.fragment.homeTwo.PersonalDataFragment;
import com.torteren.smallwoldproject.fragment.homeTwo.PersonalDetaulsFragment;
import com.torteren.smallwoldproject.fragment.homeTwo.PersonalJiNengFragment;
import com.torteren.smallwoldproject.lookimage.GPreviewBuilder;
import com.torteren.smallwoldproject.lookimage.bean.ImageViewInfo;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.torteren.smallwoldproject.view.ViewPagerForScrollView;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//我的，自己的个人详情资料
public class PersonalDetailsActivity extends BaseActivity {
    /**
     * data_bank, tv_dynamic and tv_jinneg are the labels for pages 0, 1 and 2. The selected label
     * is drawn at dp_17 in black, and the other two at dp_15 in main_text9.
     */
    @BindView(R.id.data_bank)
    TextView data_bank;
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;
    /**
     * Holds the three fragments in the order they are added to fragments, so page indexes 0, 1 and
     * 2 match the three tab labels.
     */
    @BindView(R.id.personal_mViewPager)
    ViewPagerForScrollView personal_mViewPager;//自己的个人详情页下标
    private TabFragmentPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.heard_imageview)
    SimpleDraweeView heard_imageview;//头像
    @BindView(R.id.heard_text)
    TextView heard_text;//标题的名称
    @BindView(R.id.person_xbnaer)
    XBanner person_xbnaer;//轮播的布局id
    @BindView(R.id.tv_identity)
    TextView tv_identity;//用户的身份Id
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rl_moreOnclick;//更多按钮
    @BindView(R.id.tv_attention)
    TextView tv_attention;//关注的人数
    @BindView(R.id.tv_beanvermicelli)
    TextView tv_beanvermicelli;//粉丝多少
    @BindView(R.id.tv_signature)
    TextView tv_signature;//签名
    @BindView(R.id.personal_medal)
    ImageView personal_medal;//勋章
    @BindView(R.id.sex_image)
    ImageView sex_image;//性别
    @BindView(R.id.rl_white_title)
    RelativeLayout rl_white_title;//白色返回按钮
    @BindView(R.id.rl_headLook)
    RelativeLayout rl_headLook;//点击头像
    /**
     * "self" selects own-profile mode, and any other non-null value selects other-user mode. When
     * the extra is absent the field stays null, and onResume loads nothing.
     */
    private String isSelfOrOther;//是自己还是别人
    /**
     * Read from the intent. finishExit checks for "audience" or "master" to reopen a voice room
     * before closing.
     */
    private String identity;//判断是否有主播或者观众身份
    @BindView(R.id.rl_myself)
    RelativeLayout rl_myself;//我的
    @BindView(R.id.rl_other)
    RelativeLayout rl_other;//别人
    @BindView(R.id.ll_title)
    LinearLayout ll_title;//标题整个布局
    @BindView(R.id.botton_linyout)
    LinearLayout botton_linyout;//底部关注私信布局
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;//滑动布局的
    @BindView(R.id.iv_shimingRZ)
    ImageView iv_shimingRZ;//实名认证
    /**
     * Banner counter in the form current/total. For example, three images with the second one
     * showing reads "2/3".
     */
    @BindView(R.id.tv_image_sum)
    TextView tv_image_sum;//相册下标0/0
    @BindView(R.id.tv_guanzhuBtn)
    TextView tv_guanzhuBtn;
    @BindView(R.id.iv_shipinrenzheng)
    ImageView iv_shipinrenzheng;//视频认证
    @BindView(R.id.iv_putong_vip)
    ImageView iv_putong_vip;
    @BindView(R.id.ll_jineng)
    LinearLayout ll_jineng;
    private ClipData mClipData;//复制的微信号
    private ClipboardManager mClipboardManager;//获取到系统的粘帖版
    @BindView(R.id.tv_jinneg)
    TextView tv_jinneg;
    @BindView(R.id.view_line_jineng)
    View view_line_jineng;
    /**
     * Copied from the other-user response and passed on to FriendsSetingActivity. It keeps its
     * default of 0 in own-profile mode.
     */
    private int notDongtaiState;
    @BindView(R.id.view_line_one)
    View view_line_one;
    @BindView(R.id.view_line_two)
    View view_line_two;
    /**
     * Set in onResume, from SharedPreferences "UserId" in self mode or from the "userid" extra
     * otherwise. Until the first resume it is null, and so is toUseridValue().
     */
    private String userid;//上页的别人的用户id
    MyWeiXinZhanTieDialog dialog;//微信的dialog
    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;//头像框
    @BindView(R.id.tv_xiadan)
    TextView tv_xiadan;
    /**
     * The most recent parsed other-user response. It is only written in getOtherData.
     */
    private GetOtherUserDataBean getUserDataNewBean;
    IM1V1GiftFragment imGifDialog;//礼物的弹出框
    /**
     * 1 means the button shows the followed style and a tap sends unfollow. 2 means it shows the
     * follow style and a tap sends follow. At 0, before any profile arrives, taps do nothing.
     */
    private int guanzhuState = 0;//是否关注了
    /**
     * Filled from the wallet response's zuanshi value by getLingQuJL.
     */
    private int money=0;//钻石余额
    /**
     * The number the copy dialog shows. It comes from the profile in initSetData, or from the
     * unlock response in jiesuoLianXi.
     */
    private String weixinhao="";//微信号
    private CheckUpDialog dialogSryletwo;//解锁联系方式的dialog
    /**
     * Decides what tv_sendLW does: 1 opens the copy dialog, 2 opens the purchase dialog, and any
     * other value shows a toast.
     */
    private  int jiesuostate=0;//联系方式解锁状态
    /**
     * Replaced on each successful skill response. tv_xiadan only uses the id of the first entry.
     */
    List<MyJiNengBean.DataBean> listdata=new ArrayList<>();
    /**
     * Public getter that returns the current mode string unchanged.
     */
    public String toisSelfOrOtherValue() {
        return isSelfOrOther;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check prevents a second registration of the same subscriber, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Kept in a field so showDialog can write the copied number to the system clipboard.
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

    }

    @OnClick(R.id.rl_headLook)
    public void rl_headLook() {//点击头像查看大图

        // Opens the avatar full-screen, animating from rl_headLook, and loads it with Glide using
        // image_error as the placeholder. The "" + prefix turns a null pic into the text "null"
        // rather than passing null.
        PhotoViewer.INSTANCE.setClickSingleImg("" + userDataBean.getPic(), rl_headLook).setShowImageViewInterface((imageView, url) -> {
            Glide.with(this).load(url).placeholder(R.mipmap.image_error).into(imageView);
        }).start(this);
    }
    public String toUseridValue() {
        return userid;
    }

    @Override
    protected void initData() {
        // Both extras are read once here. onResume branches on isSelfOrOther, and finishExit
        // branches on identity.
        identity = getIntent().getStringExtra("identity");
        isSelfOrOther = getIntent().getStringExtra("isSelfOrOther");

    }

    @Override
    protected void initView() {
        columnTitle();
        // Keeps the tab labels in step when the user swipes between pages instead of tapping a
        // label.
        personal_mViewPager.addOnPageChangeListener(new ViewPagerChangeListener());
        PersonalDataFragment fragment_one=new PersonalDataFragment();
        PersonalDetaulsFragment personalDetaulsFragment = new PersonalDetaulsFragment();
        PersonalJiNengFragment personalJiNengFragment=new PersonalJiNengFragment();
        fragments.add(fragment_one);
        fragments.add(personalDetaulsFragment);
        fragments.add(personalJiNengFragment);
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        personal_mViewPager.setAdapter(adapter);
        // There are only three pages, so a limit of 3 keeps every fragment alive and none is
        // rebuilt when switching tabs.
        personal_mViewPager.setOffscreenPageLimit(3);
        personal_mViewPager.setCurrentItem(0);
        // Shows the solid title bar once the scroll passes the banner's height, and the white back
        // button otherwise. For example, with a 600px banner, scrollY 601 shows ll_title and
        // scrollY 600 shows rl_white_title. The more button stays visible in both cases.
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                                 @Override
                                                 public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                                     if (scrollY > person_xbnaer.getHeight()) {
                                                         ll_title.setVisibility(View.VISIBLE);
                                                         rl_moreOnclick.setVisibility(View.VISIBLE);
                                                         rl_white_title.setVisibility(View.GONE);
                                                     } else {
                                                         ll_title.setVisibility(View.GONE);
                                                         rl_white_title.setVisibility(View.VISIBLE);
                                                         rl_moreOnclick.setVisibility(View.VISIBLE);
                                                     }
                                                 }
                                             }
        );
    }

    /**
     * Draws userDataBean onto the page. Each profile callback calls it only after copying fresh
     * fields in and only while the activity is not finishing, so it can run again on every resume.
     */
    private void initSetData() {
        // The title is changed only when a nickname is present; otherwise it keeps its previous
        // text.
        if (!TextUtils.isEmpty(userDataBean.getNick())) {
            initTitle("" + userDataBean.getNick(), "", true);
        }
        HelperGlide.loadHead(this, "" + userDataBean.getPic(), heard_imageview);
        heard_text.setText("" + userDataBean.getNick());
        // Sex code "1" and "2" select the two icons, and any other string falls back to the
        // default icon.
        if (userDataBean.getSex().equals("1")) {//1男2女
            sex_image.setImageResource(R.drawable.man_icon);
        } else if (userDataBean.getSex().equals("2")) {
            sex_image.setImageResource(R.drawable.girl_icon);
        } else {
            sex_image.setImageResource(R.drawable.sex_icon_moren);
        }
        tv_identity.setText("ID：" + userDataBean.getUsercode());
        tv_attention.setText("关注 " + userDataBean.getGuanzhu());
        tv_beanvermicelli.setText("粉丝 " + userDataBean.getFansnumall());
        // The "null" check filters out the text that getOtherData produces when the server sends
        // no signature, because ""+null becomes "null". When the check fails, the text view keeps
        // whatever it showed before.
        if (userDataBean.getMysign() != null && !userDataBean.getMysign().equals("") && !userDataBean.getMysign().contains("null")) {
            tv_signature.setText("" + userDataBean.getMysign());
        }
        // A status of exactly 1 shows the real-name badge; every other value hides it.
        if (userDataBean.getStatus() == 1) {
            iv_shimingRZ.setVisibility(View.VISIBLE);
        } else {
            iv_shimingRZ.setVisibility(View.GONE);
        }
        // Refreshed on every render so tv_sendLW routes by the latest server value.
        jiesuostate=userDataBean.getJiesuostate();
        // State 1 draws the followed style and state 2 the follow style. State 0 leaves the button
        // as it is.
        if(guanzhuState ==1){
            tv_guanzhuBtn.setText("已关注");
            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
        }else if(guanzhuState ==2){

            tv_guanzhuBtn.setText("+关注");
            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
        }


        // The medal icon is shown only for a non-null, non-empty URL. Note that getOtherData
        // stores a missing medal as "null", which passes this check.
        if (userDataBean.getMedal() != null && !userDataBean.getMedal().equals("")) {
            personal_medal.setVisibility(View.VISIBLE);
            HelperGlide.loadNoErrorImage(this, userDataBean.getMedal(), personal_medal);
        } else {
            personal_medal.setVisibility(View.GONE);
        }
        // vipid 1 and 2 pick different backgrounds. Any other value leaves the previous background
        // in place.
        if(userDataBean.getVipid()==1){
            iv_putong_vip.setBackgroundResource(R.drawable.pu_vip);
        }else if(userDataBean.getVipid()==2){
            iv_putong_vip.setBackgroundResource(R.drawable.putong_vip);
        }
        // The video badge appears only when shipinstate is exactly "1".
        if (userDataBean.getShipinstate().equals("1")) {
            iv_shipinrenzheng.setVisibility(View.VISIBLE);
        } else {
            iv_shipinrenzheng.setVisibility(View.GONE);
        }
        weixinhao=userDataBean.getWxhao();
        // The avatar frame is loaded from headWear when it is non-empty and hidden otherwise.
        if (userDataBean.getHeadWear() != null && !userDataBean.getHeadWear().equals("")) {
            iv_headFram.setVisibility(View.VISIBLE);
            HelperGlide.loadNoErrorImage(this, userDataBean.getHeadWear(), iv_headFram);
        } else {
            iv_headFram.setVisibility(View.GONE);
        }
        // The list is cleared before refilling so repeated resumes do not stack duplicate images.
        // The banner callbacks read this same list when they run.
        bannerImageList.clear();

        // When xingxiang is empty, the banner, counter and listeners are not touched on this pass.
        if (TextUtils.isEmpty(userDataBean.getXingxiang())) {
        } else {
            // The image URLs come as one comma-separated string. For example, "a.jpg,b.jpg" gives
            // two entries and the counter "1/2".
            String[] split = userDataBean.getXingxiang().split(",");
            List<String> imageurltwo = new ArrayList<>();
            for (int y = 0; y < split.length; y++) {
                bannerImageList.add(split[y]);
            }
            tv_image_sum.setText("1/" + bannerImageList.size());
            person_xbnaer.setData(bannerImageList, null);
            // Each banner page loads the URL at its position in bannerImageList, center-cropped to
            // fill the view.
            person_xbnaer.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Glide.with(PersonalDetailsActivity.this).load(bannerImageList.get(position)).apply(new RequestOptions().centerCrop()).into((ImageView) view);
                }
            });
            // Tapping a banner image opens a preview of every banner image, starting at the tapped
            // index, with a numeric page indicator.
            person_xbnaer.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    List<ImageViewInfo> imageViewInfoList = new ArrayList<>();
                    imageViewInfoList.clear();
                    for (int i = 0; i < bannerImageList.size(); i++) {
                        ImageViewInfo imageViewInfo = new ImageViewInfo();
                        imageViewInfo.setUrl(bannerImageList.get(i) + "");
                        imageViewInfoList.add(imageViewInfo);
                    }
                    GPreviewBuilder.from(PersonalDetailsActivity.this)
                            .setData(imageViewInfoList)
                            .setSingleFling(true)
                            .setSingleShowType(false)
                            .setCurrentIndex(position)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
            person_xbnaer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The pager index starts at 0, so 1 is added for display. Index 2 of 5 reads
                    // "3/5".
                    tv_image_sum.setText((i + 1) + "/" + bannerImageList.size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Clips the banner's drawing to its view outline, so images follow the background's
            // shape.
            person_xbnaer.setClipToOutline(true);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through finishExit so the voice-room return logic also runs for the
        // hardware back button. Returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * For identity "audience" or "master", the matching voice room activity is started before this
     * one finishes. A null or any other identity just finishes.
     */
    private void finishExit() {//点击关闭按钮
        if (identity != null) {
            if (identity.equals("audience")) {
                Intent intent = new Intent(PersonalDetailsActivity.this, VoiceRoomNewAudienceActivity.class);
                startActivity(intent);

            } else if (identity.equals("master")) {
                Intent intent = new Intent(PersonalDetailsActivity.this, VoiceRoomMasterActivity.class);
                startActivity(intent);

            } else {
            }
        }
        finish();
    }
    @OnClick(R.id.rl_back_white)
    public void rl_back_white() {
        finishExit();
    }
    @OnClick(R.id.rl_moreOnclick)
    public void rl_moreOnclick() {
        // In self mode this opens the profile editor. Otherwise it opens the settings screen for
        // this user with notDongtaiState and userid.
        if (isSelfOrOther.equals("self")) {
            startActivity(new Intent(this, EditDataActivity.class));
        } else {
            startActivity(new Intent(PersonalDetailsActivity.this, FriendsSetingActivity.class).putExtra("notDongtaiState", notDongtaiState).putExtra("userid", userid));
        }
    }

    @OnClick(R.id.rl_myself)
    public void rl_myself() {
        startActivity(new Intent(this, EditDataActivity.class));
    }

    @OnClick(R.id.rl_other)
    public void rl_other() {
        startActivity(new Intent(PersonalDetailsActivity.this, FriendsSetingActivity.class).putExtra("notDongtaiState", notDongtaiState).putExtra("userid", userid));

    }


    /**
     * Routes the contact button by jiesuostate. 1 shows the number to copy, 2 asks the user to pay
     * to unlock it, and any other value shows a toast.
     */
    @OnClick(R.id.tv_sendLW)
    //查看微信号
    public void tv_sendLW() {
        if(jiesuostate ==1){
            showDialog();

        }else if(jiesuostate ==2){
            GouMaiDialog();
        }else{
            ToastshowUtils.showToastSafe("对方还未设置微信号");
        }

    }
    @OnClick(R.id.tv_chat)
    public void tv_chat(){
        // Chat type 1 with the Tencent code and nickname from the loaded profile. If the profile
        // has not loaded yet, these are whatever userDataBean currently holds.
        ChatInfo chatInfo=new ChatInfo();
        chatInfo.setType(1);
        if(isSelfOrOther.equals("self")){
            chatInfo.setId(""+userDataBean.getTengxuncode());//用户ID
            chatInfo.setChatName(""+userDataBean.getNick());//用户名称
        }else{
            chatInfo.setId(""+userDataBean.getTengxuncode());//用户ID
            chatInfo.setChatName(""+userDataBean.getNick());//用户名称
        }
        Log.e("别人得腾讯CodeBBB",""+userDataBean.getTengxuncode());
        Intent chat = new Intent(this, ChatActivity.class);
        chat.putExtra("chatInfo", chatInfo);
        // Opens the chat activity with the NEW_TASK flag added to the intent.
        chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chat);
    }
    @OnClick(R.id.tv_xiadan)
    public void tv_xiadan(){
            // listdata is filled asynchronously by getMyJiNengata. If that response has not
            // arrived yet or returned no skills, the toast is shown instead of opening the order
            // screen.
            if(listdata.size()>0){
                startActivity(new Intent(this,ConfirmOrderActivity.class)
                .putExtra("jinengid",""+listdata.get(0).getId())//我的个人详情里的技能id
                .putExtra("userid",toUseridValue())//上页的用户id
                        );
            }else{
                ToastshowUtils.showToastSafe("用户未添加技能");
            }

    }
    /**
     * Fetches the wallet and stores its zuanshi value in money. A non-zero code shows the server's
     * msg, and a parse failure is only printed. The loading indicator is hidden on every outcome.
     */
    private void getLingQuJL() {//获取钱包余额
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list)
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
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
                                MineWalletBean mineWalletBean = new Gson().fromJson(s, MineWalletBean.class);
                               money= mineWalletBean.getData().getZuanshi();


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
     * Requests only page 1 of the given user's skills. On code 0 it replaces listdata; on any
     * other code or an error, the list is left unchanged.
     */
    private void getMyJiNengata(String  id) {
        HttpParams params = new HttpParams();
        params.put("userid", ""+id);
        params.put("pageno", "1");
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_getUserJiNeng)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====我的技能列表=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String s) {
                Log.i("=====我的技能列表=onSuccess==", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                    MyJiNengBean myJiNengBean = new Gson().fromJson(s, MyJiNengBean.class);
                        List<MyJiNengBean.DataBean> data = myJiNengBean.getData();
                        // Clearing before addAll makes each response replace the list rather than
                        // extend it.
                        listdata.clear();
                        listdata.addAll(data);
                    } else {
                        String msg = jsonObject.getString("msg");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Builds a new copy dialog on each call, preset with weixinhao. Confirm copies the number
     * typed or shown in the dialog, or shows a toast when it is empty. Cancel dismisses the
     * dialog.
     */
    private void showDialog() {
        //自定义的dialog
        dialog = new MyWeiXinZhanTieDialog(this, R.style.mdialog, new MyWeiXinZhanTieDialog.OncloseListener() {
            @Override
            public void onClick(boolean confirm, String weChatNumber) {
                if (confirm) {
                    if (!TextUtils.isEmpty(weChatNumber)) {
                        // Writes the number to the clipboard as plain text under a fixed label.
                        mClipData = ClipData.newPlainText("Simple\u00a0test", weChatNumber);
                        mClipboardManager.setPrimaryClip(mClipData);
                        ToastshowUtils.showToastSafe("复制成功");
                    } else {
                        ToastshowUtils.showToastSafe("内容不能为空");
                    }
                } else {
                    dialog.dismiss();
                }
            }
        },weixinhao);
        dialog.show();
    }

    @OnClick(R.id.ll_ziliao)
    public void ll_ziliao() {//资料按钮
        // Switching the pager here also fires ViewPagerChangeListener when the page changes, which
        // applies the same label styling again.
        personal_mViewPager.setCurrentItem(0);
        data_bank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_17));
        tv_dynamic.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_jinneg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_15));
        data_bank.setTextColor(getResources().getColor(R.color.black));
        tv_dynamic.setTextColor(getResources().getColor(R.color.main_text9));
        tv_jinneg.setTextColor(getResources().getColor(R.color.main_text9));
        view_line_one.setVisibility(View.VISIBLE);
        view_line_two.setVisibility(View.INVISIBLE);
        view_line_jineng.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.ll_dongtai)
    public void ll_dongtai() {
        personal_mViewPager.setCurrentItem(1);
        data_bank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_jinneg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_dynamic.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_17));
        data_bank.setTextColor(getResources().getColor(R.color.main_text9));
        tv_jinneg.setTextColor(getResources().getColor(R.color.main_text9));
        tv_dynamic.setTextColor(getResources().getColor(R.color.black));
        view_line_one.setVisibility(View.INVISIBLE);
        view_line_two.setVisibility(View.VISIBLE);
        view_line_jineng.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.ll_jineng)
    public void ll_jineng() {
        personal_mViewPager.setCurrentItem(2);
        data_bank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_jinneg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_17));
        tv_dynamic.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_dynamic.setTextColor(getResources().getColor(R.color.main_text9));
        data_bank.setTextColor(getResources().getColor(R.color.main_text9));
        tv_jinneg.setTextColor(getResources().getColor(R.color.black));
        view_line_one.setVisibility(View.INVISIBLE);
        view_line_two.setVisibility(View.INVISIBLE);
        view_line_jineng.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the tab styling for the page that became selected. Calling setCurrentItem with the
     * page that is already current makes ViewPager return early, so this does not loop.
     */
    public  class ViewPagerChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int indesx) {
            // Each case makes its own label black at dp_17, sets the other two to main_text9 at
            // dp_15, and shows only its own underline.
            switch (indesx){
                case 0:
                    personal_mViewPager.setCurrentItem(0);
                    data_bank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_17));
                    tv_dynamic.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_15));
                    tv_jinneg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_15));
                    data_bank.setTextColor(getResources().getColor(R.color.black));
                    tv_dynamic.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_jinneg.setTextColor(getResources().getColor(R.color.main_text9));
                    view_line_one.setVisibility(View.VISIBLE);
                    view_line_two.setVisibility(View.INVISIBLE);
                    view_line_jineng.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    personal_mViewPager.setCurrentItem(1);
                    data_bank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_15));
                    tv_dynamic.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_17));
                    tv_jinneg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_15));
                    data_bank.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_jinneg.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_dynamic.setTextColor(getResources().getColor(R.color.black));
                    view_line_one.setVisibility(View.INVISIBLE);
                    view_line_two.setVisibility(View.VISIBLE);
                    view_line_jineng.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    personal_mViewPager.setCurrentItem(2);
                    tv_jinneg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_17));
                    data_bank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_15));
                    tv_dynamic.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_15));
                    data_bank.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_dynamic.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_jinneg.setTextColor(getResources().getColor(R.color.black));
                    view_line_one.setVisibility(View.INVISIBLE);
                    view_line_two.setVisibility(View.INVISIBLE);
                    view_line_jineng.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
    /**
     * Sends follow ("1") or unfollow ("2") for userid. On code 0 it flips guanzhuState and
     * restyles the button. For example, state 2, a tap, then a successful response gives state 1
     * and the followed style. The server's msg is shown for any response that parses.
     */
    private void OnclickDZ(String leixing) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + toUseridValue());//用户的
        params.put("leixing", "" + leixing);//1关注，2取消关注
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi).params(params).accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        if (guanzhuState == 1) {
                            guanzhuState = 2;
                            tv_guanzhuBtn.setText("+关注");
                            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
                            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
                        } else if (guanzhuState == 2) {
                            guanzhuState = 1;
                            tv_guanzhuBtn.setText("已关注");
                            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
                            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                        }
                    }
                    ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.tv_guanzhuBtn)
    public void tv_guanzhuBtn() {
        // Maps the current state to the opposite action. At state 0 nothing is sent.
        if (guanzhuState == 1) {
            OnclickDZ("2");
        } else if (guanzhuState == 2) {
            OnclickDZ("1");
        }

    }

    /**
     * The purchase dialog cannot be dismissed by the back key or an outside tap; only the close
     * icon or the pay button closes it. requestWindowFeature must run before setContentView,
     * because Android rejects window features once content has been added.
     */
    private void GouMaiDialog() {
        dialogSryletwo = new CheckUpDialog(this, R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_kaitongpay_dialog);
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        TextView tv_goumaiGift = (TextView) dialogSryletwo.findViewById(R.id.tv_goumaiGift);
        // The unlock price shown comes from userDataBean's jiesuomoney.
        tv_goumaiGift.setText("是否使用"+userDataBean.getJiesuomoney()+"世界币解锁对方联系方式");
        dialogSryletwo.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The dialog is closed before the request starts, so the loading indicator from
            // jiesuoLianXi is not covered.
            dialogSryletwo.dismiss();
                jiesuoLianXi();
            }
        });
        dialogSryletwo.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_self_personal;
    }
    /**
     * Shared by initSetData and the banner's load, click and page callbacks, which all read it
     * when they run.
     */
    private List<String> bannerImageList = new ArrayList<>();
    /**
     * Loads another user's profile by userid and copies each field into userDataBean. Most fields
     * pass through ""+, so a missing value becomes the string "null". Unlike getNewestData,
     * nothing is written to the local database. Code 1001 logs the user out.
     */
    private void getOtherData() {

        HttpParams params = new HttpParams();
        params.put("userid", ""+toUseridValue());
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo).params(params).accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====别人信息=onError==", e.getMessage()+"==");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====别人信息=onSuccess==", toUseridValue()+"==="+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        getUserDataNewBean = gson.fromJson(s, GetOtherUserDataBean.class);
                        userDataBean.setStates(1);
                        userDataBean.setCreatetime(""+getUserDataNewBean.getData().getCreatetime());
                        userDataBean.setDongtai(""+getUserDataNewBean.getData().getDongtai());
                        userDataBean.setDongtaiall(""+getUserDataNewBean.getData().getDongtaiall());
                        userDataBean.setFansnumall(""+getUserDataNewBean.getData().getFansnumall());
                        userDataBean.setGuanzhu(""+getUserDataNewBean.getData().getGuanzhu());
                        userDataBean.setOnlinestatus(""+getUserDataNewBean.getData().getOnlinestatus());
                        userDataBean.setPic(""+getUserDataNewBean.getData().getPic());
                        userDataBean.setSex(""+getUserDataNewBean.getData().getSex());
                        userDataBean.setShipinstate(""+getUserDataNewBean.getData().getShipinstate());
                        userDataBean.setShipinzb(""+getUserDataNewBean.getData().getShipinzb());
                        userDataBean.setStatus(getUserDataNewBean.getData().getStatus());
                        userDataBean.setUsercode(""+getUserDataNewBean.getData().getUsercode());
                        userDataBean.setYinpinzb(""+getUserDataNewBean.getData().getYinpinzb());
                        userDataBean.setAddress(""+getUserDataNewBean.getData().getAddress());
                        userDataBean.setXingxiang(""+getUserDataNewBean.getData().getXingxiang());
                        userDataBean.setBirthday(""+getUserDataNewBean.getData().getBirthday());
                        userDataBean.setMysign(""+getUserDataNewBean.getData().getMysign());
                        userDataBean.setNick(""+getUserDataNewBean.getData().getNick());
                        userDataBean.setTengxuncode(getUserDataNewBean.getData().getTengxuncode());
                        userDataBean.setBiaoqianname(""+getUserDataNewBean.getData().getBiaoqianname());
                        userDataBean.setNianshouru(""+getUserDataNewBean.getData().getNianshouru());
                        userDataBean.setShengao(""+getUserDataNewBean.getData().getShengao());
                        userDataBean.setZhiyename(""+getUserDataNewBean.getData().getZhiyename());
                        userDataBean.setTizhong(""+getUserDataNewBean.getData().getTizhong());
                        userDataBean.setIsguizu(getUserDataNewBean.getData().getIsvip());
                        userDataBean.setMedal(""+getUserDataNewBean.getData().getMedal());
                        userDataBean.setGuizutime(""+getUserDataNewBean.getData().getCreatetime());
                        userDataBean.setNobleid(getUserDataNewBean.getData().getNobleid());
                        userDataBean.setHeadWear(getUserDataNewBean.getData().getToushi());
                        userDataBean.setWxhao(getUserDataNewBean.getData().getWxhao());
                        userDataBean.setJiesuomoney(getUserDataNewBean.getData().getJiesuomoney());
                        userDataBean.setJiesuostate(getUserDataNewBean.getData().getJiesuostate());
                        userDataBean.setNotDongtaiState(getUserDataNewBean.getData().getNotDongtaiState());
                        userDataBean.setIsvip(getUserDataNewBean.getData().getIsvip());
                        userDataBean.setVipid(getUserDataNewBean.getData().getVipid());
                        // These two are kept in fields rather than only in userDataBean: the
                        // settings screen reads notDongtaiState, and the follow button reads
                        // guanzhuState.
                        notDongtaiState=getUserDataNewBean.getData().getNotDongtaiState();
                        guanzhuState=getUserDataNewBean.getData().getGuanzhuState();

                        // Skips drawing when the activity is already closing, since the response
                        // may arrive after the user has left.
                        if (!isFinishing()) {
                            initSetData();
                        }
                    } else if (code == 1001) {
                        logout(PersonalDetailsActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server to unlock userid's contact. On code 0 it takes the returned number and opens
     * the copy dialog. On any other code it closes the purchase dialog and shows the server's msg.
     */
    private void jiesuoLianXi() {//解锁对方联系方式
        showLoading("正在解锁联系方式");
            PostRequest request = EasyHttp.post(BaseNetWorkAllApi.JieSuoLianXi).accessToken(true);
            HttpParams params = new HttpParams();
            params.put("userid", ""+toUseridValue());//用户id
            request.params(params);
            request.timeStamp(true).execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    hideLoading();
                }

                @Override
                public void onSuccess(String s) {
                        hideLoading();
                    try {

                  JSONObject jsonObject=new JSONObject(s);
                       int code= jsonObject.getInt("code");
                       String msg=jsonObject.getString("msg");
                       if(code==0){
                           Gson gson=new Gson();
                           LianXiFangShiJieSuoBean lianXiFangShiJieSuoBean = gson.fromJson(s, LianXiFangShiJieSuoBean.class);
                            // The number is taken from the unlock response so the copy dialog
                            // shows it without reloading the profile.
                            weixinhao=lianXiFangShiJieSuoBean.getData().getWxhao();
                           showDialog();
                           ToastshowUtils.showToastSafe(msg);

                       }else{
                           dialogSryletwo.dismiss();
                           ToastshowUtils.showToastSafe(msg);
                       }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

    }

    //自己的最新信息接口
    private void getNewestData() {
        // Loads the signed-in user's latest profile, copies it into userDataBean, draws it, then
        // saves the record to the local database. Code 1001 logs the user out, and other codes are
        // ignored.
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_getUinfo)
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====最新信息=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                GetUserDataNewBean getUserDataNewBean = new Gson().fromJson(s, GetUserDataNewBean.class);
                                // Gets the DAO for the "USER_DATA_BEAN" database through a new
                                // session, which insertOrReplace uses below.
                                UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(PersonalDetailsActivity.this, "USER_DATA_BEAN").getUserDataBeanDao();
                                userDataBean.setStates(1);
                                userDataBean.setCharmvalue(""+getUserDataNewBean.getData().getCharmvalue());
                                userDataBean.setCode(getUserDataNewBean.getData().getCode());
                                userDataBean.setCreatetime(getUserDataNewBean.getData().getCreatetime());
                                userDataBean.setDiamonds(""+getUserDataNewBean.getData().getDiamonds());
                                userDataBean.setDongtai(""+getUserDataNewBean.getData().getDongtai());
                                userDataBean.setDongtaiall(""+getUserDataNewBean.getData().getDongtaiall());
                                userDataBean.setFansnumall(""+getUserDataNewBean.getData().getFansnumall());
                                userDataBean.setInvitationcode(getUserDataNewBean.getData().getInvitationcode());
                                userDataBean.setJinbi(""+getUserDataNewBean.getData().getJinbi());
                                userDataBean.setLoginname(getUserDataNewBean.getData().getLoginname());
                                userDataBean.setMessagealert(""+getUserDataNewBean.getData().getMessagealert());
                                userDataBean.setNearfunction(""+getUserDataNewBean.getData().getNearfunction());
                                userDataBean.setOnlinestatus(""+getUserDataNewBean.getData().getOnlinestatus());
                                userDataBean.setPic(""+getUserDataNewBean.getData().getPic());
                                userDataBean.setSex(""+getUserDataNewBean.getData().getSex());
                                userDataBean.setShipinstate(""+getUserDataNewBean.getData().getShipinstate());
                                userDataBean.setShipinzb(""+getUserDataNewBean.getData().getShipinzb());
                                userDataBean.setStatus(getUserDataNewBean.getData().getStatus());
                                userDataBean.setTeenagers(""+getUserDataNewBean.getData().getTeenagers());
                                userDataBean.setUsercode(""+getUserDataNewBean.getData().getUsercode());
                                userDataBean.setYinpinzb(""+getUserDataNewBean.getData().getYinpinzb());
                                userDataBean.setAddress(getUserDataNewBean.getData().getAddress());
                                userDataBean.setXingxiang(getUserDataNewBean.getData().getXingxiang());
                                userDataBean.setBirthday(getUserDataNewBean.getData().getBirthday());
                                userDataBean.setMysign(getUserDataNewBean.getData().getMysign());
                                userDataBean.setNick(getUserDataNewBean.getData().getNick());
                                userDataBean.setBiaoqianname(getUserDataNewBean.getData().getBiaoqianname());
                                userDataBean.setNianshouru(getUserDataNewBean.getData().getNianshouru());
                                userDataBean.setShengao(getUserDataNewBean.getData().getShengao());
                                userDataBean.setZhiyename(getUserDataNewBean.getData().getZhiyename());
                                userDataBean.setTizhong(getUserDataNewBean.getData().getTizhong());
                                userDataBean.setIsguizu(getUserDataNewBean.getData().getIsguizu());
                                userDataBean.setMedal(getUserDataNewBean.getData().getMedal());
                                userDataBean.setGuizutime(getUserDataNewBean.getData().getGuizutime());
                                userDataBean.setNobleid(getUserDataNewBean.getData().getNobleid());
                                userDataBean.setHeadWear(getUserDataNewBean.getData().getToushi());
                                userDataBean.setWxhao(getUserDataNewBean.getData().getWxhao());
                                userDataBean.setJiesuomoney(getUserDataNewBean.getData().getJiesuomoney());
                                userDataBean.setJiesuostate(getUserDataNewBean.getData().getJiesuostate());
                                userDataBean.setVipid(getUserDataNewBean.getData().getVipid());
                                userDataBean.setUserId(getUserDataNewBean.getData().getId());
                                // Drawing happens before saving, so the page updates even though
                                // the database write comes afterward.
                                if (!isFinishing()) {
                                    initSetData();
                                }
                                // Saves the updated own-profile record, inserting it or replacing
                                // the existing row with the same key.
                                userDataBeanDao.insertOrReplace(userDataBean);
                            } else {
                                if (code == 1001) {
                                    logout(PersonalDetailsActivity.this);
                                }
                                String msg = jsonObject.getString("msg");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    @Override
    protected void onResume() {
        // Runs on every resume so edits made in EditDataActivity appear on return. In self mode
        // the bottom follow and chat bar and the follow button are hidden; in other-user mode they
        // are shown.
        if(isSelfOrOther !=null){
            if(isSelfOrOther.equals("self")){
                rl_myself.setVisibility(View.VISIBLE);
                rl_other.setVisibility(View.GONE);
                botton_linyout.setVisibility(View.GONE);
                tv_guanzhuBtn.setVisibility(View.GONE);
                getNewestData();
                // getNewestData does not need userid. The stored id is read here only for the
                // skill request, which is skipped when no id is saved.
                userid = SharedPreferencesUtils.getString(PersonalDetailsActivity.this, "UserId", "");
                if (!TextUtils.isEmpty(userid)) {
                    getMyJiNengata(userid);
                }
            }else{
                // The viewed user's id comes from the launching intent. Both requests below send
                // it as their userid parameter.
                userid=getIntent().getStringExtra("userid");//上页的用户id  为查看别人的
                rl_myself.setVisibility(View.GONE);
                rl_other.setVisibility(View.VISIBLE);
                botton_linyout.setVisibility(View.VISIBLE);
                tv_guanzhuBtn.setVisibility(View.VISIBLE);
                getOtherData();
                getMyJiNengata(userid);

            }
            // The wallet is loaded in both modes.
            getLingQuJL();
         }
        super.onResume();


    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {

    }

}
