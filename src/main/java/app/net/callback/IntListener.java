/*
 * Single-method listener that delivers one integer value.
 */
package app.net.callback;

public interface IntListener {
    void onValue(int value);
}
