package androidx.viewpager;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130968634;
        public static final int font = 2130969292;
        public static final int fontProviderAuthority = 2130969294;
        public static final int fontProviderCerts = 2130969295;
        public static final int fontProviderFetchStrategy = 2130969297;
        public static final int fontProviderFetchTimeout = 2130969298;
        public static final int fontProviderPackage = 2130969299;
        public static final int fontProviderQuery = 2130969300;
        public static final int fontStyle = 2130969302;
        public static final int fontVariationSettings = 2130969303;
        public static final int fontWeight = 2130969304;
        public static final int ttcIndex = 2130970313;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_lStar = 4;
        public static final int[] ColorStateListItem = {16843173, 16843551,
                16844359, 2130968634,
                2130969441};


        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;


        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int[] FontFamily = {2130969294, 2130969295,
                2130969296, 2130969297,
                2130969298, 2130969299,
                2130969300, 2130969301
        };


        public static final int[] FontFamilyFont = {};
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_type = 2;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int[] GradientColor = {};

        private styleable() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131559391;
        public static final int notification_action_tombstone = 2131559392;
        public static final int notification_template_custom_big = 2131559400;
        public static final int notification_template_icon_group = 2131559401;
        public static final int notification_template_part_chronometer = 2131559405;
        public static final int notification_template_part_time = 2131559406;

        private layout() {
        }
    }

    public static final class id {
        public static final int action_container = 2131362072;
        public static final int action_divider = 2131362111;
        public static final int action_image = 2131362142;
        public static final int action_text = 2131362441;
        public static final int actions = 2131362464;
        public static final int async = 2131362589;
        public static final int blocking = 2131362682;
        public static final int chronometer = 2131363035;
        public static final int forever = 2131363676;
        public static final int icon = 2131363872;
        public static final int icon_group = 2131363892;
        public static final int info = 2131363970;
        public static final int italic = 2131364001;
        public static final int line1 = 2131364352;
        public static final int line3 = 2131364354;
        public static final int normal = 2131364619;
        public static final int notification_background = 2131364624;
        public static final int notification_main_column = 2131364625;
        public static final int notification_main_column_container = 2131364626;
        public static final int right_icon = 2131365042;
        public static final int right_side = 2131365043;
        public static final int tag_transition_group = 2131365461;
        public static final int tag_unhandled_key_event_manager = 2131365462;
        public static final int tag_unhandled_key_listeners = 2131365463;
        public static final int text = 2131365479;
        public static final int text2 = 2131365480;
        public static final int time = 2131365594;
        public static final int title = 2131365604;

        private id() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132083506;
        public static final int TextAppearance_Compat_Notification_Info = 2132083507;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083509;
        public static final int TextAppearance_Compat_Notification_Time = 2132083512;
        public static final int TextAppearance_Compat_Notification_Title = 2132083514;
        public static final int Widget_Compat_NotificationActionContainer = 2132084011;
        public static final int Widget_Compat_NotificationActionText = 2132084012;

        private style() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131232155;
        public static final int notification_bg = 2131232156;
        public static final int notification_bg_low = 2131232157;
        public static final int notification_bg_low_normal = 2131232158;
        public static final int notification_bg_low_pressed = 2131232159;
        public static final int notification_bg_normal = 2131232160;
        public static final int notification_bg_normal_pressed = 2131232161;
        public static final int notification_icon_background = 2131232162;
        public static final int notification_template_icon_bg = 2131232164;
        public static final int notification_template_icon_low_bg = 2131232165;
        public static final int notification_tile_bg = 2131232166;
        public static final int notify_panel_notification_icon_bg = 2131232167;

        private drawable() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2132019573;

        private string() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427407;

        private integer() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100824;
        public static final int notification_icon_bg_color = 2131100825;
        public static final int ripple_material_light = 2131100861;
        public static final int secondary_text_default_material_light = 2131100874;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131167035;
        public static final int compat_button_inset_vertical_material = 2131167036;
        public static final int compat_button_padding_horizontal_material = 2131167037;
        public static final int compat_button_padding_vertical_material = 2131167038;
        public static final int compat_control_corner_material = 2131167039;
        public static final int compat_notification_large_icon_max_height = 2131167040;
        public static final int compat_notification_large_icon_max_width = 2131167041;
        public static final int notification_action_icon_size = 2131168012;
        public static final int notification_action_text_size = 2131168013;
        public static final int notification_big_circle_margin = 2131168014;
        public static final int notification_content_margin_start = 2131168015;
        public static final int notification_large_icon_height = 2131168016;
        public static final int notification_large_icon_width = 2131168017;
        public static final int notification_main_column_padding_top = 2131168018;
        public static final int notification_media_narrow_margin = 2131168019;
        public static final int notification_right_icon_size = 2131168020;
        public static final int notification_right_side_padding_top = 2131168021;
        public static final int notification_small_icon_background_padding = 2131168022;
        public static final int notification_small_icon_size_as_large = 2131168023;
        public static final int notification_subtext_size = 2131168024;
        public static final int notification_top_pad = 2131168025;
        public static final int notification_top_pad_large_text = 2131168026;

        private dimen() {
        }
    }
}
