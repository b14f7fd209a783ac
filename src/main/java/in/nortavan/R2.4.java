package in.nortavan;

/**
 * Contains resource IDs for various views and widgets.
 */
public final class R2 {
    /**
     * Every field is a static final int set from a literal, so each is a compile-time constant. It
     * can appear in switch case labels and annotation arguments. The compiler copies the value
     * into every class that reads it, so a changed number only reaches those classes once they are
     * recompiled.
     */
    public static final class styleable {
        /**
         * Values run without gaps or repeats from 10858 here to 11236 at the last field, 379 in
         * all. Keep them unique: two names with one value cannot be told apart by comparison, and
         * both used as case labels in one switch would not compile.
         */
        public static final int ShapeableImageView_contentPaddingLeft = 10858;
        public static final int ShapeableImageView_contentPaddingRight = 10859;
        public static final int ShapeableImageView_contentPaddingStart = 10860;
        public static final int ShapeableImageView_contentPaddingTop = 10861;
        public static final int ShapeableImageView_shapeAppearance = 10862;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 10863;
        public static final int ShapeableImageView_strokeColor = 10864;
        public static final int ShapeableImageView_strokeWidth = 10865;
        public static final int SignInButton_buttonSize = 10866;
        public static final int SignInButton_colorScheme = 10867;
        public static final int SignInButton_scopeUris = 10868;
        /**
         * Declaration order is not numeric order. The SliderLayout_ fields hold 10891 to 10894,
         * above the Slider_ block declared below them (10869 to 10890). A value cannot be worked
         * out from a field's position in the file.
         */
        public static final int SliderLayout_auto_cycle = 10891;
        public static final int SliderLayout_indicator_visibility = 10892;
        public static final int SliderLayout_pager_animation = 10893;
        public static final int SliderLayout_pager_animation_span = 10894;
        /**
         * Slider_ spans 22 values, 10869 to 10890. Matching on the prefix "Slider" alone would
         * also pick up the four SliderLayout_ fields above, so include the underscore to keep the
         * groups apart.
         */
        public static final int Slider_android_enabled = 10869;
        /**
         * Slider_android_stepSize is 10871, one above Slider_android_value on the next line.
         * Within a group the numbers do not follow declaration order either.
         */
        public static final int Slider_android_stepSize = 10871;
        public static final int Slider_android_value = 10870;
        public static final int Slider_android_valueFrom = 10872;
        public static final int Slider_android_valueTo = 10873;
        public static final int Slider_haloColor = 10874;
        public static final int Slider_haloRadius = 10875;
        public static final int Slider_labelBehavior = 10876;
        public static final int Slider_labelStyle = 10877;
        public static final int Slider_thumbColor = 10878;
        public static final int Slider_thumbElevation = 10879;
        public static final int Slider_thumbRadius = 10880;
        public static final int Slider_thumbStrokeColor = 10881;
        public static final int Slider_thumbStrokeWidth = 10882;
        public static final int Slider_tickColor = 10883;
        public static final int Slider_tickColorActive = 10884;
        public static final int Slider_tickColorInactive = 10885;
        public static final int Slider_tickVisible = 10886;
        public static final int Slider_trackColor = 10887;
        public static final int Slider_trackColorActive = 10888;
        public static final int Slider_trackColorInactive = 10889;
        public static final int Slider_trackHeight = 10890;
        public static final int SlidingLoader_slidingloader_animDur = 10895;
        public static final int SlidingLoader_slidingloader_distanceToMove = 10896;
        public static final int SlidingLoader_slidingloader_dotsDist = 10897;
        public static final int SlidingLoader_slidingloader_dotsRadius = 10898;
        public static final int SlidingLoader_slidingloader_firstDotColor = 10899;
        public static final int SlidingLoader_slidingloader_secondDotColor = 10900;
        public static final int SlidingLoader_slidingloader_thirdDotColor = 10901;
        /**
         * Snackbar_ (10902 to 10904) and SnackbarLayout_ (10905 to 10912) are separate groups.
         * Matching on "Snackbar" without the underscore picks up both.
         */
        public static final int Snackbar_snackbarButtonStyle = 10902;
        public static final int Snackbar_snackbarStyle = 10903;
        public static final int Snackbar_snackbarTextViewStyle = 10904;
        public static final int SnackbarLayout_android_maxWidth = 10905;
        public static final int SnackbarLayout_actionTextColorAlpha = 10906;
        public static final int SnackbarLayout_animationMode = 10907;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 10908;
        public static final int SnackbarLayout_backgroundTint = 10909;
        public static final int SnackbarLayout_backgroundTintMode = 10910;
        public static final int SnackbarLayout_elevation = 10911;
        public static final int SnackbarLayout_maxActionInlineWidth = 10912;
        public static final int SnoozeLoaderView_activeBarColor = 10913;
        public static final int SnoozeLoaderView_animationSpeed = 10914;
        public static final int SnoozeLoaderView_barHeight = 10915;
        public static final int SnoozeLoaderView_barSpace = 10916;
        public static final int SnoozeLoaderView_barWidth = 10917;
        public static final int SnoozeLoaderView_inActiveBarColor = 10918;
        public static final int SnoozeLoaderView_startAnimate = 10919;
        
