/*
 * Callbacks the shelf settings presenter uses to report an error message, deliver loaded switch
 * info, or set the toggle on or off.
 */
package com.brirafen.admin.view.activity.mine.shelf

import com.brirafen.admin.db.bean.shelfbox.ShelfBoxSwitchInfo
import com.solbelix.framelibrary.avtivity.mvp.MvpView

interface GoodsShelfSettingView : MvpView {
    fun showError(errorMessage: String)
    fun showSwitchInfo(shelfBoxSwitchInfo: ShelfBoxSwitchInfo)
    fun setSwitchOn(on: Boolean)
}
