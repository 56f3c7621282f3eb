/*
 * Builds a single-level province picker with the library's OptionsPickerView, not the class of the
 * same name in this package, and ties it to a TextView. The constructor fills the list in a fixed
 * order, creates the picker with a select callback, binds the list and preselects an entry. The
 * callback writes the chosen name by index into the same list, so that list and the bound data
 * must stay in the same order.
 */
package com.brirafen.admin.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class ProvincePicker {
    private List<String> provinces = new ArrayList<>();
    private OptionsPickerView picker;

    public ProvincePicker(Context context, final TextView textView) {
        provinces.add("北京市");
        provinces.add("天津市");
        provinces.add("上海市");
        provinces.add("重庆市");
        provinces.add("广东省");
        provinces.add("河北省");
        provinces.add("山西省");
        provinces.add("辽宁省");
        provinces.add("吉林省");
        provinces.add("黑龙江省");
        provinces.add("江苏省");
        provinces.add("浙江省");
        provinces.add("安徽省");
        provinces.add("福建省");
        provinces.add("江西省");
        provinces.add("山东省");
        provinces.add("河南省");
        provinces.add("湖北省");
        provinces.add("湖南省");
        provinces.add("海南省");
        provinces.add("四川省");
        provinces.add("贵州省");
        provinces.add("云南省");
        provinces.add("陕西省");
        provinces.add("甘肃省");
        provinces.add("青海省");
        provinces.add("台湾省");
        provinces.add("内蒙古自治区");
        provinces.add("广西壮族自治区");
        provinces.add("西藏自治区");
        provinces.add("宁夏回族自治区");
        provinces.add("新疆维吾尔自治区");
        provinces.add("香港特别行政区");
        provinces.add("澳门特别行政区");

        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1 is used because a single level is bound; it indexes the list
                // passed to setPicker.
                textView.setText(provinces.get(options1));
            }
        });

        optionsPickerBuilder.setTitleText("省份选择");
        // Lets a tap outside the picker close it.
        optionsPickerBuilder.setOutSideCancelable(true);
        picker = optionsPickerBuilder.build();

        picker.setPicker(provinces);
        // Starts the wheel on index 2, the third entry added, before the picker is first shown.
        picker.setSelectOptions(2);
    }

    public void dismiss() {
        picker.show();
    }
}
