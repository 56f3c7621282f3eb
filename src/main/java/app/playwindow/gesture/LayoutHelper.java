/*
 * Declares what layout code needs from a view host: the current view, its size, position, index,
 * ratio and orientation, and calls to set, measure, lay out, show, hide and remove views and to
 * style a text view.
 */
package app.playwindow.gesture;

import android.view.View;
import android.widget.TextView;

public interface LayoutHelper {
    public View getCurrentView();

    public double getRatio();

    public int getOrientation();

    public int parseValue(int orientation, String scale, boolean height);

    public int getWidth();

    public int getHeight();

    public int getLeft();

    public int getTop();

    public int getIndex();

    public void setViewAt(int index, View view);

    public void hideView(View view);

    public void measureView(View view);

    public void layoutView(View view);

    public void showView(View view);

    public boolean isLoaded();
    public boolean isVisible();
    public void removeView(View view);

    public void styleText(TextView mTextView);
}
