/*
 * Shows a paged list of video posts from the server and lets the user filter them, like a post,
 * unlock it, open its details, view the poster's profile, or start a chat. initData wires
 * SmartRefreshLayout so a pull-to-refresh resets pageNum to 1 and a load-more raises it, and both
 * call getVideoData. getVideoData posts pageNum and type, then replaces or extends dataBeanList
 * and notifies the single adapter built in initView. OnclickDZ and unlocking edit entries of that
 * same list in place after a successful reply. check() then shows or hides the StateLayout
 * depending on whether the adapter has any items.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.activity.DynamicDetailsActivity;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.PlayWithVideoBean;
import com.torteren.smallwoldproject.bean.UnlockingBean;
import com.torteren.smallwoldproject.dialog.CheckUpDialog;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.torteren.smallwoldproject.view.Round10ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyFragment extends BaseFragment {
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_zuixin)
    TextView tv_zuixin;
    @BindView(R.id.tv_zuire)
    TextView tv_zuire;
    @BindView(R.id.tv_fufei)
    TextView tv_fufei;
    @BindView(R.id.tv_mianfei)
    TextView tv_mianfei;
    @BindView(R.id.ll_zuixin)
    LinearLayout ll_zuixin;
    @BindView(R.id.ll_zuire)
    LinearLayout ll_zuire;
    @BindView(R.id.ll_fufei)
    LinearLayout ll_fufei;
    @BindView(R.id.ll_mianfei)
    LinearLayout ll_mianfei;
    /**
     * One-based page counter sent as "pageno". It is set to 1 for a full reload, raised for
     * load-more, and lowered again when a load-more reply fails or returns a non-zero code.
     */
    private int pageNum = 1;
    /**
     * Backing list of the outer adapter. It is cleared, extended and edited in place and never
     * reassigned, so notifyDataSetChanged on the adapter built over it reflects every change.
     */
    private List<PlayWithVideoBean.DataEntity> dataBeanList = new ArrayList<>();
    /**
     * Holds the image list from the last successful unlock reply. It is handed to the unlocked
     * row, so that row's image list is this object.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Filter code sent as "leixing". It takes the values 1 to 4, set by the four tab handlers;
     * initView highlights tv_zuixin to match the starting value 1.
     */
    private int type = 1;
    /**
     * Overwritten with the tapped row's video URL on each image tap, just before it is passed to
     * DynamicDetailsActivity.
     */
    private String videoUrl = "";
    private IWXAPI wxApi;
    /**
     * Outer list adapter, created once in initView. The network callbacks use it both for
     * notifyDataSetChanged and, through check(), for its item count.
     */
    private BaseRVAdapter adapter;
    /**
     * Rebuilt on each GouMaiDialog call; the button listeners read this field to dismiss the
     * dialog currently shown.
     */
    private CheckUpDialog dialogSryletwo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void initData() {
        // Starts the header refresh of SmartRefreshLayout; the OnRefreshListener registered below
        // is what resets pageNum and fetches page 1.
        mRefreshLayout.autoRefresh();
        // Retry from the StateLayout's error view shows its loading view and reloads from page 1
        // with the current type.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoddingView();
                pageNum = 1;
                getVideoData();
            }

            @Override
            public void loginClick() {
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getVideoData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request is sent. If the request fails, the
                // counter is rolled back, so the next load-more asks for that page again.
                pageNum = pageNum + 1;
                getVideoData();
                // Runs right after the request is sent, before its reply arrives, so it judges
                // emptiness from the list as it stood; getVideoData calls check() again once the
                // reply is handled.
                check();
            }
        });
    }

    @Override
    protected void initView() {
        // Creates a WeChat API handle for this activity and registers the app id with it. The
        // handle is kept in wxApi.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID_PLACEHOLDER");
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // The outer list is a single vertical column. Each post's images get their own nested grid
        // inside the row.
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRVAdapter(getActivity(), dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // The image count chooses the nested grid below: 0 collapses it, 1 or 2 gives two
                // columns at a fixed height, and 3 or more gives three columns that wrap their
                // content.
                int imageSize = dataBeanList.get(position).getImageList().size();
                LinearLayout ll_dianZan = holder.itemView.findViewById(R.id.ll_dianZan);
                TextView tv_jiesuo = holder.getTextView(R.id.tv_jiesuo);
                LinearLayout ll_pinglun = holder.itemView.findViewById(R.id.ll_pinglun);
                RecyclerView imagelist = holder.itemView.findViewById(R.id.recyc_image_view);
                TextView nickname = holder.getTextView(R.id.nickname);
                LinearLayout ll_image_layout = holder.itemView.findViewById(R.id.ll_image_layout);
                SimpleDraweeView image_heard = holder.itemView.findViewById(R.id.image_heard);
                ImageView iv_headFram = holder.getImageView(R.id.iv_headFram);
                ImageView sex_image = holder.getImageView(R.id.sex_image);
                TextView creationtime = holder.getTextView(R.id.creationtime);
                TextView tv_location = holder.getTextView(R.id.tv_location);
                RelativeLayout rv_dashan = holder.itemView.findViewById(R.id.rv_dashan);
                TextView tv_content = holder.getTextView(R.id.tv_content);
                TextView tv_jine = holder.getTextView(R.id.tv_jine);
                TextView tv_pinglunNum = holder.getTextView(R.id.tv_pinglunNum);
                TextView tv_liwu = holder.getTextView(R.id.tv_liwu);
                TextView tv_zan = holder.getTextView(R.id.tv_zan);
                LinearLayout ll_zan = holder.itemView.findViewById(R.id.ll_zan);
                ImageView iv_isDianZan = holder.getImageView(R.id.iv_isDianZan);
                // Concatenating with "" turns the numeric and object fields on this row into text;
                // counts such as comments, gifts and likes below are set the same way.
                nickname.setText("" + dataBeanList.get(position).getNick());
                HelperGlide.loadHead(getActivity(), "" + dataBeanList.get(position).getPic(), image_heard);
                sex_image.setVisibility(View.VISIBLE);
                // Sex 1 and 2 pick their own icons, and any other value, including 0, falls back
                // to the default icon.
                if (dataBeanList.get(position).getSex() == 1) {
                    sex_image.setImageResource(R.drawable.man_icon);
                } else if (dataBeanList.get(position).getSex() == 2) {
                    sex_image.setImageResource(R.drawable.girl_icon);
                } else {
                    sex_image.setImageResource(R.drawable.sex_icon_moren);
                }
                creationtime.setText("" + dataBeanList.get(position).getFabuTime());
                // Joins city and distance with a dot, e.g. city "A" and juli "2km" display as
                // "A.2km".
                tv_location.setText(dataBeanList.get(position).getCity() + "." + dataBeanList.get(position).getJuli());
                tv_content.setText(dataBeanList.get(position).getMessage());
                tv_jine.setText("" + dataBeanList.get(position).getShoufeimoney());
                tv_pinglunNum.setText("" + dataBeanList.get(position).getCommentnum());
                tv_liwu.setText("" + dataBeanList.get(position).getLiwunum());
                tv_zan.setText("" + dataBeanList.get(position).getGivenum());
                // The head frame is loaded only when toushi is a non-empty string; otherwise
                // iv_headFram is not touched in this bind.
                if (dataBeanList.get(position).getToushi() != null && !dataBeanList.get(position).getToushi().equals("")) {
                    HelperGlide.loadNoErrorImage(getActivity(), "" + dataBeanList.get(position).getToushi(), iv_headFram);
                }
                // The like icon shows the liked drawable only for dzstate 1, and every other value
                // shows the not-liked one.
                if (dataBeanList.get(position).getDzstate() == 1) {
                    iv_isDianZan.setImageResource(R.drawable.dongtai_zan);
                } else {
                    iv_isDianZan.setImageResource(R.drawable.dongtai_weidianzan);
                }

                // Opens a one-to-one chat whose conversation id is the poster's tengxuncode and
                // whose title is their nick. Both are read from the list at click time.
                rv_dashan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tengxuncode = dataBeanList.get(position).getTengxuncode();
                        String nick = dataBeanList.get(position).getNick();

                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);  //设置聊天类型（单聊）
                        chatInfo.setId(tengxuncode + "");            //设置聊天会话 ID，群聊时为群组 ID
                        chatInfo.setChatName(nick + "");     //设置聊天会话名称
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        // FLAG_ACTIVITY_NEW_TASK is added on top of the ChatInfo extra passed to
                        // ChatActivity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                image_heard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares the poster's id with the id in userDataBean. A match opens
                        // PersonalDetailsActivity in "self" mode with no userid extra; any other
                        // id is passed along with "other".
                        if (dataBeanList.get(position).getUserid() == userDataBean.getUserId()) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther", "self")
                            );
                        } else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("userid", dataBeanList.get(position).getUserid() + "")
                                    .putExtra("isSelfOrOther", "other")
                            );
                        }
                    }
                });
                //评论
                ll_pinglun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the post details with type "2" and image "video", the same extras
                        // the image tap below sends for a post that needs no unlock dialog.
                        startActivity(new Intent(getActivity(), DynamicDetailsActivity.class)
                                .putExtra("dongtaiId", "" + dataBeanList.get(position).getId())
                                .putExtra("videoUrl", dataBeanList.get(position).getVideoUrl())
                                .putExtra("type", "2")
                                .putExtra("image", "video")
                        );
                    }
                });
                //点赞
                ll_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends "2" when dzstate is already 1 and "1" otherwise; OnclickDZ flips
                        // dzstate and the count only after the server replies with code 0.
                        if (dataBeanList.get(position).getDzstate() == 1) {
                            OnclickDZ(position, "2");
                        } else {
                            OnclickDZ(position, "1");
                        }
                    }
                });

                // With no images the nested list is hidden and its container's height is set to 0,
                // so the row takes no space for media.
                if (imageSize == 0) {
                    imagelist.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params = ll_image_layout.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = 0;
                } else {
                    imagelist.setVisibility(View.VISIBLE);
                    // Three or more images use three columns, e.g. 4 images lay out as 3 on the
                    // first row and 1 on the second, with height following content.
                    if (imageSize >= 3) {
                        ViewGroup.LayoutParams params = ll_image_layout.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        imagelist.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    } else {
                        // One or two images use a two-column grid whose container is fixed at the
                        // dp_160 dimension in height.
                        ViewGroup.LayoutParams params = ll_image_layout.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = (int) getActivity().getResources().getDimension(R.dimen.dp_160);
                        imagelist.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    }
                    // A new nested adapter is built on every bind over this post's own image list.
                    // Its position parameter is named images, while position still refers to the
                    // outer row.
                    imagelist.setAdapter(new BaseRVAdapter(getActivity(), dataBeanList.get(position).getImageList()) {
                        @Override
                        public void onBind(BaseViewHolder holder, int images) {
                            Round10ImageView circle_image = (Round10ImageView) holder.getView(R.id.circle_image);
                            RelativeLayout rv_image = holder.itemView.findViewById(R.id.rv_image);
                            RelativeLayout iv_jiesuo = holder.itemView.findViewById(R.id.iv_jiesuo);
                            ImageView iv_image = holder.getImageView(R.id.iv_image);
                            TextView tv_tishi = holder.getTextView(R.id.tv_tishi);

                            // For jiesuostate 1 each image shows the play icon and overlay, and
                            // the outer row shows the tv_jiesuo label and hides ll_dianZan. Every
                            // other value shows the lock icon and tip, hides that label and shows
                            // ll_dianZan. Every image of the row sets the same outer views to the
                            // same state.
                            if (dataBeanList.get(position).getJiesuostate() == 1) {
                                rv_image.setVisibility(View.VISIBLE);
                                iv_image.setBackground(getResources().getDrawable(R.drawable.bofang_icon));
                                iv_jiesuo.setVisibility(View.VISIBLE);
                                tv_tishi.setVisibility(View.GONE);
                                tv_jiesuo.setVisibility(View.VISIBLE);
                                tv_jiesuo.setText("已解锁");
                                ll_dianZan.setVisibility(View.GONE);
                            } else {
                                rv_image.setVisibility(View.VISIBLE);
                                tv_tishi.setVisibility(View.VISIBLE);
                                iv_jiesuo.setVisibility(View.GONE);
                                iv_image.setBackground(getResources().getDrawable(R.drawable.shangsuo1_icon));
                                tv_jiesuo.setVisibility(View.GONE);
                                ll_dianZan.setVisibility(View.VISIBLE);
                            }
                            // Loads the image at this nested index from the post's image list into
                            // the rounded view.
                            HelperGlide.loadImg(getActivity(), dataBeanList.get(position).getImageList().get(images), circle_image);
                            holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    videoUrl = dataBeanList.get(position).getVideoUrl();
                                    // Only jiesuostate 2 opens the unlock dialog. Any other value,
                                    // including 1, goes straight to the details screen with the
                                    // URL just stored in videoUrl.
                                    if (dataBeanList.get(position).getJiesuostate() == 2) {
                                        GouMaiDialog(position);
                                    } else {
                                        startActivity(new Intent(getActivity(), DynamicDetailsActivity.class)
                                                .putExtra("dongtaiId", "" + dataBeanList.get(position).getId())
                                                .putExtra("videoUrl", videoUrl)
                                                .putExtra("type", "2")
                                                .putExtra("image", "video")
                                        );
                                    }
                                }
                            });
                        }

                        @Override
                        public int getLayoutId(int viewType) {
                            return R.layout.image_video_show_item;
                        }
                    });
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.peiwan_video_dongtai;
            }
        };
        // Attached once; the fetch, like and unlock callbacks refresh it with
        // notifyDataSetChanged.
        recy_hotView.setAdapter(adapter);

        tv_zuixin.setBackground(getActivity().getResources().getDrawable(R.drawable.get_yanzhengma_bg));
        tv_zuixin.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * The four tab handlers differ only in the type they set (1 to 4) and which tab gets the
     * highlighted background and white text; the other three get the plain background and
     * main_text9 colour. autoRefresh then goes through OnRefreshListener, which resets pageNum to
     * 1 and fetches with the new type.
     */
    @OnClick(R.id.ll_zuixin)
    public void ll_zuixin() {
        type = 1;
        tv_zuixin.setBackground(getActivity().getResources().getDrawable(R.drawable.get_yanzhengma_bg));
        tv_zuire.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_dingwei_bg));
        tv_fufei.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_dingwei_bg));
        tv_mianfei.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_dingwei_bg));
        tv_zuixin.setTextColor(getResources().getColor(R.color.white));
        tv_zuire.setTextColor(getResources().getColor(R.color.main_text9));
        tv_fufei.setTextColor(getResources().getColor(R.color.main_text9));
        tv_mianfei.setTextColor(getResources().getColor(R.color.main_text9));
        mRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.ll_zuire)
    public void ll_zuire() {
        type = 2;
        tv_zuixin.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_dingwei_bg));
        tv_zuire.setBackground(getActivity().getResources().getDrawable(R.drawable.get_yanzhengma_bg));
        tv_fufei.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_dingwei_bg));
        tv_mianfei.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_dingwei_bg));
        tv_zuixin.setTextColor(getResources().getColor(R.color.main_text9));
        tv_zuire.setTextColor(getResources().getColor(R.color.white));
        tv_fufei.setTextColor(getResources().getColor(R.color.main_text9));
        tv_mianfei.setTextColor(getResources().getColor(R.color.main_text9));
        mRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.ll_fufei)
    public void ll_fufei() {
        type = 3;
        tv_zuixin.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_dingwei_bg));
        tv_zuire.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_dingwei_bg));
        tv_fufei.setBackground(getActivity().getResources().getDrawable(R.drawable.get_yanzhengma_bg));
        tv_mianfei.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_dingwei_bg));
        tv_zuixin.setTextColor(getResources().getColor(R.color.main_text9));
        tv_zuire.setTextColor(getResources().getColor(R.color.main_text9));
        tv_fufei.setTextColor(getResources().getColor(R.color.white));
        tv_mianfei.setTextColor(getResources().getColor(R.color.main_text9));
        mRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.ll_mianfei)
    public void ll_mianfei() {
        type = 4;
        tv_zuixin.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_dingwei_bg));
        tv_zuire.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_dingwei_bg));
        tv_fufei.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_dingwei_bg));
        tv_mianfei.setBackground(getActivity().getResources().getDrawable(R.drawable.get_yanzhengma_bg));
        tv_zuixin.setTextColor(getResources().getColor(R.color.main_text9));
        tv_zuire.setTextColor(getResources().getColor(R.color.main_text9));
        tv_fufei.setTextColor(getResources().getColor(R.color.main_text9));
        tv_mianfei.setTextColor(getResources().getColor(R.color.white));
        mRefreshLayout.autoRefresh();
    }

    /**
     * 点赞
     *
     * @param position 列表位置
     * @param type     "1" 点赞，"2" 取消点赞
     */
    private void OnclickDZ(int position, String type) {
        //附近视频动态点赞接口(POST)(NEED TOKEN)
        HttpParams params = new HttpParams();
        // The post id and the requested type are both sent as strings.
        params.put("dongtaiId", "" + dataBeanList.get(position).getId());
        params.put("type", "" + type);
        // Shows the loading indicator; both callbacks hide it before doing anything else.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====动态点赞onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====动态点赞onSuccess==", "==" + s);
                        try {
                            JSONObject jso = new JSONObject(s);
                            int code = jso.getInt("code");
                            // Only code 0 changes local state. A dzstate of 1 becomes 2 with
                            // givenum minus one, anything else becomes 1 with givenum plus one;
                            // e.g. dzstate 1 and givenum 5 become dzstate 2 and givenum 4.
                            if (code == 0) {
                                Gson gson = new Gson();
                                if (dataBeanList.get(position).getDzstate() == 1) {
                                    dataBeanList.get(position).setDzstate(2);
                                    int givenum = dataBeanList.get(position).getGivenum() - 1;
                                    dataBeanList.get(position).setGivenum(givenum);
                                } else {
                                    dataBeanList.get(position).setDzstate(1);
                                    int givenum = dataBeanList.get(position).getGivenum() + 1;
                                    dataBeanList.get(position).setGivenum(givenum);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            // The server's msg is shown for every reply that parses, whether or
                            // not code was 0.
                            String msg = jso.getString("msg");
                            ToastshowUtils.showToastSafe(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void GouMaiDialog(int possion) {
        // Builds a fresh dialog each call from the activity_kaitongpay_dialog layout with the
        // MyDialog style and no title bar.
        dialogSryletwo = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_kaitongpay_dialog);//自定义的单击事件布局
        // With cancel disabled the dialog can only be left through the close icon or the pay
        // button, both of which dismiss it.
        dialogSryletwo.setCancelable(false);
        //关闭购买弹框
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        TextView tv_goumaiGift = dialogSryletwo.findViewById(R.id.tv_goumaiGift);
        // The prompt embeds the row's shoufeimoney, e.g. 30 gives "是否使用30世界币解锁该视频动态".
        tv_goumaiGift.setText("是否使用" + dataBeanList.get(possion).getShoufeimoney() + "世界币解锁该视频动态");

        dialogSryletwo.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the unlock request is sent; unlocking reports its
                // own result with a toast.
                dialogSryletwo.dismiss();
                unlocking("" + dataBeanList.get(possion).getId(), possion);
            }
        });
        dialogSryletwo.show();
    }

    /**
     * 解锁视频动态接口
     *
     * @param dongtaiId 动态 ID
     * @param possion   列表位置
     */
    private void unlocking(String dongtaiId, int possion) {
        HttpParams params = new HttpParams();
        params.put("dongtaiId", dongtaiId);
        // Unlike the like call, this request shows no loading indicator before sending, though
        // both callbacks call hideLoading.
        EasyHttp.post(BaseNetWorkAllApi.APP_Unlocking)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====动态解锁onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jso = new JSONObject(s);
                            int code = jso.getInt("code");
                            String msg = jso.getString("msg");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // On code 0 the whole reply is parsed as UnlockingBean. The row's
                                // image list is cleared and replaced with the returned imglist,
                                // and jiesuostate is set to 1 and isshoufei to 2. The refreshed
                                // row then shows the play icon, and its images open the details
                                // screen instead of the dialog.
                                UnlockingBean unlockingBean = gson.fromJson(s, UnlockingBean.class);
                                unlockingBean.getData().getVideourl();
                                imageList = unlockingBean.getData().getImglist();
                                dataBeanList.get(possion).setJiesuostate(1);
                                dataBeanList.get(possion).setIsshoufei(2);
                                dataBeanList.get(possion).getImageList().clear();
                                dataBeanList.get(possion).setImageList(imageList);
                                adapter.notifyDataSetChanged();
                            } else if (code == 1001) {
                                BaseActivity.logout(getActivity());
                            }
                            ToastshowUtils.showToastSafe(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        // Each return to this fragment reloads page 1 with the current type behind the loading
        // indicator, dropping any pages added by load-more.
        super.onResume();
        showLoading();
        pageNum = 1;
        getVideoData();
    }

    /**
     * 视频动态接口   按照最新、最热、付费、免费区分
     */
    private void getVideoData() {
        //获取附近视频动态数据接口(POST)(NEED TOKEN)
        HttpParams params = new HttpParams();
        // pageNum and type are sent as strings. Type decides which set of posts the server
        // returns, and pageNum which page of it.
        params.put("pageno", "" + pageNum);
        params.put("leixing", "" + type);
        EasyHttp.post(BaseNetWorkAllApi.getVideoDongTai)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====热门动态onError==", "==" + e.getMessage());
                        // On a network or API error, a page-1 request just ends the refresh
                        // animation. A later page also steps pageNum back, so the same page is
                        // requested on the next load-more.
                        if (pageNum == 1) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(true);
                            }
                        } else {
                            pageNum--;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        // The no-network view is shown after any failed request, whichever page
                        // was asked for.
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject josj = new JSONObject(s);
                            int code = josj.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                PlayWithVideoBean playWithVideoBean = gson.fromJson(s, PlayWithVideoBean.class);
                                List<PlayWithVideoBean.DataEntity> data = playWithVideoBean.getData();
                                // Page 1 replaces the whole list, and a later page is appended to
                                // it.
                                if (pageNum == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    // An empty later page marks the footer as having no more data,
                                    // and the list is left as it was.
                                    if (data.size() == 0) {
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataBeanList.addAll(data);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // For any non-zero code the page counter is handled as in onError,
                                // and code 1001 also logs the user out. The server's msg is shown
                                // as a toast.
                                if (code == 1001) {
                                    BaseActivity.logout(getActivity());
                                }
                                if (pageNum == 1) {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    pageNum--;
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                                String msg = josj.getString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }
                            // Re-checks emptiness after every parsed reply, whether it succeeded
                            // or not, so the empty view reflects the list as updated.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the StateLayout's empty view when the adapter has no items and hides the whole
     * StateLayout otherwise. The null check covers calls made after the bound views are gone.
     */
    private void check() {
        if (adapter.getItemCount() == 0) {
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
