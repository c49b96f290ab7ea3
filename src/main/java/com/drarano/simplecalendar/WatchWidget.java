/*
 * Renders the current month as a calendar in a home-screen widget each time the system asks for an
 * update. onUpdate first loads a color scheme from the "scPrefs" preferences into CalendarBox's
 * static color arrays, where slot 0 is alpha and slots 1 to 3 are red, green and blue. It then
 * fills one RemoteViews from the main layout with the month title, the weekday labels and a 42-box
 * day grid that has blank boxes before and after the month's days and today highlighted. The
 * finished views go to every instance of this provider at once, and tapping the layout's root
 * opens the moreinfo activity.
 */
package com.drarano.simplecalendar;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Calendar;

public class WatchWidget extends AppWidgetProvider { 
    
	
	/**
	 * Today's date, overwritten at each onUpdate; curMonth is 0-based as returned by
	 * Calendar.MONTH, which is also the index Moon.getMonth expects.
	 */
	int curMonth = 0;
	int curYear = 0;
	int curDay = 0;
    
    public void onCreate(Context context) {
    }
	
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        //appWidgetIds array contains references to all active instances of calendar widget
        // log each widget id
        for(int i=0; i<appWidgetIds.length; i++) {
            
        	// Only logs the ids; the rendering below is done once for all instances, not once per
        	// id.
        	Log.e("app ", "" + appWidgetIds[i]);
        } // end widget loop
            
            // Mode 0 is Context.MODE_PRIVATE. Every color value is stored as a decimal string, so
            // a non-numeric entry makes Integer.parseInt below throw NumberFormatException and the
            // whole update stops there.
            SharedPreferences settings = context.getSharedPreferences("scPrefs", 0);
            
          // One alpha is shared by all colored parts: 180 when useTrans is "1", otherwise fully
          // opaque 255. The other arrays copy it from monthHolderBoxRGB[0], so this must be set
          // before them.
          if(settings.getString("useTrans", "0").equals("1")){
         	   CalendarBox.monthHolderBoxRGB[0] = 180;
        
         	   
            } else {
            	CalendarBox.monthHolderBoxRGB[0] = 255;
        
            }

    	    
    	    CalendarBox.monthHolderBoxRGB[1] = Integer.parseInt(settings.getString("monthHolderBoxRGB1", "255"));
    	    CalendarBox.monthHolderBoxRGB[2] = Integer.parseInt(settings.getString("monthHolderBoxRGB2", "255"));
    	    CalendarBox.monthHolderBoxRGB[3] = Integer.parseInt(settings.getString("monthHolderBoxRGB3", "255"));

    	    // Text colors are applied with Color.rgb, which ignores slot 0, so text stays opaque
    	    // even when the backgrounds are translucent.
    	    CalendarBox.monthHolderTextRGB[0] = CalendarBox.monthHolderBoxRGB[0];
    	    CalendarBox.monthHolderTextRGB[1] = Integer.parseInt(settings.getString("monthHolderTextRGB1", "255"));
    	    CalendarBox.monthHolderTextRGB[2] = Integer.parseInt(settings.getString("monthHolderTextRGB2", "95"));
    	    CalendarBox.monthHolderTextRGB[3] = Integer.parseInt(settings.getString("monthHolderTextRGB3", "19"));
 
    	    CalendarBox.weekdaysHolderBoxRGB[0] = CalendarBox.monthHolderBoxRGB[0];
    	    CalendarBox.weekdaysHolderBoxRGB[1] = Integer.parseInt(settings.getString("weekdaysHolderBoxRGB1", "194"));
    	    CalendarBox.weekdaysHolderBoxRGB[2] = Integer.parseInt(settings.getString("weekdaysHolderBoxRGB2", "251"));
    	    CalendarBox.weekdaysHolderBoxRGB[3] = Integer.parseInt(settings.getString("weekdaysHolderBoxRGB3", "203"));
    	    
    	    CalendarBox.weekdaysHolderTextRGB[0] = CalendarBox.weekdaysHolderBoxRGB[0];
    	    CalendarBox.weekdaysHolderTextRGB[1] = Integer.parseInt(settings.getString("weekdaysHolderTextRGB1", "0"));
    	    CalendarBox.weekdaysHolderTextRGB[2] = Integer.parseInt(settings.getString("weekdaysHolderTextRGB2", "78"));
    	    CalendarBox.weekdaysHolderTextRGB[3] = Integer.parseInt(settings.getString("weekdaysHolderTextRGB3", "242"));

