/*
 * Reuses KcbActivity's screen and only replaces the title after its setup.
 */
package cn.velneria.children.ui.activity;

/**
 * 健康食谱
 */
public class JkspActivity extends KcbActivity {

    @Override
    public void initView() {
        super.initView();
        mTitleBar.setTitle("健康食谱");
    }
}
