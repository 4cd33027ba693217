/*
 * Butter Knife binding for AdWidgetAcitivity. The constructor looks up each required view in the
 * inflated source, stores the four option labels in the activity's fields, and routes clicks on
 * all six controls to the activity's onClick. Each looked-up view is also kept here so unbind can
 * detach its listener later. unbind may run only once: a second call throws because target has
 * already been cleared.
 */
package com.weather.sdk.widget;

import android.view.View;
import android.widget.TextView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import unnamed.ViewIdentifiers;

public class AdWidgetAcitivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind. A null value marks the binding as already
     * cleared.
     */
    public AdWidgetAcitivity target;

    public View tv12HourView;
    public View tv24HourView;
    public View tvTempLView;
    public View tvTempRView;

    public View okButtonView;
    public View closeButtonView;

    public AdWidgetAcitivity_ViewBinding(AdWidgetAcitivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws, with the given description, if the id is absent from the view
        // being bound, so every id here must exist in that layout.
        view = Utils.findRequiredView(source, ViewIdentifiers.setting_time_12_textview, "field 'mTv12Hour' and method 'onClick'");
        // castView checks that the view is a TextView and names the field in its error if it is
        // not.
        target.mTv12Hour = Utils.castView(view, ViewIdentifiers.setting_time_12_textview, "field 'mTv12Hour'", TextView.class);
        tv12HourView = view;
        // The debouncing listener drops further clicks until the main thread has handled the first
        // one, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, ViewIdentifiers.setting_time_24_textview, "field 'mTv24Hour' and method 'onClick'");
        target.mTv24Hour = Utils.castView(view, ViewIdentifiers.setting_time_24_textview, "field 'mTv24Hour'", TextView.class);
        tv24HourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, ViewIdentifiers.setting_temp_l_text, "field 'mTvTempL' and method 'onClick'");
        target.mTvTempL = Utils.castView(view, ViewIdentifiers.setting_temp_l_text, "field 'mTvTempL'", TextView.class);
        tvTempLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, ViewIdentifiers.setting_temp_r_text, "field 'mTvTempR' and method 'onClick'");
        target.mTvTempR = Utils.castView(view, ViewIdentifiers.setting_temp_r_text, "field 'mTvTempR'", TextView.class);
        tvTempRView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // OK and close are bound for clicks only; the activity keeps no field for either of them.
        view = Utils.findRequiredView(source, ViewIdentifiers.ad_widet_ok, "method 'onClick'");
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, ViewIdentifiers.widget_ad_close, "method 'onClick'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the null check so the activity's fields can still be cleared
        // after this.target is reset.
        AdWidgetAcitivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before anything else so that a repeated unbind hits the exception above.
        this.target = null;

        target.mTv12Hour = null;
        target.mTv24Hour = null;
        target.mTvTempL = null;
        target.mTvTempR = null;

        // Listeners are removed from the saved views so those views no longer hold the activity
        // through their click handlers.
        tv12HourView.setOnClickListener(null);
        tv12HourView = null;

        tv24HourView.setOnClickListener(null);
        tv24HourView = null;

        tvTempLView.setOnClickListener(null);
        tvTempLView = null;

        tvTempRView.setOnClickListener(null);
        tvTempRView = null;

        okButtonView.setOnClickListener(null);
        okButtonView = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

        // The base binding is unbound last, after this class's own references are released.
        super.unbind();
    }
}
