// Stand-in: the shortened name android.support.v4.content.a_2 the code calls, handing on to the support library's ContextCompat.
package android.support.v4.content;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    /** ContextCompat.checkSelfPermission. */
    public static int b(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
