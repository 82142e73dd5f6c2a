package com.stone.wechatcleaner.stats;

import com.stone.wechatcleaner.contract.DescContract;

/**
 * Presenter of the details screen; it keeps the view it was created for.
 */
public class DescPresenter implements DescContract.Presenter {
    private final DescContract.View view;

    public DescPresenter(DescContract.View view) {
        this.view = view;
    }
}
