/*
 * Builds a title bar with a fixed title and two buttons. initView reads the child record from the
 * "kChildUsers" extra. The back button returns the launching intent, with an added "rs" string, as
 * an OK result. The right button opens ChatActivity.
 */
package cn.velneria.children.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KChildUsers;
import cn.velneria.children.ui.custom.TitleBar;

public class QytActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    private KChildUsers kChildUsers;
    View leftView;
    View rightView;
    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_qyt);
    }

    @Override
    public void initView() {
        mTitleBar.setTitle("亲友团");
        // getExtras() must be non-null and hold this key; the chat button reads kChildUsers only
        // when it is clicked, so a missing extra fails at startup rather than on that click.
        kChildUsers = (KChildUsers)getIntent().getExtras().get("kChildUsers");
        ImageButton leftButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left);
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
        leftView.setVisibility(View.VISIBLE);
        // The launching intent is reused as the result, so the caller gets back its own extras
        // plus "rs".
        final Intent data = getIntent();
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("rs", "我是RsActivity关闭后回传的值！");
                data.putExtras(bundle);
                setResult(RESULT_OK, data);
                finish();

            }
        });



        ImageButton rightButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_right);
        rightButton.setImageResource(R.mipmap.ic_qy_more);
        rightView = mTitleBar.findViewByHeaderId(R.id.header_layout_rightview_container);
        rightView.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ChatActivity receives the name from the record's getKuser() under the "userId"
                // key.
                startActivity(new Intent(QytActivity.this, ChatActivity.class).putExtra("userId", kChildUsers.getKuser().getName()));
            }
        });
    }
}
