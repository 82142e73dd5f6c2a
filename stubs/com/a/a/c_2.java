// Stand-in: the shortened name com.a.a.c_2 the code calls for Glide, handing on to Glide 4.9.0's RequestManager and RequestBuilder.
package com.a.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.a.a.g.d;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public final class c_2 {

    private final RequestManager manager;

    private c_2(RequestManager manager) {
        this.manager = manager;
    }

    /** Glide.with(context). */
    public static c_2 b(Context context) {
        return new c_2(Glide.with(context));
    }

    /** load(file). */
    public Request a(File file) {
        return new Request(manager.load(file));
    }

    /** clear(view). */
    public void a(ImageView view) {
        manager.clear(view);
    }

    /** One image load being built. */
    public static final class Request {
        private final RequestBuilder<Drawable> builder;

        private Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        /** apply(options). */
        public Request a(d options) {
            return new Request(builder.apply(options));
        }

        /** into(view). */
        public void a(ImageView view) {
            builder.into(view);
        }
    }
}
