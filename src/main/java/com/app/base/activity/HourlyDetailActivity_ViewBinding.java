package com.app.base.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.customview.blur.BlurredView;

import butterknife.internal.Utils;

/**
 * Binds the hourly activity's blurred background, card parent and toolbar from the layout into its
 * fields, then nulls them on unbind. findRequiredViewAsType fails when an id is missing or its
 * view has another type. The quoted names appear only in that error. Unbinding twice fails because
 * target is cleared on the first call.
 */
public class HourlyDetailActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {

    public HourlyDetailActivity target;

    public HourlyDetailActivity_ViewBinding(HourlyDetailActivity target, View source) {
        // The base binding runs first so inherited fields are ready before these three are set.
        super(target, source);
        this.target = target;
        target.blurredView = Utils.findRequiredViewAsType(source, R.id.blur_bg_view, "field 'blurredView'", BlurredView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.ll_fragment_hourly, "field 'parent'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        HourlyDetailActivity activity = this.target;
        if (activity == null) {
            // Reached on a repeated unbind, since the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.blurredView = null;
            activity.parent = null;
            activity.mToolbar = null;
            // The base binding is released only after this class's own fields are cleared.
            super.unbind();
        }
    }
}
