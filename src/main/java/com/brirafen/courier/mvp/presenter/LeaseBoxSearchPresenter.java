/*
 * Reuses the whole lockers request of LeaseBoxSelectPresenter and only adds the search text to its
 * parameters.
 */
package com.brirafen.courier.mvp.presenter;

import android.content.Context;

import com.brirafen.courier.mvp.contract.LeaseBoxSearchContract;

import java.util.Map;

/** The lockers list of LeaseBoxSelectPresenter, narrowed to the view's search text. */
public class LeaseBoxSearchPresenter extends LeaseBoxSelectPresenter<LeaseBoxSearchContract.IView>
        implements LeaseBoxSearchContract.IPresenter<LeaseBoxSearchContract.IView> {

    public LeaseBoxSearchPresenter(Context context) {
        super(context);
    }

    @Override
    protected Map<String, String> params(LeaseBoxSearchContract.IView view) {
        // Adds KeyWord with surrounding spaces trimmed, so "  lab " is sent as "lab". The
        // inherited loadSmartBoxes picks this override up through params.
        Map<String, String> map = super.params(view);
        map.put("KeyWord", view.getSearchText().trim());
        return map;
    }
}
