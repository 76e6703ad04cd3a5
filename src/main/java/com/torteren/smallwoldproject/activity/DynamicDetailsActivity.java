/*
 * Shows one post (author, text, pictures or video cover, and like, comment and gift counts) with
 * its paged comment list, and lets the user like, follow, comment, reply, send a gift, report or
 * delete. Intent extras give the post id and display flags. getDynamincData loads the post into
 * detailXQBean, and initSetDynamic fills the header, builds the comment list and starts its first
 * page through getDyPingLunData. Like, follow, comment and comment-like requests post to the
 * server and, on code 0, change detailXQBean or pinglunDataBeans locally instead of reloading the
 * post. Most click handlers return early until a post has been loaded.
 */
package com.torteren.smallwoldproject.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.dongtai.ReportActivity;
import com.torteren.smallwoldproject.activity.mine.VideoActivity;
import com.torteren.smallwoldproject.adapter.CommenAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.DynamicDetailXQBean;
import com.torteren.smallwoldproject.bean.DynamicPingLunBean;
import com.torteren.smallwoldproject.fragment.IM1V1GiftFragment;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.torteren.smallwoldproject.view.Round10ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//动态详情
public class DynamicDetailsActivity extends BaseActivity {
    @BindView(R.id.heard_image) // 头像
    SimpleDraweeView heard_image;
    @BindView(R.id.tv_name)    // 名字
    TextView tv_name;
    @BindView(R.id.iv_sex)      // 性别
    ImageView iv_sex;
    @BindView(R.id.tv_fabuTime)  // 发布时间
    TextView tv_fabuTime;
    @BindView(R.id.tv_messageFabu)  // 发布内容
    TextView tv_messageFabu;
    @BindView(R.id.recy_comm_image)  // 动态图片
    RecyclerView recy_comm_image;
    @BindView(R.id.iv_isDianZan)  // 动态点赞 图标切换
    ImageView iv_isDianZan;
    @BindView(R.id.tv_zan)  // 动态点赞
    TextView tv_zan;
    @BindView(R.id.tv_pinglunNum)  // 动态评论
    TextView tv_pinglunNum;
    @BindView(R.id.tv_liwu)  // 动态礼物
    TextView tv_liwu;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rl_moreOnclick;
    /**
     * Shared input for new comments and for replies; PinglunType decides which request
     * tv_send_commit makes with its text.
     */
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.recy_gectcomm_view)
    RecyclerView recy_gectcomm_view;
    @BindView(R.id.ll_image_layout)
    LinearLayout ll_image_layout;
    /**
     * Only load-more is used on this layout; each load-more asks for the next comment page.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * check() shows this with its empty view when the comment list has no items, and hides it
     * otherwise.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Holds the follow button; initSetDynamic hides it when the post belongs to the current user.
     */
    @BindView(R.id.rv_dashan)
    RelativeLayout rv_dashan;
    @BindView(R.id.tv_guanzhuBtn)
    TextView tv_guanzhuBtn;
    @BindView(R.id.ll_liwu)
    LinearLayout ll_liwu;

    /**
     * Display mode from the "type" extra. For video pictures, "1" selects a different overlay
     * arrangement for the unlocked and locked states. Empty when the extra is missing.
     */
    private String type ="";
    /**
     * Id of the comment being replied to. The reply callback of the comment adapter sets it and
     * sendGoPingLunHF sends it; it is null until a reply is started.
     */
    private String commentid;
    /**
     * Gift dialog, created on the first gift tap and reused on later taps with the current post
     * id.
     */
    private IM1V1GiftFragment imGifDialog;
    /**
     * Report-menu popup and delete-menu popup; each is rebuilt every time its menu opens.
     */
    private PopupWindow popupManagement, popupManagementRemove;
    private View inflatetManagement, inflatetManagementMove;
    private CommenAdapter commenAdapter;
    /**
     * Post id from the intent. It stays null when the extra is missing or empty, and the requests
     * that prefix it with "" then send the text "null".
     */
    private  String dongtaiId;
    /**
     * getDynamincData replaces this whole object after each successful load. The click handlers
     * check its data for null before using it.
     */
    private  DynamicDetailXQBean detailXQBean = new DynamicDetailXQBean();
    private GridLayoutManager gridLayoutManager;
    /**
     * Comment page to load next. It starts at 1, rises by one per load-more, returns to 1 after a
     * comment or reply is posted, and drops back by one when a load-more fails or is rejected.
     */
    private int pageNo = 1;
     /**
      * Comments from all loaded pages, in the order the server sent them. Page 1 replaces the
      * contents and later pages append. The adapter callbacks index into this list with the
      * position they receive.
      */
     private List<DynamicPingLunBean.DataBean> pinglunDataBeans =  new ArrayList<>();
    /**
     * 1 sends the input as a new comment on the post, and 2 sends it as a reply to commentid. It
     * stays at 2 after a reply has been sent, until the comment button sets it back to 1.
     */
    private int PinglunType = 1;
    /**
     * Video address from the intent. When it is non-empty, tapping any picture opens VideoActivity
     * instead of the photo viewer.
     */
    private String videoUrl = "";
    /**
     * Media kind from the "image" extra. "image" and "video" choose the overlay drawn on each
     * picture; any other value leaves the item layout's own visibility untouched.
     */
    private String image ="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    /**
     * Shows the more-menu button and reads the four extras. No request is made here.
     */
    @Override
    protected void initData() {
        initTitle("动态详情","",true);
        rl_moreOnclick.setVisibility(View.VISIBLE);
        // Each extra replaces its default only when it is present and non-empty, so a missing
        // extra keeps "" (or null for dongtaiId).
        if (!TextUtils.isEmpty(getIntent().getStringExtra("dongtaiId"))){
            dongtaiId = getIntent().getStringExtra("dongtaiId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("videoUrl"))){
            videoUrl = getIntent().getStringExtra("videoUrl");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            type = getIntent().getStringExtra("type");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("image"))){
            image = getIntent().getStringExtra("image");
        }

    }


    //更多
    @OnClick(R.id.rl_moreOnclick)
    public void rl_moreOnclick()
    {
        // Before the post loads there is no author to compare against, so the menu does nothing.
        if (detailXQBean.getData() == null) return;
        // The author gets the delete menu; any other user gets the report menu.
        if (detailXQBean.getData().getUserid() == userDataBean.getUserId()){
            dialogAnchorManagement();
        }else {
            dialogjubao();
        }
    }


    @Override
    protected void initView() {
        // Loads the post. The comment list and its first page are set up only after this request
        // succeeds, inside initSetDynamic.
        getDynamincData();
    }


    // 初始化动态
    private  void initSetDynamic(){
        // Fills the header from detailXQBean, then builds the picture grid and the comment list.
        // The "" prefix turns a null field into the text "null" instead of throwing, and the same
        // holds for the text fields below.
        HelperGlide.loadHead(this,""+detailXQBean.getData().getPic(),heard_image);
        tv_name.setText(""+detailXQBean.getData().getNick());
        // Sex 1 and 2 have their own icons; any other value, including 0, shows the default icon.
        if (detailXQBean.getData().getSex()==1){
            iv_sex.setImageResource(R.drawable.man_icon);
        }else  if (detailXQBean.getData().getSex()==2){
            iv_sex.setImageResource(R.drawable.girl_icon);
        }else {
            iv_sex.setImageResource(R.drawable.sex_icon_moren);
        }
        tv_fabuTime.setText(""+detailXQBean.getData().getCreatetime());
        tv_messageFabu.setText(""+detailXQBean.getData().getMessage());
        // Dzstate 1 means the current user has liked the post, and every other value shows the
        // unliked icon. OnclickDZ and ll_zan use the same meaning.
        if (detailXQBean.getData().getDzstate() == 1) {
            iv_isDianZan.setImageResource(R.drawable.dongtai_zan);
        } else {
            iv_isDianZan.setImageResource(R.drawable.dongtai_weidianzan);
        }
        tv_zan.setText(""+detailXQBean.getData().getGivenum());
        tv_pinglunNum.setText(""+detailXQBean.getData().getCommentnum());
        tv_liwu.setText(""+detailXQBean.getData().getLiwunum());
        // Users cannot follow themselves, so the follow area is hidden on their own post.
        if (detailXQBean.getData().getUserid() == userDataBean.getUserId()){
            rv_dashan.setVisibility(View.GONE);
        }else {
            rv_dashan.setVisibility(View.VISIBLE);
            // Only state 1 (following) and state 2 (not following) change the button; any other
            // value leaves the layout's own text and style. OnclickGuanZ switches between exactly
            // these two looks.
            if (detailXQBean.getData().getGuanzhuState()==1){
                tv_guanzhuBtn.setText("已关注");
                tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
                tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
            }else if (detailXQBean.getData().getGuanzhuState()==2){
                tv_guanzhuBtn.setText("+关注");
                tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
                tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));

            }
        }


        // The picture count sets the column count. For example, 5 pictures use 3 columns in two
        // rows inside a container that wraps its content, while 1 or 2 pictures use 2 columns
        // inside a container given the dp_160 height.
        int size = detailXQBean.getData().getImageList().size();
        if (size == 0){
            recy_comm_image.setVisibility(View.GONE);
        }else {
            recy_comm_image.setVisibility(View.VISIBLE);
            if (size>=3){
                ViewGroup.LayoutParams layoutParams = ll_image_layout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;// 表示宽

                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 表示高

                recy_comm_image.setLayoutManager( new GridLayoutManager(this,3));
            }else {
                ViewGroup.LayoutParams layoutParams = ll_image_layout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;// 表示宽

                layoutParams.height = (int)getResources().getDimension(R.dimen.dp_160);// 表示高

                recy_comm_image.setLayoutManager( new GridLayoutManager(this,2));
            }
            // The adapter is built over the bean's own image list, so each run of initSetDynamic
            // makes a fresh adapter for the post just loaded.
            BaseRVAdapter<String> imageAdapter = new BaseRVAdapter<String>(this,detailXQBean.getData().getImageList()) {
                @Override
                public int getLayoutId(int i) {
                    return R.layout.image_look_show_item;
                }


                @Override
                public void onBind(BaseViewHolder baseViewHolder, int i) {
                    Round10ImageView getView = (Round10ImageView) baseViewHolder.getView(R.id.circle_image);

                    ImageView iv_image = baseViewHolder.getImageView(R.id.iv_image);
                    RelativeLayout rv_image =(RelativeLayout) baseViewHolder.itemView.findViewById(R.id.rv_image);
                    ImageView iv_jiesuo_icon = baseViewHolder.getImageView(R.id.iv_jiesuo_icon);
                    TextView tv_tishi  = baseViewHolder.getTextView(R.id.tv_tishi);
                    RelativeLayout iv_jiesuo =(RelativeLayout) baseViewHolder.itemView.findViewById(R.id.iv_jiesuo);

                    // In image mode every lock and play layer is hidden. The hint text appears
                    // only for viewers who are not the author.
                    if (image.equals("image")){
                        rv_image.setVisibility(View.GONE);
                        iv_jiesuo.setVisibility(View.GONE);
                        iv_image.setVisibility(View.GONE);
                        if (detailXQBean.getData().getUserid() == userDataBean.getUserId()){
                            tv_tishi.setVisibility(View.GONE);
                        }else {
                            tv_tishi.setVisibility(View.VISIBLE);
                        }
                    }
                    if (image.equals("video")){
                        // In type "1" mode, an unlocked video shows the unlocked badge without the
                        // lock cover, and a locked one shows the lock cover. In other modes, an
                        // unlocked video adds a play icon to the badge.
                        if (!TextUtils.isEmpty(type) && type.equals("1")){

                            if (detailXQBean.getData().getJiesuostate() == 1) { // 视频解锁状态
                                iv_jiesuo.setVisibility(View.VISIBLE);
                                rv_image.setVisibility(View.GONE);
                                tv_tishi.setVisibility(View.GONE);
                                iv_jiesuo_icon.setBackground(getResources().getDrawable(R.drawable.yijiesuo_icon));

                            }else { // 上锁
                                iv_jiesuo_icon.setVisibility(View.GONE);
                                rv_image.setVisibility(View.VISIBLE);
                                iv_image.setBackground(getResources().getDrawable(R.drawable.shangsuo1_icon));

                            }
                        }else {
                            if (detailXQBean.getData().getJiesuostate() == 1){ // 视频解锁状态
                                iv_image.setBackground(getResources().getDrawable(R.drawable.bofang_icon));
                                iv_jiesuo.setVisibility(View.VISIBLE);
                                tv_tishi.setVisibility(View.GONE);
                                iv_jiesuo_icon.setBackground(getResources().getDrawable(R.drawable.yijiesuo_icon));
                            }else { // 上锁
                                rv_image.setVisibility(View.VISIBLE);
                                // The author never sees the hint on their own locked video, while
                                // other viewers do.
                                if (detailXQBean.getData().getUserid() == userDataBean.getUserId()){
                                    tv_tishi.setVisibility(View.GONE);
                                }else {
                                    tv_tishi.setVisibility(View.VISIBLE);
                                }
                                iv_image.setBackground(getResources().getDrawable(R.drawable.shangsuo1_icon));
                                iv_jiesuo.setVisibility(View.GONE);
                            }

                        }

                    }
                    // The picture at this position is loaded into the rounded view whatever
                    // overlay was chosen above.
                    HelperGlide.loadImg(DynamicDetailsActivity.this,detailXQBean.getData().getImageList().get(i),getView);
                    baseViewHolder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {  // 图片详情
                        @Override
                        public void onClick(View view) {

                            // A non-empty videoUrl sends every picture tap to the video player, so
                            // the photo viewer opens only when no video address was passed in.
                            if (!TextUtils.isEmpty(videoUrl)){
                                startActivity(new Intent(DynamicDetailsActivity.this, VideoActivity.class).putExtra("videoUrl",videoUrl));
                            }else {
                                try {
                                    // The viewer opens on the tapped index i, so swiping starts
                                    // from that picture. The cast and the viewer call sit inside
                                    // the try, so any exception here only prints a stack trace and
                                    // no viewer appears.
                                    PhotoViewer.INSTANCE
                                            .setData((ArrayList<String>)detailXQBean.getData().getImageList())
                                            .setCurrentPage(i)
                                            .setImgContainer(recy_comm_image)
                                            .setShowImageViewInterface((iv_UserImage1, url) -> Glide.with(DynamicDetailsActivity.this).load(url).placeholder(R.mipmap.image_error).into(iv_UserImage1))
                                            .start(DynamicDetailsActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });
                }

            };
            recy_comm_image.setAdapter(imageAdapter);
        }


        // Orientation 1 is vertical, and false keeps the items in normal top-to-bottom order.
        recy_gectcomm_view.setLayoutManager( new LinearLayoutManager(this,1, false));
        commenAdapter = new CommenAdapter(this);
        recy_gectcomm_view.setAdapter(commenAdapter);
        /**
         * 解决滚动事件冲突
         */
        recy_gectcomm_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On press the list asks its parent not to take over the gesture, and on release
                // it gives the gesture back. Returning false leaves the event to the list's own
                // scrolling.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                         break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                         break;
                }
                return false;
            }
        });
        commenAdapter.setOnclickCallBack(new CommenAdapter.CommenCallBack() {
            @Override
            public void onClickPinLunDZ(int pinglunDZIndex) {
                // A liked comment (dzstate 1) sends "2" to unlike it; any other state sends "1" to
                // like it.
                if (pinglunDataBeans.get(pinglunDZIndex).getDzstate() == 1){
                    OnclickPingLun(pinglunDZIndex,"2");
                }else {
                    OnclickPingLun(pinglunDZIndex,"1");
                }
            }
            @Override
            public void onClickIntent(int position) {
                // Tapping a comment's author opens the personal page: in self mode for the user's
                // own comments, otherwise with that author's id as text.
                if (pinglunDataBeans.get(position).getUserId() == userDataBean.getUserId()){
                    startActivity(new Intent(DynamicDetailsActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
                }else {
                    startActivity(new Intent(DynamicDetailsActivity.this, PersonalDetailsActivity.class).putExtra("userid",""+pinglunDataBeans.get(position).getUserId()).putExtra("isSelfOrOther","other"));

                }
            }
            @Override
            public void onClickGoPingLunHF(int HFIndex) {
                // Switches sending to reply mode for this comment and opens the keyboard on the
                // shared input. The reply request is made only when send is tapped.
                PinglunType = 2;
                commentid  = ""+pinglunDataBeans.get(HFIndex).getId();
                edit_commit.setVisibility(View.VISIBLE);
                edit_commit.setFocusable(true);
                edit_commit.setFocusableInTouchMode(true);
                edit_commit.requestFocus();
                // The keyboard is requested after focus moves to the input, so it attaches to that
                // field.
                InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit_commit, 0);
            }

        });

        // Pull-to-refresh is turned off. The list restarts from page 1 only after a comment or
        // reply is posted.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request, and getDyPingLunData lowers it
                // again if that page fails.
                pageNo++;
                getDyPingLunData();
            }
        });

        // The loading view shown here is hidden by either callback of the first comment request.
        showLoading();
        getDyPingLunData();

    }

    // 礼物
    @OnClick(R.id.ll_liwu)
    public  void ll_liwu(){
        if (detailXQBean.getData() == null) return;
        // The gift dialog receives the post id and the author ids as text.
        String giftMomentId = String.valueOf(detailXQBean.getData().getId());
        // The dialog and its send callback are made only once. Later taps only give the same
        // instance the current post id.
        if (null == imGifDialog) {
            imGifDialog = IM1V1GiftFragment.newInstance( giftMomentId);
            // A failed send changes nothing. A successful one adds 1 to the gift count locally and
            // updates the gift count shown, without fetching the post again.
            imGifDialog.setOnGiftSendedCallBack( (isSuccess) -> {
                if (!isSuccess) return;
                detailXQBean.getData().setLiwunum(detailXQBean.getData().getLiwunum()+1);
                tv_liwu.setText(""+detailXQBean.getData().getLiwunum());
                });
        } else {
            imGifDialog.setMomentId(giftMomentId);
        }

        // 用户id
        String giftUserId = String.valueOf(detailXQBean.getData().getUserid());
        String giftTengxunCode = String.valueOf(detailXQBean.getData().getTengxuncode());

        imGifDialog.setUserid(null, giftUserId, giftTengxunCode,"Chat");
        imGifDialog.show(getSupportFragmentManager());

    }

    // 点赞
    @OnClick(R.id.ll_zan)
    public  void ll_zan(){
        if (detailXQBean.getData() == null) return;
        // As with comment likes, "2" unlikes a liked post and "1" likes it otherwise. The icon and
        // count change only after the server replies with code 0.
        if (detailXQBean.getData().getDzstate() == 1){
            OnclickDZ("2");
        }else {
            OnclickDZ("1");
        }
    }


    // 关注
    @OnClick(R.id.tv_guanzhuBtn)
    public  void tv_guanzhuBtn(){
        if (detailXQBean.getData() == null) return;
        // Following (1) sends "2" to unfollow, and not following (2) sends "1" to follow. Any
        // other state sends nothing.
        if (detailXQBean.getData().getGuanzhuState()==1){
            OnclickGuanZ("2");

        }else if (detailXQBean.getData().getGuanzhuState()==2){
            OnclickGuanZ("1");

        }
    }

    // 评论
    @OnClick(R.id.ll_pinglun)
    public void ll_pinglun()
    {
        // Resets to new-comment mode, so a reply started earlier is abandoned. Any text already
        // typed stays in the input.
        PinglunType = 1;
        edit_commit.setVisibility(View.VISIBLE);
        edit_commit.setFocusable(true);
        edit_commit.setFocusableInTouchMode(true);
        edit_commit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(edit_commit, 0);
    }

    /**
     * 发布评论
     */
    @OnClick(R.id.tv_send_commit)
    public void tv_send_commit() {
        // Sending before the post has loaded is ignored, because the new-comment path updates the
        // post's comment count.
        if (detailXQBean.getData() == null) return;

        // Only a zero-length input is refused. Text made only of spaces still goes to the server.
        if ( TextUtils.isEmpty(edit_commit.getText().toString()) ){
            ToastshowUtils.showToastSafe("请输入评论内容");
            return;
        }

        // PinglunType chooses the request; a value other than 1 or 2 sends nothing.
        if (PinglunType == 1){
            sendPingLun();
        }else if (PinglunType == 2){
            sendGoPingLunHF();
        }

    }

    /**
     * Posts a reply to the comment in commentid. On code 0 it clears the input and reloads
     * comments from page 1.
     */
    private void sendGoPingLunHF() {

        // The reply carries only the comment id and the text, not the post id.
        HttpParams httpParams = new HttpParams();
        httpParams.put("commentid",commentid);
        httpParams.put("message",edit_commit.getText().toString());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_replyToComments)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On a network or API error only the loading view is hidden. The typed
                        // text stays in the input so it can be sent again.
                        hideLoading();

                    }
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Unlike a new comment, a reply leaves the post's comment count
                            // unchanged here. The input is cleared and the list reloads from page
                            // 1.
                            if (jsonObject.getInt("code")==0){
                                Gson gson = new Gson();
                                edit_commit.setText("");
                                pageNo = 1;
                                getDyPingLunData();
                            }
                            // The server's msg is shown both on success and on a rejected request.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Posts the input as a new comment on dongtaiId. On code 0 it clears the input, raises the
     * shown comment count by one and reloads the comments from page 1.
     */
    private void sendPingLun()
    {
        HttpParams httpParams = new HttpParams();
        httpParams.put("dongtaiId",""+dongtaiId);
        httpParams.put("message",edit_commit.getText().toString());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_dynamicallyComment)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                    }
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code")==0){
                                Gson gson = new Gson();
                                edit_commit.setText("");
                                // For example, a post showing 7 comments shows 8 after a
                                // successful send, without the post being fetched again.
                                int commentnum = detailXQBean.getData().getCommentnum()+1;
                                detailXQBean.getData().setCommentnum(commentnum);
                                tv_pinglunNum.setText(""+commentnum);
                                // Going back to page 1 replaces every loaded page with the first
                                // one, so later pages must be loaded again by scrolling.
                                pageNo = 1;
                                getDyPingLunData();
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }





    /**
     * Sends the like change for the post with the type "1" or "2" chosen by ll_zan. On code 0 it
     * flips dzstate locally and moves givenum by one.
     */
    private void OnclickDZ(String type){

        HttpParams httpParams = new HttpParams();
        httpParams.put("dongtaiId",""+detailXQBean.getData().getId());
        httpParams.put("type",""+type);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                    }
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code")==0){
                                Gson gson = new Gson();
                                // The new state comes from flipping the current local state, not
                                // from the type that was sent. For example, dzstate 1 with givenum
                                // 5 becomes dzstate 2 with givenum 4, and the icon switches to
                                // unliked.
                                if (detailXQBean.getData().getDzstate() == 1)
                                {
                                    detailXQBean.getData().setDzstate(2);
                                    int num = detailXQBean.getData().getGivenum() - 1;
                                    detailXQBean.getData().setGivenum(num);
                                    iv_isDianZan.setImageResource(R.drawable.dongtai_weidianzan);
                                }
                                else
                                {
                                    detailXQBean.getData().setDzstate(1);
                                    int num = detailXQBean.getData().getGivenum() + 1;
                                    detailXQBean.getData().setGivenum(num);
                                    iv_isDianZan.setImageResource(R.drawable.dongtai_zan);
                                }
                                tv_zan.setText(""+detailXQBean.getData().getGivenum());

                            }
                            // msg is shown for every reply that parses, whatever its code.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Sends follow ("1") or unfollow ("2") for the post's author in the "leixing" field. On code 0
     * the local guanzhuState and the button switch to the other state, using the same text, colour
     * and background as initSetDynamic.
     */
    private  void OnclickGuanZ(String type){
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid",""+detailXQBean.getData().getUserid());
        httpParams.put("leixing",""+type);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                    }
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====关注与取消关注onSuccess==", "=="+response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code")==0){
                                Gson gson = new Gson();
                                if (detailXQBean.getData().getGuanzhuState()==1){
                                    detailXQBean.getData().setGuanzhuState(2);
                                    tv_guanzhuBtn.setText("+关注");
                                    tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
                                    tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));

                                }else if (detailXQBean.getData().getGuanzhuState()==2){
                                    detailXQBean.getData().setGuanzhuState(1);
                                    tv_guanzhuBtn.setText("已关注");
                                    tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
                                    tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                                }
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Sends a like change for the comment at pinglunDZIndex in pinglunDataBeans. On code 0 it
     * flips that comment's dzstate, moves its num by one and redraws the whole list.
     */
    private  void OnclickPingLun(int pinglunDZIndex,String type){
        HttpParams httpParams = new HttpParams();
        httpParams.put("commentid",""+pinglunDataBeans.get(pinglunDZIndex).getId());
        httpParams.put("type",""+type);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updatePinglunLike)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====评论点赞onError==", "=="+e.getMessage());

                    }
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====评论点赞onSuccess==", "=="+s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code")==0){
                                Gson gson = new Gson();
                                // For example, a liked comment with num 3 becomes unliked with num
                                // 2, and an unliked one with num 3 becomes liked with num 4.
                                if (pinglunDataBeans.get(pinglunDZIndex).getDzstate()  == 1)
                                {
                                    pinglunDataBeans.get(pinglunDZIndex).setDzstate(2);
                                    int num = pinglunDataBeans.get(pinglunDZIndex).getNum() - 1;
                                    pinglunDataBeans.get(pinglunDZIndex).setNum(num);
                                }
                                else
                                {
                                    pinglunDataBeans.get(pinglunDZIndex).setDzstate(1);
                                    int num = pinglunDataBeans.get(pinglunDZIndex).getNum() + 1;
                                    pinglunDataBeans.get(pinglunDZIndex).setNum(num);

                                }
                                commenAdapter.notifyDataSetChanged();
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the post for dongtaiId. This request does not show a loading view, but both callbacks
     * hide one.
     */
    private  void getDynamincData(){

        HttpParams httpParams = new HttpParams();
        httpParams.put("dongtaiId",""+dongtaiId);
        EasyHttp.post(BaseNetWorkAllApi.APP_getDongtaiDetail)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====动态详情=onError==", e.getMessage()+"==");

                    }
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====动态详情=onSuccess==", "======"+s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code")    ==0){
                                Gson gson = new Gson();
                                // The whole response body is parsed into the bean, and the result
                                // replaces detailXQBean before the views are filled.
                                DynamicDetailXQBean dynamicDetailXQBean = gson.fromJson(s, DynamicDetailXQBean.class);
                                detailXQBean = dynamicDetailXQBean;
                                // If the activity is already closing when the reply arrives, the
                                // views are not built.
                                if (!isFinishing()){
                                    initSetDynamic();
                                }
                            }else {
                                // On a rejected request detailXQBean is left as it was, so the
                                // guarded click handlers stay inactive if no post was ever loaded.
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                         } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Loads comment page pageNo for dongtaiId and merges it into pinglunDataBeans according to the
     * page number.
     */
    private  void getDyPingLunData(){
        HttpParams httpParams = new HttpParams();
        httpParams.put("dongtaiId",""+dongtaiId);
        httpParams.put("pageNo",""+pageNo);
        EasyHttp.post(BaseNetWorkAllApi.APP_getDpinglunList)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====评论列表=onError==", e.getMessage()+"==");
                        // Only a failed load-more is undone. For example, a failure on page 3 sets
                        // pageNo back to 2 and ends the load-more as failed, so the next load-more
                        // asks for page 3 again.
                        if (pageNo > 1){
                            pageNo--;
                            smartrefreshlayout.finishLoadMore(false);
                        }

                    }
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====评论列表=onSuccess==", "======"+s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code")    ==0){
                                Gson gson = new Gson();
                                DynamicPingLunBean dynamicPingLunBean = gson.fromJson(s, DynamicPingLunBean.class);
                               List<DynamicPingLunBean.DataBean> data = dynamicPingLunBean.getData();
                               // Page 1 replaces all loaded comments, which is how posting a
                               // comment or reply refreshes the list.
                               if (pageNo == 1){
                                   pinglunDataBeans.clear();
                                   pinglunDataBeans.addAll(data);
                                   smartrefreshlayout.finishRefresh();
                               }else {
                                   smartrefreshlayout.finishLoadMore();
                                   pinglunDataBeans.addAll(data);
                                   smartrefreshlayout.finishLoadMore();

                               }
                               // The shared list goes to the adapter and the list is redrawn.
                               // check() then uses the adapter's item count to show or hide the
                               // empty view.
                               commenAdapter.refreshData(pinglunDataBeans);
                                commenAdapter.notifyDataSetChanged();
                                check();
                            }else {
                                // A non-zero code undoes a load-more page in the same way as a
                                // network error does, and the server's msg is shown.
                                if (pageNo > 1){
                                    pageNo--;
                                    smartrefreshlayout.finishLoadMore(false);
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Opens a bottom popup whose single entry reports the post. It is used when the viewer is not
     * the author.
     */
    private void dialogjubao() {
        // 变暗
        inflatetManagement = View.inflate(this, R.layout.room_dongtai_remove_layout, null);
        // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height.
        popupManagement = new PopupWindow(inflatetManagement,
                -1, -2);
        popupManagement.setFocusable(true);
        popupManagement.setOutsideTouchable(true);
        popupManagement.setAnimationStyle(R.style.anim_menu_bottombar);
        // The whole window is dimmed to 0.8 alpha while the popup is open. The dismiss listener
        // restores full alpha however the popup closes, whether by a button or by a touch outside.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.8f;
        getWindow().setAttributes(attributes);
        popupManagement.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        TextView tv_itemOnclick = (TextView) inflatetManagement
                .findViewById(R.id.tv_itemOnclick);
        // The popup reuses the delete layout and relabels its entry as report.
        tv_itemOnclick.setText("举报");
        inflatetManagement.findViewById(R.id.ll_remove).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                         // The popup is dismissed first, then the report screen opens with the
                         // kind "dongtai" and the post id as JubaoID.
                         popupManagement.dismiss();
                        startActivity(new Intent(DynamicDetailsActivity.this, ReportActivity.class).putExtra("leixing","dongtai").putExtra("JubaoID",""+dongtaiId));

                    }
                });
        inflatetManagement.findViewById(R.id.tv_dismiss).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupManagement.dismiss();
                    }
                });
        // The popup sits at the bottom of the window that holds the user_linyout view.
        popupManagement.showAtLocation((View) findViewById(R.id.user_linyout),  Gravity.BOTTOM, 0, 0);

    }

    /**
     * Same popup for the author. It keeps the layout's own label, and its entry deletes the post.
     */
    private void dialogAnchorManagement() {
        // 变暗
        inflatetManagementMove = View.inflate(this, R.layout.room_dongtai_remove_layout, null);
        popupManagementRemove = new PopupWindow(inflatetManagementMove,
                -1, -2);
        popupManagementRemove.setFocusable(true);
        popupManagementRemove.setOutsideTouchable(true);
        popupManagementRemove.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.8f;
        getWindow().setAttributes(attributes);
        popupManagementRemove.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        inflatetManagementMove.findViewById(R.id.ll_remove).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Dismissing first restores the window alpha before the delete request
                        // shows its loading view.
                        popupManagementRemove.dismiss();
                        upRemoveDT();

                    }
                });
        inflatetManagementMove.findViewById(R.id.tv_dismiss).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupManagementRemove.dismiss();
                    }
                });
        popupManagementRemove.showAtLocation((View) findViewById(R.id.user_linyout),  Gravity.BOTTOM, 0, 0);

    }

    /**
     * 删除动态
     */
    private void upRemoveDT()
    {
        // Deletes using the id in the loaded bean, not the intent extra. The screen closes only on
        // code 0.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_delDongtai)
                .params("id", "" + detailXQBean.getData().getId())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                // Closing the screen is the only local effect of a successful
                                // delete. The msg toast still shows after finish().
                                finish();
                            }
                            ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Shows the state layout with its empty view when the adapter holds no comments, and hides it
     * otherwise. The null checks skip all of this if the view was not bound.
     */
    private void check() {
        if (commenAdapter.getItemCount() == 0) {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
        }
    }


}
