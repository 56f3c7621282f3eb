/*
 * Contract a screen offers its presenter: feedback callbacks, plus device, session, timestamp,
 * platform and version values as strings.
 */
package com.solbelix.framelibrary.avtivity.mvp;

public interface MvpView
{

    void showMessage(String message);

    void hideLoading();

    /**
     * A default no-op, so implementers need not override it.
     */
    default void showLoading(String message) {}

    void onResult(int code, String msg);

    // Not getDeviceId: Context.getDeviceId() (API 34) returns int.
    String getTerminalDeviceId();

    String getSessionId();

    String getTimestamp();

    String getPlatform();

    String getClientVersion();
}
