/*
 * Constructing a calls h0.b with the string "common"; the component argument is never read.
 */
package com.google.mlkit.common.internal.a;

import com.google.android.gms.internal.mlkit_common.h0;
import com.google.mlkit.common.sdkinternal.i_2;

public final class a {
    public a(final i_2 component) {
        h0.b("common");
    }
}
