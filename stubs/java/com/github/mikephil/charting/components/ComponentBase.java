// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting, not served by any registry): a
// part of the chart that can be switched off.
package com.github.mikephil.charting.components;

public class ComponentBase {
    boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
