/*
 * Drives the widget and its settings screen end to end and prints and draws what they show; it
 * asserts nothing. The Config shadow makes an update addressed to the widget's provider land on
 * the id that createWidget made. The grid loop reads a header row of weekday labels and six rows
 * of day boxes through CalendarBox's id helpers. The settings activity is built from the intent
 * the click recorded, so it starts with exactly what the tap sent. Native graphics mode lets the
 * bitmaps hold real drawing.
 */
package com.drarano.simplecalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The start, run by {@code mvn -B test -Dtest=Start}: plays the launcher's part on Robolectric.
 * It puts WatchWidget on a home screen, prints what the widget shows, taps it, opens the settings
 * screen with the intent that the tap started, prints its title, and writes target/widget.png
 * and target/settings.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidgetManager.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget returns the new widget's id, and getViewFor gives the view that the
        // widget's latest RemoteViews were applied to.
        View widget = home.getViewFor(home.createWidget(WatchWidget.class, R.layout.main));

        System.out.println("Widget: " + ((TextView) widget.findViewById(R.id.monthIs)).getText());
        // Row -1 is the weekday header; rows 0 to 5 cover boxes 0 to 41, so week 2, day 3 reads
        // box 17.
        for (int week = -1; week < 6; week++) {
            StringBuilder line = new StringBuilder();
            for (int day = 0; day < 7; day++) {
                // Weekday cells are TextViews themselves, while a day box is a group whose first
                // child holds the number.
                TextView cell = week < 0 ? widget.findViewById(CalendarBox.getWeekdayBoxID(day))
                        : (TextView) ((ViewGroup) widget.findViewById(CalendarBox.getdayBoxID(week * 7 + day))).getChildAt(0);
                // %4s right-aligns each cell in four characters so the columns line up; longer
                // text is not cut.
                line.append(String.format("%4s", cell.getText()));
            }
            System.out.println(line);
        }
        draw(widget, "widget.png");

        widget.findViewById(R.id.LinearLayout01).performClick();
        // Robolectric records started activities instead of launching them, so the click's intent
        // can be read back here.
        Intent tap = shadowOf(app).getNextStartedActivity();
        // setup() runs create, start, postCreate, resume and visible in that order.
        moreinfo settings = Robolectric.buildActivity(moreinfo.class, tap).setup().get();
        System.out.println("Settings screen: " + ((TextView) settings.findViewById(R.id.monthIs)).getText());
        draw(settings.getWindow().getDecorView(), "settings.png");
    }

    private static void draw(View view, String name) throws IOException {
        // The width is fixed at exactly 480 px and the height is left unspecified, so the view
        // grows to fit its content. Without the layout call getWidth and getHeight stay 0, and
        // createBitmap throws on a zero size.
        view.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target/ is missing there.
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/" + name);
    }
}
