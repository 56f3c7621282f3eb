package com.brirafen.admin;

/** Stands in for the BR class the data-binding compiler generates: the variable and property ids the bindings use. */
public class BR {
  public static final int _all = 0;
  public static final int accountMobile = 1;
  public static final int accountName = 2;
  public static final int accountType = 3;
  public static final int accountTypeName = 4;
  public static final int admin = 5;
  public static final int bankInfo = 8;
  public static final int bean = 9;
  public static final int contactName = 15;
  public static final int editModel = 21;
  public static final int isActive = 30;
  public static final int isExpressCompany = 31;
  public static final int pdaDevice = 43;
  public static final int position = 46;
  public static final int stateBankEditable = 52;
  public static final int targetExpress = 65;
  public static final int uploadCount = 67;
  public static final int viewModel = 69;
}
