/*
 * Shows a paged, filterable list of nearby users and opens a profile screen when a row is tapped.
 * initView wires the list adapter and its row callbacks and starts the city list request, initData
 * connects pull-to-refresh, load-more and the state view's retry to getFuJinRenData, and onResume
 * loads page one. Three filters live in fields: xingbie for sex, cityid for place and isZaixian
 * for online. The popups and the online toggle change these fields and then call autoRefresh,
 * which runs the refresh listener and so requests page one with the new filters. Each parsed
 * response goes through check, which switches between the list and the empty view.
 */
package com.torteren.smallwoldproject.fragment.homeFour;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.adapter.MessageFuJinAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.CityJsonBean;
import com.torteren.smallwoldproject.bean.MessageFuJinBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFuJinFragment extends BaseFragment {

    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private PopupWindow popupWindow;

    @BindView(R.id.rv_xingbie)
    RelativeLayout rv_xingbie;
    @BindView(R.id.rv_diqu)
    RelativeLayout rv_diqu;
    @BindView(R.id.rv_zaixian)
    RelativeLayout rv_zaixian;
    @BindView(R.id.tv_xingbie)
    TextView tv_xingbie;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    @BindView(R.id.tv_zaixian)
    TextView tv_zaixian;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Current page, starting at 1. Refresh and retry reset it to 1, and load-more raises it before
     * the request. A failed load-more lowers it again, so the next attempt asks for the same page;
     * for example, a failed page 3 drops back to 2 and the next load-more asks for 3 again.
     */
    private int pageNum = 1;
    private int PAGE_SIZE = 20 ;

    private BaseRVAdapter adapter;
    private IWXAPI wxApi;

    /**
     * Sex filter sent as "sex". The gender popup sets 3 for tv_buxian, 1 for tv_nan and 2 for
     * tv_nv, and only these values are ever assigned, so the parameter goes out with every
     * request.
     */
    private int xingbie = 3;
    /**
     * When true the request carries online=1, otherwise online=2; rv_zaixian flips it.
     */
    private boolean isZaixian = false ;
    /**
     * Toggle state of the tv_buxiancity label in the city popup. It is not reset when the popup
     * opens, so the branch taken on the first tap depends on earlier openings.
     */
    private boolean isbuxian = true;

    /**
     * City popup mode. With "1", confirm clears the city and shows the nearby label; with "2",
     * confirm applies a chosen city. showPopSetCity sets "1" on every opening.
     */
    String isxuanze = "";

    private MessageFuJinAdapter dynamicAdapter;
    private List<MessageFuJinBean.DataEntity> dataBeanList = new ArrayList<>();

    private BaseRVAdapter baseRVAdapterLeft;
    private BaseRVAdapter baseRVAdapterRight;
    /**
     * Highlighted row indexes in the province and city lists, with -1 meaning none. The popup
     * adapters colour the row at these indexes black and the others grey.
     */
    private int cityPositionLeft = -1;
    private int citypositionRight = -1;
    /**
     * Provinces come from the city list request, and citiesListBeans holds the cities of the
     * province shown on the right. citiesListBeans is cleared and refilled rather than replaced,
     * so its field always names the same list object.
     */
    private List<CityJsonBean.DataBean.ListBean> dataBeansCity = new ArrayList<>();
    private List<CityJsonBean.DataBean.ListBean.CitiesListBean> citiesListBeans = new ArrayList<>();
    /**
     * City id, sent as "cityid" only when it is above 0, so 0 means no city filter.
     */
    private int cityid;

    @Override
    protected void initData() {
        // The state view's retry shows the loading view and reloads page one. It is the way back
        // once check has hidden the refresh layout for an empty list.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoddingView();
                pageNum = 1;
                getFuJinRenData();
            }

            @Override
            public void loginClick() {

            }
        });

        // Pull-to-refresh, and every autoRefresh call made by the filters, lands here and reloads
        // page one.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getFuJinRenData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getFuJinRenData();
                // check runs right after the request is sent, so it sees the item count from
                // before the new page arrives; onSuccess runs check again with the result.
                check();
            }
        });
    }

    @Override
    protected void initView() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Row binder over dataBeanList. For each user it fills the name, avatar, sex icon, profile
        // line, online label with distance and head frame, plus a nested image grid.
        adapter = new BaseRVAdapter(getActivity(), dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_message_fujin;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView mName = holder.getTextView(R.id.nickname);
                mName.setText(dataBeanList.get(position).getUsernick() + "");

                SimpleDraweeView imageHeard = holder.itemView.findViewById(R.id.image_heard);
                // The image count decides the grid. With 0 images the grid is hidden and the
                // container height is set to 0. With 1 or 2 it uses two columns at a fixed dp_150
                // height. With 3 or more it uses three columns and wraps its content, so 4 images
                // give one row of three and a row of one.
                int imgList = dataBeanList.get(position).getImgList().size();
                HelperGlide.loadHead(getActivity(), dataBeanList.get(position).getUsericon() + "", imageHeard);

                ImageView image = holder.getImageView(R.id.sex_image);
                image.setVisibility(View.VISIBLE);
                // getUsersex values 1 and 2 pick the two sex icons; any other value shows the
                // default icon.
                if (dataBeanList.get(position).getUsersex() == 1) {
                    image.setImageResource(R.drawable.man_icon);
                } else if (dataBeanList.get(position).getUsersex() == 2) {
                    image.setImageResource(R.drawable.girl_icon);
                } else {
                    image.setImageResource(R.drawable.sex_icon_moren);
                }

                // The profile line joins age with the 岁 suffix, getShengao and getXingzuo,
                // separated by dots.
                holder.getTextView(R.id.tv_gerenxinxi).setText(dataBeanList.get(position).getAge() + "岁."
                        + dataBeanList.get(position).getShengao() + "."
                        + dataBeanList.get(position).getXingzuo());

                TextView textView = holder.getTextView(R.id.tv_zaixian);
                TextView tv_iszaixian = holder.getTextView(R.id.tv_iszaixian);
                // onlinestatus 0 and 1 both use the online badge and differ only in the label
                // text. Any other value shows the offline label and badge. The distance is added
                // with a km suffix in every case.
                int onlinestatus = dataBeanList.get(position).getOnlinestatus();
                if (onlinestatus == 0) {
                    textView.setText("直播中." + dataBeanList.get(position).getJuli() + "km");
                    tv_iszaixian.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_zaixian_icon));
                } else if (onlinestatus == 1) {
                    textView.setText("在线." + dataBeanList.get(position).getJuli() + "km");
                    tv_iszaixian.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_zaixian_icon));
                } else {
                    textView.setText("离线." + dataBeanList.get(position).getJuli() + "km");
                    tv_iszaixian.setBackground(getActivity().getResources().getDrawable(R.drawable.fujin_lixian_icon));
                }

                ImageView iv_headFram = holder.getImageView(R.id.iv_headFram);
                LinearLayout ll_image_layout = holder.itemView.findViewById(R.id.ll_image_layout);
                // The head frame is loaded only when getToushi is neither null nor empty;
                // otherwise the view keeps whatever image it already held.
                if (dataBeanList.get(position).getToushi() != null && !dataBeanList.get(position).getToushi().equals("")) {
                    HelperGlide.loadNoErrorImage(getActivity(), dataBeanList.get(position).getToushi() + "", iv_headFram);
                }
                RecyclerView recyclerView = holder.itemView.findViewById(R.id.recyc_image_view);
                if (imgList == 0) {
                    recyclerView.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = ll_image_layout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = 0;
                } else {
                    recyclerView.setVisibility(View.VISIBLE);

                    if (imgList >= 3) {
                        ViewGroup.LayoutParams layoutParams = ll_image_layout.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    } else {
                        ViewGroup.LayoutParams layoutParams = ll_image_layout.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = (int) getActivity().getResources().getDimension(R.dimen.dp_150);
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    }

                    // A new inner adapter is built on each bind over this user's image list. Its
                    // onBind reads each image through the outer position captured from the
                    // enclosing bind plus its own position1.
                    BaseRVAdapter baseRVAdapter = new BaseRVAdapter(getActivity(), dataBeanList.get(position).getImgList()) {
                        @Override
                        public int getLayoutId(int viewType) {
                            return R.layout.image_look_show_item;
                        }

                        @Override
                        public void onBind(BaseViewHolder holder, int position1) {
                            Round10ImageView view = (Round10ImageView) holder.getView(R.id.circle_image);
                            HelperGlide.loadImg(getActivity(), dataBeanList.get(position).getImgList().get(position1), view);
                            holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                    };
                    recyclerView.setAdapter(baseRVAdapter);
                }
            }
        };

        // The list on screen uses MessageFuJinAdapter, which is handed dataBeanList through
        // refreshData after each successful page.
        dynamicAdapter = new MessageFuJinAdapter(getActivity());
        recy_hotView.setAdapter(dynamicAdapter);
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dynamicAdapter.setOnclickDZ(new MessageFuJinAdapter.OnclickDTDianZan() {
            @Override
            public void OnclickDianZan(int postion) {
                // Both row callbacks open the same profile screen. If the row's user id equals
                // userDataBean's id, only isSelfOrOther "self" is passed; otherwise the id goes as
                // a string together with "other".
                if (dataBeanList.get(postion).getUserid() == userDataBean.getUserId()) {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                            .putExtra("userid", "" + dataBeanList.get(postion).getUserid())
                            .putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void OnclickIntentPetsonl(int postion) {
                if (dataBeanList.get(postion).getUserid() == userDataBean.getUserId()) {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                            .putExtra("userid", "" + dataBeanList.get(postion).getUserid())
                            .putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void OnclickShareWx(int postion) {
                // The share callback shows the same gender popup as the gender filter row.
                GoYaoqingDialog();
            }
        });

        getCityAdress();
    }

    private View inflate;
    /**
     * Builds the bottom gender popup on each call and replaces the popupWindow field. While it is
     * open the activity window is dimmed to alpha 0.8. The dismiss listener sets alpha back to 1
     * however the popup closes.
     */
    private void GoYaoqingDialog() {
        inflate = View.inflate(getActivity(), R.layout.xingbie_dialog, null);
        TextView tv_buxian = inflate.findViewById(R.id.tv_buxian);
        TextView tv_nan = inflate.findViewById(R.id.tv_nan);
        TextView tv_nv = inflate.findViewById(R.id.tv_nv);

        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
        wl.alpha = 0.8f;
        getActivity().getWindow().setAttributes(wl);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
                wl.alpha = 1f;
                getActivity().getWindow().setAttributes(wl);
            }
        });
        // The popup is anchored to the bottom of the activity's rl_alllayout view.
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_alllayout), Gravity.BOTTOM, 0, 0);

        // Each choice copies its own label into tv_xingbie and stores its sex code. It then calls
        // autoRefresh so page one reloads with the new filter, and closes the popup.
        tv_buxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_xingbie.setText(tv_buxian.getText().toString());
                xingbie = 3;
                mRefreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });
        tv_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_xingbie.setText(tv_nan.getText().toString());
                xingbie = 1;
                mRefreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });
        tv_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_xingbie.setText(tv_nv.getText().toString());
                xingbie = 2;
                mRefreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.rv_xingbie)
    public void rv_xingbie() {
        GoYaoqingDialog();
    }

    @OnClick(R.id.rv_diqu)
    public void rv_diqu() {
        showPopSetCity();
    }

    @OnClick(R.id.rv_zaixian)
    public void rv_zaixian() {
        // Flips the online filter, gives the label the selected or the normal colour, and reloads
        // through autoRefresh.
        if (isZaixian) {
            isZaixian = false;
            tv_zaixian.setTextColor(getResources().getColor(R.color.main_text3));
            mRefreshLayout.autoRefresh();
        } else {
            isZaixian = true;
            tv_zaixian.setTextColor(getResources().getColor(R.color.main_bottom_menu));
            mRefreshLayout.autoRefresh();
        }
    }

    /*城市选择*/
    private void showPopSetCity() {
        // This popup is a local variable, so its close and confirm buttons dismiss this instance
        // and not the popupWindow field used by the gender popup.
        View view = View.inflate(getActivity(), R.layout.activity_city_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
        wl.alpha = 0.8f;
        getActivity().getWindow().setAttributes(wl);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
                wl.alpha = 1f;
                getActivity().getWindow().setAttributes(wl);
            }
        });
        TextView tvTitle = view.findViewById(R.id.tv_title_dialog);
        tvTitle.setText("请选择城市");
        TextView tv_buxiancity = view.findViewById(R.id.tv_buxiancity);
        tv_buxiancity.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
        // Opening the picker resets the filter to nearby at once: cityid becomes 0 and the label
        // shows 附近. No request is made until a later refresh, so the list on screen keeps the old
        // city's results until then.
        cityid = 0;
        isxuanze = "1";
        tv_diqu.setText("附近");
        tv_buxiancity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "no limit" label toggles. The first tap picks the first city of the current
                // list, if there is one, and leaves "nearby" as a province tap does (isxuanze "2"),
                // so confirm keeps that city. The next tap goes back to "nearby" with cityid 0.
                if (isbuxian) {
                    tv_buxiancity.setTextColor(getResources().getColor(R.color.main_text3));
                    isxuanze = "2";
                    if (citiesListBeans.size() > 0) {
                        cityid = citiesListBeans.get(0).getCityid();
                        tv_diqu.setText(citiesListBeans.get(0).getCity());
                    }
                    isbuxian = false;
                } else {
                    tv_buxiancity.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    cityid = 0;
                    isxuanze = "1";
                    tv_diqu.setText("附近");
                    isbuxian = true;
                }
            }
        });

        // Two linked lists: tapping a province on the left loads its cities into the list on the
        // right.
        RecyclerView recyLeftSheng = view.findViewById(R.id.recy_left_sheng);
        RecyclerView recyRightCity = view.findViewById(R.id.recy_right_city);

        recyLeftSheng.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyRightCity.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        baseRVAdapterLeft = new BaseRVAdapter(getActivity(), dataBeansCity) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tvSfOrCity = holder.getTextView(R.id.tv_sf_or_City);
                tvSfOrCity.setText(dataBeansCity.get(position).getProvince() + "");
                // A divider line is made visible on the first row.
                if (position == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }

                if (cityPositionLeft == position) {
                    tvSfOrCity.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvSfOrCity.setTextColor(getResources().getColor(R.color.main_text9));
                }

                tvSfOrCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a province leaves nearby mode and preselects its first city
                        // (citypositionRight 0), so confirming right away applies that first city.
                        // For example, tapping the province at index 2 fills the right list with
                        // its cities and highlights index 0.
                        isbuxian = false;
                        isxuanze = "";
                        isxuanze = "2";

                        tv_buxiancity.setTextColor(getResources().getColor(R.color.main_text3));
                        citiesListBeans.clear();
                        citypositionRight = 0;
                        cityPositionLeft = position;
                        citiesListBeans.addAll(dataBeansCity.get(position).getCitiesList());
                        // The unqualified notifyDataSetChanged belongs to the province adapter and
                        // redraws its highlight; the city adapter is refreshed on the next line.
                        notifyDataSetChanged();
                        baseRVAdapterRight.notifyDataSetChanged();
                    }
                });
            }
        };

        // Fills the right list before the adapters are set. With no province chosen yet it shows
        // the first province's cities; otherwise it shows the cities of the province chosen in an
        // earlier opening. With no provinces loaded, the city list is left as it was.
        if (dataBeansCity.size() > 0 && cityPositionLeft == -1) {
            citiesListBeans.clear();
            citiesListBeans.addAll(dataBeansCity.get(0).getCitiesList());
        } else {
            if (dataBeansCity.size() > 0) {
                citiesListBeans.clear();
                citiesListBeans.addAll(dataBeansCity.get(cityPositionLeft).getCitiesList());
            }
        }

        recyLeftSheng.setAdapter(baseRVAdapterLeft);

        baseRVAdapterRight = new BaseRVAdapter(getActivity(), citiesListBeans) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, int positionRight) {
                TextView tvSfOrCity = holder.getTextView(R.id.tv_sf_or_City);
                if (positionRight == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                if (citypositionRight == positionRight) {
                    tvSfOrCity.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvSfOrCity.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tvSfOrCity.setText(citiesListBeans.get(positionRight).getCity() + "");
                tvSfOrCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the highlight and citypositionRight change here; cityid and the
                        // label are set on confirm.
                        citypositionRight = positionRight;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyRightCity.setAdapter(baseRVAdapterRight);

        view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Confirm dismisses the popup first, then applies the mode. In mode "1" it reloads with
        // cityid 0. In mode "2" with a city highlighted, it copies that city's name and id before
        // reloading. With no city highlighted (index -1), it reloads with the cityid already set,
        // such as one from the tv_buxiancity tap. With an empty city list it shows a toast and
        // does not reload.
        view.findViewById(R.id.tv_city_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                if (isxuanze.equals("1")) {
                    tv_diqu.setText("附近");
                    mRefreshLayout.autoRefresh();
                } else {
                    if (citiesListBeans.size() > 0) {
                        if (citypositionRight >= 0) {
                            tv_diqu.setText(citiesListBeans.get(citypositionRight).getCity() + "");
                            cityid = citiesListBeans.get(citypositionRight).getCityid();
                            mRefreshLayout.autoRefresh();
                        } else {
                            mRefreshLayout.autoRefresh();
                        }
                    } else {
                        ToastshowUtils.showToastSafe("请选择地区");
                    }
                }

            }
        });
        // This popup is anchored to the bottom of the activity's ll_home view.
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.ll_home), Gravity.BOTTOM, 0, 0);
    }

    // 获取城市列表
    private void getCityAdress() {
        // Loads provinces with their cities. On code 0 the parsed list replaces dataBeansCity; any
        // other code toasts the server message. Network errors are ignored and parse errors only
        // logged. The city popup reads dataBeansCity when it is built, so an opening before this
        // response arrives has no provinces to show.
        EasyHttp.post(BaseNetWorkAllApi.APP_sslist)
                .accessToken(true)
                .timeStamp(true)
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
                                dataBeansCity = cityJsonBean.getData().getList();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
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
        // Every resume reloads page one with the current filters behind the loading indicator,
        // which both request callbacks hide.
        showLoading();
        pageNum = 1;
        getFuJinRenData();
    }


    /**
     * 获取附近的人列表
     */
    private void getFuJinRenData() {

        // Builds the parameters: the page number always, sex and cityid when above 0, and online
        // as "1" or "2". For example, page 2 with xingbie 2, no city and the online toggle on
        // gives pageno=2, sex=2, online=1.
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageno", "" + pageNum);
        if (xingbie > 0) {
            httpParams.put("sex", "" + xingbie);
        }
        if (cityid > 0) {
            httpParams.put("cityid", "" + cityid);
        }
        if (isZaixian) {
            httpParams.put("online","1");
        } else {
            httpParams.put("online","2");
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_FuJinList)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====热门动态onError==", "==" + e.getMessage());
                        // A failure on page one only ends the refresh. On a later page it ends
                        // load-more and steps pageNum back so the same page is asked for again.
                        // Either way the no-network view is shown.
                        if (pageNum == 1) {
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishRefresh(true);
                        } else {
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishLoadMore();
                            pageNum--;
                        }
                        if (stateLayout != null)
                            stateLayout.showNoNetworkView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                MessageFuJinBean messageFuJinBean = new Gson().
                                        fromJson(s, MessageFuJinBean.class);
                                List<MessageFuJinBean.DataEntity> data = messageFuJinBean.getData();
                                // Page one replaces the list contents and later pages append. An
                                // empty later page first marks that there is no more data, then
                                // the append and finishLoadMore still run.
                                if (pageNum == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    if (mRefreshLayout != null)
                                        mRefreshLayout.finishRefresh(true);

                                } else {
                                    if (data.size() == 0) {
                                        if (mRefreshLayout != null)
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    dataBeanList.addAll(data);
                                    if (mRefreshLayout != null)
                                        mRefreshLayout.finishLoadMore();
                                }
                                dynamicAdapter.refreshData(dataBeanList);
                                dynamicAdapter.notifyDataSetChanged();
                            } else {
                                // Code 1001 logs the user out through BaseActivity.logout. For
                                // that code and any other non-zero code, the refresh or load-more
                                // is ended as on a network error, with pageNum stepped back on
                                // later pages, and the server message is toasted.
                                if (code == 1001) {
                                    BaseActivity.logout(getActivity());
                                }
                                if (pageNum == 1) {
                                    if (mRefreshLayout != null)
                                        mRefreshLayout.finishRefresh(true);
                                } else {
                                    if (mRefreshLayout != null)
                                        mRefreshLayout.finishLoadMore();
                                    pageNum--;
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                            // check runs after both a success and a server error code, but not
                            // when the body fails to parse.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void check() {
        // An empty adapter hides the refresh layout and shows the empty view; a non-empty one does
        // the reverse. While the refresh layout is hidden, pull-to-refresh and load-more cannot be
        // reached.
        if (dynamicAdapter.getItemCount() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null)
                stateLayout.setVisibility(View.GONE);
            if (mRefreshLayout != null)
                mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutId() {
        // Layout holding the filter rows, the refresh layout with the list, and the state view
        // bound above.
        return R.layout.message_fujin_fragment;
    }
}
