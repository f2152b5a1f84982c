package com.norsarix.message;

public final class R {
  private R() {}

  public static final class color {
    public static final int bkcolor = 0x7f060028;

    private color() {}
  }

  public static final class drawable {
    public static final int back_black = 0x7f080060;

    public static final int bkcolor = 0x7f080067;

    public static final int corner_dp8_fc3232 = 0x7f080177;

    public static final int message_corner_view_dp4_f7 = 0x7f080265;

    public static final int message_corner_view_dp8_ff = 0x7f080266;

    public static final int msg_16dp_bg = 0x7f080273;

    public static final int msg_border = 0x7f080274;

    private drawable() {}
  }

  public static final class id {
    public static final int back_img = 0x7f0900f7;

    public static final int chat_clear_btn = 0x7f0901a1;

    public static final int chat_count = 0x7f0901a2;

    public static final int chat_frame = 0x7f0901a5;

    public static final int chat_linear = 0x7f0901ab;

    public static final int chat_list_back = 0x7f0901ac;

    public static final int chat_rela = 0x7f0901b6;

    public static final int chat_time_text = 0x7f0901b7;

    public static final int merchant_icon = 0x7f0904d1;

    public static final int merchant_name = 0x7f0904d9;

    public static final int message_back_img = 0x7f0904e7;

    public static final int message_clear_btn = 0x7f0904e8;

    public static final int no_data_linear = 0x7f090580;

    public static final int recycler_to_store = 0x7f090749;

    public static final int smart = 0x7f0907f4;

    public static final int system_count = 0x7f09085a;

    public static final int system_notification_back = 0x7f09085b;

    public static final int to_system_message = 0x7f0908cb;

    public static final int transaction_back = 0x7f0908eb;

    public static final int transaction_count = 0x7f0908ec;

    public static final int transaction_item_create_name = 0x7f0908ed;

    public static final int transaction_item_img = 0x7f0908ee;

    public static final int transaction_item_sub_title = 0x7f0908ef;

    public static final int transaction_item_title = 0x7f0908f0;

    public static final int transaction_linear = 0x7f0908f1;

    public static final int transaction_recycler = 0x7f0908f2;

    public static final int transaction_rela = 0x7f0908f3;

    public static final int transaction_time_text = 0x7f0908f4;

    private id() {}
  }

  public static final class layout {
    public static final int activity_chat_list = 0x7f0c002d;

    public static final int activity_message = 0x7f0c0047;

    public static final int activity_system_notification = 0x7f0c0066;

    public static final int activity_transaction_logistics = 0x7f0c0067;

    public static final int back = 0x7f0c0086;

    public static final int fragment_message = 0x7f0c010f;

    public static final int message_back = 0x7f0c0184;

    public static final int transaction_logistics_item_layout = 0x7f0c023b;

    private layout() {}
  }

  public static final class string {
    public static final int chat_list = 0x7f1201c3;

    public static final int clear_unread = 0x7f1201eb;

    public static final int no_data = 0x7f12036f;

    public static final int system_notification = 0x7f12043e;

    public static final int transaction_logistics = 0x7f120460;

    private string() {}
  }
}
