/*
 * Receives the bytes read so far, the total length and an end-of-stream flag.
 */
package com.brirafen.admin.net.upload;

public interface ProgressListener {
  void onProgress(long currentBytes, long contentLength, boolean done);
}
