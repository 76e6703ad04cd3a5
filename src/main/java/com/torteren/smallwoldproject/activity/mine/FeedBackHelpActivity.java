/*
 * Shows the help-and-feedback menu. Four rows open other screens. The version row posts the
 * installed version code to the app-version endpoint and, depending on the reply, pops an upgrade
 * dialog. tv_version gets a fixed label when the views are set up, not a value read from the
 * installed package. The check's callback parses the JSON reply and passes the text and link to
 * showPopVersionSJ. That method builds a new CheckUpDialog on each call and keeps it in
 * dialogPayDail so its button listeners can dismiss it.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloud.tim.uikit.dialog.CheckUpDialog;

import org.json.JSONObject;

public class FeedBackHelpActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tv_version;
    /**
     * Holds the dialog most recently built by showPopVersionSJ; both of its click listeners
     * dismiss it through this field rather than through a local variable.
     */
    private CheckUpDialog dialogPayDail;//版本提示框

    @Override
    protected void initData() {
        initTitle("帮助反馈","",true);
    }

    @Override
    protected void initView() {
        tv_version.setText("V5.0.6");
    }

    @OnClick(R.id.ll_feedBack)
    public void ll_feedBack() {
        startActivity(new Intent(this,IdeaFeedBackActivity.class));
    }
    
    @OnClick(R.id.ll_lianxiwomen)
    public void ll_lianxiwomen() { 
        startActivity(new Intent(this,ContactUsActivity.class));
    }

    @OnClick(R.id.ll_helpList)
    public void ll_helpList(){
        startActivity(new Intent(this,HelpListActivity.class));
    }
    
    @OnClick(R.id.ll_xieyi)
    public void ll_xieyi(){
        startActivity(new Intent(this,AgreementSetActivity.class));
    }
    
    @OnClick(R.id.ll_appVersionUpdata)
    public void ll_appVersionUpdata(){
        upAppUpData();

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_help;
    }

    private void upAppUpData() {
        // The loader is hidden in both callbacks, so it stays up until the request ends, whether
        // it succeeds or fails.
        showLoading("检测中...");
        // The channel id is sent as the fixed value "1" and the current version as the installed version code.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_appversion)
                .params("qudaoid", "1")
                .params("verint", String.valueOf(getInstalledVersionCode()))
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A network or API failure only hides the loader; the user sees no message and no
                // dialog.
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====版本更新=onSuccess==", s + "==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int codeNO = jsonObject.getInt("code");
                    // code 0 means the server accepted the check; any other code shows the
                    // server's msg text as a toast and no dialog.
                    if (codeNO == 0) {
                        String dataStr = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(dataStr);
                        // Every key here is read with a getter that throws when the key is
                        // missing, so a data object lacking any of them jumps to the catch below.
                        String content = jsonObject1.getString("content");//内容
                        int updatestate = jsonObject1.getInt("updatestate");
                        String url = jsonObject1.getString("url");//跳转的连接：
                        String verint = jsonObject1.getString("verint");
                        String vername = jsonObject1.getString("vername");
                        // updatestate chooses the dialog: 1 gives a dialog that cannot be
                        // cancelled and has no close button, 2 a cancellable one with the close
                        // button; any other value shows nothing.
                        if (updatestate == 1) {
                            showPopVersionSJ(false, content, url);
                        } else if (updatestate == 2) {
                            showPopVersionSJ(true, content, url);
                        }

                    } else {
                        ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any exception while parsing the reply, including a missing field inside
                    // data, is reported to the user as already being on the newest version.
                    ToastshowUtils.showToastSafe("已是最新版本！");
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Reads versionCode from this app's own package; if the package manager cannot find it, 1 is
     * sent as the current version instead.
     */
    private int getInstalledVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /**
     * 弹出版本升级选择框
     */

    private void showPopVersionSJ(boolean type, String syr, String url) {
        //1.使用CheckUpDialog这个类
        dialogPayDail = new CheckUpDialog(this,R.style.MyDialog);

        //2.设置Content前设定
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before the findViewById calls below, otherwise they find no
        // views.
        dialogPayDail.setContentView(R.layout.room_version_updata_layout);

        //3.可取消时，点击周围和按返回键，可以取消更新
        dialogPayDail.setCancelable(type);

        //4.设置dialog内容
        TextView tv_versionText = (TextView) dialogPayDail.findViewById(R.id.tv_versionText);
        tv_versionText.setText("" + syr);

        if (type) {//可取消时才有叉叉
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        } else {
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
        }
        dialogPayDail.findViewById(R.id.tv_versionSJ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
                // An empty url only closes the dialog; any other value is parsed as a URI and
                // handed to whichever app handles ACTION_VIEW for it.
                if (url.equals("")) {

                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        //5.点击关闭
        dialogPayDail.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
            }
        });

        dialogPayDail.show();
    }


}
