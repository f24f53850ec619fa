/*
 * Robolectric tests of the school buttons on the row of the child 小宝: each test clicks a button
 * there, takes the activity it opened through next, and checks its title bar, contents or back
 * navigation, and the attendance test also walks the month title to its lower bound.
 */
package cn.velneria.children.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

import cn.velneria.children.AppTest;
import cn.velneria.children.R;
import cn.velneria.children.model.MyCalendar;
import cn.velneria.children.ui.activity.JkspActivity;
import cn.velneria.children.ui.activity.KaoQingActivity;
import cn.velneria.children.ui.activity.KcbActivity;
import cn.velneria.children.ui.activity.QingJiaActivity;
import cn.velneria.children.ui.activity.XxbxActivity;
import cn.velneria.children.ui.activity.YdxxActivity;
import cn.velneria.children.utils.AbDateUtil;

public class SchoolTest extends AppTest {

    @Test
    public void attendanceStepsThroughMonthsWithinBoundsAndOpensLeave() throws Exception {
        View row = childRow("小宝");
        click(row.findViewById(R.id.itb_kq));
        KaoQingActivity kaoQing = next((Activity) row.getContext(), KaoQingActivity.class);
        TextView month = (TextView) kaoQing.findViewById(R.id.tv_title);
        String now = AbDateUtil.getCurrentDate("yyyy-MM");
        assertEquals(now, month.getText().toString());

        // From the current month a right click leaves the title unchanged, so no later month can
        // be shown.
        click(kaoQing.findViewById(R.id.btn_right));
        assertEquals(now, month.getText().toString());
        click(kaoQing.findViewById(R.id.btn_left));
        String before = month.getText().toString();
        // The grid's cell count must equal the sum of getLastDay and getWeek for the month now
        // shown, the one before the current month.
        assertEquals(AbDateUtil.getLastDay(before, "yyyy-MM") + AbDateUtil.getWeek(before, "yyyy-MM"),
                ((GridView) kaoQing.findViewById(R.id.gridview)).getAdapter().getCount());
        click(kaoQing.findViewById(R.id.btn_right));
        assertEquals(now, month.getText().toString());
        // One month back per click; the loop ends only if the left button reaches 2010-01, so it
        // assumes the current month is later.
        while (!month.getText().toString().equals("2010-01")) {
            click(kaoQing.findViewById(R.id.btn_left));
        }
        // A further left click at 2010-01 keeps it, making it the lower bound.
        click(kaoQing.findViewById(R.id.btn_left));
        assertEquals("2010-01", month.getText().toString());
        GridView grid = (GridView) kaoQing.findViewById(R.id.gridview);
        // Offsets are added to getWeek of 2010-01, so the three cells checked below stay on the
        // same days of that month whatever its first weekday; they must carry types 1, 2 and 3.
        int first = AbDateUtil.getWeek("2010-01", "yyyy-MM");
        assertEquals(1, (int) ((MyCalendar) grid.getAdapter().getItem(first + 8)).getType());
        assertEquals(2, (int) ((MyCalendar) grid.getAdapter().getItem(first + 2)).getType());
        assertEquals(3, (int) ((MyCalendar) grid.getAdapter().getItem(first + 5)).getType());

        click(kaoQing.findViewById(R.id.btn_select));
        QingJiaActivity qingJia = next(kaoQing, QingJiaActivity.class);
        assertEquals(Arrays.asList("请假"), texts(qingJia.findViewById(R.id.titleBar)));
    }

    @Test
    public void timetableRecipesAndMailboxOpenWithTheirTitlesAndGoBack() throws Exception {
        View row = childRow("小宝");
        Activity main = (Activity) row.getContext();
        // Button, screen class and title at the same index belong together, so the three arrays
        // keep one order and length 3.
        int[] buttons = {R.id.itb_kcb, R.id.itb_jksp, R.id.itb_ydxx};
        Class<?>[] screens = {KcbActivity.class, JkspActivity.class, YdxxActivity.class};
        String[] titles = {"课程表", "健康食谱", "园丁信箱"};
        for (int i = 0; i < 3; i++) {
            click(row.findViewById(buttons[i]));
            Activity screen = next(main, screens[i].asSubclass(Activity.class));
            assertEquals(Arrays.asList(titles[i]), texts(screen.findViewById(R.id.titleBar)));
            // The left title button must finish the screen with RESULT_OK; the next pass then
            // clicks on the same row of the main activity.
            click(screen.findViewById(R.id.ib_titlebar_left));
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        }
    }

    @Test
    public void schoolPerformanceListsTenRows() throws Exception {
        View row = childRow("小宝");
        click(row.findViewById(R.id.itb_xxbx));
        XxbxActivity xxbx = next((Activity) row.getContext(), XxbxActivity.class);
        ListView list = (ListView) xxbx.findViewById(R.id.lv_xxbx);
        assertEquals(10, list.getAdapter().getCount());
        // Rows become child views only after the list is laid out, while the adapter count is
        // ready at once, so the test waits before reading child 0.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(Arrays.asList("这是一个标题0", "这是一个详细信息0"), texts(list.getChildAt(0)));
    }
}
