package com.weather.sdk.basewidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobiledev.weather.R;

import java.util.List;

import unnamed.CityWeather;
import unnamed.DrawableResourceIds;
import unnamed.LayoutIds;
import unnamed.StringIds;

/**
 * City list for the drawer. When collapsed, it shows the first three cities plus a "more" row at
 * position 3. When expanded, it shows every city plus a "show fewer" row at the end.
 */
public class LeftDrawerCityRvAdapter extends RecyclerView.Adapter<LeftDrawerCityRvAdapter.CityViewHolder> {

    public List<CityWeather> cities;

    public Context context;
    public boolean isExpand = false;
    public LeftDrawerCityRvAdapter.OnCityClickListener listener;

    public LeftDrawerCityRvAdapter(Context context, List<CityWeather> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public LeftDrawerCityRvAdapter.CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds._item_left_city_manager_child, parent, false);
        view.setOnClickListener(this::onItemClick);
        return new CityViewHolder(view);
    }

    /**
     * The tag is the adapter position set in onBindViewHolder. With no listener, clicks do
     * nothing, including the more/fewer toggles.
     */
    private void onItemClick(View view) {
        if (listener == null) {
            return;
        }
        if (isExpand) {
            // Position cities.size() exists only as the "show fewer" row, which has no city behind
            // it.
            if ((int) view.getTag() == cities.size()) {
                isExpand = false;
                notifyDataSetChanged();
                return;
            }
            listener.onCityClick(view, (Integer) view.getTag());
        } else {
            // While collapsed, position 3 is the "more" row, not the fourth city.
            if ((int) view.getTag() == 3 && !isExpand) {
                isExpand = true;
                notifyDataSetChanged();
                return;
            }
            listener.onCityClick(view, (Integer) view.getTag());
        }
    }

    private void onArrowClick(View view) {
        if (listener != null) {
            listener.onArrowClick(view);
        }
    }


    @Override
    public void onBindViewHolder(LeftDrawerCityRvAdapter.CityViewHolder holder, int i) {
        if (holder == null) {
            return;
        }

        // onItemClick reads this tag to tell city rows from the toggle rows.
        holder.itemView.setTag(i);

        // Row 0 always shows a city with the location icon. It returns early, so it never becomes
        // a toggle row.
        if (i == 0) {
            holder.centerCityText.setText(cities.get(i).location.name);
            holder.rightArrowView.setImageResource(DrawableResourceIds._ic_location);
            holder.rightArrowView.setVisibility(View.VISIBLE);
            holder.rightArrowView.setOnClickListener(this::onArrowClick);
            return;
        }

        if (isExpand == false && i == 3) {
            holder.centerCityText.setText(StringIds.abc_more);
            holder.rightArrowView.setImageResource(DrawableResourceIds._ic_arrow_drop_up_white);
            // The same up-arrow image is rotated 180 degrees to point down for "more". The "show
            // fewer" row uses it unrotated.
            holder.rightArrowView.setRotation(180);
            holder.rightArrowView.setVisibility(View.VISIBLE);

        } else if (isExpand == true && i == cities.size()) {
            holder.centerCityText.setText(StringIds.city_show_fewer);
            holder.rightArrowView.setImageResource(DrawableResourceIds._ic_arrow_drop_up_white);
            holder.rightArrowView.setVisibility(View.VISIBLE);

        } else {
            holder.centerCityText.setText(cities.get(i).location.name);

        }

    }

    /**
     * Makes the arrow invisible and restores its default image. The plain city branch of
     * onBindViewHolder sets neither.
     */
    @Override
    public void onViewRecycled(LeftDrawerCityRvAdapter.CityViewHolder holder) {
        super.onViewRecycled(holder);
        holder.rightArrowView.setVisibility(View.INVISIBLE);
        holder.rightArrowView.setImageResource(DrawableResourceIds._ic_arrow_drop_up_white);
    }

    public void setOnCityClickListener(LeftDrawerCityRvAdapter.OnCityClickListener listener) {
        this.listener = listener;
    }

    public interface OnCityClickListener {
        void onCityClick(View view,int position);

        void onArrowClick(View view);
    }

    /**
     * Replaces the list and redraws every row. isExpand is kept unless the new list has three or
     * fewer cities.
     */
    public void setCities(List<CityWeather> cities){
        this.cities=cities;
        notifyDataSetChanged();
    }

    /**
     * Example with 5 cities: collapsed gives 4 rows (three cities, then "more"), expanded gives 6
     * rows (five cities, then "show fewer"). With 3 or fewer cities there is no toggle row, and
     * isExpand is forced false.
     */
    @Override
    public int getItemCount() {
        if (cities == null) {
            return 0;
        }

        if(cities.size()<=3){
            isExpand=false;
            return cities.size();

        }else {
            if (isExpand) {
                return cities.size() + 1;
            }
        }
        isExpand=false;
        return 4;
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.left_city_tv_text)
        public TextView centerCityText;

        @BindView(R.id.left_city_iv_arrow)
        public ImageView rightArrowView;

        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
