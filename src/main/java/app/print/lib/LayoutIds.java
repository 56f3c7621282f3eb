package app.print.lib;

import com.brirafen.admin.R;

/** Layouts of the print library's screens. */
public final class LayoutIds {
    public static final int activity_print_lib_blue_tooth_manage = R.layout.activity_print_lib_blue_tooth_manage;

    private LayoutIds() {
    }
}
