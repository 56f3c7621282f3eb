/*
 * Lists print styles, each with a rounded preview image and a name. Tapping the preview label
 * opens a dialog that shows that style's image.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ExpressStyleBean;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.widget.dialog.PrintStyleDialog;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

/**
 * 打印样式列表适配器
 */
public class PrintStyleAdapter extends BaseRecyclerAdapter<ExpressStyleBean> {

    public PrintStyleAdapter(Context context, List<ExpressStyleBean> styleBeans) {
        super(context, styleBeans, R.layout.layout_print_list_item);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, ExpressStyleBean styleBean, int position) {
        // The style image is loaded only when a link exists. Otherwise the image view is
        // cleared.
        ImageView imageView = (ImageView) holder.findView(R.id.iv_print_result);
        if (OrderValidator.isNotEmpty(styleBean.getExpressStyleAppLink())) {
            ImageLoader.loadRounded(mContext, styleBean.getExpressStyleAppLink(), imageView);
        } else {
            imageView.setImageDrawable(null);
        }
        holder.setText3(R.id.tv_print_style, styleBean.getExpressStyleAppName());
        // The link is read when the row is bound and passed to the dialog as is, even when it is
        // empty.
        holder.findView(R.id.tv_preview_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPreviewDialog(styleBean.getExpressStyleAppLink());
            }
        });
    }

    /**
     * 展示预览图片
     *
     * @param imageUrl
     */
    private void showPreviewDialog(String imageUrl) {
        // A new dialog is built for every tap, using the adapter's context field rather than the
        // context passed to convert.
        PrintStyleDialog printStyleDialog = new PrintStyleDialog(context, imageUrl, 2);
        printStyleDialog.show();
    }
}
