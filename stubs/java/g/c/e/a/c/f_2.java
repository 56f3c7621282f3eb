// Stand-in for one recognised word of Baidu's OCR SDK (obfuscated g.c.e.a.c.f_2; a = the words).
package g.c.e.a.c;

public class f_2 {
    private final String words;

    public f_2(String words) {
        this.words = words;
    }

    public String a() {
        return words;
    }
}
