/*
 * Shows a fixed instructions screen: it inflates activity_bind_shelf_box_number_description under
 * a constant title and has no logic beyond setting up its views.
 */
package com.brirafen.admin.view.activity.mine.shelf.description

import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityBindShelfBoxNumberDescriptionBinding
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel

class BindDividerTagDescriptionActivity :
    BaseDataBindingVMActivity<BaseViewModel, ActivityBindShelfBoxNumberDescriptionBinding>() {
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
        return R.layout.activity_bind_shelf_box_number_description
    }
}
