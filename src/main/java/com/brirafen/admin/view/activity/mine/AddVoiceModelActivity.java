/*
 * Lets the user pick a WAV audio file and uploads it as a voice message template, either a new one
 * or an edited one. The picker result URI is resolved to a file path; the file is rejected above 5
 * MB, its duration is measured in seconds, and the upload button is enabled only when the format
 * check passes. Upload goes through the presenter, and onVoiceUploaded receives the uploaded
 * file's URL and asks the presenter to save the template. getUploadParams supplies the template
 * fields, URL and duration, and onUploadResult shows the server's message and closes the screen on
 * success.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.VoiceContract.VoicePresenter;
import com.brirafen.admin.mvp.contract.VoiceContract.VoiceUploadView;
import com.brirafen.admin.mvp.presenter.VoicePresenterImpl;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.utils.DeviceInfo;
import com.brirafen.admin.utils.FileUtils;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.function.WebViewActivity;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class AddVoiceModelActivity extends BaseManyActivity implements VoiceUploadView {
    @BindView(R.id.tv_tips_title)
    TextView tvTipsTitle;
    @BindView(R.id.tv_tips_content)
    TextView tvTipsContent;
    @BindView(R.id.tv_go_file)
    TextView tvGoFile;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.ll_go_file)
    LinearLayout llGoFile;
    @BindView(R.id.tv_file_error)
    TextView tvFileError;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    private LoadingDialog loadingDialog;
    /**
     * Set by showSelectedFile and cleared when the file is too large or its path cannot be
     * resolved. A file with an invalid format stays set, but the upload button is disabled.
     */
    private File voiceFile;
    private VoiceMessageBean voiceMessage;
    private String voiceUrl;
    private int pageType = 1;//1：新建录音模板；其他：修改录音模板
    private int duration;//语音时长，单位（秒）

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voice_model;
    }

    @Override
    protected String getTitleText() {
        // pageType is read here, while the title is built, and a missing extra keeps 1. The same
        // value is passed to uploadVoice.
        pageType = getIntent().getIntExtra("page_type", 1);
        return pageType == 1 ? "新建录音模板" : "修改录音模板";
    }

    @Override
    protected void initViews() {
        if (getIntent().hasExtra("short_message")) {
            // The template arrives as JSON and supplies the id and type fields used by
            // getUploadParams.
            voiceMessage = DeviceInfo.fromJson(getIntent().getStringExtra("short_message"), VoiceMessageBean.class);
        }
        // Upload stays disabled until a picked file passes the format check in showSelectedFile.
        btnUpload.setEnabled(false);
    }

    @OnClick({R.id.ll_go_file, R.id.btn_upload, R.id.tv_tips})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_go_file:
                // Both the picker and its result handling run only on API 19 and above.
                if (Build.VERSION.SDK_INT >= 19) {
                    openFilePicker();
                } else {
                    ToastUtils.showErrorToast(mContext, "您手机不支持文件上传");
                }
                break;
            case R.id.btn_upload:
                // voiceFile can be null even while the button is enabled, after a failed path
                // lookup, so it is checked again here.
                if (voiceFile == null) {
                    ToastUtils.showErrorToast(mContext, "请选择音频文件");
                } else {
                    ((VoicePresenter) getPresenter()).uploadVoice(voiceFile, duration,pageType);
                }
                break;
            case R.id.tv_tips:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("page_type",6);
                intent.putExtra("link", "https://appapi.sample-host.example/StaticFile/VoiceNotice");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9111 is the request code that openFilePicker uses; other results are ignored.
        if (requestCode == 9111 && resultCode == RESULT_OK) {
            Uri fileUri = data.getData();
            String filePath;
            if (Build.VERSION.SDK_INT >= 19) {
                filePath = FileUtils.getPathFromUri(fileUri, mContext);
                if (StringUtils.isNotEmpty(filePath)) {
                    showSelectedFile(new File(filePath));
                } else {
                    // Clearing voiceFile makes a later upload click show the choose-file toast
                    // instead of reusing the previous file.
                    voiceFile = null;
                    ToastUtils.showErrorToast(mContext, "未获取到文件路径");
                }
            }
        }
    }


    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/x-wav"); // 限制文件类型
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 9111);
    }

    private void showSelectedFile(File file) {
        voiceFile = file;
        if (voiceFile != null) {
            // The limit is 5 × 1024 × 1024 = 5,242,880 bytes. A larger file is rejected before its
            // duration is read, and the label and button keep their previous state.
            if (voiceFile.length() > 5 * 1024 * 1024) {
                voiceFile = null;
                ToastUtils.showErrorToast(mContext, "语音文件大小不能超过5M");
                return ;
            }
            // Milliseconds are truncated to whole seconds, so 4,500 ms gives 4, and a failed
            // measurement gives 0.
            duration = getAudioDuration(file)/1000;
            tvFileName.setText(voiceFile.getName() + "(点击可重选)");
            // An invalid format shows the error and the picker prompt and disables upload; a valid
            // one shows the file name and enables upload.
            if (!FileUtils.isValidFormat(voiceFile.getAbsolutePath())) {//验证文件
                tvFileError.setVisibility(View.VISIBLE);
                tvGoFile.setVisibility(View.VISIBLE);
                tvFileName.setVisibility(View.GONE);
                btnUpload.setEnabled(false);
            } else {
                tvFileError.setVisibility(View.GONE);
                tvGoFile.setVisibility(View.GONE);
                tvFileName.setVisibility(View.VISIBLE);
                btnUpload.setEnabled(true);
            }
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onVoiceUploaded(String voiceUrl) {
        // Uploading is the first of two steps; once the file's URL is known, saving the template
        // is the second.
        this.voiceUrl = voiceUrl;
        ((VoicePresenter) this.getPresenter()).saveVoiceModel();
    }

    @Override
    public void onUploadResult(ResponseBooleanBean responseBooleanBean) {
        // The server message is shown on both outcomes; the screen closes only on success.
        ToastUtils.showErrorToast(mContext, responseBooleanBean.getExcuteMsg());
        if (responseBooleanBean.isExcuteResult()) {
            finish();
        }
    }

    @Override
    public Map<String, String> getUploadParams() {
        Map<String, String> params = ParamUtils.getParamsWithToken(mContext);
        // MsgTemplateId is turned into text by string concatenation; VoiceUrl comes from
        // onVoiceUploaded, so it is null until an upload has reported back.
        params.put("MsgTemplateId", voiceMessage.getMsgTemplateId() + "");
        params.put("VoiceUrl", voiceUrl);
        params.put("MsgType", String.valueOf(voiceMessage.getMsgType()));
        params.put("BizType", String.valueOf(voiceMessage.getBizType()));
        // VoiceTime is the duration in whole seconds, as set by showSelectedFile.
        params.put("VoiceTime", String.valueOf(duration));
        return params;
    }

    public VoicePresenter<VoiceUploadView> newPresenter() {
        return new VoicePresenterImpl(mContext);
    }

    private int getAudioDuration(File Path) {
        // prepare() runs synchronously, so getDuration returns the length in milliseconds. The
        // player is released both on success and on the IOException path, which returns 0.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(Path.getAbsolutePath());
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
}
