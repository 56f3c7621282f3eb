// Stand-in for the Hikvision record converter's progress (com.hikvision.formatconversion.TransProgress).
package com.hikvision.formatconversion;

public class TransProgress {
    public float percent;
}
