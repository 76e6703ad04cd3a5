/*
 * Bottom-sheet gift panel for a one-to-one call. It loads three gift sources (the regular list,
 * the fensi list and the backpack), a list of send counts, and the user's diamond and gold
 * balances. It then shows the chosen source as pages of an eight-cell grid inside a ViewPager.
 * Tapping a cell records its page and cell index in shared fields, and fetches the gift's
 * svgaaddress file when no copy is cached. The send button combines those indexes with the chosen
 * count, checks the displayed balance and posts either a paid send or a backpack send, using the
 * ids passed to setUserid.
 */
package com.torteren.smallwoldproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.mine.RechargeActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.base.GiftBasePopFragment;
import com.torteren.smallwoldproject.bean.GifsListNumBean;
import com.torteren.smallwoldproject.bean.IMGifsListDataBean;
import com.torteren.smallwoldproject.bean.MyBeiBaoBean;
import com.torteren.smallwoldproject.utils.FileUtils;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on GiftBasePopFragment for mBehavior, showLoading/hideLoading and the initLayout/initView
 * hooks it overrides; initView fires all the network loads, so setUserid has to supply the ids
 * before a send is made.
 */
public class IMVideoSendGiftFragment extends GiftBasePopFragment {

    /**
     * Passed as the fragment tag when show() adds this dialog to the FragmentManager.
     */
    private String TAG = "IMRoomGiftFragment";
    @BindView(R.id.circleIndicator)
    CirclePageIndicator circleIndicator;
    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;
    @BindView(R.id.tv_GiftTypeThree)
    TextView tv_GiftTypeThree;
    @BindView(R.id.tv_GiftTypeTwo)
    TextView tv_GiftTypeTwo;
    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;
    private BaseRVAdapter baseRVAdapterGiftNum;
    private RecyclerView recyclerView;
    private HorizontalScrollAdapter scrollAdapter;
    private BaseRVAdapter baseViewPageAdapterGift;
    /**
     * Cells per ViewPager page; with the four-column grid built in instantiateItem, a full page is
     * two rows of four.
     */
    private int pageSize = 8;
    /**
     * Pages of the current tab's gifts, each inner list holding at most pageSize items.
     * scrollAdapter holds this same list object, so it is cleared and refilled in place, never
     * reassigned.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>>  publicGiftBeans = new ArrayList<>();
    private View popupGiftNum;
    private PopupWindow popupWindowGiftNum;
    private List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();
    /**
     * Send-count options, kept in reverse of server order by GetGifNumListList; its last entry
     * serves as the default count.
     */
    private List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    private List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();

