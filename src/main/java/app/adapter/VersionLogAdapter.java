/*
 * Lists update log entries, one row per version, filling in the version, the update details and
 * the update time.
 */
package app.adapter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.VersionBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class VersionLogAdapter extends BaseRecyclerAdapter<VersionBean> {
    public VersionLogAdapter(Context ct, List<VersionBean> versionBean) {
        super(ct, versionBean, R.layout.item_app_update_log);
    }

    @Override
    protected void convert(Context ct, BaseViewHolder holder, VersionBean data, int index) {
        holder.setText(R.id.item_version_title, data.getVersion());
        holder.setText(R.id.item_version_content, data.getUpdateDetail());
        holder.setText(R.id.item_version_date, data.getUpdateTime());
        // Shows the same version string again with a V prefix, so "2.1.0" appears as "V2.1.0".
        holder.setText(R.id.item_version_name, "V" + data.getVersion());
    }
}
