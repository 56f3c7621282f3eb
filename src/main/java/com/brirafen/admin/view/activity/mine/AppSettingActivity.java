/*
 * Shows the app's settings screen as a set of toggle switches and keeps them in sync with the
 * stored SettingBean. onViewsReady loads the bean, and initContent copies each flag onto its
 * toggle and wires up the listeners. onPause reads every toggle back and persists the bean, so
 * changes are saved each time the screen leaves the foreground. The shelf-code scan rule works
 * differently: it is written to the bean directly, from the selector dialog or when that toggle is
 * switched off. onPause then saves it with the rest.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.constant.ShelfCodeScanRuleEnum;
import com.brirafen.admin.databinding.ActivityAppSetingBinding;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.bean.ShelfCodeScanRuleSelectData;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.PrinterInfoCache;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.device.SupportedDevices;
import com.brirafen.admin.utils.shelf.ShelfManager;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.DialogWrapper;
import com.brirafen.admin.widget.dialog.common.SelectorDialog;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

public class AppSettingActivity extends BaseMany1Activity<BaseView, BasePresenter<BaseView, Releasable>, com.brirafen.admin.databinding.ActivityAppSetingBinding> implements View.OnClickListener {

    /**
     * Loaded in onViewsReady and written back in onPause. The shelf-code listeners also change its
     * scan rule while the screen is open.
     */
    private SettingBean settingBean;

    /**
     * Built lazily on the first request. Later requests show the same instance again, with the
     * list and selection it already holds.
     */
    private SelectorDialog<ShelfCodeScanRuleSelectData> shelfCodeDialog;

    /**
     * Comes from the "isShowCancel" intent extra and defaults to 0. Only the value 1 has an
     * effect: a toast prompt when the content is set up.
     */
    private int showCancel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_seting;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        settingBean = SettingBean.getInstance(hostContext);
        // Reading the bean here, before initContent runs, lets initContent copy its flags onto the
        // toggles.
        showCancel = getIntent().getIntExtra("isShowCancel", 0);
    }

    @Override
    protected void initContent() {
        // The phone-model row is hidden on API level 19 and below. It is also hidden for
        // SupportedDevices.isDgjCdl() further down, and either condition alone hides it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            binding.rlIsPhone.setVisibility(View.GONE);

        }

        // The toast is shown each time content is initialised with the extra set to 1.
        if (showCancel == 1) {
            ToastUtils.showNotNull(hostContext, "请关闭“边入库边打印按钮”");
        }

        // When the bean is null, every toggle keeps its layout default.
        if (settingBean != null) {
            if (settingBean.isCompanyAuto()) {
                binding.settingAutoCompany.setToggleOn();
            }
            if (settingBean.isCompanyVioce()) {
                binding. settingAutoVoice.setToggleOn();
            }
            if (settingBean.isSaveScanPic()) {
                binding.settingAutoSaveScanPic.setToggleOn();
            }
            if (settingBean.isOutPackageCamera()) {
                binding.settingOutPhoto.setToggleOn();
            }
            if (settingBean.isOutPackagePhotoUp()) {
                binding.settingAutoupPhoto.setToggleOn();
            }
            settingBean.isScanPay();
            if (settingBean.isRealName()) {
                binding.settingRealName.setToggleOn();
            }
            if (settingBean.isFastInWarehouse()) {
                binding.settingFastWarehouseIn.setToggleOn();
            } else {
                binding.settingFastWarehouseIn.setToggleOff();
            }
            if (settingBean.isFastOutWareHouse()) {
                binding.settingFastWarehouseOut.setToggleOn();
            } else {
                binding. settingFastWarehouseOut.setToggleOff();
            }
            if (settingBean.isMergeJDPackageShelf()) {
                binding. settingJdPackageShelf.setToggleOn();
            } else {
                binding. settingJdPackageShelf.setToggleOff();
            }
            if (settingBean.isJDPackageCompulsoryArrival()) {
                binding.settingJdPackageCompulsoryArrival.setToggleOn();
            } else {
                binding.settingJdPackageCompulsoryArrival.setToggleOff();
            }
            // Toggles with an else branch are forced into a known state. Those without one (auto
            // company, voice, scan pic, out photo, auto-up photo, real name) are only switched on
            // and otherwise keep their layout default.
            if (settingBean.isMustArrivalByNormal()) {
                binding. settingMustArrival.setToggleOn();
            } else {
                binding. settingMustArrival.setToggleOff();
            }
            // the batch upload toggle shows the inverse of the stored flag
            if (settingBean.isBatchUploadOrder()) {
                binding.settingBatchUpload.setToggleOff();
            } else {
                binding. settingBatchUpload.setToggleOn();
            }

            // For example, if isBatchUploadOrder() is true, the toggle above is shown off. onPause
            // then stores !false = true, so the stored value survives a round trip.
            if (settingBean.isEnableMultiplePackageMerge()) {
                binding.settingEnableMultiplePackageMerge.setToggleOn();
            } else {
                binding. settingEnableMultiplePackageMerge.setToggleOff();
            }

            if (settingBean.isEnablePrivacyOrderDetect()) {
                binding.settingEnablePrivacyOrderDetect.setToggleOn();
            } else {
                binding. settingEnablePrivacyOrderDetect.setToggleOff();
            }



            // A non-empty rule turns the toggle on and shows that rule's title. The stored string
            // is turned back into its enum through ShelfManager.getScanRuleEnum.
            if (OrderValidator.isNotEmpty(settingBean.getShelfCodeScanRule())) {
                binding.settingShelfCode.setToggleOn();
                binding.tvShelfCodeName.setText(ShelfManager.Companion.getScanRuleEnum(settingBean.getShelfCodeScanRule()).getTitle());
            } else {
                binding. settingShelfCode.setToggleOff();
            }

            if (settingBean.isAdvertEnable()) {
                binding.settingAdvert.setToggleOn();
            } else {
                binding.settingAdvert.setToggleOff();
            }
        }

        // The auto-company and voice toggles are kept opposite. Switching either one on turns the
        // other off, and switching either one off turns the other on.
        binding.settingAutoCompany.setOnToggleChanged(on -> {

            if (on) {
                binding.settingAutoVoice.setToggleOff();
            } else {
                binding.settingAutoVoice.setToggleOn();
            }
        });

        binding.settingAutoVoice.setOnToggleChanged(on -> {

            if (on) {
                binding.settingAutoCompany.setToggleOff();
            } else {
                binding.settingAutoCompany.setToggleOn();
            }

        });

        // Any change to the JD package shelf toggle, on or off, marks the cached printer info as
        // invalid.
        binding.settingJdPackageShelf.setOnToggleChanged(on -> PrinterInfoCache.setValid(false));

        // Switching on opens the rule picker, and the choice is stored when an item is clicked.
        // Switching off clears both the shown title and the stored rule right away, without
        // waiting for onPause.
        binding.settingShelfCode.setOnToggleChanged(on -> {
            if (on) {
                binding.settingShelfCode.setToggleOn();
                showShelfCodeDialog();
            } else {
                binding.tvShelfCodeName.setText("");
                settingBean.setShelfCodeScanRule("");
            }
        });


        new DialogWrapper(this);

        // On devices where SupportedDevices.isDgjCdl() is true, the phone-model row is hidden as
        // well.
        if(SupportedDevices.isDgjCdl()) {
            binding.rlIsPhone.setVisibility(View.GONE);
        }
        // Clicks on the phone-model row go to onClick, which opens ChooseModelActivity.
        binding.rlIsPhone.setOnClickListener(this);

    }

    /**
     * Lists the ten scan rules, starting with ALL, and preselects the one that is currently
     * stored. If no rule is stored, position 0 (ALL) is preselected. If the stored rule is not in
     * the list, no position is set.
     */
    private void showShelfCodeDialog() {

        if (shelfCodeDialog == null) {
            shelfCodeDialog = new SelectorDialog<>(this.hostContext);
            shelfCodeDialog.show();
            shelfCodeDialog.setTitleText("请选择货架条形码规则");
            List<ShelfCodeScanRuleSelectData> list = new ArrayList<>();
            list.add(new ShelfCodeScanRuleSelectData(ShelfCodeScanRuleEnum.ALL));
            list.add(new ShelfCodeScanRuleSelectData(ShelfCodeScanRuleEnum.NUMBER_NUMBER_NUMBER));
            list.add(new ShelfCodeScanRuleSelectData(ShelfCodeScanRuleEnum.NUMBER_NUMBER));
            list.add(new ShelfCodeScanRuleSelectData(ShelfCodeScanRuleEnum.LETTER_NUMBER_NUMBER));
            list.add(new ShelfCodeScanRuleSelectData(ShelfCodeScanRuleEnum.LETTER_NUMBER));
            list.add(new ShelfCodeScanRuleSelectData(ShelfCodeScanRuleEnum.NUMBER_LETTER));
            list.add(new ShelfCodeScanRuleSelectData(ShelfCodeScanRuleEnum.NUMBER_AND_LETTER_NUMBER));
            list.add(new ShelfCodeScanRuleSelectData(ShelfCodeScanRuleEnum.LETTER_NUMBER_AND_NUMBER));
            list.add(new ShelfCodeScanRuleSelectData(ShelfCodeScanRuleEnum.LETTER_AND_NUMBER));
            list.add(new ShelfCodeScanRuleSelectData(ShelfCodeScanRuleEnum.NUMBER_AND_LETTER));

            shelfCodeDialog.setItems(list);

            if (!OrderValidator.isEmpty(settingBean.getShelfCodeScanRule())) {
                ShelfCodeScanRuleEnum scanRuleEnum = ShelfManager.Companion.getScanRuleEnum(settingBean.getShelfCodeScanRule());
                // Enum identity is compared to find the stored rule's index. For example, a stored
                // LETTER_NUMBER matches index 4, the fifth item added above.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getEnum() == scanRuleEnum) {
                        shelfCodeDialog.setSelectedPosition(i);
                        break;
                    }
                }
            } else {
                shelfCodeDialog.setSelectedPosition(0);
            }


            // Stores the enum constant's name(). That is the same string form that initContent and
            // this method later pass to getScanRuleEnum.
            shelfCodeDialog.setOnItemClickListener((data, position) -> {
                settingBean.setShelfCodeScanRule(data.getEnum().name());
                binding.tvShelfCodeName.setText(data.getEnum().getTitle());
                shelfCodeDialog.dismiss();
            });

        } else {
            shelfCodeDialog.show();
        }
    }

    @Override
    protected String getTitleText() {
        return "系统设置";
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter for this screen.
        return null;
    }



    /**
     * Runs whenever the screen leaves the foreground, so changes are also saved when opening
     * ChooseModelActivity. If no bean was loaded, a new one is filled and saved instead.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if( settingBean == null)
            settingBean = new SettingBean();
        settingBean.setCompanyAuto(binding.settingAutoCompany.isToggleOn());
        settingBean.setCompanyVioce(binding.  settingAutoVoice.isToggleOn());
        settingBean.setSaveScanPic(binding.  settingAutoSaveScanPic.isToggleOn());
        settingBean.setOutPackageCamera(binding.  settingOutPhoto.isToggleOn());
        settingBean.setOutPackagePhotoUp(binding.  settingAutoupPhoto.isToggleOn());
        settingBean.setRealName(binding. settingRealName.isToggleOn());
        settingBean.setFastInWarehouse(binding. settingFastWarehouseIn.isToggleOn());
        settingBean.setFastOutWareHouse(binding. settingFastWarehouseOut.isToggleOn());
        settingBean.setMergeJDPackageShelf(binding. settingJdPackageShelf.isToggleOn());
        settingBean.setJDPackageCompulsoryArrival(binding. settingJdPackageCompulsoryArrival.isToggleOn());
        settingBean.setMustArrivalByNormal(binding. settingMustArrival.isToggleOn());
        // Negated to match the inverted display in initContent.
        settingBean.setBatchUploadOrder(!binding. settingBatchUpload.isToggleOn());
        settingBean.setEnableMultiplePackageMerge(binding. settingEnableMultiplePackageMerge.isToggleOn());
        settingBean.setEnablePrivacyOrderDetect(binding. settingEnablePrivacyOrderDetect.isToggleOn());
        settingBean.setAdvertEnable(binding. settingAdvert.isToggleOn());
        // Persists the whole bean, including the shelf-code rule set directly by the dialog or
        // toggle listeners.
        SettingBean.putSettingBean(hostContext, settingBean);
    }

    @Override
    public void onClick(View v) {
        // Only the phone-model row is handled here. Clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.rl_is_phone:
                startActivity(new Intent(hostContext, ChooseModelActivity.class));
                break;
        }
    }
}
