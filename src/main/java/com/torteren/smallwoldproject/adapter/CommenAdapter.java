/*
 * Shows a list of comments in a RecyclerView, with each row holding an avatar, nickname, sex icon,
 * like count and state, time, text and a nested list of its replies. Data comes in through
 * refreshData(), which replaces the list the rows read from. Taps on a row's like area, text and
 * avatar go, with the row's position, to the CommenCallBack set by setOnclickCallBack(). Tapping
 * the reply label opens CommentReplyActivity only when the label reads "查看更多".
 */
package com.torteren.smallwoldproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.dongtai.CommentReplyActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.DynamicPingLunBean;
import com.torteren.smallwoldproject.utils.HelperGlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class CommenAdapter extends RecyclerView.Adapter<CommenAdapter.ViewHolder> {
    Context context;
    /**
     * Starts empty, so getItemCount() returns 0 before refreshData() is called.
     */
    List<DynamicPingLunBean.DataBean> dataBeans = new ArrayList<>();

    /**
     * Must be set before any row is tapped, because the like, text and avatar listeners call it
     * without a check.
     */
    public CommenCallBack commenCallBack;

    /**
     * Reassigned on every bind, so it refers to the nested adapter of the row bound most recently.
     */
    private BaseRVAdapter baseRVAdapterHF;

    public CommenAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pinglun_comm_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Concatenating with an empty string turns a null pic or nick into the text "null".
        HelperGlide.loadHead(context, dataBeans.get(position).getPic() + "", holder.heard_image);
        holder.comm_name.setText(dataBeans.get(position).getNick() + "");

        // Sex 1 shows man_icon, 2 shows girl_icon, and any other value, such as 0, shows the
        // default icon.
        if (dataBeans.get(position).getSex() == 1) {
            holder.iv_sex.setImageResource(R.drawable.man_icon);
        } else if (dataBeans.get(position).getSex() == 2) {
            holder.iv_sex.setImageResource(R.drawable.girl_icon);
        } else {
            holder.iv_sex.setImageResource(R.drawable.sex_icon_moren);
        }

        holder.tv_pinglunDZNum.setText(dataBeans.get(position).getNum() + "");
        // Only dzstate 1 counts as liked; every other value shows the not-liked icon.
        if (dataBeans.get(position).getDzstate() == 1) {
            holder.iv_pinglDZ.setImageResource(R.drawable.dongtai_zan);
        } else {
            holder.iv_pinglDZ.setImageResource(R.drawable.dongtai_weidianzan);
        }

        holder.tv_pinluntime.setText(dataBeans.get(position).getCreatetime() + "");

        holder.comm_count.setText(dataBeans.get(position).getNeirong() + "");
        // For the reply label, hfcount 2 shows 共2条回复, and hfcount 5 first sets 共5条回复 and then
        // overwrites it with 查看更多; a count of 0 or less hides the label.
        int hfcount = dataBeans.get(position).getHfcount();
        if (hfcount > 0) {
            holder.commt_size.setText("共" + hfcount + "条回复");
            holder.commt_size.setVisibility(View.VISIBLE);
            if (hfcount > 3) {
                holder.commt_size.setText("查看更多");
            }

        } else {
            holder.commt_size.setVisibility(View.GONE);
        }

        // The reply container is hidden only at exactly 0, so a negative count shows the container
        // while the label above stays hidden.
        if (hfcount == 0) {
            holder.commt_linyout.setVisibility(View.GONE);
        } else {
            holder.commt_linyout.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on each bind. With 1 to 3 replies the label reads 共N条回复, so a
        // tap only logs, and the activity opens only in the 查看更多 case.
        holder.commt_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("===点击", "===1===");
                if (holder.commt_size.getText().toString().equals("查看更多")) {
                    // All three extras are sent as Strings, built by concatenation from the
                    // comment's like count, like state and id.
                    context.startActivity(new Intent(context, CommentReplyActivity.class)
                            .putExtra("pinglunDZNum", dataBeans.get(position).getNum() + "")//评论点赞
                            .putExtra("dzstate", dataBeans.get(position).getDzstate() + "")//判断评论点赞图片
                            .putExtra("commentid", dataBeans.get(position).getId() + ""));//评论id
                }
            }
        });

        holder.discuss_recyc.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A fresh nested adapter over this comment's reply list is built on each bind; its onBind
        // reaches back through the outer position to read reply position1.
        baseRVAdapterHF = new BaseRVAdapter<DynamicPingLunBean.DataBean.HfListBean>(context, dataBeans.get(position).getHfList()) {
            @Override
            public void onBind(BaseViewHolder holder, int position1) {
                // The nickname is followed by a full-width colon, and the reply content goes in a
                // separate view.
                holder.getTextView(R.id.tv_nicheng_HF).setText(dataBeans.get(position).getHfList().get(position1).getHfnick() + "：");
                holder.getTextView(R.id.tv_neirong_HF).setText("" + dataBeans.get(position).getHfList().get(position1).getHfneirong());
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.pinglun_huifu_item;
            }
        };
        holder.discuss_recyc.setAdapter(baseRVAdapterHF);
        baseRVAdapterHF.notifyDataSetChanged();

        /**
         * 评论点赞
         */
        holder.ll_pinglunDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, not a fresh adapter
                // position.
                commenCallBack.onClickPinLunDZ(position);
            }
        });

        holder.comm_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenCallBack.onClickGoPingLunHF(position);
            }
        });

        /**
         *   跳转信息
         */
        holder.heard_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenCallBack.onClickIntent(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_pinglunDZNum;
        private ImageView iv_pinglDZ;
        private LinearLayout linyout;
        private LinearLayout ll_pinglunDZ;//点赞
        private RecyclerView discuss_recyc;
        private TextView commt_sum;
        private TextView comm_name;
        private SimpleDraweeView heard_image;
        private TextView comm_count; //评论内容
        private ImageView iv_sex;
        /**
         * A CheckBox used as the reply label; the click handler reads its text to decide what a
         * tap does.
         */
        private CheckBox commt_size;
        private LinearLayout commt_linyout;
        private TextView tv_pinluntime;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_pinglunDZNum = itemView.findViewById(R.id.tv_pinglunDZNum);
            iv_pinglDZ = itemView.findViewById(R.id.iv_pinglDZ);
            ll_pinglunDZ = itemView.findViewById(R.id.ll_pinglunDZ);
            discuss_recyc = itemView.findViewById(R.id.discuss_recyc);
            comm_name = itemView.findViewById(R.id.comm_name);
            heard_image = itemView.findViewById(R.id.heard_image);
            comm_count = itemView.findViewById(R.id.comm_count);
            iv_sex = itemView.findViewById(R.id.iv_sex);
            commt_size = itemView.findViewById(R.id.commt_size);
            commt_linyout = itemView.findViewById(R.id.commt_linyout);
            linyout = itemView.findViewById(R.id.linyout);
            tv_pinluntime = itemView.findViewById(R.id.tv_pinluntime);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy and does not notify, so the caller must
     * call notifyDataSetChanged() for the rows to redraw.
     */
    public void refreshData(List<DynamicPingLunBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    /**
     * Empties the stored list in place, which is also the list passed to refreshData(), and does
     * not notify.
     */
    public void clear() {
        this.dataBeans.clear();
    }

    public void setOnclickCallBack(CommenCallBack commenCallBack) {
        this.commenCallBack = commenCallBack;
    }

    /**
     * Each callback receives the row index into the list passed to refreshData().
     */
    public interface CommenCallBack {
        /**
         * 评论点赞
         */
        void onClickPinLunDZ(int position);

        /**
         * 去回复界面
         */
        void onClickGoPingLunHF(int position);

        /**
         * 跳转信息
         */
        void onClickIntent(int position);
    }
}
