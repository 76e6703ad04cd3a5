/*
 * Feeds a RecyclerView with one card per nearby user from a list of PeopleNearbyBean.DataEntity.
 * It turns status codes into icons and visibility and joins profile fields into short texts. Data
 * arrives by reference through refreshData and is read by index on each bind, and no change
 * notifications are sent from here. Every click is passed by position to the OnclickDTDianZan
 * listener set with setOnclickDZ, which must be set before the first tap. View types equal
 * positions, so holders are never shared between positions.
 */
package com.torteren.smallwoldproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.bean.PeopleNearbyBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.view.Round10ImageView;

import java.util.ArrayList;
import java.util.List;

/***
 * 主页Adapter
 */
public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.ViewHolder> {
    /**
     * Used for inflation and for image loading through HelperGlide.
     */
    Context context;
    /**
     * Empty until refreshData swaps in the caller's list; getItemCount is 0 until then.
     */
    List<PeopleNearbyBean.DataEntity> dataBeanList = new ArrayList<>();

    public HomePageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View viewheade = LayoutInflater.from(context).inflate(R.layout.recy_jiaoyou_fujin, parent, false);
        return new ViewHolder(viewheade);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PeopleNearbyBean.DataEntity dataEntity = dataBeanList.get(position);
        //昵称
        holder.nickname.setText(dataBeanList.get(position).getUsernick() + "");
        //头像
        HelperGlide.loadHead(context, dataBeanList.get(position).getUsericon()+"", holder.image_heard);
        //性别
        holder.sex_image.setVisibility(View.VISIBLE);
        // Sex codes 1 and 2 choose their own icons; any other code shows the default icon.
        if (dataBeanList.get(position).getUsersex() == 1) {
            holder.sex_image.setImageResource(R.drawable.man_icon);
        } else if (dataBeanList.get(position).getUsersex() == 2) {
            holder.sex_image.setImageResource(R.drawable.girl_icon);
        } else {
            holder.sex_image.setImageResource(R.drawable.sex_icon_moren);
        }

        //是否已实名
        //1为已认证
        if (dataBeanList.get(position).getStatus()==1){
            holder.tv_gerenrenzheng.setVisibility(View.VISIBLE);
        }else {
            holder.tv_gerenrenzheng.setVisibility(View.GONE);
        }
        //视频是否已认证 1视频通过
        if (dataBeanList.get(position).getShipinstate()==1){
            holder.tv_shipinrenzheng.setVisibility(View.VISIBLE);
        }else {
            holder.tv_shipinrenzheng.setVisibility(View.GONE);
        }

        //VIP等级 0为非VIP
        int vipId = dataBeanList.get(position).getVipid();
        // Only codes 0, 1 and 2 are handled. Any other value changes nothing, so iv_vip keeps the
        // visibility and image from the holder's last bind.
        switch (vipId){
            case 0:
                holder.iv_vip.setVisibility(View.GONE);
                break;
            case 1:
                holder.iv_vip.setVisibility(View.VISIBLE);
                holder.iv_vip.setImageResource(R.drawable.pu_vip);
                break;
            case 2:
                holder.iv_vip.setVisibility(View.VISIBLE);
                holder.iv_vip.setImageResource(R.drawable.putong_vip);
                break;
        }

        //勋章
        if (dataBeanList.get(position).getMedal()!=null&&!dataBeanList.get(position).getMedal().trim().equals("")){
            holder.iv_guizu_image.setVisibility(View.VISIBLE);
            HelperGlide.loadNoErrorImage(context,dataBeanList.get(position).getMedal()+"",holder.iv_guizu_image);
        }else {
            holder.iv_guizu_image.setVisibility(View.GONE);
        }

        // Falls back to "" so that the offline text below becomes just "在线" when no last-online
        // date is known.
        String endOnLine =!TextUtils.isEmpty(dataBeanList.get(position).getEndonlinedate())? dataBeanList.get ( position ).getEndonlinedate ( ):"";
        //判断是否在线 1在线 2离线
        if (dataBeanList.get(position).getOnlinestatus()==1){
            holder.creationtime.setText ( "在线" );
            holder.iv_fujin_zaixian.setImageResource ( R.drawable.fujin_zaixian_icon );
        }else if (dataBeanList.get(position).getOnlinestatus()==2){
            holder.creationtime.setText (endOnLine+ "在线");
            holder.iv_fujin_zaixian.setImageResource ( R.drawable.fujin_lixian_icon );
        }else {
            holder.creationtime.setText ("直播中" );
        }

        // The parts are joined with only "岁" after the age and "." after the height. For example,
        // age 25, height "170" and sign "S" give "25岁170.S", and an empty height gives "25岁S".
        String age =!TextUtils.isEmpty ( String.valueOf ( dataBeanList.get(position).getAge() ) )? String.valueOf ( dataBeanList.get(position).getAge() )+"岁":"";
        String height =!TextUtils.isEmpty ( dataBeanList.get(position).getShengao() ) ? dataBeanList.get ( position ).getShengao()+"." :"";
        String constellation=!TextUtils.isEmpty ( dataBeanList.get ( position ).getXingzuo() ) ? dataBeanList.get ( position ).getXingzuo():"";

        holder.tv_gerenxinxi.setText(age + height + constellation );
        //个性签名
        if (!TextUtils.isEmpty ( dataBeanList.get ( position ).getQianming() )){
            holder.message_item.setVisibility ( View.VISIBLE );
            holder.message_item.setText ( dataBeanList.get(position).getQianming() );
        }else {
            holder.message_item.setVisibility ( View.GONE );
        }
        //用户展示图
        HelperGlide.loadImg(context, dataBeanList.get(position).getZhanshiimg(), holder.circle_image);
        // The address gets a trailing dot, and the row shows text only when both address and
        // distance are present, so "A" and "2km" give "A.2km". If either is missing, the text is
        // cleared, the icon is hidden and the white background is used.
        String addres = !TextUtils.isEmpty ( dataBeanList.get ( position ).getAddress () )? dataBeanList.get ( position ).getAddress ( )+".":"";
        String Distance = !TextUtils.isEmpty ( dataBeanList.get ( position ).getJuli () )? dataBeanList.get ( position ).getJuli ( ):"";
        if (TextUtils.isEmpty ( addres ) || TextUtils.isEmpty ( Distance )){
            holder.ll_location.setBackgroundResource ( R.drawable.fujin_dingwei_white_bg );
            holder.tv_location.setText ( "" );
            holder.iv_location.setVisibility ( View.GONE );
        }else {
            holder.tv_location.setText (addres+Distance);
            holder.ll_location.setBackgroundResource ( R.drawable.fujin_dingwei_bg );
            holder.iv_location.setVisibility ( View.VISIBLE );
        }

        //是否已关注 1 已关注
        if (dataBeanList.get(position).getGuanzhuState()==1){
            holder.iv_guanzhu.setImageResource(R.drawable.guanzhu_icon_red);
        }else {
            holder.iv_guanzhu.setImageResource(R.drawable.guanzhu_icon_huise);
        }
        // Unlike the medal URL, this frame URL is not trimmed, so a string of spaces still shows
        // the view and is passed to the loader.
        if (dataBeanList.get(position).getToushi()!=null&&!dataBeanList.get(position).getToushi().equals("")){
            holder.iv_headFram.setVisibility(View.VISIBLE);
            HelperGlide.loadNoErrorImage(context,dataBeanList.get(position).getToushi()+"",holder.iv_headFram);
        }else {
            holder.iv_headFram.setVisibility(View.GONE);
        }

        // Taps on the head layout, the display image and the signature all go to
        // OnclickIntentPetsonl with the bound position.
        holder.linyout_hread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickIntentPetsonl(position);
            }
        });
        holder.circle_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickIntentPetsonl(position);
            }
        });

        holder.message_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickIntentPetsonl(position);
            }
        });

        // Chat taps on rv_liaotian are forwarded to OnclickLiaoTian with the bound position.
        holder.rv_liaotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickLiaoTian(position);
            }
        });

        // Follow taps go to OnclickGuanZhu. The icon is not changed here, so it updates only after
        // the list entry changes and the item is rebound.
        holder.iv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickGuanZhu(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Must be called before any item is tapped, because the listeners use the field without a null
     * check.
     */
    public void setOnclickDZ(OnclickDTDianZan onclickDTDianZan) {
        this.onclickDTDianZan = onclickDTDianZan;
    }

    public OnclickDTDianZan onclickDTDianZan;

    /**
     * Receivers get only the position and must read the entry from the list they passed to
     * refreshData.
     */
    public interface OnclickDTDianZan {
        void OnclickLiaoTian(int position);
        void OnclickIntentPetsonl(int position);
        void OnclickGuanZhu(int position);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Keeps the given list by reference without notifying, so the caller must call a notify method
     * afterwards.
     */
    public void refreshData(List<PeopleNearbyBean.DataEntity> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /**
     * Clears the current list in place, which is the caller's list once refreshData has run, and
     * sends no notification.
     */
    public void clear(){
        dataBeanList.clear();
    }

    /**
     * All child views are looked up once per holder, so a bind only sets their content, visibility
     * and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rv_gerentouxiang;
        private LinearLayout linyout_hread;
        private SimpleDraweeView image_heard;
        private TextView nickname;
        private ImageView sex_image;
        private ImageView iv_guanzhu;
        private ImageView iv_headFram;
        private ImageView iv_fujin_zaixian;
        private TextView tv_shipinrenzheng;
        private TextView tv_gerenrenzheng;
        private ImageView iv_vip;
        private TextView creationtime;
        private ImageView iv_liaotian;
        private TextView tv_liaotian;
        private RelativeLayout rv_liaotian;
        private Round10ImageView circle_image;
        private TextView message_item;
        private TextView tv_location;
        private LinearLayout ll_location;
        private ImageView iv_guizu_image;
        private ImageView iv_location;

        private TextView tv_gerenxinxi;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_headFram=itemView.findViewById(R.id.iv_headFram);
            tv_gerenxinxi=itemView.findViewById(R.id.tv_gerenxinxi);
            tv_shipinrenzheng=itemView.findViewById(R.id.tv_shipinrenzheng);
            tv_gerenrenzheng=itemView.findViewById ( R.id.tv_gerenrenzheng );
            iv_vip=itemView.findViewById(R.id.iv_vip);
            creationtime=itemView.findViewById(R.id.creationtime);
            circle_image=itemView.findViewById(R.id.circle_image);
            tv_location=itemView.findViewById(R.id.tv_location);
            ll_location=itemView.findViewById(R.id.ll_location);
            iv_location=itemView.findViewById ( R.id.iv_location);

            tv_liaotian=itemView.findViewById ( R.id.tv_liaotian);//聊天
            iv_guanzhu=itemView.findViewById ( R.id.iv_guanzhu);//关注
            nickname=itemView.findViewById ( R.id.nickname );//昵称
            linyout_hread=itemView.findViewById ( R.id.linyout_hread );//头像布局
            iv_fujin_zaixian= itemView.findViewById ( R.id.iv_fujin_zaixian);//在线状态图标
            message_item=itemView.findViewById ( R.id.message_item);//个性签名
            sex_image=itemView.findViewById ( R.id.sex_image);//性别
            iv_liaotian=itemView.findViewById ( R.id.iv_liaotian);//聊天图标
            image_heard=itemView.findViewById ( R.id.image_heard);
            iv_guizu_image=itemView.findViewById ( R.id.iv_guizu_image);
            rv_gerentouxiang=itemView.findViewById ( R.id.rv_gerentouxiang );
            rv_liaotian=itemView.findViewById ( R.id.rv_liaotian );

        }
    }
}
