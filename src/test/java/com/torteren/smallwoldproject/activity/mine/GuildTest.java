/*
 * Covers the guild screens against TestServer: the list, details and join request, and the guild
 * page with its notice, intro and cover edits. It also covers leaving, removing members, promoting
 * and demoting managers, and answering join requests. Most tests build guilds straight in the
 * store with guild and addMember, then log in as the account they need. Screens are built visible
 * so their lists lay out. click idles the main looper after each tap, next pops one started intent
 * past any permission requests, and drain runs after every test.
 */
package com.torteren.smallwoldproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.JoinTheGuildActivity;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/** Guilds: list, details and joining, the guild page and its edits, leaving, members, managers, join requests. */
@RunWith(RobolectricTestRunner.class)
public class GuildTest {

    /** Lets the answers still on their way (a page reloading after an edit) arrive in this test, not the next. */
    @org.junit.After
    public void drain() throws InterruptedException {
        // Fifty rounds of idling the main looper with a 10 ms sleep between them give late answers
        // at least half a second to be delivered.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void listedGuildIsJoinedAndTheRequestReachesItsNews() {
        // start returns the server whose store this test checks directly.
        Store store = TestServer.start().store();
        SignedIn me = SignedIn.register("申请人小王", 1, 0).logIn();
        // An empty intent opens the guild list; the seeded guild's name shows once the list has
        // loaded.
        MyGuildActivity list = open(MyGuildActivity.class, new Intent());
        SignedIn.await(() -> SignedIn.withText(root(list), "星光公会") != null);
        // tap climbs to the row's clickable ancestor, and that row opens the guild's details.
        tap(root(list), "星光公会");

        AssociationDetailsActivity details = open(AssociationDetailsActivity.class, next(list));
        SignedIn.await(() -> "星光公会".equals(text(details, R.id.tv_ghname)));
        assertEquals("会长：小世界", text(details, R.id.tv_huizhang));
        // For an account outside the guild, the action button reads the join label.
        assertEquals("申请加入", text(details, R.id.tv_caozuo));
        click(details.findViewById(R.id.tv_caozuo));

        Intent toJoin = next(details);
        // The join screen gets the guild id as the string extra ghid, 1 for the seeded guild.
        assertEquals("1", toJoin.getStringExtra("ghid"));
        JoinTheGuildActivity join = open(JoinTheGuildActivity.class, toJoin);
        ((EditText) join.findViewById(R.id.et_liyou)).setText("想和大家一起唱歌");
        click(join.findViewById(R.id.tv_add));
        SignedIn.await(join::isFinishing);
        // A saved join request finishes the screen with result code 1.
        assertEquals(1, shadowOf(join).getResultCode());
        // The request row is keyed by the applicant's id and points at guild 1.
        JsonObject request = store.find("guildRequests", "userid", "" + me.id);
        assertEquals(1, request.get("ghid").getAsInt());

        // the leader (seed user 10001) sees the request in the guild's news
        TestServer.signIn("13800000001", "123456");
        // After signing in as the first seed account, the details screen is built straight from
        // ghid 1. It must then show the entry action and the ll_shenqing requests entry.
        AssociationDetailsActivity leaderView = open(AssociationDetailsActivity.class, new Intent().putExtra("ghid", "1"));
        SignedIn.await(() -> "进入公会".equals(text(leaderView, R.id.tv_caozuo)));
        assertEquals(View.VISIBLE, leaderView.findViewById(R.id.ll_shenqing).getVisibility());
        click(leaderView.findViewById(R.id.ll_shenqing));
        GuildNewsActivity news = open(GuildNewsActivity.class, next(leaderView));
        SignedIn.await(() -> SignedIn.withText(root(news), "申请人小王") != null);
        // The request's reason text shows beside the applicant's name.
        assertNotNull(SignedIn.withText(root(news), "想和大家一起唱歌"));
    }

