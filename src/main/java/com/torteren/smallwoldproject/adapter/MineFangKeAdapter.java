/*
 * Lists the users who have visited the current user. Each row shows the nickname, avatar, a sex
 * icon chosen from a string code, and the visit time text as supplied. Tapping a row reports its
 * index through OnclickDTDianZan. refreshData and clear both act on the caller's own list, and
 * neither notifies the RecyclerView.
 */
package com.torteren.smallwoldproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.bean.MineFangKeBean;
import com.torteren.smallwoldproject.utils.HelperGlide;

import java.util.ArrayList;
import java.util.List;

public class MineFangKeAdapter extends RecyclerView.Adapter<MineFangKeAdapter.ViewHolder> {

    /**
     * Empty until refreshData, then shared with the caller by reference.
     */
    List<MineFangKeBean.DataEntity> dataBeanList = new ArrayList<>();

    Context context;

    public MineFangKeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_fangke_mine, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.nickname.setText(dataBeanList.get(position).getUsernick() + "");
        //加载头像
        HelperGlide.loadHead(context, dataBeanList.get(position).getUsericon() + "", holder.image_heard);
        holder.sex_image.setVisibility(View.VISIBLE);
        // Sex arrives as a string here and is compared with equals, so getUsersex must not be
        // null. "1" and "2" get their own icons; any other text gets the default icon.
        if (dataBeanList.get(position).getUsersex().equals("1")) {
            holder.sex_image.setImageResource(R.drawable.man_icon);
        } else if (dataBeanList.get(position).getUsersex().equals("2")) {
            holder.sex_image.setImageResource(R.drawable.girl_icon);
        } else {
            holder.sex_image.setImageResource(R.drawable.sex_icon_moren);
        }
        // The visit time is displayed exactly as the bean provides it, with no formatting.
        holder.fangwen_time.setText(dataBeanList.get(position).getFangwentime());
        //点击条目
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is used without a null check, so setOnclickDZ has to be called
                // before rows can be tapped.
                onclickDTDianZan.OnclickDianZan(position);
            }
        });
    }

    //点击回调
    public OnclickDTDianZan onclickDTDianZan;

    public void setOnclickDZ(OnclickDTDianZan onclickDZ) {
        this.onclickDTDianZan = onclickDZ;
    }

    public interface OnclickDTDianZan {

        void OnclickDianZan(int position);

        void OnclickShareWx(int position);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Only replaces the reference. The caller notifies the adapter afterwards.
     */
    public void refreshData(List<MineFangKeBean.DataEntity> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }
    /**
     * Clears the list object last passed to refreshData, so the caller's list is emptied too.
     */
    public void clear() {
        dataBeanList.clear();
    }

    @Override
    public long getItemId(int position) {
        //是position债改变
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        //是position债改变
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nickname;
        private ImageView sex_image;
        private SimpleDraweeView image_heard;
        private TextView fangwen_time;

        public ViewHolder(View itemView) {
            super(itemView);
            fangwen_time = itemView.findViewById(R.id.fangwen_time);
            image_heard = itemView.findViewById(R.id.image_heard);
            nickname = itemView.findViewById(R.id.nickname);
            sex_image = itemView.findViewById(R.id.sex_image);
        }
    }
}
