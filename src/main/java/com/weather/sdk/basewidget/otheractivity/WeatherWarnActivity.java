/*
 * Shows the current city's weather alert: its description, start and end times, and body text,
 * tinted with the alert's colour. The body starts collapsed to two lines. Tapping the "more" row
 * or the text animates the container between two lines and the full line count, and swaps the
 * label and icon. When opened with `open_from_extra` equal to "notification", it also cancels a
 * notification, clears the pending-alert flag and dismisses the weather popup.
 */
package com.weather.sdk.basewidget.otheractivity;

import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.swipe.activity.SwipeBackActivity;
import com.weather.sdk.weatherdata.core.SDKContext;

import unnamed.ColorRes;
import unnamed.DrawableResourceIds;
import unnamed.PopManager;
import unnamed.LayoutIds;
import androidx.core.content.ContextCompat;
import unnamed.ScreenUtils;
import unnamed.SettingsStore;
import unnamed.StringIds;
import unnamed.ViewIdentifiers;
import unnamed.WeatherData;

public class WeatherWarnActivity extends SwipeBackActivity {

    @BindView(R.id.tv_marn_extre)public TextView mExplanation;
    @BindView(R.id.tv_marn_start_time)public TextView mStartTime;
    @BindView(R.id.tv_marn_end_time)public TextView mEndTime;
    @BindView(R.id.ll_marn_content)public LinearLayout mLinearContent;
    @BindView(R.id.tv_marn_content)public TextView mContent;
    @BindView(R.id.ll_warn_detail)public LinearLayout mDetailText;
    @BindView(R.id.ll_marn_more)public LinearLayout mMoreRoot;
    @BindView(R.id.img_marn_icon)public ImageView mIcon;
    @BindView(R.id.tv_marn_more)public TextView mMore;
    @BindView(R.id.layout_marn_content)public LinearLayout mContentRoot;

    /**
     * A single flag shared by `toggleMore` and `toggleContent`, so both tap targets stay in step.
     */
    public boolean expanded = false;
    public Context context;

    @Override
    public int getLayoutId() {
        return LayoutIds._activity_weather_warn;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        context = this;
        findViewById(ViewIdentifiers.iv_warn_back).setOnClickListener(this::onBackClick);
        // The status-bar top padding is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((ViewGroup)findViewById(ViewIdentifiers.ll_marn_content).getParent()).setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);
        }

