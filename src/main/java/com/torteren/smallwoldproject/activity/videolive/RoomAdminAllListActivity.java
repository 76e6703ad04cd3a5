/*
 * Shows a paged, searchable list of a room's members and lets the operator promote or demote
 * admins, or put a member onto a seat. initData reads the launch extras: the seat list, identity,
 * room id, seat flag and seat position. The adapter's onBind reads these extras for every row.
 * Pull-to-refresh, load-more and the retry button all call getRoomListData, which posts pageno,
 * the room id and the search text, then fills the shared dataBeanList. Admin changes update the
 * row's role locally and broadcast a room message over EventBus. Picking a seat posts a
 * RoomMasterPickSeatEven and leaves through finishExit, which reopens a room screen chosen by
 * identity.
 */
package com.torteren.smallwoldproject.activity.videolive;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.RoomMasterPickSeatEven;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomPeopleListBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间成员列表
 * */
public class RoomAdminAllListActivity extends BaseActivity {
    @BindView(R.id.recyview_message)
    RecyclerView recyview_message;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edit_sousuo)
    EditText edit_sousuo;

    /**
     * Page sent to the server. Page 1 replaces the list and higher pages append. Failed pages are
     * stepped back so the next load-more asks for the same page again.
     */
    private int pageno=1;
    /**
     * Backing list shared by the adapter and the admin actions. The positions passed to
     * AddRoomAdminData and RemoveRoomAdminData index into it.
     */
    private List<RoomPeopleListBean.DataBean> dataBeanList=new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;
    private String userRoomId;
    /**
     * Launch mode string. "setAdmin" shows the admin buttons. "audience", "master", "VideoMaster"
     * and "VideoAudience" choose the screen finishExit opens.
     */
    private String identity;
    /**
     * Only the exact value "Yes" shows and enables the pick-onto-seat button.
     */
    private String isSeat;
    /**
     * Seat index for RoomMasterPickSeatEven. It goes through Integer.parseInt, so it must be a
     * numeric string whenever the pick button is tapped.
     */
    private String positionWheat;
    /**
     * Seat snapshot used to hide the pick button for members already seated. initData replaces it
     * with the "SeatEntityList" extra.
     */
    private List<VoiceRoomSeatEntity> voiceRoomSeatEntities=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_admin_list;
    }

    @Override
    protected void initData() {
        tv_title.setText("房间成员");
        // Unchecked cast of the serialized extra. If the extra is absent this becomes null, and
        // onBind iterates it whenever isSeat is "Yes".
        voiceRoomSeatEntities = (List<VoiceRoomSeatEntity>) getIntent().getSerializableExtra("SeatEntityList");

        identity=getIntent().getStringExtra("identity");
        userRoomId=getIntent().getStringExtra("userRoomId");
        isSeat=getIntent().getStringExtra("isSeat");
        positionWheat=getIntent().getStringExtra("positionWheat");
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onSuccess clear the list before refilling it.
                pageno=1;
                getRoomListData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request is sent. onError, or a nonzero response code, rolls
                // it back.
                pageno++;
                getRoomListData();
                // Runs at once against the current item count, before the response arrives.
                // onSuccess calls check again after the data lands.
                check();
            }
        });


        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Switches to the loading view and reloads the list from the first page.
                stateLayout.showLoddingView();
                pageno=1;
                getRoomListData();
            }

            @Override
            public void loginClick() {
            }
        });
        recyview_message.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        // The adapter reads dataBeanList directly, so every change to that list must be followed
        // by notifyDataSetChanged for the rows to update.
        baseRVAdapter=new BaseRVAdapter(this,dataBeanList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_room_people_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // The click listeners below capture this row's object and its bind-time position.
                RoomPeopleListBean.DataBean peopleList = dataBeanList.get(position);

                SimpleDraweeView image_heard = (SimpleDraweeView) holder.getView(R.id.image_heard);//头像
                TextView tv_text_Name = holder.getTextView(R.id.tv_text_Name);//人物名称
                TextView tv_qianming = holder.getTextView(R.id.tv_qianming);//人物签名
                TextView tv_baoshang = holder.getTextView(R.id.tv_baoshangmia);//抱上麦
                TextView tv_room_identity = holder.getTextView(R.id.tv_room_identity);//人物身份
                ImageView iv_fensituan = holder.getImageView(R.id.iv_fensituan);//粉丝团标识
                TextView tv_setAdmin = holder.getTextView(R.id.tv_setAdmin);//设置管理员
                ImageView iv_sex = holder.getImageView(R.id.iv_sex);//性别


                HelperGlide.loadHead(RoomAdminAllListActivity.this,""+peopleList.getPic(),image_heard);
                tv_text_Name.setText(""+peopleList.getNick());

                if (peopleList.getMysign()!=null&&!peopleList.getMysign().equals("")){
                    tv_qianming.setText(""+peopleList.getMysign());
                }

                // Sex code 1 maps to the man icon and 2 to the girl icon. Any other value, such as
                // 0, falls back to the default icon.
                if (peopleList.getSex()==1){
                    iv_sex.setImageResource(R.drawable.man_icon);
                }else if (peopleList.getSex()==2){
                    iv_sex.setImageResource(R.drawable.girl_icon);
                }else {
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }


                if (peopleList.getIsfensi() == 1) {
                    iv_fensituan.setVisibility(View.VISIBLE);
                }else {
                    iv_fensituan.setVisibility(View.GONE);
                }

                // 判断isSeat不为空且等于"Yes"
                if (isSeat != null && isSeat.equals("Yes")) {
                    // The button starts visible, then is hidden if any occupied seat's userId
                    // equals this member's tengxuncode as text. Example: a seat with isUsed true
                    // and userId "1001" hides the button for the member whose tengxuncode is 1001.
                    tv_baoshang.setVisibility(View.VISIBLE);

                    // 遍历voiceRoomSeatEntities并执行条件操作
                    for (int i = 0; i < voiceRoomSeatEntities.size(); i++) {
                        VoiceRoomSeatEntity seatInfoEntity = voiceRoomSeatEntities.get(i);

                        // 如果该用户已在麦位上则隐藏抱上麦按钮
                        if (seatInfoEntity.isUsed && seatInfoEntity.userId.equals(String.valueOf(peopleList.getTengxuncode()))) {
                            tv_baoshang.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tv_baoshang.setVisibility(View.GONE);
                }

                tv_setAdmin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Role 2 (admin) triggers removal and role 3 (member) triggers promotion.
                        // Any other role, such as owner, does nothing on click.
                        if (peopleList.getRoomrole()==2){
                            RemoveRoomAdminData(position);
                        }else if (peopleList.getRoomrole()==3){
                            AddRoomAdminData(position);
                        }
                    }
                });
                tv_baoshang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 判断isSeat不为空且等于"Yes"
                        if (isSeat != null && isSeat.equals("Yes")) {
                            // Carries the member's tengxuncode as a string plus the parsed seat
                            // index. Subscribers to this event type receive the choice, and
                            // finishExit then closes this list.
                            RoomMasterPickSeatEven roomMasterPickSeatEven=new RoomMasterPickSeatEven(""+peopleList.getTengxuncode(),Integer.parseInt(positionWheat));
                            EventBus.getDefault().post(roomMasterPickSeatEven);

                            finishExit();

                        }

                    }
                });

                // 获取用户角色并设置标签和按钮状态
                if (peopleList.getRoomrole() == 1) {  // 房主
                    // Owner rows get the "房" badge on a red background and never show the admin
                    // button.
                    tv_room_identity.setVisibility(View.VISIBLE);
                    tv_room_identity.setText("房");
                    tv_room_identity.setBackground(getResources().getDrawable(R.drawable.red_circle_bg_10));
                    tv_setAdmin.setVisibility(View.GONE);
                } else if (peopleList.getRoomrole() == 2) { // 管理员
                    // Admin rows get the "管" badge. The remove button appears only in "setAdmin"
                    // mode.
                    tv_room_identity.setVisibility(View.VISIBLE);
                    tv_room_identity.setText("管");
                    // 判断身份并设置按钮可见性
                    if (identity != null && identity.equals("setAdmin")) {
                        tv_setAdmin.setVisibility(View.VISIBLE);
                        tv_setAdmin.setText("移除管理员");
                    }else {
                        tv_setAdmin.setVisibility(View.GONE);
                    }

                    tv_room_identity.setBackground(getResources().getDrawable(R.drawable.bluse_clicre_bg));

                }else {
                    // 判断身份并设置按钮可见性
                    if (identity != null && identity.equals("setAdmin")) {
                        // Ordinary rows have no badge. In "setAdmin" mode they offer promotion.
                        tv_setAdmin.setText("设置管理员");
                        tv_setAdmin.setVisibility(View.VISIBLE);
                    }else {
                        tv_setAdmin.setVisibility(View.GONE);
                    }
                    tv_room_identity.setVisibility(View.GONE);
                }



            }
        };
        recyview_message.setAdapter(baseRVAdapter);
        // First load on open: pageno is still 1 from its initializer, and the search box is still
        // empty.
        showLoading("正在搜索");
        getRoomListData();
    }





    private void getRoomListData() {
        // Search text goes in likecha together with the page number and room id. Both refreshing
        // and searching reuse whatever text is in the box.
        PostRequest request1 = EasyHttp.post(BaseNetWorkAllApi.APP_getAListOfRoomMembers)
                .params("pageno", ""+pageno)
                .params("roomid", ""+userRoomId)
                .params("likecha", ""+edit_sousuo.getText().toString())
                .accessToken(true)
                .timeStamp(true);
        request1.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====房间成员=onError==",e.getMessage()+"==");
                // Ends whichever indicator is running. Past page 1 the counter is stepped back:
                // for example, a failed load of page 3 returns pageno to 2, so the next load-more
                // asks for page 3 again.
                if (pageno == 1) {
                    if (smartrefreshlayout!=null)
                    smartrefreshlayout.finishRefresh();
                } else {
                    if (smartrefreshlayout!=null)
                        smartrefreshlayout.finishLoadMore();
                    pageno--;
                }
                // Any transport failure switches the state layout to the no-network view.
                if (stateLayout!=null)
                stateLayout.showNoNetworkView();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====房间成员=onSuccess==","======"+s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    // Code 0 means success. Other codes stop the indicators and show the server's
                    // msg as a toast.
                    if (code==0){
                        Gson gson=new Gson();
                        RoomPeopleListBean roomPeopleListBean=gson.fromJson(s,RoomPeopleListBean.class);
                        List<RoomPeopleListBean.DataBean> dataBeans = roomPeopleListBean.getData();
                        // Page 1 replaces the contents. Later pages are appended, and an empty
                        // later page tells the refresh layout there is no more data.
                        if (pageno==1){
                            dataBeanList.clear();
                            dataBeanList.addAll(dataBeans);
                            if (smartrefreshlayout!=null)
                            smartrefreshlayout.finishRefresh();
                        }else {
                            if (dataBeans.size()==0){
                                if (smartrefreshlayout!=null)
                                smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                            dataBeanList.addAll(dataBeans);
                            if (smartrefreshlayout!=null)
                            smartrefreshlayout.finishLoadMore();
                        }
                        baseRVAdapter.notifyDataSetChanged();
                    }else {
                        if (pageno == 1) {
                            if (smartrefreshlayout!=null)
                            smartrefreshlayout.finishRefresh();
                        } else {
                            if (smartrefreshlayout!=null)
                            smartrefreshlayout.finishLoadMore();
                            pageno--;
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                    // Reached after both success and server-error codes. It is not reached from
                    // onError or after a JSON parse failure.
                    check();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //添加管理员
    private void AddRoomAdminData(int position) {
        // Promotes the member at position. The request sends that row's id, not its tengxuncode.
        showLoading();
        PostRequest request1 = EasyHttp.post(BaseNetWorkAllApi.APP_addRoomAdministrator)
                .params("roomid", ""+userRoomId)
                .params("userid", ""+dataBeanList.get(position).getId())
                .accessToken(true)
                .timeStamp(true);
        request1.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    if (code==0){
                        // Sets the local role to 2 so the rebind shows the "管" badge and the
                        // remove button without a refetch.
                        dataBeanList.get(position).setRoomrole(2);// 管理员
                        // Message type 10 announces the new admin. The message text is the
                        // target's id. The sender fields come from userDataBean, and the
                        // "logincode" preference defaults to "".
                        RoomMessageDataBean.MessageDataBean messageDataBean=new RoomMessageDataBean.MessageDataBean();
                        String logincode = SharedPreferencesUtils.getString(RoomAdminAllListActivity.this, "logincode", "");
                        messageDataBean.setMessage(""+dataBeanList.get(position).getId());//被设置用户的id
                        messageDataBean.setPic(""+userDataBean.getPic());//头像
                        messageDataBean.setUserid(""+userDataBean.getUserId());
                        messageDataBean.setMessageType(10);
                        messageDataBean.setName(""+userDataBean.getNick());
                        messageDataBean.setTXuserId(""+logincode);
                        messageDataBean.setSex(""+userDataBean.getSex());
                        EventBus.getDefault().post(messageDataBean);
                        baseRVAdapter.notifyDataSetChanged();
                    }else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }
    //移除管理员
    private void RemoveRoomAdminData(int position) {
        // Demotes the member at position, using the same request shape as promotion but a
        // different endpoint.
        showLoading();
        PostRequest request1 = EasyHttp.post(BaseNetWorkAllApi.APP_removeRoomManager)
                .params("roomid", ""+userRoomId)
                .params("userid", ""+dataBeanList.get(position).getId())
                .accessToken(true)
                .timeStamp(true);
        request1.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    if (code==0){
                        // Setting role 3 makes the row offer "设置管理员" again after
                        // notifyDataSetChanged.
                        dataBeanList.get(position).setRoomrole(3);//成员
                        RoomMessageDataBean.MessageDataBean messageDataBean=new RoomMessageDataBean.MessageDataBean();
                        String logincode = SharedPreferencesUtils.getString(RoomAdminAllListActivity.this, "logincode", "");
                        messageDataBean.setMessage(""+dataBeanList.get(position).getId());//被移除用户的id
                        messageDataBean.setPic(""+userDataBean.getPic());//头像
                        messageDataBean.setUserid(""+userDataBean.getUserId());
                        // Message type 11 announces the removal. The other fields are filled the
                        // same way as for promotion.
                        messageDataBean.setMessageType(11);
                        messageDataBean.setName(""+userDataBean.getNick());
                        messageDataBean.setTXuserId(""+logincode);
                        messageDataBean.setSex(""+userDataBean.getSex());
                        EventBus.getDefault().post(messageDataBean);

                        baseRVAdapter.notifyDataSetChanged();
                    }else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @OnClick({R.id.rl_back})
    public void rl_back(){
        finishExit();
    }

    @OnClick({R.id.rl_right})
    public void rl_right(){
        // Search needs non-empty text and resets paging to page 1 before loading.
        if (TextUtils.isEmpty(edit_sousuo.getText().toString())){
            ToastshowUtils.showToastSafe("请输入昵称或ID");
            return;
        }

        pageno=1;
        showLoading("正在搜索");
        getRoomListData();

    }

    /**
     * Opens the room screen matching identity, then finishes. For "setAdmin" or a null identity no
     * screen is started; the activity just finishes.
     */
    private void finishExit(){
        if (identity != null&&identity.equals("audience")){
            startActivity(new Intent(this, VoiceRoomNewAudienceActivity.class));
        }else if (identity != null&&identity.equals("master")){
            startActivity(new Intent(this, VoiceRoomMasterActivity.class));
        }else if (identity != null&&identity.equals("VideoMaster")){
            startActivity(new Intent(this, VideoLiveRoomMasterActivity.class));
        }else if (identity != null&&identity.equals("VideoAudience")){
            startActivity(new Intent(this, VideoLiveRoomAudienceActivity.class));
        }
        finish();
    }

    //activity按下返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through finishExit so the room screen is reopened. Returning true consumes the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishExit();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检查是否有count
     */
    private void check() {
        // When the adapter reports zero items, the list is hidden and the empty view is shown;
        // otherwise the list is shown again.
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout!=null) {
                stateLayout.setVisibility(View.VISIBLE);

                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout!=null)
                stateLayout.setVisibility(View.GONE);
            if (smartrefreshlayout!=null)
                smartrefreshlayout.setVisibility(View.VISIBLE);
        }
    }
}
