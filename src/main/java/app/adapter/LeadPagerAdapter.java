/*
 * Supplies a ViewPager with one page per drawable resource ID in the list. Each page is an
 * inflated layout whose image shows that resource. Pages are created and added in instantiateItem
 * and removed in destroyItem. The page view itself is returned as the key, which isViewFromObject
 * compares by identity.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.brirafen.admin.R;

import java.util.List;

public class LeadPagerAdapter extends PagerAdapter{
    private LayoutInflater inflater;
    private List<Integer> imageIds;
    /**
     * 构造函数初始化。
     */
    public LeadPagerAdapter(Context context,List<Integer> ids, int white_color) {

        inflater = LayoutInflater.from(context);
        this.imageIds=ids;
    }

    /**
     * 获得Views总个数
     */
    @Override
    public int getCount() {
        return imageIds.size();
    }

    /**
     * 判断由instantiateItem函数返回的key是不是与表示这个视图的View有关系。
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * 从容器中移除被缓存的View
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned for this position, since that view
        // is the key.
        container.removeView((View) object);
    }

    /**
     * 将View添加至ViewGroup容器中，并加载到当前屏幕。
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the container attaches it just below.
        View itemView = inflater.inflate(R.layout.lead_item, null);
        ImageView imgview = (ImageView) itemView
                .findViewById(R.id.lead_item_img);
        imgview.setImageResource(imageIds.get(position));
        // 将View添加至viewpager
        container.addView(itemView, 0);
        return itemView;
    }
}
