/*
 * Collects a nickname, a sex, a birthday and an optional avatar, then posts them. sex, birthday
 * and headPath are filled by their click handlers and by onActivityResult(). tv_wancheng() reads
 * them to check the form, and completeMaterial() reads them to build the request. On code 0 the
 * same values, together with the pic the server returns, are written into userDataBean and the
 * local database before the app restarts. Code 1001 logs out.
 */
package com.torteren.smallwoldproject.activity.login;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.smallwoldproject.activity.MainActivity;
import com.torteren.smallwoldproject.base.ActivityCollor;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.NewGlideEngine;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善资料
 * Opened after login (and by MainActivity) while the account has iswanshan == 2. Nickname, sex,
 * birthday and the avatar (optional, file "image") go to APP_completeMaterial, which also gives the
 * account its user number; the stored user is then marked complete and the app restarts at
 * MainActivity.
 */
public class PerfecttheinformationActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView iv_head;//头像
    @BindView(R.id.et_nick)
    EditText et_nick;//昵称
    @BindView(R.id.tv_man)
    TextView tv_man;//男
    @BindView(R.id.tv_woman)
    TextView tv_woman;//女
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;//生日

    /**
     * 1 男, 2 女, 0 not chosen yet.
     */
    private int sex = 0;
    /**
     * Stays empty until a date is picked, and tv_wancheng() treats empty as not chosen. Once set
     * it always has the yyyy-MM-dd form built in onDateSet().
     */
    private String birthday = "";
    /**
     * Null until the picker returns a picture. While it is null, completeMaterial() adds no image
     * part.
     */
    private String headPath;
    /**
     * Matches the picker's result in onActivityResult() to the request made in iv_head().
     */
    private final int REQUEST_CODE_CHOOSE_Head = 17;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfectthe_information;
    }

    @Override
    protected void initData() {
        initTitle("完善资料", "", true);
    }

    @Override
    protected void initView() {
        // With sex still 0, this shows both choices unselected and grey.
        setSexView();
    }

    /**
     * 头像: one image from the picker.
     */
    @OnClick(R.id.iv_head)
    public void iv_head() {
        // requestPermission() comes from BaseActivity. If it returns false, only a toast is shown
        // and the picker does not open.
        if (requestPermission()) {
            // One image only, with the camera offered inside the picker. Photos taken there are
            // shared through the FileProvider authority named in the CaptureStrategy, so that
            // authority has to stay the one the app declares.
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "com.torteren.smallwoldproject.provider", "test"))
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .imageEngine(new NewGlideEngine())
                    .showSingleMediaType(true)
                    .forResult(REQUEST_CODE_CHOOSE_Head);
        } else {
            ToastshowUtils.showToastSafe("请允许访问手机照片权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives a resultCode other than RESULT_OK, so any earlier headPath and
        // avatar stay as they were.
        if (requestCode == REQUEST_CODE_CHOOSE_Head && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            // Only the first path is used, since at most one image can be chosen.
            if (!paths.isEmpty()) {
                headPath = paths.get(0);
                HelperGlide.loadHead(this, headPath, iv_head);
            }
        }
    }

    /**
     * 男
     */
    @OnClick(R.id.tv_man)
    public void tv_man() {
        sex = 1;
        setSexView();
    }

    /**
     * 女
     */
    @OnClick(R.id.tv_woman)
    public void tv_woman() {
        sex = 2;
        setSexView();
    }

    private void setSexView() {
        // Each button is selected only when sex equals its value, so sex 0 leaves both unselected.
        tv_man.setSelected(sex == 1);
        tv_woman.setSelected(sex == 2);
        // The colours follow the same test as the selection just above.
        tv_man.setTextColor(sex == 1 ? 0xFF8886FC : 0xFF999999);
        tv_woman.setTextColor(sex == 2 ? 0xFF8886FC : 0xFF999999);
    }

    /**
     * 选择生日: starts at 1994-01-01 and cannot pass today.
     */
    @OnClick(R.id.tv_birthday)
    public void tv_birthday() {
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months run from 0, so March arrives as 2 and becomes m = 3.
                int m = month + 1;
                // Month and day are zero-padded to two digits. Year 1994, month 0 and day 5 give
                // "1994-01-05"; December 25 gives "-12-25".
                birthday = year + "-" + (m > 9 ? "" + m : "0" + m) + "-" + (dayOfMonth > 9 ? "" + dayOfMonth : "0" + dayOfMonth);
                tv_birthday.setText(birthday);
            }
        }, 1994, 0, 1);
        // Today is the latest date allowed, so no birthday can lie in the future.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    /**
     * 完成
     */
    @OnClick(R.id.tv_wancheng)
    public void tv_wancheng() {
        // The nickname is checked after trimming, so a name of spaces only counts as empty. The
        // avatar is never required.
        if (TextUtils.isEmpty(et_nick.getText().toString().trim())) {
            ToastshowUtils.showToastSafe("请输入昵称");
        } else if (sex == 0) {
            ToastshowUtils.showToastSafe("请选择性别");
        } else if (TextUtils.isEmpty(birthday)) {
            ToastshowUtils.showToastSafe("请选择生日");
        } else {
            completeMaterial();
        }
    }

    private void completeMaterial() {
        showLoading();
        HttpParams params = new HttpParams();
        if (headPath != null) {
            File file = new File(headPath);
            params.put("image", file, file.getName(), null);
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_completeMaterial)
                .params(params)
                .params("nick", et_nick.getText().toString().trim())
                .params("sex", "" + sex)
                .params("birthday", birthday)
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
                        Log.i("=====完善资料=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // The stored user is marked complete so MainActivity does not
                                // open this screen again before its profile request returns.
                                userDataBean.setIswanshan(1);
                                userDataBean.setNick(et_nick.getText().toString().trim());
                                userDataBean.setSex("" + sex);
                                userDataBean.setBirthday(birthday);
                                // If data or pic is missing, a JSONException is thrown here. That
                                // happens after the in-memory fields above have been set, but
                                // before anything is saved or the screen changes.
                                userDataBean.setPic(jsonObject.getJSONObject("data").getString("pic"));
                                // Opens a session on the database named USER_DATA_BEAN.
                                // insertOrReplace() overwrites the row that has the same key.
                                UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
                                userDataBeanDao.insertOrReplace(userDataBean);
                                // The sex is also saved on its own as an int under "UserSex".
                                SharedPreferencesUtils.saveInt(PerfecttheinformationActivity.this, "UserSex", sex);
                                // Login (or the MainActivity that opened this) is closed, and a
                                // fresh MainActivity loads the completed profile.
                                ActivityCollor.finshAll();
                                startActivity(new Intent(PerfecttheinformationActivity.this, MainActivity.class));
                                finish();
                            } else if (code == 1001) {
                                // On 1001 logout() runs without finshAll(), and the msg is shown
                                // after it.
                                logout(PerfecttheinformationActivity.this);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
