// Stand-in for the base of the Dahua play component's overlay views (windowcomponent.utils.CustomBaseView):
// a view that is handed the touches on its play cell; by default it ignores them.
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.content.Context;
import android.view.View;

public class CustomBaseView extends View {
    public CustomBaseView(Context context) {
        super(context);
    }

    public void handleTouch(float x, float y) {
    }
}
