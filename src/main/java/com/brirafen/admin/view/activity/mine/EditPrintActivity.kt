/*
 * Lets the user edit one cloud print device: its name, number and default flag arrive as intent
 * extras, fill the views, and are compared with the views again when leaving. Save, the save
 * prompt and delete all go through the presenter, which reads the request fields from getParams
 * and answers through onSuccess, onEditResult or onFailure. The canFinish flag ties this together.
 * checkChanged clears it when the name or the default flag differs from the extras, and the
 * overridden finish then shows the save prompt instead of closing. Each callback that closes the
 * screen sets it back to true and sets result code 1002 first.
 */
package com.brirafen.admin.view.activity.mine

import android.text.InputFilter
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.brirafen.admin.R
import com.brirafen.admin.mvp.contract.PrintContract
import com.brirafen.admin.mvp.presenter.PrintPresenter
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.StringUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.ParamUtils
import com.brirafen.admin.view.base.BaseManyActivity
import com.brirafen.admin.widget.ToggleButton
import com.brirafen.admin.widget.dialog.ConfirmDialog5
import java.util.regex.Pattern

/**
 * 编辑打印设备信息
 */
class EditPrintActivity : BaseManyActivity<PrintContract.View2, PrintContract.Presenter<PrintContract.View2>>(), View.OnClickListener, PrintContract.View2 {

    @BindView(R.id.tv_print_no)
    lateinit var tvPrintNo: TextView

    @BindView(R.id.print_name)
    lateinit var tvPrintName: EditText

    @BindView(R.id.tb_print_default)
    lateinit var setDefault: ToggleButton

    @BindView(R.id.iv_delete_name)
    lateinit var ivDelete: ImageView

    @BindView(R.id.btn_save)
    lateinit var btnSave: Button

    private var printName = ""
    private var printNo = ""
    private var cloudId: Int = 0
    private var defaultPrinter: Int = 0
    /**
     * Toggle state as 1 or 0; it starts equal to defaultPrinter, so an untouched toggle counts as
     * unchanged.
     */
    private var currentDefault: Int = 0
    /**
     * While false, finish() shows the save prompt instead of closing; only checkChanged sets it
     * false.
     */
    private var canFinish = true
    private var dialog: ConfirmDialog5? = null
    private var deleteDialog: ConfirmDialog5? = null
    private var nameFilter: InputFilter? = null
    private var lengthFilter: InputFilter? = null

