/*
 * Feeds a RecyclerView with one card per post from a list of HotDynamicBean.DataEntity.
 * onBindViewHolder fills in the author details, text, counts, like state and a nested picture
 * grid. The list arrives by reference through refreshData and is read by index on every bind, and
 * the adapter sends no change notifications itself. Clicks are not handled here but are passed by
 * item position to the OnclickDTDianZan listener set with setOnclickDZ. The one exception is a tap
 * on an unlocked picture, which opens DynamicDetailsActivity directly.
 */
package com.torteren.smallwoldproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.DynamicDetailsActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.HotDynamicBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.view.Round10ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页九宫格式动态Adapter
 */
public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.ViewHolder> {
    /**
     * Used for inflation, resource lookups, image loading through HelperGlide and starting
     * DynamicDetailsActivity.
     */
    Context context;
    /**
     * Starts empty, so getItemCount is 0 before refreshData runs; after that it is the caller's
     * own list, not a copy.
     */
    List<HotDynamicBean.DataEntity> dataBeanList = new ArrayList<>();

    public DynamicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View viewheade = LayoutInflater.from(context).inflate(R.layout.recy_peiwan_dongtai, parent, false);
        return new ViewHolder(viewheade);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.nickname.setText(dataBeanList.get(position).getNick() + "");

        // This picture count decides below whether the grid is hidden, uses two columns or uses
        // three.
        int imageListSize = dataBeanList.get(position).getImageList().size();

        // Appending "" turns the value into a String before it reaches HelperGlide, so a null URL
        // arrives as the text "null".
        HelperGlide.loadHead(context, dataBeanList.get(position).getPic()+"", holder.image_heard);
        // Made visible on every bind; the icon is chosen by sex code 1, code 2, or any other value
        // for the default icon.
        holder.sex_image.setVisibility(View.VISIBLE);
        if (dataBeanList.get(position).getSex() == 1) {
            holder.sex_image.setImageResource(R.drawable.man_icon);
        } else if (dataBeanList.get(position).getSex() == 2) {
            holder.sex_image.setImageResource(R.drawable.girl_icon);
        } else {
            holder.sex_image.setImageResource(R.drawable.sex_icon_moren);
        }

        holder.creationtime.setText(dataBeanList.get(position).getFabuTime() + "");
        // Joined as city, a dot, then the getJuli value; for example, city "A" and "3km" give
        // "A.3km".
        holder.tv_location.setText(dataBeanList.get(position).getCity() + "." + dataBeanList.get(position).getJuli());
        holder.tv_content.setText(dataBeanList.get(position).getMessage());
        holder.tv_jine.setText(dataBeanList.get(position).getShoufeimoney()+"");

        holder.tv_pinglunNum.setText(dataBeanList.get(position).getCommentnum()+"");
        holder.tv_liwu.setText(dataBeanList.get(position).getLiwunum()+"");
        holder.tv_zan.setText(dataBeanList.get(position).getGivenum()+"");

        // The head frame is loaded only for a non-null, non-empty URL. Otherwise the view is
        // cleared.
        if (dataBeanList.get(position).getToushi()!=null&&!dataBeanList.get(position).getToushi().equals("")){
            HelperGlide.loadNoErrorImage(context,dataBeanList.get(position).getToushi()+"",holder.iv_headFram);
        } else {
            HelperGlide.loadNoErrorImage(context, "", holder.iv_headFram);
        }

        //点赞状态 1已点赞
        if (dataBeanList.get(position).getDzstate()==1){
            holder.iv_isDianZan.setImageResource(R.drawable.dongtai_zan);
        }else {
            holder.iv_isDianZan.setImageResource(R.drawable.dongtai_weidianzan);
        }

        // The callbacks receive the position captured at bind time, and setOnclickDZ must have
        // been called first because the field is used without a null check.
        holder.rv_dashan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickIntentPetsonl(position);
            }
        });
        // Avatar taps are forwarded to OnclickShareWx with this position.
        holder.image_heard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickShareWx(position);
            }
        });

        // With no pictures the grid is hidden and ll_image_layout is given height 0, so the card
        // shrinks to its text part.
        if (imageListSize == 0) {
            holder.recyc_image_view.setVisibility(View.GONE);
            ViewGroup.LayoutParams linearParams = holder.ll_image_layout.getLayoutParams();
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearParams.height = 0;
        } else {
            holder.recyc_image_view.setVisibility(View.VISIBLE);

            // Three or more pictures use a three-column grid with wrap_content height, so 5
            // pictures fill two rows (3 + 2). One or two pictures use two columns inside a fixed
            // dp_160-high box.
            if (imageListSize >= 3) {
                ViewGroup.LayoutParams linearParams = holder.ll_image_layout.getLayoutParams();
                linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context, 3));
            } else {
                ViewGroup.LayoutParams linearParams = holder.ll_image_layout.getLayoutParams();
                linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linearParams.height = (int) context.getResources().getDimension(R.dimen.dp_160);
                holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context, 2));
            }
            // A new nested adapter over this post's image list is built on every bind. Its onBind
            // reads dataBeanList at the outer position, while viewPosition selects the picture.
            BaseRVAdapter adapter = new BaseRVAdapter(context, dataBeanList.get(position).getImageList()) {
                @Override
                public void onBind(BaseViewHolder holder, final int viewPosition) {
                    Round10ImageView image_item = (Round10ImageView) holder.getView(R.id.circle_image);
                    RelativeLayout rv_image = holder.itemView.findViewById(R.id.rv_image);
                    RelativeLayout iv_kejian = holder.itemView.findViewById(R.id.iv_jiesuo);
                    TextView tv_shaixuan = holder.getTextView(R.id.tv_tishi);
                    ImageView image_isKeJian = holder.getImageView(R.id.iv_image);
                    //解锁状态 1已解锁 2未解锁需付费
                    if (dataBeanList.get(position).getJiesuostate() == 1) {
                        rv_image.setVisibility(View.GONE);
                        iv_kejian.setVisibility(View.VISIBLE);
                    } else {
                        rv_image.setVisibility(View.VISIBLE);
                        iv_kejian.setVisibility(View.GONE);
                        image_isKeJian.setVisibility(View.VISIBLE);
                        tv_shaixuan.setVisibility(View.VISIBLE);
                        image_isKeJian.setBackground(context.getResources().getDrawable(R.drawable.shangsuo1_icon));
                    }
                    // The picture is loaded whether or not it is locked; only the overlay on top
                    // of it differs.
                    HelperGlide.loadImg(context, dataBeanList.get(position).getImageList().get(viewPosition), image_item);
                    holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only state 2 goes to OnclickIsShouFei. Any other state, including
                            // values besides 1 and 2, opens DynamicDetailsActivity with the post
                            // id as the String extra "dongtaiId".
                            if (dataBeanList.get(position).getJiesuostate() == 2) {
                                onclickDTDianZan.OnclickIsShouFei(position);
                            } else {
                                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                                        .putExtra("dongtaiId", "" + dataBeanList.get(position).getId()));
                            }
                        }
                    });
                }

                @Override
                public int getLayoutId(int viewType) {
                    // Every picture cell uses the image_look_show_item layout.
                    return R.layout.image_look_show_item;
                }
            };
            holder.recyc_image_view.setAdapter(adapter);
        }

        holder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickDianZan(position);
            }
        });

        // Gift taps use a lambda but follow the same rule as the other listeners: the bound
        // position goes to the listener.
        holder.ll_gift.setOnClickListener(v -> onclickDTDianZan.onClickGift(position));
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Must be called before the first click; the field is public and can also be assigned
     * directly.
     */
    public void setOnclickDZ(OnclickDTDianZan onclickDTDianZan) {
        this.onclickDTDianZan = onclickDTDianZan;
    }

    public OnclickDTDianZan onclickDTDianZan;

    /**
     * Each callback receives only the adapter position, so the receiver must map it back to the
     * same list it passed to refreshData.
     */
    public interface OnclickDTDianZan {
        void OnclickDianZan(int position);

        void OnclickIntentPetsonl(int position);

        void OnclickIsShouFei(int position);

        void OnclickShareWx(int position);
        void onClickGift(int position);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Stores the given list itself, without copying it or notifying. The caller must call
     * notifyDataSetChanged or a similar method afterwards, and later edits to that list change
     * what the adapter shows.
     */
    public void refreshData(List<HotDynamicBean.DataEntity> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /**
     * Empties the current list in place, which after refreshData is the caller's list; no
     * notification is sent.
     */
    public void clear(){
        dataBeanList.clear();
    }

    /**
     * Looks up all child views once when the holder is created, so binds only set their content.
     * recyc_image_view is the nested picture grid, whose layout manager and adapter are replaced
     * on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nickname;
        private TextView creationtime;
        private RelativeLayout rv_dashan;
        private ImageView iv_headFram;
        private TextView tv_content;
        private RecyclerView recyc_image_view;
        private TextView tv_location;
        private SimpleDraweeView image_heard;
        private ImageView sex_image;
        private LinearLayout ll_image_layout;
        private TextView tv_jine;
        private TextView tv_pinglunNum;
        private TextView tv_liwu;
        private TextView tv_zan;
        private ImageView iv_isDianZan;
        private LinearLayout ll_zan;
        private LinearLayout ll_gift;

        public ViewHolder(View itemView) {
            super(itemView);

            image_heard = itemView.findViewById(R.id.image_heard);
            iv_headFram = itemView.findViewById(R.id.iv_headFram);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            sex_image = (ImageView) itemView.findViewById(R.id.sex_image);
            creationtime = (TextView) itemView.findViewById(R.id.creationtime);
            tv_location = itemView.findViewById(R.id.tv_location);
            rv_dashan = itemView.findViewById(R.id.rv_dashan);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_jine = itemView.findViewById(R.id.tv_jine);
            tv_pinglunNum = itemView.findViewById(R.id.tv_pinglunNum);
            tv_liwu = itemView.findViewById(R.id.tv_liwu);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            iv_isDianZan = itemView.findViewById(R.id.iv_isDianZan);

            ll_image_layout = itemView.findViewById(R.id.ll_image_layout);
            ll_zan = itemView.findViewById(R.id.ll_zan);
            // The gift click target is the view with id ll_liwu.
            ll_gift=itemView.findViewById(R.id.ll_liwu);

            recyc_image_view = (RecyclerView) itemView.findViewById(R.id.recyc_image_view);
        }
    }
}
