/*
 * Binds ChooseCharacterActivity's pager, three text views, next button and first layout by id, and
 * sends the button's clicks to the activity's onClick; unbind clears every field, detaches the
 * listener and then releases the base bindings.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ChooseCharacterActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private ChooseCharacterActivity target;

  private View btnNextView;

  public ChooseCharacterActivity_ViewBinding(final ChooseCharacterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_choose_character, "field 'mViewPager'", ViewPager.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.contentTextView1 = Utils.findRequiredViewAsType(source, R.id.contentTextView1, "field 'contentTextView1'", TextView.class);
    target.content_second = Utils.findRequiredViewAsType(source, R.id.content_second, "field 'content_second'", TextView.class);
    View view;
    // btn_next is both a field and a click target, so it is fetched once without a type check,
    // cast to Button, and its plain View is kept for unbind.
    target.btnNext = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'"), R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops repeats that arrive too
    // close together, before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseCharacterActivity target = this.target;
    // Throws if unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.titleTextView = null;
    target.contentTextView1 = null;
    target.content_second = null;
    target.btnNext = null;
    target.llFirst = null;

    // The listener is detached through the kept view because target.btnNext was already nulled
    // above.
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    super.unbind();
  }
}
