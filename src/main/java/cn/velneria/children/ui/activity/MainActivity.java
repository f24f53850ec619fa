/*
 * Main screen with three tab pages kept alive together. All fragments are added once and then only
 * shown or hidden when the radio group changes, so each page keeps its state across switches. A
 * separate button opens the personal screen.
 */
package cn.velneria.children.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.ui.fragment.ChannelFragment;
import cn.velneria.children.ui.fragment.DynamicFragment;
import cn.velneria.children.ui.fragment.MessageFragment;

/**
 * 主界面：动态、消息、频道三个模块，以及个人中心入口
 */
public class MainActivity extends BaseActivity {

    /**
     * Radio ids in the same order as fragments, so index i of one pairs with index i of the other.
     */
    private static final int[] TABS = {R.id.rb_dynamic, R.id.rb_message, R.id.rb_channel};

    private Fragment[] fragments;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        fragments = new Fragment[]{new DynamicFragment(), new MessageFragment(), new ChannelFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.fl_content, fragments[i]);
            // Only the first page, index 0, starts visible.
            if (i > 0) {
                transaction.hide(fragments[i]);
            }
        }
        // One commit adds all three pages at once.
        transaction.commit();

        ((RadioGroup) findViewById(R.id.rg_tab)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < fragments.length; i++) {
                    // Every page is shown or hidden in a single transaction; for example, checking
                    // rb_message shows index 1 and hides indexes 0 and 2.
                    if (TABS[i] == checkedId) {
                        transaction.show(fragments[i]);
                    } else {
                        transaction.hide(fragments[i]);
                    }
                }
                transaction.commit();
            }
        });
        findViewById(R.id.btn_person).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PersonActivity.class));
            }
        });
    }
}
