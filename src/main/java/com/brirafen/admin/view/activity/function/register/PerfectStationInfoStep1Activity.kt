package com.brirafen.admin.view.activity.function.register

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.controller.UserInfoController
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.utils.ActivityStack
import com.brirafen.admin.view.activity.function.register.dialog.JdStationSelectDialog
import com.brirafen.admin.view.activity.mine.LoginActivity
import com.brirafen.basic.core.activity.QuickActivity

/**
 * <P>完善网点信息，选择网点类型</P>
 */
class PerfectStationInfoStep1Activity : QuickActivity() {
    private var phoneNumber: String = ""

    private lateinit var tvJdStation: TextView
    private lateinit var rbJdStation: RadioButton
    private lateinit var tvNormalStation: TextView
    private lateinit var rbNormalStation: RadioButton

    private var jdStationDialog: JdStationSelectDialog? = null

    override fun getToolbarTitle(): String {
        return "请选择站点类型"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_perfect_station_info_step1
    }

    override fun initViews() {
        setToolbarBackground()
        onRightTextClick()
        // The caller must pass "phoneNumber"; without it the !! throws and the screen fails to
        // open.
        phoneNumber = intent.getStringExtra("phoneNumber")!!
        tvJdStation = findViewById(R.id.tv_jdStation)!!
        rbJdStation = findViewById(R.id.rb_jdStation)!!
        tvNormalStation = findViewById(R.id.tv_normalStation)!!
        rbNormalStation = findViewById(R.id.rb_normalStation)!!
        tvJdStation.setOnClickListener {
            it.isSelected = true
            rbJdStation.isChecked = true
            tvNormalStation.isSelected = false
            rbNormalStation.isChecked = false
            // Choosing the JD type only opens the dialog, and navigation waits for its callback.
            // The dialog is built at the end of initViews, before any click can arrive.
            jdStationDialog?.show()
        }
        tvNormalStation.setOnClickListener {
            it.isSelected = true
            rbNormalStation.isChecked = true
            tvJdStation.isSelected = false
            rbJdStation.isChecked = false
            val intent = Intent(this@PerfectStationInfoStep1Activity, PerfectStationInfoStep3Activity::class.java)
            // Type 1 goes straight to step 3 and skips the report step that JD stations use.
            intent.putExtra("stationType", 1)
            intent.putExtra("phoneNumber", phoneNumber)
            startActivity(intent)
        }
        showJdStationSelect()

        bindLogoutListener()
    }

    private fun showJdStationSelect() {
        jdStationDialog = JdStationSelectDialog(this@PerfectStationInfoStep1Activity) { stageType, stageName ->
            val intent = Intent(this@PerfectStationInfoStep1Activity, PerfectStationInfoStep2Activity::class.java)
            intent.putExtra("phoneNumber", phoneNumber)
            // The dialog's stageType is carried on as jdStationId.
            intent.putExtra("jdStationId", stageType)
            intent.putExtra("jdStationName", stageName)
            startActivity(intent)
        }
    }

    /**
     * <P>切换账号</P>
     *
     */
    fun bindLogoutListener() {
        setOnLiftClickListener {
            // Login is opened first, then stored and in-memory user data are cleared, then every
            // activity except LoginActivity is finished.
            startActivity(Intent(getContext(), LoginActivity::class.java))
            UserInfoController.removeAll()
            MyApplication.getInstance().setUserInfo(null)
            ActivityStack.getInstance().finishAllExcept(LoginActivity::class.java)
            finish()
        }
    }
}
