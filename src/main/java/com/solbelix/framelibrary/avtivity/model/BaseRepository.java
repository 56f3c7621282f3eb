/*
 * Adds nothing to BaseModel; it only passes the context up.
 */
package com.solbelix.framelibrary.avtivity.model;

import android.content.Context;

public abstract class BaseRepository extends BaseModel {
    public BaseRepository(Context context) {
        super(context);
    }
}
