// Stand-in for the Hikvision HatomPlayer SDK's fish-eye mounting marker (com.hikvision.hatomplayer.core.PlaceType).
package com.hikvision.hatomplayer.core;

public @interface PlaceType {}
