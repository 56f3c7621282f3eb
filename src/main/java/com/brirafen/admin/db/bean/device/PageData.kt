/*
 * Holds eight string fields that must all be given except offsetTime, which alone may be null.
 */
package com.brirafen.admin.db.bean.device

data class PageData constructor( var beginTime: String,  var channelID: String,
                                      var encryptMode: String,  var endTime: String,
                                      var fileLength: String,  var offsetTime: String?,
                                      var recordId: String,  var type: String)
