package app.net.speech.callback;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Joins the words of the recogniser's JSON results ("ws" → "cw" → "w") and hands the whole text to
 * onResult once the last part has come.
 */
public abstract class SimpleResultCallback implements RecognizerDialogListener {
    private final StringBuilder text = new StringBuilder();

    protected abstract void onResult(String text);

    /** The text as onResult receives it. */
    protected String clean(String text) {
        return text;
    }

    @Override
    public void onResult(RecognizerResult result, boolean isLast) {
        try {
            JSONArray words = new JSONObject(result.getResultString()).optJSONArray("ws");
            for (int i = 0; words != null && i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isLast) {
            String whole = clean(text.toString());
            text.setLength(0);
            onResult(whole);
        }
    }
}
