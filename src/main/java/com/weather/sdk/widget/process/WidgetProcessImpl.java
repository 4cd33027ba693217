/*
 * Runs the setup flow as a forward-only state machine over integer status codes. nextProcess picks
 * the next code from the current one, and toStatus applies it: it ends and tears down the current
 * step, emits the new step's start callback and runs that step's handler. From STATUS_INIT the
 * flow inflates the root view, then shows the location-permission step until its button has been
 * pressed once, then an optional full-screen ad, then the loading animation. The end of that
 * animation finishes the flow and tells the host. Each handler advances by calling nextProcess
 * again, either directly or from a listener.
 */
package com.weather.sdk.widget.process;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.airbnb.lottie.RenderMode;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;

import unnamed.AdCallbackHelper;
import unnamed.DrawableResourceIds;
import unnamed.LayoutIds;
import unnamed.Prefs;
import unnamed.StringIds;
import unnamed.ViewIdentifiers;

@Keep
public class WidgetProcessImpl extends WidgetProcess {

    /**
     * Codes are ordered so that toStatus can refuse to move backward. STATUS_INIT_COMPLETE is
     * Integer.MAX_VALUE, so no status can follow it.
     */
    public static final int STATUS_INIT = -1;
    public static final int STATUS_INIT_START = 0;
    public static final int STATUS_INIT_LOCATION = STATUS_INIT_START + 2;
    public static final int STATUS_INIT_RECOVERY = STATUS_INIT_START + 3;
    public static final int STATUS_INIT_SHOW_AD = STATUS_INIT_START + 4;
    public static final int STATUS_INIT_MAIN_ANIM = STATUS_INIT_START + 5;
    public static final int STATUS_INIT_MAIN = STATUS_INIT_START + 6;
    public static final int STATUS_INIT_COMPLETE = Integer.MAX_VALUE;
    public LottieAnimView mIncludeMainAnim;
    private View mIncludeLocation;
    private View mView;
    /**
     * Current step. Only toStatus changes it, and only to a higher value.
     */
    private int mStatus = STATUS_INIT;
    /**
     * While false, the ad step passes straight on to the animation.
     */
    private boolean isAdLoaded = false;
    /**
     * Set when the location step is shown, and passed to onLocationEnd when that step is left.
     */
    private boolean mLocationStepShown;

    public WidgetProcessImpl(Context cxt, ProcessHost wpa) {
        super(cxt, wpa);
    }

    private void onStart() {
        // Root view for all steps, inflated without a parent. The host attaches it, and later
        // steps inflate their ViewStubs inside it, so it must exist before any of them run.
        mView = LayoutInflater.from(mContext).inflate(LayoutIds._layout_process_all, null);

        mWidgetProcessActivity.onAddProcessView(mView);

        // Runs inside toStatus, so the next step starts before this transition returns. The method
        // lock is reentrant, so the nested synchronized call proceeds.
        nextProcess();
    }

