package com.norsarix.omyo;

public final class R {
    private R() {
    }

    public static final class attr {
    public static final int rsb_gravity = 2130969571;
        public static final int rsb_indicator_arrow_size = 2130969572;
        public static final int rsb_indicator_background_color = 2130969573;
        public static final int rsb_indicator_drawable = 2130969574;
        public static final int rsb_indicator_height = 2130969575;
        public static final int rsb_indicator_margin = 2130969576;
        public static final int rsb_indicator_padding_bottom = 2130969577;
        public static final int rsb_indicator_padding_left = 2130969578;
        public static final int rsb_indicator_padding_right = 2130969579;
        public static final int rsb_indicator_padding_top = 2130969580;
        public static final int rsb_indicator_radius = 2130969581;
        public static final int rsb_indicator_show_mode = 2130969582;
        public static final int rsb_indicator_text_color = 2130969583;
        public static final int rsb_indicator_text_orientation = 2130969584;
        public static final int rsb_indicator_text_size = 2130969585;
        public static final int rsb_indicator_width = 2130969586;
    public static final int rsb_max = 2130969587;
        public static final int rsb_min = 2130969588;
        public static final int rsb_min_interval = 2130969589;
        public static final int rsb_mode = 2130969590;
        public static final int rsb_orientation = 2130969591;
        public static final int rsb_progress_color = 2130969592;
        public static final int rsb_progress_default_color = 2130969593;
        public static final int rsb_progress_drawable = 2130969594;
        public static final int rsb_progress_drawable_default = 2130969595;
        public static final int rsb_progress_height = 2130969596;
        public static final int rsb_progress_radius = 2130969597;
        public static final int rsb_step_auto_bonding = 2130969598;
        public static final int rsb_step_color = 2130969599;
        public static final int rsb_step_drawable = 2130969600;
        public static final int rsb_step_height = 2130969601;
        public static final int rsb_step_radius = 2130969602;
        public static final int rsb_step_width = 2130969603;
        public static final int rsb_steps = 2130969604;
        public static final int rsb_thumb_drawable = 2130969605;
        public static final int rsb_thumb_height = 2130969606;
        public static final int rsb_thumb_inactivated_drawable = 2130969607;
    public static final int rsb_thumb_scale_ratio = 2130969608;
        public static final int rsb_thumb_width = 2130969609;
        public static final int rsb_tick_mark_gravity = 2130969610;
    public static final int rsb_tick_mark_in_range_text_color = 2130969611;
        public static final int rsb_tick_mark_layout_gravity = 2130969612;
        public static final int rsb_tick_mark_mode = 2130969613;
        public static final int rsb_tick_mark_number = 2130969614;
        public static final int rsb_tick_mark_orientation = 2130969615;
        public static final int rsb_tick_mark_text_array = 2130969616;
        public static final int rsb_tick_mark_text_color = 2130969617;
        public static final int rsb_tick_mark_text_margin = 2130969618;
        public static final int rsb_tick_mark_text_size = 2130969619;

    private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099689;
    public static final int blue_002FA7 = 2131099693;
        public static final int colorAccent = 2131099808;
        public static final int colorPrimary = 2131099809;
        public static final int colorPrimaryDark = 2131099810;
        public static final int colorProgress = 2131099811;
        public static final int gray_f7 = 2131099958;
        public static final int green_4037FBA6 = 2131099960;
        public static final int purple_200 = 2131100471;
        public static final int purple_500 = 2131100472;
        public static final int purple_700 = 2131100473;
        public static final int push_order_bg = 2131100474;
        public static final int rsbColorSeekBarDefault = 2131100491;
        public static final int rsbColorThumbBorder = 2131100492;
        public static final int rsbColorThumbDefault = 2131100493;
        public static final int rsbColorThumbPressed = 2131100494;
        public static final int teal_200 = 2131100510;
        public static final int teal_700 = 2131100511;
        public static final int uc_status_bar = 2131100529;
        public static final int uc_status_bar_normal = 2131100530;
        public static final int white = 2131100534;

    private color() {
        }
    }

