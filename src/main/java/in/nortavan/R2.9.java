package in.nortavan;

/**
 * Every field in R2 is a public static final int set from a literal, so each one is a compile-time
 * constant. javac copies the number into every class that reads it, and the field may be used in
 * annotation arguments and in switch case labels. Changing a number here has no effect on callers
 * that are already compiled until they are compiled again. Reading one of these fields never loads
 * or initializes R2 or its nested classes.
 */
public final class R2 {
  /**
   * This class holds 60 entries numbered 2171 to 2230 with no gaps (2230 - 2171 + 1 = 60). Each
   * name has its own number, so no two names in this class share a value.
   */
  public static final class dimen {
    /**
     * Numbers follow the order of the names, compared character by character, starting at 2171. If
     * a name is added in its sorted place and the run stays gap-free, every later name moves up by
     * one. That changes the values seen by all code compiled against them.
     */
    public static final int abc_action_bar_content_inset_material = 2171;
    public static final int abc_action_bar_content_inset_with_nav = 2172;
    public static final int abc_action_bar_default_height_material = 2173;
    public static final int abc_action_bar_default_padding_end_material = 2174;
    public static final int abc_action_bar_default_padding_start_material = 2175;
    public static final int abc_action_bar_elevation_material = 2176;
    public static final int abc_action_bar_icon_vertical_padding_material = 2177;
    public static final int abc_action_bar_overflow_padding_end_material = 2178;
    public static final int abc_action_bar_overflow_padding_start_material = 2179;
    public static final int abc_action_bar_stacked_max_height = 2180;
    public static final int abc_action_bar_stacked_tab_max_width = 2181;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2182;
    public static final int abc_action_bar_subtitle_top_margin_material = 2183;
    public static final int abc_action_button_min_height_material = 2184;
    public static final int abc_action_button_min_width_material = 2185;
    public static final int abc_action_button_min_width_overflow_material = 2186;
    public static final int abc_alert_dialog_button_bar_height = 2187;
    public static final int abc_alert_dialog_button_dimen = 2188;
    public static final int abc_button_inset_horizontal_material = 2189;
    public static final int abc_button_inset_vertical_material = 2190;
    public static final int abc_button_padding_horizontal_material = 2191;
    public static final int abc_button_padding_vertical_material = 2192;
    public static final int abc_cascading_menus_min_smallest_width = 2193;
    public static final int abc_config_prefDialogWidth = 2194;
    public static final int abc_control_corner_material = 2195;
    public static final int abc_control_inset_material = 2196;
    public static final int abc_control_padding_material = 2197;
    public static final int abc_dialog_corner_radius_material = 2198;
    public static final int abc_dialog_fixed_height_major = 2199;
    public static final int abc_dialog_fixed_height_minor = 2200;
    public static final int abc_dialog_fixed_width_major = 2201;
    public static final int abc_dialog_fixed_width_minor = 2202;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2203;
    public static final int abc_dialog_list_padding_top_no_title = 2204;
    public static final int abc_dialog_min_width_major = 2205;
    public static final int abc_dialog_min_width_minor = 2206;
    public static final int abc_dialog_padding_material = 2207;
    public static final int abc_dialog_padding_top_material = 2208;
    public static final int abc_dialog_title_divider_material = 2209;
    public static final int abc_disabled_alpha_material_dark = 2210;
    public static final int abc_disabled_alpha_material_light = 2211;
    public static final int abc_dropdownitem_icon_width = 2212;
    public static final int abc_dropdownitem_text_padding_left = 2213;
    public static final int abc_dropdownitem_text_padding_right = 2214;
    public static final int abc_edit_text_inset_bottom_material = 2215;
    public static final int abc_edit_text_inset_horizontal_material = 2216;
    public static final int abc_edit_text_inset_top_material = 2217;
    public static final int abc_floating_window_z = 2218;
    public static final int abc_list_item_height_large_material = 2219;
    public static final int abc_list_item_height_material = 2220;
    public static final int abc_list_item_height_small_material = 2221;
    public static final int abc_list_item_padding_horizontal_material = 2222;
    public static final int abc_panel_menu_list_width = 2223;
    public static final int abc_progress_bar_height_material = 2224;
    public static final int abc_search_view_preferred_height = 2225;
    public static final int abc_search_view_preferred_width = 2226;
    public static final int abc_seekbar_track_background_height_material = 2227;
    public static final int abc_seekbar_track_progress_height_material = 2228;
    public static final int abc_select_dialog_padding_start_material = 2229;
    /**
     * This is the last dimen value. 2230 stays below the first drawable value, 3650, so within
     * this file each number belongs to exactly one nested class.
     */
    public static final int abc_star_big = 2230;

  }
  /**
   * This class holds 422 entries numbered 3650 to 4071 with no gaps (4071 - 3650 + 1 = 422). The
   * numbers again follow the character order of the names.
   */
  public static final class drawable {
    /**
     * This is the first drawable, 3650. Names here are ordered by character code, not by
     * dictionary rules. An underscore (code 95) sorts after digits and uppercase letters but
     * before lowercase letters.
     */
    public static final int payu_amazon = 3650;
    public static final int payu_amex = 3651;
    public static final int payu_andhrabank = 3652;
    public static final int payu_arrow_right = 3653;
    public static final int payu_au_bank = 3654;
    public static final int payu_aud = 3655;
    public static final int payu_axisbank = 3656;
    public static final int payu_bandhan_bank = 3657;
    public static final int payu_bank_of_baroda = 3658;
    public static final int payu_bank_of_india = 3659;
    public static final int payu_bank_of_maharastra = 3660;
    public static final int payu_bankofbahrainkuwait = 3661;
    public static final int payu_bdt = 3662;
    public static final int payu_bhd = 3663;
    public static final int payu_bhim_upi = 3664;
    public static final int payu_bkash = 3665;
    public static final int payu_bottom_sheet_rounded_corner = 3666;
    public static final int payu_cad = 3667;
    public static final int payu_canara_bank = 3668;
    public static final int payu_card_icon = 3669;
    public static final int payu_card_image = 3670;
    public static final int payu_cardless_emi = 3671;
    public static final int payu_cards = 3672;
    public static final int payu_cards_placeholder = 3673;
    public static final int payu_catholic_syrianbank = 3674;
    public static final int payu_cc_emi = 3675;
    public static final int payu_central_bank_of_india = 3676;
    public static final int payu_check_circle_outline = 3677;
    public static final int payu_chf = 3678;
    public static final int payu_chip = 3679;
    public static final int payu_circle_selected = 3680;
    public static final int payu_circle_unselected = 3681;
    public static final int payu_citi = 3682;
    public static final int payu_city_union_bank = 3683;
    public static final int payu_close = 3684;
    public static final int payu_cny = 3685;
    public static final int payu_corporation_bank = 3686;
    public static final int payu_cosmos_bank = 3687;
    public static final int payu_credit_debit_cards = 3688;
    public static final int payu_dbs_bank = 3689;
    public static final int payu_dc_emi = 3690;
    public static final int payu_dcb = 3691;
    public static final int payu_delete = 3692;
    public static final int payu_dena_bank = 3693;
    public static final int payu_deutsche_bank = 3694;
    public static final int payu_dhanlaxmi_bank = 3695;
    public static final int payu_dinersclub = 3696;
    public static final int payu_discover = 3697;
    public static final int payu_dkk = 3698;
    public static final int payu_done_card = 3699;
    public static final int payu_emi = 3700;
    public static final int payu_emi_bajaj_finserv = 3701;
    public static final int payu_emi_lazy_pay = 3702;
    public static final int payu_equitas_bank = 3703;
    public static final int payu_eur = 3704;
    public static final int payu_federal_bank = 3705;
    public static final int payu_freecharge = 3706;
    public static final int payu_gbp = 3707;
    public static final int payu_google_pay = 3708;
    public static final int payu_hdfc_bank = 3709;
    public static final int payu_hkd = 3710;
    public static final int payu_hsbc = 3711;
    public static final int payu_icash = 3712;
    public static final int payu_icici_bank = 3713;
    public static final int payu_icon_drop_down = 3714;
    public static final int payu_idbi = 3715;
    public static final int payu_idfc_bank = 3716;
    public static final int payu_indian_bank = 3717;
    public static final int payu_indian_overseas_bank = 3718;
    public static final int payu_indus_ind_bank = 3719;
    public static final int payu_info = 3720;
    public static final int payu_ing_vysya_bank = 3721;
    public static final int payu_inr = 3722;
    public static final int payu_itzcash = 3723;
    public static final int payu_j_k_bank = 3724;
    public static final int payu_jana_bank = 3725;
    public static final int payu_janata_sahakari_bank_pune = 3726;
    public static final int payu_jcb = 3727;
    public static final int payu_jio_money = 3728;
    public static final int payu_jpy = 3729;
    public static final int payu_karnataka_bank = 3730;
    public static final int payu_karur_vysya_bank = 3731;
    public static final int payu_kes = 3732;
    public static final int payu_kotak = 3733;
    public static final int payu_kwd = 3734;
    public static final int payu_launcher_background = 3735;
    public static final int payu_launcher_foreground = 3736;
    public static final int payu_laxmi_vilas_bank = 3737;
    public static final int payu_left_arrow = 3738;
    public static final int payu_lkr = 3739;
    public static final int payu_lock = 3740;
    public static final int payu_lock_image = 3741;
    public static final int payu_maestro = 3742;
    public static final int payu_master_card = 3743;
    public static final int payu_merchant_logo = 3744;
    public static final int payu_mur = 3745;
    public static final int payu_myr = 3746;
    public static final int payu_neft_rtgs = 3747;
    public static final int payu_netbanking = 3748;
    public static final int payu_no_internet = 3749;
    public static final int payu_nok = 3750;
    public static final int payu_npr = 3751;
    public static final int payu_nzd = 3752;
    public static final int payu_offer_label = 3753;
    public static final int payu_offers_toolbar_icon = 3754;
    public static final int payu_ola_money = 3755;
    public static final int payu_omr = 3756;
    public static final int payu_one_card = 3757;
    public static final int payu_order_details = 3758;
    public static final int payu_order_details_toolbar_icon = 3759;
    public static final int payu_oriental_bank_of_commerce = 3760;
    public static final int payu_oxigen = 3761;
    public static final int payu_pay_u_logo = 3762;
    public static final int payu_paycash = 3763;
    public static final int payu_payment_fail = 3764;
    public static final int payu_payment_success = 3765;
    public static final int payu_paytm = 3766;
    public static final int payu_payzapp = 3767;
    public static final int payu_phonepe = 3768;
    public static final int payu_placeholder = 3769;
    public static final int payu_punjab_maharashtra_co_operative_bank_limited = 3770;
    public static final int payu_punjab_national_bank = 3771;
    public static final int payu_punjab_sind_bank = 3772;
    public static final int payu_qar = 3773;
    public static final int payu_rbl = 3774;
    public static final int payu_rewards_twid = 3775;
    public static final int payu_round_bg_white_grey_border = 3776;
    public static final int payu_round_rect_logo = 3777;
    public static final int payu_rounded_corner_btn = 3778;
    public static final int payu_rounded_corner_btn_show_more = 3779;
    public static final int payu_rounded_corner_image = 3780;
    public static final int payu_rounded_corner_image_error_box = 3781;
    public static final int payu_rounded_corner_image_for_edittext = 3782;
    public static final int payu_rounded_corner_image_for_edittext_highlighted = 3783;
    public static final int payu_rounded_corner_image_red = 3784;
    public static final int payu_rounded_corner_image_white = 3785;
    public static final int payu_rounded_corner_low_balance_item = 3786;
    public static final int payu_rounded_corner_offer_list_item = 3787;
    public static final int payu_rounded_top_corner_image_white = 3788;
    public static final int payu_royal_bank_of_scotland = 3789;
    public static final int payu_rupay = 3790;
    public static final int payu_sar = 3791;
    public static final int payu_saraswat_bank = 3792;
    public static final int payu_saved_card_bg_n = 3793;
    public static final int payu_search = 3794;
    public static final int payu_search_error = 3795;
    public static final int payu_search_hint = 3796;
    public static final int payu_search_view_bg = 3797;
    public static final int payu_sek = 3798;
    public static final int payu_selector_proceed_to_pay = 3799;
    public static final int payu_sgd = 3800;
    public static final int payu_shadow = 3801;
    public static final int payu_shamrao_vithal = 3802;
    public static final int payu_si_summary_top_rounded_corner_image = 3803;
    public static final int payu_sodexo = 3804;
    public static final int payu_sodexo_balance_correct = 3805;
    public static final int payu_south_india_bank = 3806;
    public static final int payu_standard_chartered_bank = 3807;
    public static final int payu_state_bank_of_india_corporate = 3808;
    public static final int payu_syndicate_bank = 3809;
    public static final int payu_tamilnad_mercantile_bank = 3810;
    public static final int payu_thb = 3811;
    public static final int payu_the_bharat_co_op_bank_ltd = 3812;
    public static final int payu_the_nainital_bank = 3813;
    public static final int payu_toast_bg = 3814;
    public static final int payu_tt_amex_cvv = 3815;
    public static final int payu_tt_cvv = 3816;
    public static final int payu_uco_bank = 3817;
    public static final int payu_ujjivan_bank = 3818;
    public static final int payu_union_bankof_india = 3819;
    public static final int payu_united_bank_of_india = 3820;
    public static final int payu_upi = 3821;
    public static final int payu_usd = 3822;
    public static final int payu_verify = 3823;
    public static final int payu_verify_eligibility_error = 3824;
    public static final int payu_vijaya_bank = 3825;
    public static final int payu_visa = 3826;
    public static final int payu_wallet = 3827;
    public static final int payu_yes_bank = 3828;
    public static final int payu_yespay = 3829;
    public static final int payu_zar = 3830;
    /**
     * The run continues past the "payu_" block without a break. "payu_zar" is 3830 and
     * "personal_kyc" is 3831, because "pa" sorts before "pe".
     */
    public static final int personal_kyc = 3831;
    public static final int personal_selected_kyc = 3832;
    public static final int phone = 3833;
    public static final int pickupconfirmed = 3834;
    public static final int pin = 3835;
    public static final int places_autocomplete_toolbar_shadow = 3836;
    public static final int places_powered_by_google_dark = 3837;
    public static final int places_powered_by_google_light = 3838;
    public static final int plain_green_background = 3839;
    public static final int plain_green_border = 3840;
    public static final int power_outline_black = 3841;
    public static final int power_pricing = 3842;
    public static final int ppr_bicycle = 3843;
    public static final int ppr_ebycy = 3844;
    public static final int ppr_escooter = 3845;
    public static final int ppr_ezypp = 3846;
    public static final int premiumdeliveryimage = 3847;
    public static final int premiumimage = 3848;
    public static final int price_tag = 3849;
    public static final int profile_icon_green = 3850;
    public static final int profile_icon_kyc = 3851;
    public static final int profile_placeholder = 3852;
    public static final int profilepic = 3853;
    public static final int progress_bar_ring_determinate_thin = 3854;
    public static final int progress_bar_ring_indeterminate_thin = 3855;
    public static final int qr_image = 3856;
    public static final int qr_overlay = 3857;
    public static final int qr_overlay_15 = 3858;
    public static final int quantum_ic_arrow_back_grey600_24 = 3859;
    public static final int quantum_ic_clear_grey600_24 = 3860;
    public static final int quantum_ic_cloud_off_vd_theme_24 = 3861;
    public static final int quantum_ic_search_grey600_24 = 3862;
    public static final int rank = 3863;
    public static final int rate_ride = 3864;
    public static final int rate_us = 3865;
    public static final int rectangle_box = 3866;
    public static final int refer_and_earn = 3867;
    public static final int rent2own_place_holder = 3868;
    public static final int rent2ownbanner = 3869;
    public static final int rent_to_own = 3870;
    public static final int rentalimage = 3871;
    public static final int request_mobycy = 3872;
    public static final int requested = 3873;
    public static final int resume_ride = 3874;
    public static final int ride_happiness = 3875;
    public static final int ride_history_cal = 3876;
    public static final int ride_history_insured = 3877;
    public static final int ride_summary_insured_stamp = 3878;
    public static final int ride_terms_image = 3879;
    public static final int ride_time_stats = 3880;
    public static final int rider_history_carbon = 3881;
    public static final int rider_history_cycle = 3882;
    public static final int rider_history_default = 3883;
    public static final int rider_history_distance = 3884;
    public static final int rider_history_horizontal = 3885;
    public static final int rider_history_inprogress = 3886;
    public static final int rider_history_scooter = 3887;
    public static final int rider_history_start = 3888;
    public static final int rider_history_stop = 3889;
    public static final int rider_history_vertical = 3890;
    /**
     * "rider_history_zypp2" comes before "rides_capsule" because the names first differ at the
     * sixth character, where 'r' (114) is lower than 's' (115).
     */
    public static final int rider_history_zypp2 = 3891;
    public static final int rides_capsule = 3892;
    public static final int right_tick = 3893;
    public static final int rightborder = 3894;
    public static final int ring = 3895;
    public static final int round = 3896;
    public static final int rounded_border_button_focus = 3897;
    public static final int rounded_border_button_normal = 3898;
    public static final int rounded_border_gray = 3899;
    public static final int rounded_border_green = 3900;
    public static final int rounded_border_grey = 3901;
    public static final int rounded_border_stroke = 3902;
    public static final int rounded_button_focus = 3903;
    public static final int rounded_button_focus_black = 3904;
    public static final int rounded_button_focus_blue = 3905;
    public static final int rounded_button_focus_gray = 3906;
    public static final int rounded_button_focus_rect = 3907;
    public static final int rounded_button_normal = 3908;
    public static final int rounded_button_normal_black = 3909;
    public static final int rounded_button_normal_blue = 3910;
    public static final int rounded_button_normal_rect = 3911;
    public static final int rounded_corner = 3912;
    public static final int rounded_corner_accent_color = 3913;
    public static final int rounded_corner_green = 3914;
    public static final int rounded_corner_white = 3915;
    public static final int rounded_gray_bg = 3916;
    public static final int rounded_gray_shadow_bg_focus = 3917;
    public static final int rounded_shadow_bg_focus = 3918;
    public static final int rounded_white_border_button_focus = 3919;
    public static final int rounded_white_border_button_normal = 3920;
    public static final int roundrect = 3921;
    public static final int running_icon = 3922;
    public static final int rupee = 3923;
    public static final int rupee_green_icon = 3924;
    public static final int rupee_outline_black = 3925;
    public static final int rupee_white_icon = 3926;
    public static final int sb_bicycle = 3927;
    public static final int sb_ebycy = 3928;
    public static final int sb_escooter = 3929;
    public static final int sb_zypp = 3930;
    public static final int sbi = 3931;
    public static final int scan_bg = 3932;
    public static final int scan_bg_bottom = 3933;
    public static final int scan_icon = 3934;
    public static final int scblogo = 3935;
    public static final int scooter = 3936;
    public static final int scooter_icon = 3937;
    public static final int scooter_note_image = 3938;
    public static final int scooter_pricing_image = 3939;
    public static final int search_image_grey = 3940;
    public static final int second_bleep = 3941;
    public static final int section_header = 3942;
    public static final int security_image = 3943;
    public static final int seek_bar = 3944;
    public static final int seek_thumb = 3945;
    public static final int selected_dot = 3946;
    public static final int shadow_top = 3947;
    public static final int shape = 3948;
    public static final int shape_button = 3949;
    public static final int shape_progress = 3950;
    public static final int shape_rounded = 3951;
    public static final int shape_strikethrough = 3952;
    public static final int share_focus = 3953;
    public static final int share_icon = 3954;
    public static final int share_non_focus = 3955;
    public static final int show_password_selector = 3956;
    public static final int silver_crown = 3957;
    public static final int slider = 3958;
    public static final int slip_bottom = 3959;
    public static final int slip_divider = 3960;
    public static final int slip_holder = 3961;
    public static final int slip_upper = 3962;
    public static final int snooze11 = 3963;
    public static final int snooze22 = 3964;
    public static final int social_share_banner = 3965;
    public static final int social_share_free_banner = 3966;
    public static final int solid_circle = 3967;
    public static final int sos_image = 3968;
    public static final int source_route_horizontal = 3969;
    public static final int source_route_icon = 3970;
    public static final int speedometer = 3971;
    public static final int splash_screen_ecom = 3972;
    public static final int splash_screen_gif = 3973;
    public static final int star_empty = 3974;
    public static final int star_full = 3975;
    public static final int stars_bg = 3976;
    public static final int stats_calories_burn = 3977;
    public static final int stats_carbon = 3978;
    public static final int stats_cycle = 3979;
    public static final int stats_distance = 3980;
    public static final int stats_leave = 3981;
    public static final int stats_mobycoin = 3982;
    public static final int strike = 3983;
    public static final int subscription_gradient_background = 3984;
    public static final int successfull = 3985;
    public static final int sun = 3986;
    public static final int surepay_logo = 3987;
    public static final int swapping_icon = 3988;
    public static final int swapping_station = 3989;
    public static final int swipe_back = 3990;
    public static final int swipe_button = 3991;
    public static final int tab_leaderboard = 3992;
    public static final int tab_leaderboard_non_focus = 3993;
    public static final int tab_milestone = 3994;
    public static final int tab_milestone_non_focus = 3995;
    public static final int tab_selector = 3996;
    public static final int task_default_dot = 3997;
    public static final int task_selected_dot = 3998;
    public static final int task_tab_selector = 3999;
    public static final int test_custom_background = 4000;
    public static final int text_bg_black = 4001;
    public static final int text_bg_gray = 4002;
    public static final int text_bg_green = 4003;
    public static final int third_bleep = 4004;
    public static final int thumb = 4005;
    public static final int tick = 4006;
    public static final int time_capsule = 4007;
    public static final int time_icon = 4008;
    public static final int titan_pricing = 4009;
    public static final int tooltip_frame_dark = 4010;
    public static final int tooltip_frame_light = 4011;
    public static final int top_corners_corner_radius = 4012;
    public static final int top_cornersradius_grey = 4013;
    public static final int top_cornersradius_white = 4014;
    public static final int topborder = 4015;
    public static final int topbottomborder = 4016;
    public static final int topper = 4017;
    public static final int toprightcornercard = 4018;
    public static final int toprightcornercardnew = 4019;
    public static final int torch = 4020;
    public static final int torch_button_bg = 4021;
    public static final int torch_f = 4022;
    public static final int torch_off = 4023;
    public static final int torch_on = 4024;
    public static final int track = 4025;
    public static final int track_default = 4026;
    public static final int transaction_successful = 4027;
    public static final int trophy_white = 4028;
    public static final int trusticon = 4029;
    /**
     * The "tw__" names come before "twitter_image" because the second underscore (95) is lower
     * than 'i' (105) at the same position.
     */
    public static final int tw__btn_composer_tweet = 4030;
    public static final int tw__composer_close = 4031;
    public static final int tw__composer_logo_blue = 4032;
    public static final int tw__composer_logo_white = 4033;
    public static final int tw__ic_logo_default = 4034;
    public static final int tw__login_btn = 4035;
    public static final int tw__login_btn_default = 4036;
    public static final int tw__login_btn_disabled = 4037;
    public static final int tw__login_btn_pressed = 4038;
    public static final int twitter_image = 4039;
    public static final int union_bank_logo = 4040;
    public static final int upi = 4041;
    public static final int upi_apps_list_item_stroked_item = 4042;
    public static final int upper_corners_white_radius = 4043;
    public static final int user_profile = 4044;
    public static final int vertical_dotted_line = 4045;
    public static final int waiting_icon = 4046;
    public static final int walking_image = 4047;
    public static final int watch_black = 4048;
    public static final int white_background = 4049;
    public static final int white_background_top_rounded = 4050;
    public static final int white_border_button_bg = 4051;
    public static final int white_gradient = 4052;
    public static final int whiteline = 4053;
    public static final int yesbank_logo = 4054;
    public static final int zyoo_store_icon = 4055;
    public static final int zypp2_battery_terms = 4056;
    public static final int zypp2_pricing = 4057;
    public static final int zypp2_rt_image = 4058;
    public static final int zypp3_pricing = 4059;
    public static final int zypp4_pricing = 4060;
    /**
     * "zypp_battery_terms" follows "zypp4_pricing" because '_' (95) is higher than '4' (52). The
     * same rule places "zyppemi" after every "zypp_" name, since 'e' is 101.
     */
    public static final int zypp_battery_terms = 4061;
    public static final int zypp_icon = 4062;
    public static final int zypp_logo = 4063;
    public static final int zypp_pricing = 4064;
    public static final int zypp_rentals_icon = 4065;
    public static final int zypp_rt_image = 4066;
    public static final int zypp_store_navigation = 4067;
    public static final int zypp_taxi_icons = 4068;
    public static final int zypp_taxi_pricing = 4069;
    public static final int zyppemi = 4070;
    /**
     * This is the last drawable, 4071. A new name that sorts after "zyppmartimage" would take 4072
     * without shifting any existing value.
     */
    public static final int zyppmartimage = 4071;
  }
}
