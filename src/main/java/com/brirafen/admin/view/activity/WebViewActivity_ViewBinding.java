/*
 * Connects WebViewActivity's webView and textView fields to the views with ids webview_policy and
 * tv_content in the given root, and clears them again on unbind.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // These are required lookups, so construction fails if the layout lacks either id or holds a
    // view of another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_policy, "field 'webView'", WebView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.webView = null;
    target.textView = null;

    super.unbind();
  }
}
