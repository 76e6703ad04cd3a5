/*
 * Shows a paged, vertically scrolling feed of video posts fetched with leixing "1". From the feed
 * the user can pull to refresh, load more pages, like or unlike a post, open a chat or a profile,
 * and pay to unlock a locked post. initView builds the outer adapter over dataBeanList and, for
 * each row, a nested grid adapter over that row's image list; initData wires the retry, refresh
 * and load-more listeners, each of which sets pageNum and calls getVideoData. getVideoData,
 * OnclickDZ and unlocking post to the server and, on success, edit dataBeanList in place before
 * calling adapter.notifyDataSetChanged, so that list is the shared state behind every row. check
 * then shows either the refresh layout or the empty state view, depending on whether the adapter
 * has items.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.content.Context;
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 视频 最新
 * */
public class VideoUpdateFragment extends BaseFragment {
    /**
     * Wraps the feed list; check hides it whenever the adapter is empty.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    /**
     * Shows the loading, no-network and empty views; its retry callback restarts loading from page
     * 1.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Outer adapter created in initView; every server callback calls notifyDataSetChanged on it,
     * so initView must have run before any response arrives.
     */
    private BaseRVAdapter adapter;
    /**
     * One-based page number sent as "pageno"; page 1 replaces the list and higher pages append to
     * it. It is raised before a load-more request and lowered again if that request fails, so a
     * failed load of page 3 leaves it at 2.
     */
    private int pageNum = 1;
    /**
     * Backing list of the outer adapter; cleared and refilled on page 1, appended to on later
     * pages, and its entries are edited in place by the like and unlock callbacks.
     */
    private List<PlayWithVideoBean.DataEntity> dataBeanList = new ArrayList<>();
    /**
     * Holds the latest unlock dialog so its own button listeners can dismiss it.
     */
    private CheckUpDialog dialogSryletwo;
    /**
     * Receives the image list returned by a successful unlock, which is then set on the unlocked
     * entry.
     */
    private List<String> imageList = new ArrayList<>();
    private IWXAPI wxApi;


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    protected void initData() {
        // Starts the refresh animation on first display; onResume separately requests page 1 every
        // time the fragment resumes.
        mRefreshLayout.autoRefresh();
        // Retry from the state layout shows the loading view and reloads from page 1; the login
        // callback does nothing.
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
        // Pull-to-refresh always restarts at page 1, so a successful response replaces the whole
        // list.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getVideoData();
            }
        });
        // pageNum is raised before the request so getVideoData asks for the next page. check runs
        // at once on the current contents, before the response, and runs again inside the success
        // callback.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getVideoData();
                check();
            }
        });
    }

    @Override
    protected void initView() {

        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");

        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Each row inflates peiwan_video_dongtai and binds the entry at position. Every bind
        // creates new click listeners and a new nested adapter for that row's images.
        adapter = new BaseRVAdapter(getActivity(), dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.peiwan_video_dongtai;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // The image count is read first because it decides the image area layout further
                // down; getImageList must be non-null here since size() is called on it.
                int imageSize = dataBeanList.get(position).getImageList().size();
                RecyclerView imageRecycler = holder.itemView.findViewById(R.id.recyc_image_view);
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

                nickname.setText("" + dataBeanList.get(position).getNick());
                HelperGlide.loadHead(getActivity(), "" + dataBeanList.get(position).getPic(), image_heard);
                sex_image.setVisibility(View.VISIBLE);
                // Sex 1 shows the man icon, 2 the girl icon, and any other value the default icon.
                if (dataBeanList.get(position).getSex() == 1) {
                    sex_image.setImageResource(R.drawable.man_icon);
                } else if (dataBeanList.get(position).getSex() == 2) {
                    sex_image.setImageResource(R.drawable.girl_icon);
                } else {
                    sex_image.setImageResource(R.drawable.sex_icon_moren);
                }
                creationtime.setText("" + dataBeanList.get(position).getFabuTime());
                // City and juli are joined with a "." into one location line.
                tv_location.setText(dataBeanList.get(position).getCity() + "." + dataBeanList.get(position).getJuli());
                tv_content.setText(dataBeanList.get(position).getMessage());
                tv_jine.setText("" + dataBeanList.get(position).getShoufeimoney());
                //评论数量
                tv_pinglunNum.setText("" + dataBeanList.get(position).getCommentnum());
                tv_liwu.setText("" + dataBeanList.get(position).getZhuanfa());
                //点赞
                tv_zan.setText("" + dataBeanList.get(position).getGivenum());
                // The frame image is loaded only when toushi is non-empty; a null or empty toushi
                // leaves the frame view untouched.
                if (dataBeanList.get(position).getToushi() == null || dataBeanList.get(position).getToushi().equals("")) {

                } else {
                    HelperGlide.loadNoErrorImage(getActivity(), "" + dataBeanList.get(position).getToushi(), iv_headFram);
                }
                // dzstate 1 means liked and shows the filled icon; any other value shows the
                // unliked icon.
                if (dataBeanList.get(position).getDzstate() == 1) {
                    iv_isDianZan.setImageResource(R.drawable.dongtai_zan);
                } else {
                    iv_isDianZan.setImageResource(R.drawable.dongtai_weidianzan);
                }
                // Tapping the greeting area opens a chat with the poster, using tengxuncode as the
                // chat id, type 1 and the nick as the chat name.
                rv_dashan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tengxuncode = dataBeanList.get(position).getTengxuncode();
                        String nickname = dataBeanList.get(position).getNick();
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(tengxuncode + "");
                        chatInfo.setChatName(nickname + "");
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                // The poster's userid is compared with the logged-in user's id from userDataBean.
                // A match opens the profile as "self"; otherwise the userid is passed with
                // "other".
                image_heard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击头像 跳转详情页
                        if (dataBeanList.get(position).getUserid() == userDataBean.getUserId()) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("userid", dataBeanList.get(position).getUserid() + "")
                                    .putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
                // Sends "2" (unlike) when the post is already liked and "1" (like) otherwise.
                // Local state is not changed here, only after the server confirms.
                ll_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBeanList.get(position).getDzstate() == 1) {
                            OnclickDZ(position, "2");
                        } else {
                            OnclickDZ(position, "1");
                        }

                    }
                });
                // With no images the nested list is hidden and its container collapsed to height
                // 0.
                if (imageSize == 0) {
                    //没有图片 隐藏图片布局
                    imageRecycler.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = ll_image_layout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = 0;
                } else {
                    imageRecycler.setVisibility(View.VISIBLE);
                    //多张时 3列
                    if (imageSize >= 3) {
                        ViewGroup.LayoutParams layoutParams = ll_image_layout.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        imageRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    } else {
                        ViewGroup.LayoutParams layoutParams = ll_image_layout.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        //一到两张时 2列
                        layoutParams.height = (int) getActivity().getResources().getDimension(R.dimen.dp_160);
                        imageRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    }

                    // Nested adapter over this post's images; position1 indexes the image, while
                    // position from the enclosing onBind still selects the post.
                    BaseRVAdapter imageAdapter = new BaseRVAdapter(getActivity(), dataBeanList.get(position).getImageList()) {
                        @Override
                        public int getLayoutId(int viewType) {
                            return R.layout.image_look_show_item;
                        }

                        @Override
                        public void onBind(BaseViewHolder holder, int position1) {
                            Round10ImageView circle_image = (Round10ImageView) holder.getView(R.id.circle_image);
                            RelativeLayout rv_image = holder.itemView.findViewById(R.id.rv_image);
                            RelativeLayout iv_jiesuo = holder.itemView.findViewById(R.id.iv_jiesuo);
                            //jiesuostate=  1：查看   2：去解锁
                            if (dataBeanList.get(position).getJiesuostate() == 1) {
                                rv_image.setVisibility(View.GONE);
                                iv_jiesuo.setVisibility(View.VISIBLE);
                            } else {
                                rv_image.setVisibility(View.VISIBLE);
                                iv_jiesuo.setVisibility(View.GONE);
                            }
                            HelperGlide.loadImg(getActivity(), dataBeanList.get(position).getImageList().get(position1), circle_image);
                            holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On a post in state 2, tapping an image opens the paid unlock
                                    // dialog. Any other state opens DynamicDetailsActivity with
                                    // the post id and "image" set to "video".
                                    if (dataBeanList.get(position).getJiesuostate() == 2) {
                                        GouMaiDialog(position);
                                    } else {
                                        startActivity(new Intent(getActivity(), DynamicDetailsActivity.class)
                                                .putExtra("dongtaiId", dataBeanList.get(position).getId() + "")
                                                .putExtra("image", "video"));
                                    }
                                }
                            });
                        }
                    };
                    imageRecycler.setAdapter(imageAdapter);
                }
            }
        };
        recy_hotView.setAdapter(adapter);
    }

    /*
     * 点赞
     * */
    private void OnclickDZ(int position, String type) {
        // Sends the like or unlike request for the post at position, keyed by its id.
        HttpParams params = new HttpParams();
        params.put("dongtaiId", "" + dataBeanList.get(position).getId());
        //1：点赞  2：取消点赞
        params.put("type", "" + type);
        // The loading indicator is shown before the request and hidden in both the error and
        // success callbacks.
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
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 0 updates the local entry. A liked post (1) becomes 2 with
                            // givenum minus one, and any other state becomes 1 with givenum plus
                            // one: a liked post with 5 likes becomes unliked with 4. The toast
                            // shows the server msg for every code.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                //dzstate  是否点赞   1：点赞  2：取消点赞
                                if (dataBeanList.get(position).getDzstate() == 1) {
                                    dataBeanList.get(position).setDzstate(2);
                                    int giveNum = dataBeanList.get(position).getGivenum();
                                    int newgiveNum = giveNum - 1;
                                    dataBeanList.get(position).setGivenum(newgiveNum);
                                } else {
                                    dataBeanList.get(position).setDzstate(1);
                                    int giveNum = dataBeanList.get(position).getGivenum();
                                    int newgiveNum = giveNum + 1;
                                    dataBeanList.get(position).setGivenum(newgiveNum);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            //不管成功失败 都弹出服务器返回的msg
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /*
     * 使用世界币解锁弹框
     * */
    private void GouMaiDialog(int position) {
        // A new dialog is built on each call. setCancelable(false) means only the close icon or
        // the pay button dismiss it.
        dialogSryletwo = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_kaitongpay_dialog);
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        TextView tv_goumaiGift = dialogSryletwo.findViewById(R.id.tv_goumaiGift);
        // The prompt shows the post's shoufeimoney as the unlock price.
        tv_goumaiGift.setText("是否使用" + dataBeanList.get(position).getShoufeimoney() + "世界币解锁该视频动态");

        // The pay button dismisses the dialog first, then requests the unlock with the post id and
        // the row position the dialog was opened for.
        dialogSryletwo.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
                unlocking(dataBeanList.get(position).getId() + "", position);
            }
        });
        dialogSryletwo.show();
    }

    /*
     * 动态解锁
     * */
    private void unlocking(String id, int possion) {
        // Posts the unlock for the post id; possion picks which dataBeanList entry to update when
        // the unlock succeeds.
        HttpParams params = new HttpParams();
        params.put("dongtaiId", id);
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
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // On code 0 the response is parsed as UnlockingBean. The entry is
                            // marked jiesuostate 1 and isshoufei 2, and its images are replaced
                            // with the returned imglist before the list is refreshed. Code 1001
                            // logs the user out, and msg is shown for every code.
                            if (code == 0) {
                                Gson gson = new Gson();
                                UnlockingBean unlockingBean = gson.fromJson(s, UnlockingBean.class);
                                String videourl = unlockingBean.getData().getVideourl();
                                imageList = unlockingBean.getData().getImglist();
                                //jiesuostate=  1：查看   2：去解锁
                                dataBeanList.get(possion).setJiesuostate(1);
                                dataBeanList.get(possion).setIsshoufei(2);
                                dataBeanList.get(possion).getImageList().clear();
                                dataBeanList.get(possion).setImageList(imageList);
                                adapter.notifyDataSetChanged();
                            } else if (code == 1001) {
                                BaseActivity.logout(getActivity());
                            }
                            //不管成功失败 都弹出服务器返回的msg
                            ToastshowUtils.showToastSafe(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        pageNum = 1;
        getVideoData();
    }

    /*
     * 获取视频数据
     * */
    private void getVideoData() {
        // The request sends the page number and a fixed leixing of "1".
        HttpParams params = new HttpParams();
        params.put("pageno", pageNum + "");
        params.put("leixing", "1");

        EasyHttp.post(BaseNetWorkAllApi.getVideoDongTai)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====热门动态onError==", "==" + e.getMessage());
                        // When the request fails on page 1 it only ends the refresh. On a later
                        // page it ends load-more and rolls pageNum back, so the next load-more
                        // asks for the same page again. The no-network view is shown in both
                        // cases. The null checks guard the bound views in case they are gone when
                        // the callback runs.
                        if (pageNum == 1) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(true);
                            }
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                            pageNum--;
                        }
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);

                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                PlayWithVideoBean playWithVideoBean = gson.fromJson(s, PlayWithVideoBean.class);
                                List<PlayWithVideoBean.DataEntity> data = playWithVideoBean.getData();
                                // Page 1 replaces the list; later pages are appended to it.
                                if (pageNum == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    // An empty later page, for example page 4 returning no items,
                                    // marks the footer as having no more data; finishLoadMore is
                                    // still called after the append.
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

                                // A non-zero code gets the same finish-and-rollback handling as a
                                // failed request, and 1001 also logs the user out.
                                if (code == 1001) {
                                    //重新登录
                                    BaseActivity.logout(getActivity());
                                }
                                if (pageNum == 1) {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                    pageNum--;
                                }
                                //不管成功失败 都弹出服务器返回的msg
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                            // check runs after both the code 0 and the non-zero branches. It does
                            // not run after a JSON parse failure or from onError.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Decides visibility from the adapter's item count. At zero the refresh layout is hidden and
     * the empty view shown, so pull-to-refresh is unavailable and reloading goes through the state
     * layout's retry. With items, the state layout is hidden and the refresh layout shown again.
     */
    private void check() {
        if (adapter.getItemCount() == 0) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setVisibility(View.GONE);
            }
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            //有数据 隐藏错误页面
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Root layout; it must contain the smartrefreshlayout, recy_hotView and state_layout ids
        // bound above.
        return R.layout.video_update_fragment;
    }

}