        public static final int Spinner_android_entries = 10920;
        public static final int Spinner_android_popupBackground = 10921;
        public static final int Spinner_android_prompt = 10922;
        public static final int Spinner_android_dropDownWidth = 10923;
        public static final int Spinner_popupTheme = 10924;
        
        /**
         * Only two fields carry the State_ prefix (10925 and 10926). The StateListDrawable_,
         * StateListDrawableItem_ and StateSet_ groups below also begin with "State", so filter on
         * "State_".
         */
        public static final int State_android_id = 10925;
        public static final int State_constraints = 10926;
        
        public static final int StateListDrawable_android_dither = 10927;
        public static final int StateListDrawable_android_visible = 10928;
        public static final int StateListDrawable_android_variablePadding = 10929;
        public static final int StateListDrawable_android_constantSize = 10930;
        public static final int StateListDrawable_android_enterFadeDuration = 10931;
        public static final int StateListDrawable_android_exitFadeDuration = 10932;
        
        /**
         * StateListDrawableItem_ is its own group with one value, 10933. It is not part of
         * StateListDrawable_ (10927 to 10932).
         */
        public static final int StateListDrawableItem_android_drawable = 10933;
        
        public static final int StateSet_defaultState = 10934;
        
        public static final int SwipeButton_button_background = 10935;
        public static final int SwipeButton_button_bottom_padding = 10936;
        public static final int SwipeButton_button_image_disabled = 10937;
        public static final int SwipeButton_button_image_enabled = 10938;
        public static final int SwipeButton_button_left_padding = 10939;
        public static final int SwipeButton_button_right_padding = 10940;
        public static final int SwipeButton_button_top_padding = 10941;
        public static final int SwipeButton_inner_text = 10942;
        public static final int SwipeButton_inner_text_background = 10943;
        public static final int SwipeButton_inner_text_bottom_padding = 10944;
        public static final int SwipeButton_inner_text_color = 10945;
        public static final int SwipeButton_inner_text_left_padding = 10946;
        public static final int SwipeButton_inner_text_right_padding = 10947;
        public static final int SwipeButton_inner_text_size = 10948;
        public static final int SwipeButton_inner_text_top_padding = 10949;
        
        public static final int SwitchCompat_android_textOn = 10950;
        public static final int SwitchCompat_android_textOff = 10951;
        public static final int SwitchCompat_android_thumb = 10952;
        public static final int SwitchCompat_showText = 10953;
        public static final int SwitchCompat_splitTrack = 10954;
        public static final int SwitchCompat_switchMinWidth = 10955;
        public static final int SwitchCompat_switchPadding = 10956;
        public static final int SwitchCompat_switchTextAppearance = 10957;
        public static final int SwitchCompat_thumbTextPadding = 10958;
        public static final int SwitchCompat_thumbTint = 10959;
        public static final int SwitchCompat_thumbTintMode = 10960;
        public static final int SwitchCompat_track = 10961;
        public static final int SwitchCompat_trackTint = 10962;
        public static final int SwitchCompat_trackTintMode = 10963;
        
        public static final int SwitchMaterial_useMaterialThemeColors = 10964;
        
        public static final int TabItem_android_icon = 10965;
        public static final int TabItem_android_layout = 10966;
        public static final int TabItem_android_text = 10967;
        
