/*
 * Shows a bottom dialog with one NumberPicker built from the string list given to setPicker, and
 * on confirm passes the chosen index to the listener. The list must be set before show(). show()
 * copies it into an array at that moment, so later changes to the list do not reach an open
 * dialog. The callback has three index parameters, but only the first carries a value.
 */
package com.torteren.smallwoldproject.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torteren.smallwoldproject.R;

import java.util.ArrayList;

/**
 * 单列选项选择器（身高、体重、年收入等），底部弹出，确定后回调选中下标。
 */
public class OptionsPickerView {
    private final Context mContext;
    /**
     * Starts empty so show() can test isEmpty without a null check. setPicker keeps the caller's
     * list reference instead of copying it.
     */
    private ArrayList<String> mItems = new ArrayList<>();
    private OnOptionsSelectListener mListener;
    private Dialog mDialog;

    public OptionsPickerView(Context context) {
        this.mContext = context;
    }

    public void setPicker(ArrayList<String> items) {
        // Null becomes an empty list, which makes show() return without building a dialog.
        mItems = items == null ? new ArrayList<String>() : items;
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.mListener = listener;
    }

    public void show() {
        // 选项还没加载回来时没有可选的内容
        if (mItems.isEmpty()) {
            return;
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        mDialog = new Dialog(mContext, R.style.MyDialog);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        int pad = (int) (15 * density);
        TextView cancel = barText("取消", Color.parseColor("#999999"), pad);
        TextView confirm = barText("确定", Color.parseColor("#B37CFF"), pad);
        bar.addView(cancel);
        // A weighted spacer one pixel high pushes confirm to the right edge, because this bar has
        // no title.
        bar.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar);

        final NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        // The range 0..size-1 matches the label array, so the picker value is the list index
        // directly; for example, three items give values 0, 1 and 2.
        picker.setMaxValue(mItems.size() - 1);
        picker.setDisplayedValues(mItems.toArray(new String[0]));
        picker.setWrapSelectorWheel(false);
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    // The second and third indexes are always 0 because there is only one column.
                    mListener.onOptionsSelect(picker.getValue(), 0, 0);
                }
            }
        });

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The back key also cancels, because setCancelable is left at the Dialog default.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    private TextView barText(String text, int color, int pad) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setPadding(pad, pad, pad, pad);
        return textView;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
