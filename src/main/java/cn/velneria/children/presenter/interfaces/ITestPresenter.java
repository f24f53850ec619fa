/*
 * Declares one query operation that takes query parameters and reports to a test view.
 */
package cn.velneria.children.presenter.interfaces;

import cn.velneria.children.ui.view.interfaces.ITestView;
import cn.velneria.children.vo.request.QueryParameter;

public interface ITestPresenter {

    public void attributionToInquiries(final ITestView view, QueryParameter qp);

}
