package com.brirafen.admin.widget;

import android.content.Context;

/**
 * 功    能:滚轮选择器控件
 */
public class CustomPickerView<T> extends g.d.a.a<T> {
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
	public static class Builder<T> extends g.d.a.a.a_2 {
		public Builder(Context context, g.d.a.a.b listener) {
			super(context, listener);
		}

		@Override
		public g.d.a.a.a_2 N(boolean cancelable) {
			setCancelable(cancelable);
			return this;
		}

		@Override
		public g.d.a.a.a_2 P(boolean enable) {
			setOutsideCancelable(enable);
			return this;
		}

		@Override
		public g.d.a.a.a_2 R(String title) {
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
