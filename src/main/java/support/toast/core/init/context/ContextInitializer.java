package support.toast.core.init.context;

import android.content.Context;

import app.log.ToastUtils;

/** Gives the app's reusable toast the application context; until then it shows nothing. */
public final class ContextInitializer {
    private ContextInitializer() {
    }

    public static void init(Context context) {
        ToastUtils.INSTANCE.setContext(context.getApplicationContext());
    }
}
