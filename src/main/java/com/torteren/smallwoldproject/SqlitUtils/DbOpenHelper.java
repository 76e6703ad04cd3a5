/*
 * Opens the greenDAO database by name and, whenever the schema version changes, wipes and
 * recreates every table instead of migrating rows.
 */
package com.torteren.smallwoldproject.SqlitUtils;

import android.content.Context;
import android.util.Log;

import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库帮助类：BaseActivity / BaseFragment 用它打开 "USER_DATA_BEAN" 库读取当前登录用户。
 * 与 DaoMaster.newDevSession 打开的是同一个库文件，所以登录时写入的用户在这里能读到。
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * 版本升级时删表重建（库里只有登录用户的缓存，服务器会重新下发）。
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("DbOpenHelper", "数据库升级 " + oldVersion + " -> " + newVersion);
        // The true flag drops with IF EXISTS, so missing tables do not fail; creation without IF
        // NOT EXISTS works because every table was just dropped.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
    }
}
