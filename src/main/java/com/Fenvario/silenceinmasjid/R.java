package com.Fenvario.silenceinmasjid;

public final class R {
    private R() {}

    public static final class bool {
        public static int froyo_or_later=0x7f030003;
        public static int pre_froyo=0x7f030004;

        private bool() {}
    }
    public static final class color {
        public static int green=0x7f040039;
        public static int white=0x7f040068;

        private color() {}
    }
    public static final class dimen {
        public static int navigation_drawer_width=0x7f050086;

        private dimen() {}
    }
    public static final class drawable {
        public static int asar=0x7f060054;
        public static int drawer_shadow=0x7f060068;
        public static int fajr=0x7f060069;
        public static int ic_action_edit=0x7f06006c;
        public static int ic_drawer=0x7f06006d;
        public static int ic_launcher=0x7f06006e;
        public static int isha=0x7f06006f;
        public static int layout_selector=0x7f060070;
        public static int magrib=0x7f060071;
        public static int powered_by_google_on_white=0x7f06008b;
        public static int rounded_red_border=0x7f06008c;
        public static int seek_thumb_normal=0x7f06008d;
        public static int seek_thumb_pressed=0x7f06008e;
        public static int sharebutton=0x7f06008f;
        public static int sharebutton1=0x7f060090;
        public static int sharebutton2=0x7f060091;
        public static int zuhr=0x7f060094;

        private drawable() {}
    }
    public static final class id {
        public static int action_settings=0x7f070038;
        public static int btnMinus=0x7f070047;
        public static int btnPlus=0x7f070048;
        public static int btnShareOthers=0x7f070049;
        public static int container=0x7f070055;
        public static int drawer_layout=0x7f07005f;
        public static int grpOldPicker=0x7f07006b;
        public static int lblAdjustMins=0x7f070077;
        public static int lblAsarSilenceTime=0x7f070078;
        public static int lblAsarTiming=0x7f070079;
        public static int lblFajrSilenceTime=0x7f07007a;
        public static int lblFajrTiming=0x7f07007b;
        public static int lblIshaSilenceTime=0x7f07007c;
        public static int lblIshaTiming=0x7f07007d;
        public static int lblJummaSilenceTime=0x7f07007e;
        public static int lblJummaTiming=0x7f07007f;
        public static int lblMagribSilenceTime=0x7f070080;
        public static int lblMagribTiming=0x7f070081;
        public static int lblPrayerName=0x7f070082;
        public static int lblPrayerNameValue=0x7f070083;
        public static int lblSilenceDuration=0x7f070084;
        public static int lblSilencerStatus=0x7f070085;
        public static int lblZuhrSilenceTime=0x7f070086;
        public static int lblZuhrTiming=0x7f070087;
        public static int lbldummy=0x7f070088;
        public static int line1=0x7f07008b;
        public static int line2=0x7f07008c;
        public static int line_a=0x7f07008e;
        public static int line_b=0x7f07008f;
        public static int navigation_drawer=0x7f0700a6;
        public static int radAdjusted=0x7f0700b0;
        public static int radCalculated=0x7f0700b1;
        public static int radFixed=0x7f0700b2;
        public static int radGroupSalahTimings=0x7f0700b3;
        public static int refresh=0x7f0700b5;
        public static int relFB=0x7f0700b6;
        public static int relFajrSeeker=0x7f0700b7;
        public static int reltoptopbox=0x7f0700b8;
        public static int section_label=0x7f0700ca;
        public static int section_label3=0x7f0700cb;
        public static int timePicker=0x7f0700e9;

        private id() {}
    }
    public static final class layout {
        public static int activity_home=0x7f09001c;
        public static int fragment_home=0x7f09001e;
        public static int fragment_navigation_drawer=0x7f09001f;
        public static int salah_timings_changer=0x7f090042;
        public static int two_rows=0x7f090047;

        private layout() {}
    }
    public static final class menu {
        public static int global=0x7f0a0000;
        public static int home=0x7f0a0001;
        public static int main_menu=0x7f0a0002;

