/*
 * Receives a single integer status value through onStatus.
 */
package app.playwindow.gesture;

public interface StatusListener {
    public void onStatus(int i);
}
