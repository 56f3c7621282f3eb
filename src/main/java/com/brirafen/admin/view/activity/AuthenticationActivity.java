/*
 * Runs a two-page identity check: page one takes a name and ID number, checks them locally, then
 * sends them in a signed request to checkRealName, and page two opens only when that call
 * succeeds. On page two each of three square tiles (front, back, holding the card) opens a picker
 * to take a photo or choose one from the gallery, and Glide decodes the result into a bitmap
 * field. Submit runs a chain in order: for each image, uploadImage asks for an upload token under
 * a generated key, then onImageUploaded uploads the bitmap and advances uploadIndex. After the
 * third image, submitAuthentication sends the returned paths and opens the result screen.
 * uploadIndex, the three key fields and the loading dialog are shared by every step of that chain.
 */
package com.brirafen.admin.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.QiniuBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.JsonBodyBuilder;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.FileUtils;
import com.brirafen.admin.utils.QiniuUploader;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.view.activity.mine.AuthResultActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AuthenticationActivity extends BaseManyActivity implements View.OnClickListener {

    @BindView(R.id.iv_authentication_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.authentication_page_one)
    LinearLayout pageOne;
    @BindView(R.id.authentication_page_two)
    LinearLayout pageTwo;
    @BindView(R.id.authentication_name)
    EditText authenticationName;
    @BindView(R.id.authentication_idcard)
    EditText authenticationIdcard;
    @BindView(R.id.authentication_next)
    Button authenticationNext;

    @BindView(R.id.authentication_img_one)
    ImageView authenticationImgOne;
    @BindView(R.id.authentication_img_two)
    ImageView authenticationImgTwo;
    @BindView(R.id.authentication_img_three)
    ImageView authenticationImgThree;
    @BindView(R.id.authentication_main_one)
    LinearLayout authenticationMainOne;
    @BindView(R.id.authentication_main_two)
    LinearLayout authenticationMainTwo;
    @BindView(R.id.authentication_main_three)
    LinearLayout authenticationMainThree;
    @BindView(R.id.authentication_submit)
    Button authenticationSubmit;
    /**
     * -9999 means no tenant was passed in; while it holds that value, both requests leave out the
     * TenantID parameter.
     */
    private int tenantId = -9999;
    private String accountId;
    private LoadingDialog progressDialog;
    /**
     * Absolute path of the file the camera app writes into; openCamera sets it before launching,
     * and the 8001 result reads it back.
     */
    private String photoPath;
    private String photoPrefix;
    /**
     * View id of the last tapped tile; it chooses the file name and which bitmap field and tile
     * receive the loaded image.
     */
    private int selectedImageId = 0;
    private OptionsPickerView picker;
    private List<String> pickerOptions = new ArrayList<>();
    private int currentStep = 1;
    /**
     * Picks the image being uploaded: 0 front, 1 back, 2 holding. It is incremented before each
     * upload starts, and reaching 3 triggers the final submit and a reset to 0.
     */
    private int uploadIndex = 0;

    /**
     * Stay null until Glide delivers a decoded image; validatePhotos treats null as "not taken".
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    private Bitmap handBitmap;
    /**
     * Hold the generated FileKey while the token is requested and the upload runs, then are
     * replaced by the path from the token response, which is what submitAuthentication sends.
     */
    private String frontImageKey;
    private String backImageKey;
    private String holdImageKey;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    protected void initData() {
        super.initData();
        // An AccountId extra, when present, takes priority over the logged-in user's account, so
        // the check can be run for another account.
        if (getIntent().hasExtra("AccountId")) {
            accountId = getIntent().getStringExtra("AccountId");
        } else {
            accountId = MyApplication.getInstance().getUserInfo().getAccountId();
        }
        if (getIntent().hasExtra("TenantID")) {
            tenantId = getIntent().getIntExtra("TenantID", -9999);
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("实名认证");
        // Builds the picker up front so tile taps can show it at once; BtnOnClick only rebuilds it
        // if it is still null.
        showPhotoSourceDialog();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.iv_authentication_back, R.id.authentication_next,
            R.id.authentication_main_one, R.id.authentication_main_two,R.id.authentication_main_three,
            R.id.authentication_submit})
    public void BtnOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_authentication_back:
                goBack();
                break;
            case R.id.authentication_next:
                verifyIdentity();
                break;
            case R.id.authentication_main_one:
            case R.id.authentication_main_two:
            case R.id.authentication_main_three:
                // The tile id must be stored before the picker opens, because the camera, gallery
                // and Glide callbacks all read it later.
                selectedImageId = view.getId();
                if (picker == null) {
                    showPhotoSourceDialog();
                }
                picker.show();
                break;
            case R.id.authentication_submit:
                // Photos are checked before the loading dialog appears, so a missing photo shows
                // only its message and leaves no dialog open.
                if (!validatePhotos()) break;
                showLoading();
                uploadImage();
                break;
        }
    }

    private void goBack() {
        // On page two, back returns to page one instead of closing; the fields keep their text
        // because the pages are only hidden.
        if (pageOne.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            pageOne.setVisibility(View.VISIBLE);
            pageTwo.setVisibility(View.GONE);
        }
    }

    private void showPageTwo(){
        pageOne.setVisibility(View.GONE);
        pageTwo.setVisibility(View.VISIBLE);

        // post defers the work until after layout, when the measured width is known; each tile's
        // height is then set to its width to make it square, e.g. width 320 px gives height 320
        // px.
        authenticationMainOne.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = authenticationMainOne.getLayoutParams();
                params.height = authenticationMainOne.getMeasuredWidth();
                authenticationMainOne.setLayoutParams(params);
            }
        });
        authenticationMainTwo.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = authenticationMainTwo.getLayoutParams();
                params.height = authenticationMainTwo.getMeasuredWidth();
                authenticationMainTwo.setLayoutParams(params);
            }
        });
        authenticationMainThree.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = authenticationMainThree.getLayoutParams();
                params.height = authenticationMainThree.getMeasuredWidth();
                authenticationMainThree.setLayoutParams(params);
            }
        });
    }

    private void requestCameraPermission() {
        // Request code 8000 links this call to onRequestPermissionsResult; if the permission is
        // already granted, the camera opens right away.
        int hasPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 8000);
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 8000:
                try {
                    // Only the first result is read because only CAMERA is requested; an empty
                    // result array, as when the request is interrupted, does nothing.
                    if (grantResults != null && grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            openCamera();
                        } else {
                            ToastUtils.showToast(mContext, "开启相机权限失败");
                        }
                    }
                } catch (Exception e) {
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Camera result: the image is in the file at photoPath, which FileUtils.checkImageFile
            // must accept before it is loaded, otherwise a storage message is shown.
            case 8001:
                if (resultCode == RESULT_OK) {
                    boolean ret = FileUtils.checkImageFile(photoPath, 600);
                    if (ret) {
                        loadPhoto(photoPath, null);
                    } else {
                        ToastUtils.showToast(mContext, "拍照失败，请检查存储状况");
                    }
                }
                break;
            // Gallery result: the image comes back as a content URI in data; any exception here,
            // including a null data, is caught and printed.
            case 8002:
                if (resultCode == RESULT_OK) {
                    try {
                        loadPhoto(null, data.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * The source is the file path when it is non-empty and the URI otherwise. Glide loads
     * asynchronously, so the bitmap field and tile background are set only in onResourceReady. The
     * tile's child views are hidden at once, before the image arrives.
     */
    private void loadPhoto(String photoPath, Uri photoUri) {
        int count = 0;
        switch (selectedImageId) {
            case R.id.authentication_main_one:
                Glide.with(mContext).asBitmap().load((!StringUtils.isNotEmpty(photoPath) ? photoUri : photoPath)).apply(ImageLoader.placeholder).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        frontBitmap = resource;
                        authenticationMainOne.setBackground(new BitmapDrawable(resource));
                    }
                });
                count = authenticationMainOne.getChildCount();
                for (int i = 0; i < count; i++) {
                    authenticationMainOne.getChildAt(i).setVisibility(View.GONE);
                }
                break;
            case R.id.authentication_main_two:
                Glide.with(mContext).asBitmap().load((!StringUtils.isNotEmpty(photoPath) ? photoUri : photoPath)).apply(ImageLoader.placeholder).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        backBitmap = resource;
                        authenticationMainTwo.setBackground(new BitmapDrawable(resource));
                    }
                });
                count = authenticationMainTwo.getChildCount();
                for (int i = 0; i < count; i++) {
                    authenticationMainTwo.getChildAt(i).setVisibility(View.GONE);
                }
                break;
            case R.id.authentication_main_three:
                Glide.with(mContext).asBitmap().load((!StringUtils.isNotEmpty(photoPath) ? photoUri : photoPath)).apply(ImageLoader.placeholder).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        handBitmap = resource;
                        authenticationMainThree.setBackground(new BitmapDrawable(resource));
                    }
                });
                count = authenticationMainThree.getChildCount();
                for (int i = 0; i < count; i++) {
                    authenticationMainThree.getChildAt(i).setVisibility(View.GONE);
                }
                break;
        }
    }


    private void showLoading() {
        // The dialog is created once and reused on every later call.
        if (progressDialog == null)
            progressDialog = new LoadingDialog(mContext);
        progressDialog.show();
        Log.e("TGA", "---------------------0--->" + DateUtils.getCurrentTime());
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already dismissed, so every ending of
        // the request chain can call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can handle the capture intent; in that case a
        // message is shown instead of launching.
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            File photoFile = null;

            photoFile = FileUtils.getImageDir(mContext);
            String fileName = "";
            // The file name depends on the tapped tile, so each of the three photos gets its own
            // file in the image directory.
            switch (selectedImageId) {
                case R.id.authentication_main_one:
                    fileName = photoPrefix + "正面照.jpg";
                    break;
                case R.id.authentication_main_two:
                    fileName = photoPrefix + "反面照.jpg";
                    break;
                case R.id.authentication_main_three:
                    fileName = photoPrefix + "手持照.jpg";
                    break;
            }
            photoFile = new File(photoFile, fileName);
            photoPath = photoFile.getAbsolutePath();
            Uri cameraUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cameraUri = FileProvider.getUriForFile(mContext, "com.brirafen.admin.fileprovider", photoFile);
            } else {
                cameraUri = Uri.fromFile(photoFile);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // Request code 8001 routes the result to the camera branch of onActivityResult.
            startActivityForResult(takePictureIntent, 8001);
        } else {
            ToastUtils.showToast(mContext, "相机不可用，请在设置中关掉投柜拍照");
        }
    }

    /**
     * Checks run in order: empty name, empty ID number, then ID format via StringUtils.isIdCard;
     * the first failure shows its message and returns false.
     */
    private boolean validateIdentity() {
        if (StringUtils.isEmpty(authenticationName.getText().toString())) {
            ToastUtils.showToast(mContext, "姓名未填写");
            return false;
        }
        String idCard = authenticationIdcard.getText().toString();
        if (StringUtils.isEmpty(idCard)) {
            ToastUtils.showToast(mContext, "身份证号未填写");
            return false;
        } else if (!StringUtils.isIdCard(idCard)) {
            ToastUtils.showToast(mContext, "身份证号不合法");
            return false;
        }

        return true;
    }

    /**
     * Photos are checked in the order front, back, holding, and only the first missing one is
     * reported.
     */
    private boolean validatePhotos() {
        if (frontBitmap == null) {
            ToastUtils.showToast(mContext, "正面照未拍摄");
            return false;
        } else if (backBitmap == null) {
            ToastUtils.showToast(mContext, "反面照未拍摄");
            return false;
        } else if (handBitmap == null) {
            ToastUtils.showToast(mContext, "手持证件照未拍摄");
            return false;
        }
        return true;
    }

    private void verifyIdentity() {
        if (!validateIdentity()) return;
        showLoading();
        // Starts from the shared common parameters, then adds the account, name, ID number and, if
        // set, the tenant.
        Map<String, String> map = CommonParams.getCommonParams(mContext);
        map.put("AccountID", accountId);
        map.put("RealName", authenticationName.getText().toString());
        map.put("IdCard", authenticationIdcard.getText().toString());
        if (tenantId != -9999) {
            map.put("TenantID", "" + tenantId);
        }
        // PdaSn is removed before signing, so the signature covers exactly the parameters that are
        // sent.
        map.remove("PdaSn");
        RequestBody body = JsonBodyBuilder.toBody(JsonBodyBuilder.toJson(ParamSigner.sign(map, CommonParams.getSignKey())));

        // The call runs on the IO scheduler and its callbacks on the main thread, so views can be
        // updated directly. A false ExcuteResult shows the server's message and stays on page one.
        ApiClient.getApi(mContext).checkRealName(body).compose(ApiClient.ioScheduler()).compose(ApiClient.mainScheduler()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                hideLoading();
                if (data.isExcuteResult()) {
                    showPageTwo();
                } else {
                    ToastUtils.showToast(mContext, data.getExcuteMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showToast(mContext, errorCode + "-" + msg);
                Log.e("TGA", errorCode + "-->" + msg);
                hideLoading();
            }
        });
    }

    private void submitAuthentication(){
        // The photos are checked again at the end of the chain; on failure, the loading dialog
        // started by the submit click is hidden.
        if (!validatePhotos()){
            hideLoading();
            return;
        }
        Map<String, String> map = CommonParams.getCommonParams(mContext);
        map.remove("PdaSn");
        map.put("AccountID", accountId);
        if (tenantId != -9999) {
            map.put("TenantID", "" + tenantId);
        }
        map.put("RealName", authenticationName.getText().toString());
        map.put("IdCard", authenticationIdcard.getText().toString());
        // The front bitmap is compressed, then scaled with argument 128, then Base64-encoded and
        // sent alongside the three upload paths.
        String imgStr = FileUtils.bitmapToBase64(FileUtils.scaleBitmap(FileUtils.compressBitmap(frontBitmap), 128));
        // By now the three key fields hold the paths returned by the token requests, not the
        // generated upload keys.
        map.put("IDCardImg1", frontImageKey);
        map.put("IDCardImg2", backImageKey);
        map.put("TakeCardImg", holdImageKey);
        // Logged before IDCardImgBase64 is added, so the log shows only the keys and not the
        // encoded image.
        Log.e("TGA", map.keySet().toString());
        map.put("IDCardImgBase64", imgStr);
        RequestBody body = JsonBodyBuilder.toBody(JsonBodyBuilder.toJson(ParamSigner.sign(map, CommonParams.getSignKey())));
        ApiClient.getApi(mContext).submitRealName(body).compose(ApiClient.ioScheduler()).compose(ApiClient.mainScheduler()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                hideLoading();
                if (data.isExcuteResult()) {
                    // Opens the result screen with page "3" and the same account and tenant;
                    // finish removes this screen so back does not return to it.
                    startActivity(new Intent(mContext, AuthResultActivity.class).putExtra("page", "3").putExtra("TenantID", tenantId).putExtra("AccountId", accountId));
                    finish();
                } else {
                    ToastUtils.showToast(mContext, data.getExcuteMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showToast(mContext, errorCode + "-" + msg);
                Log.e("TGA", errorCode + "-->" + msg);
                hideLoading();
            }
        });
    }

    /**
     * Builds a picker whose first option, index 0, takes a photo and whose second, index 1, opens
     * the gallery.
     */
    private void showPhotoSourceDialog() {
        pickerOptions.add("拍照");
        pickerOptions.add("从相册选择");
        picker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                switch (options1) {
                    case 0:
                        // Camera goes through the permission check, which opens the camera
                        // directly or after the user grants access.
                        requestCameraPermission();
                        break;
                    case 1:
                        File photoFile = null;
                        photoFile = FileUtils.getImageDir(mContext);
                        String fileName = "";
                        switch (selectedImageId) {
                            case R.id.authentication_main_one:
                                fileName = photoPrefix + "正面照.jpg";
                                break;
                            case R.id.authentication_main_two:
                                fileName = photoPrefix + "反面照.jpg";
                                break;
                            case R.id.authentication_main_three:
                                fileName = photoPrefix + "手持照.jpg";
                                break;
                        }
                        // The gallery branch computes a file path and passes it as EXTRA_OUTPUT,
                        // but its result is read from the returned URI in the 8002 branch.
                        photoFile = new File(photoFile, fileName);
                        photoPath = photoFile.getAbsolutePath();
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "com.brirafen.admin.fileprovider", photoFile));
                            // 授予临时的读写权限
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        // Request code 8002 routes the result to the gallery branch of
                        // onActivityResult.
                        startActivityForResult(intent, 8002);

                        break;
                }
            }
        }).setTitleText("获取图片方式").build();
        // Binds the two option labels to the picker's first column, whose index arrives as
        // options1.
        picker.setPicker(pickerOptions);
    }

    private void uploadImage(){
        String imgKey = System.currentTimeMillis() + ((int) (Math.random() * 1000 + 1)) + MyApplication.getInstance().getUserInfo().getAccountId();
        // currentTimeMillis() plus the random int is numeric addition and happens before the
        // string join, so the account id is appended to the sum; e.g. millis 1000, random 5 and
        // account "A1" give "1005A1".
        String fileKey = System.currentTimeMillis() + ((int) (Math.random() * 1000 + 1)) + MyApplication.getInstance().getUserInfo().getAccountId();

        Map<String, String> maps = CommonParams.getUploadParams(mContext);
        Log.e("TGA", uploadIndex + "----------------->" + holdImageKey + "------------>" + fileKey);

        // Each index adds its own suffix to the key, stores it in the matching key field and sends
        // it as FileKey with Type "2" to get an upload token.
        switch (uploadIndex){
            case 0:
                String path = fileKey + "positive.jpg";
                frontImageKey = path;
                maps.put("FileKey", frontImageKey);
                break;
            case 1:
                String path1 = fileKey + "opposite.jpg";
                backImageKey = path1;
                maps.put("FileKey", backImageKey);
                break;
            case 2:
                String path2 = fileKey + "hold.jpg";
                holdImageKey = path2;
                maps.put("FileKey", holdImageKey);
                break;
        }
        maps.put("Type", "2");
        RequestBody body = RequestBodyBuilder.create(maps, CommonParams.getSignKey());
        // A null token response only hides the loading dialog, which ends the chain; a valid one
        // moves on to the upload.
        ApiClient.getApi(mContext).getQiniuToken(body).compose(ApiClient.ioScheduler()).compose(ApiClient.mainScheduler()).subscribe(new ResponseCallback<QiniuBean>() {
            @Override
            public void onSuccess(QiniuBean data) {
                Log.e("TGA", "getQiniuToken success");
                if (data != null) {
                    onImageUploaded(data);
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                Log.e("TGA", errorCode + "-----getQiniuToken------>" + msg);
            }
        });
    }

    private void onImageUploaded(QiniuBean data){
        // An index above 2 means all three images are done, so the index is reset and the final
        // request is sent.
        if (uploadIndex > 2){
            uploadIndex = 0;
            submitAuthentication();
            return;
        }
        Bitmap imageToUpdate;
        String filePath = "";
        // filePath keeps the generated key used for the upload, while the field takes the token's
        // returned path that submitAuthentication will send.
        switch (uploadIndex){
            case 0:
                filePath = frontImageKey;
                frontImageKey = data.getFilePath();
                imageToUpdate = frontBitmap;
                break;
            case 1:
                filePath = backImageKey;
                backImageKey = data.getFilePath();
                imageToUpdate = backBitmap;
                break;
            default:
                filePath = holdImageKey;
                holdImageKey = data.getFilePath();
                imageToUpdate = handBitmap;
        }
        // The index moves forward before the upload starts, so the success callback sees the next
        // image. E.g. after the front upload the index is 1, which starts the back image; after
        // the holding image it is 3, which triggers the submit.
        uploadIndex ++;
        QiniuUploader.getInstance().upload(imageToUpdate, data, filePath, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String result) {
                // After the third upload the index is reset and the final request is sent;
                // otherwise the next token request starts.
                if (uploadIndex > 2){
                    uploadIndex = 0;
                    submitAuthentication();
                }else {
                    uploadImage();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed upload hides the dialog and ends the chain without sending the final
                // request.
                hideLoading();
                Log.e("TGA", msg);
            }
        });
    }
}
