/*
 * Drives a step-by-step onboarding walkthrough with the NewbieGuide library. Each public show
 * method builds a one-page overlay that highlights a target view, caches its Controller in a map
 * under a label, and shows it at most once per manager instance. Tapping the highlight removes the
 * active overlay, opens the next screen and saves the next step key in shared preferences, which
 * getCurrentStep exposes. The manager registers itself as guide listener, so onShowed and
 * onRemoved keep the controller field pointing at the overlay on screen. Skip buttons open a
 * confirmation dialog; confirming stores "V803_STEP_DONE" and clears the shared instance.
 */
package com.brirafen.admin.utils.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ui.widget.StatusBarUtils
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.listener.OnPageChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.view.activity.mine.StationManageActivity
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyActivity
import com.brirafen.admin.view.activity.mine.notice.MessageNoticeSettingActivity
import com.brirafen.admin.view.activity.mine.notice.sms.MessageModelAddActivity
import com.brirafen.admin.view.activity.mine.notice.sms.MessageSMSModelActivity
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.ocr.util.LogUtils2
import java.util.HashMap

/**
 * Acts as guide listener, page listener and click handler for skip buttons, so every overlay built
 * here reports back to the same object and updates the same controller field.
 */
class NewbieGuideManager :
    OnGuideChangedListener,
    OnPageChangedListener,
    View.OnClickListener {

    companion object {
        /**
         * Lazily created shared manager; the skip dialog's confirm sets it back to null, so the
         * next getInstance call builds a fresh manager with an empty controllers map and every
         * guide can be built again.
         */
        private var instance: NewbieGuideManager? = null

        @JvmStatic
        fun getInstance(): NewbieGuideManager {
            if (instance == null) {
                instance = NewbieGuideManager()
            }
            return instance!!
        }

        /**
         * Alias of getInstance that returns the same shared object.
         */
        @JvmStatic
        fun getShared(): NewbieGuideManager = getInstance()
    }

    /**
     * The overlay currently shown: set by onShowed, cleared by onRemoved and by the open handlers
     * below, so hasActiveGuide reflects it.
     */
    private var controller: Controller? = null
    /**
     * Keyed by guide label; an existing entry makes the matching show method do nothing, and no
     * entry is removed here, so each guide is built at most once per manager instance.
     */
    private val controllers = HashMap<String, Controller?>()
    /**
     * Created once and reused by showStationDialog.
     */
    private var stationDialog: JdOutDialog? = null
    /**
     * Replaced by a new dialog on every showSkipDialog call.
     */
    private var templateDialog: JdOutDialog? = null

    /**
     * Only special accounts pass the gate used by showHomeMineGuide in quick mode.
     */
    private fun shouldShowGuide(): Boolean {
        return MyApplication.getInstance().isSpecialAccount()
    }

    /**
     * Removes the overlay before starting the next activity; unlike the sibling handlers, this one
     * saves no step.
     */
    private fun openExpressCompany(view: View) {
        if (controller != null) {
            controller!!.remove()
            controller = null
        }
        val intent = Intent(view.context, ExpressCompanyActivity::class.java)
        view.context.startActivity(intent)
    }

    private fun openStationManage(view: View) {
        if (controller != null) {
            controller!!.remove()
            controller = null
        }
        val intent = Intent(view.context, StationManageActivity::class.java)
        view.context.startActivity(intent)
        // Saved after launching, so the stored key names the guide the newly opened screen is
        // expected to show.
        saveCurrentStep("StationSetting-DispatchExpressCompany")
    }

    private fun openMessageNotice(view: View) {
        if (controller != null) {
            controller!!.remove()
            controller = null
        }
        openMessageNoticeSetting(view.context)
        saveCurrentStep("MessageTemplate-SMSTemplate")
    }

    private fun openSmsTemplate(view: View) {
        if (controller != null) {
            controller!!.remove()
            controller = null
        }
        val intent = Intent(view.context, MessageSMSModelActivity::class.java)
        view.context.startActivity(intent)
        saveCurrentStep("SMSTemplate-Add")
    }

    private fun openSmsModelAdd(view: View) {
        if (controller != null) {
            controller!!.remove()
            controller = null
        }
        val intent = Intent(view.context, MessageModelAddActivity::class.java)
        view.context.startActivity(intent)
        // The final handler: storing the done key ends the chain of step keys.
        saveCurrentStep("V803_STEP_DONE")
    }

    /**
     * Highlight tap for the post-new-user guide only removes the overlay; it opens nothing and
     * saves no step.
     */
    private fun dismissPostNewUser(view: View) {
        if (controller != null) {
            controller!!.remove()
            controller = null
        }
    }

    private fun saveCurrentStep(step: String) {
        // Every step key goes under this one preference key, so each save overwrites the previous
        // step.
        SpUtils.putString(MyApplication.getInstance(), "NEWBIE_GUIDE_CURRENT_STEP", step)
    }

    @JvmName("getCurrentStep")
    fun getCurrentStep(): String {
        // Passes "" as the fallback, so an account that never started the walkthrough reads as an
        // empty step.
        return SpUtils.getString2(MyApplication.getInstance(), "NEWBIE_GUIDE_CURRENT_STEP", "")
    }

    fun hasActiveGuide(): Boolean {
        return controller != null
    }

    /**
     * When quick is true the guide is shown only to special accounts with no saved step; when
     * false both checks are skipped. For example, after a first show saves "Mine-StationSetting",
     * a later quick call returns early.
     */
    fun showHomeMineGuide(content: Activity, highLightTarget: View, runnable: Runnable, quick: Boolean) {
        if (quick) {
            if (!shouldShowGuide()) {
                return
            }
            if (OrderValidator.isNotEmpty(getCurrentStep())) {
                return
            }
        }
        if (controllers["Home-Mine"] == null) {
            val highlightOptions = HighlightOptions.Builder()
                .setOnClickListener { view -> runAndDismiss(runnable, view) }
                .build()
            val guidePage = GuidePage.newInstance()
                .addHighLightWithOptions(highLightTarget, HighLight.Shape.OVAL, highlightOptions)
                .setLayoutRes(R.layout.layout_newbie_guide_803_main)
                .setOnLayoutInflatedListener { view, currentController ->
                    bindSkipButton(view, currentController)
                }
                .setEverywhereCancelable(false)

            // alwaysShow(true) asks the library to show the page even if this label was shown
            // before; the map check above is what limits repeats.
            controllers["Home-Mine"] = NewbieGuide.with(content)
                .setLabel("Home-Mine")
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .setOnGuideChangedListener(this)
                .setOnPageChangedListener(this)
                .build()
            controllers["Home-Mine"]?.show()
        }
        // Saved on every call that passes the gate, even when the guide was already cached and not
        // shown again.
        saveCurrentStep("Mine-StationSetting")
    }

    /**
     * Saves no step on show; the tap saves "StationSetting-DispatchExpressCompany" and the
     * current-step skip saves "Mine-MessageTemplate" and may call onOperationListener.
     */
    fun showStationSettingGuide(
        content: Fragment,
        highLightTarget: View,
        onOperationListener: OperationListener
    ) {
        if (controllers["Mine-StationSetting"] == null) {
            val highlightOptions = HighlightOptions.Builder()
                .setOnClickListener { view -> openStationManage(view) }
                .build()
            val guidePage = GuidePage.newInstance()
                .addHighLightWithOptions(highLightTarget, HighLight.Shape.RECTANGLE, highlightOptions)
                .setLayoutRes(R.layout.layout_newbie_guide_mine_station)
                .setOnLayoutInflatedListener { view, currentController ->
                    bindStationCurrentSkipButton(onOperationListener, view, currentController)
                }
                .setEverywhereCancelable(false)

            controllers["Mine-StationSetting"] = NewbieGuide.with(content)
                .setLabel("Mine-StationSetting")
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .setOnGuideChangedListener(this)
                .setOnPageChangedListener(this)
                .build()
            controllers["Mine-StationSetting"]?.show()
        }
    }

    /**
     * Stores "Mine-MessageTemplate" as soon as this method runs, before the user taps; the
     * highlight tap itself saves nothing.
     */
    fun showStationCompanyGuide(content: Activity, highLightTarget: View) {
        if (controllers["StationSetting-DispatchExpressCompany"] == null) {
            val highlightOptions = HighlightOptions.Builder()
                .setOnClickListener { view -> openExpressCompany(view) }
                .build()
            val guidePage = GuidePage.newInstance()
                .addHighLightWithOptions(highLightTarget, HighLight.Shape.RECTANGLE, highlightOptions)
                .setLayoutRes(R.layout.layout_newbie_guide_station_setting_company)
                .setOnLayoutInflatedListener { view, currentController ->
                    bindStationSkipButton(view, currentController)
                }
                .setEverywhereCancelable(false)

            controllers["StationSetting-DispatchExpressCompany"] = NewbieGuide.with(content)
                .setLabel("StationSetting-DispatchExpressCompany")
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .setOnGuideChangedListener(this)
                .setOnPageChangedListener(this)
                .build()
            controllers["StationSetting-DispatchExpressCompany"]?.show()
        }
        saveCurrentStep("Mine-MessageTemplate")
    }

    /**
     * The highlight tap opens the notice settings screen and saves "MessageTemplate-SMSTemplate".
     */
    fun showMineMessageGuide(content: Fragment, highLightTarget: View) {
        if (controllers["Mine-MessageTemplate"] == null) {
            val highlightOptions = HighlightOptions.Builder()
                .setOnClickListener { view -> openMessageNotice(view) }
                .build()
            val guidePage = GuidePage.newInstance()
                .addHighLightWithOptions(highLightTarget, HighLight.Shape.RECTANGLE, highlightOptions)
                .setLayoutRes(R.layout.layout_newbie_guide_mine_message_template)
                .setOnLayoutInflatedListener { view, currentController ->
                    bindMessageSkipButton(view, currentController)
                }
                .setEverywhereCancelable(false)

            controllers["Mine-MessageTemplate"] = NewbieGuide.with(content)
                .setLabel("Mine-MessageTemplate")
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .setOnGuideChangedListener(this)
                .setOnPageChangedListener(this)
                .build()
            controllers["Mine-MessageTemplate"]?.show()
        }
    }

    /**
     * The highlight tap opens the SMS template list and saves "SMSTemplate-Add".
     */
    fun showMessageTemplateGuide(content: Activity, highLightTarget: View) {
        if (controllers["MessageTemplate-SMSTemplate"] == null) {
            val highlightOptions = HighlightOptions.Builder()
                .setOnClickListener { view -> openSmsTemplate(view) }
                .build()
            val guidePage = GuidePage.newInstance()
                .addHighLightWithOptions(highLightTarget, HighLight.Shape.RECTANGLE, highlightOptions)
                .setLayoutRes(R.layout.layout_newbie_guide_message_manager_template_)
                .setOnLayoutInflatedListener { view, currentController ->
                    bindSmsSkipButton(view, currentController)
                }
                .setEverywhereCancelable(false)

            controllers["MessageTemplate-SMSTemplate"] = NewbieGuide.with(content)
                .setLabel("MessageTemplate-SMSTemplate")
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .setOnGuideChangedListener(this)
                .setOnPageChangedListener(this)
                .build()
            controllers["MessageTemplate-SMSTemplate"]?.show()
        }
    }

    /**
     * The highlight tap opens the template add screen and saves the done key; its skip button goes
     * through onSkipClick to the skip dialog.
     */
    fun showSmsAddGuide(content: Fragment, highLightTarget: View) {
        if (controllers["SMSTemplate-Add"] == null) {
            val highlightOptions = HighlightOptions.Builder()
                .setOnClickListener { view -> openSmsModelAdd(view) }
                .build()
            val guidePage = GuidePage.newInstance()
                .addHighLightWithOptions(highLightTarget, HighLight.Shape.RECTANGLE, highlightOptions)
                .setLayoutRes(R.layout.layout_newbie_guide_message_manager_message_template_)
                .setOnLayoutInflatedListener { view, currentController ->
                    bindSmsAddSkipButton(view, currentController)
                }
                .setEverywhereCancelable(false)

            controllers["SMSTemplate-Add"] = NewbieGuide.with(content)
                .setLabel("SMSTemplate-Add")
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .setOnGuideChangedListener(this)
                .setOnPageChangedListener(this)
                .build()
            controllers["SMSTemplate-Add"]?.show()
        }
    }

    /**
     * Unlike the walkthrough steps, this guide can be dismissed by tapping anywhere, uses a
     * circular highlight, passes alwaysShow(false) and saves no step.
     */
    fun showPostNewUserGuide(content: Activity, highLightTarget: View) {
        if (controllers["POST-NEW-USER"] == null) {
            val highlightOptions = HighlightOptions.Builder()
                .setOnClickListener { view -> dismissPostNewUser(view) }
                .build()
            val guidePage = GuidePage.newInstance()
                .addHighLightWithOptions(highLightTarget, HighLight.Shape.CIRCLE, highlightOptions)
                .setLayoutRes(R.layout.layout_newbie_guide_post_new_user)
                .setOnLayoutInflatedListener { view, currentController ->
                    adjustGuideImagePadding(content, highLightTarget, view, currentController)
                }
                .setEverywhereCancelable(true)

            controllers["POST-NEW-USER"] = NewbieGuide.with(content)
                .setLabel("POST-NEW-USER")
                .alwaysShow(false)
                .addGuidePage(guidePage)
                .setOnGuideChangedListener(this)
                .setOnPageChangedListener(this)
                .build()
            controllers["POST-NEW-USER"]?.show()
        }
    }

    /**
     * Routes the skip button to onClick, which opens the skip dialog; currentController is unused.
     */
    private fun bindSkipButton(view: View?, currentController: Controller?) {
        if (view != null) {
            view.findViewById<View?>(R.id.tvJumpOver)?.setOnClickListener(this)
        }
    }

    /**
     * Pushes the guide image down to start below the status bar plus the highlighted view; with a
     * 72 px status bar and a 144 px target the top padding is 216 px. A target not yet measured
     * contributes 0.
     */
    private fun adjustGuideImagePadding(
        content: Activity,
        highLightTarget: View,
        view: View?,
        currentController: Controller?
    ) {
        val guideImage = view?.findViewById<ImageView?>(R.id.ivGuide)
        guideImage?.setPadding(
            0,
            StatusBarUtils.getStatusBarHeight(content) + highLightTarget.measuredHeight,
            0,
            0
        )
    }

    /**
     * The skip tap goes through onStationSkipClick, which ends in the same skip dialog.
     */
    private fun bindStationSkipButton(view: View?, currentController: Controller?) {
        if (view != null) {
            view.findViewById<View?>(R.id.tvJumpOver)?.setOnClickListener { skipView ->
                onStationSkipClick(view, skipView)
            }
        }
    }

    private fun bindSmsSkipButton(view: View?, currentController: Controller?) {
        if (view != null) {
            view.findViewById<View?>(R.id.tvJumpOver)?.setOnClickListener(this)
        }
    }

    /**
     * The skip tap goes through onSkipClick to the same skip dialog.
     */
    private fun bindSmsAddSkipButton(view: View?, currentController: Controller?) {
        if (view != null) {
            view.findViewById<View?>(R.id.tvJumpOver)?.setOnClickListener { skipView ->
                onSkipClick(skipView)
            }
        }
    }

    /**
     * Uses the shared onClick handler, like bindSkipButton and bindSmsSkipButton.
     */
    private fun bindMessageSkipButton(view: View?, currentController: Controller?) {
        if (view != null) {
            view.findViewById<View?>(R.id.tvJumpOver)?.setOnClickListener(this)
        }
    }

    /**
     * Binds a different view id from the other skip buttons; a tap opens the station dialog with
     * this listener and saves a step.
     */
    private fun bindStationCurrentSkipButton(
        listener: OperationListener,
        view: View?,
        currentController: Controller?
    ) {
        if (view != null) {
            view.findViewById<View?>(R.id.tvJumpOverStationCurrentStep)?.setOnClickListener {
                onStationCurrentSkip(view.context, listener)
            }
        }
    }

    /**
     * Called only when the user confirms the station dialog.
     */
    interface OperationListener {
        fun onFinished()
    }

    /**
     * A null anchor or context makes the tap do nothing.
     */
    private fun onSkipClick(anchor: View?) {
        val context = anchor?.context ?: return
        showSkipDialog(context)
    }

    /**
     * Uses the anchor's context for the dialog; the tapped view is not read.
     */
    private fun onStationSkipClick(anchor: View?, view: View) {
        val context = anchor?.context ?: return
        showSkipDialog(context)
    }

    /**
     * The step is saved right after the dialog opens, so it holds "Mine-MessageTemplate" even if
     * the user cancels.
     */
    private fun onStationCurrentSkip(context: Context?, listener: OperationListener) {
        val resolvedContext = context ?: return
        showStationDialog(resolvedContext, listener)
        saveCurrentStep("Mine-MessageTemplate")
    }

    /**
     * Builds a new dialog on each call and shows it at once. Confirming dismisses it, removes the
     * active overlay, stores the done key and resets the shared instance; cancelling only
     * dismisses and forgets the dialog.
     */
    private fun showSkipDialog(context: Context) {
        templateDialog = JdOutDialog(context).also { dialog ->
            dialog.show()
        }
        templateDialog?.setContentText("必须设置派件快递公司和短信模版，直接跳过可能会影响正常派件业务。")
        templateDialog?.setListener(object : JdOutDialog.OnJdOutListener {
            override fun hideCloth() {
                templateDialog?.dismiss()
                templateDialog = null
            }

            override fun showCloth() {
                templateDialog?.dismiss()
                if (controller != null) {
                    controller!!.remove()
                }
                saveCurrentStep("V803_STEP_DONE")
                // With the shared instance cleared, the next getInstance call starts with no
                // cached controllers.
                instance = null
                templateDialog = null
            }
        })
        // The dialog was already shown inside also, so this second show runs only if it is not
        // showing at this point.
        if (templateDialog?.isShowing == false) {
            templateDialog?.show()
        }
    }

    /**
     * The dialog and its listener are made only on the first call; later calls reuse them, so a
     * listener passed later is ignored and the first one stays. Cancel only dismisses, keeping the
     * dialog for reuse.
     */
    private fun showStationDialog(context: Context, listener: OperationListener?) {
        if (stationDialog == null) {
            stationDialog = JdOutDialog(context).also { dialog ->
                dialog.show()
            }
            stationDialog?.setContentText("必须设置派件快递公司和短信模版，直接跳过可能会影响正常派件业务。")
            stationDialog?.setListener(object : JdOutDialog.OnJdOutListener {
                override fun hideCloth() {
                    stationDialog?.dismiss()
                }

                override fun showCloth() {
                    stationDialog?.dismiss()
                    if (controller != null) {
                        controller!!.remove()
                    }
                    // Null when the dialog was first opened through onClick, in which case
                    // confirming calls no listener.
                    listener?.onFinished()
                }
            })
        }
        if (stationDialog?.isShowing == false) {
            stationDialog?.show()
        }
    }

    /**
     * The runnable runs before the overlay is removed, so the caller's action starts while the
     * highlight is still present.
     */
    private fun runAndDismiss(runnable: Runnable, view: View) {
        runnable.run()
        if (controller != null) {
            controller!!.remove()
            controller = null
        }
    }

    private fun openMessageNoticeSetting(context: Context) {
        val intent = Intent(context, MessageNoticeSettingActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Shared handler for skip buttons bound with this: tvJumpOver opens the skip dialog,
     * tvJumpOverStationCurrentStep opens the station dialog with no listener; other ids are
     * ignored.
     */
    override fun onClick(v: View?) {
        v ?: return
        if (v.id == R.id.tvJumpOver) {
            val context = v.context
            showSkipDialog(context)
            return
        }
        if (v.id == R.id.tvJumpOverStationCurrentStep) {
            val context = v.context
            showStationDialog(context, null)
        }
    }

    /**
     * Tracks the overlay now on screen so the handlers and dialogs above can remove it.
     */
    override fun onShowed(controller: Controller) {
        LogUtils2.logError("setOnGuideChangedListener", "onShowed() ")
        this.controller = controller
    }

    /**
     * Clears the field whenever the library reports removal, including removals started by the
     * dialogs, which do not null it themselves.
     */
    override fun onRemoved(controller: Controller) {
        LogUtils2.logError("setOnGuideChangedListener", "onRemoved() ")
        this.controller = null
    }

    /**
     * Page changes are only logged; each guide here has a single page.
     */
    override fun onPageChanged(page: Int) {
        LogUtils2.logError("setOnPageChangedListener", "page:$page")
    }
}