        private menu() {}
    }
    public static final class string {
        public static int AddressNotFound=0x7f0c0000;
        public static int Alarm_msgActive=0x7f0c0001;
        public static int Alarm_msgSuccess=0x7f0c0002;
        public static int Alarm_savePref=0x7f0c0003;
        public static int AppPermission=0x7f0c0004;
        public static int App_OK=0x7f0c0005;
        public static int App_cancel=0x7f0c0006;
        public static int App_no=0x7f0c0007;
        public static int App_yes=0x7f0c0008;
        public static int CalculatedTime=0x7f0c0009;
        public static int CityNameLbl=0x7f0c000a;
        public static int CountryNameLbl=0x7f0c000b;
        public static int Home_ShareWithFriends=0x7f0c000c;
        public static int Home_alreadyPurchased=0x7f0c000d;
        public static int Home_billingReq=0x7f0c000e;
        public static int Home_opensettings=0x7f0c000f;
        public static int Home_thanksPurchasing=0x7f0c0010;
        public static int Home_warnSilencerOff=0x7f0c0011;
        public static int Home_willbeSilentAt=0x7f0c0012;
        public static int LocationHeading=0x7f0c0013;
        public static int LocationTitle=0x7f0c0014;
        public static int LookUpLocation=0x7f0c0015;
        public static int Main_SorryNoLocationFound=0x7f0c0016;
        public static int Main_timeDescription=0x7f0c0017;
        public static int MasjidHome=0x7f0c0018;
        public static int Nav_Feedback=0x7f0c0019;
        public static int Nav_NearByMasjids=0x7f0c001a;
        public static int Nav_PrayerTimings=0x7f0c001b;
        public static int Nav_SelectCalculation=0x7f0c001c;
        public static int Nav_SelectJurisdiction=0x7f0c001d;
        public static int Nav_SelectLocation=0x7f0c001e;
        public static int Nav_Share=0x7f0c001f;
        public static int Nav_SilenceMode=0x7f0c0020;
        public static int Nav_SupportMe=0x7f0c0021;
        public static int NoInternet=0x7f0c0022;
        public static int PleaseWaitLoadingLocations=0x7f0c0023;
        public static int PrayerName_Asar=0x7f0c0024;
        public static int PrayerName_Fajr=0x7f0c0025;
        public static int PrayerName_Isha=0x7f0c0026;
        public static int PrayerName_Jumma=0x7f0c0027;
        public static int PrayerName_Magrib=0x7f0c0028;
        public static int PrayerName_Zuhr=0x7f0c0029;
        public static int PrivacyPolicy=0x7f0c002a;
        public static int RateMessage=0x7f0c002b;
        public static int RateWithTitle=0x7f0c002c;
        public static int SelectCalculationTitle=0x7f0c002d;
        public static int SelectJurisdictionTitle=0x7f0c002e;
        public static int SetupCompleted=0x7f0c002f;
        public static int Skipping=0x7f0c0030;
        public static int WelcomeTitle=0x7f0c0031;
        public static int action_example=0x7f0c0059;
        public static int action_settings=0x7f0c005a;
        public static int app_name=0x7f0c005b;
        public static int btnChange=0x7f0c005c;
        public static int btnCorrect=0x7f0c005d;
        public static int btnLookUp=0x7f0c005e;
        public static int chooseOption=0x7f0c005f;
        public static int lbl1=0x7f0c0072;
        public static int lbl10=0x7f0c0073;
        public static int lbl11=0x7f0c0074;
        public static int lbl12=0x7f0c0075;
        public static int lbl13=0x7f0c0076;
        public static int lbl15=0x7f0c0077;
        public static int lbl16=0x7f0c0078;
        public static int lbl2=0x7f0c0079;
        public static int lbl3=0x7f0c007a;
        public static int lbl5=0x7f0c007b;
        public static int lbl6=0x7f0c007c;
        public static int lbl7=0x7f0c007d;
        public static int lbl8=0x7f0c007e;
        public static int lbl9=0x7f0c007f;
        public static int lblStartSilencer=0x7f0c0080;
        public static int lblStopSilencer=0x7f0c0081;
        public static int navigation_drawer_close=0x7f0c0082;
        public static int navigation_drawer_open=0x7f0c0083;
        public static int noLocationProviderML=0x7f0c0084;
        public static int noLocationProviderPT=0x7f0c0085;
        public static int prayerMode_Adj=0x7f0c0086;
        public static int prayerMode_Adjlbl=0x7f0c0087;
        public static int prayerMode_Calclbl=0x7f0c0088;
        public static int prayerMode_Fixed=0x7f0c0089;
        public static int prayerMode_Fixedlbl=0x7f0c008a;
        public static int refresh=0x7f0c008b;

        private string() {}
    }
    public static final class style {
        public static int AppTheme=0x7f0d0005;

        private style() {}
    }
}
