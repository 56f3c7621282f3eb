/*
 * Shows the details of one system message or one announcement handed over as Serializable Intent
 * extras, then sends its id to the server in a signed request. The come_page extra picks the
 * branch: zero leads to one of two message layouts chosen by message type, and any other value
 * leads to the announcement layout, which renders HTML. Page one lists billing rows in a
 * RecyclerView, and page two shows a reminder with an action button whose target depends on the
 * type. comePage is written only in getTitleText and the beans only in initData, so initView
 * relies on both having run before it.
 */
package com.brirafen.courier.view.message.activity;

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
import com.brirafen.courier.view.mine.activity.ChargeActivity;
import com.brirafen.courier.view.work.activity.CourierMessageActivity;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SystemMessageInfoActivity extends BaseManyActivity {

    /**
     * Stays null if the SystemMessageBean extra is absent; then no message page is shown and no
     * status request is sent.
     */
    private SystemMessageBean systemMessage;

    /**
     * Stays null without the AnnouncementBean extra, leaving the announcement text empty and
     * skipping its status request.
     */
    private AnnouncementBean announcement;

    @BindView(R.id.rv)
    RecyclerView recyclerview;
    @BindView(R.id.smi_page_one)
    LinearLayout pageOne;
    @BindView(R.id.smi_page_two)
    NestedScrollView pageTwo;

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
    @BindView(R.id.smi_update_state)
    Button smiUpdateState;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindView(R.id.smi_page_three)
    NestedScrollView pageThree;
    /**
     * 0 selects message detail, any other value announcement detail; a missing come_page keeps 0.
     */
    private int comePage = 0;
    private TextAdpater adapter;
    /**
     * Filled only by bindPageOne and handed to the adapter as its data.
     */
    private List<TextBean> textList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_info;
    }

    @Override
    protected String getTitleText() {
        if (getIntent().hasExtra("come_page")) {
            comePage = getIntent().getIntExtra("come_page", 0);
        }
        // The two titles read message detail and announcement detail.
        return comePage == 0 ? "消息详情" : "公告详情";
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().hasExtra("SystemMessageBean"))
            systemMessage = (SystemMessageBean) getIntent().getSerializableExtra("SystemMessageBean");
        if (getIntent().hasExtra("AnnouncementBean"))
            announcement = (AnnouncementBean) getIntent().getSerializableExtra("AnnouncementBean");
    }

    @Override
    protected void initView() {
        // updateSystemStatus is called even when systemMessage is null, and it returns at once in
        // that case.
        if (comePage == 0) {
            if (systemMessage != null) {
                // Types 1 to 4 and 11 use the billing layout; every other type, including 14 and
                // 15, uses the reminder layout.
                switch (systemMessage.getMsgType()) {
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
            updateSystemStatus();
        } else {
            showPageThree();
            updateAnnouncementStatus();
        }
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
        if (announcement != null)
            tvNotice.setText(Html.fromHtml(announcement.getContent()));
    }

    private void bindPageOne() {
        // Only types 1 to 4, 14 and 15 load an icon and name here, so type 11 reaches page one
        // without them.
        switch (systemMessage.getMsgType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 14:
            case 15:
                ImageLoader.load(mContext, systemMessage.getPicUrl(), smiIcon);
                smiName.setText(systemMessage.getTwoName());
                break;
        }
        // Types 1 and 3 get a plus sign and every other type a minus; funds are divided by 100, so
        // a change of 1250 is formatted from 12.5.
        if (systemMessage.getMsgType() == 1 ||
                systemMessage.getMsgType() == 3) {
            smiMoney.setText("+" + MoneyUtils.format(systemMessage.getChangeFunds() / 100F));
        } else smiMoney.setText("-" + MoneyUtils.format(systemMessage.getChangeFunds() / 100F));
        // Only type 1 adds the payment and order number rows; a pay mode other than 1 or 2 leaves
        // the payment value unset.
        if (systemMessage.getMsgType() == 1) {
            TextBean paymentMethods = new TextBean();
            paymentMethods.setLeftName("付款方式");
            switch (systemMessage.getPayMode()) {
                case 1:
                    paymentMethods.setRightValue("支付宝");
                    break;
                case 2:
                    paymentMethods.setRightValue("微信");
                    break;
            }
            textList.add(paymentMethods);
            TextBean textBean = new TextBean();
            textBean.setLeftName("订单号");
            textBean.setRightValue(StringUtils.isEmpty(systemMessage.getOrderNumber()) ? "无" : systemMessage.getOrderNumber());
            textList.add(textBean);
        }
        TextBean category = new TextBean();
        category.setLeftName("账单分类");
        // Each type that reaches page one has a category label, and the row is added even if the
        // value stays unset.
        switch (systemMessage.getMsgType()) {
            case 1:
                category.setRightValue("账户充值");
                break;
            case 2:
                category.setRightValue("定时扣费");
                break;
            case 3:
                category.setRightValue("人工补款");
                break;
            case 4:
                category.setRightValue("人工扣款");
                break;
            case 11:
                category.setRightValue("租用费用");
                break;
        }
        textList.add(category);
        TextBean createTime = new TextBean();
        createTime.setLeftName("创建时间");
        createTime.setRightValue(StringUtils.isEmpty(systemMessage.getCreateBillTime()) ? "无" : systemMessage.getCreateBillTime());
        textList.add(createTime);
        TextBean account = new TextBean();
        account.setLeftName("账户余额");
        // The balance is also divided by 100 before formatting, with the yuan suffix added.
        account.setRightValue(MoneyUtils.format(systemMessage.getFunds() / 100F) + "元");
        textList.add(account);
        // Row order follows insertion. Type 1 gets payment, order number, category, time and
        // balance (five rows), while types 2, 3, 4 and 11 get category, time, balance and remark
        // (four rows).
        if (systemMessage.getMsgType() > 1) {
            TextBean remark = new TextBean();
            remark.setLeftName("备注");
            remark.setRightValue(StringUtils.isNotEmpty(systemMessage.getRemark()) ? systemMessage.getRemark() : "无");
            textList.add(remark);
        }

        // The adapter is built only after textList is complete, so no change notification is
        // needed.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TextAdpater(mContext, textList);
        recyclerview.setAdapter(adapter);
    }

    private void bindPageTwo() {
        ImageLoader.load(mContext, systemMessage.getPicUrl(), smiIconTwo);
        smiNameTwo.setText(systemMessage.getTwoName());
        // Types 5, 6, 7 and 9 give the button a label; every other type hides it.
        switch (systemMessage.getMsgType()) {
            case 5:
                smiButtonRight.setText("充值");
                break;
            case 6:
                smiButtonRight.setText("重发短信");
                break;
            case 7:
                smiButtonRight.setText("包裹处理");
                break;
            case 9:
                smiButtonRight.setText("立即更新");
                break;
            default:
                smiButtonRight.setVisibility(View.GONE);
                break;
        }
        smiTime.setText(systemMessage.getCreateBillTime());
        smiContent.setText(systemMessage.getRemindContent());
        // The click branches on message type again. Type 9 passes both storage permissions to
        // RxPermissions, and the observer starts UpdateService with the type and page extras once
        // both are granted.
        smiButtonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (systemMessage.getMsgType()) {
                    case 5:
                        startActivity(new Intent(mContext, ChargeActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(mContext, CourierMessageActivity.class));
                        break;
                    case 9:
                        new RxPermissions(SystemMessageInfoActivity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionObserver() {
                                    @Override
                                    public void onNext(Object o) {
                                        // The cast relies on the request stream emitting a single
                                        // Boolean.
                                        startUpdate((Boolean) o);
                                    }

                                    public void startUpdate(Boolean aBoolean) {
                                        if (aBoolean) startService(new Intent(mContext, UpdateService.class).putExtra("type", 10).putExtra("page", 1));
                                    }
                                });
                        break;
                }

            }
        });
    }


    /**
     * Adds the message's UniqueId as a string to the common parameter map, signs the map into a
     * request body and posts it through the client's IO and main schedulers. A success changes
     * nothing on screen, and a failure is only logged with its code and text.
     */
    private void updateSystemStatus() {
        if (systemMessage == null) return;
        Map map = CommonParams.getParamMap(mContext);
        map.put("UniqueId", systemMessage.getUniqueId() + "");
        RequestBody body = RequestBodyBuilder.build(map, CommonParams.getSignKey());
        ApiClient.getService(mContext).updateMessageStatus(body).compose(ApiClient.ioScheduler()).compose(ApiClient.mainScheduler()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean baseBean) {

            }

            @Override
            public void onFailure(int i, String s) {
                Log.e("TGA", i + "-updateSystemStatus-" + s);
            }
        });
    }

    /**
     * Does the same as updateSystemStatus, but sends the AnnouncementId key to the announcement
     * endpoint.
     */
    private void updateAnnouncementStatus() {
        if (announcement == null) return;
        Map map = CommonParams.getParamMap(mContext);
        map.put("AnnouncementId", announcement.getAnnouncementId() + "");
        RequestBody body = RequestBodyBuilder.build(map, CommonParams.getSignKey());
        ApiClient.getService(mContext).updateAnnouncementStatus(body).compose(ApiClient.ioScheduler()).compose(ApiClient.mainScheduler()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean baseBean) {

            }

            @Override
            public void onFailure(int i, String s) {
                Log.e("TGA", i + "-updateSystemStatus-" + s);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