        public static final int TabLayout_tabBackground = 10968;
        public static final int TabLayout_tabContentStart = 10969;
        public static final int TabLayout_tabGravity = 10970;
        public static final int TabLayout_tabIconTint = 10971;
        public static final int TabLayout_tabIconTintMode = 10972;
        public static final int TabLayout_tabIndicator = 10973;
        public static final int TabLayout_tabIndicatorAnimationDuration = 10974;
        public static final int TabLayout_tabIndicatorAnimationMode = 10975;
        public static final int TabLayout_tabIndicatorColor = 10976;
        public static final int TabLayout_tabIndicatorFullWidth = 10977;
        public static final int TabLayout_tabIndicatorGravity = 10978;
        public static final int TabLayout_tabIndicatorHeight = 10979;
        public static final int TabLayout_tabInlineLabel = 10980;
        public static final int TabLayout_tabMaxWidth = 10981;
        public static final int TabLayout_tabMinWidth = 10982;
        public static final int TabLayout_tabMode = 10983;
        public static final int TabLayout_tabPadding = 10984;
        public static final int TabLayout_tabPaddingBottom = 10985;
        public static final int TabLayout_tabPaddingEnd = 10986;
        public static final int TabLayout_tabPaddingStart = 10987;
        public static final int TabLayout_tabPaddingTop = 10988;
        public static final int TabLayout_tabRippleColor = 10989;
        public static final int TabLayout_tabSelectedTextColor = 10990;
        public static final int TabLayout_tabTextAppearance = 10991;
        public static final int TabLayout_tabTextColor = 10992;
        public static final int TabLayout_tabUnboundedRipple = 10993;
        public static final int TashieLoader_tashieloader_animDelay = 10994;
        public static final int TashieLoader_tashieloader_animDur = 10995;
        public static final int TashieLoader_tashieloader_dotsColor = 10996;
        public static final int TashieLoader_tashieloader_dotsDist = 10997;
        public static final int TashieLoader_tashieloader_dotsRadius = 10998;
        
        /**
         * TashieLoader_ continues past the blank line above: its seven values run 10994 to 11000.
         * Blank lines do not reliably mark group edges, since TextAppearance_ follows directly
         * below with no gap.
         */
        public static final int TashieLoader_tashieloader_interpolator = 10999;
        public static final int TashieLoader_tashieloader_noOfDots = 11000;
        public static final int TextAppearance_android_textSize = 11001;
        public static final int TextAppearance_android_typeface = 11002;
        public static final int TextAppearance_android_textStyle = 11003;
        public static final int TextAppearance_android_textColor = 11004;
        public static final int TextAppearance_android_textColorHint = 11005;
        public static final int TextAppearance_android_textColorLink = 11006;
        public static final int TextAppearance_android_shadowColor = 11007;
        public static final int TextAppearance_android_shadowDx = 11008;
        public static final int TextAppearance_android_shadowDy = 11009;
        public static final int TextAppearance_android_shadowRadius = 11010;
        /**
         * TextAppearance_android_fontFamily (11011) and TextAppearance_fontFamily (11013) are
         * separate constants with separate values. The same pairing appears with
         * View_android_theme and View_theme, so do not merge one name into the other.
         */
        public static final int TextAppearance_android_fontFamily = 11011;
        public static final int TextAppearance_android_textFontWeight = 11012;
        public static final int TextAppearance_fontFamily = 11013;
        public static final int TextAppearance_fontVariationSettings = 11014;
        public static final int TextAppearance_textAllCaps = 11015;
        public static final int TextAppearance_textLocale = 11016;
        
        public static final int TextEffects_android_textSize = 11017;
        public static final int TextEffects_android_typeface = 11018;
        public static final int TextEffects_android_textStyle = 11019;
        public static final int TextEffects_android_text = 11020;
        public static final int TextEffects_android_shadowColor = 11021;
        public static final int TextEffects_android_shadowDx = 11022;
        public static final int TextEffects_android_shadowDy = 11023;
        public static final int TextEffects_android_shadowRadius = 11024;
        public static final int TextEffects_android_fontFamily = 11025;
        public static final int TextEffects_borderRound = 11026;
        public static final int TextEffects_borderRoundPercent = 11027;
        public static final int TextEffects_textFillColor = 11028;
        public static final int TextEffects_textOutlineColor = 11029;
        public static final int TextEffects_textOutlineThickness = 11030;
        
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11031;
        
