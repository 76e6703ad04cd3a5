/*
 * Binds HotDynamicBean.DataEntity items to recy_tuwen_dongtai rows: avatar, optional frame, sex
 * icon, time, location, message, counters, a like icon and a nested grid of the item's images.
 * onBindViewHolder builds a new BaseRVAdapter on every bind. It sizes the grid from the image
 * count and picks an overlay for each image from the item's jiesuostate. Taps are mostly passed to
 * the OnclickDTDianZan listener set by setOnclickDZ, along with the row position. A tapped image
 * whose jiesuostate is not 2 opens DynamicDetailsActivity from here instead. The list shown is the
 * caller's own; refreshData replaces it and clear empties it.
 */
package com.torteren.smallwoldproject.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class TuWenDongTaiAdapter extends RecyclerView.Adapter<TuWenDongTaiAdapter.ViewHolder> {
    List<HotDynamicBean.DataEntity> dataBeanList = new ArrayList<>();
    Context context;
    /**
     * Every click handler below calls this listener without a null check, so setOnclickDZ must run
     * before the user taps a row.
     */
    public OnclickDTDianZan onclickDTDianZan;

    public TuWenDongTaiAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_tuwen_dongtai, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Appending "" makes a null nick show as the text "null" and not fail.
        holder.nickname.setText(dataBeanList.get(position).getNick() + "");
        // The image count decides the grid layout further down; getImageList() must not return
        // null, or this line throws.
        int beans = dataBeanList.get(position).getImageList().size();
        //头像
        HelperGlide.loadHead(context, "" + dataBeanList.get(position).getPic(), holder.image_heard);
        holder.sex_image.setVisibility(View.VISIBLE);
        // Sex code 1 shows the man icon and 2 the girl icon; any other value, such as 0, falls
        // back to the default icon.
        if (dataBeanList.get(position).getSex() == 1) {
            holder.sex_image.setImageResource(R.drawable.man_icon);
        } else if (dataBeanList.get(position).getSex() == 2) {
            holder.sex_image.setImageResource(R.drawable.girl_icon);
        } else {
            holder.sex_image.setImageResource(R.drawable.sex_icon_moren);
        }
        holder.creationtime.setText("" + dataBeanList.get(position).getFabuTime());
        // Location is shown only when city and juli are both non-empty; for example "X" and "2km"
        // give "X.2km". Otherwise the text is cleared and the pin is hidden.
        if (TextUtils.isEmpty(dataBeanList.get(position).getCity())
                || TextUtils.isEmpty(dataBeanList.get(position).getJuli())) {
            holder.tv_location.setText("");
            holder.iv_location.setVisibility(View.GONE);
        } else {
            holder.tv_location.setText(dataBeanList.get(position).getCity()
                    + "." + dataBeanList.get(position).getJuli());
            holder.iv_location.setVisibility(View.VISIBLE);
        }
        holder.tv_content.setText(dataBeanList.get(position).getMessage());
        holder.tv_jine.setText(dataBeanList.get(position).getShoufeimoney() + "");
        holder.tv_pinglunNum.setText(dataBeanList.get(position).getCommentnum() + "");
        holder.tv_liwu.setText(dataBeanList.get(position).getLiwunum() + "");
        holder.tv_zan.setText(dataBeanList.get(position).getGivenum() + "");

        // The frame is loaded only for a non-empty toushi, and nothing clears it in the other
        // case. This holds because view types are per position, so a holder is only reused for its
        // own row.
        if (dataBeanList.get(position).getToushi() != null
                && !dataBeanList.get(position).getToushi().equals("")) {
            HelperGlide.loadNoErrorImage(context, "" + dataBeanList.get(position).getToushi(), holder.iv_headFram);
        }
        // A dzstate of 1 shows the liked icon; every other value shows the not-liked icon.
        if (dataBeanList.get(position).getDzstate() == 1) {
            holder.iv_isDianZan.setImageResource(R.drawable.dongtai_zan);
        } else {
            holder.iv_isDianZan.setImageResource(R.drawable.dongtai_weidianzan);
        }

        holder.rv_dashan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickIntentPetsonl(position);
            }
        });

        //分享
        holder.image_heard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickShareWx(position);
            }
        });
        //评论
        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickPingLun(position);
            }
        });
        // With no images, the nested grid is hidden and its container is set to zero height, so
        // the row takes no space for images.
        if (beans == 0) {
            holder.recyc_image_view.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp1 = holder.ll_image_layout.getLayoutParams();
            lp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp1.height = 0;
        } else {
            holder.recyc_image_view.setVisibility(View.VISIBLE);
            // Three or more images use three columns at wrap-content height; for example, 5 images
            // make two rows holding 3 and 2.
            if (beans >= 3) {
                ViewGroup.LayoutParams lp1 = holder.ll_image_layout.getLayoutParams();
                lp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                holder.recyc_image_view.setLayoutManager(gridLayoutManager);
            } else {
                ViewGroup.LayoutParams lp1 = holder.ll_image_layout.getLayoutParams();
                lp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp1.height = (int) context.getResources().getDimension(R.dimen.dp_160);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                holder.recyc_image_view.setLayoutManager(gridLayoutManager);
            }
            // A new adapter is built on each bind over this item's image list; inside it, position
            // is the outer row and position2 is the image index.
            BaseRVAdapter baseRVAdapter = new BaseRVAdapter(context, dataBeanList.get(position).getImageList()) {
                @Override
                public void onBind(BaseViewHolder holder2, final int position2) {

                    Round10ImageView round10ImageView = (Round10ImageView) holder2.getView(R.id.circle_image);
                    RelativeLayout image_play_voice = (RelativeLayout) holder2.itemView.findViewById(R.id.rv_image);
                    RelativeLayout iv_jiesuo = (RelativeLayout) holder2.itemView.findViewById(R.id.iv_jiesuo);
                    TextView tv_tishi = holder2.getTextView(R.id.tv_tishi);
                    ImageView iv_image = holder2.getImageView(R.id.iv_image);
                    // A jiesuostate of 1 hides the rv_image overlay and shows iv_jiesuo. Every
                    // other value shows rv_image with the lock drawable and the tv_tishi hint.
                    if (dataBeanList.get(position).getJiesuostate() == 1) {
                        image_play_voice.setVisibility(View.GONE);
                        iv_jiesuo.setVisibility(View.VISIBLE);
                    } else {
                        image_play_voice.setVisibility(View.VISIBLE);
                        iv_jiesuo.setVisibility(View.GONE);
                        iv_image.setVisibility(View.VISIBLE);
                        tv_tishi.setVisibility(View.VISIBLE);
                        iv_image.setBackground(context.getResources().getDrawable(R.drawable.shangsuo1_icon));
                    }
                    HelperGlide.loadImg(context, dataBeanList.get(position).getImageList().get(position2), round10ImageView);
                    holder2.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A jiesuostate of 2 sends the tap to OnclickIsShouFei. Any other
                            // value opens DynamicDetailsActivity with the item id as a string,
                            // type "1" and image "image".
                            if (dataBeanList.get(position).getJiesuostate() == 2) {
                                onclickDTDianZan.OnclickIsShouFei(position);
                            } else {
                                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                                        .putExtra("dongtaiId", dataBeanList.get(position).getId() + "")
                                        .putExtra("type", "1")
                                        .putExtra("image", "image"));
                            }
                        }
                    });
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.image_tuwen_item;
                }
            };
            holder.recyc_image_view.setAdapter(baseRVAdapter);
        }
        holder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclickDTDianZan.OnclickDianZan(position);
            }
        });
        // ll_gift is bound to R.id.ll_liwu in the ViewHolder, so this handler fires on that view.
        holder.ll_gift.setOnClickListener(view -> onclickDTDianZan.onClickGift(position));
    }

    public void setOnclickDZ(OnclickDTDianZan onclickDTDianZan) {
        this.onclickDTDianZan = onclickDTDianZan;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Only swaps the reference and calls no notify method, so the RecyclerView does not redraw
     * until a notify call is made elsewhere.
     */
    public void refreshData(List<HotDynamicBean.DataEntity> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public void clear() {
        // Empties the held list object itself, which after refreshData is the list the caller
        // passed in.
        dataBeanList.clear();
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is never reused for
        // a different row. The per-row state left by onBindViewHolder depends on this.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView image_heard;
        private ImageView iv_headFram;
        private TextView nickname;
        private ImageView sex_image;
        private TextView creationtime;
        private TextView tv_location;
        private ImageView iv_location;
        private RelativeLayout rv_dashan;
        private TextView tv_content;
        private TextView tv_jine;
        private TextView tv_pinglunNum;
        private LinearLayout ll_pinglun;
        private TextView tv_liwu;
        private TextView tv_zan;
        private ImageView iv_isDianZan;
        private LinearLayout ll_zan;
        private LinearLayout ll_gift;
        private RecyclerView recyc_image_view;
        private LinearLayout ll_image_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_heard = (SimpleDraweeView) itemView.findViewById(R.id.image_heard);
            iv_headFram = (ImageView) itemView.findViewById(R.id.iv_headFram);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            sex_image = (ImageView) itemView.findViewById(R.id.sex_image);
            creationtime = (TextView) itemView.findViewById(R.id.creationtime);
            tv_location = (TextView) itemView.findViewById(R.id.tv_location);
            iv_location = (ImageView) itemView.findViewById(R.id.iv_location);
            rv_dashan = (RelativeLayout) itemView.findViewById(R.id.rv_dashan);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);

            tv_jine = (TextView) itemView.findViewById(R.id.tv_jine);
            tv_pinglunNum = (TextView) itemView.findViewById(R.id.tv_pinglunNum);
            ll_pinglun = (LinearLayout) itemView.findViewById(R.id.ll_pinglun);
            tv_liwu = (TextView) itemView.findViewById(R.id.tv_liwu);
            tv_zan = (TextView) itemView.findViewById(R.id.tv_zan);
            iv_isDianZan = (ImageView) itemView.findViewById(R.id.iv_isDianZan);
            ll_image_layout = (LinearLayout) itemView.findViewById(R.id.ll_image_layout);

            ll_zan = (LinearLayout) itemView.findViewById(R.id.ll_zan);
            // The field name differs from the view id; it holds R.id.ll_liwu.
            ll_gift = (LinearLayout) itemView.findViewById(R.id.ll_liwu);

            recyc_image_view = (RecyclerView) itemView.findViewById(R.id.recyc_image_view);
        }
    }

    /**
     * Every callback gets the outer row position, never the index of an image in the nested grid.
     */
    public interface OnclickDTDianZan {
        public void OnclickIsShouFei(int position);

        public void OnclickIntentPetsonl(int position);

        public void OnclickDianZan(int position);

        public void OnclickPingLun(int position);

        public void OnclickShareWx(int position);

        public void onClickGift(int position);
    }
}
