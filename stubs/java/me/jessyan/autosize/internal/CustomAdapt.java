// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize, not served by any registry): a screen's own
// design width or height.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
