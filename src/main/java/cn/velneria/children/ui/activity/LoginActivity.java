/*
 * Login screen. The button copies phone and password into a LoginRequest and hands it to the
 * presenter, which calls loginSuccess on a valid reply. loginSuccess stores the session in the
 * preferences that BaseActivity reads, then opens the main screen and closes itself, so Back does
 * not return here.
 */
package cn.velneria.children.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KUser;
import cn.velneria.children.presenter.LoginPresenter;
import cn.velneria.children.presenter.interfaces.ILoginPresenter;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.ui.view.interfaces.ILoginView;
import cn.velneria.children.vo.request.LoginRequest;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements ILoginView {

    private EditText etPhone;
    private EditText etPassword;
    /**
     * Created in initPresenter, which BaseActivity runs before initView, so the click handler can
     * use it.
     */
    private ILoginPresenter loginPresenter;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initPresenter() {
        loginPresenter = new LoginPresenter();
    }

    @Override
    public void initView() {
        ((TitleBar) findViewById(R.id.titleBar)).setTitle("登录");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginRequest request = new LoginRequest();
                // Text is passed unchanged; the empty checks happen in the presenter.
                request.userName = etPhone.getText().toString();
                request.password = etPassword.getText().toString();
                loginPresenter.login(LoginActivity.this, request);
            }
        });
        findViewById(R.id.tv_reg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), RegActivity.class));
            }
        });
    }

    @Override
    public void loginSuccess(KUser user) {
        getSharedPreferences(PREFS_USER, MODE_PRIVATE).edit()
                .putString(KEY_TOKEN, user.getToken())
                .putInt(KEY_USER_ID, user.getId())
                .apply();
        startActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }
}
