package com.calsalia.zaoban;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.SplashActivity;
import com.calsalia.zaoban.activity.login.LoginActivity;
import com.calsalia.zaoban.tools.UserUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.StandInCloud;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each job from the start: the stand-in backend in-process, the app's HTTP layer pointed at
 * it, the app started from SplashActivity, and the screens it opens followed as a user goes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;

    /**
     * A device runs one Application; each test here starts a new one. Static caches that hold the
     * previous one (EventBus's default bus, FileProvider's roots, the lib_net factory singletons)
     * are cleared so the new app starts as a fresh process would.
     */
    @Before
    public void freshProcess() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        for (String name : new String[]{"AccountNet", "CommonNet", "FileNet", "FinanceNet", "GameNet",
                "IndexNet", "Invention", "OrderNet", "PromoteNet", "SkillNet", "UserNet"}) {
            Class<?> c = Class.forName("com.ai.xuyan.lib_net.net.factory." + name + "Factory");
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c && Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        server.registerWithIm(StandInCloud::setUserInfo);
        System.setProperty("zaoban.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("zaoban.server");
        // ARouter keeps the first Application in static state; each test starts a new one.
        ARouter.getInstance().destroy();
    }

    protected SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs the main looper (and the app's background calls) until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 20 s; last toast: " + toast());
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The screen the app has started last, set up as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> expected) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the start to the login screen (agreement accepted). */
    protected LoginActivity openLogin() {
        start();
        idleFor(2000);
        LoginActivity login = next(LoginActivity.class);
        Dialog agree = ShadowDialog.getLatestDialog();
        if (agree != null && agree.isShowing()) agree.findViewById(R.id.tv_agree).performClick();
        return login;
    }

    /** Asks the login screen for an SMS code and returns the one the server issued. */
    protected String sendCode(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.login_ed_phone)).setText(phone);
        ShadowToast.reset();
        click(login, R.id.bt_bind_send);
        waitFor(() -> login.getString(R.string.s_code_send_success).equals(toast()));
        return server.lastSmsCode(phone);
    }

    /**
     * Logs in from the start as a user does (phone, SMS code) and returns the screen that follows:
     * profile setup for a new account, the main screen for one with an avatar.
     */
    protected Activity loginAs(String phone) {
        LoginActivity login = openLogin();
        String code = sendCode(login, phone);
        ((EditText) login.findViewById(R.id.login_ed_code)).setText(code);
        click(login, R.id.login_btn);
        // A request that an earlier screen left running can come back "登录失效" after a logout and
        // open the login screen once more; the screen this login opens is the first other one.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && !i.getComponent().getClassName().equals(LoginActivity.class.getName())) started[0] = i;
            return started[0] != null;
        });
        Intent intent = started[0];
        try {
            return Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A user with a finished profile (nickname and avatar, as profile setup leaves it) logged in
     * from the start and on the main screen.
     */
    protected MainActivity mainAs(String phone) {
        if (server.account(phone) == null) {
            loginAs(phone);
            UserUtils.clear();
        }
        server.account(phone).nickname = "u" + phone.substring(phone.length() - 4);
        server.account(phone).avatar = "avatar.png";
        Activity main = loginAs(phone);
        assertEquals(MainActivity.class, main.getClass());
        return (MainActivity) main;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Calls the stand-in server as another client would (JSON body, header token) and returns its
     * answer; fails on an error answer.
     */
    protected JsonObject api(String token, String path, String json) {
        return send(token, path, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Uploads one file as multipart: part "img" to uploadImg, part "audio" to uploadAudio. */
    protected JsonObject upload(String token, String part, String filename, String type, byte[] bytes) {
        String b = "b" + System.nanoTime();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(("--" + b + "\r\nContent-Disposition: form-data; name=\"" + part + "\"; filename=\"" + filename
                + "\"\r\nContent-Type: " + type + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.writeBytes(bytes);
        out.writeBytes(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return send(token, part.equals("img") ? "uploadImg" : "uploadAudio", "multipart/form-data; boundary=" + b,
                out.toByteArray());
    }

    private JsonObject send(String token, String path, String type, byte[] body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/v1/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body);
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject o = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(path + ": " + o, StubServer.SUCCESS, o.get("code").getAsInt());
                return o;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A file in the app's cache (as a picker would hand it over). */
    protected File file(String name, byte[] bytes) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    protected long uid(String phone) {
        return server.account(phone).uid;
    }
}
