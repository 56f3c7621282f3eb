// Stand-in for the Dahua play manager's listener adapter (obfuscated g.b.a.a.a): does nothing unless overridden.
package g.b.a.a;

public class a {
    /** A play attempt on the window's camera ended with this result code. */
    public void onPlayerResult(int window, String code) {
    }
}