    private String userRoomId;
    private IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    private String sendUserid;
    /**
     * Index into gifsListNumListBean; -1 means no count was picked, and every reader then
     * substitutes the last index.
     */
    private int gifsNumPosition = -1;
    /**
     * True only while the backpack tab is shown; it switches the grid labels to item counts and
     * routes tv_sendFigt to sendBeibapGifs.
     */
    private boolean isBeibao = false;
    /**
     * Cell index within the page PageGiftPosstion; -1 means no gift is selected and blocks
     * sending.
     */
    private int GiftPosstion = -1;
    /**
     * Page index in publicGiftBeans of the selected gift; only meaningful while GiftPosstion is
     * not -1.
     */
    private int PageGiftPosstion = 0;
    private String identity;
    /**
     * Empty-state image, made visible by instantiateItem when the page it builds has no gifts.
     */
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;


    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_im_1v1_sendgifs, container, false);
    }

    /**
     * Resets tab mode and count choice, and stores the target user, room and identity that the
     * send requests and the recharge screen read later.
     */
    public void setUserid(String sendUserid, String userRoomId, String identity) {
        isBeibao = false;
        gifsNumPosition = -1;
        this.sendUserid = sendUserid;
        this.userRoomId = userRoomId;
        this.identity = identity;
    }

    @Override
    public void initView() {
        // Clears any previous gift selection, because the page lists are rebuilt from scratch by
        // viewPageSetData.
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        // The count popup's content view is inflated once here and reused by every PopupWindow
        // that dialogPopupGiftNum creates.
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView recyViewGiftNum = popupGiftNum.findViewById(R.id.recy_giftNumView);
        recyViewGiftNum.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        baseRVAdapterGiftNum = new BaseRVAdapter(getActivity(), gifsListNumListBean) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView tv_numText = holder.getTextView(R.id.tv_giftNumItem);
                tv_numText.setText("" + gifsListNumListBean.get(position).getNum());
                TextView tv_text = holder.getTextView(R.id.tv_giftTextItem);
                tv_text.setText("" + gifsListNumListBean.get(position).getName());
                // Shows the chosen count, or the last entry in the list as the default count. That
                // entry is used when gifsNumPosition is -1.
                tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition == -1 ? gifsListNumListBean.size() - 1 : gifsNumPosition).getNum());
                View ll_AllGiftItem = holder.getView(R.id.ll_AllGiftItem);
                ll_AllGiftItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Remembers the tapped row so sends use its id, and closes the popup right
                        // away.
                        gifsNumPosition = position;
                        tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition).getNum());
                        if (popupWindowGiftNum != null && popupWindowGiftNum.isShowing()) {
                            popupWindowGiftNum.dismiss();
                        }
                    }
                });
            }
        };
        recyViewGiftNum.setAdapter(baseRVAdapterGiftNum);
        // The pager adapter must exist before the requests below return, since the gift-list
        // callback calls viewPageSetData, which notifies scrollAdapter.
        setGiftViewpage();
        // The three requests run concurrently and may finish in any order; each one fills its own
        // list and hides the loading indicator on its own.
        GetGifNumListList();
        getBeiBaoData();
        GetGifListList();

    }

    /**
     * Opens the recharge screen with the stored identity and dismisses this panel immediately, so
     * balances are reloaded on the next initView.
     */
    @OnClick(R.id.ll_chongzhi)
    public void ll_chongzhi() {
        Intent intent = new Intent(getActivity(), RechargeActivity.class);
        intent.putExtra("identity", identity);
        startActivity(intent);
        close(false);
    }

    @OnClick(R.id.ll_SendGiftNum)
    public void ll_SendGiftNum() {
        dialogPopupGiftNum();
    }

    /**
     * Tab one shows the regular gift list; each tab tap rebuilds the pages and clears the current
     * gift selection.
     */
    @OnClick(R.id.tv_GiftTypeOne)
    public void tv_GiftTypeOne() {
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(1);
    }

    @OnClick(R.id.tv_GiftTypeTwo)
    public void tv_GiftTypeTwo() {
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(2);
    }

    @OnClick(R.id.tv_GiftTypeThree)
    public void tv_GiftTypeThree() {
        // Tab three switches to backpack mode, where gifts are sent from owned stock instead of
        // being paid for.
        isBeibao = true;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.white));
        viewPageSetData(3);
    }

    @OnClick(R.id.tv_sendFigt)
    public void tv_sendFigt() {
        // A gift must have been tapped; GiftPosstion stays -1 after initView or any tab switch.
        if (GiftPosstion >= 0) {
            // Without count options there is no id to send, so the request is refused before any
            // index lookup.
            if (gifsListNumListBean.isEmpty()) {
                ToastUtils.showLong("礼物数量加载失败，请稍后重试");
                return;
            }
            // An unchosen count falls back to the last entry, matching what tv_SendGiftNum
            // displays.
            if (gifsNumPosition == -1) {
                gifsNumPosition = gifsListNumListBean.size() - 1;
            }
            // Total price is count times unit price; for example, a count of 10 and goldmoney 52
            // give 520.
            int giftTotalGoldMoney = gifsListNumListBean.get(gifsNumPosition).getNum() * publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();
            int userSendDJS = 0;
            // goumaifangshi 1 compares against the diamond balance text and 2 against the gold
            // balance text; any other value leaves the balance at 0.
            if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 1) {
                userSendDJS = Integer.parseInt(tv_UserYE.getText().toString());
            } else if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 2) {
                userSendDJS = Integer.parseInt(tv_jinbiNum.getText().toString());
            }
            // Backpack sends skip the balance check, since the server deducts from owned stock.
            if (isBeibao) {
                sendBeibapGifs();
            } else {
                if (userSendDJS >= giftTotalGoldMoney) {
                    sendGifs(giftTotalGoldMoney);
                } else {
                    ToastUtils.showLong("余额不足，请充值！");
                }
            }
        } else {
            ToastUtils.showLong("请选择礼物");
        }

    }
    /**
     * Posts a send from the backpack, identified by the backpack entry id and the chosen count id;
     * it closes the panel when the server returns code 0 and shows its msg otherwise.
     */
    private void sendBeibapGifs() {

        // 1.创建入参对象并填充入参
        HttpParams params = new HttpParams();
        params.put("roomid", "" + userRoomId);
        params.put("userid", "" + sendUserid);
        // In the backpack tab, the page bean's id holds the backpack entry id copied in
        // viewPageSetData case 3.
        params.put("beibaoid", "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
        if (gifsNumPosition == -1) {
            gifsNumPosition = gifsListNumListBean.size() - 1;
        }
        params.put("giftnumid",""+gifsListNumListBean.get(gifsNumPosition).getId());
        Log.e("===送礼参数==", params.toString() + "==" + gifsNumPosition);

        // Hidden again in both onError and onSuccess, so the indicator does not stay up after
        // either outcome.
        showLoading("发送中");
        EasyHttp.post(BaseNetWorkAllApi.APP_beibaoroomsl)
                .accessToken(true)
                .params(params)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====背包送礼=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====背包送礼=onSuccess==", s + "==");
                        try {
                            JSONObject jo = new JSONObject(s);
                            // The server signals success with code 0; any other code carries a
                            // user-facing msg.
                            if (jo.getInt("code") == 0) {
                                close(false);
                            } else {
                                String masage = jo.getString("msg");
                                ToastshowUtils.showToastSafe("" + masage);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts a paid send of the selected gift and count; on success it subtracts giftTotalGoldMoney
     * from the balance shown on screen, without reloading it, and closes the panel.
     */
    private void sendGifs(final int giftTotalGoldMoney) {
        // 1.创建入参对象并填充入参
        HttpParams params = new HttpParams();
        params.put("roomid", "" + userRoomId);
        params.put("userid", "" + sendUserid);
        params.put("giftid", "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
        if (gifsNumPosition == -1) {
            gifsNumPosition = gifsListNumListBean.size() - 1;
        }
        params.put("giftnumid", "" + gifsListNumListBean.get(gifsNumPosition).getId());
        Log.e("===送礼参数==", params.toString() + "==" + gifsNumPosition);

        showLoading("发送中");
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_roomsl)
                .accessToken(true)
                .params(params)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====送礼=onError==", e.getMessage() + "==");

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====送礼=onSuccess==", s + "==");
                        try {
                            JSONObject jo = new JSONObject(s);
                            if (jo.getInt("code") == 0) {

                                // Posted to the UI thread because it edits TextViews from inside
                                // the network callback.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Deducts from the same balance that tv_sendFigt checked,
                                        // chosen by the same goumaifangshi rule; for example, 600
                                        // diamonds minus a 520 total shows 80.
                                        if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 1) {
                                            int yueMoney = Integer.parseInt(tv_UserYE.getText().toString());
                                            yueMoney = yueMoney - giftTotalGoldMoney;
                                            tv_UserYE.setText(String.valueOf(yueMoney));
                                        } else if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 2) {
                                            int yueMoney = Integer.parseInt(tv_jinbiNum.getText().toString());
                                            yueMoney = yueMoney - giftTotalGoldMoney;
                                            tv_jinbiNum.setText(String.valueOf(yueMoney));
                                        }
                                    }
                                });
                                // Runs right after the Runnable is posted, not after it has run.
                                close(false);
                            } else {
                                String masage = jo.getString("msg");
                                ToastshowUtils.showToastSafe("" + masage);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Saves the file at url into BaseConstants.Save_gift_path, under the name
     * FileUtils.getFileName derives from the url; this is the same path the grid click checks
     * before downloading.
     */
    public void onDownloadGifsFile(String url) {
        EasyHttp.downLoad(url)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(FileUtils.getFileName(url))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Percent done as a whole number; for example, 512 of 2048 bytes gives
                        // 51200 / 2048 = 25.
                        int progress = (int) (bytesRead * 100 / contentLength);
                        Log.i("=====礼物下载===", progress + "% ");
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                        // Completion is only logged; playback elsewhere can find the file by the
                        // saved path.
                        final String svgaPath = path;
                        Log.i("=====礼物保存路径===", "=" + svgaPath);

                    }
                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====礼物下载===", "onError=" + e.getMessage());
                    }
                });

    }

    /**
     * Binds the pager, its page indicator and a page listener to scrollAdapter, which reads
     * publicGiftBeans directly.
     */
    private void setGiftViewpage() {

        scrollAdapter = new HorizontalScrollAdapter(getActivity());
        // The adapter keeps a reference to publicGiftBeans, so viewPageSetData's in-place edits
        // reach it once it is notified.
        scrollAdapter.setMaps(publicGiftBeans);
        mGiftPanelViewPager.setAdapter(scrollAdapter);
        circleIndicator.setViewPager(mGiftPanelViewPager);
        mGiftPanelViewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive as views.
        mGiftPanelViewPager.setOffscreenPageLimit(3);//设置界面最多被加载的个数
        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("===position=", "==" + position);
                // Because getItemPosition returns POSITION_NONE, this rebuilds every page, so
                // highlight flags changed on another page become visible.
                scrollAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Rebuilds publicGiftBeans for tab 1 (gift list), tab 2 (fensi list) or tab 3 (backpack); any
     * other value leaves the pager with one empty page.
     */
    private void viewPageSetData(int i) {
        // Clearing the pages invalidates the old page and cell indexes, so both are reset with it.
        publicGiftBeans.clear();
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeanListAll = new ArrayList<>();
        publicGiftBeanListAll.clear();
        switch (i) {
            case 1:
                for (int k = 0; k < giftListBeans.size(); k++) {
                    // Each entry is copied into a fresh PublicGiftBean, so selection flags set on
                    // the grid never touch the source lists and start over after every tab switch.
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBea = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBea.setId(giftListBeans.get(k).getId());
                    publicGiftBea.setCreatetime(giftListBeans.get(k).getCreatetime());
                    publicGiftBea.setGifteffects(giftListBeans.get(k).getGifteffects());
                    publicGiftBea.setGiftgrade(giftListBeans.get(k).getId());
                    publicGiftBea.setGiftname(giftListBeans.get(k).getGiftname());
                    publicGiftBea.setPicture(giftListBeans.get(k).getPicture());
                    publicGiftBea.setGoldmoney(giftListBeans.get(k).getGoldmoney());
                    publicGiftBea.setGoumaifangshi(giftListBeans.get(k).getGoumaifangshi());
                    publicGiftBea.setLiwuguishu(giftListBeans.get(k).getLiwuguishu());
                    publicGiftBea.setShifouguizu(giftListBeans.get(k).getShifouguizu());
                    publicGiftBea.setShifouquanfu(giftListBeans.get(k).getShifouquanfu());
                    publicGiftBea.setStatus(giftListBeans.get(k).getStatus());
                    publicGiftBea.setSvgaaddress(giftListBeans.get(k).getSvgaaddress());
                    publicGiftBea.setVersion(giftListBeans.get(k).getVersion());

                    publicGiftBeanListAll.add(publicGiftBea);

                }
                break;
            case 2:
                for (int j = 0; j < fensiListBeans.size(); j++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBea = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBea.setId(fensiListBeans.get(j).getId());
                    publicGiftBea.setCreatetime(fensiListBeans.get(j).getCreatetime());
                    publicGiftBea.setGifteffects(fensiListBeans.get(j).getGifteffects());
                    publicGiftBea.setGiftgrade(fensiListBeans.get(j).getId());
                    publicGiftBea.setGiftname(fensiListBeans.get(j).getGiftname());
                    publicGiftBea.setPicture(fensiListBeans.get(j).getPicture());
                    publicGiftBea.setGoldmoney(fensiListBeans.get(j).getGoldmoney());
                    publicGiftBea.setGoumaifangshi(fensiListBeans.get(j).getGoumaifangshi());
                    publicGiftBea.setLiwuguishu(fensiListBeans.get(j).getLiwuguishu());
                    publicGiftBea.setShifouguizu(fensiListBeans.get(j).getShifouguizu());
                    publicGiftBea.setShifouquanfu(fensiListBeans.get(j).getShifouquanfu());
                    publicGiftBea.setStatus(fensiListBeans.get(j).getStatus());
                    publicGiftBea.setSvgaaddress(fensiListBeans.get(j).getSvgaaddress());
                    publicGiftBea.setVersion(fensiListBeans.get(j).getVersion());

                    publicGiftBeanListAll.add(publicGiftBea);

                }
                break;
            case 3:
                // Backpack entries copy liwushuliang into liwuguishu, which the grid shows as "x
                // n" in backpack mode.
                for (int m = 0; m < beiBaodataBeanList.size(); m++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBea = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBea.setId(beiBaodataBeanList.get(m).getId());
                    publicGiftBea.setCreatetime(beiBaodataBeanList.get(m).getCreatetime());
                    publicGiftBea.setGifteffects(beiBaodataBeanList.get(m).getGifteffects());
                    publicGiftBea.setGiftgrade(beiBaodataBeanList.get(m).getId());
                    publicGiftBea.setGiftname(beiBaodataBeanList.get(m).getGiftname());
                    publicGiftBea.setPicture(beiBaodataBeanList.get(m).getPicture());
                    publicGiftBea.setGoldmoney(beiBaodataBeanList.get(m).getGoldmoney());
                    publicGiftBea.setLiwuguishu(beiBaodataBeanList.get(m).getLiwushuliang());
                    publicGiftBea.setShifouquanfu(beiBaodataBeanList.get(m).getShifouquanfu());
                    publicGiftBea.setStatus(beiBaodataBeanList.get(m).getStatus());
                    publicGiftBea.setSvgaaddress(beiBaodataBeanList.get(m).getSvgaaddress());
                    publicGiftBea.setVersion(beiBaodataBeanList.get(m).getVersion());

                    publicGiftBeanListAll.add(publicGiftBea);

                }
                break;
        }

        // Splits the flat list into pageSize pages and swaps them in before notifying the pager.
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> giftData = initData(publicGiftBeanListAll);
        publicGiftBeans.addAll(giftData);
        scrollAdapter.notifyDataSetChanged();


    }

    /**
     * Splits data into pages of pageSize. For example, 19 gifts give pages [0,8), [8,16) and
     * [16,19); 16 give two full pages; 0 to 8 give a single page, which is empty when there are 0
     * gifts.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> data) {
        List<IMGifsListDataBean.DataBean.PublicGiftBean> mData = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> giftData = new ArrayList<>();

        mData.clear();
        mData.addAll(data);
        // Exactly pageSize items take the else branch and form one page.
        if (mData.size() > pageSize) {


            for (int i = 0; i < mData.size() / pageSize; i++) {

                List<IMGifsListDataBean.DataBean.PublicGiftBean> sData = new ArrayList<>();
                List<IMGifsListDataBean.DataBean.PublicGiftBean> sData2 = new ArrayList<>();
                sData.clear();
                sData2.clear();
                if (i == 0) {
                    // subList returns a view backed by mData, so every page shares mData's
                    // storage.
                    sData2 = mData.subList(i, pageSize *(i+1 ));
                    giftData.add(sData2);
                } else {
                    sData2 = mData.subList(i * pageSize, pageSize * (i + 1));
                    giftData.add(sData2);
                }
            }

            // Adds the leftover items as a last, shorter page; for example, 19 % 8 = 3 items from
            // index 16.
            if (mData.size() % pageSize > 0) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> sData = new ArrayList<>();
                sData.clear();
                sData = mData.subList(mData.size() - (mData.size() % pageSize), mData.size());
                giftData.add(sData);
            }

        } else {
            // Always yields one page, so the pager has at least one page and shows the empty image
            // when there is no data.
            List<IMGifsListDataBean.DataBean.PublicGiftBean> sData = new ArrayList<>();
            sData.clear();
            sData = mData.subList(0, mData.size());
            giftData.add(sData);
        }
        return giftData;
    }

    //-------------------------gift礼物列表-------------------------------------------------
    private void GetGifListList() {

        // Loads the regular and fensi gift lists with both balances, then renders tab one.
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)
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
                            JSONObject jo = new JSONObject(s);
                            if (jo.getInt("code") == 0) {
                                Gson gson = new Gson();
                                IMGifsListDataBean imGifsListDataBean = gson.fromJson(s, IMGifsListDataBean.class);
                                IMVideoSendGiftFragment.this.imGifsListDataBean = imGifsListDataBean;
                                giftListBeans.clear();
                                fensiListBeans.clear();
                                // These fields now point to the lists inside the parsed response,
                                // not to the cleared lists from the line above.
                                giftListBeans = imGifsListDataBean.getData().getGiftList();
                                fensiListBeans = imGifsListDataBean.getData().getFensiList();

                                // The balance check in tv_sendFigt parses these texts back into
                                // ints, so they must stay plain numbers.
                                tv_UserYE.setText("" + imGifsListDataBean.getData().getDiamonds());
                                tv_jinbiNum.setText("" + imGifsListDataBean.getData().getJinbi());
                                // Tab one is rendered here; the backpack list loads separately and
                                // appears only when tab three is tapped.
                                viewPageSetData(1);
                            } else {
                                String masage = jo.getString("msg");
                                ToastshowUtils.showToastSafe("" + masage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //---------------------------我的 getMeKnapsack背包-------------------------------------------------
    private void getBeiBaoData() {
        // Fills beiBaodataBeanList in place; viewPageSetData(3) reads it later.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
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
                        Log.i("=====我的背包=onSuccess==", "======" + s);
                        JSONObject jo;
                        try {
                            jo = new JSONObject(s);
                            if (jo.getInt("code") == 0) {
                                Gson gson = new Gson();
                                MyBeiBaoBean myBeiBaoBean = gson.fromJson(s, MyBeiBaoBean.class);
                                List<MyBeiBaoBean.DataBean> databeans = myBeiBaoBean.getData();
                                beiBaodataBeanList.clear();
                                // Kept in place rather than reassigned, so viewPageSetData always
                                // reads the same list object.
                                beiBaodataBeanList.addAll(databeans);

                            } else {
                                String masage = jo.getString("msg");
                                ToastshowUtils.showToastSafe(masage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //=========================gifsnum礼物数量列表==========
    private void GetGifNumListList() {

        // Loads the send-count options for the popup.
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====礼物数量列表=onError==", e.getMessage() + "==");

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jo = new JSONObject(s);
                            if (jo.getInt("code") == 0) {
                                Gson gson = new Gson();
                                GifsListNumBean gifsListNumBean = gson.fromJson(s, GifsListNumBean.class);
                                gifsListNumListBean.clear();
                                gifsListNumListBean.addAll(gifsListNumBean.getData().getList());
                                // Reversed so that the server's first option becomes the last
                                // entry, which is the default used while gifsNumPosition is -1.
                                Collections.reverse(gifsListNumListBean);
                                // Rebinding the rows also sets tv_SendGiftNum to the default
                                // count; if the list is empty, no row binds and the label keeps
                                // its previous text.
                                baseRVAdapterGiftNum.notifyDataSetChanged();
                            } else {
                                String masage = jo.getString("msg");
                                ToastshowUtils.showToastSafe("" + masage);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Adds the dialog only if it is not already attached, which avoids adding the same fragment
     * twice.
     */
    @Override
    public void show(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    /**
     * true hides the sheet through its BottomSheetBehavior when one is present; false dismisses
     * the dialog directly.
     */
    @Override
    public void close(boolean useBehavior) {
        if (useBehavior) {
            if (mBehavior != null) {
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }

        } else {
            dismiss();
        }
    }

    /**
     * Returns the first run of digits, for example "12" from "x12ab34", or "" when there is none;
     * the loop returns on its first match.
     */
    public String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);

        while (matcher.find()) {
            return matcher.group(0);

        }
        return "";
    }

    /**
     * Returns the first run of non-digits, for example "ab" from "12ab34", or "" when the text is
     * all digits.
     */
    public String splitNotNumber(String content) {
        Pattern pattern = Pattern.compile("\\D+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);

        }
        return "";
    }

    /**
     * Builds a new PopupWindow around the shared popupGiftNum view on each open and shows it
     * anchored to the bottom of this fragment's view.
     */
    private void dialogPopupGiftNum() {
        popupWindowGiftNum = new PopupWindow(popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowGiftNum.setFocusable(true);          // 让布局获取焦点
        popupWindowGiftNum.setOutsideTouchable(true);   // 点击空白处隐藏
        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        // A background drawable lets the outside-touch setting dismiss the popup.
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // x offset is half the screen width minus half of the width value stored in the popup.
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindowGiftNum.getWidth() / 2;
        popupWindowGiftNum.showAtLocation(getView(), Gravity.BOTTOM, xPos, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pager adapter that builds one four-column RecyclerView grid per inner list of
     * publicGiftBeans; the selection and backpack state it reads live in the enclosing fragment.
     */
    public class HorizontalScrollAdapter extends PagerAdapter {


        private Context context;
        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        public HorizontalScrollAdapter(Context mContext) {
            this.context = mContext;
        }

        @Override
        public int getCount() {
            // Reads the shared list directly, so the count is 0 until the first viewPageSetData
            // call.
            return publicGifItemBean.size();
        }

        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> maps) {
            this.publicGifItemBean = maps;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position1) {
            // Overwritten on each page build, so it refers to the most recently created page, not
            // the one on screen.
            recyclerView = new RecyclerView(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The shared empty image reflects whichever page was instantiated last; in practice
            // only the single page built from an empty source is empty.
            if (publicGifItemBean.get(position1).size() > 0) {
                iv_imageKong.setVisibility(View.GONE);
            } else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }

            // Each page gets its own adapter over its inner list; the field keeps only the latest
            // one.
            baseViewPageAdapterGift = new BaseRVAdapter(getActivity(), publicGifItemBean.get(position1)) {

                @Override
                public void onBind(BaseViewHolder holder, final int position) {
                    final IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBeani = publicGifItemBean.get(position1).get(position);
                    ImageView iv_gifs = holder.getImageView(R.id.verticalImgView);
                    HelperGlide.loadImg(getActivity(), "" + publicGiftBeani.getPicture(), iv_gifs);
                    TextView gifsName = holder.getTextView(R.id.verticalText);
                    gifsName.setText("" + publicGiftBeani.getGiftname());
                    TextView tv_gifsgoldmoney = holder.getTextView(R.id.tv_gifsgoldmoney);
                    tv_gifsgoldmoney.setText("" + publicGiftBeani.getGoldmoney());
                    LinearLayout ll_giftXZLine = (LinearLayout) holder.getView(R.id.ll_giftXZLine);
                    // The highlight comes from a flag on the bean itself, set by the click handler
                    // below.
                    if (publicGiftBeani.isGifItemPosition()) {
                        ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else {
                        ll_giftXZLine.setBackground(null);
                    }
                    TextView tv_quanfuText = holder.getTextView(R.id.tv_quanfuText);
                    if (publicGiftBeani.getShifouquanfu() == 1) {
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }
                    ImageView iv_zuanshiIcon = holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = holder.getImageView(R.id.iv_jinbiIcon);
                    if (publicGiftBeani.getGoumaifangshi() == 1) {
                        iv_zuanshiIcon.setVisibility(View.VISIBLE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                    } else if (publicGiftBeani.getGoumaifangshi() == 2) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.VISIBLE);
                    }

                    // Backpack mode hides both currency icons and shows the owned count instead of
                    // a price, overriding the icon choice above.
                    if (isBeibao) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_gifsgoldmoney.setText("x " +
                                "" + publicGiftBeani.getLiwuguishu());

                    } else {
                        if (publicGiftBeani.getGoumaifangshi() == 1) {
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        } else if (publicGiftBeani.getGoumaifangshi() == 2) {
                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }
                        tv_gifsgoldmoney.setText("" + publicGiftBeani.getGoldmoney());

                    }


                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Records where the tapped gift lives, so tv_sendFigt and the send
                            // requests can look it up in publicGiftBeans.
                            PageGiftPosstion = position1;
                            GiftPosstion = position;
                            String makeIdIsVipId5 = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                            // The effect file is downloaded only when no file with the same
                            // derived name exists under Save_gift_path.
                            boolean is = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(makeIdIsVipId5));
                            Log.i("===video=下载地址==", "===" + is + "==" + makeIdIsVipId5);
                            if (!is) {
                                onDownloadGifsFile("" + makeIdIsVipId5);
                            }
                            // Clears all flags on every page and sets them by id, so only gifts
                            // sharing the tapped id stay highlighted.
                            for (int om = 0; om < publicGifItemBean.size(); om++) {
                                for (int op = 0; op < publicGifItemBean.get(om).size(); op++) {
                                    if (publicGifItemBean.get(om).get(op).getId() == publicGiftBeani.getId()) {
                                        publicGifItemBean.get(om).get(op).setGifItemPosition(true);
                                    } else {
                                        publicGifItemBean.get(om).get(op).setGifItemPosition(false);
                                    }
                                }
                            }
                            // Called inside the grid adapter, this refreshes only the current
                            // page; other pages pick up new flags when onPageSelected rebuilds
                            // them.
                            notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }
            };
            recyclerView.setAdapter(baseViewPageAdapterGift);

            container.addView(recyclerView);

            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added; the page's RecyclerView is what
            // isViewFromObject compares against.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so each notifyDataSetChanged destroys and rebuilds
            // all pages with fresh data and highlights.
            return POSITION_NONE;//不设置,默认返回POSITION_UNCHANGED
        }
    }
}
