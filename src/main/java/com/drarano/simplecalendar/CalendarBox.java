/*
 * Holds nine four-channel color arrays as package-visible static state shared by the calendar
 * code, plus a method that fills them with fixed defaults and three lookups that turn a zero-based
 * index into a layout view ID. Each lookup builds a fresh int array on every call and indexes it.
 * So an index outside its range throws ArrayIndexOutOfBoundsException, and a null Integer throws
 * NullPointerException when it is unboxed.
 */
package com.drarano.simplecalendar;

/**
 * Shared static colors for the calendar grid. Each array holds alpha, red, green, blue in that
 * order, each 0 to 255, and all entries are zero until the widget or the settings screen loads
 * the saved colours, or setDefaultColors runs.
 */
public class CalendarBox {
    //Colors for stuff
    static int[] dayBoxRGB = new int[4];
    static int[] blankDayBoxRGB = new int[4]; //Greyed out day of month;
    static int[] dayTextRGB = new int[4];
    static int[] curDayBoxRGB = new int[4];
    static int[] curDayTextRGB = new int[4];

    static int[] weekdaysHolderTextRGB = new int[4];
    static int[] weekdaysHolderBoxRGB = new int[4];
    static int[] monthHolderTextRGB = new int[4];
    static int[] monthHolderBoxRGB = new int[4];

    /**
     * Writes into the existing arrays rather than replacing them, so any code holding a reference
     * to one sees the new values. Every default has alpha 255, so all are opaque; for example
     * monthHolderBoxRGB becomes alpha 255, red 255, green 95, blue 19.
     */
    public static void setDefaultColors() {
        // Fill every color array with its default ARGB values
        monthHolderBoxRGB[0] = 255;
        monthHolderBoxRGB[1] = 255;
        monthHolderBoxRGB[2] = 95;
        monthHolderBoxRGB[3] = 19;
        monthHolderTextRGB[0] = 255;
        monthHolderTextRGB[1] = 255;
        monthHolderTextRGB[2] = 255;
        monthHolderTextRGB[3] = 255;
        weekdaysHolderBoxRGB[0] = 255;
        weekdaysHolderBoxRGB[1] = 194;
        weekdaysHolderBoxRGB[2] = 251;
        weekdaysHolderBoxRGB[3] = 203;
        weekdaysHolderTextRGB[0] = 255;
        weekdaysHolderTextRGB[1] = 0;
        weekdaysHolderTextRGB[2] = 78;
        weekdaysHolderTextRGB[3] = 242;
        dayBoxRGB[0] = 255;
        dayBoxRGB[1] = 0;
        dayBoxRGB[2] = 205;
        dayBoxRGB[3] = 0;
        blankDayBoxRGB[0] = 255;
        blankDayBoxRGB[1] = 150;
        blankDayBoxRGB[2] = 150;
        blankDayBoxRGB[3] = 150;
        dayTextRGB[0] = 255;
        dayTextRGB[1] = 255;
        dayTextRGB[2] = 255;
        dayTextRGB[3] = 255;
        curDayBoxRGB[0] = 255;
        curDayBoxRGB[1] = 175;
        curDayBoxRGB[2] = 255;
        curDayBoxRGB[3] = 244;
        curDayTextRGB[0] = 255;
        curDayTextRGB[1] = 0;
        curDayTextRGB[2] = 0;
        curDayTextRGB[3] = 0;
    }

    //Refer to the layout for what goes where; these have to align! These are ids in the layout files
    public static Integer getWeekdayBoxID(Integer dayOfWeek) {
        // dayOfWeek runs 0 to 6, with 0 giving daySun and 6 giving daySat; 7 or more, or a
        // negative value, throws.
        return new int[] {R.id.daySun, R.id.dayMon, R.id.dayTue, R.id.dayWed, R.id.dayThu, R.id.dayFri, R.id.daySat}[dayOfWeek];
    }
    public static Integer getdayBoxID(Integer box) {
        // box runs 0 to 41, covering 42 cells, and index 0 maps to calDay1, so the IDs are
        // one-based while the index is zero-based; box 41 gives calDay42.
        return new int[] {R.id.calDay1, R.id.calDay2, R.id.calDay3, R.id.calDay4, R.id.calDay5, R.id.calDay6,
                R.id.calDay7, R.id.calDay8, R.id.calDay9, R.id.calDay10, R.id.calDay11, R.id.calDay12, R.id.calDay13,
                R.id.calDay14, R.id.calDay15, R.id.calDay16, R.id.calDay17, R.id.calDay18, R.id.calDay19, R.id.calDay20,
                R.id.calDay21, R.id.calDay22, R.id.calDay23, R.id.calDay24, R.id.calDay25, R.id.calDay26, R.id.calDay27,
                R.id.calDay28, R.id.calDay29, R.id.calDay30, R.id.calDay31, R.id.calDay32, R.id.calDay33, R.id.calDay34,
                R.id.calDay35, R.id.calDay36, R.id.calDay37, R.id.calDay38, R.id.calDay39, R.id.calDay40, R.id.calDay41,
                R.id.calDay42} [box];
    }

    public static Integer caltextID(Integer box) {
        // Uses the same order as getdayBoxID, so one index yields a cell's box and its text view
        // together; the two lists must stay in step.
        return new int[]  {R.id.calDay1Text, R.id.calDay2Text, R.id.calDay3Text, R.id.calDay4Text, R.id.calDay5Text, R.id.calDay6Text,
        R.id.calDay7Text, R.id.calDay8Text, R.id.calDay9Text, R.id.calDay10Text, R.id.calDay11Text, R.id.calDay12Text, R.id.calDay13Text,
        R.id.calDay14Text, R.id.calDay15Text, R.id.calDay16Text, R.id.calDay17Text, R.id.calDay18Text, R.id.calDay19Text, R.id.calDay20Text,
        R.id.calDay21Text, R.id.calDay22Text, R.id.calDay23Text, R.id.calDay24Text, R.id.calDay25Text, R.id.calDay26Text, R.id.calDay27Text,
        R.id.calDay28Text, R.id.calDay29Text, R.id.calDay30Text, R.id.calDay31Text, R.id.calDay32Text, R.id.calDay33Text, R.id.calDay34Text,
        R.id.calDay35Text, R.id.calDay36Text, R.id.calDay37Text, R.id.calDay38Text, R.id.calDay39Text, R.id.calDay40Text, R.id.calDay41Text,
        R.id.calDay42Text} [box];
    }

}
