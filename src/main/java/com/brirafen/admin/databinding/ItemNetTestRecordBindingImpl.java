/*
 * Renders a NetworkDetectionInfo into a record row and keeps it current by observing the model.
 * setViewModel registers the model as local field 0, so its property-change notices arrive at
 * onFieldChange, which maps each property id to one bit in mDirtyFlags. executeBindings takes and
 * clears the bits under the lock and calls only the getters whose bit is set. It then updates only
 * the matching views: comment text, comment color, delay text, packet loss text and creation time.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.NetworkDetectionInfo;

public class ItemNetTestRecordBindingImpl extends ItemNetTestRecordBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// tv_itemLabel binds no expression, so it is found by id into slot 5 of the six-slot array
		// and gets no setTag(null).
		sViewsWithIds.put(R.id.tv_itemLabel, 5);
	}

	@NonNull
	private final ConstraintLayout mboundView0;

	private long mDirtyFlags = 0xffffffffffffffffL;

	public ItemNetTestRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private ItemNetTestRecordBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The 1 reserves one observed local field, which setViewModel fills with the model at
		// index 0.
		super(bindingComponent, root, 1,
				(TextView) bindings[2],
				(TextView) bindings[3],
				(TextView) bindings[5],
				(TextView) bindings[4],
				(TextView) bindings[1]);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvComment.setTag(null);
		this.tvDelayTime.setTag(null);
		this.tvPacketLossRate.setTag(null);
		this.tvTime.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x40 is the refresh-all bit: every mask in executeBindings includes it, together
				// with 0x1 for a new model.
				mDirtyFlags = 0x40L;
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
			setViewModel((NetworkDetectionInfo) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable NetworkDetectionInfo ViewModel) {
		// Registering the model before storing it means later property changes on it call
		// onFieldChange; passing null drops the previous registration.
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
				return onChangeViewModel((NetworkDetectionInfo) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(NetworkDetectionInfo ViewModel, int fieldId) {
		// Id 0 sets the same bit as a new model, so it refreshes every view. Each other recognised
		// id sets one bit and returns true to ask for a rebind; unknown ids return false.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 18) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == 15) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 16) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		else if (fieldId == 66) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		else if (fieldId == 40) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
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
		java.lang.String viewModelGetComment = null;
		int viewModelCommentColor = 0;
		com.brirafen.admin.db.bean.NetworkDetectionInfo viewModel = mViewModel;
		java.lang.String viewModelCreateTime = null;
		java.lang.String viewModelPacketLossRateTvPacketLossRateAndroidStringPerCent = null;
		java.lang.String viewModelTimeTvDelayTimeAndroidStringMs = null;
		double viewModelPacketLossRate = 0.0;
		long viewModelTime = 0;

		// 0x7f covers every bit, so this block runs whenever any refresh is pending; the inner
		// masks pick which getters to call.
		if ((dirtyFlags & 0x7fL) != 0) {

			if ((dirtyFlags & 0x45L) != 0) {

					if (viewModel != null) {
						// read viewModel.comment
						viewModelGetComment = viewModel.getComment();
					}
			}
			// A null model leaves time at 0, so tvDelayTime shows 0 followed by the ms string; a
			// time of 120 gives 120 followed by it.
			if ((dirtyFlags & 0x51L) != 0) {

					if (viewModel != null) {
						// read viewModel.time
						viewModelTime = viewModel.getTime();
					}

					// read viewModel.time + @string/ms
					viewModelTimeTvDelayTimeAndroidStringMs = (viewModelTime) + (tvDelayTime.getResources().getString(R.string.ms));
			}
			// The double is concatenated as Java prints it, so a rate of 2.5 yields 2.5 followed
			// by the per_cent string, and a rate of 0 yields 0.0.
			if ((dirtyFlags & 0x61L) != 0) {

					if (viewModel != null) {
						// read viewModel.packetLossRate
						viewModelPacketLossRate = viewModel.getPacketLossRate();
					}

					// read viewModel.packetLossRate + @string/per_cent
					viewModelPacketLossRateTvPacketLossRateAndroidStringPerCent = (viewModelPacketLossRate) + (tvPacketLossRate.getResources().getString(R.string.per_cent));
			}
			if ((dirtyFlags & 0x49L) != 0) {

					if (viewModel != null) {
						// read viewModel.commentColor
						viewModelCommentColor = viewModel.getCommentColor();
					}
			}
			if ((dirtyFlags & 0x43L) != 0) {

					if (viewModel != null) {
						// read viewModel.createTime
						viewModelCreateTime = viewModel.getCreateTime();
					}
			}
		}
		if ((dirtyFlags & 0x45L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelGetComment);
		}
		// The value goes to setTextColor as a color, not a resource id; a null model passes 0,
		// which is a fully transparent color.
		if ((dirtyFlags & 0x49L) != 0) {

			this.tvComment.setTextColor(viewModelCommentColor);
		}
		if ((dirtyFlags & 0x51L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDelayTime, viewModelTimeTvDelayTimeAndroidStringMs);
		}
		if ((dirtyFlags & 0x61L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPacketLossRate, viewModelPacketLossRateTvPacketLossRateAndroidStringPerCent);
		}
		if ((dirtyFlags & 0x43L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelCreateTime);
		}
	}

}
