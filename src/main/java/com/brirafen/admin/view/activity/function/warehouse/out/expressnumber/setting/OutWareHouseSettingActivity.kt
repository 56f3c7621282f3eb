/*
 * Settings screen with one toggle for fast out-warehouse. On open it shows the stored SettingBean
 * value. On each toggle change it updates the bean and writes it back. It needs no presenter.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.setting

import app.ids.ViewIds
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.view.base.BaseManyActivity
import com.brirafen.admin.widget.ToggleButton
import com.solbelix.framelibrary.avtivity.mvp.MvpView
import com.solbelix.framelibrary.avtivity.mvp.Presenter

class OutWareHouseSettingActivity : BaseManyActivity<MvpView, Presenter<MvpView>>() {

    private var settingBean: SettingBean? = null

    override fun getTitleText(): String {
        return "设置"
    }

    override fun initContent() {
        settingBean = SettingBean.getInstance(applicationContext)
        // If getInstance returns null, the toggle keeps its layout state. Later changes then skip
        // setting the flag but still call putSettingBean with null.
        if (settingBean != null) {
            if (settingBean!!.isFastOutWareHouse) {
                findViewById<ToggleButton>(ViewIds.toggleFastWareHouse).setToggleOn()
            } else {
                findViewById<ToggleButton>(ViewIds.toggleFastWareHouse).setToggleOff()
            }
        }

        // The listener is attached after the initial state is set, so showing the stored value
        // does not trigger a save.
        findViewById<ToggleButton>(ViewIds.toggleFastWareHouse).setOnToggleChanged { on: Boolean -> onFastWareHouseChanged(on) }
    }

    override fun createPresenter(): Presenter<MvpView>? {
        // Returning null makes the screen run without a presenter.
        return null;
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_out_warehose_setting
    }

    private fun onFastWareHouseChanged(on: Boolean) {
        settingBean?.isFastOutWareHouse = on
        // Every toggle change saves the whole bean at once, so the stored value tracks each flip.
        SettingBean.putSettingBean(applicationContext, settingBean);
    }
}
