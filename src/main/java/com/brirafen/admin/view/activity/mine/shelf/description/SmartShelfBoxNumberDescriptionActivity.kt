/*
 * Shows a fixed instructions screen: it inflates
 * activity_smart_shelf_box_number_auto_dispatch_description with its own binding under a constant
 * title and has no logic beyond view setup.
 */
package com.brirafen.admin.view.activity.mine.shelf.description

import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivitySmartShelfBoxNumberAutoDispatchDescriptionBinding
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel

class SmartShelfBoxNumberDescriptionActivity :
    BaseDataBindingVMActivity<BaseViewModel, ActivitySmartShelfBoxNumberAutoDispatchDescriptionBinding>() {
    /**
     * Nothing is loaded here; the data hook only runs the view setup.
     */
    override fun initData() {
        initView()
    }

    override fun getTitleText(): String? {
        return "使用说明"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_smart_shelf_box_number_auto_dispatch_description
    }
}
