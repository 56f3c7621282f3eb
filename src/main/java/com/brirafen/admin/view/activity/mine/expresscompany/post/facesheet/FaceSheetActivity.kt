/*
 * Lets a user set up the electronic waybill account for one express company, passed in through the
 * Intent. The company's settings choose the first load: an existing account loads its detail,
 * which sets the waybill type, the parameter list and the authorization state, while a new one
 * loads only the parameter config. Type 0 is filled in through the parameter list and submitted as
 * a form. Any other type is authorized through a WeChat mini program or a web link, and can also
 * be unauthorized. Results come back through ViewModel LiveData observers, which update
 * faceSheetType, accountDetail and view visibility.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.facesheet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityFaceSheetBinding
import com.brirafen.admin.db.bean.expresscompany.post.ElectronicAccountDetailInfo
import com.brirafen.admin.db.bean.expresscompany.post.PddConfigInfo
import com.brirafen.admin.db.bean.expresscompany.post.PddWebAuthInfo
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressCompanyInfo
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.WebViewActivity
import com.brirafen.admin.view.activity.mine.expresscompany.post.dialog.FaceSheetInfo
import com.brirafen.admin.view.activity.mine.expresscompany.post.dialog.FaceSheetTypeSelectDialog
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 电子面单账号设置
 */
