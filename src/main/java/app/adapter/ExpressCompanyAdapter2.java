/*
 * Shows express companies as rows of name and logo. It can also find the first row whose initial
 * letter matches a given character, so a caller can jump to that letter.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.glide.ImageLoader;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

/**
 * 快递公司Recycler适配器
 */
public class ExpressCompanyAdapter2 extends BaseRecyclerAdapter<ExpressCompany> {

    public ExpressCompanyAdapter2(Context context, List<ExpressCompany> dataList) {
        super(context, dataList, R.layout.item_regist_express);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, ExpressCompany expressCompany, int position) {

        holder.setText3(R.id.item_register_express_name, expressCompany.getExpressName());
        ImageView imageView = (ImageView) holder.findView(R.id.item_register_express_iv);

        ImageLoader.loadImage(context, expressCompany.getLogoUrl(), imageView);
    }

    /**
     * 根据首字母data.get(i).getLetters().toUpperCase()来确定数组的下标
     * 找出首字母是char1的item并获取数组的下标
     * @param char1 char1
     * @return 下标
     */
    public int findPositionByLetter(int char1) {
        // Scans from the top and returns the first match, so with duplicate initials the earliest
        // row wins. The result is -1 when no row starts with that letter.
        for (int i = 0; i < getItemCount(); i++) {
            String name = data.get(i).getLetters();
            // An item with empty letters is skipped, so later items are still
            // checked.
            if (OrderValidator.isEmpty(name)) {
                continue;
            } else if (name.toUpperCase().charAt(0) == char1) {
                return i;
            }
        }
        return -1;
    }

}
