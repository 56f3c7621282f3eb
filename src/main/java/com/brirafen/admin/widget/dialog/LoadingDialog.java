/*
 * Shows a loading overlay with a spinning icon, a caption, and a dot animation that cycles from
 * one to three dots while the dialog is up. Views are built in the constructor, so setLoadingText
 * and setTitle work before show. Show starts both the rotation and the dot loop, and dismiss
 * cancels the rotation. The dot loop stops by itself once the dialog is no longer showing.
 * Cancelling is off by default, and setCancelable controls both the back key and tap-to-dismiss on
 * the content.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;

public class LoadingDialog extends Dialog {
    private ImageView routeIcon;
    private TextView titleText;
    private TextView dotsText;
    private RotateAnimation rotateAnimation;
    /**
     * Mirrors the last setCancelable value so the content click handler can decide whether a tap
     * dismisses; initViews ends by setting it to false.
     */
    private boolean cancelable=true;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog_bocop);
        initViews();
    }
    private void initViews() {
        //  初始化
        View view=View.inflate(getContext(), R.layout.activity_custom_loding_dialog_layout,null);
        setContentView(view);
        Window window=getWindow();
        window.setWindowAnimations(R.style.NoAnimationDialog);
        // A dim amount of zero leaves the screen behind the dialog undimmed.
        window.setDimAmount(0f);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cancelable){
                    dismiss();
                }
            }
        });
        routeIcon=findViewById(R.id.iv_route);
        titleText=findViewById(R.id.tv);
        // Show and dismiss both use the animation object, so it is created here, during
        // construction.
        startRotation();
        dotsText=findViewById(R.id.tv_point);
        getWindow().setWindowAnimations(R.style.NoAnimationDialog);
        setCancelable(false);
    }

    private void startRotation(){
        // Turns from 360 to 0 degrees around the icon's centre, making one full counter-clockwise
        // turn every 500 ms and restarting without end until dismiss cancels it.
        rotateAnimation=new RotateAnimation(360, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        rotateAnimation.setStartTime(RotateAnimation.INFINITE);
    }

    @Override
    public void dismiss() {
        rotateAnimation.cancel();
        super.dismiss();
    }

    public void setLoadingText(String txt){
        titleText.setText(txt);
    }

    @Override
    public void setCancelable(boolean flag) {
        cancelable=flag;
        super.setCancelable(flag);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    /**
     * Writes into the layout's caption view, not the window title; setTitle(int) resolves the
     * string resource and also ends up here.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    @Override
    public void show() {
        routeIcon.startAnimation(rotateAnimation);
        // The first dot tick is queued before super.show(); each later tick is rescheduled from
        // handleMessage.
        dotsHandler.sendEmptyMessage(1);
        super.show();
    }

    // 对话框显示期间循环显示1~3个点
    private Handler dotsHandler=new Handler(){
        private int i=0;
        @Override
        public void handleMessage(Message msg) {
            // Cycles i through 1, 2, 3, 1, and so on, so the text reads ".", "..", "...", "." in
            // 300 ms steps. Once the dialog is not showing, no new tick is scheduled and i resets
            // to 0, so the next show starts at one dot.
            if(msg.what==1){
                StringBuilder dots=new StringBuilder();
                if(i>=3){
                    i=0;
                }
                i++;
                for(int j=0;j<i;j++){
                    dots.append('.');
                }
                dotsText.setText(dots.toString());
                if(isShowing()){
                    dotsHandler.sendEmptyMessageDelayed(1,300);
                }else{
                    i=0;
                }
            }
        }
    };
}
