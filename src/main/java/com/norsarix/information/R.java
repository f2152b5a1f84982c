package com.norsarix.information;

public final class R {

    public static final class drawable {
        public static final int corner_imageview_bg = 2131231120;
        public static final int indicator_color = 2131231269;

        private drawable() {
        }
    }

    public static final class id {
        public static final int classification_recycler = 2131296713;
        public static final int information_article_rv = 2131297217;
        public static final int information_tl = 2131297218;
        public static final int information_vp = 2131297219;
        public static final int linear_classification = 2131297297;
        public static final int linear_rv = 2131297300;
        public static final int uc_image = 2131298617;
        public static final int uni02_classification_scroll = 2131298657;
        public static final int video_style1_clazz_name = 2131298768;
        public static final int video_style1_clazz_recycler = 2131298769;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_home_classify = 2131493130;
        public static final int fragment_information = 2131493132;
        public static final int fragment_information_article = 2131493133;
        public static final int fragment_information_video = 2131493134;
        public static final int information_video_style1 = 2131493174;
        public static final int information_video_style1_item = 2131493175;

        private layout() {
        }
    }

    public static final class string {
        public static final int classification_text = 2131886567;
        public static final int hello_blank_fragment = 2131886724;

        private string() {
        }
    }
}
