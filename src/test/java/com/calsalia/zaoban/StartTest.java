/*
 * Drives a cold start from the splash screen to LoginActivity. It checks when the hand-over
 * happens and which login inputs exist. It also checks the agreement dialog: it shows on the first
 * start only, ticks the login agreement box when accepted, and shows again when that box is
 * unticked, after which a login attempt is refused with a toast.
 */
package com.calsalia.zaoban;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calsalia.zaoban.activity.dialog.DialogAgree;
import com.calsalia.zaoban.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Launch routing and the first-run agreement. */
public class StartTest extends AppTestCase {

    @Test
    public void freshInstallGoesFromSplashToLogin() {
        start();
        idleFor(1900);
        // Nothing has started after 1900 ms of idling, yet LoginActivity has after 200 ms more, so
        // the splash must hand over between 1900 and 2100 ms; peek leaves the started intent in
        // place for next to read.
        assertEquals(null, org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        idleFor(200);
        LoginActivity login = next(LoginActivity.class);
        assertTrue(login.findViewById(R.id.login_ed_phone) instanceof EditText);
        assertTrue(login.findViewById(R.id.login_ed_code) instanceof EditText);
        assertNotNull(login.findViewById(R.id.bt_bind_send));
        assertNotNull(login.findViewById(R.id.login_btn));
        assertNotNull(login.findViewById(R.id.tv_login_agree));
    }

    @Test
    public void agreementIsAskedOnceAndUntickingBlocksLogin() {
        start();
        idleFor(2000);
        LoginActivity login = next(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogAgree && dialog.isShowing());
        CheckBox agree = login.findViewById(R.id.cb_logo);
        // Unticked first, so the tick checked below can only come from accepting the dialog.
        agree.setChecked(false);
        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(agree.isChecked());
        assertFalse(dialog.isShowing());

        // remembered: the next start shows no dialog
        start();
        idleFor(2000);
        LoginActivity again = next(LoginActivity.class);
        // Getting the very same dialog object back means the second start opened no new one.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // unticking shows the dialog again and blocks login with its toast
        ((CheckBox) again.findViewById(R.id.cb_logo)).setChecked(false);
        // The latest dialog is showing again only because unticking reopened it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) again.findViewById(R.id.login_ed_phone)).setText("13800000001");
        ((EditText) again.findViewById(R.id.login_ed_code)).setText("123456");
        click(again, R.id.login_btn);
        assertTrue(toast().startsWith("您未同意"));
    }
}
