package com.stone.wechatcleaner.contract;

/**
 * Details screen: DescActivity is the view, DescPresenter its presenter.
 */
public interface DescContract {

    interface View {
    }

    interface Presenter {
    }
}
