/*
 * Shows a bottom-anchored, full-width dialog that lists express companies in a three-column grid
 * and reports the one the user taps. Callers add companies with appendCompanies and register an
 * ExpressCompanyListener. The grid and its adapter are only built in onCreate, so companies can be
 * appended only once the dialog has been created (for example after show()). Tapping a cell
 * dismisses the dialog before the callback fires; the close icon only dismisses.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.ExpressCompany;

import app.adapter.CompanySelectAdapter;
import app.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpressCompanyDialog2 extends Dialog {

    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter in onCreate; appended to by appendCompanies and indexed
     * by the item-click position.
     */
    private List<ExpressCompany> companies = new ArrayList<>();
    private CompanySelectAdapter adapter;
    private ImageView closeView;
    private ExpressCompanyListener listener;

    public ExpressCompanyDialog2(Context context) {
        this(context, R.style.Dialog);
    }

    public ExpressCompanyDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Adds every given company to the end of the backing list and asks the adapter to redraw.
     * adapter is null until onCreate has run, so this must follow the dialog's creation.
     */
    public void appendCompanies(List<ExpressCompany> companies) {
        this.companies.addAll(companies);
        adapter.notifyDataSetChanged();
    }

    public void setOnCompanySelectListener(ExpressCompanyListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_company);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        closeView = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new CompanySelectAdapter(getContext(), companies);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Dismiss comes first, so the listener runs with the dialog already closing. The
                // position is used directly as an index into companies.
                dismiss();
                if (listener != null) {
                    listener.onCompanySelected(companies.get(position));
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface ExpressCompanyListener {
        void onCompanySelected(ExpressCompany companyBean);
    }
}
