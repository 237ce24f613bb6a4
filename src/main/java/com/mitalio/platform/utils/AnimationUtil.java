package com.mitalio.platform.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Animations shared by the dashboards.
 */
public class AnimationUtil {

    private AnimationUtil() {
    }

    /**
     * Blinking fade: in over 1500 ms after a 20 ms offset, then back out, repeated until the view's
     * animation is cleared.
     */
    public static Animation getALphaAnimation() {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1500);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        return anim;
    }
}
