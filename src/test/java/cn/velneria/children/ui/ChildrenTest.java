/*
 * Tests the main screen's child list against the backend: listing and the empty state, a cached
 * list that survives network failures and a late reply, adding a child through AddBabyActivity,
 * and binding another account's child by invitation code. Data is set up with api calls before
 * logging in, and results are read back from the list's rows and from the backend.
 */
package cn.velneria.children.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.lzy.okhttputils.OkHttpUtils;

import cn.velneria.children.AppTest;
import cn.velneria.children.R;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.ui.activity.AddBabyActivity;
import cn.velneria.children.ui.activity.InvitecodeActivity;
import cn.velneria.children.ui.activity.MainActivity;

public class ChildrenTest extends AppTest {

    @Test
    public void listsTheAccountsChildrenOrShowsNoBaby() throws Exception {
        String phone = newPhone();
        register(phone, "secret", "妈妈");
        String token = token(phone);
        // The first child's id is kept so that a photo can be attached to it later.
        String dabao = api("api/baby/save", token, "kchild.name", "大宝", "kchild.sex", "0", "kchild.birthday", "2020-01-02",
                "nexus", "0").getAsJsonObject().get("id").getAsString();
        api("api/baby/save", token, "kchild.name", "二宝", "kchild.sex", "1", "kchild.birthday", "2022-03-04", "nexus", "0");

        MainActivity main = logIn(phone, "secret");
        ListView list = (ListView) main.findViewById(R.id.lv_dynamic);
        // The adapter count is 3 for two children, one more than the children; a child count of 3
        // then means all rows are laid out.
        waitFor(() -> list.getAdapter().getCount() == 3);
        waitFor(() -> list.getChildCount() == 3);
        row(list, "大宝");
        row(list, "二宝");
        assertEquals(View.GONE, main.findViewById(R.id.iv_nobaby).getVisibility());

        // A fresh account without children must show the no-baby image.
        MainActivity empty = loggedIn("爸爸");
        waitFor(() -> empty.findViewById(R.id.iv_nobaby).getVisibility() == View.VISIBLE);

        // Only 大宝 gets a photo. The twelve children added next (小0 to 小11) have none, which brings
        // the account to 14 children and the adapter to 15.
        api("api/baby/update", token, "id", dabao, "file", picture());
        for (int i = 0; i < 12; i++) {
            api("api/baby/save", token, "kchild.name", "小" + i, "kchild.sex", "0", "kchild.birthday", "2023-01-01", "nexus", "0");
        }
        ListView many = (ListView) logIn(phone, "secret").findViewById(R.id.lv_dynamic);
        waitFor(() -> many.getAdapter().getCount() == 15);
        ImageView photo = (ImageView) row(many, "大宝").findViewById(R.id.iv_photo);
        // A loaded photo shows as a BitmapDrawable.
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
        // Scrolling to the last position pushes 大宝 out of view, so its row view can be reused for
        // a child without a photo.
        many.setSelection(14);
        waitFor(() -> texts(many).contains("小11") && !texts(many).contains("大宝"));
        // Every visible row must hold a GradientDrawable, so a reused row must not keep 大宝's
        // bitmap.
        for (int i = 0; i < many.getChildCount(); i++) {
            assertTrue(((ImageView) many.getChildAt(i).findViewById(R.id.iv_photo)).getDrawable() instanceof GradientDrawable);
        }
    }

