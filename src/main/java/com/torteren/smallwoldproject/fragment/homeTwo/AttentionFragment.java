/*
 * Shows a paged list of users fetched from APP_guanzhulist, with pull-to-refresh, load-more, a
 * retry view and a per-row request that removes the row. initView wires the listeners, builds the
 * adapter over dataBeanList and then requests page 1. Every fetch goes through getAttentionData,
 * which reads pageNum, so callers set pageNum first. A successful response replaces the list on
 * page 1 or appends on later pages, while a failure steps pageNum back. check shows the empty view
 * from the adapter's item count.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.AttentionDataBean;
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

public class AttentionFragment extends BaseFragment {


    @BindView(R.id.recy_fujinView)
    RecyclerView recy_fujinView;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout_atten;


    /**
     * One-based page index sent as pageno. It is reset to 1 for refresh and retry, raised by
     * load-more, and rolled back when that fetch fails.
     */
    private int pageNum=1;
    /**
     * The same list instance is handed to the adapter and is only changed in place (clear, addAll,
     * remove), never reassigned.
     */
    private List<AttentionDataBean.DataBean>dataBeanList=new ArrayList<>();

    private BaseRVAdapter baseRVAdapter;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void initView() {
        //设置布局管理器
        recy_fujinView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,
                false));

        // Retry from the state layout first shows its loading view, then restarts from page 1 like
        // pull-to-refresh.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoddingView();
                pageNum = 1;
                getAttentionData();
            }

            @Override
            public void loginClick() {

            }
        });



        smartrefreshlayout_atten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                getAttentionData();

            }
        });
        // pageNum is raised before the request, and getAttentionData's failure paths lower it
        // again. Example: on page 2, load-more sets 3, and an error returns it to 2.
        smartrefreshlayout_atten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum=pageNum+1;

                getAttentionData();
                // Runs against the items already loaded, because the request above is
                // asynchronous; its success handler calls check again.
                check();
            }
        });

        
        // The adapter has to exist before getAttentionData, whose success handler calls
        // notifyDataSetChanged on it.
        initSetData();
        showLoading();
        getAttentionData();

    }

    private void initSetData() {
        baseRVAdapter = new BaseRVAdapter(getActivity(), dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                //头像
                SimpleDraweeView draweeView=holder.getView(R.id.head_image_fujin);
                // Joining with "" turns a null icon or nick into the text "null" instead of
                // passing null on.
                HelperGlide.loadHead(getActivity(), ""+dataBeanList.get(position).getUsericon(),
                        draweeView);

                //名字
                holder.getTextView(R.id.tv_name_fj).setText(""+dataBeanList.get(position).getUsernick());
                //签名
                if(dataBeanList.get(position).getQianming()==null){
                    holder.getTextView(R.id.tv_qianming).setText("这个人很懒，什么也没留下");

                }else{
                    holder.getTextView(R.id.tv_qianming).setText(""+
                            dataBeanList.get(position).getQianming());
                }
                //性别
                ImageView ivSex=holder.getImageView(R.id.iv_Sex);
               // usersex 1 selects man_icon and 2 selects girl_icon; any other value, 0 included,
               // falls back to sex_icon_moren.
               if(dataBeanList.get(position).getUsersex()==1){
                   ivSex.setImageResource(R.drawable.man_icon);
               }else  if(dataBeanList.get(position).getUsersex()==2) {
                   ivSex.setImageResource(R.drawable.girl_icon);
               }else{
                   ivSex.setImageResource(R.drawable.sex_icon_moren);
               }

                holder.getTextView(R.id.tv_isGuanZhu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnclickDZ(position);
                    }
                });

                draweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row matching the logged-in user opens PersonalDetailsActivity in self
                        // mode with no userid extra. Any other row opens other mode, with that
                        // row's userid as a string.
                        if(dataBeanList.get(position).getUserid()== userDataBean.getUserId()){
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther","self"));
                        }else{
                            startActivity(new Intent(getActivity(),PersonalDetailsActivity.class)
                                    .putExtra("userid",""+dataBeanList.get(position).getUserid())
                                    .putExtra("isSelfOrOther","other"));
                        }

                    }
                });


            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_attenion_item;
            }
        };
        recy_fujinView.setAdapter(baseRVAdapter);
    }

    /**
     * Posts the row's userid with leixing "2" while the loading overlay is shown. On code 0 the
     * row at position is removed and the whole list is redrawn; any other code or an unparsable
     * body leaves the list untouched.
     */
    private void OnclickDZ(final int position) {
        HttpParams addparams = new HttpParams();
        addparams.put("userid", "" + dataBeanList.get(position).getUserid());
        addparams.put("leixing", "2");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(addparams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====关注与取消关注onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        Log.i("====关注与取消关注onSuccess==", "==" + data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.getInt("code") == 0) {
                                dataBeanList.remove(position);
                                baseRVAdapter.notifyDataSetChanged();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }



    /**
     * Fetches the page in pageNum. With code 0, page 1 replaces the list and later pages append,
     * and an empty later page also marks no more data. A non-zero code shows the server's msg, and
     * a network error shows the no-network view; both undo a load-more page step.
     */
    private void getAttentionData() {
        HttpParams addparams = new HttpParams();
        addparams.put("pageno", "" + pageNum);

        EasyHttp.post(BaseNetWorkAllApi.APP_guanzhulist)
                .params(addparams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====关注列表onError==", "==" + e.getMessage());
                        // The views may already be null if the response arrives after the
                        // fragment's views are unbound, so the error path checks them first.
                        if(stateLayout!=null){
                            stateLayout.showNoNetworkView();
                        }
                        if(smartrefreshlayout_atten!=null){
                            smartrefreshlayout_atten.finishRefresh();
                            smartrefreshlayout_atten.finishLoadMore();
                        }
                        // Rolls back the page raised by load-more so the next attempt fetches it
                        // again; page 1 is never lowered. Example: a failed page 3 leaves pageNum
                        // at 2.
                        if (pageNum > 1) {
                            pageNum--;
                        }

                    }

                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        Log.i("====关注列表onSuccess==", "==" + data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.getInt("code") == 0) {
                                // The body is read twice: JSONObject to check code, then Gson into
                                // AttentionDataBean for the data list.
                                List<AttentionDataBean.DataBean> lists = new Gson().fromJson(data, AttentionDataBean.class).getData();


                                if (pageNum==1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(lists);
                                    smartrefreshlayout_atten.finishRefresh();
                                } else {
                                    // An empty later page switches the footer to no-more-data; the
                                    // finishLoadMore that follows still runs.
                                    if (lists.size() == 0) {
                                        smartrefreshlayout_atten.finishLoadMoreWithNoMoreData();
                                    }
                                    dataBeanList.addAll(lists);
                                    smartrefreshlayout_atten.finishLoadMore();
                                }

                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                                smartrefreshlayout_atten.finishRefresh();
                                smartrefreshlayout_atten.finishLoadMore();
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON or has no code is only printed; the list and
                            // pageNum keep their values.
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Shows the empty view when the adapter has no items and hides the whole state layout
     * otherwise, so the list is covered only when it is empty.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            if(stateLayout!=null){
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if(stateLayout!=null){
                stateLayout.setVisibility(View.GONE);
            }
        }
    }



}
