/*
 * Shows the signed-in user's account screen: name, phone, avatar and a row list of account facts,
 * and lets the user log out or change the avatar. After initViews asks the presenter to load user
 * info, the presenter calls back showIconItems and showUserInfo, which fill the shared iconItems
 * list in place. Each onResume, and a tap on row 0, fetches the real-name status from the server,
 * writes it to the cached UserInfo, the database and SharedPreferences, then redraws. An avatar
 * change runs as a chain: picker, permission, camera or gallery intent, onActivityResult, Glide
 * decode, Qiniu token request, upload, and finally updateHeadImg on the server. The loading dialog
 * opened at the start of that chain is closed by whichever step ends it.
 */
package com.brirafen.admin.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.account.AccountPresenter;
import com.brirafen.admin.mvp.contract.account.AccountView;
import com.brirafen.admin.mvp.presenter.AccountPresenterImpl;
import com.brirafen.admin.db.bean.IconItem;
import com.brirafen.admin.db.bean.QiniuBean;
import com.brirafen.admin.db.bean.UpdateHeadImgResult;
import com.brirafen.admin.db.bean.UserIsAuthenticationBean;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.JsonBodyBuilder;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.service.impl.DataUpService;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.FileUtils;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.QiniuUploader;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.view.activity.mine.AuthResultActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.entrance.login.LoginActivity;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 我的账号
 */
public class AccountDetailActicity extends BaseManyActivity implements View.OnClickListener, AccountView {


