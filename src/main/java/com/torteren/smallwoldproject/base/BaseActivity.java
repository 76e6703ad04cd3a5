package com.torteren.smallwoldproject.base;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.DbOpenHelper;
import com.torteren.smallwoldproject.SqlitUtils.StudentDaoOpe;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.smallwoldproject.TXKit.UserInfo;
import com.torteren.smallwoldproject.TXLive.service.CallService;
import com.torteren.smallwoldproject.activity.login.LoginActivity;
import com.torteren.smallwoldproject.animation.GiftJoinRoomView;
import com.torteren.smallwoldproject.animation.GiftMainPiaoPingView;
import com.torteren.smallwoldproject.animation.GiftPiaoPingView;
import com.torteren.smallwoldproject.animation.GiftSvagPlayView;
import com.torteren.smallwoldproject.animation.HeadFrameAnimation;
import com.torteren.smallwoldproject.bean.EvenKickedOfflineLogin;
import com.torteren.smallwoldproject.bean.RoomPeopleListBean;
import com.torteren.smallwoldproject.bean.smasgegg.SmashEggJLXQDataBean;
import com.torteren.smallwoldproject.bean.smasgegg.SmashEggZJJLBean;
import com.torteren.smallwoldproject.bean.smasgegg.SmashEggbeginBean;
import com.torteren.smallwoldproject.bean.smasgegg.SmashEggdataBean;
import com.torteren.smallwoldproject.bean.smasgegg.SmashEggdataJiangPBean;
import com.torteren.smallwoldproject.dialog.LoadingUtils;
import com.torteren.smallwoldproject.messagequeue.BaseITask;
import com.torteren.smallwoldproject.messagequeue.TaskPriority;
import com.torteren.smallwoldproject.permissions.PermissionChecker;
import com.torteren.smallwoldproject.utils.ActivityUiUtil;
import com.torteren.smallwoldproject.utils.FileUtils;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.StatusBarUtils;
import com.torteren.smallwoldproject.utils.TextExtractUtils;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.cache.converter.SerializableDiskConverter;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.Utils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.RoomRecePtionServerMainGifsBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zzhoujay.richtext.RichText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses supply getLayoutId, initData and initView. Their layout must contain rl_AllRoom if
 * they open any smash popup, because every popup is anchored to it, and rl_back, tv_title and
 * tilt_right_tv if they call initTitle.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Each of these four gift views is created lazily by its matching get...New method and then
     * reused, so every caller within one activity shares the same instance; they are public so
     * subclasses can reach that instance directly.
     */
    public GiftSvagPlayView giftSvagPlayView;
    public  GiftPiaoPingView giftPiaoPingView;
    public  GiftMainPiaoPingView giftPiaoPingMainView;
    public  GiftJoinRoomView joinRoomView;
    /**
     * rl_GGLayout lives in the overlay added to the window decor in onCreate and hosts broadcast
     * gift banners; rl_giftsView lives inside the smash popup and hosts the flying prize group.
     */
    private RelativeLayout rl_giftsView,rl_GGLayout;
    private View inflateSmashRight,inflateSmashGZ,inflateSmashZDXQ,inflateSmashZJJL;
    private ImageView iv_smashEggCZ,iv_dandan,iv_dandan_sui;
    private StateLayout state_layout;
    private TextView tv_SmashOne, tv_SmashTwo, tv_SmashThree, tv_zuanshiSmashNum;
    private LoadingUtils mLoading;
    private ViewGroup viewGiftsShow;
    public UserDataBean userDataBean;
    private HeadFrameAnimation animationEgg;
    /**
     * Static reference to the instance whose onCreate ran last; it is assigned only there and read
     * through getForegroundActivity.
     */
    private static BaseActivity mForegroundActivity;
    //IM被挤下线或签名过期时退出登录
    private static IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            logout(BaseAppLication.getInstanceKit());
            ToastUtil.toastLongMessage("您的帐号已在其它终端登录");
        }

        @Override
        public void onUserSigExpired() {
            logout(BaseAppLication.getInstanceKit());
            ToastUtil.toastLongMessage("账号已过期，请重新登录");
        }
    };
    private PopupWindow popupWindowSmash,popupWindowGZ, popupsmashZDXQ, popupWindowsmashZJJL;
    /**
     * Page number for the win-records request: reset to 1 whenever the records popup opens or
     * refreshes, and incremented by one on each load-more.
     */
    private int pageno;
    /**
     * Rules text in HTML, set by getSmashEggData and rendered by smashEggGuiZeDialog; it stays
     * null until that request succeeds at least once.
     */
    private String Shuoming;
    private SmartRefreshLayout smartrefreshlayout;
    /**
     * Backing list of the records adapter; it is cleared and refilled in place so the adapter
     * keeps pointing at the same list object.
     */
    private List<SmashEggZJJLBean.DataBean> dataBeanListZDJL = new ArrayList<>();
    /**
     * Backing list of the prize-pool grid, refilled in place by getSmashEggJPData.
     */
    private List<SmashEggdataJiangPBean.DataBean> SmashdataBeanList = new ArrayList<>();
    /**
     * Prizes returned by the latest smash request; smashEggAnimator builds one item per entry.
     */
    private List<SmashEggbeginBean.DataBean> dataBeansSmashEgg = new ArrayList<>();
    /**
     * Replaced each time a records, pool or detail popup opens, so later notify and count calls
     * act on the adapter of the popup built last.
     */
    private BaseRVAdapter baseRVAdapterSmashEgg,baseRVAdapterZDXQ;
    private ImageView iv_smaahzjjilu;

    private Handler handler = new Handler();
    private int[] giftsPoint, shoppingCartPoint;
    /**
     * Left and top margins in dp used to scatter several prizes in smashEggAnimator; indices are
     * drawn with nextInt(randomNum), which yields 0 to 16.
     */
    private int[] MarginZY = {20, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 110, 100, 80, 60, 40, 20};
    private int randomNum = 17, PingMuWidth;
    private Random randomGifts = new Random();
    /**
     * Bezier points for the fly-to-records animation. mCircleConPoint is read by
     * GiftsPointEvaluator on every frame rather than passed in, so it must be set before that
     * animator starts.
     */
    Point mCircleStartPoint = new Point();//起始点坐标
    Point mCircleEndPoint = new Point(); //结束点坐标
    Point mCircleConPoint = new Point(); //过渡点坐标
    Point mCircleMovePoint = new Point(); //移动点坐标
    /**
     * Measured width of the records icon, filled after the popup's first layout pass; the end
     * point aims at half of it so the prizes land on the icon's horizontal centre.
     */
    private int mCartWidth;
    private BaseRVAdapter SmashEggEndAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removing the saved fragment state before super.onCreate keeps the fragment manager from
        // recreating fragments out of the bundle, so after a process restore each subclass builds
        // its fragments afresh.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
        // Runs before anything else reads userDataBean, since the headers below need its token;
        // after getUserData the field is never null.
        getUserData();
        setContentView(getLayoutId());
        // The guard matters because EventBus throws when the same subscriber registers twice; the
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //添加Activity管理
        ActivityCollor.addActivity(this);
        // The token goes out both as a common header and as a common parameter on every EasyHttp
        // request. Because this block runs in each onCreate, the global client picks up the token
        // of whoever is logged in when each screen is created. A system property named baseUrlIP,
        // when set, overrides the default base URL.
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", "" + userDataBean.getToken());
        HttpParams params = new HttpParams();
        params.put("token", "" + userDataBean.getToken());
        EasyHttp.getInstance().setReadTimeOut(60 * 1000).setWriteTimeOut(60 * 1000).setConnectTimeout(60 * 1000) //全局的网络统一超时时间
                .setRetryCount(3).setRetryDelay(500).setRetryIncreaseDelay(500)                                   //全局的同一重试次数、 超时重试间隔时间、每次叠加时间
                .setBaseUrl(System.getProperty("baseUrlIP", BaseNetWorkAllApi.baseUrlIP))
                .setCacheDiskConverter(new SerializableDiskConverter())
                .setCacheMaxSize(50 * 1024 * 1024)
                .setCacheVersion(1)
                .setCertificates()
                .addCommonHeaders(headers)//设置全局公共头
                .addCommonParams(params);
        // Bound after setContentView so ButterKnife resolves the subclass's annotated views
        // against the inflated layout.
        ButterKnife.bind(this);
        mForegroundActivity = this;
        getPermission();
        initStatusBar();
        // The overlay is inflated without a parent and added straight to the decor view, so it
        // draws above the activity content; GiftMianUITask later adds and removes banner views
        // inside its rl_GGLayout.
        viewGiftsShow = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_giftsdialog_layout, null);
        rl_GGLayout = viewGiftsShow.findViewById(R.id.rl_GGLayout);
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        decor.addView(viewGiftsShow);
        // Registers the shared static IM listener so a forced offline or expired signature logs
        // the user out from any screen.
        TUIKit.addIMEventListener(mIMEventListener);
        // initData runs before initView, and both run last, so subclass code can rely on
        // userDataBean, the EasyHttp configuration, the status bar and the gift overlay already
        // being in place.
        initData();
        initView();
    }
    /**
     * Reads rows whose States equals 1 and keeps the first; the helper is closed right after the
     * query because list() has already loaded the rows. When no row matches, an existing
     * userDataBean from an earlier call is kept, and only a null one is replaced by an empty
     * UserDataBean, so callers can read it without null checks.
     */
    public void getUserData() {
        DbOpenHelper dbOpenHelper = new DbOpenHelper(BaseActivity.this, "USER_DATA_BEAN");
        SQLiteDatabase readableDatabase = dbOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(readableDatabase);
        DaoSession daoSession = daoMaster.newSession();
        List<UserDataBean> studentList = daoSession.getUserDataBeanDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        dbOpenHelper.close();
        if (studentList != null && studentList.size() > 0) {
            userDataBean = studentList.get(0);
        }
        if (userDataBean == null) {
            userDataBean = new UserDataBean();
        }
    }
    /**
     * Called last in onCreate, after initData.
     */
    protected abstract void initView();

    /**
     * Called in onCreate just before initView, once the user, network client and overlay are set
     * up.
     */
    protected abstract void initData();

    /**
     * Layout resource passed to setContentView in onCreate, before ButterKnife binding and before
     * the subclass hooks run.
     */
    protected abstract int getLayoutId();

    //踢出下线service
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenKickedOfflineLogin msgEvent) {
        logout(this);
        if (msgEvent.isOfflineLogin()) {//挤下线
            ToastshowUtils.showToastSafe("您的帐号已在其它终端登录");
        } else {
            ToastshowUtils.showToastSafe("登录已过期，请重新登录");
        }
    }
    //退出登录set全部为空
    public static void logout(Context context) {
        String alias = SharedPreferencesUtils.getString(context, "clearTag", "");
        XGPushManager.delAccount(context, SharedPreferencesUtils.getString(context, "token", ""));
        XGPushManager.clearTags(context, alias, null);
        UserInfo.getInstance().setToken("");
        UserInfo.getInstance().setAutoLogin(false);
        UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao();
        StudentDaoOpe.deleteAllData(context);
        userDataBeanDao.deleteAll();
        SharedPreferencesUtils.SharedPreRemove(context);
        TUIKit.unInit();
        CallService.stop(context);
        // IM logout is requested only when getLoginStatus returns 1 or 2; its success or failure
        // is only logged, and nothing below waits for it.
        if (V2TIMManager.getInstance().getLoginStatus() == 1 || V2TIMManager.getInstance().getLoginStatus() == 2) {
            TUIKit.logout(new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Log.e("====IM==退出成功", "====");
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.e("====IM==退出失败==", errCode + "====" + errMsg);
                }
            });
        }
        // The login screen is always started, whatever the IM logout outcome, because this call
        // does not wait for the callback. From the Application context it needs a new task.
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns true exactly when getDefaultSensor reports a light sensor.
     */
    public static boolean hasLightSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) != null) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 顶部礼物-大礼物布局
     */
    public GiftSvagPlayView getGiftTopViewNew() {
        // Created once per activity and reused on later calls, so all callers share one view
        // instance.
        if (giftSvagPlayView == null) {
            giftSvagPlayView = new GiftSvagPlayView(this);
        }
        return giftSvagPlayView;
    }

    /**
     * 全服飘屏礼物-中部
     */
    public GiftPiaoPingView getGiftPiaoPingViewNew() {
        // Same lazy pattern: one instance per activity, built on the first call.
        if (giftPiaoPingView == null) {
            giftPiaoPingView = new GiftPiaoPingView(this);
        }
        return giftPiaoPingView;
    }

    /**
     * 主播间全服飘屏-中部
     */
    public GiftMainPiaoPingView getGiftPiaoPingMainViewNew() {
        // Same lazy pattern; GiftMianUITask relies on getting this very instance back in both
        // doTask and finishTask.
        if (giftPiaoPingMainView == null) {
            giftPiaoPingMainView = new GiftMainPiaoPingView(this);
        }
        return giftPiaoPingMainView;
    }
    /**
     * 礼物-进入房间
     */
    public GiftJoinRoomView getJoinRoomiaoPingViewNew() {
        // Same lazy pattern: one join-room view per activity, built on the first call.
        if (joinRoomView == null) {
            joinRoomView = new GiftJoinRoomView(this);
        }
        return joinRoomView;
    }
    //====================================公屏礼物==================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomRecePtionServerMainGifsBean gifsBean) {
        Log.i("====接收===", "==="+"全服=="+this.getClass().getName());
        // Screens whose class name contains one of these four names ignore the broadcast; contains
        // also matches any subclass whose name embeds one of them.
        if (this.getClass().getName().contains("VoiceRoomMasterActivity") ||        //音频主播
                this.getClass().getName().contains("VoiceRoomNewAudienceActivity") ||//音频观众
                this.getClass().getName().contains("VideoLiveRoomAudienceActivity")||//直播观众
                this.getClass().getName().contains("VideoLiveRoomMasterActivity")){//直播主播
            Log.i("====接收===", "==="+"不显示==");
            return;
        }
        // Only code 23 is handled; a null bean or any other code is ignored. getData must not be
        // null once code 23 arrives, as its size is read straight away.
        if(null!=gifsBean&&gifsBean.getCode()==23) {//主播间礼物-飘屏礼物
            List<RoomRecePtionServerMainGifsBean.DataBean> dataBeanList = gifsBean.getData();
            Log.i("====接收===", "===全服22==" + dataBeanList.size());
            {//全服通知
                int Index=0;
                while (Index<dataBeanList.size()){//注册任务
                    RoomRecePtionServerMainGifsBean.DataBean dataBean=dataBeanList.get(Index);
                    // Each entry becomes its own task with a 6000 ms duration at default priority,
                    // so a broadcast carrying three entries enqueues three separate banners.
                    new GiftMianUITask(dataBean).setDuration(6000).setPriority(TaskPriority.DEFAULT).enqueue();
                    String giftTexiao=dataBean.getGiftTexiao();
                    // The effect file is looked up under Save_gift_path by the URL's file name,
                    // the same name onDownloadGifsFile saves under, so a file fetched once is not
                    // fetched again; the download starts alongside the queued task rather than
                    // before it.
                    if (!FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(giftTexiao))) {
                        onDownloadGifsFile(""+giftTexiao);
                    }
                    Index++;
                }
            }
        }
    }
    /**
     * Queue task that shows one broadcast entry in the decor overlay for the task's duration and
     * removes it when the queue finishes the task.
     */
    private class GiftMianUITask extends BaseITask {
        private RoomRecePtionServerMainGifsBean.DataBean dataBeanNew;

        public GiftMianUITask(RoomRecePtionServerMainGifsBean.DataBean dataBeanNew) {
            this.dataBeanNew = dataBeanNew;
        }

        @Override
        public void doTask() {
            super.doTask();
            // Every task uses the single view from getGiftPiaoPingMainViewNew, and a View can have
            // only one parent, so another doTask must not run before the previous finishTask has
            // removed it.
            rl_GGLayout.addView(getGiftPiaoPingMainViewNew());
            getGiftPiaoPingMainViewNew().starView(dataBeanNew);//全服飘屏礼物-主播间
        }

        @Override
        public void finishTask() {
            super.finishTask();
            // Removing the shared view here is what lets the next task add it again.
            rl_GGLayout.removeView(getGiftPiaoPingMainViewNew());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    //权限
    private void getPermission() {
        // Eight permissions are checked; if any is missing, one request with code 1 asks for nine,
        // adding READ_EXTERNAL_STORAGE, and the user's answer arrives later in
        // onRequestPermissionsResult.
        boolean coarseLocation = PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean camera = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA);
        boolean recordAudio = PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        boolean accessFineLocation = PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean readCalendar = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_CALENDAR);
        boolean writeCalendar = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR);
        boolean storge = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean Systems = PermissionChecker.checkSelfPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW);
        if (!coarseLocation || !camera || !recordAudio || !accessFineLocation || !readCalendar || !writeCalendar || !storge ||
                !Systems
        ) {
            PermissionChecker.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                    }, 1);
        }
    }
    /**
     * Returns the instance set by the latest onCreate, or null before any BaseActivity has been
     * created.
     */
    public static BaseActivity getForegroundActivity() {
        return mForegroundActivity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        //添加Activity管理
        ActivityCollor.addActivity(this);
    }

    /**
     * 初始化标题栏
     *
     * @param title  标题文字
     * @param strTxt 标题右側文字
     */
    protected void initTitle(String title, String strTxt, boolean isWrap) {
        // Delegates to the four-argument form with titleId 0.
        initTitle(0, title, strTxt, isWrap);
    }
    /**
     * 初始化标题栏
     *
     * @param title   标题文字
     * @param strTxt  标题右側文字
     */
    protected void initTitle(int titleId, String title, String strTxt, boolean isWrap) {
        // title and strTxt must be non-null because isEmpty is called on them. An empty strTxt
        // hides the right-hand text and attaches no click listener to it, so onClickTitleRight can
        // then never fire.
        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tilt_right_tv = (TextView) findViewById(R.id.tilt_right_tv);
        // The left area calls onClickTitleLeft, which by default closes the keyboard and finishes;
        // subclasses override onClickTitleLeft or onClickTitleRight to change what the buttons do.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickTitleLeft(v);
            }
        });
        if (title.isEmpty()) {
            tv_title.setText("");
        } else {
            tv_title.setText(title);
        }
        if (strTxt.isEmpty()) {
            tilt_right_tv.setVisibility(View.GONE);
        } else {
            tilt_right_tv.setVisibility(View.VISIBLE);
            tilt_right_tv.setText(strTxt);
            tilt_right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickTitleRight(v);
                }
            });
        }
    }
    /**
     * Default right-button action only closes the keyboard; subclasses override it to do their own
     * work.
     */
    protected void onClickTitleRight(View view) {
        ActivityUiUtil.closeKeyboard(this);
    }
    protected void onClickTitleLeft(View view) {
        ActivityUiUtil.closeKeyboard(this);
        this.finish();
    }

    /**
     * 状态栏能够显示内容在状态栏
     * @param refushtitle  true要改变
     *                     false不需要改变
     */
    public void statusbar(boolean refushtitle) {
        // true gives the same result as columnTitle; false falls back to initStatusBar, restoring
        // the white bar with dark icons.
        if (refushtitle) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets content draw under the status
                // bar, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on, with the translucent flag
                // off, for setStatusBarColor to take effect.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On KitKat the translucent flag is the only way to get this effect; versions
                // below KitKat get no change.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }  else {
            initStatusBar();
        }
    }

    /**
     * 状态栏透明，内容延伸到状态栏
     */
    public void columnTitle() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 适配android6.0以上状态栏背景色改变实现
     */
    protected void initStatusBar() {
        // Below Android 6.0 nothing changes. From 6.0 on, LIGHT_STATUS_BAR switches the icons to
        // dark so they stay visible on the white bar set next; onCreate calls this for every
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtils.setStatusBarColor(BaseActivity.this, R.color.white);
        }
    }
    //权限工具
    public boolean requestPermission() {
        // Returns true only when storage write access is already granted. Otherwise it asks for it
        // with code 10, also asks for RECORD_AUDIO with code 100 if that is missing, and returns
        // false; any grant arrives later through onRequestPermissionsResult, so callers have to
        // check again after it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        }
        boolean recordAudio = PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (!recordAudio) {
            PermissionChecker.requestPermissions(this, new String[]{
                    Manifest.permission.RECORD_AUDIO
            }, 100);
        }
        return false;
    }
    public boolean requestPermission(String permission) {
        // Returns true when CAMERA is already granted; otherwise it requests the passed permission
        // with code 10 and returns false, with the answer arriving later through
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 10);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 10);
        }
        return false;
    }
    public void showLoading() {
        // One LoadingUtils per activity, created on first use and reused by both overloads.
        if (mLoading == null) {
            mLoading = new LoadingUtils(this);
        }
        mLoading.showLoadingDialog();
    }

    public void showLoading(String loadingStr) {
        if (mLoading == null) {
            mLoading = new LoadingUtils(this);
        }
        mLoading.setTitle(loadingStr);
        mLoading.showLoadingDialog();
    }

    public void hideLoading() {
        // Does nothing if no loading dialog was ever created.
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for every request code, including 1, 10 and 100 used in this class, are passed
        // on to EasyPermissions with this activity as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed and the EventBus subscription dropped before
        // super.onDestroy, matching the registration made in onCreate.
        hideLoading();
        EventBus.getDefault().unregister(this);
        ActivityCollor.removeActivity(this);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {

    }


    /**
     * 房间里的踢人消息只认房主（ownerImId）或服务端列出的本房间管理员发的：senderImId 是其中之一时才执行 onManager。
     */
    public void ifRoomManager(String roomId, String ownerImId, String senderImId, Runnable onManager) {
        // senderImId must be non-null because equals is called on it. The owner needs no request;
        // for anyone else onManager runs at most once, on the HTTP callback, and only if some
        // admin's Tengxuncode as text equals senderImId. A request error, a non-zero code, null
        // data or malformed JSON all leave it unrun.
        if (senderImId.equals(ownerImId)) {
            onManager.run();
            return;
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_getTheListOfRoomManagers)
                .params("roomid", "" + roomId)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====管理员列表=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // code is read with org.json first, and Gson parses the whole body
                            // only when it is 0.
                            if (new JSONObject(s).getInt("code") == 0) {
                                RoomPeopleListBean roomPeopleListBean = new Gson().fromJson(s, RoomPeopleListBean.class);
                                if (roomPeopleListBean.getData() == null) {
                                    return;
                                }
                                for (RoomPeopleListBean.DataBean admin : roomPeopleListBean.getData()) {
                                    // Prefixing an empty string turns the code, whatever its type,
                                    // into text for the comparison; for example a code 1024
                                    // matches a sender id of "1024".
                                    if (("" + admin.getTengxuncode()).equals(senderImId)) {
                                        onManager.run();
                                        return;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //===================================================砸蛋Dialog=======================================================
    public void SmashViewDiaog(String roomid) {//砸蛋dialog
        Point point; //屏幕尺寸
        inflateSmashRight = View.inflate(BaseActivity.this, R.layout.room_smashview_layout, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; focusable plus
        // outside-touchable lets a tap outside dismiss the popup.
        popupWindowSmash = new PopupWindow(inflateSmashRight, -1, -2);
        popupWindowSmash.setFocusable(true);
        popupWindowSmash.setOutsideTouchable(true);
        popupWindowSmash.setAnimationStyle(R.style.anim_menu_bottombar);
        Display d = getWindowManager().getDefaultDisplay();
        point = new Point();
        d.getSize(point);
        // Screen width in pixels, kept in PingMuWidth.
        PingMuWidth = point.x;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed to 60 percent opacity while the popup is open; the dismiss listener
        // below sets it back to full.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        iv_dandan_sui = (ImageView) inflateSmashRight.findViewById(R.id.iv_dandan_sui);
        iv_dandan = (ImageView) inflateSmashRight.findViewById(R.id.iv_dandan);
        iv_smashEggCZ = (ImageView) inflateSmashRight.findViewById(R.id.iv_smashEggCZ);
        // Must run before the cast on the next line, because it installs the HeadFrameAnimation as
        // the ImageView's drawable.
        setSmashEggAnimation(this, iv_dandan);
        animationEgg = (HeadFrameAnimation) iv_dandan.getDrawable();
        tv_SmashOne = (TextView) inflateSmashRight.findViewById(R.id.tv_SmashOne);
        tv_SmashTwo = (TextView) inflateSmashRight.findViewById(R.id.tv_SmashTwo);
        tv_SmashThree = (TextView) inflateSmashRight.findViewById(R.id.tv_SmashThree);
        tv_zuanshiSmashNum = (TextView) inflateSmashRight.findViewById(R.id.tv_zuanshiSmashNum);
        iv_smaahzjjilu = (ImageView) inflateSmashRight.findViewById(R.id.iv_smaahzjjilu);
        rl_giftsView = (RelativeLayout) inflateSmashRight.findViewById(R.id.rl_giftsView);
        RelativeLayout rl_smashEggsOne = (RelativeLayout) inflateSmashRight.findViewById(R.id.rl_smashEggsOne);
        RelativeLayout rl_smashEggsTwo = (RelativeLayout) inflateSmashRight.findViewById(R.id.rl_smashEggsTwo);
        RelativeLayout rl_smashEggsThree = (RelativeLayout) inflateSmashRight.findViewById(R.id.rl_smashEggsThree);
        // One hammer animator, turning from 0 to -80 degrees, shared by all three smash buttons.
        ObjectAnimator rotationCZ = ObjectAnimator.ofFloat(iv_smashEggCZ, "rotation", 0f, -80f);
        // The icon's width is only known after layout, so it is read once in the first global
        // layout pass and the listener removes itself so it does not run again.
        iv_smaahzjjilu.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                iv_smaahzjjilu.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mCartWidth = iv_smaahzjjilu.getMeasuredWidth();
            }
        });
        // Both requests start at once: one fills prices, balance and rules, the other fills the
        // prize pool.
        getSmashEggData();
        getSmashEggJPData();
        inflateSmashRight.findViewById(R.id.iv_smashGZ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smashEggGuiZeDialog();
            }
        });
        inflateSmashRight.findViewById(R.id.iv_smashJC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smashEggJLDialog(false);
            }
        });
        iv_smaahzjjilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smashEggJLDialog(true);
            }
        });
        rl_smashEggsOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Balance and price come from the labels filled by getSmashEggData, the price
                // being the digits extracted from its label. With balance 100 and price 10 the
                // smash starts and the balance shows 90 at once, before the server answers; a
                // price of 0 or a balance below the price shows the top-up toast instead.
                int SmaashNum = Integer.parseInt(tv_zuanshiSmashNum.getText().toString());
                int pricemoney = Integer.parseInt(TextExtractUtils.getNumbers(tv_SmashOne.getText().toString()));
                if(SmaashNum>=pricemoney&&pricemoney>0){
                    iv_smashEggCZ.setVisibility(View.VISIBLE);
                    animationEgg.start();
                    rotationCZ.addUpdateListener(animation -> {
                        rotationCZ.setDuration(800);
                        rotationCZ.setRepeatCount(ValueAnimator.INFINITE);
                    });
                    rotationCZ.start();
                    tv_zuanshiSmashNum.setText( SmaashNum-pricemoney+"");
                    iv_dandan.setVisibility(View.VISIBLE);
                    iv_dandan_sui.setVisibility(View.GONE);
                    // Type "1", "2" or "3" tells the server which of the three buttons was
                    // pressed.
                    SmashEggData("1",roomid);
                }else {
                    ToastshowUtils.showToastSafe("钻石余额不足，请充值！");
                }
            }
        });
        rl_smashEggsTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first button, with the second price label and type "2".
                int SmaashNum = Integer.parseInt(tv_zuanshiSmashNum.getText().toString());
                int pricemoney = Integer.parseInt(TextExtractUtils.getNumbers(tv_SmashTwo.getText().toString()));
                if(SmaashNum>=pricemoney&&pricemoney>0){
                    iv_smashEggCZ.setVisibility(View.VISIBLE);
                    animationEgg.start();
                    rotationCZ.addUpdateListener(animation -> {
                        rotationCZ.setDuration(800);
                        rotationCZ.setRepeatCount(ValueAnimator.INFINITE);
                    });
                    rotationCZ.start();
                    tv_zuanshiSmashNum.setText( SmaashNum-pricemoney+"");
                    iv_dandan.setVisibility(View.VISIBLE);
                    iv_dandan_sui.setVisibility(View.GONE);
                    SmashEggData("2",roomid);
                }else {
                    ToastshowUtils.showToastSafe("钻石余额不足，请充值！");
                }
            }
        });
        rl_smashEggsThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again, with the third price label and type "3".
                int SmaashNum = Integer.parseInt(tv_zuanshiSmashNum.getText().toString());
                int pricemoney = Integer.parseInt(TextExtractUtils.getNumbers(tv_SmashThree.getText().toString()));
                if(SmaashNum>=pricemoney&&pricemoney>0){
                    iv_smashEggCZ.setVisibility(View.VISIBLE);
                    animationEgg.start();
                    rotationCZ.addUpdateListener(animation -> {
                        rotationCZ.setDuration(800);
                        rotationCZ.setRepeatCount(ValueAnimator.INFINITE);
                    });
                    rotationCZ.start();
                    tv_zuanshiSmashNum.setText( SmaashNum-pricemoney+"");
                    iv_dandan.setVisibility(View.VISIBLE);
                    iv_dandan_sui.setVisibility(View.GONE);
                    SmashEggData("3",roomid);
                }else {
                    ToastshowUtils.showToastSafe("钻石余额不足，请充值！");
                }
            }
        });

        popupWindowSmash.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                // Restores full window opacity when the main smash popup closes.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha =1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // Anchored to rl_AllRoom at the bottom of the screen.
        popupWindowSmash.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }
    /**
     * true shows paged win records in a list, false shows the prize pool in a 4-column grid.
     * Either way baseRVAdapterSmashEgg is replaced, so getRoomSmashZJJL and checkData act on the
     * adapter of the popup opened last.
     */
    private void smashEggJLDialog(boolean SmashEggJL) {//中奖记录/奖池弹出框
        inflateSmashZJJL = View.inflate(BaseActivity.this, R.layout.room_smasheggjilu_layout, null);
        popupWindowsmashZJJL = new PopupWindow(inflateSmashZJJL, -1, -2);
        popupWindowsmashZJJL.setFocusable(true);
        popupWindowsmashZJJL.setOutsideTouchable(true);
        popupWindowsmashZJJL.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        TextView tv_TitleDialog = (TextView)inflateSmashZJJL.findViewById(R.id.tv_TitleDialog);
        RecyclerView recy_smashEggView = inflateSmashZJJL.findViewById(R.id.recy_smashEggView);
        state_layout = (StateLayout)inflateSmashZJJL.findViewById(R.id.state_layout);
        // Reset so each opening starts from the first page of records.
        pageno = 1;
        LinearLayout ll_zhongjiangTitle = (LinearLayout)inflateSmashZJJL.findViewById(R.id.ll_zhongjiangTitle);
        if(SmashEggJL){
            tv_TitleDialog.setText("中奖记录");
            ll_zhongjiangTitle.setVisibility(View.VISIBLE);
            smartrefreshlayout = (SmartRefreshLayout)inflateSmashZJJL.findViewById(R.id.smartrefreshlayout);
            smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    pageno=1;
                    getRoomSmashZJJL();
                }
            });
            // Pull-to-refresh is switched off here, leaving load-more as the only way to fetch
            // further pages.
            smartrefreshlayout.setEnableRefresh(false);
            smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Load-more advances the page before requesting, for example from 1 to 2, and
                    // getRoomSmashZJJL then appends page 2 to the list.
                    pageno++;
                    getRoomSmashZJJL();//中奖记录
                }
            });
            recy_smashEggView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
            baseRVAdapterSmashEgg = new BaseRVAdapter(BaseActivity.this, dataBeanListZDJL) {
                @Override
                public int getLayoutId(int type) {
                    return R.layout.recy_smallegg_layout_jilu;
                }

                @Override
                public void onBind(BaseViewHolder holder, int position) {
                    TextView tv_TimeZD = holder.getTextView(R.id.tv_TimeZD);
                    TextView tv_LeixingZD = holder.getTextView(R.id.tv_LeixingZD);
                    TextView tv_JiazhiZD = holder.getTextView(R.id.tv_JiazhiZD);
                    holder.getTextView(R.id.tv_lookXQ);
                    tv_TimeZD.setText(""+ dataBeanListZDJL.get(position).getCreatetime());
                    if(!TextUtils.isEmpty(dataBeanListZDJL.get(position).getZongjiazhi())){
                        tv_JiazhiZD.setText(""+ dataBeanListZDJL.get(position).getZongjiazhi());
                    }else {
                        tv_JiazhiZD.setText("");
                    }
                    // Record types 1, 2 and 3 show "once", "ten times" and "a hundred times", each
                    // in its own colour; any other value sets neither text nor colour.
                    if(dataBeanListZDJL.get(position).getLeixing()==1){
                        tv_LeixingZD.setText("一次");
                        tv_LeixingZD.setTextColor(Color.parseColor("#A2278A"));
                    }else if(dataBeanListZDJL.get(position).getLeixing()==2){
                        tv_LeixingZD.setText("十次");
                        tv_LeixingZD.setTextColor(Color.parseColor("#249BA5"));
                    }else if(dataBeanListZDJL.get(position).getLeixing()==3){
                        tv_LeixingZD.setText("百次");
                        tv_LeixingZD.setTextColor(Color.parseColor("#E99504"));
                    }
                    holder.getView(R.id.ll_lookXQ).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//中奖详情
                            // Each record holds its prizes as a JSON string; the TypeToken keeps
                            // the List element type that erasure would drop, so Gson builds
                            // SmashEggJLXQDataBean items instead of generic maps.
                            Type type= new TypeToken<List<SmashEggJLXQDataBean>>() {
                            }.getType();
                            List<SmashEggJLXQDataBean> dataBeansLIst= fromToJson(dataBeanListZDJL.get(position).getLiwulist(),type);
                            smashEggZDJLXQ(dataBeansLIst);//砸蛋记录详情
                        }
                    });
                }
            };
            // The loading dialog stays up until the first page answers, whose callback hides it.
            showLoading();
            getRoomSmashZJJL();
        }else {
            tv_TitleDialog.setText("奖池");
            ll_zhongjiangTitle.setVisibility(View.GONE);
            // The grid reads SmashdataBeanList, which getSmashEggJPData filled when the main smash
            // popup opened.
            recy_smashEggView.setLayoutManager(new GridLayoutManager(this, 4));
            baseRVAdapterSmashEgg = new BaseRVAdapter(BaseActivity.this, SmashdataBeanList) {

                @Override
                public int getLayoutId(int type) {
                    return R.layout.recy_smallegg_layout_jiangci;
                }

                @Override
                public void onBind(BaseViewHolder holder, int position) {
                    ImageView iv_jiangciGifts = holder.getImageView(R.id.iv_jiangciGifts);
                    HelperGlide.loadImg(BaseActivity.this,SmashdataBeanList.get(position).getJpimg(),iv_jiangciGifts);
                    holder.getTextView(R.id.tv_GiftsName).setText(""+SmashdataBeanList.get(position).getJpname());
                }
            };
        }
        recy_smashEggView.setAdapter(baseRVAdapterSmashEgg);
        inflateSmashZJJL.findViewById(R.id.iv_closeHDGZ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowsmashZJJL.dismiss();
            }
        });
        popupWindowsmashZJJL.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.6f;
                getWindow().setAttributes(lp);
            }
        });
        popupWindowsmashZJJL.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }
    private void smashEggZDJLXQ(List<SmashEggJLXQDataBean> dataBeansLIst) {//砸蛋记录详情
        // Shows one record's prizes in a 4-column grid, each labelled as name, "x", count, so a
        // name "Rose" with count 3 reads "Rosex3".
        inflateSmashZDXQ = View.inflate(this, R.layout.room_jiluxiangqing_layout, null);
        popupsmashZDXQ = new PopupWindow(inflateSmashZDXQ, -1, -2);
        popupsmashZDXQ.setFocusable(true);
        popupsmashZDXQ.setOutsideTouchable(true);
        popupsmashZDXQ.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        RecyclerView recy_smashJLXQView = inflateSmashZDXQ.findViewById(R.id.recy_smashJLXQView);
        recy_smashJLXQView.setLayoutManager(new GridLayoutManager(this, 4));
        baseRVAdapterZDXQ = new BaseRVAdapter(BaseActivity.this, dataBeansLIst) {

            @Override
            public int getLayoutId(int type) {
                return R.layout.recy_smallegg_layout_jiangci;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView iv_jiangciGifts = holder.getImageView(R.id.iv_jiangciGifts);
                HelperGlide.loadImg(BaseActivity.this,dataBeansLIst.get(position).getLiwupic(),iv_jiangciGifts);
                holder.getTextView(R.id.tv_GiftsName).setText(dataBeansLIst.get(position).getLiwuname()+"x"+dataBeansLIst.get(position).getLiwunum());
            }
        };
        recy_smashJLXQView.setAdapter(baseRVAdapterZDXQ);
        inflateSmashZDXQ.findViewById(R.id.iv_closeHDGZ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupsmashZDXQ.dismiss();
            }
        });
        popupsmashZDXQ.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.6f;
                getWindow().setAttributes(lp);
            }
        });
        popupsmashZDXQ.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }
    // 使用Gson进行反序列化
    public <T> T fromToJson(String data, Type type) {
        // Generic wrapper over Gson; the result is cast to T without a check, so the Type given
        // must describe the same T the caller assigns it to.
        return new Gson().fromJson(data, type);
    }

    /**
     * Page 1 replaces the record list, later pages append to it. On error only the loading dialog
     * is hidden and the list stays as it was; a non-zero code shows the server's message instead.
     */
    private void getRoomSmashZJJL() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.App_getZadanRecord)
                .params("pageno", ""+pageno)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====中奖记录===","=="+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        SmashEggZJJLBean smashEggZJJLBean = new Gson().fromJson(s, SmashEggZJJLBean.class);
                        List<SmashEggZJJLBean.DataBean> dataBeansNew=smashEggZJJLBean.getData();
                        if(pageno==1){
                            dataBeanListZDJL.clear();
                            dataBeanListZDJL.addAll(dataBeansNew);
                        }else {
                            // A later page with no items marks the footer as having no more data;
                            // for example page 3 returning an empty list stops further load-more.
                            if(dataBeansNew.size()==0&&null!=smartrefreshlayout){
                                smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                            dataBeanListZDJL.addAll(dataBeansNew);
                            if(null!=smartrefreshlayout){
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        baseRVAdapterSmashEgg.notifyDataSetChanged();
                        // Visibility is chosen only after the list and adapter are updated, so an
                        // empty first page shows the empty view.
                        checkData();
                    } else {
                        ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void checkData() {
        // An empty adapter hides the refresh layout and shows the state layout's empty view;
        // otherwise the reverse. Both are null-checked because they are assigned only when a
        // records or pool popup has been built.
        if(baseRVAdapterSmashEgg.getItemCount()==0){
            if(null!=smartrefreshlayout){
                smartrefreshlayout.setVisibility(View.GONE);
            }
            if(null!=state_layout){
                state_layout.setVisibility(View.VISIBLE);
                state_layout.showEmptyView();
            }
        }else {
            if(null!=state_layout) {
                state_layout.setVisibility(View.GONE);
            }
            if(null!=smartrefreshlayout) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }
    private void smashEggGuiZeDialog() {//规则说明
        inflateSmashGZ = View.inflate(this, R.layout.room_smasheggguize_layout, null);
        popupWindowGZ = new PopupWindow(inflateSmashGZ, -1, -2);
        popupWindowGZ.setFocusable(true);
        popupWindowGZ.setOutsideTouchable(true);
        popupWindowGZ.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        TextView tv_guize = inflateSmashGZ.findViewById(R.id.tv_guize);
        // Renders the rules HTML from Shuoming into the text view through RichText.
        RichText.fromHtml(Shuoming).into(tv_guize);
        inflateSmashGZ.findViewById(R.id.iv_closeHDGZ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowGZ.dismiss();
            }
        });
        popupWindowGZ.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.6f;
                getWindow().setAttributes(lp);
            }
        });
        popupWindowGZ.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    private void getSmashEggData(){//获取砸蛋参数
        // Fills the three price labels as an amount plus the diamond suffix, which the button
        // handlers turn back into numbers, and the balance label as a bare number, which they
        // parse with Integer.parseInt.
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.App_getZadanCanshu)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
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
                        SmashEggdataBean smashEggdataBean = new Gson().fromJson(s, SmashEggdataBean.class);
                        Shuoming = smashEggdataBean.getData().getGuize();
                        tv_SmashOne.setText(smashEggdataBean.getData().getDanciMoney()+"钻");
                        tv_SmashTwo.setText(smashEggdataBean.getData().getShiciMoney()+"钻");
                        tv_SmashThree.setText(smashEggdataBean.getData().getBaiciMoney()+"钻");
                        tv_zuanshiSmashNum.setText(smashEggdataBean.getData().getUserMoney()+"");
                    } else {
                        ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void getSmashEggJPData(){//获取砸蛋奖品
        // Replaces the prize-pool entries in place, keeping the same list object the pool adapter
        // reads.
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.App_getZadanJiangpinList)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====砸蛋奖品===","=="+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        SmashEggdataJiangPBean smashEggdataJiangPBean = new Gson().fromJson(s, SmashEggdataJiangPBean.class);
                        SmashdataBeanList.clear();
                        SmashdataBeanList.addAll(smashEggdataJiangPBean.getData());
                    } else {
                        ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts one smash of the given type for the given room and updates the egg, hammer and prize
     * views from the answer.
     */
    private void SmashEggData(String leixing,String roomid){//开始砸蛋
        HttpParams params = new HttpParams();
        params.put("leixing", leixing);
        params.put("roomid", roomid);
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.App_zadanStart)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                // On a request error the hammer is hidden, its frames stop, and the intact egg
                // shows again.
                iv_smashEggCZ.setVisibility(View.GONE);
                animationEgg.stop();
                iv_dandan.setVisibility(View.VISIBLE);
                iv_dandan_sui.setVisibility(View.GONE);
            }
            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====砸蛋===","=="+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        SmashEggbeginBean smashEggbeginBean = new Gson().fromJson(s, SmashEggbeginBean.class);
                        // Stores the prizes won for smashEggAnimator, then swaps to the broken egg
                        // and stops the hammer frames before the flight starts.
                        dataBeansSmashEgg.clear();
                        dataBeansSmashEgg.addAll(smashEggbeginBean.getData());
                        iv_dandan.setVisibility(View.GONE);
                        iv_dandan_sui.setVisibility(View.VISIBLE);
                        iv_smashEggCZ.setVisibility(View.GONE);
                        animationEgg.stop();
                        smashEggAnimator();//砸蛋礼物动画
                    } else {
                        // A non-zero code restores the intact egg and hides the hammer, as onError
                        // does, then shows the server's message.
                        iv_smashEggCZ.setVisibility(View.GONE);
                        animationEgg.stop();
                        iv_dandan.setVisibility(View.VISIBLE);
                        iv_dandan_sui.setVisibility(View.GONE);
                        ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Two phases: the prize group rises into view over 2000 ms, then flies along a quadratic
     * Bezier into the records icon while shrinking to nothing over 1000 ms, after which it is
     * removed and the intact egg returns.
     */
    private void smashEggAnimator() {//砸蛋礼物
        RelativeLayout relativeLayoutGifts = new RelativeLayout(this);
        // A 240 by 120 dp container holds one inflated item per prize, showing its picture and an
        // "x" plus its count.
        RelativeLayout.LayoutParams layoutParamsR = new RelativeLayout.LayoutParams(Utils.dip2px(this, 240), Utils.dip2px(this, 120));
        relativeLayoutGifts.setLayoutParams(layoutParamsR);
        for (int i = 0; i < dataBeansSmashEgg.size(); i++) {
            ViewGroup inflate = (ViewGroup) LayoutInflater.from(BaseActivity.this).inflate(R.layout.smash_egg_giftsend_layout, null);
            TextView tv_ZDgiftsName = (TextView) inflate.findViewById(R.id.tv_ZDgiftsName);
            ImageView iv_ZDimageGifts = (ImageView) inflate.findViewById(R.id.iv_ZDimageGifts);
            tv_ZDgiftsName.setText("x"+dataBeansSmashEgg.get(i).getNum());
            HelperGlide.loadImg(this,dataBeansSmashEgg.get(i).getLiwupic(),iv_ZDimageGifts);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With several prizes each 60 dp item gets a random left and top margin from MarginZY;
            // indices 3 and 9, for example, give 40 dp and 100 dp. A single prize keeps zero
            // margins and sits at the container's top-left.
            if (dataBeansSmashEgg.size() > 1) {
                layoutParams.width = Utils.dip2px(this, 60);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.setMargins(Utils.dip2px(this, MarginZY[randomGifts.nextInt(randomNum)]), Utils.dip2px(this, MarginZY[randomGifts.nextInt(randomNum)]), 0, 0);
                relativeLayoutGifts.addView(inflate, layoutParams);
            } else {
                layoutParams.width = Utils.dip2px(this, 60);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                relativeLayoutGifts.addView(inflate, layoutParams);
            }
        }
        RelativeLayout.LayoutParams parNew = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parNew.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The group is centred horizontally inside rl_giftsView, which belongs to the smash popup
        // built last.
        rl_giftsView.addView(relativeLayoutGifts, parNew);
        // Translation runs from 520 px to 0, so the group starts 520 px below its final place and
        // slides up into it.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(520f, 0f);
        valueAnimator.setDuration(2000);
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float f = (Float) animation.getAnimatedValue();
                relativeLayoutGifts.setTranslationY(f);
                // Keeps the broken egg showing for the whole rise.
                iv_dandan.setVisibility(View.GONE);
                iv_dandan_sui.setVisibility(View.VISIBLE);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Positions are read only after the rise ends, when the group rests at its final
                // place; the start is the group's window position, the end is the icon's top edge
                // plus half its width.
                giftsPoint = new int[2];
                relativeLayoutGifts.getLocationInWindow(giftsPoint);
                shoppingCartPoint = new int[2];
                iv_smaahzjjilu.getLocationInWindow(shoppingCartPoint);
                mCircleStartPoint.x = giftsPoint[0];
                mCircleStartPoint.y = giftsPoint[1];
                mCircleMovePoint.x = giftsPoint[0];
                mCircleMovePoint.y = giftsPoint[1];
                mCircleEndPoint.x = shoppingCartPoint[0] + mCartWidth / 2;
                mCircleEndPoint.y = shoppingCartPoint[1];
                mCircleConPoint.x = (mCircleStartPoint.x + mCircleEndPoint.x) / 2;
                // The control point sits halfway between start and end horizontally and 20 px from
                // the window top, which bends the path upward; start (200, 900) and end (620,
                // 1200) give control (410, 20).
                mCircleConPoint.y = 20;
                // The evaluator reads mCircleConPoint, set just above, on every frame.
                final ValueAnimator valueAnimator = ValueAnimator.ofObject(new GiftsPointEvaluator(), mCircleStartPoint, mCircleEndPoint);
                valueAnimator.setDuration(1000);
                valueAnimator.setInterpolator(new DecelerateInterpolator());
                AnimatorSet scaleStartAnimator = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(relativeLayoutGifts, "scaleX", 1.0f, 0.0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(relativeLayoutGifts, "scaleY", 1.0f, 0.0f);
                scaleStartAnimator.setDuration(1000);
                scaleStartAnimator.setInterpolator(new DecelerateInterpolator());
                // Both axes shrink together from full size to zero over the same 1000 ms as the
                // flight.
                scaleStartAnimator.play(scaleX).with(scaleY);
                scaleStartAnimator.start();
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Point point = (Point) animation.getAnimatedValue();
                        relativeLayoutGifts.setX(point.x);
                        relativeLayoutGifts.setY(point.y);
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The group is removed once it reaches the icon, so repeated smashes do
                        // not pile up views, and the intact egg shows again.
                        rl_giftsView.removeView(relativeLayoutGifts);
                        iv_dandan.setVisibility(View.VISIBLE);
                        iv_dandan_sui.setVisibility(View.GONE);
                    }
                });
                valueAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
    /**
     * Builds a looping 13-frame animation from mipmaps named smash_icon_egg_0 to
     * smash_icon_egg_12, 80 ms each, so one cycle lasts 1040 ms. Reflection turns each name into
     * its resource id; a missing name is skipped after printing its stack trace, leaving fewer
     * frames.
     */
    private void setSmashEggAnimation(Context mContext, ImageView imageView) {
        HeadFrameAnimation frameAnimation = new HeadFrameAnimation();
        frameAnimation.setOnFrameAnimationListener(new HeadFrameAnimation.OnFrameAnimationListener() {
            @Override
            public void onStart() {
            }
            @Override
            public void onEnd() {
                // When the listener's onEnd fires, the animation is left on its last frame.
                frameAnimation.selectDrawable(frameAnimation.getNumberOfFrames()-1);
            }
        });
        for (int i = 0; i < 13; i++) {
            try {
                int id = R.mipmap.class.getDeclaredField("smash_icon_egg_" + i).getInt(R.mipmap.class);
                frameAnimation.addFrame(mContext.getResources().getDrawable(id), 80);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        frameAnimation.setOneShot(false);
        imageView.setImageDrawable(frameAnimation);
    }

    /**
     * Keeps no state of its own apart from reading the outer mCircleConPoint, and returns a new
     * Point for every frame.
     */
    public class GiftsPointEvaluator implements TypeEvaluator {
        //二阶贝塞尔曲线，mCircleConPoint为控制点
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            Point startPoint = (Point) startValue;
            Point endPoint = (Point) endValue;
            float oneMinus = 1 - fraction;
            // B(t) = (1−t)²·start + 2(1−t)t·control + t²·end. With start (200, 900), control (410,
            // 20) and end (620, 1200) at t = 0.5: x = 50 + 205 + 155 = 410 and y = 225 + 10 + 300
            // = 535; fractions are truncated to int.
            int x = (int) (Math.pow(oneMinus, 2) * startPoint.x + oneMinus * 2 * fraction * mCircleConPoint.x + Math.pow(fraction, 2) * endPoint.x);
            int y = (int) (Math.pow(oneMinus, 2) * startPoint.y + oneMinus * 2 * fraction * mCircleConPoint.y + Math.pow(fraction, 2) * endPoint.y);
            return new Point(x, y);
        }
    }
    //===========================================================================================
    public void onDownloadGifsFile(String urlDate) {
        EasyHttp.downLoad(urlDate)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(FileUtils.getFileName(urlDate))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // bytesRead * 100 is computed in long before the division, so 512000 of
                        // 2048000 bytes logs 25%.
                        Log.i("=====礼物下载===", (int) (bytesRead * 100 / contentLength) + "% ");
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(String path) {
                        Log.i("=====礼物保存路径===", "=" + path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====礼物下载===", "onError=" + e.getMessage());
                    }
                });
    }
}
