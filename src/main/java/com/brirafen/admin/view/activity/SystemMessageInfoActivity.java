/*
 * Shows the detail of one system message or announcement passed in through the launching Intent,
 * then tells the server it has been read. getTitleText reads the come_page extra and initData
 * reads the serialized beans, and initViews uses both to make one of three page containers
 * visible. With come_page 0, message types 1–4 and 11 get an itemized list and other types get a
 * reminder card with an optional action button; any other come_page shows the announcement as
 * HTML. Each path ends with a status request whose success is ignored and whose failure is only
 * logged.
 */
package com.brirafen.admin.view.activity;

import android.Manifest;
import android.content.Intent;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.TextAdpater;
import com.brirafen.admin.db.bean.AnnouncementBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SystemMessageBean;
import com.brirafen.admin.db.bean.TextBean;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.service.impl.UpdateService;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SystemMessageInfoActivity extends BaseManyActivity {

    @BindView(R.id.rv)
    RecyclerView recyclerview;
    @BindView(R.id.smi_page_one)
    LinearLayout pageOne;
    @BindView(R.id.smi_page_two)
    NestedScrollView pageTwo;
    @BindView(R.id.smi_page_three)
    NestedScrollView pageThree;

    @BindView(R.id.smi_icon)
    ImageView smiIcon;

    @BindView(R.id.smi_name)
    TextView smiName;

    @BindView(R.id.smi_money)
    TextView smiMoney;

    @BindView(R.id.smi_state)
    TextView smiState;

    @BindView(R.id.smi_icon_two)
    ImageView smiIconTwo;

    @BindView(R.id.smi_name_two)
    TextView smiNameTwo;

    @BindView(R.id.smi_time)
    TextView smiTime;

    @BindView(R.id.smi_content)
    TextView smiContent;

    @BindView(R.id.smi_button_right)
    Button smiButtonRight;

    /**
     * Filled from the Intent in initData. It is null when the extra is absent, and then for
     * come_page 0 no page is shown and no status request is sent.
     */
    private SystemMessageBean messageBean;
    private AnnouncementBean announcementBean;
    private TextAdpater adapter;
    @BindView(R.id.smi_update_state)
    Button smiUpdateState;
    /**
     * 0 selects the system-message paths in initViews; any other value from the come_page extra
     * selects the announcement page.
     */
    private int comePage = 0;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    /**
     * Rows for page one's list. They are appended and never cleared, so a second call to
     * bindPageOne would duplicate them.
     */
    private List<TextBean> textItems = new ArrayList<>();

    @Override
    protected String getTitleText() {
        // come_page is read here as a side effect, so initViews sees the right value only if the
        // title is requested before the views are initialized.
        if (getIntent().hasExtra("come_page")) {
            comePage = getIntent().getIntExtra("come_page", 0);
        }
        return comePage == 0 ? "" : "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_info;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both extras are optional and are read independently; whichever one is not sent stays
        // null.
        if (getIntent().hasExtra("SystemMessageBean")) {
            messageBean = (SystemMessageBean) getIntent().getSerializableExtra("SystemMessageBean");
        }

        if (getIntent().hasExtra("AnnouncementBean")) {
            announcementBean = (AnnouncementBean) getIntent().getSerializableExtra("AnnouncementBean");
        }
    }

    @Override
    protected void initViews() {
        if (comePage == 0) {
            if (messageBean != null) {
                // Types 1–4 and 11 are amount-style messages shown as a detail list; every other
                // type, including 14 and 15, goes to the reminder card.
                switch (messageBean.getMsgType()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 11:
                        showPageOne();
                        break;

                    default:
                        showPageTwo();
                        break;
                }
            }

            // Marks the message read right after rendering; the request's outcome does not change
            // the page.
            if (messageBean != null) requestUpdateSystemStatus();
        } else {
            showPageThree();
            // An announcement opened without its bean still shows the empty page three but sends
            // no request.
            if (announcementBean != null) requestUpdateAnnouncementStatus();
        }

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    private void showPageOne() {
        pageOne.setVisibility(View.VISIBLE);
        bindPageOne();

    }

    private void showPageTwo() {
        pageTwo.setVisibility(View.VISIBLE);
        bindPageTwo();

    }

    private void showPageThree() {
        pageThree.setVisibility(View.VISIBLE);
        if (announcementBean != null) {
            // The content is parsed as HTML, so markup in the announcement is rendered as styled
            // text.
            tvNotice.setText(Html.fromHtml(announcementBean.getContent()));
        }
    }

    private void bindPageOne() {
        // Icon and name are set only for the listed types, so type 11 reaches this page but keeps
        // whatever the layout shows for them.
        switch (messageBean.getMsgType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 14:
            case 15:
                ImageLoader.display(mContext, messageBean.getPicUrl(), smiIcon);
                smiName.setText(messageBean.getTwoName());
                break;
        }

        // Types 1 and 3 show a plus sign and all other types a minus. changeFunds is in
        // hundredths, so 1250 becomes 12.5 before MoneyUtils.format.
        if (messageBean.getMsgType() == 1 || messageBean.getMsgType() == 3) {
            smiMoney.setText("+" + MoneyUtils.format(messageBean.getChangeFunds() / 100f));
        } else {
            smiMoney.setText("-" + MoneyUtils.format(messageBean.getChangeFunds() / 100f));
        }

        //显示支付方式
        if (messageBean.getMsgType() == 1) {
            // Type 1 gets two extra leading rows: pay mode, then order number. A pay mode other
            // than 1 or 2 leaves that row's value unset.
            TextBean textBean = new TextBean();
            textBean.setLeftName("");
            switch (messageBean.getPayMode()) {
                case 1:
                    textBean.setRightValue("");
                    break;
                case 2:
                    textBean.setRightValue("");
                    break;
            }
            textItems.add(textBean);

            textBean = new TextBean();
            textBean.setLeftName("");
            textBean.setRightValue(StringUtils.isEmpty(messageBean.getOrderNumber()) ? "" : messageBean.getOrderNumber());
            textItems.add(textBean);
        }
        // The common rows follow in a fixed order: message type, bill time, funds (also divided by
        // 100), then the remark for types above 1. Type 1 therefore ends with five rows, and types
        // 2–4 and 11 with four.
        TextBean textBean = new TextBean();
        textBean.setLeftName("");
        switch (messageBean.getMsgType()) {
            case 1:
                textBean.setRightValue("");
                break;
            case 2:
                textBean.setRightValue("");
                break;
            case 3:
                textBean.setRightValue("");
                break;
            case 4:
                textBean.setRightValue("");
                break;
            case 11:
                textBean.setRightValue("");
                break;
        }
        textItems.add(textBean);

        textBean = new TextBean();
        textBean.setLeftName("");
        textBean.setRightValue(StringUtils.isEmpty(messageBean.getCreateBillTime()) ? "" : messageBean.getCreateBillTime());
        textItems.add(textBean);

        textBean = new TextBean();
        textBean.setLeftName("");
        textBean.setRightValue(MoneyUtils.format(messageBean.getFunds() / 100f) + "");
        textItems.add(textBean);

        if (messageBean.getMsgType() > 1) {
            textBean = new TextBean();
            textBean.setLeftName("");
            textBean.setRightValue(StringUtils.isNotEmpty(messageBean.getRemark()) ? messageBean.getRemark() : "");
            textItems.add(textBean);
        }

        // The adapter is created only after all rows are added, so no change notification is
        // needed.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TextAdpater(mContext, textItems);
        recyclerview.setAdapter(adapter);
    }

    private void bindPageTwo() {
        // Types 5, 6, 7 and 9 keep the action button with their own label; any other type hides
        // it.
        ImageLoader.display(mContext, messageBean.getPicUrl(), smiIconTwo);
        smiNameTwo.setText(messageBean.getTwoName());
        switch (messageBean.getMsgType()) {
            case 5:
                smiButtonRight.setText("");
                break;
            case 6:
                smiButtonRight.setText("");
                break;
            case 7:
                smiButtonRight.setText("");
                break;
            case 9:
                smiButtonRight.setText("");
                break;
            default:
                smiButtonRight.setVisibility(View.GONE);
        }
        smiTime.setText(messageBean.getCreateBillTime());
        smiContent.setText(messageBean.getRemindContent());
        // The listener branches on the type again. Type 5 opens ChargeActivity, 6 opens
        // MessageStateActivity and 9 starts UpdateService; type 7 falls to the empty default.
        smiButtonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (messageBean.getMsgType()) {
                    case 5:

                        startActivity(new Intent(mContext, ChargeActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(mContext, MessageStateActivity.class));
                        break;
                    case 9:
                        RxPermissions rxPermissions = new RxPermissions(SystemMessageInfoActivity.this);
                        // RxPermissions emits one Boolean for the combined request, true only when
                        // both storage permissions are granted. Only then is UpdateService started
                        // with type 10 and page 1.
                        rxPermissions
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionObserver() {
                                    @Override
                                    public void onNext(Object o) {
                                        onGranted((Boolean) o);
                                    }

                                    public void onGranted(Boolean granted) {
                                        if (granted) SystemMessageInfoActivity.this.startService(new Intent(mContext, UpdateService.class)
                                                .putExtra("type", 10)
                                                .putExtra("page", 1));
                                    }
                                });
                        break;
                    default:

                        break;
                }
            }
        });
    }

    private void requestUpdateSystemStatus() {
        // The base params plus the message's UniqueId are signed into the body. The request runs
        // on the IO scheduler and the callback on the main thread.
        Map<String, String> params = CommonParams.getBaseParams(mContext);
        params.put("UniqueId", messageBean.getUniqueId() + "");
        RequestBody requestBody = RequestBodyBuilder.build(params, CommonParams.getSignature());
        ApiClient.getInstance(mContext).updateSystemStatus(requestBody)
                .compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        Log.e("", errorCode + "-updateSystemStatus-" + msg);
                    }
                });
    }

    private void requestUpdateAnnouncementStatus() {
        Map<String, String> params = CommonParams.getBaseParams(mContext);
        // Same signed-request pattern as requestUpdateSystemStatus, keyed by AnnouncementId
        // instead of UniqueId.
        params.put("AnnouncementId", announcementBean.getAnnouncementId() + "");
        RequestBody requestBody = RequestBodyBuilder.build(params, CommonParams.getSignature());
        ApiClient.getInstance(mContext).updateAnnouncementStatus(requestBody)
                .compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean responseBooleanBean) {

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        Log.e("", errorCode + "-updateSystemStatus-" + msg);
                    }
                });
    }

}
