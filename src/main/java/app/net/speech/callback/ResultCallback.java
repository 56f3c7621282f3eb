package app.net.speech.callback;

/**
 * A spoken number or code: the recognised text with everything but letters and digits dropped.
 */
public abstract class ResultCallback extends SimpleResultCallback {
    @Override
    protected String clean(String text) {
        return text.replaceAll("[^0-9A-Za-z]", "");
    }
}