    private void onLocation() {
        // location permission
        mLocationStepShown = true;

        ViewStub mStubLocation = mView.findViewById(ViewIdentifiers.view_stub_location);
        // A ViewStub can be inflated only once; the forward-only toStatus keeps this step from
        // running twice on one instance.
        mIncludeLocation = mStubLocation.inflate();
        ImageView mIvIcon = mIncludeLocation.findViewById(ViewIdentifiers.location_iv_icon);
        TextView mTvName = mIncludeLocation.findViewById(ViewIdentifiers.location_tv_name);
        TextView mTvPermission = mIncludeLocation.findViewById(ViewIdentifiers.location_tv_permissions);
        Button mBtnRequest = mIncludeLocation.findViewById(ViewIdentifiers.location_btn_request);

        String appName = AppUtils.getAppName();
        mTvName.setText(appName);
        mIvIcon.setImageResource(DrawableResourceIds.app_icon);
        // isBatteryFuncOpen selects the white-list wording. Either text is prefixed with the app
        // name and a space.
        mTvPermission.setText(isBatteryFuncOpen ? appName + " " + mContext.getString(StringIds.first_open_guide_white_list_desc_p1)
                : appName + " " + mContext.getString(StringIds.first_open_guide_desc_p1));

        mBtnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before asking, so the next flow goes from the start step straight to the
                // animation even if the user denies the permission.
                Prefs.getInstance().putBoolean("hasShowPermission", true);
                // mContext must be an Activity here, or the cast throws.
                Activity activity = (Activity) mContext;
                // Before API 23, permissions are granted at install, so the step advances at once.
                // From API 23 on, it only requests the location group with request code 1001, and
                // the flow moves on at the next nextProcess call.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    nextProcess();
                } else {
                    String[] permissions = PermissionConstants.getPermissions("LOCATION");
                    activity.requestPermissions(permissions, 1001);
                }
            }
        });
    }

    private void onMainAnim() {
        ViewStub mStubMainAnim = mView.findViewById(ViewIdentifiers.view_stub_main_anim);
        final View mainAnimView = mStubMainAnim.inflate();
        mainAnimView.setBackgroundResource(DrawableResourceIds._lottie_animation_view_background);
        mIncludeMainAnim = mainAnimView.findViewById(ViewIdentifiers._include_main_anim);
        // The animation always comes from the loading_movie.json asset, whatever mAppId holds.
        mIncludeMainAnim.setAnimation("loading_movie.json");
        mIncludeMainAnim.setRenderMode(RenderMode.HARDWARE);
        mIncludeMainAnim.enableMergePathsForKitKatAndAbove(true);
        // LottieAnimView calls onStart when playback ends, and that ends the flow. The background
        // is cleared, nextProcess moves from MAIN_ANIM to COMPLETE (firing onMainAnimEnd and
        // detaching the animation view), and then the host is told the flow finished.
        mIncludeMainAnim.setListener(new unnamed.PlaybackCallback() {
            @Override
            public void onStart() {
                mainAnimView.setBackgroundResource(android.R.color.transparent);
                nextProcess();
                mWidgetProcessActivity.onProcessFinished(true);
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onCancel() {
            }
        });
        // Stores mAppId and starts playback. A non-empty id makes the start event call onFailure,
        // which does nothing here.
        mIncludeMainAnim.setAnimPath(mAppId);

        // mStatus is STATUS_INIT_MAIN_ANIM at this point, so this fires onMainAnimDoing.
        callDoing(mStatus);
    }

    /**
     * The argument is not used; the choice rests only on the stored flag. For example, on a first
     * run the flag is false and START leads to LOCATION (2). Once the button has been pressed,
     * START leads to MAIN_ANIM (5), which skips the ad step as well.
     */
    private int getProcess(int status) {
        int p;
        if (Prefs.getInstance().getBoolean("hasShowPermission", false)) {
            p = STATUS_INIT_MAIN_ANIM;
        } else {
            p = STATUS_INIT_LOCATION;
        }
        return p;
    }

    private void onShowAd() {
        if (isAdLoaded) {
            // Only closing the ad advances the flow; the other ad events are forwarded to
            // AdCallbackHelper.
            AdsManager.showFullAd(mContext, 0, new FullAdListener() {

                @Override
                public void onAdLoaded() {
                    AdCallbackHelper.onAdLoaded(this);
                }

                @Override
                public void onAdShown() {
                    AdCallbackHelper.onAdShown(this);
                }

                @Override
                public void onAdClicked() {
                    AdCallbackHelper.onAdClicked(this);
                }

                @Override
                public void onAdOpened() {
                    AdCallbackHelper.onAdOpened(this);
                }

                @Override
                public void onAdClosed(int retry) {
                    nextProcess();
                }
            });
        } else {
            nextProcess();
        }
    }

    /**
     * Removes the view that belongs to the step being left; steps without their own view are
     * ignored. The view's parent is cast to ViewGroup.
     */
    private void clearRes(int status) {
        if (status == STATUS_INIT_LOCATION) {
            if (mIncludeLocation != null) {
                ViewParent vp = mIncludeLocation.getParent();
                ((ViewGroup) vp).removeView(mIncludeLocation);
            }
        } else if (status == STATUS_INIT_MAIN_ANIM) {
            if (mIncludeMainAnim != null) {
                ViewParent vp = mIncludeMainAnim.getParent();
                ((ViewGroup) vp).removeView(mIncludeMainAnim);
            }
        }
    }

    /**
     * Only START, LOCATION and MAIN_ANIM have start events, so entering SHOW_AD or COMPLETE fires
     * none.
     */
    private void callStart(int status) {
        if (mCallBack != null) {
            switch (status) {
                case STATUS_INIT_START:
                    mCallBack.onInitStart();
                    break;
                case STATUS_INIT_LOCATION:
                    mCallBack.onLocationStart();
                    break;
                case STATUS_INIT_MAIN_ANIM:
                    mCallBack.onMainAnimStart();
                    break;
            }
        }
    }

    /**
     * Called with the step being left. Leaving STATUS_INIT, START or SHOW_AD fires nothing.
     */
    private void callEnd(int status, boolean locationStepShown) {
        if (mCallBack != null) {
            switch (status) {
                case STATUS_INIT_COMPLETE:
                    mCallBack.onAllEnd();
                    break;
                case STATUS_INIT_LOCATION:
                    mCallBack.onLocationEnd(locationStepShown);
                    break;
                case STATUS_INIT_MAIN_ANIM:
                    mCallBack.onMainAnimEnd();
                    break;
            }
        }
    }

    private void callDoing(int status) {
        if (mCallBack != null) {
            switch (status) {
                case STATUS_INIT_MAIN:
                    mCallBack.onAllDoing();
                    break;
                case STATUS_INIT_LOCATION:
                    mCallBack.onLocationDoing();
                    break;
                case STATUS_INIT_MAIN_ANIM:
                    mCallBack.onMainAnimDoing();
                    break;
            }
        }
    }

    /**
     * A status not above the current one is ignored, so repeated or late nextProcess calls cannot
     * replay a step. For example, at LOCATION (2), toStatus(4) ends and clears the location step,
     * sets SHOW_AD and runs onShowAd. A second toStatus(4) then does nothing.
     */
    private synchronized void toStatus(int status) {
        if (mStatus < status) {
            callEnd(mStatus, mLocationStepShown);
            clearRes(mStatus);
            mStatus = status;
            callStart(mStatus);
            switch (mStatus) {
                case STATUS_INIT_START:
                    onStart();
                    break;
                case STATUS_INIT_LOCATION:
                    onLocation();
                    break;
                case STATUS_INIT_MAIN_ANIM:
                    onMainAnim();
                    break;
                case STATUS_INIT_SHOW_AD:
                    onShowAd();
                    break;
            }
        }
    }

    @Override
    public void startProcess() {
        // From STATUS_INIT this enters START; after that it behaves exactly like nextProcess.
        nextProcess();
    }

    @Override
    public int getProcess() {
        return mStatus;
    }

    @Override
    public void nextProcess() {
        // Steps without a case here, namely MAIN_ANIM and COMPLETE, lead to COMPLETE. From
        // COMPLETE that target equals the current status, so toStatus ignores it.
        int nextstatus = STATUS_INIT_COMPLETE;
        switch (mStatus) {
            case STATUS_INIT:
                nextstatus = STATUS_INIT_START;
                break;
            case STATUS_INIT_START:
                nextstatus = getProcess(mStatus);
                break;
            case STATUS_INIT_LOCATION:
                nextstatus = STATUS_INIT_SHOW_AD;
                break;
            case STATUS_INIT_SHOW_AD:
                nextstatus = STATUS_INIT_MAIN_ANIM;
                break;
            default:
                nextstatus = STATUS_INIT_COMPLETE;
                break;
        }
        toStatus(nextstatus);
    }

    @Override
    public boolean isComplete() {
        return mStatus == STATUS_INIT_COMPLETE;
    }

}
