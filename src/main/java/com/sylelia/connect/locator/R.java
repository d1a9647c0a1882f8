package com.sylelia.connect.locator;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int sdk_splash_background = 2131100869;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_peekaboo = 2131231885;

    public static final int node_modules_reactnavigation_elements_src_assets_backicon = 2131232153;

    public static final int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131232154;

    public static final int rn_edit_text_material = 2131232239;
  }

  public static final class id {
    private id() {}

    public static final int imageView = 2131363923;
  }

  public static final class layout {
    private layout() {}

    public static final int launch_screen = 2131559288;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131755008;

    public static final int ic_launcher_round = 2131755011;
  }

  public static final class string {
    private string() {}

    public static final int KASHF_DOMAIN = 2132017154;

    public static final int PARTNER_CONFIG_API_BASE = 2132017156;

    public static final int app_name = 2132017328;

    public static final int build_config_package = 2132017418;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 2132082713;
  }
}
