// Stand-in for the fsa barcode decoder's result (com.fsa.decoder.DecodeResult): the text's bytes, their
// length, and the symbology's code id ('s' = 115 for QR).
package com.fsa.decoder;

public class DecodeResult {
    public byte[] byteBarcodeData = new byte[0];
    public int length;
    public int codeId;
}
