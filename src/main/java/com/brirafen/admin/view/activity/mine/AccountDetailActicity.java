/*
 * Shows the signed-in account's profile and lets the user change the avatar or sign out. The
 * header shows name and phone, and the first three rows of a list of IconItem rows take their
 * values from UserInfo in showUserInfo. Changing the avatar runs as a chain of steps: avatar
 * click, option picker, permission request, camera or gallery intent, onActivityResult, loadImage,
 * uploadBitmap (fetches an upload token), uploadToQiniu, then updateHeadImg. updateHeadImg saves
 * the new URL and redraws through showUserInfo. photoPath is written before the camera starts and
 * read when its result comes back. The loading dialog opened in uploadBitmap must be closed on
 * every end branch of that chain.
 */
package com.brirafen.admin.view.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.control.presenter.ProfilePresenter;
import com.brirafen.admin.db.bean.IconItem;
import com.brirafen.admin.db.bean.QiniuBean;
import com.brirafen.admin.db.bean.UpdateHeadImgResult;
import com.brirafen.admin.db.bean.UserIsAuthenticationBean;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.BitmapUtils2;
import com.brirafen.admin.utils.BooleanObserver;
import com.brirafen.admin.utils.LogUtils2;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.QiniuUploader;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.ActivityStack;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.BaseMvpActivity;

import app.express.contract.IconView;
import app.express.contract.OrderPresenter;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.brirafen.admin.widget.OptionsPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Serves as the IconView for the presenter built in createPresenter, and handles the back and
 * sign-out clicks itself through onClick.
 */
public class AccountDetailActicity extends BaseMvpActivity<IconView, OrderPresenter<IconView>> implements IconView, View.OnClickListener {
    TextView userNameView;
    TextView phoneNoView;
    LinearLayout titleLayout;
    RecyclerView recyclerView;
    ImageView avatarView;
    Button cancelLoginButton;
    ImageView stateView;

    private BaseRecyclerAdapter<IconItem> iconAdapter;
    /**
     * Backing rows for iconAdapter; showUserInfo writes into indexes 0 to 2, so the list needs at
     * least three items before user info is shown.
     */
    private List<IconItem> iconList = new ArrayList<>();
    /**
     * Entries for the photo-source picker; their order fixes the index values handled in
     * showPickDialog.
     */
    private List<String> pickOptions = new ArrayList<>();

    private OptionsPickerView optionsPicker;
    private LoadingDialog loadingDialog;
    /**
     * Absolute path of the fixed cache file the camera writes into; case 8001 of onActivityResult
     * compresses and loads this same path.
     */
    private String photoPath;

    /**
     * Creates the dialog on first use and reuses it afterwards, so repeated uploads share one
     * dialog instance.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so every exit of the
     * upload chain can call it without checking.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Starts the system camera only when some app can handle the capture intent; otherwise it only
     * logs.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机应用
        if (intent.resolveActivity(hostContext.getPackageManager()) != null) {
            // 创建临时文件
            File tempFolder = BitmapUtils2.getCacheDirectory(hostContext);
            // The file name is fixed, so each new photo overwrites the previous one in the cache
            // folder.
            File file = new File(tempFolder, "头像" + ".jpg");
            // Saved before launching because a capture with EXTRA_OUTPUT writes to the given file,
            // and onActivityResult needs this path to find the image.
            photoPath = file.getAbsolutePath();
            // 将临时文件转换成Content Uri
            Uri photoURI;
            // FileProvider适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 授予Uri读写权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // These grants let the camera app write through the content URI it receives.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                photoURI = FileProvider.getUriForFile(hostContext, "com.brirafen.admin.fileprovider", file);
            } else {
                // Older releases accept a plain file URI, so no permission flags are added on this
                // branch.
                photoURI = Uri.fromFile(file);
            }
            // 将临时文件输入到intent中
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // 启动相机
            startActivityForResult(intent, 8001);
        } else {
            LogUtils2.logTrace("无可用相机应用");
        }
    }

    /**
     * Asks for CAMERA and opens the camera only if it is granted; a denial shows a toast instead.
     */
    private void requestCameraPermission() {
        RxPermissionsWithDialog rxPermissionsWithDialog = new RxPermissionsWithDialog(this);
        rxPermissionsWithDialog.setPermissions(Manifest.permission.CAMERA);
        rxPermissionsWithDialog.subscribeObservable(new BooleanObserver() {
            @Override
            public void onNext(Boolean isopen) {
                if (isopen) {
                    openCamera();
                } else {
                    ToastUtils.showSafe(hostContext, "相机不可用，请在设置中关掉投柜拍照");
                }
            }
        });
    }

