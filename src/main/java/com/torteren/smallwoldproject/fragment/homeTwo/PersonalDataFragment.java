/*
 * Shows a user's profile page: a four-column gift grid, several labelled profile texts, and a
 * numeric id that can be copied to the clipboard. In onAttach, the host PersonalDetailsActivity
 * supplies two values: whether this is the viewer's own profile, and which user id to show. Both
 * network requests use those values to choose the userid parameter. initView starts the
 * gift/profile request and the id request, then builds the grid adapter over ziliaoList, which the
 * gift callback clears and refills in place. After a gift load, an empty list shows the
 * StateLayout's empty view, and a failed gift request shows its no-network view.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.DesignatedUserBean;
import com.torteren.smallwoldproject.bean.PersonalDataGiftBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料
 */
public class PersonalDataFragment extends BaseFragment {


    @BindView(R.id.recyc_liwu_view)
    RecyclerView recyc_liwu_view;
    @BindView(R.id.tv_ziliaoOne)
    TextView tv_ziliaoOne;
    @BindView(R.id.tv_ziliaoTwo)
    TextView tv_ziliaoTwo;
    @BindView(R.id.tv_ziliaothree)
    TextView tv_ziliaothree;
    @BindView(R.id.tv_xingzuo)
    TextView tv_xingzuo;
    @BindView(R.id.tv_chengshi)
    TextView tv_chengshi;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.tv_nianling)
    TextView tv_nianling;
    @BindView(R.id.recy_biaoqian)
    RecyclerView recy_biaoqian;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private BaseRVAdapter baseRVAdapter;
    private String isSelfOrOther;
    private List<PersonalDataGiftBean.DataEntity.GiftListEntity> ziliaoList = new ArrayList<>();
    private List<String> biaoqianList = new ArrayList<>();
    private String UserId;
    private ClipboardManager mClipboardManager;
    private ClipData mClipData;
    @BindView(R.id.tv_fuzhi)
    TextView tv_fuzhi;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is attached to any other activity.
        PersonalDetailsActivity personalDetailsActivity = (PersonalDetailsActivity) context;
        // Both values are read once here, and later requests use these copies. The string "self"
        // selects the viewer's id from userDataBean; any other non-null value selects UserId.
        isSelfOrOther = personalDetailsActivity.toisSelfOrOtherValue();
        UserId = personalDetailsActivity.toUseridValue();
    }

    @Override
    protected void initData() {

        // fuzhiOnclick uses this manager to write the copied id.
        mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

    }

    @OnClick(R.id.tv_fuzhi)
    public void fuzhiOnclick() {
        // Nothing is copied while tv_id is empty. That happens before the id response arrives, or
        // when another user's usercode came back as 0. A toast is shown in either case.
        if (!TextUtils.isEmpty(tv_id.getText().toString())) {
            mClipData = ClipData.newPlainText("Simple\u00a0test", tv_id.getText().toString());

            // 将ClipData内容放到系统剪贴板里。

            mClipboardManager.setPrimaryClip(mClipData);
            ToastshowUtils.showToastSafe("复制成功");
        } else {
            ToastshowUtils.showToastSafe("内容不能为空");
        }


    }

    @Override
    protected void initView() {
        // If the activity is already finishing, neither request is sent and ziliaoList stays
        // empty.
        if (!getActivity().isFinishing()) {
            getOtherZLData();
            getOtherData();
        }


        // Four columns: for example, 10 gifts fill two full rows plus two cells of a third row.
        recyc_liwu_view.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        //礼物墙列表

        baseRVAdapter = new BaseRVAdapter(getActivity(), ziliaoList) {

            @Override
            public void onBind(BaseViewHolder holder, int RealPosition) {

                ImageView iv_giftView = holder.getImageView(R.id.iv_giftView);
                TextView tv_giftNum = holder.getTextView(R.id.tv_giftNum);

                TextView tv_liwuname = holder.getTextView(R.id.tv_liwuname);
                // The "" + prefix passes the picture to the image loader as a String, whatever
                // type getPicture returns.
                HelperGlide.loadImg(PersonalDataFragment.this.getActivity(), "" + ziliaoList.get(RealPosition).getPicture(), iv_giftView);

                // A gift count of 3 is displayed as "x3".
                tv_giftNum.setText("x" + ziliaoList.get(RealPosition).getGiftnum());

                tv_liwuname.setText(ziliaoList.get(RealPosition).getGiftname());

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_liwu_item;
            }
        };
        recyc_liwu_view.setAdapter(baseRVAdapter);


    }


    /**
     * This request is used only to fill tv_id. It shows the loading indicator here, and both of
     * its callbacks hide it.
     */
    private void getOtherData() {
        HttpParams params = new HttpParams();

        // When isSelfOrOther is null, the request is sent with no userid parameter.
        if (isSelfOrOther != null) {
            if (isSelfOrOther.equals("self")) {
                params.put("userid", "" + userDataBean.getUserId());
            } else {

                params.put("userid", "" + UserId);
            }

        }

        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                        Log.i("=====别人信息=" + "onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();

                        try {
                            JSONObject object = new JSONObject(s);
                            int statu = object.getInt("code");

                            if (statu == 0) {

                                // The body is parsed twice: JSONObject reads the code, and Gson
                                // maps the whole body into DesignatedUserBean to get the data.
                                DesignatedUserBean designatedUserBean = new Gson().fromJson(s, DesignatedUserBean.class);
                                int usercode = designatedUserBean.getData().getUsercode();
                                // The response may arrive after the screen has closed, so the
                                // views are touched only while the activity exists and is not
                                // finishing.
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    // For the viewer's own profile, the id comes from the locally
                                    // held userDataBean, not from this response. For another user,
                                    // the response usercode is shown unless it is 0: for example,
                                    // 20481 shows as "20481", while 0 leaves the previous text in
                                    // place.
                                    if (isSelfOrOther.equals("self")) {


                                        if (!TextUtils.isEmpty(userDataBean.getUsercode())) {
                                            tv_id.setText(userDataBean.getUsercode());

                                        }
                                    } else {
                                        if (designatedUserBean.getData().getUsercode() != 0) {
                                            tv_id.setText(String.valueOf(designatedUserBean.getData().getUsercode()));
                                        }

                                    }


                                }

                            } else {
                                String msg = object.getString("msg");

                            }

                        } catch (JSONException e) {
                            // A malformed body, or one with no "code" key, ends up here and leaves
                            // the views unchanged.
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Fetches the profile texts and the gift wall, choosing userid by the same rule as
     * getOtherData. It never calls showLoading itself, but hides the indicator on both outcomes.
     */
    private void getOtherZLData() {
        HttpParams params = new HttpParams();

        if (isSelfOrOther != null) {
            if (isSelfOrOther.equals("self")) {
                params.put("userid", "" + userDataBean.getUserId());
            } else {

                params.put("userid", "" + UserId);
            }

        }


        EasyHttp.post(BaseNetWorkAllApi.APP_getTgiftQiang)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                        Log.i("=====礼物墙=" + "onError==", e.getMessage() + "==");
                        // stateLayout is null once the views have been unbound, so this check
                        // avoids touching a released view.
                        if (stateLayout != null)
                            stateLayout.showNoNetworkView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();

                        try {
                            JSONObject object = new JSONObject(s);
                            int statu = object.getInt("code");
                            // The list is cleared before the code is checked, so a parsed response
                            // with a non-zero code also leaves ziliaoList empty.
                            ziliaoList.clear();
                            // A null tv_nianling means the views are unbound, and then nothing is
                            // written.
                            if (statu == 0 && tv_nianling != null) {

                                PersonalDataGiftBean personalDataGiftBean = new Gson().fromJson(s, PersonalDataGiftBean.class);
                                List<PersonalDataGiftBean.DataEntity.GiftListEntity> giftList = personalDataGiftBean.getData().getGiftList();
                                //年龄
                                if (!TextUtils.isEmpty(personalDataGiftBean.getData().getAge())) {
                                    // All four texts follow the same pattern: a non-empty value is
                                    // appended to its label, and a null or empty value shows the
                                    // label with a fixed placeholder instead.
                                    tv_nianling.setText("年龄：" + personalDataGiftBean.getData().getAge());

                                } else {
                                    tv_nianling.setText("年龄：未设置");

                                }
                                // 星座
                                if (!TextUtils.isEmpty(personalDataGiftBean.getData().getXingzuo())) {
                                    tv_xingzuo.setText("星座：" + personalDataGiftBean.getData().getXingzuo());

                                } else {
                                    tv_xingzuo.setText("星座：未设置");

                                }
                                //身高
                                if (!TextUtils.isEmpty(personalDataGiftBean.getData().getShengao())) {
                                    tv_chengshi.setText("身高：" + personalDataGiftBean.getData().getShengao());

                                } else {
                                    tv_chengshi.setText("身高：未设置");

                                }
                                //城市
                                if (!TextUtils.isEmpty(personalDataGiftBean.getData().getAddress())) {
                                    tv_city.setText("城市:   " + personalDataGiftBean.getData().getAddress());

                                } else {
                                    tv_city.setText("城市: 未设置");

                                }
                                // The order matters: check reads the adapter's count, so it has to
                                // run after the list has been refilled and the adapter notified.
                                ziliaoList.addAll(giftList);
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            } else {
                                String msg = object.getString("msg");

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Picks the state view from the adapter's item count. A count of 0 makes the StateLayout
     * visible with its empty view; any other count hides it so the grid shows.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }

        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_data;
    }
}
