package com.brirafen.admin.widget;

import android.content.Context;

/**
 * 功    能:滚轮选择器控件
 */
public class CustomPickerView<T> extends com.bigkoo.pickerview.OptionsPickerView<T> {
	private OnDismissListener dismissListener;

	public CustomPickerView(Builder builder) {
		super(builder);
	}

	@Override
	public void dismiss() {
		// The dismiss listener is notified before the base dismiss() runs.
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
		super.dismiss();
	}

	public static class Builder<T> extends com.bigkoo.pickerview.OptionsPickerView.Builder {
		public Builder(Context context, com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener listener) {
			super(context, listener);
		}

		/**
		 * Returning CustomPickerView here makes the dismiss() override apply to pickers built by this
		 * builder.
		 */
		@Override
		public CustomPickerView<T> build() {
			return new CustomPickerView<>(this);
		}

		public Builder<T> setCancelable(boolean cancelable) {
			super.setOutSideCancelable(cancelable);
			return this;
		}

		public Builder<T> setOutsideCancelable(boolean enable) {
			super.setOutSideCancelable(enable);
			return this;
		}

		public Builder<T> setTitleText(String title) {
			super.setTitleText(title);
			return this;
		}
	}

	public interface OnDismissListener {
		void onDismiss();
	}
}
