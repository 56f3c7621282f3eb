// Stand-in for the ZView scan SDK's result callback.
package com.ixvoro.android.zviewsudiyi.core;

import com.ixvoro.android.zviewsudiyi.core.result.DetectionResult;

public interface ZViewCallback {
    void onDetectionResult(DetectionResult result);
}
