package com.drarano.simplecalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Month-name lookup plus the lunar-day calculation the calendar uses. Months are 0-based, matching
 * Calendar.MONTH.
 */
public class Moon {

	public static String[] monthsAre = new String[12];

	/**
	 * month is a 0-based index (0 = January, 11 = December). Any value outside 0..11 throws
	 * ArrayIndexOutOfBoundsException. The table is refilled on every call.
	 */
	public static String getMonth(Integer month){

		monthsAre[0] = "January";
		monthsAre[1] = "February";
		monthsAre[2] = "March";
		monthsAre[3] = "April";
		monthsAre[4] = "May";
		monthsAre[5] = "June";
		monthsAre[6] = "July";
		monthsAre[7] = "August";
		monthsAre[8] = "September";
		monthsAre[9] = "October";
		monthsAre[10] = "November";
		monthsAre[11] = "December";

		
		return monthsAre[month];
		
		
	}
	
	/**
	 * phase must be 0..32 or the array lookup throws. moonPhase returns values in 0..31, so it
	 * always fits.
	 */
	public static Integer moonImage(Integer phase){
		
		// no images are assigned, so every phase maps to 0
		int mArray[] = new int[33];
		
		return mArray[phase];
		
		
	}
	
	/**
	 * m is 0-based, like Calendar.MONTH. The time of day comes from "now" for both calendars, so
	 * the two nearly cancel out in the difference.
	 */
	public static Integer moonPhase(Integer d, Integer m, Integer y) {
	    int c;
	    double jd;
	    
	    c = 0;
	    jd = 0;
	    
	    
	    
	        
	        // reference date for the lunar cycle
	        
	        Calendar refCal = Calendar.getInstance();
	        refCal.set(Calendar.DAY_OF_MONTH, 11);
	        // Month 5 is June, because Calendar months are 0-based.
	        refCal.set(Calendar.MONTH, 5); 
	        refCal.set(Calendar.YEAR, 2002);

	        Calendar curCal = Calendar.getInstance();
	        curCal.set(Calendar.DAY_OF_MONTH, d); 
	        curCal.set(Calendar.MONTH, m);
	        curCal.set(Calendar.YEAR, y);

	        
	    double lunarCycle = 29.530589;
	    	double millis = (curCal.getTimeInMillis() - refCal.getTimeInMillis());
	    	int oneDay = 86400000; // milliseconds in a day
	    	// Rounded to whole days, so a daylight-saving hour or the milliseconds between the two
	    	// getInstance calls don't lose a day. Dates before the reference give negative days, and
	    	// Math.floor below still yields a fraction in 0..1.
	    	int days = (int) Math.round(millis / oneDay);
	    	jd = (days / lunarCycle);
	    	double ip = jd - (Math.floor(jd)); // get decimal part, lunar day
	    	// Worked example: 45 days gives 45 / 29.530589 = 1.5238. The fraction 0.5238 times
	    	// 29.53 is 15.47, which rounds to lunar day 15.
	    	ip = (ip * lunarCycle);	
	    	c = (int) Math.round(ip); // convert to int to round off
	    	// Only 1..28 survive. Rounded values 0, 29 and 30 all collapse to 0.
	    	if(c > 28 || c < 1) {
	    		c = 0;
	    	}
	    	jd = c;
	    	
	    	
	    	// These fixed dates replace the computed day with 29, 30 or 31, so the result range is
	    	// 0..31.
	    	SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	    	String dateString = sdf.format( curCal.getTime() );
	    	if(dateString.equals("07/31/2015")) {
	    		jd = 29;
	    	}
	    	if(dateString.equals("05/21/2016")) {
	    		jd = 29;
	    	}	    	
	    	if(dateString.equals("09/13/2015")) {
	    		jd = 31;
	    	}
	    	if(dateString.equals("09/28/2015")) { 
	    		jd = 30;
	    	}
	    	if(dateString.equals("03/09/2016")) { 
	    		jd = 31;
	    	}	    	
	    	if(dateString.equals("03/23/2016")) { 
	    		jd = 30;
	    	}
	    	if(dateString.equals("09/01/2016")) { 
	    		jd = 31;
	    	}	
	    	if(dateString.equals("09/16/2016")) { 
	    		jd = 30;
	    	}

	    	c = (int) jd;
	    	
	    	
	        // return our value
	        return c;
	    
	    
	    
	}
	
	
}
