/*
 * Event object carrying only an integer type code.
 */
package com.brirafen.admin.db.bean

class MainDataEvent(val type: Int)
