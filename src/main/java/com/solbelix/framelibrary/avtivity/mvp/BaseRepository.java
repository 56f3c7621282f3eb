/*
 * Like model.BaseRepository but in the mvp package, extending the model package's BaseModel
 * directly.
 */
package com.solbelix.framelibrary.avtivity.mvp;

import android.content.Context;

public abstract class BaseRepository extends com.solbelix.framelibrary.avtivity.model.BaseModel {
    public BaseRepository(Context context) {
        super(context);
    }
}
