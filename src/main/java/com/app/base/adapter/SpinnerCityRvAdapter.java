/*
 * Lists cities in a dropdown, one row per city, plus a trailing row at index cities.size() that
 * shows the edit-location text. Each row's tag holds its position, and the click handler passes
 * that position to the listener, which must treat the last index as the edit row.
 * CityDividerDecoration reserves space for a thin line above that last row only and paints it
 * there. It reads the adapter's context and item count.
 */
package com.app.base.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobiledev.weather.R;

import java.util.List;

import unnamed.CityWeather;
import unnamed.DensityUtil;
import androidx.core.content.ContextCompat;

/**
 * <p>城市列表适配器</p>
 *
 */
public class SpinnerCityRvAdapter extends RecyclerView.Adapter<SpinnerCityRvAdapter.SpinnerViewHolder> {
    public Context context;
    public List<CityWeather> cities;
    public CityItemClickListener itemClickListener;
    public CityDividerDecoration divider;

    public SpinnerCityRvAdapter(Context context, List<CityWeather> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public SpinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_row_dropdown_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the position written in onBindViewHolder.
                if (itemClickListener!=null){
                    itemClickListener.onItemClick(v,(int)v.getTag());
                }
            }
        });
        return new SpinnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpinnerViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // Positions 0 to size-1 are cities, and position size is the extra edit row; with 3 cities
        // the edit row is position 3.
        if (position == cities.size()) {
            holder.cityName.setText(R.string.edit_location);
            holder.cityLine.setVisibility(View.GONE);
        } else {
            holder.cityLine.setVisibility(View.GONE);
            holder.cityName.setText(cities.get(position).location.name);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, not even the edit row.
        return cities == null ? 0 : cities.size() + 1;
    }

    public CityDividerDecoration getDivider(){
        // The decoration is created once and reused, so every call returns the same instance.
        if (divider==null){
            divider=new CityDividerDecoration();
        }
        return divider;
    }

    public void setOnItemClickListener(CityItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setCities(List<CityWeather> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    public class SpinnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spinner_city_name_line)
        public View cityLine;
        @BindView(R.id.spinner_city_name)
        public TextView cityName;

        public SpinnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public class CityDividerDecoration extends RecyclerView.ItemDecoration {
        public int dividerHeight;
        public Drawable dividerDrawable;

        public CityDividerDecoration() {
            dividerHeight = DensityUtil.dpToPx(0.4f);
            // Uses the adapter's context, so the decoration must be created after the adapter has
            // one.
            dividerDrawable=new ColorDrawable(ContextCompat.getColor(context,R.color.main_card_black_20));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int pos=parent.getChildAdapterPosition(view);
            // The last row gets a top offset equal to the divider height, leaving a gap that
            // onDraw fills.
            if (pos == getItemCount() - 1){
                outRect.top=dividerHeight;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                int pos=parent.getChildAdapterPosition(view);
                if (pos == getItemCount() - 1){
                    int left = parent.getPaddingLeft();
                    int right = parent.getWidth() - parent.getPaddingRight();
                    int top = view.getTop();
                    // The drawn band ends at the row's top edge and starts dividerHeight above it,
                    // so a row at top 300 with a 1px divider paints 299 to 300 inside the reserved
                    // gap.
                    int bottom= top-dividerHeight;
                    dividerDrawable.setBounds(left, bottom, right, top);
                    dividerDrawable.draw(c);
                    // Only one visible row holds the last adapter position, so the loop stops once
                    // that row's divider is drawn.
                    break;
                }
            }
        }
    }
    /**
     * position is the row tag, so a value equal to the city count means the edit row.
     */
    public interface CityItemClickListener {
        void onItemClick(View view, int position);
    }
}
