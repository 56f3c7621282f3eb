/*
 * Model with no requests of its own: it only satisfies BoxModelBase, and release() has nothing to
 * free.
 */
package app.data.repo;

import android.content.Context;

import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.BoxModelBase;

public class PlaceholderApiModel extends BaseModel implements BoxModelBase {

    public PlaceholderApiModel(Context context) {
        super(context);
    }

    @Override
    public void release() {

    }
}
