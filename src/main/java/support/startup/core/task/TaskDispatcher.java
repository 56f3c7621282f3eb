package support.startup.core.task;

import android.app.Application;

import app.common.base.application.CommonApplication;

/** Runs the start-up of the common modules for the host application, on the calling thread. */
public final class TaskDispatcher {
    private final Application host;
    private final CommonApplication module;

    private TaskDispatcher(Application host, CommonApplication module) {
        this.host = host;
        this.module = module;
    }

    public static TaskDispatcher create(Application host, CommonApplication module) {
        return new TaskDispatcher(host, module);
    }

    public void start() {
        module.onCreate(host);
    }
}
