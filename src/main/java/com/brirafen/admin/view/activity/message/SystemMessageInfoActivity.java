/*
 * Shows the details of one system message or one announcement taken from the launching intent,
 * then tells the server it has been viewed. getTitleText reads the "come_page" extra into
 * comePage, onViewsReady reads the serialized beans, and initContent uses both to pick a page, so
 * initContent depends on those two running first. Bill-type messages fill a RecyclerView of
 * label/value rows (page one). Other messages show highlighted reminder text and an action button
 * (page two). A nonzero comePage shows the HTML announcement instead. Each path then sends a
 * status update whose result is only logged on error.
 */
package com.brirafen.admin.view.activity.message;

import android.Manifest;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirafen.admin.R;
import com.brirafen.admin.databinding.ActivitySystemMessageInfoBinding;
import com.brirafen.admin.db.bean.AnnouncementBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SystemMessageBean;
import com.brirafen.admin.db.bean.TextBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.UpdateService;
import com.brirafen.admin.utils.BooleanObserver;
import com.brirafen.admin.utils.NumberFormatUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SpanUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.activity.function.sendsms.ResendSMSActivity;
import com.brirafen.admin.view.activity.mine.charge.ChargeActivityV2;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import app.adapter.TextAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Three page containers share one binding, and only the chosen one is made visible; the others
 * keep their layout visibility.
 */
public class SystemMessageInfoActivity extends BaseMany1Activity<MvpView, Presenter<MvpView>, ActivitySystemMessageInfoBinding> {
    /**
     * 0 means a system message is shown; any other value means an announcement is shown, and the
     * title changes to match.
     */
    private int comePage = 0;
    private SystemMessageBean systemMessage;
    private AnnouncementBean announcement;
    /**
     * Filled only by fillPageOne, which appends rows, so the list grows again if that method runs
     * more than once.
     */
    private List<TextBean> textBeanList = new ArrayList<>();
    private TextAdapter adapter;

    private void fillPageOne() {
        int msgType = systemMessage.getMsgType();
        // Type 11 is not in this list, so a rental-fee bill keeps the layout's default icon and
        // name.
        if (msgType == 1 || msgType == 2 || msgType == 3 || msgType == 4 || msgType == 14
                || msgType == 15 || msgType == 24) {
            ImageLoader.load(hostContext, systemMessage.getPicUrl(), binding.smiIcon);
            binding.smiName.setText(systemMessage.getTwoName());
        }

        // Amounts are in cents and divided by 100f, so 1250 becomes 12.5 before formatFloat
        // formats it. Only types 1 and 3 are credits with a plus sign; every other type gets a
        // minus.
        if (systemMessage.getMsgType() == 1 || systemMessage.getMsgType() == 3) {//充值、补款
            binding.smiMoney.setText("+" + NumberFormatUtils.formatFloat(systemMessage.getChangeFunds() / 100f));
        } else {
            binding.smiMoney.setText("-" + NumberFormatUtils.formatFloat(systemMessage.getChangeFunds() / 100f));
        }

        if (systemMessage.getMsgType() == 1) {//充值
            TextBean payType = new TextBean();
            payType.setLeftName("付款方式");
            // A payMode other than 1 or 2 leaves the right-hand value unset for this row.
            switch (systemMessage.getPayMode()) {
                case 1:
                    payType.setRightValue("支付宝");
                    break;
                case 2:
                    payType.setRightValue("微信");
                    break;
            }
            textBeanList.add(payType);

            TextBean orderId = new TextBean();
            orderId.setLeftName("订单号");
            orderId.setRightValue(OrderValidator.isEmpty(systemMessage.getOrderNumber()) ? "无" : systemMessage.getOrderNumber());
            textBeanList.add(orderId);
        }

        TextBean billType = new TextBean();
        billType.setLeftName("账单分类");
        // A type with no case here adds the row with no value set.
        switch (systemMessage.getMsgType()) {
            case 1:
                billType.setRightValue("账户充值");
                break;
            case 2:
                billType.setRightValue("定时扣费");
                break;
            case 3:
                billType.setRightValue("人工补款");
                break;
            case 4:
                billType.setRightValue("人工扣款");
                break;
            case 11:
                billType.setRightValue("租用费用");
                break;
            case 24:
                billType.setRightValue("预约费用");
                break;
        }
        textBeanList.add(billType);

        TextBean createTime = new TextBean();
        createTime.setLeftName("创建时间");
        createTime.setRightValue(OrderValidator.isEmpty(systemMessage.getCreateBillTime()) ? "无" : systemMessage.getCreateBillTime());
        textBeanList.add(createTime);
        TextBean funds = new TextBean();
        funds.setLeftName("账户余额");
        funds.setRightValue(NumberFormatUtils.formatFloat(systemMessage.getFunds() / 100f) + "元");
        textBeanList.add(funds);
        // Type 1 (recharge) gets no remark row; every higher type gets one, showing "无" when the
        // remark is empty.
        if (systemMessage.getMsgType() > 1) {
            TextBean remark = new TextBean();
            remark.setLeftName("备注");
            remark.setRightValue(OrderValidator.isNotEmpty(systemMessage.getRemark()) ? systemMessage.getRemark() : "无");
            textBeanList.add(remark);
        }

        // The layout manager and adapter are created here rather than at startup, so the list is
        // only wired up when page one is shown.
        binding.rv.setLayoutManager(new LinearLayoutManager(hostContext));
        adapter = new TextAdapter(hostContext, textBeanList);
        binding.rv.setAdapter(adapter);
    }

