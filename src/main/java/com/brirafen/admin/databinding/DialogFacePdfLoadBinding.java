/*
 * Declares typed references to the views of the dialog_face_pdf_load layout: a print button, an
 * auto-print checkbox, an image, a content container, a PDFView from the barteksc pdfviewer
 * library and a progress bar. A subclass finds these views and passes them to the protected
 * constructor, which stores them as final fields. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout, and the bind overloads reach
 * ViewDataBinding.bind with it.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class DialogFacePdfLoadBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPrint;
    @NonNull
    public final CheckBox cbAutoprint;
    @NonNull
    public final ImageView ivFace;
    @NonNull
    public final LinearLayout llPdfcontent;
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Parameter order fixes which view lands in which field, so a subclass must pass the views in
     * exactly this order.
     */
    protected DialogFacePdfLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnPrint, CheckBox cbAutoprint, ImageView ivFace, LinearLayout llPdfcontent,
        PDFView pdfView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrint = btnPrint;
        this.cbAutoprint = cbAutoprint;
        this.ivFace = ivFace;
        this.llPdfcontent = llPdfcontent;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
    }

    /**
     * Supplies DataBindingUtil's default component and passes root and attachToRoot on unchanged.
     */
    @NonNull
    public static DialogFacePdfLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false.
     */
    @NonNull
    public static DialogFacePdfLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFacePdfLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogFacePdfLoadBinding>inflateInternal(inflater, R.layout.dialog_face_pdf_load, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogFacePdfLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogFacePdfLoadBinding>inflateInternal(inflater, R.layout.dialog_face_pdf_load, null, false, dataBindingComponent);
    }

    /**
     * Returns null if no default component was set.
     */
    @Nullable
    private static DataBindingComponent getDefaultComponent() {
        return DataBindingUtil.getDefaultComponent();
    }

    /**
     * Attaches a binding to a view already inflated from dialog_face_pdf_load, using the default
     * component.
     */
    @NonNull
    public static DialogFacePdfLoadBinding bind(@NonNull View view) {
        return bind(view, getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFacePdfLoadBinding bind(@NonNull View view,
            @Nullable Object dataBindingComponent) {
        return (DialogFacePdfLoadBinding)bind(dataBindingComponent, view, R.layout.dialog_face_pdf_load);
    }
}
