/*
 * Runs a two-page real-name verification for an account. Page one sends the typed name and ID
 * number for a server check, and only a true result reveals page two. Page two has three photo
 * tiles (front, back, ID held in hand), each filled from the camera or the gallery. The tile
 * tapped last is kept in selectedImageViewId, and the picker, camera and result callbacks use it
 * to reach the matching bitmap field. Submitting walks uploadStep from 0 to 3: each step asks the
 * server for an upload token under a freshly built key, uploads one bitmap and replaces the key
 * with the returned file path. After the third upload, the paths, form fields and a Base64 copy of
 * the front photo are signed and sent, and success opens AuthResultActivity.
 */
package com.brirafen.admin.view.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.databinding.ActivityAuthenticationBinding;
import com.brirafen.admin.db.bean.QiniuBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.BitmapUtils2;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.QiniuUploader;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AuthenticationActivity extends BaseMany1Activity<MvpView, Presenter<MvpView>, ActivityAuthenticationBinding> implements View.OnClickListener {

    /**
     * Comes from the AccountId extra when present, otherwise from the logged-in user; sent as
     * AccountID in both requests and passed on to the result screen.
     */
    private String accountId;
    /**
     * -9999 marks "no TenantID extra given"; both requests add TenantID only when the value
     * differs from it.
     */
    private int tenantId = -9999;
    private LoadingDialog loadingDialog;
    /**
     * 0 until a tile is tapped; with 0, getSelectTag yields "" and loadImage matches no case and
     * does nothing.
     */
    private int selectedImageViewId = 0;
    private List<String> pickOptions = new ArrayList<>();
    private com.bigkoo.pickerview.OptionsPickerView pickerView;
    /**
     * The three key fields first hold the generated FileKey sent for a token, then the file path
     * from the token response, which is what submitAuthentication sends.
     */
    private String photoFilePath, frontImageKey, oppositeImageKey, handImageKey;
    /**
     * Assigned only inside the Glide callbacks, so a tile counts as taken once its image has
     * finished loading, not when it was picked.
     */
    private Bitmap frontBitmap, oppositeBitmap, handBitmap;
    private String imageNamePrefix;
    /**
     * Index of the next photo to upload: 0 front, 1 back, 2 hand; 3 means all three are done.
     */
    private int uploadStep = 0;

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public Presenter<MvpView> createPresenter() {
        // No presenter is used; every request in this screen goes straight through HttpApiHelper.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // The AccountId extra lets this screen verify an account other than the logged-in one.
        if (getIntent().hasExtra("AccountId")) {
            accountId = getIntent().getStringExtra("AccountId");
        } else {
            accountId = MyApplication.getInstance().getUserInfo().getAccountId();
        }
        // Without the extra, tenantId stays -9999 and TenantID is left out of every request.
        if (getIntent().hasExtra("TenantID")) {
            tenantId = getIntent().getIntExtra("TenantID", -9999);
        }
    }

    @Override
    public void initContent() {
        binding.tvTitle.setText("实名认证");
        binding.ivAuthenticationBack.setOnClickListener(this);
        binding.authenticationNext.setOnClickListener(this);
        binding.authenticationSubmit.setOnClickListener(this);
        binding.authenticationMainOne.setOnClickListener(this);
        binding.authenticationMainTwo.setOnClickListener(this);
        binding.authenticationMainThree.setOnClickListener(this);

        // Building the picker here means a tile tap can show it at once; onClick rebuilds it only
        // if it is still null.
        showPickerDialog();
    }

    // 显示加载对话框
    private void showLoading() {
        // One dialog is created lazily and reused for every later show and dismiss.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext);
        }
        loadingDialog.show();
        Log.e("TGA", "---------------------0--->" + DateUtils.now());
    }

    // 打开相机
    private void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(hostContext.getPackageManager()) != null) {
            // The file name comes from the selected tile, so each of the three photos gets its own
            // file in the cache directory.
            File photoFile = new File(BitmapUtils2.getCacheDirectory(hostContext), getSelectTag());
            photoFilePath = photoFile.getAbsolutePath();
            Uri photoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(hostContext, "com.brirafen.admin.fileprovider", photoFile) : Uri.fromFile(photoFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // 8001 is matched in onActivityResult, which loads the saved file into the selected
            // tile.
            startActivityForResult(captureIntent, 8001);
        } else {
            ToastUtils.show(hostContext, "相机不可用，请在设置中关掉投柜拍照");
        }
    }

    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(hostContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult under 8000, which opens the camera
            // if the permission was granted.
            ActivityCompat.requestPermissions((Activity) hostContext, new String[]{Manifest.permission.CAMERA}, 8000);
        } else {
            openCamera();
        }
    }

    /**
     * Checks front, back, then hand, and toasts only the first missing photo.
     */
    private boolean validatePhotos() {
        if (frontBitmap == null) {
            ToastUtils.show(hostContext, "正面照未拍摄");
            return false;
        }
        if (oppositeBitmap == null) {
            ToastUtils.show(hostContext, "反面照未拍摄");
            return false;
        }
        if (handBitmap == null) {
            ToastUtils.show(hostContext, "手持证件照未拍摄");
            return false;
        }
        return true;
    }

    /**
     * Order matters: an empty name stops first, then an empty ID number, then one that
     * OrderValidator.isValidIdCard rejects.
     */
    private boolean validateInput() {
        if (OrderValidator.isEmpty(binding.authenticationName.getText().toString())) {
            ToastUtils.show(hostContext, "姓名未填写");
            return false;
        }
        String idCard = binding.authenticationIdcard.getText().toString();
        if (OrderValidator.isEmpty(idCard)) {
            ToastUtils.show(hostContext, "身份证号未填写");
            return false;
        }
        if (!OrderValidator.isValidIdCard(idCard)) {
            ToastUtils.show(hostContext, "身份证号不合法");
            return false;
        }
        return true;
    }

    private void showPhotoStep() {
        binding.authenticationPageOne.setVisibility(View.GONE);
        binding.authenticationPageTwo.setVisibility(View.VISIBLE);
        // Posting delays the sizing until page two has been laid out, so getMeasuredWidth is no
        // longer 0; setting height to that width makes each tile square.
        binding.authenticationMainOne.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = binding.authenticationMainOne.getLayoutParams();
                params.height = binding.authenticationMainOne.getMeasuredWidth();
                binding.authenticationMainOne.setLayoutParams(params);
            }
        });
        binding.authenticationMainTwo.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = binding.authenticationMainTwo.getLayoutParams();
                params.height = binding.authenticationMainTwo.getMeasuredWidth();
                binding.authenticationMainTwo.setLayoutParams(params);
            }
        });
        binding.authenticationMainThree.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = binding.authenticationMainThree.getLayoutParams();
                params.height = binding.authenticationMainThree.getMeasuredWidth();
                binding.authenticationMainThree.setLayoutParams(params);
            }
        });
    }

    private void uploadNextImage() {
        // The long millis and the int in [1, 1000] are added as numbers before the string joins.
        // For example, 1000000 + 42 gives 1000042, and with account id "77" the key starts
        // "100004277".
        String accountId1 = System.currentTimeMillis() + (int) (Math.random() * 1000 + 1) + MyApplication.getInstance().getUserInfo().getAccountId();
        String accountId2 = System.currentTimeMillis() + (int) (Math.random() * 1000 + 1) + MyApplication.getInstance().getUserInfo().getAccountId();
        Map<String, String> map = UserGuard.getRequestParams(hostContext);
        Log.e("TGA", uploadStep + "----------------->" + handImageKey + "------------>" + accountId2);
        // Each step stores its FileKey in that photo's key field, and uploadImageToQiniu then
        // passes it to the uploader as oldHash.
        switch (uploadStep) {
            case 0:
                map.put("FileKey", frontImageKey = accountId2 + "positive.jpg");
                break;
            case 1:
                map.put("FileKey", oppositeImageKey = accountId2 + "opposite.jpg");
                break;
            case 2:
                map.put("FileKey", handImageKey = accountId2 + "hold.jpg");
                break;
        }
        // The token request uses RequestParams.buildBody with the device id, unlike the signed
        // JSON bodies of the verification requests.
        map.put("Type", "2");
        RequestBody requestBody = RequestParams.buildBody(map, UserGuard.getDeviceId());
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi().getQiniuToken(requestBody)).subscribe(new ApiErrorObserver<QiniuBean>() {

            @Override
            public void onSuccess(QiniuBean bean) {
                Log.e("TGA", new Gson().toJson(bean));
                // A null bean ends the chain here and hides the loading dialog, and uploadStep
                // keeps the same photo for the next tap on submit.
                if (bean != null) {
                    uploadImageToQiniu(bean);
                } else {
                    dismissLoading();
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                Log.e("TGA", code + "-----getQiniuToken------>" + msg);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 8000 is the code checkCameraPermission used when it asked for the camera.
        if (requestCode == 8000) {
            try {
                // An empty grantResults shows nothing and opens nothing.
                if (grantResults != null && grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        ToastUtils.show(hostContext, "开启相机权限失败");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8001) { // 拍照
            if (resultCode == RESULT_OK) {
                // When BitmapUtils2.compressImage returns false, no tile changes and only a toast
                // is shown.
                if (BitmapUtils2.compressImage(photoFilePath, 600)) {
                    loadImage(photoFilePath, null);
                } else {
                    ToastUtils.show(hostContext, "拍照失败，请检查存储状况");
                }
            }
        } else if (requestCode == 8002) { // 相册
            if (resultCode == RESULT_OK) {
                try {
                    // Gallery results are read from the returned URI. An exception here, such as
                    // one caused by a null data intent, is printed and leaves the tile unchanged.
                    loadImage(null, data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void loadImage(String imagePath, Uri uri) {
        // The photo goes to the tile tapped before the picker opened; a selectedImageViewId of 0
        // matches no case.
        switch (selectedImageViewId) {
            case R.id.authentication_main_one:
                RequestBuilder<Bitmap> fBuilder = Glide.with(hostContext).asBitmap();
                // The camera path passes a file path and a null URI, and the gallery path passes
                // the reverse, so a non-empty path wins.
                fBuilder.load(OrderValidator.isNotEmpty(imagePath) ? imagePath : uri);
                fBuilder.apply(ImageLoader.defaultOptions);
                // The bitmap field and the background are set only when Glide delivers the image;
                // the loop below hides the tile's placeholder children at once.
                fBuilder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        frontBitmap = resource;
                        binding.authenticationMainOne.setBackground(new BitmapDrawable(resource));
                    }
                });
                for (int i = 0; i < binding.authenticationMainOne.getChildCount(); i++) {
                    binding.authenticationMainOne.getChildAt(i).setVisibility(View.GONE);
                }
                break;
            case R.id.authentication_main_two:
                RequestBuilder<Bitmap> tBuilder = Glide.with(hostContext).asBitmap();
                tBuilder.load(OrderValidator.isNotEmpty(imagePath) ? imagePath : uri);
                tBuilder.apply(ImageLoader.defaultOptions);
                tBuilder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        oppositeBitmap = resource;
                        binding.authenticationMainTwo.setBackground(new BitmapDrawable(resource));
                    }
                });
                for (int i = 0; i < binding.authenticationMainTwo.getChildCount(); i++) {
                    binding.authenticationMainTwo.getChildAt(i).setVisibility(View.GONE);
                }
                break;
            case R.id.authentication_main_three:
                RequestBuilder<Bitmap> tThreeBuilder = Glide.with(hostContext).asBitmap();
                tThreeBuilder.load(OrderValidator.isNotEmpty(imagePath) ? imagePath : uri);
                tThreeBuilder.apply(ImageLoader.defaultOptions);
                tThreeBuilder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        handBitmap = resource;
                        binding.authenticationMainThree.setBackground(new BitmapDrawable(resource));
                    }
                });
                for (int i = 0; i < binding.authenticationMainThree.getChildCount(); i++) {
                    binding.authenticationMainThree.getChildAt(i).setVisibility(View.GONE);
                }
                break;
        }
    }

    private String getSelectTag() {
        // Gives "" when no tile is selected; the three names keep the camera files of different
        // tiles apart.
        String tag = "";
        switch (selectedImageViewId) {
            case R.id.authentication_main_one:
                tag = imageNamePrefix + "正面照.jpg";
                break;
            case R.id.authentication_main_two:
                tag = imageNamePrefix + "反面照.jpg";
                break;
            case R.id.authentication_main_three:
                tag = imageNamePrefix + "手持照.jpg";
                break;
        }
        return tag;
    }

    private void showPickerDialog() {
        pickOptions.add("拍照");
        pickOptions.add("从相册选择");
        com.bigkoo.pickerview.OptionsPickerView.Builder pickerBuilder = new com.bigkoo.pickerview.OptionsPickerView.Builder(hostContext, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 of pickOptions is the camera, and 1 is the gallery.
                switch (options1) {
                    case 0:
                        checkCameraPermission();
                        break;
                    case 1:
                        File takedFile = new File(BitmapUtils2.getCacheDirectory(hostContext), getSelectTag());
                        photoFilePath = takedFile.getAbsolutePath();
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri photoUri = FileProvider.getUriForFile(hostContext, "com.brirafen.admin.fileprovider", takedFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        // 8002 results are read by URI in onActivityResult, so photoFilePath set
                        // above is not what gets loaded.
                        startActivityForResult(intent, 8002);
                        break;
                }
            }
        });
        pickerBuilder.setTitleText("获取图片方式");
        pickerView = pickerBuilder.build();
        pickerView.setPicker(pickOptions);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_authentication_back:
                handleBack();
                break;
            case R.id.authentication_main_one:
            case R.id.authentication_main_two:
            case R.id.authentication_main_three:
                // Stored before the picker opens, so the later camera or gallery result reaches
                // this tile.
                selectedImageViewId = v.getId();
                if (pickerView == null) {
                    showPickerDialog();
                }
                pickerView.show();
                break;
            case R.id.authentication_submit:
                // Upload starts only when all three bitmaps exist, and it begins at the current
                // uploadStep, which is 0 unless an upload failed earlier.
                if (!validatePhotos()) break;
                showLoading();
                uploadNextImage();
                break;
            case R.id.authentication_next:
                submitBasicInfo();
                break;
        }
    }

    private void handleBack() {
        // On page one, back closes the screen; on page two, it only returns to page one and keeps
        // the photos taken.
        if (binding.authenticationPageOne.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            binding.authenticationPageOne.setVisibility(View.VISIBLE);
            binding.authenticationPageTwo.setVisibility(View.GONE);
        }
    }

    private void submitBasicInfo() {
        if (!validateInput()) {
            return;
        }
        showLoading();
        // All fields are put before RequestSigner.sign receives the map, and the body is built
        // from the map only after signing.
        Map<String, String> map = UserGuard.getSignedParams(hostContext);
        map.put("AccountID", accountId);
        map.put("RealName", binding.authenticationName.getText().toString());
        map.put("IdCard", binding.authenticationIdcard.getText().toString());
        if (tenantId != -9999) {
            map.put("TenantID", "" + tenantId);
        }
        RequestSigner.sign(map, UserGuard.getDeviceId());
        RequestBody requestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map));
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi().verifyIdentity(requestBody)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                dismissLoading();
                // Page two opens only when the server marks the check as successful; otherwise its
                // message is toasted and page one stays.
                if (bean.isExcuteResult()) {
                    showPhotoStep();
                } else {
                    ToastUtils.show(hostContext, bean.getExcuteMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(hostContext, code + "-" + msg);
                Log.e("TGA", code + "-->" + msg);
                dismissLoading();
            }
        });
    }

    private void uploadImageToQiniu(QiniuBean bean) {
        Bitmap bitmap = null;
        String oldHash = null;
        // A step past the third photo skips uploading and goes straight to the final submit,
        // resetting the counter first.
        if (uploadStep > 2) { // 上传成功
            uploadStep = 0;
            submitAuthentication();
        } else {
            // The default case is step 0, the front photo. Each branch saves the generated key as
            // oldHash before overwriting the field with the server's file path.
            switch (uploadStep) {
                case 1:
                    oldHash = oppositeImageKey;
                    oppositeImageKey = bean.getFilePath();
                    bitmap = oppositeBitmap;
                    break;
                case 2:
                    oldHash = handImageKey;
                    handImageKey = bean.getFilePath();
                    bitmap = handBitmap;
                    break;
                default:
                    oldHash = frontImageKey;
                    frontImageKey = bean.getFilePath();
                    bitmap = frontBitmap;
                    break;
            }
            // Incremented before the upload so the callback sees the next step. Example: after the
            // hand photo, 2 becomes 3, so onSuccess below submits instead of requesting another
            // token.
            uploadStep++;

            QiniuUploader.getInstance().upload(bitmap, bean, oldHash, new QiniuUploader.UploadCallback() {
                @Override
                public void onSuccess(String filePath) {
                    if (uploadStep > 2) { // 上传成功
                        // Reset to 0 before submitting, so a later tap on submit uploads all three
                        // photos again.
                        uploadStep = 0;
                        submitAuthentication();
                    } else {
                        uploadNextImage();
                    }
                }

                @Override
                public void onError(String error) {
                    // The chain stops here, and uploadStep goes back to the failed photo.
                    uploadStep--;
                    dismissLoading();
                    Log.e("TGA", error);
                }
            });
        }
    }

    private void submitAuthentication() {
        // Rechecked because the chain runs asynchronously; a failure here also has to hide the
        // dialog that was left open by the uploads.
        if (!validatePhotos()) {
            dismissLoading();
            return;
        }
        Map<String, String> map = UserGuard.getSignedParams(hostContext);
        map.put("AccountID", accountId);
        if (tenantId != -9999) {
            map.put("TenantID", "" + tenantId);
        }
        map.put("RealName", binding.authenticationName.getText().toString());
        map.put("IdCard", binding.authenticationIdcard.getText().toString());
        // Only the front photo is sent inline: it is scaled, compressed with a limit of 128 and
        // Base64-encoded, while the other two go by their uploaded paths.
        String imageBase64 = BitmapUtils2.bitmapToBase64(BitmapUtils2.compressToSize(BitmapUtils2.scaleBitmap(frontBitmap), 128));
        map.put("IDCardImg1", frontImageKey);
        map.put("IDCardImg2", oppositeImageKey);
        map.put("TakeCardImg", handImageKey);
        // Only the photo keys are logged.
        Log.e("TGA", frontImageKey + "-->" + oppositeImageKey + "-->" + handImageKey);
        map.put("IDCardImgBase64", imageBase64);
        RequestSigner.sign(map, UserGuard.getDeviceId());
        RequestBody requestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map));
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi().submitRealNameAuth(requestBody)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                dismissLoading();
                if (bean.isExcuteResult()) {
                    // Passes page "3" with the same tenant and account, and finish removes this
                    // screen so back does not return to the form.
                    startActivity(new Intent(hostContext, AuthResultActivity.class).putExtra("page", "3").putExtra("TenantID", tenantId).putExtra("AccountId", accountId));
                    finish();
                } else {
                    ToastUtils.show(hostContext, bean.getExcuteMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(hostContext, code + "-" + msg);
                Log.e("TGA", code + "-->" + msg);
                dismissLoading();
            }
        });
    }

    private void dismissLoading() {
        // Checking for null and isShowing lets every error path call this, even before showLoading
        // has created the dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
