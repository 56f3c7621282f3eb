/*
 * Binds ComplaintActivity's text input, picture list, star and count text views and root layout,
 * and sends btn_submit clicks to the activity's OnClick method; unbind reverses this before the
 * base bindings are cleared.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ComplaintActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private ComplaintActivity target;

  private View btnSubmitView;

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_picture_success, "field 'recyclerView'", RecyclerView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlGruopmain = Utils.findRequiredViewAsType(source, R.id.rl_gruopmain, "field 'rlGruopmain'", RelativeLayout.class);
    View view;
    // The submit button has no field in the activity, so only its method binding is made, and the
    // view is held in btnSubmitView solely to remove the listener later.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Calls the capitalised OnClick, which is a different method from onClick.
        target.OnClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call throws.
    this.target = null;

    target.editText = null;
    target.recyclerView = null;
    target.star = null;
    target.tvCount = null;
    target.rlGruopmain = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
