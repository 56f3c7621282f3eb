/*
 * Implemented by models so a presenter can free their cached data.
 */
package com.solbelix.framelibrary.avtivity.mvp;

public interface Releasable
{
    void release();
}