    /**
     * First network step of the avatar upload: it shows the loading dialog, then requests an
     * upload token for a newly built file key.
     */
    private void uploadBitmap(final Bitmap bitmap) {
        showLoading();
        // The millisecond time and the random number from 1 to 1000 are added as numbers, and then
        // the account id string is appended. For example, 5000 + 300 with account "12" gives
        // "530012.jpg".
        final String pathEnd = (System.currentTimeMillis() + ((int) (Math.random() * 1000 + 1)) + (MyApplication.getInstance().getUserInfo().getAccountId())) + ".jpg";
        final Map<String, String> paramsMap = UserGuard.getRequestParams(hostContext);
        paramsMap.put("FileKey", pathEnd);
        paramsMap.put("Type", "1");
        RequestBody requestBody = RequestParams.buildBody(paramsMap, UserGuard.getDeviceId());
        HttpApiHelper.Companion companion = HttpApiHelper.Companion;
        // A token bean leads on to uploadToQiniu with the same key; a null bean or an error ends
        // the chain and hides the dialog.
        companion.handleResponse(companion.getInstance().getMainApi().getQiniuToken(requestBody))
                .subscribe(new ApiErrorObserver<QiniuBean>(){
                    @Override
                    public void onSuccess(QiniuBean qiniuBean) {
                        if (qiniuBean != null) {
                            uploadToQiniu(bitmap, qiniuBean, pathEnd);
                        } else {
                            dismissLoading();
                        }
                    }
                    @Override
                    public void onError(int state, String msg) {
                        dismissLoading();
                        Log.e("TGA", state + "-----getQiniuToken------>" + msg);
                    }
                });
    }

