/*
 * Holds the PDF-load layout's PDFView and ProgressBar as public final fields set by the
 * constructor. Static helpers inflate activity_pdf_load or bind an existing view of it through the
 * default binding component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityPdfLoadBinding extends ViewDataBinding {
  public final PDFView pdfView;

  public final ProgressBar progressBar;

  protected ActivityPdfLoadBinding(Object _bindingComponent, View _root, int _localFieldCount, PDFView pdfView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
    this.progressBar = progressBar;
  }

  /**
   * With attachToRoot false and a non-null root, root only supplies layout parameters and the
   * caller adds the view itself.
   */
  public static ActivityPdfLoadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityPdfLoadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pdf_load, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPdfLoadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPdfLoadBinding bind(View view) {
    return (ActivityPdfLoadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pdf_load);
  }
}
