/*
 * A balance prompt whose cancel and recharge buttons report to an OnRechargeListener. The
 * two-argument constructor inflates the layout and binds the views through initViews, so the
 * chained setters can be called right after construction. Neither button dismisses the dialog; the
 * listener's owner decides when to close it. The back key is swallowed and outside touches are
 * ignored, so the user cannot close it either way.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brirafen.admin.R;

public class BalanceDialog extends Dialog {

	private OnRechargeListener listener;

	private View rootView;

	private TextView titleView;

	private TextView contentView;

	private TextView enterButton;

	private TextView cancelButton;

	public BalanceDialog(Context context) {
		this(context, R.style.Dialog);
	}

	/**
	 * Runs from the constructor after setContentView; findViewById needs the content to be set
	 * before it can find these views.
	 */
	private void initViews() {
		// 1.点击范围
		setCanceledOnTouchOutside(false);

		// 提示
		titleView = (TextView) findViewById(R.id.dialog_title);
		// 详情
		contentView = (TextView) findViewById(R.id.dialog_content);
		// 充值
		enterButton = (TextView) findViewById(R.id.dialog_enter);
		// 取消按钮
		cancelButton = (TextView) findViewById(R.id.dialog_cancel);
		// 默认充值
		enterButton.setText("立即充值");

		// 设置取消按钮点击事件
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (listener != null) {
					listener.onCancel();
				}
			}
		});
		// 设置充值按钮点击事件
		enterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// 判断充值按钮点击监听事件
				if (listener != null) {
					listener.onRecharge();
				}
			}
		});
	}

	/**
	 * 设置取消按钮文字
	 * 
	 * @param text
	 * @return
	 */
	public BalanceDialog setCancelText(String text) {
		// Also makes the cancel button visible, so a layout that starts with it hidden shows it
		// once text is given.
		cancelButton.setText(text);
		cancelButton.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 设置内容
	 * 
	 * @param content
	 * @return
	 */
	public BalanceDialog setContentText(String content) {
		// Turns each "</br>" and each space into a line break; for example "a b</br>c" becomes
		// three lines a, b, c. A null content throws on replace.
		contentView.setText(content.replace("</br>", "\n").replace(" ", "\n"));

		return this;
	}

	/**
	 * 设置确定按钮文字
	 * 
	 * @param text
	 * @return
	 */
	public BalanceDialog setEnterText(String text) {
		enterButton.setText(text);

		return this;
	}

	/**
	 * 设置按钮监听事件
	 * 
	 * @param listener
	 *            按钮监听事件
	 */
	public BalanceDialog setListener(OnRechargeListener listener) {
		this.listener = listener;
		
		return this;
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 *            标题
	 * @return
	 */
	public BalanceDialog setTitleText(String title) {
		titleView.setText(title);

		return this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key so it cannot cancel the dialog; all other keys get the default
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public BalanceDialog(Context context, int theme) {
		super(context, theme);
		LayoutInflater mInflater = LayoutInflater.from(context);
		rootView = mInflater.inflate(R.layout.dialog_balance, null);
		setContentView(rootView);
		// 初始化控件
		initViews();
	}

	/**
	 * 按钮监听事件
	 */
	public interface OnRechargeListener {
		/**
		 * 充值
		 */
		void onRecharge();

		/**
		 * 取消
		 */
		void onCancel();
	}
}
