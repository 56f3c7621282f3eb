/*
 * Lets the user add or edit one normal postage price entry for an express company, made up of a
 * first-weight price, a renewed price and a set of provinces. The intent supplies the company, the
 * business type and, when editing, the existing entry, which prefills the fields. The commit
 * button is enabled only while both price fields hold text. Provinces come back from
 * SelectAreasActivity under request code 1001. Commit validates both prices through the view
 * model, builds a SaveStationPostFeeDTO and saves it, then finishes with RESULT_OK once
 * saveSuccessLiveData fires.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.price.editnormal

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityEditPostExpressPriceByNormalBinding
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressCompanyInfo
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByNormalInfo
import com.brirafen.admin.db.bean.expresscompany.post.SaveStationPostFeeDTO
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.utils.ext.trimTrailingZeros
import com.brirafen.admin.view.activity.mine.expresscompany.post.price.areas.SelectAreasActivity
import com.brirafen.admin.view.activity.mine.expresscompany.post.price.editbox.DecimalInputWatcher
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class EditPostExpressPriceByNormalActivity :
    BaseDataBindingVMActivity<EditPostExpressPriceViewModel, ActivityEditPostExpressPriceByNormalBinding>(),
    TextWatcher {

    /**
     * Set from the "expressCompany" extra, which must be present because the cast is to a non-null
     * type; its expressId goes to the area picker and into the saved DTO.
     */
    private lateinit var expressCompany: PostExpressCompanyInfo.Data
    /**
     * Non-null only when editing; its stationPostFeeID is then passed to the area picker and
     * copied into the DTO, and the title is switched.
     */
    private var priceInfo: PostExpressPriceByNormalInfo? = null
    /**
     * Stays 1 when the intent has no "type" extra; it is forwarded to area selection and stored as
     * dto.bizType.
     */
    private var bizType: Int = 1
    /**
     * Replaced as a whole by each successful area pick, and also by the entry being edited;
     * submitPrice refuses to save while it is null or empty.
     */
    private var provinceIds: ArrayList<Int>? = null
    private var provinceNames: String? = null

    override fun getLayoutId(): Int = R.layout.activity_edit_post_express_price_by_normal

    override fun getTitleText(): CharSequence = "新增"

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.saveSuccessLiveData.observe(this, this::onSaveSuccess)
    }

    override fun initIntentData() {
        super.initIntentData()
        expressCompany =
            intent.getSerializableExtra("expressCompany") as PostExpressCompanyInfo.Data
        bizType = intent.getIntExtra("type", bizType)
        // With no "pricesInfo" extra, priceInfo stays null and the screen works in add mode.
        if (intent.hasExtra("pricesInfo")) {
            priceInfo =
                intent.getSerializableExtra("pricesInfo") as PostExpressPriceByNormalInfo?
        }
    }

    override fun initViews() {
        initToolbar()
        setToolbarBackground()
        dataBinding.tvArea.setOnClickListener(this::onAreaClick)
        dataBinding.tvCommit.setOnClickListener(this::onCommitClick)
        // The activity itself watches both fields so that onTextChanged can enable or disable
        // tvCommit.
        dataBinding.etFirstWeightPrice.addTextChangedListener(this)
        dataBinding.etSecondWeightPrice.addTextChangedListener(this)
        // 新增价格输入监听器
        dataBinding.etFirstWeightPrice.addTextChangedListener(DecimalInputWatcher(dataBinding.etFirstWeightPrice))
        dataBinding.etSecondWeightPrice.addTextChangedListener(DecimalInputWatcher(dataBinding.etSecondWeightPrice))

        // The text is set after the listeners are attached, so onTextChanged runs and the commit
        // button reflects the prefilled prices.
        priceInfo?.let {
            dataBinding.etFirstWeightPrice.setText(it.firstWeightPrice?.trimTrailingZeros() ?: "")
            dataBinding.etSecondWeightPrice.setText(it.renewedCostPrice?.trimTrailingZeros() ?: "")
            dataBinding.tvArea.text = it.provinceNames ?: ""
            provinceIds = it.provinceId
            provinceNames = it.provinceNames
            setToolbarTitle("编辑")
        }
    }

    private fun onAreaClick(view: View) {
        startSelectAreas()
    }

    private fun onCommitClick(view: View) {
        submitPrice()
    }

    private fun startSelectAreas() {
        val intent = Intent(this, SelectAreasActivity::class.java)
        intent.putExtra("type", bizType)
        intent.putExtra("expressCompanyId", expressCompany.expressId.toString())
        // An empty selection is not forwarded, so a new entry opens the picker without a
        // "provinceIds" extra.
        if (!provinceIds.isNullOrEmpty()) {
            intent.putIntegerArrayListExtra("provinceIds", provinceIds)
        }
        priceInfo?.let {
            intent.putExtra("stationPostFeeID", it.stationPostFeeID.toString())
        }
        // Request code 1001 must match the check in onActivityResult, or the picked provinces are
        // ignored.
        startActivityForResult(intent, 1001)
    }

    private fun submitPrice() {
        val dto = SaveStationPostFeeDTO()

        // toFloatOrNull yields null for empty text or text such as ".", and check then rejects it
        // with a toast.
        val firstWeightPrice: Float? = dataBinding.etFirstWeightPrice.text.toString().toFloatOrNull()
        val renewedCostPrice: Float? = dataBinding.etSecondWeightPrice.text.toString().toFloatOrNull()
        // Each failed check has already shown its toast, so returning here reports price errors
        // before a missing province. For example, "12.5" passes, while "1000" fails.
        if (!viewModel.check(firstWeightPrice)) {
            return
        }
        if (!viewModel.check(renewedCostPrice)) {
            return
        }

        priceInfo?.let {
            dto.stationPostFeeID = it.stationPostFeeID
        }
        // With no province chosen, the area field's hint text is shown as the toast.
        if (provinceIds.isNullOrEmpty()) {
            showToast(dataBinding.tvArea.hint.toString())
            return
        }
        // Both prices are non-null here because check rejects null; Float.toString turns the input
        // "5" into "5.0".
        dto.firstWeightPrice = firstWeightPrice.toString()
        dto.renewedCostPrice = renewedCostPrice.toString()
        dto.bizType = bizType
        dto.expressId = expressCompany.expressId
        dto.expressName = expressCompany.expressName
        dto.provinceIds = provinceIds
        // Names joined with "、" are sent comma-separated, so "A、B" becomes "A,B".
        dto.provinceNames = provinceNames?.replace("、", ",")
        viewModel.save(dto)
    }


    /**
     * The value is ignored; the view model only ever posts true.
     */
    private fun onSaveSuccess(success: Boolean?) {
        setResult(Activity.RESULT_OK)
        this.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // A result without the extra, or with null data, sets provinceIds to null, which
            // submitPrice then rejects.
            provinceIds = data?.getIntegerArrayListExtra("provinceIds")
            val provinceNames = data?.getStringExtra("provinceNames") ?: ""
            this.provinceNames = provinceNames
            dataBinding.tvArea.text = provinceNames
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This only checks for emptiness, not for valid numbers; the isEnabled checks avoid
        // setting the same state again.
        if (dataBinding.etFirstWeightPrice.text.isNullOrEmpty() || dataBinding.etSecondWeightPrice.text.isNullOrEmpty()) {
            if (dataBinding.tvCommit.isEnabled) {
                dataBinding.tvCommit.isEnabled = false
            }
        } else {
            if (!dataBinding.tvCommit.isEnabled) {
                dataBinding.tvCommit.isEnabled = true
            }

        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
