// Stand-in for the CalendarView library (com.haibin.calendarview), written from this app's calls.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the calendar: a date plus the scheme (mark text and colour) the app puts on it.
 * Lunar dates, festivals and solar terms are not computed by this stand-in: the lunar calendar is
 * an empty date, the festival and term texts are empty and the leap month is 0.
 */
public class Calendar {

    /** An extra mark on a day. The app only adds empty ones. */
    public static class Scheme {
        public Scheme() {
        }
    }

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;
    private Calendar lunarCalendar;

    public Calendar() {
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void addScheme(Scheme s) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(s);
    }

    public Calendar getLunarCalendar() {
        if (lunarCalendar == null) {
            lunarCalendar = new Calendar();
        }
        return lunarCalendar;
    }

    public String getGregorianFestival() {
        return "";
    }

    public String getTraditionFestival() {
        return "";
    }

    public String getSolarTerm() {
        return "";
    }

    public int getLeapMonth() {
        return 0;
    }

    /** Copies the scheme data of another day onto this one. */
    void copySchemeFrom(Calendar other) {
        scheme = other == null ? null : other.scheme;
        schemeColor = other == null ? 0 : other.schemeColor;
        schemes = other == null || other.schemes == null ? null : new ArrayList<>(other.schemes);
    }

    boolean isSameDay(Calendar other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }

    /** The date as yyyyMMdd, e.g. 20240305. The app and setSchemeDate use it as the map key. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