    	    CalendarBox.dayBoxRGB[0] = CalendarBox.monthHolderBoxRGB[0];
    	    CalendarBox.dayBoxRGB[1] = Integer.parseInt(settings.getString("dayBoxRGB1", "0"));
    	    CalendarBox.dayBoxRGB[2] = Integer.parseInt(settings.getString("dayBoxRGB2", "205"));
    	    CalendarBox.dayBoxRGB[3] = Integer.parseInt(settings.getString("dayBoxRGB3", "0"));

    	    CalendarBox.dayTextRGB[0] = CalendarBox.monthHolderBoxRGB[0];
    	    CalendarBox.dayTextRGB[1] = Integer.parseInt(settings.getString("dayTextRGB1", "255"));
    	    CalendarBox.dayTextRGB[2] = Integer.parseInt(settings.getString("dayTextRGB2", "255"));
    	    CalendarBox.dayTextRGB[3] = Integer.parseInt(settings.getString("dayTextRGB3", "255"));
    	    
    	    CalendarBox.curDayBoxRGB[0] = CalendarBox.monthHolderBoxRGB[0];
    	    CalendarBox.curDayBoxRGB[1] = Integer.parseInt(settings.getString("curDayBoxRGB1", "175"));
    	    CalendarBox.curDayBoxRGB[2] = Integer.parseInt(settings.getString("curDayBoxRGB2", "255"));
    	    CalendarBox.curDayBoxRGB[3] = Integer.parseInt(settings.getString("curDayBoxRGB3", "244"));
 
    	    CalendarBox.curDayTextRGB[0] = CalendarBox.monthHolderBoxRGB[0];
    	    CalendarBox.curDayTextRGB[1] = Integer.parseInt(settings.getString("curDayTextRGB1", "0"));
    	    CalendarBox.curDayTextRGB[2] = Integer.parseInt(settings.getString("curDayTextRGB2", "0"));
    	    CalendarBox.curDayTextRGB[3] = Integer.parseInt(settings.getString("curDayTextRGB3", "0"));
    	    
  CalendarBox.blankDayBoxRGB[0] = CalendarBox.monthHolderBoxRGB[0];
    	    CalendarBox.blankDayBoxRGB[1] = Integer.parseInt(settings.getString("blankDayBoxRGB1", "150"));
    	    CalendarBox.blankDayBoxRGB[2] = Integer.parseInt(settings.getString("blankDayBoxRGB2", "150"));
    	    CalendarBox.blankDayBoxRGB[3] = Integer.parseInt(settings.getString("blankDayBoxRGB3", "150"));

    	    
    	    
    	    
    	    
