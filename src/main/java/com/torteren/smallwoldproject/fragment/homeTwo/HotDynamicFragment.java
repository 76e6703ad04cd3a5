/*
 * Shows a paged feed of posts in a RecyclerView, loaded from the server with a page number, the
 * sex filter and an optional city, and lets the user like, unlock, gift, chat with or open each
 * post. dataBeanList is the shared model: getHotDTData replaces it on page 1 and appends to it on
 * later pages, and the like, unlock and gift handlers edit its entries in place before asking
 * dynamicAdapter to redraw. Two bottom popups change the filters (xingbie and city) and then call
 * mRefreshLayout.autoRefresh, whose refresh listener resets pageNum to 1 and reloads. The province
 * and city data that the city popup shows comes from getCityAdress, which initView starts, and
 * onResume reloads page 1 every time the fragment resumes.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.activity.DynamicDetailsActivity;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.adapter.TuWenDongTaiAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.CityJsonBean;
import com.torteren.smallwoldproject.bean.HotDynamicBean;
import com.torteren.smallwoldproject.bean.UnlockingBean;
import com.torteren.smallwoldproject.dialog.CheckUpDialog;
import com.torteren.smallwoldproject.fragment.IM1V1GiftFragment;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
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

/**
 * 动态页面
 */

public class HotDynamicFragment extends BaseFragment {

    private static final String TAG = HotDynamicFragment.class.getSimpleName();
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    @BindView(R.id.tv_xingbie)
    TextView tv_xingbie;
    @BindView(R.id.rv_xingbie)
    RelativeLayout rv_xingbie;
    @BindView(R.id.rv_diqu)
    RelativeLayout rv_diqu;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Draws dataBeanList; every position it reports in a callback is used as an index into
     * dataBeanList, so the two must stay in the same order, which refreshData(dataBeanList) keeps
     * by passing that same list.
     */
    private TuWenDongTaiAdapter dynamicAdapter;

    /**
     * One-based page sent as "pageno"; load-more raises it before the request and a failed or
     * rejected later page lowers it again, so the next load-more asks for the same page.
     */
    private int pageNum = 1;
    private int PAGE_SIZE = 20;
    /**
     * Sent as the "sex" parameter; the sex popup sets it to 3, 1 or 2, and since each is above
     * zero the parameter goes out on every feed request.
     */
    private int xingbie = 3;
    /**
     * Image list from the last successful unlock, which is then stored on the unlocked post.
     */
    private List<String> imageList=new ArrayList<>();
    /**
     * "1" makes the city popup's confirm button fall back to no city, and any other value makes it
     * use the highlighted right-hand city.
     */
    String isxuanze="";
    /**
     * Flipped by the no-limit label in the city popup; a province tap also sets it to false.
     */
    private boolean idBuXian = true;//默认不限地区
    private List<HotDynamicBean.DataEntity> dataBeanList = new ArrayList<>();
    /**
     * Stays -1 until a province is tapped; showPopSetCity then falls back to the first province's
     * cities.
     */
    private int cityPositionLeft = -1;//左边记录当前展开省的position
    private int citypositionRight = -1;//右边选中的position

    /**
     * Province list from getCityAdress; that call swaps in a new list object, and each opening of
     * the city popup binds the left adapter to whichever list is current.
     */
    private List<CityJsonBean.DataBean.ListBean> dataBeansCity = new ArrayList<>();

    /**
     * Cities of the expanded province; the right-hand adapter is built over this same list object,
     * so it is cleared and refilled in place rather than reassigned.
     */
    private List<CityJsonBean.DataBean.ListBean.CitiesListBean> citiesListBeans = new ArrayList<>();
    private BaseRVAdapter baseRVAdapterLeft;
    private BaseRVAdapter baseRVAdapterRight;
    private String city;
    /**
     * Used only by the sex popup; the city popup keeps its own local window of the same name.
     */
    private PopupWindow popupWindow;
    private View inflate;
    private CheckUpDialog dialogSryletwo;
    /**
     * Created on the first gift tap and reused afterwards; its moment id, callback and recipient
     * are set again before each show.
     */
    private IM1V1GiftFragment imGifDialog;
    private IWXAPI wxApi;
    @Override
    protected void initData() {

        // The empty-state view's refresh and login callbacks are given listeners that do nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
            }