    @Test
    public void guildPageShowsTheOpenedGuildAndEditsNoticeIntroAndCover() throws Exception {
        Store store = TestServer.start().store();
        SignedIn leader = SignedIn.register("会长乙", 2, 0).logIn();
        // The signed-in account leads the new guild, which is why role 1 is passed to the guild
        // page.
        JsonObject g = guild(leader, "编辑公会");
        GuildInformationActivity info = open(GuildInformationActivity.class,
                new Intent().putExtra("ghid", g.get("id").getAsString()).putExtra("role", "1"));
        SignedIn.await(() -> "编辑公会".equals(text(info, R.id.tv_nicheng)));
        assertEquals("旧公告", text(info, R.id.tv_gonggao));

        // Each edit goes through edit(), which hands the editor's result back so the page reloads
        // the new text.
        edit(info, R.id.rv_gonggao, BianJiGongGaoActivity.class, "旧公告", "周六团建");
        SignedIn.await(() -> "周六团建".equals(text(info, R.id.tv_gonggao)));
        edit(info, R.id.rv_jianjie, BianJiJianJieActivity.class, "旧简介", "新人友好");
        SignedIn.await(() -> "新人友好".equals(text(info, R.id.tv_jianjie)));
        // The row object that guild() added is read directly, so the server's save must change it
        // in place.
        assertEquals("周六团建", g.get("gonggao").getAsString());
        assertEquals("新人友好", g.get("jieshao").getAsString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission granted just above, the change-cover tap reaches the picker, whose
        // intent must be ACTION_GET_CONTENT.
        click(info.findViewById(R.id.tv_update_image));
        Intent picker = next(info);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picture = File.createTempFile("cover", ".png");
        // A picture file from the stub server's files is copied in, so the upload carries actual
        // image bytes.
        Files.write(picture.toPath(), Files.readAllBytes(new File("stubs/server/com/torteren/smallwoldproject/server/files/post_cat.png").toPath()));
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The cover url must lie under /files/up/ and start with the server's base url.
        SignedIn.await(() -> g.get("ghimg").getAsString().contains("/files/up/"));
        assertTrue(g.get("ghimg").getAsString().startsWith(TestServer.baseUrl()));
    }

    @Test
    public void memberLeavesTheGuild() {
        Store store = TestServer.start().store();
        SignedIn leader = SignedIn.register("会长丙", 1, 0);
        // Only the member logs in; the leader exists just to own the guild.
        SignedIn member = SignedIn.register("成员丙", 1, 0).logIn();
        JsonObject g = guild(leader, "退出公会", member);
        // Role 3 matches what addMember gives ordinary members.
        GuildInformationActivity info = open(GuildInformationActivity.class,
                new Intent().putExtra("ghid", g.get("id").getAsString()).putExtra("role", "3"));
        SignedIn.await(() -> "退出公会".equals(text(info, R.id.tv_nicheng)));
        // the member strip lists its members side by side, not only the first
        SignedIn.await(() -> SignedIn.withText(info.findViewById(R.id.rv_show), "会长丙") != null && SignedIn.withText(info.findViewById(R.id.rv_show), "成员丙") != null);
        // A member sees no cover-change button.
        assertEquals(View.GONE, info.findViewById(R.id.tv_update_image).getVisibility());
        click(info.findViewById(R.id.tv_tuichu));
        // Leaving finishes the page, deletes the member row and sets gonghuiid back to 0.
        SignedIn.await(info::isFinishing);
        assertNull(store.find("guildMembers", "userid", "" + member.id));
        assertEquals("0", member.row().get("gonghuiid").getAsString());
    }

    @Test
    public void membersAreListedAndTwoAreRemoved() {
        Store store = TestServer.start().store();
        SignedIn leader = SignedIn.register("会长丁", 1, 0).logIn();
        SignedIn a = SignedIn.register("成员丁一", 1, 0);
        SignedIn b = SignedIn.register("成员丁二", 2, 0);
        SignedIn c = SignedIn.register("成员丁三", 1, 0);
        JsonObject g = guild(leader, "成员公会", a, b, c);
        // The controller is kept, not just the activity, so the list can be paused and resumed
        // later to reload it.
        ActivityController<GuildMemberActivity> members = Robolectric.buildActivity(GuildMemberActivity.class,
                new Intent().putExtra("ghid", g.get("id").getAsString()).putExtra("role", "1")).setup().visible();
        SignedIn.await(() -> SignedIn.withText(root(members.get()), "成员丁三") != null);
        assertNotNull(SignedIn.withText(root(members.get()), "会长丁"));
        click(members.get().findViewById(R.id.tv_delete_chengyuan));

        DeleteGongHuiChengYuanActivity delete = open(DeleteGongHuiChengYuanActivity.class, next(members.get()));
        // Ticking waits until the pull-to-refresh is at rest, so a refresh the removal starts is
        // not dropped.
        SignedIn.await(() -> SignedIn.withText(root(delete), "成员丁三") != null && settled(delete));
        // Two of the three members are ticked, and the second one stays in the guild.
        click(row(delete, "成员丁一").findViewById(R.id.iv_xuanzhong));
        click(row(delete, "成员丁三").findViewById(R.id.iv_xuanzhong));
        click(delete.findViewById(R.id.tv_queding_delete));
        SignedIn.await(() -> SignedIn.withText(root(delete), "成员丁三") == null);
        assertNull(SignedIn.withText(root(delete), "成员丁一"));
        assertNotNull(SignedIn.withText(root(delete), "成员丁二"));
        assertNull(store.find("guildMembers", "userid", "" + a.id));
        assertNull(store.find("guildMembers", "userid", "" + c.id));
        assertNotNull(store.find("guildMembers", "userid", "" + b.id));

        // The member list is resumed only once its own refresh is at rest, so the reload on resume
        // is not dropped.
        SignedIn.await(() -> settled(members.get()));
        // The pause and resume cycle is what brings this list up to date with the removals.
        members.pause().resume();
        SignedIn.await(() -> SignedIn.withText(root(members.get()), "成员丁一") == null);
        assertNotNull(SignedIn.withText(root(members.get()), "成员丁二"));
    }

    @Test
    public void managersArePromotedAndOneIsDemoted() {
        Store store = TestServer.start().store();
        SignedIn leader = SignedIn.register("会长戊", 1, 0).logIn();
        SignedIn a = SignedIn.register("成员戊一", 1, 0);
        SignedIn b = SignedIn.register("成员戊二", 2, 0);
        JsonObject g = guild(leader, "管理公会", a, b);
        ActivityController<GuildManagementActivity> managers = Robolectric.buildActivity(GuildManagementActivity.class,
                new Intent().putExtra("ghid", g.get("id").getAsString()).putExtra("role", "1")).setup().visible();
        SignedIn.await(() -> SignedIn.withText(root(managers.get()), "会长戊") != null);
        // Before promotion, the manager list shows the leader but no ordinary member.
        assertNull(SignedIn.withText(root(managers.get()), "成员戊一"));
        click(managers.get().findViewById(R.id.tv_add_manager));

        SelectMembersActivity select = open(SelectMembersActivity.class, next(managers.get()));
        SignedIn.await(() -> SignedIn.withText(root(select), "成员戊二") != null);
        tap(root(select), "成员戊一");
        tap(root(select), "成员戊二");
        click(select.findViewById(R.id.tv_queding));
        SignedIn.await(select::isFinishing);
        // Both picked members must end with ghrole 2.
        assertEquals(2, member(store, a).get("ghrole").getAsInt());
        assertEquals(2, member(store, b).get("ghrole").getAsInt());

        // Resuming reloads the managers, which must now include both promoted members.
        managers.pause().resume();
        SignedIn.await(() -> SignedIn.withText(root(managers.get()), "成员戊二") != null);
        // the tick of the tapped row changes, not the one drawn last
        click(row(managers.get(), "成员戊一").findViewById(R.id.iv_xuanzhong));
        // Only the tapped row shows the ticked drawable; the other keeps the unticked one.
        assertEquals(R.drawable.xuanzhong_duihao, tick(row(managers.get(), "成员戊一")));
        assertEquals(R.drawable.weixuanzhong_duihao, tick(row(managers.get(), "成员戊二")));
        click(managers.get().findViewById(R.id.tv_queding_delete));
        SignedIn.await(() -> SignedIn.withText(root(managers.get()), "成员戊一") == null);
        // Removal sets the ticked member back to ghrole 3 and drops it from the list, while the
        // unticked manager keeps 2.
        assertEquals(3, member(store, a).get("ghrole").getAsInt());
        assertEquals(2, member(store, b).get("ghrole").getAsInt());
        assertNotNull(SignedIn.withText(root(managers.get()), "成员戊二"));
    }

    @Test
    public void joinRequestsAreAcceptedAndRefused() {
        Store store = TestServer.start().store();
        SignedIn leader = SignedIn.register("会长己", 1, 0);
        SignedIn x = SignedIn.register("申请人己一", 1, 0);
        SignedIn y = SignedIn.register("申请人己二", 2, 0);
        JsonObject g = guild(leader, "审核公会");
        String ghid = g.get("id").getAsString();
        // Both requests are sent through the API with each applicant's own token before any screen
        // opens, and each answer must carry code 0.
        assertEquals(0, TestServer.post(BaseNetWorkAllApi.APP_JoinTheGuild, x.token, "ghid", ghid, "neirong", "我会唱歌").get("code").getAsInt());
        assertEquals(0, TestServer.post(BaseNetWorkAllApi.APP_JoinTheGuild, y.token, "ghid", ghid, "neirong", "我会跳舞").get("code").getAsInt());

        // The leader logs in only now, after both requests were made under the applicants' tokens.
        leader.logIn();
        GuildNewsActivity news = open(GuildNewsActivity.class, new Intent().putExtra("ghid", ghid));
        SignedIn.await(() -> SignedIn.withText(root(news), "申请人己二") != null);
        // One row is accepted and the other refused; each row's status text changes in place.
        click(row(news, "申请人己一").findViewById(R.id.tv_tongyi));
        SignedIn.await(() -> "已通过".equals(((TextView) row(news, "申请人己一").findViewById(R.id.tv_type_content)).getText().toString()));
        click(row(news, "申请人己二").findViewById(R.id.tv_jujue));
        SignedIn.await(() -> "已拒绝".equals(((TextView) row(news, "申请人己二").findViewById(R.id.tv_type_content)).getText().toString()));

        // Accepting adds a member row with ghrole 3 and sets gonghuiid, and refusing adds none;
        // the request rows end in state 1 and state 2.
        assertEquals(3, member(store, x).get("ghrole").getAsInt());
        assertEquals(ghid, x.row().get("gonghuiid").getAsString());
        assertNull(store.find("guildMembers", "userid", "" + y.id));
        assertEquals(1, store.find("guildRequests", "userid", "" + x.id).get("state").getAsInt());
        assertEquals(2, store.find("guildRequests", "userid", "" + y.id).get("state").getAsInt());
    }

    // ---- helpers ----

    /** A guild led by the leader (notice 旧公告, intro 旧简介) with the others as members; answers its row. */
    private static JsonObject guild(SignedIn leader, String name, SignedIn... others) {
        // Builds the guild row with the next free id, a served image url, and the notice and intro
        // that the edit test expects as old text. ghtxcode is 200000 plus the id, e.g. 200003 for
        // id 3.
        Store store = TestServer.store();
        JsonObject g = new JsonObject();
        int ghid = store.nextId("guilds");
        g.addProperty("id", ghid);
        g.addProperty("userid", leader.id);
        g.addProperty("ghname", name);
        g.addProperty("ghimg", store.url("files/default_avatar.png"));
        g.addProperty("gonggao", "旧公告");
        g.addProperty("jieshao", "旧简介");
        g.addProperty("shangxian", 50);
        g.addProperty("ghtxcode", 200000 + ghid);
        g.addProperty("createtime", store.now());
        store.table("guilds").add(g);
        // The leader joins with role 1 and every other account with role 3, the roles the tests
        // pass as extras and later assert.
        addMember(store, ghid, leader, 1);
        for (SignedIn o : others) addMember(store, ghid, o, 3);
        // The returned object is the one added to the table, so later checks read whatever the
        // server writes into it.
        return g;
    }

    /**
     * Adds a guildMembers row and sets the user's gonghuiid to the guild id as a string, as the
     * leave and join checks expect.
     */
    private static void addMember(Store store, int ghid, SignedIn user, int role) {
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId("guildMembers"));
        m.addProperty("ghid", ghid);
        m.addProperty("userid", user.id);
        m.addProperty("ghrole", role);
        m.addProperty("createtime", store.now());
        store.table("guildMembers").add(m);
        user.row().addProperty("gonghuiid", "" + ghid);
    }

