/*
 * Checks the main screen's tab switching, the personal-center button and the message list. In the
 * message list, row badges and a swipe-to-delete gesture are checked against the server's data.
 * The swipe helper sends a real touch sequence, so the row's own gesture handling reveals the
 * delete button.
 */
package cn.velneria.children.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;

import java.util.Arrays;

import cn.velneria.children.AppTest;
import cn.velneria.children.R;
import cn.velneria.children.ui.activity.MainActivity;
import cn.velneria.children.ui.activity.PersonActivity;

public class MainTest extends AppTest {

    @Test
    public void tabsSwitchAndPersonalCenterOpens() throws Exception {
        MainActivity main = loggedIn("妈妈");
        assertEquals(Arrays.asList("动态"), texts(main.findViewById(R.id.fl_content)).subList(0, 1));

        click(main.findViewById(R.id.rb_message));
        assertEquals("消息", texts(main.findViewById(R.id.fl_content)).get(0));
        click(main.findViewById(R.id.rb_channel));
        // The channel tab shows exactly one text, while the other tabs are checked only by their
        // first text.
        assertEquals(Arrays.asList("频道"), texts(main.findViewById(R.id.fl_content)));
        click(main.findViewById(R.id.rb_dynamic));
        assertEquals("动态", texts(main.findViewById(R.id.fl_content)).get(0));

        click(main.findViewById(R.id.btn_person));
        next(main, PersonActivity.class);
    }

    @Test
    public void messagesShowWithBadgesAndASwipedRowIsDeleted() throws Exception {
        MainActivity main = loggedIn("妈妈");
        click(main.findViewById(R.id.rb_message));
        ListView list = (ListView) main.findViewById(R.id.listView);
        assertEquals(8, list.getAdapter().getCount());
        // The adapter holds 8 messages, but rows exist as child views only after layout, hence the
        // wait.
        waitFor(() -> list.getChildCount() > 3);
        assertEquals(Arrays.asList("16/4/26 11:02", "服务提醒", "健康月活动提醒"), texts(list.getChildAt(0)));
        // The second row starts with a badge count of "2", which the first row lacks.
        assertEquals(Arrays.asList("2", "16/3/26 11:02", "幼儿园公告", "放假通知"), texts(list.getChildAt(1)));

        View row = list.getChildAt(2);
        // The touch runs along the vertical middle of the third row, from 10 px inside the right
        // edge to x 10.
        float y = row.getTop() + row.getHeight() / 2f;
        swipe(list, y, list.getWidth() - 10, 10);
        View delete = ((ViewGroup) row).getChildAt(1);
        int[] at = new int[2];
        delete.getLocationInWindow(at);
        // The delete view is the row's second child. Its left edge lying within the list width
        // shows the swipe revealed it.
        assertTrue(at[0] < list.getWidth());
        click(delete);

        waitFor(() -> list.getAdapter().getCount() == 7);
        // Deleting the third row removes "班级通知" while "阶段汇总表" remains.
        assertFalse(texts(list).contains("班级通知"));
        assertTrue(texts(list).contains("阶段汇总表"));
    }

    private static void swipe(View view, float y, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Ten moves spaced 10 ms apart each advance a tenth of the distance. From x 470 to 10 that
        // is 46 px per step, followed by the up event at 120 ms.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, toX, y, 0));
    }
}
