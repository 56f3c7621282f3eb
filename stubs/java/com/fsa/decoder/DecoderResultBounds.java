// Stand-in for the fsa barcode decoder's result box (com.fsa.decoder.DecoderResultBounds): the corners of
// the box around the code in the frame, clockwise from top-left.
package com.fsa.decoder;

public class DecoderResultBounds {
    public int x1, y1, x2, y2, x3, y3, x4, y4;
}
