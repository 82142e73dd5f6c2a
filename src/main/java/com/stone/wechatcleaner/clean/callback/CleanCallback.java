package com.stone.wechatcleaner.clean.callback;

/**
 * The result page, as the host that StatsTracker records events for.
 */
public interface CleanCallback {
}
