// Stand-in for the callback of the intsig express-sheet recogniser (com.intsig.exp.sdk.IRecogStatusListener).
package com.intsig.exp.sdk;

public interface IRecogStatusListener {
    void onRecognizeError(int errorCode);

    void onRecognizeExp(String result, int resultType);
}
