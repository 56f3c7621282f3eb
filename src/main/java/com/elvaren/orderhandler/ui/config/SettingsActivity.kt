/*
 * Shows a preference screen built from root_preferences and exposes companion helpers that read
 * two tuning values from the default SharedPreferences. Both getters read preferences only when
 * isDebugMode is true; otherwise they return fixed defaults of 0 and 900. The stored values are
 * strings, so each getter parses them itself.
 */
package com.elvaren.orderhandler.ui.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.SettingsActivityBinding
import com.brirafen.basic.core.BaseApplication
import com.brirafen.basic.core.mvvm.BaseMVVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel

class SettingsActivity : BaseMVVMActivity<BaseViewModel>() {

    lateinit var viewBinding: SettingsActivityBinding

    override fun initView() {
       setTitle("${resources.getString(R.string.app_name)}")
    }

    override fun getLayoutId(): Int = R.layout.settings_activity

    override fun createView(): View {
        viewBinding = SettingsActivityBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    /**
     * Constant -1 on every read; nothing here uses it.
     */
    val menuId: Int
        get() = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated, the FragmentManager restores the existing
        // SettingsFragment, so adding one again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        }
        initToolbar()
        setToolbarTitle("推送配置(测试)")
    }

    class SettingsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
        }
    }

    companion object SettingsConfig {
        /**
         * Returns false unconditionally, so getTestValue yields 0 and getCycleSeconds yields 900
         * without touching preferences.
         */
        fun isDebugMode(): Boolean {
            return false
        }

        fun isAlwaysEnabled() = true

        fun getTestValue(): Int {
            return if (isDebugMode()) {
                val sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(BaseApplication.app)
                // A missing key falls back to "0" and gives 0, but a non-numeric string makes
                // toInt throw out of this method.
                sharedPreferences.getString("order_test", "0")?.toInt() ?: 0
            } else 0
        }

        fun getCycleSeconds(): Long {
            return if (isDebugMode()) {
                try {
                    val sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(BaseApplication.app)
                    // A stored "600" gives 600 seconds; a non-numeric string throws
                    // NumberFormatException, which the catch below turns into 900.
                    sharedPreferences.getString("order_checkaccount_cycle", "900")?.toLong() ?: 900
                } catch (e: Exception) {
                    e.printStackTrace()
                    900
                }
            } else 900
        }
    }
}
