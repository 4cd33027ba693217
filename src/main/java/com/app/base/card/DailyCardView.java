/*
 * Renders a horizontally scrolling daily forecast in which each row draws its own slice of a
 * continuous high curve and a continuous low curve. bind refills the card's dayList and scales
 * each day's high and low to a y position. It then pads the point lists with a copy of the first
 * and the last day. From these it derives, in order, the curve midpoints, their midpoints and two
 * Bezier control points per day, all kept in fields of the card. The inner adapter reads those
 * shared lists in onBindViewHolder, so they must be rebuilt before setDayList triggers a redraw.
 * Clicking a row or the card header opens DailyDetailActivity.
 */
package com.app.base.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.base.activity.DailyDetailActivity;
import com.app.base.customview.DayCurveView;
import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.basecard.AmberCardView;
import com.weather.sdk.basewidget.customview.DotLineView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CityWeather;
import androidx.core.content.ContextCompat;
import unnamed.DayItem;
import unnamed.DensityUtil;
import unnamed.ScreenUtils;

/**
 * Daily forecast card with high and low temperature curves.
 */
public class DailyCardView extends AmberCardView {

    /**
     * Set by ButterKnife.bind in initViews through DailyCardView_ViewBinding; it is null before
     * that.
     */
    @BindView(R.id.rv_day_body)
    public RecyclerView rvDayBody;

    //Daily information set
    public List<DayItem> dayList = new ArrayList<>();
    /**
     * Built in initViews around the same dayList object, so the adapter sees refills of that list
     * even before setDayList notifies it.
     */
    public DayAdapter dayAdapter;
    /**
     * True under a right-to-left layout; bind then reverses dayList and scrolls to the last row.
     */
    public boolean reversed = false;

    //Curve size setting
    public int curveViewItemWidth; //Width of each day curve
    public int curveViewHeight;    //Curve height
    /**
     * These paddings and label heights are subtracted from curveViewHeight in bind to get the band
     * the curve points may occupy; all are pixels set in initDimensions.
     */
    public int curveViewTopPadding;
    public int iconSize;
    public int curveViewBottomPadding;
    public int highTempHeight;
    public int highTempBottomPadding;
    public int lowTempHeight;
    public int lowTempTopPadding;
    public int dotInRadius;
    public int dotOutRadius;
    public int lineStrokeWidth;

    //Points of the high and low temperature curves
    public List<Point> highControlPoints = new ArrayList<>();
    /**
     * For n days, highPoints and lowPoints hold n+2 points (first and last day repeated), the
     * curve midpoints n+1, the segment midpoints n and the control points 2n; every list is
     * cleared and refilled on each bind.
     */
    public List<Point> highSegmentMids = new ArrayList<>();
    public List<Point> highCurveMids = new ArrayList<>();
    /**
     * Every point uses the row-local x of half the row width, so only y values matter to the
     * paths; the adapter supplies x from the row width.
     */
    public List<Point> highPoints = new ArrayList<>();
    public List<Point> lowControlPoints = new ArrayList<>();
    public List<Point> lowSegmentMids = new ArrayList<>();
    public List<Point> lowCurveMids = new ArrayList<>();
    public List<Point> lowPoints = new ArrayList<>();

    /**
     * maxTemp is the highest daily high and tempRange the spread down to the lowest daily low,
     * both set by computeTempRange; tempRange is at least 1, so the y scaling in bind never
     * divides by zero.
     */
    public int maxTemp;
    public int tempRange;

    /**
     * Dimensions are computed first; the adapter created in initViews reads them when rows are
     * created and bound.
     */
    public DailyCardView(Context context, String cardName) {
        super(context, cardName);
        initDimensions();
        initViews();
    }

