/*
 * An update prompt that shows release notes with upgrade and ignore buttons, then switches to a
 * download progress view. The constructor inflates the layout and initViews binds every view, so
 * the setters can be used at once. Button taps go straight to the UpdateListener without
 * dismissing, so the caller decides when to close. The first call to setProgress swaps the content
 * panel for the progress panel. setIgnoreEnabled(false) both disables ignore and makes the back
 * key do nothing.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.OrderValidator;

public class UpgradeDialog extends Dialog {

	private UpdateListener updateListener;

	private View contentView;

	private RelativeLayout progressLayout;

	private RelativeLayout contentLayout;

	private TextView titleView;

	private TextView contentTextView;

	private TextView upgradeButton;

	private TextView ignoreButton;

	private TextView progressTitleView;

	private TextView progressSpeedView;

	private ProgressBar progressBar;

	/**
	 * 0 when ignore is allowed, 1 when it is disabled; onKeyDown reads it to decide whether back
	 * is blocked.
	 */
	private int ignoreState;

	public UpgradeDialog(Context context) {
		this(context, R.style.Dialog);

	}

	private void initViews() {
		// 1.点击范围
		setCanceledOnTouchOutside(false);

		// 提示
		titleView = (TextView) findViewById(R.id.dialog_title);
		// 详情
		contentTextView = (TextView) findViewById(R.id.dialog_content);
		// 升级
		upgradeButton = (TextView) findViewById(R.id.dialog_pos);
		upgradeButton.setText("升级");
		// 忽略
		ignoreButton = (TextView) findViewById(R.id.dialog_nig);
		ignoreButton.setText("忽略");
		// 进度
		progressBar = (ProgressBar) findViewById(R.id.dialog_progressbar);
		// 进度条
		progressLayout = (RelativeLayout) findViewById(R.id.dialog_pro_main);
		// 内容视图
		contentLayout = (RelativeLayout) findViewById(R.id.dialog_content_main);
		// 进度数据显示
		progressSpeedView = (TextView) findViewById(R.id.dialog_progressbar_speed);
		// 进度提示
		progressTitleView = (TextView) findViewById(R.id.dialog_pro_title);

		// 设置按钮点击事件
		upgradeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		ignoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				updateListener.onIgnore();
			}
		});
		// setOnClickListener keeps only the latest listener, so this one, which calls onUpgrade,
		// is the one in effect.
		upgradeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				updateListener.onUpgrade();
			}
		});
	}

	public void setIgnoreEnabled(boolean status) {
		ignoreButton.setEnabled(status);
		if (status) {
			ignoreState = 0;
		} else {
			ignoreState = 1;
		}
	}

	public UpgradeDialog setContentText(String content) {
		// Null or empty content leaves the current text. Otherwise "</br>" and spaces become line
		// breaks, so "fix bugs" shows as two lines.
		if (OrderValidator.isNotEmpty(content)) {
			contentTextView.setText(content.replace("</br>", "\n").replace(" ", "\n"));
		}

		return this;
	}

	public UpgradeDialog setUpgradeText(String upgrade) {
		upgradeButton.setText(upgrade);

		return this;
	}

	public UpgradeDialog setUpdateListener(UpdateListener updateListener) {
		this.updateListener = updateListener;

		return this;
	}

	public UpgradeDialog setProgressText(int total) {
		// Writes the value as a percentage label, for example 42 becomes "42%".
		progressSpeedView.setText(total + "%");

		return this;
	}

	public UpgradeDialog setProgress(int total) {
		// The first call hides the notes and shows the progress panel; later calls skip the swap
		// because the panel is already visible.
		if (progressLayout.getVisibility() != View.VISIBLE) {
			progressLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		}

		// Only exactly 100 changes the title; any other value leaves the title as it is.
		if (total == 100) {
			progressTitleView.setText("下载完成，点击安装");
		}

		progressBar.setProgress(total);

		setProgressText(total);

		return this;
	}

	public UpgradeDialog setTitleText(String title) {
		// An empty title keeps the text already in the view.
		if (OrderValidator.isNotEmpty(title)) {
			titleView.setText(title);
		}

		return this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while ignore is disabled; otherwise the default handling applies,
		// which can cancel the dialog.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (ignoreState == 1)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public UpgradeDialog(Context context, int theme) {
		super(context, theme);
		contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
		setContentView(contentView);

		// 初始化控件
		initViews();
	}

	public interface UpdateListener {
		void onUpgrade();

		void onIgnore();
	}
}
