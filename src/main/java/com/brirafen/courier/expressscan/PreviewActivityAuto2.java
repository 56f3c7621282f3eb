package com.brirafen.courier.expressscan;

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

import com.brirafen.admin.R;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.widget.InLimitEditText;
import com.brirafen.courier.db.entity.ExpressItem;
import com.brirafen.dyscanner.ScanController;
import com.brirafen.dyscanner.listener.ResultListener;
import com.solbelix.framelibrary.avtivity.BaseActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera preview scan screen of the courier app: the camera fills the screen, the subclass's
 * content view lies in {@link #container} above it. Each decoded barcode reaches onScanResult as
 * type 2 (waybill); after a phone (type 1) the subclass posts message 2000 to scanHandler, which
 * asks the scanner for the next frame.
 */
public abstract class PreviewActivityAuto2 extends BaseActivity implements MvpView, View.OnClickListener, Camera.AutoFocusCallback {
    protected Context context;
    private BasePresenter presenter;
    private ScanController scanController;
    protected LinearLayout container;
    protected int entrance, companyId = -1, pageType, scanResultType;
    protected boolean needHuohao, waitExpressNumber = true, waitPhoneNumber;
    protected List<ExpressItem> dataList = new ArrayList<>();
    protected List<String> companyList;
    protected CommonAdapter2 adapter;
    protected final BeepManager beepManager = new BeepManager();
    protected final Handler scanHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 2000 && scanController != null) scanController.triggerScan();
        return true;
    });
    private boolean torchOn;

    protected LinearLayout llHuohao, llCompanyChoose;
    protected ImageView ivAdd, ivReduce, ivAudio, ivRight, ivSubtitle, ivBack;
    protected InLimitEditText etCurrentHuohao;
    protected TextView tvExpressName, tvResultCount, tvType, tvTitle, tvEnd;
    protected EditText etPhoneNumber, etExpressNumber;
    protected RecyclerView recyclerView;

    protected abstract int getLayoutId();

    protected abstract String getTitleText();

    public abstract BasePresenter initPresenter();

    public abstract void onScanResult(String code, String codeFormat, int type);

    protected void initData() {
    }

    protected abstract void initView();

    protected abstract void attachContentView();

    protected void initListener() {
        if (ivAdd != null) ivAdd.setOnClickListener(this);
        if (ivReduce != null) ivReduce.setOnClickListener(this);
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
        container = (LinearLayout) getLayoutInflater().inflate(getLayoutId(), root, false);
        root.addView(container);
        scanController = new ScanController().attachTo(root, 0, new ResultListener() {
            @Override
            public void onResults(List<String> result) {
                if (result != null && !result.isEmpty()) onScanResult(result.get(0), "", 2);
            }
        }, false, 1, false);
        initView();
        attachContentView();
        initListener();
    }

    protected void refreshList() {
        if (adapter != null) adapter.notifyDataSetChanged();
        if (tvResultCount != null) tvResultCount.setText("当前扫描结果共" + dataList.size() + "条");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_end) {
            // The delivery screen (202) takes the pair in the fields back; other entrances saved as they scanned.
            if (entrance == 202) {
                Intent data = new Intent();
                data.putExtra("ExpressNo", etExpressNumber.getText().toString().trim());
                data.putExtra("ReceiverMobile", etPhoneNumber.getText().toString().trim());
                data.putExtra("company", tvExpressName.getText().toString());
                setResult(400, data);
            }
            finish();
        } else if (id == R.id.iv_right) {
            Camera camera = scanController == null ? null : scanController.getCamera();
            if (camera == null) return;
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                torchOn = !torchOn;
                ivRight.setSelected(torchOn);
            } catch (RuntimeException e) {
                ToastUtils.showSafe(this, "闪光灯不可用");
            }
        } else if (id == R.id.iv_audio) {
            SpeechRecognizerHelper.getInstance().startVoiceInput(this, new SpeechRecognizerHelper.VoiceListener() {
                @Override
                public void onResult(String result) {
                    etPhoneNumber.setText(result);
                }

                @Override
                public void onError3(String msg) {
                    ToastUtils.showSafe(context, msg);
                }
            });
        } else if (id == R.id.iv_add || id == R.id.iv_reduce) {
            stepHuohao(id == R.id.iv_add ? 1 : -1);
        }
    }

    /** The shelf number's trailing digits go up or down by one (not below 0), keeping its width. */
    private void stepHuohao(int step) {
        String huohao = etCurrentHuohao.getText().toString();
        int i = huohao.length();
        while (i > 0 && Character.isDigit(huohao.charAt(i - 1))) i--;
        String digits = huohao.substring(i);
        int n = Math.max(0, (digits.isEmpty() ? 0 : Integer.parseInt(digits)) + step);
        String next = huohao.substring(0, i) + String.format("%0" + Math.max(1, digits.length()) + "d", n);
        etCurrentHuohao.setText(next);
        etCurrentHuohao.setSelection(next.length());
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanHandler.removeCallbacksAndMessages(null);
        if (scanController != null) scanController.release();
        if (presenter != null) {
            presenter.detachView();
            presenter.releaseModel();
        }
        beepManager.release();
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
        return app.ui.widget.utils.DeviceUtils.getDeviceId(this) + "";
    }

    @Override
    public String getSessionId() {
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
    public static class BeepManager {
        private ToneGenerator tone;

        public void play(int times) {
            try {
                if (tone == null) tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
                tone.startTone(times > 1 ? ToneGenerator.TONE_PROP_BEEP2 : ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException e) {
                tone = null;
            }
        }

        void release() {
            if (tone != null) tone.release();
            tone = null;
        }
    }
}
