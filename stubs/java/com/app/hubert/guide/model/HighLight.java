// Stand-in for NewbieGuide's HighLight (com.app.hubert.guide, not served by any registry): a view left
// uncovered by the guide's overlay, in a given shape.
package com.app.hubert.guide.model;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape { CIRCLE, OVAL, RECTANGLE }

    private final View view;
    private final Shape shape;
    private final HighlightOptions options;

    public HighLight(View view, Shape shape, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.options = options;
    }

    public View getView() {
        return view;
    }

    public HighlightOptions getOptions() {
        return options;
    }

    /** Where the view stands within the given overlay. */
    public RectF bounds(View overlay) {
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        overlay.getLocationInWindow(origin);
        float left = at[0] - origin[0], top = at[1] - origin[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /** Adds the shape around the view to the overlay's path. */
    public void addTo(Path path, View overlay) {
        RectF r = bounds(overlay);
        if (shape == Shape.CIRCLE) path.addCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, Path.Direction.CW);
        else if (shape == Shape.OVAL) path.addOval(r, Path.Direction.CW);
        else path.addRect(r, Path.Direction.CW);
    }
}
