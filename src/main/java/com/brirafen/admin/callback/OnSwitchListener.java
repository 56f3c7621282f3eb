package com.brirafen.admin.callback;

/**
 * Told when a row's switch is toggled.
 */
public interface OnSwitchListener {
    void onSwitch(boolean on);
}
