package cn.velneria.children.ui.view.interfaces;

import cn.velneria.children.base.IBaseView;

/**
 * 归属地查询界面
 */
public interface ITestView extends IBaseView {
}
