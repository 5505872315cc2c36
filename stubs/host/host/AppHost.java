package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calsalia.zaoban.activity.SplashActivity;
import com.netease.nimlib.sdk.StandInCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start (not the app): brings up the stand-in backend, points the app's HTTP
 * layer at it (system property {@code zaoban.server}), starts the app in Robolectric from
 * SplashActivity as the manifest says, follows the screens the app opens by itself and writes out
 * what each one shows: its texts and a PNG drawn with Robolectric's native graphics, in
 * {@code target/screens}. Run by {@code ./start.sh}; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    private final File out = new File(System.getProperty("host.out", "target/screens"));
    private int screen;

    @Test
    public void start() throws IOException {
        StubServer server = StubServer.start(Integer.getInteger("host.port", 0));
        server.registerWithIm(StandInCloud::setUserInfo);
        System.setProperty("zaoban.server", "http://127.0.0.1:" + server.port());
        out.mkdirs();
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            while (activity != null) {
                write(activity);
                activity = next(activity);
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the app's own timers and calls run, then starts the screen it asked for, if any. */
    private Activity next(Activity current) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) intent = shadowOf(current).getNextStartedActivity();
            if (intent != null) {
                return Robolectric.buildActivity(intent.getComponent() == null ? null
                        : classOf(intent), intent).setup().get();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void write(Activity activity) throws IOException {
        ShadowLooper.idleMainLooper();
        String name = String.format("%02d-%s", ++screen, activity.getClass().getSimpleName());
        StringBuilder text = new StringBuilder("screen " + activity.getClass().getName() + "\n");
        View decor = activity.getWindow().getDecorView();
        texts(decor, text, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("dialog ").append(dialog.getClass().getName()).append('\n');
            texts(dialog.getWindow().getDecorView(), text, "  ");
            png(dialog.getWindow().getDecorView(), new File(out, name + "-dialog.png"));
        }
        png(decor, new File(out, name + ".png"));
        try (PrintWriter w = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            w.print(text);
        }
        System.out.print(text);
    }

    private static void texts(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            CharSequence s = t.getText();
            if (s.length() > 0) sb.append(indent).append(id).append(": ").append(s).append('\n');
            else if (t instanceof EditText && t.getHint() != null)
                sb.append(indent).append(id).append(": [").append(t.getHint()).append("]\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb, indent);
        }
    }

    private static void png(View v, File file) throws IOException {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
