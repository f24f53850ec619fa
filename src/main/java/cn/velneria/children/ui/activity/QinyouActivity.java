/*
 * Sets up the title bar of the 亲友团 screen and forwards the KChildUsers it was started with to the
 * invite screen. initView reads that object from the intent extras and adds a back button that
 * returns RESULT_OK with an "rs" extra. It hides the right image button and shows the text "邀请" in
 * its place; tapping that text opens YaoqingActivity with the same object.
 */
package cn.velneria.children.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KChildUsers;
import cn.velneria.children.ui.custom.TitleBar;

/**
 * 亲友团
 */
public class QinyouActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    View leftView, rightView;

    /**
     * Set from the launching intent in initView and passed on unchanged to YaoqingActivity.
     */
    private KChildUsers kChildUsers;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_qinyou);

    }

    @Override
    public void initView() {
        mTitleBar.setTitle("亲友团");

        // The launching intent must carry extras holding a KChildUsers under "kChildUsers".
        // getExtras returns null for an intent without extras, and the cast fails for any other
        // type.
        kChildUsers = (KChildUsers) getIntent().getExtras().get("kChildUsers");

        ImageButton leftButton = ((ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left));
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
        leftView.setVisibility(View.VISIBLE);

        // The same launching intent is returned as the result when the back button is tapped.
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

        // The right side shows text instead of the image button: the button is hidden while the
        // text and its container are shown.
        ImageButton rightButton = ((ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_right));
        rightButton.setVisibility(View.GONE);

        TextView rightText = (TextView) mTitleBar.findViewByHeaderId(R.id.tv_titlebar_right);
        rightText.setText("邀请");
        rightText.setVisibility(View.VISIBLE);
        rightView = mTitleBar.findViewByHeaderId(R.id.header_layout_rightview_container);
        rightView.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 邀请
                Intent intent = new Intent(getContext(), YaoqingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("kChildUsers", kChildUsers);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1500);
            }
        });

    }

    @Override
    public void initPresenter() {

    }
}
