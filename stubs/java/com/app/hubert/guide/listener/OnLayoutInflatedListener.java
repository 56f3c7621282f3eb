// Stand-in for NewbieGuide's OnLayoutInflatedListener (com.app.hubert.guide, not served by any registry):
// called with a page's inflated layout so that the caller binds its views.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
