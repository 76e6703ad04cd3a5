/*
 * Shows a list of help topics fetched once and opens a detail screen for the tapped topic.
 * initView sets up the adapter over dataBeanList and then requests page 1. When the server returns
 * code 0, the parsed entries are appended and the adapter is redrawn; otherwise the server's msg
 * is toasted. Each row passes its title and image to HelpListXiangQActivity as the "title" and
 * "image" extras.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.HelpListBean;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HelpListActivity extends BaseActivity {

    @BindView(R.id.recy_helpView)
    RecyclerView recy_helpView;

    private BaseRVAdapter baseRVAdapter;

    /**
     * Shared by the adapter and the success callback; entries are only appended, never cleared.
     */
    private List<HelpListBean.DataBean> dataBeanList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_list;
    }

    @Override
    protected void initData() {

        initTitle("帮助","",true);

    }

    @Override
    protected void initView() {

        recy_helpView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        baseRVAdapter=new BaseRVAdapter(HelpListActivity.this,dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_help_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {

                TextView textView=holder.getTextView(R.id.tv_helpItem);

                // Prefixing "" shows a null title as the text "null".
                textView.setText(""+dataBeanList.get(position).getBiaoti());

                View  rl_helpItem=holder.getView(R.id.rl_helpItem);

                rl_helpItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The "" prefix makes both extras non-null strings, so a missing image
                        // reaches the detail screen as "null" rather than as null.
                        startActivity(new Intent(HelpListActivity.this,HelpListXiangQActivity.class)
                        .putExtra("title",""+dataBeanList.get(position).getBiaoti())
                        .putExtra("image",""+dataBeanList.get(position).getImage()));

                    }
                });

            }
        };

        recy_helpView.setAdapter(baseRVAdapter);

        upHelpList();

    }

    private void  upHelpList(){

        EasyHttp.post(BaseNetWorkAllApi.APP_helplist)
                .params("pageno","1")//传入请求参数
                .accessToken(true)//是否检查Token
                .timeStamp(true)//是否检查时间戳
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        // On a network error only the loading dialog is hidden; the list stays
                        // empty and nothing is shown.
                        hideLoading();

                    }

                    @Override
                    public void onSuccess(String data) {

                        hideLoading();
                        Log.i("=====帮助列表=onSuccess==",data+"==");


                        try {

                            JSONObject jsonObject=new JSONObject(data);
                            int code=jsonObject.getInt("code");

                            if (code==0){

                                // Throws JSONException when the body has no "data" key, which the
                                // catch below turns into skipping the update.
                                jsonObject.getString("data");

                                HelpListBean helpListBean=new Gson().fromJson(data,HelpListBean.class);
                                List<HelpListBean.DataBean> data1=helpListBean.getData();

                                dataBeanList.addAll(data1);
                                baseRVAdapter.notifyDataSetChanged();

                            }else {

                                ToastshowUtils.showToastSafe(""+jsonObject.getString("msg"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }
}
