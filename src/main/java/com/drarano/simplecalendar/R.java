package com.drarano.simplecalendar;

public final class R {
	private R(){}
	
	public static final class dimen {
		private dimen() {}
		
		public static int activity_horizontal_margin = 0x7f060051;
		public static int activity_vertical_margin = 0x7f060052;
		
	}

	
	public static final class drawable {
		private drawable() {}
		
		public static int backbut = 0x7f070052;
		public static int background = 0x7f070053;
		public static int botlogo = 0x7f070054;
		public static int cal = 0x7f07005d;
		public static int calmonthback = 0x7f07005e;
		public static int calprev = 0x7f07005f;
		public static int calweekback = 0x7f070060;
		public static int checkoff = 0x7f070061;
		public static int checkon = 0x7f070062;
		public static int daybackground = 0x7f070076;
		public static int ic_launcher = 0x7f07007f;
		public static int infobackground = 0x7f070080;
		public static int minus = 0x7f070081;
		public static int moon_full = 0x7f070082;
		public static int moonposbackground = 0x7f070083;
		public static int my_border = 0x7f070084;
		public static int plus = 0x7f070094;
		public static int share = 0x7f070095;
	}




	public static final class id {
		private id() {}
		
		public static int LinearLayout01 = 0x7f080004;
		public static int calDay1 = 0x7f080051;
		public static int calDay1Text = 0x7f080066;
		public static int calDay2 = 0x7f080067;
		public static int calDay2Text = 0x7f08007c;
		public static int calDay3 = 0x7f08007d;
		public static int calDay3Text = 0x7f080092;
		public static int calDay4 = 0x7f080093;
		public static int calDay4Text = 0x7f08009a;
		public static int calDay5 = 0x7f08009b;
		public static int calDay5Text = 0x7f08009c;
		public static int calDay6 = 0x7f08009d;
		public static int calDay6Text = 0x7f08009e;
		public static int calDay7 = 0x7f08009f;
		public static int calDay7Text = 0x7f0800a0;
		public static int calDay8 = 0x7f0800a1;
		public static int calDay8Text = 0x7f0800a2;
		public static int calDay9 = 0x7f0800a3;
		public static int calDay9Text = 0x7f0800a4;
		public static int calDay10 = 0x7f080052;
		public static int calDay10Text = 0x7f080053;
		public static int calDay11 = 0x7f080054;
		public static int calDay11Text = 0x7f080055;
		public static int calDay12 = 0x7f080056;
		public static int calDay12Text = 0x7f080057;
		public static int calDay13 = 0x7f080058;
		public static int calDay13Text = 0x7f080059;
		public static int calDay14 = 0x7f08005a;
		public static int calDay14Text = 0x7f08005b;
		public static int calDay15 = 0x7f08005c;
		public static int calDay15Text = 0x7f08005d;
		public static int calDay16 = 0x7f08005e;
		public static int calDay16Text = 0x7f08005f;
		public static int calDay17 = 0x7f080060;
		public static int calDay17Text = 0x7f080061;
		public static int calDay18 = 0x7f080062;
		public static int calDay18Text = 0x7f080063;
		public static int calDay19 = 0x7f080064;
		public static int calDay19Text = 0x7f080065;
		public static int calDay20 = 0x7f080068;
		public static int calDay20Text = 0x7f080069;
		public static int calDay21 = 0x7f08006a;
		public static int calDay21Text = 0x7f08006b;
		public static int calDay22 = 0x7f08006c;
		public static int calDay22Text = 0x7f08006d;
		public static int calDay23 = 0x7f08006e;
		public static int calDay23Text = 0x7f08006f;
		public static int calDay24 = 0x7f080070;
		public static int calDay24Text = 0x7f080071;
		public static int calDay25 = 0x7f080072;
		public static int calDay25Text = 0x7f080073;
		public static int calDay26 = 0x7f080074;
		public static int calDay26Text = 0x7f080075;
		public static int calDay27 = 0x7f080076;
		public static int calDay27Text = 0x7f080077;
		public static int calDay28 = 0x7f080078;
		public static int calDay28Text = 0x7f080079;
		public static int calDay29 = 0x7f08007a;
		public static int calDay29Text = 0x7f08007b;
		public static int calDay30 = 0x7f08007e;
		public static int calDay30Text = 0x7f08007f;
		public static int calDay31 = 0x7f080080;
		public static int calDay31Text = 0x7f080081;
		public static int calDay32 = 0x7f080082;
		public static int calDay32Text = 0x7f080083;
		public static int calDay33 = 0x7f080084;
		public static int calDay33Text = 0x7f080085;
		public static int calDay34 = 0x7f080086;
		public static int calDay34Text = 0x7f080087;
		public static int calDay35 = 0x7f080088;
		public static int calDay35Text = 0x7f080089;
		public static int calDay36 = 0x7f08008a;
		public static int calDay36Text = 0x7f08008b;
		public static int calDay37 = 0x7f08008c;
		public static int calDay37Text = 0x7f08008d;
		public static int calDay38 = 0x7f08008e;
		public static int calDay38Text = 0x7f08008f;
		public static int calDay39 = 0x7f080090;
		public static int calDay39Text = 0x7f080091;
		public static int calDay40 = 0x7f080094;
		public static int calDay40Text = 0x7f080095;
		public static int calDay41 = 0x7f080096;
		public static int calDay41Text = 0x7f080097;
		public static int calDay42 = 0x7f080098;
		public static int calDay42Text = 0x7f080099;
		public static int monthIs = 0x7f0800e0;
		public static int monthLess = 0x7f0800e1;
		public static int monthMore = 0x7f0800e2;
		public static int curdayText = 0x7f0800af;
		public static int dayText = 0x7f0800b8;
		public static int weekdayText = 0x7f080142;
		public static int curdayBack = 0x7f0800ae;
		public static int dayBack = 0x7f0800b3;
		public static int weekdayBack = 0x7f080141;
		public static int PosRelLayout = 0x7f080007;
		public static int weekdaysHolder = 0x7f080143;
		public static int paintWeekdayText = 0x7f0800f4;
		public static int paintWeekdayBack = 0x7f0800f3;
		public static int dayFri = 0x7f0800b4;
		public static int dayMon = 0x7f0800b5;
		public static int daySat = 0x7f0800b6;
		public static int daySun = 0x7f0800b7;
		public static int dayThu = 0x7f0800b9;
		public static int dayTue = 0x7f0800ba;
		public static int dayWed = 0x7f0800bb;
		public static int paintcurdayBack = 0x7f0800f6;
		public static int paintdayBack = 0x7f0800f8;
		public static int paintcurdayText = 0x7f0800f7;
		public static int paintdayText = 0x7f0800f9;
		public static int blankdayBack = 0x7f080046;
		public static int paintblankdayBack = 0x7f0800f5;
		public static int MoonPosRelLayout = 0x7f080006;
		public static int botlogo = 0x7f080048;
		public static int moreinfobutton = 0x7f0800e4;
		public static int infoScreen = 0x7f0800d2;
		public static int colorChoiceHolder = 0x7f0800aa;
		public static int colorChoiceInnerHolder = 0x7f0800ab;
		public static int linearLayout = 0x7f0800d8;
		public static int transCheck = 0x7f080136;
		public static int monthDaysHolder = 0x7f0800de;
		public static int paintMonthBack = 0x7f0800f1;
		public static int paintMonthText = 0x7f0800f2;
		public static int Corners = 0x7f080002;
		public static int transCheckImg = 0x7f080137;
		
		public static int monthHolder = 0x7f0800df;
		public static int monthText = 0x7f0800e3;
		public static int monthBackText = 0x7f0800dd;
		public static int sharebutton = 0x7f080110;
		public static int bottomdpLogoLayout = 0x7f08004a;
		public static int daycolor = 0x7f0800bc;
	}

	public static final class layout {
		private layout() {}
		
		public static int main = 0x7f0b0022;
		public static int more_info = 0x7f0b0023;
	}

	public static final class string {
		private string() {}
		
		public static int app_name = 0x7f0c001c;
		public static int app_name_ver = 0x7f0c001d;
		public static int webaddress = 0x7f0c0053;
	}





	public static final class style {
		private style() {}
		
		public static int AppBaseTheme = 0x7f0d0005;
		public static int AppTheme = 0x7f0d0006;
	}

	public static final class xml {
		private xml() {}

		
		public static int watch_widget_provider = 0x7f0f0001;
	}

}
