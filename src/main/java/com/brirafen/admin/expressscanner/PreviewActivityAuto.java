/*
 * Base activity for camera scan screens that leaves the layout, title, presenter and the handling
 * of each decoded code to subclasses. Setup runs in one fixed order: title, presenter creation and
 * attach, initData, then a FrameLayout root holding the inflated content layout. Next the scan
 * controller is attached to that root, followed by the subclass hooks initView, attachLayout and
 * setListeners. onDestroy undoes this setup by clearing pending handler messages and releasing the
 * scan controller, presenter and beeper.
 */
package com.brirafen.admin.expressscanner;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.widget.InLimitEditText;
import com.brirafen.dyscanner.ScanController;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.avtivity.BaseActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.utils.DeviceUtils;

/**
 * Camera preview intake screen: the camera fills the screen and the subclass's content lies in
 * contentLayout above it. A decoded mobile number reaches onScanResult as type 1, any other code as
 * type 2 (waybill); message 2000 on handler asks the camera for the next frame. Back, end, torch,
 * voice input, company choice and the shelf-number steps are handled here.
 */
public abstract class PreviewActivityAuto extends BaseActivity implements MvpView, View.OnClickListener, Camera.AutoFocusCallback {
    protected Context context;
    private BasePresenter presenter;
    private ScanController scanController;
    private boolean torchOn;
    protected LinearLayout contentLayout;
    /**
     * scanMode comes from the saved settings in initData; entrance is only compared with 202 here,
     * so a subclass must set it before the end button is used.
     */
    protected int entrance, scanType, scanMode;
    protected boolean isHuohaoMode, waitingExpressNo = true, waitingPhone, forceReInStock;
    /**
     * Starts empty and changes only when a company is chosen in the picker.
     */
    protected String expressCode = "";
    protected List<String> companyNames = new ArrayList<>();
    protected List<Order> orders = new ArrayList<>();
    protected BaseRecycleAdapter<?> adapter;
    protected OptionsPickerView companyPicker;
    protected final Beeper soundPlayer = new Beeper();
    /**
     * Runs on the main thread. Every message is consumed even when scanController is null or the
     * code is not 2000, so a message handled before the controller exists is dropped, not retried.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 2000 && scanController != null) scanController.triggerScan();
        return true;
    });

    protected LinearLayout huohaoLayout, companyChooseLayout;
    protected View showPhoneLayout;
    protected ImageView addButton, reduceButton, rightButton, backButton, audioButton;
    protected InLimitEditText currentHuohaoEdit;
    protected TextView titleView, expressNameView, typeView, resultCountView, endView;
    protected EditText expressNumberEdit, phoneNumberEdit;
    protected RecyclerView recyclerView;

    protected abstract int getLayoutId();

    protected abstract String getTitleText();

    public abstract BasePresenter initPresenter();

    public abstract void onScanResult(String value, String originValue, int codeType);

    /**
     * Called before the content layout is inflated, so overrides must not touch views yet.
     */
    protected void initData() {
        scanMode = SettingBean.getInstance(this).getScanMode();
    }

    protected abstract void initView();

    protected abstract void attachLayout();

