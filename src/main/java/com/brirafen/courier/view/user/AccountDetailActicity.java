/*
 * Shows the signed-in account's name, phone, avatar and a list of detail rows, and lets the user
 * log out, check identity verification or replace the avatar. The detail rows come from the
 * presenter through showIconItems into the shared iconItems list. showUserInfo then fills entries
 * 0 to 3 of that list, so the rows must be loaded before user data arrives. The verification
 * status is fetched from the server on every resume and on a tap on row 0; the result is saved to
 * the cached user, the database and preferences. A new avatar goes from picker to camera or
 * gallery, then to a Glide bitmap, an upload token request, QiniuUploader and a server call that
 * stores the new image path; photoPath carries the camera file between launch and
 * onActivityResult.
 */
package com.brirafen.courier.view.user;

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
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.FileUtils;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.QiniuUploader;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.activity.mine.AuthResultActivity;
import com.brirafen.admin.view.activity.AuthenticationActivity;
import com.brirafen.admin.view.activity.ResetPswWithOldActivity;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.entrance.login.LoginActivity;
import com.google.gson.Gson;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Serves as the AccountView the presenter calls back into and as the click listener for the logout
 * button, which is wired both by the view binding and in initView.
 */
public class AccountDetailActicity extends BaseManyActivity implements View.OnClickListener, AccountView {
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cancel_login)
    Button cancel_login;
    @BindView(R.id.tv_user_img)
    ImageView userImg;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * the same reference, and showUserInfo writes into its entries by fixed position.
     */
    private List<IconItem> iconItems = new ArrayList<>();
    private BaseRecycleAdapter<IconItem> adapter;
    /**
     * Created on the first showLoading and reused after that.
     */
    private LoadingDialog loadingDialog;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here, so the presenter is always an AccountPresenterImpl bound to
     * this view.
     */
    public AccountPresenter<AccountView> newPresenter() {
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
    public void initView() {
        // Each row shows an icon, key and value; row 0 gets a blue value and the others gray, the
        // right arrow follows item.isArrow, and the divider is hidden only on the last row.
        adapter = new BaseRecycleAdapter<IconItem>(mContext,
                iconItems, R.layout.activity_account_detail_item) {
            @Override
            protected void convert(Context context, BaseViewHolder holder, IconItem item, int pos) {
                ((ImageView) holder.getView(R.id.tv_icon)).setImageResource(item.getIcon());
                holder.setText(R.id.tv_key, item.getKey());
                holder.setText(R.id.tv_value, item.getValue());
                if (pos == 0) {
                    ((TextView) holder.getView(R.id.tv_value)).setTextColor(context.getResources().
                            getColor(R.color.tab_bar_blue));
                } else {
                    ((TextView) holder.getView(R.id.tv_value)).setTextColor(context.getResources().
                            getColor(R.color.color_gray2));
                }
                if (item.isArrow()) {
                    holder.getView(R.id.iv_arrow_right).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_arrow_right).setVisibility(View.GONE);
                }
                // data is the adapter's list; with a single item that row counts as last and gets
                // no divider.
                if (pos == data.size() - 1) {
                    holder.getView(R.id.iv_arrow_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_arrow_line).setVisibility(View.VISIBLE);
                }
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Positions are fixed: 0 refreshes verification and then navigates, 4 opens
                // password change, and any other row does nothing.
                switch (i) {
                    case 0://点击实名认证的处理
                        // true makes the response navigate, unlike the silent refresh done in
                        // onResume.
                        loadUserAuthentication(true);
                        break;
                    case 4://点击修改密码
                        startActivity(new Intent(AccountDetailActicity.this, ResetPswWithOldActivity.class));
                        break;

                }
            }
        });

        // The rows come back asynchronously through showIconItems.
        cancel_login.setOnClickListener(this);
        ((AccountPresenter) getPresenter()).loadIconItems();

        // Must run before the avatar click; the click only shows the picker when it exists.
        initPhotoPicker();
        userImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickerView != null) {
                    pickerView.show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the logout handler; those fields stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes status each time the screen returns, for example after the verification screen
        // closes, without navigating anywhere.
        loadUserAuthentication(false);
    }

    @Override
    public void showUserInfo(UserInfo entity) {
        if (entity != null) {
            // Guards against a response callback landing when the views are not bound.
            if (tvPhoneNo == null) {
                return;
            }
            String name;
            // Prefers the account name and falls back to the ID-card real name; if both are empty
            // the old text is left as is.
            if (StringUtils.isEmpty(entity.getAccountName())) {
                name = entity.getIDCardRealName();
            } else {
                name = entity.getAccountName();
            }
            if (StringUtils.isNotEmpty(name)) {
                tvUserName.setText(name);
            }
            tvPhoneNo.setText(entity.getAccountMobile() == null ? "" : entity.getAccountMobile());

            // Needs at least four entries in iconItems and a non-null status. Example: status "1"
            // shows the verified text with no arrow; status "4" shows the verify prompt with an
            // arrow.
            iconItems.get(0).setValue(entity.getAccountStatus().equals("1") ? "已实名认证" : "前往验证");
            iconItems.get(0).setArrow(!entity.getAccountStatus().endsWith("1"));
            iconItems.get(1).setValue(entity.getBelongCompanyName());
            iconItems.get(2).setValue(entity.getAccountTypeName());
            iconItems.get(3).setValue(entity.getAccountMobile());
            adapter.notifyDataSetChanged();
            // The avatar is only replaced when a URL is present, so an empty value keeps the
            // current image.
            if (StringUtils.isNotEmpty(entity.getHeadImg())) {
                ImageLoader.load(mContext, entity.getHeadImg(), userImg);
            }
        }
    }

    @Override
    public void showIconItems(List<IconItem> iconItems) {
        // A null list is ignored; otherwise the contents are replaced, the adapter is refreshed
        // and the presenter is told the rows are ready.
        if (iconItems != null) {
            this.iconItems.clear();
            this.iconItems.addAll(iconItems);
            adapter.notifyDataSetChanged();
            ((AccountPresenter) getPresenter()).onIconItemsLoaded();
        }
    }

    @OnClick({R.id.cancel_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Logout removes the push alias, clears app state, opens login, deletes stored user
            // rows and preferences, drops the cached user and closes this screen.
            case R.id.cancel_login://退出登录
                if (MyApplication.getInstance().getUserInfo() != null) {
                    // The account id must parse as an int, or parseInt throws before any state is
                    // cleared.
                    JPushInterface.deleteAlias(mContext, Integer.parseInt(MyApplication.getInstance().getUserInfo().getAccountId()));
                }
                MyApplication.getInstance().onClear();
                startActivity(new Intent(mContext, LoginActivity.class));
                UserInfoController.removeAll();
                SpUtils.clear(mContext);
                MyApplication.getInstance().setUserInfo(null);
                AccountDetailActicity.this.finish();
                break;
        }
    }


    /**
     * Every branch of the avatar upload chain ends in hideLoading, so the dialog opened here is
     * closed on success and on each failure.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when the dialog was never created or is already dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //--------------------网络请求---------------------------

    private void loadUserAuthentication(final boolean toAuth) {
        Log.e("TGA", "-getUserIsAuthentication-");
        // Base params plus the account id are signed with the sign key into the request body.
        Map<String, String> params = CommonParams.getBaseParams(mContext);
        params.put("AccountID", CommonParams.getAccountId());

        RequestBody requestBody = RequestBodyBuilder.build(params, CommonParams.getSignKey());

        ApiClient.getInstance(mContext).getUserIsAuthentication(requestBody)
                .compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler())
                .subscribe(new ResponseCallback<UserIsAuthenticationBean>() {
                    @Override
                    public void onSuccess(final UserIsAuthenticationBean data) {
                        Log.e("TGA", "-getUserIsAuthentication-" + new Gson().toJson(data));
                        hideLoading();
                        // The new status is written to the cached user, the database row and the
                        // "userinfo" preference JSON, so all three agree before the screen is
                        // redrawn.
                        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                        if (userInfo != null && data != null) {
                            userInfo.setAccountStatus("" + data.getAccountStatus());
                            UserInfoController.updateUserState(userInfo);//更新数据库中的 bean 状态。
                            userInfo.setAccountStatus("" + data.getAccountStatus());
                            SpUtils.put(mContext, "userinfo", new Gson().toJson(userInfo));
                            MyApplication.getInstance().setUserInfo(userInfo);
                            showUserInfo(userInfo);//更新主页面信息
                        }

                        // Navigation happens only for a tap on row 0. Statuses 4 and 5 open the
                        // verification form; every other status, including 1, opens the result
                        // screen with name, ID card, remark and the status as "page". Example:
                        // status 2 opens the result screen with page 2.
                        if (toAuth && data != null) {
                            switch (data.getAccountStatus()) {//跳转到认证界面。

                                default:
                                    startActivity(new Intent(mContext, AuthResultActivity.class)
                                            .putExtra("name", data.getRealName())
                                            .putExtra("idCard", data.getIdCard())
                                            .putExtra("failContent", data.getRemark())
                                            .putExtra("page", data.getAccountStatus()));
                                    break;
                                case 4:
                                case 5:
                                    startActivity(new Intent(AccountDetailActicity.this, AuthenticationActivity.class));
                                    break;

                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // The toast joins code and message, e.g. "500-busy".
                        ToastUtils.show(mContext, errorCode + "-" + errorMessage);
                        Log.e("TGA", errorCode + "-getUserIsAuthentication-" + errorMessage);
                        hideLoading();
                    }
                });
    }

    //---------------------------------图片挑选------------------------------------------------------
    private static final int TAKE_PHOTO_REQUEST_CODE_AUTH = 8001;
    /**
     * The two request codes tell onActivityResult whether the camera or the gallery answered.
     */
    private static final int LOCATION_REQUEST_CODE_AUTH = 8002;

    /**
     * Built once in initPhotoPicker and shown from the avatar click.
     */
    private OptionsPickerView pickerView;
    private List<String> pickerItems = new ArrayList<>();

    /**
     * Absolute path of the avatar file, set before the camera or gallery is launched and read
     * again for the camera result; both flows use the same file name, so each capture overwrites
     * the last.
     */
    private String photoPath;

    private void initPhotoPicker() {
        // The order of these entries is the option index in the select listener: 0 is camera, 1 is
        // gallery.
        pickerItems.add("拍照");
        pickerItems.add("从相册选择");

        pickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (options1) {
                    case 0://拍照
                        requestCameraPermission();
                        break;
                    case 1://从相册获取
                        // Once the storage permission request answers, the output file is prepared
                        // and the system image picker is opened.
                        RxPermissions rxPermissions = new RxPermissions(AccountDetailActicity.this);
                        rxPermissions
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new PermissionObserver() {
                                    @Override
                                    public void onNext(Object o) {
                                        onResult((Boolean) o);
                                    }

                                    public void onResult(Boolean aBoolean) {
                                        File externalFileDir = FileUtils.getPhotoDir(mContext);
                                        File out = new File(externalFileDir, "头像.jpg");
                                        photoPath = out.getAbsolutePath();

                                        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                        // From Android N a file must be shared as a FileProvider
                                        // content URI with grant flags; the authority has to match
                                        // the provider the app declares.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext,
                                                    "com.brirafen.admin.fileprovider", out));
                                            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        }
                                        // The chosen image comes back as a content URI in the
                                        // result intent.
                                        startActivityForResult(i, LOCATION_REQUEST_CODE_AUTH);
                                    }
                                });
                        break;
                }
            }
        }).setTitleText("获取图片方式").build();

        pickerView.setPicker(pickerItems);
    }

    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new PermissionObserver() {
                    @Override
                    public void onNext(Object o) {
                        onResult((Boolean) o);
                    }

                    public void onResult(Boolean aBoolean) {
                        // A refusal only shows a toast; the camera is not opened.
                        if (aBoolean) {
                            openCamera();
                        } else {
                            ToastUtils.show(mContext, "相机不可用，请在设置中关掉投柜拍照");
                        }
                    }
                });
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, nothing happens and no message is shown.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            File externalFileDir = FileUtils.getPhotoDir(mContext);
            File out = new File(externalFileDir, "头像.jpg");    //系统相机
            photoPath = out.getAbsolutePath();
            Uri uri;
            // From Android N a plain file URI passed to another app throws, so a FileProvider URI
            // is used there and Uri.fromFile only on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(mContext, "com.brirafen.admin.fileprovider", out);
            } else {
                uri = Uri.fromFile(out);
            }
            // The camera writes the full image to this file and returns no bitmap, which is why
            // photoPath is kept for onActivityResult.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE_AUTH);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, are ignored for both request codes.
        switch (requestCode) {
            case TAKE_PHOTO_REQUEST_CODE_AUTH:
                if (resultCode == RESULT_OK) {
                    // The camera file is compressed in place first, and the photo is loaded only
                    // if compressImage reports success.
                    final boolean resizeFile = FileUtils.compressImage(photoPath, 600);
                    if (resizeFile) {
                        loadPhoto(photoPath, null);
                    } else {
                        ToastUtils.show(mContext, "拍照失败，请检查存储状况");
                    }
                }
                break;
            case LOCATION_REQUEST_CODE_AUTH:
                if (resultCode == RESULT_OK) {
                    try {
                        // Any exception here, such as a missing result intent, is caught and
                        // printed, so the upload silently does not start.
                        loadPhoto(null, data.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * A non-empty path wins over the URI. The path branch shows the preview at once; the URI
     * branch only uploads, and the new avatar appears when the server's URL reaches showUserInfo.
     */
    private void loadPhoto(String photoPath, Uri photoUri) {
        if (StringUtils.isNotEmpty(photoPath)) {
            Glide.with(AccountDetailActicity.this).asBitmap().load(photoPath)
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(new
                    SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                        transition) {
                    userImg.setImageBitmap(resource);
                    uploadBitmap(resource);
                }
            });
        } else if (photoUri != null) {
            Glide.with(AccountDetailActicity.this).asBitmap().load(photoUri).into(new
                    SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                        transition) {
                    uploadBitmap(resource);
                }
            });
        }
    }

    //-------------------------------头像上传----------------------------------
    private void uploadHeadImg(String headImg) {
        // Unlike the other requests, these params are signed first and sent as a JSON body.
        Map<String, String> params = CommonParams.getUploadParams(mContext);
        params.put("AccountID", CommonParams.getAccountId());
        params.put("HeadImg", headImg);

        Map<String, String> signParams = ParamSigner.sign(params, CommonParams.getSignKey());
        String bodyStr = JsonBodyBuilder.toJson(signParams);
        RequestBody body = JsonBodyBuilder.build(bodyStr);

        ApiClient.getInstance(mContext).updateHeadImg(body).compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler())
                .subscribe(new ResponseCallback<UpdateHeadImgResult>() {
                    @Override
                    public void onSuccess(UpdateHeadImgResult data) {
                        // Only a successful result writes the new URL into the cached user and the
                        // database and redraws the screen.
                        if (data.isExcuteResult()) {
                            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                            userInfo.setHeadImg(data.getHeadImgUrl());
                            MyApplication.getInstance().setUserInfo(userInfo);
                            UserInfoController.insertUserInfo(userInfo);
                            showUserInfo(userInfo);//更新头像
                        }
                        if (data.isExcuteResult()) {
                            // Success shows the server message, or a default success text when it
                            // is empty; a failed result shows the server message.
                            if (StringUtils.isEmpty(data.getExcuteMsg())) {
                                ToastUtils.show(mContext, "更新头像成功");
                            } else {
                                ToastUtils.show(mContext, data.getExcuteMsg());
                            }
                        } else {
                            ToastUtils.show(mContext, data.getExcuteMsg());
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.show(mContext, errorCode + "-" + errorMessage);
                        hideLoading();
                    }
                });
    }


    /**
     * The chain is token request, then Qiniu upload, then uploadHeadImg; the dialog shown here
     * stays up until one of them ends it.
     */
    private void uploadBitmap(final Bitmap bitmap) {
        showLoading();
        // Math.random() * 1000 + 1 lies in [1, 1001), so the cast gives 1 to 1000.
        int random = (int) (Math.random() * 1000 + 1);
        // The millis and the random number are added as numbers before string joining. Example:
        // millis 1000, random 42, account "7" gives "10427.jpg". It needs a cached user.
        String key = System.currentTimeMillis() + random + MyApplication.getInstance().getUserInfo().getAccountId() + ".jpg";
        //获取token
        Map<String, String> params = CommonParams.getQiniuTokenParams(mContext);
        // The same key is passed to uploadToQiniu, so the stored file name matches the one the
        // token was requested for.
        params.put("FileKey", key);
        params.put("Type", "1");
        RequestBody requestBody = RequestBodyBuilder.build(params, CommonParams.getSignKey());
        ApiClient.getInstance(mContext).getQiniuToken(requestBody)
                .compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler())
                .subscribe(new ResponseCallback<QiniuBean>() {
                    @Override
                    public void onSuccess(QiniuBean bean) {
                        // A null token bean ends the chain by closing the dialog.
                        if (bean != null) {
                            uploadToQiniu(bitmap, bean, key);
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        hideLoading();
                        Log.e("TGA", errorCode + "-----getQiniuToken------>" + errorMessage);

                    }
                });
    }

    private void uploadToQiniu(final Bitmap bitmap, final QiniuBean bean, String key) {
        QiniuUploader.getInstance().upload(bitmap, bean, key, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String imgUrl) {
                // The server is sent the token bean's file path, not the URL the uploader reports.
                uploadHeadImg(bean.getFilePath());
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                Log.e("TGA", msg);
            }
        });
    }
}