    public static final class drawable {
        public static final int bkcolor = 2131230823;
        public static final int corner_00_24 = 2131231058;
        public static final int corner_bg_12dp = 2131231064;
        public static final int corner_bg_et = 2131231065;
        public static final int corner_bg_green = 2131231066;
        public static final int corner_bg_green_10dp = 2131231067;
        public static final int corner_bg_green_to_white = 2131231068;
        public static final int corner_bg_line = 2131231069;
        public static final int corner_bg_line_dd = 2131231070;
        public static final int corner_bg_omyo = 2131231071;
        public static final int corner_bg_red = 2131231072;
        public static final int corner_bg_search = 2131231073;
        public static final int corner_bg_tablayout = 2131231074;
        public static final int corner_bg_white_10dp = 2131231075;
        public static final int corner_c7_dp24_dp08 = 2131231079;
        public static final int corner_cc_dot = 2131231080;
        public static final int corner_dd_dp1_bottom_line = 2131231081;
        public static final int corner_dp10_ff = 2131231082;
        public static final int corner_dp10_yellow = 2131231083;
        public static final int corner_dp14_f7_view = 2131231084;
        public static final int corner_dp24_36 = 2131231091;
        public static final int corner_dp24_bg_36d = 2131231092;
        public static final int corner_dp24_bg_cc = 2131231093;
        public static final int corner_dp24_ff = 2131231094;
        public static final int corner_f4_dp1_bottom_line = 2131231113;
        public static final int corner_ff_dp20_top = 2131231114;
        public static final int corner_ff_dp8 = 2131231115;
        public static final int corner_ff_dp8_top = 2131231116;
        public static final int corner_green_dp24 = 2131231118;
        public static final int corner_green_dp27_bg = 2131231119;
        public static final int corner_left_dp13_green = 2131231121;
        public static final int corner_red_dp24 = 2131231125;
        public static final int corner_right_dp13_green = 2131231127;
        public static final int corner_selection_bg_et = 2131231129;
        public static final int corner_unselection_bg_et = 2131231131;
    public static final int ic_launcher_background = 2131231235;
        public static final int omyo_home = 2131231378;
        public static final int omyo_list_search_bg = 2131231380;
        public static final int omyo_list_top_bg = 2131231381;
        public static final int omyo_mine = 2131231382;
        public static final int omyo_msg = 2131231383;
        public static final int omyo_shape_indicator_radius = 2131231386;
        public static final int omyo_shop = 2131231387;
        public static final int rsb_default_thumb = 2131231418;
        public static final int seekbar_1 = 2131231420;
        public static final int selector = 2131231423;

    private drawable() {
        }
    }

