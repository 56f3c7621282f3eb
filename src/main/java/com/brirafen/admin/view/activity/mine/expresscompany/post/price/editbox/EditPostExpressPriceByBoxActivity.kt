/*
 * This screen adds or edits one express company's post prices for four box sizes, along with the
 * provinces those prices apply to. initIntentData reads the company, the box type and an optional
 * existing price record. initViews then wires the listeners and, in edit mode, fills the fields
 * from that record. Area selection goes through SelectAreasActivity under request code 1001 and
 * writes the result into provinceIds and provinceNames. The commit button is enabled only while
 * all four price fields are non-empty. savePrices builds a StationPostSmartBoxFeeDTO for
 * viewModel.save, and a later saveSuccessLiveData emission ends the screen with RESULT_OK.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.price.editbox

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityEditPostExpressPriceByBoxBinding
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressCompanyInfo
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByBoxInfo
import com.brirafen.admin.db.bean.expresscompany.post.StationPostSmartBoxFeeDTO
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.utils.ext.trimTrailingZeros
import com.brirafen.admin.view.activity.mine.expresscompany.post.price.areas.SelectAreasActivity
import com.brirafen.admin.view.activity.mine.expresscompany.post.price.editnormal.EditPostExpressPriceViewModel
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

/**
 * 邮政价格编辑 按格口大小计费
 */
class EditPostExpressPriceByBoxActivity : BaseDataBindingVMActivity<EditPostExpressPriceViewModel, ActivityEditPostExpressPriceByBoxBinding>(), TextWatcher {

    private lateinit var expressCompany: PostExpressCompanyInfo.Data
    /**
     * A null value means a new entry is being added; a non-null value switches the screen to edit
     * mode.
     */
    private var priceInfo: PostExpressPriceByBoxInfo? = null
    /**
     * This must be non-empty before savePrices will send anything.
     */
    private var provinceIds: ArrayList<Int>? = null
    private var provinceNames: String? = null
    /**
     * The default of 1 is replaced by the "type" extra when one is present, and the value is
     * forwarded to area selection.
     */
    private var boxType = 1

    override fun getLayoutId(): Int = R.layout.activity_edit_post_express_price_by_box

