/*
 * Single-method listener that reports a yes-or-no outcome.
 */
package app.net.callback;

public interface BooleanListener {
    void onResult(boolean ok);
}
