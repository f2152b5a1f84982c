package com.ixtavo.czlx;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 2131099689;

    public static final int bottom_tab_item_normal = 2131099701;

    public static final int purple_200 = 2131100471;

    public static final int purple_500 = 2131100472;

    public static final int purple_700 = 2131100473;

    public static final int teal_200 = 2131100510;

    public static final int teal_700 = 2131100511;

    public static final int white = 2131100534;

    private color() {}
  }

  public static final class drawable {
    public static final int corner_view = 2131231132;

    public static final int ic_launcher_background = 2131231235;

    public static final int ic_launcher_foreground = 2131231236;

    private drawable() {}
  }

  public static final class id {
    public static final int count_down_text = 2131296791;

    public static final int frame_bottom_radio_group = 2131297090;

    public static final int frame_group = 2131297091;

    public static final int start_img = 2131298340;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 2131492930;

    public static final int activity_start = 2131492963;

    public static final int activity_wxentry = 2131492983;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131623998;

    public static final int ic_launcher_round = 2131623999;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 2131886431;

    public static final int count_down = 2131886605;

    public static final int count_down_units = 2131886606;

    public static final int exit_send_text = 2131886667;

    public static final int first_open_dialog_title = 2131886684;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Linkgo = 2131952156;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132082688;

    public static final int data_extraction_rules = 2132082689;

    private xml() {}
  }
}
