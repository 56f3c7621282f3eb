/*
 * Binds version history entries to rows showing the update details, the update time and the
 * version string twice.
 */
package com.brirafen.admin.adapter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.VersionBean;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class UpdateLogAdpater extends BaseRecycleAdapter<VersionBean> {

    public UpdateLogAdpater(Context context, List<VersionBean> data) {
        super(context, data, R.layout.item_app_update_log);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, VersionBean data, int position) {
        holder.setText(R.id.item_version_title, data.getVersion());
        holder.setText(R.id.item_version_content, data.getUpdateDetail());
        holder.setText(R.id.item_version_date, data.getUpdateTime());
        // The second copy is prefixed with V, so a version of 2.3.1 is shown as V2.3.1.
        holder.setText(R.id.item_version_name, "V" + data.getVersion());
    }
}