    /**
     * Fetches the account's authentication status. With isGoto false, as onResume passes it, it
     * only refreshes stored and displayed user info; with true it also hides the loading dialog
     * and opens a follow-up screen.
     */
    private void loadAuthStatus(final boolean isGoto) {
        Map<String, String> paramsMap = UserGuard.getSignedParams (hostContext);
        paramsMap.put("AccountID",UserGuard.getAccountId2());
        RequestBody requestBody = RequestParams.buildBody(paramsMap, UserGuard.getDeviceId());
        HttpApiHelper.Companion companion = HttpApiHelper.Companion;
        companion.handleResponse(companion.getInstance().getMainApi().getUserIsAuthentication(requestBody))
                .subscribe(new ApiErrorObserver<UserIsAuthenticationBean>(){
                    @Override
                    public void onSuccess(final UserIsAuthenticationBean checkAccountResult) {
                        if (isGoto) {
                            dismissLoading();
                        }
                        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                        if (userInfo != null && checkAccountResult != null) {
                            // The numeric status is stored on UserInfo as text.
                            userInfo.setAccountStatus(checkAccountResult.getAccountStatus() + "");
                            // Writes the status to the database first, then to the in-memory user,
                            // then redraws, so screen and storage hold the same status.
                            UserInfoController.updateUserState(userInfo);
                            MyApplication.getInstance().setUserInfo(userInfo);
                            showUserInfo(userInfo);
                        }
                        if (isGoto && checkAccountResult != null) {
                            // Statuses 4 and 5 open AuthenticationActivity. Every other status
                            // opens AuthResultActivity with the name, ID card, remark and the
                            // status passed as "page".
                            switch (checkAccountResult.getAccountStatus()) {
                                case 4:
                                case 5:
                                    Intent intent2 = new Intent(AccountDetailActicity.this, AuthenticationActivity.class);
                                    startActivity(intent2);
                                    break;

                                default:
                                    Intent intent = new Intent(hostContext, AuthResultActivity.class);
                                    intent.putExtra("name", checkAccountResult.getRealName());
                                    intent.putExtra("idCard", checkAccountResult.getIdCard());
                                    intent.putExtra("failContent", checkAccountResult.getRemark());
                                    intent.putExtra("page", checkAccountResult.getAccountStatus());
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(int i, final String msg) {
                        // Failures are shown to the user as "code-message".
                        ToastUtils.showSafe(hostContext, i + "-" + msg);
                        Log.i("TGA", i + "-getUserIsAuthentication-" + msg);
                        if (isGoto) {
                            dismissLoading();
                        }
                    }

                });
    }

    /**
     * Decodes the chosen image and passes it to uploadBitmap. A non-empty path wins over the URI;
     * if both are missing, nothing happens.
     */
    private void loadImage(String imagePath, Uri uri) {
        if (OrderValidator.isNotEmpty(imagePath)) {
            // Memory and disk caching are turned off here because the camera file name never
            // changes, so a cached copy under that path could be an older photo.
            Glide.with(this).asBitmap()
                    .load(imagePath)
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The camera image is shown at once. The gallery branch below only
                            // uploads, and the avatar changes later through showUserInfo.
                            avatarView.setImageBitmap(resource);
                            uploadBitmap(resource);
                        }
                    });
        } else if (uri != null) {
            Glide.with(this).asBitmap()
                    .load(uri)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            uploadBitmap(resource);
                        }
                    });
        }
    }

    //选择拍照或相册
    private void showPickDialog() {
        // Index 0 is the camera and index 1 is the gallery, matching the switch below; initViews
        // calls this method once.
        pickOptions.add("拍照");
        pickOptions.add("从相册选择");

        OptionsPickerView.OptionsPickerBuilder builder = new OptionsPickerView.OptionsPickerBuilder(hostContext, (options1, option2, options3, v) -> {
            // options1 is the selected index in pickOptions.
            switch (options1) {
                case 0:
                    requestCameraPermission();
                    break;
                case 1:
                    // The gallery needs READ_EXTERNAL_STORAGE to read the picked image.
                    RxPermissionsWithDialog rxPermissionsWithDialog = new RxPermissionsWithDialog(AccountDetailActicity.this);
                    rxPermissionsWithDialog.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
                    rxPermissionsWithDialog.subscribeObservable(new BooleanObserver() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // 创建临时文件
                            File tempFolder = BitmapUtils2.getCacheDirectory(hostContext);
                            File file = new File(tempFolder, "头像" + ".jpg");
                            photoPath = file.getAbsolutePath();
                            // Opens the media store's image list; the picked image comes back as
                            // the data URI read in case 8002.
                            Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // 兼容7.0以上
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // 通过临时文件获取文件的Uri
                                Uri cameraUri = FileProvider.getUriForFile(hostContext, "com.brirafen.admin.fileprovider", file);
                                // 将临时文件的Uri放入
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                                // 添加读写Uri的flag
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            // 启动相册
                            startActivityForResult(intent, 8002);
                        }
                    });
                    // The result arrives in onActivityResult under request code 8002.
                    break;
            }
        });

        // 选择器的标题
        builder.setTitleText("获取图片方式");
        // The picker is built here but only shown when the avatar is tapped.
        optionsPicker = builder.build();
        optionsPicker.setPicker(pickOptions);
    }

    private void uploadToQiniu(Bitmap bitmap, final QiniuBean qiniuBean, final String pathEnd) {
        // On success it passes the token bean's file path, not the callback's result string, to
        // updateHeadImg. The loading dialog stays open until that request ends.
        QiniuUploader.getInstance().upload(bitmap, qiniuBean, pathEnd, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String result) {
                //上传成功
                updateHeadImg(qiniuBean.getFilePath());
            }

            @Override
            public void onError(String error) {
                dismissLoading();
                Log.e("TGA", error);
            }
        });
    }

    /**
     * Last step of the upload chain: tells the server the new avatar path. Unlike the other
     * requests here, it signs the map itself and sends it as a JSON body.
     */
    private void updateHeadImg(String headimg) {
        Map<String, String> paramsMap = UserGuard.getSignedParams(hostContext);
        paramsMap.put("AccountID", UserGuard.getAccountId2());
        paramsMap.put("HeadImg", headimg);
        // Signing has to happen before serialization so the signature ends up in the JSON.
        RequestSigner.sign(paramsMap, UserGuard.getDeviceId());
        String json = JsonBodies.toJson(paramsMap);
        RequestBody requestBody = JsonBodies.toRequestBody(json);
        HttpApiHelper.Companion companion = HttpApiHelper.Companion;
        companion.handleResponse(companion.getInstance().getMainApi().updateHeadImg(requestBody))
                .subscribe(new ApiErrorObserver<UpdateHeadImgResult>(){
                    @Override
                    public void onSuccess(final UpdateHeadImgResult result) {
                        // Only an executed result changes the user: the returned URL is stored in
                        // memory and in the database, then shown.
                        if (result.isExcuteResult()) {
                            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                            userInfo.setHeadImg(result.getHeadImgUrl());
                            MyApplication.getInstance().setUserInfo(userInfo);
                            UserInfoController.insertUserInfo(userInfo);
                            showUserInfo(userInfo);
                        }

                        // A success with an empty message shows a fixed success text. In every
                        // other case, including failures, the server's message is shown.
                        if (result.isExcuteResult() && OrderValidator.isEmpty(result.getExcuteMsg())) {
                            ToastUtils.showSafe(hostContext,"更新头像成功");
                        } else {
                            ToastUtils.showSafe(hostContext, result.getExcuteMsg());
                        }
                        // Hides the dialog whatever the result, which ends the chain opened in
                        // uploadBitmap.
                        dismissLoading();
                    }
                    @Override
                    public void onError(int i, final String msg) {
                        ToastUtils.showSafe(hostContext, i + "-" + msg);
                        dismissLoading();
                    }

                });
    }

    /**
     * A null list is ignored. Otherwise iconList is cleared and refilled in place instead of being
     * reassigned, then the adapter is told to redraw and the presenter is asked to load orders.
     */
    @Override  //展示菜单项
    public void showIcons(List<IconItem> iconItems) {
        if (iconItems != null) {
            iconList.clear();
            iconList.addAll(iconItems);
            iconAdapter.notifyDataSetChanged();
            getPresenter().loadOrders();
        }
    }

    /**
     * The phoneNoView check skips the update until initViews has bound the views. Row 0 shows the
     * company name, or "无" when it is null, row 1 the account type, and row 2 the mobile number.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo != null && phoneNoView != null) {
            userNameView.setText(userInfo.getIDCardRealName()+"");
            phoneNoView.setText(userInfo.getAccountMobile() != null ? userInfo.getAccountMobile() : "");

            iconList.get(0).setValue(userInfo.getBelongCompanyName() == null ?
                    "无" : userInfo.getBelongCompanyName());
            iconList.get(1).setValue(userInfo.getAccountTypeName());
            iconList.get(2).setValue(userInfo.getAccountMobile());
            iconAdapter.notifyDataSetChanged();

            // With no avatar URL, the image already in avatarView is kept.
            if (OrderValidator.isNotEmpty(userInfo.getHeadImg())) {
                ImageLoader.loadImage(getApplicationContext(), userInfo.getHeadImg(), avatarView);
            }
        }
    }

    /**
     * Cancelled results fall through both cases and are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8001:
                if (resultCode == RESULT_OK) {
                    // Compresses the camera file in place, with 600 passed as the limit to
                    // compressImage; only a successful compression goes on to upload.
                    boolean isSuccess = BitmapUtils2.compressImage(photoPath, 600);
                    if (isSuccess) {
                        loadImage(photoPath, null);
                    } else {
                        ToastUtils.showSafe(hostContext, "拍照失败，请检查存储状况");
                    }
                }
                break;
            case 8002:
                if (resultCode == RESULT_OK) {
                    try {
                        // Any exception here, such as a null data intent, is printed and the
                        // upload is skipped.
                        loadImage(null, data.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // Sign-out order: remove the push alias while the user still exists, open login, then
            // clear stored user rows, the saved key and the in-memory user.
            case R.id.cancel_login:
                if (MyApplication.getInstance().getUserInfo() != null) {
                    // The account id is parsed as an int, so a non-numeric id would throw
                    // NumberFormatException here.
                    JPushInterface.deleteAlias(hostContext, Integer.parseInt(MyApplication.getInstance().getUserInfo().getAccountId()));
                }
                startActivity(new Intent(hostContext, LoginActivity.class));
                UserInfoController.removeAll();
                SpUtils.removePrivacyPhoneSmsKey(hostContext);
                MyApplication.getInstance().setUserInfo(null);
                ActivityStack.getInstance().finishActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    public OrderPresenter<IconView> createPresenter() {
        // Supplies ProfilePresenter as the OrderPresenter that getPresenter returns in showIcons
        // and initViews.
        return new ProfilePresenter(this);
    }

    /**
     * Left empty; all view setup runs from onCreate through initViews.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        initViews();
    }

    /**
     * Runs on every return to the foreground, for example after leaving AuthenticationActivity, so
     * the shown status stays current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAuthStatus(false);
    }

    /**
     * Binds views, sets up the row list and click handling, builds the photo picker, and sizes the
     * state image from the title bar.
     */
    public void initViews() {
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        phoneNoView = (TextView) findViewById(R.id.tv_phone_no);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        avatarView = (ImageView) findViewById(R.id.tv_user_img);
        cancelLoginButton = (Button) findViewById(R.id.cancel_login);
        stateView = (ImageView) findViewById(R.id.iv_state);

        cancelLoginButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        // Row 0's value is drawn in blue and the others in gray. The right arrow is shown or
        // hidden from each item's flag.
        iconAdapter = new BaseRecyclerAdapter<IconItem>(hostContext, iconList, R.layout.activity_account_detail_item) {
            @Override
            protected void convert(Context context, BaseViewHolder holder, IconItem iconItem, int position) {
                ImageView iconView = (ImageView) holder.findView(R.id.tv_icon);
                iconView.setImageResource(iconItem.getIcon());
                holder.setText3(R.id.tv_key, iconItem.getKey());
                holder.setText3(R.id.tv_value, iconItem.getValue());
                if (position == 0) {
                    ((TextView) holder.findView(R.id.tv_value)).setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                } else {
                    ((TextView) holder.findView(R.id.tv_value)).setTextColor(context.getResources().getColor(R.color.color_gray2));
                }
                if (iconItem.isArrow()) {
                    holder.findView(R.id.iv_arrow_right).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.iv_arrow_right).setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        recyclerView.setAdapter(iconAdapter);

        iconAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows are matched on their key text; only these two keys open a screen, and
                // clicks on other rows do nothing.
                switch (iconList.get(position).getKey()) {
                    case "操作员地址":
                        Intent intent3 = new Intent(hostContext, OperationAddressActivity.class);
                        startActivity(intent3);
                        break;

                    case "密码修改":
                        Intent intent2 = new Intent(hostContext, ResetPswWithOldActivity.class);
                        startActivity(intent2);
                        break;
                }
            }
        });

        cancelLoginButton.setOnClickListener(this);
        getPresenter().clearOrders();

        // The picker has to exist before the avatar listener below can show it.
        showPickDialog();
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsPicker != null) {
                    optionsPicker.show();
                }
            }
        });

        ViewGroup.LayoutParams lp = stateView.getLayoutParams();
        // measure(0, 0) passes UNSPECIFIED specs, so the title bar reports its content size before
        // any layout pass has run.
        titleLayout.measure(0, 0);
        int width = titleLayout.getMeasuredWidth();
        int height = titleLayout.getMeasuredHeight();
        lp.width = width;
        lp.height = height * 2;
        // The state image takes the title bar's width and twice its height; a 360 by 48 bar gives
        // 360 by 96.
        stateView.setLayoutParams(lp);
    }

    @Override
    public String getSessionId() {
        return "10100";
    }

    @Override
    public void onResult(int code, String msg) {

    }
}
