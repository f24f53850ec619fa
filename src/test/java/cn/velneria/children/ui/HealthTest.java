/*
 * Drives the health-record screen for the child "小宝" and checks each change against the server.
 * The first test seeds one day's record through the API and picks that day in the calendar grid.
 * It then edits height, the sbqk value and the remark, and finally shows that a failed load for
 * another day leaves blank fields. The second test picks a month with the wheel picker and checks
 * the grid layout. It also checks that an edit lands on the tapped day. The helpers at the bottom
 * read the saved record back through the jkxxOnTime API.
 */
package cn.velneria.children.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.OkHttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import cn.velneria.children.AppTest;
import cn.velneria.children.R;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.model.MyCalendar;
import cn.velneria.children.ui.activity.JkglActivity;
import cn.velneria.children.ui.activity.JkglBeizhuActivity;
import cn.velneria.children.utils.AbDateUtil;

public class HealthTest extends AppTest {

    private final Calendar today = Calendar.getInstance();
    /**
     * The picked day is 1, or 2 when today is the 1st, so it never falls on today's cell. On the
     * 15th of March this gives day 1 and date "YYYY-3-1", with no zero padding because the month
     * is built from Calendar's zero-based MONTH plus one.
     */
    private final int day = today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
    private final String date = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + day;

