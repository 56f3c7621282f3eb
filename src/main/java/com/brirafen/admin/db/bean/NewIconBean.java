package com.brirafen.admin.db.bean;

/**
 * A wallet transaction type (Key, Name) of the type filter; the same shape as IconBean.
 */
public class NewIconBean extends IconBean {
}
