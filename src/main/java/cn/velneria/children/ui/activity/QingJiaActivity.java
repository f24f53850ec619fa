/*
 * Sets up the title bar of its screen: initContentView inflates the layout, and initView sets the
 * title, a back button and a right-side button with a camera icon. The back button returns
 * RESULT_OK with an "rs" extra on the launching intent.
 */
package cn.velneria.children.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.ui.custom.TitleBar;

/**
 * 请假
 */
public class QingJiaActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    View leftView, rightView;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_qing_jia);
    }

    @Override
    public void initView() {
        mTitleBar.setTitle("请假");
        ImageButton leftButton = ((ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left));
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
        leftView.setVisibility(View.VISIBLE);

        // The back click adds a fixed "rs" string extra to the intent that started this activity,
        // returns that intent as the result, and then finishes.
        final Intent data = getIntent();
        leftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //这个Bundle是返回值
                Bundle bundle = new Bundle();
                bundle.putString("rs", "我是RsActivity关闭后回传的值！");
                data.putExtras(bundle);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        // The right image button gets the camera icon, and its container is made visible so the
        // button shows.
        ImageButton rightButton = ((ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_right));
        rightButton.setImageResource(R.mipmap.iv_camera_btn);
        rightView = mTitleBar.findViewByHeaderId(R.id.header_layout_rightview_container);
        rightView.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

    }

    @Override
    public void initPresenter() {

    }
}
