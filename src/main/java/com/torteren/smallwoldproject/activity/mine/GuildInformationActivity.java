/*
 * Shows a guild's details and its members. From here the user can replace the guild cover, open
 * the member, management, notice and introduction screens, or quit the guild. The guild id and
 * role come from the launching Intent and are passed on to every child screen. getGongHuiXiangQing
 * fills the header views and caches the notice and introduction text that rv_gonggao and
 * rv_jianjie hand to their editors; it runs again when an editor returns result code 1 and after
 * each cover upload. The cover flow goes from tv_update_image through the image picker to
 * onActivityResult, which stores headPath and calls BianJiFengMian.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.AssociationDetailsBean;
import com.torteren.smallwoldproject.bean.GongHuiChengYuanBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.NewGlideEngine;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.torteren.smallwoldproject.view.Round10ImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//查看公会的详情

public class GuildInformationActivity extends BaseActivity {

    /**
     * Used both as the request code for the two editor screens and as the result code they must
     * return for the details to reload.
     */
    private final static int BIAOSHI = 1;
    @BindView(R.id.circle_image)
    Round10ImageView circle_image;
    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;

    @BindView(R.id.tv_update_image)
    TextView tv_update_image;

    @BindView(R.id.tv_renshu)
    TextView tv_renshu;


    @BindView(R.id.rv_show)
    RecyclerView rv_show;
    @BindView(R.id.tv_gonggao)
    TextView tv_gonggao;   //公告的内容
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;  //简介的内容
    @BindView(R.id.tv_tuichu)
    TextView tv_tuichu;

    private BaseRVAdapter adapter;
    private int pageno = 1;

    /**
     * Guild id from the "ghid" extra; it is sent as "ghid" to the member, quit and cover requests,
     * but as "gonghuiid" to the details request.
     */
    private String gonghuiid = "";
    /**
     * Member rows shared with the adapter; getGongHuiChengYuan replaces its contents in place.
     */
    private List<GongHuiChengYuanBean.DataEntity> list = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guild_information;
    }


    @Override
    protected void initData() {
        if (getIntent() != null) {
            gonghuiid = getIntent().getStringExtra("ghid");
            role = getIntent().getStringExtra("role");
        }
        // Role "1" may change the cover but cannot quit; "2" may change the cover and keeps the
        // quit button as laid out; "3" hides only the cover button; any other non-empty value
        // hides both. A missing or empty role skips the switch and leaves both buttons as laid
        // out.
        if (!TextUtils.isEmpty(role)) {
            switch (role) {
                case "1":
                    tv_update_image.setVisibility(View.VISIBLE);
                    tv_tuichu.setVisibility(View.GONE);
                    break;
                case "2":
                    tv_update_image.setVisibility(View.VISIBLE);

                    break;
                case "3":
                    tv_update_image.setVisibility(View.GONE);
                    break;

                default:
                    tv_update_image.setVisibility(View.GONE);
                    tv_tuichu.setVisibility(View.GONE);

                    break;
            }


        }

        // Details and members are requested separately; neither request waits for the other.
        getGongHuiXiangQing();
        getGongHuiChengYuan();
    }

    @Override
    protected void initView() {
        // Members are shown in a single horizontal row.
        rv_show.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new BaseRVAdapter(this, list) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SimpleDraweeView heard_imageview = holder.itemView.findViewById(R.id.heard_imageview);
                HelperGlide.loadHead(GuildInformationActivity.this, list.get(position).getCypic() + "", heard_imageview);
                holder.getTextView(R.id.tv_liwuname).setText(list.get(position).getCynick());
                // The member count label is set from list.size() on every row bind, so it keeps
                // its layout text while the list is empty.
                tv_renshu.setText(list.size() + "人");
            }

            @Override
            public int getLayoutId(int postion) {
                return R.layout.gonghui_chengyuan_item;
            }
        };
        rv_show.setAdapter(adapter);


    }

    //1为盟主，2为副盟主-公会管理员，3为成员
    private String role = "";

    @OnClick(R.id.tv_update_image)
    public void tv_update_image() {

        // requestPermission comes from the base activity; when it returns false, only a toast is
        // shown and the picker is not opened.
        if (requestPermission()) {

            // The picker allows one image, with camera capture saved through the app's file
            // provider; the chosen path comes back to onActivityResult under
            // REQUEST_CODE_CHOOSE_Head.
            Matisse.from(GuildInformationActivity.this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .theme(R.style.Matisse_Dracula)
                    .captureStrategy(new CaptureStrategy(true, "com.torteren.smallwoldproject.provider", "test"))
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new NewGlideEngine())
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(1)
                    .autoHideToolbarOnSingleTap(true)
                    .forResult(REQUEST_CODE_CHOOSE_Head);
        } else {
            ToastshowUtils.showToastSafe("请允许访问手机照片权限");
        }

    }

    /**
     * The value 17 keeps the picker result apart from the editor results, which use BIAOSHI (1).
     */
    private final int REQUEST_CODE_CHOOSE_Head = 17;

    @OnClick(R.id.rv_chengyuan)
    public void rv_chengyuan() {
        startActivity(new Intent(this, GuildMemberActivity.class).putExtra("ghid", gonghuiid)
                .putExtra("role", role));

    }

    @OnClick(R.id.rv_guanli)
    public void rv_guanli() {
        startActivity(new Intent(this, GuildManagementActivity.class).putExtra("ghid", gonghuiid)
                .putExtra("role", role));
    }

    @OnClick(R.id.rv_gonggao)
    public void rv_gonggao() {
        // Passes the cached notice text so the editor starts with the current content; it holds ""
        // until the details request has succeeded.
        startActivityForResult(new Intent(this, BianJiGongGaoActivity.class).putExtra("ghid", gonghuiid)
                .putExtra("content", gonggaocontent)
                .putExtra("role", role), BIAOSHI);
    }

    @OnClick(R.id.rv_jianjie)
    public void rv_jianjie() {
        startActivityForResult(new Intent(this, BianJiJianJieActivity.class).putExtra("ghid", gonghuiid)
                .putExtra("content", jianjiecontent).putExtra("role", role), BIAOSHI);
    }

    @OnClick(R.id.tv_tuichu)
    public void tv_tuichu() {
        QuitTheGuild();
    }

    @OnClick(R.id.iv_finish)
    public void iv_finish() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A reload happens only when an editor opened with request code 1 returns result code 1; a
        // cancelled editor does not trigger one.
        if (requestCode == BIAOSHI && resultCode == BIAOSHI) {
            getGongHuiXiangQing();
        }

        // Editor results without an Intent stop here; those with one fall through the switch
        // without a match, since only request code 17 has a case.
        if (data == null) {
            return;
        }
        data.getStringExtra("Result");
        mCurrentSelectedPath.clear();
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_Head:
                mCurrentSelectedPath = Matisse.obtainPathResult(data);
                // Keeps the last path in the result; with maxSelectable(1), that is the single
                // chosen image.
                for (String header : mCurrentSelectedPath) {
                    headPath = header;
                }
                HelperGlide.loadImg(GuildInformationActivity.this, headPath, circle_image);
                // The cover is shown locally first, then uploaded; the details reload after the
                // upload, whether the server takes it or not.
                BianJiFengMian();//封面上传
                break;
        }


    }

    private String headPath;
    private List<String> mCurrentSelectedPath = new ArrayList<>();

    //退出公会
    private void QuitTheGuild() {
        HttpParams params = new HttpParams();
        // userDataBean comes from the base activity and supplies the current user's id.
        params.put("userid", userDataBean.getUserId() + "");
        params.put("ghid", gonghuiid);
        showLoading();
        PostRequest params1 = EasyHttp.post(BaseNetWorkAllApi.APP_TuiChuGongHui)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        params1.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====公会详情==", "==" + e.getMessage() + "==");

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Code 0 closes this screen; the server's message is shown as a toast whatever
                    // the code.
                    if (code == 0) {
                        finish();
                    }
                    ToastshowUtils.showToastSafe(msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    //公会更换封面
    private void BianJiFengMian() {
        HttpParams params = new HttpParams();
        params.put("ghid", gonghuiid);

        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                long progress = bytesRead * 100 / contentLength;
            }
        };
        // Without a picked path no request is sent, so neither the upload nor the follow-up reload
        // happens.
        if (!TextUtils.isEmpty(headPath)) {
            File file = new File(headPath);
            // The file is sent as the multipart field "image" under its own file name, with a
            // progress callback attached.
            params.put("image", file, file.getName(), uiProgressResponseCallBack);
        } else {
            ToastshowUtils.showToastSafe("封面不能为空!");
            return;
        }

        showLoading();
        PostRequest params1 = EasyHttp.post(BaseNetWorkAllApi.APP_BianJiFengMian)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        params1.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====公会详情==", "==" + e.getMessage() + "==");
                ToastshowUtils.showToastSafe("封面上传失败");
                getGongHuiXiangQing();

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    String msg = object.getString("msg");
                    // The details are reloaded whenever the response parses, so the cover shown
                    // comes from the server again even if the server refused the upload.
                    getGongHuiXiangQing();
                    ToastshowUtils.showToastSafe(msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    //公会的详情
    private void getGongHuiXiangQing() {
        HttpParams params = new HttpParams();
        params.put("userid", userDataBean.getUserId() + "");
        params.put("gonghuiid", gonghuiid);
        showLoading();
        PostRequest params1 = EasyHttp.post(BaseNetWorkAllApi.APP_AssocationDetails)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        params1.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====公会详情==", "==" + e.getMessage() + "==");

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Only code 0 updates the header; other codes leave it unchanged and show no
                    // toast.
                    if (code == 0) {
                        Gson gson = new Gson();
                        AssociationDetailsBean assolistDataBean = gson.fromJson(s, AssociationDetailsBean.class);
                        setViewData(assolistDataBean);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    // 获取公会成员
    private void getGongHuiChengYuan() {
        showLoading();
        HttpParams params = new HttpParams();
        params.put("userid", userDataBean.getUserId() + "");
        params.put("ghid", gonghuiid);
        // Always page 1, since pageno is never changed in this class.
        params.put("pageno", pageno + "");

        PostRequest params1 = EasyHttp.post(BaseNetWorkAllApi.APP_GetGongHuiChengYuan)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        params1.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====公会详情==", "==" + e.getMessage() + "==");

            }

            @Override
            public void onSuccess(String s) {
                Log.i("params", params.toString());
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 0) {
                        Gson gson = new Gson();
                        GongHuiChengYuanBean assolistDataBean = gson.fromJson(s, GongHuiChengYuanBean.class);

                        List<GongHuiChengYuanBean.DataEntity> dataEntityList = assolistDataBean.getData();
                        // The list is replaced, not appended to, so each call shows only the page
                        // returned.
                        list.clear();
                        list.addAll(dataEntityList);
                    } else {
                        ToastshowUtils.showToastSafe(msg);
                    }
                    // Notifies even when the code is non-zero, which redraws the unchanged list.
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Fills the header from the parsed response and caches the introduction and notice text for
     * the editor screens.
     */
    private void setViewData(AssociationDetailsBean detailsBean) {
        HelperGlide.loadImg(GuildInformationActivity.this, detailsBean.getData().getGhimg(), circle_image);
        tv_nicheng.setText(detailsBean.getData().getGhname());
        tv_id.setText("ID: " + detailsBean.getData().getGhid());
        tv_gonggao.setText(detailsBean.getData().getGonggao());
        tv_jianjie.setText(detailsBean.getData().getJieshao());

        // These cached values are what rv_jianjie and rv_gonggao pass as "content".
        jianjiecontent = detailsBean.getData().getJieshao();
        gonggaocontent = detailsBean.getData().getGonggao();

    }

    private String jianjiecontent = "";
    private String gonggaocontent = "";

}
