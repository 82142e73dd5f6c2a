/*
 * Gives BlockCanary a context that overrides none of BlockCanaryContext's defaults.
 */
package com.stone.wechatcleaner.base;

import com.github.moduth.blockcanary.BlockCanaryContext;

class AppBlockCanaryContext extends BlockCanaryContext {
}
