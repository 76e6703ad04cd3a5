/*
 * Shows a paged, three-column grid of head frames fetched from the server, lets the user pick one
 * and buys the picked frame. initView wires pull-to-refresh, load-more and the state layout's
 * retry to getFrameData, which posts the shared pageno and pagesize and then either replaces or
 * extends listBeanList, depending on whether pageno is 1. The adapter highlights the item at
 * ItemPosition. While binding that item it fills the price and duration labels and pushes its
 * image URL to the host activity through HeadFramListener. The pay button checks ItemPosition,
 * asks for confirmation in a dialog and then posts the purchase; a nonzero reply code opens a
 * failure dialog.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.mine.RechargeActivity;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.PictureFrameBean;
import com.torteren.smallwoldproject.dialog.CheckUpDialog;
import com.torteren.smallwoldproject.utils.HelperGlide;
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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureFrameFragment extends BaseFragment {
    /**
     * Host activity, cast in onAttach; the adapter uses it to report the selected frame's image
     * URL.
     */
    private HeadFramListener headFramListener;
    @BindView(R.id.recyview_react)
    RecyclerView recyview_react;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;
    @BindView(R.id.tv_shiyongQX)
    TextView tv_shiyongQX;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    private BaseRVAdapter baseRVAdapter;
    /**
     * Index into listBeanList of the selected item. Starting at 0 means the first frame is
     * selected as soon as data binds. A refresh does not reset it, so it can point past the end of
     * a shorter new list, which tv_PayBuy checks for.
     */
    private int ItemPosition = 0;
    /**
     * The 1-based page to request. getFrameData reads it to build the request and again in its
     * callbacks to choose between replacing and appending.
     */
    private int pageno = 1;
    private int pagesize = 20;
    /**
     * Backing list shared with baseRVAdapter. It is changed in place and never reassigned, so the
     * adapter always sees the same instance.
     */
    private List<PictureFrameBean.DataBean> listBeanList = new ArrayList<>();
    private CheckUpDialog dialogPayDail, dialogSryletwo;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host activity does not implement HeadFramListener, this cast throws
        // ClassCastException at attach time.
        headFramListener = (HeadFramListener) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_frame;
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace listBeanList instead of appending
                // to it.
                pageno = 1;
                getFrameData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request is sent; getFrameData steps it back if the page
                // fails or the server returns a nonzero code.
                pageno++;
                getFrameData();
                // check runs as soon as the request is sent, so it sees the adapter count as it
                // stood before this page's response arrives.
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoddingView();
                pageno = 1;
                getFrameData();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_react.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        baseRVAdapter = new BaseRVAdapter(getActivity(), listBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                RelativeLayout llAllItem = (RelativeLayout) holder.getView(R.id.rl_itemAll);
                ImageView iv_ItemXZ = holder.getImageView(R.id.iv_ItemXZ);
                ImageView ivImage = holder.getImageView(R.id.iv_imageItem);
                HelperGlide.loadImg(getActivity(), "" + listBeanList.get(position).getImgurl(), ivImage);
                holder.getTextView(R.id.tv_imageName).setText("" + listBeanList.get(position).getName());
                // Only the selected cell updates the shared labels and notifies the host. These
                // side effects therefore repeat whenever that position is rebound, for example
                // after each notifyDataSetChanged.
                if (ItemPosition == position) {
                    llAllItem.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    iv_ItemXZ.setVisibility(View.VISIBLE);
                    tv_zhuanshi.setText(""+listBeanList.get(ItemPosition).getMoney());;//价格
                    headFramListener.sendHeadFramValue(listBeanList.get(position).getImgurl());
                    tv_shiyongQX.setText("使用期限："+listBeanList.get(ItemPosition).getDay()+"天");
                } else {
                    llAllItem.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    iv_ItemXZ.setVisibility(View.GONE);
                }
                llAllItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the value captured at bind time. The full
                        // notifyDataSetChanged rebinds every cell, so the old highlight clears and
                        // the new cell's onBind pushes its price, duration and URL.
                        ItemPosition = position;
                        baseRVAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_shop_frameandzuoji_item;
            }
        };
        recyview_react.setAdapter(baseRVAdapter);
        // The first page loads with pageno still at its initial value of 1.
        showLoading();
        getFrameData();
    }

    @OnClick(R.id.tv_PayBuy)
    public void tv_PayBuy() {
        // The range check also covers an empty list, where 0 is not below a size of 0, and a
        // selection left beyond a shorter refreshed list.
        if (ItemPosition > -1 && ItemPosition < listBeanList.size()) {
            showPopByPay();
        } else {
            ToastUtil.toastLongMessage("请选择要购买的头像框");
        }
    }

    private void showPopByPay() {
        // A new dialog is built on every tap. With setCancelable(false), only the close icon or
        // the confirm button dismisses it.
        dialogSryletwo = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_buypay_dialog);
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSryletwo.dismiss();
            }
        });
        TextView tvTs = dialogSryletwo.findViewById(R.id.tv_goumaiGift);
        tvTs.setText("是否购买头像框“"+listBeanList.get(ItemPosition).getName()+"”");
        // Confirming dismisses the dialog first and then posts the purchase for the item at
        // ItemPosition as it stands at click time.
        dialogSryletwo.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSryletwo.dismiss();
                getBtnPayData();
            }
        });
        dialogSryletwo.show();
    }

    //失败的弹窗
    private void showPopByPayFail(final int flag,String ts) {
        dialogPayDail = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.activity_buypay_fail_dialog);
        dialogPayDail.setCancelable(false);
        dialogPayDail.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPayDail.dismiss();
            }
        });
        TextView tvTs = dialogPayDail.findViewById(R.id.tv_goumaiTS);
        TextView tvBtn = dialogPayDail.findViewById(R.id.tv_GoChongzhi);
        tvTs.setText(""+ts);
        // Code 1002 turns the single button into a recharge button that opens RechargeActivity.
        // Any other code leaves a plain confirm button that only closes the dialog.
        if (flag==1002){
            tvBtn.setText("去充值");
        }else {
            tvBtn.setText("确定");
        }
        dialogPayDail.findViewById(R.id.tv_GoChongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
                if (flag==1002){
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                }
            }
        });
        dialogPayDail.show();
    }

    private void getBtnPayData() {
        HttpParams params = new HttpParams();
        // The id is sent as a string, built by appending it to an empty string.
        params.put("goodid", listBeanList.get(ItemPosition).getId()+"");//头像框id
        params.put("type", "2");//购买类型1- 坐骑,2- 头像框
        EasyHttp.post(BaseNetWorkAllApi.APP_buyMountsOrHeadwear)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====购买onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====头像购买onSuccess==", "==" + s);
                        try {
                            // The reply is read as raw JSON. Code 0 only shows the server message;
                            // any other code hands code and msg to showPopByPayFail. A reply
                            // without code or msg ends in the JSONException branch and shows
                            // nothing.
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {//成功
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }else {//失败
                                String msg = jsonObject.getString("msg");
                                showPopByPayFail(code,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //头饰列表
    private void getFrameData() {
        HttpParams params = new HttpParams();
        params.put("pageno", "" + pageno);
        params.put("pagesize", "" + pagesize);
        EasyHttp.post(BaseNetWorkAllApi.APP_getHeadwear)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====头饰列表onError==", "==" + e.getMessage());
                        // The current page number decides whether the refresh or the load-more
                        // spinner gets finished. A failed load-more steps pageno back so the
                        // same page is requested next time.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            pageno--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====头饰列表onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {//成功
                                // Once the code is known to be 0, the same text is parsed a second
                                // time with Gson into the typed bean.
                                PictureFrameBean pictureFrameBean = new Gson().fromJson(s, PictureFrameBean.class);
                                List<PictureFrameBean.DataBean> list = pictureFrameBean.getData();
                                if (pageno == 1) {
                                    listBeanList.clear();
                                    listBeanList.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    // An empty page marks the list as exhausted; finishLoadMore
                                    // below still runs afterwards.
                                    if (list.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    listBeanList.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                //有数据显示列表，否则显示空图片
                                if (listBeanList.size()>0){
                                    smartrefreshlayout.setVisibility(View.VISIBLE);
                                    iv_image.setVisibility(View.GONE);
                                }else {
                                    smartrefreshlayout.setVisibility(View.GONE);
                                    iv_image.setVisibility(View.VISIBLE);
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // For paging, a nonzero code is handled like a network error: the
                                // spinner stops and a failed load-more rolls pageno back, but the
                                // list is left unchanged.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    pageno--;
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void check() {
        // Switches between the list and the state layout's empty view, based on the adapter's item
        // count at the moment of the call.
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Implemented by the host activity. It receives the image URL of the selected frame each time
     * that frame's cell binds.
     */
    public interface HeadFramListener {
        void sendHeadFramValue(String pathPickURL);
    }
}
