/*
 * Binds DelayDetailActivity's RecyclerView field from the rl_delay id after the base binding runs,
 * and clears it in unbind before the base cleanup. A missing rl_delay view throws at bind time,
 * and calling unbind a second time throws.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class DelayDetailActivity_ViewBinding extends BaseManyActivity_ViewBinding {
	private DelayDetailActivity target;

	@UiThread
	public DelayDetailActivity_ViewBinding(DelayDetailActivity target, View source) {
		super(target, source);

		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_delay, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		DelayDetailActivity target = this.target;
		// The null target marks an unbind that has already run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.recyclerView = null;

		super.unbind();
	}
}