    public static final class id {
        public static final int after_sale_details_item_bottomLine = 2131296377;
        public static final int after_sale_details_item_im = 2131296378;
        public static final int after_sale_details_item_nodeName = 2131296379;
        public static final int after_sale_details_item_nodeTime = 2131296380;
        public static final int after_sale_details_item_remark = 2131296381;
        public static final int after_sale_details_item_topLine = 2131296382;
        public static final int allStore_rv = 2131296438;
        public static final int allStore_sm = 2131296439;
        public static final int alwaysHide = 2131296442;
        public static final int alwaysShow = 2131296443;
        public static final int alwaysShowAfterTouch = 2131296444;
        public static final int app_layout = 2131296451;
        public static final int back_img = 2131296503;
        public static final int bottom = 2131296586;
        public static final int bottom_recycler = 2131296591;
        public static final int call_linear = 2131296623;
        public static final int car_decrease = 2131296631;
        public static final int car_increase = 2131296640;
        public static final int category_1 = 2131296650;
        public static final int category_2 = 2131296651;
        public static final int category_img = 2131296652;
        public static final int center = 2131296654;
        public static final int classifyRecycler = 2131296714;
        public static final int clock_img = 2131296721;
        public static final int clock_time = 2131296722;
        public static final int confirm_time = 2131296752;
        public static final int coor_view = 2131296788;
        public static final int data_recycler = 2131296802;
        public static final int details_img_item = 2131296845;
        public static final int details_search_rela = 2131296865;
        public static final int dialog_dismiss = 2131296879;
        public static final int dialog_phone_text = 2131296884;
        public static final int distance = 2131296898;
        public static final int distance_desc = 2131296899;
        public static final int distance_icon = 2131296900;
        public static final int end_time = 2131296942;
        public static final int external_photo = 2131297008;
        public static final int fuzzy_query_item_im = 2131297095;
        public static final int fuzzy_query_item_tv = 2131297096;
        public static final int gray_right_img = 2131297130;
        public static final int gridView = 2131297133;
        public static final int gridView_im = 2131297134;
        public static final int gridView_tv = 2131297135;
        public static final int horizontal = 2131297176;
        public static final int hot_search_item_img = 2131297178;
        public static final int hot_search_item_text = 2131297179;
        public static final int img_recycler = 2131297209;
        public static final int left = 2131297275;
        public static final int left_icon = 2131297277;
        public static final int left_title = 2131297279;
        public static final int location_img = 2131297320;
        public static final int location_text = 2131297321;
        public static final int merchant_bottom_location = 2131297476;
        public static final int merchant_bottom_name = 2131297477;
        public static final int merchant_business_license = 2131297478;
        public static final int merchant_classify_name = 2131297479;
        public static final int merchant_details_img = 2131297487;
        public static final int merchant_details_name = 2131297488;
        public static final int merchant_item_text = 2131297490;
        public static final int merchant_list_item_img = 2131297491;
        public static final int merchant_list_item_rela = 2131297492;
        public static final int merchant_location_img = 2131297493;
        public static final int merchant_location_text = 2131297494;
        public static final int merchant_location_toMap = 2131297495;
        public static final int merchant_message_linear = 2131297496;
        public static final int merchant_null_img = 2131297498;
        public static final int merchant_phone_img = 2131297499;
        public static final int merchant_sales_volume = 2131297500;
        public static final int merchant_status = 2131297502;
        public static final int merchant_tab_layout = 2131297503;
        public static final int merchant_view_pager = 2131297504;
        public static final int nearby_rv = 2131297646;
        public static final int nearby_sm = 2131297647;
        public static final int number = 2131297699;
        public static final int omyoSearch_back = 2131297702;
        public static final int omyoSearch_defaultIm = 2131297703;
        public static final int omyoSearch_defaultTv = 2131297704;
        public static final int omyoSearch_et = 2131297705;
        public static final int omyoSearch_im = 2131297706;
        public static final int omyoSearch_ll = 2131297707;
        public static final int omyoSearch_rv = 2131297708;
        public static final int omyoSearch_search = 2131297709;
        public static final int omyo_after_Img = 2131297710;
        public static final int omyo_after_back = 2131297711;
        public static final int omyo_after_backIm = 2131297712;
        public static final int omyo_after_cause = 2131297713;
        public static final int omyo_after_causeIm = 2131297714;
        public static final int omyo_after_causeTv = 2131297715;
        public static final int omyo_after_current_price = 2131297716;
        public static final int omyo_after_name = 2131297717;
        public static final int omyo_after_num = 2131297718;
        public static final int omyo_after_original_cost = 2131297719;
        public static final int omyo_after_price = 2131297720;
        public static final int omyo_after_sale_list_btn_cancel = 2131297721;
        public static final int omyo_after_sale_list_btn_sure = 2131297722;
        public static final int omyo_after_sale_list_item_check = 2131297723;
        public static final int omyo_after_sale_list_item_line = 2131297724;
        public static final int omyo_after_sale_list_item_tv = 2131297725;
        public static final int omyo_after_sale_list_rv = 2131297726;
        public static final int omyo_after_submit = 2131297727;
        public static final int omyo_all_viewPager = 2131297728;
        public static final int omyo_back = 2131297729;
        public static final int omyo_coll = 2131297730;
        public static final int omyo_comment_head_img = 2131297731;
        public static final int omyo_find_im = 2131297732;
        public static final int omyo_find_ll = 2131297733;
        public static final int omyo_flag = 2131297734;
        public static final int omyo_fuzzy_query_back = 2131297735;
        public static final int omyo_fuzzy_query_defaultIm = 2131297736;
        public static final int omyo_fuzzy_query_defaultTv = 2131297737;
        public static final int omyo_fuzzy_query_defaultll = 2131297738;
        public static final int omyo_fuzzy_query_et = 2131297739;
        public static final int omyo_fuzzy_query_history_del = 2131297740;
        public static final int omyo_fuzzy_query_history_ll = 2131297741;
        public static final int omyo_fuzzy_query_history_rv = 2131297742;
        public static final int omyo_fuzzy_query_im = 2131297743;
        public static final int omyo_fuzzy_query_rv = 2131297744;
        public static final int omyo_fuzzy_query_search = 2131297745;
        public static final int omyo_geofence_rv = 2131297746;
        public static final int omyo_icon = 2131297747;
        public static final int omyo_indicator_view = 2131297748;
        public static final int omyo_list_back = 2131297749;
        public static final int omyo_list_right_back = 2131297750;
        public static final int omyo_list_search_img = 2131297751;
        public static final int omyo_list_tab_layout = 2131297752;
        public static final int omyo_list_view_pager = 2131297753;
        public static final int omyo_location_back = 2131297754;
        public static final int omyo_location_icon = 2131297755;
        public static final int omyo_location_map = 2131297756;
        public static final int omyo_location_tv = 2131297757;
        public static final int omyo_mine_afterSale_img = 2131297758;
        public static final int omyo_mine_afterSale_num = 2131297759;
        public static final int omyo_mine_afterSale_num_bg = 2131297760;
        public static final int omyo_mine_head_portrait = 2131297761;
        public static final int omyo_mine_name = 2131297762;
        public static final int omyo_mine_numberId = 2131297763;
        public static final int omyo_mine_obligation_img = 2131297764;
        public static final int omyo_mine_obligation_num = 2131297765;
        public static final int omyo_mine_obligation_num_bg = 2131297766;
        public static final int omyo_mine_toAll = 2131297767;
        public static final int omyo_mine_toAll_img = 2131297768;
        public static final int omyo_mine_to_afterSale = 2131297769;
        public static final int omyo_mine_to_obligation = 2131297770;
        public static final int omyo_mine_to_waitEvaluate = 2131297771;
        public static final int omyo_mine_to_waitUse = 2131297772;
        public static final int omyo_mine_waitEvaluate_img = 2131297773;
        public static final int omyo_mine_waitEvaluate_num = 2131297774;
        public static final int omyo_mine_waitEvaluate_num_bg = 2131297775;
        public static final int omyo_mine_waitUse_img = 2131297776;
        public static final int omyo_mine_waitUse_num = 2131297777;
        public static final int omyo_mine_waitUse_num_bg = 2131297778;
        public static final int omyo_no_goods_img = 2131297779;
        public static final int omyo_no_goods_text = 2131297780;
        public static final int omyo_poiSearch_et = 2131297807;
        public static final int omyo_poiSearch_im = 2131297808;
        public static final int omyo_poiSearch_tv = 2131297809;
        public static final int omyo_points = 2131297810;
        public static final int omyo_push_order_back = 2131297811;
        public static final int omyo_push_order_button = 2131297812;
        public static final int omyo_rb_home = 2131297813;
        public static final int omyo_rb_mine = 2131297814;
        public static final int omyo_rg = 2131297815;
        public static final int omyo_rl = 2131297816;
        public static final int omyo_set_meal_details_back = 2131297817;
        public static final int omyo_set_meal_details_backIm = 2131297818;
        public static final int omyo_set_meal_details_find = 2131297819;
        public static final int omyo_set_meal_details_findIm = 2131297820;
        public static final int omyo_set_meal_details_linearlayout_buy = 2131297821;
        public static final int omyo_set_meal_details_linearlayout_goods_item_foodName = 2131297822;
        public static final int omyo_set_meal_details_linearlayout_goods_item_foodNum = 2131297823;
        public static final int omyo_set_meal_details_linearlayout_goods_item_foodPrice = 2131297824;
        public static final int omyo_set_meal_details_linearlayout_hoursOfUse_Im = 2131297825;
        public static final int omyo_set_meal_details_linearlayout_hoursOfUse_Tv = 2131297826;
        public static final int omyo_set_meal_details_linearlayout_img = 2131297827;
        public static final int omyo_set_meal_details_linearlayout_item_typeRv = 2131297828;
        public static final int omyo_set_meal_details_linearlayout_item_typeTv = 2131297829;
        public static final int omyo_set_meal_details_linearlayout_name = 2131297830;
        public static final int omyo_set_meal_details_linearlayout_notAvailable_Im = 2131297831;
        public static final int omyo_set_meal_details_linearlayout_notAvailable_Tv = 2131297832;
        public static final int omyo_set_meal_details_linearlayout_periodOfValidity_Im = 2131297833;
        public static final int omyo_set_meal_details_linearlayout_periodOfValidity_beginTv = 2131297834;
        public static final int omyo_set_meal_details_linearlayout_periodOfValidity_endTv = 2131297835;
        public static final int omyo_set_meal_details_linearlayout_price_ScribingPrice = 2131297836;
        public static final int omyo_set_meal_details_linearlayout_price_decimals = 2131297837;
        public static final int omyo_set_meal_details_linearlayout_price_integer = 2131297838;
        public static final int omyo_set_meal_details_linearlayout_rv = 2131297839;
        public static final int omyo_set_meal_details_linearlayout_serviceRegulations_Im = 2131297840;
        public static final int omyo_set_meal_details_linearlayout_serviceRegulations_Tv = 2131297841;
        public static final int omyo_set_meal_details_linearlayout_toBuy = 2131297842;
        public static final int omyo_set_meal_details_tb = 2131297843;
        public static final int omyo_set_meal_details_vp = 2131297844;
        public static final int omyo_set_meal_img = 2131297845;
        public static final int omyo_tabLayout = 2131297846;
        public static final int omyo_toMap = 2131297847;
        public static final int omyo_viewPager = 2131297848;
        public static final int omyo_vp = 2131297849;
        public static final int other = 2131297932;
        public static final int poiSearch_item_line = 2131297999;
        public static final int poiSearch_item_place = 2131298000;
        public static final int poiSearch_item_specific_location = 2131298001;
        public static final int pps = 2131298016;
        public static final int push_order_item_count = 2131298064;
        public static final int push_order_item_old_price = 2131298065;
        public static final int push_order_item_price_jiao = 2131298066;
        public static final int push_order_item_price_yuan = 2131298067;
        public static final int push_order_list_recycler = 2131298068;
        public static final int push_total_price = 2131298070;
        public static final int range = 2131298084;
        public static final int recommend_item_describe = 2131298105;
        public static final int recommend_item_im = 2131298106;
        public static final int recommend_item_line = 2131298107;
        public static final int recommend_item_locationIm = 2131298108;
        public static final int recommend_item_locationTv = 2131298109;
        public static final int recommend_item_salesVolume = 2131298110;
        public static final int recommend_item_shopName = 2131298111;
        public static final int recommend_item_state = 2131298112;
        public static final int recommend_rv = 2131298113;
        public static final int recommend_sm = 2131298114;
        public static final int refund_progress_back = 2131298127;
        public static final int refund_progress_msg = 2131298128;
        public static final int refund_progress_path = 2131298129;
        public static final int refund_progress_price = 2131298130;
        public static final int refund_progress_rv = 2131298131;
        public static final int refund_progress_state = 2131298132;
        public static final int reset_time = 2131298161;
        public static final int right = 2131298163;
        public static final int right_icon = 2131298167;
        public static final int right_title = 2131298169;
        public static final int search_item_describe = 2131298207;
        public static final int search_item_im = 2131298208;
        public static final int search_item_location_im = 2131298209;
    public static final int search_item_location_tv = 2131298210;
        public static final int search_item_salesVolume = 2131298211;
        public static final int search_item_shopName = 2131298212;
        public static final int search_item_state = 2131298213;
        public static final int search_rela = 2131298220;
        public static final int seekbar = 2131298226;
        public static final int set_meal_name = 2131298247;
        public static final int set_meal_price = 2131298248;
        public static final int set_meal_push_img = 2131298249;
        public static final int set_meal_push_name = 2131298250;
        public static final int set_meal_sale_volume = 2131298251;
        public static final int shop_way = 2131298277;
        public static final int showWhenTouch = 2131298282;
        public static final int single = 2131298286;
        public static final int smart_layout = 2131298293;
        public static final int sort_item_text = 2131298298;
        public static final int sort_recycler = 2131298299;
        public static final int start_time = 2131298341;
        public static final int tab_textview_tv = 2131298400;
        public static final int text_view_tab = 2131298448;
        public static final int title_bar = 2131298472;
        public static final int title_name = 2131298474;
        public static final int to_push_order_rela = 2131298498;
        public static final int top = 2131298529;
        public static final int top_background_img = 2131298531;
        public static final int top_view = 2131298537;
        public static final int uni07_comments_recycler = 2131298696;
        public static final int value = 2131298744;
    public static final int vertical = 2131298761;
    public static final int white_search = 2131298807;
        public static final int wrap_content = 2131298812;

