/*
 * Renders an air-quality card from a city's current weather. bind hands the reading to bindData,
 * which stores the index and six pollutant densities as ints. bindData then sets the number, band
 * title, picture and a two-column pollutant table, and hides the card when the index is not
 * positive. A needle image is slid along a scale by animatePointer, once straight away and again
 * from a posted task that also colours the number. The fields aqi, titleIndex and itemCount carry
 * state between these steps, so updateTitle must run before the picture is picked and itemCount
 * must start at zero.
 */
package com.app.base.card;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.basecard.AmberCardView;

import java.util.Arrays;

import unnamed.CityWeather;
import unnamed.DensityUtil;
import unnamed.ScreenUtils;
import unnamed.WeatherData;

public class AqiCardView extends AmberCardView {
  @BindView(R.id.text_aqi)
  public AppCompatTextView mAqiText;
  @BindView(R.id.img_pointer)
  public ImageView mPointerImg;
  @BindView(R.id.ll_aqi_table)
  public LinearLayout mTable;
  @BindView(R.id.img_aqi_pic)
  public ImageView mManPic;
  @BindView(R.id.ll_bottom_anim)
  public RelativeLayout mLlBottom;
  @BindView(R.id.text_sensitive_title)
  public AppCompatTextView mSensitiveTitleText;
  @BindView(R.id.text_aqi_pollutant_names)
  public AppCompatTextView mPollutantNames;
  @BindView(R.id.text_aqi_pollutant_values)
  public AppCompatTextView mPollutantValues;
  /**
   * Index read by updateTextColor, updateTitle and animatePointer; it is set only in bindData.
   */
  public int aqi;
  public int pm25Value;
  public int coValue;
  public int so2Value;
  public int pm10Value;
  public int no2Value;
  public int o3Value;
  public int titleIndex;
  /**
   * Rows filled in the pollutant table. bindData appends from this position without resetting it,
   * so it must be zero on entry, which bind ensures.
   */
  public int itemCount = 0;
  /**
   * Created with the no-argument constructor, so it posts to the looper of the thread that builds
   * the card.
   */
  public Handler handler = new Handler();
  public int pointerOffset = 0;

  public AqiCardView(Context context, String cardId) {
    super(context, cardId);
    initView();
  }

  public static Context contextOf(AqiCardView view) {
    return view.context;
  }

  @Override public void bind(CityWeather weather) {
    super.bind(weather);
    // Must happen before bindData, which appends pollutant rows starting at itemCount.
    itemCount = 0;
    bindData(weather.weatherData.current.airQuality);
  }

  /**
   * Picks the number's colour from the aqi_colors array by half-open bands: 50 wide up to 200,
   * then 200 to 299. For example, 120 falls in [100,150) and takes entry 2.
   */
  public void updateTextColor() {
    int[] aqiColors = getResources().getIntArray(R.array.aqi_colors);
    int count = mTable.getChildCount();
    // The colour array and the table's child views must have equal length, one colour per scale
    // segment, or this throws.
    if (count != aqiColors.length) {
      throw new RuntimeException("error count ,must be color count == layout count,now is "+ aqiColors.length + ":" + count);
    }
    // Default for 300 and above and for negative values: the last colour.
    int color = aqiColors[aqiColors.length - 1];
    if (aqi >= 0 && aqi < 50) {
      color = aqiColors[0];
    } else if (aqi >= 50 && aqi < 100) {
      color = aqiColors[1];
    } else if (aqi >= 100 && aqi < 150) {
      color = aqiColors[2];
    } else if (aqi >= 150 && aqi < 200) {
      color = aqiColors[3];
    } else if (aqi >= 200 && aqi < 300) {
      color = aqiColors[4];
    }
    mAqiText.setTextColor(color);
  }

  /**
   * Maps aqi to an index into aqi_titles with upper-inclusive bands: 1–50→0, 51–100→1, 101–150→2,
   * 151–200→3, 201–300→4, above 300→5. Trace for 300: 300/50=6, exact multiple →5, above 4 →4. For
   * 400: 8→7→6, then clamped to 5.
   */
  public final void updateTitle() {
    titleIndex = aqi / 50;
    if (aqi % 50 == 0 && aqi > 0) {
      titleIndex--;
    }
    // Folds 251–300 into the same index as 201–250.
    if (titleIndex > 4) {
      titleIndex--;
    }
    if (titleIndex > 5) {
      titleIndex = 5;
    }
    String[] titles = getResources().getStringArray(R.array.aqi_titles);
    String title = titles[titleIndex];
    mSensitiveTitleText.setText(title.toUpperCase());
  }

  public final void initView() {
    inflate(context, R.layout.item_card_aqi, this);
    ButterKnife.bind(this);
  }

