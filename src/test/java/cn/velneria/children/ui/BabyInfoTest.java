/*
 * Drives the child-info screen end to end. A child is created at the backend, opened from the main
 * list via QuanActivity and edited through its rows, and each change is checked on screen and in
 * the backend's copy from child(). One test covers name, blood type and the invitation-code reset;
 * the other covers sex, a failing update and the birth-time wheel.
 */
package cn.velneria.children.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.lzy.okhttputils.OkHttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.velneria.children.AppTest;
import cn.velneria.children.R;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.ui.activity.BabyEditActivity;
import cn.velneria.children.ui.activity.BabyInfoActivity;
import cn.velneria.children.ui.activity.QuanActivity;

public class BabyInfoTest extends AppTest {

    @Test
    public void editsNameAndBloodTypeAndResetsInviteCode() throws Exception {
        BabyInfoActivity info = open("小宝");
        // The expected texts follow from the child that childRow saved: sex 0 shows 男孩, no blood
        // type shows 未知, and a birthday without a time shows 00:00.
        assertEquals(Arrays.asList("宝宝信息", "小宝", "男孩", "未知", "2020-01-02", "00:00"),
                texts(info.findViewById(R.id.main)));

        edit(info, R.id.iv_babyname_btn, edit -> type(edit, R.id.et_text, "豆豆"));
        // Polls the backend until the save lands, since the edit is sent asynchronously.
        waitFor(() -> child(info).get("name").getAsString().equals("豆豆"));

        edit(info, R.id.iv_babyxuexin_btn, edit -> ((RadioButton) edit.findViewById(R.id.xuexing_ab)).setChecked(true));
        // has is checked first because bloodType is absent until one is set.
        waitFor(() -> child(info).has("bloodType") && child(info).get("bloodType").getAsString().equals("AB型"));
        assertEquals("AB型", texts(info.findViewById(R.id.iv_babyxuexin_btn)).get(0));

        String code = child(info).get("invitationcode").getAsString();
        click(info.findViewById(R.id.ib_titlebar_right));
        AlertDialog more = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the title bar's menu resets the code, so the backend must then hold a code
        // different from the one read before.
        more.getListView().performItemClick(null, 0, 0);
        waitFor(() -> "重置完成".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(code, child(info).get("invitationcode").getAsString());
    }

    @Test
    public void sexAndBirthTimeAreSavedWithTheShownDate() throws Exception {
        BabyInfoActivity info = open("小宝");

        click(info.findViewById(R.id.iv_babysex_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitFor(() -> child(info).get("sex").getAsInt() == 1);
        assertEquals("女孩", texts(info.findViewById(R.id.iv_babysex_btn)).get(0));
        // Lets the first update finish before the URL is swapped, so that request can neither go
        // to the dead address nor overlap the failing one.
        waitFor(() -> OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0);

        String updateUrl = ApiUrls.BABY_UPDATE_URL;
        // No server listens on loopback port 1, so the next update fails to connect, and the test
        // asserts that the shown sex stays 女孩.
        ApiUrls.BABY_UPDATE_URL = "http://127.0.0.1:1/api/baby/update";
        try {
            click(info.findViewById(R.id.iv_babysex_btn));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("女孩", texts(info.findViewById(R.id.iv_babysex_btn)).get(0));
        } finally {
            // The URL is a static field shared by all tests in the JVM, so it is restored even
            // when an assertion fails.
            ApiUrls.BABY_UPDATE_URL = updateUrl;
        }

        click(info.findViewById(R.id.iv_babybirthdayhous_btn));
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) ((ViewGroup) wheel.getContentView().findViewById(R.id.ll_wheels)).getChildAt(0)).setValue(8);
        click(wheel.getContentView().findViewById(R.id.btn_ok));
        waitFor(() -> child(info).get("birthday").getAsString().equals("2020-01-02 08:00:00"));
    }

    private static BabyInfoActivity open(String name) throws Exception {
        View row = childRow(name);
        Activity main = (Activity) row.getContext();
        // The row's img_quan_btn opens QuanActivity, whose baby-info row appears only after
        // loading, hence the wait.
        click(row.findViewById(R.id.img_quan_btn));
        QuanActivity quan = next(main, QuanActivity.class);
        waitFor(() -> quan.findViewById(R.id.rv_baby_info) != null);
        click(quan.findViewById(R.id.rv_baby_info));
        return next(quan, BabyInfoActivity.class);
    }

    /**
     * Changes the edit screen's fields before edit saves them.
     */
    private interface Edit {
        void on(BabyEditActivity edit);
    }

    private static void edit(BabyInfoActivity info, int row, Edit change) throws Exception {
        click(info.findViewById(row));
        BabyEditActivity edit = next(info, BabyEditActivity.class);
        change.on(edit);
        click(edit.findViewById(R.id.tv_titlebar_right));
        // The edit screen's result goes to the info screen's pending request by hand; without this
        // the info screen never receives the change.
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }
}
