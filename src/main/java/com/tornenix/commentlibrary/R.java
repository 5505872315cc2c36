package com.tornenix.commentlibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
	public static final class anim {
		public static final int chat_dismiss_send_button = 2130771981;
		public static final int chat_show_send_button = 2130771982;
	}
	public static final class attr {
        public static final int alpha = 2130968632;
        public static final int centered = 2130968706;
        public static final int clipPadding = 2130968722;
        public static final int emojiconSize = 2130968791;
        public static final int emojiconTextLength = 2130968792;
        public static final int emojiconTextStart = 2130968793;
        public static final int emojiconUseSystemDefault = 2130968794;
        public static final int fadeDelay = 2130968810;
        public static final int fadeLength = 2130968811;
        public static final int fades = 2130968812;
        public static final int fillColor = 2130968818;
        public static final int font = 2130968821;
        public static final int fontProviderAuthority = 2130968823;
        public static final int fontProviderCerts = 2130968824;
        public static final int fontProviderFetchStrategy = 2130968825;
        public static final int fontProviderFetchTimeout = 2130968826;
        public static final int fontProviderPackage = 2130968827;
        public static final int fontProviderQuery = 2130968828;
        public static final int fontStyle = 2130968829;
        public static final int fontWeight = 2130968830;
        public static final int footerColor = 2130968831;
        public static final int footerIndicatorHeight = 2130968832;
        public static final int footerIndicatorStyle = 2130968833;
        public static final int footerIndicatorUnderlinePadding = 2130968834;
        public static final int footerLineHeight = 2130968835;
        public static final int footerPadding = 2130968836;
        public static final int gapWidth = 2130968839;
        public static final int keylines = 2130968866;
        public static final int layout_anchor = 2130968869;
        public static final int layout_anchorGravity = 2130968870;
        public static final int layout_behavior = 2130968871;
        public static final int layout_dodgeInsetEdges = 2130968915;
        public static final int layout_insetEdge = 2130968924;
        public static final int layout_keyline = 2130968925;
        public static final int linePosition = 2130968931;
        public static final int lineWidth = 2130968932;
        public static final int pageColor = 2130968991;
        public static final int radius = 2130969053;
        public static final int selectedBold = 2130969077;
        public static final int selectedColor = 2130969078;
        public static final int showMore = 2130969081;
        public static final int showVoice = 2130969084;
        public static final int snap = 2130969087;
        public static final int statusBarBackground = 2130969107;
        public static final int strokeColor = 2130969110;
        public static final int strokeWidth = 2130969111;
        public static final int titlePadding = 2130969177;
        public static final int topPadding = 2130969187;
        public static final int unselectedColor = 2130969207;
        public static final int vpiCirclePageIndicatorStyle = 2130969210;
        public static final int vpiIconPageIndicatorStyle = 2130969211;
        public static final int vpiLinePageIndicatorStyle = 2130969212;
        public static final int vpiTabPageIndicatorStyle = 2130969213;
        public static final int vpiTitlePageIndicatorStyle = 2130969214;
        public static final int vpiUnderlinePageIndicatorStyle = 2130969215;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered = 2131034117;
        public static final int default_circle_indicator_snap = 2131034118;
        public static final int default_line_indicator_centered = 2131034119;
        public static final int default_title_indicator_selected_bold = 2131034120;
        public static final int default_underline_indicator_fades = 2131034121;
    }
    public static final class color {
        public static final int default_circle_indicator_fill_color = 2131099795;
        public static final int default_circle_indicator_page_color = 2131099796;
        public static final int default_circle_indicator_stroke_color = 2131099797;
        public static final int default_line_indicator_selected_color = 2131099798;
        public static final int default_line_indicator_unselected_color = 2131099799;
        public static final int default_title_indicator_footer_color = 2131099800;
        public static final int default_title_indicator_selected_color = 2131099801;
        public static final int default_title_indicator_text_color = 2131099802;
        public static final int default_underline_indicator_selected_color = 2131099803;
        public static final int line = 2131099844;
        public static final int notification_action_color_filter = 2131099889;
        public static final int notification_icon_bg_color = 2131099890;
        public static final int notification_material_background_media_default_color = 2131099891;
        public static final int primary_text_default_material_dark = 2131099899;
        public static final int ripple_material_light = 2131099911;
        public static final int secondary_text_default_material_dark = 2131099912;
        public static final int secondary_text_default_material_light = 2131099913;
        public static final int text_black = 2131099933;
        public static final int text_gray_light = 2131099935;
        public static final int transparent = 2131099939;
        public static final int vpi__background_holo_dark = 2131099959;
        public static final int vpi__background_holo_light = 2131099960;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131099961;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131099962;
        public static final int vpi__bright_foreground_holo_dark = 2131099963;
        public static final int vpi__bright_foreground_holo_light = 2131099964;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131099965;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131099966;
        public static final int vpi__dark_theme = 2131099967;
        public static final int white = 2131099968;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165273;
        public static final int activity_vertical_margin = 2131165274;
        public static final int compat_button_inset_horizontal_material = 2131165276;
        public static final int compat_button_inset_vertical_material = 2131165277;
        public static final int compat_button_padding_horizontal_material = 2131165278;
        public static final int compat_button_padding_vertical_material = 2131165279;
        public static final int compat_control_corner_material = 2131165280;
        public static final int default_circle_indicator_radius = 2131165281;
        public static final int default_circle_indicator_stroke_width = 2131165282;
        public static final int default_line_indicator_gap_width = 2131165283;
        public static final int default_line_indicator_line_width = 2131165284;
        public static final int default_line_indicator_stroke_width = 2131165285;
        public static final int default_title_indicator_clip_padding = 2131165286;
        public static final int default_title_indicator_footer_indicator_height = 2131165287;
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131165288;
        public static final int default_title_indicator_footer_line_height = 2131165289;
        public static final int default_title_indicator_footer_padding = 2131165290;
        public static final int default_title_indicator_text_size = 2131165291;
        public static final int default_title_indicator_title_padding = 2131165292;
        public static final int default_title_indicator_top_padding = 2131165293;
        public static final int notification_action_icon_size = 2131165352;
        public static final int notification_action_text_size = 2131165353;
        public static final int notification_big_circle_margin = 2131165354;
        public static final int notification_content_margin_start = 2131165355;
        public static final int notification_large_icon_height = 2131165356;
        public static final int notification_large_icon_width = 2131165357;
        public static final int notification_main_column_padding_top = 2131165358;
        public static final int notification_media_narrow_margin = 2131165359;
        public static final int notification_right_icon_size = 2131165360;
        public static final int notification_right_side_padding_top = 2131165361;
        public static final int notification_small_icon_background_padding = 2131165362;
        public static final int notification_small_icon_size_as_large = 2131165363;
        public static final int notification_subtext_size = 2131165364;
        public static final int notification_top_pad = 2131165365;
        public static final int notification_top_pad_large_text = 2131165366;
    }
    public static final class drawable {
        public static final int btn_chat_emoji_selector = 2131230843;
        public static final int btn_chat_send_normal = 2131230844;
        public static final int btn_chat_send_pressed = 2131230845;
        public static final int btn_chat_send_selector = 2131230846;
        public static final int btn_del_nor = 2131230851;
        public static final int btn_del_press = 2131230852;
        public static final int btn_del_selector = 2131230853;
        public static final int btn_emoji_normal = 2131230854;
        public static final int btn_emoji_pressed = 2131230855;
        public static final int btn_emoji_selector = 2131230856;
        public static final int btn_to_text_normal = 2131230877;
        public static final int btn_to_text_pressed = 2131230878;
        public static final int btn_to_text_selector = 2131230879;
        public static final int chat_emoji_normal = 2131230883;
        public static final int chat_emoji_pressed = 2131230884;
        public static final int chat_input_normal = 2131230885;
        public static final int chat_input_selected = 2131230886;
        public static final int chat_textfield_selector = 2131230887;
        public static final int emoji_item_pressed = 2131230952;
        public static final int emoji_item_selector = 2131230953;
        public static final int expression_1 = 2131230955;
        public static final int expression_10 = 2131230956;
        public static final int expression_100 = 2131230957;
        public static final int expression_11 = 2131230958;
        public static final int expression_12 = 2131230959;
        public static final int expression_13 = 2131230960;
        public static final int expression_14 = 2131230961;
        public static final int expression_15 = 2131230962;
        public static final int expression_16 = 2131230963;
        public static final int expression_17 = 2131230964;
        public static final int expression_18 = 2131230965;
        public static final int expression_19 = 2131230966;
        public static final int expression_2 = 2131230967;
        public static final int expression_20 = 2131230968;
        public static final int expression_21 = 2131230969;
        public static final int expression_22 = 2131230970;
        public static final int expression_23 = 2131230971;
        public static final int expression_24 = 2131230972;
        public static final int expression_25 = 2131230973;
        public static final int expression_26 = 2131230974;
        public static final int expression_27 = 2131230975;
        public static final int expression_28 = 2131230976;
        public static final int expression_29 = 2131230977;
        public static final int expression_3 = 2131230978;
        public static final int expression_30 = 2131230979;
        public static final int expression_31 = 2131230980;
        public static final int expression_32 = 2131230981;
        public static final int expression_33 = 2131230982;
        public static final int expression_34 = 2131230983;
        public static final int expression_35 = 2131230984;
        public static final int expression_36 = 2131230985;
        public static final int expression_37 = 2131230986;
        public static final int expression_38 = 2131230987;
        public static final int expression_39 = 2131230988;
        public static final int expression_4 = 2131230989;
        public static final int expression_40 = 2131230990;
        public static final int expression_41 = 2131230991;
        public static final int expression_42 = 2131230992;
        public static final int expression_43 = 2131230993;
        public static final int expression_44 = 2131230994;
        public static final int expression_45 = 2131230995;
        public static final int expression_46 = 2131230996;
        public static final int expression_47 = 2131230997;
        public static final int expression_48 = 2131230998;
        public static final int expression_49 = 2131230999;
        public static final int expression_5 = 2131231000;
        public static final int expression_50 = 2131231001;
        public static final int expression_51 = 2131231002;
        public static final int expression_52 = 2131231003;
        public static final int expression_53 = 2131231004;
        public static final int expression_54 = 2131231005;
        public static final int expression_55 = 2131231006;
        public static final int expression_56 = 2131231007;
        public static final int expression_57 = 2131231008;
        public static final int expression_58 = 2131231009;
        public static final int expression_59 = 2131231010;
        public static final int expression_6 = 2131231011;
        public static final int expression_60 = 2131231012;
        public static final int expression_61 = 2131231013;
        public static final int expression_62 = 2131231014;
        public static final int expression_63 = 2131231015;
        public static final int expression_64 = 2131231016;
        public static final int expression_65 = 2131231017;
        public static final int expression_66 = 2131231018;
        public static final int expression_67 = 2131231019;
        public static final int expression_68 = 2131231020;
        public static final int expression_69 = 2131231021;
        public static final int expression_7 = 2131231022;
        public static final int expression_70 = 2131231023;
        public static final int expression_71 = 2131231024;
        public static final int expression_72 = 2131231025;
        public static final int expression_73 = 2131231026;
        public static final int expression_74 = 2131231027;
        public static final int expression_75 = 2131231028;
        public static final int expression_76 = 2131231029;
        public static final int expression_77 = 2131231030;
        public static final int expression_78 = 2131231031;
        public static final int expression_79 = 2131231032;
        public static final int expression_8 = 2131231033;
        public static final int expression_80 = 2131231034;
        public static final int expression_81 = 2131231035;
        public static final int expression_82 = 2131231036;
        public static final int expression_83 = 2131231037;
        public static final int expression_84 = 2131231038;
        public static final int expression_85 = 2131231039;
        public static final int expression_86 = 2131231040;
        public static final int expression_87 = 2131231041;
        public static final int expression_88 = 2131231042;
        public static final int expression_89 = 2131231043;
        public static final int expression_9 = 2131231044;
        public static final int expression_90 = 2131231045;
        public static final int expression_91 = 2131231046;
        public static final int expression_92 = 2131231047;
        public static final int expression_93 = 2131231048;
        public static final int expression_94 = 2131231049;
        public static final int expression_95 = 2131231050;
        public static final int expression_96 = 2131231051;
        public static final int expression_97 = 2131231052;
        public static final int expression_98 = 2131231053;
        public static final int expression_99 = 2131231054;
        public static final int notification_action_background = 2131231163;
        public static final int notification_bg = 2131231164;
        public static final int notification_bg_low = 2131231165;
        public static final int notification_bg_low_normal = 2131231166;
        public static final int notification_bg_low_pressed = 2131231167;
        public static final int notification_bg_normal = 2131231168;
        public static final int notification_bg_normal_pressed = 2131231169;
        public static final int notification_icon_background = 2131231170;
        public static final int notification_template_icon_bg = 2131231171;
        public static final int notification_template_icon_low_bg = 2131231172;
        public static final int notification_tile_bg = 2131231173;
        public static final int notify_panel_notification_icon_bg = 2131231174;
        public static final int vpi__tab_indicator = 2131231325;
        public static final int vpi__tab_selected_focused_holo = 2131231326;
        public static final int vpi__tab_selected_holo = 2131231327;
        public static final int vpi__tab_selected_pressed_holo = 2131231328;
        public static final int vpi__tab_unselected_focused_holo = 2131231329;
        public static final int vpi__tab_unselected_holo = 2131231330;
        public static final int vpi__tab_unselected_pressed_holo = 2131231331;
    }
    public static final class id {
        public static final int action0 = 2131296262;
        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_text = 2131296281;
        public static final int actions = 2131296282;
        public static final int async = 2131296297;
        public static final int blocking = 2131296310;
        public static final int bottom = 2131296311;
        public static final int btn_send = 2131296360;
        public static final int cancel_action = 2131296386;
        public static final int chronometer = 2131296404;
        public static final int del = 2131296445;
        public static final int emojicon_icon = 2131296486;
        public static final int end = 2131296487;
        public static final int end_padder = 2131296488;
        public static final int et_text = 2131296503;
        public static final int forever = 2131296517;
        public static final int gv_emoji = 2131296539;
        public static final int icon = 2131296545;
        public static final int icon_group = 2131296546;
        public static final int indicator = 2131296583;
        public static final int info = 2131296586;
        public static final int italic = 2131296591;
        public static final int iv_emoji = 2131296642;
        public static final int left = 2131296742;
        public static final int line1 = 2131296744;
        public static final int line3 = 2131296745;
        public static final int ly_emoji = 2131296848;
        public static final int ly_input = 2131296849;
        public static final int media_actions = 2131296856;
        public static final int none = 2131296880;
        public static final int normal = 2131296881;
        public static final int notification_background = 2131296883;
        public static final int notification_main_column = 2131296884;
        public static final int notification_main_column_container = 2131296885;
        public static final int right = 2131296945;
        public static final int right_icon = 2131296947;
        public static final int right_side = 2131296949;
        public static final int split = 2131297113;
        public static final int start = 2131297137;
        public static final int status_bar_latest_event_content = 2131297142;
        public static final int text = 2131297167;
        public static final int text2 = 2131297168;
        public static final int time = 2131297186;
        public static final int title = 2131297187;
        public static final int top = 2131297202;
        public static final int triangle = 2131297211;
        public static final int underline = 2131297563;
        public static final int view_pager = 2131297587;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int default_circle_indicator_orientation = 2131361798;
        public static final int default_title_indicator_footer_indicator_style = 2131361799;
        public static final int default_title_indicator_line_position = 2131361800;
        public static final int default_underline_indicator_fade_delay = 2131361801;
        public static final int default_underline_indicator_fade_length = 2131361802;
        public static final int status_bar_notification_info_maxnum = 2131361806;
    }
    public static final class layout {
        public static final int item_emoji = 2131427517;
        public static final int notification_action = 2131427595;
        public static final int notification_action_tombstone = 2131427596;
        public static final int notification_media_action = 2131427597;
        public static final int notification_media_cancel_action = 2131427598;
        public static final int notification_template_big_media = 2131427599;
        public static final int notification_template_big_media_custom = 2131427600;
        public static final int notification_template_big_media_narrow = 2131427601;
        public static final int notification_template_big_media_narrow_custom = 2131427602;
        public static final int notification_template_custom_big = 2131427603;
        public static final int notification_template_icon_group = 2131427604;
        public static final int notification_template_lines_media = 2131427605;
        public static final int notification_template_media = 2131427606;
        public static final int notification_template_media_custom = 2131427607;
        public static final int notification_template_part_chronometer = 2131427608;
        public static final int notification_template_part_time = 2131427609;
        public static final int view_compose = 2131427678;
        public static final int view_pager_emoji = 2131427688;
    }
    public static final class string {
        public static final int cancelsend = 2131689532;
        public static final int durationformatlong = 2131689540;
        public static final int durationformatshort = 2131689541;
        public static final int letoff = 2131689594;
        public static final int prepardError = 2131689663;
        public static final int presstalk = 2131689665;
        public static final int recordError = 2131689669;
        public static final int recordfinish = 2131689671;
        public static final int status_bar_notification_info_overflow = 2131689793;
        public static final int stopRecordFail = 2131689794;
        public static final int storageError = 2131689795;
        public static final int volumeTips = 2131689820;
    }
    public static final class style {
        public static final int TabPageIndicator = 2131755283;
        public static final int TextAppearance_Compat_Notification = 2131755342;
        public static final int TextAppearance_Compat_Notification_Info = 2131755343;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755344;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755345;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755346;
        public static final int TextAppearance_Compat_Notification_Media = 2131755347;
        public static final int TextAppearance_Compat_Notification_Time = 2131755348;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755349;
        public static final int TextAppearance_Compat_Notification_Title = 2131755350;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755351;
        public static final int Theme_PageIndicatorDefaults = 2131755389;
        public static final int Widget = 2131755401;
        public static final int Widget_Compat_NotificationActionContainer = 2131755474;
        public static final int Widget_Compat_NotificationActionText = 2131755475;
        public static final int Widget_IconPageIndicator = 2131755487;
        public static final int Widget_TabPageIndicator = 2131755488;
    }
    public static final class styleable {
        // ColorStateListItem
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_alpha = 1;

        // ComposeView
        public static final int ComposeView_showMore = 0;
        public static final int ComposeView_showVoice = 1;

        // Emojicon
        public static final int Emojicon_emojiconSize = 0;
        public static final int Emojicon_emojiconTextLength = 1;
        public static final int Emojicon_emojiconTextStart = 2;
        public static final int Emojicon_emojiconUseSystemDefault = 3;

        public static final int[] ColorStateListItem = {
                android.R.attr.color,
                android.R.attr.alpha,
                R.attr.alpha
        };
        public static final int[] ComposeView = {
                R.attr.showMore,
                R.attr.showVoice
        };
        public static final int[] Emojicon = {
                R.attr.emojiconSize,
                R.attr.emojiconTextLength,
                R.attr.emojiconTextStart,
                R.attr.emojiconUseSystemDefault
        };
        /**
         * <p>Attributes that can be used with a FontFamilyFont tag.
         * @see #FontFamilyFont_font
         * @see #FontFamilyFont_fontStyle
         * @see #FontFamilyFont_fontWeight
         */
        public static final int[] FontFamilyFont = {
                R.attr.font,
                R.attr.fontStyle,
                R.attr.fontWeight
        };

        /**
         * <p>This symbol is the offset where the {@link #ColorStateListItem_alpha}
         * attribute's value can be found in the {@link #ColorStateListItem} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#ColorStateListItem_alpha
         * @attr name com.tornenix.commentlibrary.R:alpha
         */
        public static final int ColorStateListItem_alpha = 2;
        public static final int[] CirclePageIndicator = {
                android.R.attr.orientation,
                android.R.attr.background,
                R.attr.centered,
                R.attr.fillColor,
                R.attr.pageColor,
                R.attr.radius,
                R.attr.snap,
                R.attr.strokeColor,
                R.attr.strokeWidth
        };
        public static final int CirclePageIndicator_android_orientation = 0;
        /**
         * <p>This symbol is the offset where the {@link #CirclePageIndicator_android_background}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * @attr name android:background
         */
        public static final int CirclePageIndicator_android_background = 1;

        public static final int[] CoordinatorLayout = {
                R.attr.keylines,
                R.attr.statusBarBackground
        };
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout = {
                android.R.attr.layout_gravity,
                R.attr.layout_anchor,
                R.attr.layout_anchorGravity,
                R.attr.layout_behavior,
                R.attr.layout_dodgeInsetEdges,
                R.attr.layout_insetEdge,
                R.attr.layout_keyline
        };
        /**
         * <p>This symbol is the offset where the {@link #CirclePageIndicator_centered}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#CirclePageIndicator_centered
         * @attr name com.tornenix.commentlibrary.R:centered
         */
        public static final int CirclePageIndicator_centered = 2;
        /**
         * <p>This symbol is the offset where the {@link #CirclePageIndicator_fillColor}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#CirclePageIndicator_fillColor
         * @attr name com.tornenix.commentlibrary.R:fillColor
         */
        public static final int CirclePageIndicator_fillColor = 3;
        /**
         * <p>This symbol is the offset where the {@link #CirclePageIndicator_pageColor}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#CirclePageIndicator_pageColor
         * @attr name com.tornenix.commentlibrary.R:pageColor
         */
        public static final int CirclePageIndicator_pageColor = 4;
        /**
         * <p>This symbol is the offset where the {@link #CirclePageIndicator_radius}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#CirclePageIndicator_radius
         * @attr name com.tornenix.commentlibrary.R:radius
         */
        public static final int CirclePageIndicator_radius = 5;
        /**
         * <p>This symbol is the offset where the {@link #CirclePageIndicator_snap}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#CirclePageIndicator_snap
         * @attr name com.tornenix.commentlibrary.R:snap
         */
        public static final int CirclePageIndicator_snap = 6;
        /**
         * <p>This symbol is the offset where the {@link #CirclePageIndicator_strokeColor}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#CirclePageIndicator_strokeColor
         * @attr name com.tornenix.commentlibrary.R:strokeColor
         */
        public static final int CirclePageIndicator_strokeColor = 7;
        /**
         * <p>This symbol is the offset where the {@link #CirclePageIndicator_strokeWidth}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#CirclePageIndicator_strokeWidth
         * @attr name com.tornenix.commentlibrary.R:strokeWidth
         */
        public static final int CirclePageIndicator_strokeWidth = 8;
        public static final int[] LinePageIndicator = {
                android.R.attr.background,
                R.attr.centered,
                R.attr.gapWidth,
                R.attr.lineWidth,
                R.attr.selectedColor,
                R.attr.strokeWidth,
                R.attr.unselectedColor
        };
        public static final int LinePageIndicator_android_background = 0;
        /**
         * <p>This symbol is the offset where the {@link #LinePageIndicator_centered}
         * attribute's value can be found in the {@link #LinePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#LinePageIndicator_centered
         * @attr name com.tornenix.commentlibrary.R:centered
         */
        public static final int LinePageIndicator_centered = 1;
        /**
         * <p>This symbol is the offset where the {@link #LinePageIndicator_gapWidth}
         * attribute's value can be found in the {@link #LinePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#LinePageIndicator_gapWidth
         * @attr name com.tornenix.commentlibrary.R:gapWidth
         */
        public static final int LinePageIndicator_gapWidth = 2;
        /**
         * <p>This symbol is the offset where the {@link #LinePageIndicator_lineWidth}
         * attribute's value can be found in the {@link #LinePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#LinePageIndicator_lineWidth
         * @attr name com.tornenix.commentlibrary.R:lineWidth
         */
        public static final int LinePageIndicator_lineWidth = 3;
        /**
         * <p>This symbol is the offset where the {@link #LinePageIndicator_selectedColor}
         * attribute's value can be found in the {@link #LinePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#LinePageIndicator_selectedColor
         * @attr name com.tornenix.commentlibrary.R:selectedColor
         */
        public static final int LinePageIndicator_selectedColor = 4;
        /**
         * <p>This symbol is the offset where the {@link #LinePageIndicator_strokeWidth}
         * attribute's value can be found in the {@link #LinePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#LinePageIndicator_strokeWidth
         * @attr name com.tornenix.commentlibrary.R:strokeWidth
         */
        public static final int LinePageIndicator_strokeWidth = 5;
        /**
         * <p>This symbol is the offset where the {@link #LinePageIndicator_unselectedColor}
         * attribute's value can be found in the {@link #LinePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#LinePageIndicator_unselectedColor
         * @attr name com.tornenix.commentlibrary.R:unselectedColor
         */
        public static final int LinePageIndicator_unselectedColor = 6;
        public static final int[] TitlePageIndicator = {
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.background,
                R.attr.clipPadding,
                R.attr.footerColor,
                R.attr.footerIndicatorHeight,
                R.attr.footerIndicatorStyle,
                R.attr.footerIndicatorUnderlinePadding,
                R.attr.footerLineHeight,
                R.attr.footerPadding,
                R.attr.linePosition,
                R.attr.selectedBold,
                R.attr.selectedColor,
                R.attr.titlePadding,
                R.attr.topPadding
        };
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_android_textSize}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr name android:textSize
         */
        public static final int TitlePageIndicator_android_textSize = 0;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_android_textColor}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr name android:textColor
         */
        public static final int TitlePageIndicator_android_textColor = 1;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_android_background}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr name android:background
         */
        public static final int TitlePageIndicator_android_background = 2;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_clipPadding}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#TitlePageIndicator_clipPadding
         * @attr name com.tornenix.commentlibrary.R:clipPadding
         */
        public static final int TitlePageIndicator_clipPadding = 3;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_footerColor}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#TitlePageIndicator_footerColor
         * @attr name com.tornenix.commentlibrary.R:footerColor
         */
        public static final int TitlePageIndicator_footerColor = 4;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_footerIndicatorHeight}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#TitlePageIndicator_footerIndicatorHeight
         * @attr name com.tornenix.commentlibrary.R:footerIndicatorHeight
         */
        public static final int TitlePageIndicator_footerIndicatorHeight = 5;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_footerIndicatorStyle}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#TitlePageIndicator_footerIndicatorStyle
         * @attr name com.tornenix.commentlibrary.R:footerIndicatorStyle
         */
        public static final int TitlePageIndicator_footerIndicatorStyle = 6;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_footerIndicatorUnderlinePadding}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#TitlePageIndicator_footerIndicatorUnderlinePadding
         * @attr name com.tornenix.commentlibrary.R:footerIndicatorUnderlinePadding
         */
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 7;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_footerLineHeight}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#TitlePageIndicator_footerLineHeight
         * @attr name com.tornenix.commentlibrary.R:footerLineHeight
         */
        public static final int TitlePageIndicator_footerLineHeight = 8;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_footerPadding}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#TitlePageIndicator_footerPadding
         * @attr name com.tornenix.commentlibrary.R:footerPadding
         */
        public static final int TitlePageIndicator_footerPadding = 9;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_linePosition}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#TitlePageIndicator_linePosition
         * @attr name com.tornenix.commentlibrary.R:linePosition
         */
        public static final int TitlePageIndicator_linePosition = 10;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_selectedBold}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#TitlePageIndicator_selectedBold
         * @attr name com.tornenix.commentlibrary.R:selectedBold
         */
        public static final int TitlePageIndicator_selectedBold = 11;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_selectedColor}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#TitlePageIndicator_selectedColor
         * @attr name com.tornenix.commentlibrary.R:selectedColor
         */
        public static final int TitlePageIndicator_selectedColor = 12;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_titlePadding}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#TitlePageIndicator_titlePadding
         * @attr name com.tornenix.commentlibrary.R:titlePadding
         */
        public static final int TitlePageIndicator_titlePadding = 13;
        /**
         * <p>This symbol is the offset where the {@link #TitlePageIndicator_topPadding}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#TitlePageIndicator_topPadding
         * @attr name com.tornenix.commentlibrary.R:topPadding
         */
        public static final int TitlePageIndicator_topPadding = 14;
        public static final int[] UnderlinePageIndicator = {
                android.R.attr.background,
                R.attr.fadeDelay,
                R.attr.fadeLength,
                R.attr.fades,
                R.attr.selectedColor
        };
        public static final int UnderlinePageIndicator_android_background = 0;
        /**
         * <p>This symbol is the offset where the {@link #UnderlinePageIndicator_fadeDelay}
         * attribute's value can be found in the {@link #UnderlinePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#UnderlinePageIndicator_fadeDelay
         * @attr name com.tornenix.commentlibrary.R:fadeDelay
         */
        public static final int UnderlinePageIndicator_fadeDelay = 1;
        /**
         * <p>This symbol is the offset where the {@link #UnderlinePageIndicator_fadeLength}
         * attribute's value can be found in the {@link #UnderlinePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#UnderlinePageIndicator_fadeLength
         * @attr name com.tornenix.commentlibrary.R:fadeLength
         */
        public static final int UnderlinePageIndicator_fadeLength = 2;
        /**
         * <p>This symbol is the offset where the {@link #UnderlinePageIndicator_fades}
         * attribute's value can be found in the {@link #UnderlinePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#UnderlinePageIndicator_fades
         * @attr name com.tornenix.commentlibrary.R:fades
         */
        public static final int UnderlinePageIndicator_fades = 3;
        /**
         * <p>This symbol is the offset where the {@link #UnderlinePageIndicator_selectedColor}
         * attribute's value can be found in the {@link #UnderlinePageIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#UnderlinePageIndicator_selectedColor
         * @attr name com.tornenix.commentlibrary.R:selectedColor
         */
        public static final int UnderlinePageIndicator_selectedColor = 4;
        public static final int[] ViewPagerIndicator = {
                R.attr.vpiCirclePageIndicatorStyle,
                R.attr.vpiIconPageIndicatorStyle,
                R.attr.vpiLinePageIndicatorStyle,
                R.attr.vpiTabPageIndicatorStyle,
                R.attr.vpiTitlePageIndicatorStyle,
                R.attr.vpiUnderlinePageIndicatorStyle
        };
        /**
         * <p>This symbol is the offset where the {@link #ViewPagerIndicator_vpiIconPageIndicatorStyle}
         * attribute's value can be found in the {@link #ViewPagerIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#ViewPagerIndicator_vpiIconPageIndicatorStyle
         * @attr name com.tornenix.commentlibrary.R:vpiIconPageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        /**
         * <p>This symbol is the offset where the {@link #ViewPagerIndicator_vpiLinePageIndicatorStyle}
         * attribute's value can be found in the {@link #ViewPagerIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#ViewPagerIndicator_vpiLinePageIndicatorStyle
         * @attr name com.tornenix.commentlibrary.R:vpiLinePageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        /**
         * <p>This symbol is the offset where the {@link #ViewPagerIndicator_vpiTabPageIndicatorStyle}
         * attribute's value can be found in the {@link #ViewPagerIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#ViewPagerIndicator_vpiTabPageIndicatorStyle
         * @attr name com.tornenix.commentlibrary.R:vpiTabPageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
        /**
         * <p>This symbol is the offset where the {@link #ViewPagerIndicator_vpiTitlePageIndicatorStyle}
         * attribute's value can be found in the {@link #ViewPagerIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#ViewPagerIndicator_vpiTitlePageIndicatorStyle
         * @attr name com.tornenix.commentlibrary.R:vpiTitlePageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
        /**
         * <p>This symbol is the offset where the {@link #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle}
         * attribute's value can be found in the {@link #ViewPagerIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
         * @attr name com.tornenix.commentlibrary.R:vpiUnderlinePageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        /**
         * <p>This symbol is the offset where the {@link #ViewPagerIndicator_vpiCirclePageIndicatorStyle}
         * attribute's value can be found in the {@link #ViewPagerIndicator} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#ViewPagerIndicator_vpiCirclePageIndicatorStyle
         * @attr name com.tornenix.commentlibrary.R:vpiCirclePageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        /**
         * <p>This symbol is the offset where the {@link #CoordinatorLayout_Layout_android_layout_gravity}
         * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
         *
         * @attr name android:layout_gravity
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        /**
         * <p>This symbol is the offset where the {@link #CoordinatorLayout_Layout_layout_anchor}
         * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#CoordinatorLayout_Layout_layout_anchor
         * @attr name com.tornenix.commentlibrary.R:layout_anchor
         */
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        /**
         * <p>This symbol is the offset where the {@link #CoordinatorLayout_Layout_layout_anchorGravity}
         * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#CoordinatorLayout_Layout_layout_anchorGravity
         * @attr name com.tornenix.commentlibrary.R:layout_anchorGravity
         */
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        /**
         * <p>This symbol is the offset where the {@link #CoordinatorLayout_Layout_layout_behavior}
         * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#CoordinatorLayout_Layout_layout_behavior
         * @attr name com.tornenix.commentlibrary.R:layout_behavior
         */
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        /**
         * <p>This symbol is the offset where the {@link #CoordinatorLayout_Layout_layout_dodgeInsetEdges}
         * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#CoordinatorLayout_Layout_layout_dodgeInsetEdges
         * @attr name com.tornenix.commentlibrary.R:layout_dodgeInsetEdges
         */
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        /**
         * <p>This symbol is the offset where the {@link #CoordinatorLayout_Layout_layout_insetEdge}
         * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#CoordinatorLayout_Layout_layout_insetEdge
         * @attr name com.tornenix.commentlibrary.R:layout_insetEdge
         */
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        /**
         * <p>This symbol is the offset where the {@link #CoordinatorLayout_Layout_layout_keyline}
         * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#CoordinatorLayout_Layout_layout_keyline
         * @attr name com.tornenix.commentlibrary.R:layout_keyline
         */
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        /**
         * <p>This symbol is the offset where the {@link #FontFamilyFont_font}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#FontFamilyFont_font
         * @attr name com.tornenix.commentlibrary.R:font
         */
        public static final int FontFamilyFont_font = 0;
        /**
         * <p>This symbol is the offset where the {@link #FontFamilyFont_fontStyle}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#FontFamilyFont_fontStyle
         * @attr name com.tornenix.commentlibrary.R:fontStyle
         */
        public static final int FontFamilyFont_fontStyle = 1;
        /**
         * <p>This symbol is the offset where the {@link #FontFamilyFont_fontWeight}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#FontFamilyFont_fontWeight
         * @attr name com.tornenix.commentlibrary.R:fontWeight
         */
        public static final int FontFamilyFont_fontWeight = 2;
        /**
         * <p>This symbol is the offset where the {@link #FontFamily_fontProviderAuthority}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#FontFamily_fontProviderAuthority
         * @attr name com.tornenix.commentlibrary.R:fontProviderAuthority
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        /**
         * <p>This symbol is the offset where the {@link #FontFamily_fontProviderCerts}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#FontFamily_fontProviderCerts
         * @attr name com.tornenix.commentlibrary.R:fontProviderCerts
         */
        public static final int FontFamily_fontProviderCerts = 1;
        /**
         * <p>This symbol is the offset where the {@link #FontFamily_fontProviderFetchStrategy}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#FontFamily_fontProviderFetchStrategy
         * @attr name com.tornenix.commentlibrary.R:fontProviderFetchStrategy
         */
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        /**
         * <p>This symbol is the offset where the {@link #FontFamily_fontProviderFetchTimeout}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#FontFamily_fontProviderFetchTimeout
         * @attr name com.tornenix.commentlibrary.R:fontProviderFetchTimeout
         */
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        /**
         * <p>This symbol is the offset where the {@link #FontFamily_fontProviderPackage}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#FontFamily_fontProviderPackage
         * @attr name com.tornenix.commentlibrary.R:fontProviderPackage
         */
        public static final int FontFamily_fontProviderPackage = 4;
        /**
         * <p>This symbol is the offset where the {@link #FontFamily_fontProviderQuery}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr ref com.tornenix.commentlibrary.R.styleable#FontFamily_fontProviderQuery
         * @attr name com.tornenix.commentlibrary.R:fontProviderQuery
         */
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery
        };
    }
}
