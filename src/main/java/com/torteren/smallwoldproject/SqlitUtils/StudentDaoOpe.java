/*
 * Clears the user table through a new DevSession on the "USER_DATA_BEAN" database.
 */
package com.torteren.smallwoldproject.SqlitUtils;

import android.content.Context;

import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;

/**
 * 用户表操作。
 */
public class StudentDaoOpe {

    /**
     * 删除全部用户数据（退出登录时调用）
     */
    public static void deleteAllData(Context context) {
        UserDataBeanDao dao = DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao();
        try {
            dao.deleteAll();
        } finally {
            // Each call opens its own session, so the finally closes that database even when
            // deleteAll throws.
            dao.getDatabase().close();
        }
    }
}
