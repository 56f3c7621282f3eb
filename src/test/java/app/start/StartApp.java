package app.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.dynetlib.http.DyRequestApi;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StationServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, with Robolectric as its host: starts the backend stand-in (or uses -Dstation.url),
 * creates the Application that the manifest names, opens the launcher activity, accepts the consent, logs
 * in with -Dstation.phone / -Dstation.password (the stand-in's seed account by default), ticking the privacy box, and opens each tab
 * of the main screen, printing every screen it reaches with the texts a user sees on it at phone size (392x872 dp): shown and
 * within the window, or inside a scrolling container that is.
 * Run (from the root): mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w392dp-h872dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String url = System.getProperty("station.url");
        if (url == null) url = new StationServer().start(0).url();
        DyRequestApi.Companion.getInstance().setBaseUrl(url);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + ", server " + url);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);
        await(() -> ShadowDialog.getLatestDialog() != null, 3000);
        Dialog consent = ShadowDialog.getLatestDialog();
        print("consent dialog", consent.getWindow().getDecorView());
        consent.findViewById(id(app, "dialog_msg_enter")).performClick();

        screen = next(screen);
        ((EditText) screen.findViewById(id(app, "editText"))).setText(System.getProperty("station.phone", "13800000000"));
        ((EditText) screen.findViewById(id(app, "et_password"))).setText(System.getProperty("station.password", "123456"));
        screen.findViewById(id(app, "iv_accept_condition")).performClick();
        await(() -> false, 500);
        screen.findViewById(id(app, "tv_login")).performClick();
        Activity login = screen;
        await(() -> shadowOf(login).peekNextStartedActivity() != null, 10000);
        if (shadowOf(login).peekNextStartedActivity() == null) {
            System.out.println("login refused: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        screen = next(screen);
        for (String tab : new String[]{"rb_package", "rb_message", "rb_personal", "rb_work"}) {
            screen.findViewById(id(app, tab)).performClick();
            await(() -> false, 1500);
            print(screen.getClass().getSimpleName() + " after " + tab, screen.getWindow().getDecorView());
        }
    }

    private static int id(Application app, String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** Opens the activity that an intent names, as the system would, and prints it. */
    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().windowFocusChanged(true).get();
        await(() -> false, 1500);
        print(c.getSimpleName(), a.getWindow().getDecorView());
        return a;
    }

    private static Activity next(Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Runs the main looper (and lets background requests finish) until the condition holds or time runs out. */
    private static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    private static void print(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + title + ": " + String.join(" | ", texts));
        if (ShadowToast.shownToastCount() > toastsPrinted) {
            toastsPrinted = ShadowToast.shownToastCount();
            System.out.println("   toasts so far " + toastsPrinted + ", latest: " + ShadowToast.getTextOfLatestToast()
                    + (ShadowToast.showedToast("请求失败,请检查您的网络状态") ? " (a network-error toast among them)" : ""));
        }
    }

    private static int toastsPrinted;

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && onScreen(v)) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Within the window, or inside a scrolling container that is itself on screen. */
    private static boolean onScreen(View v) {
        Rect r = new Rect();
        if (v.getWidth() == 0 || v.getHeight() == 0) return false;
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView
                || p instanceof android.widget.HorizontalScrollView || p instanceof android.widget.AbsListView
                || p instanceof androidx.recyclerview.widget.RecyclerView) {
                return ((View) p).getGlobalVisibleRect(r) && !r.isEmpty();
            }
        }
        return v.getGlobalVisibleRect(r) && !r.isEmpty();
    }
}
