/*
 * Shows height filter labels with a single-choice highlight, built like the age/region label list
 * but reading getSgname for the text. The index of the tapped label goes into oldPosition and is
 * passed to the OnclickShenGao callback. A full notifyDataSetChanged then repaints every label,
 * selected or unselected, against that index. Data arrives through refreshData, and the callback
 * must be registered through setOncliShenGao before the user taps.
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
import com.torteren.smallwoldproject.bean.HomeShaiXuanHeightBean;

import java.util.ArrayList;
import java.util.List;

public class HomeShaiZuanHeightAdapter extends RecyclerView.Adapter<HomeShaiZuanHeightAdapter.ViewHolder> {

    /**
     * Empty by default, so the list shows no labels until refreshData supplies the caller's list.
     * That list is stored by reference, not copied.
     */
    private List<HomeShaiXuanHeightBean.DataEntity.ListEntity> list = new ArrayList();
    private Context context;
    /**
     * -1 never equals a position, so all labels start in the unselected style. The value survives
     * refreshData, so a new list of the same length would highlight the same index.
     */
    private int oldPosition = -1;
    private TextView textView;

    public HomeShaiZuanHeightAdapter(Context context) {
        this.context = context;
    }

    /**
     * No notify call happens here, so the caller must refresh the RecyclerView after handing over
     * new data.
     */
    public void refreshData(List<HomeShaiXuanHeightBean.DataEntity.ListEntity> list){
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
        // The selected and unselected branches each set both text colour and background, so every
        // bind fully restyles the holder.
        holder.tv_shengao.setText(list.get(position).getSgname());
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
                // Example: labels A, B, C with B selected (oldPosition 1). Tapping C sets
                // oldPosition to 2 and calls getShenGao(2). The full rebind then paints B
                // unselected and C selected.
                oldPosition = position;
                shenGao.getShenGao(oldPosition);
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

    //身高选中回调
    public OnclickShenGao shenGao;

    public void setOncliShenGao(OnclickShenGao shenGao) {
        this.shenGao = shenGao;
    }

    public interface OnclickShenGao {
        void getShenGao(int position);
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
