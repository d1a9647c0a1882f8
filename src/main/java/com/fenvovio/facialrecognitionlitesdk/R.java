package com.fenvovio.facialrecognitionlitesdk;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int facial_accent = 2131099891;
        public static final int facial_background = 2131099892;
        public static final int facial_black = 2131099893;
        public static final int facial_white = 2131099894;
        public static final int purple_200 = 2131100855;
        public static final int purple_500 = 2131100856;
        public static final int purple_700 = 2131100857;
        public static final int teal_200 = 2131100897;
        public static final int teal_700 = 2131100898;

        private color() {
        }
    }

    public static final class drawable {
        public static final int arrow_back = 2131230915;
        public static final int corner = 2131231056;
        public static final int ic_arrow_right = 2131231501;
        public static final int ic_check = 2131231524;
        public static final int ic_launcher_background = 2131231807;
        public static final int ic_launcher_foreground = 2131231810;
        public static final int shutter = 2131232275;

        private drawable() {
        }
    }

    public static final class id {
        public static final int heading = 2131363834;
        public static final int icon = 2131363872;
        public static final int label = 2131364157;
        public static final int listView = 2131364377;
        public static final int makeSureLabel = 2131364447;
        public static final int previewView_finder = 2131364874;
        public static final int progressBar1 = 2131364891;
        public static final int progressLayout = 2131364894;
        public static final int proceed_btn = 2131364878;
        public static final int scanBtn = 2131365180;
        public static final int text = 2131365479;
        public static final int tutorialListLayout = 2131365685;

        private id() {
        }
    }

    public static final class layout {
        public static final int facial_activity = 2131558599;
        public static final int facial_list_item = 2131558600;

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
        public static final int app_name = 2132017328;
        public static final int facial_flip_camera = 2132018062;
        public static final int facial_heading = 2132018063;
        public static final int facial_make_sure = 2132018064;
        public static final int facial_please_wait = 2132018065;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_FacialRecognitionLiteSdk = 2132083711;

        private style() {
        }
    }
}
