/*
 * Slides a FrameLayout from its current margins to a target left/top using a TranslateAnimation.
 * animateTo runs for 500 ms and holds the end frame. Its MoveEndListener then writes the target
 * into the margins, so the layout stays put once the animation is cleared. animateToWithListener
 * leaves the end handling to the caller's listener. Both require the layout's params to be
 * MarginLayoutParams.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public class LayoutAnimator {

    public void animateTo(FrameLayout _layout, float x, float y, boolean clearLayoutParams) {
        ViewGroup.MarginLayoutParams start = null;
        start = (ViewGroup.MarginLayoutParams) _layout.getLayoutParams();
        // The move is measured from the current margins: a margin of 100 and a target of 250 give
        // a 150-pixel slide. Params of any other type make this cast throw ClassCastException.
        float fromX2Pos = x - start.leftMargin;
        float fromY2Pos = y - start.topMargin;
        TranslateAnimation tranAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, fromX2Pos, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, fromY2Pos);

        tranAnimation.setDuration(500);
        // fillAfter keeps the moved picture on screen until the listener copies the target into
        // the real margins and clears the animation.
        tranAnimation.setFillAfter(true);
        // The flag is passed as the listener's removeAfter argument, so true detaches the layout
        // from its parent once the move ends.
        tranAnimation.setAnimationListener(new MoveEndListener(_layout, x, y, clearLayoutParams));
        _layout.startAnimation(tranAnimation);
    }

    public void animateToWithListener(FrameLayout _layout, float x, float y, AnimationListener listener, long durationMillis) {
        ViewGroup.MarginLayoutParams start = null;
        start = (ViewGroup.MarginLayoutParams) _layout.getLayoutParams();
        float fromX2Pos = x - start.leftMargin;
        float fromY2Pos = y - start.topMargin;
        TranslateAnimation tranAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, fromX2Pos, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, fromY2Pos);

        tranAnimation.setDuration(durationMillis);
        // There is no fill-after here, so the view snaps back to its margins at the end unless the
        // given listener moves it.
        tranAnimation.setFillAfter(false);
        tranAnimation.setAnimationListener(listener);
        _layout.startAnimation(tranAnimation);
    }

    public class MoveEndListener implements AnimationListener {

        FrameLayout layout = null;

        int x;

        int y;

        boolean clearLayoutParams = false;

        boolean removeAfter = false;

        /**
         * Only x and y are kept. The fourth argument sets removeAfter, and this constructor leaves
         * clearLayoutParams false.
         */
        public MoveEndListener(FrameLayout last, float lastNextX, float lastNextY, boolean _removeAfter) {
            layout = last;
            // Targets are truncated to whole pixels for the margins, so 12.9 becomes 12.
            x = (int) lastNextX;
            y = (int) lastNextY;
            removeAfter = _removeAfter;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // clearLayoutParams is false as the constructor leaves it, so this branch runs.
            // clearAnimation comes before setLayoutParams so the fill-after offset is not drawn on
            // top of the new margins.
            if (!clearLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                lp.leftMargin = x;
                lp.topMargin = y;
                layout.clearAnimation();
                layout.setLayoutParams(lp);
            }
            // Removal happens only when it was requested and the layout still has a parent.
            ViewGroup layoutParent = (ViewGroup) layout.getParent();
            if (removeAfter && null != layoutParent) {
                layoutParent.removeView(layout);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

    }
}