    private void fillPageTwo() {
        ImageLoader.load(hostContext, systemMessage.getPicUrl(), binding.smiIconTwo);
        binding.smiNameTwo.setText(systemMessage.getTwoName());
        // Only types 5, 6, 7 and 9 keep the right button, each with its own label; any other type
        // hides it.
        switch (systemMessage.getMsgType()) {
            case 5:
                binding.smiButtonRight.setText("充值");
                break;
            case 6:
                binding.smiButtonRight.setText("重发短信");
                break;
            case 7:
                binding.smiButtonRight.setText("包裹处理");
                break;
            case 9:
                binding.smiButtonRight.setText("立即更新");
                break;
            default:
                binding.smiButtonRight.setVisibility(View.GONE);
                break;
        }
        binding.smiTime.setText(systemMessage.getCreateBillTime());
        if (OrderValidator.isNotEmpty(systemMessage.getRemindContent())) {
            // Each range is an int pair, start and end, for a digit run in the reminder text. Each
            // highlightRange call styles a span over the full text. Because that text matches
            // content, copySpansFrom can copy its spans to offset 0 of content unchanged, so all
            // ranges build up on one builder. An empty reminder leaves smiContent at its layout
            // default.
            List<int[]> ranges = OrderValidator.findDigitRanges(systemMessage.getRemindContent());
            SpannableStringBuilder content = new SpannableStringBuilder(systemMessage.getRemindContent());
            for (int[] range : ranges) {
                Spanned part = SpanUtils.highlightRange(systemMessage.getRemindContent(), range[0], range[1]);
                TextUtils.copySpansFrom(part, 0, part.length(), Object.class, content, 0);
            }
            binding.smiContent.setText(content);

        }

        // The type is read again at click time. Type 7 has a label but no action, and hidden
        // buttons cannot be clicked.
        binding.smiButtonRight.setOnClickListener(v -> {
            switch (systemMessage.getMsgType()) {

                case 5://充值
                    SystemMessageInfoActivity.this.startActivity(new Intent(SystemMessageInfoActivity.this.hostContext, ChargeActivityV2.class));
                    break;
                case 6://重发短信
                    SystemMessageInfoActivity.this.startActivity(new Intent(SystemMessageInfoActivity.this.hostContext, ResendSMSActivity.class));
                    break;
                case 7://包裹处理
                    break;
                case 9://立即更新
                    // The update service is started only when the storage permission dialog grants.
                    RxPermissionsWithDialog dialog = new RxPermissionsWithDialog(SystemMessageInfoActivity.this);
                    dialog.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    dialog.subscribeObservable(new BooleanObserver() {
                        @Override
                        public void onNext(Boolean b) {
                            // The update service starts only when the storage permissions are
                            // granted. A false result does nothing.
                            if (b) startService(new Intent(hostContext, UpdateService.class).putExtra("type", 10).putExtra("page", 1));
                        }
                    });
                    break;
            }
        });
    }

