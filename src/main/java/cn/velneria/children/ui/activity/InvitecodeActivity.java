/*
 * Collects an invitation code and returns it to the screen that started this one. The back button
 * closes with RESULT_OK and a fixed "rs" message. The validation button instead closes with result
 * code 1260 and the typed code under "invitecode". Both paths reuse the launching intent as the
 * result, so the caller also gets back any extras it sent.
 */
package cn.velneria.children.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.ui.custom.TitleBar;

public class InvitecodeActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    View leftView;

    @Bind(R.id.et_invitecode)
    EditText etInvitecode;

    @Bind(R.id.btn_validation)
    Button btnValidation;

    /**
     * Activity启动的方法
     */
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_invitecode);
    }

    /**
     * 初始化UI
     */
    @Override
    public void initView() {

        mTitleBar.setTitle("输入邀请码");
        ImageButton leftButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left);
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
        leftView.setVisibility(View.VISIBLE);

        // Captured once in initView and reused as the result. putExtras adds "rs" to whatever
        // extras the launching intent already carries.
        final Intent data = getIntent();
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("rs", "我是RsActivity关闭后回传的值！");
                data.putExtras(bundle);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * 初始化 一些预先需要加载的数据
     */
    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.btn_validation)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_validation:
                // The code is sent exactly as typed, without trimming, so an empty field is
                // returned as an empty string. Deciding whether the code is valid is left to the
                // caller, which tells this result apart by code 1260.
                Intent data = getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("invitecode", etInvitecode.getText().toString());
                data.putExtras(bundle);
                setResult(1260, data);
                finish();
                break;
        }
    }
}