        loadWarning();
        String mFrom = getIntent().getStringExtra("open_from_extra");
        // `isEmpty` handles a null extra before `equals` is reached.
        if(!TextUtils.isEmpty(mFrom) && mFrom.equals("notification")){
            NotificationManager notificationManager =
                    (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null){
                // Cancels the notification posted under this fixed id.
                notificationManager.cancel(25378);
            }
            SettingsStore.setAlertPending(false);
            PopManager.getInstance().dismiss(PopManager.EventType.WEATHER_CONDITION);
        }
    }

    /**
     * Wired to `mMoreRoot`; it does the same work as `toggleContent`.
     */
    private void toggleMore(View view) {
        if (!expanded) {
            expanded = true;
            mMore.setText(StringIds.warning_weather_pack_up);
            mIcon.setImageDrawable(loadDrawable(DrawableResourceIds._ic_warning_up));
            // Expands from 2 lines to the full line count; with a line height of 40 and 5 lines,
            // this animates 80 to 200.
            createHeightAnimator(mContentRoot,mContent,mContent.getLineHeight() * 2, mContent.getLineHeight() * mContent.getLineCount()).start();
        } else {
            expanded = false;
            mMore.setText(StringIds.abc_more);
            mIcon.setImageDrawable(loadDrawable(DrawableResourceIds._ic_warning_down));
            // Collapses in reverse, for example 200 back to 80.
            createHeightAnimator(mContentRoot,mContent,mContent.getLineHeight() * mContent.getLineCount(), mContent.getLineHeight() * 2).start();
        }
    }

    /**
     * Wired to `mContent`; the same expand and collapse as `toggleMore`.
     */
    private void toggleContent(View view) {
        if (!expanded) {
            expanded = true;
            mMore.setText(StringIds.warning_weather_pack_up);
            mIcon.setImageDrawable(loadDrawable(DrawableResourceIds._ic_warning_up));
            createHeightAnimator(mContentRoot, mContent,mContent.getLineHeight() * 2, mContent.getLineHeight() * mContent.getLineCount()).start();
        } else {
            expanded = false;
            mMore.setText(getResources().getString(StringIds.abc_more));
            mIcon.setImageDrawable(loadDrawable(DrawableResourceIds._ic_warning_down));
            createHeightAnimator(mContentRoot,mContent,mContent.getLineHeight() * mContent.getLineCount(), mContent.getLineHeight() * 2).start();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * A 500 ms integer animation that writes each value into `root`'s height; it is already
     * started before being returned.
     */
    public ValueAnimator createHeightAnimator(View root, View content, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(500);
        animator.addUpdateListener(valueAnimator -> {
            int value = (int)valueAnimator.getAnimatedValue();
            // A frame is applied when it would shrink the root, or when the root is not taller
            // than the content.
            if(value < root.getHeight() || root.getHeight() <= content.getHeight()){
                // The cast requires `root`'s parent to be a `LinearLayout`; any other parent
                // throws `ClassCastException`.
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) root.getLayoutParams();
                p.height = value;
                root.setLayoutParams(p);
            }
        });
        animator.start();
        return animator;
    }

    public final int resolveColor(int color) {
        // Treats the int as a colour resource id; if no such resource exists, this throws, which
        // `loadWarning` catches.
        return ContextCompat.getColor(context,color);
    }

    public Drawable loadDrawable(int ids) {
        return ContextCompat.getDrawable(context,ids);
    }

    public final void setContentHeight(int height){
        LinearLayout.LayoutParams p = ( LinearLayout.LayoutParams)mContentRoot.getLayoutParams();
        p.height = height;
        mContentRoot.setLayoutParams(p);
    }

    public final void loadWarning() {
        // Reads the weather synchronously; only a null alert is handled, and in that case the
        // views keep their layout defaults and get no click listeners.
        WeatherData.Alert alert = SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync().weatherData.alert;
        if (alert != null) {
            mExplanation.setText(alert.description);
            mStartTime.setText(alert.startTime);
            mEndTime.setText(alert.endTime);
            String warnContent = alert.text;
            if(TextUtils.isEmpty(warnContent)){
                // With no alert text, the whole content block is hidden instead of showing an
                // empty body.
                findViewById(ViewIdentifiers.ll_warn_content).setVisibility(View.GONE);
            }else{
                mContent.setText(warnContent);
            }
            // The initial collapsed height is two lines, which matches the start value of the
            // expand animation.
            setContentHeight(mContent.getLineHeight() * 2);
            int color;
            try {
                // alert.backgroundColor is used as a color resource id. Any failure falls back to the yellow
                // warning color.
                color = resolveColor(alert.backgroundColor);
            } catch (Exception e) {
                e.printStackTrace();
                color = ContextCompat.getColor(context,ColorRes.warning_yellow);
            }
            // The content area is always white, while the surrounding areas take the alert colour.
            findViewById(ViewIdentifiers.ll_warn_content).setBackgroundColor(0xffffffff);
            ((ViewGroup)findViewById(ViewIdentifiers.ll_marn_content).getParent()).setBackgroundColor(color);
            mDetailText.setBackgroundColor(color);
            mLinearContent.setBackgroundColor(color);
            // Listeners are attached only here, so expanding is possible only when an alert
            // exists.
            mMoreRoot.setOnClickListener(this::toggleMore);
            mContent.setOnClickListener(this::toggleContent);
        }
    }

}
