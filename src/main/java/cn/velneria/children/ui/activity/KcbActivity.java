/*
 * Sets up a screen from the activity_kcb layout whose only code-driven part is the title bar.
 * initView titles it, shows the left container with a back image, and makes the back button return
 * RESULT_OK before finishing. The result carries an 'rs' string extra placed into the launching
 * Intent.
 */
package cn.velneria.children.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.ui.custom.TitleBar;

/**
 * 课程表
 */
public class KcbActivity extends BaseActivity {

    /**
     * 自定义的标题栏
     */
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    View leftView;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_kcb);
    }

    @Override
    public void initView() {
        mTitleBar.setTitle("课程表");
        //获取左侧按钮，设置图片即可
        final ImageButton leftButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left);
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
        leftView.setVisibility(View.VISIBLE);
        // Kept final so the listener can use it; the result is written into this same launching
        // Intent rather than a new one.
        final Intent data = getIntent();

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("rs", "我是RsActivity关闭后回传的值！");
                data.putExtras(bundle);
                setResult(RESULT_OK,data);
                finish();
            }
        });
    }


    @Override
    public void initPresenter() {

    }
}
