/*
 * Carries one playback request's parameters as a Serializable data class, with isCloud defaulting
 * to false.
 */
package com.brirafen.admin.db.bean.play

import java.io.Serializable

data class LCPlayParams(
  var playToken: String,
  var deviceSn: String,
  var channelID: Int,
  var fileId: String,
  var startTime: Long,
  var endTime: Long,
  var offsetTime: Int,
  var isCloud: Boolean = false
) : Serializable
