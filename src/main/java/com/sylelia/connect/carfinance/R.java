package com.sylelia.connect.carfinance;

public final class R {

    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int imageView = 0x7f0a0853;
    }

    public static final class layout {
        private layout() {
        }

        public static final int launch_screen = 0x7f0d0378;
    }

    public static final class string {
        private string() {
        }

        public static final int PARTNER_CONFIG_API_BASE = 0x7f140004;
        public static final int KASHF_DOMAIN = 0x7f140002;
        public static final int app_name = 0x7f1400b0;
        public static final int build_config_package = 0x7f14010a;
    }

    public static final class color {
        private color() {
        }

        public static final int sdk_splash_background = 0x7f0604c5;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int rn_edit_text_material = 0x7f0805ef;
        public static final int app_assets_image_docs_docsbankstatement = 0x7f0800a9;
        public static final int app_assets_image_docs_docscnic = 0x7f0800aa;
        public static final int app_assets_image_docs_docsincome = 0x7f0800ab;
        public static final int app_assets_image_docs_docsphoto = 0x7f0800ac;
        public static final int app_assets_image_reviews_owner = 0x7f0800bd;
        public static final int app_assets_image_reviews_expert = 0x7f0800ba;
        public static final int app_assets_image_reviews_civicexpert = 0x7f0800b6;
        public static final int app_assets_image_reviews_civicowner = 0x7f0800b7;
        public static final int app_assets_image_reviews_elantraexpert = 0x7f0800b8;
        public static final int app_assets_image_reviews_elantraowner = 0x7f0800b9;
        public static final int app_assets_image_reviews_grandeexpert = 0x7f0800bb;
        public static final int app_assets_image_reviews_grandeowner = 0x7f0800bc;
        public static final int app_assets_image_reviews_sportageexpert = 0x7f0800be;
        public static final int app_assets_image_reviews_sportageowner = 0x7f0800bf;
        public static final int app_assets_image_ic_peekaboo = 0x7f0800af;
        public static final int app_assets_image_noresultsfound = 0x7f0800b3;
        public static final int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f080599;
        public static final int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f08059a;
        public static final int sdk_launch_icon = 0x7f0805fa;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_round = 0x7f100003;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 0x7f150019;
    }
}
