/*
 * Displays the result of a smart-cabinet login from three string extras set by
 * BoxLoginResultActivity. initData copies the extras into fields, and initViews picks the icon,
 * status text and message from them. When the result or type is missing, it falls back to a fixed
 * error display.
 */
package com.brirafen.courier.view.user;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class BoxStateResultActivity extends BaseManyActivity {
    @BindView(R.id.box_state_state)
    TextView boxStateState;
    @BindView(R.id.box_state_iv)
    ImageView boxStateIv;
    @BindView(R.id.box_state_msg)
    TextView boxStateMsg;
    private String excuteMsg;
    private String excuteType;
    private String excuteResult;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_box_state_result;
    }

    @Override
    protected String getTitleText() {
        return "智能柜安全保护";
    }

    @Override
    protected void initData() {
        super.initData();
        // Without ExcuteResult, all three fields stay null, and initViews then shows the
        // server-data error.
        if (getIntent().hasExtra("ExcuteResult")) {
            excuteResult = getIntent().getStringExtra("ExcuteResult");
            excuteMsg = getIntent().getStringExtra("ExcuteMsg");
            excuteType = getIntent().getStringExtra("ExcuteType");
        }
    }

    @Override
    protected void initViews() {
        // ExcuteResult only needs to be non-empty; whether success or failure is shown depends on
        // ExcuteType alone.
        if (!StringUtils.isEmpty(excuteResult) && !StringUtils.isEmpty(excuteType)) {
            boxStateMsg.setText(excuteMsg);
            switch (excuteType) {
                // Only the string "1" counts as success. Any other type, such as "0" or "2", gets
                // the failure display, and ExcuteMsg is shown either way.
                case "1":
                    boxStateIv.setImageResource(R.drawable.cb_checked);
                    boxStateState.setText("登录成功");
                    break;
                default:
                    boxStateIv.setImageResource(R.drawable.cb_fail);
                    boxStateState.setText("登陆失败");
                    break;
            }
        } else {
            boxStateIv.setImageResource(R.drawable.cb_fail);
            boxStateMsg.setText("服务器返回数据异常");
            boxStateState.setText("登录失败");
        }
    }
}
