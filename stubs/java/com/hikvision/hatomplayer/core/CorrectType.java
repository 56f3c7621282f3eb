// Stand-in for the Hikvision HatomPlayer SDK's fish-eye correction-mode marker (com.hikvision.hatomplayer.core.CorrectType).
package com.hikvision.hatomplayer.core;

public @interface CorrectType {}