    override fun getTitleText(): CharSequence = "新增"

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.saveSuccessLiveData.observe(this) {
            onSaveSuccess(it)
        }
    }

    override fun initIntentData() {
        super.initIntentData()
        // The "expressCompany" extra is required, because the non-null cast throws when it is
        // missing.
        expressCompany = intent.getSerializableExtra("expressCompany") as PostExpressCompanyInfo.Data
        boxType = intent.getIntExtra("type", boxType)
        if (intent.hasExtra("pricesInfo")) {
            priceInfo = intent.getSerializableExtra("pricesInfo") as PostExpressPriceByBoxInfo?
        }
    }

    override fun initViews() {
        initTitleBar()
        setToolbarBackground()
        dataBinding.tvArea.setOnClickListener {
            openAreaSelection()
        }

        dataBinding.tvCommit.setOnClickListener {
            savePrices()
        }
        // On each field, the commit-state watcher is added before the DecimalInputWatcher. The
        // setText or clear that the DecimalInputWatcher triggers fires both watchers again, so the
        // button state ends up matching the corrected text.
        dataBinding.etBoxPriceByLevel1.addTextChangedListener(this)
        dataBinding.etBoxPriceByLevel2.addTextChangedListener(this)
        dataBinding.etBoxPriceByLevel3.addTextChangedListener(this)
        dataBinding.etBoxPriceByLevel4.addTextChangedListener(this)
        dataBinding.etBoxPriceByLevel1.addTextChangedListener(DecimalInputWatcher(dataBinding.etBoxPriceByLevel1))
        dataBinding.etBoxPriceByLevel2.addTextChangedListener(DecimalInputWatcher(dataBinding.etBoxPriceByLevel2))
        dataBinding.etBoxPriceByLevel3.addTextChangedListener(DecimalInputWatcher(dataBinding.etBoxPriceByLevel3))
        dataBinding.etBoxPriceByLevel4.addTextChangedListener(DecimalInputWatcher(dataBinding.etBoxPriceByLevel4))
        // The fields are filled only after the listeners are attached, so each setText recomputes
        // whether the commit button is enabled.
        if (priceInfo != null) {
            dataBinding.etBoxPriceByLevel4.setText(priceInfo?.hugePostFee?.toString()?.trimTrailingZeros() ?: "")
            dataBinding.etBoxPriceByLevel3.setText(priceInfo?.bigPostFee?.toString()?.trimTrailingZeros() ?: "")
            dataBinding.etBoxPriceByLevel2.setText(priceInfo?.middlePostFee?.toString()?.trimTrailingZeros() ?: "")
            dataBinding.etBoxPriceByLevel1.setText(priceInfo?.smallPostFee?.toString()?.trimTrailingZeros() ?: "")
            dataBinding.tvArea.text = priceInfo?.provinceNames ?: ""
            // Keeping the existing provinces means the area picker can preselect them and the save
            // check passes without choosing them again.
            provinceIds = priceInfo!!.provinceId
            provinceNames = priceInfo!!.provinceNames
            setToolbarTitle("编辑")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This matches the request code used in openAreaSelection. If the result has no
        // "provinceIds", the field becomes null and saving is blocked.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            provinceIds = data?.getIntegerArrayListExtra("provinceIds")
            provinceNames = data?.getStringExtra("provinceNames") ?: ""
            dataBinding.tvArea.text = provinceNames
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This listener is shared by all four price fields, so an edit to any of them re-evaluates
        // the button.
        if (!dataBinding.etBoxPriceByLevel1.text.isNullOrEmpty() && !dataBinding.etBoxPriceByLevel2.text.isNullOrEmpty() && !dataBinding.etBoxPriceByLevel3.text.isNullOrEmpty() && !dataBinding.etBoxPriceByLevel4.text.isNullOrEmpty()) {
            if (!dataBinding.tvCommit.isEnabled) {
                dataBinding.tvCommit.isEnabled = true
            }
        } else {
            if (dataBinding.tvCommit.isEnabled) {
                dataBinding.tvCommit.isEnabled = false
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * The argument is ignored, so any emission closes the screen with RESULT_OK.
     */
    private fun onSaveSuccess(boolean: Boolean?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * 地区点击
     */
    private fun openAreaSelection() {
        val intent = Intent(this, SelectAreasActivity::class.java)
        intent.putExtra("type", boxType)
        intent.putExtra("expressCompanyId", expressCompany.expressId.toString())
        // Provinces that were already chosen are passed on only when there is at least one.
        if (!provinceIds.isNullOrEmpty()) {
            intent.putIntegerArrayListExtra("provinceIds", provinceIds)
        }
        if (priceInfo != null) {
            // This is sent only in edit mode, carrying the existing record's id as a string.
            intent.putExtra("stationPostFeeID", priceInfo!!.stationPostfeeExtendId.toString())
        }
        startActivityForResult(intent, 1001)
    }

    /**
     * 保存价格
     */
    private fun savePrices() {
        val fee = StationPostSmartBoxFeeDTO()
        val price1 = dataBinding.etBoxPriceByLevel1.text.toString().toFloatOrNull()
        val price2 = dataBinding.etBoxPriceByLevel2.text.toString().toFloatOrNull()
        val price3 = dataBinding.etBoxPriceByLevel3.text.toString().toFloatOrNull()
        val price4 = dataBinding.etBoxPriceByLevel4.text.toString().toFloatOrNull()
        // All four prices must pass viewModel.check, and otherwise nothing further happens in this
        // method. toFloatOrNull returns null for text that cannot be parsed.
        if (viewModel.check(price1) && viewModel.check(price2) && viewModel.check(
                price3
            ) && viewModel.check(price4)
        ) {
            // In edit mode, both ids from the existing record are copied onto the DTO.
            if (priceInfo != null) {
                fee.stationPostfeeExtendId = priceInfo!!.stationPostfeeExtendId.toInt()
                fee.postfeeConfigId = priceInfo!!.postfeeConfigId
            }
            if (provinceIds.isNullOrEmpty()) {
                // The toast reuses the area field's hint as its message.
                showToast(dataBinding.tvArea.hint.toString())
                return
            }
            // Float.toString always keeps a fractional part, so 3 becomes "3.0" and 12.5 becomes
            // "12.5".
            fee.hugePostFee = price4.toString()
            fee.bigPostFee = price3.toString()
            fee.middlePostFee = price2.toString()
            fee.smallPostFee = price1.toString()
            fee.expressId = expressCompany.expressId
            fee.expressName = expressCompany.expressName
            fee.provinceIds = provinceIds
            // This turns a list joined with "、" into a comma-separated one, so "A、B" becomes
            // "A,B".
            fee.provinceNames = provinceNames?.replace("、", ",")
            viewModel.save(fee)
        }
    }

}
