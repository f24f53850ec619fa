/*
 * Shows a child's invitation code, taken from the KChildUsers extra passed in the Intent, under a
 * title bar whose back button finishes the screen.
 */
package cn.velneria.children.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KChildUsers;
import cn.velneria.children.ui.custom.TitleBar;

/**
 * 邀请亲友：显示宝宝的邀请码，亲友输入该邀请码即可关注宝宝
 */
public class YaoqingActivity extends BaseActivity {

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_yaoqing);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The caller must put a KChildUsers under the key kChildUsers, because the cast assumes
        // that type.
        KChildUsers kChildUsers = (KChildUsers) getIntent().getExtras().get("kChildUsers");
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("邀请");
        // Same back-button setup as the chat screen: icon, visible container, and finish on click.
        ImageButton leftButton = (ImageButton) titleBar.findViewByHeaderId(R.id.ib_titlebar_left);
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        titleBar.findViewByHeaderId(R.id.header_layout_leftview_container).setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_invitecode)).setText(kChildUsers.getKchild().getInvitationcode());
    }
}
