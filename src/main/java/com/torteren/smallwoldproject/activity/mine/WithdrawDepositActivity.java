/*
 * Lets the user request a withdrawal to an Alipay account. On creation it loads the available
 * balance and a list of preset amounts, which are shown as a three-column grid. The user picks a
 * preset or types an amount, then enters a real name and an account. positionNUm is shared by the
 * grid adapter and the amount field's watcher: tapping a preset writes its amount into the field,
 * and typing less than the selected preset clears the selection. Confirming checks that all three
 * fields are filled, posts the request, and on success lowers the local balance and closes the
 * screen.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.graphics.Paint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.WithDrawMoneyListBean;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawDepositActivity extends BaseActivity {
    @BindView(R.id.recy_money_view)
    RecyclerView recy_money_view;
    @BindView(R.id.et_money_shuru)
    EditText et_money_shuru;
    @BindView(R.id.tv_alltixian)
    TextView tv_alltixian;
    @BindView(R.id.tv_moneyAll)
    TextView tv_moneyAll;
    @BindView(R.id.et_NameXM)
    EditText et_NameXM;
    @BindView(R.id.et_phoneZFB)
    EditText et_phoneZFB;

    /**
     * Index of the highlighted preset in listBeansMoney. It starts at 0, so the first preset is
     * selected after loading, and -1 means none is selected.
     */
    private int positionNUm = 0;
    private int moneyPayType = 0;

    private BaseRVAdapter baseRVAdapter;
    private List<WithDrawMoneyListBean.DataBean.ListBean> listBeansMoney = new ArrayList<>();
    /**
     * Available balance as text, taken from the balance request; it stays null until that request
     * succeeds.
     */
    private String tixinMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    protected void initData() {
        initTitle("提现", "", true);
    }

    @Override
    protected void initView() {
        recy_money_view.setLayoutManager(new GridLayoutManager(this, 3));
        tv_alltixian.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //文字下划线
        // Each cell shows "<amount>元" and uses the highlighted background and text color only when
        // its position equals positionNUm.
        baseRVAdapter = new BaseRVAdapter(this, listBeansMoney) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_money = holder.getTextView(R.id.tv_money);
                LinearLayout ll_money_item = (LinearLayout) holder.getView(R.id.ll_money_item);

                tv_money.setText(listBeansMoney.get(position).getMoney() + "元");

                if (positionNUm == position) {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.money_item_bg_line));
                    tv_money.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                } else {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    tv_money.setTextColor(getResources().getColor(R.color.black));
                }

                ll_money_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the text fires the watcher, but the typed value then equals the
                        // preset, so it is not lower and the selection survives; the whole grid is
                        // then rebound to move the highlight.
                        positionNUm = position;
                        et_money_shuru.setText("" + listBeansMoney.get(positionNUm).getMoney());
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_tixian_money_item;
            }
        };
        recy_money_view.setAdapter(baseRVAdapter);

        // Unsigned with decimal allowed, so the field accepts only digits and a decimal point.
        et_money_shuru.setKeyListener(new DigitsKeyListener(false,true));
        et_money_shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                if (s.toString().contains(".")) { //小数点 .
                    // Keeps at most two digits after the point. For "1.234" the length is 5 and
                    // the point is at 1, so 5 - 2 - 1 = 2 > 1 and the text becomes "1.23"; for
                    // "1.23" the result is 1, so it stays.
                    if (s.length() - 2 - s.toString().indexOf(".") > 1) {   //控制小数点后两位
                        et_money_shuru.setText(s.toString().subSequence(0, s.toString().indexOf(".") + 3));
                        // The caret is placed at the end of the trimmed text.
                        et_money_shuru.setSelection(et_money_shuru.getText().length());
                    }
                }
                //只输入 . 时自动在前面补 0
                if (s.toString().trim().substring(0).equals(".")) {
                    // setText re-enters this watcher with "0.", which passes the checks above
                    // without further change.
                    et_money_shuru.setText("0" + s);
                    et_money_shuru.setSelection(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field resets the highlight to the first preset.
                if (s.toString().length() == 0) {
                    positionNUm = 0;
                    // The refresh is posted so it runs after the current text callback returns,
                    // rather than rebinding the grid from inside it.
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            baseRVAdapter.notifyDataSetChanged();
                        }
                    });
                    return;
                }
                // Example: with a 50 preset selected, typing 30 sets positionNUm to -1 and removes
                // the highlight, while typing 80 keeps it. Once the value is -1 this branch is
                // skipped until the field is cleared or a preset is tapped.
                if (positionNUm >= 0 && positionNUm < listBeansMoney.size()) {
                    // parseDouble throws on input that is not a number; the comparison is skipped
                    // while no preset exists at positionNUm.
                    if (Double.parseDouble(String.valueOf(listBeansMoney.get(positionNUm).getMoney())) > Double.parseDouble(s.toString())) {
                        positionNUm = -1;
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                baseRVAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        });
        // The request starts after the adapter and watcher are set up, so its result can fill the
        // field and refresh the grid.
        getKetixianData();
    }


    /**
     * Sends the typed amount, Alipay account and real name with an access token and timestamp. A
     * failed request only hides the loading indicator, and a nonzero code shows the server's msg.
     */
    private void upSQTXData() {
        showLoading("正在提现");
        PostRequest tixian = EasyHttp.post(BaseNetWorkAllApi.APP_addCash)
                .params("money", "" + et_money_shuru.getText().toString())  //提现金额
                .params("alipay", "" + et_phoneZFB.getText().toString())  //支付宝号码
                .params("realname", "" + et_NameXM.getText().toString())  //姓名
                .accessToken(true)
                .timeStamp(true);

        tixian.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====申请提现=onSuccess==", "======" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();

                        // Subtracts the sent amount locally, e.g. 100.0 - 30 gives "70.0"; skipped
                        // while the balance request has not succeeded (tixinMoney null).
                        if (tixinMoney != null) {
                            tixinMoney = String.valueOf(Double.parseDouble(tixinMoney) - Double.parseDouble(et_money_shuru.getText().toString()));
                        }
                        //可提现金额
                        tv_moneyAll.setText("¥"+tixinMoney);
                        et_NameXM.setText("");
                        et_phoneZFB.setText("");
                        finish();
                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A response that is not valid JSON, or has no code, is only printed, and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }


    //可提现数据
    private void getKetixianData() {
        // Requests the available balance and preset amounts. On code 0 it replaces listBeansMoney
        // with the returned list, shows the balance as "¥" followed by the value, and refreshes
        // the grid. It is called once, from initView.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_cashMoney)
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
                Log.i("=====提现金额列表=onSuccess==", "======" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        WithDrawMoneyListBean wdMoneyListBean = gson.fromJson(s, WithDrawMoneyListBean.class);
                        List<WithDrawMoneyListBean.DataBean.ListBean> list = wdMoneyListBean.getData().getList();
                        // Clearing before adding means a repeated response replaces the presets
                        // instead of appending to them.
                        listBeansMoney.clear();
                        listBeansMoney.addAll(list);
                        DecimalFormat decimalFormat=new DecimalFormat("#.#");
                        tixinMoney = ""+wdMoneyListBean.getData().getKtxmoney();
                        //可提现金额
                        tv_moneyAll.setText("¥"+tixinMoney);
                        // Pre-fills the input with the preset at positionNUm (0 on first load), if
                        // there is one.
                        if (positionNUm < listBeansMoney.size()) {
                            et_money_shuru.setText("" + listBeansMoney.get(positionNUm).getMoney());
                        }
                        baseRVAdapter.notifyDataSetChanged();


                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    @OnClick(R.id.tv_alltixian)
    public void tv_alltixian() {    //全部提现
        // Fills the field with the balance from the last successful fetch; the watcher then
        // re-checks that value against the selected preset.
        et_money_shuru.setText("" + tixinMoney);
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding() {  //确定
        // The checks run in the order amount, name, account. The first empty field shows a toast
        // and stops, so the request is sent only when all three are filled.
        if (TextUtils.isEmpty(et_money_shuru.getText().toString())) {
            ToastUtil.toastLongMessage("请输入提现金额");
            return;
        }
        if (TextUtils.isEmpty(et_NameXM.getText().toString())) {
            ToastUtil.toastLongMessage("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(et_phoneZFB.getText().toString())) {
            ToastUtil.toastLongMessage("请输入支付宝账号");
            return;
        }
        upSQTXData();
    }
}
