package com.norsarix.login;

public final class R {

    public static final class array {
        public static final int spinner_phone = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static final int code_number = 2130968842;
        public static final int code_text_color = 2130968843;
        public static final int code_text_size = 2130968844;
        public static final int line_color_default = 2130969348;
        public static final int line_color_focus = 2130969349;

        private attr() {
        }
    }

    public static final class color {
        public static final int black_222 = 2131099691;

        private color() {
        }
    }

    public static final class drawable {
        public static final int back = 2131230815;
        public static final int bg_text_complete = 2131230820;
        public static final int bg_text_focus = 2131230821;
        public static final int bg_text_normal = 2131230822;
        public static final int bkcolor = 2131230823;
        public static final int corner_btn_state_false_view = 2131231076;
        public static final int corner_btn_state_true_view = 2131231077;
        public static final int corner_btn_view = 2131231078;
        public static final int corner_edit_view = 2131231112;
        public static final int corner_radius_btn_view = 2131231124;
        public static final int corner_register_linearlayout_bg = 2131231126;
        public static final int cursor_view = 2131231179;
        public static final int earth = 2131231193;
        public static final int msg = 2131231346;
        public static final int wechat = 2131231477;

        private drawable() {
        }
    }

    public static final class id {
        public static final int acquire_register_num_btn = 2131296312;
        public static final int again_send = 2131296396;
        public static final int back_img = 2131296503;
        public static final int code_send_text = 2131296727;
        public static final int confirm_password = 2131296751;
        public static final int edit_password = 2131296926;
        public static final int edit_phone_register = 2131296928;
        public static final int edit_username = 2131296931;
        public static final int edit_verification_code_register = 2131296932;
        public static final int edit_verification_code_register_pre = 2131296933;
        public static final int finish_to_numid_btn = 2131297037;
        public static final int forget_password_btn = 2131297067;
        public static final int include_im = 2131297213;
        public static final int include_tv = 2131297214;
        public static final int invite_id = 2131297233;
        public static final int ll_code_content = 2131297313;
        public static final int ll_ss = 2131297316;
        public static final int login_btn = 2131297322;
        public static final int login_username_login_btn = 2131297323;
        public static final int login_weixin_login_btn = 2131297324;
        public static final int note_login_btn = 2131297676;
        public static final int numId_agrement_radio = 2131297689;
        public static final int numId_agrementview_tv = 2131297690;
        public static final int numId_back = 2131297691;
        public static final int numId_btn = 2131297692;
        public static final int numId_phone_et = 2131297693;
        public static final int numId_pwd_et = 2131297694;
        public static final int num_id_password_visible = 2131297695;
        public static final int num_id_verify_login_btn = 2131297696;
        public static final int num_id_weixin_login_btn = 2131297697;
        public static final int num_no_user_text = 2131297698;
        public static final int password_visible = 2131297952;
        public static final int precondition_back = 2131298017;
        public static final int precondition_mall_name = 2131298018;
        public static final int register_next_btn = 2131298134;
        public static final int register_pre_btn = 2131298135;
        public static final int request_num_btn = 2131298160;
        public static final int set_login_password_back = 2131298245;
        public static final int set_login_password_edit = 2131298246;
        public static final int spinner_text = 2131298320;
        public static final int text_item = 2131298439;
        public static final int to_register = 2131298500;
        public static final int to_set_login_ac_btn = 2131298502;
        public static final int to_set_login_password_btn = 2131298503;
        public static final int tv_authorization_register = 2131298564;
        public static final int tv_code = 2131298566;
        public static final int tv_login_authorization = 2131298567;
        public static final int tv_login_password_jump = 2131298568;
        public static final int tv_register_authorization = 2131298569;
        public static final int update_password_edit_code_back = 2131298706;
        public static final int username_login_btn = 2131298730;
        public static final int verification_code = 2131298745;
        public static final int verify_login_back = 2131298747;
        public static final int verify_login_mall_name = 2131298748;
        public static final int verify_login_radio_btn = 2131298749;
        public static final int verify_phone_safety_back = 2131298750;
        public static final int verify_phone_safety_edit = 2131298751;
        public static final int verify_phone_safety_radiu = 2131298752;
        public static final int verify_phone_safety_text = 2131298753;
        public static final int verify_register_back_btn = 2131298754;
        public static final int verify_register_confirm_visible = 2131298755;
        public static final int verify_register_radio_btn = 2131298756;
        public static final int verify_register_radiu = 2131298757;
        public static final int verify_register_visible = 2131298758;
        public static final int weixin_login_btn = 2131298805;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_num_id = 2131492941;
        public static final int activity_precondition = 2131492959;
        public static final int activity_set_login_password = 2131492961;
        public static final int activity_update_password_edit_code = 2131492973;
        public static final int activity_verify_login = 2131492979;
        public static final int activity_verify_phone_safety = 2131492980;
        public static final int activity_verify_register = 2131492981;
        public static final int back = 2131492998;
        public static final int graphic = 2131493161;
        public static final int spinner_down_item = 2131493399;
        public static final int verification_code = 2131493457;
        public static final int verifation_code_item = 2131493456;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int downward = 2131623974;
        public static final int note = 2131624039;
        public static final int password_close = 2131624074;
        public static final int password_open = 2131624075;
        public static final int selector = 2131624106;
        public static final int username = 2131624163;
        public static final int weixin = 2131624170;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int acquire_verification_code = 2131886403;
        public static final int again_send = 2131886415;
        public static final int agreement = 2131886416;
        public static final int code_send_phone = 2131886576;
        public static final int confirm_password = 2131886584;
        public static final int confirm_password_please = 2131886585;
        public static final int count_down_units = 2131886606;
        public static final int forget_password = 2131886686;
        public static final int hint_phone_num = 2131886729;
        public static final int input_code_please = 2131886750;
        public static final int input_phone_user_id = 2131886758;
        public static final int input_please = 2131886759;
        public static final int login = 2131886808;
        public static final int login_btn = 2131886809;
        public static final int login_else = 2131886810;
        public static final int login_password_fail = 2131886812;
        public static final int login_password_jump = 2131886813;
        public static final int login_password_please = 2131886814;
        public static final int login_phone_format_error_suggest = 2131886816;
        public static final int login_phone_num = 2131886817;
        public static final int login_phone_num_please = 2131886818;
        public static final int login_phone_num_suggest = 2131886819;
        public static final int login_phone_num_suggest_normal = 2131886820;
        public static final int login_success = 2131886822;
        public static final int login_suggest = 2131886823;
        public static final int login_username_format_error_suggest = 2131886824;
        public static final int login_username_null_suggest = 2131886825;
        public static final int login_verify_fail = 2131886826;
        public static final int mall_name = 2131886861;
        public static final int note = 2131886968;
        public static final int phone = 2131886992;
        public static final int phone_nubmer = 2131886993;
        public static final int phone_safety_verify = 2131886996;
        public static final int register = 2131887044;
        public static final int register_message = 2131887045;
        public static final int register_next = 2131887046;
        public static final int set_login_password_please = 2131887099;
        public static final int set_password = 2131887100;
        public static final int set_password_please_suggest = 2131887101;
        public static final int standard_password = 2131887144;
        public static final int suggest_set_login_password = 2131887162;
        public static final int to_login = 2131887189;
        public static final int trace_to_the_source_id = 2131887197;
        public static final int trace_to_the_source_name = 2131887198;
        public static final int verification_code_login = 2131887218;
        public static final int verification_code_register_suggest = 2131887219;
        public static final int weixin = 2131887240;

        private string() {
        }
    }

    public static final class style {
        public static final int MyRadioButton = 2131951931;

        private style() {
        }
    }

    public static final class styleable {
        public static final int Verificationcode_code_number = 0;
        public static final int Verificationcode_code_text_color = 1;
        public static final int Verificationcode_code_text_size = 2;
        public static final int Verificationcode_line_color_default = 3;
        public static final int Verificationcode_line_color_focus = 4;
        public static final int[] Verificationcode = {2130968842, 2130968843, 2130968844, 2130969348, 2130969349};

        private styleable() {
        }
    }

    private R() {
    }
}
