/*
 * Covers login and registration against the test server. One test logs in and checks that the
 * token and the stored userId persist. Another walks the login form through a missing password, a
 * missing phone, a wrong password and an unreachable server, checking the toast each time and that
 * nothing opens. The third test registers a new phone in two steps, using the verification code
 * the server recorded, and then logs in with it.
 */
package cn.velneria.children.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.velneria.children.AppTest;
import cn.velneria.children.R;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.ui.activity.LoginActivity;
import cn.velneria.children.ui.activity.MainActivity;
import cn.velneria.children.ui.activity.RegActivity;

public class LoginTest extends AppTest {

    @Test
    public void logInKeepsTokenAndOpensMainScreen() throws Exception {
        MainActivity main = loggedIn("小明妈妈");

        assertFalse(main.getToken().isEmpty());
        // The login keeps userId in the private "user" preferences as well as holding the token.
        assertTrue(main.getSharedPreferences("user", Context.MODE_PRIVATE).contains("userId"));
    }

    @Test
    public void emptyFieldsWrongPasswordAndNoNetworkAreRefused() throws Exception {
        String phone = newPhone();
        register(phone, "secret", "爸爸");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(login, R.id.et_phone, phone);
        click(login.findViewById(R.id.btn_login));
        // Only the phone is filled here, so the password check fires. The next attempt clears the
        // phone to reach the phone check.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "");
        type(login, R.id.et_password, "secret");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "wrong");
        click(login.findViewById(R.id.btn_login));
        // The wrong-password message arrives from the server asynchronously, so the test waits for
        // it. The token must stay empty and no screen may open.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", login.getToken());

        String loginUrl = ApiUrls.LOGIN_URL;
        // The login URL is a static field shared by all tests, so it is pointed at a failing local
        // port only inside try and restored in finally.
        ApiUrls.LOGIN_URL = "http://127.0.0.1:1/api/login/";
        try {
            type(login, R.id.et_password, "secret");
            click(login.findViewById(R.id.btn_login));
            waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            ApiUrls.LOGIN_URL = loginUrl;
        }
    }

    @Test
    public void registerRefusesBadPhoneThenRegistersAndOpensLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_reg));
        RegActivity reg = next(login, RegActivity.class);

        type(reg, R.id.et_phone, "12345");
        click(reg.findViewById(R.id.btn_reg));
        // A five-digit number is refused before any request, and the second registration step
        // stays hidden.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, reg.findViewById(R.id.lv_reg2).getVisibility());

        String phone = newPhone();
        type(reg, R.id.et_phone, phone);
        click(reg.findViewById(R.id.btn_reg));
        waitFor(() -> reg.findViewById(R.id.lv_reg2).getVisibility() == View.VISIBLE);
        assertEquals(phone, ((TextView) reg.findViewById(R.id.tv_phone)).getText().toString());
        // After the code is sent, the resend control is not clickable.
        assertFalse(reg.findViewById(R.id.tv_code_rest).isClickable());

        // The code typed here is the one the test server recorded for this phone.
        type(reg, R.id.et_code, SERVER.sentCode(phone));
        type(reg, R.id.et_password, "secret");
        type(reg, R.id.et_nichen, "奶奶");
        click(reg.findViewById(R.id.btn_reg_finish));
        next(reg, LoginActivity.class);
        // Logging in with the new phone and password shows that registration stored both.
        logIn(phone, "secret");
    }
}
