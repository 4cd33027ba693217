/*
 * Shows one row per city name, copied once from the CityWeather list given to the constructor;
 * removeCity and addCity change only this local copy. onBindViewHolder stores each row's position
 * as a tag, and the click handlers attached in onCreateViewHolder read that tag and pass it to the
 * OnItemActionListener. Row 0 gets a location icon and every other row a remove icon.
 * DividerDecoration reserves space around rows in getItemOffsets and paints dividers into that
 * space in onDraw, with matching sizes.
 */
package com.weather.sdk.basewidget.otheractivity.citymanager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobiledev.weather.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityWeather;
import unnamed.DensityUtil;
import unnamed.DrawableResourceIds;
import unnamed.LayoutIds;
import unnamed.ViewIdentifiers;

/**
 * 城市管理页面的RecyclerView的适配器
 * 数据的操作只操作本地数据 不做任何数据库操作 这里 只负责UI 层面的渲染
 */
public class CityManagerRvAdapter extends RecyclerView.Adapter<CityManagerRvAdapter.CityManagerViewHolder> {

    public OnItemActionListener actionListener;
    public Context context;
    public DividerDecoration itemDecoration;
    /**
     * Starts empty and is filled in the constructor, so getItemCount has a list from the start.
     */
    public List<String> cityNames = new ArrayList<>();

    public CityManagerRvAdapter(Context context, List<CityWeather> cityList) {
        this.context=context;
        // Only location.shortName is kept; the CityWeather objects themselves are not held.
        for (CityWeather city:cityList ) {
                this.cityNames.add(city.location.shortName);
        }
    }

    public void removeCity(int position){
        cityNames.remove(position);
        // The full refresh after the removal rebinds visible rows, so their position tags follow
        // the shifted indices; after removing row 1, the old row 2 is rebound with tag 1.
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void addCity(String s) {

        // Appends at the end, so no existing row changes position.
        cityNames.add(s);
        notifyDataSetChanged();
    }

    /**
     * 城市条目的ViewHolder
     */
    public class CityManagerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_city_manager_icon)
        public ImageView mIvCityManagerIcon;
        @BindView(R.id.tv_city_manager_name)
        public TextView mTvCityManagerName;

        public CityManagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public CityManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(context).inflate(LayoutIds._item_city_child, parent, false);
        // Listeners are set once per created view, not per bind, so they read the position from
        // the view tag instead of capturing it.
        card.findViewById(ViewIdentifiers.iv_city_manager_icon).setOnClickListener(view -> this.onIconClick(view));
        card.setOnClickListener(view -> this.onItemClick(view));
        return new CityManagerViewHolder(card);
    }

    @Override
    public void onBindViewHolder(CityManagerViewHolder holder, int position) {
        // Tags are refreshed on every bind because recycled views move between positions; the icon
        // and item view tags are the ones the click handlers read.
        holder.mIvCityManagerIcon.setTag(position);
        holder.mTvCityManagerName.setTag(position);
        holder.itemView.setTag(position);
        // Position 0 is treated as the location row, matching the relocation branch in the
        // activity's onIconClick.
        if (position == 0) {
            holder.mIvCityManagerIcon.setImageResource(DrawableResourceIds._ic_location);
        } else {
            holder.mIvCityManagerIcon.setImageResource(DrawableResourceIds._ic_remove_city);
        }
        holder.mTvCityManagerName.setText(cityNames.get(position));
    }

    public DividerDecoration getItemDecoration() {
        // Created on the first call and reused, so repeated calls hand out one instance.
        if (itemDecoration == null) {
            itemDecoration = new DividerDecoration();
        }
        return itemDecoration;
    }

    @Override
    public int getItemCount() {

        return cityNames == null ? 0 : cityNames.size() ;
    }


    private void onIconClick(View v) {
        if(actionListener == null) return;
        // The tag is the Integer set in onBindViewHolder, unboxed here.
        actionListener.onIconClick(v, (Integer)v.getTag());
    }

    private void onItemClick(View v) {
        if (actionListener == null) return;
        actionListener.onItemClick(v, (Integer) v.getTag());
        // Refreshes all rows after the listener returns.
        notifyDataSetChanged();
    }

    public void setActionListener(OnItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 城市管理RecyclerView 的 单item的点击事件
     */
    public interface OnItemActionListener {
        void onItemClick(View v, int i);
        void onIconClick(View v, int i);
    }

    public class DividerDecoration extends RecyclerView.ItemDecoration{

        /** divider 区域的背景色, 这里设置成了半透明的灰色 */
        public Drawable divider = new ColorDrawable(Color.parseColor("#33000000"));
        /** divider 的厚度, 单位是像素 */
        public int dividerSize = DensityUtil.dpToPx(0.4f);

        /** {@inheritDoc} */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // divider 的高度使用 dividerSize, 最上面一条与最下面一条 divider 的尺寸扩大一倍.

            int position = parent.getChildAdapterPosition(view);
            // This is the adapter's getItemCount, giving the row count for the last-row test.
            int count = getItemCount();

            int left = 0;
            int top = dividerSize;
            int right = 0;
            int bottom = dividerSize;

            // First and last rows get a double divider on their outer edge. For example, with
            // dividerSize 1 px the first row gets top 2 and bottom 1, and middle rows get 1 and 1.
            // A single row is both, so its top and bottom are both doubled.
            if (0 == position) {
                top = 2 * dividerSize;
            }
            if ((count - 1) == position) {
                bottom = 2 * dividerSize;
            }

            // No horizontal inset; only top and bottom space is reserved.
            outRect.set(left, top, right, bottom);
        }

        /** {@inheritDoc} */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // 这里绘制 divider, 算法与尺寸都与 getItemOffsets() 相对应

            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();

            // LinearLayoutManager 中的 Item 们被包在 child 元素中, 所以这里枚举 child 元素, 然
            // 后依次求出各个 divider 的实际坐标
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);

                // 单个 divider 的坐标是以对应的 child 元素的下边向下或者上边向上偏移一个 divider
                // 尺寸的
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The lower divider fills the space below the child, from its bottom margin edge
                // down by dividerSize, twice that for the last row. Between two rows the gap is
                // two dividerSize (bottom of one plus top of the next), filled by this divider and
                // the next child's upper one. With dividerSize 1 and child bottom 100 it spans 100
                // to 101, or 100 to 102 for the last row.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + dividerSize;
                if ((getItemCount() - 1) == position) {
                    bottom += dividerSize;
                }

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);

                // The upper divider grows upward from the child's top margin edge, so bottom is
                // the smaller value; child top 50 gives 49 to 50, or 48 to 50 for row 0.
                top = child.getTop() - params.topMargin;
                bottom = top - dividerSize;
                if (0 == position) {
                    bottom -= dividerSize;
                }

                // Arguments are swapped because bottom lies above top here.
                divider.setBounds(left, bottom, right, top);
                divider.draw(c);
            }
        }
    }

}
