// Stand-in: the shortened name com.a.a.g.d the code calls, Glide 4.9.0's RequestOptions.
package com.a.a.g;

import com.a.a.g_2;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class d extends RequestOptions {

    /** centerCrop. */
    public d f() {
        centerCrop();
        return this;
    }

    /** error(resourceId). */
    public d a(int resourceId) {
        error(resourceId);
        return this;
    }

    /** priority. */
    public d a(g_2 priority) {
        priority(Priority.valueOf(priority.name()));
        return this;
    }

    /** diskCacheStrategy. */
    public d b(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }
}
