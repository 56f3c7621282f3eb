/*
 * An empty class: it holds no state and defines no methods.
 */
package com.brirafen.admin.db.bean.pickcode;

public class ShelfNumberRefreshEvent {
}
