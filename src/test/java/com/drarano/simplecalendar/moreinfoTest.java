/*
 * Runs the settings activity directly: its month preview and paging, the colour picker each swatch
 * opens, the transparency toggle, the share, website and close buttons, the back key, and the moon
 * phase count. It borrows the dates and view helpers of WatchWidgetTest, so both classes expect
 * the same grid. open() sets up the one controller each test owns and opens the "scPrefs" store
 * the screen writes, so the assertions read back what it saved. The picker is driven by raw touch
 * coordinates on its content view, so those numbers are tied to where the picker draws its parts.
 */
package com.drarano.simplecalendar;

import static com.drarano.simplecalendar.WatchWidgetTest.FIRST;
import static com.drarano.simplecalendar.WatchWidgetTest.OTHER_DAY;
import static com.drarano.simplecalendar.WatchWidgetTest.TODAY;
import static com.drarano.simplecalendar.WatchWidgetTest.background;
import static com.drarano.simplecalendar.WatchWidgetTest.box;
import static com.drarano.simplecalendar.WatchWidgetTest.save;
import static com.drarano.simplecalendar.WatchWidgetTest.text;
import static com.drarano.simplecalendar.WatchWidgetTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.LocalDate;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen as the widget's tap starts it, and the colour picker it opens. */
@RunWith(RobolectricTestRunner.class)
public class moreinfoTest {

    /**
     * The activity is built without an intent and is set up only in open(), so any preferences a
     * test needs must be saved before open() is called.
     */
    private final ActivityController<moreinfo> controller = Robolectric.buildActivity(moreinfo.class);
    private moreinfo screen;
    private SharedPreferences prefs;

    private moreinfo open() {
        screen = controller.setup().get();
        // Same name and mode as save(), so values written by either side are seen by the other.
        prefs = screen.getSharedPreferences("scPrefs", 0);
        return screen;
    }

    private View swatch(String name) {
        return screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
    }

    private Dialog pick(String name) {
        View swatch = swatch(name);
        // Each swatch carries its own id name as its tag; the assertion fails before any click if
        // it does not.
        assertEquals(name, swatch.getTag());
        swatch.performClick();
        // getLatestDialog returns the dialog shown most recently, which is the picker the click
        // opened.
        return ShadowDialog.getLatestDialog();
    }

