/*
 * Runs a feedback screen that collects a text and up to three photos, then uploads the photos one
 * by one and sends the text with their URLs. The photos live in suggests, shown in a three-column
 * grid whose last entry is an empty slot while there are fewer than three. Tapping a slot records
 * clickPosition and opens a picker for the camera or the gallery, and the result is written into
 * that slot. Submitting checks the text, canSubmit and storage permission, then either asks the
 * presenter for an upload token for the first photo or submits at once. The UploadView callbacks
 * chain the photo uploads, toggle a loading dialog and close the screen when it is done.
 */
package com.brirafen.admin.view.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.QiniuUploadPresenter;
import com.brirafen.admin.databinding.ActivityComplaintBinding;
import com.brirafen.admin.db.bean.QiniuBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SuggestBean;
import com.brirafen.admin.utils.BitmapUtils2;
import com.brirafen.admin.utils.BooleanObserver;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.QiniuUploader;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UriFileUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog;

import app.adapter.SuggestAdapter;
import app.express.contract.FilePresenter;
import app.express.contract.UploadView;
import app.net.callback.IntListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComplaintActivity extends BaseMany1Activity<UploadView, FilePresenter<UploadView>, ActivityComplaintBinding>
        implements UploadView {

    /**
     * Grid data: filled slots first, then at most one trailing slot with no photo URL.
     */
    private List<SuggestBean> suggests = new ArrayList<>();
    private SuggestAdapter adapter;
    /**
     * Index of the slot last tapped in the grid, and the slot that the next photo result
     * overwrites.
     */
    private int clickPosition = 0;
    private com.bigkoo.pickerview.OptionsPickerView pickerView;
    /**
     * Target file for the camera capture, kept because the capture result intent does not carry
     * the path back.
     */
    private String photoPath;
    private LoadingDialog loadingDialog17;

    @Override
    protected String getTitleText() {
        return "意见反馈";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initContent() {
        // Starts with one empty slot so the grid shows a tile to tap for adding the first photo.
        suggests.add(new SuggestBean());
        adapter = new SuggestAdapter(hostContext, suggests);
        binding.rlPictureSuccess.setLayoutManager(new GridLayoutManager(hostContext, 3));
        binding.rlPictureSuccess.setAdapter(adapter);
        adapter.setListener(new IntListener() {
            @Override
            public void onValue(int value) {
                clickPosition = value;
                showPickDialog();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String editContent = binding.etContent.getText().toString();
                if (OrderValidator.isEmpty(editContent)) {
                    ToastUtils.showSafe(hostContext, "内容不能为空");
                    return;
                }

                // canSubmit is cleared while a submission is in flight, so repeated taps start no
                // second upload.
                if (!canSubmit) {
                    return;
                }

                RxPermissionsWithDialog rxTools = new RxPermissionsWithDialog(ComplaintActivity.this);
                rxTools.setPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                rxTools.request(new BooleanObserver() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Only the trailing slot can be empty, so an empty slot 0 means the
                            // list holds no photos and the text is submitted alone.
                            if (suggests.size() > 0 && OrderValidator.isNotEmpty(suggests.get(0).getPhotoUrl())) {
                                canSubmit = false;
                                getPresenter().requestUploadToken(new File(suggests.get(0).getPhotoUrl()));
                            } else {
                                canSubmit = false;
                                getPresenter().submitSuggest();
                            }
                        } else {
                            ToastUtils.showSafe(hostContext, "您拒绝授权读取文件权限，上传数据失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks for camera permission for both sources, then opens the camera when hasCamera is true
     * and the gallery otherwise; a denial only shows a prompt.
     */
    private void requestCamera(final boolean hasCamera) {
        RxPermissionsWithDialog rxTools = new RxPermissionsWithDialog(ComplaintActivity.this);
        rxTools.setPermissions(Manifest.permission.CAMERA);
        rxTools.request(new BooleanObserver() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    if (hasCamera) {
                        openCamera();
                    } else {
                        openGallery();
                    }
                } else {
                    ToastUtils.showSafe(hostContext, "相机不可用，请允许拍照");
                }
            }
        });
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app to handle the capture intent, nothing opens and photoPath keeps its old
        // value.
        if (intent.resolveActivity(hostContext.getPackageManager()) != null) {
            File photoDir = BitmapUtils2.getCacheDirectory(hostContext);
            // Names the file by the current time in milliseconds, so each capture gets a new file.
            String fileName = System.currentTimeMillis() + ".jpg";
            File photoFile = new File(photoDir, fileName);

            photoPath = photoFile.getAbsolutePath();
            Uri fileUri;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                fileUri = FileProvider.getUriForFile(hostContext, "com.brirafen.admin.fileprovider", photoFile);
            } else {
                fileUri = Uri.fromFile(photoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, 8001);
        }
    }

    private void openGallery() {
        File photoDir = BitmapUtils2.getCacheDirectory(hostContext);
        String fileName = System.currentTimeMillis() + ".jpg";
        File photoFile = new File(photoDir, fileName);

        photoPath = photoFile.getAbsolutePath();
        Intent intent;
        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // The gallery result is read from data.getData() in onActivityResult, not from this
            // output file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(hostContext, "com.brirafen.admin.fileprovider", photoFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, 8002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8001:
                if (resultCode != RESULT_OK) {
                    return;
                }

                // A capture whose compression fails leaves the tapped slot unchanged and shows a
                // storage prompt.
                if (BitmapUtils2.compressImage(photoPath, 600)) {
                    handlePhoto(photoPath, null);
                } else {
                    ToastUtils.showSafe(hostContext, "拍照失败，请检查存储状况");
                }
                break;
            case 8002:
                if (resultCode == RESULT_OK) {
                    // A missing result intent or an unreadable Uri leaves the tapped slot unchanged
                    // and shows a prompt.
                    try {
                        Uri uriData = data.getData();
                        handlePhoto(null, uriData);
                    } catch (Exception ex) {
                        ToastUtils.showSafe(hostContext, "获取图片失败");
                    }
                }
                break;
        }
    }

    /**
     * A file path wins over a URI; a URI is turned into a local file, and a null file leaves the
     * slot unchanged while the grid still refreshes.
     */
    private void handlePhoto(String oldPhotoPath, Uri photoUri) {
        if (OrderValidator.isNotEmpty(oldPhotoPath)) {
            suggests.get(clickPosition).setPhotoUrl(oldPhotoPath);
        } else {
            if (photoUri != null) {
                File file = UriFileUtils.getFileFromUri(photoUri, hostContext);
                if (file != null) {
                    suggests.get(clickPosition).setPhotoUrl(file.getAbsolutePath());
                }
            }
        }

        // Adds a new empty slot only while below three slots and the last one now holds a photo,
        // e.g. one empty slot at 0 filled gives two slots, and filling the third leaves three with
        // no empty one.
        if (suggests.size() < 3 && OrderValidator.isNotEmpty(suggests.get(suggests.size() - 1).getPhotoUrl())) {
            suggests.add(new SuggestBean());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Labels for the picker, added only when the picker is first built, so they are never
     * duplicated.
     */
    private List<String> pickerOptions = new ArrayList<>();

    private void showPickDialog() {
        // The picker is built once and reused; option index 0 picks the camera and 1 the gallery.
        if (pickerView == null) {
            pickerOptions.add("拍照");
            pickerOptions.add("从相册选择");
            com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(hostContext,
                    new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            switch (options1) {
                                case 0:
                                    requestCamera(true);
                                    break;
                                case 1:
                                    requestCamera(false);
                                    break;
                            }
                        }
                    });
            builder.setTitleText("获取图片方式");
            pickerView = builder.build();
            pickerView.setPicker(pickerOptions);
        }
        pickerView.show();
    }

    /**
     * Cleared when a submission starts and set again only in showUploadResult and
     * setUploadEnabled.
     */
    boolean canSubmit = true;
    /**
     * Index of the next slot to upload, advanced after each successful upload.
     */
    private int uploadIndex = 0;
    /**
     * Comma-joined URLs of the uploaded photos, sent as PicUrl.
     */
    private StringBuffer picUrls = new StringBuffer();

    // Uploads the photos one after another, then submits the suggestion with the collected urls.
    private void uploadFile(File file, QiniuBean qiniuBean, String key) {
        QiniuUploader.getInstance().upload(file, qiniuBean, key,
                new QiniuUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String uploadUrl) {
                        // An empty URL from a successful upload leaves the index and URLs
                        // unchanged and starts no next step.
                        if (!OrderValidator.isEmpty(uploadUrl)) {
                            picUrls.append(uploadUrl);
                            uploadIndex++;
                            // With three filled slots the URLs end as "u0,u1,u2": the index
                            // reaches 3, equal to the list size, and the suggestion is submitted.
                            if (uploadIndex >= suggests.size()) {
                                getPresenter().submitSuggest();
                            } else {
                                picUrls.append(",");
                                // An empty next slot is the trailing add tile, so no photos remain
                                // and the collected URLs are submitted.
                                if (OrderValidator.isNotEmpty(suggests.get(uploadIndex).getPhotoUrl())) {
                                    getPresenter().requestUploadToken(new File(suggests.get(uploadIndex).getPhotoUrl()));
                                } else {
                                    getPresenter().submitSuggest();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failed upload hides the loading dialog and closes the screen, dropping
                        // any URLs collected so far.
                        ToastUtils.showNotNull(hostContext, message);
                        cancelUpload();
                        finish();
                    }
                });
    }

    @Override
    public FilePresenter<UploadView> createPresenter() {
        return new QiniuUploadPresenter(hostContext);
    }

    @Override
    public void showUploadResult(ResponseBooleanBean responseBooleanBean) {
        // Re-enables submitting, shows the response message and closes the screen.
        canSubmit = true;
        ToastUtils.showSafe(hostContext, responseBooleanBean.getExcuteMsg());
        finish();
    }

    @Override
    public void setUploadEnabled(boolean isEnable) {
        canSubmit = true;
        finish();
    }

    @Override
    public void resetUploadState() {
        // The dialog is created on first use and shown only when not already visible, so repeated
        // calls show a single dialog.
        if (loadingDialog17 == null) {
            loadingDialog17 = new LoadingDialog(hostContext);
        }
        if (!loadingDialog17.isShowing()) {
            loadingDialog17.show();
        }
    }

    @Override
    public void cancelUpload() {
        if (loadingDialog17 != null && loadingDialog17.isShowing()) {
            loadingDialog17.dismiss();
        }
    }

    @Override
    public void startQiniuUpload(File uploadFile, QiniuBean qiniuBean, String key) {
        uploadFile(uploadFile, qiniuBean, key);
    }

    @Override
    public Map<String, String> getSuggestParams() {
        Map<String, String> requestParams = UserGuard.getRequestParams(hostContext);
        requestParams.put("Suggest", binding.etContent.getText().toString());
        requestParams.put("PicUrl", picUrls.toString());
        return requestParams;
    }
}
