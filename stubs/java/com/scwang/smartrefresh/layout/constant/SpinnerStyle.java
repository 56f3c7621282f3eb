// Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh, not served by any registry).
package com.scwang.smartrefresh.layout.constant;

/** How the header or footer moves with the content; this stand-in always shows it beside the content. */
public enum SpinnerStyle {
    Translate
}
