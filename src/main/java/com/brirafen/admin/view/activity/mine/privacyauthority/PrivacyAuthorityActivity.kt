/*
 * Screen that shows six runtime permission groups, each with an on/off label, plus a link to the
 * privacy policy. Tapping a row asks the view model whether that permission is held. If it is, the
 * row calls goToSetting; if not, it requests the permission through RxPermissionsWithDialog and
 * sets that row's label to enabled when the observer receives true. onStart relabels every row
 * from the view model's checks, so the labels follow any change made while the screen was away.
 */
package com.brirafen.admin.view.activity.mine.privacyauthority

import android.Manifest
import android.content.Intent
import android.view.View

import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityPrivacyAuthorityBinding
import com.brirafen.admin.utils.BooleanObserver
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.WebViewActivity
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

/**
 * 描述：隐私权限
 */
class PrivacyAuthorityActivity : BaseDataBindingVMActivity<PrivacyAuthorityViewModel, ActivityPrivacyAuthorityBinding>(), View.OnClickListener{

    /**
     * Registers this activity as the single click listener for all seven rows. onClick tells them
     * apart by view id, so a new row needs both a listener here and a branch there.
     */
    override fun initViews() {
        initTitleBar()
        binding.cameraPermission.setOnClickListener(this)
        binding.storagePermission.setOnClickListener(this)
        binding.localPermission.setOnClickListener(this)
        binding.audioPermission.setOnClickListener(this)
        binding.phonePermission.setOnClickListener(this)
        binding.phoneStatusPermission.setOnClickListener(this)
        binding.lookPrivacy.setOnClickListener(this)
    }

    /**
     * view may be null; then the when matches no branch and nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cameraPermission -> { //相机权限
                //如果有权限 跳设置 没有权限 申请
                if (viewModel.getCameraPermissions(mContext)) {
                    viewModel.goToSetting(mContext)
                } else {
                    // A new dialog is built on each tap. Only a true result updates the label, and
                    // the camera row is the only one that shows a toast when the request is
                    // refused.
                    val dialog = RxPermissionsWithDialog(this)
                    dialog.setPermissions(Manifest.permission.CAMERA)
                    dialog.subscribeObservable(object : BooleanObserver() {
                        override fun onNext(value: Boolean) {
                            if (value) {
                                binding.cameraStatus.text = "已开启"
                            } else {
                                ToastUtils.show2("获取权限失败,影响使用")
                            }
                        }
                    })
                }
            }

            R.id.storagePermission -> {//存储卡权限

                if (viewModel.getStoragePermissions(mContext)) {
                    viewModel.goToSetting(mContext)
                } else {
                    val dialog = RxPermissionsWithDialog(this)
                    // Both storage permissions go in one request, and the observer receives a
                    // single Boolean for them. On false the label stays as it was and no message
                    // is shown.
                    dialog.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    dialog.subscribeObservable(object : BooleanObserver() {
                        override fun onNext(o: Boolean) {
                            if (o) {
                                binding.storageStatus.setText("已开启")
                            }
                        }
                    })
                }
            }
            R.id.localPermission -> { //位置权限

                if (viewModel.getLocPermissions(mContext)) {
                    viewModel.goToSetting(mContext)
                } else {
                    val dialog = RxPermissionsWithDialog(this)
                    // Coarse and fine location are requested together. Whether the row counts as
                    // held is decided by viewModel.getLocPermissions.
                    dialog.setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    dialog.subscribeObservable(object : BooleanObserver() {
                        override fun onNext(o: Boolean) {
                            if (o) {
                                binding.localStatus.setText("已开启")
                            }
                        }
                    })
                }
            }
            // The audio, call-phone and phone-state rows repeat the storage pattern: they go to
            // settings when the permission is held, and otherwise make a request that updates the
            // label only on success.
            R.id.audioPermission-> {
                if (viewModel.getAudioPermissions(mContext)) {
                    viewModel.goToSetting(mContext)
                } else {
                    val dialog = RxPermissionsWithDialog(this)
                    dialog.setPermissions(Manifest.permission.RECORD_AUDIO)
                    dialog.subscribeObservable(object : BooleanObserver() {
                        override fun onNext(o: Boolean) {
                            if (o) {
                                binding.audioStatus.setText("已开启")
                            }
                        }
                    })
                }

            }

            R.id.phonePermission->  {
                if (viewModel.getCallPhonePermissions(mContext)) {
                    viewModel.goToSetting(mContext)

                } else {
                    val dialog = RxPermissionsWithDialog(this)
                    dialog.setPermissions(Manifest.permission.CALL_PHONE)
                    dialog.subscribeObservable(object : BooleanObserver() {
                        override fun onNext(o: Boolean) {
                            if (o) {
                                // This row writes to cellPhoneStatus, while the phone-state row
                                // below writes to phoneStatus; the two labels must not be swapped.
                                binding.cellPhoneStatus.setText("已开启")
                            }
                        }
                    })
                }

            }
            R.id.phoneStatusPermission-> {

                if (viewModel.getPhoneStatusPermissions(mContext)) {
                    viewModel.goToSetting(mContext)

                } else {
                    val dialog = RxPermissionsWithDialog(this)
                    dialog.setPermissions(Manifest.permission.READ_PHONE_STATE)
                    dialog.subscribeObservable(object : BooleanObserver() {
                        override fun onNext(o: Boolean) {
                            if (o) {
                                binding.phoneStatus.setText("已开启")
                            }
                        }
                    })
                }
            }

            R.id.lookPrivacy-> {

                // Opens WebViewActivity with the policy page address under "link" and the number 5
                // under "page_type".
                startActivity(Intent(mContext, WebViewActivity::class.java)
                        .putExtra("link", "https://static.example/privacy/Privacy.html")
                        .putExtra("page_type", 5))
            }
        }
    }

    /**
     * Runs each time the activity becomes visible, including the first launch and returning from
     * another screen. The labels are therefore rebuilt here instead of relying on an earlier tap.
     */
    override fun onStart() {
        super.onStart()
        //获取当前权限状态，并更新
        refreshPermissionStatus()
    }

    /**
     * Sets each row's label to 已开启 (enabled) or 未开启 (not enabled) using the same view model checks
     * that onClick uses, in the same row order. A row added to the layout needs its matching pair
     * here too.
     */
    private fun refreshPermissionStatus() {
        if (viewModel.getCameraPermissions(mContext)) {
            binding.cameraStatus.text = "已开启"
        } else {
            binding.cameraStatus.text = "未开启"
        }
        if (viewModel.getStoragePermissions(mContext)) {
            binding.storageStatus.text = "已开启"
        } else {
            binding.storageStatus.text = "未开启"
        }
        //位置
        if (viewModel.getLocPermissions(mContext)) {
            binding.localStatus.text = "已开启"
        } else {
            binding.localStatus.text = "未开启"
        }
        if (viewModel.getAudioPermissions(mContext)) {
            binding.audioStatus.text = "已开启"
        } else {
            binding.audioStatus.text = "未开启"
        }
        if (viewModel.getCallPhonePermissions(mContext)) {
            binding.cellPhoneStatus.text = "已开启"
        } else {
            binding.cellPhoneStatus.text = "未开启"
        }
        if (viewModel.getPhoneStatusPermissions(mContext)) {
            binding.phoneStatus.text = "已开启"
        } else {
            binding.phoneStatus.text = "未开启"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_authority
    }

    override fun getTitleText(): CharSequence? {
        return "隐私权限"
    }
}
