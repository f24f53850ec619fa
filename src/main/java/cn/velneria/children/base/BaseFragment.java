/*
 * Base for tab pages. onCreateView inflates getLayoutRes and binds fields, then onViewCreated
 * calls initView, so views are bound before initView runs. Login data and toasts are delegated to
 * the host activity, which must be a BaseActivity.
 */
package cn.velneria.children.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 所有模块的基类：加载布局、绑定控件后初始化视图，登录信息取自所在的界面
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 布局资源
     */
    public abstract int getLayoutRes();

    /**
     * 初始化视图
     */
    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View rootView = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public String getToken() {
        // Works only while the fragment is attached, since getActivity is cast to BaseActivity.
        return ((BaseActivity) getActivity()).getToken();
    }

    public Integer getUserId() {
        return ((BaseActivity) getActivity()).getLoginUserId();
    }

    public void showToast(String text) {
        ((BaseActivity) getActivity()).showToast(text);
    }
}
