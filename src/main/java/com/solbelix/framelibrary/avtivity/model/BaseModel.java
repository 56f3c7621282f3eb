package com.solbelix.framelibrary.avtivity.model;

import android.content.Context;

import com.solbelix.framelibrary.avtivity.mvp.Releasable;

/**
 * Model (repository) of a presenter: holds the context its requests are built with; the presenter
 * releases it when the screen goes.
 */
public abstract class BaseModel implements Releasable {
    protected Context context;

    public BaseModel(Context context) {
        this.context = context;
    }
}
