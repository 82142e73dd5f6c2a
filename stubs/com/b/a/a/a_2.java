// Stand-in: the shortened name com.b.a.a.a_2 the code calls, handing on to BlockCanary 1.5.0.
package com.b.a.a;

import android.content.Context;

import com.github.moduth.blockcanary.BlockCanary;

public final class a_2 {

    private final BlockCanary blockCanary;

    private a_2(BlockCanary blockCanary) {
        this.blockCanary = blockCanary;
    }

    /** BlockCanary.install. */
    public static a_2 a(Context context, b blockCanaryContext) {
        return new a_2(BlockCanary.install(context, blockCanaryContext));
    }

    /** start. */
    public void b() {
        blockCanary.start();
    }
}