class FaceSheetActivity :
    BaseDataBindingVMActivity<FaceSheetViewModel, ActivityFaceSheetBinding>() {

    /**
     * Holds the parameter items; submitFaceSheet reads each item's currentValue and keyName from
     * it.
     */
    private lateinit var adapter: FaceSheetParamAdapter

    /**
     * Read from the Intent in initIntentData; operateSuccessLiveData sets isSetElectronicAccount
     * to true, so a later submit takes the update path.
     */
    private lateinit var expressCompany: PostExpressCompanyInfo.Data

    /**
     * All three dialogs are created on first use and reused after that.
     */
    private var typeSelectDialog: FaceSheetTypeSelectDialog? = null
    private var copyPathDialog: JdOutDialog? = null
    private var cancelAuthDialog: JdOutDialog? = null

    //面单类型
    private var faceSheetType = try {
        Integer.getInteger(expressCompany.expressNoType)
    } catch (e: Exception) {
        -1
    }
    /**
     * The last account detail received; it stays null until getElectronicAccountDetail delivers
     * one, and an update submit is refused while it is null.
     */
    private var accountDetail: ElectronicAccountDetailInfo? = null

    override fun initIntentData() {
        super.initIntentData()
        // The launching Intent must carry a serializable "expressCompany" extra of this type, or
        // the cast throws.
        expressCompany = intent.getSerializableExtra("expressCompany") as PostExpressCompanyInfo.Data
        // Replaces the field's initial value; a null or non-numeric expressNoType such as "abc"
        // gives -1, which matches neither type 0 nor any detail type.
        faceSheetType = expressCompany.expressNoType?.toIntOrNull() ?: -1
    }

    override fun initViews() {
        initToolbar()
        setToolbarBackground()
        setRightButton("帮助") {
            val intent = Intent(getActivityContext(), WebViewActivity::class.java)
            intent.putExtra("page_type", 8)
            // The current time in milliseconds is appended as parameter t, so the URL differs on
            // each tap.
            intent.putExtra(
                "link",
                "https://static.example/expressAgreement/v1/help.html?t=${System.currentTimeMillis()}"
            )
            startActivity(intent)
        }
        adapter = FaceSheetParamAdapter()
        binding.recyclerViewParams.adapter = adapter
        binding.recyclerViewParams.layoutManager = LinearLayoutManager(this@FaceSheetActivity)
        binding.tvCommitFaceSheet.setOnClickListener {
            //提交
            submitFaceSheet()
        }
        // An existing account loads its detail, which sets the type, the auth views and the
        // parameters; a new account only loads the parameter list and leaves the type unselected.
        if (expressCompany.isSetElectronicAccount) {
            //获取详情
            viewModel.getElectronicAccountDetail(expressCompany.expressId.toString())
        } else {
            //获取配置
            viewModel.getElectronicConfig(
                expressCompany.expressId,
                expressCompany.expressName
            )
        }
        binding.tvExpressCompany.text = expressCompany.expressName ?: ""
        binding.tvFaceSheetType.setOnClickListener {
            showTypeSelectDialog()
        }
        binding.btnAuthByWX.setOnClickListener {
            //拉起快递小程序授权
            viewModel.loadPddConfigInfo()
        }
        binding.btnAuthByWeb.setOnClickListener {
            //复制网页地址
            viewModel.getNewWebAuthInfo(expressCompany.expressId, faceSheetType)
        }
        binding.btnUnAuth.setOnClickListener {
            //取消授权，显示取消授权dialog
            showCancelAuthDialog()
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Adopts the detail's type. Type 0 fills the parameter list; any other type shows the
        // cached authorization state.
        viewModel.electronicAccountDetailInfoLiveData.observe(this@FaceSheetActivity) {
            accountDetail = it
            faceSheetType = it.expressNoType
            binding.tvFaceSheetType.text = FaceSheetInfo.TypeNames.getTypeName(it.expressNoType)
            if (it.expressNoType == 0) {
                adapter.setAll(it.codes)
            } else {
                showAuthState(it.isAuthed == true)
            }
            updateFaceTypeViews()
        }
        // Only refills the parameter list; it changes neither the type nor the visibility.
        viewModel.electronicConfigLiveData.observe(this@FaceSheetActivity) {
            adapter.setAll(it.codes)
        }
        // For type 0, finishes with RESULT_OK; for other types it reloads the detail so the auth
        // rows show the new state.
        viewModel.operateSuccessLiveData.observe(this@FaceSheetActivity) {
            expressCompany.isSetElectronicAccount = true
            if (faceSheetType == 0) {
                //通用设置返回上一页
                setResult(RESULT_OK)
                finish()
            } else {
                //其他设置
                viewModel.getElectronicAccountDetail(expressCompany.expressId)
            }
        }
        viewModel.pddConfigInfoLiveData.observe(this@FaceSheetActivity) {
            launchMiniProgram(it)
        }
        // If already authorized, shows the unauthorize row; otherwise offers the authorization URL
        // for copying.
        viewModel.pddWebAuthInfoLiveData.observe(this@FaceSheetActivity) {
            //弹窗显示网址
            if (it.IsAuthed == true) {
                showAuthState(true)
            } else {
                showCopyPathDialog(it)
            }
        }
        // Finishes without calling setResult.
        viewModel.cancelSuccessLiveData.observe(this@FaceSheetActivity) {
            //取消授权完成，返回上层页面
            finish()
        }
    }

    override fun getTitleText(): CharSequence
        = "面单账号设置"

    override fun getLayoutId(): Int
        = R.layout.activity_face_sheet

    /**
     * The dialog is reused, but its texts and listener are set again on every show; hideCloth
     * sends the cancel request for the current type.
     */
    private fun showCancelAuthDialog() {
        if (cancelAuthDialog == null) {
            cancelAuthDialog = JdOutDialog(getActivityContext())
        }
        cancelAuthDialog?.show()
        cancelAuthDialog?.setCancelVisible(true)
        cancelAuthDialog?.setCancelable(true)
        cancelAuthDialog?.hideCloth()
        cancelAuthDialog?.setEnterText("我点错了")
        cancelAuthDialog?.setCancelText("取消授权")
        cancelAuthDialog?.setContentText("取消授权后将影响面单正常打印！")
        cancelAuthDialog?.setListener(object : JdOutDialog.OnJdOutListener {
            override fun showCloth() {
                //我点错了，啥也不干
            }

            override fun hideCloth() {
                //取消授权
                viewModel.cancelNewFaceSheetAuth(expressCompany.expressId, faceSheetType)
            }
        })
    }

    /**
     * The dialog gets the starting type when it is created; later opens call setType so it shows
     * the current type.
     */
    private fun showTypeSelectDialog() {
        if (typeSelectDialog == null) {
            typeSelectDialog = FaceSheetTypeSelectDialog(this@FaceSheetActivity, faceSheetType, object: FaceSheetTypeSelectDialog.OnTypeSelectListener {
                override fun onTypeSelected(type: Int, title:String) {
                    binding.tvFaceSheetType.text = title
                    faceSheetType = type
                    updateFaceTypeViews()
                    // For a non-zero type, the cached auth state is used only when it matches the
                    // detail's type. For example, detail type 1 authorized: choosing 1 shows the
                    // unauthorize row, choosing 2 shows the web auth row.
                    if (faceSheetType != 0) {
                        if (faceSheetType == accountDetail?.expressNoType) {
                            showAuthState(accountDetail?.isAuthed == true)
                        } else {
                            showAuthState(false)
                        }
                    } else {
                        if (faceSheetType == accountDetail?.expressNoType) {
                            // Pushes the cached detail back through the LiveData, which re-runs
                            // the detail observer and refills the type 0 parameters.
                            viewModel.electronicAccountDetailInfoLiveData.value = accountDetail
                        } else {
                            viewModel.getElectronicConfig(expressCompany.expressId, expressCompany.expressName)
                        }
                    }
                }
            })
        } else {
            typeSelectDialog?.setType(faceSheetType)
        }
        typeSelectDialog?.show()
    }

    /**
     * The cancel button is hidden; the showCloth callback copies info.Url to the clipboard, and a
     * null Url becomes empty text.
     */
    private fun showCopyPathDialog(info: PddWebAuthInfo) {
        if (copyPathDialog == null) {
            copyPathDialog = JdOutDialog(getActivityContext())
        }
        copyPathDialog?.show()
        copyPathDialog?.setCancelVisible(false)
        copyPathDialog?.setCancelable(true)
        copyPathDialog?.hideCloth()
        copyPathDialog?.setEnterText("复制路径")
        copyPathDialog?.setContentText("请点击“复制路径”按钮，在电脑\n浏览器中打开并完成授权。")
        copyPathDialog?.setListener(object : JdOutDialog.OnJdOutListener {
            override fun showCloth() {
                //复制路径
                val cm =
                    getActivityContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clipData: ClipData =
                    ClipData.newPlainText("Label", info.Url ?: "")
                cm?.setPrimaryClip(clipData)
                showToast("复制成功")
            }

            override fun hideCloth() {
            }
        })
    }

    private fun updateFaceTypeViews() {
        // Hides the "nothing selected" placeholder once any type is chosen. Type 0 then shows the
        // parameter list and the submit button; other types show the PDD auth area.
        if (binding.llNoSelectFaceSheet.visibility != View.GONE) binding.llNoSelectFaceSheet.visibility =
            View.GONE
        if (faceSheetType == 0) {
            binding.llPddFaceType.visibility = View.GONE
            binding.recyclerViewParams.visibility = View.VISIBLE
            binding.tvCommitFaceSheet.visibility = View.VISIBLE
        } else {
            binding.llPddFaceType.visibility = View.VISIBLE
            binding.recyclerViewParams.visibility = View.GONE
            binding.tvCommitFaceSheet.visibility = View.GONE
        }
    }

    /**
     * The two rows are exclusive: authorized shows only the unauthorize row, and not authorized
     * shows only the web auth row.
     */
    private fun showAuthState(isAuth: Boolean) {
        //展示授权状态
        if (isAuth) {
            binding.rlUnAuth.visibility = View.VISIBLE
            binding.rlAuthByWeb.visibility = View.GONE
        } else {
            binding.rlUnAuth.visibility = View.GONE
            binding.rlAuthByWeb.visibility = View.VISIBLE
        }
    }

    private fun submitFaceSheet() {
       // Type 0 collects one value per parameter, shown on screen or not, from the adapter's items,
       // which keep what was typed; an empty field shows that field's hint as a toast and aborts
       // the whole submit.
       val queryMap = HashMap<String, String>()
        if (faceSheetType == 0) {
            for (item in adapter.data) {
                val value = item.currentValue ?: ""
                if (value.isEmpty()) {
                    showToast(item.hint ?: "")
                    return
                }
                queryMap[item.keyName] = value.trim()
            }
        }
        // Every non-zero type is sent as "1", and without parameters.
        queryMap["ExpressCompanyId"] = expressCompany.expressId
        queryMap["ExpressNoType"] = if (faceSheetType == 0) "0" else "1"
        // Updating an existing account must send the stationExpressId taken from the loaded
        // detail.
        if (expressCompany.isSetElectronicAccount) {
            //更换面单，必须关联已有ID
            if (accountDetail == null) {
                showToast("获取详情失败，请尝试重进页面")
                return
            }
            queryMap["StationExpressId"] = accountDetail?.stationExpressId.toString()
            viewModel.updateFaceSheet(queryMap)
        } else {
            viewModel.addFaceSheet(queryMap)
        }
    }

    /**
     * Builds a WeChat API for the config's AppId and keeps it on MyApplication, then sends a
     * request to open the mini program named by PddAppId at Path.
     */
    private fun launchMiniProgram(info: PddConfigInfo) {
        val api = WXAPIFactory.createWXAPI(getActivityContext(), info.AppId)
        MyApplication.getInstance().wxApi = api
        val req = WXLaunchMiniProgram.Req()
        req.userName = info.PddAppId //拉起的小程序的userName
        req.path = info.Path //拉起的小程序的页面
        // In the WeChat SDK, 0 selects the release build of the mini program.
        req.miniprogramType = 0 //可选打开 开发/体验/正式版
        api.sendReq(req)
    }


}
