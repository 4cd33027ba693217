/*
 * Lottie animation view that swallows all touches and translates animator events into
 * PlaybackCallback calls. Animation start fires onSuccess, plus onFailure when animPath is
 * non-empty. Animation end fires onCancel and then onStart. setAnimPath stores the path and starts
 * playback, so the listener must be set before that call to receive the start events.
 */
package com.weather.sdk.widget.process;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.PlaybackCallback;

/**
 * Lottie view that reports the start and end of playback to a PlaybackCallback. The callbacks
 * are skipped while no listener is set.
 */
public class LottieAnimView extends LottieAnimationView {
    public PlaybackCallback listener;
    public String animPath;

    public LottieAnimView(Context context) {
        this(context, null);
    }

    public LottieAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setupListeners(context);
    }

    public void setListener(PlaybackCallback listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupListeners(final Context context) {
        // Returning true consumes every touch, so the view never reacts to taps or drags.
        setOnTouchListener((v, event) -> true);
        addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onCancel();
                }
                notifyEnd();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (listener != null) {
                    listener.onSuccess();
                }
                notifyStart();
            }
        });
    }

    /**
     * Only a non-empty animPath leads to onFailure; with a null or empty path nothing more is
     * reported on start.
     */
    public void notifyStart() {
        if (!TextUtils.isEmpty(animPath)) {
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    public void notifyEnd() {
        //when anim end call next init process
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * The string is stored for notifyStart only and does not change which animation is loaded.
     * playAnimation starts whatever animation was set earlier.
     */
    public void setAnimPath(String animPath) {
        this.animPath = animPath;
        playAnimation();
    }
}
