/*
 * Contract a screen implements so presenters can show and hide progress, show toasts, close the
 * screen and reach its Context.
 */
package cn.velneria.children.base;

import android.content.Context;

public interface IBaseView {

	/**
	 * 显示进度框
	 *
	 * @param hasProgess true 显示进度，false 显示旋转球
	 */
	public void showProgress(boolean hasProgess);

	/**
	 * 显示进度条
	 *
	 * @param hasProgess true 显示进度，false 显示旋转球
	 * @param tips       显示文本
	 */
	public void showProgress(boolean hasProgess, String tips);

	/**
	 * These overloads take no hasProgess, so the implementation picks the progress style.
	 */
	public void showProgress();
	public void showProgress(String tips);
	/**
	 * 隐藏进度条
	 */

	public void hideProgress();
	/**
	 * 显示toast
	 *
	 * @param resId 显示文本的资源id
	 */
	public void showToast(int resId);

	/**
	 * 显示toast
	 *
	 * @param text 显示文本
	 */
	public void showToast(String text);

	public void close();

	public Context getContext();



}
