/*
 * Shows a paged three-column grid of mounts fetched from the server and lets the user buy the
 * selected one. Pull-to-refresh, load-more and the state layout's retry all call getMountData,
 * which posts pageno and pagesize and merges the reply into listBeanList, the list the adapter
 * reads. ItemPosition is shared by two paths. The adapter highlights that cell and copies its
 * price and duration into the header views. The buy path reads it too: tv_PayBuy checks it,
 * showPopByPay asks for confirmation, getBtnPayData sends the purchase and showPopByPayFail
 * reports a refusal. MountShopFragment_ViewBinding fills and clears the view fields, which is why
 * the network callbacks null-check the views.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.torteren.smallwoldproject.bean.ShopZuoJiDataBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//商城
public class MountShopFragment extends BaseFragment {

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
    private CheckUpDialog dialogSryletwo;
    private CheckUpDialog dialogPayDail;
    /**
     * Index of the selected cell. It starts at 0, so the first item counts as selected once data
     * arrives, and a reload does not reset it.
     */
    private int ItemPosition = 0;
    /**
     * 1-based page sent to the server. Page 1 replaces the list, and any higher page is appended
     * to it.
     */
    private int pageno = 1;
    private int pagesize = 20;
    /**
     * The adapter is built on this same list object, so it is changed in place with clear/addAll
     * and never reassigned.
     */
    private List<ShopZuoJiDataBean.DataBean> listBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mount_shop;
    }

    @Override
    protected void initView() {
        //刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageno = 1;
                getMountData();
            }
        });
        //加载
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request is sent, and it is rolled back
                // if the request fails, so a retry after an error asks for the same page.
                pageno++;
                getMountData();
                // check() runs as soon as the request is sent, so it sees the item count from
                // before the new page arrives.
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The loading view is shown and page 1 is requested again.
                stateLayout.showLoddingView();
                pageno = 1;
                getMountData();
            }

            @Override
            public void loginClick() {

            }
        });
        // Three cells per row, so item 4 (index 3) starts the second row.
        recyview_react.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        baseRVAdapter = new BaseRVAdapter(getActivity(), listBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_shop_frameandzuoji_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                RelativeLayout rl_itemAll = (RelativeLayout) holder.getView(R.id.rl_itemAll);
                ImageView iv_ItemXZ = holder.getImageView(R.id.iv_ItemXZ);
                ImageView iv_imageItem = holder.getImageView(R.id.iv_imageItem);
                // The empty-string prefix turns the URL into a String, so a null URL is passed to
                // the image loader as the text "null".
                HelperGlide.loadImg(getActivity(), "" + listBeanList.get(position).getImgurl(), iv_imageItem);
                holder.getTextView(R.id.tv_imageName).setText(listBeanList.get(position).getName() + "");
                // Only the selected cell writes the price and duration header views, so they
                // update whenever that cell is bound. For example, tapping cell 4 sets
                // ItemPosition to 4, and the full rebind then puts item 4's money into
                // tv_zhuanshi.
                if (ItemPosition == position) {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    iv_ItemXZ.setVisibility(View.VISIBLE);
                    tv_zhuanshi.setText(listBeanList.get(ItemPosition).getMoney() + "");
                    tv_shiyongQX.setText("使用期限：" + listBeanList.get(ItemPosition).getDay() + "天");
                } else {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    iv_ItemXZ.setVisibility(View.GONE);
                }
                rl_itemAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured when this cell was bound. The full rebind
                        // moves the highlight and refreshes the header.
                        ItemPosition = position;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyview_react.setAdapter(baseRVAdapter);
        // First load, for page 1, as soon as the views are wired.
        getMountData();
    }

    //查询数据
    private void getMountData() {
        // Paging values are sent as strings, for example pageno "2" and pagesize "20" for the
        // second load-more page.
        HttpParams params = new HttpParams();
        params.put("pageno", pageno + "");
        params.put("pagesize", pagesize + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_getMounts)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====坐骑列表onError==", "==" + e.getMessage());
                        // On a network error, page 1 just ends the refresh spinner, passing true
                        // even though the load failed. A later page ends the load-more footer
                        // instead.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            pageno--;
                        }
                        if (stateLayout != null) {
                            // The no-network view's retry button goes to refreshClick, which
                            // reloads page 1.
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====坐骑列表onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int codeb = jsonObject.getInt("code");
                            // The reply is parsed twice: once as a JSONObject to read code, then
                            // by Gson into beans, and only when code is 0.
                            if (codeb == 0) {
                                ShopZuoJiDataBean bean = new Gson().fromJson(s, ShopZuoJiDataBean.class);
                                List<ShopZuoJiDataBean.DataBean> dataBean = bean.getData();
                                // For page 1 the old contents are dropped. For example, a refresh
                                // that returns 12 items leaves exactly 12, whatever was loaded
                                // before.
                                if (pageno == 1) {
                                    listBeanList.clear();
                                    listBeanList.addAll(dataBean);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    // An empty later page marks the end of the data, so the footer
                                    // stops offering more. The empty result is still appended and
                                    // the load-more is still finished below.
                                    if (dataBean.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    listBeanList.addAll(dataBean);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                // With no items, the whole refresh layout is hidden and the
                                // iv_image placeholder is shown in its place.
                                if (listBeanList.size() > 0) {
                                    smartrefreshlayout.setVisibility(View.VISIBLE);
                                    iv_image.setVisibility(View.GONE);
                                } else {
                                    smartrefreshlayout.setVisibility(View.GONE);
                                    iv_image.setVisibility(View.VISIBLE);
                                }
                                // Rebinding every cell also refreshes the header views from the
                                // selected cell, if it is still in range.
                                baseRVAdapter.notifyDataSetChanged();
                                if (stateLayout != null) {
                                    // After a successful parse, any loading or no-network view
                                    // from the state layout is hidden.
                                    stateLayout.setVisibility(View.GONE);
                                }

                            } else {
                                // A non-zero code is handled like a network error for paging. The
                                // server's msg is then shown as a toast, and the list stays
                                // unchanged.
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
                                String msgbody = jsonObject.getString("msg");
                                ToastshowUtils.showToastSafe(msgbody);
                            }
                        } catch (JSONException e) {
                            // On malformed JSON the stack trace is printed, and no view updates
                            // after the point where parsing failed.
                            e.printStackTrace();
                        }
                    }
                });
    }

    //立即购买
    @OnClick(R.id.tv_PayBuy)
    public void tv_PayBuy() {
        // Opens a confirmation dialog; the purchase request is only sent from that dialog's buy
        // button. Nothing selected (an empty list) gets a hint instead.
        if (ItemPosition > -1 && ItemPosition < listBeanList.size()) {
            showPopByPay();
        } else {
            ToastshowUtils.showToastSafe("请选择要购买的坐骑");
        }
    }

    //弹框
    private void showPopByPay() {
        // A new dialog is built on each tap. Because it is not cancelable, only the close icon or
        // the buy button dismisses it.
        dialogSryletwo = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_buypay_dialog);
        dialogSryletwo.setCancelable(false);
        TextView tv_goumaiGift = dialogSryletwo.findViewById(R.id.tv_goumaiGift);
        // ItemPosition is in range here because tv_PayBuy checked it before opening this dialog.
        tv_goumaiGift.setText("是否购买坐骑“"+listBeanList.get(ItemPosition).getName()+"”");
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSryletwo.dismiss();
            }
        });
        dialogSryletwo.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSryletwo.dismiss();
                // The dialog closes first, then the purchase request goes out using the current
                // ItemPosition.
                getBtnPayData();
            }
        });
        dialogSryletwo.show();
    }

    //确定购买
    private void getBtnPayData() {
        HttpParams params = new HttpParams();
        // The purchase identifies the item by the selected bean's id, and type is always sent as 1
        // from this screen.
        params.put("goodid", listBeanList.get(ItemPosition).getId() + "");
        params.put("type", 1 + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_buyMountsOrHeadwear)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A network failure only hides the loading view and logs; no dialog or
                        // toast appears.
                        hideLoading();
                        Log.i("====购买onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====头像购买onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int codeb = jsonObject.getInt("code");
                            // A success shows the server message; any other code opens the failure
                            // dialog, which offers recharge for 1002 (balance too low).
                            if (codeb == 0) {
                                String msgbody = jsonObject.getString("msg");
                                ToastshowUtils.showToastSafe(msgbody);
                            } else {
                                String msgbody = jsonObject.getString("msg");
                                showPopByPayFail(msgbody, codeb);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the server's failure text and a button that dismisses the dialog and, for code 1002
     * (balance too low), opens the recharge screen.
     */
    private void showPopByPayFail(String meesag, final int code) {
        // A new non-cancelable dialog is built for each failure and shows the server's msg text.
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
        TextView tv_goumaiTS = dialogPayDail.findViewById(R.id.tv_goumaiTS);
        tv_goumaiTS.setText(meesag + "");
        ((TextView) dialogPayDail.findViewById(R.id.tv_GoChongzhi)).setText(code == 1002 ? "去充值" : "确定");
        dialogPayDail.findViewById(R.id.tv_GoChongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPayDail.dismiss();
                if (code == 1002) {
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                }
            }
        });
        dialogPayDail.show();
    }

    /**
     * 判断列表数据：显示模板
     */
    private void check() {
        // With zero items, the refresh layout is hidden and the state layout shows its empty view.
        // Otherwise the list is shown and the state layout hidden.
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


}
