/*
 * Lets mvp-package code use the model package's BaseModel unchanged, context included.
 */
package com.solbelix.framelibrary.avtivity.mvp;

import android.content.Context;

public abstract class BaseModel extends com.solbelix.framelibrary.avtivity.model.BaseModel {
    public BaseModel(Context context) {
        super(context);
    }
}