            // create views object
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.main);
            
            // create intent for widget
            ComponentName thisWidget = new ComponentName(context, WatchWidget.class);
            
            // get date time so you can pass
            Calendar dt = Calendar.getInstance();
            curDay = dt.get(Calendar.DAY_OF_MONTH);
            curMonth = dt.get(Calendar.MONTH);
            curYear = dt.get(Calendar.YEAR);
         
    	    

            // getMonth takes the 0-based month as is, so 0 gives "January".
            views.setTextViewText(R.id.monthIs, Moon.getMonth(curMonth) + " " + curYear);

    	    views.setTextColor(R.id.monthIs,Color.rgb(CalendarBox.monthHolderTextRGB[1], CalendarBox.monthHolderTextRGB[2], CalendarBox.monthHolderTextRGB[3]));
    	    
    	    views.setInt(R.id.monthHolder, "setBackgroundColor", 
    	    	    Color.argb(CalendarBox.monthHolderBoxRGB[0], CalendarBox.monthHolderBoxRGB[1], CalendarBox.monthHolderBoxRGB[2], CalendarBox.monthHolderBoxRGB[3]));
    	    views.setInt(R.id.weekdaysHolder, "setBackgroundColor",
    	    	    Color.argb(CalendarBox.weekdaysHolderBoxRGB[0], CalendarBox.weekdaysHolderBoxRGB[1], CalendarBox.weekdaysHolderBoxRGB[2], CalendarBox.weekdaysHolderBoxRGB[3]));

    	    
    	    // Seven weekday labels, indexes 0 to 6, all get the same text color.
    	    for (int i = 0; i <= 6; i++){
        	    views.setTextColor(CalendarBox.getWeekdayBoxID(i), Color.rgb(CalendarBox.weekdaysHolderTextRGB[1], CalendarBox.weekdaysHolderTextRGB[2], CalendarBox.weekdaysHolderTextRGB[3]));
    	    }
    	    
    	    
    	    // set start date
            Calendar current = Calendar.getInstance();
            // Moves to the first of the current month. totMonthDays is that month's length (28 to
            // 31), and DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, which sets where day 1
            // sits in the grid.
            current.set(Calendar.DAY_OF_MONTH, 1); 
            current.set(Calendar.MONTH, curMonth); // it starts at 0
            current.set(Calendar.YEAR, curYear);
            
            int totMonthDays = current.getActualMaximum(Calendar.DAY_OF_MONTH);
            int monthStartDay = (current.get(Calendar.DAY_OF_WEEK)); // sunday 1
            
            // boxNum counts the boxes drawn so far, and firstDayBox is the 0-based box that
            // receives day 1. Its starting value of 1 is always replaced, because the loop below
            // runs at least once.
            int boxNum = 0;
            int dayCount = 1;
            int firstDayBox = 1;
            
            // loop through and draw start; the first day goes into the last box drawn here
            for (int i = 0; i < monthStartDay; i++)  {
            	    // Blanks boxes 0 to monthStartDay-1. For example, a month starting on
            	    // Wednesday (4) blanks boxes 0 to 3 and leaves firstDayBox at 3 and boxNum at
            	    // 4. Box 3 is then overwritten with day 1, so exactly three blanks come before
            	    // it.
            	    views.setInt(CalendarBox.getdayBoxID(i), "setBackgroundColor", Color.argb(CalendarBox.blankDayBoxRGB[0], CalendarBox.blankDayBoxRGB[1], CalendarBox.blankDayBoxRGB[2], CalendarBox.blankDayBoxRGB[3]));
            	    views.setTextViewText((CalendarBox.caltextID(i)), " ");
            	    boxNum++;
            	    firstDayBox = i;
               
            }
            
            // Day n lands in box firstDayBox+n-1. Both colors are set on every box at each update,
            // because a box that was blank last month may hold a day now.
            for (int e = firstDayBox; e < totMonthDays + firstDayBox; e++)  {
            	
            	views.setInt(CalendarBox.getdayBoxID(e), "setBackgroundColor", Color.argb(CalendarBox.dayBoxRGB[0], CalendarBox.dayBoxRGB[1], CalendarBox.dayBoxRGB[2], CalendarBox.dayBoxRGB[3]));
            	views.setTextColor(CalendarBox.caltextID(e), Color.rgb(CalendarBox.dayTextRGB[1], CalendarBox.dayTextRGB[2], CalendarBox.dayTextRGB[3]));
            	
            	views.setTextViewText((CalendarBox.caltextID(e)), dayCount+"");
                // based on today
                if(dayCount == curDay) {
                	// Today's box is recolored after the normal day colors and overrides them.
                	// curMonth and curYear are today's, so exactly one box matches.
                	views.setInt(CalendarBox.getdayBoxID(e), "setBackgroundColor", Color.argb(CalendarBox.curDayBoxRGB[0], CalendarBox.curDayBoxRGB[1], CalendarBox.curDayBoxRGB[2], CalendarBox.curDayBoxRGB[3]));
                	views.setTextColor(CalendarBox.caltextID(e), Color.rgb(CalendarBox.curDayTextRGB[1], CalendarBox.curDayTextRGB[2], CalendarBox.curDayTextRGB[3]));
                }
                dayCount++;
                boxNum++;
                
            }
            
            // fill remaining days
            for (int b = boxNum-1; b < 42; b++) {
            	    // After the day loop boxNum equals monthStartDay+totMonthDays, which is two
            	    // more than the last day's box, so starting at boxNum-1 begins just after it.
            	    // For example, a 31-day month starting on Saturday puts its days in boxes 6 to
            	    // 36 and sets boxNum to 38, so boxes 37 to 41 are blanked. That is the largest
            	    // case, so indexes never pass 41.
            	    views.setTextViewText((CalendarBox.caltextID(b)), " ");
            	    views.setInt(CalendarBox.getdayBoxID(b), "setBackgroundColor", Color.argb(CalendarBox.blankDayBoxRGB[0], CalendarBox.blankDayBoxRGB[1], CalendarBox.blankDayBoxRGB[2], CalendarBox.blankDayBoxRGB[3]));
            }
            
            
            
            // Request code 14 with FLAG_IMMUTABLE; on Android 12 and later a PendingIntent must
            // state its mutability when it is created.
            Intent intent = new Intent(context, moreinfo.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    14, intent, PendingIntent.FLAG_IMMUTABLE);
            // The click handler has to be attached before updateAppWidget below, which sends this
            // RemoteViews to every instance of the provider through thisWidget instead of to each
            // id.
            views.setOnClickPendingIntent(R.id.LinearLayout01, pendingIntent);
            
            // pass the widget name along with the remote view
            appWidgetManager.updateAppWidget(thisWidget, views);
    
    
    }
    
    public void drawMonth(Context context, Integer cMonth, Integer cYear, Integer cDay) {
        
    	
    } 
    
    
}
