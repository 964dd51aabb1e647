package androidx.viewpager;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int alpha = 2130837543;
        public static int font = 2130837627;
        public static int fontProviderAuthority = 2130837629;
        public static int fontProviderCerts = 2130837630;
        public static int fontProviderFetchStrategy = 2130837631;
        public static int fontProviderFetchTimeout = 2130837632;
        public static int fontProviderPackage = 2130837633;
        public static int fontProviderQuery = 2130837634;
        public static int fontStyle = 2130837635;
        public static int fontVariationSettings = 2130837636;
        public static int fontWeight = 2130837637;
        public static int ttcIndex = 2130837820;
    }

    public static final class color {
        private color() {}

        public static int notification_action_color_filter = 2130968655;
        public static int notification_icon_bg_color = 2130968656;
        public static int ripple_material_light = 2130968667;
        public static int secondary_text_default_material_light = 2130968669;
    }

    public static final class dimen {
        private dimen() {}

        public static int compat_button_inset_horizontal_material = 2131034188;
        public static int compat_button_inset_vertical_material = 2131034189;
        public static int compat_button_padding_horizontal_material = 2131034190;
        public static int compat_button_padding_vertical_material = 2131034191;
        public static int compat_control_corner_material = 2131034192;
        public static int compat_notification_large_icon_max_height = 2131034193;
        public static int compat_notification_large_icon_max_width = 2131034194;
        public static int notification_action_icon_size = 2131034247;
        public static int notification_action_text_size = 2131034248;
        public static int notification_big_circle_margin = 2131034249;
        public static int notification_content_margin_start = 2131034250;
        public static int notification_large_icon_height = 2131034251;
        public static int notification_large_icon_width = 2131034252;
        public static int notification_main_column_padding_top = 2131034253;
        public static int notification_media_narrow_margin = 2131034254;
        public static int notification_right_icon_size = 2131034255;
        public static int notification_right_side_padding_top = 2131034256;
        public static int notification_small_icon_background_padding = 2131034257;
        public static int notification_small_icon_size_as_large = 2131034258;
        public static int notification_subtext_size = 2131034259;
        public static int notification_top_pad = 2131034260;
        public static int notification_top_pad_large_text = 2131034261;
    }

    public static final class drawable {
        private drawable() {}

        public static int notification_action_background = 2131099775;
        public static int notification_bg = 2131099776;
        public static int notification_bg_low = 2131099777;
        public static int notification_bg_low_normal = 2131099778;
        public static int notification_bg_low_pressed = 2131099779;
        public static int notification_bg_normal = 2131099780;
        public static int notification_bg_normal_pressed = 2131099781;
        public static int notification_icon_background = 2131099782;
        public static int notification_template_icon_bg = 2131099783;
        public static int notification_template_icon_low_bg = 2131099784;
        public static int notification_tile_bg = 2131099785;
        public static int notify_panel_notification_icon_bg = 2131099786;
    }

    public static final class id {
        private id() {}

        public static int action_container = 2131165231;
        public static int action_divider = 2131165233;
        public static int action_image = 2131165234;
        public static int action_text = 2131165241;
        public static int actions = 2131165242;
        public static int async = 2131165250;
        public static int blocking = 2131165253;
        public static int chronometer = 2131165264;
        public static int forever = 2131165289;
        public static int icon = 2131165295;
        public static int icon_group = 2131165296;
        public static int info = 2131165300;
        public static int italic = 2131165301;
        public static int line1 = 2131165323;
        public static int line3 = 2131165325;
        public static int normal = 2131165353;
        public static int notification_background = 2131165354;
        public static int notification_main_column = 2131165355;
        public static int notification_main_column_container = 2131165356;
        public static int right_icon = 2131165370;
        public static int right_side = 2131165371;
        public static int tag_transition_group = 2131165409;
        public static int tag_unhandled_key_event_manager = 2131165410;
        public static int tag_unhandled_key_listeners = 2131165411;
        public static int text = 2131165412;
        public static int text2 = 2131165413;
        public static int time = 2131165416;
        public static int title = 2131165418;
    }

    public static final class integer {
        private integer() {}

        public static int status_bar_notification_info_maxnum = 2131230725;
    }

    public static final class layout {
        private layout() {}

        public static int notification_action = 2131296307;
        public static int notification_action_tombstone = 2131296308;
        public static int notification_template_custom_big = 2131296315;
        public static int notification_template_icon_group = 2131296316;
        public static int notification_template_part_chronometer = 2131296320;
        public static int notification_template_part_time = 2131296321;
    }

    public static final class string {
        private string() {}

        public static int status_bar_notification_info_overflow = 2131493005;
    }

    public static final class style {
        private style() {}

        public static int TextAppearance_Compat_Notification = 2131558642;
        public static int TextAppearance_Compat_Notification_Info = 2131558643;
        public static int TextAppearance_Compat_Notification_Line2 = 2131558645;
        public static int TextAppearance_Compat_Notification_Time = 2131558648;
        public static int TextAppearance_Compat_Notification_Title = 2131558650;
        public static int Widget_Compat_NotificationActionContainer = 2131558755;
        public static int Widget_Compat_NotificationActionText = 2131558756;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] ColorStateListItem = { 16843173, 16843551, 2130837543 };
        public static int ColorStateListItem_alpha = 2;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color;
        public static int[] FontFamily = {
            2130837629, 2130837630, 2130837631, 2130837632, 2130837633, 2130837634
        };
        public static int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130837627, 2130837635, 2130837636, 2130837637, 2130837820
        };
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int[] GradientColor = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        public static int[] GradientColorItem = { 16843173, 16844052 };
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
    }
}
