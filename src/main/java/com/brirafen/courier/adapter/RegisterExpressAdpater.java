/*
 * Lists express companies by name and logo in item_regist_express. It can also find the first row
 * whose sort letters begin with a given letter, for example to jump the list to an index letter.
 */
package com.brirafen.courier.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.StringUtils;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class RegisterExpressAdpater extends BaseRecycleAdapter<ExpressCompany> {

    public RegisterExpressAdpater(Context context, List<ExpressCompany> list) {
        super(context, list, R.layout.item_regist_express);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, ExpressCompany company, int position) {
        holder.setText(R.id.item_register_express_name, company.getExpressName());
        ImageView iv= (ImageView) holder.getView(R.id.item_register_express_iv);
        com.brirafen.admin.utils.glide.ImageLoader.loadImage(context, company.getLogoUrl(), iv);
    }

    /**
     * 根据首字母获取其第一次出现的位置，没有则返回-1
     */
    public int getPositionForLetter(int sortLetter) {
        // Upper-cases the first character of getLetters and compares it with sortLetter as an int,
        // so a caller passes a code such as 'A' (65). Items with empty letters are skipped. The
        // first match wins, and -1 means no row matched.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = data.get(i).getLetters();
            if (StringUtils.isEmpty(sortStr)) continue;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sortLetter) {
                return i;
            }
        }
        return -1;
    }
}
