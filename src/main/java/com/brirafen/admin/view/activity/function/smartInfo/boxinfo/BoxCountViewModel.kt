/*
 * Holds a box count as observable live data that starts at zero.
 */
package com.brirafen.admin.view.activity.function.smartInfo.boxinfo

import androidx.lifecycle.MutableLiveData

class BoxCountViewModel{
  val count = MutableLiveData<Int>(0)
}