        /**
         * TextInputLayout_ is the largest group here, with 65 values from 11032 to 11096.
         * TextInputEditText_ above is a separate one-value group.
         */
        public static final int TextInputLayout_android_enabled = 11032;
        public static final int TextInputLayout_android_textColorHint = 11033;
        public static final int TextInputLayout_android_maxWidth = 11034;
        public static final int TextInputLayout_android_minWidth = 11035;
        public static final int TextInputLayout_android_hint = 11036;
        public static final int TextInputLayout_boxBackgroundColor = 11037;
        public static final int TextInputLayout_boxBackgroundMode = 11038;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 11039;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 11040;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 11041;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 11042;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 11043;
        public static final int TextInputLayout_boxStrokeColor = 11044;
        public static final int TextInputLayout_boxStrokeErrorColor = 11045;
        public static final int TextInputLayout_boxStrokeWidth = 11046;
        public static final int TextInputLayout_boxStrokeWidthFocused = 11047;
        public static final int TextInputLayout_counterEnabled = 11048;
        public static final int TextInputLayout_counterMaxLength = 11049;
        public static final int TextInputLayout_counterOverflowTextAppearance = 11050;
        public static final int TextInputLayout_counterOverflowTextColor = 11051;
        public static final int TextInputLayout_counterTextAppearance = 11052;
        public static final int TextInputLayout_counterTextColor = 11053;
        public static final int TextInputLayout_endIconCheckable = 11054;
        public static final int TextInputLayout_endIconContentDescription = 11055;
        public static final int TextInputLayout_endIconDrawable = 11056;
        public static final int TextInputLayout_endIconMode = 11057;
        public static final int TextInputLayout_endIconTint = 11058;
        public static final int TextInputLayout_endIconTintMode = 11059;
        public static final int TextInputLayout_errorContentDescription = 11060;
        public static final int TextInputLayout_errorEnabled = 11061;
        public static final int TextInputLayout_errorIconDrawable = 11062;
        public static final int TextInputLayout_errorIconTint = 11063;
        public static final int TextInputLayout_errorIconTintMode = 11064;
        public static final int TextInputLayout_errorTextAppearance = 11065;
        public static final int TextInputLayout_errorTextColor = 11066;
        public static final int TextInputLayout_expandedHintEnabled = 11067;
        public static final int TextInputLayout_helperText = 11068;
        public static final int TextInputLayout_helperTextEnabled = 11069;
        public static final int TextInputLayout_helperTextTextAppearance = 11070;
        public static final int TextInputLayout_helperTextTextColor = 11071;
        public static final int TextInputLayout_hintAnimationEnabled = 11072;
        public static final int TextInputLayout_hintEnabled = 11073;
        public static final int TextInputLayout_hintTextAppearance = 11074;
        public static final int TextInputLayout_hintTextColor = 11075;
        public static final int TextInputLayout_passwordToggleContentDescription = 11076;
        public static final int TextInputLayout_passwordToggleDrawable = 11077;
        public static final int TextInputLayout_passwordToggleEnabled = 11078;
        public static final int TextInputLayout_passwordToggleTint = 11079;
        public static final int TextInputLayout_passwordToggleTintMode = 11080;
        public static final int TextInputLayout_placeholderText = 11081;
        public static final int TextInputLayout_placeholderTextAppearance = 11082;
        public static final int TextInputLayout_placeholderTextColor = 11083;
        public static final int TextInputLayout_prefixText = 11084;
        public static final int TextInputLayout_prefixTextAppearance = 11085;
        public static final int TextInputLayout_prefixTextColor = 11086;
        public static final int TextInputLayout_shapeAppearance = 11087;
        public static final int TextInputLayout_shapeAppearanceOverlay = 11088;
        public static final int TextInputLayout_startIconCheckable = 11089;
        public static final int TextInputLayout_startIconContentDescription = 11090;
        public static final int TextInputLayout_startIconDrawable = 11091;
        public static final int TextInputLayout_startIconTint = 11092;
        public static final int TextInputLayout_startIconTintMode = 11093;
        public static final int TextInputLayout_suffixText = 11094;
        public static final int TextInputLayout_suffixTextAppearance = 11095;
        public static final int TextInputLayout_suffixTextColor = 11096;
        
        public static final int ThemeEnforcement_android_textAppearance = 11097;
        public static final int ThemeEnforcement_enforceMaterialTheme = 11098;
        public static final int ThemeEnforcement_enforceTextAppearance = 11099;
        /**
         * The attribute part of a name is not always lower camel case: Themes_PagerIndicatorStyle
         * and Themes_SliderStyle here, ViewTransition_SharedValue below. Java names are case
         * sensitive, so a lookup by name must match case exactly.
         */
        public static final int Themes_PagerIndicatorStyle = 11100;
        public static final int Themes_SliderStyle = 11101;
        public static final int Themes_numberProgressBarStyle = 11102;
        
