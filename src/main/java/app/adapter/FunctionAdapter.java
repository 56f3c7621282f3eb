/*
 * Shows a grid that mixes title rows and clickable content cells from a single list of
 * TextPlusImage items. An item with empty contentText is a title (view type 0), and every other
 * item is content (view type 1). applySpanLookup has to be called with the grid's layout manager
 * so titles span four columns while content takes one. Each content cell carries its bound item as
 * the view tag, and onClick reads that tag back to hand the item to the registered listener.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.TextPlusImage;

import java.util.List;

public class FunctionAdapter<T extends TextPlusImage> extends RecyclerView.Adapter implements View.OnClickListener {
    private List<T> items;
    private OnItemClickListener itemClickListener;

    /**
     * The context argument is not kept. The list is held by reference, so changes made to it
     * elsewhere only appear after a notify call.
     */
    public FunctionAdapter(Context context, List<T> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_function_rv_item_title, parent, false);
            return new TitleViewHolder(itemView);
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_function_rv_item_content, parent, false);
        // Only content views get this click listener, so title rows never report clicks.
        itemView.setOnClickListener(this);
        return new ContentViewHolder(itemView);
    }

    public void applySpanLookup(GridLayoutManager layoutManager) {
        // 标题占满一行（4列），内容各占一列
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles return the full width of 4 and content returns 1. With four columns, a
                // title followed by five content items lays out as a title row, a row of four
                // cells and a row holding one cell.
                return getItemViewType(position) == 0 ? 4 : 1;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on contentText: null or empty gives 0 (title), and any other
        // text gives 1.
        return TextUtils.isEmpty(items.get(position).contentText) ? 0 : 1;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener == null) return;
        // The tag was set in onBindViewHolder to the item at that position, so this cast recovers
        // the bound item.
        T data = (T) v.getTag();
        itemClickListener.onItemClick(v, data);
    }

    public void setOnItemClickListern(OnItemClickListener itemClickListern) {
        this.itemClickListener = itemClickListern;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.isEmpty()) {
            notifyDataSetChanged();
            return;
        }

        if (holder instanceof ContentViewHolder) {
            T t = items.get(position);
            ContentViewHolder holderC = (ContentViewHolder) holder;
            holderC.contentView.setText(t.contentText);
            holderC.imageView.setImageResource(items.get(position).contentImageId);
            // A message count of zero hides the badge. Any other count, for example 3, shows the
            // text "3".
            if (t.getMessageCount() == 0) {
                holderC.tagView.setVisibility(View.GONE);
            } else {
                holderC.tagView.setVisibility(View.VISIBLE);
                holderC.tagView.setText("" + t.getMessageCount());
            }
            // Tagging the item view here is what lets onClick find this cell's item later.
            holderC.itemView.setTag(items.get(position));

        } else {
            ((TitleViewHolder) holder).titleView.setText(items.get(position).title);
        }

    }

    /**
     * Holds the content cell's child views, looked up once when the view is created rather than on
     * every bind.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView contentView;
        RelativeLayout contentLayout;
        TextView tagView;


        public ContentViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_content);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.ll_content);
            tagView = (TextView) itemView.findViewById(R.id.tvTag);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }


    public interface OnItemClickListener<T extends TextPlusImage> {
        void onItemClick(View itemView, T data);
    }
}
