package com.app.base.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.customview.blur.BlurredView;

import butterknife.internal.Utils;

/**
 * Binds the activity's blurred background, list container and toolbar from the layout into its
 * fields, then clears them on unbind. Each lookup uses findRequiredViewAsType, which fails when
 * the id is absent or the view has another type. The quoted field names are used only in that
 * failure message.
 */
public class DailyDetailActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {

    public DailyDetailActivity target;

    public DailyDetailActivity_ViewBinding(DailyDetailActivity target, View source) {
        // The base binding runs first, so inherited view fields are bound before this class's own.
        super(target, source);
        this.target = target;
        target.blurredView = Utils.findRequiredViewAsType(source, R.id.blur_bg_view, "field 'blurredView'", BlurredView.class);
        target.mLessParent = Utils.findRequiredViewAsType(source, R.id.ll_fragment_daily_less, "field 'mLessParent'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        DailyDetailActivity activity = this.target;
        if (activity == null) {
            // A second unbind, once target has been cleared, fails here rather than passing
            // silently.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Target is cleared before the fields so a repeated call hits the check above.
            this.target = null;
            activity.blurredView = null;
            activity.mLessParent = null;
            activity.mToolbar = null;
            // Subclass fields are cleared before the base class clears its own.
            super.unbind();
        }
    }
}
