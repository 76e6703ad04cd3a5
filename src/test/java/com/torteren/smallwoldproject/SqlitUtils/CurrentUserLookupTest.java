/*
 * Checks that rows written through a DevSession and rows read back through DbOpenHelper land in
 * the same "USER_DATA_BEAN" database. It also checks that the States == 1 filter yields exactly
 * one current user. Each test writes through a UserDataBeanDao, then reads through loggedInUsers,
 * which opens and closes its own helper on every call.
 */
package com.torteren.smallwoldproject.SqlitUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The logged-in user is the row of "USER_DATA_BEAN" with STATES == 1. Login and profile sync write
 * it through DaoMaster.newDevSession; BaseActivity and BaseFragment read it back through
 * DbOpenHelper. Logout wipes it with StudentDaoOpe.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CurrentUserLookupTest {

    /** The query BaseActivity.getUserData and BaseFragment.onCreateView run. */
    private static List<UserDataBean> loggedInUsers(Context context) {
        // A fresh helper per query, closed in the finally block, means each read sees every write
        // made before it and leaves no handle open.
        DbOpenHelper dbOpenHelper = new DbOpenHelper(context, "USER_DATA_BEAN");
        DaoMaster daoMaster = new DaoMaster(dbOpenHelper.getWritableDatabase());
        try {
            return daoMaster.newSession().getUserDataBeanDao().queryBuilder()
                    .where(UserDataBeanDao.Properties.States.eq(1)).list();
        } finally {
            dbOpenHelper.close();
        }
    }

    /**
     * Builds a row for insertOrReplace. Rows with the same id overwrite each other, as the second
     * half of the first test asserts.
     */
    private static UserDataBean user(long id, String token, int states, String nick) {
        UserDataBean bean = new UserDataBean();
        bean.setId(id);
        bean.setToken(token);
        bean.setStates(states);
        bean.setNick(nick);
        return bean;
    }

    @Test
    public void theUserWithStates1WrittenAtLoginIsReadBackByTheBaseClasses() {
        Context context = RuntimeEnvironment.getApplication();
        // Precondition: no logged-in row exists before this test writes one.
        assertTrue(loggedInUsers(context).isEmpty());

        UserDataBeanDao dao = DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao();
        // A row with States 0 is stored but must not come back from the filtered query.
        dao.insertOrReplace(user(1L, "old-token", 0, "旧账号"));
        dao.insertOrReplace(user(2L, "token-2", 1, "小明"));

        List<UserDataBean> users = loggedInUsers(context);
        assertEquals(1, users.size());
        assertEquals("token-2", users.get(0).getToken());
        assertEquals("小明", users.get(0).getNick());

        // Profile sync replaces the same row (same id) instead of adding one.
        dao.insertOrReplace(user(2L, "token-2", 1, "小明2"));
        users = loggedInUsers(context);
        assertEquals(1, users.size());
        assertEquals("小明2", users.get(0).getNick());
        // Closes the database handle the dev session opened for the writes.
        dao.getDatabase().close();
    }

    @Test
    public void logoutWipeLeavesNoLoggedInUser() {
        Context context = RuntimeEnvironment.getApplication();
        UserDataBeanDao dao = DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao();
        dao.insertOrReplace(user(5L, "token-5", 1, "小红"));
        // The writer's handle is closed before reading through the helper and before the wipe
        // runs.
        dao.getDatabase().close();
        assertEquals(1, loggedInUsers(context).size());

        // The wipe needs only a context; the read that follows shows it removed the States == 1
        // row.
        StudentDaoOpe.deleteAllData(context);

        assertTrue(loggedInUsers(context).isEmpty());
    }
}
