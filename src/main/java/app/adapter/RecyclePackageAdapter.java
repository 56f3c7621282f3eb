/*
 * Shows recycled packages in a ListView as cards with a countdown number, a phone number and a
 * waybill number. The first row is highlighted with a blue card and white text. Every other row is
 * reset to the look the card had when it was inflated, which the view holder saves for that
 * purpose. Spans enlarge and color the waybill number so it stands out from its label.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.RecyclePackageVO;

import java.util.ArrayList;

/**
 * @ClassName: RecyclePackageAdapter 回收包裹 列表
 */
public class RecyclePackageAdapter extends BaseAdapter {

    private Context context;
    /**
     * Read directly on each getCount and getView, so changes to this list show once the ListView
     * is told to refresh.
     */
    public ArrayList<RecyclePackageVO> packages;
    public RecyclePackageAdapter(Context context, ArrayList<RecyclePackageVO> packages){
        this.context = context;
        this.packages = packages;
    }
    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int i) {
        return packages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself is the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        RecycleViewHolder holder = null;
        // Each row view is inflated once and then reused. The original card background, divider
        // background and text colors are read here, before any highlighting, so later binds can
        // restore them.
        if (convertView == null) {
            holder = new RecycleViewHolder();
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_list_recycler_box, null);
            holder.phoneText = (TextView) convertView.findViewById(R.id.item_recycler_phone);
            holder.orderNumberText = (TextView) convertView.findViewById(R.id.item_recycler_yundan);
            holder.indexText = (TextView) convertView.findViewById(R.id.item_recycler_no);
            holder.cardView = (CardView) convertView.findViewById(R.id.cv_card_view);
            holder.divider = convertView.findViewById(R.id.view_mid);
            holder.cardBackground = holder.cardView.getBackground();
            holder.dividerBackground = holder.divider.getBackground();
            holder.indexColors = holder.indexText.getTextColors();
            holder.phoneColors = holder.phoneText.getTextColors();
            holder.orderNumberColors = holder.orderNumberText.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (RecycleViewHolder) convertView.getTag();
        }

        //当第一位时
        if (i == 0){
            holder.cardView.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.bg_blue_radius_5dp));
            holder.indexText.setTextColor(context.getResources().getColor(R.color.white));
            holder.phoneText.setTextColor(context.getResources().getColor(R.color.white));
            holder.orderNumberText.setTextColor(context.getResources().getColor(R.color.white));
            holder.divider.setBackground(context.getResources().getDrawable(R.color.white));

            //使用SpannableString修改字体大小
            String myText=String.format("运单号："+packages.get(i).getYundan());
            SpannableString mySpannableString = new SpannableString(myText);
            // The spans start at index 4, the length of the label prefix, so they cover only the
            // waybill number. For example, with number "SF123" the text has 9 characters and the
            // spans cover indexes 4 to 9.
            mySpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)),
                    4, myText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mySpannableString.setSpan(new RelativeSizeSpan(1.1f),4,myText.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.orderNumberText.setText(mySpannableString);
        }else {
            holder.cardView.setBackgroundDrawable(holder.cardBackground);
            holder.indexText.setTextColor(holder.indexColors);
            holder.phoneText.setTextColor(holder.phoneColors);
            holder.orderNumberText.setTextColor(holder.orderNumberColors);
            holder.divider.setBackground(holder.dividerBackground);
            //使用SpannableString修改字体大小
            String myText=String.format("运单号："+packages.get(i).getYundan());
            // Uses the same span layout as the first row, but colors the number blue instead of
            // white.
            SpannableString mySpannableString = new SpannableString(myText);
            mySpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tab_bar_blue)),
                    4, myText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mySpannableString.setSpan(new RelativeSizeSpan(1.1f),4,myText.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.orderNumberText.setText(mySpannableString);
        }

        holder.phoneText.setText("手机号："+packages.get(i).getPhone());
        // Numbers count down from the list size to 1, zero-padded to three digits. With 5 items,
        // position 0 shows "005" and position 4 shows "001".
        holder.indexText.setText(String.format("%03d", Math.abs(i - packages.size())));
        return convertView;
    }

    /**
     * ViewHolder，用来缓存ListView中item的控件对象
     */
    public class RecycleViewHolder {
        TextView phoneText;
        TextView orderNumberText;
        TextView indexText;
        CardView cardView;
        View divider;
        /**
         * These saved styles are captured at inflation, so a row reused after showing position 0
         * can be put back to its normal look.
         */
        Drawable cardBackground;
        Drawable dividerBackground;
        ColorStateList indexColors;
        ColorStateList phoneColors;
        ColorStateList orderNumberColors;
    }
}
