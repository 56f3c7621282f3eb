/*
 * Renders a MultiPackageInfo into one list item: the count followed by the a string resource goes
 * into an unnamed TextView, and outMobile goes into textView2. Setting the model or calling
 * invalidateAll marks bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and writes both texts. No observer is registered on the model,
 * so edits to an already-set MultiPackageInfo show only after setViewModel or invalidateAll is
 * called again.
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
import com.brirafen.admin.db.bean.MultiPackageInfo;

public class ItemMultiPackageBindingImpl extends ItemMultiPackageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// ivCell has no binding expression, so it is found by id into slot 3 of the four-slot
		// array; the other slots come from binding tags.
		sViewsWithIds.put(R.id.ivCell, 3);
	}

	@NonNull
	private final ConstraintLayout mboundView0;

	@NonNull
	private final TextView mboundView2;

	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
	 * any binding runs.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ItemMultiPackageBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ItemMultiPackageBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, 
				(ImageView) bindings[3],
				(TextView) bindings[1]);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.textView2.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 means refresh everything and bit 0x1 means the model changed; both fall
				// inside the 0x3 mask checked in executeBindings.
				mDirtyFlags = 0x2L;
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
			setViewModel((MultiPackageInfo) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable MultiPackageInfo ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(69);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelGetCountMboundView2AndroidStringA = null;
		int viewModelGetCount = 0;
		com.brirafen.admin.db.bean.MultiPackageInfo viewModel = mViewModel;
		java.lang.String viewModelOutMobile = null;

		// With a null model, count stays 0 and outMobile stays null, so mboundView2 shows 0
		// followed by the a string. For count 5 it shows 5 followed by that string.
		if ((dirtyFlags & 0x3L) != 0) {

				if (viewModel != null) {
					// read viewModel.count
					viewModelGetCount = viewModel.getCount();
					// read viewModel.outMobile
					viewModelOutMobile = viewModel.getOutMobile();
				}

				// read viewModel.count + @string/a
				viewModelGetCountMboundView2AndroidStringA = (viewModelGetCount) + (mboundView2.getResources().getString(R.string.a));
		}
		if ((dirtyFlags & 0x3L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetCountMboundView2AndroidStringA);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelOutMobile);
		}
	}

}
