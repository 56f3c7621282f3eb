/*
 * Declares callbacks on play windows and their views: a state change by window index, view attach
 * and detach, and a drag at integer x,y with a boolean canWindowDrag check next to onWindowDrag.
 */
package app.playwindow.gesture;

import android.view.View;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

public interface WindowViewCallback {
    public void onWindowState(int windowIndex) ;
    public void onWindowAttach(PlayWindow window, View view)  ;
    public  boolean canWindowDrag(PlayWindow window, View view,int x,int y);
    public  void onWindowDrag(PlayWindow window, View view,int x,int y);
    public void onWindowDetach(PlayWindow window, View view) ;

}
