/*
 * Connects ChooseCharacterActivity's annotated fields to views in the inflated layout and routes
 * the Next button's clicks to its onClick; unbind reverses this. Each lookup is required, so a
 * missing id fails while the binding is built.
 */
package com.brirafen.entrance.regist;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseTitleActivity_ViewBinding;

public class ChooseCharacterActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private ChooseCharacterActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are cleared.
   */
  private View viewBtnNext;

  @UiThread
  public ChooseCharacterActivity_ViewBinding(final ChooseCharacterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_choose_character, "field 'mViewPager'", ViewPager.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.contentTextView1 = Utils.findRequiredViewAsType(source, R.id.contentTextView1, "field 'contentTextView1'", TextView.class);
    target.content_second = Utils.findRequiredViewAsType(source, R.id.content_second, "field 'content_second'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // The debouncing wrapper drops quick repeated taps, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseCharacterActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.titleTextView = null;
    target.contentTextView1 = null;
    target.content_second = null;
    target.btnNext = null;
    target.llFirst = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    // The parent unbinds last, after this class's fields are released.
    super.unbind();
  }
}
