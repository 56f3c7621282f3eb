// Stand-in for the Dahua play component's window listener (app.playwindow.core.api), as LiveWindowListener calls it.
package app.playwindow.core.api;

import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;

public interface WindowCallback {
    void onStart(int channel);

    void onMoveEnd(int channel, float x, float y);

    void onDetach(int channel);

    void onMove(int channel, float x, float y);

    void onRegion(int curCell, int curPage, int preCell, int prePage);

    void onSizeChanged(int preIndex, int curIndex);

    void onOffsetChanged(int newOffset, int oldOffset, int serial);

    void onLayoutChanged(int cell, int x, int y);

    void onIndexChanged(int newIndex, int oldIndex);

    void onPair(int channel, int secondChannel);

    void onSelected(int channel);

    void onTranslateMove(int channel, float x, float y);

    void onControlChanged(int channel, ControlType type);

    void onPan(int channel, float x, float y);

    void onAlpha(int channel, float alpha);

    void onZoomBegin(int channel);

    void onTranslateEnd(int channel, float x, float y);

    void onScaleStep(int channel, float x, float y);

    void onScaleBegin(int channel, float x, float y);

    void onDragged(int channel, float x, float y);

    void onPosition(int percent, int stamp, int seekType);

    void onFlingTouch(int channel, MotionEvent down, MotionEvent current, float distanceX, float distanceY, Direction direction);

    void onTouchEvent(int channel, MotionEvent event);
}
