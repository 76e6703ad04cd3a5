/*
 * Shows a row of selectable filter labels and keeps a single-choice highlight across them. The
 * text for each row comes from getFujinname of the item at that position. Tapping a label stores
 * its index in oldPosition, reports the index through the OnclickAge callback, and redraws the
 * whole list so that only the stored index keeps the selected colours. The caller supplies data
 * through refreshData and must set the callback before any label is tapped.
 */
package com.torteren.smallwoldproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.bean.HomeShaiXuanBean;

import java.util.ArrayList;
import java.util.List;

public class HomeShaiZuanAdapter extends RecyclerView.Adapter<HomeShaiZuanAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until refreshData runs. After that it is the caller's own
     * list object, so later changes the caller makes show on the next rebind.
     */
    private List<HomeShaiXuanBean.DataEntity.ListEntity> list = new ArrayList();
    private Context context;
    /**
     * Index of the highlighted label. The value -1 matches no position, so nothing is highlighted
     * before the first tap. refreshData does not reset it.
     */
    private int oldPosition = -1;
    private TextView textView;

    public HomeShaiZuanAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference. The caller has to notify the adapter before the RecyclerView
     * redraws with the new items.
     */
    public void refreshData(List<HomeShaiXuanBean.DataEntity.ListEntity> list){
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_shaixuan_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_shengao.setText(list.get(position).getFujinname());
        // Both branches set the colour and the background, so a rebound holder never keeps the
        // look from an earlier bind.
        if (position == oldPosition){
            textView = holder.tv_shengao;
            holder.tv_shengao.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_shengao.setBackgroundResource(R.drawable.get_nianling_shaixuan_bg);
        }else {
            holder.tv_shengao.setTextColor(Color.parseColor("#999999"));
            holder.tv_shengao.setBackgroundResource(R.drawable.set_nianling_shaixuan_bg);
        }
        holder.tv_shengao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored first so the callback and the rebind both see it.
                // notifyDataSetChanged then rebinds every row, which moves the highlight off the
                // previously selected label. The callback is called without a null check, so it
                // must be set beforehand.
                oldPosition = position;
                onclickDTDianZan.getOnclickAge(oldPosition);
                notifyDataSetChanged();
            }
        });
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

    //选中回调
    public OnclickAge onclickDTDianZan;

    public void setOnclickDZ(OnclickAge onclickDZ) {
        this.onclickDTDianZan = onclickDZ;
    }

    public interface OnclickAge {
        void getOnclickAge(int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_shengao;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_shengao = itemView.findViewById(R.id.tv_shengao);
        }
    }
}
