/*
 * Shows the settings menu and manages teen mode, whose on/off state is stored in the user record
 * as teenagers. To open teen mode, ll_teenMode() calls showOpenTeenDialog(), which calls
 * openTeenMode(). A successful reply then writes "1" through saveTeenState(). Closing is handed to
 * TeenageModeExitActivity, and its RESULT_OK arrives in onActivityResult(), which writes "0".
 * saveTeenState() updates the in-memory userDataBean, persists it and refreshes the label, so the
 * bean and the label change together.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.NavigationConstants;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 * Entries to 账号与安全, 帮助与反馈 and 关于我们 (agreements), the teen-mode switch and 退出登录.
 * Teen mode is switched on here with a password (APP_teen_mode_open) and off through
 * TeenageModeExitActivity; the stored user keeps the state in teenagers ("1" = on).
 */
public class SettingActivity extends BaseActivity {
    /**
     * Shows 已开启 or 未开启. It is set in initView() and again after each state change made on this
     * screen.
     */
    @BindView(R.id.tv_teenState)
    TextView tv_teenState;//青少年模式状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        initTitle("设置", "", true);
    }

    @Override
    protected void initView() {
        setTeenState();
    }

    private boolean isTeenOpen() {
        // Only the exact string "1" counts as on, so null, "0" or any other value reads as off.
        // Putting the constant on the left keeps a null value from throwing.
        return "1".equals(userDataBean.getTeenagers());
    }

    private void setTeenState() {
        tv_teenState.setText(isTeenOpen() ? "已开启" : "未开启");
    }

    /**
     * 账号与安全
     */
    @OnClick(R.id.ll_accountSafety)
    public void ll_accountSafety() {
        startActivity(new Intent(this, AccountSafetyActivity.class));
    }

    /**
     * 帮助与反馈
     */
    @OnClick(R.id.ll_feedBackHelp)
    public void ll_feedBackHelp() {
        startActivity(new Intent(this, FeedBackHelpActivity.class));
    }

    /**
     * 关于我们 / 协议
     */
    @OnClick(R.id.ll_agreement)
    public void ll_agreement() {
        startActivity(new Intent(this, AgreementSetActivity.class));
    }

    /**
     * 青少年模式
     */
    @OnClick(R.id.ll_teenMode)
    public void ll_teenMode() {
        // The tap is routed by the stored state, so the same row either opens or closes teen mode.
        if (isTeenOpen()) {
            // The state is switched to off only when RESULT_OK for REQUEST_CODE_EXIT_TEEN_MODE
            // comes back in onActivityResult().
            TeenageModeExitActivity.start(this);
        } else {
            showOpenTeenDialog();
        }
    }

    /**
     * Asks for the password that will later be needed to leave teen mode.
     */
    private void showOpenTeenDialog() {
        final EditText editText = new EditText(this);
        editText.setHint("请设置青少年模式密码");
        // The number class with the password variation gives a digit keyboard and masks the entry.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setTitle("开启青少年模式")
                .setMessage("开启后，需输入密码才能关闭青少年模式")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This check runs after the dialog's button has already dismissed it. So
                        // an empty entry only shows a toast, and the user must tap the row again.
                        String password = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(password)) {
                            ToastshowUtils.showToastSafe("请输入密码");
                        } else {
                            openTeenMode(password);
                        }
                    }
                })
                .show();
    }

    private void openTeenMode(String password) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_teen_mode_open)
                .params("password", password)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe("网络异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====开启青少年模式=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Code 0 marks teen mode as on locally and 1001 calls logout(). Other
                            // codes only show msg and leave the state unchanged.
                            int code = jsonObject.getInt("code");
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            if (code == 0) {
                                saveTeenState("1");
                            } else if (code == 1001) {
                                logout(SettingActivity.this);
                            }
                        } catch (JSONException e) {
                            // A malformed reply changes nothing locally, so the label still shows
                            // 未开启.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void saveTeenState(String state) {
        userDataBean.setTeenagers(state);
        // A new DAO session is opened for each save. insertOrReplace overwrites the stored row
        // that has the same key, so the whole bean is written, not only teenagers.
        DaoMaster.newDevSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(userDataBean);
        // The label is refreshed last so that it matches the bean just written.
        setTeenState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TeenageModeExitActivity answers RESULT_OK once the password closed teen mode.
        if (requestCode == NavigationConstants.REQUEST_CODE_EXIT_TEEN_MODE && resultCode == RESULT_OK) {
            saveTeenState("0");
        }
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.tv_logout)
    public void tv_logout() {
        new AlertDialog.Builder(this)
                .setMessage("确定退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish() follows logout(), so the settings screen does not stay in the
                        // back stack.
                        logout(SettingActivity.this);
                        finish();
                    }
                })
                .show();
    }
}
