/*
 * Lets the user choose between a phone-model setting and the default, shown as two check images
 * where only one is selected. initContent reads the saved SettingBean and selects one image. Each
 * click switches the selection, and onPause writes the phone image's state back into the bean and
 * saves it, so the choice is stored whenever the screen goes to the background.
 */
package com.brirafen.admin.view.activity.mine

import android.view.View
import butterknife.OnClick
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.view.base.BaseManyActivity
import com.solbelix.framelibrary.avtivity.mvp.MvpView
import com.solbelix.framelibrary.avtivity.mvp.Presenter
import kotlinx.android.synthetic.main.activity_choose_model.*

/**
 * 适配机型
 */
class ChooseModelActivity : BaseManyActivity<MvpView, Presenter<MvpView>>(), View.OnClickListener {

    // Loaded in initContent and reused by onPause, which depends on initContent having run first.
    private var settingBean: SettingBean? = null

    // Returns null, so no presenter is attached to this screen.
    override fun createPresenter(): Presenter<MvpView>? {
        return null
    }

    /**
     * 加载布局
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_choose_model
    }

    override fun getTitleText(): String {
        return "适配机型"
    }

    override fun initContent() {
        settingBean = SettingBean.getInstance(hostContext)
        if (settingBean!!.isPhoneModel) {
            iv_check_phone.isSelected = true
            iv_check_default.isSelected = false
        } else {
            iv_check_phone.isSelected = false
            iv_check_default.isSelected = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the phone image is read, since the default image is always its opposite.
        settingBean!!.isPhoneModel = iv_check_phone.isSelected
        SettingBean.putSettingBean(hostContext, settingBean)
    }

    @OnClick(R.id.iv_check_phone, R.id.iv_check_default)
    override fun onClick(view: View?) {
        // A tap on either image sets the two to opposite states, so tapping the selected phone
        // image switches the choice to default, and tapping the unselected one selects it.
        when (view!!.id) {
            R.id.iv_check_phone -> if (iv_check_phone.isSelected) {
                iv_check_phone.isSelected = false
                iv_check_default.isSelected = true
            } else {
                iv_check_phone.isSelected = true
                iv_check_default.isSelected = false
            }
            R.id.iv_check_default -> if (iv_check_default.isSelected) {
                iv_check_phone.isSelected = true
                iv_check_default.isSelected = false
            } else {
                iv_check_phone.isSelected = false
                iv_check_default.isSelected = true
            }
        }
    }
}
