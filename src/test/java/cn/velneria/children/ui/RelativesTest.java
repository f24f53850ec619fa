/*
 * Covers the relatives features reached from a child row: the invitation code screen, the group
 * chat and chatting with one relative. The expected values come from the same child record the
 * server returns, so each check compares a screen against that record.
 */
package cn.velneria.children.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import cn.velneria.children.AppTest;
import cn.velneria.children.R;
import cn.velneria.children.model.KChildUsers;
import cn.velneria.children.ui.activity.ChatActivity;
import cn.velneria.children.ui.activity.QinyouActivity;
import cn.velneria.children.ui.activity.QuanActivity;
import cn.velneria.children.ui.activity.QytActivity;
import cn.velneria.children.ui.activity.YaoqingActivity;

public class RelativesTest extends AppTest {

    @Test
    public void invitationShowsTheChildsInviteCode() throws Exception {
        View row = childRow("小宝");
        Activity main = (Activity) row.getContext();
        click(row.findViewById(R.id.img_quan_btn));
        QuanActivity quan = next(main, QuanActivity.class);
        // The relatives button exists only after the feed screen has built it, so the test waits
        // for it before clicking.
        waitFor(() -> quan.findViewById(R.id.iv_qinyou) != null);
        click(quan.findViewById(R.id.iv_qinyou));
        QinyouActivity qinyou = next(quan, QinyouActivity.class);
        click(qinyou.findViewById(R.id.tv_titlebar_right));
        YaoqingActivity yaoqing = next(qinyou, YaoqingActivity.class);

        // The invite screen must show the child's invitationcode from the server record.
        assertEquals(child(main).get("invitationcode").getAsString(),
                ((TextView) yaoqing.findViewById(R.id.tv_invitecode)).getText().toString());
    }

    @Test
    public void groupChatShowsTheSentMessage() throws Exception {
        View row = childRow("小宝");
        Activity main = (Activity) row.getContext();
        click(row.findViewById(R.id.itb_qyt));
        ChatActivity chat = next(main, ChatActivity.class);
        // Group chat opens with the child's groupNumber passed in the "userId" extra.
        assertEquals(child(main).get("groupNumber").getAsString(), chat.getIntent().getStringExtra("userId"));

        type(chat, R.id.et_msg, "大家好");
        click(chat.findViewById(R.id.btn_send));
        ListView messages = (ListView) chat.findViewById(R.id.lv_chat);
        waitFor(() -> messages.getChildCount() == 1);
        assertEquals(Arrays.asList("大家好"), texts(messages));
        // Sending adds exactly one message to the list and clears the input.
        assertEquals("", ((TextView) chat.findViewById(R.id.et_msg)).getText().toString());
    }

    @Test
    public void relativesGroupOpensChatWithTheUser() throws Exception {
        View row = childRow("小宝");
        ListView list = (ListView) row.getParent();
        // Item 1 of the child list's adapter is a KChildUsers entry, passed straight to
        // QytActivity as an extra instead of being reached by navigation.
        KChildUsers kChildUsers = (KChildUsers) list.getAdapter().getItem(1);
        QytActivity qyt = Robolectric.buildActivity(QytActivity.class,
                new Intent().putExtra("kChildUsers", kChildUsers)).setup().get();
        click(qyt.findViewById(R.id.ib_titlebar_right));
        ChatActivity chat = next(qyt, ChatActivity.class);
        // The chat title bar shows only that relative's name.
        assertEquals(Arrays.asList(kChildUsers.getKuser().getName()), texts(chat.findViewById(R.id.titleBar)));
        // The relative's name here begins with "139".
        assertTrue(kChildUsers.getKuser().getName().startsWith("139"));
    }
}
