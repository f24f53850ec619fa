/*
 * Same screen as KcbActivity, with its title replaced after the base setup.
 */
package cn.velneria.children.ui.activity;

/**
 * 园丁信箱
 */
public class YdxxActivity extends KcbActivity {

    @Override
    public void initView() {
        super.initView();
        mTitleBar.setTitle("园丁信箱");
    }
}