  public final void bindData(WeatherData.AirQuality air) {
    // The casts truncate fractions, so a density of 0.8 becomes 0 and its row is dropped by the >
    // 0 tests below.
    aqi = (int) air.aqi;
    pm25Value = (int) air.density.pm25;
    coValue = (int) air.density.co;
    so2Value = (int) air.density.so2;
    pm10Value = (int) air.density.pm10;
    no2Value = (int) air.density.no2;
    o3Value = (int) air.density.o3;
    // A non-positive index hides the whole card; the posted task below still runs either way.
    if (aqi > 0) {

      mAqiText.setText(String.valueOf(aqi));
      animatePointer(mPointerImg, pointerOffset);
      setVisibility(VISIBLE);
      updateTitle();
      // Relies on updateTitle having just set titleIndex: bands 2–3 show the mask picture, 4–5 the
      // unhealthy one, 0–1 the running one.
      if (titleIndex == 2 || titleIndex == 3) {
        mManPic.setImageResource(R.mipmap.ic_mask);
      } else if (titleIndex == 4 || titleIndex == 5) {
        mManPic.setImageResource(R.mipmap.ic_unhealthy);
      } else {
        mManPic.setImageResource(R.mipmap.ic_running);
      }

      // There are eight slots, but at most six rows are written, and only the first itemCount are
      // copied out, so unfilled slots never reach the text. Rows keep the fixed order PM2.5, PM10,
      // SO2, NO2, O3, CO.
      String[] left = new String[8];
      String[] right = new String[8];
      if (pm25Value > 0) {
        left[itemCount] = "PM2.5:";
        right[itemCount] = pm25Value +
            this.getResources().getString(R.string.aqi_density_unit);
        itemCount++;
      }
      if (pm10Value > 0) {
        left[itemCount] = "PM10:";
        right[itemCount] = pm10Value +
            this.getResources().getString(R.string.aqi_density_unit);
        itemCount++;
      }
      if (so2Value > 0) {
        left[itemCount] = "SO2:";
        right[itemCount] = so2Value +
            this.getResources().getString(R.string.aqi_density_unit);
        itemCount++;
      }
      if (no2Value > 0) {
        left[itemCount] = "NO2:";
        right[itemCount] = no2Value +
            this.getResources().getString(R.string.aqi_density_unit);
        itemCount++;
      }
      if (o3Value > 0) {
        left[itemCount] = "O3:";
        right[itemCount] = o3Value +
            this.getResources().getString(R.string.aqi_density_unit);
        itemCount++;
      }
      if (coValue > 0) {
        left[itemCount] = "CO:";
        right[itemCount] = coValue +
            this.getResources().getString(R.string.aqi_density_unit);
        itemCount++;
      }
      // The table: the names in one column, each value beside its name in the next.
      mPollutantNames.setText(TextUtils.join("\n", Arrays.copyOf(left, itemCount)));
      mPollutantValues.setText(TextUtils.join("\n", Arrays.copyOf(right, itemCount)));

    } else {
      setVisibility(GONE);
    }

    // Runs after bindData returns, on a later message of the handler's looper. It colours the
    // number and restarts the needle from x 0, replacing the animation started above.
    handler.post(new Runnable() {

      @Override public void run() {
        updateTextColor();
        animatePointer(mPointerImg, 0);
      }
    });
  }

  /**
   * Slides the needle horizontally from fromX to the point for aqi, capped at 400, after a 200 ms
   * delay. Fill-after keeps it at the end position.
   */
  public void animatePointer(final ImageView pointer, int fromX) {
    int maxAqi = 400;
    int endAqi = aqi;
    if (endAqi > maxAqi) {
      endAqi = maxAqi;
    }
    int stopOffset = 35;
    // Scale width is the screen width less 35 dp on each side; multiplying before dividing keeps
    // integer precision. Example: if that width is 880 px, aqi is 200 and the needle is 40 px
    // wide, offset = 880*200/400 - 20 = 420.
    int offset = (ScreenUtils.getScreenWidth(context) - DensityUtil.dpToPx(stopOffset) * 2)
        * endAqi / maxAqi - pointer.getWidth() / 2;
    // getLayoutDirection exists from API 17, so older devices ask ScreenUtils instead; in
    // right-to-left layouts the move is mirrored.
    boolean isRtl = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        ? mLlBottom.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
        : ScreenUtils.isRtl(context);
    if (isRtl) {
      offset = -offset;
    }
    int startOffset = 200;
    TranslateAnimation animation = new TranslateAnimation(fromX, offset, 0, 0);
    animation.setStartOffset(startOffset);
    int speed = 60;
    // Duration grows with the square root of the distance, measured against the table width rather
    // than the scale width. Table 800 px, aqi 200 and fromX 0 give 400 px; sqrt is 20, times 60 =
    // 1200 ms.
    int actualMove = Math.abs(Math.abs(mTable.getWidth() * endAqi / maxAqi) - Math.abs(fromX));
    long duration = (long) (Math.sqrt(actualMove) * speed);
    animation.setDuration(duration);
    animation.setFillAfter(true);

    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {

      }

      @Override public void onAnimationEnd(Animation animation) {
        // Uses the raw aqi, not the capped value. Beyond 400 the needle, parked at the table's far
        // end, plays the anim_aqi_pointer set together with a fall of 800 px over 1800 ms.
        if (aqi > 400) {
          //offScreen
          TranslateAnimation offScreenAnimation = new TranslateAnimation(
              mTable.getWidth() - pointer.getWidth() / 2,
              mTable.getWidth() - pointer.getWidth() / 2, 0, 800);
          offScreenAnimation.setDuration(1800);
          AnimationSet aniSet = (AnimationSet) AnimationUtils.loadAnimation(
              AqiCardView.this.contextOf(AqiCardView.this), R.anim.anim_aqi_pointer);
          aniSet.addAnimation(offScreenAnimation);
          aniSet.setFillAfter(true);
          pointer.startAnimation(aniSet);
        }
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
    pointer.startAnimation(animation);
  }

}
