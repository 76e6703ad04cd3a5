/*
 * Lets a user file a report against a room, post or user: pick one category in a three-column
 * grid, type a description counted toward 200 characters, and attach up to six images in a second
 * grid. selectList holds the chosen images followed by one empty LocalMedia, which the image grid
 * draws as the add button. onActivityResult, the image adapter and the upload loop all rely on
 * that placeholder staying last. The confirm button checks for text, then posts the category
 * index, target id, type code, images and message. On a zero reply code the screen closes,
 * reopening a voice room for some identities.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.lookimage.GPreviewBuilder;
import com.torteren.smallwoldproject.lookimage.bean.ImageViewInfo;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.NewGlideEngine;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.welretia.picture.lib.entity.LocalMedia;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.recy_reportView)
    RecyclerView recy_reportView;
    @BindView(R.id.recy_imageView)
    RecyclerView recy_imageView;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * All three come from the launching Intent: identity picks which room screen is reopened on
     * exit, JubaoID is the reported target's id sent as bjbid, and leixing selects the type code
     * sent with the report.
     */
    private String identity,JubaoID,leixing;
    /**
     * Category labels bound by the report grid, filled locally in initData.
     */
    private List<String> list=new ArrayList<>();
    /**
     * Index of the highlighted category, sent as feedbacktype; it starts at 0, so the first label
     * is preselected.
     */
    private int positionItem=0;
    private BaseRVAdapter baseRVAdapter;
    /**
     * The last entry is the placeholder added in initData; new picks are inserted in front of it.
     */
    private List<LocalMedia> selectList=new ArrayList<>();//选择的图片列表
    private List<String> mCurrentSelectedPath = new ArrayList<>();//选择的图片路径

    @Override
    protected void initData() {
        tv_title.setText("举报");
        JubaoID=getIntent().getStringExtra("JubaoID");
        leixing=getIntent().getStringExtra("leixing");
        identity=getIntent().getStringExtra("identity");
        // The request runs asynchronously; the labels added below do not wait for it.
        getJuBaoleixingtData();
        list.add("恶意骚扰");
        list.add("诈骗");
        list.add("政治暴恐");
        list.add("盗用侵权");
        list.add("传播谣言");
        list.add("其他");

        // Clearing first leaves exactly one trailing placeholder.
        selectList.clear();
        selectList.add(new LocalMedia());//末尾占位项，用于显示添加图片按钮
    }

    @OnClick(R.id.rl_back)
    public void rl_back(){
        finishExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so it goes through finishExit and reopens the room screen,
        // instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Starts the room screen that matches identity, then finishes; a null or unrecognized identity
     * just finishes.
     */
    private void finishExit(){
        if(identity!=null){
            if (identity.equals("audience")){
                startActivity(new Intent(ReportActivity.this, VoiceRoomNewAudienceActivity.class));
            }else if (identity.equals("master")){
                startActivity(new Intent(ReportActivity.this, VoiceRoomMasterActivity.class));
            }else if (identity.equals("VideoMaster")){
                startActivity(new Intent(this, VideoLiveRoomMasterActivity.class));
            }else if (identity.equals("VideoAudience")){
                startActivity(new Intent(this, VideoLiveRoomAudienceActivity.class));
            }
        }

        finish();
    }
    @Override
    protected void initView() {
        recy_imageView.setLayoutManager(new GridLayoutManager(this,3));
        recy_reportView.setLayoutManager(new GridLayoutManager(this,3));
        // Category grid: each cell binds its label from list, and the cell at positionItem gets
        // the filled background and white text.
        BaseRVAdapter reportAdapter= new BaseRVAdapter(this, list) {
            @Override
            public void onBind(BaseViewHolder baseViewHolder, int position) {
                TextView tv_report_item=baseViewHolder.getTextView(R.id.tv_report_item);
                tv_report_item.setText(list.get(position));
                if (positionItem==position){
                    tv_report_item.setBackground(getResources().getDrawable(R.drawable.line_stely_15dp_bg));
                    tv_report_item.setTextColor(getResources().getColor(R.color.white));
                }else {
                    tv_report_item.setBackground(getResources().getDrawable(R.drawable.ling_15dp_bg));
                    tv_report_item.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tv_report_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Store the tapped index and rebind every cell so the previous highlight
                        // clears.
                        positionItem=position;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.recy_report_item;
            }
        };

        recy_reportView.setAdapter(reportAdapter);
        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts trimmed text, so leading and trailing spaces don't count; e.g. "  abc "
                // shows 3/200. The counter is rewritten only for non-empty text, and the toast
                // fires only when the length is exactly 200.
                String  moneyTz = editable.toString().trim();
                if(moneyTz.length()>0){
                    if(moneyTz.length()==200){
                        ToastshowUtils.showToastSafe("最多输入200字");
                    }
                    tv_textNum.setText(moneyTz.length()+"/200");
                }

            }
        });
        /** 我的照片 */
        baseRVAdapter =new BaseRVAdapter(this,selectList) {
            @Override
            public void onBind(BaseViewHolder baseViewHolder, int position) {
                ImageView iv_image =  baseViewHolder.getImageView(R.id.iv_image);
                ImageView iv_remove = baseViewHolder.getImageView(R.id.iv_remove);
                RelativeLayout rl_all=(RelativeLayout)baseViewHolder. getView(R.id.rl_all);

                // The last cell is always the placeholder: it shows the add icon and has no remove
                // button.
                if (position ==selectList.size()-1){
                    iv_remove.setVisibility(View.GONE);
                    iv_image.setImageResource(R.drawable.add_image_icon);
                }else {
                    iv_remove.setVisibility(View.VISIBLE);
                    HelperGlide.loadRound(ReportActivity.this,selectList.get(position).getPath(),iv_image,10);
                }
                // Position 6 can only be the add-image cell after six picks (7 - size allows six in
                // all); it is hidden then, so the picker is never opened for zero more images.
                if (position ==6){
                    iv_image.setVisibility(View.GONE);
                }else {
                    iv_image.setVisibility(View.VISIBLE);
                }
                /** 删除照片 */
                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The placeholder's remove button is hidden, so only real images can be
                        // removed this way.
                        selectList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                /** 查看照片 或者 添加照片 */
                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the placeholder opens the picker; tapping any other cell
                        // previews the chosen images.
                        if(selectList.size()>0){
                            if (position ==selectList.size()-1) {
                                // selectList.size() includes the placeholder, so 7 - size equals 6
                                // minus the images already chosen; with 2 picked, size is 3 and 4
                                // more are allowed. The picks come back in onActivityResult under
                                // CHOOSE_REQUEST.
                                Matisse.from(ReportActivity.this)
                                        .choose(MimeType.ofImage(), false)
                                        .countable(true)//true:选中后显示数字;false:选中后显示对号
                                        .capture(true) //true:显示相机
                                        .theme(R.style.Matisse_Dracula)
                                        .captureStrategy(
                                        new CaptureStrategy(true, "com.torteren.smallwoldproject.provider"
                                                , "test"))
                                        .maxSelectable(7 - selectList.size())
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //图片显示表格的方向
                                        .thumbnailScale(0.85f)//缩放比例
                                        .imageEngine(new NewGlideEngine())//Glide图片加载
                                        .showSingleMediaType(true)//是否在选择图片中展示照片和视频,true为单独展示
                                        .originalEnable(true)  // 开启原图
                                        .maxOriginalSize(1) //最大原图size,仅当originalEnable为true的时候才有效
                                        .autoHideToolbarOnSingleTap(true) // 单击时关闭顶部和底部工具
                                        .forResult(BaseConstants.CHOOSE_REQUEST);
                            }else {
                                List<ImageViewInfo>  imageViewInfoList=new ArrayList<>();
                                imageViewInfoList.clear();
                                // Skip the trailing placeholder; images sit at 0..size-2, so the
                                // tapped position is also the right preview index.
                                for (int i=0;i<selectList.size()-1;i++){
                                    ImageViewInfo imageViewInfo = new ImageViewInfo();
                                    imageViewInfo.setUrl(""+selectList.get(i).getPath());
                                    imageViewInfoList.add(imageViewInfo);
                                }
                                GPreviewBuilder.from(ReportActivity.this)
                                        .setData(imageViewInfoList)
                                        .setSingleFling(true)
                                        .setSingleShowType(false)
                                        .setCurrentIndex(position)//当前position
                                        .setType(GPreviewBuilder.IndicatorType.Number)//显示数字下标
                                        .start();//启动
                            }
                        }
                    }
                });

            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.recy_pic_layoutimage;
            }
        };
        recy_imageView.setAdapter(baseRVAdapter);
    }
    @OnClick({R.id.tv_queding})
    public void tv_queding(){
        // Only the description is required; images are optional and a category is always selected.
        if(TextUtils.isEmpty(edit_commit.getText().toString())){
            ToastshowUtils.showToastSafe("请输入举报内容");
            return;
        }
        getUpJuBaotData();
    }

    private void getUpJuBaotData(){
        HttpParams params = new HttpParams();
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                // Percent of the current upload; e.g. 512 of 2048 bytes gives 25. Multiplying
                // before dividing keeps integer division from truncating to 0.
                int progress = (int) ((bytesWritten * 100) / contentLength);
                Log.e("====IMage=jsonObject==", progress + "==");
            }
        };
        params.put("bjbid",""+JubaoID);
        // A leixing other than these three sends no leixing parameter.
        if (leixing.equals("room")){
            params.put("leixing","2");
        }else if (leixing.equals("dongtai")){
            params.put("leixing","1");
        }else if (leixing.equals("user")){
            params.put("leixing","3");
        }
        // The category goes out as its zero-based grid index, e.g. 0 for the first label.
        params.put("feedbacktype",""+positionItem);
        // Each real image is added under the same img key with its file name; the placeholder is
        // skipped.
        for (int i=0;i<selectList.size()-1;i++){
            params.put("img", new File(selectList.get(i).getPath()), new File(selectList.get(i).getPath()).getName(), uiProgressResponseCallBack);
        }
        params.put("message",edit_commit.getText().toString()+"");

        Log.i("====举报参数==",params.toString()+"===");
        // Both callbacks call hideLoading, so the dialog closes on success and on error.
        showLoading("正在提交");
        EasyHttp.post(BaseNetWorkAllApi .APP_addFeedback)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====举报onError==","=="+e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====举报onSuccess==","=="+s);
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // On code 0, only the two voice-room identities reopen a room before
                            // finishing. The server's msg is toasted whatever the code.
                            if (jsonObject.getInt("code")==0){
                                Gson gson=new Gson();
                                if(identity!=null){
                                    if (identity.equals("audience")){
                                        startActivity(new Intent(ReportActivity.this, VoiceRoomNewAudienceActivity.class));
                                    }else if (identity.equals("master")){
                                        startActivity(new Intent(ReportActivity.this, VoiceRoomMasterActivity.class));
                                    }
                                }
                                finish();
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data and leaves the list unchanged.
        if (data==null){
            return;
        }
        if (requestCode == BaseConstants.CHOOSE_REQUEST) {
            mCurrentSelectedPath = Matisse.obtainPathResult(data);
            List<LocalMedia> selectList1=new ArrayList<>();
            // New paths go first and the old list, placeholder included, is appended, so the
            // placeholder stays last; e.g. [A, +] plus picks [B, C] becomes [B, C, A, +].
            for (String path :mCurrentSelectedPath){
                LocalMedia localMedia=new LocalMedia();
                localMedia.setPath(path);
                selectList1.add(localMedia);
                Log.e("=====path==",path+"==");
            }
            for (int i=0;i<selectList.size();i++){
                selectList1.add(selectList.get(i));
            }
            // Refill selectList itself, the list the image adapter was built with, then redraw.
            selectList.clear();
            selectList.addAll(selectList1);
            baseRVAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }


    /**
     * Posts to the feedback-list endpoint with no parameters. A nonzero code toasts the server's
     * msg; a zero code changes nothing on screen.
     */
    private void getJuBaoleixingtData(){
        HttpParams params = new HttpParams();
        EasyHttp.post(BaseNetWorkAllApi .APP_addFeedback_list)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====举报类型onError==","=="+e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====举报类型onSuccess==","=="+s);
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            if (jsonObject.getInt("code")==0){
                                Gson gson=new Gson();
                            }else{
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
