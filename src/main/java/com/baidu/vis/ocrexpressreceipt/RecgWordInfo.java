/*
 * Holds one recognized character or word: its Rect box, its text and its probability.
 */
package com.baidu.vis.ocrexpressreceipt;

public class RecgWordInfo {
    public Rect rect;
    public String word;
    public float prob;
    @Override
    public String toString()
	{
		return "RecgWordInfo{" +
				"rect=" + rect +
				", word='" + word + '\'' +
				", prob=" + prob +
				'}';
	}
}
