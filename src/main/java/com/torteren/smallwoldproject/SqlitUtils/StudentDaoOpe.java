package com.torteren.smallwoldproject.SqlitUtils;

import android.content.Context;

import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;

/**
 * 用户表操作。
 */
public class StudentDaoOpe {

    /**
     * 删除全部用户数据（退出登录时调用）
     */
    public static void deleteAllData(Context context) {
        DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
    }
}
