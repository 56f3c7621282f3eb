// Stands in for the status-bar helper (obfuscated g.p.a.i.e) that MainActivity calls to keep its
// content below the status bar.
package g.p.a.i;

import android.app.Activity;
import android.view.View;

public class e {
    /** Pads the top of view by the status bar's height. */
    public static void m(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
