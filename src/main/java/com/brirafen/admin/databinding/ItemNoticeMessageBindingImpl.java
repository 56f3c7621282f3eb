/*
 * Renders a NoticeMessageBean as a notice row: title and creation time go into two TextViews, and
 * a plain View is visible only when isRead is 0. setViewModel registers the model for change
 * notices, and onFieldChange turns them into mDirtyFlags bits. executeBindings takes and clears
 * those bits under the lock and updates only the views whose mask matches.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.NoticeMessageBean;

public class ItemNoticeMessageBindingImpl extends ItemNoticeMessageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_label, 4);
		sViewsWithIds.put(R.id.tv_content, 5);
		// These three views bind no expression and are found by id into slots 4 to 6 of the
		// seven-slot array; slots 0 to 3 hold the views with binding tags.
		sViewsWithIds.put(R.id.tv_details, 6);
	}

	@NonNull
	private final ConstraintLayout mboundView0;

	@NonNull
	private final View mboundView1;

	private long mDirtyFlags = 0xffffffffffffffffL;

	public ItemNoticeMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private ItemNoticeMessageBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// One observed local field is reserved for the model, which setViewModel registers at
		// index 0.
		super(bindingComponent, root, 1,
				(ImageView) bindings[4],
				(TextView) bindings[5],
				(TextView) bindings[6],
				(TextView) bindings[3],
				(TextView) bindings[2]);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (View) bindings[1];
		this.mboundView1.setTag(null);
		this.tvTime.setTag(null);
		this.tvTitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 is the refresh-all bit, 0x1 marks a new model and 0x2 comes from property id
				// 27. So mask 0x5 refreshes title and time, and mask 0x7 also refreshes
				// visibility.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (69 == variableId) {
			setViewModel((NoticeMessageBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable NoticeMessageBean ViewModel) {
		// Registering the new model replaces the previous registration, so only the current
		// model's changes reach onChangeViewModel.
		updateRegistration(0, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(69);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((NoticeMessageBean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(NoticeMessageBean ViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 27) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelTitle = null;
		java.lang.String viewModelGetCreateTime = null;
		int viewModelCondition = 0;
		com.brirafen.admin.db.bean.NoticeMessageBean viewModel = mViewModel;
		int viewModelGetIsReadViewVISIBLEViewGONE = 0;
		boolean viewModelIsReadCondition = false;
		int viewModelIsRead = 0;

		if ((dirtyFlags & 0x7L) != 0) {

			if ((dirtyFlags & 0x5L) != 0) {

					if (viewModel != null) {
						// read viewModel.title
						viewModelTitle = viewModel.getTitle();
						// read viewModel.createTime
						viewModelGetCreateTime = viewModel.getCreateTime();
					}
			}
			// With a null model isRead stays 0, so the condition is true and the view is VISIBLE.
			// An isRead of 1, or any other nonzero value, yields GONE, which also removes the
			// view's layout space.
			if ((dirtyFlags & 0x7L) != 0) {

					if (viewModel != null) {
						// read viewModel.isRead
						viewModelIsRead = viewModel.getIsRead();
					}

					// read viewModel.isRead == 0
					viewModelIsReadCondition = (viewModelIsRead) == (0);
				if((dirtyFlags & 0x7L) != 0) {
					if(viewModelIsReadCondition) {
							dirtyFlags |= 0x10L;
					}
					else {
							dirtyFlags |= 0x8L;
					}
				}

					// read viewModel.isRead == 0 ? View.VISIBLE : View.GONE
					viewModelCondition = (viewModelIsReadCondition) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
			}
			if ((dirtyFlags & 0x7L) != 0) {

					// read viewModel.isRead == 0 ? View.VISIBLE : View.GONE
					viewModelGetIsReadViewVISIBLEViewGONE = viewModelCondition;
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {

			this.mboundView1.setVisibility(viewModelGetIsReadViewVISIBLEViewGONE);
		}
		// Title and time are skipped when only 0x2 is set, so they are not reread for a change
		// that cannot affect them.
		if ((dirtyFlags & 0x5L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelGetCreateTime);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
		}
	}

}
