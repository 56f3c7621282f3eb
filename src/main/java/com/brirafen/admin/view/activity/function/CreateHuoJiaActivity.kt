/*
 * Lets the user set up a shelf number and hands it back to the calling activity as a result. A
 * mode picker, built in onViewsReady, sets selectedType, shows or hides the range field, swaps the
 * input's length filter and clears the input. A reused dialog fills the range field, and the add
 * button checks the fields and then finishes with result code 1002. The picker must exist before
 * the mode row is tapped, because onClick dereferences typePicker without a null check.
 */
package com.brirafen.admin.view.activity.function

import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import app.ids.ViewIds
import app.express.contract.ErrorMessageView
import app.express.contract.RefreshView
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityCreateHuohaoBinding
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.base.BaseMany1Activity
import com.brirafen.admin.widget.dialog.CreateCargoDialog
import java.util.ArrayList
import java.util.LinkedHashMap

class CreateHuoJiaActivity : BaseMany1Activity<ErrorMessageView, RefreshView<ErrorMessageView>, ActivityCreateHuohaoBinding>(), View.OnClickListener{
    class LengthLimitFilter : InputFilter.LengthFilter(10){
    }

    /**
     * 0,nn,n-n
     */
    private var selectedType = 0
    private var dialog: CreateCargoDialog? = null
    private var typePicker: com.bigkoo.pickerview.OptionsPickerView<*>? = null
    private var typeOptions: ArrayList<String>? = null
    private fun setupTypePicker() {
        // The callback's options1 is the chosen row's index in typeOptions, so 0 is the custom
        // mode and 1 or 2 are the patterned modes.
        val pvOptions = com.bigkoo.pickerview.OptionsPickerView.Builder(mContext) { options1, option2, options3, v ->
            binding!!.tvPaperChoose.text = typeOptions!![options1]
            if (options1 == 0) {
                binding!!.tvChooseInput.visibility = View.GONE
                (getCachedView(ViewIds.tv_index) as TextView).setText("输入框内可输入0-9的数字，A-Z的字母，横杠“-”，三种类型的字符，最多10位 ")
                // Assigning a new filters array drops the earlier cap. Custom mode allows up to 10
                // characters and needs no range, so the range field is hidden.
                binding!!.etInput.setFilters(arrayOf<InputFilter>(object : InputFilter.LengthFilter(10){}))
            } else {
                binding!!.tvChooseInput.visibility = View.VISIBLE
                (getCachedView(ViewIds.tv_index) as TextView).setText("输入框内可输入0-9的数字，A-Z的字母，横杠“-”，三种类型的字符，最多3位 ")
                // Patterned modes cap input at 4 characters and show the range field, which
                // btn_add_view then requires.
                binding!!.etInput.setFilters(arrayOf<InputFilter>(object : InputFilter.LengthFilter(4){}))
            }
            selectedType = options1
            // Filters only act on new edits, so clearing the input removes text typed under the
            // previous mode's cap.
            binding!!.etInput.setText("")
        }
        pvOptions.setTitleText("模式选择")
        val picker = pvOptions.build<Any?>()
        typePicker = picker
        // The cast is needed because setPicker takes a list of Any?, while the options are held as
        // strings.
        picker.setPicker(typeOptions as MutableList<Any?>?)
        typePicker!!.setCancelable(true)
    }


    override fun initContent() {
        // 添加长度限制过滤器
        binding!!.etInput.filters = arrayOf<InputFilter>(LengthLimitFilter())
        binding!!.rlTypeChoose.setOnClickListener(this)
        binding!!.btnAddView.setOnClickListener(this)
        binding!!.tvChooseInput.setOnClickListener(this)
    }

    override fun onViewsReady() {
        super.onViewsReady()
        // The order of these options fixes what selectedType means, so reordering them changes the
        // Type extra sent back.
        typeOptions = ArrayList()
        typeOptions!!.add("自定义")
        typeOptions!!.add("nn")
        typeOptions!!.add("n-n")
        setupTypePicker()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_choose_input -> {
                if (OrderValidator.isEmpty(binding!!.etInput.text.toString())) {
                    ToastUtils.showNotNull(mContext, "请输入初始字符")
                    return
                }
                // The dialog is created once and reused, and its listener is set again on every
                // open, replacing the previous one.
                if (dialog == null) {
                    dialog = CreateCargoDialog(mContext)
                }
                dialog!!.show()
                dialog!!.setListener(object : CreateCargoDialog.InputListener {
                    override fun onConfirm(c: String?) {
                        binding!!.tvChooseInput.text = c
                        dialog!!.dismiss()
                    }

                    override fun cancel() {
                        dialog!!.dismiss()
                    }
                })
            }

            // A tap while the picker is already open is ignored.
            R.id.rl_type_choose -> if (!typePicker!!.isShowing()) {
                KeyboardUtils.hideKeyboard(mContext)
                typePicker!!.show()
            }

            R.id.btn_add_view -> {
                // Custom mode needs only the shelf text; patterned modes also need a range from
                // the dialog.
                if (selectedType == 0) {
                    if (OrderValidator.isEmpty(binding!!.etInput.text.toString())) {
                        ToastUtils.showNotNull(mContext, "请输入货架号")
                        return
                    }
                } else {
                    if (OrderValidator.isEmpty(binding!!.etInput.text.toString())) {
                        ToastUtils.showNotNull(mContext, "请输入货架号")
                        return
                    }
                    if (OrderValidator.isEmpty(binding!!.tvChooseInput.text.toString())) {
                        ToastUtils.showNotNull(mContext, "请输入范围")
                        return
                    }
                }
                // The intent is never started; it only carries the extras back through setResult.
                // Length is sent even in custom mode, where the hidden range field may be empty or
                // keep an earlier value.
                val intent = Intent(mContext, PrintHuoHaoActivity::class.java)
                intent.putExtra("Type", selectedType)
                intent.putExtra("HuoJia", binding!!.etInput.text.toString())
                intent.putExtra("Length", binding!!.tvChooseInput.text.toString())
                setResult(1002, intent)
                finish()
            }
        }
    }


    override fun getTitleText(): String = "生成货架号"


    override fun createPresenter(): RefreshView<ErrorMessageView>? {
        return null
    }

    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    /**
     * Found views are cached, but misses are not, so a view that is absent now is looked up again
     * on the next call.
     */
    private fun getCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View?>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    override fun getLayoutId(): Int = R.layout.activity_create_huohao
}