    private id() {
        }
    }

    public static final class layout {
        public static final int activity_location = 2131492927;
        public static final int activity_omyo_after_sale_details = 2131492942;
        public static final int activity_omyo_set_meal_details = 2131492945;
        public static final int activity_omyoactivity = 2131492946;
        public static final int activity_omyoafter_sale = 2131492947;
        public static final int activity_omyofuzzy_query = 2131492948;
        public static final int activity_omyolist = 2131492949;
        public static final int activity_omyomerchant_details = 2131492950;
        public static final int activity_omyopush_order = 2131492951;
        public static final int activity_omyosearch = 2131492952;
        public static final int classify_merchant_layout = 2131493061;
        public static final int dialog_omyo_call = 2131493105;
        public static final int fragment_all_stores = 2131493122;
        public static final int fragment_nearby = 2131493137;
        public static final int fragment_omyo_home = 2131493139;
        public static final int fragment_omyo_message = 2131493140;
        public static final int fragment_omyo_mine = 2131493141;
        public static final int fragment_omyo_set_meal_details_linearlayout = 2131493142;
        public static final int fragment_omyo_shop = 2131493143;
        public static final int fragment_recommend = 2131493145;
        public static final int fuzzy_query_item = 2131493152;
        public static final int gridview = 2131493162;
        public static final int gridview_item = 2131493163;
        public static final int hot_search_item_layout = 2131493169;
        public static final int merchanr_list_adapter_item = 2131493235;
        public static final int merchant_detail_message_layout = 2131493237;
        public static final int merchant_detail_tab_text_layout = 2131493238;
        public static final int merchant_details_bottom_img_item = 2131493239;
        public static final int merchant_details_img_item = 2131493240;
        public static final int omyo_after_sale_details_item = 2131493342;
        public static final int omyo_after_sale_list = 2131493343;
        public static final int omyo_after_sale_list_item = 2131493344;
        public static final int omyo_back = 2131493345;
        public static final int omyo_comment_item_layout = 2131493346;
        public static final int omyo_list_data_layout = 2131493348;
        public static final int omyo_list_null_layout = 2131493349;
        public static final int omyo_merchant_list_comment_layout = 2131493350;
        public static final int omyo_merchant_list_data_layout = 2131493351;
        public static final int omyo_set_meal_details_linearlayout_goods_item = 2131493353;
        public static final int omyo_set_meal_details_linearlayout_item = 2131493354;
        public static final int omyo_set_meal_item_layout = 2131493355;
        public static final int omyo_set_meal_normal_item_layout = 2131493356;
        public static final int omyo_sort_tab_item = 2131493357;
        public static final int poisearch_item = 2131493366;
        public static final int push_order_item_layout = 2131493375;
        public static final int recommend_item = 2131493378;
        public static final int recycler_comments_item_layout = 2131493379;
        public static final int screen_popupwindow = 2131493382;
        public static final int search_item = 2131493386;
        public static final int sort_popupwindow = 2131493397;
        public static final int tab_text_layout = 2131493408;
        public static final int tab_textview = 2131493409;
        public static final int v_value = 2131493454;