    private static JsonObject member(Store store, SignedIn user) {
        // Null once the member has left or been removed.
        return store.find("guildMembers", "userid", "" + user.id);
    }

    /** Opens an editor from the guild page, checks the text it was handed, saves a new one and hands its result back. */
    private static void edit(GuildInformationActivity info, int entry, Class<? extends Activity> editor, String old, String text) {
        // Opens the editor from the page entry and checks that the started intent names the
        // expected editor class.
        click(info.findViewById(entry));
        Intent toEdit = next(info);
        assertEquals(editor.getName(), toEdit.getComponent().getClassName());
        Activity e = open(editor, toEdit);
        EditText content = e.findViewById(R.id.et_content);
        // The editor must open prefilled with the current text.
        assertEquals(old, content.getText().toString());
        content.setText(text);
        click(e.findViewById(R.id.tilt_right_tv));
        SignedIn.await(e::isFinishing);
        // receiveResult matches the intent to its request code and delivers the editor's result
        // code with no data, as if the editor had returned.
        shadowOf(info).receiveResult(toEdit, shadowOf(e).getResultCode(), null);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife blocks the next tap until then). */
    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the list row showing the text. */
    private static void tap(View root, String text) {
        // withText finds the text view, and the loop below climbs its parents until one has a
        // click listener.
        View v = SignedIn.withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // visible() attaches and shows the window, so lists lay out and rows can be found.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The next screen the activity started, past BaseActivity's permission requests. */
    private static Intent next(Activity activity) {
        // A permission request at the head is popped and the evaluation returns false, so the next
        // evaluation looks at what follows it.
        SignedIn.await(() -> {
            Intent i = shadowOf(activity).peekNextStartedActivity();
            if (i != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                shadowOf(activity).getNextStartedActivity();
                return false;
            }
            return i != null;
        });
        // Pops the screen found, so repeated calls return successive screens.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list row that shows the text. */
    private static View row(Activity a, String text) {
        // Climbs from the text view to the child directly under the RecyclerView, which is the
        // whole row.
        View v = SignedIn.withText(root(a), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The screen's pull-to-refresh is back at rest (a refresh asked for while it still closes is dropped). */
    private static boolean settled(Activity a) {
        // RefreshState.None means the layout is neither refreshing nor closing.
        return ((RefreshLayout) a.findViewById(R.id.smartrefreshlayout)).getState() == RefreshState.None;
    }

    private static int tick(View row) {
        // Reads the resource id the tick's background was created from, so it can be compared with
        // the ticked and unticked drawables.
        return shadowOf(row.findViewById(R.id.iv_xuanzhong).getBackground()).getCreatedFromResId();
    }
}
