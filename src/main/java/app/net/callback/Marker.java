/*
 * Declares no methods; SyncDataTask takes one in a constructor and ignores it.
 */
package app.net.callback;

public interface Marker {
}
