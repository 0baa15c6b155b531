/*
 * Builds a wheel-based date picker on top of WheelPicker: year, month and day wheels show
 * zero-padded string lists, and each of up to two date groups (first and second) remembers its
 * choice as list indexes. Constructors fill the lists. setRange and the setSelected methods adjust
 * lists and indexes before the wheels are built. makeCenterView and makeCenterSecondView create
 * the wheels and rebuild the day list whenever the year or month changes. onSubmit turns the
 * indexes back into strings for the listeners. The mode hides the day or year wheel and picks the
 * listener interface. The second group is filled only for select type 1, and a start-time flag
 * makes the first group begin at today.
 */
package cn.solriren.lawyer.ui.view.datepicker;

import android.app.Activity;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.android_mobile.toolkit.Utils;
import cn.solriren.lawyer.utils.TimerUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 时间选择器
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class DatePicker extends WheelPicker {

    /**
     * 时间选取监听
     */
    public interface OnDatePickListener {
    }

    /**
     * 选取年月日
     */
    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        /**
         * Called from onSubmit in YEAR_MONTH_DAY mode (and any mode value other than the two
         * below) with list strings as stored: years unpadded, months and days zero-padded, e.g.
         * "07".
         */
        void onDatePicked(String year, String month, String day);
    }

    /**
     * 选取年月
     */
    public interface OnYearMonthPickListener extends OnDatePickListener {
        /**
         * Called from onSubmit only in YEAR_MONTH mode; no day is passed because the day wheel is
         * hidden.
         */
        void onDatePicked(String year, String month);
    }

    /**
     * 选取月日
     */
    public interface OnMonthDayPickListener extends OnDatePickListener {
        /**
         * Called from onSubmit only in MONTH_DAY mode; the year wheel is hidden there, so no year
         * is passed.
         */
        void onDatePicked(String month, String day);
    }

    // Mode values decide which wheel makeCenterView hides and which listener interface onSubmit
    // casts to.
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;

    // Source-retained IntDef, so only lint checks that callers pass one of the three constants;
    // nothing enforces it at run time.
    @IntDef({YEAR_MONTH_DAY, YEAR_MONTH, MONTH_DAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    /**
     * 默认年份范围，可使用{@link DatePicker#setRange(int, int)}修改
     */
    private static final int DEFAULT_START_YEAR = 1970;
    // Inclusive bound, so the default year list holds end minus start plus one entries.
    private static final int DEFAULT_END_YEAR = 2150;

    //date_picker高亮的数组
    private ArrayList<String> firstYears = new ArrayList<>();
    // Months and days are kept as zero-padded strings from TimerUtils.fillZero; all lists are
    // built in ascending order, which findItemIndex's binary search relies on.
    private ArrayList<String> firstMonths = new ArrayList<>();
    private ArrayList<String> firstDays = new ArrayList<>();
    // Indexes are positions in the lists, not calendar values: in start-time mode index 0 of
    // firstMonths is the current month, not the first month of the year.
    private int selectedFirstYearIndex = 0;
    private int selectedFirstMonthIndex = 0;
    private int selectedFirstDayIndex = 0;
    //data_range_picker高亮的数组
    private ArrayList<String> secondYears = new ArrayList<>();
    // Stay empty unless the constructor got select type 1; onSubmit reads them only under that
    // same condition.
    private ArrayList<String> secondMonths = new ArrayList<>();
    private ArrayList<String> secondDays = new ArrayList<>();
    // Positions into the second lists, updated by the second view's wheel listeners and read by
    // the getSecondSelected getters.
    private int selectedSecondYearIndex = 0;
    private int selectedSecondMonthIndex = 0;
    private int selectedSecondDayIndex = 0;

    // Held as the base type but cast in onSubmit to the sub-interface matching mode, so a listener
    // of another sub-interface throws ClassCastException on submit.
    private OnDatePickListener onFirstDatePickListener;
    private OnDatePickListener onSecondDatePickListener;

    // Empty by default; makeCenterView only sets a label's text when it is non-empty, so an empty
    // label leaves its TextView blank.
    private String yearLabel = "";
    private String monthLabel = "";
    private String dayLabel = "";

    // Read by makeCenterView, makeCenterSecondView, setSelectedItem(int, int) and onSubmit.
    private int mode = YEAR_MONTH_DAY;

    // Delegates with YEAR_MONTH_DAY, so all three wheels are shown.
    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    /**
     * 判断开始时间是否是当前时间
     */
    private boolean setStartTimeFlag = false;


    /**
     * With the specified display mode, {@code YEAR_MONTH_DAY, YEAR_MONTH or MONTH_DAY}
     *
     * @param activity context
     * @param mode     display mode
     */
    public DatePicker(Activity activity, @Mode int mode) {
        // Base lists: every year in the default range, months 1 to 12 and a fixed 31 days; the
        // year and month listeners later shorten the days to the real month length.
        super(activity);
        this.mode = mode;

        for (int i = DEFAULT_START_YEAR; i <= DEFAULT_END_YEAR; i++) {
            firstYears.add(String.valueOf(i));
        }
        // fillZero pads single digits, so month 3 is stored as "03".
        for (int i = 1; i <= 12; i++) {
            firstMonths.add(TimerUtils.fillZero(i));
        }
        for (int i = 1; i <= 31; i++) {
            firstDays.add(TimerUtils.fillZero(i));
        }
    }

    /**
     * With the specified display mode, {@code YEAR_MONTH_DAY, YEAR_MONTH or MONTH_DAY}
     *
     * @param activity context
     * @param mode     display mode
     */
    public DatePicker(Activity activity, @Mode int mode, boolean setStartTimeFlag2) {
        // Start-time constructor: years run from the current year to 2150, months from the current
        // month to 12, and days from today's date to the last day of the current month.
        super(activity);
        // The start-time flag changes how the year and month listeners in makeCenterView rebuild
        // the month and day lists.
        this.mode = mode;
        this.setStartTimeFlag = setStartTimeFlag2;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int currentYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1 to get the 1 to 12 value used throughout.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        // The year list starts at the current year, so year index 0 always means the current year
        // in this mode.
        for (int i = currentYear; i <= DEFAULT_END_YEAR; i++) {
            firstYears.add(String.valueOf(i));
        }
        for (int i = month; i <= 12; i++) {
            firstMonths.add(TimerUtils.fillZero(i));
        }
        // Example: on the 20th of a 30-day month the days run "20" to "30", eleven entries, so day
        // index 0 is today.
        for (int i = day; i <= TimerUtils.calculateDaysInMonth(currentYear, month); i++) {
            firstDays.add(TimerUtils.fillZero(i));
        }
    }


    /**
     * With the specified display mode, {@code YEAR_MONTH_DAY, YEAR_MONTH or MONTH_DAY}
     *
     * @param activity    context
     * @param mode        display mode
     * @param mSelectType 1 双WheelView显示 0 单WheelView
     */
    public DatePicker(Activity activity, @Mode int mode, int mSelectType) {
        // Chains to the two-argument constructor, so the first lists are filled with the full
        // default range before the second group is set up.
        this(activity, mode);
        // mSelectDataType is inherited; 1 turns on the second group here, in setSecondRange and in
        // onSubmit.
        mSelectDataType = mSelectType;
        if (mSelectType == 1) {
            // Shows the tip label above each date group in both center views.
            wheelViewTopLabelVisible = true;
            // The second group always gets the full default range and a fixed 31 days, with no
            // start-time narrowing.
            for (int i = DEFAULT_START_YEAR; i <= DEFAULT_END_YEAR; i++) {
                secondYears.add(String.valueOf(i));
            }
            for (int i = 1; i <= 12; i++) {
                secondMonths.add(TimerUtils.fillZero(i));
            }
            for (int i = 1; i <= 31; i++) {
                secondDays.add(TimerUtils.fillZero(i));
            }
        }
    }

    /**
     * Set label of year/month/day
     *
     * @param year  label of year
     * @param month label of month
     * @param day   labeld of day
     */
    public void setLabel(String year, String month, String day) {
        // Labels are read when the views are built, so they must be set before makeCenterView runs
        // to appear.
        yearLabel = year;
        monthLabel = month;
        dayLabel = day;
    }

    /**
     * setRange date range
     * 暂时一起设置吧，只有一个范围值
     */
    public void setRange(int startYear, int endYear) {
        // Replaces the year list without resetting selectedFirstYearIndex; call it before
        // setSelectedItem or setSelectedTime so the index is looked up in the new list.
        firstYears.clear();
        for (int i = startYear; i <= endYear; i++) {
            firstYears.add(String.valueOf(i));
        }
        // The same range is applied to the second group, which only takes effect for select type
        // 1.
        setSecondRange(startYear, endYear);
    }

    public void setSecondRange(int startYear, int endYear) {
        // Without select type 1 the second lists are left empty and this call does nothing.
        if (mSelectDataType == 1) {
            secondYears.clear();
            for (int i = startYear; i <= endYear; i++) {
                secondYears.add(String.valueOf(i));
            }
        }
    }

    /**
     * find item index
     *
     * @param items where to find item
     * @param item  item to find
     * @return the index of the item, or 0 if not found
     */
    private int findItemIndex(ArrayList<String> items, int item) {
        // Binary search needs ascending lists, which every builder in this class produces. The
        // Integer key and String items are compared through toString, so 5 matches "05" at index 4
        // of a 1 to 12 month list.
        int index = Collections.binarySearch(items, item, new Comparator<Object>() {
            @Override
            public int compare(Object lhs, Object rhs) {
                String lhsStr = lhs.toString();
                String rhsStr = rhs.toString();
                // Strips one leading zero before parsing, so "05" and "5" compare as equal
                // numbers.
                lhsStr = lhsStr.startsWith("0") ? lhsStr.substring(1) : lhsStr;
                rhsStr = rhsStr.startsWith("0") ? rhsStr.substring(1) : rhsStr;
                return Integer.parseInt(lhsStr) - Integer.parseInt(rhsStr);
            }
        });
        // A missing value gives a negative insertion point, which is replaced by 0 so the first
        // entry is selected instead; e.g. day 10 in a list starting at "20" selects "20".
        if (index < 0) {
            index = 0;
        }
        return index;
    }

    /**
     * Set selected item
     *
     * @param year  select year
     * @param month select month
     * @param day   select day
     */
    public void setSelectedItem(int year, int month, int day) {
        // Each value is searched in its own list, so in start-time mode a month earlier than the
        // current month falls back to index 0.
        selectedFirstYearIndex = findItemIndex(firstYears, year);
        selectedFirstMonthIndex = findItemIndex(firstMonths, month);
        selectedFirstDayIndex = findItemIndex(firstDays, day);
    }

    /**
     * set selectedTime By Time String
     */
    public void setSelectedTime(@NonNull String selectedTime) {
        // Expects a yyyy-MM-dd string; when the helper returns null the selected indexes keep
        // their previous values.
        Calendar c = TimerUtils.getCalendarByDateStr(selectedTime, "yyyy-MM-dd");
        if (c != null) {
            int currentYear = c.get(Calendar.YEAR);
            // Converts the zero-based Calendar month to the 1 to 12 values stored in the lists.
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DATE);
            selectedFirstYearIndex = findItemIndex(firstYears, currentYear);
            selectedFirstMonthIndex = findItemIndex(firstMonths, month);
            selectedFirstDayIndex = findItemIndex(firstDays, day);
        }
    }


    /**
     * Set selected item
     *
     * @param year  select year
     * @param month select month
     * @param day   select day
     */
    public void setSecondSelectItem(int year, int month, int day) {
        // Works against the second lists, which are empty unless select type is 1; every lookup
        // then misses and yields index 0.
        selectedSecondYearIndex = findItemIndex(secondYears, year);
        selectedSecondMonthIndex = findItemIndex(secondMonths, month);
        selectedSecondDayIndex = findItemIndex(secondDays, day);
    }

    /**
     * set selectedTime By Time String
     */
    public void setSelectedSecondTime(@NonNull String selectedTime) {
        // Same parsing as setSelectedTime but it fills the second group's indexes; a null result
        // leaves them unchanged.
        Calendar c = TimerUtils.getCalendarByDateStr(selectedTime, "yyyy-MM-dd");
        if (c != null) {
            int currentYear = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DATE);
            selectedSecondYearIndex = findItemIndex(secondYears, currentYear);
            selectedSecondMonthIndex = findItemIndex(secondMonths, month);
            selectedSecondDayIndex = findItemIndex(secondDays, day);
        }
    }

    /**
     * Set selected item
     *
     * @param yearOrMonth select year if mode is YEAR_MONTH_DAY or YEAR_MONTH, otherwise select month
     * @param monthOrDay  select month if mode is YEAR_MONTH_DAY or YEAR_MONTH, otherwise select day
     */
    public void setSelectedItem(int yearOrMonth, int monthOrDay) {
        // In MONTH_DAY mode the arguments are month and day; otherwise they are year and month,
        // and the day index is not touched.
        if (mode == MONTH_DAY) {
            selectedFirstMonthIndex = findItemIndex(firstMonths, yearOrMonth);
            selectedFirstDayIndex = findItemIndex(firstDays, monthOrDay);
        } else {
            selectedFirstYearIndex = findItemIndex(firstYears, yearOrMonth);
            selectedFirstMonthIndex = findItemIndex(firstMonths, monthOrDay);
        }
    }

    /**
     * Set the date picked listener
     */
    public void setOnFirstDatePickListener(OnDatePickListener listener) {
        // The listener must implement the sub-interface that matches mode, because onSubmit casts
        // it.
        this.onFirstDatePickListener = listener;
    }

    /**
     * Set the date picked listener
     */
    public void setOnSecondDatePickListener(OnDatePickListener listener2) {
        // Only used when select type is 1; it needs the same mode-matching sub-interface as the
        // first listener.
        this.onSecondDatePickListener = listener2;
    }


    // Builds the first date group: an optional tip label above a row of year, month and day wheels
    // with their labels. The wheels start from the selected indexes, and listeners write the
    // user's choices back into those same fields.
    @NonNull

    @Override

    protected View makeCenterView() {

        LinearLayout firstDateLayout = new LinearLayout(activity);
        firstDateLayout.setOrientation(LinearLayout.VERTICAL);
        firstDateLayout.setGravity(Gravity.CENTER);

        // The tip label text comes from the inherited firstLabelText and is set only when that
        // text is non-empty.
        if (wheelViewTopLabelVisible) {
            TextView tipTextView = new TextView(activity);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            // The 20dp margin is converted to pixels so the spacing stays the same across screen
            // densities.
            int dip = Utils.dip2px(activity, 20.0F);
            lp.leftMargin = dip;
            lp.rightMargin = dip;
            lp.topMargin = dip;
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            tipTextView.setLayoutParams(lp);
            // Raw pixel padding, unlike the margins, which were converted from dp.
            tipTextView.setPadding(0, 10, 0, 0);
            tipTextView.setGravity(Gravity.CENTER);
            if (!TextUtils.isEmpty(firstLabelText)) {
                tipTextView.setText(firstLabelText);
            }
            tipTextView.setTextColor(wheelViewTopLabelTextColor);
            firstDateLayout.addView(tipTextView);
        }

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp;

        // Each wheel takes the inherited text size, colors, divider line settings and offset, so
        // the first and second views look alike.
        final WheelView yearWheelView = new WheelView(activity);
        lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        yearWheelView.setLayoutParams(lp);
        yearWheelView.setTextSize(textSize);
        yearWheelView.setTextColor(textColorNormal, textColorFocus);
        yearWheelView.setLineVisible(lineVisible);
        yearWheelView.setLineColor(lineColor);
        yearWheelView.setOffset(offset);
        linearLayout.addView(yearWheelView);

        TextView yearTextView = new TextView(activity);
        lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        yearTextView.setLayoutParams(lp);
        yearTextView.setTextSize(textSize);
        yearTextView.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(yearLabel)) {
            yearTextView.setText(yearLabel);
        }
        linearLayout.addView(yearTextView);

        final WheelView monthWheelView = new WheelView(activity);
        lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        monthWheelView.setLayoutParams(lp);
        monthWheelView.setTextSize(textSize);
        monthWheelView.setTextColor(textColorNormal, textColorFocus);
        monthWheelView.setLineVisible(lineVisible);
        monthWheelView.setLineColor(lineColor);
        monthWheelView.setOffset(offset);
        linearLayout.addView(monthWheelView);

        TextView monthTextView = new TextView(activity);
        lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        monthTextView.setLayoutParams(lp);
        monthTextView.setTextSize(textSize);
        monthTextView.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(monthLabel)) {
            monthTextView.setText(monthLabel);
        }
        linearLayout.addView(monthTextView);

        final WheelView dayWheelView = new WheelView(activity);
        lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        dayWheelView.setLayoutParams(lp);
        dayWheelView.setTextSize(textSize);
        dayWheelView.setTextColor(textColorNormal, textColorFocus);
        dayWheelView.setLineVisible(lineVisible);
        dayWheelView.setLineColor(lineColor);
        dayWheelView.setOffset(offset);
        linearLayout.addView(dayWheelView);

        TextView dayTextView = new TextView(activity);
        lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        dayTextView.setLayoutParams(lp);
        dayTextView.setTextSize(textSize);
        dayTextView.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(dayLabel)) {
            dayTextView.setText(dayLabel);
        }
        linearLayout.addView(dayTextView);


        // Hiding only removes the wheels from view; the lists and indexes for the hidden part are
        // still kept and read by the getters.
        if (mode == YEAR_MONTH) {
            dayWheelView.setVisibility(View.GONE);
            dayTextView.setVisibility(View.GONE);
        } else if (mode == MONTH_DAY) {
            yearWheelView.setVisibility(View.GONE);
            yearTextView.setVisibility(View.GONE);
        }
        if (mode != MONTH_DAY) {
            if (!TextUtils.isEmpty(yearLabel)) {
                yearTextView.setText(yearLabel);
            }
            // Index 0 uses the plain setItems overload; any other index is passed along so the
            // wheel opens on the stored choice.
            if (selectedFirstYearIndex == 0) {
                yearWheelView.setItems(firstYears);
            } else {
                yearWheelView.setItems(firstYears, selectedFirstYearIndex);
            }
            // Each year change records the index, rebuilds the months in start-time mode, and
            // always rebuilds the days for the chosen year and month, e.g. so February gets 28 or
            // 29 days.
            yearWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                    selectedFirstYearIndex = selectedIndex;
                    // Today is read again on every change so the start-time limits follow the
                    // current date.
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(System.currentTimeMillis());
                    int currentYear = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH) + 1;
                    int day = c.get(Calendar.DATE);
                    if (setStartTimeFlag) {
                        // Index 0 is the current year because the start-time year list begins
                        // there, so months before the current month are left out.
                        if (selectedIndex == 0) {
                            //月份重新加载，
                            firstMonths.clear();
                            for (int i = month; i <= 12; i++) {
                                firstMonths.add(TimerUtils.fillZero(i));
                            }
                            // Resets to the current month, the first entry of the shortened list.
                            selectedFirstMonthIndex = 0;
                            monthWheelView.setItems(firstMonths, selectedFirstMonthIndex);
                        } else {
                            //月份重新加载
                            int oldMonth = stringToYearMonthDay(firstMonths.get(selectedFirstMonthIndex));
                            // The old month value is read before clear, since the index would no
                            // longer refer to it afterwards.
                            firstMonths.clear();
                            for (int i = 1; i <= 12; i++) {
                                firstMonths.add(TimerUtils.fillZero(i));
                            }
                            // Index 0 of the shortened list was the current month, so it maps to
                            // position month - 1 in the full list; e.g. a list starting at "05"
                            // has index 0 = "05", which is index 4 in the full list.
                            if (selectedFirstMonthIndex == 0) {
                                selectedFirstMonthIndex = month - 1;
                            } else {
                                // Any other index keeps the same month value in the full list: a
                                // value of 8 becomes index 7.
                                selectedFirstMonthIndex = oldMonth - 1;
                            }
                            monthWheelView.setItems(firstMonths, selectedFirstMonthIndex);
                        }
                    }
                    firstDays.clear();
                    // Day count uses the chosen year item and the month now selected, after the
                    // month list above may have been rebuilt.
                    int days = TimerUtils.calculateDaysInMonth(stringToYearMonthDay(item), stringToYearMonthDay(firstMonths.get(selectedFirstMonthIndex)));
                    if (setStartTimeFlag) {

                        if (selectedIndex == 0) {
                            // In the current year the days start at today, and index 0 is today.
                            for (int i = day; i <= days; i++) {
                                firstDays.add(TimerUtils.fillZero(i));
                            }
                            selectedFirstDayIndex = 0;
                        } else {
                            for (int i = 1; i <= days; i++) {
                                firstDays.add(TimerUtils.fillZero(i));
                            }
                            // An unset day index 0 is moved to today's position (day - 1) in the
                            // full 1 to days list.
                            if (selectedFirstDayIndex == 0) {
                                selectedFirstDayIndex = day - 1;
                            }
                        }
                    } else {
                        for (int i = 1; i <= days; i++) {
                            firstDays.add(TimerUtils.fillZero(i));
                        }
                    }

                    // Clamps to the last day when the old index is past the new month's length;
                    // e.g. index 30 (day 31) with a 28-day month becomes index 27.
                    if (selectedFirstDayIndex >= days) {//处理1月30日后切换到2月的问题
                        selectedFirstDayIndex = firstDays.size() - 1;
                    }
                    // The day wheel is refilled on every year change, even when the day count
                    // stays the same.
                    dayWheelView.setItems(firstDays, selectedFirstDayIndex);
                }
            });
        }
        if (!TextUtils.isEmpty(monthLabel)) {
            monthTextView.setText(monthLabel);
        }
        // Months are loaded after the year block so a hidden year wheel in MONTH_DAY mode still
        // leaves a working month wheel.
        if (selectedFirstMonthIndex == 0) {
            monthWheelView.setItems(firstMonths);
        } else {
            monthWheelView.setItems(firstMonths, selectedFirstMonthIndex);
        }
        // Month changes rebuild the days for the selected year and this month; in YEAR_MONTH mode
        // the hidden day wheel is skipped.
        monthWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // Recorded before the day count below, which uses the new month item directly.
                selectedFirstMonthIndex = selectedIndex;
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                // Only today's date is needed here, as the first day in the current month of the
                // current year.
                int day = c.get(Calendar.DATE);
                if (YEAR_MONTH != mode) {
                    firstDays.clear();
                    // Uses the stored year index, so in MONTH_DAY mode the year is whatever that
                    // index points to in firstYears, by default its first entry.
                    int days = TimerUtils.calculateDaysInMonth(
                            stringToYearMonthDay(firstYears.get(selectedFirstYearIndex)),
                            stringToYearMonthDay(item)
                    );
                    if (setStartTimeFlag) {

                        // With the flag, month index 0 of the current year starts the days at
                        // today's date. Other months offer 1..days, and an unset day index 0
                        // moves to today's position.
                        if (selectedIndex == 0 && selectedFirstYearIndex == 0) {
                            for (int i = day; i <= days; i++) {
                                firstDays.add(TimerUtils.fillZero(i));
                            }
                            selectedFirstDayIndex = 0;
                        } else {
                            for (int i = 1; i <= days; i++) {
                                firstDays.add(TimerUtils.fillZero(i));
                            }
                            if (selectedFirstDayIndex == 0) {
                                selectedFirstDayIndex = day - 1;
                            }
                        }
                    } else {
                        for (int i = 1; i <= days; i++) {
                            firstDays.add(TimerUtils.fillZero(i));
                        }
                    }

                    // Same clamp as in the year listener; it compares against the month length,
                    // not the list size.
                    if (selectedFirstDayIndex >= days) {//处理1月30日后切换到2月的问题
                        selectedFirstDayIndex = firstDays.size() - 1;
                    }
                    // Refills the day wheel on every month change, with the index possibly clamped
                    // above.
                    dayWheelView.setItems(firstDays, selectedFirstDayIndex);
                }
            }
        });

        // In YEAR_MONTH mode the day wheel gets no items or listener at all, and
        // getFirstSelectedDay reads the stored index unchanged.
        if (mode != YEAR_MONTH) {
            if (!TextUtils.isEmpty(dayLabel)) {
                dayTextView.setText(dayLabel);
            }
            if (selectedFirstDayIndex == 0) {
                dayWheelView.setItems(firstDays);
            } else {
                dayWheelView.setItems(firstDays, selectedFirstDayIndex);
            }
            dayWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                    // Only records the index; the day list changes only through the year and month
                    // listeners.
                    selectedFirstDayIndex = selectedIndex;
                }
            });
        }
        // The wheel row goes below the optional tip label because the outer layout is vertical.
        firstDateLayout.addView(linearLayout);
        return firstDateLayout;
    }

    // Builds the second date group the same way as the first but on the second lists and indexes,
    // with no start-time narrowing and no top margin on the tip label.
    @Override
    protected View makeCenterSecondView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        if (wheelViewTopLabelVisible) {
            TextView tipTextView = new TextView(activity);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            int dip = Utils.dip2px(activity, 20.0F);
            lp.leftMargin = dip;
            lp.rightMargin = dip;
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            tipTextView.setLayoutParams(lp);
            tipTextView.setGravity(Gravity.CENTER);
            // The tip label here uses the inherited secondLabelText.
            if (!TextUtils.isEmpty(secondLabelText)) {
                tipTextView.setText(secondLabelText);
            }
            tipTextView.setTextColor(wheelViewTopLabelTextColor);
            layout.addView(tipTextView);
        }

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp;

        // Wheel styling matches makeCenterView so both date groups look alike.
        final WheelView yearWheelView = new WheelView(activity);
        lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        yearWheelView.setLayoutParams(lp);
        yearWheelView.setTextSize(textSize);
        yearWheelView.setTextColor(textColorNormal, textColorFocus);
        yearWheelView.setLineVisible(lineVisible);
        yearWheelView.setLineColor(lineColor);
        yearWheelView.setOffset(offset);
        linearLayout.addView(yearWheelView);

        TextView yearTextView = new TextView(activity);
        lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        yearTextView.setLayoutParams(lp);
        yearTextView.setTextSize(textSize);
        yearTextView.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(yearLabel)) {
            yearTextView.setText(yearLabel);
        }
        linearLayout.addView(yearTextView);

        final WheelView monthWheelView = new WheelView(activity);
        lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        monthWheelView.setLayoutParams(lp);
        monthWheelView.setTextSize(textSize);
        monthWheelView.setTextColor(textColorNormal, textColorFocus);
        monthWheelView.setLineVisible(lineVisible);
        monthWheelView.setLineColor(lineColor);
        monthWheelView.setOffset(offset);
        linearLayout.addView(monthWheelView);

        TextView monthTextView = new TextView(activity);
        lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        monthTextView.setLayoutParams(lp);
        monthTextView.setTextSize(textSize);
        monthTextView.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(monthLabel)) {
            monthTextView.setText(monthLabel);
        }
        linearLayout.addView(monthTextView);

        final WheelView dayWheelView = new WheelView(activity);
        lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        dayWheelView.setLayoutParams(lp);
        dayWheelView.setTextSize(textSize);
        dayWheelView.setTextColor(textColorNormal, textColorFocus);
        dayWheelView.setLineVisible(lineVisible);
        dayWheelView.setLineColor(lineColor);
        dayWheelView.setOffset(offset);
        linearLayout.addView(dayWheelView);

        TextView dayTextView = new TextView(activity);
        lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        dayTextView.setLayoutParams(lp);
        dayTextView.setTextSize(textSize);
        dayTextView.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(dayLabel)) {
            dayTextView.setText(dayLabel);
        }
        linearLayout.addView(dayTextView);


        // Uses the same mode rules as the first view, so both groups always show the same wheels.
        if (mode == YEAR_MONTH) {
            dayWheelView.setVisibility(View.GONE);
            dayTextView.setVisibility(View.GONE);
        } else if (mode == MONTH_DAY) {
            yearWheelView.setVisibility(View.GONE);
            yearTextView.setVisibility(View.GONE);
        }
        if (mode != MONTH_DAY) {
            if (!TextUtils.isEmpty(yearLabel)) {
                yearTextView.setText(yearLabel);
            }
            // Opens on the stored second year index, the same way the first group does.
            if (selectedSecondYearIndex == 0) {
                yearWheelView.setItems(secondYears);
            } else {
                yearWheelView.setItems(secondYears, selectedSecondYearIndex);
            }
            yearWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                    // Always rebuilds the full 1 to days list for the chosen year and the stored
                    // month, then clamps the day index to fit.
                    selectedSecondYearIndex = selectedIndex;
                    secondDays.clear();
                    int days = TimerUtils.calculateDaysInMonth(
                            stringToYearMonthDay(item),
                            stringToYearMonthDay(secondMonths.get(selectedSecondMonthIndex))
                    );
                    for (int i = 1; i <= days; i++) {
                        secondDays.add(TimerUtils.fillZero(i));
                    }
                    // Example: day index 30 when moving to a 30-day month becomes index 29.
                    if (selectedSecondDayIndex >= days) {//处理1月30日后切换到2月的问题
                        selectedSecondDayIndex = secondDays.size() - 1;
                    }
                    dayWheelView.setItems(secondDays, selectedSecondDayIndex);

                }
            });
        }
        if (!TextUtils.isEmpty(monthLabel)) {
            monthTextView.setText(monthLabel);
        }
        // A month listener is always attached; in YEAR_MONTH mode it only records the index.
        if (selectedSecondMonthIndex == 0) {
            monthWheelView.setItems(secondMonths);
        } else {
            monthWheelView.setItems(secondMonths, selectedSecondMonthIndex);
        }
        monthWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // Day count uses the stored year index with this month item.
                selectedSecondMonthIndex = selectedIndex;
                if (YEAR_MONTH != mode) {
                    secondDays.clear();
                    int days = TimerUtils.calculateDaysInMonth(
                            stringToYearMonthDay(secondYears.get(selectedSecondYearIndex)),
                            stringToYearMonthDay(item)
                    );
                    for (int i = 1; i <= days; i++) {
                        secondDays.add(TimerUtils.fillZero(i));
                    }
                    if (selectedSecondDayIndex >= days) {//处理1月30日后切换到2月的问题
                        selectedSecondDayIndex = secondDays.size() - 1;
                    }
                    dayWheelView.setItems(secondDays, selectedSecondDayIndex);
                }
            }
        });

        // With the day wheel hidden in YEAR_MONTH mode, secondDays keep whatever the constructor
        // put there.
        if (mode != YEAR_MONTH) {
            if (!TextUtils.isEmpty(dayLabel)) {
                dayTextView.setText(dayLabel);
            }
            if (selectedSecondDayIndex == 0) {
                dayWheelView.setItems(secondDays);
            } else {
                dayWheelView.setItems(secondDays, selectedSecondDayIndex);
            }
            dayWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                    // Only records the index read by getSecondSelectedDay.
                    selectedSecondDayIndex = selectedIndex;
                }
            });
        }
        layout.addView(linearLayout);
        return layout;

    }

    // Strips one leading zero so padded strings such as "09" parse as 9 before the day count is
    // worked out.
    private int stringToYearMonthDay(String text) {
        text = text.startsWith("0") ? text.substring(1) : text;
        return Integer.parseInt(text);
    }

    // Sends the chosen dates to each listener that is set, first group then second, each cast to
    // the sub-interface matching mode.
    @Override
    protected void onSubmit() {
        if (onFirstDatePickListener != null) {
            String mFirstyear = getFirstSelectedYear();
            String mFirstmonth = getFirstSelectedMonth();
            String mFirstday = getFirstSelectedDay();
            // The cast must match mode: YEAR_MONTH needs OnYearMonthPickListener, MONTH_DAY needs
            // OnMonthDayPickListener, and any other value needs OnYearMonthDayPickListener.
            switch (mode) {
                case YEAR_MONTH:
                    ((OnYearMonthPickListener) onFirstDatePickListener).onDatePicked(mFirstyear, mFirstmonth);
                    break;
                case MONTH_DAY:
                    ((OnMonthDayPickListener) onFirstDatePickListener).onDatePicked(mFirstmonth, mFirstday);
                    break;
                default:
                    ((OnYearMonthDayPickListener) onFirstDatePickListener).onDatePicked(mFirstyear, mFirstmonth, mFirstday);
                    break;
            }
        }
        // The second group is reported only for select type 1, the only case in which its lists
        // were filled.
        if (mSelectDataType == 1 && onSecondDatePickListener != null) {
            String mSecondYear = getSecondSelectedYear();
            String mSecondMonth = getSecondSelectedMonth();
            String mSeconday = getSecondSelectedDay();
            switch (mode) {
                case YEAR_MONTH:
                    ((OnYearMonthPickListener) onSecondDatePickListener).onDatePicked(mSecondYear, mSecondMonth);
                    break;
                case MONTH_DAY:
                    ((OnMonthDayPickListener) onSecondDatePickListener).onDatePicked(mSecondMonth, mSeconday);
                    break;
                default:
                    ((OnYearMonthDayPickListener) onSecondDatePickListener).onDatePicked(mSecondYear, mSecondMonth, mSeconday);
                    break;
            }
        }

    }

    // Returns the list entry at the stored index, so a range change without re-selecting can give
    // a different year than the one chosen.
    public String getFirstSelectedYear() {
        return firstYears.get(selectedFirstYearIndex);
    }

    public String getFirstSelectedMonth() {
        return firstMonths.get(selectedFirstMonthIndex);
    }

    // Returns a zero-padded day string such as "07"; the value depends on the list last built by
    // the year or month listener.
    public String getFirstSelectedDay() {
        return firstDays.get(selectedFirstDayIndex);
    }

    // Second-group getters read lists that are empty unless select type is 1, in which case
    // ArrayList.get throws IndexOutOfBoundsException.
    public String getSecondSelectedYear() {
        return secondYears.get(selectedSecondYearIndex);
    }

    public String getSecondSelectedMonth() {
        return secondMonths.get(selectedSecondMonthIndex);
    }

    public String getSecondSelectedDay() {
        return secondDays.get(selectedSecondDayIndex);
    }
}
