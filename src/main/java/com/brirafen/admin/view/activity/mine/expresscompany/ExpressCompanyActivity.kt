/*
 * Shows the dispatch courier companies the user has added in a list, and lets them add, open or
 * remove one. onResume and onRetry ask ExpressCompanyViewModel to fetch, and its list LiveData
 * reaches the adapter through onCompaniesLoaded. Deletion takes two steps. The adapter's delete
 * callback goes to the view model, whose check LiveData posts the row position back here. That
 * opens a confirmation sheet, and only confirming it makes the view model delete. When opened with
 * the fromRegister extra, the screen also acts as a registration step that is gated by a Next
 * button.
 */
package com.brirafen.admin.view.activity.mine.expresscompany

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.FragmentExpressMeCompanyBinding
import com.brirafen.admin.db.controller.UserInfoController
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.utils.guide.NewbieGuideManager
import com.brirafen.admin.utils.AppManager
import com.brirafen.admin.view.activity.mine.AllExpressCompanyActivity
import com.brirafen.admin.view.activity.mine.LoginActivity
import com.brirafen.admin.view.activity.mine.expresscompany.details.ExpressCompanyDetailsActivity
import com.brirafen.admin.view.activity.mine.notice.sms.MessageSMSModelActivity
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout
import com.brirafen.admin.widget.status.CommonEmptyLayout
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.google.gson.Gson

