/*
 * Shows a paged list of one user's posts and handles liking, gifting and paid unlocking of those
 * posts. onAttach reads from the host PersonalDetailsActivity whether the profile is the viewer's
 * own and whose id to load. getPersonalDTData then posts pageno with that id, replacing the shared
 * dyNamicDataBeans list on page 1 and appending to it on later pages. Like, gift and unlock
 * actions find their item by position in that same list, change it in place once the server
 * answers, and then notify the adapter. Unlock requests arrive as TuwenBean events on the
 * EventBus, which the fragment registers for in onCreate and leaves in onDestroy.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.adapter.ImageAdapter;
import com.torteren.smallwoldproject.adapter.PersonalDynamicAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.bean.DyNamicListDataBean;
import com.torteren.smallwoldproject.bean.GeRenDongTaiBean;
import com.torteren.smallwoldproject.bean.TuwenBean;
import com.torteren.smallwoldproject.dialog.CheckUpDialog;
import com.torteren.smallwoldproject.fragment.IM1V1GiftFragment;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDetaulsFragment extends BaseFragment {

    private PersonalDynamicAdapter dynamicAdapter;
    /**
     * Backing list shared by every request callback and by the position-based click handlers. It
     * is passed to the adapter through refreshData after each change, so its entries must stay in
     * step with adapter positions.
     */
    private List<DyNamicListDataBean.DataEntity> dyNamicDataBeans = new ArrayList<>();
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    private GridLayoutManager gridLayoutManager;
    private BaseRVAdapter baseRVAdapter;
    /**
     * Page number sent to the server, starting at 1. Page 1 means the response replaces the list;
     * any higher page means the response is appended.
     */
    private int pageno = 1;
    private int PAGE_SIZE = 20;
    private LinearLayout ll_image_layout;
    private RecyclerView recyc_image_view;
    private ImageAdapter imageAdapter;
    private PopupWindow popupWindow;
    private View inflate;
    private IWXAPI wxApi;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Only the exact value "self" selects the logged-in user's id. Any other non-null value
     * selects UserId, and null sends no userid parameter at all.
     */
    private String isSelfOrOther;
    /**
     * Id of the profile owner, used whenever the profile is not the viewer's own.
     */
    private String UserId;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private CheckUpDialog dialogSryletwo;
    /**
     * Created on the first share click and reused after that; later clicks retarget it with
     * setMomentId instead of building a new one.
     */
    private IM1V1GiftFragment imGifDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_detauls;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other activity, so this fragment can only
        // be attached to PersonalDetailsActivity.
        PersonalDetailsActivity personalDetailsActivity = (PersonalDetailsActivity) context;
        // Read at attach time, which Android runs before the fragment's view is created, so both
        // values are set before the first load.
        isSelfOrOther = personalDetailsActivity.toisSelfOrOtherValue();
        UserId = personalDetailsActivity.toUseridValue();
    }

    @Override
    protected void initData() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {

            }

            @Override
            public void loginClick() {
            }
        });
        //刷新数据
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear and refill the list instead of
                // appending to it.
                pageno = 1;
                getPersonalDTData();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageno is raised before the request and is rolled back on a network error or a
                // non-zero code, but not on an empty page. After an empty page, a later load-more asks for the next page.
                pageno = pageno + 1;
                getPersonalDTData();
                check();
            }
        });
    }

    @Override
    protected void initView() {
        // The SDK handle is created and registered with the same app id, and wechatShare later
        // sends its requests through it.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER");//为第二个参数传递到了微信，值为WX_APPID
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        dynamicAdapter = new PersonalDynamicAdapter(getActivity());
        recy_hotView.setAdapter(dynamicAdapter);
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dynamicAdapter.setOnclickDZ(new PersonalDynamicAdapter.OnclickDTDianZan() {
            @Override
            public void OnclickDianZan(int possion) {
                // A dzstate of 1 sends type "2", and any other state sends "1". The local state
                // itself flips only after the server confirms, inside OnclickDZ.
                if (dyNamicDataBeans.get(possion).getDzstate() == 1) {
                    OnclickDZ(possion, "2");
                } else {
                    OnclickDZ(possion, "1");
                }
            }

            @Override
            public void OnclickShareWx(int pos) {
                // Ignores a position that no longer exists, for example after a refresh returned
                // fewer items than were shown before.
                if (pos >= dyNamicDataBeans.size()) return;
                DyNamicListDataBean.DataEntity item = dyNamicDataBeans.get(pos);
                String momentId = String.valueOf(item.getId());

                if (imGifDialog == null) {
                    imGifDialog = IM1V1GiftFragment.newInstance(momentId);
                } else {
                    imGifDialog.setMomentId(momentId);
                }
                // Because the dialog is reused, each click replaces the previous callback, so a
                // gift only counts toward the post it was opened for. On success liwunum rises by
                // one, so 4 becomes 5, and only that row is redrawn.
                imGifDialog.setOnGiftSendedCallBack(success -> {
                    if (!success) return;
                    item.setLiwunum(item.getLiwunum() + 1);
                    dynamicAdapter.notifyItemChanged(pos);
                });
                String userid = String.valueOf(item.getUserid());
                String tengxuncode = String.valueOf(item.getTengxuncode());
                imGifDialog.setUserid(null, userid, tengxuncode, "Chat");
                imGifDialog.show(getChildFragmentManager());
            }
        });
        getPersonalDTData();
    }

    private void GoYaoqingDialog() {
        // Builds a bottom popup with two share targets. The activity window is dimmed to 0.8 alpha
        // while the popup shows and set back to 1 in the dismiss listener, however the popup
        // closes.
        inflate = View.inflate(getActivity(), R.layout.wx_dialog_layout, null);
        popupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lay = getActivity().getWindow().getAttributes();
        lay.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lay);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lay = getActivity().getWindow().getAttributes();
                lay.alpha = 1f;
                getActivity().getWindow().setAttributes(lay);
            }
        });
        // Anchored to rl_alllayout, which is looked up in the activity's layout, so that view must
        // exist in the host activity.
        popupWindow.showAtLocation(
                (View) getActivity().findViewById(R.id.rl_alllayout),
                Gravity.BOTTOM, 0, 0);
        inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first runs the dismiss listener, which restores full window alpha
                // before the share request is sent.
                popupWindow.dismiss();
                wechatShare(0);
            }
        });
        inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                wechatShare(1);
            }
        });


    }

    /**
     * Builds a new non-cancelable confirmation dialog on every call and stores it in
     * dialogSryletwo. Only the close icon or the pay button dismisses it, and the pay button
     * starts unlocking with the same post id, position and type.
     */
    private void GouMaiDialog(String Price, String type, String dongtaiId, int possion) {
        dialogSryletwo = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_kaitongpay_dialog);
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        TextView tv_goumaiGift = dialogSryletwo.findViewById(R.id.tv_goumaiGift);
        tv_goumaiGift.setText("是否使用" + Price + "世界币解锁该" + type + "动态");
        dialogSryletwo.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
                unlocking(dongtaiId, possion, type);
            }
        });
        dialogSryletwo.show();
    }

    /**
     * The event is delivered on the main thread because it builds and shows a dialog. The fragment
     * registers in onCreate; only the profile in front (resumed) answers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TuwenBean event) {

        if (event != null && isResumed()) {
            GouMaiDialog(event.getMoney(), event.getContent(), event.getId(), event.getPossion());
        }
    }

    //动态解锁
    private void unlocking(String dongtaiId, int possion, String leixing) {
        // Asks the server to unlock one post. On code 0 the same response is parsed again as
        // GeRenDongTaiBean to get the image list, and also the video URL in the non-matching
        // branch. The entry at possion is then marked unlocked and given a new leixing.
        HttpParams httpParams = new HttpParams();
        httpParams.put("dongtaiId", dongtaiId);
        EasyHttp.post(BaseNetWorkAllApi.APP_Unlocking)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====动态解锁onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        List<String> imgList = new ArrayList<>();
                        imgList.clear();
                        GeRenDongTaiBean geRenDongTaiBean = new Gson().fromJson(s, GeRenDongTaiBean.class);
                        // Only an exact match with this literal sets leixing to 1. Every other
                        // type value takes the branch that also copies the video URL and sets
                        // leixing to 2.
                        if (leixing.equals("图文")) {
                            imgList = geRenDongTaiBean.getData().getImglist();
                            dyNamicDataBeans.get(possion).setLeixing(1);
                        } else {
                            dyNamicDataBeans.get(possion).setVideoUrl(geRenDongTaiBean.getData().getVideourl());
                            imgList = geRenDongTaiBean.getData().getImglist();
                            dyNamicDataBeans.get(possion).setLeixing(2);
                        }
                        // An unlocked entry is written as jiesuostate 1 and isshoufei 2.
                        dyNamicDataBeans.get(possion).setJiesuostate(1);
                        dyNamicDataBeans.get(possion).setIsshoufei(2);
                        dyNamicDataBeans.get(possion).getImageList().clear();
                        dyNamicDataBeans.get(possion).setImageList(imgList);
                        dynamicAdapter.refreshData(dyNamicDataBeans);
                        dynamicAdapter.notifyDataSetChanged();
                    } else if (code == 1001) {
                        BaseActivity.logout(getActivity());
                    }
                    ToastshowUtils.showToastSafe(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Shares an invite web page whose URL is the invite base address followed by the current
     * user's code. The value 0 sends it to a chat session, and any other value sends it to the
     * timeline.
     */
    private void wechatShare(int i) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
