/*
 * Hosts a BusinessCardFragment tab and a DeliveryAgreeCourierFragment tab in one container, with a
 * badge showing the count fetched by DeliverFeeViewModel. initData sets up the header and the
 * click listeners. Each onResume makes sure a tab is shown and asks the view model for a fresh
 * count, and the LiveData result then updates the badge. After a fragment is first created, tab
 * switches only hide and show it, so both fragments stay alive.
 */
package com.brirafen.admin.view.activity.function.delivery.fee

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.ui.widget.StatusBarUtils
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityDeliverFeeBinding
import com.brirafen.admin.view.activity.function.delivery.fee.agreecourier.DeliveryAgreeCourierFragment
import com.brirafen.admin.view.activity.function.delivery.fee.card.BusinessCardFragment
import com.brirafen.admin.view.activity.function.delivery.fee.settlement.DeliveryFeeSettlementSettingActivity
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class DeliverFeeActivity : BaseDataBindingVMActivity<DeliverFeeViewModel , ActivityDeliverFeeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_deliver_fee
    }

    override fun getTitleText(): String {
        return "派件费"
    }

    /**
     * A value of -1 means no tab is shown yet. onResume uses it to show tab 0 once, and showTab
     * uses it to ignore taps on the tab already shown.
     */
    private var selectedTab: Int = -1

    private lateinit var businessCardFragment : BusinessCardFragment
    private lateinit var agreeDeliveryFragment : DeliveryAgreeCourierFragment

    override fun initData() {
        StatusBarUtils.setTransparentStatusBar(this)
        hideTitleBar()
        StatusBarUtils.addPaddingTopForStatusBar(this , binding.llTop)
        val userInfo = MyApplication.getInstance().userInfo
        // The settlement setting entry is visible only when userInfo exists and its accountType is
        // 20. A missing user or any other type hides it.
        if(userInfo != null && userInfo.accountType == 20){
            binding.tvSetting.visibility = View.VISIBLE
        }else{
            binding.tvSetting.visibility = View.GONE
        }

        binding.tvLeft.setOnClickListener {
            showTab(0)
        }
        binding.tvRight.setOnClickListener {
            showTab(1)
        }

        binding.tvSetting.setOnClickListener {
            startActivity(Intent(this, DeliveryFeeSettlementSettingActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Showing tab 0 on the first resume creates businessCardFragment before any tap can select
        // tab 1. The tab 1 branch relies on this when it hides that fragment.
        if(selectedTab < 0){
            showTab(0)
        }
        // This runs on every resume, so the badge is refreshed after returning from the settings
        // screen or any other activity.
        refreshCount()
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.courierSendStationCountInfoLiveData.observe(this , Observer{
            data ->
            if(data.excuteResult.toInt() > 0){
                binding.tvCount.visibility = View.VISIBLE
            }else{
                binding.tvCount.visibility = View.INVISIBLE
            }
            binding.tvCount.text = "${data.excuteResult}"
        })
    }

    fun refreshCount(){
        viewModel?.getWaitAgreeCourierSendStationCount()
    }

    // Each fragment is added once; later switches only hide/show them.
    private fun showTab(tab : Int){
        // Repeated taps on the current tab return here, so no extra transaction is committed.
        if(selectedTab == tab){
            return
        }
        selectedTab = tab
        if(tab == 0){
            binding.tvLeft.isSelected=true
            binding.tvRight.isSelected=false
            if(!this::businessCardFragment.isInitialized){
                businessCardFragment = BusinessCardFragment()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.flContainer , businessCardFragment)
                transaction.commit()
            }else{
                // This branch is reached only when switching back from tab 1, so
                // agreeDeliveryFragment is already initialized.
                val transaction = supportFragmentManager.beginTransaction()
                transaction.hide(agreeDeliveryFragment)
                transaction.show(businessCardFragment)
                transaction.commit()
            }
        }else{
            binding.tvLeft.isSelected=false
            binding.tvRight.isSelected=true
            if(!this::agreeDeliveryFragment.isInitialized){
                agreeDeliveryFragment = DeliveryAgreeCourierFragment()
                val transaction = supportFragmentManager.beginTransaction()
                // businessCardFragment must already exist here, and it does because onResume shows
                // tab 0 before any tab switch can happen.
                transaction.hide(businessCardFragment)
                transaction.add(R.id.flContainer , agreeDeliveryFragment)
                transaction.commit()
            }else{
                val transaction = supportFragmentManager.beginTransaction()
                transaction.hide(businessCardFragment)
                transaction.show(agreeDeliveryFragment)
                transaction.commit()
            }
        }
    }
}