class ExpressCompanyActivity : BaseDataBindingVMActivity<ExpressCompanyViewModel, FragmentExpressMeCompanyBinding>(),
    View.OnClickListener {
    private var adapter: ExpressCompanyAdapter? = null
    /**
     * Read once in initView from the fromRegister extra. It decides whether Next is shown, whether
     * the toolbar's left icon logs out, and whether a loaded list advances the stored registration
     * step.
     */
    private var isFromRegister = false
    override fun getTitleText(): String {
        return "派件快递公司"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_express_me_company
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Each fetched list, including an empty one, replaces the adapter contents and
        // re-evaluates the Next button.
        viewModel.expressCompanyListLiveData.observe(this) { data: List<ExpressCompany> ->
            onCompaniesLoaded(data)
        }
        // Receives the row position posted by the view model's delete check; this is the only path
        // that opens the delete confirmation.
        viewModel.checkDeleteExpressCompanySuccessLiveData.observe(this) { position: Int ->
            onDeleteCheckPassed(
                position
            )
        }
    }

    override fun initView() {
        onRightTextClick()
        setToolbarBackground()
        showLoadingView()
        isFromRegister = intent.getBooleanExtra("fromRegister", false)
        if (isFromRegister) {
            binding.btnNext.visibility = View.VISIBLE
            // Next starts disabled and is enabled only after onCompaniesLoaded receives at least
            // one company.
            binding.btnNext.isEnabled = false
            // In registration mode the toolbar's left icon runs logout.
            setLeftImageFinish { view: View -> logout(view) }
            binding.btnNext.setOnClickListener(this)
        }
        binding.expressCompanyMeAddTv.setOnClickListener(this)
        adapter = ExpressCompanyAdapter()
        binding.expressCompanyMeRecy.layoutManager = LinearLayoutManager(this)
        binding.expressCompanyMeRecy.adapter = adapter
        binding.expressCompanyMeRecy.addOnItemTouchListener(SwipeItemLayout.SwipeItemTouchListener(this))
        adapter?.onItemOperateListener = object : ExpressCompanyAdapter.OnItemOperateListener {
            override fun onDelete(position: Int, expressCompany: ExpressCompany) {
                viewModel.checkDelete(position, expressCompany)
            }

            // The details screen receives the company serialized as JSON, plus a flag marking it
            // as already added.
            override fun onItemClick(position: Int, expressCompany: ExpressCompany) {
                startActivity(
                    Intent(this@ExpressCompanyActivity, ExpressCompanyDetailsActivity::class.java)
                        .putExtra("ExpressCompany", Gson().toJson(expressCompany))
                        .putExtra("isExpressCompanyAdded", true)
                )
            }
        }
        // Shown when the view model reports an empty list; its button opens the same all-companies
        // screen as the add text view.
        val emptyLayout = CommonEmptyLayout(this)
        emptyLayout.setText("暂无派件快递公司哦～")
        emptyLayout.setButtonStatusText("添加快递公司") { view: View -> onAddClick(view) }
        val statusLayout = this.statusLayout
        statusLayout?.setEmptyView(emptyLayout)


    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_next -> {
                val intent = Intent(this, MessageSMSModelActivity::class.java)
                intent.putExtra("fromRegister", true)
                startActivity(intent)
            }

            R.id.express_company_me_add_tv -> openAllExpressCompanies()
            else -> {}
        }
    }

    override fun onRestart() {
        super.onRestart()
        // If the user comes back here while the newbie guide's current step is
        // Mine-MessageTemplate, the screen closes itself.
        if ("Mine-MessageTemplate" == NewbieGuideManager.getInstance().getCurrentStep()) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from the add or details
        // screens.
        loadExpressCompanies()
    }

    override fun onRetry() {
        super.onRetry()
        loadExpressCompanies()
    }

    /**
     * Negative action for the delete sheet: it only dismisses, and leaves the list untouched.
     */
    private class CancelListener : CommonBottomSheetDialog.DialogButtonClickListener {
        override fun onClick(dialog: CommonBottomSheetDialog) {
            dialog.dismiss()
        }
    }

    private var dialog: CommonBottomSheetDialog? = null

    /**
     * Example: in registration mode a list of two companies stores UserRegisterStep 3 and enables
     * Next, while an empty list disables it again. Outside registration, Next is always disabled
     * here.
     */
    private fun onCompaniesLoaded(list: List<ExpressCompany?>?) {
        adapter?.setAll(list)
        if (isFromRegister) {
            if (list!!.isNotEmpty()) {
                SpUtils.putInt(MyApplication.instance, "UserRegisterStep", 3)
                binding.btnNext.isEnabled = true
            } else {
                binding.btnNext.isEnabled = false
            }
        } else {
            binding.btnNext.isEnabled = false
        }
    }

    private fun onDeleteCheckPassed(integer: Int) {
        showDeleteDialog(integer)
    }

    private fun loadExpressCompanies() {
        viewModel.getExpressCompanyData()
    }

    /**
     * Starts the login screen first, then clears stored user rows and the in-memory user. After
     * that it closes every other activity except LoginActivity and finishes this one.
     */
    private fun logout(view: View) {
        startActivity(Intent(hostContext, LoginActivity::class.java))
        UserInfoController.removeAll()
        MyApplication.instance.userInfo = null
        AppManager.getInstance().finishAllActivityExcept(LoginActivity::class.java)
        finish()
    }

    private fun onAddClick(view: View) {
        openAllExpressCompanies()
    }

    private fun openAllExpressCompanies() {
        startActivity(Intent(this, AllExpressCompanyActivity::class.java).putExtra("type", 1))
    }

    /**
     * Builds a new sheet on each call and keeps the latest one in the dialog field.
     */
    private fun showDeleteDialog(position: Int) {
        val dialog = CommonBottomSheetDialog(this)
        this.dialog = dialog
        dialog.setContentText("删除后将无法录入对应快递公司的包裹，确定要删除对应的快递公司吗？")
        dialog.setNegativeButton("取消", CancelListener())
        dialog.setPositiveButton("确定", object : CommonBottomSheetDialog.DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dialog.dismiss()
                // The company is looked up by the position captured when delete was tapped. The
                // view model refetches the list only if the server reports success.
                viewModel.deleteDispatchCompany(adapter!!.data[position])
            }
        })
        this.dialog?.show()
    }

}
