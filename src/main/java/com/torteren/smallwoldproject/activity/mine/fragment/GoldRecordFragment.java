/*
 * Shows a list with no network access. initView fills it with ten empty strings, and every row
 * displays the same fixed text 签到奖励. Pull-down only closes the refresh indicator, pull-up appends
 * one more empty entry and redraws, and retry only shows the loading view. Because the list only
 * grows from ten, check() reached through these paths always finds rows.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoldRecordFragment extends BaseFragment {
    @BindView(R.id.recyview_Account)
    RecyclerView recyview_Account;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private BaseRVAdapter baseRVAdapter;
    /**
     * Placeholder rows; only their count matters, since onBind never reads the values.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected void initData() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Nothing is reloaded; the indicator is simply closed.
                smartrefreshlayout.finishRefresh(true);

            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // One placeholder per pull-up, so after two pull-ups there are 12 rows.
                list.add("");
                baseRVAdapter.notifyDataSetChanged();
                smartrefreshlayout.finishLoadMore();
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoddingView();
            }

            @Override
            public void loginClick() {
            }
        });
    }
    @Override
    protected void initView() {
        recyview_Account.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Ten placeholder rows are added before the adapter is built, so the first layout is not
        // empty.
        for (int k = 0; k < 10; k++) {
            list.add("");
        }
        baseRVAdapter = new BaseRVAdapter(getActivity(), list) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_text_account = holder.getTextView(R.id.tv_text_account);
                tv_text_account.setText("签到奖励");
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyview_Account.setAdapter(baseRVAdapter);

    }
    /**
     * Switches between list and empty state using the adapter's item count.
     */
    private void check(){
        if(baseRVAdapter.getItemCount() == 0){
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        }else{
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if(smartrefreshlayout != null){
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold_record;
    }

}
