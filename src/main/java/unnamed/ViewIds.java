/*
 * Holds view resource ids as public static final int constants, one per name, with no methods and
 * no state. Each is set from a literal, so it is a compile-time constant that javac copies into
 * every class that reads it. The values are all distinct and rise strictly in declaration order,
 * from 2131296256 at ALT to 2131297285 at wrap_content, with gaps between many neighbours.
 */
package unnamed;

/**
 * Being final, the class cannot be subclassed; since it declares no constructor, Java still
 * supplies a public no-argument one, so instances can be created even though they hold nothing.
 */
public final class ViewIds {
    // View resource ids
    public static final int ALT = 2131296256;
    /**
     * A changed value here reaches other classes only once they are recompiled, because each one
     * keeps the inlined number from its own compilation.
     */
    public static final int CTRL = 2131296263;
    /**
     * Because the values are distinct constant expressions, any set of these names can appear
     * together as case labels in one switch without a duplicate-label compile error.
     */
    public static final int FUNCTION = 2131296264;
    public static final int META = 2131296265;
    public static final int SHIFT = 2131296267;
    /**
     * Values are not contiguous: SHIFT is 2131296267 and SYM is 2131296271, a gap of 4, so no id
     * may be derived from another by adding an offset.
     */
    public static final int SYM = 2131296271;
    /**
     * Lower-case names start here; the change in naming style has no effect on the values, which
     * keep rising from the upper-case block above.
     */
    public static final int action_bar = 2131296310;
    public static final int action_bar_activity_content = 2131296311;
    public static final int action_bar_container = 2131296312;
    public static final int action_bar_root = 2131296313;
    public static final int action_bar_spinner = 2131296314;
    public static final int action_bar_subtitle = 2131296315;
    public static final int action_bar_title = 2131296316;
    public static final int action_container = 2131296317;
    public static final int action_context_bar = 2131296318;
    public static final int action_divider = 2131296319;
    public static final int action_image = 2131296320;
    public static final int action_menu_divider = 2131296321;
    public static final int action_menu_presenter = 2131296322;
    public static final int action_mode_bar = 2131296323;
    public static final int action_mode_bar_stub = 2131296324;
    public static final int action_mode_close_button = 2131296325;
    public static final int action_text = 2131296326;
    public static final int actions = 2131296327;
    public static final int activity_chooser_view_content = 2131296328;
    public static final int add = 2131296349;
    public static final int alertTitle = 2131296353;
    public static final int always = 2131296356;
    public static final int async = 2131296365;
    public static final int beginning = 2131296374;
    public static final int blocking = 2131296375;
    public static final int bottom = 2131296379;
    public static final int buttonPanel = 2131296401;
    public static final int center = 2131296414;
    public static final int checkbox = 2131296420;
    public static final int chronometer = 2131296427;
    public static final int circular = 2131296429;
    public static final int collapseActionView = 2131296447;
    public static final int contentPanel = 2131296455;
    public static final int custom = 2131296462;
    public static final int customPanel = 2131296463;
    public static final int decor_content_parent = 2131296492;
    public static final int default_activity_button = 2131296493;
    public static final int disableHome = 2131296505;
    public static final int dynamic = 2131296517;
    public static final int edit_query = 2131296523;
    public static final int end = 2131296527;
    public static final int expand_activities_button = 2131296533;
    public static final int expanded_menu = 2131296534;
    public static final int forever = 2131296553;
    public static final int home = 2131296574;
    public static final int homeAsUp = 2131296575;
    public static final int horizontal = 2131296577;
    public static final int icon = 2131296609;
    public static final int icon_group = 2131296611;
    public static final int ifRoom = 2131296612;
    public static final int image = 2131296615;
    public static final int info = 2131296629;
    public static final int italic = 2131296633;
    public static final int item_touch_helper_previous_elevation = 2131296647;
    /**
     * line1 and line3 hold the consecutive values 2131296705 and 2131296706, although the digits
     * in their names differ by two; the names carry no numeric relation to the ids.
     */
    public static final int line1 = 2131296705;
    public static final int line3 = 2131296706;
    public static final int listMode = 2131296709;
    public static final int list_item = 2131296710;

