/*
 * Shows a preview image for a print style, sized from the screen width, with a close icon. The
 * constructor stores the image path and the style, and onCreate sizes the image view and then
 * loads the image into it.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.DensityUtils;
import com.brirafen.admin.utils.glide.ImageLoader;

/**
 * 打印样式预览弹窗
 */
public class PrintStyleDialog extends Dialog {

    private String imagePath;
    private int style;

    private ImageView imageView;
    private ImageView closeView;

    public PrintStyleDialog(Context context, int resId) {
        super(context, resId);
    }

    public PrintStyleDialog(Context context, String imagePath, int style) {
        this(context, R.style.Dialog);
        this.imagePath = imagePath;
        this.style = style;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_print_style_img);

        imageView = (ImageView) findViewById(R.id.iv_image_one);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Two-thirds of the screen width; a screen 1080 pixels wide gives 720.
        int size = (2 * DensityUtils.getScreenWidth(getContext()) / 3);
        layoutParams.width = size;
        // With size 720, style 1 gives 720 × 1.7105… ≈ 1231.6, truncated to 1231. Any other style
        // gives 720 × 1.8 = 1296.
        if (style == 1) {
            layoutParams.height = (int) (size * 1.7105263157894737);
        } else {
            layoutParams.height = (int) (size * 1.8);
        }
        imageView.setLayoutParams(layoutParams);
        closeView = (ImageView) findViewById(R.id.iv_image_close);

        // ImageLoader loads the image only after the view's size is set.
        ImageLoader.loadImage(getContext(), imagePath, imageView);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