        public static final int Toolbar_android_gravity = 11103;
        public static final int Toolbar_android_minHeight = 11104;
        public static final int Toolbar_buttonGravity = 11105;
        public static final int Toolbar_collapseContentDescription = 11106;
        public static final int Toolbar_collapseIcon = 11107;
        public static final int Toolbar_contentInsetEnd = 11108;
        public static final int Toolbar_contentInsetEndWithActions = 11109;
        public static final int Toolbar_contentInsetLeft = 11110;
        public static final int Toolbar_contentInsetRight = 11111;
        public static final int Toolbar_contentInsetStart = 11112;
        public static final int Toolbar_contentInsetStartWithNavigation = 11113;
        public static final int Toolbar_logo = 11114;
        public static final int Toolbar_logoDescription = 11115;
        public static final int Toolbar_maxButtonHeight = 11116;
        public static final int Toolbar_menu = 11117;
        public static final int Toolbar_navigationContentDescription = 11118;
        public static final int Toolbar_navigationIcon = 11119;
        public static final int Toolbar_popupTheme = 11120;
        public static final int Toolbar_subtitle = 11121;
        public static final int Toolbar_subtitleTextAppearance = 11122;
        public static final int Toolbar_subtitleTextColor = 11123;
        public static final int Toolbar_title = 11124;
        public static final int Toolbar_titleMargin = 11125;
        public static final int Toolbar_titleMarginBottom = 11126;
        public static final int Toolbar_titleMarginEnd = 11127;
        public static final int Toolbar_titleMarginStart = 11128;
        public static final int Toolbar_titleMarginTop = 11129;
        public static final int Toolbar_titleMargins = 11130;
        public static final int Toolbar_titleTextAppearance = 11131;
        public static final int Toolbar_titleTextColor = 11132;
        
        public static final int Tooltip_android_textAppearance = 11133;
        public static final int Tooltip_android_textSize = 11134;
        public static final int Tooltip_android_typeface = 11135;
        public static final int Tooltip_android_textStyle = 11136;
        public static final int Tooltip_android_textColor = 11137;
        public static final int Tooltip_android_gravity = 11138;
        public static final int Tooltip_android_padding = 11139;
        public static final int Tooltip_android_layout_margin = 11140;
        public static final int Tooltip_android_maxWidth = 11141;
        public static final int Tooltip_android_minWidth = 11142;
        public static final int Tooltip_android_minHeight = 11143;
        public static final int Tooltip_android_text = 11144;
        public static final int Tooltip_android_drawableTop = 11145;
        public static final int Tooltip_android_drawableBottom = 11146;
        public static final int Tooltip_android_drawablePadding = 11147;
        public static final int Tooltip_android_lineSpacingExtra = 11148;
        public static final int Tooltip_android_lineSpacingMultiplier = 11149;
        public static final int Tooltip_android_drawableStart = 11150;
        public static final int Tooltip_android_drawableEnd = 11151;
        public static final int Tooltip_android_fontFamily = 11152;
        public static final int Tooltip_arrowDrawable = 11153;
        public static final int Tooltip_arrowEnabled = 11154;
        public static final int Tooltip_arrowHeight = 11155;
        public static final int Tooltip_arrowWidth = 11156;
        public static final int Tooltip_backgroundColor = 11157;
        public static final int Tooltip_backgroundTint = 11158;
        public static final int Tooltip_cancelable = 11159;
        public static final int Tooltip_cornerRadius = 11160;
        public static final int Tooltip_dismissOnClick = 11161;
        public static final int Tooltip_margin = 11162;
        public static final int Tooltip_textAppearance = 11163;
        
        public static final int TrailingCircularDotsLoader_trailingcircular_animDelay = 11164;
        public static final int TrailingCircularDotsLoader_trailingcircular_animDuration = 11165;
        public static final int TrailingCircularDotsLoader_trailingcircular_bigCircleRadius = 11166;
        public static final int TrailingCircularDotsLoader_trailingcircular_dotsColor = 11167;
        public static final int TrailingCircularDotsLoader_trailingcircular_dotsRadius = 11168;
        public static final int TrailingCircularDotsLoader_trailingcircular_noOfTrailingDots = 11169;
        