    /**
     * The blank lines around this block only group declarations; the values keep rising across
     * groups, from 2131296710 just above to 2131296784 here.
     */
    public static final int md_buttonDefaultNegative = 2131296784;
    public static final int md_buttonDefaultNeutral = 2131296785;
    public static final int md_buttonDefaultPositive = 2131296786;
    public static final int md_content = 2131296801;
    public static final int md_contentListViewFrame = 2131296802;
    public static final int md_contentRecyclerView = 2131296803;
    public static final int md_contentScrollView = 2131296804;
    public static final int md_control = 2131296805;
    public static final int md_customViewFrame = 2131296806;
    public static final int md_icon = 2131296809;
    public static final int md_label = 2131296810;
    public static final int md_minMax = 2131296811;
    public static final int md_promptCheckbox = 2131296812;
    public static final int md_root = 2131296813;
    public static final int md_title = 2131296814;
    public static final int md_titleFrame = 2131296815;

    public static final int message = 2131296818;
    public static final int middle = 2131296819;
    /**
     * middle is 2131296819 and multiply is 2131296853, a gap of 34, so code that walks ids by
     * incrementing would hit values that have no name here.
     */
    public static final int multiply = 2131296853;
    public static final int never = 2131296867;
    public static final int none = 2131296869;
    public static final int normal = 2131296870;
    public static final int notification_background = 2131296876;
    public static final int notification_main_column = 2131296877;
    public static final int notification_main_column_container = 2131296878;
    public static final int parentPanel = 2131296886;
    public static final int progress_circular = 2131296916;
    public static final int progress_horizontal = 2131296917;
    public static final int radio = 2131296926;
    public static final int right_icon = 2131296972;
    public static final int right_side = 2131296973;
    public static final int screen = 2131296999;
    public static final int scrollIndicatorDown = 2131297001;
    public static final int scrollIndicatorUp = 2131297002;
    public static final int scrollView = 2131297003;
    public static final int search_badge = 2131297007;
    public static final int search_bar = 2131297008;
    public static final int search_button = 2131297009;
    public static final int search_close_btn = 2131297010;
    public static final int search_edit_frame = 2131297011;
    public static final int search_go_btn = 2131297012;
    public static final int search_mag_icon = 2131297013;
    public static final int search_plate = 2131297014;
    public static final int search_src_text = 2131297015;
    public static final int search_voice_btn = 2131297016;
    public static final int select_dialog_listview = 2131297019;
    public static final int shortcut = 2131297029;
    public static final int showCustom = 2131297030;
    public static final int showHome = 2131297031;
    public static final int showTitle = 2131297032;
    public static final int spacer = 2131297043;

    public static final int split_action_bar = 2131297050;
    /**
     * src_atop, src_in and src_over take the three consecutive values 2131297054 to 2131297056,
     * while start right after is 2131297058, skipping one.
     */
    public static final int src_atop = 2131297054;
    public static final int src_in = 2131297055;
    public static final int src_over = 2131297056;
    public static final int start = 2131297058;
    public static final int submenuarrow = 2131297071;
    public static final int submit_area = 2131297072;
    public static final int tabMode = 2131297080;
    public static final int tag_transition_group = 2131297090;
    public static final int text = 2131297108;
    public static final int text2 = 2131297109;
    public static final int textSpacerNoButtons = 2131297111;
    public static final int textSpacerNoTitle = 2131297112;
    public static final int time = 2131297167;
    public static final int title = 2131297168;
    public static final int titleDividerNoCustom = 2131297169;
    public static final int title_template = 2131297171;
    public static final int top = 2131297175;
    public static final int topPanel = 2131297176;
    /**
     * uniform at 2131297238 sits 62 above topPanel at 2131297176, another hole between
     * neighbouring names.
     */
    public static final int uniform = 2131297238;
    public static final int up = 2131297240;
    public static final int useLogo = 2131297241;
    public static final int withText = 2131297282;
    /**
     * wrap_content holds the largest value, 2131297285, which is below Integer.MAX_VALUE of
     * 2147483647, so every constant here is positive and fits an int without overflow.
     */
    public static final int wrap_content = 2131297285;
}
