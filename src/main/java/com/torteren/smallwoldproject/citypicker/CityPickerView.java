/*
 * Shows a bottom dialog with three linked NumberPicker columns for province, city and area. The
 * columns are filled from a JSON asset that Gson parses each time show() runs. The setters only
 * store options, so they must be called before show() to take effect. Moving the province column
 * refills the city column and then the area column, while moving the city column refills only the
 * area column, and each refill resets the column to its first entry. On confirm the chosen names
 * go to the listener twice: once as three strings and once joined into one.
 */
package com.torteren.smallwoldproject.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.dialog.OnSimpleCitySelectListener;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省 / 市 / 区三级联动选择器，数据来自 assets/city_data.json。
 */
public class CityPickerView {
    /**
     * Asset name opened through AssetManager in loadProvinces. Gson fills fields by name, so the
     * file must be a JSON array of objects with name and city keys, each city having name and area
     * keys.
     */
    private static final String CITY_FILE = "city_data.json";

    private final Context mContext;
    private boolean cancelable = true;
    /**
     * Picker text size in sp. It is applied only on API 29 and above; see newPicker.
     */
    private int textSize = 16;
    private String title = "";
    private int titleSize = 14;
    private int cancelTextColor = Color.parseColor("#999999");
    private OnSimpleCitySelectListener mListener;
    /**
     * Reassigned on every show(). The button listeners read this field when clicked instead of
     * capturing a local variable.
     */
    private Dialog mDialog;

    public CityPickerView(Context context) {
        this.mContext = context;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** 选项文字大小（sp） */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** 标题文字大小（sp） */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setOnCitySelectListener(OnSimpleCitySelectListener listener) {
        this.mListener = listener;
    }

    /**
     * Loads the data, builds the view tree in code and shows the dialog. It returns without
     * showing anything when the asset is missing or unreadable, or when it yields no usable
     * province.
     */
    public void show() {
        final List<Province> provinces = loadProvinces();
        if (provinces.isEmpty()) {
            return;
        }
        // density converts the 15 dp padding to pixels; for example, 15 * 3.0 gives 45 px on a 3x
        // screen.
        float density = mContext.getResources().getDisplayMetrics().density;
        mDialog = new Dialog(mContext, R.style.MyDialog);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        int pad = (int) (15 * density);
        TextView cancel = barText("取消", cancelTextColor, 15, pad);
        TextView titleView = barText(title, Color.parseColor("#333333"), titleSize, pad);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = barText("确定", Color.parseColor("#B37CFF"), 15, pad);
        bar.addView(cancel);
        // Zero width with weight 1 lets the title take all space left between the two buttons,
        // which keeps the buttons at the edges.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout pickers = new LinearLayout(mContext);
        // Each picker is appended to pickers in call order, so the columns appear left to right as
        // province, city, area.
        final NumberPicker provincePicker = newPicker(pickers);
        final NumberPicker cityPicker = newPicker(pickers);
        final NumberPicker areaPicker = newPicker(pickers);
        root.addView(pickers);

        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).name;
        }
        setValues(provincePicker, provinceNames);
        // Fills the city and area columns for the first province, because setValues has just set
        // the province value to 0.
        updateCities(provinces, provincePicker, cityPicker, areaPicker);

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Refilling the cities also resets the city and area selections to index 0.
                updateCities(provinces, provincePicker, cityPicker, areaPicker);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal indexes the current province's city list, which is the list updateCities
                // last put into this picker.
                updateAreas(provinces.get(provincePicker.getValue()).city.get(newVal), areaPicker);
            }
        });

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
                Province province = provinces.get(provincePicker.getValue());
                City city = province.city.get(cityPicker.getValue());
                // For a city with no areas, the area column holds one blank entry, so an empty
                // string is sent instead of reading that entry.
                String area = city.area.isEmpty() ? "" : city.area.get(areaPicker.getValue());
                if (mListener != null) {
                    // Both overloads are always called. OnSimpleCitySelectListener gives them
                    // empty bodies, so a subclass overrides only the one it needs. The joined form
                    // is plain concatenation: province A, city B and area "" give "AB".
                    mListener.onCitySelect(province.name, city.name, area);
                    mListener.onCitySelect(province.name + city.name + area);
                }
            }
        });

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // One flag controls both back-key cancel and tap-outside cancel.
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
    }

    /**
     * Rebuilds the city column from the selected province, then the area column from city index 0,
     * because setValues resets the city picker to 0 before cities.get(cityPicker.getValue()) runs.
     * loadProvinces keeps only provinces with at least one city, so index 0 exists.
     */
    private void updateCities(List<Province> provinces, NumberPicker provincePicker, NumberPicker cityPicker, NumberPicker areaPicker) {
        List<City> cities = provinces.get(provincePicker.getValue()).city;
        String[] names = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).name;
        }
        setValues(cityPicker, names);
        updateAreas(cities.get(cityPicker.getValue()), areaPicker);
    }

    private void updateAreas(City city, NumberPicker areaPicker) {
        // The picker needs at least one entry, since values.length - 1 would otherwise give a max
        // of -1. An empty area list therefore shows a single blank line. loadProvinces turns null
        // area lists into empty ones, so this isEmpty check is enough.
        setValues(areaPicker, city.area.isEmpty() ? new String[]{""} : city.area.toArray(new String[0]));
    }

    /** NumberPicker 换数据时要先清掉旧的显示值，否则长度不一致会越界 */
    private void setValues(NumberPicker picker, String[] values) {
        // Order matters. The range is set while no labels are attached, then a label array
        // matching that range is attached, and value 0 puts the selection on the first entry.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
    }

    private NumberPicker newPicker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(mContext);
        // Blocks focus on the inner edit field, so tapping does not open the keyboard and entries
        // cannot be typed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // NumberPicker.setTextSize exists only from API 29 and takes pixels, so the sp value
            // is converted with the display metrics. Older devices keep the default size and
            // ignore textSize.
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    mContext.getResources().getDisplayMetrics()));
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private TextView barText(String text, int color, int sp, int pad) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setPadding(pad, pad, pad, pad);
        return textView;
    }

    private List<Province> loadProvinces() {
        // Any failure while opening or parsing is caught below and becomes an empty list, which
        // makes show() return early.
        try (Reader reader = new InputStreamReader(mContext.getAssets().open(CITY_FILE), "UTF-8")) {
            List<Province> list = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
            List<Province> result = new ArrayList<>();
            if (list != null) {
                for (Province p : list) {
                    // Provinces with no name or no cities are dropped, so every kept province can
                    // fill the city column.
                    if (p != null && p.name != null && p.city != null && !p.city.isEmpty()) {
                        for (City c : p.city) {
                            // A null area array becomes an empty list. This lets updateAreas and
                            // the confirm handler test isEmpty without null checks.
                            if (c.area == null) {
                                c.area = new ArrayList<>();
                            }
                        }
                        result.add(p);
                    }
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Gson fills these fields reflectively, so the field names must match the JSON keys exactly.
     */
    static class Province {
        String name;
        List<City> city;
    }

    static class City {
        String name;
        List<String> area;
    }
}
