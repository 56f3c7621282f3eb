/*
 * Runs a three-step screen for setting the prices of one express company. Step 0 uses a
 * normal-price fragment of type 1, step 1 a box-price fragment of type 2, and step 2 a
 * normal-price fragment of type 3. currentStep holds the shared state: tab clicks jump straight to
 * any step, and the commit button moves forward through next(), which closes the screen after the
 * last step. showStep creates each fragment the first time its step is shown and afterwards only
 * shows or hides it, so entered prices survive switching tabs. Step badges show whether each
 * created fragment's list has items, and activity results are forwarded to the current step's
 * fragment.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.price

import android.content.Intent
import android.widget.TextView

import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityPostExpressPriceSettingBinding
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressCompanyInfo
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.widget.dialog.ConfirmDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel

/**
 * 寄件价格设置
 */
class PostExpressPriceSettingActivity : BaseDataBindingVMActivity<BaseViewModel, ActivityPostExpressPriceSettingBinding>() {

    /**
     * Holds 0, 1 or 2. It is read by the commit handler, next() and onActivityResult, and every
     * assignment is followed by showStep, so the current step's fragment always exists.
     */
    private var currentStep: Int = 0

    /**
     * Each fragment is created only when its step is first shown. Code that may touch a fragment
     * before then checks ::isInitialized first.
     */
    private lateinit var fragmentByArtificial: ExpressPriceByNormalFragment
    private lateinit var fragmentByBox: ExpressPriceByBoxFragment
    private lateinit var fragmentByDoor: ExpressPriceByNormalFragment

    private lateinit var expressCompany: PostExpressCompanyInfo.Data

    override fun initIntentData() {
        super.initIntentData()
        // Must run before initView, because every fragment is created with this company. A missing
        // extra, or one of another type, makes the cast throw.
        expressCompany = intent.getSerializableExtra("expressCompany") as PostExpressCompanyInfo.Data
    }

    override fun initView() {
        initTitleBar()
        setToolbarBackground()
        // Shows step 0 at start, which creates the first fragment.
        showStep(currentStep)
        dataBinding.tvPostByArtificial.setOnClickListener {
            currentStep = 0
            showStep(currentStep)
        }
        dataBinding.tvPostByBox.setOnClickListener {
            currentStep = 1
            showStep(currentStep)
        }
        dataBinding.tvPostByDoor.setOnClickListener {
            currentStep = 2
            showStep(currentStep)
        }
        // If the current step's list is empty, a confirmation dialog opens. Confirming (showCloth)
        // calls next(), and dismissing (hideCloth) leaves the step unchanged. For example, on step
        // 1 with zero box prices, confirming moves to step 2.
        dataBinding.tvCommit.setOnClickListener {
            when (currentStep) {
                0 -> if (fragmentByArtificial.getAdapterItemCount() == 0) {
                    ConfirmDialog(getActivityContext()).apply {
                        show()
                        setContentText("当前价格方案为空，会导致该寄件类型无法使用，请确认是否继续配置")
                        setListener(object : ConfirmDialog.OnConfirmListener {
                            override fun showCloth() {
                                next()
                            }
                            override fun hideCloth() {}
                        })
                    }
                } else {
                    next()
                }
                1 -> if (fragmentByBox.getAdapterItemCount() == 0) {
                    ConfirmDialog(getActivityContext()).apply {
                        show()
                        setContentText("当前价格方案为空，会导致该寄件类型无法使用，请确认是否继续配置")
                        setListener(object : ConfirmDialog.OnConfirmListener {
                            override fun showCloth() {
                                next()
                            }
                            override fun hideCloth() {}
                        })
                    }
                } else {
                    next()
                }
                else -> if (fragmentByDoor.getAdapterItemCount() == 0) {
                    ConfirmDialog(getActivityContext()).apply {
                        show()
                        setContentText("当前价格方案为空，会导致该寄件类型无法使用，请确认是否继续配置")
                        setListener(object : ConfirmDialog.OnConfirmListener {
                            override fun showCloth() {
                                next()
                            }
                            override fun hideCloth() {}
                        })
                    }
                } else {
                    next()
                }
            }
        }
    }

    /**
     * Steps 0 and 1 move forward by one and redisplay. Step 2 shows the success message and closes
     * the activity.
     */
    private fun next() {
        when (currentStep) {
            0, 1 -> {
                currentStep++
                showStep(currentStep)
            }
            2 -> {
                showMessage("保存成功")
                finish()
            }
        }
    }

