package in.nortavan;

/**
 * R2 works exactly as R for Android Projects.
 *
 */

public final class R2 {

    /**
     * Each constant here is a static final int set from a literal, so it is a compile-time
     * constant. Unlike a plain field, it can be used as an annotation argument or a switch case
     * label. Java also copies the value into every class that reads it. If a number changes, every
     * class using it must be recompiled, or it keeps the old value.
     */
    public  static final class dimen {

        /**
         * Dimension constants run from 2616 to 2836 with no gaps, one per entry, which gives 2836
         * - 2616 + 1 = 221 entries. Each value is exactly one more than the value above it. The
         * names are in plain character-code order, so adding a name in its sorted place shifts
         * every value after it.
         */
        public final static int mtrl_snackbar_background_overlay_color_alpha = 2616;
        public final static int mtrl_snackbar_margin = 2617;
        public final static int mtrl_snackbar_message_margin_horizontal = 2618;
        public final static int mtrl_snackbar_padding_horizontal = 2619;
        public final static int mtrl_switch_thumb_elevation = 2620;
        public final static int mtrl_textinput_box_corner_radius_medium = 2621;
        public final static int mtrl_textinput_box_corner_radius_small = 2622;
        public final static int mtrl_textinput_box_label_cutout_padding = 2623;
        public final static int mtrl_textinput_box_stroke_width_default = 2624;
        public final static int mtrl_textinput_box_stroke_width_focused = 2625;
        public final static int mtrl_textinput_counter_margin_start = 2626;
        public final static int mtrl_textinput_end_icon_margin_start = 2627;
        public final static int mtrl_textinput_outline_box_expanded_padding = 2628;
        public final static int mtrl_textinput_start_icon_margin_end = 2629;
        public final static int mtrl_toolbar_default_height = 2630;
        public final static int mtrl_tooltip_arrowSize = 2631;
        public final static int mtrl_tooltip_cornerSize = 2632;
        public final static int mtrl_tooltip_minHeight = 2633;
        public final static int mtrl_tooltip_minWidth = 2634;
        public final static int mtrl_tooltip_padding = 2635;
        public final static int mtrl_transition_shared_axis_slide_distance = 2636;
        public final static int navigation_drawer_width = 2637;
        public final static int ninety = 2638;
        public final static int notification_action_icon_size = 2639;
        public final static int notification_action_text_size = 2640;
        public final static int notification_big_circle_margin = 2641;
        public final static int notification_content_margin_start = 2642;
        public final static int notification_large_icon_height = 2643;
        public final static int notification_large_icon_width = 2644;
        public final static int notification_main_column_padding_top = 2645;
        public final static int notification_media_narrow_margin = 2646;
        public final static int notification_right_icon_size = 2647;
        public final static int notification_right_side_padding_top = 2648;
        public final static int notification_small_icon_background_padding = 2649;
        public final static int notification_small_icon_size_as_large = 2650;
        public final static int notification_subtext_size = 2651;
        public final static int notification_top_pad = 2652;
        public final static int notification_top_pad_large_text = 2653;
        /**
         * Upper-case letters sort before the underscore. So "oneTwenty" (2655) sits between "one"
         * (2654) and "one_forty" (2656), not after the underscore names.
         */
        public final static int one = 2654;
        public final static int oneTwenty = 2655;
        public final static int one_forty = 2656;
        public final static int one_sixty = 2657;
        public final static int one_twenty = 2658;
        public final static int padding_checkbox = 2659;
        public final static int payu_31dp = 2660;
        public final static int payu_ck_left_padding = 2661;
        public final static int payu_ck_right_padding = 2662;
        public final static int payu_ck_right_padding_negative = 2663;
        public final static int payu_dimen_0dp = 2664;
        /**
         * The sort is by name text, not by size. "payu_dimen_100dp" gets 2665 and
         * "payu_dimen_10dp" gets 2666 because '0' sorts before 'd'. Likewise "payu_dimen_1dp"
         * (2681) comes after "payu_dimen_19dp" (2680). Never infer a size from a value or from its
         * neighbours.
         */
        public final static int payu_dimen_100dp = 2665;
        public final static int payu_dimen_10dp = 2666;
        public final static int payu_dimen_10sp = 2667;
        public final static int payu_dimen_120dp = 2668;
        public final static int payu_dimen_12dp = 2669;
        public final static int payu_dimen_12sp = 2670;
        public final static int payu_dimen_14dp = 2671;
        public final static int payu_dimen_14sp = 2672;
        public final static int payu_dimen_15dp = 2673;
        public final static int payu_dimen_15sp = 2674;
        public final static int payu_dimen_16dp = 2675;
        public final static int payu_dimen_16sp = 2676;
        public final static int payu_dimen_17dp = 2677;
        public final static int payu_dimen_18dp = 2678;
        public final static int payu_dimen_18sp = 2679;
        public final static int payu_dimen_19dp = 2680;
        public final static int payu_dimen_1dp = 2681;
        public final static int payu_dimen_1sp = 2682;
        public final static int payu_dimen_200dp = 2683;
        public final static int payu_dimen_20dp = 2684;
        public final static int payu_dimen_20sp = 2685;
        public final static int payu_dimen_21dp = 2686;
        public final static int payu_dimen_22dp = 2687;
        public final static int payu_dimen_23dp = 2688;
        public final static int payu_dimen_23sp = 2689;
        public final static int payu_dimen_24dp = 2690;
        public final static int payu_dimen_25dp = 2691;
        public final static int payu_dimen_26dp = 2692;
        public final static int payu_dimen_27dp = 2693;
        public final static int payu_dimen_28dp = 2694;
        public final static int payu_dimen_29dp = 2695;
        public final static int payu_dimen_2dp = 2696;
        public final static int payu_dimen_30dp = 2697;
        public final static int payu_dimen_31dp = 2698;
        public final static int payu_dimen_32dp = 2699;
        public final static int payu_dimen_33dp = 2700;
        public final static int payu_dimen_34dp = 2701;
        public final static int payu_dimen_35dp = 2702;
        public final static int payu_dimen_36dp = 2703;
        public final static int payu_dimen_37dp = 2704;
        public final static int payu_dimen_38dp = 2705;
        public final static int payu_dimen_3dp = 2706;
        public final static int payu_dimen_40dp = 2707;
        public final static int payu_dimen_42dp = 2708;
        public final static int payu_dimen_44dp = 2709;
        public final static int payu_dimen_45dp = 2710;
        public final static int payu_dimen_46dp = 2711;
        public final static int payu_dimen_47dp = 2712;
        public final static int payu_dimen_4dp = 2713;
        public final static int payu_dimen_50dp = 2714;
        public final static int payu_dimen_51dp = 2715;
        public final static int payu_dimen_52dp = 2716;
        public final static int payu_dimen_54dp = 2717;
        public final static int payu_dimen_55dp = 2718;
        public final static int payu_dimen_57dp = 2719;
        public final static int payu_dimen_5dp = 2720;
        public final static int payu_dimen_60dp = 2721;
        public final static int payu_dimen_63dp = 2722;
        public final static int payu_dimen_64dp = 2723;
        public final static int payu_dimen_6dp = 2724;
        public final static int payu_dimen_71dp = 2725;
        public final static int payu_dimen_75dp = 2726;
        public final static int payu_dimen_7dp = 2727;
        public final static int payu_dimen_8dp = 2728;
        public final static int payu_dimen_8sp = 2729;
        public final static int payu_dimen_92dp = 2730;
        public final static int payu_dimen_9dp = 2731;
        /**
         * The int stored here is only an identifier and is positive like every other entry. The
         * sign appears only in the name, so nothing in this number can be used as a signed size.
         */
        public final static int payu_dimen_minus_12dp = 2732;
        public final static int payu_header_amount_text_size = 2733;
        public final static int payu_header_text_size = 2734;
        public final static int payu_merchant_logo_height = 2735;
        public final static int payu_merchant_logo_width = 2736;
        public final static int payu_nighteen_dp = 2737;
        public final static int payu_otp_dimen_shadow = 2738;
        public final static int payu_quick_option_item_height = 2739;
        public final static int payu_quick_option_item_width = 2740;
        public final static int payu_saved_card_item_height = 2741;
        public final static int payu_shadow_elevation = 2742;
        public final static int places_autocomplete_button_padding = 2743;
        public final static int places_autocomplete_overlay_padding = 2744;
        public final static int places_autocomplete_powered_by_google_height = 2745;
        public final static int places_autocomplete_powered_by_google_separator_start = 2746;
        public final static int places_autocomplete_powered_by_google_start = 2747;
        public final static int places_autocomplete_prediction_height = 2748;
        public final static int places_autocomplete_prediction_horizontal_margin = 2749;
        public final static int places_autocomplete_prediction_primary_text = 2750;
        public final static int places_autocomplete_prediction_secondary_text = 2751;
        public final static int places_autocomplete_progress_horizontal_margin = 2752;
        public final static int places_autocomplete_progress_size = 2753;
        public final static int places_autocomplete_search_input_padding = 2754;
        public final static int places_autocomplete_search_input_text = 2755;
        public final static int places_autocomplete_toolbar_inset_end = 2756;
        public final static int places_autocomplete_toolbar_inset_start = 2757;
        public final static int places_autocomplete_vertical_dropdown = 2758;
        public final static int progressbar_radius_max = 2759;
        public final static int rippleRadius = 2760;
        public final static int rippleStrokeWidth = 2761;
        public final static int seek_bar_thickness = 2762;
        public final static int seek_bar_thumb_size = 2763;
        public final static int seventy = 2764;
        public final static int sixteen = 2765;
        public final static int sixteen_sp = 2766;
        public final static int sixty = 2767;
        public final static int sixty_eight = 2768;
        public final static int sixty_five = 2769;
        public final static int square_image = 2770;
        public final static int subtitle_corner_radius = 2771;
        public final static int subtitle_outline_width = 2772;
        public final static int subtitle_shadow_offset = 2773;
        public final static int subtitle_shadow_radius = 2774;
        public final static int ten = 2775;
        public final static int ten_sp = 2776;
        public final static int test_mtrl_calendar_day_cornerSize = 2777;
        public final static int test_navigation_bar_active_item_max_width = 2778;
        public final static int test_navigation_bar_active_item_min_width = 2779;
        public final static int test_navigation_bar_active_text_size = 2780;
        public final static int test_navigation_bar_elevation = 2781;
        public final static int test_navigation_bar_height = 2782;
        public final static int test_navigation_bar_icon_size = 2783;
        public final static int test_navigation_bar_item_max_width = 2784;
        public final static int test_navigation_bar_item_min_width = 2785;
        public final static int test_navigation_bar_label_padding = 2786;
        public final static int test_navigation_bar_shadow_height = 2787;
        public final static int test_navigation_bar_text_size = 2788;
        public final static int text_margin = 2789;
        public final static int thirteen = 2790;
        public final static int thirteen_sp = 2791;
        public final static int thirty = 2792;
        public final static int thirty_five = 2793;
        public final static int thirty_sp = 2794;
        public final static int thirty_two = 2795;
        public final static int three = 2796;
        public final static int toolbar_elevation = 2797;
        public final static int tooltip_corner_radius = 2798;
        public final static int tooltip_horizontal_padding = 2799;
        public final static int tooltip_margin = 2800;
        public final static int tooltip_precise_anchor_extra_offset = 2801;
        public final static int tooltip_precise_anchor_threshold = 2802;
        public final static int tooltip_vertical_padding = 2803;
        public final static int tooltip_y_offset_non_touch = 2804;
        public final static int tooltip_y_offset_touch = 2805;
        public final static int tw__composer_avatar_size = 2806;
        public final static int tw__composer_char_count_height = 2807;
        public final static int tw__composer_close_size = 2808;
        public final static int tw__composer_divider_height = 2809;
        public final static int tw__composer_font_size_small = 2810;
        public final static int tw__composer_logo_height = 2811;
        public final static int tw__composer_logo_width = 2812;
        public final static int tw__composer_spacing_large = 2813;
        public final static int tw__composer_spacing_medium = 2814;
        public final static int tw__composer_spacing_small = 2815;
        public final static int tw__composer_tweet_btn_height = 2816;
        public final static int tw__composer_tweet_btn_radius = 2817;
        public final static int tw__login_btn_drawable_padding = 2818;
        public final static int tw__login_btn_height = 2819;
        public final static int tw__login_btn_left_padding = 2820;
        public final static int tw__login_btn_radius = 2821;
        public final static int tw__login_btn_right_padding = 2822;
        public final static int tw__login_btn_text_size = 2823;
        public final static int twelve = 2824;
        public final static int twelve_sp = 2825;
        public final static int twenty = 2826;
        /**
         * "twentyTwo" (2827) comes before "twenty_five" (2829) because 'T' sorts before '_'.
         * "twentyfive_font" (2834) comes after "twenty_three" (2833) because lower-case 'f' sorts
         * after '_'.
         */
        public final static int twentyTwo = 2827;
        public final static int twentyTwo_sp = 2828;
        public final static int twenty_five = 2829;
        public final static int twenty_four = 2830;
        public final static int twenty_four_sp = 2831;
        public final static int twenty_sp = 2832;
        public final static int twenty_three = 2833;
        public final static int twentyfive_font = 2834;
        public final static int two = 2835;
        /**
         * 2836 is the last dimension value. It is still below nothing in the color class, because
         * colors use the separate, lower range 1385 to 1609.
         */
        public final static int user_photo = 2836;
    }
    /**
     * Color constants follow the same scheme as dimen but use their own range, 1385 to 1609. That
     * is 1609 - 1385 + 1 = 225 entries with no gaps. The two ranges do not overlap, so no int here
     * appears in both classes. A switch mixing R2.dimen and R2.color labels therefore compiles
     * without duplicate-label errors. Within one class, any two names always have different
     * values.
     */
    public  static final class color {
        /**
         * The first color entry holds the lowest color value. Each line below adds exactly one, in
         * the same character-code name order used for dimen.
         */
        public final static int abc_background_cache_hint_selector_material_dark = 1385;
        public final static int abc_background_cache_hint_selector_material_light = 1386;
        public final static int abc_btn_colored_borderless_text_material = 1387;
        public final static int abc_btn_colored_text_material = 1388;
        public final static int abc_color_highlight_material = 1389;
        public final static int abc_decor_view_status_guard = 1390;
        public final static int abc_decor_view_status_guard_light = 1391;
        public final static int abc_hint_foreground_material_dark = 1392;
        public final static int abc_hint_foreground_material_light = 1393;
        public final static int abc_primary_text_disable_only_material_dark = 1394;
        public final static int abc_primary_text_disable_only_material_light = 1395;
        public final static int abc_primary_text_material_dark = 1396;
        public final static int abc_primary_text_material_light = 1397;
        public final static int abc_search_url_text = 1398;
        public final static int abc_search_url_text_normal = 1399;
        public final static int abc_search_url_text_pressed = 1400;
        public final static int abc_search_url_text_selected = 1401;
        public final static int abc_secondary_text_material_dark = 1402;
        public final static int abc_secondary_text_material_light = 1403;
        public final static int abc_tint_btn_checkable = 1404;
        public final static int abc_tint_default = 1405;
        public final static int abc_tint_edittext = 1406;
        public final static int abc_tint_seek_thumb = 1407;
        public final static int abc_tint_spinner = 1408;
        public final static int abc_tint_switch_track = 1409;
        public final static int accent_material_dark = 1410;
        public final static int accent_material_light = 1411;
        public final static int alert_black = 1412;
        public final static int alert_red = 1413;
        public final static int androidx_core_ripple_material_light = 1414;
        public final static int androidx_core_secondary_text_default_material_light = 1415;
        /**
         * "background" (1416), then "backgroundDark" (1417), "backgroundLight" (1418) and
         * "backgroundWithTransparency" (1419) all come before "background_color_ride_plan_1"
         * (1420). Upper-case letters sort before '_', so the camel-case names group first.
         */
        public final static int background = 1416;
        public final static int backgroundDark = 1417;
        public final static int backgroundLight = 1418;
        public final static int backgroundWithTransparency = 1419;
        public final static int background_color_ride_plan_1 = 1420;
        public final static int background_color_ride_plan_2 = 1421;
        public final static int background_color_ride_plan_3 = 1422;
        public final static int background_color_ride_plan_4 = 1423;
        public final static int background_floating_material_dark = 1424;
        public final static int background_floating_material_light = 1425;
        public final static int background_material_dark = 1426;
        public final static int background_material_light = 1427;
        public final static int badgeColor = 1428;
        public final static int black = 1429;
        public final static int black_alpha80 = 1430;
        public final static int black_high_transparency = 1431;
        public final static int black_transparent = 1432;
        public final static int blue = 1433;
        public final static int bright_foreground_disabled_material_dark = 1434;
        public final static int bright_foreground_disabled_material_light = 1435;
        public final static int bright_foreground_inverse_material_dark = 1436;
        public final static int bright_foreground_inverse_material_light = 1437;
        public final static int bright_foreground_material_dark = 1438;
        public final static int bright_foreground_material_light = 1439;
        public final static int browser_actions_bg_grey = 1440;
        public final static int browser_actions_divider_color = 1441;
        public final static int browser_actions_text_color = 1442;
        public final static int browser_actions_title_color = 1443;
        public final static int button_bg_black = 1444;
        public final static int button_focus = 1445;
        public final static int button_material_dark = 1446;
        public final static int button_material_light = 1447;
        public final static int button_normal = 1448;
        public final static int cardview_dark_background = 1449;
        public final static int cardview_light_background = 1450;
        public final static int cardview_shadow_end_color = 1451;
        public final static int cardview_shadow_start_color = 1452;
        public final static int category_home = 1453;
        public final static int category_home_selected = 1454;
        /**
         * Names made of a prefix and a hex-like suffix are ordered by their characters only.
         * Digits sort before letters, so "cb_083196" (1455) comes before "cb_background" (1458).
         * The value says nothing about the color itself.
         */
        public final static int cb_083196 = 1455;
        public final static int cb_908c8c = 1456;
        public final static int cb_979797 = 1457;
        public final static int cb_background = 1458;
        public final static int cb_blue_button = 1459;
        public final static int cb_blue_button_light = 1460;
        public final static int cb_border = 1461;
        public final static int cb_border_color = 1462;
        public final static int cb_dark_blue_button = 1463;
        public final static int cb_dark_grey = 1464;
        public final static int cb_de350b = 1465;
        public final static int cb_divider_color = 1466;
        public final static int cb_errorRed = 1467;
        public final static int cb_grey = 1468;
        public final static int cb_heading_color = 1469;
        public final static int cb_input_gray = 1470;
        public final static int cb_item_color = 1471;
        public final static int cb_nb_background = 1472;
        public final static int cb_nb_button = 1473;
        public final static int cb_or_color = 1474;
        public final static int cb_otpColor = 1475;
        public final static int cb_otpDisabledColor = 1476;
        public final static int cb_otpDisabledTextColor = 1477;
        public final static int cb_otpReceivedColor = 1478;
        public final static int cb_payu_blue = 1479;
        public final static int cb_progress_bar_color = 1480;
        public final static int cb_slide_color_primary = 1481;
        public final static int cb_slide_color_primary_bg = 1482;
        public final static int cb_textColor = 1483;
        public final static int cb_verify_color = 1484;
        public final static int checkbox_themeable_attribute_color = 1485;
        public final static int colorAccent = 1486;
        public final static int colorBackgroundPrimary = 1487;
        public final static int colorBrandPrimary = 1488;
        public final static int colorButtonBrandFillDisabled = 1489;
        public final static int colorButtonBrandText = 1490;
        public final static int colorButtonBrandTextDisabled = 1491;
        public final static int colorButtonBrandTextFocused = 1492;
        public final static int colorButtonBrandTextPressed = 1493;
        public final static int colorFillDisabled = 1494;
        public final static int colorFillHint = 1495;
        public final static int colorFillPrimary = 1496;
        public final static int colorFillSecondary = 1497;
        public final static int colorPrimary = 1498;
        public final static int colorPrimaryDark = 1499;
        public final static int colorText = 1500;
        public final static int colorTextDisabled = 1501;
        public final static int colorTextPrimary = 1502;
        public final static int colorTextSecondary = 1503;
        /**
         * "colorYellow" (1504) precedes "color_1d6043" (1505) because 'Y' sorts before '_'. A new
         * name must be placed by the same rule for the values to stay in step.
         */
        public final static int colorYellow = 1504;
        public final static int color_1d6043 = 1505;
        public final static int color_1f5af6 = 1506;
        public final static int color_8f9dbd = 1507;
        public final static int color_blue = 1508;
        public final static int color_e0e9ff = 1509;
        public final static int color_green_ic_radio_button_checked = 1510;
        public final static int com_facebook_blue = 1511;
        public final static int com_facebook_button_background_color = 1512;
        public final static int com_facebook_button_background_color_disabled = 1513;
        public final static int com_facebook_button_background_color_pressed = 1514;
        public final static int com_facebook_button_send_background_color = 1515;
        public final static int com_facebook_button_send_background_color_pressed = 1516;
        public final static int com_facebook_button_text_color = 1517;
        public final static int com_facebook_device_auth_text = 1518;
        public final static int com_facebook_likeboxcountview_border_color = 1519;
        public final static int com_facebook_likeboxcountview_text_color = 1520;
        public final static int com_facebook_likeview_text_color = 1521;
        public final static int com_facebook_messenger_blue = 1522;
        public final static int com_facebook_primary_button_disabled_text_color = 1523;
        public final static int com_facebook_primary_button_pressed_text_color = 1524;
        public final static int com_facebook_primary_button_text_color = 1525;
        public final static int com_facebook_send_button_text_color = 1526;
        public final static int com_smart_login_code = 1527;
        public final static int common_google_signin_btn_text_dark = 1528;
        public final static int common_google_signin_btn_text_dark_default = 1529;
        public final static int common_google_signin_btn_text_dark_disabled = 1530;
        public final static int common_google_signin_btn_text_dark_focused = 1531;
        public final static int common_google_signin_btn_text_dark_pressed = 1532;
        public final static int common_google_signin_btn_text_light = 1533;
        public final static int common_google_signin_btn_text_light_default = 1534;
        public final static int common_google_signin_btn_text_light_disabled = 1535;
        public final static int common_google_signin_btn_text_light_focused = 1536;
        public final static int common_google_signin_btn_text_light_pressed = 1537;
        public final static int common_google_signin_btn_tint = 1538;
        public final static int cpv_default_color = 1539;
        public final static int dark_grey = 1540;
        public final static int design_bottom_navigation_shadow_color = 1541;
        public final static int design_box_stroke_color = 1542;
        public final static int design_dark_default_color_background = 1543;
        public final static int design_dark_default_color_error = 1544;
        public final static int design_dark_default_color_on_background = 1545;
        public final static int design_dark_default_color_on_error = 1546;
        public final static int design_dark_default_color_on_primary = 1547;
        public final static int design_dark_default_color_on_secondary = 1548;
        public final static int design_dark_default_color_on_surface = 1549;
        public final static int design_dark_default_color_primary = 1550;
        public final static int design_dark_default_color_primary_dark = 1551;
        public final static int design_dark_default_color_primary_variant = 1552;
        public final static int design_dark_default_color_secondary = 1553;
        public final static int design_dark_default_color_secondary_variant = 1554;
        public final static int design_dark_default_color_surface = 1555;
        public final static int design_default_color_background = 1556;
        public final static int design_default_color_error = 1557;
        public final static int design_default_color_on_background = 1558;
        public final static int design_default_color_on_error = 1559;
        public final static int design_default_color_on_primary = 1560;
        public final static int design_default_color_on_secondary = 1561;
        public final static int design_default_color_on_surface = 1562;
        public final static int design_default_color_primary = 1563;
        public final static int design_default_color_primary_dark = 1564;
        public final static int design_default_color_primary_variant = 1565;
        public final static int design_default_color_secondary = 1566;
        public final static int design_default_color_secondary_variant = 1567;
        public final static int design_default_color_surface = 1568;
        public final static int design_error = 1569;
        public final static int design_fab_shadow_end_color = 1570;
        public final static int design_fab_shadow_mid_color = 1571;
        public final static int design_fab_shadow_start_color = 1572;
        public final static int design_fab_stroke_end_inner_color = 1573;
        public final static int design_fab_stroke_end_outer_color = 1574;
        public final static int design_fab_stroke_top_inner_color = 1575;
        public final static int design_fab_stroke_top_outer_color = 1576;
        public final static int design_icon_tint = 1577;
        public final static int design_snackbar_background_color = 1578;
        public final static int dialog_bg = 1579;
        public final static int dim_foreground_disabled_material_dark = 1580;
        public final static int dim_foreground_disabled_material_light = 1581;
        public final static int dim_foreground_material_dark = 1582;
        public final static int dim_foreground_material_light = 1583;
        public final static int duskYellow = 1584;
        public final static int ep_geo_range = 1585;
        public final static int ep_geo_range_boundary = 1586;
        public final static int error_color_material_dark = 1587;
        public final static int error_color_material_light = 1588;
        public final static int facebook_focus = 1589;
        public final static int facebook_normal = 1590;
        public final static int fcm_test_color = 1591;
        public final static int foreground_material_dark = 1592;
        public final static int foreground_material_light = 1593;
        public final static int google_focus = 1594;
        public final static int google_normal = 1595;
        public final static int gray = 1596;
        public final static int gray_background = 1597;
        public final static int gray_bluish_bg = 1598;
        public final static int gray_light = 1599;
        public final static int gray_lighter = 1600;
        public final static int gray_lightest = 1601;
        public final static int gray_rounded_bg = 1602;
        public final static int highlightBlue = 1603;
        public final static int highlight_ride_mode = 1604;
        public final static int highlighted_text_material_dark = 1605;
        public final static int highlighted_text_material_light = 1606;
        public final static int home_ride_mode = 1607;
        public final static int invoid_overlay_scrim_background = 1608;
        /**
         * 1609 is the last color value. A new color added after it would take 1610, which still
         * stays clear of the dimen range that starts at 2616.
         */
        public final static int lightGrey = 1609;
    }

}
