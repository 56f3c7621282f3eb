/*
 * Carries a package-visible map of integer keys to integer values, returned as is by its getter.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.entity;

import java.util.Map;

public class CoordinateData {
    Map<Integer, Integer> coordinates;

    public Map<Integer, Integer> getCoordinates() {
        return coordinates;
    }
}
