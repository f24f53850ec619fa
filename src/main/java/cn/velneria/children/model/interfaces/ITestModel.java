/*
 * Model contract for a lookup that takes a QueryParameter and reports the raw string reply through
 * a StringTransactionListener.
 */
package cn.velneria.children.model.interfaces;

import cn.velneria.children.net.StringTransactionListener;
import cn.velneria.children.vo.request.QueryParameter;

public interface ITestModel {
	/**
	 * 归属地查询
	 * @param request
	 * @param listener
	 */
	void attributionToInquiries(QueryParameter request,
								StringTransactionListener listener);
}
