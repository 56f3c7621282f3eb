/*
 * Holds one nullable NaturalCoding string, which stays null until assigned.
 */
package com.brirafen.admin.db.bean.shelfbox

class ShelfLastCodeInfo {
  var NaturalCoding: String? = null
}
