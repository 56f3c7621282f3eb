// Stand-in for Baidu's OCR SDK general result (obfuscated g.c.e.a.c.c; d = words, a = the text).
package g.c.e.a.c;

import java.util.List;

public class c {
    private final List<f_2> words;

    public c(List<f_2> words) {
        this.words = words;
    }

    public List<f_2> d() {
        return words;
    }

    public String a() {
        StringBuilder text = new StringBuilder();
        for (f_2 word : words) text.append(text.length() > 0 ? "\n" : "").append(word.a());
        return text.toString();
    }
}
