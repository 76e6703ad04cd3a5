/*
 * Base fragment that, on view creation, loads the logged-in user from the local database, inflates
 * the subclass layout, binds views with ButterKnife, and then calls initData followed by initView.
 * Visibility tracking is handed to FragmentUserVisibleController, which is driven from resume,
 * pause, activity creation and setUserVisibleHint. When the fragment becomes visible, lazyLoad
 * runs initData again, at most once per view creation. A shared loading dialog wraps the room-type
 * request, which opens a voice or video room screen as either host or audience.
 */
package com.torteren.smallwoldproject.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torteren.smallwoldproject.SqlitUtils.DbOpenHelper;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.smallwoldproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.smallwoldproject.dialog.LoadingUtils;
import com.torteren.smallwoldproject.fragment.FragmentUserVisibleController;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment implements FragmentUserVisibleController.UserVisibleCallback {
    /**
     * Holds the code from the last handled room-type response, and stays 0 until a response
     * arrives.
     */
    private int roomSuccess=0;
    private FragmentUserVisibleController userVisibleController;
    private LoadingUtils mLoading;
    public UserDataBean userDataBean;

    public BaseFragment() {
        // The controller is built in the constructor, so it already exists before any lifecycle
        // callback forwards to it.
        userVisibleController = new FragmentUserVisibleController(this, this);
    }

    protected void initData() {}

    protected abstract void initView();

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        /* 获取用户信息 */
        DbOpenHelper dbOpenHelper = new DbOpenHelper(getActivity(), "USER_DATA_BEAN");
        // Opens the USER_DATA_BEAN database, queries it, and closes the helper right after the
        // list is read.
        DaoMaster Master = new DaoMaster(dbOpenHelper.getWritableDatabase());
        DaoSession mDaoSession = Master.newSession();
        // Selects users whose States equals 1; of these, only the first row is kept as the current
        // user.
        List<UserDataBean> userDataBeans = mDaoSession.getUserDataBeanDao()
                .queryBuilder()
                .where(UserDataBeanDao.Properties.States.eq(1))
                .list();
        dbOpenHelper.close();
        if (userDataBeans != null && userDataBeans.size() > 0) {
            userDataBean = userDataBeans.get(0);
        }
        // With no matching row, an empty bean is used, so subclasses never see userDataBean as
        // null after this point.
        if (userDataBean==null){
            userDataBean = new UserDataBean();
        }


        // The layout is inflated with a null parent, so the root element's layout params are not
        // resolved against the container.
        View view = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        // initData runs here every time, and it can run again through lazyLoad once the view is
        // created and visible.
        initData();
        initView();
        return view;
    }

    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onCreateView, so this call depends on a view having been
        // created.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        userVisibleController.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        userVisibleController.pause();
    }

    @Override
    public void onDestroy() {
        // Subclasses may register with EventBus. Unregistering here, only if registered, ties that
        // subscription to the fragment's destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Creates the dialog on first use and reuses the same instance for later calls.
     */
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingUtils(getActivity());
        }
        mLoading.showLoadingDialog();
    }

    public void showLoading(String title) {
        if (mLoading == null) {
            mLoading = new LoadingUtils(getActivity());
        }
        mLoading.setTitle(title);
        mLoading.showLoadingDialog();
    }

    /**
     * Does nothing when showLoading was never called.
     */
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userVisibleController.activityCreated();

    }

    @Override
    public void setWaitingShowToUser(boolean waitingShowToUser) {
        userVisibleController.setWaitingShowToUser(waitingShowToUser);
    }

    @Override
    public boolean isWaitingShowToUser() {
        return userVisibleController.isWaitingShowToUser();
    }

    @Override
    public boolean isVisibleToUser() {
        return userVisibleController.isVisibleToUser();
    }

    @Override
    public void callSuperSetUserVisibleHint(boolean visibleToUser) {
        // Lets the controller reach Fragment's own setUserVisibleHint without re-entering this
        // class's override.
        super.setUserVisibleHint(visibleToUser);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as fresh. lazyLoad clears this flag, so this path runs initData at most
        // once per created view.
        mIsPrepare = true;
        lazyLoad();
    }

    protected boolean mIsPrepare;

    /**
     * Needs both visibility from the controller and a prepared view. For example, a fragment
     * created off-screen skips loading in onViewCreated and loads later, when
     * onVisibleToUserChanged reports true.
     */
    protected void lazyLoad() {
        if (isVisibleToUser() && mIsPrepare) {
            mIsPrepare = false;
            initData();
        }
    }




    /**
     * Posts the room id with an access token and timestamp. On code 0 it reads data.xingzhi: 1
     * opens a voice room and 2 a video live room, and any other value opens nothing. The host
     * screen is chosen when Tengxuncode equals mSelfUserId; otherwise the audience screen opens.
     * The request is asynchronous, so the method returns roomSuccess as it stands at call time,
     * and the callback updates it later.
     */
    public int getRoomType(String userRoomId, String Tengxuncode, String mSelfUserId) {
        showLoading("请稍候");
        EasyHttp.post(BaseNetWorkAllApi.getFangJianXingZhi)
                .params("roomid",userRoomId)
                .accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====房间类型=onError==",e.getMessage()+"==");
            }
            @Override
            public void onSuccess(String result) {
                hideLoading();
                Log.i("====房间类型=onSuccess==", "==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    roomSuccess=code;
                    switch (code) {
                        case 0:
                            // data may be a nested object or a string that holds JSON; both forms
                            // parse here.
                            String dataString = jsonObject.getString("data");
                            JSONObject jsonObject1 = new JSONObject(dataString);
                            int xingzhi = jsonObject1.getInt("xingzhi");
                            if (xingzhi==1){
                                //音频直播间
                                if(Tengxuncode.equals(mSelfUserId)){
                                    startActivity(new Intent(getActivity(), VoiceRoomMasterActivity.class)
                                            .putExtra("userRoomId",""+userRoomId)
                                            .putExtra("tengxunCode",""+mSelfUserId));
                                }else {
                                    startActivity(new Intent(getActivity(), VoiceRoomNewAudienceActivity.class)
                                            .putExtra("userRoomId",""+userRoomId)
                                            .putExtra("tengxunCode",""+Tengxuncode));
                                }
                            }else if(xingzhi==2){
                                if(mSelfUserId.equals(Tengxuncode)){
                                    //视频直播主播端
                                    startActivity(new Intent(getActivity(), VideoLiveRoomMasterActivity.class)
                                            .putExtra("userRoomId",""+userRoomId)
                                            .putExtra("tengxunCode",""+Tengxuncode));
                                }else {
                                    //进入观众端啊
                                    startActivity(new Intent(getActivity(), VideoLiveRoomAudienceActivity.class)
                                            .putExtra("userRoomId",""+userRoomId)
                                            .putExtra("tengxunCode",""+Tengxuncode));
                                }
                            }
                            break;
                        case 1001:
                            BaseActivity.logout(getActivity());
                            // 退出登录后继续提示消息
                        default:
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        return roomSuccess;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also passes the hint to the controller, which tracks visibility for lazyLoad.
        userVisibleController.setUserVisibleHint(isVisibleToUser);
    }


}
