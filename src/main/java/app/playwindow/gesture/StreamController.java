/*
 * Receives stream start, stop, pause and resume notices and the stream's width and height.
 */
package app.playwindow.gesture;

public interface StreamController {
    public void onStreamStart();

    public void onStreamStop();

    public void onStreamPause();

    public void onStreamResume();

    public void setStreamSize(int width, int height);
}
