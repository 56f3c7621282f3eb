/*
 * Holds the app's four status-page layout resource ids as static constants taken from its R class;
 * the private constructor keeps it from being instantiated.
 */
package com.ye.widget;

import com.brirafen.admin.R;

/** Layouts of the status pages that StatusLayout swaps in. */
public final class LayoutIds {
    public static final int layout_default_empty = R.layout.layout_default_empty;
    public static final int layout_default_load_error = R.layout.layout_default_load_error;
    public static final int layout_default_loading = R.layout.layout_default_loading;
    public static final int layout_default_network_error = R.layout.layout_default_network_error;

    private LayoutIds() {
    }
}