    /**
     * Wires only the two shelf-step buttons, null-checked because a subclass layout may omit them.
     * Back, end, torch, voice and company clicks reach onClick only if the subclass registers
     * them.
     */
    protected void setListeners() {
        if (addButton != null) addButton.setOnClickListener(this);
        if (reduceButton != null) reduceButton.setOnClickListener(this);
    }

    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        context = this;
        setTitle(getTitleText());
        presenter = initPresenter();
        if (presenter != null) presenter.attachView(this);
        initData();
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        // Inflated against root with attachToRoot false so it gets FrameLayout parameters, then
        // added explicitly. The layout's root element must be a LinearLayout or the cast throws.
        contentLayout = (LinearLayout) getLayoutInflater().inflate(getLayoutId(), root, false);
        root.addView(contentLayout);
        // Attached after contentLayout is already in root. Only the first decoded string is used,
        // and a null or empty result list is ignored.
        scanController = new ScanController().attachTo(root, 0, result -> {
            if (result != null && !result.isEmpty()) {
                String code = result.get(0);
                // The same string goes in as value and originValue, so for camera scans the two
                // are always equal.
                onScanResult(code, code, StringUtils.isMobile(code) ? 1 : 2);
            }
        }, false, 1, false);
        // The subclass hooks run last, so initView can find views inside contentLayout.
        // setListeners follows it so the buttons it wires have been assigned.
        initView();
        attachLayout();
        setListeners();
    }

    protected void updateResultCount() {
        if (adapter != null) adapter.notifyDataSetChanged();
        // With an adapter the count is its item count, otherwise orders.size(); for example, no
        // adapter and three orders show 3.
        if (resultCountView != null) resultCountView.setText("当前扫描结果共" + (adapter == null ? orders.size() : adapter.getItemCount()) + "条");
    }

    /** The picker is built once; choosing sets expressCode and both labels. */
    protected void showCompanyPicker(final List<String> names, final TextView titleText, final TextView nameText) {
        hideSoftInput(titleText);
        // For null or empty names it shows a toast and returns, so expressCode and the labels stay
        // unchanged.
        if (names == null || names.isEmpty()) {
            ToastUtils.show(context, "暂未添加派件快递公司");
            return;
        }
        // Built only on the first call, so the names list and the two labels captured then stay in
        // use on later calls, even if different arguments are passed.
        if (companyPicker == null) {
            companyPicker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                String name = names.get(options1);
                expressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(name, 0);
                titleText.setText(name);
                nameText.setText(name);
            }).setSubmitText("确认").setCancelText("取消").build();
            companyPicker.setPicker(names);
        }
        companyPicker.show();
        // phoneNumberEdit must have been assigned by the subclass before the picker is opened.
        phoneNumberEdit.requestFocus();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_end) {
            // The delivery screen (202) hands the pair in the fields back to the locker screen.
            if (entrance == 202) {
                Intent data = new Intent();
                data.putExtra("ExpressNo", expressNumberEdit.getText().toString().trim());
                data.putExtra("ReceiverMobile", phoneNumberEdit.getText().toString().trim());
                data.putExtra("company", expressNameView.getText().toString());
                // Result code 400 carries the trimmed waybill and phone text plus the shown
                // company name; for any other entrance the screen closes with no result set.
                setResult(400, data);
            }
            finish();
        } else if (id == R.id.iv_right) {
            Camera camera = scanController == null ? null : scanController.getCamera();
            // With no camera the click is ignored and the torch state stays as it was.
            if (camera == null) return;
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                // Flipped only after setParameters succeeds, so if the camera rejects the mode,
                // the flag and button keep their old state.
                torchOn = !torchOn;
                rightButton.setSelected(torchOn);
            } catch (RuntimeException e) {
                ToastUtils.showSafe(this, "闪光灯不可用");
            }
        } else if (id == R.id.iv_audio) {
            SpeechRecognizerHelper.getInstance().startVoiceInput(this, new SpeechRecognizerHelper.VoiceListener() {
                @Override
                public void onResult(String result) {
                    phoneNumberEdit.setText(result);
                }

                @Override
                public void onError3(String msg) {
                    ToastUtils.showSafe(context, msg);
                }
            });
        } else if (id == R.id.ll_company_choose) {
            showCompanyPicker(companyNames, titleView, expressNameView);
        } else if (id == R.id.iv_add || id == R.id.iv_reduce) {
            stepHuohao(id == R.id.iv_add ? 1 : -1);
        }
    }

    /** The shelf number's trailing digits go up or down by one (not below 0), keeping their width. */
    private void stepHuohao(int step) {
        // currentHuohaoEdit must be set by the subclass before add or reduce is clicked.
        String huohao = currentHuohaoEdit.getText().toString();
        // The loop below walks back from the end over digits, so i ends at the start of the
        // trailing number; for "A09", i becomes 1.
        int i = huohao.length();
        while (i > 0 && Character.isDigit(huohao.charAt(i - 1))) i--;
        String digits = huohao.substring(i);
        // An empty digit run counts as 0, and results are clamped at 0, so reducing "B00" stays at
        // "B00". A digit run too long for an int makes parseInt throw.
        int n = Math.max(0, (digits.isEmpty() ? 0 : Integer.parseInt(digits)) + step);
        // Zero-padded to the old digit count, but grows when needed: "A09" plus one gives "A10",
        // "Z99" gives "Z100", and "A" with no digits gives "A1".
        String next = huohao.substring(0, i) + String.format("%0" + Math.max(1, digits.length()) + "d", n);
        currentHuohaoEdit.setText(next);
        currentHuohaoEdit.setSelection(next.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending scan triggers are removed before the controller is released, so no queued 2000
        // message reaches a released controller.
        handler.removeCallbacksAndMessages(null);
        if (scanController != null) scanController.release();
        if (presenter != null) presenter.detachView();
        soundPlayer.release();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showSafe(this, message);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onResult(int code, String msg) {
    }

    @Override
    public String getTerminalDeviceId() {
        return DeviceUtils.getDeviceId(this) + "";
    }

    @Override
    public String getSessionId() {
        // Returns the same fixed string on every call.
        return "10100";
    }

    @Override
    public String getTimestamp() {
        return System.currentTimeMillis() + "";
    }

    @Override
    public String getPlatform() {
        return "Android";
    }

    @Override
    public String getClientVersion() {
        return "1";
    }

    /** Short beeps confirming a recognized code. */
    public static class Beeper {
        private ToneGenerator tone;

        public void playBeep(int times) {
            try {
                // Created on first use at volume 80 on the music stream and reused after that.
                if (tone == null) tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
                // A count above one plays the double-beep tone and any other count the single
                // tone, each for 150 ms.
                tone.startTone(times > 1 ? ToneGenerator.TONE_PROP_BEEP2 : ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException e) {
                // Dropping a failed generator makes the next call try to create a fresh one.
                tone = null;
            }
        }

        void release() {
            if (tone != null) tone.release();
            // Nulled after release so a later playBeep builds a new generator instead of using the
            // released one.
            tone = null;
        }
    }
}
