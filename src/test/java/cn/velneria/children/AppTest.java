/*
 * Shared base for the Robolectric tests. One server runs per JVM, and helpers build on each other
 * from raw HTTP (post, api, register, token) up to driving screens (logIn, next, click, waitFor).
 * Tests usually create data at the backend, check it through the UI and read changes back with
 * api. The main looper is run by hand, so every UI step is followed by pump or waitFor. Activity
 * starts and results must be passed along explicitly with next and receiveResult.
 */
package cn.velneria.children;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import com.lzy.imagepicker.ui.ImageGridActivity;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.ui.activity.LoginActivity;
import cn.velneria.children.ui.activity.MainActivity;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the app's tests: the backend stand-in runs in this JVM on a free loopback port, and
 * ApiUrls is pointed at it before the app first reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Started once in the static block and shared by every test class in the JVM; tests read its
     * port and the codes it sent from it.
     */
    protected static final BackendServer SERVER;
    /**
     * Counter behind newPhone; being atomic, it never hands out a number twice.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    static {
        try {
            // Port 0 leaves the choice of port to the system; the port actually taken is read back
            // with getListeningPort.
            SERVER = new BackendServer(0);
            SERVER.start(5000, true);
        } catch (IOException e) {
            // A failed start fails class initialisation, so every test extending this class errors
            // out instead of running without a server.
            throw new ExceptionInInitializerError(e);
        }
        String host = "http://127.0.0.1:" + SERVER.getListeningPort();
        // path_url ends with a slash and map_host does not; both point at the same server.
        System.setProperty("children.path_url", host + "/");
        System.setProperty("children.map_host", host);
    }

    /** A phone number no test has used yet. */
    protected static String newPhone() {
        // Example: the first call gives 13900000001 and the 42nd gives 13900000042. The modulo
        // keeps the counter to eight digits, so every result has 11 digits and passes
        // checkCellphone.
        return String.format("139%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Registers a user straight at the backend, as RegActivity does. */
    protected static void register(String phone, String password, String nichen) throws IOException {
        // The code request comes first so that the server has issued a code for this phone for
        // sentCode to hand to the registration.
        post("api/login/code", new FormBody.Builder().add("phone", phone).build());
        post("api/login/reg", new FormBody.Builder().add("phone", phone).add("pwd", password)
                .add("nichen", nichen).add("code", SERVER.sentCode(phone)).build());
    }

    /** Logs in straight at the backend; the token it gives. */
    protected static String token(String phone) throws IOException {
        // Always sends the password secret, so it works only for users registered with that
        // password; the reply's result must be an object holding token.
        return post("api/login/", new FormBody.Builder().add("userName", phone).add("password", "secret").build())
                .getAsJsonObject().get("token").getAsString();
    }

    /** Calls the backend as the holder of the token, files going as parts; the reply's result. */
    protected static JsonElement api(String path, String token, Object... params) throws IOException {
        // The token always goes first; params follow as name, value pairs.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token);
        // params must have an even length, since an odd count throws
        // ArrayIndexOutOfBoundsException, and every name must be a String.
        for (int i = 0; i < params.length; i += 2) {
            // A File becomes a part typed image/jpeg under its own file name. Any other value is
            // cast to String, so numbers must be passed as text, e.g. "0".
            if (params[i + 1] instanceof File) {
                File file = (File) params[i + 1];
                form.addFormDataPart((String) params[i], file.getName(), RequestBody.create(MediaType.get("image/jpeg"), file));
            } else {
                form.addFormDataPart((String) params[i], (String) params[i + 1]);
            }
        }
        return post(path, form.build());
    }

    /**
     * A new OkHttpClient runs each request synchronously. The body is parsed as a JSON object and
     * only its result member is returned, which Gson gives as null when it is absent.
     */
    private static JsonElement post(String path, RequestBody body) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + SERVER.getListeningPort() + "/" + path).post(body).build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject().get("result");
        }
    }

    /** A picture in the device's storage, as the gallery hands one on. */
    protected static File picture() throws IOException {
        // Writes a blank 40 by 30 bitmap as a JPEG at quality 90 into a fresh temp file, so each
        // call gives a distinct, readable image file.
        File file = File.createTempFile("picture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Picks one picture through the image picker screen that the host started. */
    protected static void pickPicture(Activity host) throws Exception {
        // The host must have started ImageGridActivity; next consumes that start and creates the
        // grid.
        ImageGridActivity grid = next(host, ImageGridActivity.class);
        // The grid in turn asks another activity for a picture; that request is answered with the
        // Uri of a new file.
        Intent system = shadowOf(grid).getNextStartedActivityForResult().intent;
        shadowOf(grid).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // The grid's result code and intent then go to the host's own pending request; the order
        // matters because the host waits on the grid and the grid waits on the picture.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(request, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so GONE or INVISIBLE parents add
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons and EditTexts are TextViews too, and empty texts are skipped. Example: a layout
        // holding TextView a, a GONE TextView b and a Button c gives [a, c].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are walked in index order after their parent, depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A new user with one child, that child's row on the main screen. */
    protected static View childRow(String name) throws Exception {
        String phone = newPhone();
        register(phone, "secret", "妈妈");
        // Saves one child at the backend with sex 0, birthday 2020-01-02 and nexus 0;
        // BabyInfoTest's expected texts rely on these values.
        api("api/baby/save", token(phone), "kchild.name", name, "kchild.sex", "0", "kchild.birthday", "2020-01-02", "nexus", "0");
        return childRow(phone, name);
    }

    /** That user's only child, its row on the main screen after logging in through the login screen. */
    protected static View childRow(String phone, String name) throws Exception {
        MainActivity main = logIn(phone, "secret");
        ListView list = (ListView) main.findViewById(R.id.lv_dynamic);
        // For a one-child account the list holds two views: it has one view more than the account
        // has children, as ChildrenTest's count of 3 for two children also shows.
        waitFor(() -> list.getChildCount() == 2);
        return row(list, name);
    }

    /** The child as the backend has it. */
    protected static JsonObject child(Activity activity) throws IOException {
        // Takes the first entry of the reply, so the account must have at least one child, and the
        // activity must be a BaseActivity to give its token.
        return api("api/baby/", ((BaseActivity) activity).getToken()).getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("kchild");
    }

    /** The row of a list whose texts hold that text. */
    protected static View row(ListView list, String text) {
        // Only rows that are currently laid out are children of the list, so a row scrolled off
        // screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists every visible text of the list, to show what was there instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /**
     * Runs the main looper until the condition holds, the clock going on meanwhile so that
     * animations end and the network replies come in.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The 10-second deadline is on the wall clock, not the shadow clock that pump moves
        // forward.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            pump();
            // The condition is checked after each pump, so a condition that is already true still
            // gets one round of main-looper work first. Exceptions thrown by the condition
            // propagate.
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep gives OkHttp and server threads time to reply between pumps.
            Thread.sleep(10);
        }
    }

    /** Runs the main looper's due tasks and moves its clock on by a frame. */
    protected static void pump() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 100 tasks run per call, so a task that keeps posting work cannot hold the loop
        // forever; the rest runs on later pumps.
        for (int i = 0; i < 100 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        // 16 ms of shadow time brings delayed messages and animation frames due on the next pump.
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
    }

    /** Taps a view, letting butterknife's debouncing take the next tap too. */
    protected static void click(View view) {
        // Pumping first moves the clock past the previous tap; pumping afterwards runs what the
        // click posted.
        pump();
        view.performClick();
        pump();
    }

    /**
     * Sets the text directly, without key events; the view must be an EditText.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Starts the screen that the activity started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        // peek leaves the start in place; the array slot is written from the lambda because
        // captured locals must be effectively final.
        waitFor(() -> (started[0] = shadowOf(from).peekNextStartedActivity()) != null);
        // Consumes the start, so the next call sees the following one; a different target class
        // fails with the started class name as the message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        // setup takes the new activity through create, start and resume with the same intent the
        // app built.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A new user, logged in through the login screen, on the main screen. */
    protected static MainActivity loggedIn(String nichen) throws Exception {
        String phone = newPhone();
        register(phone, "secret", nichen);
        return logIn(phone, "secret");
    }

    protected static MainActivity logIn(String phone, String password) throws Exception {
        // Each call builds a fresh LoginActivity, so logging in twice gives two independent
        // MainActivity instances.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.et_phone, phone);
        type(login.get(), R.id.et_password, password);
        click(login.get().findViewById(R.id.btn_login));
        // The login reply comes over the network, so next waits until LoginActivity has started
        // MainActivity.
        return next(login.get(), MainActivity.class);
    }
}
