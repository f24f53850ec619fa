/*
 * Channel tab fragment that gives the base class its channel layout and, once its views are bound,
 * only sets the title bar text.
 */
package cn.velneria.children.ui.fragment;

import butterknife.Bind;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseFragment;
import cn.velneria.children.ui.custom.TitleBar;

/**
 * <p>频道模块</p>
 */
public class ChannelFragment extends BaseFragment {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_channel;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle("频道");
    }
}