            @Override
            public void loginClick() {
            }
        });

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {  //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down always restarts at page 1, so the response replaces dataBeanList
                // instead of appending to it.
                pageNum = 1;
                getHotDTData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request because getHotDTData reads pageNum when it
                // builds its parameters.
                pageNum++;
                getHotDTData();
                // This runs at once against the items already shown, before the response arrives;
                // getHotDTData calls check again when it finishes.
                check();
            }
        });

    }

    @Override
    protected void initView() {
        // Creates the WeChat SDK handle and registers the app id with it.
        wxApi = WXAPIFactory.createWXAPI(getActivity(),"WX_APP_ID_PLACEHOLDER");
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        dynamicAdapter = new TuWenDongTaiAdapter(getActivity());
        recy_hotView.setAdapter(dynamicAdapter);
        // Vertical, non-reversed list.
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        dynamicAdapter.setOnclickDZ(new TuWenDongTaiAdapter.OnclickDTDianZan() {
            @Override
            public void OnclickDianZan(int position) {
                // A dzstate of 1 marks the post as already liked, so the request type is "2"
                // (unlike); any other state sends "1" (like).
                if (dataBeanList.get(position).getDzstate()==1) {
                    OnclickDZ(position,"2");
                }else {
                    OnclickDZ(position,"1");
                }
            }

            @Override
            public void OnclickIntentPetsonl(int position) {
                // Opens a one-to-one chat: ChatInfo type 1 with the poster's tengxuncode as the id
                // and their nick as the title.
                int tengxuncode = dataBeanList.get(position).getTengxuncode();
                String nick = dataBeanList.get(position).getNick();
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setId(""+tengxuncode);
                chatInfo.setChatName(""+nick);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // NEW_TASK is added to the chat intent only; the other launches here use plain
                // intents.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void OnclickShareWx(int position) {
                // Opens the poster's profile page: "self" when the post's userid matches the
                // signed-in userDataBean, otherwise "other" with that user id.
                if (dataBeanList.get(position).getUserid() == userDataBean.getUserId()) {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                            .putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                            .putExtra("userid", dataBeanList.get(position).getUserid() + "")
                            .putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void OnclickIsShouFei(int position) {
                // Asks the user to confirm spending coins before anything is unlocked.
                GouMaiDialog(position);
            }

            @Override
            public void OnclickPingLun(int position) {
                // Opens the post's detail page with its id, type "1" and the fixed "image" extra.
                startActivity(new Intent(getActivity(), DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", dataBeanList.get(position).getId()+"")
                        .putExtra("type","1")
                        .putExtra("image","image"));
            }

            @Override
            public void onClickGift(int position) {
                // Ignores a tap whose position no longer fits the list, for example after a reload
                // has shortened it.
                if(position>=dataBeanList.size())return;
                final HotDynamicBean.DataEntity entity = dataBeanList.get(position);
                final String momentId=String.valueOf(entity.getId());
                // One dialog instance is kept; later taps only retarget it to the new post's id.
                if(imGifDialog==null){
                    imGifDialog=IM1V1GiftFragment.newInstance(momentId);
                }else {
                    imGifDialog.setMomentId(momentId);
                }
                // 回调绑定到当前点击的动态
                imGifDialog.setOnGiftSendedCallBack(isSuccess -> {
                    // After a successful send the gift count goes up by one locally, with no
                    // reload, and only the tapped row is redrawn; entity and position are captured
                    // from this tap.
                    if(!isSuccess)return;
                    entity.setLiwunum(entity.getLiwunum()+1);
                    dynamicAdapter.notifyItemChanged(position);
                });
                String  userid= String.valueOf(entity.getUserid());
                String  tengxuncode= String.valueOf(entity.getTengxuncode());
                // Sends the poster's user id and tengxuncode to the dialog, with null as the first
                // argument and "Chat" as the last.
                imGifDialog.setUserid(null,userid,tengxuncode,"Chat");
                imGifDialog.show(getChildFragmentManager());
            }
        });
        getCityAdress();
    }

    /**
     * 首发动态购买弹框
     */
    private void GouMaiDialog(final int i) {
        // A new modal dialog is built on every prompt and stored in dialogSryletwo, replacing the
        // previous one.
        dialogSryletwo = new CheckUpDialog(getActivity(), R.style.MyDialog); //dialog样式
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_kaitongpay_dialog);
        // With cancel disabled, only the close icon or the pay button can dismiss it.
        dialogSryletwo.setCancelable(false);//将返回键设置无效
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() { //X号
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        ((TextView) dialogSryletwo.findViewById(R.id.tv_goumaiGift)).setText("是否使用" + dataBeanList.get(i).getShoufeimoney() + "世界币解锁该视频动态");
        dialogSryletwo.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
                // Closes the prompt first and then sends the unlock request for the post at index
                // i.
                unlocking(dataBeanList.get(i).getId() + "", i);
            }
        });
        dialogSryletwo.show();
    }
    /**
     * 解锁
     */
    private void unlocking(String dongtaiId, final int i) {
        HttpParams params = new HttpParams();
        params.put("dongtaiId", dongtaiId);//动态id
        // The request carries the access token and a timestamp, like the other calls in this
        // fragment.
        EasyHttp.post(BaseNetWorkAllApi.APP_Unlocking).params(params)
                .accessToken(true).timeStamp(true)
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
                            // On code 0 the post is marked unlocked (jiesuostate 1, isshoufei 2),
                            // its images are replaced by the returned list, and the whole feed is
                            // redrawn.
                            if (code == 0) {
                                UnlockingBean  unlockingBean = new Gson().fromJson(s, UnlockingBean.class);
                                imageList = unlockingBean.getData().getImglist();
                                dataBeanList.get(i).setJiesuostate(1);
                                dataBeanList.get(i).setIsshoufei(2);
                                dataBeanList.get(i).getImageList().clear();
                                dataBeanList.get(i).setImageList(imageList);
                                dynamicAdapter.refreshData(dataBeanList);
                                dynamicAdapter.notifyDataSetChanged();
                            } else if (code == 1001) {
                                // Code 1001 signs the user out through BaseActivity.logout.
                                BaseActivity.logout(getActivity());
                            }
                            // The server message is toasted for every code that parses, success
                            // included.
                            ToastshowUtils.showToastSafe(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private  void  GoYaoqingDialog(){
        // The sex popup is inflated again on every tap and replaces the field popupWindow.
        inflate = View.inflate(getActivity(), R.layout.xingbie_dialog, null);
        TextView tv_buxian=inflate.findViewById(R.id.tv_buxian);
        TextView tv_nan=inflate.findViewById(R.id.tv_nan);
        TextView tv_nv=inflate.findViewById(R.id.tv_nv);
        popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);//设置动画效果
        WindowManager.LayoutParams params1 = getActivity().getWindow()
                .getAttributes();
        // Dims the activity to 0.8 alpha while the popup is open, and the dismiss listener below
        // sets it back to 1.
        params1.alpha = 0.8f;
        getActivity().getWindow().setAttributes(params1);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow()
                        .getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        //设置窗口显示
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_alllayout), Gravity.BOTTOM, 0, 0);
        //添加条目的点击事件
        tv_buxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice copies its label, sets xingbie (3, 1 or 2) and calls autoRefresh,
                // which runs the refresh listener and reloads page 1 with the new filter.
                tv_xingbie.setText(tv_buxian.getText().toString());
                xingbie=3;
                mRefreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });
        tv_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_xingbie.setText(tv_nan.getText().toString());
                xingbie=1;
                mRefreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });

        tv_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_xingbie.setText(tv_nv.getText().toString());
                xingbie=2;
                mRefreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });
        // Cancel only closes the popup, so xingbie and the label stay as they were.
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * ButterKnife routes taps on the sex bar here.
     */
    @OnClick(R.id.rv_xingbie)
    public  void rv_xingbie(){
        GoYaoqingDialog();
    }
    /**
     * ButterKnife routes taps on the region bar here.
     */
    @OnClick(R.id.rv_diqu)
    public void rv_diqu(){
        showPopSetCity();
    }

    //高级筛选设置
    private void showPopSetCity() {
        // Builds a new city popup on every opening, kept in a local variable rather than the
        // field.
        View view = View.inflate(getActivity(), R.layout.activity_city_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);//设置动画效果
        WindowManager.LayoutParams params1 = getActivity().getWindow()
                .getAttributes();
        params1.alpha = 0.8f;
        getActivity().getWindow().setAttributes(params1);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow()
                        .getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
                // Each dismissal reloads the feed, even through the close button, so the reset
                // below takes effect even when nothing is confirmed.
                mRefreshLayout.autoRefresh();
            }
        });
        TextView titleView = view.findViewById(R.id.tv_title_dialog);
        final TextView tv_buxiancity = view.findViewById(R.id.tv_buxiancity);
        tv_buxiancity.setTextColor(getResources().getColor(R.color.main_theme_two));
        // Opening the popup clears the city filter at once: city empty, isxuanze "1", label
        // "不限地区"; idBuXian is left as it was.
        city = "";
        isxuanze="1";
        tv_diqu.setText("不限地区");
        titleView.setText("请选择城市");
        RecyclerView recy_left_sheng = view.findViewById(R.id.recy_left_sheng);
        RecyclerView recy_right_city = view.findViewById(R.id.recy_right_city);
        recy_left_sheng.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recy_right_city.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // While idBuXian is true, a tap picks the first city of the current list (if any),
        // highlights it and sets isxuanze "2"; the next tap goes back to no city.
        tv_buxiancity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idBuXian) {
                    tv_buxiancity.setTextColor(getResources().getColor(R.color.main_text3));
                    if(citiesListBeans.size()>0){
                        city = citiesListBeans.get(0).getCity();
                        tv_diqu.setText(citiesListBeans.get(0).getCity());
                        isxuanze="2";
                        citypositionRight = 0;
                        baseRVAdapterRight.notifyDataSetChanged();
                    }
                    idBuXian = false;
                } else {
                    tv_buxiancity.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    city = "";
                    isxuanze="1";
                    idBuXian = true;
                }
            }
        });
        // Left column of provinces, with cityPositionLeft drawn in black and the others in grey.
        baseRVAdapterLeft = new BaseRVAdapter(getActivity(), dataBeansCity) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_left_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                final TextView tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City);
                tv_sf_or_City.setText("" + dataBeansCity.get(position).getProvince());
                // Only the first row turns its divider on.
                if (position == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                if (cityPositionLeft == position) {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tv_sf_or_City.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A province tap switches to a specific-city choice, refills
                        // citiesListBeans in place with that province's cities, highlights the
                        // first city and redraws both columns.
                        idBuXian=false;
                        isxuanze="";
                        isxuanze="2";
                        tv_buxiancity.setTextColor(getResources().getColor(R.color.main_text3));
                        citiesListBeans.clear();
                        citypositionRight = 0;
                        cityPositionLeft = position;
                        citiesListBeans.addAll(dataBeansCity.get(position).getCitiesList());
                        notifyDataSetChanged();
                        baseRVAdapterRight.notifyDataSetChanged();
                    }
                });
            }
        };
        // Fills the right column before the popup shows: the first province's cities when none has
        // been tapped yet, otherwise the remembered one. When no provinces have loaded yet,
        // citiesListBeans is left as it was.
        if (dataBeansCity.size()>0&&cityPositionLeft == -1) {
            citiesListBeans.clear();
            citiesListBeans.addAll(dataBeansCity.get(0).getCitiesList());
        } else if(dataBeansCity.size()>0) {
            citiesListBeans.clear();
            citiesListBeans.addAll(dataBeansCity.get(cityPositionLeft).getCitiesList());
        }
        recy_left_sheng.setAdapter(baseRVAdapterLeft);
        // Bound to the same citiesListBeans object that the province taps and the no-limit toggle
        // edit in place.
        baseRVAdapterRight = new BaseRVAdapter(getActivity(), citiesListBeans) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_left_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City);
                if (position == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                if (citypositionRight == position) {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tv_sf_or_City.setText("" + citiesListBeans.get(position).getCity());
                tv_sf_or_City.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a city only moves the highlight; city itself changes only when
                        // confirm is pressed.
                        citypositionRight = position;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // Closes without confirming; the dismiss listener still reloads, with the city that was
        // cleared when the popup opened.
        view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Confirm: with isxuanze "1" the feed reloads without a city. Otherwise, with three cities
        // listed and citypositionRight 1, the second city becomes both the label and the city
        // filter before the reload; an empty city list shows a toast instead.
        view.findViewById(R.id.tv_city_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if(isxuanze.equals("1")){
                    tv_diqu.setText("不限地区");
                    mRefreshLayout.autoRefresh();
                }else {
                    if(citiesListBeans.size()>0){
                        if(citypositionRight>=0){
                            tv_diqu.setText("" + citiesListBeans.get(citypositionRight).getCity());
                            city = citiesListBeans.get(citypositionRight).getCity();
                            mRefreshLayout.autoRefresh();
                        }
                    }else {
                        ToastshowUtils.showToastSafe("请选择城市");
                    }
                }

            }
        });
        recy_right_city.setAdapter(baseRVAdapterRight);
        // Shown at the bottom of the activity's ll_home view.
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.ll_home), Gravity.BOTTOM, 0, 0);

    }

    /**
     * 获取所有城市
     */
    private void getCityAdress() {
        // Loads all provinces with their cities, with no parameters; errors are ignored, so the
        // city popup stays empty until a later successful call.
        EasyHttp.post(BaseNetWorkAllApi.APP_sslist)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                CityJsonBean cityJsonBean = new Gson().fromJson(s, CityJsonBean.class);
                                dataBeansCity.clear();
                                // The new list replaces the field, so only city popups opened
                                // after this point use it.
                                dataBeansCity =cityJsonBean.getData().getList();
                            } else {
                                String msg = jsonObject.getString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows the loading indicator and reloads page 1, which replaces the current
        // feed.
        showLoading();
        pageNum = 1;
        getHotDTData();
    }
    /**
     * 动态点赞接口
     */
    private void OnclickDZ(final int p,String type){
        HttpParams params = new HttpParams();
        params.put("dongtaiId", dataBeanList.get(p).getId() + "");//动态id
        // The type string is sent as given, "1" for like or "2" for unlike.
        params.put("type",type+"");//1： 点赞 2：取消点赞
        // The loading indicator is hidden in both callbacks.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(params)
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
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // After a successful call the like state flips and the count moves
                                // with it: dzstate 1 with givenum 5 becomes dzstate 2 with givenum
                                // 4.
                                if(dataBeanList.get(p).getDzstate()==1){
                                    dataBeanList.get(p).setDzstate(2);
                                    dataBeanList.get(p).setGivenum(dataBeanList.get(p).getGivenum()-1);
                                }else {
                                    dataBeanList.get(p).setDzstate(1);
                                    dataBeanList.get(p).setGivenum(dataBeanList.get(p).getGivenum()+1);
                                }
                                dynamicAdapter.notifyDataSetChanged();
                            }
                            // The message is toasted for every parsed code; a non-zero code leaves
                            // the post as it was.
                            String msg = jsonObject.getString("msg");
                            ToastshowUtils.showToastSafe(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getHotDTData() {
        HttpParams params = new HttpParams();
        params.put("pageno", pageNum + "");
        if(xingbie>0){
            params.put("sex",xingbie+"");
        }
        // The city is sent only when one is chosen; an empty city means no region filter.
        if(!TextUtils.isEmpty(city)){
            params.put("city",city);
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_dynamic_list)
                .params(params)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====热门动态onError==", "==" + e.getMessage());
                        // On a network error a page 1 request just ends the refresh, while a later
                        // page also lowers pageNum again; both show the no-network view.
                        if (pageNum == 1) {
                            if(mRefreshLayout != null){
                                mRefreshLayout.finishRefresh(true);
                            }
                        } else {
                            pageNum--;
                            if(mRefreshLayout != null){
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        if(stateLayout != null){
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
                                List<HotDynamicBean.DataEntity> data = gson.fromJson(s, HotDynamicBean.class).getData();
                                // Page 1 replaces the list, while later pages append to it: page 3
                                // with 0 items ends load-more with no more data and leaves the
                                // list unchanged.
                                if (pageNum == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    if(mRefreshLayout != null){
                                        mRefreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    if (data.size() == 0) {
                                        if(mRefreshLayout != null){
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataBeanList.addAll(data);
                                    if(mRefreshLayout != null){
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                                // refreshData gets the same dataBeanList object, so the adapter
                                // and the tap handlers agree on positions.
                                dynamicAdapter.refreshData(dataBeanList);
                                dynamicAdapter.notifyDataSetChanged();
                            } else {
                                // A non-zero code undoes the page step the same way as a network
                                // error, and code 1001 also signs the user out.
                                if (code == 1001) {
                                    BaseActivity.logout(getActivity());
                                }
                                if (pageNum == 1) {
                                    if(mRefreshLayout != null){
                                        mRefreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    pageNum--;
                                    if(mRefreshLayout != null){
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                                String msg = jsonObject.getString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }
                            // Runs after both the success and the error code paths, so the empty
                            // view tracks the final list.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void check() {
        // The empty view depends on how many items the adapter reports, not on dataBeanList
        // directly.
        if (dynamicAdapter.getItemCount() == 0) {
            if(stateLayout != null){
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if(stateLayout != null){
                stateLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment, which holds the views bound above.
        return R.layout.fragment_hot_dynamic;
    }
}
