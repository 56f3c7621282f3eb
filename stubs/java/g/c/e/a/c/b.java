// Stand-in for Baidu's OCR SDK request parameters (obfuscated g.c.e.a.c.b; e = detect direction, f = image file).
package g.c.e.a.c;

import java.io.File;

public class b {
    private boolean detectDirection;
    private File imageFile;

    public void e(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void f(File imageFile) {
        this.imageFile = imageFile;
    }
}
