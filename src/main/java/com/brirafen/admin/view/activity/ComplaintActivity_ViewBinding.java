/*
 * Connects ComplaintActivity's annotated fields to views in the inflated layout, looked up by ID,
 * and routes submit button clicks to its OnClick method. Each lookup fails at once if the view is
 * missing. unbind clears these references and the click listener before the base class unbinds its
 * own.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ComplaintActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private ComplaintActivity target;

  private View submitView;

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_picture_success, "field 'recyclerView'", RecyclerView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlGruopmain = Utils.findRequiredViewAsType(source, R.id.rl_gruopmain, "field 'rlGruopmain'", RelativeLayout.class);
    // The submit view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    submitView = view;
    // The debouncing listener drops clicks that arrive in quick succession, and passes each
    // accepted one to the activity's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.recyclerView = null;
    target.star = null;
    target.tvCount = null;
    target.rlGruopmain = null;

    // The listener is removed so the button no longer holds a reference to the activity after
    // unbinding.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