    private void showPageOne() {
        binding.smiPageOne.setVisibility(View.VISIBLE);
        fillPageOne();
    }

    private void showPageTwo() {
        binding.smiPageTwo.setVisibility(View.VISIBLE);
        fillPageTwo();
    }

    private void showNoticePage() {
        binding.smiPageThree.setVisibility(View.VISIBLE);
        // The notice container is shown even when no announcement was passed, leaving tvNotice
        // unchanged.
        if (announcement == null) return;
        binding.tvNotice.setText(Html.fromHtml(announcement.getContent()));
    }

    //更新公告状态
    private void updateAnnouncementStatus() {
        // The server's base parameters get the announcement id as a string, then the body is built
        // with the device id. The success result is ignored; errors are only logged.
        Map<String, String> params = UserGuard.getRequestParams(hostContext);
        params.put("AnnouncementId", announcement.getAnnouncementId() + "");
        RequestBody body = RequestParams.buildBody(params, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().updateAnnouncementStatus(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean responseBooleanBean) {

            }

            @Override
            public void onError(int code, String message) {
                Log.e("TGA", code + "-updateSystemStatus-" + message);
            }
        });
    }

    //更新系统消息状态
    private void updateSystemMessageStatus() {
        // The message's UniqueId is sent the same way as the announcement update. The response is
        // ignored unless it is an error.
        Map<String, String> params = UserGuard.getRequestParams(hostContext);
        params.put("UniqueId", systemMessage.getUniqueId() + "");
        RequestBody body = RequestParams.buildBody(params, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().updateMessageStatus(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean responseBooleanBean) {

            }

            @Override
            public void onError(int code, String message) {
                Log.e("TGA", code + "-updateSystemStatus-" + message);
            }
        });

    }

    @Override
    protected String getTitleText() {
        // Without the extra, comePage keeps its default 0, so the page is treated as a message.
        if (getIntent().hasExtra("come_page")) {
            comePage = getIntent().getIntExtra("come_page", 0);
        }
        return comePage == 0 ? "消息详情" : "公告详情";
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // Both beans arrive as Serializable extras. A missing extra leaves its field null, and
        // initContent checks for that before use.
        if (getIntent().hasExtra("SystemMessageBean")) {
            systemMessage = (SystemMessageBean) getIntent().getSerializableExtra("SystemMessageBean");
        }
        if (getIntent().hasExtra("AnnouncementBean")) {
            announcement = (AnnouncementBean) getIntent().getSerializableExtra("AnnouncementBean");
        }
    }

    @Override
    protected void initContent() {
        // Types 1, 2, 3, 4 and 11 go to the bill page; every other type goes to the reminder page.
        if (comePage == 0) {
            if (systemMessage != null) {
                switch (systemMessage.getMsgType()) {
                    case 1://充值
                    case 2://定时扣费
                    case 3://人工补款
                    case 4://人工扣款
                    case 11://租用费用
                        showPageOne();
                        break;
                    default:
                        showPageTwo();
                        break;

                }
            }
            // The status update is sent only when a message was passed.
            if (systemMessage != null) updateSystemMessageStatus();
        } else {
            // The notice page is shown with or without an announcement, but the status request
            // needs one because it reads its id.
            showNoticePage();
            if (announcement != null) updateAnnouncementStatus();
        }
    }

    @Override
    public Presenter createPresenter() {
        // No presenter is used; all loading and network calls happen in the activity itself.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_info;
    }
}
