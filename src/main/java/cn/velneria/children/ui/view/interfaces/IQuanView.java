package cn.velneria.children.ui.view.interfaces;

import cn.velneria.children.model.KGrowingup;

/**
 * 成长圈的操作回调
 */
public interface IQuanView {

    /**
     * 赞或取消赞
     */
    void zanCallback(KGrowingup kGrowingup, Boolean zan);

    /**
     * 打开评论栏
     */
    void plCallback(KGrowingup kGrowingup);

    /**
     * 发送评论
     */
    void plSendCallback(KGrowingup kGrowingup, String content);
}
