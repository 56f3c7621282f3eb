// Stand-in for the iFlytek speech SDK's parameter names (com.iflytek.cloud.SpeechConstant).
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String DOMAIN = "domain", LANGUAGE = "language", ACCENT = "accent", TEXT_ENCODING = "text_encoding";
}
