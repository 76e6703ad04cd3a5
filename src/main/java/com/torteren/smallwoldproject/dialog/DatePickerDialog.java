/*
 * Builds a bottom dialog with year, month and day NumberPicker columns whose ranges follow the
 * calendar and an optional latest date. Builder collects the initial selection and the latest
 * allowed date. create() lays out the views in code, fills year, then month, then day, and wires
 * the listeners; the caller still has to call show(). Changing the year recomputes months and then
 * days, and changing the month recomputes days, so month length and the latest allowed month apply
 * at once. Cancel and confirm both dismiss before calling the listener.
 */
package com.torteren.smallwoldproject.dialog;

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

import java.util.Calendar;

/**
 * 日期选择弹窗（生日）：年 / 月 / 日三列，底部弹出。
 * setSelectYear/Month/Day 传的是从 0 开始的下标：年 = 下标 + 1，月 = 下标 + 1，日 = 下标 + 1，
 * 例如 1994-01-01 传 1993、0、0。回调给出 {年, 月(1-12), 日}。
 * setMaxYear/Month/Day 是可选的最晚日期（实际值）。
 */
public class DatePickerDialog extends Dialog {
    /**
     * Earliest selectable year, and the lower bound of the year column.
     */
    private static final int MIN_YEAR = 1900;

    /**
     * Private so that instances come only from Builder.create().
     */
    private DatePickerDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        /**
         * -1 means unset, in which case create() falls back to today's year, month or day.
         */
        private int selectYear = -1, selectMonth = -1, selectDay = -1;
        /**
         * maxYear defaults to the current year in the constructor. maxMonth 12 and maxDay 31 leave
         * that year unrestricted, apart from the real month length.
         */
        private int maxYear, maxMonth = 12, maxDay = 31;

        public Builder(Context context) {
            this.context = context;
            this.maxYear = Calendar.getInstance().get(Calendar.YEAR);
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int year) {
            // Stores the argument plus one; for example, setSelectYear(1993) keeps 1994, which
            // create() uses as the initial year.
            this.selectYear = year + 1;
            return this;
        }

        public Builder setSelectMonth(int month) {
            // Same +1 shift, so setSelectMonth(0) selects month 1.
            this.selectMonth = month + 1;
            return this;
        }

        public Builder setSelectDay(int day) {
            this.selectDay = day + 1;
            return this;
        }

        public Builder setMaxYear(int year) {
            // Taken as a real year with no shift, unlike the select setters.
            this.maxYear = year;
            return this;
        }

        public Builder setMaxMonth(int month) {
            this.maxMonth = month;
            return this;
        }

        public Builder setMaxDay(int day) {
            this.maxDay = day;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            float density = context.getResources().getDisplayMetrics().density;

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            int pad = (int) (15 * density);
            TextView cancel = barText(context, "取消", Color.parseColor("#999999"), pad);
            TextView title = barText(context, "选择日期", Color.parseColor("#333333"), pad);
            title.setGravity(Gravity.CENTER);
            TextView confirm = barText(context, "确定", Color.parseColor("#B37CFF"), pad);
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(confirm);
            root.addView(bar);

            LinearLayout pickers = new LinearLayout(context);
            pickers.setOrientation(LinearLayout.HORIZONTAL);
            final NumberPicker yearPicker = new NumberPicker(context);
            final NumberPicker monthPicker = new NumberPicker(context);
            final NumberPicker dayPicker = new NumberPicker(context);
            for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
                picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                picker.setWrapSelectorWheel(false);
                pickers.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(pickers);

            // Keeps the year range non-empty when maxYear is below 1900; for example, maxYear 1850
            // leaves the single year 1900.
            int topYear = Math.max(MIN_YEAR, maxYear);
            yearPicker.setMinValue(MIN_YEAR);
            yearPicker.setMaxValue(topYear);
            Calendar now = Calendar.getInstance();
            // The initial year is clamped into the column range, so a selected year after maxYear
            // lands on maxYear.
            yearPicker.setValue(clamp(selectYear > 0 ? selectYear : now.get(Calendar.YEAR), MIN_YEAR, topYear));
            // The minimums are set once here; only the maximums change later, in updateMonths and
            // updateDays.
            monthPicker.setMinValue(1);
            dayPicker.setMinValue(1);
            // Months must be filled before days, because updateDays reads the month picker to find
            // the month length.
            updateMonths(yearPicker, monthPicker, selectMonth > 0 ? selectMonth : now.get(Calendar.MONTH) + 1);
            updateDays(yearPicker, monthPicker, dayPicker, selectDay > 0 ? selectDay : now.get(Calendar.DAY_OF_MONTH));

            yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Passes the current values as the wanted values, so a choice survives a year
                    // change when still in range and is clamped otherwise. For example, February
                    // 29 becomes February 28 when moving to a non-leap year.
                    updateMonths(yearPicker, monthPicker, monthPicker.getValue());
                    updateDays(yearPicker, monthPicker, dayPicker, dayPicker.getValue());
                }
            });
            monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDays(yearPicker, monthPicker, dayPicker, dayPicker.getValue());
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        // The month is the picker value itself, already 1-12, because the month
                        // column starts at 1.
                        listener.onDateSelected(new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()});
                    }
                }
            });

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.setCanceledOnTouchOutside(true);
            // Returned without being shown; the caller must call show().
            return dialog;
        }

        private TextView barText(Context context, String text, int color, int pad) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextColor(color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setPadding(pad, pad, pad, pad);
            return textView;
        }

        /** 最晚那一年只能选到 maxMonth */
        private void updateMonths(NumberPicker yearPicker, NumberPicker monthPicker, int wanted) {
            // A year at or after maxYear allows months only up to maxMonth, clamped to 1..12. For
            // example, maxYear 2020 with maxMonth 6 gives months 1-6 in 2020 and 1-12 in earlier
            // years.
            int top = yearPicker.getValue() >= maxYear ? clamp(maxMonth, 1, 12) : 12;
            monthPicker.setMaxValue(top);
            monthPicker.setValue(clamp(wanted, 1, top));
        }

        /** 按年月算天数，最晚那个月只能选到 maxDay */
        private void updateDays(NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker, int wanted) {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields, so only the year, the month and day 1 are
            // set. Calendar months start at 0, hence the -1.
            calendar.clear();
            calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            // The real month length, for example 29 for February 2024 and 28 for February 2023.
            int top = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The day is cut to maxDay only in the latest month of the latest year, and never
            // above the real month length; for example, maxDay 31 in April still gives 30.
            if (yearPicker.getValue() >= maxYear && monthPicker.getValue() >= maxMonth) {
                top = clamp(maxDay, 1, top);
            }
            dayPicker.setMaxValue(top);
            dayPicker.setValue(clamp(wanted, 1, top));
        }

        /**
         * Bounds value to min..max. If min exceeds max, min wins.
         */
        private static int clamp(int value, int min, int max) {
            return Math.max(min, Math.min(max, value));
        }
    }
}
