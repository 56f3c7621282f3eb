/*
 * Shows a launch screen, then sends the user either to a consent dialog or to the login screen.
 * Setup starts only when the window first gains focus: setupLogo picks the logo (and, for the
 * isDgjCdl case, a message text and color) and schedules routeNextScreen 500 ms later.
 * routeNextScreen reads a stored agreement flag and either shows PermissionsDialog or opens
 * LoginActivity after another 1200 ms. Every delayed step is posted on launchHandler, which
 * onDestroy clears.
 */
package com.brirafen.admin.view.activity.mine

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.admin.utils.ext.isDgjXmfOld
import com.brirafen.admin.utils.ext.isDgjXy
import com.brirafen.admin.utils.ext.isDgjZj
import com.brirafen.admin.widget.dialog.PermissionsDialog
import kotlin.system.exitProcess

class LaunchActivity : FragmentActivity() {

    private var iv_icon: ImageView? = null
    private var tvMessage: TextView? = null
    /**
     * Holds every delayed launch step, so clearing it in onDestroy cancels any navigation still
     * waiting.
     */
    private val launchHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
    }

    override fun onDestroy() {
        // Passing null removes all pending posts, covering both the 500 ms and the 1200 ms
        // callbacks.
        launchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Logs the milliseconds from the application's recorded startTime to the first window
            // focus.
            Log.e("launchTime", (System.currentTimeMillis() - MyApplication.getInstance().startTime).toString())
            setupLogo()
        }
    }

    /**
     * 初始化Logo图标（根据不同项目显示不同图标）
     */
    private fun setupLogo() {
        // iv_icon stays null until the first run, so later focus gains (for example when the
        // consent dialog closes and the window regains focus) neither redo the logo nor schedule a
        // second launch.
        if (iv_icon == null) {
            iv_icon = findViewById(R.id.iv_icon)
            tvMessage = findViewById(R.id.tvMessage)
            // The first matching check wins, and the final else is the fallback logo; only this
            // branch also changes the message text and its color.
            if (isDgjCdl()) {
                iv_icon?.run {
                    setImageResource(R.mipmap.logo_kendra)
                }
                tvMessage?.apply {
                    text = "高效快递工作，尽在青禾驿站！"
                    setTextColor(ContextCompat.getColor(this@LaunchActivity, R.color.kendlraThemeColor))
                }
            } else if (isDgjXmfOld()) {
                iv_icon?.setImageResource(R.mipmap.logo_xmf)
            } else if (isDgjZj()) {
                iv_icon?.setImageResource(R.mipmap.logo_zj)
            } else if (isDgjXy()) {
                iv_icon?.setImageResource(R.mipmap.icon_xiaoyuan)
            } else {
                iv_icon?.setImageResource(R.mipmap.diguanjia)
            }
            // Called only inside the first-run branch, so each activity instance schedules one
            // launch.
            scheduleLaunch()
        }
    }

    /**
     * 延迟后判断跳转
     */
    private fun scheduleLaunch() {
        launchHandler.postDelayed({
            routeNextScreen(this)
        }, 500)
    }

    /**
     * 判断是否已同意，决定跳转：
     * - 未同意 -> 弹出提示弹窗
     * - 已同意 -> 延迟跳转登录页
     */
    private fun routeNextScreen(activity: LaunchActivity) {
        // The flag is stored under the key "LoginActivity" and defaults to false, so when nothing
        // has been saved yet the dialog is shown.
        val isAgree = SpUtils.getBoolean2(activity, "LoginActivity", false)
        if (!isAgree) {
            // 尚未同意
            activity.showPrivacyDialog()
        } else {
            // 已同意，稍作延迟跳到登录页
            activity.launchHandler.postDelayed({ activity.startLoginActivity() }, 1200)
        }
    }


    /**
     * 展示同意提示弹窗
     */
    private fun showPrivacyDialog() {
        val permissionsDialog = PermissionsDialog(this)
        permissionsDialog.show()
        permissionsDialog.setListener(object : PermissionsDialog.PermissionsListener {
            override fun onCancel() {
                permissionsDialog.dismiss()
                finish()
                // Declining ends the whole process rather than just closing this screen.
                exitProcess(0)
            }

            override fun onConfirm() {
                // The flag is saved before navigating, so the next launch takes the already-agreed
                // path.
                SpUtils.putBoolean(this@LaunchActivity, "LoginActivity", true)
                permissionsDialog.dismiss()
                startLoginActivity()
            }
        })
    }

    /**
     * 跳转到登录页
     */
    private fun startLoginActivity() {
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing removes the launch screen from the back stack, so Back from login does not
        // return here.
        finish()
    }
}
