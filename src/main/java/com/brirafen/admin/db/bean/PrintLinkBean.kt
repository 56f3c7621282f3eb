/*
 * Carries one print link, an empty string until PrintLink is assigned.
 */
package com.brirafen.admin.db.bean

class PrintLinkBean {
    var  PrintLink:String=""
}
