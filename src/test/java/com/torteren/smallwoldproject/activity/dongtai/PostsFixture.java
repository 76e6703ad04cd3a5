/*
 * Writes post rows directly into the test server's store, skipping the publish endpoint, so tests
 * can set up feeds quickly. `add` builds a complete row, `post` reads one back by id, and `row`
 * finds the list item that displays a given text.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.server.Store;

/** Posts put straight into the backend replacement's "posts" table, and the feed row showing a text. */
public final class PostsFixture {
    private PostsFixture() {
    }

    /** A new post of the user (leixing 1 image / 2 video; price > 0 = paid) with seed images; answers its id. */
    public static int add(int userid, int leixing, String message, int price, String... seedImages) {
        Store store = TestServer.store();
        // Holds the store's lock from taking the id until the row is inserted, so another holder
        // of the same lock never sees that id claimed with no row behind it.
        synchronized (store) {
            JsonArray images = new JsonArray();
            // Each seed name becomes a server URL under "files/".
            for (String image : seedImages) images.add(store.url("files/" + image));
            JsonObject d = new JsonObject();
            int id = store.nextId("posts");
            d.addProperty("id", id);
            d.addProperty("userid", userid);
            d.addProperty("leixing", leixing);
            d.addProperty("message", message);
            d.add("imageList", images);
            // A video post uses its first seed image as the video URL. For example, leixing 2 with
            // "a.mp4" gives `url("files/a.mp4")`; any other case gives an empty string.
            d.addProperty("videoUrl", leixing == 2 && images.size() > 0 ? images.get(0).getAsString() : "");
            // The paid flag comes from the price: 20 gives isshoufei 1, and 0 gives 2.
            d.addProperty("isshoufei", price > 0 ? 1 : 2);
            d.addProperty("shoufeimoney", price);
            d.addProperty("isdingwei", 2);
            d.addProperty("city", "");
            d.addProperty("lon", "");
            d.addProperty("lat", "");
            d.addProperty("createtime", store.now());
            d.addProperty("givenum", 0);
            d.addProperty("commentnum", 0);
            d.addProperty("liwunum", 0);
            d.addProperty("zhuanfa", 0);
            d.addProperty("status", 1);
            store.table("posts").add(d);
            return id;
        }
    }

    public static JsonObject post(int id) {
        return TestServer.store().find("posts", "id", "" + id);
    }

    /** The list row (child of its RecyclerView) that shows the text, or null. */
    public static View row(View root, String text) {
        View v = SignedIn.withText(root, text);
        // Climbs parent by parent until it reaches the direct child of a RecyclerView. If the text
        // is not inside any RecyclerView, the walk passes the root, whose parent is not a View,
        // and the result is null.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }
}
