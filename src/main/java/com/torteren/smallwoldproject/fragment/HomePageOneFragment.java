/*
 * Runs a home screen that lists nearby users page by page, scrolls system notice titles in a
 * marquee, reports the device position once, and offers a filter popup for age, height, city and
 * verification type. Filter choices are stored in the fields sgid, ageid, cityid, geren and
 * shipin. getNearbyData reads those fields together with pageNum on every load, so a filter takes
 * effect on the next refresh. The pull-refresh and load-more handlers, onResume, and the state
 * layout's retry button all drive that same loader. initView starts the age, height and city
 * option requests early so the lists are filled before the popups show them. The city,
 * video-verification and personal-verification filters, and the confirm button, work only for
 * users whose isvip is 1; non-VIP taps open a membership prompt instead.
 */
package com.torteren.smallwoldproject.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.DbOpenHelper;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.activity.SystemAnnouncementActivity;
import com.torteren.smallwoldproject.activity.mine.MembershipCenterActivity;
import com.torteren.smallwoldproject.adapter.HomePageAdapter;
import com.torteren.smallwoldproject.adapter.HomeShaiZuanAdapter;
import com.torteren.smallwoldproject.adapter.HomeShaiZuanHeightAdapter;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.CityJsonBean;
import com.torteren.smallwoldproject.bean.HomeShaiXuanBean;
import com.torteren.smallwoldproject.bean.HomeShaiXuanHeightBean;
import com.torteren.smallwoldproject.bean.PeopleNearbyBean;
import com.torteren.smallwoldproject.bean.ProvincesAndCitiesBean;
import com.torteren.smallwoldproject.bean.SystemNoticeBean;
import com.torteren.smallwoldproject.dialog.CheckUpDialog;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageOneFragment extends BaseFragment {

    /**
     * Backs the nearby-user list; getNearbyData refills it from dataBeanList, and check() reads
     * its item count to decide whether the empty view shows.
     */
    private HomePageAdapter adapter;

    /**
     * 1-based page sent as "pageno". Refresh, onResume and retry reset it to 1, and load-more
     * raises it before the request. A failed or rejected later page lowers it again, so the next
     * load-more asks for the same page: page 3 fails, pageNum drops to 2, and the next pull asks
     * for 3 again.
     */
    private int pageNum = 1;
    private int PAGE_SIZE = 20;

    @BindView(R.id.iv_sousuo)
    ImageView iv_sousuo;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;


    private TextView tv_city_name;
    private RecyclerView rv_age;
    private RecyclerView rv_height;

    /**
     * Holds the notices in the same order as the marquee titles built in getGongGaoData, so a
     * tapped marquee position indexes straight into this list.
     */
    private List<SystemNoticeBean.DataBean.ListBean> beans = new ArrayList<>();
    /**
     * Height filter id taken from heightList; 0 means the filter is off and no "sgid" parameter is
     * sent.
     */
    private int sgid = 0;
    /**
     * Age filter id taken from homeShaiXuanBean; 0 leaves "ageid" out of the request.
     */
    private int ageid = 0;
    /**
     * City filter id set when the city picker is confirmed; 0 leaves "cityid" out.
     */
    private int cityid = 0;
    /**
     * geren and shipin are sent only when equal to 1. Picking one verification type sets the other
     * to 2, which also keeps the other out of the request; reset sets both to 0.
     */
    private int geren = 0;
    private int shipin = 0;
    /**
     * Users gathered across all loaded pages; adapter callbacks pass positions that index into
     * this list.
     */
    private List<PeopleNearbyBean.DataEntity> dataBeanList = new ArrayList<>();
    /**
     * Age options filled by initAgeData and handed to the age adapter each time the filter popup
     * opens.
     */
    private List<HomeShaiXuanBean.DataEntity.ListEntity> homeShaiXuanBean = new ArrayList<>();
    /**
     * Height options filled by initHeightData and handed to the height adapter when the filter
     * popup opens.
     */
    private List<HomeShaiXuanHeightBean.DataEntity.ListEntity> heightList = new ArrayList<>();
    private List<ProvincesAndCitiesBean.CitiesListEntity> listEntities = new ArrayList<>();

    private HomeShaiZuanAdapter shaiZuanAdapter;
    private HomeShaiZuanHeightAdapter homeShaiZuanHeightAdapter;

    /**
     * WeChat API handle created and registered in initView.
     */
    private IWXAPI wxApi;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_one;
    }

    @Override
    protected void initData() {
        // The state layout's retry action shows the loading view and reloads page 1 with the
        // current filters.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoddingView();
                pageNum = 1;
                getNearbyData();
            }

            @Override
            public void loginClick() {

            }
        });
        // Starts a pull-refresh, whose handler below loads notices, page 1 and the empty-view
        // state.
        mRefreshLayout.autoRefresh();
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads the notices and restarts paging at page 1 before it requests
                // users.
                getGongGaoData();
                pageNum = 1;
                getNearbyData();
                check();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before getNearbyData reads it; getNearbyData undoes this if
                // the page fails.
                pageNum++;
                getGongGaoData();
                getNearbyData();
                // This check runs on the count before the response arrives; getNearbyData calls
                // check again once the page is in.
                check();
            }
        });
    }


    /**
     * Loads the first locally stored user with States equal to 1 into userDataBean. If none is
     * found, an existing userDataBean is kept, or an empty one is created so the isvip checks
     * below do not hit null. The filter popup then opens only when none is already showing.
     */
    @OnClick(R.id.iv_sousuo)
    public void SouSuoOnclick() {
        DbOpenHelper helper = new DbOpenHelper(getActivity(), "USER_DATA_BEAN");
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        UserDataBeanDao userDataBeanDao = daoMaster.newSession().getUserDataBeanDao();
        List<UserDataBean> userDataBeans = userDataBeanDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        if (userDataBeans != null && userDataBeans.size() > 0) {
            userDataBean = userDataBeans.get(0);
        }
        if (userDataBean == null) {
            userDataBean = new UserDataBean();
        }
        if (isPopwindowIsfinish) {
            GoYaoqingDialog();
        } else {
            ToastUtil.toastShortMessage("请勿重复点击!");
        }
    }

    private PopupWindow popupWindow;
    private TextView tv_chongzhi;
    private Button bt_queding;
    private TextView tv_shipinrenzheng;
    private ImageView iv_shipinrenzheng;
    private ImageView iv_gerenrenzheng;
    private TextView tv_gerenrenzheng;
    private LinearLayout ll_shipin_renzheng;
    private LinearLayout ll_geren_renzheng;
    /**
     * On a successful fix, stores the city in gpsCity and reports longitude, latitude and city to
     * the server. On an error code, gpsCity becomes a fixed fallback label. tv_address shows
     * gpsCity in both cases; a null location leaves the label untouched.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (amapLocation.getErrorCode() == 0) {
                    String jingdu = String.valueOf(amapLocation.getLongitude());
                    String weidu = String.valueOf(amapLocation.getLatitude());
                    // 定位成功回调信息，设置相关消息
                    String adress = amapLocation.getAddress();
                    sb.append("经    度    : " + amapLocation.getLongitude() + "\n");// 获取经度
                    sb.append("纬    度    : " + amapLocation.getLatitude() + "\n");// 获取纬度
                    sb.append("省            : " + amapLocation.getProvince() + "\n");// 省信息
                    sb.append("市            : " + amapLocation.getCity() + "\n");// 城市信息
                    sb.append("城市编码 : " + amapLocation.getCityCode() + "\n");// 城市编码
                    sb.append("地    址    : " + amapLocation.getAddress() + "\n");// 地址信息
                    gpsCity = amapLocation.getCity();
                    Log.i("#######定位成功====", sb.toString());
                    getUpDataGpsData(jingdu, weidu, amapLocation.getCity());

                } else {
                    gpsCity = "未知";
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");

                    Log.i("#######定位失败====", sb.toString());
                }
                // The empty-string prefix turns a null city into the text "null" instead of
                // throwing.
                tv_address.setText("" + gpsCity);

            } else {
                Log.i("#######定位失败#######", "loc is null");
            }
        }
    };
    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient locationClient = null;

    /**
     * 声明AMapLocationClientOption对象
     */
    private AMapLocationClientOption locationOption = null;


    /**
     * Membership prompt dialog; showPopByPay builds a new one on each call.
     */
    private CheckUpDialog dialogSryletwo;

    @Override
    protected void initView() {
        //示例化定位
        initLocation();
        startLocation();

        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The adapter callbacks below receive row positions that index dataBeanList.
        adapter = new HomePageAdapter(getActivity());


        recy_hotView.setAdapter(adapter);
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter.setOnclickDZ(new HomePageAdapter.OnclickDTDianZan() {
            @Override
            public void OnclickIntentPetsonl(int positon) {
                // Compares the row's user id with the logged-in user's. Your own row opens the
                // profile as "self" with no userid extra; any other row passes its userid and
                // "other".
                if (dataBeanList.get(positon).getUserid() == userDataBean.getUserId()) {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", dataBeanList.get(positon).getUserid() + "").putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void OnclickGuanZhu(int positon) {
                // A follow state of 1 sends leixing "2", and any other state sends "1";
                // OnclickGuanZ flips the local state only after the server returns code 0.
                if (dataBeanList.get(positon).getGuanzhuState() == 1) {
                    OnclickGuanZ(positon, "2");
                } else {
                    OnclickGuanZ(positon, "1");
                }
            }

            @Override
            public void OnclickLiaoTian(int positon) {
                // Opens a one-to-one chat whose conversation id is the other user's texcode and
                // whose title is their nickname.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);// 设置会话类型：单聊
                chatInfo.setId(dataBeanList.get(positon).getTexcode() + "");  // 设置会话Id
                Log.e("别人得腾讯CodeAAA", dataBeanList.get(positon).getTexcode() + "");
                chatInfo.setChatName(dataBeanList.get(positon).getUsernick() + "");
                Intent inten = new Intent(getActivity(), ChatActivity.class);
                inten.putExtra("chatInfo", chatInfo);
                inten.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(inten);
            }
        });
        // Loads the age, height and province/city options now so the filter and city popups have
        // data when they open.
        initAgeData();
        initHeightData();
        getCityAdress();
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Any exception while reading the notice, such as a position outside beans, is
                // caught and printed so the tap does nothing instead of crashing.
                try {
                    SystemNoticeBean.DataBean.ListBean listBean = beans.get(position);
                    startActivity(new Intent(getActivity(), SystemAnnouncementActivity.class)
                            .putExtra("title", listBean.getTitle())
                            .putExtra("createtime", listBean.getCreatetime())
                            .putExtra("message", listBean.getMessage()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Index of the chosen province; it stays -1 until a province is tapped. It persists between
     * openings, so reopening the picker shows that province's cities.
     */
    private int cityPositionLeft = -1;
    /**
     * Index of the chosen city within citiesListBeans; tapping a province resets it to 0.
     */
    private int citypositionRight = -1;
    private BaseRVAdapter baseRVAdapterLeft;
    private BaseRVAdapter baseRVAdapterRight;
    /**
     * Province list filled by getCityAdress. citiesListBeans below backs the right-hand list and
     * is refilled in place so baseRVAdapterRight sees the new cities.
     */
    private List<CityJsonBean.DataBean.ListBean> dataBeansCity = new ArrayList<>();
    private List<CityJsonBean.DataBean.ListBean.CitiesListBean> citiesListBeans = new ArrayList<>();

    /**
     * "1" means no concrete city, and confirming keeps the "请选择城市" label. "2" is set once a
     * province or a city is tapped.
     */
    String isxuanze = "";

    /**
     * True while the no-limit city option is active; tv_buxiancity toggles it and a province tap
     * clears it.
     */
    private boolean idBuXian = true;

    /**
     * Opening the picker clears cityid and sets isxuanze to "1", so a city applies only after
     * confirm. The activity window is dimmed to alpha 0.8 while the picker shows and restored to 1
     * on dismiss.
     */
    private void showPopSetCity() {

        View view = View.inflate(getActivity(), R.layout.activity_city_dialog, null);
        PopupWindow cityPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cityPopup.setFocusable(true);
        cityPopup.setOutsideTouchable(true);
        cityPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lp);
        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });


        TextView tv_dialog = view.findViewById(R.id.tv_title_dialog);
        TextView tv_buxiancity = view.findViewById(R.id.tv_buxiancity);

        // Clears the city filter shown in the search popup until a new city is confirmed.
        tv_city_name.setText("");
        cityid = 0;
        tv_city_name.setText("请选择城市");
        isxuanze = "1";
        tv_dialog.setText("请选择城市");
        tv_buxiancity.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
        tv_buxiancity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From no-limit, a tap selects the first city of the current list, if there is
                // one. From a selection, a tap returns to no-limit with cityid 0.
                if (idBuXian) {
                    tv_buxiancity.setTextColor(getResources().getColor(R.color.main_text3));
                    if (citiesListBeans.size() > 0) {
                        cityid = citiesListBeans.get(0).getCityid();
                        tv_city_name.setText(citiesListBeans.get(0).getCity());
                    }
                    idBuXian = false;
                } else {
                    tv_buxiancity.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    cityid = 0;
                    idBuXian = true;
                    isxuanze = "1";
                    tv_city_name.setText("请选择城市");
                }
            }
        });
        RecyclerView recy_left_sheng = view.findViewById(R.id.recy_left_sheng);
        RecyclerView recy_right_city = view.findViewById(R.id.recy_right_city);
        //左侧省数据
        recy_left_sheng.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //右侧市数据
        recy_right_city.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        baseRVAdapterLeft = new BaseRVAdapter(getActivity(), dataBeansCity) {
            @Override
            public void onBind(BaseViewHolder holder, int positionLeft) {
                final TextView tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City);
                tv_sf_or_City.setText("" + dataBeansCity.get(positionLeft).getProvince());
                // Only the first row shows the top divider line.
                if (positionLeft == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                if (cityPositionLeft == positionLeft) {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.main_text9));
                }

                tv_sf_or_City.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A province tap leaves no-limit and marks a concrete choice with isxuanze
                        // "2". It swaps the right-hand list to that province's cities, preselects
                        // the first city, and repaints both lists.
                        idBuXian = false;
                        isxuanze = "";
                        isxuanze = "2";
                        citiesListBeans.clear();
                        citypositionRight = 0;
                        cityPositionLeft = positionLeft;
                        citiesListBeans.addAll(dataBeansCity.get(positionLeft).getCitiesList());
                        notifyDataSetChanged();

                        tv_buxiancity.setTextColor(getResources().getColor(R.color.main_text3));
                        baseRVAdapterRight.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }
        };
        // Fills the city list before it is bound: the first province's cities if none was chosen,
        // otherwise the remembered province's. If the province list has not loaded yet, both lists
        // stay empty.
        if (dataBeansCity.size() > 0 && cityPositionLeft == -1) {
            citiesListBeans.clear();
            citiesListBeans.addAll(dataBeansCity.get(0).getCitiesList());
        } else if (dataBeansCity.size() > 0) {
            citiesListBeans.clear();
            citiesListBeans.addAll(dataBeansCity.get(cityPositionLeft).getCitiesList());
        }
        recy_left_sheng.setAdapter(baseRVAdapterLeft);

        baseRVAdapterRight = new BaseRVAdapter(getActivity(), citiesListBeans) {
            @Override
            public void onBind(BaseViewHolder holder, int positionRight) {
                final TextView tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City);
                if (positionRight == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                // Black text marks the selected city; the others use the muted color.
                if (citypositionRight == positionRight) {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tv_sf_or_City.setText("" + citiesListBeans.get(positionRight).getCity());
                tv_sf_or_City.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A city tap only records the index; cityid changes when the picker is
                        // confirmed.
                        citypositionRight = positionRight;
                        isxuanze = "2";
                        notifyDataSetChanged();

                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }
        };
        recy_right_city.setAdapter(baseRVAdapterRight);
        // Finish closes the picker without applying a city, so cityid stays at the 0 set when the
        // picker opened.
        view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPopup.dismiss();
            }
        });
        // With isxuanze "1" the label stays on no city and cityid stays 0. Otherwise the city at
        // citypositionRight is applied: tap a province, then its fourth city, and confirm sets
        // cityid to citiesListBeans.get(3).getCityid(). An empty city list shows a toast instead.
        view.findViewById(R.id.tv_city_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPopup.dismiss();
                if (isxuanze.equals("1")) {
                    tv_city_name.setText("请选择城市");
                } else {
                    if (citiesListBeans.size() > 0) {
                        if (citypositionRight >= 0) {
                            tv_city_name.setText("" + citiesListBeans.get(citypositionRight).getCity());
                            cityid = citiesListBeans.get(citypositionRight).getCityid();
                        }
                    } else {
                        ToastshowUtils.showToastSafe("请选择城市");
                    }
                }

            }
        });
        // Anchors the picker to the bottom of the activity view ll_home.
        cityPopup.showAtLocation((View) getActivity().findViewById(R.id.ll_home), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Creates the location client with the default options and attaches locationListener, which
     * receives the fix.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getActivity());
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Asks for one high-accuracy fix with a reverse-geocoded address, which the listener needs
        // for getCity. The network timeout is 30 seconds, and Wi-Fi scanning and cached locations
        // are allowed.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(3000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is static, so it sets the protocol for every client, not just this
        // option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }


    /**
     * Builds the request from pageNum and the filter fields, adding each filter only when it is
     * set. Page 1 replaces dataBeanList; later pages append to it. Failures and non-zero codes end
     * the refresh or load-more and roll back pageNum for later pages.
     */
    private void getNearbyData() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // The token comes from userDataBean, which SouSuoOnclick also updates from the local
        // database.
        headers.put("token", "" + userDataBean.getToken());
        params.put("pageno", "" + pageNum);
        if (ageid > 0) {
            params.put("ageid", "" + ageid);
        }
        if (sgid > 0) {
            params.put("sgid", "" + sgid);
        }
        if (geren == 1) {
            params.put("geren", "" + geren);
        }
        if (shipin == 1) {
            params.put("shipin", "" + shipin);
        }
        if (cityid > 0) {
            params.put("cityid", "" + cityid);
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_appfujinren_list)
                .params(params)
                .accessToken(true)
                .headers(headers)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // Page 1 only needs the refresh spinner stopped. A later page also
                        // restores pageNum so the failed page can be requested again.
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
                        if (stateLayout != null) {
                            // Any request error switches the state layout to its no-network view,
                            // including a failed load-more.
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            // Only code 0 is treated as success; other codes show the server's msg
                            // as a toast.
                            if (object.getInt("code") == 0) {
                                PeopleNearbyBean bean = new Gson().fromJson(s, PeopleNearbyBean.class);
                                List<PeopleNearbyBean.DataEntity> dataEntityList = bean.getData();
                                if (pageNum == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(dataEntityList);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    // An empty later page marks the list as having no more data;
                                    // finishLoadMore is still called after the append.
                                    if (dataEntityList.size() == 0) {
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataBeanList.addAll(dataEntityList);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                                adapter.refreshData(dataBeanList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // A rejected page is handled like a network error for paging, but
                                // the list stays visible.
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
                                String msg = object.getString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }
                            // Runs after both code branches to update the empty view; a JSON parse
                            // failure skips it.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //可见性变化时启停跑马灯
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Starts the marquee when the fragment becomes visible to the user and stops it otherwise.
        // The null check covers a hint that arrives before the views are bound.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (marqueeView != null) {
                marqueeView.startFlipping();
            }
        } else {
            if (marqueeView != null) {
                marqueeView.stopFlipping();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (marqueeView != null) {
                marqueeView.startFlipping();
            }
        } else {
            if (marqueeView != null) {
                marqueeView.stopFlipping();
            }
        }

    }

    /**
     * Fetches the notice list, replaces beans, and restarts the marquee with the new titles. An
     * error or non-zero code leaves the old notices scrolling.
     */
    private void getGongGaoData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_message_list)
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
                            JSONObject object = new JSONObject(s);
                            if (object.getInt("code") == 0) {
                                SystemNoticeBean bean = new Gson().fromJson(s, SystemNoticeBean.class);
                                SystemNoticeBean.DataBean data = bean.getData();
                                List<SystemNoticeBean.DataBean.ListBean> list = data.getList();
                                beans.clear();
                                beans.addAll(list);
                                if (marqueeView != null) {
                                    // The marquee stops before it gets the new list and starts
                                    // again through startWithList.
                                    marqueeView.stopFlipping();
                                }
                                // The titles replace the old ones in server order, so a tapped
                                // position indexes beans.
                                List strings = new ArrayList();
                                for (int i = 0; i < list.size(); i++) {
                                    strings.add(list.get(i).getTitle());
                                }
                                if (marqueeView != null) marqueeView.startWithList(strings);
                            } else {
                                String msg = object.getString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Sends the fix's longitude, latitude and city to the server. A success response is not used
     * beyond its code; a failure is only logged.
     */
    private void getUpDataGpsData(String jingdu, String weidu, String city) {
        HttpParams params = new HttpParams();
        params.put("lon", jingdu + "");
        params.put("lat", weidu + "");
        params.put("shi", city + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_updateWeiZhi)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====更新位置onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getInt("code") == 0) {
                                Gson gson = new Gson();

                            } else {
                                String msg = object.getString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check and the reset to null make a repeat call do nothing.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * City name from the last location result, shown in tv_address.
     */
    private String gpsCity;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Root view of the filter popup currently shown, rebuilt on each opening.
     */
    private View inflate;

    /**
     * Builds a new filter popup and clears isPopwindowIsfinish, so further search taps only toast.
     * The flag is set back by the dismiss, reset and confirm buttons. Age and height taps store
     * their ids at once, and these persist even if the popup is dismissed.
     */
    private void GoYaoqingDialog() {
        isPopwindowIsfinish = false;
        inflate = View.inflate(getActivity(), R.layout.sousuo_dialog_layout, null);
        tv_chongzhi = inflate.findViewById(R.id.tv_chongzhi);
        tv_city_name = inflate.findViewById(R.id.tv_city_name);
        tv_city_name.setText("请选择城市");
        bt_queding = inflate.findViewById(R.id.bt_queding);
        // Only VIP users see the confirm button; others can only reset or dismiss.
        if (userDataBean.getIsvip() == 1) {
            bt_queding.setVisibility(View.VISIBLE);
        } else {
            bt_queding.setVisibility(View.GONE);
        }
        tv_shipinrenzheng = inflate.findViewById(R.id.tv_shipinrenzheng);
        iv_shipinrenzheng = inflate.findViewById(R.id.iv_shipinrenzheng);
        ll_shipin_renzheng = inflate.findViewById(R.id.ll_shipin_renzheng);
        ll_geren_renzheng = inflate.findViewById(R.id.ll_geren_renzheng);
        tv_gerenrenzheng = inflate.findViewById(R.id.tv_gerenrenzheng);
        iv_gerenrenzheng = inflate.findViewById(R.id.iv_gerenrenzheng);
        rv_age = inflate.findViewById(R.id.rv_age);
        shaiZuanAdapter = new HomeShaiZuanAdapter(getActivity());
        shaiZuanAdapter.refreshData(homeShaiXuanBean);
        rv_age.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_age.setAdapter(shaiZuanAdapter);
        shaiZuanAdapter.setOnclickDZ(new HomeShaiZuanAdapter.OnclickAge() {
            @Override
            public void getOnclickAge(int positon) {
                ageid = homeShaiXuanBean.get(positon).getId();
            }
        });
        rv_height = inflate.findViewById(R.id.rv_height);
        homeShaiZuanHeightAdapter = new HomeShaiZuanHeightAdapter(getActivity());
        homeShaiZuanHeightAdapter.refreshData(heightList);
        rv_height.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_height.setAdapter(homeShaiZuanHeightAdapter);
        homeShaiZuanHeightAdapter.setOncliShenGao(new HomeShaiZuanHeightAdapter.OnclickShenGao() {
            @Override
            public void getShenGao(int positon) {
                sgid = heightList.get(positon).getId();
            }
        });

        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without focus or outside-touch dismissal, the popup closes only through its own buttons,
        // which are the code that sets isPopwindowIsfinish back.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);

            }
        });
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.ll_home), Gravity.BOTTOM, 0, 0);

        inflate.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isPopwindowIsfinish = true;
            }
        });
        // Reset clears all five filters and auto-refreshes, reloading page 1 unfiltered. The
        // remembered province and city positions are kept.
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isPopwindowIsfinish = true;
                sgid = 0;
                ageid = 0;
                cityid = 0;
                geren = 0;
                shipin = 0;
                mRefreshLayout.autoRefresh();
            }
        });
        // Confirm needs no filter work of its own because taps already stored the values. It shows
        // loading and triggers a refresh that reads them.
        inflate.findViewById(R.id.bt_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isPopwindowIsfinish = true;
                showLoading("");
                mRefreshLayout.autoRefresh();
            }
        });


        // VIP users open the city picker; everyone else gets the membership prompt.
        inflate.findViewById(R.id.rv_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDataBean.getIsvip() == 1) {
                    showPopSetCity();
                } else {
                    showPopByPay();
                }

            }
        });

        // Video verification selects shipin and sets geren to 2, so only "shipin=1" is sent.
        // Personal verification below does the reverse.
        ll_shipin_renzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDataBean.getIsvip() == 1) {
                    iv_shipinrenzheng.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong_duihao));
                    iv_gerenrenzheng.setImageDrawable(getResources().getDrawable(R.drawable.weixuanzhong_duihao));
                    shipin = 1;
                    geren = 2;
                } else {
                    showPopByPay();
                }
                Log.i("认证类型", "视频认证 = " + shipin + ",个人认证 = " + geren);
            }
        });
        ll_geren_renzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDataBean.getIsvip() == 1) {
                    iv_gerenrenzheng.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong_duihao));
                    iv_shipinrenzheng.setImageDrawable(getResources().getDrawable(R.drawable.weixuanzhong_duihao));
                    geren = 1;
                    shipin = 2;
                } else {
                    showPopByPay();
                }
                Log.i("认证类型", "视频认证 = " + shipin + ",个人认证 = " + geren);
            }
        });
    }

    /**
     * True while no filter popup is open; it gates SouSuoOnclick.
     */
    private boolean isPopwindowIsfinish = true;

    /**
     * Loads the province/city tree into dataBeansCity for the city picker. Errors and non-zero
     * codes leave the previous list untouched.
     */
    private void getCityAdress() {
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
                            JSONObject object = new JSONObject(s);
                            if (object.getInt("code") == 0) {
                                Gson gson = new Gson();
                                CityJsonBean bean = gson.fromJson(s, CityJsonBean.class);
                                CityJsonBean.DataBean data = bean.getData();
                                dataBeansCity.clear();
                                dataBeansCity.addAll(data.getList());
                            } else {
                                String msg = object.getString("msg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Shows a non-cancelable prompt that only members can use advanced filters. Close dismisses
     * it; confirm also opens the membership center.
     */
    private void showPopByPay() {
        dialogSryletwo = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.isvip_tishi_dialog);
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        TextView textView = dialogSryletwo.findViewById(R.id.tv_content);
        textView.setText("只有会员才能进行高级筛选");
        dialogSryletwo.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
                startActivity(new Intent(getActivity(), MembershipCenterActivity.class));
            }
        });
        dialogSryletwo.show();
    }


    /**
     * Loads the height options into heightList. On failure the list keeps its previous contents,
     * which is empty if nothing has loaded yet.
     */
    private void initHeightData() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", "" + userDataBean.getToken());
        EasyHttp.post(BaseNetWorkAllApi.APP_getSelectShengaoList)
                .params(params)
                .accessToken(true)
                .headers(headers)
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
                            JSONObject object = new JSONObject(s);
                            if (object.getInt("code") == 0) {
                                Gson gson = new Gson();
                                HomeShaiXuanHeightBean bean = gson.fromJson(s, HomeShaiXuanHeightBean.class);
                                HomeShaiXuanHeightBean.DataEntity data = bean.getData();
                                List<HomeShaiXuanHeightBean.DataEntity.ListEntity> list = data.getList();
                                heightList.clear();
                                heightList.addAll(list);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Loads the age options into homeShaiXuanBean. On failure the previous contents are kept.
     */
    private void initAgeData() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", "" + userDataBean.getToken());
        EasyHttp.post(BaseNetWorkAllApi.APP_getSelectAgeList)
                .params(params)
                .accessToken(true)
                .headers(headers)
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
                            JSONObject object = new JSONObject(s);
                            if (object.getInt("code") == 0) {
                                Gson gson = new Gson();
                                HomeShaiXuanBean bean = gson.fromJson(s, HomeShaiXuanBean.class);
                                HomeShaiXuanBean.DataEntity data = bean.getData();
                                List<HomeShaiXuanBean.DataEntity.ListEntity> list = data.getList();
                                homeShaiXuanBean.clear();
                                homeShaiXuanBean.addAll(list);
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
        showLoading();
        pageNum = 1;
        getNearbyData();
    }

    /**
     * Sends a follow ("1") or unfollow ("2") for the user at this position. On code 0 the local
     * state flips between 1 and 2; other state values are left as they are.
     */
    private void OnclickGuanZ(int possion, String zhuangtai) {
        HttpParams params = new HttpParams();
        params.put("userid", dataBeanList.get(possion).getUserid() + "");
        params.put("leixing", zhuangtai + "");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(params)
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
                        Log.i("====关注与取消关注onSuccess==", "==" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // The possion captured when the request was sent is used again
                                // here to find the row whose state flips.
                                if (dataBeanList.get(possion).getGuanzhuState() == 1) {
                                    dataBeanList.get(possion).setGuanzhuState(2);
                                } else if (dataBeanList.get(possion).getGuanzhuState() == 2) {
                                    dataBeanList.get(possion).setGuanzhuState(1);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the empty view when the adapter has no rows and hides the whole state layout
     * otherwise. The null checks cover calls after the views are gone.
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
