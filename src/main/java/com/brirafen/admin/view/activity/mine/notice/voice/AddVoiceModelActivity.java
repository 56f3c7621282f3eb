/*
 * Lets the user pick a WAV file and upload it as a voice template through UploadPresenter. A
 * picked file goes to a path, a 5 MB size check, a duration measurement and a format check, and
 * only a supported file enables the upload button. The upload button passes the file, duration and
 * pageType to uploadChunk. Through the ResultView methods the presenter then reaches showMessage3,
 * which stores voiceUrl and calls finishUpload, which reads getUploadParams. showResponse closes
 * the page on success. The flow shares state in voiceFile, duration, voiceUrl and voiceMessage.
 */
package com.brirafen.admin.view.activity.mine.notice.voice;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.UploadPresenterImpl;
import com.brirafen.admin.databinding.ActivityAddVoiceModelBinding;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.utils.CacheFileUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.JsonHelper;
import com.brirafen.admin.view.activity.function.WebViewActivity;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.LoadingDialog;

import app.express.contract.ResultView;
import app.express.contract.UploadPresenter;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class AddVoiceModelActivity
        extends BaseMany1Activity<ResultView, UploadPresenter<ResultView>, ActivityAddVoiceModelBinding>
        implements ResultView, View.OnClickListener {
    private File voiceFile;
    private LoadingDialog loadingDialog;
    /**
     * From the "page_type" extra, default 1; value 1 gives the "new" title and any other value the
     * "edit" title, and it is also passed to uploadChunk.
     */
    private int pageType = 1;
    private String voiceUrl;
    /**
     * Length in whole seconds, truncated: 4,750 ms becomes 4.
     */
    private int duration;
    /**
     * Parsed from the "short_message" extra; getUploadParams sends its id, MsgType and BizType.
     */
    private VoiceMessageBean voiceMessage;

    @Override
    protected String getTitleText() {
        // pageType is assigned here, not in initContent, so it only holds the intent value once
        // the title has been requested.
        pageType = getIntent().getIntExtra("page_type", 1);
        return pageType == 1 ? "新建录音模板" : "修改录音模板";
    }

    @Override
    protected void initContent() {
        // 得到编辑的模板
        if (getIntent().hasExtra("short_message")) {
            String message = getIntent().getStringExtra("short_message");
            voiceMessage = JsonHelper.fromJson(message, VoiceMessageBean.class);
        }

        // Kept disabled until handleSelectedFile accepts a supported file.
        binding.btnUpload.setEnabled(false);
        binding.btnUpload.setOnClickListener(this);
        binding.llGoFile.setOnClickListener(this);
        binding.tvTips.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voice_model;
    }

    // 获取音频文件
    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The picker only offers the MIME type audio/x-wav.
        intent.setType("audio/x-wav");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 9111 must match the check in onActivityResult.
        startActivityForResult(intent, 9111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or another request code changes nothing, so the earlier selection
        // stays.
        if (requestCode == 9111 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            //判断用户的手机系统
            String path;
            // Below KitKat this block is skipped; onClick already refuses to open the picker
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                path = CacheFileUtils.getPathFromUri(uri, hostContext);
                if (OrderValidator.isNotEmpty(path)) {
                    handleSelectedFile(new File(path));
                } else {
                    // Clearing voiceFile makes a later upload tap ask for a file instead of
                    // sending the earlier one.
                    voiceFile = null;
                    ToastUtils.showNonEmpty(hostContext, "未获取到文件路径");
                }
            }
        }
    }

    @Override
    public UploadPresenter<ResultView> createPresenter() {
        return new UploadPresenterImpl(hostContext);
    }

    @Override
    public void showResponse(ResponseBooleanBean uploadBack) {
        ToastUtils.showNonEmpty(hostContext, uploadBack.getExcuteMsg());
        if (uploadBack.isExcuteResult()) {
            finish();
        }
    }

    @Override
    public Map<String, String> getUploadParams() {
        // Common request parameters plus template fields; VoiceTime is the duration in seconds and
        // VoiceUrl comes from showMessage3.
        Map<String, String> nameValue = UserGuard.getRequestParams(hostContext);
        nameValue.put("MsgTemplateId", voiceMessage.getMsgTemplateId() + "");
        nameValue.put("VoiceUrl", voiceUrl);
        nameValue.put("MsgType", String.valueOf(voiceMessage.getMsgType()));
        nameValue.put("BizType", String.valueOf(voiceMessage.getBizType()));
        nameValue.put("VoiceTime", String.valueOf(duration));
        return nameValue;
    }

    @Override
    public void showProgress() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(hostContext);
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * voiceFile is set before the checks, so a too-large file is cleared but an unsupported format
     * stays assigned while the button is disabled.
     */
    private void handleSelectedFile(File file) {
        voiceFile = file;
        if (file != null) {
            // The limit is 5 × 1024 × 1024 = 5,242,880 bytes; a larger file is rejected before its
            // duration is read.
            if (file.length() > 1024 * 1024 * 5) {
                voiceFile = null;
                ToastUtils.showNonEmpty(hostContext, "语音文件大小不能超过5M");
                return;
            }

            // getAudioDuration returns milliseconds, and integer division turns them into whole
            // seconds.
            duration = getAudioDuration(voiceFile) / 1000;
            binding.tvFileName.setText(file.getName() + "(点击可重选)");

            // The format is judged from the absolute path; the file name is shown only when the
            // file is supported, otherwise the error and re-pick views appear.
            if (CacheFileUtils.isSupportedAudioFile(file.getAbsolutePath())) {
                binding.tvFileError.setVisibility(View.GONE);
                binding.tvGoFile.setVisibility(View.GONE);
                binding.tvFileName.setVisibility(View.VISIBLE);
                binding.btnUpload.setEnabled(true);
            } else {
                binding.tvFileError.setVisibility(View.VISIBLE);
                binding.tvGoFile.setVisibility(View.VISIBLE);
                binding.tvFileName.setVisibility(View.GONE);
                binding.btnUpload.setEnabled(false);
            }
        }
    }

    // 获取音频文件时长
    private int getAudioDuration(File file) {
        // Prepares a player synchronously to read the length in milliseconds and releases it in
        // both branches; an IOException gives 0, which becomes a duration of 0.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(file.getAbsolutePath()); // file是一个音频文件.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            mediaPlayer.release();
            return duration;
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            return 0;
        }
    }

    @Override
    public void showMessage3(String arg) {
        // The URL must be stored before finishUpload, because getUploadParams sends it as VoiceUrl.
        this.voiceUrl = arg;
        getPresenter().finishUpload(); // 完成上传
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_go_file:
                // Below KitKat the picker is not opened, matching the path handling in
                // onActivityResult.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    ToastUtils.showNonEmpty(hostContext, "您手机不支持文件上传");
                } else {
                    openFilePicker();
                }
                break;
            case R.id.btn_upload:
                if (voiceFile == null) {
                    ToastUtils.showNonEmpty(hostContext, "请选择音频文件");
                } else {
                    // Starts the upload with the seconds value and pageType; the chain then goes
                    // on through showMessage3.
                    getPresenter().uploadChunk(voiceFile, duration, pageType);
                }
                break;
            case R.id.tv_tips:
                Intent intent = new Intent(hostContext, WebViewActivity.class);
                // page_type 6 and the link tell WebViewActivity which tips page to show.
                intent.putExtra("page_type", 6);
                intent.putExtra("link", "https://notice.example/StaticFile/VoiceNotice");
                startActivity(intent);
                break;
        }
    }
}