    @Override
    public void bind(CityWeather cityWeather) {
        super.bind(cityWeather);
        // Missing or stale data changes nothing, and the card keeps its previous rows and
        // visibility.
        if (cityWeather == null || !cityWeather.weatherData.fresh) {
            return;
        }

        reversed = ScreenUtils.isRtl(context);
        // The list is cleared and refilled in place, so the adapter, which holds the same object,
        // sees the new days at once.
        dayList.clear();
        DayItem.fill(context.getApplicationContext(), cityWeather, dayList);

        // With no days the card is hidden and the point lists keep their previous contents.
        if (dayList.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // Under RTL the days are reversed, so the earliest day ends up at the last position, which
        // is why the list scrolls there at the end.
        if (reversed) {
            Collections.reverse(dayList);
        }

        rvDayBody.setVisibility(VISIBLE);

        dayList.get(0).isYesterday();
        // computeTempRange must run before the loop, which divides by tempRange and measures each
        // temperature down from maxTemp.
        computeTempRange(dayList);

        //Traversal point
        highPoints.clear();
        lowPoints.clear();
        for (int i = 0; i < dayList.size(); i++) {
            DayItem dayItem = dayList.get(i);
            // The band is curveViewHeight minus both paddings and the label heights and gaps. The
            // day's drop below maxTemp, as a share of tempRange, is scaled into that band and
            // offset by the top padding, the high label, its gap and 10 dp, so warmer days sit
            // higher. At 1 px per dp the band is 170-40-16-12-12-12-12 = 66. With maxTemp 30,
            // tempRange 10 and a high of 25, 66*5/10 = 33, plus 40+12+12+10 gives y 107. Integer
            // division truncates.
            int day = (curveViewHeight - curveViewTopPadding - this.curveViewBottomPadding - highTempHeight - highTempBottomPadding - lowTempHeight - lowTempTopPadding)
                    * (maxTemp - dayItem.getHighTemp()) / (tempRange) + curveViewTopPadding + highTempHeight + highTempBottomPadding + DensityUtil.dpToPx(10);
            // The low uses the same band and scale, so highs and lows share one axis; the lowest
            // low lands at the band bottom, 66+74 = 140 in the example above.
            int night = (curveViewHeight - curveViewTopPadding - this.curveViewBottomPadding - highTempHeight - highTempBottomPadding - lowTempHeight - lowTempTopPadding)
                    * (maxTemp - dayItem.getLowTemp()) / (tempRange) + curveViewTopPadding + highTempHeight + highTempBottomPadding + DensityUtil.dpToPx(10);
            dayItem.setHighY(day);
            dayItem.setLowY(night);
            // x is half the row width, the row's centre in row-local coordinates.
            Point point = new Point((int) (curveViewItemWidth * 0.5), day);
            Point nightPoint = new Point((int) (curveViewItemWidth * 0.5), night);//Nightfall
            // The first day is added twice so that it can act as its own left neighbour; from here
            // on, padded index i+1 holds day i.
            if (i == 0) {
                highPoints.add(point);
                lowPoints.add(nightPoint);//Add left edge control point
            }
            highPoints.add(point);
            lowPoints.add(nightPoint);
            // After the last day is duplicated as a right neighbour, the three passes run once, in
            // this order, since each reads the lists the previous one filled.
            if (i == dayList.size() - 1) {
                //Add right edge control points
                highPoints.add(point);
                lowPoints.add(nightPoint);
                //Compute curve midpoints
                computeCurveMidpoints(highPoints, lowPoints);
                //Calculate midpoints of the curve midpoints
                computeSegmentMidpoints(highCurveMids, lowCurveMids);
                //Calculate control points
                buildControlPoints(highPoints, lowPoints, highCurveMids, lowCurveMids, highSegmentMids, lowSegmentMids);
            }
        }

        // The adapter is notified only after the point lists are complete, because
        // onBindViewHolder reads them.
        dayAdapter.setDayList(dayList);

        if (reversed) {
            rvDayBody.scrollToPosition(dayList.size() - 1);
        } else {
            rvDayBody.scrollToPosition(0);
        }
    }

    /**
     * Derives two Bezier control points for each real day and skips the two padding points. For
     * padded point i, the offset from segment midpoint i-1 to the point shifts the curve midpoints
     * on either side. The two controls then have the point as their midpoint, so the curve passes
     * through it smoothly. Day i-1's controls land at indexes 2(i-1) and 2(i-1)+1, the 2p and 2p+1
     * the adapter reads for row p. Example in y: midpoints 100 and 120 average 110; a point at 107
     * gives offset -3 and controls 97 and 117.
     */
    public final void buildControlPoints(List<Point> highPoints, List<Point> lowPoints, List<Point> highCurveMids, List<Point> lowCurveMids, List<Point> highSegmentMids, List<Point> lowSegmentMids) {
        highControlPoints.clear();
        lowControlPoints.clear();
        Point highPoint1, highPoint2, lowPoint1, lowPoint2;
        for (int i = 0; i < highPoints.size(); i++) {
            if (i == 0 || i == highPoints.size() - 1) {
                //The first and last points are excluded
                continue;
            }
            //First control point
            highPoint1 = new Point();
            lowPoint1 = new Point();
            //Second control point
            highPoint2 = new Point();
            lowPoint2 = new Point();
            // Both controls of a point share one offset, taken from segment midpoint i-1; curve
            // midpoints i-1 and i flank point i.
            highPoint1.x = highCurveMids.get(i - 1).x + (highPoints.get(i).x - highSegmentMids.get(i - 1).x);
            highPoint1.y = highCurveMids.get(i - 1).y + (highPoints.get(i).y - highSegmentMids.get(i - 1).y);
            lowPoint1.x = lowCurveMids.get(i - 1).x + (lowPoints.get(i).x - lowSegmentMids.get(i - 1).x);
            lowPoint1.y = lowCurveMids.get(i - 1).y + (lowPoints.get(i).y - lowSegmentMids.get(i - 1).y);
            highPoint2.x = highCurveMids.get(i).x + (highPoints.get(i).x - highSegmentMids.get(i - 1).x);
            highPoint2.y = highCurveMids.get(i).y + (highPoints.get(i).y - highSegmentMids.get(i - 1).y);
            lowPoint2.x = lowCurveMids.get(i).x + (lowPoints.get(i).x - lowSegmentMids.get(i - 1).x);
            lowPoint2.y = lowCurveMids.get(i).y + (lowPoints.get(i).y - lowSegmentMids.get(i - 1).y);
            highControlPoints.add(highPoint1);
            lowControlPoints.add(lowPoint1);
            highControlPoints.add(highPoint2);
            lowControlPoints.add(lowPoint2);
        }
    }

    /**
     * Row width is the screen width over 5.5, so about five and a half rows fit across; a 1080 px
     * screen gives 196. The rest are dp values converted by DensityUtil. This runs from the
     * constructor and again each time today's row is bound, resetting every field set here.
     */
    public void initDimensions() {
        curveViewItemWidth = (int) (ScreenUtils.getScreenWidth(context) / 5.5f);
        curveViewHeight = DensityUtil.dpToPx(170);
        curveViewTopPadding = DensityUtil.dpToPx(40);
        iconSize = DensityUtil.dpToPx(30);
        curveViewBottomPadding = DensityUtil.dpToPx(16);
        highTempHeight = DensityUtil.dpToPx(12);
        highTempBottomPadding = DensityUtil.dpToPx(12);
        lowTempHeight = DensityUtil.dpToPx(12);
        lowTempTopPadding = DensityUtil.dpToPx(12);
        dotInRadius = DensityUtil.dpToPx(3);
        lineStrokeWidth = DensityUtil.dpToPx(1);
    }

    //Midpoints between consecutive curve midpoints
    public final void computeSegmentMidpoints(List<Point> highCurveMids, List<Point> lowCurveMids) {
        highSegmentMids.clear();
        lowSegmentMids.clear();
        for (int i = 0; i < highCurveMids.size(); i++) {
            if (i == highCurveMids.size() - 1) {
                //The tail points are excluded
                break;
            }
            highSegmentMids.add(new Point((highCurveMids.get(i + 1).x + highCurveMids.get(i).x) / 2, (highCurveMids.get(i + 1).y + highCurveMids.get(i).y) / 2));
            lowSegmentMids.add(new Point((lowCurveMids.get(i + 1).x + lowCurveMids.get(i).x) / 2, (lowCurveMids.get(i + 1).y + lowCurveMids.get(i).y) / 2));
        }
    }

    /**
     * Takes the integer-halved midpoint of each adjacent pair of padded points, n+1 of them for n
     * days; entry i lies between points i and i+1. Because of the padding copies, the first and
     * last entries equal the first and last day.
     */
    public final void computeCurveMidpoints(List<Point> highPoints, List<Point> lowPoints) {
        highCurveMids.clear();
        lowCurveMids.clear();
        Point midPoint;
        Point lowMidPoint;
        for (int i = 0; i < highPoints.size(); i++) {
            if (i == highPoints.size() - 1) {
                //The last point has no following point
                break;
            }
            midPoint = new Point((highPoints.get(i + 1).x + highPoints.get(i).x) / 2, (highPoints.get(i + 1).y + highPoints.get(i).y) / 2);
            lowMidPoint = new Point((lowPoints.get(i + 1).x + lowPoints.get(i).x) / 2, (lowPoints.get(i + 1).y + lowPoints.get(i).y) / 2);
            highCurveMids.add(midPoint);
            lowCurveMids.add(lowMidPoint);
        }
    }

    /**
     * maxTemp is the highest high and minTemp the lowest low; minTemp starts from the first high,
     * but the loop also takes day 0's low. Highs 30 and 28 with lows 20 and 22 give maxTemp 30 and
     * tempRange 10. If every value is equal, the range is forced to 1. An empty list leaves both
     * fields unchanged.
     */
    public final void computeTempRange(List<DayItem> data) {
        if (data.size() > 0) {
            int maxTemp;
            int minTemp;
            maxTemp = data.get(0).getHighTemp();
            minTemp = maxTemp;
            int highTemp, lowTemp;
            for (DayItem dayItem : data) {
                highTemp = dayItem.getHighTemp();
                lowTemp = dayItem.getLowTemp();
                if (highTemp > maxTemp) maxTemp = highTemp;
                if (lowTemp < minTemp) minTemp = lowTemp;
            }
            this.maxTemp = maxTemp;
            this.tempRange = maxTemp == minTemp ? 1 : maxTemp - minTemp;
        }
    }

    public int getCurveViewBottomPadding() {
        return curveViewBottomPadding;
    }

    public int getCurveViewHeight() {
        return curveViewHeight;
    }

    public int getCurveViewItemWidth() {
        return curveViewItemWidth;
    }

    public int getCurveViewTopPadding() {
        return curveViewTopPadding;
    }

    public int getDotInRadius() {
        return dotInRadius;
    }

    public int getDotOutRadius() {
        return dotOutRadius;
    }

    public int getHighTempBottomPadding() {
        return highTempBottomPadding;
    }

    public int getHighTempHeight() {
        return highTempHeight;
    }

    public int getIconSize() {
        return iconSize;
    }

    public int getLineStrokeWidth() {
        return lineStrokeWidth;
    }

    public int getLowTempHeight() {
        return lowTempHeight;
    }

    public int getLowTempTopPadding() {
        return lowTempTopPadding;
    }

    /**
     * Inflates item_card_day into the card and binds rvDayBody; the adapter shares the card's
     * dayList object. Row clicks and clicks on the header layout both open DailyDetailActivity,
     * and the row position passed to the listener is ignored.
     */
    public final void initViews() {
        View cardView = View.inflate(context, R.layout.item_card_day, this);
        ButterKnife.bind(this);
        rvDayBody.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        dayAdapter = new DayAdapter(context, dayList);
        dayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int pos) {
                jumpDetailActivity();
            }
        });
        rvDayBody.setAdapter(dayAdapter);

        cardView.findViewById(R.id.ll_day_card_top_layout).setOnClickListener(v -> {
            jumpDetailActivity();
        });
    }

    /**
     * Starts the activity from the card's context with no extras.
     */
    public void jumpDetailActivity() {
        context.startActivity(new Intent(context, DailyDetailActivity.class));
    }

    /**
     * The value lasts only until initDimensions runs again, which happens whenever today's row is
     * bound.
     */
    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    /**
     * Each row draws its slice of both curves from the previous day's centre at x -width/2,
     * through its own centre, to the next day's centre at 1.5 width, with controls on the row
     * edges x 0 and x width. The same segment appears in both neighbouring rows, shifted by one
     * row width, so the halves line up at the boundary.
     */
    public class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {
        /**
         * The same list object as the card's dayList unless setDayList passes another.
         */
        public List<DayItem> dayList;
        public LayoutInflater inflater;
        /**
         * Used for the inflater and strings; colours go through the card's context in
         * resolveColor.
         */
        public final Context context;

        public DayAdapter(Context context, List<DayItem> list) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            dayList = list;
        }

        public OnItemClickListener onItemClickListener;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = inflater.inflate(R.layout.item_card_day_daily_child, parent, false);
            // onChildClick reads the clicked view's tag as the row position.
            convertView.setOnClickListener(v -> onChildClick(v));
            ViewHolder holder = new ViewHolder(convertView);
            // The curve view gets the width and height computed in initDimensions, as LinearLayout
            // params.
            holder.curveView.setLayoutParams(new LinearLayout.LayoutParams(curveViewItemWidth, curveViewHeight));
            return holder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position is stored as the tag for click handling.
            holder.mItemView.setTag(position);
            // The first row hides its dotted line, and every other row shows it.
            if (position == 0) {
                holder.dotLineView.setVisibility(View.GONE);
            } else {
                holder.dotLineView.setVisibility(View.VISIBLE);
            }
            // With no days, as before the first bind when getItemCount reports 7, rows get only
            // the dotted-line setting and no text or curve.
            if (dayList.size() == 0) {
                return;
            }
            ViewGroup.LayoutParams params = holder.mItemView.getLayoutParams();
            // Row width is set to curveViewItemWidth on every bind so the curve slices line up.
            params.width = curveViewItemWidth;
            holder.mItemView.setLayoutParams(params);
            DayItem dayItem = dayList.get(position);
            // Yesterday and today get uppercase string labels and their own colours; other days
            // show their week name.
            if (dayItem.isYesterday() || dayItem.isToday()) {
                if (dayItem.isYesterday()) {
                    holder.mWeekText.setText(getResources().getString(R.string.yesterday).toUpperCase());
                    holder.mWeekText.setTextColor(resolveColor(R.color.white_30));
                    holder.mDateText.setTextColor(resolveColor(R.color.white_20));
                } else {
                    holder.mWeekText.setText(getResources().getString(R.string.today).toUpperCase());
                    holder.mWeekText.setTextColor(Color.WHITE);
                    holder.mDateText.setTextColor(resolveColor(R.color.daily_hori_date_color));
                }
            } else {
                holder.mWeekText.setText(dayItem.getWeekName());
                holder.mWeekText.setTextColor(resolveColor(R.color.daily_hori_week_color));
                holder.mDateText.setTextColor(resolveColor(R.color.daily_hori_date_color));
            }
            holder.mDateText.setText(dayItem.getDateText());
            // The rain chance gets a percent sign unless it equals the unknown_value string, which
            // is shown as is.
            if (!dayItem.getRainChance().equals(context.getString(R.string.unknown_value))) {
                holder.prepStr.setText(dayItem.getRainChance() + "%");
            } else {
                holder.prepStr.setText(context.getString(R.string.unknown_value));
            }
            Path highPath = holder.curveView.getHighPath();
            Path lowPath = holder.curveView.getLowPath();
            // Paths are reset because a recycled holder still carries the previous row's paths.
            highPath.reset();
            lowPath.reset();

            // Padded index p is the previous day, p+1 this day and p+2 the next. Controls 2p-1 and
            // 2p shape the left half, and 2p+1 and 2p+2 the right. The first row has no control
            // 2p-1, so its left half is a quadratic with control 0. The size checks here need at
            // least two days; a single day falls through to the last-day branch. If no branch
            // matches, the paths stay empty.
            if (position == 0 && highPoints.size() > position + 2 && lowPoints.size() > position + 2 && highControlPoints.size() > position * 2 + 2 && lowControlPoints.size() > position * 2 + 2) {
                //Left edge
                highPath.moveTo(highPoints.get(position).x - curveViewItemWidth, highPoints.get(position).y);
                lowPath.moveTo(lowPoints.get(position).x - curveViewItemWidth, lowPoints.get(position).y);
                highPath.quadTo(0, highControlPoints.get(position).y, highPoints.get(position + 1).x, highPoints.get(position + 1).y);
                lowPath.quadTo(0, lowControlPoints.get(position).y, lowPoints.get(position + 1).x, lowPoints.get(position + 1).y);
                highPath.cubicTo(
                        curveViewItemWidth, highControlPoints.get(position * 2 + 1).y,
                        curveViewItemWidth, highControlPoints.get(position * 2 + 2).y,
                        highPoints.get(position + 2).x + curveViewItemWidth, highPoints.get(position + 2).y
                );
                lowPath.cubicTo(
                        curveViewItemWidth, lowControlPoints.get(position * 2 + 1).y,
                        curveViewItemWidth, lowControlPoints.get(position * 2 + 2).y,
                        lowPoints.get(position + 2).x + curveViewItemWidth, lowPoints.get(position + 2).y
                );
            } else if (position < highPoints.size() - 3 && highPoints.size() > position + 2 && lowPoints.size() > position + 2 && highControlPoints.size() > position * 2 + 2 && lowControlPoints.size() > position * 2 + 2) {
                //Left edge
                highPath.moveTo(highPoints.get(position).x - curveViewItemWidth, highPoints.get(position).y);
                lowPath.moveTo(lowPoints.get(position).x - curveViewItemWidth, lowPoints.get(position).y);
                highPath.cubicTo(
                        0, highControlPoints.get(position * 2 - 1).y,
                        0, highControlPoints.get(position * 2).y,
                        highPoints.get(position + 1).x, highPoints.get(position + 1).y
                );
                lowPath.cubicTo(
                        0, lowControlPoints.get(position * 2 - 1).y,
                        0, lowControlPoints.get(position * 2).y,
                        lowPoints.get(position + 1).x, lowPoints.get(position + 1).y
                );
                //Right edge
                highPath.cubicTo(
                        curveViewItemWidth, highControlPoints.get(position * 2 + 1).y,
                        curveViewItemWidth, highControlPoints.get(position * 2 + 2).y,
                        highPoints.get(position + 2).x + curveViewItemWidth, highPoints.get(position + 2).y
                );
                lowPath.cubicTo(
                        curveViewItemWidth, lowControlPoints.get(position * 2 + 1).y,
                        curveViewItemWidth, lowControlPoints.get(position * 2 + 2).y,
                        lowPoints.get(position + 2).x + curveViewItemWidth, lowPoints.get(position + 2).y
                );
            } else if (position == highPoints.size() - 3 && highPoints.size() > position + 2 && lowPoints.size() > position + 2 && highControlPoints.size() > position * 2 + 1 && lowControlPoints.size() > position * 2 + 1) {
                //Left edge
                highPath.moveTo(highPoints.get(position).x - curveViewItemWidth, highPoints.get(position).y);
                lowPath.moveTo(lowPoints.get(position).x - curveViewItemWidth, lowPoints.get(position).y);
                // Last day: the left half is drawn as in the middle rows; a single day, whose row
                // is also the first, has no control 2p-1 and reads control 0 in its place. The
                // right half is a quadratic to the padding copy of the last day, so only control
                // 2p+1 is read.
                highPath.cubicTo(
                        0, highControlPoints.get(Math.max(position * 2 - 1, 0)).y,
                        0, highControlPoints.get(position * 2).y,
                        highPoints.get(position + 1).x, highPoints.get(position + 1).y
                );
                lowPath.cubicTo(
                        0, lowControlPoints.get(Math.max(position * 2 - 1, 0)).y,
                        0, lowControlPoints.get(position * 2).y,
                        lowPoints.get(position + 1).x, lowPoints.get(position + 1).y
                );
                //Right edge
                highPath.quadTo(
                        curveViewItemWidth, highControlPoints.get(position * 2 + 1).y,
                        highPoints.get(position + 2).x + curveViewItemWidth, highPoints.get(position + 2).y
                );
                lowPath.quadTo(
                        curveViewItemWidth, lowControlPoints.get(position * 2 + 1).y,
                        lowPoints.get(position + 2).x + curveViewItemWidth, lowPoints.get(position + 2).y
                );
            }

            // The card is passed along with the day; its getters expose the dimensions from
            // initDimensions.
            holder.curveView.setSizeAndPosition(DailyCardView.this, dayItem);
            holder.curveView.refresh();
            if (dayItem.isToday()) {
                initDimensions();
            }
        }

        /**
         * Does nothing without a listener or while the list is empty; the tag must be an Integer
         * position.
         */
        private void onChildClick(View v) {
            if (onItemClickListener != null && dayList.size() != 0) {
                onItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }
        public void setOnItemClickListener(OnItemClickListener listener) {
            onItemClickListener = listener;
        }

        /**
         * Replaces the list reference and rebinds every row; bind passes the card's own list,
         * already refilled.
         */
        public void setDayList(List<DayItem> dayList) {
            this.dayList = dayList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Seven rows are reported while there are no days; onBindViewHolder leaves them
            // without text or curves.
            return dayList.size() == 0 ? 7 : dayList.size();
        }

        /**
         * Fields are filled by ButterKnife through DailyCardView$DayAdapter$ViewHolder_ViewBinding
         * when the holder is built.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.daily_line_view)
            public DayCurveView curveView;

            @BindView(R.id.dotted_line_daily_item)
            public DotLineView dotLineView;

            @BindView(R.id.text_daily_item_date)
            public TextView mDateText;

            @BindView(R.id.text_daily_item_week)
            public TextView mWeekText;

            @BindView(R.id.text_daily_item_prep)
            public TextView prepStr;

            @BindView(R.id.ll_daily_item)
            public View mItemView;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

        /**
         * Uses the card's context rather than the adapter's.
         */
        public final int resolveColor(int colorRes) {
            return ContextCompat.getColor(DailyCardView.this.context, colorRes);
        }
    }

    /**
     * pos is the row position taken from the clicked view's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View childView, int pos);
    }
}
