package app.common.base.application;

import android.app.Application;

/**
 * Start-up part of the common modules. It is no Application of its own: TaskDispatcher runs it
 * for the host application, which it keeps.
 */
public class CommonApplication {
    protected Application host;

    public void onCreate(Application host) {
        this.host = host;
    }
}