    @Test
    public void cachedListShowsFirstAndStaysWhenTheNetworkFails() throws Exception {
        // childRow leaves the user logged in, with the list loaded once from the backend.
        View row = childRow("大宝");
        MainActivity first = (MainActivity) row.getContext();
        String babyUrl = ApiUrls.BABY_URL;
        ApiUrls.BABY_URL = "http://127.0.0.1:1/api/baby/";
        try {
            // A new MainActivity, started without logging in, must reuse the same token and still
            // show 大宝 although its list request fails.
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            ListView list = (ListView) again.findViewById(R.id.lv_dynamic);
            waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
            waitFor(() -> list.getChildCount() == 2);
            row(list, "大宝");
            assertEquals(first.getToken(), again.getToken());
        } finally {
            ApiUrls.BABY_URL = babyUrl;
        }

        // The uploaded photo's path becomes the list URL, so the next list request gets image
        // bytes instead of JSON, and the same failure toast is expected.
        String photo = api("api/baby/update", first.getToken(), "id", child(first).get("id").getAsString(),
                "file", picture()).getAsJsonObject().get("img").getAsString();
        ApiUrls.BABY_URL = ApiUrls.PATH_URL + photo;
        try {
            // Clears the earlier failure toast so that only a new one ends the wait.
            ShadowToast.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiUrls.BABY_URL = babyUrl;
        }

        ActivityController<MainActivity> left;
        // The screen is created and destroyed while this thread holds SERVER's monitor, so any
        // server handling that takes the same lock answers only after the screen is gone.
        synchronized (SERVER) {
            left = Robolectric.buildActivity(MainActivity.class).setup();
            left.pause().stop().destroy();
        }
        // Waits for that request to finish and pumps once more, so its reply reaches the destroyed
        // screen within this test, which passes if nothing is thrown.
        waitFor(() -> OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0);
        pump();
    }

    @Test
    public void addsAChildWithBirthdayAndPhoto() throws Exception {
        MainActivity main = loggedIn("妈妈");
        click(main.findViewById(R.id.iv_addbaby));
        AddBabyActivity add = next(main, AddBabyActivity.class);

        type(add, R.id.tv_baby_name, "小宝");
        click(add.findViewById(R.id.tv_baby_birthday));
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) ((android.view.ViewGroup) wheel.getContentView().findViewById(R.id.ll_wheels)).getChildAt(0)).setValue(2021);
        click(wheel.getContentView().findViewById(R.id.btn_ok));
        assertTrue(((android.widget.TextView) add.findViewById(R.id.tv_baby_birthday)).getText().toString().startsWith("2021-"));

        click(add.findViewById(R.id.rl_add_photo));
        PopupWindow pick = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The photo popup's pick button must start an ACTION_PICK request, which is answered with
        // a new JPEG.
        click(pick.getContentView().findViewById(R.id.btn_pick_photo));
        Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));

        click(add.findViewById(R.id.tv_titlebar_right));
        waitFor(add::isFinishing);
        // AddBabyActivity finishes with result code 1700, which is then handed to the main
        // screen's pending request.
        assertEquals(1700, shadowOf(add).getResultCode());
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, 1700, shadowOf(add).getResultIntent());

        ListView list = (ListView) main.findViewById(R.id.lv_dynamic);
        // After the result the list reloads and shows the new child's row plus the one extra view.
        waitFor(() -> list.getChildCount() == 2);
        row(list, "小宝");
        JsonObject child = api("api/baby/", main.getToken()).getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("kchild");
        assertTrue(child.get("birthday").getAsString().startsWith("2021-"));
        // The photo sent with the new child is stored by the backend under an upload/ path.
        assertTrue(child.get("img").getAsString().startsWith("upload/"));
    }

    @Test
    public void bindsAChildByInviteCode() throws Exception {
        String other = newPhone();
        register(other, "secret", "奶奶");
        // The other account saves its child with nexus 2, and the invitation code is taken from
        // the reply.
        String code = api("api/baby/save", token(other), "kchild.name", "孙子", "kchild.sex", "0",
                "kchild.birthday", "2019-05-06", "nexus", "2").getAsJsonObject().get("invitationcode").getAsString();

        MainActivity main = loggedIn("爷爷");
        bind(main, "NOSUCH");
        // An unknown code must produce the 邀请码不存在 toast.
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));

        bind(main, code);
        ListView list = (ListView) main.findViewById(R.id.lv_dynamic);
        // After binding, the list holds the other account's child.
        waitFor(() -> list.getChildCount() == 2);
        row(list, "孙子");
    }

    private static void bind(MainActivity main, String code) throws Exception {
        click(main.findViewById(R.id.iv_invitecode_btn));
        InvitecodeActivity invite = next(main, InvitecodeActivity.class);
        type(invite, R.id.et_invitecode, code);
        click(invite.findViewById(R.id.btn_validation));
        // The invite screen's result is passed to the main screen by hand; the caller then waits
        // for the list to show the child.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, shadowOf(invite).getResultCode(), shadowOf(invite).getResultIntent());
    }
}
