/*
 * Both methods throw NullPointerException on every call, since throw null raises one.
 */
package app.stub;

public class PlaybackStub {

    public void release(){
        throw null;
    }

    public int getStatus() {
        throw null;
    }


}
