package cn.velneria.children;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import cn.velneria.children.ui.activity.LoginActivity;
import cn.velneria.children.ui.activity.MainActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Base of the app's tests: the backend stand-in runs in this JVM on a free loopback port, and
 * ApiUrls is pointed at it before the app first reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final BackendServer SERVER;
    private static final AtomicInteger PHONES = new AtomicInteger();

    static {
        try {
            SERVER = new BackendServer(0);
            SERVER.start(5000, true);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        String host = "http://127.0.0.1:" + SERVER.getListeningPort();
        System.setProperty("children.path_url", host + "/");
        System.setProperty("children.map_host", host);
    }

    /** A phone number no test has used yet. */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Registers a user straight at the backend, as RegActivity does. */
    protected static void register(String phone, String password, String nichen) throws IOException {
        post("api/login/code", new FormBody.Builder().add("phone", phone).build());
        post("api/login/reg", new FormBody.Builder().add("phone", phone).add("pwd", password)
                .add("nichen", nichen).add("code", SERVER.sentCode(phone)).build());
    }

    private static void post(String path, FormBody body) throws IOException {
        new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + SERVER.getListeningPort() + "/" + path).post(body).build())
                .execute().close();
    }

    /** Runs the main looper until the condition holds, the network replies coming in meanwhile. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Taps a view, letting butterknife's debouncing take the next tap too. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Starts the screen that the activity started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).peekNextStartedActivity()) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A new user, logged in through the login screen, on the main screen. */
    protected static MainActivity loggedIn(String nichen) throws Exception {
        String phone = newPhone();
        register(phone, "secret", nichen);
        return logIn(phone, "secret");
    }

    protected static MainActivity logIn(String phone, String password) throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.et_phone, phone);
        type(login.get(), R.id.et_password, password);
        click(login.get().findViewById(R.id.btn_login));
        return next(login.get(), MainActivity.class);
    }
}
