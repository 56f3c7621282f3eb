// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting, not served by any registry): the row of
// data set labels under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
