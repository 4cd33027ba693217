/*
 * Shows a pop-up weather alert built from a PopData parcel stored under "popData". bindData fills
 * the views cached by findViews, so findViews must run before it. bindData also sets the
 * background by weather type and wires two click handlers. Both handlers cancel the same
 * notification and dismiss the pop-up, and the content click also reports to the shared callbacks
 * when they are set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class PopAlertActivity extends BasePopActivity {
    public ImageView backgroundView;
    public ImageView iconView;
    public TextView appNameView;
    public TextView titleView;
    public TextView descView;
    public TextView timeView;

    @Override
    public void onInitLayout() {
        setContentLayout(LayoutIds.pop_alert_layout);
    }

    @Override
    public void bindData(Bundle bundle) {
        // Without a parcel nothing is bound, so the views keep their layout defaults and get no
        // click listeners.
        PopData popData = bundle.getParcelable("popData");
        if (popData != null) {
            this.appNameView.setText(StringIds.app_name);
            this.iconView.setImageResource(DrawableResourceIds.app_icon);
            this.titleView.setText(popData.getTitle());
            // A null place or content appears as "null" in the joined text.
            this.descView.setText(popData.getLocationName() + " - " + popData.getContent());
            // Shows the time of binding, not any time carried in the parcel.
            this.timeView.setText(ScreenUtils.formatTimestamp(System.currentTimeMillis()));
            setWeatherBackground(popData.getWeatherType(), this.backgroundView);
            findView(ViewIdentifiers.pop_alert_content_layout_container).setOnClickListener(view -> onContentClicked(view));
            findView(ViewIdentifiers.pop_alert_content_close).setOnClickListener(view -> onCloseClicked(view));
        }
    }

    private void onContentClicked(View view) {
        // Same notification id as in onCloseClicked, so either action clears it.
        cancelNotification(33587);
        // The static callbacks may be unset, and the pop-up is still dismissed then.
        AppCallbacks appCallbacks = BasePopActivity.callbacks;
        if (appCallbacks != null) {
            appCallbacks.onHourlyChangeClick(this, "weather_condition_push");
        }
        dismiss();
    }

    private void onCloseClicked(View view) {
        cancelNotification(33587);
        dismiss();
    }

    @Override
    public void findViews() {
        this.appNameView = (TextView) findView(ViewIdentifiers.pop_alert_content_app_name);
        this.iconView = (ImageView) findView(ViewIdentifiers.pop_alert_content_icon);
        this.titleView = (TextView) findView(ViewIdentifiers.pop_alert_content_title);
        this.descView = (TextView) findView(ViewIdentifiers.pop_alert_content_desc);
        this.timeView = (TextView) findView(ViewIdentifiers.pop_alert_content_time);
        this.backgroundView = (ImageView) findView(ViewIdentifiers.pop_alert_content_layout_bg);
    }

    /**
     * Any value outside 0–4 leaves the image view unchanged.
     */
    public final void setWeatherBackground(int weatherType, ImageView imageView) {
        // 0=rain, 1=cold, 2=snow, 3=thunder, 4=warm
        switch (weatherType) {
            case 0: imageView.setImageResource(DrawableResourceIds.pop_bg_rain); break;
            case 1: imageView.setImageResource(DrawableResourceIds.pop_bg_cold); break;
            case 2: imageView.setImageResource(DrawableResourceIds.pop_bg_snow); break;
            case 3: imageView.setImageResource(DrawableResourceIds.pop_bg_thunder); break;
            case 4: imageView.setImageResource(DrawableResourceIds.pop_bg_warm); break;
        }
    }
}
