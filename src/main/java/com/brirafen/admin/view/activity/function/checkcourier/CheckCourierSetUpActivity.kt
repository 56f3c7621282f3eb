/*
 * Lets the operator choose which query conditions the courier lookup machine accepts, then enter
 * self-query mode in single or multi mode. Each of the five switches mirrors one boolean in
 * SharedPreferences, keyed by a string resource. Each switch listener saves its own key and keeps
 * two dependencies: the four-digit express query needs the express query, and the last-four phone
 * query needs the phone query. Either mode button refuses to continue while every switch is off.
 */
package com.brirafen.admin.view.activity.function.checkcourier

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityCheckCourierSetUpBinding
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.basic.utils.expand.launchCreateUI

/**
 * 查件机查件设置
 */
class CheckCourierSetUpActivity : BaseDataBindingVMActivity<BaseViewModel, ActivityCheckCourierSetUpBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_check_courier_set_up
    }

    override fun getPageTitle(): CharSequence? {
        return getString(R.string.checkCourierSetUp)
    }

    override fun initView() {
        initToolbar()
        // Runs before any listener is registered, so restoring switch states here triggers no
        // saves or logs; registering the listeners first would make each restored value write
        // itself back.
        checkButtonStatus()
        binding.but1.setOnCheckedChangeListener { buttonView, isChecked ->
            val pickCodeQueryStr = getString(R.string.pickCodeQuery)
            saveQueryOption(pickCodeQueryStr,isChecked)
            logQueryStates()
        }
        binding.but2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                saveQueryOption(getString(R.string.expressFourQuery),false)
                lifecycleScope.launchCreateUI {
                    binding.but3.isChecked = false
                }
            }
            saveQueryOption(getString(R.string.expressQuery),isChecked)
            logQueryStates()
        }
        binding.but3.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                saveQueryOption(getString(R.string.expressQuery),true)
                lifecycleScope.launchCreateUI {
                    binding.but2.isChecked = true
                }
            }
            saveQueryOption(getString(R.string.expressFourQuery),isChecked)
            logQueryStates()
        }
        binding.but4.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                if (binding.but5.isChecked) {
                    //手机尾号选中而手机号未选中不允许操作
                    binding.but5.isChecked = false
                    saveQueryOption(getString(R.string.phoneFourQuery),false)
                }
            }
            saveQueryOption(getString(R.string.phoneQuery),isChecked)
            logQueryStates()
        }
        binding.but5.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (!binding.but4.isChecked) {
                    //手机尾号选中而手机号未选中不允许操作
                    binding.but4.isChecked = true
                    saveQueryOption(getString(R.string.phoneQuery),true)
                }
            }
            saveQueryOption(getString(R.string.phoneFourQuery),isChecked)
            logQueryStates()
        }
        // 切换模式按钮
        binding.toggleBtn.setOnClickListener {
            // With all five switches off, a toast is shown and the mode does not change, so this
            // page never starts the lookup with no condition enabled.
            if (!binding.but1.isChecked && !binding.but2.isChecked && !binding.but3.isChecked && !binding.but4.isChecked && !binding.but5.isChecked) {
                ToastUtils.show2("至少开启一种查询条件")
                return@setOnClickListener
            }
            // Marks self-query mode in single mode, then replaces this page with
            // CheckCourierActivity.
            SpUtils.putBoolean(this, getString(R.string.isSelfQueryModel), true)
            SpUtils.putBoolean(this, getString(R.string.isMultiQueryMode),false)
            val intent = Intent(this, CheckCourierActivity::class.java)
            startActivity(intent)
            finish()
        }

        binding.btnMultimode.setOnClickListener {
            if (!binding.but1.isChecked && !binding.but2.isChecked && !binding.but3.isChecked && !binding.but4.isChecked && !binding.but5.isChecked) {
                ToastUtils.show2("至少开启一种查询条件")
                return@setOnClickListener
            }
            // Same as the toggle button, except that the multi-query flag is stored as true.
            SpUtils.putBoolean(this, getString(R.string.isSelfQueryModel), true)
            SpUtils.putBoolean(this, getString(R.string.isMultiQueryMode),true)
            val intent = Intent(this, CheckCourierActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * 检查按钮状态，如果所有查询条件都未启用，自动选中 pickCode 和 express 两个按钮
     */
    private fun checkButtonStatus() {
        // 检查是否所有查询条件都未启用
        val isFirstTime = !isQueryEnabled(getString(R.string.pickCodeQuery)) &&
                !isQueryEnabled(getString(R.string.expressQuery)) &&
                !isQueryEnabled(getString(R.string.expressFourQuery)) &&
                !isQueryEnabled(getString(R.string.phoneQuery)) &&
                !isQueryEnabled(getString(R.string.phoneFourQuery))

        // First run is detected when every key reads false, which is also how missing keys read.
        // Pick-code and express are then switched on and saved explicitly, because no listener is
        // attached yet to save them.
        if (isFirstTime) {
            // 都未启用时选中两个按钮并保存
            binding.but1.isChecked = true
            binding.but2.isChecked = true
            saveQueryOption(getString(R.string.pickCodeQuery),true)
            saveQueryOption(getString(R.string.expressQuery), true)
            return
        }
        
        // 根据SharedPreferences中的状态设置按钮选中状态
        if (isQueryEnabled(getString(R.string.pickCodeQuery))) {
            binding.but1.isChecked = true
        } else {
            binding.but1.isChecked = false
        }

        if (isQueryEnabled(getString(R.string.expressQuery))) {
            binding.but2.isChecked = true
        } else {
            binding.but2.isChecked = false
        }

        if (isQueryEnabled(getString(R.string.expressFourQuery))) {
            binding.but3.isChecked = true
        } else {
            binding.but3.isChecked = false
        }

        if (isQueryEnabled(getString(R.string.phoneQuery))) {
            binding.but4.isChecked = true
        } else {
            binding.but4.isChecked = false
        }

        if (isQueryEnabled(getString(R.string.phoneFourQuery))) {
            binding.but5.isChecked = true
        } else {
            binding.but5.isChecked = false
        }
    }

    /**
     * 保存查询条件的开关状态到SharedPreferences
     */
    private fun saveQueryOption(key: String, isEnabled: Boolean) {
        SpUtils.putBoolean(this, key, isEnabled)
    }

    /**
     * 检查指定查询条件是否启用
     */
    private fun isQueryEnabled(key: String): Boolean {
        // A key that was never saved reads as false, so that condition counts as off.
        return SpUtils.getBoolean2(this, key, false)
    }

    /**
     * 将所有查询条件的开关状态记录到日志
     */
    private fun logQueryStates() {
        // Reads the values back from SharedPreferences rather than from the switches, so the log
        // shows what was actually stored.
        val pickCodeEnabled = isQueryEnabled(getString(R.string.pickCodeQuery))
        val expressTwoEnabled = isQueryEnabled(getString(R.string.expressQuery))
        val expressFourEnabled = isQueryEnabled(getString(R.string.expressFourQuery))
        val phoneEnabled = isQueryEnabled(getString(R.string.phoneQuery))
        val phoneLastFourEnabled = isQueryEnabled(getString(R.string.phoneFourQuery))

        // Logs in the order pick-code, express, express four, phone, phone last-four, each value
        // followed by a semicolon and a tab.
        LogUtils2.logWithTag("check", "$pickCodeEnabled;\t$expressTwoEnabled;\t$expressFourEnabled;\t$phoneEnabled;\t$phoneLastFourEnabled;\t")
    }
}