    override fun createPresenter(): PrintContract.Presenter<PrintContract.View2> {
        return PrintPresenter(mContext)
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_print

    override fun getTitleText(): String = ""

    override fun initData() {
        super.initData()
        intent.let {
            // Both string extras are required, so a missing one throws here; the int extras fall
            // back to 0, which means not default.
            printName = it.getStringExtra("printName")!!
            printNo = it.getStringExtra("printNo")!!
            cloudId = it.getIntExtra("printCloudId", 0)
            defaultPrinter = it.getIntExtra("isDefaultPrinter", 0)
            currentDefault = defaultPrinter
        }

    }

    override fun initView() {
        if (StringUtils.isNotEmpty(printName)) {
            tvPrintName.setText(printName)
            // Puts the cursor after the last character.
            tvPrintName.setSelection(printName.length)
        }
        tvPrintNo.text = printNo
        if (defaultPrinter == 0) {
            setDefault.setToggleOff()
        } else {
            setDefault.setToggleOn()
        }
        // Maps the toggle's boolean to the 1/0 form that getParams sends and checkChanged
        // compares.
        setDefault.setOnToggleChanged {
            currentDefault = if (it) {
                1
            } else {
                0
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        btnSave.setOnClickListener {
            getPresenter()!!.editPrint()
        }
        ivDelete.setOnClickListener {
            tvPrintName.setText("")
        }
        nameFilter = SafeNameFilter
        lengthFilter = InputFilter.LengthFilter(10)
        // Filters run in array order, so characters are cleaned first and the 10-character cap
        // counts only what survived; e.g. pasting "ab#1" inserts "ab1".
        tvPrintName.filters = arrayOf<InputFilter>(nameFilter!!, lengthFilter as InputFilter.LengthFilter)
    }


    /**
     * i chooses the request shape: every call sends the number and the current edited name, and
     * only when i is 2 are the cloud id and the toggle's 1/0 value added.
     */
    override fun getParams(i: Int): MutableMap<String, String> {
        val params = ParamUtils.getBaseParams(mContext)
        params["EquipmentNo"] = printNo
        params["EquipmentName"] = tvPrintName.text.toString()
        if (i == 2) {
            params["PrintCloudId"] = cloudId.toString()
            params["IsDefaultPrinter"] = "$currentDefault"
        }
        return params
    }

    override fun onSuccess(bean: ResponseBooleanBean?) {
        ToastUtils.showMessage(mContext, bean?.excuteMsg)
        // canFinish is set true before finish() so the overridden finish closes instead of
        // prompting again.
        canFinish = true
        setResult(1002)
        finish()
    }

    override fun onEditResult(bean: ResponseBooleanBean?) {
        // Closes only on a true result; the message shows in both cases because finish() does not
        // stop the rest of the method.
        if (bean!!.isExcuteResult) {
            canFinish = true
            setResult(1002)
            finish()
        }
        ToastUtils.showMessage(mContext, bean.excuteMsg)

    }

    /**
     * A failed request also closes the screen with result 1002, after showing the error.
     */
    override fun onFailure(msg: String?) {
        ToastUtils.showError(mContext, msg)
        canFinish = true
        setResult(1002)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The flag is set before the default back handling runs, so the finish() it leads to
            // prompts when something changed.
            checkChanged()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 检测更改
     */
    private fun checkChanged() {
        // Only ever clears the flag; e.g. opened with name "P1" and default 0, typing "P12" or
        // switching the toggle on makes a later finish() prompt.
        if (currentDefault == defaultPrinter && printName == tvPrintName.text.toString()) {
            return
        }
        canFinish = false
    }

    override fun finish() {
        if (canFinish) {
            super.finish()
        } else {
            // The save prompt has its own dialog, and each show replaces its message and
            // listener.
            if (dialog == null) {
                dialog = ConfirmDialog5(mContext)
            }
            dialog!!.show()
            dialog!!.setMessage("是否保存本次编辑结果？")
                    .setConfirmText("保存").setCancelText("不保存")
                    .setDialogListener(object : ConfirmDialog5.BagDialogListener {
                        override fun onCancel() {
                            // Not saving frees the screen and calls finish again, which now
                            // reaches super.finish.
                            canFinish = true
                            finish()
                        }

                        override fun onConfirm() {
                            // Saving leaves canFinish false, so the screen closes only once a
                            // presenter callback resets it.
                            getPresenter()!!.editPrint()
                        }

                    })
        }
    }


    @OnClick(R.id.iv_back_set, R.id.tv_right_delete)
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Same path as the hardware back key: compare, then finish or prompt.
            R.id.iv_back_set -> {
                checkChanged()
                finish()
            }
            R.id.tv_right_delete -> {
                if (deleteDialog == null) {
                    deleteDialog = ConfirmDialog5(mContext)
                }
                deleteDialog!!.show()
                deleteDialog!!.setMessage("确定要删除这台打印设备吗?")
                        .setDialogListener(object : ConfirmDialog5.BagDialogListener {
                            // Cancel does nothing here.
                            override fun onCancel() {
                            }

                            override fun onConfirm() {
                                // Deletion is keyed by cloudId alone.
                                getPresenter()!!.deletePrint(cloudId)
                            }

                        })
            }
        }
    }

    //过滤特殊字符串的过滤器
    private object SafeNameFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
            return filterValid(source, start, end, dest, dstart, dend)
        }

        /**
         * Scans the whole source text one character at a time and keeps only the characters that
         * match; dest and the position arguments are not used.
         */
        fun filterValid(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): StringBuilder {
            val str = source.toString()
            val stringBuilder = StringBuilder()

            for (char in str) {
                //a-z、A-Z、0-9、-、中文
                val pattern = Pattern.compile("[a-zA-Z0-9-\u4E00-\u9FA5]")
                // Each character is tested on its own, so "a b" loses only the space.
                val matcher = pattern.matcher("$char")
                if (matcher.matches()) {
                    stringBuilder.append(char)
                }
            }
            return stringBuilder
        }
    }

}
