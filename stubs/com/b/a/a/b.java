// Stand-in: the shortened name com.b.a.a.b the code calls, BlockCanary 1.5.0's BlockCanaryContext.
package com.b.a.a;

import com.github.moduth.blockcanary.BlockCanaryContext;

public class b extends BlockCanaryContext {
}
