// Stand-in for the ZView scan SDK's detection result (the SDK's recognition engine is not present here).
package com.ixvoro.android.zviewsudiyi.core.result;

public class DetectionResult {
}
