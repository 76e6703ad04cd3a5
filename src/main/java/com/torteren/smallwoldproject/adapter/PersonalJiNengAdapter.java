/*
 * Shows a list of MyJiNengBean.DataBean entries in a RecyclerView, one fragment_jineng_item row
 * each, with an icon, type name, price, note and order count. The caller passes the list in
 * through refreshData and a listener through setOnclickDZ. The only action, a tap on a row's
 * tv_xiadan view, is sent back to that listener as the row position. The adapter keeps no copy of
 * the data, so the list it shows is the caller's own list.
 */
package com.torteren.smallwoldproject.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.bean.MyJiNengBean;
import com.torteren.smallwoldproject.utils.HelperGlide;

import java.util.ArrayList;
import java.util.List;

public class PersonalJiNengAdapter extends RecyclerView.Adapter<PersonalJiNengAdapter.ViewHolder> {
    List<MyJiNengBean.DataBean> dataBeanList = new ArrayList<>();
    Context context;
    /**
     * Set through setOnclickDZ; a tap on tv_xiadan calls it with no null check, so it must be set
     * before any row is tapped.
     */
    public OnclickDTDianZan onclickDTDianZan;

    public PersonalJiNengAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_jineng_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Adding "" to the value means a null pic is passed to HelperGlide as the text "null".
        HelperGlide.loadHead(context, "" + dataBeanList.get(position).getPic(), holder.iv_icon);
        holder.tv_jineng_name.setText(dataBeanList.get(position).getJinengtypename());
        // The price is shown with a fixed currency label appended, so a money value of 50 is shown
        // as 50 followed by that label.
        holder.tv_zuanshi.setText(dataBeanList.get(position).getMoney() + "世界币");
        holder.tv_content.setText(dataBeanList.get(position).getBeizhu());
        holder.tv_jiedan.setText("已接单 " + dataBeanList.get(position).getJiedan() + " 次");

        holder.tv_xiadan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickXiaDan(position);
            }
        });
    }

    public void setOnclickDZ(OnclickDTDianZan onclickDTDianZan) {
        this.onclickDTDianZan = onclickDTDianZan;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public void refreshData(List<MyJiNengBean.DataBean> dataBeanList) {
        // Only swaps the reference and calls no notify method, so the RecyclerView does not redraw
        // until a notify call is made elsewhere.
        this.dataBeanList = dataBeanList;
    }

    public void clear() {
        // Empties the list object the adapter holds, which after refreshData is the caller's own
        // list.
        dataBeanList.clear();
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a ViewHolder is only reused for the same
        // position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_jineng_name;
        private TextView tv_zuanshi;
        private TextView tv_content;
        private TextView tv_jiedan;
        private TextView tv_xiadan;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_jineng_name = (TextView) itemView.findViewById(R.id.tv_jineng_name);
            tv_zuanshi = (TextView) itemView.findViewById(R.id.tv_zuanshi);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_jiedan = (TextView) itemView.findViewById(R.id.tv_jiedan);
            tv_xiadan = (TextView) itemView.findViewById(R.id.tv_xiadan);
        }
    }

    public interface OnclickDTDianZan {
        public void OnclickXiaDan(int position);
    }
}
