/*
 * Date helpers built on the default-zone Calendar. They split a "yyyy-MM-dd" string into numbers,
 * falling back to today on any parse failure, and give the current year and today's date as a
 * string.
 */
package com.torteren.smallwoldproject.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * "yyyy-MM-dd" 拆成 [年, 月, 日]，例如 "1994-01-01" 得到 [1994, 1, 1]。
     * 格式不对时返回今天。
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        try {
            // Numbers are not range-checked and extra parts are ignored: "2020-3-5" gives [2020,
            // 3, 5], "2020-13-40" gives [2020, 13, 40], "2020-01-02-03" gives [2020, 1, 2].
            String[] parts = date.trim().split("-");
            list.add(Integer.parseInt(parts[0].trim()));
            list.add(Integer.parseInt(parts[1].trim()));
            list.add(Integer.parseInt(parts[2].trim()));
        } catch (Exception e) {
            // Parsing may fail after some values were added, for example "1994-01" adds 1994 and 1
            // before parts[2] throws, so the list must be emptied first.
            list.clear();
            Calendar calendar = Calendar.getInstance();
            list.add(calendar.get(Calendar.YEAR));
            // Calendar months start at 0, so 1 is added to match the 1-based month of the parsed
            // branch.
            list.add(calendar.get(Calendar.MONTH) + 1);
            list.add(calendar.get(Calendar.DAY_OF_MONTH));
        }
        return list;
    }

    /** 今年 */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 今天，格式 yyyy-MM-dd */
    public static String getToday() {
        // A fixed Chinese locale keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
