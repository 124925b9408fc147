// Stand-in for the CalendarView library (com.haibin.calendarview), written from this app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A calendar that keeps its state in memory and draws the shown month as a plain grid of day
 * numbers, a day with a scheme mark on a disc of its scheme colour. It starts on today, selected.
 * scrollToCalendar selects a day and moves to its month, firing the month, year, week and select
 * listeners as the state changes. Scheme marks set with setSchemeDate are keyed by
 * Calendar.toString() and copied onto the days handed to the listeners.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClick(Calendar calendar);

        void onCalendarLongClickOutOfRange(Calendar calendar);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }

    private OnCalendarSelectListener selectListener;
    private OnCalendarLongClickListener longClickListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private OnViewChangeListener viewChangeListener;
    private OnCalendarInterceptListener interceptListener;
    private OnYearViewChangeListener yearViewChangeListener;

    private final Map<String, Calendar> schemeDates = new HashMap<>();
    private Calendar selected;
    private int shownYear;
    private int shownMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        selected = makeDay(getCurYear(), getCurMonth(), getCurDay());
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /** preventLongPressedSelect is kept for the call only: this view receives no long presses. */
    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelect) {
        longClickListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        yearViewChangeListener = listener;
    }

    /**
     * Replaces the marked days. Keys are Calendar.toString() of the marked day. The selected day
     * picks up its mark (or loses it) straight away.
     */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        invalidate();
        schemeDates.clear();
        if (schemes != null) {
            schemeDates.putAll(schemes);
        }
        if (selected != null) {
            selected.copySchemeFrom(schemeDates.get(selected.toString()));
        }
    }

    /**
     * Selects the given day (clamped to the month's length, so the 31st in a 30-day month becomes
     * the 30th) and shows its month. onMonthChange and onYearChange fire when the shown page
     * changes, onWeekChange when the selected week changes, then onCalendarSelect with isClick
     * false. Invalid dates are ignored.
     */
    public void scrollToCalendar(int year, int month, int day) {
        invalidate();
        if (year <= 0 || month < 1 || month > 12 || day < 1) {
            return;
        }
        int clampedDay = Math.min(day, daysInMonth(year, month));
        Calendar previous = selected;
        selected = makeDay(year, month, clampedDay);

        if (year != shownYear || month != shownMonth) {
            boolean yearChanged = year != shownYear;
            shownYear = year;
            shownMonth = month;
            if (monthChangeListener != null) {
                monthChangeListener.onMonthChange(year, month);
            }
            if (yearChanged && yearChangeListener != null) {
                yearChangeListener.onYearChange(year);
            }
        }
        if (weekChangeListener != null && !sameWeek(previous, selected)) {
            weekChangeListener.onWeekChange(weekOf(selected));
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        float cell = getWidth() / 7f, row = Math.min(cell, getHeight() / 6f);
        paint.setTextSize(row * 0.4f);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        for (int d = 1; d <= daysInMonth(shownYear, shownMonth); d++) {
            int i = offset + d - 1;
            float x = (i % 7 + 0.5f) * cell, y = (i / 7 + 0.5f) * row;
            Calendar marked = schemeDates.get(makeDay(shownYear, shownMonth, d).toString());
            if (marked != null) {
                paint.setColor(marked.getSchemeColor());
                canvas.drawCircle(x, y, row * 0.4f, paint);
            }
            paint.setColor(0xFF333333);
            canvas.drawText(String.valueOf(d), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    private Calendar makeDay(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.copySchemeFrom(schemeDates.get(c.toString()));
        return c;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The Sunday that starts the week holding the given day. */
    private static java.util.Calendar weekStart(Calendar day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        return c;
    }

    private static boolean sameWeek(Calendar a, Calendar b) {
        return a != null && b != null && weekStart(a).equals(weekStart(b));
    }

    /** The seven days, Sunday to Saturday, of the week holding the given day. */
    private List<Calendar> weekOf(Calendar day) {
        java.util.Calendar c = weekStart(day);
        List<Calendar> week = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            week.add(makeDay(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return week;
    }
}
