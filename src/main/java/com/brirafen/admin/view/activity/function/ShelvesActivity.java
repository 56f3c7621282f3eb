/*
 * Hosts one SingleOrderFragment and feeds it order numbers, either from the scanning that
 * ScanActivity provides or from voice input. initView adds the fragment. Every non-empty number
 * that reaches onScanResultReady, whether scanned or spoken, goes to that fragment's
 * handleScannedNumber. The overrides tell ScanActivity that this screen uses no hardware scanner
 * and no phone recognition.
 */
package com.brirafen.admin.view.activity.function;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brirafen.admin.R;
import com.brirafen.admin.databinding.ActivityShelvesBinding;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.ScanActivity;
import com.brirafen.admin.view.fragment.SingleOrderFragment;
import com.brirafen.basic.core.mvvm.BaseViewModel;
import com.brirafen.ocr.bean.OcrOrderDetail;

import java.util.List;

public class ShelvesActivity extends ScanActivity<BaseViewModel, ActivityShelvesBinding> {

    /**
     * A refresh here only restarts scanning; this class reloads no list.
     */
    public void refreshList() {
        restartScan();
    }

    /** Voice input; the recognised text is handled like a scanned number. */
    public void startListening() {
        SpeechRecognizerHelper.getInstance().startVoiceInput(this, new SpeechRecognizerHelper.VoiceListener() {
            @Override
            public void onResult(String result) {
                // Spoken text is passed with an empty source, no OCR detail and fromCamera false;
                // onScanResultReady reads only the number.
                onScanResultReady(result, "", null, false);
            }

            @Override
            public void onError3(String msg) {
                ToastUtils.showSafe(ShelvesActivity.this, msg);
            }
        });
    }


    @Override
    public void initView() {
        // The scan view was set up by ScanActivity.onCreate before this runs.
        // Puts a SingleOrderFragment into frame_layout. The same text is used as the screen title.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_layout, SingleOrderFragment.newInstance("\u6ede\u7559"));
        fragmentTransaction.commit();
    }

    @Override
    public void onScanResultReady(String number, String source, OcrOrderDetail ocrDetail, boolean fromCamera) {
        // Empty results, including empty speech, are dropped before any fragment lookup.
        if (OrderValidator.isEmpty(number)) {
            return;
        }
        // The first fragment in the manager is taken to be the one initView added; if no fragment
        // is attached yet, the number is dropped without notice.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // the hosted order fragment handles the scanned number
        if (fragments.size() >= 1 && fragments.get(0) != null) {
            ((SingleOrderFragment) fragments.get(0)).handleScannedNumber(number);
        }
    }

    @Override
    public boolean usesHardwareScanner() {
        return false;
    }

    @Override
    public String getTitleText() {
        return "\u6ede\u7559";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_shelves;
    }

    @Override
    public boolean shouldRecognizePhone() {
        return false;
    }
}
