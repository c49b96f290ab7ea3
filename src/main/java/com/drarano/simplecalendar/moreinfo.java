/*
 * Shows a settings screen where the user picks the colours of each part of a month calendar,
 * previews them on a six-week month grid and stores them. Colours live as four-int arrays (alpha,
 * red, green, blue) in static fields of CalendarBox. LoadPreferences fills them from the "scPrefs"
 * store, drawCalendar paints the swatches and the preview from them, and colorChanged writes a
 * picked colour back to both the array and the store. chooseColor must run before colorChanged,
 * because it records which swatch is being edited. Leaving the screen broadcasts a widget update
 * to WatchWidget before finishing, and an ad banner is attached and kept in step with the
 * activity's lifecycle.
 */
package com.drarano.simplecalendar;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Calendar;

/**
 * Implements OnColorChangedListener so the activity can pass itself to ColorPickerDialog and
 * receive the picked colour in colorChanged.
 */
public class moreinfo extends Activity implements ColorPickerDialog.OnColorChangedListener {

    /**
     * Today's date at creation. curMonth is zero-based, as Calendar.MONTH is, and moves with
     * curYear during navigation, while curDay stays fixed and picks the highlighted cell.
     */
    int curDay, curMonth, curYear;
    /**
     * View id of the swatch being edited. chooseColor resolves it from the swatch's tag, and
     * colorChanged uses it to repaint that swatch.
     */
    int resID;
    /**
     * Tag of the swatch being edited. colorChanged compares it with the nine known tags to choose
     * which CalendarBox array and preference keys to update. It stays null until chooseColor runs.
     */
    String whichColorCh;
    /**
     * Ad unit handed to the banner built in onCreate.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    //for admob
    private AdView adView;

    /**
     * Order matters here. The layout must be set before LoadPreferences, drawMonth and
     * drawCalendar look up views, and LoadPreferences must fill the CalendarBox arrays before
     * drawCalendar reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_info);

        //for admob, initialize it
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback does nothing, and the banner request below is made without
            // waiting for it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Captures today. After this only curDay stays tied to it, since navigation changes
        // curMonth and curYear.
        Calendar c = Calendar.getInstance();
        curMonth = c.get(Calendar.MONTH);
        curYear = c.get(Calendar.YEAR);
        curDay = c.get(Calendar.DATE);

        LoadPreferences();
        drawMonth();
        drawCalendar(curMonth, curYear);


        //create admob
        adView = new AdView(this);
        // The banner is built in code and appended to the layout's linearLayout. onResume, onPause
        // and onDestroy forward to it, each guarded against null.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        LinearLayout l = (LinearLayout)findViewById(R.id.linearLayout);
        l.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



    }

    /**
     * Called back by ColorPickerDialog with the chosen packed ARGB int. The key argument is not
     * read; whichColorCh and resID set by chooseColor decide the target. The swatch is repainted
     * first. Then the matching branch splits the colour with Color's accessors into slots 0 to 3
     * of a static array and saves each slot as a decimal string under the array name plus the slot
     * index. For example, 0xFF00CD00 on paintdayBack gives dayBoxRGB = {255, 0, 205, 0}, stored
     * under dayBoxRGB0 to dayBoxRGB3. A tag that matches no branch only repaints the swatch.
     */
    @Override
    public void colorChanged(String key, int color) {
        // use key, or arbirary setting here to distinguish which color

        RelativeLayout r = (RelativeLayout)findViewById(resID);
        r.setBackgroundColor(color);

        Log.e("app", "" + Color.red(color));
        Log.e("app", "" + Color.green(color));
        Log.e("app", "" + Color.blue(color));
        Log.e("app", "color" + whichColorCh);
        // The branches are separate ifs, but the tags are distinct strings, so at most one of them
        // runs.
        if(whichColorCh.equals("paintMonthBack")) {
            CalendarBox.monthHolderBoxRGB[0] = Color.alpha(color);
            CalendarBox.monthHolderBoxRGB[1] = Color.red(color);
            CalendarBox.monthHolderBoxRGB[2] = Color.green(color);
            CalendarBox.monthHolderBoxRGB[3] = Color.blue(color);
            //save it
            SavePreferences("monthHolderBoxRGB0", "" + Color.alpha(color));
            SavePreferences("monthHolderBoxRGB1", "" + Color.red(color));
            SavePreferences("monthHolderBoxRGB2", "" + Color.green(color));
            SavePreferences("monthHolderBoxRGB3", "" + Color.blue(color));
        }
        if(whichColorCh.equals("paintMonthText")) {
            CalendarBox.monthHolderTextRGB[0] = Color.alpha(color);
            CalendarBox.monthHolderTextRGB[1] = Color.red(color);
            CalendarBox.monthHolderTextRGB[2] = Color.green(color);
            CalendarBox.monthHolderTextRGB[3] = Color.blue(color);
            //save
            SavePreferences("monthHolderTextRGB0",""+ Color.alpha(color));
            SavePreferences("monthHolderTextRGB1",""+ Color.red(color));
            SavePreferences("monthHolderTextRGB2",""+ Color.green(color));
            SavePreferences("monthHolderTextRGB3",""+ Color.blue(color));
        }
        if(whichColorCh.equals("paintWeekdayBack")) {
            CalendarBox.weekdaysHolderBoxRGB[0] = Color.alpha(color);
            CalendarBox.weekdaysHolderBoxRGB[1] = Color.red(color);
            CalendarBox.weekdaysHolderBoxRGB[2] = Color.green(color);
            CalendarBox.weekdaysHolderBoxRGB[3] = Color.blue(color);
            //save
            SavePreferences("weekdaysHolderBoxRGB0",""+ Color.alpha(color));
            SavePreferences("weekdaysHolderBoxRGB1",""+ Color.red(color));
            SavePreferences("weekdaysHolderBoxRGB2",""+ Color.green(color));
            SavePreferences("weekdaysHolderBoxRGB3",""+ Color.blue(color));
        }
        if(whichColorCh.equals("paintWeekdayText")) {
            CalendarBox.weekdaysHolderTextRGB[0] = Color.alpha(color);
            CalendarBox.weekdaysHolderTextRGB[1] = Color.red(color);
            CalendarBox.weekdaysHolderTextRGB[2] = Color.green(color);
            CalendarBox.weekdaysHolderTextRGB[3] = Color.blue(color);
            //save
            SavePreferences("weekdaysHolderTextRGB0",""+ Color.alpha(color));
            SavePreferences("weekdaysHolderTextRGB1",""+ Color.red(color));
            SavePreferences("weekdaysHolderTextRGB2",""+ Color.green(color));
            SavePreferences("weekdaysHolderTextRGB3",""+ Color.blue(color));
        }
        if(whichColorCh.equals("paintdayBack")) {
            CalendarBox.dayBoxRGB[0] = Color.alpha(color);
            CalendarBox.dayBoxRGB[1] = Color.red(color);
            CalendarBox.dayBoxRGB[2] = Color.green(color);
            CalendarBox.dayBoxRGB[3] = Color.blue(color);
            //save
            SavePreferences("dayBoxRGB0",""+ Color.alpha(color));
            SavePreferences("dayBoxRGB1",""+ Color.red(color));
            SavePreferences("dayBoxRGB2",""+ Color.green(color));
            SavePreferences("dayBoxRGB3",""+ Color.blue(color));
        }
        if(whichColorCh.equals("paintdayText")) {
            CalendarBox.dayTextRGB[0] = Color.alpha(color);
            CalendarBox.dayTextRGB[1] = Color.red(color);
            CalendarBox.dayTextRGB[2] = Color.green(color);
            CalendarBox.dayTextRGB[3] = Color.blue(color);
            //save
            SavePreferences("dayTextRGB0",""+ Color.alpha(color));
            SavePreferences("dayTextRGB1",""+ Color.red(color));
            SavePreferences("dayTextRGB2",""+ Color.green(color));
            SavePreferences("dayTextRGB3",""+ Color.blue(color));
        }
        if(whichColorCh.equals("paintcurdayBack")) {
            CalendarBox.curDayBoxRGB[0] = Color.alpha(color);
            CalendarBox.curDayBoxRGB[1] = Color.red(color);
            CalendarBox.curDayBoxRGB[2] = Color.green(color);
            CalendarBox.curDayBoxRGB[3] = Color.blue(color);
            //save
            SavePreferences("curDayBoxRGB0",""+ Color.alpha(color));
            SavePreferences("curDayBoxRGB1",""+ Color.red(color));
            SavePreferences("curDayBoxRGB2",""+ Color.green(color));
            SavePreferences("curDayBoxRGB3",""+ Color.blue(color));
        }
        if(whichColorCh.equals("paintcurdayText")) {
            CalendarBox.curDayTextRGB[0] = Color.alpha(color);
            CalendarBox.curDayTextRGB[1] = Color.red(color);
            CalendarBox.curDayTextRGB[2] = Color.green(color);
            CalendarBox.curDayTextRGB[3] = Color.blue(color);
            //save
            SavePreferences("curDayTextRGB0",""+ Color.alpha(color));
            SavePreferences("curDayTextRGB1",""+ Color.red(color));
            SavePreferences("curDayTextRGB2",""+ Color.green(color));
            SavePreferences("curDayTextRGB3",""+ Color.blue(color));
        }
        if(whichColorCh.equals("paintblankdayBack")) {
            CalendarBox.blankDayBoxRGB[0] = Color.alpha(color);
            CalendarBox.blankDayBoxRGB[1] = Color.red(color);
            CalendarBox.blankDayBoxRGB[2] = Color.green(color);
            CalendarBox.blankDayBoxRGB[3] = Color.blue(color);
            //save
            SavePreferences("blankDayBoxRGB0",""+ Color.alpha(color));
            SavePreferences("blankDayBoxRGB1",""+ Color.red(color));
            SavePreferences("blankDayBoxRGB2",""+ Color.green(color));
            SavePreferences("blankDayBoxRGB3",""+ Color.blue(color));
        }

        // Redraws the whole preview so the new colour shows on every cell and label that uses it,
        // not only on the swatch.
        drawCalendar(curMonth, curYear);
    }
    /**
     * Writes one string into the private "scPrefs" store. commit() writes synchronously and its
     * boolean result is ignored. Each call opens its own editor, so one colour change makes four
     * separate commits.
     */
    private void SavePreferences(String keyName, String val){
        SharedPreferences sharedPreferences = getSharedPreferences("scPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(keyName, val);
        editor.commit();
    }
    /**
     * Restores the transparency checkbox image and all nine colour arrays from "scPrefs". A
     * missing key falls back to the literal default; for example, dayBoxRGB becomes {255, 0, 205,
     * 0}. Every default alpha is 255, so the defaults are opaque. Values go through
     * Integer.parseInt, so a stored non-numeric string would throw NumberFormatException.
     * SavePreferences only stores Color component values, which run from 0 to 255. This must run
     * after setContentView because it looks up transCheckImg.
     */
    public void LoadPreferences(){
        SharedPreferences sharedPreferences = getSharedPreferences("scPrefs", Context.MODE_PRIVATE);
        // Only the exact string "1" counts as on. A missing key reads as "0".
        String trans = sharedPreferences.getString("useTrans", "0");
        ImageView checkImg = (ImageView)findViewById(R.id.transCheckImg);
        if(trans.equals("1"))checkImg.setImageResource(R.drawable.checkon);
        else checkImg.setImageResource(R.drawable.checkoff);

        // Slot order is alpha, red, green, blue, which matches the argument order of Color.argb in
        // drawCalendar and chooseColor.
        CalendarBox.monthHolderBoxRGB[0] = Integer.parseInt(sharedPreferences.getString("monthHolderBoxRGB0", "255"));
        CalendarBox.monthHolderBoxRGB[1] = Integer.parseInt(sharedPreferences.getString("monthHolderBoxRGB1", "255"));
        CalendarBox.monthHolderBoxRGB[2] = Integer.parseInt(sharedPreferences.getString("monthHolderBoxRGB2", "255"));
        CalendarBox.monthHolderBoxRGB[3] = Integer.parseInt(sharedPreferences.getString("monthHolderBoxRGB3", "255"));
        CalendarBox.monthHolderTextRGB[0] =Integer.parseInt(sharedPreferences.getString("monthHolderTextRGB0", "255"));
        CalendarBox.monthHolderTextRGB[1] =Integer.parseInt(sharedPreferences.getString("monthHolderTextRGB1", "255"));
        CalendarBox.monthHolderTextRGB[2] =Integer.parseInt(sharedPreferences.getString("monthHolderTextRGB2", "95"));
        CalendarBox.monthHolderTextRGB[3] =Integer.parseInt(sharedPreferences.getString("monthHolderTextRGB3", "19"));

        CalendarBox.weekdaysHolderBoxRGB[0] =Integer.parseInt(sharedPreferences.getString("weekdaysHolderBoxRGB0", "255"));
        CalendarBox.weekdaysHolderBoxRGB[1] =Integer.parseInt(sharedPreferences.getString("weekdaysHolderBoxRGB1", "194"));
        CalendarBox.weekdaysHolderBoxRGB[2] =Integer.parseInt(sharedPreferences.getString("weekdaysHolderBoxRGB2", "251"));
        CalendarBox.weekdaysHolderBoxRGB[3] =Integer.parseInt(sharedPreferences.getString("weekdaysHolderBoxRGB3", "203"));
        CalendarBox.weekdaysHolderTextRGB[0] =Integer.parseInt(sharedPreferences.getString("weekdaysHolderTextRGB0", "255"));
        CalendarBox.weekdaysHolderTextRGB[1] =Integer.parseInt(sharedPreferences.getString("weekdaysHolderTextRGB1", "0"));
        CalendarBox.weekdaysHolderTextRGB[2] =Integer.parseInt(sharedPreferences.getString("weekdaysHolderTextRGB2", "78"));
        CalendarBox.weekdaysHolderTextRGB[3] =Integer.parseInt(sharedPreferences.getString("weekdaysHolderTextRGB3", "242"));

        CalendarBox.dayBoxRGB[0] =Integer.parseInt(sharedPreferences.getString("dayBoxRGB0", "255"));
        CalendarBox.dayBoxRGB[1] =Integer.parseInt(sharedPreferences.getString("dayBoxRGB1", "0"));
        CalendarBox.dayBoxRGB[2] =Integer.parseInt(sharedPreferences.getString("dayBoxRGB2", "205"));
        CalendarBox.dayBoxRGB[3] =Integer.parseInt(sharedPreferences.getString("dayBoxRGB3", "0"));
        CalendarBox.dayTextRGB[0] =Integer.parseInt(sharedPreferences.getString("dayTextRGB0", "255"));
        CalendarBox.dayTextRGB[1] =Integer.parseInt(sharedPreferences.getString("dayTextRGB1", "255"));
        CalendarBox.dayTextRGB[2] =Integer.parseInt(sharedPreferences.getString("dayTextRGB2", "255"));
        CalendarBox.dayTextRGB[3] =Integer.parseInt(sharedPreferences.getString("dayTextRGB3", "255"));

        CalendarBox.curDayBoxRGB[0] =Integer.parseInt(sharedPreferences.getString("curDayBoxRGB0", "255"));
        CalendarBox.curDayBoxRGB[1] =Integer.parseInt(sharedPreferences.getString("curDayBoxRGB1", "175"));
        CalendarBox.curDayBoxRGB[2] =Integer.parseInt(sharedPreferences.getString("curDayBoxRGB2", "255"));
        CalendarBox.curDayBoxRGB[3] =Integer.parseInt(sharedPreferences.getString("curDayBoxRGB3", "244"));
        CalendarBox.curDayTextRGB[0] =Integer.parseInt(sharedPreferences.getString("curDayTextRGB0", "255"));
        CalendarBox.curDayTextRGB[1] =Integer.parseInt(sharedPreferences.getString("curDayTextRGB1", "0"));
        CalendarBox.curDayTextRGB[2] =Integer.parseInt(sharedPreferences.getString("curDayTextRGB2", "0"));
        CalendarBox.curDayTextRGB[3] =Integer.parseInt(sharedPreferences.getString("curDayTextRGB3", "0"));

        CalendarBox.blankDayBoxRGB[0] =Integer.parseInt(sharedPreferences.getString("blankDayBoxRGB0", "255"));
        CalendarBox.blankDayBoxRGB[1] =Integer.parseInt(sharedPreferences.getString("blankDayBoxRGB1", "150"));
        CalendarBox.blankDayBoxRGB[2] =Integer.parseInt(sharedPreferences.getString("blankDayBoxRGB2", "150"));
        CalendarBox.blankDayBoxRGB[3] =Integer.parseInt(sharedPreferences.getString("blankDayBoxRGB3", "150"));
    }

    /**
     * Click handler for the colour swatches. Each swatch's tag must equal the name of its own view
     * id, because getIdentifier turns the tag into resID. The dialog's starting colour comes from
     * the matching CalendarBox array through Color.argb, and name becomes a readable label for the
     * dialog. For a tag outside the nine cases, the label stays the raw tag.
     */
    public void chooseColor(View v) {
        final String tag = (String)v.getTag();
        whichColorCh = tag;
        // getIdentifier returns 0 when no id resource has this name.
        resID = getResources().getIdentifier(tag, "id", "com.drarano.simplecalendar");
        int color = getResources().getColor(resID);
        String name = tag;

        if(whichColorCh.equals("paintMonthBack")){ color = Color.argb(CalendarBox.monthHolderBoxRGB[0], CalendarBox.monthHolderBoxRGB[1], CalendarBox.monthHolderBoxRGB[2], CalendarBox.monthHolderBoxRGB[3]);name = "Month Back";}
        if(whichColorCh.equals("paintMonthText")){ color = Color.argb(CalendarBox.monthHolderTextRGB[0], CalendarBox.monthHolderTextRGB[1], CalendarBox.monthHolderTextRGB[2], CalendarBox.monthHolderTextRGB[3]);name = "Month Text";}
        if(whichColorCh.equals("paintWeekdayBack")){ color = Color.argb(CalendarBox.weekdaysHolderBoxRGB[0], CalendarBox.weekdaysHolderBoxRGB[1], CalendarBox.weekdaysHolderBoxRGB[2], CalendarBox.weekdaysHolderBoxRGB[3]);name = "Weekday Back";}
        if(whichColorCh.equals("paintWeekdayText")){ color = Color.argb(CalendarBox.weekdaysHolderTextRGB[0], CalendarBox.weekdaysHolderTextRGB[1], CalendarBox.weekdaysHolderTextRGB[2], CalendarBox.weekdaysHolderTextRGB[3]);name = "Weekday Text";}
        if(whichColorCh.equals("paintdayBack")){ color = Color.argb(CalendarBox.dayBoxRGB[0], CalendarBox.dayBoxRGB[1], CalendarBox.dayBoxRGB[2], CalendarBox.dayBoxRGB[3]);name = "Day Back";}
        if(whichColorCh.equals("paintdayText")){ color = Color.argb(CalendarBox.dayTextRGB[0], CalendarBox.dayTextRGB[1], CalendarBox.dayTextRGB[2], CalendarBox.dayTextRGB[3]);name = "Day Text";}
        if(whichColorCh.equals("paintcurdayBack")){ color = Color.argb(CalendarBox.curDayBoxRGB[0], CalendarBox.curDayBoxRGB[1], CalendarBox.curDayBoxRGB[2], CalendarBox.curDayBoxRGB[3]);name = "Current Day Back";}
        if(whichColorCh.equals("paintcurdayText")){ color = Color.argb(CalendarBox.curDayTextRGB[0], CalendarBox.curDayTextRGB[1], CalendarBox.curDayTextRGB[2], CalendarBox.curDayTextRGB[3]);name = "Current Day Text";}
        if(whichColorCh.equals("paintblankdayBack")){ color = Color.argb(CalendarBox.blankDayBoxRGB[0], CalendarBox.blankDayBoxRGB[1], CalendarBox.blankDayBoxRGB[2], CalendarBox.blankDayBoxRGB[3]);name = "Blank Day";}

        // The activity is passed as both context and listener, so the chosen colour comes back
        // through colorChanged.
        new ColorPickerDialog(moreinfo.this, moreinfo.this, name, color, -1).show();
    }

    /**
     * Paints the nine swatches, the month header, the weekday row and the 42-cell preview grid
     * from the static colour arrays. The parameters shadow the fields of the same names, and every
     * caller passes those fields. Cells before the 1st and after the last day get the blank colour
     * and a space. Day cells get the day colours, and the cell whose number equals curDay gets the
     * current-day colours instead.
     */
    public void drawCalendar(Integer curMonth, Integer curYear){
        int i;

        RelativeLayout paintMonthBack = (RelativeLayout)findViewById(R.id.paintMonthBack); paintMonthBack.setBackgroundColor(Color.argb(CalendarBox.monthHolderBoxRGB[0], CalendarBox.monthHolderBoxRGB[1], CalendarBox.monthHolderBoxRGB[2], CalendarBox.monthHolderBoxRGB[3]));
        RelativeLayout paintMonthText = (RelativeLayout)findViewById(R.id.paintMonthText);paintMonthText.setBackgroundColor(Color.argb(CalendarBox.monthHolderTextRGB[0], CalendarBox.monthHolderTextRGB[1], CalendarBox.monthHolderTextRGB[2], CalendarBox.monthHolderTextRGB[3]));
        RelativeLayout paintWeekdayBack = (RelativeLayout)findViewById(R.id.paintWeekdayBack);  paintWeekdayBack.setBackgroundColor(Color.argb(CalendarBox.weekdaysHolderBoxRGB[0], CalendarBox.weekdaysHolderBoxRGB[1], CalendarBox.weekdaysHolderBoxRGB[2], CalendarBox.weekdaysHolderBoxRGB[3]));
        RelativeLayout paintWeekdayText = (RelativeLayout)findViewById(R.id.paintWeekdayText);  paintWeekdayText.setBackgroundColor(Color.argb(CalendarBox.weekdaysHolderTextRGB[0], CalendarBox.weekdaysHolderTextRGB[1], CalendarBox.weekdaysHolderTextRGB[2], CalendarBox.weekdaysHolderTextRGB[3]));
        RelativeLayout paintcurdayBack = (RelativeLayout)findViewById(R.id.paintcurdayBack); paintcurdayBack.setBackgroundColor(Color.argb(CalendarBox.curDayBoxRGB[0], CalendarBox.curDayBoxRGB[1], CalendarBox.curDayBoxRGB[2], CalendarBox.curDayBoxRGB[3]));
        RelativeLayout paintcurdayText = (RelativeLayout)findViewById(R.id.paintcurdayText);  paintcurdayText.setBackgroundColor(Color.argb(CalendarBox.curDayTextRGB[0], CalendarBox.curDayTextRGB[1], CalendarBox.curDayTextRGB[2], CalendarBox.curDayTextRGB[3]));
        RelativeLayout paintdayBack = (RelativeLayout)findViewById(R.id.paintdayBack); paintdayBack.setBackgroundColor(Color.argb(CalendarBox.dayBoxRGB[0], CalendarBox.dayBoxRGB[1], CalendarBox.dayBoxRGB[2], CalendarBox.dayBoxRGB[3]));
        RelativeLayout paintdayText = (RelativeLayout)findViewById(R.id.paintdayText); paintdayText.setBackgroundColor(Color.argb(CalendarBox.dayTextRGB[0], CalendarBox.dayTextRGB[1], CalendarBox.dayTextRGB[2], CalendarBox.dayTextRGB[3]));
        RelativeLayout paintblankdayBack = (RelativeLayout)findViewById(R.id.paintblankdayBack); paintblankdayBack.setBackgroundColor(Color.argb(CalendarBox.blankDayBoxRGB[0], CalendarBox.blankDayBoxRGB[1], CalendarBox.blankDayBoxRGB[2], CalendarBox.blankDayBoxRGB[3]));


        // Besides the swatches, the month header and weekday row read the same arrays, so the
        // preview matches the picks.
        RelativeLayout rPerm = (RelativeLayout)findViewById(R.id.monthHolder); rPerm.setBackgroundColor(Color.argb(CalendarBox.monthHolderBoxRGB[0], CalendarBox.monthHolderBoxRGB[1], CalendarBox.monthHolderBoxRGB[2], CalendarBox.monthHolderBoxRGB[3]));
        TextView tPerm = (TextView)findViewById(R.id.monthIs); tPerm.setTextColor(Color.argb(CalendarBox.monthHolderTextRGB[0], CalendarBox.monthHolderTextRGB[1], CalendarBox.monthHolderTextRGB[2], CalendarBox.monthHolderTextRGB[3]));

        RelativeLayout wPerm = (RelativeLayout)findViewById(R.id.weekdaysHolder); wPerm.setBackgroundColor(Color.argb(CalendarBox.weekdaysHolderBoxRGB[0],CalendarBox.weekdaysHolderBoxRGB[1], CalendarBox. weekdaysHolderBoxRGB[2], CalendarBox.weekdaysHolderBoxRGB[3]));
        // Seven weekday labels, with ids from CalendarBox.getWeekdayBoxID for indexes 0 to 6.
        for(i = 0; i<7; i++){
            TextView t = (TextView)findViewById(CalendarBox.getWeekdayBoxID(i)); t.setTextColor(Color.argb(CalendarBox.weekdaysHolderTextRGB[0], CalendarBox.weekdaysHolderTextRGB[1], CalendarBox.weekdaysHolderTextRGB[2], CalendarBox.weekdaysHolderTextRGB[3]));
        }

        Calendar c = Calendar.getInstance();
        // The day is set to 1 so the target month cannot overflow. Left at today's day, say 31, a
        // 30-day month would resolve leniently into the following month. Calendar only recomputes
        // on the get below, so the three sets are applied together.
        c.set(Calendar.DAY_OF_MONTH, 1); c.set(Calendar.MONTH, curMonth); c.set(Calendar.YEAR, curYear);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so firstDayBox is the zero-based grid
        // index of the 1st, with column 0 as Sunday. Example: a month starting on Wednesday gives
        // dw 4 and firstDayBox 3. With dm 30, cells 0 to 2 are blank, cells 3 to 32 hold days 1 to
        // 30, and cells 33 to 41 are blank.
        int dw = c.get(Calendar.DAY_OF_WEEK);
        // getActualMaximum gives the real length of the month, from 28 to 31, leap years included.
        int dm = c.getActualMaximum(Calendar.DAY_OF_MONTH);

        int firstDayBox = dw-1;
        for(i = 0; i<firstDayBox; i++){ //blank others

            drawMoon(i, 0,0,0);
            RelativeLayout y1 = (RelativeLayout)findViewById(CalendarBox.getdayBoxID(i));  y1.setBackgroundColor(Color.argb(CalendarBox.blankDayBoxRGB[0], CalendarBox.blankDayBoxRGB[1], CalendarBox.blankDayBoxRGB[2],CalendarBox.blankDayBoxRGB[3]));
        }
        // loopDays is the day number shown in cell i, that is i - firstDayBox + 1.
        int loopDays = 1;
        for(i=firstDayBox; i<dm+firstDayBox; i++){

            drawMoon(i, loopDays, curMonth, curYear);

            RelativeLayout y1 = (RelativeLayout)findViewById(CalendarBox.getdayBoxID(i)); y1.setBackgroundColor(Color.argb(CalendarBox.dayBoxRGB[0], CalendarBox.dayBoxRGB[1], CalendarBox.dayBoxRGB[2],CalendarBox.dayBoxRGB[3]));
            TextView t1 = (TextView)findViewById(CalendarBox.caltextID(i)); t1.setTextColor(Color.argb(CalendarBox.dayTextRGB[0], CalendarBox.dayTextRGB[1], CalendarBox.dayTextRGB[2],CalendarBox.dayTextRGB[3]));

            // Compares loopDays with curDay alone and overrides, for that one cell, the regular
            // day colours set just above.
            if(loopDays==curDay){ y1.setBackgroundColor(Color.argb(CalendarBox.curDayBoxRGB[0], CalendarBox.curDayBoxRGB[1], CalendarBox.curDayBoxRGB[2],CalendarBox.curDayBoxRGB[3]));
                t1.setTextColor(Color.argb(CalendarBox.curDayTextRGB[0], CalendarBox.curDayTextRGB[1], CalendarBox.curDayTextRGB[2],CalendarBox.curDayTextRGB[3])); }
            loopDays++;
        }
        int afterLastDayBox = dm+firstDayBox;
        // The grid has 42 cells, six weeks of seven. That always covers afterLastDayBox, which is
        // at most 31+6=37.
        for(i = afterLastDayBox; i<42; i++){ //blank others
            drawMoon(i, 0,0,0);
            RelativeLayout z1 = (RelativeLayout)findViewById(CalendarBox.getdayBoxID(i));z1.setBackgroundColor(Color.argb(CalendarBox.blankDayBoxRGB[0], CalendarBox.blankDayBoxRGB[1], CalendarBox.blankDayBoxRGB[2],CalendarBox.blankDayBoxRGB[3]));
        }

    }

    /**
     * Writes the day number into the text of cell viewToDraw, or a single space when xL is 0,
     * which is how blank cells are cleared. For non-zero days it also calls Moon.moonPhase with
     * the day, month and year.
     */
    public void drawMoon(Integer viewToDraw, Integer xL, Integer mL, Integer yL){
        TextView t1 = (TextView)findViewById(CalendarBox.caltextID(viewToDraw));
        if(xL==0)t1.setText(" ");
        else {
            t1.setText(""+xL);}
        int moonPhase = 0;
        if(xL!=0){
            moonPhase = Moon.moonPhase(xL, mL, yL);
        }

    }

    /**
     * Steps forward one month. Month 11 wraps to 0 and the year goes up by one. Both the header
     * and the grid are redrawn, and curDay is left unchanged.
     */
    public void addAMonth(View v){
        curMonth = curMonth + 1;
        if(curMonth==12){curMonth = 0; curYear ++;}
        drawMonth();
        drawCalendar(curMonth, curYear);
    }
    /**
     * Mirror of addAMonth: month 0 wraps to 11 and the year goes down by one.
     */
    public void loseAMonth(View v){
        curMonth = curMonth - 1;
        if(curMonth==-1){curMonth = 11; curYear --;}
        drawMonth();
        drawCalendar(curMonth, curYear);
    }


    /**
     * The header text is Moon.getMonth(curMonth), then a space and the year. It has to be redrawn
     * after any change to curMonth or curYear.
     */
    public void drawMonth(){
        TextView tM = (TextView)findViewById(R.id.monthIs);
        tM.setText(Moon.getMonth(curMonth)+" "+curYear);
    }

    /**
     * Opens the system chooser for a plain-text share with a fixed subject and body. Nothing comes
     * back to this activity.
     */
    public void sendMessage(View v){
        Intent picMessageIntent = new Intent();
        picMessageIntent.setAction(Intent.ACTION_SEND);
        picMessageIntent.setType("text/plain");
        picMessageIntent.putExtra(Intent.EXTRA_SUBJECT, "New Simple Calendar Widget for Android");
        picMessageIntent.putExtra(Intent.EXTRA_TEXT, " Download from Google Play:  https://play.google.com/store/apps/details?id=com.drarano.simplecalendar&hl=en");

        startActivity(Intent.createChooser(picMessageIntent, "New Simple Calendar Widget for Android"));
    }
    /**
     * Flips "useTrans" between "0" and "1" and swaps the checkbox image to match. Any stored value
     * other than "1", including a missing key, counts as off and becomes "1". drawCalendar does
     * not read this value, so the preview does not change.
     */
    public void toggleTrans(View v){
        SharedPreferences sharedPreferences = getSharedPreferences("scPrefs", Context.MODE_PRIVATE);
        String trans = sharedPreferences.getString("useTrans", "0");

        ImageView checkImg = (ImageView)findViewById(R.id.transCheckImg);

        if(trans.equals("1")){
            SavePreferences("useTrans", "0");
            checkImg.setImageResource(R.drawable.checkoff);
        }
        else {SavePreferences("useTrans", "1");
            checkImg.setImageResource(R.drawable.checkon);}
    }
    /**
     * Opens a fixed page in whatever app handles ACTION_VIEW. If no app does, startActivity throws
     * ActivityNotFoundException.
     */
    public void openBrowser(View v){
        Intent myBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://calendar-demos.example/demos/AndroidDev/simplecalendar/?ref=calapp"));
        startActivity(myBrowser);
    }
    /**
     * Sends ACTION_APPWIDGET_UPDATE as an explicit broadcast to WatchWidget, with a one-element
     * widget id array, and then finishes. The View argument is not read, which lets onBackPressed
     * pass null.
     */
    public void closeView(View v){
        Intent x = new Intent(this, WatchWidget.class);
        x.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        x.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{14});
        sendBroadcast(x);
        finish();
    }
    /**
     * Back goes through closeView, so leaving this way also sends the widget update broadcast.
     */
    @Override
    public void onBackPressed(){
        closeView(null);
    }




    /**
     * Resumes the banner after the activity resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pauses the banner before the activity's own pause.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Destroys the banner before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }



}
