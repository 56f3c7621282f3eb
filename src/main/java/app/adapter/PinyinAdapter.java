/*
 * Lists names, showing a check mark and a selected text style on the chosen one.
 * findPositionByLetter maps an index letter to the first row whose pinyin starts with it.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.PinyinBean;
import com.brirafen.admin.utils.OrderValidator;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class PinyinAdapter extends BaseRecyclerAdapter<PinyinBean> {

    public PinyinAdapter(Context context, List<PinyinBean> data) {
        super(context, data, R.layout.item_pca);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, PinyinBean item, int position) {
        ImageView imageView = (ImageView) holder.findView(R.id.iv_select);
        TextView textView = (TextView) holder.findView(R.id.tv_name);
        textView.setText(item.getName());
        if (item.isSelect()) {
            imageView.setVisibility(View.VISIBLE);
            // Text appearance is set in both branches so recycled rows drop the previous style.
            textView.setTextAppearance(context, R.style.TextSelect);
        } else {
            imageView.setVisibility(View.GONE);
            textView.setTextAppearance(context, R.style.TextUnSelect);
        }
    }

    /**
     * 获取当前list中对应的首字母在list中的第一次出现的位置
     *
     * @param ascii ascii码值
     * @return 返回当前首字母对应的list中的位置
     */
    public int findPositionByLetter(int ascii) {

        // Returns the first match in list order, or -1 if none. For ascii 66, a row with pinyin
        // bei uppercases to BEI, and its B equals 66, so that index is returned. Lowercase codes
        // such as 98 never match, because only the pinyin is uppercased.
        for (int i = 0; i < getItemCount(); i++) {
            String letter = data.get(i).getPinyin();

            // An empty pinyin is skipped, so later rows are still checked.
            if (OrderValidator.isEmpty(letter)) {
                continue;
            } else {
                if (letter.toUpperCase().charAt(0) == ascii) {
                    return i;
                }
            }
        }
        return -1;
    }
}
