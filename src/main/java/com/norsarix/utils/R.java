package com.norsarix.utils;

public final class R {
    private R() {}

    public static final class color {

        public static final int blue_002FA7 = 0x7f06002d;
        public static final int green_4037FBA6 = 0x7f060138;

        public static final int purple_200 = 0x7f060337;

        public static final int purple_500 = 0x7f060338;

        public static final int purple_700 = 0x7f060339;

        public static final int teal_200 = 0x7f06035e;

        public static final int teal_700 = 0x7f06035f;

        public static final int white = 0x7f060376;
        public static final int black = 0x7f060029;
        public static final int F8F8F8 = 0x7f060001;

        private color() {}
    }


    public static final class drawable {

        public static final int corner_view_dp8_f7_border = 0x7f0801b5;
        public static final int dialog = 0x7f0801d7;
        public static final int dialog_bg = 0x7f0801d8;
        public static final int maskview_bg = 0x7f080258;

        public static final int progress_bar = 0x7f0802af;

        private drawable() {}
    }

    public static final class id {

        public static final int back = 0x7f0900f2;


        public static final int message = 0x7f0904e5;


        public static final int no = 0x7f09057d;


        public static final int title = 0x7f0908a6;


        public static final int toast_tv = 0x7f0908d2;


        public static final int view_dialog = 0x7f0909d6;


        public static final int yes = 0x7f090a05;

        private id() {}
    }


    public static final class layout {

        public static final int camera_permission_popupview = 0x7f0c0093;
        public static final int img_toast = 0x7f0c0134;
        public static final int location_permission_popupview = 0x7f0c0155;
        public static final int mask_details_view = 0x7f0c0161;
        public static final int maskview = 0x7f0c0162;
        public static final int media_permission_popupview = 0x7f0c0171;
        public static final int my_custom_dialog = 0x7f0c01c6;
        public static final int my_first_dialog = 0x7f0c01c7;
        public static final int mydialog = 0x7f0c01ca;
        public static final int toast = 0x7f0c0239;

        private layout() {}
    }


    public static final class string {

        public static final int acquire_phone_num = 0x7f120142;
        public static final int Agreement = 0x7f120000;
        public static final int PrivacyStatement = 0x7f120004;
        public static final int ServiceArticle = 0x7f120005;

        private string() {}
    }
}
