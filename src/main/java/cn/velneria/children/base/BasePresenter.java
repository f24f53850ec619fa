/*
 * Shared presenter check that reports an empty input to the view.
 */
package cn.velneria.children.base;

import android.text.TextUtils;

public abstract class BasePresenter {
	/**
	 * 数据为空时在ui中显示Toast并返回true
	 */
	public boolean isEmpty(String verifData, IBaseView view, String showMessage) {
		// Null and "" both count as empty, and the toast shows before true is returned.
		if (TextUtils.isEmpty(verifData)) {
			view.showToast(showMessage);
			return true;
		} else {
			return false;
		}
	}

}