        public static final int Transform_android_transformPivotX = 11170;
        public static final int Transform_android_transformPivotY = 11171;
        public static final int Transform_android_translationX = 11172;
        public static final int Transform_android_translationY = 11173;
        public static final int Transform_android_scaleX = 11174;
        public static final int Transform_android_scaleY = 11175;
        public static final int Transform_android_rotation = 11176;
        public static final int Transform_android_rotationX = 11177;
        public static final int Transform_android_rotationY = 11178;
        public static final int Transform_android_translationZ = 11179;
        public static final int Transform_android_elevation = 11180;
        public static final int Transform_transformPivotTarget = 11181;
        public static final int Transition_android_id = 11182;
        public static final int Transition_autoTransition = 11183;
        public static final int Transition_constraintSetEnd = 11184;
        public static final int Transition_constraintSetStart = 11185;
        public static final int Transition_duration = 11186;
        public static final int Transition_layoutDuringTransition = 11187;
        public static final int Transition_motionInterpolator = 11188;
        public static final int Transition_pathMotionArc = 11189;
        public static final int Transition_staggered = 11190;
        public static final int Transition_transitionDisable = 11191;
        public static final int Transition_transitionFlags = 11192;
        public static final int Variant_constraints = 11193;
        public static final int Variant_region_heightLessThan = 11194;
        public static final int Variant_region_heightMoreThan = 11195;
        public static final int Variant_region_widthLessThan = 11196;
        public static final int Variant_region_widthMoreThan = 11197;
        
        /**
         * View_android_theme (11198) and View_theme (11202) are different fields, four values
         * apart. Match this group with its underscore, since ViewBackgroundHelper_, ViewPager2_,
         * ViewStubCompat_ and ViewTransition_ also begin with "View".
         */
        public static final int View_android_theme = 11198;
        public static final int View_android_focusable = 11199;
        public static final int View_paddingEnd = 11200;
        public static final int View_paddingStart = 11201;
        public static final int View_theme = 11202;
        
        public static final int ViewBackgroundHelper_android_background = 11203;
        public static final int ViewBackgroundHelper_backgroundTint = 11204;
        public static final int ViewBackgroundHelper_backgroundTintMode = 11205;
        
        public static final int ViewPager2_android_orientation = 11206;
        
        public static final int ViewStubCompat_android_id = 11207;
        public static final int ViewStubCompat_android_layout = 11208;
        public static final int ViewStubCompat_android_inflatedId = 11209;
        
        public static final int ViewTransition_android_id = 11210;
        /**
         * ViewTransition_SharedValue (11211) and ViewTransition_SharedValueId (11212) are
         * distinct, and a prefix match on the first name also hits the second.
         */
        public static final int ViewTransition_SharedValue = 11211;
        public static final int ViewTransition_SharedValueId = 11212;
        public static final int ViewTransition_clearsTag = 11213;
        public static final int ViewTransition_duration = 11214;
        public static final int ViewTransition_ifTagNotSet = 11215;
        public static final int ViewTransition_ifTagSet = 11216;
        public static final int ViewTransition_motionInterpolator = 11217;
        public static final int ViewTransition_motionTarget = 11218;
        public static final int ViewTransition_onStateTransition = 11219;
        public static final int ViewTransition_pathMotionArc = 11220;
        public static final int ViewTransition_setsTag = 11221;
        public static final int ViewTransition_transitionDisable = 11222;
        public static final int ViewTransition_upDuration = 11223;
        public static final int ViewTransition_viewTransitionMode = 11224;
        
        public static final int ZeeLoader_zee_animDuration = 11225;
        public static final int ZeeLoader_zee_distanceMultiplier = 11226;
        public static final int ZeeLoader_zee_dotsRadius = 11227;
        public static final int ZeeLoader_zee_firstDotsColor = 11228;
        public static final int ZeeLoader_zee_secondDotsColor = 11229;
        
        /**
         * Here the group part itself contains underscores: the group is com_facebook_like_view and
         * an attribute is, for example, com_facebook_style. Splitting these six names (11230 to
         * 11235) at the first underscore would yield "com", so split only where a known group
         * prefix ends.
         */
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 11230;
        public static final int com_facebook_like_view_com_facebook_foreground_color = 11231;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 11232;
        public static final int com_facebook_like_view_com_facebook_object_id = 11233;
        public static final int com_facebook_like_view_com_facebook_object_type = 11234;
        public static final int com_facebook_like_view_com_facebook_style = 11235;
        
        /**
         * This is 11236, the highest value in the list. A new field must take a number that no
         * field above already uses.
         */
        public static final int include_constraintSet = 11236;
    }
}
