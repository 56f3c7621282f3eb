// Stand-in for AndroidAutoSize's UnitsManager (me.jessyan.autosize, not served by any registry): which units
// the density adaptation covers.
package me.jessyan.autosize.unit;

public class UnitsManager {
    private boolean supportDP = true, supportSP = true;
    private Subunits subunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean support) {
        supportDP = support;
        return this;
    }

    public UnitsManager setSupportSP(boolean support) {
        supportSP = support;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits subunits) {
        this.subunits = subunits;
        return this;
    }
}
