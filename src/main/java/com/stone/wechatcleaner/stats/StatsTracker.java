/*
 * Reports user actions by calling b.a with the application context and a fixed event name per
 * action; trackShare also passes a map holding a click flag, the selected size and the device
 * language.
 */
package com.stone.wechatcleaner.stats;

import com.d.a.b;
import com.stone.wechatcleaner.clean.callback.CleanCallback;
import com.stone.wechatcleaner.base.App;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 统计事件采集
 *
 */
public class StatsTracker {
    private final CleanCallback host;

    public StatsTracker(CleanCallback host) {
        this.host = host;
    }

    public void trackRateUsClickRate() {
        b.a(App.getContext(), "sc_appear_rateus_clickrateus");
    }

    public void trackShare(long selectedSize) {
        Map<String, String> map = new HashMap<>();
        map.put("click", "1");
        map.put("size", String.valueOf(selectedSize));
        // Language code only, such as "en", taken from the default locale at call time.
        map.put("lan", Locale.getDefault().getLanguage());
        b.a(App.getContext(), "cw_share", map);
    }


    public void trackRateUsLetMeThink() {
        //显示评分的 cancel 即再等等 click
        b.a(App.getContext(), "sc_appear_rateus_clickletmethink");
    }

    public void trackRateUsShown() {
        b.a(App.getContext(), "sc_appear_rateus");
    }
}
