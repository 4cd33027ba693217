/*
 * Shows the hourly forecast as a row of cells, each sized to a fraction of the screen width. When
 * the weather is fresh and has hour entries, the list has one cell per hour; otherwise it has 12
 * blank cells. A row view's tag carries its position only while real data is bound. The click
 * handler passes that tag to the listener, so blank cells ignore taps. setWeather swaps the data
 * and rebinds everything.
 */
package com.app.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobiledev.weather.R;

import unnamed.CityWeather;
import unnamed.Placeholders;
import androidx.core.content.ContextCompat;
import unnamed.ScreenUtils;
import unnamed.WeatherData;

/**
 * <p>逐小时适配器</p>
 *
 */
public class HourlyDetailAdapter extends RecyclerView.Adapter<HourlyDetailAdapter.HourViewHolder> {
    public Context context;
    public CityWeather weather;
    public HourlyItemClickListener itemClickListener;

    public HourlyDetailAdapter(Context context, CityWeather weather) {
        this.context = context;
        this.weather = weather;
    }

    @Override
    public HourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_hour_child, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Dividing the screen width by 5.5 fits five and a half cells across; a 1080px screen
        // gives 196px cells after truncation.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) / 5.5f);
        view.setLayoutParams(layoutParams);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                // The listener is called only when it is set, weather exists and the cell has a
                // tag, which onBindViewHolder sets only for real forecast rows.
                if (itemClickListener != null && weather != null && tag != null) {
                    itemClickListener.onItemClick(v, (int) tag);
                }
            }
        });
        return new HourViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(HourViewHolder holder, int position) {
        // A recycled row is cleared first, so a placeholder row shows blanks and takes no tap.
        holder.itemView.setTag(null);
        holder.mTvHourTimeValue.setText("");
        holder.mIvHourIcon.setImageDrawable(null);
        holder.mTvHourPrepValue.setText("");
        holder.mTvHourTempValue.setText("");
        if (weather != null) {
            // This is the same test as in getItemCount, so position indexes a valid entry in hours
            // here.
            if (weather.weatherData.fresh && weather.weatherData.hours != null && weather.weatherData.hours.size() > 0) {
                holder.itemView.setTag(position);
                WeatherData.HourForecast forecast = weather.weatherData.hours.get(position);
                // Milliseconds from now until the forecast hour; the value is negative for hours
                // already past.
                long recentTimestamp = forecast.timestamp - ScreenUtils.currentTimeMillis();
                // Only a forecast starting within the next hour gets white time text. One 30
                // minutes ahead is 1,800,000 ms and qualifies, while one 61 minutes ahead or in
                // the past keeps the normal color.
                if (recentTimestamp >= 0 && recentTimestamp < 60 * 60 * 1000) {
                    holder.mTvHourTimeValue.setTextColor(Color.WHITE);
                } else {
                    holder.mTvHourTimeValue.setTextColor(ContextCompat.getColor(context, R.color.hour_normal_value_color));
                }
                holder.mIvHourIcon.setImageResource(forecast.getIconResource(context));
                holder.mTvHourTimeValue.setText(forecast.getTimeText(context));
                // An unknown rain chance shows the unknown-value string instead of a number with a
                // percent sign.
                if (forecast.rainChance == Placeholders.UNKNOWN_VALUE) {
                    holder.mTvHourPrepValue.setText(context.getString(R.string.unknown_value));
                } else {
                    holder.mTvHourPrepValue.setText(forecast.rainChance + "%");
                }
                // The degree sign is appended with no unit letter.
                holder.mTvHourTempValue.setText(forecast.getTemperature(context) + "°");
            }
        }
    }

    @Override
    public int getItemCount() {
        if (weather != null && weather.weatherData.fresh && weather.weatherData.hours != null && weather.weatherData.hours.size() > 0) {
            return weather.weatherData.hours.size();
        }
        // Otherwise there are 12 placeholder cells, which onBindViewHolder leaves blank.
        return 12;
    }

    public void setOnItemClickListener(HourlyItemClickListener clickListener) {
        // The listener can be set or replaced at any time, since the click handler reads the field
        // on each tap.
        this.itemClickListener = clickListener;
    }

    public void setWeather(CityWeather weather) {
        this.weather = weather;
        notifyDataSetChanged();
    }

    public class HourViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hour_time_value)
        public AppCompatTextView mTvHourTimeValue;
        @BindView(R.id.tv_hour_prep_value)
        public AppCompatTextView mTvHourPrepValue;
        @BindView(R.id.iv_hour_icon)
        public ImageView mIvHourIcon;
        @BindView(R.id.tv_hour_temp_value)
        public AppCompatTextView mTvHourTempValue;

        public HourViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * position is the index stored in the row's tag, which equals the index into hours.
     */
    public interface HourlyItemClickListener {
        void onItemClick(View view, int position);
    }
}
