/*
 * Holds one item returned by the native predictor: a four-corner box, a type code, the recognized
 * string with its scores and optional per-character detail. Predictor groups items by type and
 * builds boxes from the corners.
 */
package com.baidu.vis.ocrexpressreceipt;

import java.util.Arrays;

public class Response {
    /**
     * Corner coordinates; Predictor.getRect takes corners 1 and 4 as the left edge and corners 2
     * and 3 as the right edge.
     */
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float x3 =0 ;
    public float y3;
    public float x4 =0;
    public float y4 = 0;
    public float score;
    /**
     * Predictor files type 1 as a code item and any other value as a text item.
     */
    public int type;
    public String result;
    public float total_score;
    public int high_clear_num;
    public float probVar;
    /**
     * Per-character detail; it is null unless filled, and toString then prints null through
     * Arrays.toString.
     */
    public RecgWordInfo[] chars;

    public boolean isSecreWayBill = false;
    public String endOfMobileNumber;
    public int checkStatus;
    public String name;
    public String virtualNumber;
    public float minProb;
    public float avgProb;


    /**
     * Strings default to empty, so result, endOfMobileNumber and virtualNumber are never null
     * unless they are overwritten; name stays null.
     */
    public Response() {
        x1 = 0.0F;
        y1 = 0.0F;
        result = "";
        chars = null;
        total_score = 0;
        high_clear_num = 0;
        avgProb = 0;
        minProb = 0;
        probVar = 0;
        isSecreWayBill = false;
        endOfMobileNumber = "";
        virtualNumber = "";
        checkStatus = 0;
    }


    @Override
    public String toString() {
        return "Response{" + "x1=" + x1 + ", y1=" + y1 + ", x2=" + x2
                + ", y2=" + y2 + ", x3=" + x3 + ", y3=" + y3 + ", x4=" + x4
                + ", y4=" + y4 + ", score=" + score + ", type=" + type
                + ", result='" + result + '\'' + ", total_score=" + total_score
                + ", high_clear_num=" + high_clear_num + ", avgProb=" + avgProb
                + ", minProb=" + minProb + ", probVar=" + probVar + ", chars="
                + Arrays.toString(chars) + ", isSecreWayBill=" + isSecreWayBill
                + ", endOfMobileNumber=" + endOfMobileNumber + ", virtualNumber"
                + "=" + virtualNumber + ", check_status=" + checkStatus + '}';
    }
}
