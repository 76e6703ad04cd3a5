/*
 * Base RecyclerView adapter that inflates each row from the layout the subclass gives for the view
 * type, wraps it in a BaseViewHolder and leaves binding to the subclass's onBind. The item count
 * follows the shared list and treats null as empty.
 */
package com.torteren.smallwoldproject.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用列表适配器：子类给出条目布局 getLayoutId 和绑定 onBind。
 * 列表按引用保存，调用方改完自己的列表后 notifyDataSetChanged 即可。
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<T> mList;

    public BaseRVAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * @param viewType 条目类型（getItemViewType 的返回值）
     * @return 条目布局
     */
    public abstract int getLayoutId(int viewType);

    public abstract void onBind(BaseViewHolder holder, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when no context was passed. Inflating with
        // attachToRoot false keeps the parent's layout params without adding the view, because
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext != null ? mContext : parent.getContext())
                .inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        onBind(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
