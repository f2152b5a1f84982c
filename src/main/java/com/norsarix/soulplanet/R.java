package com.norsarix.soulplanet;

public final class R {
  private R() {}

  public static final class attr {
    public static final int autoScrollMode = 2130968641;

    public static final int darkColor = 2130968985;

    public static final int lightColor = 2130969340;

    public static final int manualScroll = 2130969368;

    public static final int radiusPercent = 2130969545;

    public static final int scrollSpeed = 2130969630;

    public static final int startAngleX = 2130969751;

    public static final int startAngleY = 2130969752;

    private attr() {}
  }

  public static final class id {
    public static final int decelerate = 2131296805;

    public static final int disable = 2131296888;

    public static final int uniform = 2131298697;

    private id() {}
  }

  public static final class string {
    public static final int app_name = 2131886431;

    private string() {}
  }

  public static final class styleable {
    public static final int[] SoulPlanetsView = {
      2130968641, 2130968985, 2130969340, 2130969368, 2130969545, 2130969630, 2130969751, 2130969752
    };

    public static final int SoulPlanetsView_autoScrollMode = 0;

    public static final int SoulPlanetsView_darkColor = 1;

    public static final int SoulPlanetsView_lightColor = 2;

    public static final int SoulPlanetsView_manualScroll = 3;

    public static final int SoulPlanetsView_radiusPercent = 4;

    public static final int SoulPlanetsView_scrollSpeed = 5;

    public static final int SoulPlanetsView_startAngleX = 6;

    public static final int SoulPlanetsView_startAngleY = 7;

    private styleable() {}
  }
}
