package com.sylelia.connect.deals;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int sdk_splash_background = 2131100869;

        private color() {
        }
    }

    public static final class drawable {
        public static final int app_assets_image_all = 2131230888;
        public static final int app_assets_image_facebook = 2131230893;
        public static final int app_assets_image_google = 2131230894;
        public static final int app_assets_image_ic_peekaboo = 2131230895;
        public static final int app_assets_image_instagram = 2131230896;
        public static final int app_assets_image_itunes = 2131230897;
        public static final int app_assets_image_messenger = 2131230898;
        public static final int app_assets_image_noresultsfound = 2131230899;
        public static final int app_assets_image_phone = 2131230900;
        public static final int app_assets_image_playstore = 2131230901;
        public static final int app_assets_image_star = 2131230912;
        public static final int app_assets_image_twitter = 2131230913;
        public static final int app_assets_image_whatsapp = 2131230914;
        public static final int node_modules_reactnavigation_elements_src_assets_backicon = 2131232153;
        public static final int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131232154;
        public static final int rn_edit_text_material = 2131232239;
        public static final int sdk_launch_icon = 2131232250;

        private drawable() {
        }
    }

    public static final class id {
        public static final int imageView = 2131363923;

        private id() {
        }
    }

    public static final class layout {
        public static final int launch_screen = 2131559288;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int KASHF_DOMAIN = 2132017154;
        public static final int PARTNER_CONFIG_API_BASE = 2132017156;
        public static final int app_name = 2132017328;
        public static final int build_config_package = 2132017418;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132082713;

        private style() {
        }
    }
}
