// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting, not served by any registry). The
// callers set no text, so there is nothing more to it than being on or off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
