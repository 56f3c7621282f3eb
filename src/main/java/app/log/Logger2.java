/*
 * Wraps android.util.Log, prefixing each tag with "csllog_" and writing nothing unless the static
 * enabled flag is true. The flag starts false, and no method here changes it. error and e log at
 * error level; log, info and debug log at info level; trace goes to errorWithStack.
 */
package app.log;

import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;

public class Logger2 {

    private static boolean enabled = false;

    static {
        new HashMap<String, Long>();
    }


    public static void error( String where, String msg ){
        if( enabled ){
            Log.e( "csllog_"+where, msg );

        }
    }

    public static void e(String where, String msg) {
        error(where, msg);
    }

    public static void log(String where, String msg) {
        if (enabled) {
            Log.i("csllog_" + where, msg);
        }
    }

    public static void info(String where, String msg) {
        log(where, msg);
    }

    public static void debug(String where, String msg) {
        log(where, msg);
    }

    public static void trace(String where, String msg) {
        errorWithStack(where, msg);
    }

    public static void errorWithStack( String where,String msg  ){
        if( enabled ){
            StackTraceElement[] elements = new Throwable().getStackTrace();
            StringBuilder sb = new StringBuilder();
            if( msg != null  ){
                sb.append( msg + "\n"  );
            }
            // Starts at 1 to skip the frame of errorWithStack itself. A call through trace keeps
            // trace's frame.
            for(int i=1; i<elements.length;i++ ){
                StackTraceElement el = elements[i];
                sb.append( "at " + el.getClassName() + "." + el.getMethodName() + "(" + el.getFileName() + ":" + el.getLineNumber() + ")"+" \n"  );
            }
            // The tag also records whether the caller runs on the main looper thread.
            Log.e( "csllog_"+where+"("+(Looper.getMainLooper() == Looper.myLooper() ? "main":"child" )+")" ,  sb.toString() );
        }
    }

    /**
     * Serializes with a new Gson on each call, regardless of the enabled flag.
     */
    public static String toJson4( Object o ){
        Gson gson = new Gson();
        String json = gson.toJson(o);
        return json.toString();
    }
}
