/*
 * Opens the agreements page and follows both of its entries. Each agreement screen must show the
 * title from its intent and a body loaded from TestServer. shownText relies on nextScreen, which
 * pops the started intent, so the two entries are read one after the other from the same
 * AgreementSetActivity.
 */
package com.torteren.smallwoldproject.activity.mine;

import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The agreements page opens the user and the privacy agreement, each showing the server's text. */
@RunWith(RobolectricTestRunner.class)
public class AgreementYSActivityTest {

    /**
     * Taps an entry, builds AgreementYSActivity from the intent it started, and checks the title
     * against the title extra. It then waits until tv_text is non-empty, since the body only
     * arrives after setup.
     */
    private static String shownText(AgreementSetActivity set, int entry) {
        set.findViewById(entry).performClick();
        Intent intent = nextScreen(set);
        AgreementYSActivity screen = Robolectric.buildActivity(AgreementYSActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("title"), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        TextView text = screen.findViewById(R.id.tv_text);
        TestServer.waitFor(() -> text.getText().length() > 0);
        return text.getText().toString();
    }

    @Test
    public void userAndPrivacyAgreementsFromTheServer() {
        // The server must be up before the page is built, because the agreement screens fetch
        // their text from it.
        TestServer.start();
        AgreementSetActivity set = Robolectric.buildActivity(AgreementSetActivity.class).setup().get();
        String user = shownText(set, R.id.ll_yonghuxieyi);
        // The message argument prints the actual text when the check fails.
        assertTrue(user, user.startsWith("用户协议") && user.contains("请仔细阅读本协议"));
        String privacy = shownText(set, R.id.ll_yinsixieyi);
        assertTrue(privacy, privacy.startsWith("隐私协议") && privacy.contains("个人信息和隐私保护"));
    }
}
