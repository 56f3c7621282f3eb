/*
 * Binds the voice template screen's labels, picker row, tips text and upload button into the
 * target activity, after the base screen's bindings. Clicks on the picker row, the tips text and
 * the upload button go to onViewClick. The three clickable views are kept so unbind can detach
 * their listeners before it releases the base bindings.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class AddVoiceModelActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private AddVoiceModelActivity target;

  private View viewGoFile;

  private View viewTips;

  private View viewUpload;

  public AddVoiceModelActivity_ViewBinding(final AddVoiceModelActivity target, View source) {
    // The base binding runs first, so the shared base views are bound before this screen's own
    // views.
    super(target, source);

    this.target = target;

    View view;
    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
    target.tvTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tvTipsContent'", TextView.class);
    target.tvGoFile = Utils.findRequiredViewAsType(source, R.id.tv_go_file, "field 'tvGoFile'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    // The picker row is both a field and a click target, so it is found as a View and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_go_file, "field 'llGoFile' and method 'onViewClick'");
    target.llGoFile = Utils.castView(view, R.id.ll_go_file, "field 'llGoFile'", LinearLayout.class);
    viewGoFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvFileError = Utils.findRequiredViewAsType(source, R.id.tv_file_error, "field 'tvFileError'", TextView.class);
    // The tips text also shares onViewClick, which tells the three views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClick'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    viewTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The activity controls whether this button is enabled, and Android delivers no clicks to this
    // listener while it is disabled.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClick'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddVoiceModelActivity target = this.target;
    // A second unbind throws instead of touching views whose references were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipsTitle = null;
    target.tvTipsContent = null;
    target.tvGoFile = null;
    target.tvFileName = null;
    target.llGoFile = null;
    target.tvFileError = null;
    target.tvTips = null;
    target.btnUpload = null;

    // Each of the three clickable views drops its listener, releasing the activity that the
    // listener captured.
    viewGoFile.setOnClickListener(null);
    viewGoFile = null;
    viewTips.setOnClickListener(null);
    viewTips = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;

    // The base views are released last, after this screen's own fields and listeners.
    super.unbind();
  }
}
