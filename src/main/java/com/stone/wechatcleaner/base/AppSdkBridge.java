package com.stone.wechatcleaner.base;

import com.b.a.a.b;

class AppSdkBridge extends b {
}
