// Stand-in for NewbieGuide's OnGuideChangedListener (com.app.hubert.guide, not served by any registry).
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
