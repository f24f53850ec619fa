/*
 * Edits the logged-in user's profile from the personal center and verifies every change on the
 * server. The nickname, sex, birthday and photo are each set through their own control. The user
 * helper reads the profile back through the api/user/ call after each step.
 */
package cn.velneria.children.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.velneria.children.AppTest;
import cn.velneria.children.R;
import cn.velneria.children.ui.activity.MainActivity;
import cn.velneria.children.ui.activity.PersonActivity;
import cn.velneria.children.ui.activity.UserEditActivity;

public class PersonTest extends AppTest {

    @Test
    public void profileLoadsAndNicknameSexBirthdayAndPhotoAreSaved() throws Exception {
        MainActivity main = loggedIn("妈妈");
        click(main.findViewById(R.id.btn_person));
        PersonActivity person = next(main, PersonActivity.class);
        TextView name = (TextView) person.findViewById(R.id.tv_baby_name);
        // The profile loads asynchronously, so the test waits for the nickname to appear.
        waitFor(() -> name.getText().toString().equals("妈妈"));

        click(person.findViewById(R.id.iv_name_btn));
        UserEditActivity edit = next(person, UserEditActivity.class);
        assertEquals("妈妈", ((TextView) edit.findViewById(R.id.et_text)).getText().toString());
        type(edit, R.id.et_text, "小明妈妈");
        click(edit.findViewById(R.id.tv_titlebar_right));
        Intent request = shadowOf(person).getNextStartedActivityForResult().intent;
        // The edit screen's result is delivered by hand with its own code and intent, as
        // Robolectric does not route it back.
        shadowOf(person).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> user(person).get("nichen").getAsString().equals("小明妈妈"));

        click(person.findViewById(R.id.iv_sex_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitFor(() -> user(person).has("sex") && user(person).get("sex").getAsInt() == 1);
        assertEquals("女", ((TextView) person.findViewById(R.id.tv_sex)).getText().toString());

        click(person.findViewById(R.id.tv_birthday));
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup wheels = (ViewGroup) wheel.getContentView().findViewById(R.id.ll_wheels);
        ((NumberPicker) wheels.getChildAt(0)).setValue(1990);
        ((NumberPicker) wheels.getChildAt(2)).setValue(2);
        ((NumberPicker) wheels.getChildAt(4)).setValue(31);
        click(wheel.getContentView().findViewById(R.id.btn_ok));
        assertEquals("1990-02-28", ((TextView) person.findViewById(R.id.tv_birthday)).getText().toString());
        // The server keeps the birthday with a midnight time appended.
        waitFor(() -> user(person).has("birthday") && user(person).get("birthday").getAsString().equals("1990-02-28 00:00:00"));

        click(person.findViewById(R.id.rl_photo_btn));
        pickPicture(person);
        waitFor(() -> user(person).has("img"));
        // The uploaded photo is stored under a path beginning "upload/".
        assertTrue(user(person).get("img").getAsString().startsWith("upload/"));
    }

    private static JsonObject user(PersonActivity person) throws Exception {
        return api("api/user/", person.getToken()).getAsJsonObject();
    }
}
