// Stand-in: the shortened name com.a.a.g_2 the code calls, Glide's Priority by the same constant name.
package com.a.a;

public enum g_2 {
    HIGH
}
