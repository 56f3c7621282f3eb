// Stand-in for the fuiou pay SDK's environment switch (com.fuiou.pay.sdk.EnvType).
package com.fuiou.pay.sdk;

public enum EnvType { PRO }
