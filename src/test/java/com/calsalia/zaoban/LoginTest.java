/*
 * Robolectric tests of the login screen: sending an SMS code, the send button's countdown, and
 * logging in with a wrong or right code. Results are checked against the stub server's recorded
 * codes and tokens and the app's UserUtils state.
 */
package com.calsalia.zaoban;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.calsalia.zaoban.activity.login.LoginActivity;
import com.calsalia.zaoban.activity.login.SetupPersonalinformationActivity;
import com.calsalia.zaoban.tools.UserUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Getting an SMS code and logging in by phone and code. */
public class LoginTest extends AppTestCase {

    @Test
    public void sendCodeStartsCountdownAndEmptyPhoneSendsNothing() {
        LoginActivity login = openLogin();
        // The phone field is still empty, so the only effect expected is the "please enter phone"
        // toast.
        click(login, R.id.bt_bind_send);
        assertEquals(login.getString(R.string.s_please_enter_phone), toast());

        String code = sendCode(login, "13800000001");
        // The server's code for the number must be six characters long.
        assertEquals(6, code.length());
        TextView send = login.findViewById(R.id.bt_bind_send);
        waitFor(() -> !send.isClickable());
        idleFor(1000);
        // After a second the button is disabled and its text holds a digit, i.e. the countdown is
        // running.
        assertTrue(send.getText().toString().matches(".*\\d+.*"));
        // No code was recorded for any number other than the one entered.
        assertNull(server.lastSmsCode("13800000002"));
    }

    @Test
    public void rightCodeLogsInAndWrongCodeStays() {
        LoginActivity login = openLogin();
        String code = sendCode(login, "13800000003");
        ((EditText) login.findViewById(R.id.login_ed_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(login, R.id.login_btn);
        // Waits for a toast other than the earlier "code sent" one, which is the login failure
        // message.
        waitFor(() -> toast() != null && !toast().equals(login.getString(R.string.s_code_send_success)));
        assertFalse(UserUtils.isLogin());
        assertFalse(login.isFinishing());

        Activity next = loginAs("13800000003");
        assertTrue(next instanceof SetupPersonalinformationActivity);
        assertTrue(UserUtils.isLogin());
        assertEquals(server.account("13800000003").token, UserUtils.getToken());
        assertEquals("13800000003", UserUtils.getPhone());
        assertNotNull(UserUtils.getYxLoginToken());
    }
}
