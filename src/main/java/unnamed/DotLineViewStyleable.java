/*
 * Re-exports the generated R.styleable arrays and attribute indexes in one class, so view code can
 * pass DotLineView or SelectView to obtainStyledAttributes and read each attribute by its
 * constant. Each index is a position within its own array, so DotLineView_* values only fit the
 * DotLineView array and SelectView_* only SelectView. The values are copied from R, so they follow
 * the attribute declarations after a rebuild.
 */
package unnamed;

import com.mobiledev.weather.R;

/**
 * The styleable attributes of DotLineView and SelectView (res/values/ui_attrs.xml).
 */
public final class DotLineViewStyleable {
    public static final int[] DotLineView = R.styleable.DotLineView;
    public static final int DotLineView_dotLineColor = R.styleable.DotLineView_dotLineColor;
    public static final int DotLineView_gapLength = R.styleable.DotLineView_gapLength;
    public static final int DotLineView_line_orientation = R.styleable.DotLineView_line_orientation;
    public static final int DotLineView_solidLength = R.styleable.DotLineView_solidLength;
    public static final int DotLineView_strokeWidth = R.styleable.DotLineView_strokeWidth;
    public static final int[] SelectView = R.styleable.SelectView;
    public static final int SelectView_border_color = R.styleable.SelectView_border_color;
    public static final int SelectView_border_width = R.styleable.SelectView_border_width;
    public static final int SelectView_left_text = R.styleable.SelectView_left_text;
    public static final int SelectView_normal_bg_color = R.styleable.SelectView_normal_bg_color;
    public static final int SelectView_normal_text_color = R.styleable.SelectView_normal_text_color;
    public static final int SelectView_right_text = R.styleable.SelectView_right_text;
    public static final int SelectView_select_bg_color = R.styleable.SelectView_select_bg_color;
    public static final int SelectView_select_text_color = R.styleable.SelectView_select_text_color;
    public static final int SelectView_text_size = R.styleable.SelectView_text_size;

    private DotLineViewStyleable() {
    }
}
