/*
 * Binds a list of post entries to rows of the recy_hotitem_dongtai layout in a RecyclerView.
 * refreshData hands in the list that getItemCount and onBindViewHolder read and that clear and
 * RemoveItem change. None of these methods notify the RecyclerView, so the caller must do that
 * after each change. Each bind fills the author, time, text and counters, then builds a nested
 * grid adapter over the post's images. Taps on the text, the comment area or an image open
 * DynamicDetailsActivity with the post id, while the like area and the more button report the row
 * position through OnclickDTDianZan.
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
import com.torteren.smallwoldproject.bean.DyNamicListDataBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.view.Round10ImageView;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicAdapter extends RecyclerView.Adapter<MyDynamicAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before refreshData is called; after that it is the
     * caller's own list object, which clear and RemoveItem then change.
     */
    List<DyNamicListDataBean.DataEntity> dataBeanList = new ArrayList<>();
    Context context;
    /**
     * Receives like and remove taps by row position; it must be set through setOnclickDZ before
     * those areas are tapped, since the click handlers call it without a null check.
     */
    public OnclickDTDianZan onclickDTDianZan;

    public MyDynamicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Appending an empty string turns the value into text, so a null nick shows as the word
        // null.
        holder.nickname.setText(dataBeanList.get(position).getNick() + "");

        // The image count decides below whether the grid is hidden and how many columns it gets; a
        // null image list would fail here.
        final int size = dataBeanList.get(position).getImageList().size();

        HelperGlide.loadHead(context, "" + dataBeanList.get(position).getPic(), holder.image_heard);
        // Made visible first because a holder reused from a row with a sex value other than 1 or 2
        // was left GONE.
        holder.sex_image.setVisibility(View.VISIBLE);
        if (dataBeanList.get(position).getSex() == 1) {//男
            holder.sex_image.setImageResource(R.drawable.man_icon);
        } else if (dataBeanList.get(position).getSex() == 2) {//女
            holder.sex_image.setImageResource(R.drawable.girl_icon);
        } else {
            holder.sex_image.setVisibility(View.GONE);
        }
        holder.creationtime.setText(dataBeanList.get(position).getFabuTime() + "");
        holder.message_item.setText(dataBeanList.get(position).getMessage() + "");
        // tv_dianZan and tv_shareNum are not looked up in the ViewHolder constructor, so these
        // checks keep the bind from calling setText on null fields.
        if (holder.tv_dianZan != null) {
            holder.tv_dianZan.setText(dataBeanList.get(position).getGivenum() + "");//点赞个数
        }
        holder.tv_pinglunNum.setText(dataBeanList.get(position).getCommentnum() + "");//评论
        if (holder.tv_shareNum != null) {
            holder.tv_shareNum.setText(dataBeanList.get(position).getZhuanfa() + "");
        }
        holder.tv_liwu.setText(dataBeanList.get(position).getLiwunum() + "");//送礼物数量
        holder.tv_zan.setText(dataBeanList.get(position).getGivenum() + "");//点赞数量
        //头饰
        if (!(dataBeanList.get(position).getToushi() == null || dataBeanList.get(position).getToushi().equals(""))) {
            HelperGlide.loadNoErrorImage(context, dataBeanList.get(position).getToushi() + "", holder.iv_headFram);
        } else {
            HelperGlide.loadNoErrorImage(context, "", holder.iv_headFram);
        }
        //贵族勋章
        if (!(dataBeanList.get(position).getMedal() == null || dataBeanList.get(position).getMedal().equals(""))) {
            HelperGlide.loadNoErrorImage(context, dataBeanList.get(position).getMedal() + "", holder.iv_GuiZU_image);
        } else {
            HelperGlide.loadNoErrorImage(context, "", holder.iv_GuiZU_image);
        }

        // A dzstate of 1 shows the red icon; every other value shows the grey one.
        if (dataBeanList.get(position).getDzstate() == 1) {
            holder.iv_isDianZan.setImageResource(R.drawable.guanzhu_icon_red);
        } else {
            holder.iv_isDianZan.setImageResource(R.drawable.guanzhu_icon_huise);
        }
        if (size == 0) {
            holder.recyc_image_view.setVisibility(View.GONE);
        } else {
            holder.recyc_image_view.setVisibility(View.VISIBLE);
            // Three or more images give three columns with height from content, so 5 images fill a
            // row of 3 and a row of 2. One or two images give two columns in a container whose
            // height is fixed to the dp_150 dimension. The container's params object is edited in
            // place.
            if (size >= 3) {
                ViewGroup.LayoutParams layoutParams = holder.ll_image_layout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context, 3));
            } else {
                ViewGroup.LayoutParams layoutParams = holder.ll_image_layout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_150);
                holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context, 2));
            }

            // A new nested adapter is built on every bind over this post's image list; it captures
            // the final position, so its click handler reads the entry at the position this bind
            // was given.
            BaseRVAdapter imageAdapter = new BaseRVAdapter(context, dataBeanList.get(position).getImageList()) {

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.image_look_show_item;
                }

                @Override
                public void onBind(BaseViewHolder holder, final int viewType) {
                    Round10ImageView circleImageView = (Round10ImageView) holder.getView(R.id.circle_image);
                    // The viewType argument is used as the index into this post's image list.
                    HelperGlide.loadImg(context, dataBeanList.get(position).getImageList().get(viewType), circleImageView);
                    holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId", "" + dataBeanList.get(position).getId()));//评论详情
                        }
                    });
                }
            };
            holder.recyc_image_view.setAdapter(imageAdapter);
        }

        // Shown on every bind; a tap passes the row position to OnclickRemove.
        holder.rl_moreOnclick.setVisibility(View.VISIBLE);
        holder.rl_moreOnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickRemove(position);
            }
        });

        // The text, the comment area and the images all open the same details screen, passing the
        // post id as a string under dongtaiId.
        holder.message_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId", "" + dataBeanList.get(position).getId()));//评论详情
            }
        });

        //评论
        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId", "" + dataBeanList.get(position).getId()));//评论详情
            }
        });


        //点赞
        holder.ll_dianZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position only; this adapter changes no data on a like tap.
                onclickDTDianZan.OnclickDianZan(position);
            }
        });


    }


    public void setOnclickDZ(OnclickDTDianZan onclickDZ) {
        onclickDTDianZan = onclickDZ;
    }//点赞

    public interface OnclickDTDianZan {
        void OnclickDianZan(int positon);

        void OnclickRemove(int position);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public void refreshData(List<DyNamicListDataBean.DataEntity> list
    ) {
        // Keeps the given reference without copying or notifying; a null list would make
        // getItemCount fail.
        dataBeanList = list;

    }

    public void clear() {
        // Empties the same list object the caller passed to refreshData; the RecyclerView must be
        // notified afterwards.
        dataBeanList.clear();
    }


    public void RemoveItem(int position) {
        // Removes from the backing list only; an index outside 0 to size-1 throws
        // IndexOutOfBoundsException, and handlers of later rows keep their old positions until
        // those rows are rebound.
        dataBeanList.remove(position);
    }


    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes when items before it are removed.
        return position;
    }

    /**
     * Looks up the row's views once at creation so each bind reuses them; fields not assigned in
     * the constructor stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView image_heard;
        private ImageView message_image;
        private TextView nickname;
        private TextView message_item;
        private RecyclerView recyc_image_view;
        private GridLayoutManager gridLayoutManager;
        private LinearLayout ll_image_layout;
        private ImageAdapter imageAdapter;
        private ImageView sex_image;
        private TextView creationtime;
        private TextView tv_dianZan;
        private TextView tv_pinglunNum;
        private TextView tv_shareNum;
        private TextView tv_zan;
        private TextView tv_liwu;
        private LinearLayout linyout_hread;
        private ImageView iv_isDianZan;
        private LinearLayout ll_dianZan;
        private LinearLayout ll_pinglun;
        private RelativeLayout rl_moreOnclick;

        private ImageView iv_headFram;//头帽
        private ImageView iv_GuiZU_image;//贵族勋章

        public ViewHolder(View itemView) {
            super(itemView);
            iv_headFram = itemView.findViewById(R.id.iv_headFram);
            iv_GuiZU_image = itemView.findViewById(R.id.iv_GuiZU_image);
            rl_moreOnclick = itemView.findViewById(R.id.rl_moreOnclick);
            ll_dianZan = itemView.findViewById(R.id.ll_zan);
            iv_isDianZan = itemView.findViewById(R.id.iv_isDianZan);
            tv_pinglunNum = itemView.findViewById(R.id.tv_pinglunNum);
            ll_pinglun = itemView.findViewById(R.id.ll_pinglun);
            tv_liwu = itemView.findViewById(R.id.tv_liwu);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            linyout_hread = itemView.findViewById(R.id.linyout_hread);
            ll_image_layout = itemView.findViewById(R.id.ll_image_layout);
            image_heard = itemView.findViewById(R.id.image_heard);
            nickname = itemView.findViewById(R.id.nickname);
            message_item = itemView.findViewById(R.id.message_item);
            recyc_image_view = itemView.findViewById(R.id.recyc_image_view);
            sex_image = itemView.findViewById(R.id.sex_image);
            creationtime = itemView.findViewById(R.id.creationtime);

        }
    }


}