    private layout() {
        }
    }

    public static final class string {
        public static final int hello_blank_fragment = 2131886724;
    public static final int push_order = 2131887022;

    private string() {
        }
    }

    public static final class anim {
        public static final int pop_show_hide = 2130772020;
        public static final int pop_show_show = 2130772021;

    private anim() {
        }
    }

    public static final class style {
        public static final int BottomSheetDialog = 2131951894;
        public static final int TabTextStyle = 2131952009;
        public static final int bottomSheetStyleWrapper = 2131952679;
        public static final int pop_animation = 2131952684;

    private style() {
        }
    }

    public static final class styleable {
        public static final int RangeSeekBar_rsb_gravity = 0;
        public static final int RangeSeekBar_rsb_indicator_arrow_size = 1;
        public static final int RangeSeekBar_rsb_indicator_background_color = 2;
        public static final int RangeSeekBar_rsb_indicator_drawable = 3;
        public static final int RangeSeekBar_rsb_indicator_height = 4;
        public static final int RangeSeekBar_rsb_indicator_margin = 5;
        public static final int RangeSeekBar_rsb_indicator_padding_bottom = 6;
        public static final int RangeSeekBar_rsb_indicator_padding_left = 7;
        public static final int RangeSeekBar_rsb_indicator_padding_right = 8;
        public static final int RangeSeekBar_rsb_indicator_padding_top = 9;
        public static final int RangeSeekBar_rsb_indicator_radius = 10;
        public static final int RangeSeekBar_rsb_indicator_show_mode = 11;
        public static final int RangeSeekBar_rsb_indicator_text_color = 12;
        public static final int RangeSeekBar_rsb_indicator_text_size = 13;
        public static final int RangeSeekBar_rsb_indicator_width = 14;
        public static final int RangeSeekBar_rsb_max = 15;
        public static final int RangeSeekBar_rsb_min = 16;
        public static final int RangeSeekBar_rsb_min_interval = 17;
        public static final int RangeSeekBar_rsb_mode = 18;
        public static final int RangeSeekBar_rsb_progress_color = 19;
        public static final int RangeSeekBar_rsb_progress_default_color = 20;
        public static final int RangeSeekBar_rsb_progress_drawable = 21;
        public static final int RangeSeekBar_rsb_progress_drawable_default = 22;
        public static final int RangeSeekBar_rsb_progress_height = 23;
        public static final int RangeSeekBar_rsb_progress_radius = 24;
        public static final int RangeSeekBar_rsb_step_auto_bonding = 25;
        public static final int RangeSeekBar_rsb_step_color = 26;
        public static final int RangeSeekBar_rsb_step_drawable = 27;
        public static final int RangeSeekBar_rsb_step_height = 28;
        public static final int RangeSeekBar_rsb_step_radius = 29;
        public static final int RangeSeekBar_rsb_step_width = 30;
        public static final int RangeSeekBar_rsb_steps = 31;
        public static final int RangeSeekBar_rsb_thumb_drawable = 32;
        public static final int RangeSeekBar_rsb_thumb_height = 33;
        public static final int RangeSeekBar_rsb_thumb_inactivated_drawable = 34;
        public static final int RangeSeekBar_rsb_thumb_scale_ratio = 35;
        public static final int RangeSeekBar_rsb_thumb_width = 36;
        public static final int RangeSeekBar_rsb_tick_mark_gravity = 37;
        public static final int RangeSeekBar_rsb_tick_mark_in_range_text_color = 38;
        public static final int RangeSeekBar_rsb_tick_mark_layout_gravity = 39;
        public static final int RangeSeekBar_rsb_tick_mark_mode = 40;
        public static final int RangeSeekBar_rsb_tick_mark_number = 41;
        public static final int RangeSeekBar_rsb_tick_mark_text_array = 42;
        public static final int RangeSeekBar_rsb_tick_mark_text_color = 43;
        public static final int RangeSeekBar_rsb_tick_mark_text_margin = 44;
        public static final int RangeSeekBar_rsb_tick_mark_text_size = 45;
        public static final int VerticalRangeSeekBar_rsb_indicator_text_orientation = 0;
        public static final int VerticalRangeSeekBar_rsb_orientation = 1;
        public static final int VerticalRangeSeekBar_rsb_tick_mark_orientation = 2;
        public static final int[] RangeSeekBar = {2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969616, 2130969617, 2130969618, 2130969619};
        public static final int[] VerticalRangeSeekBar = {2130969584, 2130969591, 2130969615};

    private styleable() {
        }
    }
}
