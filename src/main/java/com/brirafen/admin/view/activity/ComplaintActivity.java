/*
 * Collects a feedback text plus up to three photos and submits them through the suggest presenter.
 * Tapping a grid slot records its index and opens a picker; the camera or gallery result is
 * written into that slot, and a new empty slot is appended after it. Submitting first requests
 * storage permission. With no photo, the form is submitted directly. With photos, they are
 * uploaded one at a time, each success starting the next. Their urls are joined into picUrls,
 * which getParams sends along with the text once the chain reaches its end.
 */
package com.brirafen.admin.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.SuggestContract;
import com.brirafen.admin.mvp.presenter.SuggestPresenter;
import com.brirafen.admin.adapter.SuggestAdapter;
import com.brirafen.admin.listener.OnSuggestClickListener;
import com.brirafen.admin.db.bean.QiniuBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SuggestBean;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.FileUtils;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.QiniuUploader;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.UriFileUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComplaintActivity extends BaseManyActivity implements SuggestContract.IView {
    @BindView(R.id.et_content)
    EditText editText;
    @BindView(R.id.rl_picture_success)
    RecyclerView recyclerView;
    @BindView(R.id.star)
    TextView star;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_gruopmain)
    RelativeLayout rlGruopmain;
    private SuggestAdapter suggestAdapter;
    /**
     * One SuggestBean per grid slot; filled slots always come first, and the last entry is the
     * empty add-photo slot until three are filled.
     */
    private List<SuggestBean> suggestList = new ArrayList<>();
    /**
     * Slot the user last tapped; setPhotoPath writes the picked photo into this index, so tapping
     * a filled slot replaces its photo.
     */
    private int selectedIndex = 0;
    /**
     * Target file for the camera, kept here because onActivityResult needs it after the camera app
     * returns.
     */
    private String photoPath;
    /**
     * Index of the slot whose upload is in progress; each successful upload moves it forward by
     * one.
     */
    private int uploadIndex = 0;
    /**
     * Uploaded urls joined by commas, read by getParams when the suggestion is submitted.
     */
    private StringBuffer picUrls = new StringBuffer();
    /**
     * Cleared when a submission starts and set again when it completes, so repeated taps on submit
     * do not start a second upload chain.
     */
    boolean canSubmit = true;

    @Override
    public BasePresenter createPresenter() {
        return createSuggestPresenter();
    }

    public SuggestContract.IPresenter<SuggestContract.IView> createSuggestPresenter() {
        return new SuggestPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected String getTitleText() {
        return "意见反馈";
    }

    @Override
    protected void initView() {
        // Starts with a single empty slot, so the grid first shows only one add cell.
        suggestList.add(new SuggestBean());
        suggestAdapter = new SuggestAdapter(mContext, suggestList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(suggestAdapter);
        suggestAdapter.setListener(new OnSuggestClickListener() {
            @Override
            public void onClick(int position) {
                // The index must be stored before the picker opens, because the activity result
                // arrives later without any slot information.
                selectedIndex = position;
                showPickDialog();
            }
        });
    }

    @OnClick({R.id.btn_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:// 提交
                // Blank content stops the submission before any permission request is made.
                if (StringUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showShort(mContext, "内容不能为空");
                } else {
                    if (canSubmit) {
                        new RxPermissions(this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionObserver() {
                                    @Override
                                    public void onNext(Object results) {
                                        handlePermission((Boolean) results);
                                    }

                                    public void handlePermission(Boolean isGranted) {
                                        if (isGranted) {
                                            // Slots fill in order, so an empty first slot means no
                                            // photo is attached; otherwise the upload chain starts
                                            // at slot 0, matching uploadIndex's initial value.
                                            if (suggestList.size() > 0 && StringUtils.isNotEmpty(suggestList.get(0).getPhotoUrl())) {
                                                // Set before the asynchronous call so a second tap
                                                // cannot start another chain while this one runs.
                                                canSubmit = false;
                                                ((SuggestContract.IPresenter) getPresenter()).prepareUpload(new File(suggestList.get(0).getPhotoUrl()));
                                            } else {
                                                canSubmit = false;
                                                ((SuggestContract.IPresenter) getPresenter()).submitSuggest();
                                            }
                                        } else {
                                            // A denied storage permission leaves canSubmit true,
                                            // so the user can tap submit again.
                                            ToastUtils.showShort(mContext, "您拒绝授权读取文件权限，上传数据失败");
                                        }
                                    }
                                });
                    }

                }
                break;
        }
    }

    private LoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        // The dialog is created once and reused; the isShowing check keeps repeated calls from
        // showing it twice.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void uploadPicture(File file, QiniuBean qiniuBean, String path) {
        // View callback that receives the file and upload data for one photo and hands them to
        // startUpload.
        startUpload(file, qiniuBean, path);
    }

    @Override
    public Map<String, String> getParams() {
        // Adds the feedback text and the joined url string to the shared base request parameters.
        Map<String, String> params = CommonParams.getBaseParams(mContext);
        params.put("Suggest", editText.getText().toString());
        params.put("PicUrl", picUrls.toString());
        return params;
    }

    @Override
    public void onSuggestSuccess(ResponseBooleanBean bean) {
        // Both completion callbacks reset canSubmit and then close the screen; onSubmitFinished
        // does this even when isSuccessful is false.
        canSubmit = true;
        ToastUtils.showShort(mContext, bean.getExcuteMsg());
        finish();
    }

    @Override
    public void onSubmitFinished(boolean isSuccessful) {
        canSubmit = true;
        finish();
    }

    private OptionsPickerView pickerView;
    private List<String> pickerItems = new ArrayList<>();

    private void showPickDialog() {
        // The picker and its two items are built only on first use, so the item list is never
        // filled twice.
        if (pickerView == null) {
            pickerItems.add("拍照");
            pickerItems.add("从相册选择");
            pickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is the row index in pickerItems: 0 takes a photo with the camera, 1
                    // picks one from the gallery.
                    switch (options1) {
                        case 0:
                            requestPhotoPermission(true);
                            break;
                        case 1:
                            requestPhotoPermission(false);
                            break;
                    }
                }
            }).c("获取图片方式").a();
            pickerView.setPicker(pickerItems);
        }
        pickerView.e();
    }

    /**
     * Both picker choices go through this camera permission request; a denial shows a toast and
     * opens nothing.
     */
    private void requestPhotoPermission(final boolean isCamera) {
        new RxPermissions(this)
                .request(new String[]{Manifest.permission.CAMERA})
                .subscribe(new PermissionObserver() {
                    @Override
                    public void onNext(Object results) {
                        handlePermission((Boolean) results);
                    }

                    public void handlePermission(Boolean isGranted) {
                        if (isGranted) {
                            if (isCamera) {
                                openCamera();
                            } else {
                                openGallery();
                            }
                        } else {
                            ToastUtils.showShort(mContext, "相机不可用，请允许拍照");
                        }
                    }
                });
    }

    /**
     * 打开拍照
     */
    private void openCamera() {
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, the method does nothing and photoPath stays
        // unchanged.
        if (mIntent.resolveActivity(mContext.getPackageManager()) != null) {
            File photoDir = FileUtils.getPhotoDir(mContext);
            // The file is named after the current time in milliseconds, for example
            // 1700000000000.jpg, so each shot gets a new file.
            String photoName = System.currentTimeMillis() + ".jpg";
            File photoFile = new File(photoDir, photoName);
            photoPath = photoFile.getAbsolutePath();
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                uri = FileProvider.getUriForFile(mContext, "com.brirafen.admin.fileprovider", photoFile);
            } else {
                uri = Uri.fromFile(photoFile);
            }
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // 8001 marks a camera result and 8002 a gallery result in onActivityResult.
            startActivityForResult(mIntent, 8001);
        }
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        File photoDir = FileUtils.getPhotoDir(mContext);
        String photoFileName = System.currentTimeMillis() + ".jpg";
        File photoFile = new File(photoDir, photoFileName);
        photoPath = photoFile.getAbsolutePath();
        // The gallery result is read from the returned intent's data uri; the EXTRA_OUTPUT file
        // set here is not read back for this request code.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "com.brirafen.admin.fileprovider", photoFile));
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
                if (resultCode == RESULT_OK) {
                    // The slot is filled only when FileUtils.isPhotoSaved accepts the file at
                    // photoPath; otherwise a toast asks the user to check storage.
                    if (FileUtils.isPhotoSaved(photoPath, 600)) {
                        setPhotoPath(photoPath, null);
                    } else {
                        ToastUtils.showShort(mContext, "拍照失败，请检查存储状况");
                    }
                }
                break;
            case 8002:
                if (resultCode == RESULT_OK) {
                    try {
                        // Any exception, such as one from a null data intent, is caught and shown
                        // as a toast, leaving the slot unchanged.
                        setPhotoPath(null, data.getData());
                    } catch (Exception e) {
                        ToastUtils.showShort(mContext, "获取图片失败");
                    }
                }
                break;
        }
    }

    private void setPhotoPath(String path, final Uri uri) {
        // A camera result passes a path and a gallery result passes a uri; when neither gives a
        // file, the slot is left as it was.
        if (StringUtils.isNotEmpty(path)) {
            suggestList.get(selectedIndex).setPhotoUrl(path);
        } else if (uri != null) {//相册选择
            // A null file from the uri conversion leaves the slot unchanged, but the adapter is
            // still refreshed below.
            File file = UriFileUtils.getFileFromUri(uri, mContext);
            if (file != null) {
                suggestList.get(selectedIndex).setPhotoUrl(file.getAbsolutePath());
            }
        }
        // A new empty slot is added once the last slot holds a photo, until the list holds 3
        // entries, so at most three photos can be attached.
        if (suggestList.size() < 3 && StringUtils.isNotEmpty(suggestList.get(suggestList.size() - 1).getPhotoUrl())) {
            suggestList.add(new SuggestBean());
        }
        suggestAdapter.notifyDataSetChanged();
    }

    private void startUpload(File file, QiniuBean qiniuBean, String path) {
        // Each successful upload either starts the next photo's upload or submits the form, so
        // uploads run one after another, never in parallel.
        QiniuUploader.getInstance().upload(file, qiniuBean, path, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                // Only a non-empty url moves the chain forward. With three photos: urlA is
                // appended and the index becomes 1, a comma is added and B uploads. Then urlB and
                // the index becomes 2, a comma, and C uploads. Then urlC and the index becomes 3,
                // which is at least the list size of 3, so it submits with "urlA,urlB,urlC".
                if (!StringUtils.isEmpty(url)) {
                    picUrls.append(url);
                    uploadIndex++;
                    if (uploadIndex >= suggestList.size()) {
                        ((SuggestContract.IPresenter) getPresenter()).submitSuggest();
                    } else {
                        picUrls.append(",");
                        // The slot after the last photo is the empty add slot, so reaching it ends
                        // the chain with a submission.
                        if (StringUtils.isNotEmpty(suggestList.get(uploadIndex).getPhotoUrl())) {
                            ((SuggestContract.IPresenter) getPresenter()).prepareUpload(new File(suggestList.get(uploadIndex).getPhotoUrl()));
                        } else {
                            ((SuggestContract.IPresenter) getPresenter()).submitSuggest();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // An upload failure shows the message, hides the loading dialog and closes the
                // screen without submitting.
                ToastUtils.show(mContext, msg);
                hideLoading();
                finish();
            }
        });
    }
}
