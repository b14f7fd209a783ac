package in.nortavan;

/**
 * Every field below is a static final int with a constant initializer, so it is a compile-time
 * constant. The compiler copies the number into each class that reads it. Changing a value here
 * has no effect on already-compiled callers until they are recompiled. For example, code compiled
 * while tv_title was 6636 keeps using 6636 even if this file later says otherwise. Because they
 * are constant expressions, these fields can also serve as switch case labels and annotation
 * arguments, which a non-final or computed field could not.
 */
public final class R2 {
	/**
	 * Values in this class rise by exactly one per entry, in the same order as the names, from
	 * 2837 at aadhar_back_image to 3147 at debit. That is 3147 - 2837 + 1 = 311 entries. No two
	 * names here share a value, so code that dispatches on these numbers relies on each one being
	 * distinct.
	 */
	public static final class drawable {
		/**
		 * Inserting a name between two existing entries while keeping the run gapless means
		 * renumbering every entry after it. For example, a new entry placed after
		 * aadhar_front_image would take 2839, pushing aadhar_profile to 2840 and debit to 3148.
		 * Reusing a number instead gives two names the same value, and the compiler then rejects
		 * any switch that lists both as case labels.
		 */
		public static final int aadhar_back_image   = 2837;
		public static final int aadhar_front_image   = 2838;
		public static final int aadhar_profile   = 2839;
		public static final int abc_ab_share_pack_mtrl_alpha   = 2840;
		public static final int abc_action_bar_item_background_material   = 2841;
		public static final int abc_btn_borderless_material   = 2842;
		public static final int abc_btn_check_material   = 2843;
		public static final int abc_btn_check_material_anim   = 2844;
		/**
		 * Numeric suffixes such as _000 and _015 are part of the names as written and sort as
		 * text. For example, abc_btn_check_to_on_mtrl_000 (2845) precedes
		 * abc_btn_check_to_on_mtrl_015 (2846).
		 */
		public static final int abc_btn_check_to_on_mtrl_000   = 2845;
		public static final int abc_btn_check_to_on_mtrl_015   = 2846;
		public static final int abc_btn_colored_material   = 2847;
		public static final int abc_btn_default_mtrl_shape   = 2848;
		public static final int abc_btn_radio_material   = 2849;
		public static final int abc_btn_radio_material_anim   = 2850;
		public static final int abc_btn_radio_to_on_mtrl_000   = 2851;
		public static final int abc_btn_radio_to_on_mtrl_015   = 2852;
		/**
		 * abc_btn_switch_to_on_mtrl_00001 (2853) precedes abc_btn_switch_to_on_mtrl_00012 (2854)
		 * by text order of the suffix. The same rule holds here.
		 */
		public static final int abc_btn_switch_to_on_mtrl_00001   = 2853;
		public static final int abc_btn_switch_to_on_mtrl_00012   = 2854;
		public static final int abc_cab_background_internal_bg   = 2855;
		public static final int abc_cab_background_top_material   = 2856;
		public static final int abc_cab_background_top_mtrl_alpha   = 2857;
		public static final int abc_control_background_material   = 2858;
		public static final int abc_dialog_material_background   = 2859;
		public static final int abc_edit_text_material   = 2860;
		public static final int abc_ic_ab_back_material   = 2861;
		public static final int abc_ic_arrow_drop_right_black_24dp   = 2862;
		public static final int abc_ic_clear_material   = 2863;
		public static final int abc_ic_commit_search_api_mtrl_alpha   = 2864;
		public static final int abc_ic_go_search_api_material   = 2865;
		public static final int abc_ic_menu_copy_mtrl_am_alpha   = 2866;
		public static final int abc_ic_menu_cut_mtrl_alpha   = 2867;
		public static final int abc_ic_menu_overflow_material   = 2868;
		public static final int abc_ic_menu_paste_mtrl_am_alpha   = 2869;
		public static final int abc_ic_menu_selectall_mtrl_alpha   = 2870;
		public static final int abc_ic_menu_share_mtrl_alpha   = 2871;
		public static final int abc_ic_search_api_material   = 2872;
		public static final int abc_ic_voice_search_api_material   = 2873;
		public static final int abc_item_background_holo_dark   = 2874;
		public static final int abc_item_background_holo_light   = 2875;
		public static final int abc_list_divider_material   = 2876;
		public static final int abc_list_divider_mtrl_alpha   = 2877;
		public static final int abc_list_focused_holo   = 2878;
		public static final int abc_list_longpressed_holo   = 2879;
		public static final int abc_list_pressed_holo_dark   = 2880;
		public static final int abc_list_pressed_holo_light   = 2881;
		public static final int abc_list_selector_background_transition_holo_dark   = 2882;
		public static final int abc_list_selector_background_transition_holo_light   = 2883;
		public static final int abc_list_selector_disabled_holo_dark   = 2884;
		public static final int abc_list_selector_disabled_holo_light   = 2885;
		public static final int abc_list_selector_holo_dark   = 2886;
		public static final int abc_list_selector_holo_light   = 2887;
		public static final int abc_menu_hardkey_panel_mtrl_mult   = 2888;
		public static final int abc_popup_background_mtrl_mult   = 2889;
		public static final int abc_ratingbar_indicator_material   = 2890;
		public static final int abc_ratingbar_material   = 2891;
		public static final int abc_ratingbar_small_material   = 2892;
		public static final int abc_scrubber_control_off_mtrl_alpha   = 2893;
		public static final int abc_scrubber_control_to_pressed_mtrl_000   = 2894;
		public static final int abc_scrubber_control_to_pressed_mtrl_005   = 2895;
		public static final int abc_scrubber_primary_mtrl_alpha   = 2896;
		public static final int abc_scrubber_track_mtrl_alpha   = 2897;
		public static final int abc_seekbar_thumb_material   = 2898;
		public static final int abc_seekbar_tick_mark_material   = 2899;
		public static final int abc_seekbar_track_material   = 2900;
		public static final int abc_spinner_mtrl_am_alpha   = 2901;
		public static final int abc_spinner_textfield_background_material   = 2902;
		public static final int abc_star_black_48dp   = 2903;
		public static final int abc_star_half_black_48dp   = 2904;
		public static final int abc_switch_thumb_material   = 2905;
		public static final int abc_switch_track_mtrl_alpha   = 2906;
		public static final int abc_tab_indicator_material   = 2907;
		public static final int abc_tab_indicator_mtrl_alpha   = 2908;
		public static final int abc_text_cursor_material   = 2909;
		public static final int abc_text_select_handle_left_mtrl   = 2910;
		public static final int abc_text_select_handle_middle_mtrl   = 2911;
		public static final int abc_text_select_handle_right_mtrl   = 2912;
		public static final int abc_textfield_activated_mtrl_alpha   = 2913;
		public static final int abc_textfield_default_mtrl_alpha   = 2914;
		public static final int abc_textfield_search_activated_mtrl_alpha   = 2915;
		public static final int abc_textfield_search_default_mtrl_alpha   = 2916;
		public static final int abc_textfield_search_material   = 2917;
		public static final int abc_vector_test   = 2918;
		public static final int action_bar_cart_icon   = 2919;
		public static final int adaptive_icon   = 2920;
		public static final int adaptive_icon_background   = 2921;
		public static final int adaptive_icon_foreground   = 2922;
		public static final int add_money_rounded_border_gray   = 2923;
		public static final int add_money_rounded_border_green   = 2924;
		public static final int alert_button_bg   = 2925;
		public static final int alert_rounded_button_focus   = 2926;
		public static final int alert_rounded_button_normal   = 2927;
		public static final int all_corners_noradius   = 2928;
		public static final int all_cornersradius_white   = 2929;
		public static final int all_cornersradius_white_16dp   = 2930;
		public static final int allsidecorner_black_5dp   = 2931;
		public static final int allsidecorner_green_5dp   = 2932;
		public static final int allsidecorner_green_withoutborder5dp   = 2933;
		public static final int allsidecorner_greenborder_5dp   = 2934;
		public static final int allsidecorner_red_5dp   = 2935;
		public static final int allsidecorner_redfill_5dp   = 2936;
		public static final int allsidecorner_redsolidcolor_5dp   = 2937;
		public static final int allsidecorner_white_5dp   = 2938;
		public static final int allsidecorner_white_8dp   = 2939;
		public static final int amazon_pay   = 2940;
		public static final int app_icon_background   = 2941;
		public static final int apply_coupon_image   = 2942;
		public static final int arrow2   = 2943;
		public static final int arrow_back_black   = 2944;
		public static final int arrow_go_back_white_24dp   = 2945;
		public static final int asset_history   = 2946;
		public static final int asset_placeholder   = 2947;
		public static final int assetsubs_gradient_background   = 2948;
		public static final int avd_hide_password   = 2949;
		public static final int avd_show_password   = 2950;
		public static final int axis_logo   = 2951;
		public static final int b2b_kyc   = 2952;
		public static final int b2b_selected_kyc   = 2953;
		public static final int back   = 2954;
		public static final int back_button   = 2955;
		public static final int back_f   = 2956;
		/**
		 * backgorund_gray_gradient and backgroud_scheduledtime are spelled as they are. Any
		 * reference must use exactly these spellings, and correcting a spelling here breaks every
		 * caller that uses the current one. Because the ordering is by spelling, backgorund_*
		 * (2957, 2958) sorts before backgroud_* (2959), and both sort before background_* (2960
		 * onward).
		 */
		public static final int backgorund_gray_gradient   = 2957;
		public static final int backgorund_gray_gradient_bottom_to_top   = 2958;
		public static final int backgroud_scheduledtime   = 2959;
		public static final int background_black_top_rounded   = 2960;
		public static final int background_button_brand_round_corner   = 2961;
		public static final int background_colored_rounded_corners   = 2962;
		public static final int background_colored_rounded_corners_red   = 2963;
		public static final int background_dotted   = 2964;
		public static final int background_dotted_white   = 2965;
		public static final int background_drawable   = 2966;
		public static final int background_myzyppemi   = 2967;
		public static final int background_outline_rounded_corners   = 2968;
		public static final int background_rec_white_stroke   = 2969;
		public static final int background_top_border   = 2970;
		public static final int badge   = 2971;
		public static final int banner_cycle   = 2972;
		public static final int banner_home_delivery   = 2973;
		public static final int banner_new   = 2974;
		public static final int banner_pickupndrop   = 2975;
		public static final int battery   = 2976;
		public static final int battery_icon   = 2977;
		public static final int battery_swapping_ride_screen_icon   = 2978;
		public static final int battery_white   = 2979;
		public static final int bg_bottom_sheet_handle   = 2980;
		public static final int bg_circle   = 2981;
		public static final int bg_spinner   = 2982;
		public static final int blank_crown   = 2983;
		public static final int blank_image   = 2984;
		public static final int ble   = 2985;
		public static final int ble_pause   = 2986;
		public static final int border_button_bg   = 2987;
		public static final int bottom_corners_corner_radius   = 2988;
		public static final int bottom_corners_corner_radius_green   = 2989;
		public static final int bottom_corners_corner_radius_white   = 2990;
		public static final int bottom_corners_cornerall_radius_gray   = 2991;
		public static final int bottom_corners_cornerall_radius_green   = 2992;
		public static final int bottom_corners_gray_radius   = 2993;
		public static final int bottom_corners_green_radius   = 2994;
		public static final int bottom_corners_red_radius   = 2995;
		public static final int bottomborder   = 2996;
		public static final int bottombordergray   = 2997;
		public static final int bottomleftcornercard   = 2998;
		public static final int bronze_crown   = 2999;
		public static final int btn_buzzer   = 3000;
		public static final int btn_checkbox_checked_mtrl   = 3001;
		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation   = 3002;
		public static final int btn_checkbox_unchecked_mtrl   = 3003;
		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation   = 3004;
		public static final int btn_ecom   = 3005;
		public static final int btn_feedback   = 3006;
		public static final int btn_invite_friend   = 3007;
		public static final int btn_location   = 3008;
		public static final int btn_navigate   = 3009;
		public static final int btn_radio_off_mtrl   = 3010;
		public static final int btn_radio_off_to_on_mtrl_animation   = 3011;
		public static final int btn_radio_on_mtrl   = 3012;
		public static final int btn_radio_on_to_off_mtrl_animation   = 3013;
		public static final int btn_refresh   = 3014;
		public static final int button_bg   = 3015;
		public static final int button_bg_black   = 3016;
		public static final int button_bg_rect   = 3017;
		public static final int button_brand_text_color   = 3018;
		public static final int button_brand_text_only_text_color   = 3019;
		/**
		 * bycle (3020) and cycle (3142) are distinct constants with unrelated values. Entries are
		 * placed only by their spelling, which is why these two sit far apart.
		 */
		public static final int bycle   = 3020;
		public static final int calender_icon_green   = 3021;
		public static final int calories   = 3022;
		public static final int camera   = 3023;
		public static final int cancel_button   = 3024;
		public static final int cancel_white   = 3025;
		public static final int capsule_button   = 3026;
		public static final int capsule_white_background   = 3027;
		public static final int cardfromtopcorner   = 3028;
		public static final int cartoon   = 3029;
		public static final int cash   = 3030;
		public static final int cb_amex_logo   = 3031;
		public static final int cb_approve_otp_button   = 3032;
		public static final int cb_background_round_drawable   = 3033;
		public static final int cb_background_round_drawable_white   = 3034;
		public static final int cb_background_round_white   = 3035;
		public static final int cb_collapsed_shadow   = 3036;
		public static final int cb_edit_text   = 3037;
		public static final int cb_ic_edit_black   = 3038;
		public static final int cb_ic_vpa_verified   = 3039;
		public static final int cb_lock   = 3040;
		public static final int cb_nb_checkbox_selector   = 3041;
		public static final int cb_nb_continue_button_bg   = 3042;
		public static final int cb_nb_switch_off   = 3043;
		public static final int cb_nb_switch_on   = 3044;
		public static final int cb_otp_animation_slide_drawable   = 3045;
		public static final int cb_otp_ic_lock   = 3046;
		public static final int cb_otp_icon   = 3047;
		public static final int cb_otp_icon_close   = 3048;
		public static final int cb_otp_pay_u_logo   = 3049;
		public static final int cb_otp_round_rect_logo_close_btn   = 3050;
		public static final int cb_otp_rounded_btn   = 3051;
		public static final int cb_otp_rounded_corner_blue_for_edittext_highlighted   = 3052;
		public static final int cb_otp_rounded_corner_btn   = 3053;
		public static final int cb_otp_rounded_corner_gray_for_edittext   = 3054;
		public static final int cb_otp_rounded_corner_image_white   = 3055;
		public static final int cb_otp_rounded_corner_image_white_collapsed   = 3056;
		public static final int cb_otp_rounded_side_corner_image   = 3057;
		public static final int cb_otp_rounded_top_corner_image_gray   = 3058;
		public static final int cb_otp_rounded_top_corner_image_white   = 3059;
		public static final int cb_payu_close_grey   = 3060;
		public static final int cb_pin_button_selector   = 3061;
		public static final int cb_progress_bar   = 3062;
		public static final int cb_rectangle_round   = 3063;
		public static final int cb_rounded_image   = 3064;
		public static final int cb_shape_oval   = 3065;
		public static final int charging_outline_black   = 3066;
		public static final int cheque   = 3067;
		public static final int chip_bg   = 3068;
		public static final int circle   = 3069;
		public static final int circle_black   = 3070;
		public static final int circle_green   = 3071;
		public static final int circle_grey   = 3072;
		public static final int circle_red   = 3073;
		public static final int circle_shape   = 3074;
		public static final int circle_transparent   = 3075;
		public static final int circle_white   = 3076;
		public static final int circle_white_gray_border   = 3077;
		public static final int circle_white_green   = 3078;
		public static final int circle_white_red_border   = 3079;
		public static final int circlewhite   = 3080;
		public static final int circular_green   = 3081;
		public static final int citi   = 3082;
		public static final int close_black   = 3083;
		public static final int cofetti   = 3084;
		public static final int coins   = 3085;
		public static final int com_facebook_auth_dialog_background   = 3086;
		public static final int com_facebook_auth_dialog_cancel_background   = 3087;
		public static final int com_facebook_auth_dialog_header_background   = 3088;
		public static final int com_facebook_button_background   = 3089;
		public static final int com_facebook_button_icon   = 3090;
		public static final int com_facebook_button_like_background   = 3091;
		public static final int com_facebook_button_like_icon_selected   = 3092;
		public static final int com_facebook_button_send_background   = 3093;
		public static final int com_facebook_button_send_icon_blue   = 3094;
		public static final int com_facebook_button_send_icon_white   = 3095;
		public static final int com_facebook_close   = 3096;
		public static final int com_facebook_favicon_blue   = 3097;
		public static final int com_facebook_send_button_icon   = 3098;
		public static final int common_full_open_on_phone   = 3099;
		public static final int common_google_signin_btn_icon_dark   = 3100;
		public static final int common_google_signin_btn_icon_dark_focused   = 3101;
		public static final int common_google_signin_btn_icon_dark_normal   = 3102;
		public static final int common_google_signin_btn_icon_dark_normal_background   = 3103;
		public static final int common_google_signin_btn_icon_disabled   = 3104;
		public static final int common_google_signin_btn_icon_light   = 3105;
		public static final int common_google_signin_btn_icon_light_focused   = 3106;
		public static final int common_google_signin_btn_icon_light_normal   = 3107;
		public static final int common_google_signin_btn_icon_light_normal_background   = 3108;
		public static final int common_google_signin_btn_text_dark   = 3109;
		public static final int common_google_signin_btn_text_dark_focused   = 3110;
		public static final int common_google_signin_btn_text_dark_normal   = 3111;
		public static final int common_google_signin_btn_text_dark_normal_background   = 3112;
		public static final int common_google_signin_btn_text_disabled   = 3113;
		public static final int common_google_signin_btn_text_light   = 3114;
		public static final int common_google_signin_btn_text_light_focused   = 3115;
		public static final int common_google_signin_btn_text_light_normal   = 3116;
		public static final int common_google_signin_btn_text_light_normal_background   = 3117;
		public static final int completed_icon   = 3118;
		public static final int confirm_black   = 3119;
		public static final int confirm_green   = 3120;
		public static final int confirm_red   = 3121;
		public static final int confirm_white   = 3122;
		public static final int cornerlayoutwhite   = 3123;
		public static final int corporate_kyc   = 3124;
		public static final int corporate_selected_kyc   = 3125;
		public static final int credit   = 3126;
		public static final int credit_small   = 3127;
		public static final int cross_black   = 3128;
		/**
		 * currentbyclelocation (3129) sorts before currentlocation (3130) because "b" precedes "l"
		 * in the character after "current". Code choosing between them must use the exact name.
		 */
		public static final int currentbyclelocation   = 3129;
		public static final int currentlocation   = 3130;
		public static final int custom_calender_icon   = 3131;
		public static final int custom_green_color   = 3132;
		public static final int custom_green_tick   = 3133;
		public static final int custom_ic_contact   = 3134;
		public static final int custom_ic_location   = 3135;
		public static final int custom_password_eye   = 3136;
		public static final int custom_red_color   = 3137;
		public static final int custom_time_icon   = 3138;
		public static final int customcarbonsave   = 3139;
		public static final int customcoinssave   = 3140;
		public static final int customcopyrighticon   = 3141;
		public static final int cycle   = 3142;
		public static final int cycle_icon   = 3143;
		public static final int cycle_pricing_image   = 3144;
		public static final int cycle_problem   = 3145;
		public static final int damaged_vehicle_issue   = 3146;
		/**
		 * This is the highest value in the drawable class. Appending a name that sorts after debit
		 * would take 3148 and leave every earlier value unchanged. That is the only kind of
		 * addition that does not shift existing constants.
		 */
		public static final int debit   = 3147;
	}
	/**
	 * Values in this class rise by one per entry, from 6629 at tv_order_details to 6773 at
	 * zyppmart. That is 6773 - 6629 + 1 = 145 entries. The range lies entirely above the drawable
	 * range (2837 to 3147), so no id_2 value equals any drawable value here. A switch mixing
	 * constants from both classes therefore has no duplicate labels.
	 */
	public static final class id_2 {
        /**
         * Entries are ordered by name using a case-sensitive comparison: names starting with a
         * capital or a digit after a shared prefix sort before lowercase continuations. For
         * example, tvmanageSavedOptionSubHeading (6638) comes after tv_vpa_submit (6637), and
         * usedPlanLL (6679) comes before usedPlanLapsedReason (6680). Keep to this ordering when
         * placing a new name, or the one-per-entry numbering stops matching the name order.
         */
        public static final int tv_order_details   = 6629;
        public static final int tv_pay_text   = 6630;
        public static final int tv_si_summary_title   = 6631;
        public static final int tv_si_summary_title_layout   = 6632;
        public static final int tv_start_date_txt   = 6633;
        public static final int tv_start_date_value   = 6634;
        public static final int tv_subscription_details_txt   = 6635;
        public static final int tv_title   = 6636;
        public static final int tv_vpa_submit   = 6637;
        public static final int tvmanageSavedOptionSubHeading   = 6638;
        public static final int tvreadingOtp   = 6639;
        public static final int tw__author_avatar   = 6640;
        public static final int tw__char_count   = 6641;
        public static final int tw__composer_close   = 6642;
        public static final int tw__composer_header   = 6643;
        public static final int tw__composer_profile_divider   = 6644;
        public static final int tw__composer_scroll_view   = 6645;
        public static final int tw__composer_toolbar   = 6646;
        public static final int tw__composer_toolbar_divider   = 6647;
        public static final int tw__composer_view   = 6648;
        public static final int tw__edit_tweet   = 6649;
        public static final int tw__image_view   = 6650;
        public static final int tw__post_tweet   = 6651;
        public static final int tw__spinner   = 6652;
        public static final int tw__twitter_logo   = 6653;
        public static final int tw__web_view   = 6654;
        public static final int twitterShareButton   = 6655;
        public static final int twoLL   = 6656;
        public static final int txt   = 6657;
        public static final int txtNeedHelp   = 6658;
        public static final int txtRiderName   = 6659;
        public static final int txtSpinner   = 6660;
        public static final int txtTitle   = 6661;
        public static final int txtWaitingMsg   = 6662;
        public static final int txtZyppdetails   = 6663;
        public static final int txtdetails   = 6664;
        /**
         * unchecked (6665), uniform (6666), unknown (6667) and unlabeled (6668), like vertical,
         * visible, wrap and wide below, are plain int constants with no type distinction between
         * them. Passing one where another is meant compiles without error, so the compiler will
         * not catch mix-ups among these names.
         */
        public static final int unchecked   = 6665;
        public static final int uniform   = 6666;
        public static final int unknown   = 6667;
        public static final int unlabeled   = 6668;
        public static final int unlockButton   = 6669;
        public static final int unlockTV   = 6670;
        public static final int up   = 6671;
        public static final int updateButton   = 6672;
        public static final int updateKYCButton   = 6673;
        public static final int upgrade_plans_ll   = 6674;
        public static final int upiVisibilityGroup   = 6675;
        public static final int upi_progressBar   = 6676;
        public static final int useLogo   = 6677;
        public static final int usedDistance   = 6678;
        public static final int usedPlanLL   = 6679;
        public static final int usedPlanLapsedReason   = 6680;
        public static final int usedPlanNoData   = 6681;
        public static final int usedPlanRL   = 6682;
        public static final int usedPlanRV   = 6683;
        public static final int usedPlanUsedDistance   = 6684;
        public static final int usedPlanUsedDistanceImage   = 6685;
        public static final int usedPlanUsedDistanceTV   = 6686;
        public static final int usedPlanUsedOrder   = 6687;
        public static final int usedPlanUsedOrderImage   = 6688;
        public static final int usedPlanUsedOrderTV   = 6689;
        public static final int usedPlanUsedTime   = 6690;
        public static final int usedPlanUsedTimeImage   = 6691;
        public static final int usedPlanUsedTimeTV   = 6692;
        public static final int usedPlanView   = 6693;
        public static final int usedPlantotalOrder   = 6694;
        public static final int usedTime   = 6695;
        public static final int user_achievement_iv   = 6696;
        public static final int user_achievement_rl   = 6697;
        public static final int user_achievement_tv   = 6698;
        public static final int user_image_iv   = 6699;
        public static final int user_name_tv   = 6700;
        public static final int v_payu_review_line   = 6701;
        public static final int variantCardView   = 6702;
        public static final int variantPickerDialogFragment   = 6703;
        public static final int vehicleType_tv   = 6704;
        public static final int vehicle_iv   = 6705;
        public static final int vehicle_pricing_rv   = 6706;
        public static final int vehicle_pricing_tv   = 6707;
        public static final int vertical   = 6708;
        public static final int vertical_only   = 6709;
        public static final int view   = 6710;
        /**
         * view12 and view13 (6711, 6712) sort before view2 (6713) because names are compared
         * character by character, not by numeric suffix. Their values follow that textual order,
         * so the number after "view" says nothing about the constant's value.
         */
        public static final int view12   = 6711;
        public static final int view13   = 6712;
        public static final int view2   = 6713;
        public static final int view3   = 6714;
        public static final int view4   = 6715;
        public static final int view5   = 6716;
        public static final int view6   = 6717;
        public static final int view7   = 6718;
        public static final int viewFlag   = 6719;
        public static final int viewGroupOrderSummary   = 6720;
        public static final int viewHandle   = 6721;
        public static final int viewLine   = 6722;
        public static final int viewMoreCards   = 6723;
        public static final int viewMoreCardsText   = 6724;
        public static final int viewOpenBottomSheet   = 6725;
        public static final int viewPager   = 6726;
        public static final int viewPagerBanner   = 6727;
        public static final int viewPagerProductDetail   = 6728;
        public static final int viewPagerTaskDetail   = 6729;
        public static final int viewPass   = 6730;
        /**
         * Names such as view_offset_helper and view_tree_lifecycle_owner through
         * view_tree_view_model_store_owner (6731 to 6735) follow the same one-per-entry rule as
         * the rest. Their values shift if any name that sorts before them is inserted.
         */
        public static final int view_offset_helper   = 6731;
        public static final int view_transition   = 6732;
        public static final int view_tree_lifecycle_owner   = 6733;
        public static final int view_tree_saved_state_registry_owner   = 6734;
        public static final int view_tree_view_model_store_owner   = 6735;
        public static final int viewpackageinformationbutton   = 6736;
        public static final int vip_ll   = 6737;
        public static final int visible   = 6738;
        /**
         * visible_removing_fragment_view_tag (6739) directly follows visible (6738). A name that
         * begins with another name sorts immediately after it, with its value one higher.
         */
        public static final int visible_removing_fragment_view_tag   = 6739;
        public static final int voucherActionTV   = 6740;
        public static final int voucherDetailTV   = 6741;
        public static final int voucherStatusTV   = 6742;
        public static final int voucherTV   = 6743;
        public static final int voucherTapTV   = 6744;
        public static final int voucherTimeTV   = 6745;
        public static final int voucher_redeem_rv   = 6746;
        public static final int waitingForOtp   = 6747;
        public static final int waitingImage   = 6748;
        public static final int walletNotAttachedLL   = 6749;
        public static final int walletNotAttachedTV   = 6750;
        public static final int webView   = 6751;
        public static final int webViewDescription   = 6752;
        public static final int webViewFragment   = 6753;
        public static final int webViewPaymentProcess   = 6754;
        /**
         * webview and webView above differ only in letter case. Java treats them as separate
         * identifiers, and they hold different values (6755 and 6751). Picking the wrong one
         * compiles without complaint but refers to a different number.
         */
        public static final int webview   = 6755;
        /**
         * webviewId is a separate constant (6756), unrelated in value to webview (6755) or webView
         * (6751). Nothing here ties these three names together beyond their spelling.
         */
        public static final int webviewId   = 6756;
        public static final int wert   = 6757;
        public static final int west   = 6758;
        public static final int wide   = 6759;
        public static final int withText   = 6760;
        public static final int withinBounds   = 6761;
        public static final int wrap   = 6762;
        /**
         * wrap (6762), wrap_content (6763) and wrap_content_constrained (6764) form a prefix
         * chain. Each longer name sorts after its prefix and takes the next value.
         */
        public static final int wrap_content   = 6763;
        public static final int wrap_content_constrained   = 6764;
        public static final int wrongOtpTV   = 6765;
        public static final int wvCollect   = 6766;
        public static final int x_left   = 6767;
        public static final int x_right   = 6768;
        public static final int zero_corner_chip   = 6769;
        public static final int zyppLL   = 6770;
        public static final int zyppWalletAmount   = 6771;
        public static final int zyppcoinLL   = 6772;
        /**
         * This is the highest value in the class. Appending a new name that sorts after zyppmart
         * would take 6774 without renumbering anything above it.
         */
        public static final int zyppmart   = 6773;

    }
}