//用于WXWebpageObject的webpageUrl字段
        wxWebpageObject.webpageUrl = BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode();

//用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage mediaMessage = new WXMediaMessage(wxWebpageObject);
//用于WXMediaMessage的title字段
        mediaMessage.title = getResources().getString(R.string.app_name);
//用于WXMediaMessage的description字段
        mediaMessage.description = "邀请好友";
        //用于WXMediaMessage的thumbData字段
        mediaMessage.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.icon));

//构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
//transaction用于唯一标识一个请求（必须填）
        req.transaction = String.valueOf(System.currentTimeMillis());

//用WXMediaMessage对象初始化Req的message字段
        req.message = mediaMessage;

        //0是对话，1是朋友圈，2是收藏
        if (i == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the page given by pageno. On a network error or a non-zero code, page 1 just ends the
     * refresh. A later page steps pageno back by one and ends the load-more, so a failed page 3
     * leaves pageno at 2 and the next load-more asks for page 3 again.
     */
    private void getPersonalDTData() {
        HttpParams httpParams = new HttpParams();
        if (isSelfOrOther != null) {
            if (isSelfOrOther.equals("self")) {
                httpParams.put("userid", "" + userDataBean.getUserId());
            } else {
                httpParams.put("userid", "" + UserId);
            }
        }
        httpParams.put("pageno", "" + pageno);

        EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====动态列表=onError==", e.getMessage() + "==");
                if (pageno == 1) {
                    if (mRefreshLayout != null)
                        mRefreshLayout.finishRefresh();
                } else {
                    pageno = pageno - 1;
                    if (mRefreshLayout != null)
                        mRefreshLayout.finishLoadMore();
                }
                // The no-network view is shown on any network error, whatever page was requested.
                if (stateLayout != null)
                    stateLayout.showNoNetworkView();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====动态列表=onSuccess==" + UserId, "===" + isSelfOrOther + "===" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        DyNamicListDataBean dyNamicListDataBean = new Gson().fromJson(s, DyNamicListDataBean.class);
                        List<DyNamicListDataBean.DataEntity> data = dyNamicListDataBean.getData();
                        // Page 1 clears the list before adding, so a refresh never duplicates
                        // items.
                        if (pageno == 1) {
                            dyNamicDataBeans.clear();
                            dyNamicDataBeans.addAll(data);
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishRefresh();
                        } else {
                            // An empty later page tells the refresh layout there is no more data.
                            // Adding that empty list leaves the items unchanged.
                            if (data.size() == 0) {
                                if (mRefreshLayout != null)
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            dyNamicDataBeans.addAll(data);
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishLoadMore();
                        }
                        dynamicAdapter.refreshData(dyNamicDataBeans);
                        dynamicAdapter.notifyDataSetChanged();
                        // check switches between the list and the empty view based on the
                        // adapter's item count after this update.
                        check();
                    } else {
                        if (pageno == 1) {
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishRefresh();
                        } else {
                            pageno = pageno - 1;
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishLoadMore();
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps the same instance from registering twice, because EventBus throws when
        // an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Sends a like or unlike for the post at possion, with the type chosen by the caller. The
     * loading indicator stays up until either callback hides it.
     */
    private void OnclickDZ(int possion, String state) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("dongtaiId", "" + dyNamicDataBeans.get(possion).getId());
        httpParams.put("type", "" + state);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====动态点赞onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====动态点赞onSuccess==", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        int givenum = 0;
                        // Flips the local state based on its value when the response arrives. A
                        // state of 1 becomes 2 and givenum drops by one; any other state becomes 1
                        // and givenum rises by one, so 7 becomes 8.
                        if (dyNamicDataBeans.get(possion).getDzstate() == 1) {
                            dyNamicDataBeans.get(possion).setDzstate(2);
                            givenum = dyNamicDataBeans.get(possion).getGivenum() - 1;
                            dyNamicDataBeans.get(possion).setGivenum(givenum);
                        } else {
                            dyNamicDataBeans.get(possion).setDzstate(1);
                            givenum = dyNamicDataBeans.get(possion).getGivenum() + 1;
                            dyNamicDataBeans.get(possion).setGivenum(givenum);
                        }
                        dynamicAdapter.notifyDataSetChanged();
                    }
                    // The server message is toasted for any code, not only for success.
                    String msg = jsonObject.getString("msg");
                    ToastshowUtils.showToastSafe(msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows either the refresh layout or the state layout, never both. With zero adapter items the
     * list is hidden and the empty view is shown; with any items the state layout is hidden. The
     * null checks cover calls made after the binding has cleared these fields.
     */
    private void check() {
        if (dynamicAdapter.getItemCount() == 0) {
            if (mRefreshLayout != null)
                mRefreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null)
                stateLayout.setVisibility(View.GONE);
            if (mRefreshLayout != null)
                mRefreshLayout.setVisibility(View.VISIBLE);
        }

    }
}
