/*
 * Probes a connection with commands built by native code: the first command's 8-byte reply becomes
 * a tag, then a tag-based command is retried until its reply matches; returns 1 on a match, else
 * 0.
 */
package com.lvrenyang.io;

import com.lvrenyang.io.connection.BaseConnection;

public class PrinterChecker {

	static {
		System.loadLibrary("zznative");
	}
	
	private static native String getPrinterTag(byte[] buffer);
	private static native int getPrinterCheckCmd(String tag, byte[] buffer, byte[] tagBuffer);
	
	public static int checkPrinter(BaseConnection bc) {
		byte[] buffer = new byte[128];
		byte[] bufferTag = new byte[8];
		byte[] tagBuffer = new byte[11];
		
		int res = 0;
		
		// Gives up with 0 unless native code filled all 11 command bytes.
		if(getPrinterCheckCmd(null, bufferTag, tagBuffer) < tagBuffer.length)
		{
			return res;
		}
		
		// Bytes 3 to 10 are cleared before the first send.
		for(int j = 0; j < 8; ++j)
			tagBuffer[j + 3] = 0;
		
		int len = 0;
		int count = 0;
		do
		{
			// Drains stale input first so the 1000 ms read gets only the reply.
			bc.read(buffer, 0, buffer.length, 20);
			bc.write(tagBuffer, 0, tagBuffer.length);
			len = bc.read(buffer, 0, bufferTag.length, 1000);
		} while((len < bufferTag.length) && (++count < 2));
		
		// Two short replies in a row end the check with 0.
		if(len < bufferTag.length || count >= 2) {
			return res;
		}
		
		String tag = getPrinterTag(buffer);
		
		count = 0;
		do { 			
			getPrinterCheckCmd(tag, bufferTag, tagBuffer);
			
			bc.read(buffer, 0, buffer.length, 20);
			bc.write(tagBuffer, 0, tagBuffer.length);
			len = bc.read(buffer, 0, bufferTag.length, 1000);
			
			if(len >= bufferTag.length)
			{
				res = 1;
				
				// the reply must match the expected bytes after the first one
				Boolean done = true;
				for(int i=1;i<bufferTag.length;i++)
				{
					if(bufferTag[i] != buffer[i])
					{
						done = false;
						res = 0;
						break;
					}
				}
						
				if(done)
					break;
			}
		} while(++count < 3);

		return res;
	}
}
