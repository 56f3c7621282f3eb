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
	public void g() {
		// The dismiss listener is notified before the base g() runs.
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
		super.g();
	}

	/**
	 * N, P and R route to the setters, and the setters call super rather than this; calling the
	 * overridden methods there would recurse without end.
	 */
	public static class Builder<T> extends com.bigkoo.pickerview.OptionsPickerView.Builder {
		public Builder(Context context, com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener listener) {
			super(context, listener);
		}

		@Override
		public com.bigkoo.pickerview.OptionsPickerView.Builder N(boolean cancelable) {
			setCancelable(cancelable);
			return this;
		}

		@Override
		public com.bigkoo.pickerview.OptionsPickerView.Builder P(boolean enable) {
			setOutsideCancelable(enable);
			return this;
		}

		@Override
		public com.bigkoo.pickerview.OptionsPickerView.Builder R(String title) {
			setTitleText(title);
			return this;
		}

		/**
		 * Returning CustomPickerView here makes the g() override apply to pickers built by this
		 * builder.
		 */
		@Override
		public CustomPickerView<T> M() {
			return new CustomPickerView<>(this);
		}

		public Builder<T> setCancelable(boolean cancelable) {
			super.N(cancelable);
			return this;
		}

		public Builder<T> setOutsideCancelable(boolean enable) {
			super.P(enable);
			return this;
		}

		public Builder<T> setTitleText(String title) {
			super.R(title);
			return this;
		}
	}

	public interface OnDismissListener {
		void onDismiss();
	}
}
