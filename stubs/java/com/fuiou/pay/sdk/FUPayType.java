// Stand-in for the fuiou pay SDK's payment kinds (com.fuiou.pay.sdk.FUPayType).
package com.fuiou.pay.sdk;

public enum FUPayType { ALIPAYJL, WX_MINI_PROGRAM, ALL_PAY }
