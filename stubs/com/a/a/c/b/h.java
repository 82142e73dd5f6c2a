// Stand-in: the shortened name com.a.a.c.b.h the code calls, Glide 4.9.0's DiskCacheStrategy.
package com.a.a.c.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class h {

    /** Thumbnails: keep the decoded, cropped result rather than the full-size source. */
    public static final DiskCacheStrategy b = DiskCacheStrategy.RESOURCE;

    private h() {
    }
}
