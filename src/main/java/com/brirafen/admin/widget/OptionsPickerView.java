/*
 * Shows an option wheel of up to three levels on top of the library's BasePickerView. The nested
 * OptionsPickerBuilder collects settings, and build() hands it to the constructor. The constructor
 * copies every value and calls initView once, which inflates the layout and creates the
 * WheelOptions that holds the wheels. Data is bound afterwards with setPicker or setPickerLinked.
 * A submit click reports the wheels' current indices to OnOptionsSelectListener, and either button
 * then dismisses the view.
 */
package com.brirafen.admin.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelOptions;

import java.util.List;

/**
 * 功    能:滚轮选择器控件
 */

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    /**
     * Default gap between wheel rows, as a multiple of text height; the builder starts from it
     * too, and the builder's value replaces it in the constructor.
     */
    private static final float LINE_SPACE_MULTIPLIER = 1.6F;

    private OnOptionsSelectListener submitListener;
    private TextView titleView;
    private Button submitButton;
    private Button cancelButton;
    private String submitText;
    private String cancelText;
    private String titleText;
    private int cancelColor;
    private int submitColor;
    private int titleColor;
    private int backgroundColor;
    private int buttonTextSize;
    private int titleTextSize;
    private int topBarColor;
    private RelativeLayout topBar;

    private boolean linkageFirst;
    private boolean linkageSecond;
    private boolean linkageThird;
    /**
     * Passed to the WheelOptions constructor in initView; the builder starts it at true and offers
     * no setter for it.
     */
    private boolean dialogMode;
    private boolean cyclic;
    private String label1;
    private String label2;
    private String label3;
    private int textColorOut;
    private int textColorCenter;
    private int dividerColor;
    private Typeface typeface;
    private int contentTextSize;
    private int xOffset;
    private int yOffset;
    private float lineSpacing = LINE_SPACE_MULTIPLIER;
    private int paddingSize;
    private boolean centerLabel;
    private int labelOffset1;
    private int labelOffset2;
    private int labelOffset3;
    private WheelView.DividerType dividerType;
    private int itemsVisibleCount;
    private int layoutRes;
    private CustomListener customView;

    private View.OnClickListener cancelListener;
    /**
     * Package-private, so other classes in this package can read it; it is assigned in initView,
     * which the constructor calls.
     */
    WheelOptions<T> optionsPicker;

    /**
     * Copied from the builder's cancelableFlag and returned by isDialog.
     */
    private boolean cancelable;

    /**
     * Every field must be copied before initView, because initView reads them to style the layout
     * and configure the wheels.
     */
    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context);
        this.submitListener = builder.listener;
        this.submitText = builder.submitText;
        this.cancelText = builder.cancelText;
        this.titleText = builder.titleText;
        this.submitColor = builder.submitColor;
        this.cancelColor = builder.cancelColor;
        this.titleColor = builder.titleColor;
        this.backgroundColor = builder.backgroundColor;
        this.topBarColor = builder.topBarColor;
        this.buttonTextSize = builder.buttonTextSize;
        this.titleTextSize = builder.titleTextSize;
        this.contentTextSize = builder.contentTextSize;
        this.linkageFirst = builder.linkageFirst;
        this.linkageSecond = builder.linkageSecond;
        this.linkageThird = builder.linkageThird;
        this.cyclic = builder.cyclic;
        this.dialogMode = builder.dialogMode;
        this.centerLabel = builder.centerLabel;
        this.label1 = builder.label1;
        this.label2 = builder.label2;
        this.label3 = builder.label3;
        this.typeface = builder.typeface;
        this.textColorOut = builder.textColorOut;
        this.textColorCenter = builder.textColorCenter;
        this.dividerColor = builder.dividerColor;
        this.labelOffset1 = builder.labelOffset1;
        this.labelOffset2 = builder.labelOffset2;
        this.labelOffset3 = builder.labelOffset3;
        this.xOffset = builder.xOffset;
        this.itemsVisibleCount = builder.itemsVisibleCount;
        this.yOffset = builder.yOffset;
        this.lineSpacing = builder.lineSpacing;
        this.customView = builder.customView;
        this.layoutRes = builder.layoutRes;
        this.cancelable = builder.cancelableFlag;
        this.dividerType = builder.dividerType;
        this.paddingSize = builder.paddingSize;
        // decorView is a BasePickerView field; it takes the builder's public decorView, which
        // stays null unless the caller assigns it directly.
        this.decorView = builder.decorView;
        initView(builder.context);
    }

    /**
     * 设置选项的文字颜色及分割线颜色
     */
    private void applyTextColors() {
        // Skips the call while the wheels do not exist yet; the builder has no setters for these
        // three colours, so they arrive as 0.
        if (optionsPicker != null) {
            optionsPicker.setTextColors(textColorOut, textColorCenter, dividerColor);
        }
    }

    /**
     * 初始化自定义样式控件
     */
    private void initView(Context context) {
        // Equal padding on all four sides of BasePickerView's container; paddingSize is 0 because
        // the builder never sets it.
        contentContainer.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        if (customView == null) {
            // The layout is inflated into contentContainer, so the ids looked up next must exist
            // in layoutRes, which is pickerview_options by default.
            LayoutInflater.from(context).inflate(layoutRes, contentContainer);

            titleView = (TextView) findViewById(com.brirafen.admin.R.id.tvTitle);
            topBar = (RelativeLayout) findViewById(com.brirafen.admin.R.id.rv_topbar);
            submitButton = (Button) findViewById(com.brirafen.admin.R.id.btnSubmit);
            cancelButton = (Button) findViewById(com.brirafen.admin.R.id.btnCancel);
            // onClick reads these tags: "submit" triggers submit() before the dismissal.
            submitButton.setTag("submit");
            cancelButton.setTag("cancel");
            submitButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            //确定和取消按钮
            submitButton.setText(TextUtils.isEmpty(submitText) ?
                    context.getResources().getString(com.brirafen.admin.R.string.pickerview_submit) : submitText);
            // An empty or null text falls back to a string resource, just as the submit button
            // above does.
            cancelButton.setText(TextUtils.isEmpty(cancelText) ?
                    context.getResources().getString(com.brirafen.admin.R.string.pickerview_cancel) : cancelText);
            titleView.setText(TextUtils.isEmpty(titleText) ? "" : titleText);
            //设置外层布局的背景、按钮、标题的文字颜色，
            submitButton.setTextColor(submitColor == 0 ? defaultButtonColor : submitColor);
            // 0 counts as unset, so a colour value of exactly 0 can't be chosen through these
            // fields.
            cancelButton.setTextColor(cancelColor == 0 ? defaultButtonColor : cancelColor);
            titleView.setTextColor(titleColor == 0 ? defaultTitleColor : titleColor);
            topBar.setBackgroundColor(topBarColor == 0 ? defaultTopBarColor : topBarColor);
            //设置按钮、标题的文字大小
            submitButton.setTextSize(buttonTextSize);
            // TextView.setTextSize reads these plain numbers as sp; the builder defaults are 17
            // for the buttons and 18 for the title.
            cancelButton.setTextSize(buttonTextSize);
            titleView.setTextSize(titleTextSize);
            titleView.setText(titleText);
        } else {
            // With a custom layout, the caller's CustomListener receives the inflated root and
            // wires its own controls; no buttons or title are looked up here, so titleView stays
            // null.
            customView.customLayout(LayoutInflater.from(context).inflate(layoutRes, contentContainer));
        }
        // 初始化选项
        LinearLayout optionsPickerView = (LinearLayout) findViewById(com.brirafen.admin.R.id.optionspicker);
        // A zero background colour falls back to the default.
        optionsPickerView.setBackgroundColor(backgroundColor == 0 ? defaultBackgroundColor : backgroundColor);
        // Both branches need a LinearLayout with id optionspicker in layoutRes; WheelOptions
        // builds its wheels inside it and receives dialogMode.
        optionsPicker = new WheelOptions<>(optionsPickerView, dialogMode);
        optionsPicker.setTextContentSize(contentTextSize);
        optionsPicker.setLabels(label1, label2, label3);
        optionsPicker.setLabelOffsets(labelOffset1, labelOffset2, labelOffset3);
        // One flag drives all three wheels, so the levels can't loop independently from here;
        // setCyclic on the view does the same after construction.
        optionsPicker.setCyclic(cyclic, cyclic, cyclic);
        optionsPicker.setTypeface(typeface);

        // Guarded because titleView is only found in the default-layout branch.
        if (titleView != null) {
            titleView.setText(titleText);
        }
        optionsPicker.setTextYOffset(yOffset);
        optionsPicker.setDividerType(dividerType);
        optionsPicker.setLineSpacingMultiplier(lineSpacing);
        optionsPicker.setItemsVisible(itemsVisibleCount);
        optionsPicker.setTextXOffset(xOffset);
        optionsPicker.isCenterLabel(centerLabel);
    }

    /**
     * 绑定数据,一条线
     *
     * @param options1Items 第一个数据
     */
    public void setPicker(List<T> options1Items) {
        // A single level: null is passed for the second and third level lists.
        setPickerLinked(options1Items, null, null);
    }

    public void setCyclic(boolean cyclic) {
        // Changes looping on all three wheels at once after construction.
        optionsPicker.setCyclic(cyclic, cyclic, cyclic);
    }

    /**
     * 绑定数据，显示三级联动
     *
     * @param options1Items 第一级
     * @param options2Items 第二级
     * @param options3Items 第三级
     */
    public void setPickerLinked(List<T> options1Items,
                                List<List<T>> options2Items,
                                List<List<List<T>>> options3Items) {
        // Bind data before submit() is called, because submit reads the current indices from getCurrentItems().
        optionsPicker.setPicker(options1Items, options2Items, options3Items);
        // Text and divider colours are applied after binding rather than in initView, so every
        // call to setPicker or setPickerLinked sets them again.
        applyTextColors();
    }

    @Override
    public boolean isDialog() {
        // The dialog decision of BasePickerView comes from cancelableFlag, and the builder has no
        // setter for it, so it is false for views built through the builder.
        return cancelable;
    }

    @Override
    public void onClick(View v) {
        // Expects a non-null String tag, which initView sets on both buttons.
        String tag = (String) v.getTag();
        if (tag.equals("submit")) {
            submit();
        }
        // dismiss() runs for both buttons, after submit() has reported the selection and before the
        // cancel listener.
        dismiss();
        // The cancel callback is matched by view id, not by tag, and runs after dismiss() has been
        // called.
        if (com.brirafen.admin.R.id.btnCancel == v.getId()) {
            if (this.cancelListener != null) {
                cancelListener.onClick(v);
            }
        }
    }

    /**
     * Used only for the view with id btnCancel; a new value replaces the previous listener, and
     * null turns the callback off.
     */
    public void setOnCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * 提交点击事件
     */
    public void submit() {
        if (submitListener != null) {
            // The result of getCurrentItems() is read at indices 0 to 2, so it must hold at least three
            // entries, even when only one level is bound.
            int[] optionsCurrentItems = optionsPicker.getCurrentItems();
            // Passes the three indices in wheel order together with BasePickerView's clickView;
            // with no listener set, a submit click only dismisses the view.
            submitListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], clickView);
        }
    }

    /**
     * options1 to options3 are indices into the first, second and third level lists as bound, not
     * the items themselves.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * Only the title and cyclic can be set. Every other field keeps its default, and colours left at 0 fall
     * back to the view's own values.
     */
    public static class OptionsPickerBuilder {
        private String label2;
        private String label3;
        private Typeface typeface;
        private int textColorOut;
        private int textColorCenter;
        private int dividerColor;
        private int labelOffset1;
        private int labelOffset2;
        private int labelOffset3;
        private WheelView.DividerType dividerType;
        private CustomListener customView;
        private String submitText;
        private String cancelText;
        private String titleText;
        private int submitColor;
        private int cancelColor;
        private int titleColor;
        private int backgroundColor;
        private int topBarColor;
        private int itemsVisibleCount;
        private int xOffset;
        private int yOffset;
        private int paddingSize;
        public ViewGroup decorView;
        private boolean cancelableFlag;
        private String label1;
        /**
         * Default layout; any replacement must provide the tvTitle, rv_topbar, btnSubmit,
         * btnCancel and optionspicker ids that initView looks up.
         */
        private int layoutRes = com.brirafen.admin.R.layout.pickerview_options;
        private int buttonTextSize = 17;
        private int titleTextSize = 18;
        private int contentTextSize = 18;
        /**
         * Starts as true, so all wheels loop unless setCyclic(false) is called on the builder or
         * on the view.
         */
        private boolean cyclic = true;
        private boolean dialogMode = true;
        private boolean centerLabel = true;
        private float lineSpacing = LINE_SPACE_MULTIPLIER;
        private boolean linkageFirst = false;
        private boolean linkageSecond = false;
        private boolean linkageThird = false;
        private Context context;
        private OnOptionsSelectListener listener;

        public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Returns a raw OptionsPickerView, so the item type is not checked against the lists later
         * passed to setPicker.
         */
        public OptionsPickerView build() {
            return new OptionsPickerView<>(this);
        }

        public OptionsPickerBuilder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public OptionsPickerBuilder setCyclic(boolean cyclic) { this.cyclic = cyclic; return this; }
    }
}
