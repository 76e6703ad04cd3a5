/*
 * RecyclerView holder that caches child views by id in a SparseArray, so each id is looked up with
 * findViewById only once. On top of that cache it offers setters for images, text, visibility and
 * check state. The cache is also stored as the item view's tag.
 */
package com.torteren.smallwoldproject.base;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    private View mConvertView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.mViews = new SparseArray();
        this.mConvertView = itemView;
        this.mConvertView.setTag(this.mViews);
    }

    /**
     * Checks the cache first and stores the result on a miss. A missing id is stored as null, so
     * it is searched again on the next call. The cast is unchecked, so a wrong T fails at the
     * caller.
     */
    public <T extends View> T getView(int viewId) {
        View view = this.mViews.get(viewId);
        if (view == null) {
            view = this.mConvertView.findViewById(viewId);
            this.mViews.put(viewId, view);
        }

        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return (ImageView)this.getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView)this.getView(viewId);
    }

    public Button getButton(int viewId) {
        return (Button)this.getView(viewId);
    }

    public void setImageResource(int viewId, int resId) {
        this.getImageView(viewId).setImageResource(resId);
    }

    public void setImageResource(int viewId, Bitmap bitmap) {
        this.getImageView(viewId).setImageBitmap(bitmap);
    }

    public void setTextView(int viewId, CharSequence charSequence) {
        this.getTextView(viewId).setText(charSequence);
    }

    /**
     * false uses GONE, which removes the view from layout instead of leaving its space empty.
     */
    public void setVisibility(int viewId, boolean isVisibility) {
        this.getView(viewId).setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Views that are neither a CheckBox nor a RadioButton are left unchanged.
     */
    public void setCheckStats(int viewId, boolean isCheck) {
        if (this.getView(viewId) instanceof CheckBox) {
            ((CheckBox)this.getView(viewId)).setChecked(isCheck);
        } else if (this.getView(viewId) instanceof RadioButton) {
            ((RadioButton)this.getView(viewId)).setChecked(isCheck);
        }

    }

}
