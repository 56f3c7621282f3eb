package com.brirafen.admin.db.bean;

import java.util.List;

/**
 * Result of Baidu general OCR: one entry per recognised line.
 */
public class BaiduOcrBean {

    private List<WordsResult> words_result;

    public List<WordsResult> getWords_result() {
        return words_result;
    }

    public static class WordsResult {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