    private static void touch(Dialog picker, float x, float y) {
        // Child 0 of the content frame is the view the picker set as its content. Only a down
        // event is sent, so these tests rely on the picker reacting to the press itself.
        ViewGroup content = picker.findViewById(android.R.id.content);
        content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private String saved(String key) {
        // A colour is stored as four strings, key0 to key3, holding alpha, red, green and blue.
        // Missing keys read as "", giving ",,,".
        return prefs.getString(key + "0", "") + "," + prefs.getString(key + "1", "") + ","
                + prefs.getString(key + "2", "") + "," + prefs.getString(key + "3", "");
    }

    private static int shown(View view) {
        // Text views report their text colour; any other view reports its background.
        return view instanceof TextView ? ((TextView) view).getCurrentTextColor() : background(view);
    }

    private void assertShowsMonth(LocalDate month) {
        View root = screen.getWindow().getDecorView();
        // The month passed in is a first day, so its weekday gives the first box. A 30-day month
        // starting in box 5 ends in box 34.
        int first = month.getDayOfWeek().getValue() % 7, last = first + month.lengthOfMonth() - 1;
        assertEquals(title(month), ((TextView) screen.findViewById(R.id.monthIs)).getText().toString());
        // Box 0 shows "1" only when the month starts on a Sunday.
        assertEquals(first == 0 ? "1" : " ", text(box(root, 0)));
        assertEquals("1", text(box(root, first)));
        assertEquals("" + month.lengthOfMonth(), text(box(root, last)));
        // last + 1 is at most 37, so this box always exists in the 42-box grid.
        assertEquals(" ", text(box(root, last + 1)));
    }

    @Test
    public void opensWithSavedColoursTodayCheckAndBanner() {
        // useTrans is on, yet the checks below expect opaque colours, so the preview draws without
        // alpha.
        save("useTrans", "1", "dayBoxRGB1", "1", "dayBoxRGB2", "2", "dayBoxRGB3", "3");
        View root = open().getWindow().getDecorView();

        assertShowsMonth(TODAY.withDayOfMonth(1));
        assertEquals(Color.rgb(1, 2, 3), background(box(root, OTHER_DAY)));
        assertEquals(Color.rgb(1, 2, 3), background(screen.findViewById(R.id.paintdayBack)));
        // Today's box is FIRST plus the day of the month minus 1.
        assertEquals(Color.rgb(175, 255, 244), background(box(root, FIRST + TODAY.getDayOfMonth() - 1)));
        assertEquals(Color.rgb(150, 150, 150), background(box(root, 41)));
        // getCreatedFromResId tells which drawable resource the check image was loaded from; it is
        // checkon because useTrans was saved as "1".
        assertEquals(R.drawable.checkon, shadowOf(((ImageView) screen.findViewById(R.id.transCheckImg)).getDrawable()).getCreatedFromResId());
        assertTrue(((LinearLayout) screen.findViewById(R.id.linearLayout)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void nextAndPreviousCrossTheYearEnds() {
        open();
        LocalDate month = TODAY.withDayOfMonth(1);
        // The loop steps forward at least once and stops on a January, so it crosses from December
        // to January. A run in October clicks three times, and one in January twelve. The single
        // step back then crosses from January to December.
        do {
            screen.findViewById(R.id.monthMore).performClick();
            month = month.plusMonths(1);
            assertShowsMonth(month);
        } while (month.getMonthValue() != 1);
        screen.findViewById(R.id.monthLess).performClick();
        assertShowsMonth(month.minusMonths(1));
    }

    @Test
    public void eachSwatchPicksSavesAndRepaintsItsElement() {
        View root = open().getWindow().getDecorView();
        // Each row holds a swatch id name, the picker's title and the preference key prefix.
        String[][] elements = {
            {"paintMonthBack", "Month Back", "monthHolderBoxRGB"}, {"paintMonthText", "Month Text", "monthHolderTextRGB"},
            {"paintWeekdayBack", "Weekday Back", "weekdaysHolderBoxRGB"}, {"paintWeekdayText", "Weekday Text", "weekdaysHolderTextRGB"},
            {"paintdayBack", "Day Back", "dayBoxRGB"}, {"paintdayText", "Day Text", "dayTextRGB"},
            {"paintcurdayBack", "Current Day Back", "curDayBoxRGB"}, {"paintcurdayText", "Current Day Text", "curDayTextRGB"},
            {"paintblankdayBack", "Blank Day", "blankDayBoxRGB"}};
        int today = FIRST + TODAY.getDayOfMonth() - 1;
        // Previews line up with the elements by index; weekday text is checked on Saturday's
        // label.
        View[] previews = {screen.findViewById(R.id.monthHolder), screen.findViewById(R.id.monthIs),
            screen.findViewById(R.id.weekdaysHolder), screen.findViewById(R.id.daySat), box(root, OTHER_DAY),
            box(root, OTHER_DAY).getChildAt(0), box(root, today), box(root, today).getChildAt(0), box(root, 41)};
        // The colours of the nine preset cells, in the order they are tapped.
        int[] presets = {Color.rgb(246, 64, 55), Color.rgb(235, 20, 96), Color.rgb(156, 26, 177), Color.rgb(102, 51, 185),
            Color.rgb(61, 77, 183), Color.rgb(16, 147, 245), Color.rgb(0, 166, 246), Color.rgb(0, 187, 213), Color.rgb(0, 150, 135)};

        for (int i = 0; i < elements.length; i++) {
            Dialog picker = pick(elements[i][0]);
            assertEquals(elements[i][1], shadowOf(picker).getTitle());
            // The presets form five columns 55 px apart from (325, 35): i 0 taps (325, 35), i 4
            // taps (545, 35), i 5 taps (325, 90) and i 8 taps (490, 90).
            touch(picker, 325 + 55 * (i % 5), 35 + 55 * (i / 5));

            int c = presets[i];
            // A preset tap closes the picker at once and saves the colour with alpha 255.
            assertFalse(elements[i][1], picker.isShowing());
            assertEquals(elements[i][1], "255," + Color.red(c) + "," + Color.green(c) + "," + Color.blue(c), saved(elements[i][2]));
            assertEquals(elements[i][1], c, background(swatch(elements[i][0])));
            assertEquals(elements[i][1], c, shown(previews[i]));
        }
    }

    @Test
    public void hueAndShadeThenChooseOrWhiteReportTheirColour() {
        open();
        Dialog picker = pick("paintdayBack");
        // A hue tap followed by a shade tap; the picker stays open until the choose button is
        // pressed.
        touch(picker, 255, 20);
        touch(picker, 265, 189);
        assertTrue(picker.isShowing());
        // (74, 336) is the choose button, which closes the picker and saves the colour.
        touch(picker, 74, 336);
        assertFalse(picker.isShowing());
        // x 255 is hue bar line 245, rgb(255, 75, 0); y 189 is shade row 139, 116/255 of it.
        assertEquals("255,116,34,0", saved("dayBoxRGB"));

        // (200, 336) saves opaque white whatever hue or shade was picked.
        touch(picker = pick("paintdayText"), 200, 336);
        assertFalse(picker.isShowing());
        assertEquals("255,255,255,255", saved("dayTextRGB"));

        // A hue tap after a shade tap re-reads the colour under the ring.
        touch(picker = pick("paintcurdayBack"), 265, 189);
        touch(picker, 255, 20);
        touch(picker, 74, 336);
        // The same value as the first pick, so the order of the hue and shade taps does not change
        // the result.
        assertEquals("255,116,34,0", saved("curDayBoxRGB"));
    }

    @Test
    public void pickerIgnoresStrayTouchesAndKeepsItsColourUntilAShadeIsPicked() {
        open();
        Dialog picker = pick("paintdayBack");
        // (290, 380) hits no control: the picker stays open and nothing is saved.
        touch(picker, 290, 380);
        assertTrue(picker.isShowing());
        assertFalse(prefs.contains("dayBoxRGB1"));

        // A hue tap with no shade tap leaves the picker's colour unchanged, so choose saves the
        // day box's unsaved colour, the same green the widget shows.
        touch(picker, 100, 20);
        touch(picker, 74, 336);
        assertEquals("255,0,205,0", saved("dayBoxRGB"));
    }

    @Test
    public void moonPhaseCountsWholeDaysBeforeTheReferenceAndAcrossDaylightSaving() {
        // The default zone is put back in finally so that later tests in the same JVM are
        // unaffected.
        TimeZone zone = TimeZone.getDefault();
        // This zone moves its clocks between the two dates, so a count based on milliseconds
        // divided by a 24-hour day would fall short of a whole day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // 1 January 2002 is 161 days before 11 June 2002: 161 / 29.530589 leaves lunar day 16.
            assertEquals(16, (int) Moon.moonPhase(1, 0, 2002));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void transparencyTogglesBothWays() {
        ImageView check = open().findViewById(R.id.transCheckImg);
        // With nothing saved, the check starts off.
        assertEquals(R.drawable.checkoff, shadowOf(check.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.transCheck).performClick();
        // Each click flips the saved flag between "1" and "0" and swaps the check image to match.
        assertEquals("1", prefs.getString("useTrans", ""));
        assertEquals(R.drawable.checkon, shadowOf(check.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.transCheck).performClick();
        assertEquals("0", prefs.getString("useTrans", ""));
        assertEquals(R.drawable.checkoff, shadowOf(check.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareOpensAChooserForATextMessage() {
        open().findViewById(R.id.sharebutton).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The only check is that the message text contains a link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http"));
    }

    @Test
    public void websiteOpensTheSitesPage() {
        // The buttons are found by their place among the share button's siblings: child 1 is the
        // website button and child 2 the close button.
        ViewGroup buttons = (ViewGroup) open().findViewById(R.id.sharebutton).getParent();
        buttons.getChildAt(1).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http", view.getData().getScheme());
    }

    @Test
    public void closeAndBackRefreshTheWidgetAndFinish() {
        ViewGroup buttons = (ViewGroup) open().findViewById(R.id.sharebutton).getParent();
        buttons.getChildAt(2).performClick();
        assertWidgetUpdateSentAndFinished();
        // The first activity is torn down before a second is built, so the back key reaches a
        // fresh screen.
        controller.pause().stop().destroy();

        screen = Robolectric.buildActivity(moreinfo.class).setup().get();
        // A down and an up event together make a full back press.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertWidgetUpdateSentAndFinished();
    }

    private void assertWidgetUpdateSentAndFinished() {
        // remove(0) takes the oldest recorded broadcast and drops it, so the second check sees the
        // broadcast from the back press and not the one from close.
        Intent sent = shadowOf(screen.getApplication()).getBroadcastIntents().remove(0);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, sent.getAction());
        assertEquals(WatchWidget.class.getName(), sent.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
