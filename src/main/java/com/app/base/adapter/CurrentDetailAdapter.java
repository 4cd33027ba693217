/*
 * Fills six fixed cells describing current conditions, in this position order: wind, humidity,
 * visibility, UV index, pressure and sunrise/sunset. Each bind first writes the description from
 * the held weather, then the title for the same position, so titles appear even when data is
 * missing. The description falls back to the not-available string when the weather is null, is not
 * fresh, or has no day entries. Most cells draw their unit or AM/PM marker smaller and in a muted
 * color using spans. setWeather swaps the data and rebinds every cell.
 */
package com.app.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobiledev.weather.R;

import unnamed.CityWeather;
import androidx.core.content.ContextCompat;
import unnamed.TemperatureUnits;

/**
 * <p>详细情况信息适配器</p>
 *
 */
public class CurrentDetailAdapter extends RecyclerView.Adapter<CurrentDetailAdapter.DetailViewHolder> {
    public Context context;
    public CityWeather weather;
    /**
     * detailSpannable, detailText and spanStart are scratch values rewritten on each bind; they
     * carry no meaning between calls.
     */
    public Spannable detailSpannable;
    public String detailText;
    public int spanStart;

    public CurrentDetailAdapter(Context context, CityWeather weather) {
        this.context = context;
        this.weather = weather;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_current_detail_child, parent, false);
        return new DetailViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        // Reset here because only the wind, visibility and pressure cells assign spanStart.
        spanStart = 0;
        if (weather != null) {
            if (weather.weatherData.fresh) {
                // Even the cells that read only current conditions need a non-empty day list; with
                // an empty list every cell shows the not-available text.
                if (weather.weatherData.days != null && weather.weatherData.days.size() > 0) {
                    int desc_color = ContextCompat.getColor(context, R.color.now_detail_desc_color);
                    // The suffix size is a fixed fraction of the description's current text size,
                    // truncated to int; for example, 30px text gives a 22px suffix.
                    int desc_size = (int) (holder.mTextNowDetailDesc.getTextSize() * 0.73333335f);
                    switch (position) {
                        case 0:
                            detailText = weather.weatherData.current.getWindDirectionText(context) + " " + weather.weatherData.current.getWindSpeedText(context) + " " + TemperatureUnits.getWindSpeedUnit();
                            detailSpannable = new SpannableString(detailText);
                            // The span runs from the first occurrence of the unit text to the end;
                            // with "NE 12 km/h" the unit starts at 6 and the span covers 6 to 10.
                            spanStart = detailText.indexOf(TemperatureUnits.getWindSpeedUnit());
                            detailSpannable.setSpan(new AbsoluteSizeSpan(desc_size), spanStart, detailSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            detailSpannable.setSpan(new ForegroundColorSpan(desc_color), spanStart, detailSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.mTextNowDetailDesc.setText(detailSpannable);
                            break;
                        case 1:
                            detailText = weather.weatherData.current.getHumidityText(context) + " %";
                            detailSpannable = new SpannableString(detailText);
                            // Only the trailing percent sign is styled; for "65 %" the span covers
                            // index 3 to 4.
                            detailSpannable.setSpan(new AbsoluteSizeSpan(desc_size), detailSpannable.length() - 1, detailSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            detailSpannable.setSpan(new ForegroundColorSpan(desc_color), detailSpannable.length() - 1, detailSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.mTextNowDetailDesc.setText(detailSpannable);
                            break;
                        case 2:
                            detailText = weather.weatherData.current.getVisibility(context) + " " + TemperatureUnits.getDistanceUnit();
                            detailSpannable = new SpannableString(detailText);
                            // Styled the same way as the wind cell, starting at the first
                            // occurrence of the distance unit.
                            spanStart = detailText.indexOf(TemperatureUnits.getDistanceUnit());
                            detailSpannable.setSpan(new AbsoluteSizeSpan(desc_size), spanStart, detailSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            detailSpannable.setSpan(new ForegroundColorSpan(desc_color), spanStart, detailSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.mTextNowDetailDesc.setText(detailSpannable);
                            break;
                        case 3:
                            // The UV value is shown as given, with no styled suffix.
                            holder.mTextNowDetailDesc.setText(weather.weatherData.current.getUvIndex(context));
                            break;
                        case 4:
                            detailText = weather.weatherData.current.getPressureValue(context) + " " + TemperatureUnits.getPressureUnit();
                            detailSpannable = new SpannableString(detailText);
                            spanStart = detailText.indexOf(TemperatureUnits.getPressureUnit());
                            detailSpannable.setSpan(new AbsoluteSizeSpan(desc_size), spanStart, detailSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            detailSpannable.setSpan(new ForegroundColorSpan(desc_color), spanStart, detailSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.mTextNowDetailDesc.setText(detailSpannable);
                            break;
                        case 5:
                            detailText = weather.weatherData.days.get(0).getSunriseText(context) + "/" + weather.weatherData.days.get(0).getSunsetText(context);
                            // Upper-casing makes the AM/PM search below match however the times
                            // are cased.
                            detailText = detailText.toUpperCase();
                            detailSpannable = new SpannableString(detailText);
                            int am_index = detailText.indexOf("AM");
                            int pm_index = detailText.indexOf("PM");
                            // Both markers must be present, and only the first AM and the first PM
                            // are styled, so "6:12 AM/7:45 PM" gets spans at 5 to 7 and 13 to 15.
                            // Otherwise, for example when the times carry no markers, the plain
                            // text is shown.
                            if (am_index >= 0 && pm_index >= 0) {
                                detailSpannable.setSpan(new AbsoluteSizeSpan(desc_size), am_index, am_index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                detailSpannable.setSpan(new ForegroundColorSpan(desc_color), am_index, am_index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                detailSpannable.setSpan(new AbsoluteSizeSpan(desc_size), pm_index, pm_index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                detailSpannable.setSpan(new ForegroundColorSpan(desc_color), pm_index, pm_index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.mTextNowDetailDesc.setText(detailSpannable);
                            } else {
                                holder.mTextNowDetailDesc.setText(detailText);
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // Weather is present and fresh but has no day entries.
                    holder.mTextNowDetailDesc.setText(context.getResources().getString(R.string.n_a));
                }
            } else {
                // Weather is present but not fresh.
                holder.mTextNowDetailDesc.setText(context.getResources().getString(R.string.n_a));
            }
        } else {
            holder.mTextNowDetailDesc.setText(context.getResources().getString(R.string.n_a));
        }
        // Titles depend only on position, so they are set in every data state.
        switch (position) {
            case 0:
                holder.mTextNowDetailTitle.setText(context.getResources().getString(R.string.title_main_wind));
                break;
            case 1:
                holder.mTextNowDetailTitle.setText(context.getResources().getString(R.string.humidity));
                break;
            case 2:
                holder.mTextNowDetailTitle.setText(context.getResources().getString(R.string.visibility));
                break;
            case 3:
                holder.mTextNowDetailTitle.setText(context.getResources().getString(R.string.uv));
                break;
            case 4:
                holder.mTextNowDetailTitle.setText(context.getResources().getString(R.string.pressure));
                break;
            case 5:
                // The last title joins the sunrise and sunset strings with a slash, matching the
                // value format above.
                holder.mTextNowDetailTitle.setText(context.getResources().getString(R.string.sunrise) + "/" + context.getResources().getString(R.string.sunset));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always six cells, one per case in the switches above; the empty default branches handle
        // any other position.
        return 6;
    }

    public void setWeather(CityWeather weather) {
        this.weather = weather;
        // A full refresh rebinds all six cells because every description depends on the weather
        // object.
        notifyDataSetChanged();
    }

    /**
     * Its two views are filled in by the binding class when ButterKnife.bind runs in the
     * constructor.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_now_detail_title)
        public TextView mTextNowDetailTitle;
        @BindView(R.id.text_now_detail_desc)
        public AppCompatTextView mTextNowDetailDesc;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
