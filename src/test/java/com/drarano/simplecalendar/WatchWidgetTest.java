/*
 * Checks the hosted widget against dates taken from the clock, so the expected grid follows
 * whatever month the run falls in. Shared helpers find a day box by its layout name, read its
 * number and solid background colour, and write preferences before a widget is drawn; moreinfoTest
 * imports these helpers and constants. Each test makes a widget through the shadowed manager,
 * which routes provider-wide updates to every created id. Tests that save preferences before
 * createWidget see them on the first draw, while the refresh test saves afterwards and needs an
 * update broadcast.
 */
package com.drarano.simplecalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The widget as a home screen hosts it: put on through AppWidgetManager, tapped, refreshed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidgetManager.class)
public class WatchWidgetTest {

    /**
     * TODAY is read once when the class loads. For FIRST, DayOfWeek values run from 1 (Monday) to
     * 7 (Sunday), so % 7 turns Sunday into 0: a month that starts on a Wednesday gives box 3.
     * OTHER_DAY moves one box on only when today is day 1.
     */
    static final LocalDate TODAY = LocalDate.now();
    /** Grid box of this month's day 1: Sunday is column 0. */
    static final int FIRST = TODAY.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
    /** A box of this month that is not today. */
    static final int OTHER_DAY = FIRST + (TODAY.getDayOfMonth() == 1 ? 1 : 0);

    /**
     * JUnit makes a new instance for each test and Robolectric a fresh application, so every test
     * starts with no widgets and empty preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));

    static String title(LocalDate month) {
        // Locale.US fixes English month names, so the expected title does not depend on the
        // machine's locale.
        return month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US));
    }

    /** Box 0..41 of the grid, found by its layout name. */
    static ViewGroup box(View root, int box) {
        // Boxes count from 0 but the layout names from calDay1, so box 0 is calDay1 and box 41 is
        // calDay42.
        return root.findViewById(root.getResources().getIdentifier("calDay" + (box + 1), "id", root.getContext().getPackageName()));
    }

    static String text(ViewGroup box) {
        return ((TextView) box.getChildAt(0)).getText().toString();
    }

    static int background(View view) {
        // Throws ClassCastException when the background is not a plain colour drawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Saves preferences as the settings screen does: strings in "scPrefs". */
    static void save(String... keysAndValues) {
        // Mode 0 is MODE_PRIVATE. commit writes at once, so a widget created right after reads
        // these values.
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("scPrefs", 0).edit();
        // Arguments go in key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
    }

    @Test
    public void showsThisMonthWithTodayMarked() {
        View widget = home.getViewFor(home.createWidget(WatchWidget.class, R.layout.main));

        assertEquals(title(TODAY), ((TextView) widget.findViewById(R.id.monthIs)).getText().toString());
        assertEquals("Sun", ((TextView) widget.findViewById(R.id.daySun)).getText().toString());
        assertEquals("Sat", ((TextView) widget.findViewById(R.id.daySat)).getText().toString());
        for (int b = 0; b < 42; b++) {
            // With FIRST 3, box 3 is day 1 and box 2 is day 0, which lies outside the month.
            int day = b - FIRST + 1;
            boolean inMonth = day >= 1 && day <= TODAY.lengthOfMonth();
            boolean today = day == TODAY.getDayOfMonth();
            // Boxes outside the month show a single space, not an empty string.
            assertEquals("box " + b, inMonth ? "" + day : " ", text(box(widget, b)));
            // With nothing saved, boxes outside the month are grey, today is light cyan and the
            // other days are green.
            assertEquals("box " + b, !inMonth ? Color.rgb(150, 150, 150) : today ? Color.rgb(175, 255, 244) : Color.rgb(0, 205, 0),
                    background(box(widget, b)));
            if (inMonth) {
                assertEquals("box " + b, today ? Color.BLACK : Color.WHITE, ((TextView) box(widget, b).getChildAt(0)).getCurrentTextColor());
            }
        }
    }

    @Test
    public void savedColoursAndTransparencyReachEveryBox() {
        // With useTrans "1", each background checked below keeps its RGB and gets alpha 180. Box
        // 41 is always blank, because day 1 sits in box 6 at most and a month has at most 31 days,
        // so the last day sits in box 36 at most.
        save("useTrans", "1", "dayBoxRGB1", "10", "dayBoxRGB2", "20", "dayBoxRGB3", "30");
        View widget = home.getViewFor(home.createWidget(WatchWidget.class, R.layout.main));

        // OTHER_DAY is used because today's box has a colour of its own.
        assertEquals(Color.argb(180, 10, 20, 30), background(box(widget, OTHER_DAY)));
        assertEquals(Color.argb(180, 150, 150, 150), background(box(widget, 41)));
        assertEquals(Color.argb(180, 255, 255, 255), background(widget.findViewById(R.id.monthHolder)));
        assertEquals(Color.argb(180, 194, 251, 203), background(widget.findViewById(R.id.weekdaysHolder)));
    }

    @Test
    public void tapOpensTheSettingsScreen() {
        View widget = home.getViewFor(home.createWidget(WatchWidget.class, R.layout.main));

        widget.findViewById(R.id.LinearLayout01).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(moreinfo.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void updateBroadcastRedrawsWithSavedColours() {
        // The widget exists before the colours are saved, so its first draw uses the plain colours
        // and only the broadcast below can show the saved ones.
        int id = home.createWidget(WatchWidget.class, R.layout.main);
        save("blankDayBoxRGB1", "1", "blankDayBoxRGB2", "2", "blankDayBoxRGB3", "3");

        // An explicit update intent for the provider that carries this widget's id, in the form a
        // launcher sends.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, WatchWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        // The broadcast is delivered on the main looper; idling runs the receiver before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();

        // The view is fetched again because the update replaced the widget's views.
        assertEquals(Color.rgb(1, 2, 3), background(box(home.getViewFor(id), 41)));
    }
}
