/*
 * Receives the string that a wheel popup has just written to its TextView.
 */
package cn.velneria.children.ui.view.interfaces;

/**
 * 弹出窗口确定后的回调
 */
public interface ICallBack {

    void onClickButton(String s);
}
