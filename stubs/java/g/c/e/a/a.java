// Stand-in for Baidu's OCR SDK entry point (obfuscated g.c.e.a.a; callers' names kept: d = getInstance,
// j = recognise general text). There is no OCR engine here: every image comes back with no words.
package g.c.e.a;

import android.content.Context;

import java.util.ArrayList;

import g.c.e.a.c.b;
import g.c.e.a.c.c;
import g.c.e.a.c.f_2;

public class a {
    private static final a INSTANCE = new a();

    public static a d(Context context) {
        return INSTANCE;
    }

    public void j(b param, g.c.e.a.b<c> callback) {
        callback.onResult(new c(new ArrayList<f_2>()));
    }
}
