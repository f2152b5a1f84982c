package com.norsarix.shop;

public final class R {
	private R(){
	}
 	public static final class attr{
 		public static final int hint = 2130969163;
 		public static final int maxLength = 2130969413;
 		private attr(){
 		}
 	}
 	public static final class drawable{
 		public static final int car_selector = 2131230847;
 		public static final int clearing_btn_bg = 2131231002;
 		public static final int corner_12dp_bg = 2131231059;
 		public static final int corner_3dp_bg = 2131231060;
 		public static final int corner_7dp_red = 2131231061;
 		public static final int corner_8dp_bg = 2131231062;
 		public static final int corner_8dp_f7_bg = 2131231063;
 		public static final int corner_orange = 2131231123;
 		public static final int cornor_view_dp3_red = 2131231177;
 		public static final int order_bottom_border = 2131231388;
 		public static final int order_btn_20dp_a_bg = 2131231389;
 		public static final int order_btn_20dp_bg = 2131231390;
 		public static final int order_btn_white_20dp_bg = 2131231391;
 		public static final int order_rv_border = 2131231396;
 		public static final int shape_indicator_radius = 2131231430;
 		public static final int text_background = 2131231453;
 		public static final int tip_text_bg = 2131231454;
 		private drawable(){
 		}
 	}
 	public static final class id{
 		public static final int add_address_address = 2131296343;
 		public static final int add_address_back = 2131296344;
 		public static final int add_address_btn = 2131296345;
 		public static final int add_address_checkBox = 2131296346;
 		public static final int add_address_checkText = 2131296347;
 		public static final int add_address_name = 2131296348;
 		public static final int add_address_phone = 2131296349;
 		public static final int address_add = 2131296351;
 		public static final int address_city = 2131296352;
 		public static final int address_dialog_cancel_button = 2131296353;
 		public static final int address_dialog_delete_button = 2131296354;
 		public static final int address_edit_address = 2131296355;
 		public static final int address_edit_back = 2131296356;
 		public static final int address_edit_btn = 2131296357;
 		public static final int address_edit_checkBox = 2131296358;
 		public static final int address_edit_checkText = 2131296359;
 		public static final int address_edit_city = 2131296360;
 		public static final int address_edit_name = 2131296361;
 		public static final int address_edit_phone = 2131296362;
 		public static final int address_management_address1 = 2131296363;
 		public static final int address_management_back = 2131296364;
 		public static final int address_management_checkBox = 2131296365;
 		public static final int address_management_checkText = 2131296366;
 		public static final int address_management_default = 2131296367;
 		public static final int address_management_del = 2131296368;
 		public static final int address_management_edit = 2131296369;
 		public static final int address_management_name = 2131296370;
 		public static final int address_management_none = 2131296371;
 		public static final int address_management_phone = 2131296372;
 		public static final int address_management_rl = 2131296373;
 		public static final int address_management_rv = 2131296374;
 		public static final int all_message = 2131296440;
 		public static final int car_check = 2131296629;
 		public static final int car_check_main = 2131296630;
 		public static final int car_decrease = 2131296631;
 		public static final int car_delete = 2131296632;
 		public static final int car_dialog_cancel_button = 2131296633;
 		public static final int car_dialog_delete_button = 2131296634;
 		public static final int car_goods_item_img = 2131296635;
 		public static final int car_goods_item_name = 2131296636;
 		public static final int car_goods_item_price = 2131296637;
 		public static final int car_goods_item_select_color = 2131296638;
 		public static final int car_goods_item_state = 2131296639;
 		public static final int car_increase = 2131296640;
 		public static final int car_item_count = 2131296641;
 		public static final int car_tab_layout = 2131296645;
 		public static final int car_total_price_text = 2131296646;
 		public static final int car_view_pager = 2131296647;
 		public static final int channel_border = 2131296666;
 		public static final int channel_card_num = 2131296667;
 		public static final int channel_cb = 2131296668;
 		public static final int channel_detail = 2131296669;
 		public static final int channel_im = 2131296670;
 		public static final int channel_tv = 2131296671;
 		public static final int choosePay_btn = 2131296708;
 		public static final int choose_back_new = 2131296709;
 		public static final int clearing_text = 2131296718;
 		public static final int confirm_btn = 2131296749;
 		public static final int confirmordergood_description = 2131296753;
 		public static final int confirmordergood_im = 2131296754;
 		public static final int confirmordergood_name = 2131296755;
 		public static final int confirmordergood_not_available_im = 2131296756;
 		public static final int confirmordergood_num = 2131296757;
 		public static final int confirmordergood_price = 2131296758;
 		public static final int confirmordergood_to_goodsDetails = 2131296759;
 		public static final int confirmordergood_v = 2131296760;
 		public static final int content = 2131296766;
 		public static final int count_num_text = 2131296792;
 		public static final int from_shop_to_login = 2131297093;
 		public static final int limitEditText = 2131297288;
 		public static final int merchant_name = 2131297497;
 		public static final int order_address = 2131297863;
 		public static final int order_address_back = 2131297864;
 		public static final int order_address_location = 2131297865;
 		public static final int order_address_none = 2131297866;
 		public static final int order_freight = 2131297898;
 		public static final int order_location = 2131297901;
 		public static final int order_name = 2131297903;
 		public static final int order_num = 2131297905;
 		public static final int order_phone = 2131297906;
 		public static final int order_price = 2131297907;
 		public static final int order_prompt = 2131297908;
 		public static final int order_rl = 2131297912;
 		public static final int order_rv = 2131297913;
 		public static final int order_shopName = 2131297924;
 		public static final int order_to_shop = 2131297928;
 		public static final int order_value = 2131297930;
 		public static final int paySuccess_back = 2131297956;
 		public static final int paySuccess_backHome = 2131297957;
 		public static final int paySuccess_check = 2131297958;
 		public static final int paySuccess_num = 2131297959;
 		public static final int pay_dialog_cancel_button = 2131297960;
 		public static final int pay_dialog_delete_button = 2131297961;
 		public static final int pay_num = 2131297962;
 		public static final int pay_rv = 2131297963;
 		public static final int pay_rv_bottom = 2131297964;
 		public static final int pay_rv_bottom_two = 2131297965;
 		public static final int pay_rv_top = 2131297966;
 		public static final int pay_second = 2131297967;
 		public static final int pay_success_img = 2131297968;
 		public static final int pay_time = 2131297969;
 		public static final int refresh_layout = 2131298126;
 		public static final int rela = 2131298136;
 		public static final int rela_gone = 2131298137;
 		public static final int rela_visible = 2131298139;
 		public static final int remark_add = 2131298140;
 		public static final int remark_again = 2131298141;
 		public static final int remark_back = 2131298142;
 		public static final int remark_rl = 2131298143;
 		public static final int selected_count_text = 2131298235;
 		public static final int shop_back = 2131298268;
 		public static final int shop_bottom_rela = 2131298269;
 		public static final int shop_frame = 2131298276;
 		public static final int textCount = 2131298426;
 		public static final int to_bank_card = 2131298479;
 		public static final int top_car_view = 2131298532;
 		public static final int v_value_text = 2131298743;
 		public static final int value = 2131298744;
 		public static final int visible_rela_check = 2131298790;
 		private id(){
 		}
 	}
 	public static final class layout{
 		public static final int activity_add_address = 2131492892;
 		public static final int activity_address_edit = 2131492893;
 		public static final int activity_address_management = 2131492894;
 		public static final int activity_choose_pay = 2131492910;
 		public static final int activity_confirm_order = 2131492911;
 		public static final int activity_pay_success = 2131492955;
 		public static final int activity_remark = 2131492960;
 		public static final int activity_shop = 2131492962;
 		public static final int address_dialog_view = 2131492985;
 		public static final int addressmanagment = 2131492986;
 		public static final int alert_dialog_pay_download_view = 2131492990;
 		public static final int alert_dialog_pay_onrestart_view = 2131492991;
 		public static final int alert_dialog_pay_view = 2131492992;
 		public static final int alert_dialog_view = 2131492993;
 		public static final int bank_card_channel_list = 2131492999;
 		public static final int channel_list = 2131493012;
 		public static final int confirmordergoods = 2131493062;
 		public static final int fragment_shop = 2131493146;
 		public static final int goods_null_linear = 2131493157;
 		public static final int limit_edittext = 2131493190;
 		public static final int linear_layout = 2131493193;
 		public static final int linear_rv = 2131493201;
 		public static final int linear_view_dp10 = 2131493203;
 		public static final int pay_dialog_view = 2131493361;
 		public static final int pop_window = 2131493369;
 		public static final int shopping_trolley_item = 2131493395;
 		public static final int v_value = 2131493454;
 		private layout(){
 		}
 	}
 	public static final class string{
 		public static final int cancel = 2131886485;
 		public static final int clearing = 2131886572;
 		public static final int close_time = 2131886575;
 		public static final int count_num = 2131886607;
 		public static final int delete = 2131886631;
 		public static final int delete_goods = 2131886635;
 		public static final int delete_goods_sure = 2131886636;
 		public static final int hello_blank_fragment = 2131886724;
 		public static final int no_data = 2131886959;
 		public static final int now_login = 2131886970;
 		public static final int selected_count = 2131887088;
 		public static final int shopping_trolley_not_login = 2131887117;
 		private string(){
 		}
 	}
 	public static final class styleable{
 		public static final int[] LimitScrollEditText = { 2130969163, 2130969413 };
 		public static final int LimitScrollEditText_hint = 0;
 		public static final int LimitScrollEditText_maxLength = 1;
 		
 		private styleable(){
 		}
 	}
}
