// Stand-in for the Hikvision HatomPlayer SDK's stream quality type (com.hikvision.hatomplayer.core.Quality);
// the app names no value of it.
package com.hikvision.hatomplayer.core;

public enum Quality {}