    @Test
    public void editsTheHealthRecordOfAPickedDay() throws Exception {
        JkglActivity jkgl = open();
        String childId = child(jkgl).get("id").getAsString();
        // Seeds the picked day's record through the API before any UI step, so selecting that day
        // has known values to show (height 80, weight 12, heshui 6).
        api("api/jkgl/saveHealth", jkgl.getToken(), "childid", childId, "shijan", date,
                "height", "80", "weight", "12", "dabian", "1", "xiaobian", "5", "heshui", "6");
        assertEquals(String.format("%s年%s月  ▼", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1),
                ((TextView) jkgl.findViewById(R.id.header_htv_subtitle)).getText().toString());
        GridView grid = (GridView) jkgl.findViewById(R.id.gridview);
        // first is the number of leading cells before day 1, so day d sits at index first + d - 1.
        // For February 2016 the second test shows one leading blank, with day 1 at index 1.
        int first = AbDateUtil.getWeek(AbDateUtil.getCurrentDate("yyyy-MM"), "yyyy-MM");
        MyCalendar todayCell = (MyCalendar) grid.getAdapter().getItem(first + today.get(Calendar.DAY_OF_MONTH) - 1);
        assertEquals("今", todayCell.getText());
        // Type 1 is what both today's cell and a tapped cell carry in these assertions.
        assertEquals(1, (int) todayCell.getType());

        grid.performItemClick(null, first + day - 1, 0);
        // The seeded height showing up proves that the tap loaded the picked day's record.
        waitFor(() -> text(jkgl, R.id.tv_baby_height).equals("80"));
        assertEquals(1, (int) ((MyCalendar) grid.getAdapter().getItem(first + day - 1)).getType());

        click(jkgl.findViewById(R.id.tv_baby_height));
        // Tapping the height field opens a wheel popup whose first picker holds the height value.
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) ((ViewGroup) wheel.getContentView().findViewById(R.id.ll_wheels)).getChildAt(0)).setValue(85);
        click(wheel.getContentView().findViewById(R.id.btn_ok));
        waitFor(() -> health(jkgl).get("height").getAsInt() == 85);
        // Weight and heshui must survive the height save, so the save sends the whole record and
        // not just the changed field.
        assertEquals(12, health(jkgl).get("weight").getAsInt());
        assertEquals(6, health(jkgl).get("heshui").getAsInt());

        click(jkgl.findViewById(R.id.rv_sbqk_btn));
        ViewGroup types = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ll_sbqk);
        // The popup fills its options asynchronously, so the test waits before locating "发烧" by
        // its index among the popup's texts.
        waitFor(() -> texts(types).contains("发烧"));
        click(types.getChildAt(texts(types).indexOf("发烧")));
        waitFor(() -> health(jkgl).has("sbqk") && health(jkgl).get("sbqk").getAsString().equals("发烧"));

        click(jkgl.findViewById(R.id.rv_beizhu_btn));
        JkglBeizhuActivity beizhu = next(jkgl, JkglBeizhuActivity.class);
        assertEquals(String.valueOf(day), text(beizhu, R.id.tv_ri));
        type(beizhu, R.id.et_beizhu, "多喝水");
        click(beizhu.findViewById(R.id.tv_titlebar_right));
        assertEquals(1600, shadowOf(beizhu).getResultCode());
        // Robolectric does not route the child's result back on its own, so the request intent is
        // fetched and the result is delivered by hand with the same code 1600.
        Intent request = shadowOf(jkgl).getNextStartedActivityForResult().intent;
        shadowOf(jkgl).receiveResult(request, 1600, shadowOf(beizhu).getResultIntent());
        waitFor(() -> health(jkgl).has("remarks") && health(jkgl).get("remarks").getAsString().equals("多喝水"));
        // Saving the remark must keep the earlier height edit.
        assertEquals(85, health(jkgl).get("height").getAsInt());

        // The first day's reload is answered only after the next day is tapped.
        grid.performItemClick(null, first + day - 1, 0);
        // Polls at most 1000 times at 10 ms, about ten seconds, until OkHttp has no running calls.
        // The reload from the tap then finishes before the URL is swapped and cannot hit the
        // failing address.
        for (int i = 0; i < 1000 && OkHttpUtils.getClient().dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        String onTimeUrl = ApiUrls.JKGL_JKXX_ONTIME_URL;
        // Points the static URL at local port 1 so that the next day's load fails. The finally
        // block restores it because other tests share the field.
        ApiUrls.JKGL_JKXX_ONTIME_URL = "http://127.0.0.1:1/api/jkgl/jkxxOnTime";
        try {
            grid.performItemClick(null, first + day, 0);
            pump();
            // After the failed load the height is blank, and the remark screen shows day + 1. The
            // selection moves even though no record arrives.
            assertEquals("", text(jkgl, R.id.tv_baby_height));
            click(jkgl.findViewById(R.id.rv_beizhu_btn));
            assertEquals(String.valueOf(day + 1), text(next(jkgl, JkglBeizhuActivity.class), R.id.tv_ri));
        } finally {
            ApiUrls.JKGL_JKXX_ONTIME_URL = onTimeUrl;
        }
    }

    @Test
    public void monthPickerShowsThatMonthFromItsFirstDay() throws Exception {
        JkglActivity jkgl = open();
        click(jkgl.findViewById(R.id.header_htv_subtitle));
        ViewGroup wheels = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ll_wheels);
        ((NumberPicker) wheels.getChildAt(0)).setValue(2016);
        ((NumberPicker) wheels.getChildAt(2)).setValue(2);
        click(((View) wheels.getParent()).findViewById(R.id.btn_ok));

        assertEquals("2016年2月  ▼", text(jkgl, R.id.header_htv_subtitle));
        GridView grid = (GridView) jkgl.findViewById(R.id.gridview);
        // February 2016 has 29 days, and the 1st fell on a Monday, which gives one leading blank.
        // That is 30 cells in all, with day 1 at index 1.
        assertEquals(1 + 29, grid.getAdapter().getCount());
        MyCalendar first = (MyCalendar) grid.getAdapter().getItem(1);
        assertEquals("1", first.getText());
        assertEquals(1, (int) first.getType());
        assertEquals("", ((MyCalendar) grid.getAdapter().getItem(0)).getText());

        // Index 10 is February 10 (1 + 10 - 1). Tapping blank cell 0 afterwards must leave both
        // the selection and the cell count unchanged.
        grid.performItemClick(null, 10, 0);
        grid.performItemClick(null, 0, 0);
        assertEquals(1 + 29, grid.getAdapter().getCount());
        assertEquals(1, (int) ((MyCalendar) grid.getAdapter().getItem(10)).getType());
        click(jkgl.findViewById(R.id.tv_baby_height));
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) ((ViewGroup) wheel.getContentView().findViewById(R.id.ll_wheels)).getChildAt(0)).setValue(101);
        click(wheel.getContentView().findViewById(R.id.btn_ok));
        // The height of 101 is saved under the tapped day, not under day 1 or the blank cell.
        waitFor(() -> day(jkgl, "2016-2-10").toString().contains("\"height\":101"));
    }

    private JsonObject health(Activity jkgl) throws Exception {
        // Reads the first record the server returns for the picked date.
        return day(jkgl, date).get(0).getAsJsonObject();
    }

    private static JsonArray day(Activity jkgl, String date) throws Exception {
        return api("api/jkgl/jkxxOnTime", ((JkglActivity) jkgl).getToken(), "childid",
                child(jkgl).get("id").getAsString(), "dateTime", date).getAsJsonArray();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JkglActivity open() throws Exception {
        View row = childRow("小宝");
        // itb_jkgl on the child's row opens the health screen.
        click(row.findViewById(R.id.itb_jkgl));
        return next((Activity) row.getContext(), JkglActivity.class);
    }
}