    /**
     * Builds a single transaction that adds or shows the target fragment, hides the other
     * fragments that are already added, and is committed once at the end.
     */
    private fun showStep(step: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        when (step) {
            1 -> {
                dataBinding.tvCommit.text = "下一步"
                // The selection flags must be set before updateStepBadge runs, because the badge
                // reads isSelected to choose between a number and the finished icon.
                dataBinding.tvPostByArtificialStep.isSelected = false
                dataBinding.tvPostByArtificial.isSelected = false
                dataBinding.tvPostByBoxStep.isSelected = true
                dataBinding.tvPostByBox.isSelected = true
                dataBinding.tvPostByDoorStep.isSelected = false
                dataBinding.tvPostByDoor.isSelected = false
                updateStepBadge(dataBinding.tvPostByArtificialStep)
                updateStepBadge(dataBinding.tvPostByBoxStep)
                updateStepBadge(dataBinding.tvPostByDoorStep)
                // The first visit creates the fragment and adds it to flContainer. Later visits
                // show the existing instance, so its list is kept.
                if (!::fragmentByBox.isInitialized) {
                    fragmentByBox = ExpressPriceByBoxFragment.create(2, expressCompany)
                    transaction.add(R.id.flContainer, fragmentByBox)
                } else {
                    transaction.show(fragmentByBox)
                }
                // Hiding is guarded by isInitialized and isAdded, because steps not yet visited
                // have no fragment.
                if (::fragmentByArtificial.isInitialized && fragmentByArtificial.isAdded) transaction.hide(fragmentByArtificial)
                if (::fragmentByDoor.isInitialized && fragmentByDoor.isAdded) transaction.hide(fragmentByDoor)
            }
            2 -> {
                dataBinding.tvCommit.text = "保存"
                dataBinding.tvPostByArtificialStep.isSelected = false
                dataBinding.tvPostByArtificial.isSelected = false
                dataBinding.tvPostByBoxStep.isSelected = false
                dataBinding.tvPostByBox.isSelected = false
                dataBinding.tvPostByDoorStep.isSelected = true
                dataBinding.tvPostByDoor.isSelected = true
                updateStepBadge(dataBinding.tvPostByArtificialStep)
                updateStepBadge(dataBinding.tvPostByBoxStep)
                updateStepBadge(dataBinding.tvPostByDoorStep)
                if (!::fragmentByDoor.isInitialized) {
                    // Step 2 reuses the normal-price fragment class with type 3. Step 0 uses it
                    // with type 1.
                    fragmentByDoor = ExpressPriceByNormalFragment.create(3, expressCompany)
                    transaction.add(R.id.flContainer, fragmentByDoor)
                } else {
                    transaction.show(fragmentByDoor)
                }
                if (::fragmentByArtificial.isInitialized && fragmentByArtificial.isAdded) transaction.hide(fragmentByArtificial)
                if (::fragmentByBox.isInitialized && fragmentByBox.isAdded) transaction.hide(fragmentByBox)
            }
            else -> {
                // The else branch covers step 0 and any other value.
                dataBinding.tvPostByArtificialStep.isSelected = true
                dataBinding.tvPostByArtificial.isSelected = true
                dataBinding.tvPostByBoxStep.isSelected = false
                dataBinding.tvPostByBox.isSelected = false
                dataBinding.tvPostByDoorStep.isSelected = false
                dataBinding.tvPostByDoor.isSelected = false
                updateStepBadge(dataBinding.tvPostByArtificialStep)
                updateStepBadge(dataBinding.tvPostByBoxStep)
                updateStepBadge(dataBinding.tvPostByDoorStep)
                dataBinding.tvCommit.text = "下一步"
                supportFragmentManager.beginTransaction()
                if (!::fragmentByArtificial.isInitialized) {
                    fragmentByArtificial = ExpressPriceByNormalFragment.create(1, expressCompany)
                    transaction.add(R.id.flContainer, fragmentByArtificial)
                } else {
                    transaction.show(fragmentByArtificial)
                }
                if (::fragmentByBox.isInitialized && fragmentByBox.isAdded) transaction.hide(fragmentByBox)
                if (::fragmentByDoor.isInitialized && fragmentByDoor.isAdded) transaction.hide(fragmentByDoor)
            }
        }
        // One commit applies the add, show and hide operations together.
        transaction.commit()
    }

    /**
     * Does nothing for a step whose fragment has not been created, so that badge keeps its layout
     * appearance. A selected badge shows its step number on the step selector. An unselected badge
     * shows the number if its fragment's list is empty, and otherwise shows ic_setting_end with no
     * text. For example, leaving step 0 with three entries turns badge 1 into the finished icon,
     * while leaving it with none keeps "1".
     */
    private fun updateStepBadge(view: TextView) {
        if (view == dataBinding.tvPostByArtificialStep) {
            if (::fragmentByArtificial.isInitialized) {
                if (view.isSelected) {
                    view.setBackgroundResource(R.drawable.selector_post_express_price_step)
                    view.text = "1"
                } else {
                    if (fragmentByArtificial.getAdapterItemCount() == 0) {
                        view.text = "1"
                        view.setBackgroundResource(R.drawable.selector_post_express_price_step)
                    } else {
                        view.setBackgroundResource(R.drawable.ic_setting_end)
                        view.text = ""
                    }
                }
            }
        } else if (view == dataBinding.tvPostByBoxStep) {
            if (::fragmentByBox.isInitialized) {
                if (view.isSelected) {
                    view.setBackgroundResource(R.drawable.selector_post_express_price_step)
                    view.text = "2"
                } else {
                    if (fragmentByBox.getAdapterItemCount() == 0) {
                        view.text = "2"
                        view.setBackgroundResource(R.drawable.selector_post_express_price_step)
                    } else {
                        view.setBackgroundResource(R.drawable.ic_setting_end)
                        view.text = ""
                    }
                }
            }
        } else if (view == dataBinding.tvPostByDoorStep) {
            if (::fragmentByDoor.isInitialized) {
                if (view.isSelected) {
                    view.setBackgroundResource(R.drawable.selector_post_express_price_step)
                    view.text = "3"
                } else {
                    if (fragmentByDoor.getAdapterItemCount() == 0) {
                        view.text = "3"
                        view.setBackgroundResource(R.drawable.selector_post_express_price_step)
                    } else {
                        view.setBackgroundResource(R.drawable.ic_setting_end)
                        view.text = ""
                    }
                }
            }
        }
    }

    /**
     * Results reach the activity, and only the fragment of the current step receives the forwarded
     * call. The other fragments never see results, even if they started the request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (currentStep) {
            0 -> fragmentByArtificial.onActivityResult(requestCode, resultCode, data)
            1 -> fragmentByBox.onActivityResult(requestCode, resultCode, data)
            2 -> fragmentByDoor.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_post_express_price_setting

    override fun getTitleText(): CharSequence = "价格设置"
}
