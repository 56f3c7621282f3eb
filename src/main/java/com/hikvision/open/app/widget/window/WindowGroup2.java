// Stands in for the Hikvision demo's video window: the helper that lays out and selects the windows of a WindowGroup.
package com.hikvision.open.app.widget.window;

import android.view.View;
import com.hikvision.open.app.ui.preview.PlayWindowView;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages the play windows of one WindowGroup: windows are created on demand into one growing list,
 * and C attaches only the slice for the requested page while tracking which window is selected.
 */
public class WindowGroup2 {
    private final WindowGroup group;
    /**
     * Never shrinks; windows of other pages stay here, detached and with a false visible hint.
     */
    private final List<WindowItemView> windowItemStructAllList = new ArrayList<>();
    /**
     * Set by a window's click when taps may select, or reset by C once the selected window is
     * detached.
     */
    private WindowItemView selected;
    private boolean selectable = true;
    private int count = 1;
    private int page;

    WindowGroup2(WindowGroup group) {
        this.group = group;
    }

    public List<WindowItemView> getWindowItemStructAllList() {
        return windowItemStructAllList;
    }

    public List<WindowItemView> windowList() {
        return windowItemStructAllList;
    }

    public WindowItemView getSelectedWindow() {
        return selected;
    }

    public WindowItemView currentView() {
        return selected;
    }

    public WindowItemView d() {
        return selected;
    }

    /** Whether a tap on a window selects it. */
    public void y(boolean selectable) {
        this.selectable = selectable;
    }

    public int c() {
        return count;
    }

    public int s() {
        return page;
    }

    /** Shows page {@code page} of {@code count} windows a page, creating windows as needed. */
    public void C(int count, int page) {
        // Clamped to at least one window and page zero; for example, C(4, 2) gives from = 8, so
        // the list grows to 12 windows and indexes 8 to 11 are shown.
        this.count = Math.max(1, count);
        this.page = Math.max(0, page);
        int from = this.count * this.page;
        while (windowItemStructAllList.size() < from + this.count) {
            WindowItemView item = new PlayWindowView(group.getContext());
            item.setOnClickListener(v -> { if (selectable) selected = (WindowItemView) v; });
            windowItemStructAllList.add(item);
        }
        group.removeAllViews();
        for (int i = 0; i < windowItemStructAllList.size(); i++) {
            WindowItemView item = windowItemStructAllList.get(i);
            boolean shown = i >= from && i < from + this.count;
            item.setUserVisibleHint(shown);
            if (shown) group.addView(item);
        }
        // removeAllViews detached every window and only this page's windows were added back, so a
        // selection with no parent belongs to another page and the first shown window takes over.
        if (selected == null || selected.getParent() == null) selected = windowItemStructAllList.get(from);
        group.setVisibility(View.VISIBLE);
    }
}
