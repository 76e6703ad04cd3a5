/*
 * Binds one user's posts to rows of the recy_hotitem_dongtai layout, where a post is
 * image-and-text when leixing is 1 and otherwise treated as video, and may be locked behind a
 * price. refreshData sets the list that getItemCount and onBindViewHolder read. Each bind fills
 * the author, counters and decorations, then builds a nested image grid whose cells show lock or
 * play overlays from the post type and unlock state. Taps on an unlocked cell, the text or the
 * comment area open DynamicDetailsActivity with the post id and an image or video flag. A tap on a
 * locked cell posts a TuwenBean on the default EventBus, and like and gift taps go to
 * OnclickDTDianZan with the row position.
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
import com.torteren.smallwoldproject.bean.TuwenBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.view.Round10ImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalDynamicAdapter extends RecyclerView.Adapter<PersonalDynamicAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before refreshData; afterwards it is the caller's own
     * list object, which clear empties.
     */
    List<DyNamicListDataBean.DataEntity> dataBeanList = new ArrayList<>();
    Context context;

    /**
     * Must be set through setOnclickDZ before the like or gift areas are tapped, because the
     * handlers call it without a null check.
     */
    public OnclickDTDianZan onclickDTDianZan;

    public PersonalDynamicAdapter(Context context) {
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
        holder.nickname.setText(dataBeanList.get(position).getNick() + "");
        // The image count decides whether the grid is hidden and how many columns it gets; a null
        // image list would fail here.
        final int size = dataBeanList.get(position).getImageList().size();
        HelperGlide.loadHead(context, "" + dataBeanList.get(position).getPic(), holder.image_heard);
        holder.sex_image.setVisibility(View.VISIBLE);
        // Kept as finals so the click handlers below, including those of the nested adapter, see
        // the values from this bind.
        final int leixing = dataBeanList.get(position).getLeixing();//类型 1.图文 2 视屏
        final String videoUrl = dataBeanList.get(position).getVideoUrl();//视屏地址
        if (dataBeanList.get(position).getSex() == 1) {
            holder.sex_image.setImageResource(R.drawable.man_icon);
        } else if (dataBeanList.get(position).getSex() == 2) {
            holder.sex_image.setImageResource(R.drawable.girl_icon);
        } else {
            // Sex values other than 1 and 2 get a default icon, so the view stays visible for
            // every post.
            holder.sex_image.setImageResource(R.drawable.sex_icon_moren);
        }
        holder.creationtime.setText(dataBeanList.get(position).getFabuTime() + "");
        holder.message_item.setText(dataBeanList.get(position).getMessage() + "");

        holder.tv_zan.setText(dataBeanList.get(position).getGivenum() + "");//点赞数量
        holder.tv_pinglunNum.setText(dataBeanList.get(position).getCommentnum() + "");//评论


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


        holder.tv_liwu.setText(dataBeanList.get(position).getLiwunum() + "");//送礼物数量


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
            // Example: 2 images give two columns in a container fixed to the dp_150 dimension; 4
            // images give three columns with height from content, filling a row of 3 and a row of
            // 1.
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

            // A new nested adapter is built on every bind; it captures the final position, so each
            // cell reads the post at the position this bind was given.
            BaseRVAdapter imageAdapter = new BaseRVAdapter(context, dataBeanList.get(position).getImageList()) {

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.image_look_show_item;
                }

                @Override
                public void onBind(BaseViewHolder holder, final int viewType) {
                    RelativeLayout rv_image = (RelativeLayout) holder.itemView.findViewById(R.id.rv_image);
                    ImageView iv_image = holder.getImageView(R.id.iv_image);
                    RelativeLayout rv_jiesuo = (RelativeLayout) holder.itemView.findViewById(R.id.iv_jiesuo);
                    final TextView tv_tishi = holder.getTextView(R.id.tv_tishi);
                    // Read per cell but equal for all cells of one post, since they come from the
                    // post entry at the captured position.
                    final int jiesuostate = dataBeanList.get(position).getJiesuostate();//解锁状态 1 已解锁
                    final int money = dataBeanList.get(position).getShoufeimoney();//收费板块
                    final int id = dataBeanList.get(position).getId();//动态id

                    // For image-and-text posts, unlocked hides the rv_image group and shows the
                    // rv_jiesuo group, while locked shows the lock icon. For video posts, unlocked
                    // shows the play icon and hides the hint, while locked shows the lock icon
                    // with the hint. Any other leixing leaves these views as the layout or an
                    // earlier bind set them.
                    if (leixing == 1) {//图文
                        if (jiesuostate == 1) {
                            rv_image.setVisibility(View.GONE);
                            rv_jiesuo.setVisibility(View.VISIBLE);
                        } else {
                            rv_jiesuo.setVisibility(View.GONE);
                            rv_image.setVisibility(View.VISIBLE);
                            iv_image.setVisibility(View.VISIBLE);
                            iv_image.setBackground(context.getResources().getDrawable(R.drawable.shangsuo1_icon));
                        }
                    }
                    if (leixing == 2) {//视屏
                        if (jiesuostate == 1) {
                            rv_image.setVisibility(View.VISIBLE);
                            rv_jiesuo.setVisibility(View.VISIBLE);
                            tv_tishi.setVisibility(View.GONE);
                            iv_image.setVisibility(View.VISIBLE);
                            iv_image.setBackground(context.getResources().getDrawable(R.drawable.bofang_icon));
                        } else {
                            rv_image.setVisibility(View.VISIBLE);
                            rv_jiesuo.setVisibility(View.GONE);
                            tv_tishi.setVisibility(View.VISIBLE);
                            iv_image.setBackground(context.getResources().getDrawable(R.drawable.shangsuo1_icon));
                        }
                    }


                    final Round10ImageView circleImageView = (Round10ImageView) holder.getView(R.id.circle_image);
                    // The viewType argument is used as the index into this post's image list.
                    HelperGlide.loadImg(context, dataBeanList.get(position).getImageList().get(viewType), circleImageView);
                    holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlocked cells open the details screen, and a post with leixing
                            // other than 1 also passes videoUrl under the video flag. Locked cells
                            // open nothing here; a TuwenBean carrying a type label, the price, the
                            // post id and the row position is posted to subscribers of the default
                            // EventBus.
                            if (jiesuostate == 1) {
                                if (leixing == 1) {
                                    context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId", "" + dataBeanList.get(position).getId()).putExtra("image","image"));//评论详情
                                } else
                                    context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId", "" + dataBeanList.get(position).getId()).putExtra("image","video").putExtra("videoUrl",videoUrl));//评论详情
                            } else {
                                //1.获取消息id//或者内容//价格//位置
                                TuwenBean tuwenBean = new TuwenBean();
                                if (leixing == 1) {
                                    tuwenBean.setContent("图文");
                                } else {
                                    tuwenBean.setContent("视频");
                                }
                                // Price and id are sent as strings, while the row position stays
                                // an int.
                                tuwenBean.setMoney(money + "");
                                tuwenBean.setId(id + "");
                                tuwenBean.setPossion(position);
                                EventBus.getDefault().post(tuwenBean);
                            }

                        }
                    });


                }
            };
            holder.recyc_image_view.setAdapter(imageAdapter);
        }


        //评论
        holder.message_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leixing==1){
                    context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId", "" + dataBeanList.get(position).getId()).putExtra("image","image"));//评论详情
                }

                else
                    context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId", "" + dataBeanList.get(position).getId()).putExtra("image","video").putExtra("videoUrl",videoUrl));//评论详情
            }
        });


        //评论
        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leixing==1){
                    context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId", "" + dataBeanList.get(position).getId()).putExtra("image","image"));//评论详情
                }

                else
                    context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId", "" + dataBeanList.get(position).getId()).putExtra("image","video").putExtra("videoUrl",videoUrl));//评论详情
            }
        });


        //点赞
        holder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position only; this adapter changes no data on a like tap.
                onclickDTDianZan.OnclickDianZan(position);
            }
        });


        holder.ll_liwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gift area reports its position through OnclickShareWx.
                onclickDTDianZan.OnclickShareWx(position);//送礼物
            }
        });

    }


    public void setOnclickDZ(OnclickDTDianZan onclickDZ) {
        onclickDTDianZan = onclickDZ;
    }//点赞

    public interface OnclickDTDianZan {
        void OnclickDianZan(int positon);

        void OnclickShareWx(int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never hands a holder built for one
        // position to another.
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


    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow positions rather than posts.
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

        private TextView tv_pinglunNum;

        private TextView tv_zan;
        private TextView tv_liwu;


        private LinearLayout ll_shareFX;
        private ImageView iv_isDianZan;
        private LinearLayout ll_zan;
        private LinearLayout ll_liwu;
        private TextView tv_jiesuo;
        private LinearLayout ll_pinglun;
        private LinearLayout linyout_hread;

        private ImageView iv_headFram;//头帽
        private ImageView iv_GuiZU_image;//贵族勋章

        public ViewHolder(View itemView) {
            super(itemView);
            iv_headFram = itemView.findViewById(R.id.iv_headFram);
            iv_GuiZU_image = itemView.findViewById(R.id.iv_GuiZU_image);
            ll_zan = itemView.findViewById(R.id.ll_zan);
            iv_isDianZan = itemView.findViewById(R.id.iv_isDianZan);
            tv_pinglunNum = itemView.findViewById(R.id.tv_pinglunNum);
            ll_liwu = itemView.findViewById(R.id.ll_liwu);
            ll_pinglun = itemView.findViewById(R.id.ll_pinglun);
            tv_jiesuo = itemView.findViewById(R.id.tv_jiesuo);
            tv_liwu = itemView.findViewById(R.id.tv_liwu);
            linyout_hread = itemView.findViewById(R.id.linyout_hread);
            ll_image_layout = itemView.findViewById(R.id.ll_image_layout);
            image_heard = itemView.findViewById(R.id.image_heard);
            nickname = itemView.findViewById(R.id.nickname);

            tv_zan = itemView.findViewById(R.id.tv_zan);
            message_item = itemView.findViewById(R.id.message_item);
            recyc_image_view = itemView.findViewById(R.id.recyc_image_view);
            sex_image = itemView.findViewById(R.id.sex_image);
            creationtime = itemView.findViewById(R.id.creationtime);
        }
    }


}
