/*
 * Bare ExpressModel implementation holding only the BaseModel context, with an empty release() and
 * no requests.
 */
package app.data.repo;

import android.content.Context;

import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.ExpressModel;

public class StubApiModel extends BaseModel implements ExpressModel {

    public StubApiModel(Context context) {
        super(context);
    }

    @Override
    public void release() {

    }
}