    /**
     * Built once in initViews over iconItems. It keeps that list object, so iconItems is always
     * changed in place and never reassigned.
     */
    private BaseRecycleAdapter<IconItem> adapter;
    /**
     * Created lazily by showLoading. hideLoading does nothing while it is null or not showing.
     */
    private LoadingDialog loadingDialog;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_user_img)
    ImageView userImg;

    @BindView(R.id.cancel_login)
    Button cancel_login;

    /**
     * Backing list of the adapter. showUserInfo writes to indexes 0 to 3, so it needs at least
     * four entries before user info arrives.
     */
    private List<IconItem> iconItems = new ArrayList<>();

    /**
     * Null until initImagePicker runs, which is why the avatar click handler checks it.
     */
    private OptionsPickerView pickerView;
    private List<String> pickOptions = new ArrayList<>();

    /**
     * Absolute path of the avatar file, set before the camera or gallery intent starts and read
     * again in onActivityResult for request 8001. Both paths use the same name "头像.jpg" in the
     * photo folder, so each new photo replaces the last one.
     */
    private String imagePath;


    /**
     * initViews and showIconItems cast getPresenter() to AccountPresenter, so this must return
     * one.
     */
    @Override
    public BasePresenter createPresenter() {
        return createAccountPresenter();
    }

    public AccountPresenter<AccountView> createAccountPresenter() {
        return new AccountPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    public String getTitleText() {
        return "我的账号";
    }

    @Override
    public void initViews() {

        // Row 0 shows its value in blue and the other rows in gray. The arrow follows isArrow, and
        // the divider is hidden only on the last row.
        adapter = new BaseRecycleAdapter<IconItem>(mContext, iconItems, R.layout.activity_account_detail_item) {
            @Override
            protected void convert(final Context context, BaseViewHolder holder, IconItem iconItem, int position) {
                ((ImageView) holder.getView(R.id.tv_icon)).setImageResource(iconItem.getIcon());
                holder.setText(R.id.tv_key, iconItem.getKey());
                holder.setText(R.id.tv_value, iconItem.getValue());

                if (position == 0) {
                    ((TextView)holder.getView(R.id.tv_value)).setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                } else {
                    ((TextView)holder.getView(R.id.tv_value)).setTextColor(context.getResources().getColor(R.color.color_gray2));
                }
                if (iconItem.isArrow()) {
                    holder.getView(R.id.iv_arrow_right).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_arrow_right).setVisibility(View.GONE);
                }

                // With five rows, position 4 is the last and shows no divider line.
                if (position == data.size() - 1) {
                    holder.getView(R.id.iv_arrow_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_arrow_line).setVisibility(View.VISIBLE);
                }
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // Only positions 0 and 4 react. Position 0 fetches the status with gotoNext true, so the
        // reply navigates to an auth screen, and position 4 opens the password reset screen.
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        fetchAuthStatus(true);
                        break;
                    case 4:
                        startActivity(new Intent(AccountDetailActicity.this, ResetPswWithOldActivity.class));
                        break;
                }
            }
        });
        cancel_login.setOnClickListener(this);


        ((AccountPresenter) getPresenter()).loadUserInfo();

        // Must run before the first avatar tap, or the tap does nothing because pickerView is
        // still null.
        initImagePicker();
        userImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickerView != null) {
                    pickerView.e();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Refreshes the real-name status each time the screen comes to the front, for example on
     * return from the auth screens, without navigating (gotoNext false).
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchAuthStatus(false);
    }


    /**
     * Returns early when there is no user or the views are not bound. getAccountStatus() is
     * dereferenced, so it must be non-null. Status "1" shows "已实名认证" with no arrow; any other
     * value, such as "3", shows "前往验证" with the arrow.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo == null || tvPhoneNo == null) {
            return;
        }
        tvUserName.setText("" + userInfo.getIDCardRealName());
        tvPhoneNo.setText((userInfo.getAccountMobile() == null ? "" : userInfo.getAccountMobile()));

        iconItems.get(0).setValue(userInfo.getAccountStatus().equals("1") ? "已实名认证" : "前往验证");
        iconItems.get(0).setArrow(!userInfo.getAccountStatus().endsWith("1"));
        iconItems.get(1).setValue(userInfo.getBelongCompanyName());
        iconItems.get(2).setValue(userInfo.getAccountTypeName());
        iconItems.get(3).setValue(userInfo.getAccountMobile());
        // Redraws every row, because four values may have changed at once.
        adapter.notifyDataSetChanged();

        // An empty head image URL leaves the current avatar as it is.
        if (StringUtils.isNotEmpty(userInfo.getHeadImg())) {
            ImageLoader.loadImage(mContext,userInfo.getHeadImg(), userImg);
        }
    }

    /**
     * A null list is ignored and no status load follows. Otherwise the rows are replaced in place
     * so the adapter sees them, and the account status load is started after that.
     */
    @Override
    public void showIconItems(List<IconItem> iconItems) {
        if (iconItems != null) {
            this.iconItems.clear();
            this.iconItems.addAll(iconItems);
            adapter.notifyDataSetChanged();

            ((AccountPresenter) getPresenter()).loadAccountStatus();
        }
    }

    /**
     * Logout order: stop the upload service, then delete the push alias while the user info still
     * exists. Next clear the application user, open login, wipe database rows and
     * SharedPreferences, and finish. Integer.parseInt throws if the account id is not numeric.
     */
    @OnClick({R.id.cancel_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_login: {
                stopService(new Intent(mContext, DataUpService.class));
                if (MyApplication.getInstance().getUserInfo() != null) {
                    JPushInterface.deleteAlias(mContext, Integer.parseInt(MyApplication.getInstance().getUserInfo().getAccountId()));
                }
                MyApplication.getInstance().clearUserInfo();
                startActivity(new Intent(mContext, LoginActivity.class));
                UserInfoController.removeAll();
                SpUtils.clear(mContext);
                MyApplication.getInstance().setUserInfo(null);
                finish();
            }
            break;
        }
    }


    /**
     * Reuses a single dialog instance, so repeated calls never stack dialogs.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Posts the base params plus AccountID with the token. The request runs on the io scheduler
     * and results come back on the main thread. On success it updates the cached user's status in
     * the database, in SharedPreferences under "userinfo" as JSON, and in the application, then
     * redraws. Failure shows "code-msg" in a toast.
     */
    private void fetchAuthStatus(final boolean gotoNext) {
        //获取实名认证状态
        Log.i("TGA", "-getUserIsAuthentication-");
        Map<String, String> param = CommonParams.getBaseParams(mContext);
        param.put("AccountID", CommonParams.getAccountId());
        RequestBody requestBody = RequestBodyBuilder.create(param, CommonParams.getToken());
        ApiClient.getInstance(mContext).getUserIsAuthentication(requestBody).compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler()).subscribe(new ResponseCallback<UserIsAuthenticationBean>() {
            @Override
            public void onSuccess(final UserIsAuthenticationBean result) {
                Log.i("TGA", "-getUserIsAuthentication-" + new Gson().toJson(result));
                hideLoading();
                UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                if (userInfo != null && result != null) {
                    // The numeric status becomes a string, so showUserInfo can compare it with
                    // "1": status 1 gives "1" and "已实名认证".
                    userInfo.setAccountStatus("" + result.getAccountStatus());
                    UserInfoController.updateUserState(userInfo);
                    userInfo.setAccountStatus("" + result.getAccountStatus());
                    SpUtils.put(mContext, "userinfo", new Gson().toJson(userInfo));

                    MyApplication.getInstance().setUserInfo(userInfo);
                    showUserInfo(userInfo);//显示用户信息
                }

                // Navigation needs only gotoNext and a non-null result. Status 4 or 5 opens
                // AuthenticationActivity. Any other status opens AuthResultActivity with the name,
                // id card, remark and status as extras.
                if (gotoNext) {
                    if (result != null) {
                        if (result.getAccountStatus() == 4||result.getAccountStatus() == 5) {//跳转到实名认证上传图片界面
                            startActivity(new Intent(AccountDetailActicity.this, AuthenticationActivity.class));
                        } else {//其他状态均跳转到审核界面
                            startActivity(new Intent(mContext, AuthResultActivity.class)
                                    .putExtra("name", result.getRealName())
                                    .putExtra("idCard", result.getIdCard())
                                    .putExtra("failContent", result.getRemark())
                                    .putExtra("page", result.getAccountStatus()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(mContext, code + "-" + msg);
                Log.i("TGA", code+"-getUserIsAuthentication-" + msg);
                hideLoading();
            }
        });
    }

    /**
     * Options are matched by index: 0 is the camera and 1 is the gallery, in the order added to
     * pickOptions. It is called once from initViews; a second call would append duplicate options.
     */
    private void initImagePicker() {
        pickOptions.add("拍照");
        pickOptions.add("从相册选择");

        pickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (options1) {
                    case 0://拍照
                        requestCameraPermission();
                        break;
                    case 1://从相册取图片
                        // The gallery path asks for READ_EXTERNAL_STORAGE, then starts ACTION_PICK
                        // on external images. The result arrives under request code 8002.
                        new RxPermissions(AccountDetailActicity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new PermissionObserver() {
                                    @Override
                                    public void onNext(Object o) {
                                        onGranted((Boolean) o);
                                    }

                                    public void onGranted(Boolean aBoolean) {
                                        File photoFolderFile = FileUtils.getPhotoFolder(mContext);
                                        File photoFile = new File(photoFolderFile, "头像.jpg");
                                        imagePath = photoFile.getAbsolutePath();

                                        Intent photo_intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                        // From API 24 the file is shared through a FileProvider
                                        // content URI with read and write grants, because file
                                        // URIs can't be passed to other apps there.
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            Uri uri = FileProvider.getUriForFile(mContext, "com.brirafen.admin.fileprovider", photoFile);
                                            photo_intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                                            photo_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                            photo_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        }
                                        startActivityForResult(photo_intent, 8002);
                                    }
                                });

                        break;
                }
            }
        }).c("获取图片方式").build();

        pickerView.setPicker(pickOptions);
    }

    /**
     * The camera opens only when permission is granted; a refusal shows a toast instead.
     */
    private void requestCameraPermission() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new PermissionObserver() {
            @Override
            public void onNext(Object o) {
                onGranted((Boolean) o);
            }

            public void onGranted(Boolean aBoolean) {
                if (aBoolean) {//有调取相机拍照权限
                    openCamera();
                } else {
                    ToastUtils.show(mContext, "相机不可用，请在设置中关掉投柜拍照");
                }
            }
        });
    }

    /**
     * If no app can handle ACTION_IMAGE_CAPTURE, nothing happens and no message is shown. The
     * camera writes straight to imagePath, and the result returns under request code 8001.
     */
    private void openCamera() {
        Intent capture_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture_intent.resolveActivity(mContext.getPackageManager()) != null) {
            File photoFolderFile = FileUtils.getPhotoFolder(mContext);
            File photoFile = new File(photoFolderFile, "头像.jpg");
            imagePath = photoFile.getAbsolutePath();
            Uri uri;
            // API 24 and up use a FileProvider URI with grant flags, since file URIs throw there
            // when passed to another app. Older versions use Uri.fromFile.
            if (Build.VERSION.SDK_INT >= 24) {
                capture_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                capture_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                uri = FileProvider.getUriForFile(mContext, "com.brirafen.admin.fileprovider", photoFile);
            } else {
                uri = Uri.fromFile(photoFile);
            }

            capture_intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(capture_intent, 8001);
        }
    }

    /**
     * Results that are not RESULT_OK are ignored. A photo is compressed in place before it is
     * loaded, and a failed compression shows a storage toast. A gallery pick passes its content
     * URI, and exceptions are only printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 8001://拍照
                if (resultCode == RESULT_OK) {
                    boolean isOk = FileUtils.compressImage(imagePath, 600);
                    if (isOk) {
                        loadPickedImage(imagePath, null);
                    } else {
                        ToastUtils.show(mContext, "拍照失败，请检查存储状况");
                    }
                }
                break;
            case 8002://从相册选择
                if (resultCode == RESULT_OK) {
                    try {
                        Uri uri = intent.getData();
                        loadPickedImage(null, uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * A non-empty path wins over the URI. The path load skips memory and disk cache because the
     * same file name is reused, and a cached decode would show the previous photo. Only the path
     * branch sets userImg at once. The URI branch shows the new avatar after showUserInfo runs on
     * the server's reply.
     */
    private void loadPickedImage(String imagePath, Uri imageUri) {
        if (StringUtils.isNotEmpty(imagePath)) {
            Glide.with(this).asBitmap().load(imagePath)
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    userImg.setImageBitmap(resource);
                    uploadBitmap(resource);
                }
            });
        } else if (imageUri != null) {
            Glide.with(this).asBitmap().load(imageUri).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    uploadBitmap(resource);
                }
            });
        }
    }

    /**
     * Last step of the avatar chain. It sends AccountID and HeadImg, signed with the token, as a
     * JSON body.
     */
    private void updateHeadImgUrl(String headImgUrl) {
        Map<String, String> paramMap = CommonParams.getUploadParams(mContext);
        paramMap.put("AccountID", CommonParams.getAccountId());
        paramMap.put("HeadImg", headImgUrl);
        Map<String, String> signedMap = ParamSigner.sign(paramMap, CommonParams.getToken());
        String json = JsonBodyBuilder.toJson(signedMap);
        RequestBody body = JsonBodyBuilder.create(json);
        ApiClient.getInstance(mContext).updateHeadImg(body).compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler()).subscribe(new ResponseCallback<UpdateHeadImgResult>() {
            @Override
            public void onSuccess(UpdateHeadImgResult result) {
                // On success the returned URL is stored on the cached user in the application and
                // the database, then shown.
                if (result.isExcuteResult()) {
                    UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                    userInfo.setHeadImg(result.getHeadImgUrl());
                    MyApplication.getInstance().setUserInfo(userInfo);
                    UserInfoController.insertUserInfo(userInfo);
                    showUserInfo(userInfo);
                }

                // The success text appears only when the result is OK and has no message;
                // otherwise the server message is shown. Both branches close the loading dialog
                // that uploadBitmap opened.
                if (result.isExcuteResult() && StringUtils.isEmpty(result.getExcuteMsg())) {
                    ToastUtils.show(mContext, "更新头像成功");
                } else {
                    ToastUtils.show(mContext, result.getExcuteMsg());
                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(mContext, code + "-" + msg);
                hideLoading();
            }
        });
    }

    /**
     * Opens the loading dialog, which stays up until a later step in the chain ends. The key adds
     * millis and a random int from 1 to 1000 as numbers, then appends the account id: millis 1000,
     * random 5 and account 42 give "100542.jpg". The token request sends FileKey and Type "1". A
     * null token bean ends the chain.
     */
    private void uploadBitmap(final Bitmap bitmap) {
        showLoading();
        final String fileKey = System.currentTimeMillis() + (int) (Math.random() * 1000 + 1) + MyApplication.getInstance().getUserInfo().getAccountId() + ".jpg";
        Map<String, String> param = CommonParams.getJsonParams(mContext);
        param.put("FileKey", fileKey);
        param.put("Type", "1");
        RequestBody requestBody=RequestBodyBuilder.create(param, CommonParams.getToken());
        ApiClient.getInstance(mContext).getQiniuToken(requestBody).compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler()).subscribe(new ResponseCallback<QiniuBean>() {
            @Override
            public void onSuccess(final QiniuBean qiniuBean) {
                if(qiniuBean!=null){
                    uploadToQiniu(bitmap, qiniuBean, fileKey);
                }else{
                    hideLoading();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                Log.e("TGA", code + "-----getQiniuToken------>" + msg);
            }
        });
    }

    /**
     * On upload success, the file path from the token response is sent to the server. On failure
     * the dialog closes and the error is logged.
     */
    private void uploadToQiniu(final Bitmap bitmap, final QiniuBean qiniuBean, String fileKey) {
        QiniuUploader.getInstance().upload(bitmap, qiniuBean, fileKey, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String filePath) {
                updateHeadImgUrl(qiniuBean.getFilePath());
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();
                Log.e("TGA", errorMsg);
            }
        });
    }
}
