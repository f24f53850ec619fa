/*
 * Base for screens. onCreate runs a fixed order: set the layout, bind fields with ButterKnife,
 * create the presenter, then run initView. The layout must exist before binding, and the presenter
 * must exist before initView wires click handlers that call it. The class also implements the view
 * interface's progress, toast and close calls, and reads the login session from private
 * preferences. One ProgressDialog is created lazily, reused by every showProgress overload, and
 * dismissed in onDestroy.
 */
package cn.velneria.children.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * 所有界面的基类：设置布局、绑定控件、初始化 presenter 和视图，并提供登录信息、进度框和提示
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    /**
     * 登录后保存 token 和用户 id 的文件
     */
    public static final String PREFS_USER = "user";
    /**
     * The login screen writes these keys after a successful login, and getToken and getLoginUserId
     * read them.
     */
    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_ID = "userId";

    /**
     * Null until the first showProgress call, then reused.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    /**
     * 设置布局
     */
    public abstract void initContentView();

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化 presenter
     */
    public abstract void initPresenter();

    public String getToken() {
        // Returns an empty string, not null, when no one has logged in.
        return getSharedPreferences(PREFS_USER, MODE_PRIVATE).getString(KEY_TOKEN, "");
    }

    public Integer getLoginUserId() {
        SharedPreferences preferences = getSharedPreferences(PREFS_USER, MODE_PRIVATE);
        // contains() is checked first so that a missing id yields null rather than the default 0,
        // letting callers tell "not logged in" apart from id 0.
        return preferences.contains(KEY_USER_ID) ? preferences.getInt(KEY_USER_ID, 0) : null;
    }

    @Override
    public void showProgress(boolean hasProgess) {
        showProgress(hasProgess, null);
    }

    @Override
    public void showProgress(boolean hasProgess, String tips) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // Passing false for hasProgess shows a spinner; passing true shows a determinate bar.
        progressDialog.setIndeterminate(!hasProgess);
        progressDialog.setMessage(tips);
        progressDialog.show();
    }

    @Override
    public void showProgress() {
        showProgress(false);
    }

    @Override
    public void showProgress(String tips) {
        showProgress(false, tips);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * 返回 View：与 SDK 26 之前相同，showAtLocation(findViewById(...), ...) 等调用不会有重载歧义
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a visible dialog from outliving the window.
        hideProgress();
        super.onDestroy();
    }
}
