/*
 * Holds only int constants, sorted into the nested final classes styleable, style, string, id_2,
 * drawable, dimen and color, with no methods and no state that can change. Every field is static
 * final and set from an int literal, so each one is a compile-time constant. The compiler copies
 * the number into any class that reads it, which also lets these fields serve as switch case
 * labels and annotation arguments. The value ranges of the nested classes do not overlap: color
 * ends at 1609 and dimen starts at 2171, and style ends at 9148 just below styleable's 9149, so
 * any number here belongs to just one of these classes.
 */
package in.nortavan;

/**
 * Declared final and holding only nested classes, it acts purely as a namespace. Every reference
 * must name the nested class, as in R2.style.Tooltip (8886) against R2.styleable.Tooltip_margin
 * (11162), because the same simple name can appear in two classes with different numbers. The
 * numbers are inlined at compile time, so a class built against an older value keeps that older
 * value until it is compiled again.
 */
public final class R2 {

    /**
     * Spans 9149 to 11236, starting one above the last style value, 9148. Each name joins a group
     * prefix and an attribute name with an underscore. Within a group the numbers often do not
     * follow the listed order, because fields with android_ in the name tend to take the lowest
     * numbers. Code must therefore read each value by its name and never derive it from a
     * neighbouring field.
     */
    public static final class styleable {
        /**
         * These two fields, 9178 and 9179, sit above the ActionBar_ run in the listing, yet
         * numerically they come right after its last value, 9177. So the listing follows the
         * names, while the numbers follow a different order.
         */
        public static final int ActionBarLayout_android_layout_gravity = 9178;
        public static final int ActionMenuItemView_android_minWidth = 9179;
        /**
         * The ActionBar_ group holds 29 values, 9149 to 9177, rising by one per line in the listed
         * order.
         */
        public static final int ActionBar_background = 9149;
        public static final int ActionBar_backgroundSplit = 9150;
        public static final int ActionBar_backgroundStacked = 9151;
        public static final int ActionBar_contentInsetEnd = 9152;
        public static final int ActionBar_contentInsetEndWithActions = 9153;
        public static final int ActionBar_contentInsetLeft = 9154;
        public static final int ActionBar_contentInsetRight = 9155;
        public static final int ActionBar_contentInsetStart = 9156;
        public static final int ActionBar_contentInsetStartWithNavigation = 9157;
        public static final int ActionBar_customNavigationLayout = 9158;
        public static final int ActionBar_displayOptions = 9159;
        public static final int ActionBar_divider = 9160;
        /**
         * ActionBar_elevation (9161) shares its attribute name with AppBarLayout_elevation (9224)
         * and BottomAppBar_elevation (9415). A shared suffix never means a shared number.
         */
        public static final int ActionBar_elevation = 9161;
        public static final int ActionBar_height = 9162;
        public static final int ActionBar_hideOnContentScroll = 9163;
        public static final int ActionBar_homeAsUpIndicator = 9164;
        public static final int ActionBar_homeLayout = 9165;
        public static final int ActionBar_icon = 9166;
        public static final int ActionBar_indeterminateProgressStyle = 9167;
        public static final int ActionBar_itemPadding = 9168;
        public static final int ActionBar_logo = 9169;
        public static final int ActionBar_navigationMode = 9170;
        public static final int ActionBar_popupTheme = 9171;
        public static final int ActionBar_progressBarPadding = 9172;
        public static final int ActionBar_progressBarStyle = 9173;
        public static final int ActionBar_subtitle = 9174;
        public static final int ActionBar_subtitleTextStyle = 9175;
        public static final int ActionBar_title = 9176;
        public static final int ActionBar_titleTextStyle = 9177;
        /**
         * ActionMode_ takes 9180 to 9185. It continues straight after
         * ActionMenuItemView_android_minWidth at 9179, not after ActionBar_titleTextStyle at 9177.
         */
        public static final int ActionMode_background = 9180;
        public static final int ActionMode_backgroundSplit = 9181;
        public static final int ActionMode_closeItemLayout = 9182;
        public static final int ActionMode_height = 9183;
        public static final int ActionMode_subtitleTextStyle = 9184;
        public static final int ActionMode_titleTextStyle = 9185;
        /**
         * ActivityChooserView_ takes 9186 and 9187.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9186;
        public static final int ActivityChooserView_initialActivityCount = 9187;
        /**
         * This field is listed before android_name but numbered one higher: android_name is 9188
         * and action is 9189, so the android_ attribute takes the first number of the group.
         */
        public static final int ActivityNavigator_action = 9189;
        public static final int ActivityNavigator_android_name = 9188;
        public static final int ActivityNavigator_data = 9190;
        public static final int ActivityNavigator_dataPattern = 9191;
        public static final int ActivityNavigator_targetPackage = 9192;
        /**
         * AlertDialog_ fills 9193 to 9200, eight values in the listed order.
         */
        public static final int AlertDialog_android_layout = 9193;
        public static final int AlertDialog_buttonIconDimen = 9194;
        public static final int AlertDialog_buttonPanelSideLayout = 9195;
        public static final int AlertDialog_listItemLayout = 9196;
        public static final int AlertDialog_listLayout = 9197;
        public static final int AlertDialog_multiChoiceItemLayout = 9198;
        public static final int AlertDialog_showTitle = 9199;
        public static final int AlertDialog_singleChoiceItemLayout = 9200;
        /**
         * AllianceLoader_ fills 9201 to 9208 in name order. Its dot colour fields are 9205, 9206
         * and 9208, with strokeWidth at 9207 between them.
         */
        public static final int AllianceLoader_alliance_animDuration = 9201;
        public static final int AllianceLoader_alliance_distanceMultiplier = 9202;
        public static final int AllianceLoader_alliance_dotsRadius = 9203;
        public static final int AllianceLoader_alliance_drawOnlyStroke = 9204;
        public static final int AllianceLoader_alliance_firstDotsColor = 9205;
        public static final int AllianceLoader_alliance_secondDotsColor = 9206;
        public static final int AllianceLoader_alliance_strokeWidth = 9207;
        public static final int AllianceLoader_alliance_thirdDotsColor = 9208;
        /**
         * This group covers 9209 to 9214, but not in the listed order. By number it runs dither
         * 9209, visible 9210, variablePadding 9211, constantSize 9212, enterFadeDuration 9213,
         * exitFadeDuration 9214.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 9212;
        public static final int AnimatedStateListDrawableCompat_android_dither = 9209;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9213;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9214;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9211;
        public static final int AnimatedStateListDrawableCompat_android_visible = 9210;
        /**
         * android_id is 9215 and android_drawable is 9216, the reverse of the listed order.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 9216;
        public static final int AnimatedStateListDrawableItem_android_id = 9215;
        /**
         * By number the order is drawable 9217, toId 9218, fromId 9219, reversible 9220. toId is
         * listed last but holds the second value.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 9217;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 9219;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 9220;
        public static final int AnimatedStateListDrawableTransition_android_toId = 9218;
        /**
         * AppBarLayoutStates_ (9229 to 9232) and AppBarLayout_Layout_ (9233, 9234) are listed
         * before the plain AppBarLayout_ fields. Those plain fields still hold the lower run, 9221
         * to 9228.
         */
        public static final int AppBarLayoutStates_state_collapsed = 9229;
        public static final int AppBarLayoutStates_state_collapsible = 9230;
        public static final int AppBarLayoutStates_state_liftable = 9231;
        public static final int AppBarLayoutStates_state_lifted = 9232;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 9233;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9234;
        /**
         * Within AppBarLayout_, touchscreenBlocksFocus is 9222 and keyboardNavigationCluster is
         * 9223, so the two android_ fields are out of listed order with each other.
         */
        public static final int AppBarLayout_android_background = 9221;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 9223;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 9222;
        public static final int AppBarLayout_elevation = 9224;
        public static final int AppBarLayout_expanded = 9225;
        public static final int AppBarLayout_liftOnScroll = 9226;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 9227;
        public static final int AppBarLayout_statusBarForeground = 9228;
        /**
         * AppCompatImageView_ takes 9235 to 9238, and AppCompatSeekBar_ follows with 9239 to 9242.
         */
        public static final int AppCompatImageView_android_src = 9235;
        public static final int AppCompatImageView_srcCompat = 9236;
        public static final int AppCompatImageView_tint = 9237;
        public static final int AppCompatImageView_tintMode = 9238;
        public static final int AppCompatSeekBar_android_thumb = 9239;
        public static final int AppCompatSeekBar_tickMark = 9240;
        public static final int AppCompatSeekBar_tickMarkTint = 9241;
        public static final int AppCompatSeekBar_tickMarkTintMode = 9242;
        /**
         * AppCompatTextHelper_ spans 9243 to 9249. textAppearance is lowest at 9243, then
         * drawableTop 9244, drawableBottom 9245, drawableLeft 9246, drawableRight 9247,
         * drawableStart 9248 and drawableEnd 9249, which differs from the alphabetical listing.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 9245;
        public static final int AppCompatTextHelper_android_drawableEnd = 9249;
        public static final int AppCompatTextHelper_android_drawableLeft = 9246;
        public static final int AppCompatTextHelper_android_drawableRight = 9247;
        public static final int AppCompatTextHelper_android_drawableStart = 9248;
        public static final int AppCompatTextHelper_android_drawableTop = 9244;
        public static final int AppCompatTextHelper_android_textAppearance = 9243;
        /**
         * AppCompatTextView_ holds 21 values, 9250 to 9270, in the listed order, with
         * android_textAppearance taking the first one.
         */
        public static final int AppCompatTextView_android_textAppearance = 9250;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 9251;
        public static final int AppCompatTextView_autoSizeMinTextSize = 9252;
        public static final int AppCompatTextView_autoSizePresetSizes = 9253;
        public static final int AppCompatTextView_autoSizeStepGranularity = 9254;
        public static final int AppCompatTextView_autoSizeTextType = 9255;
        public static final int AppCompatTextView_drawableBottomCompat = 9256;
        public static final int AppCompatTextView_drawableEndCompat = 9257;
        public static final int AppCompatTextView_drawableLeftCompat = 9258;
        public static final int AppCompatTextView_drawableRightCompat = 9259;
        public static final int AppCompatTextView_drawableStartCompat = 9260;
        public static final int AppCompatTextView_drawableTint = 9261;
        public static final int AppCompatTextView_drawableTintMode = 9262;
        public static final int AppCompatTextView_drawableTopCompat = 9263;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 9264;
        public static final int AppCompatTextView_fontFamily = 9265;
        public static final int AppCompatTextView_fontVariationSettings = 9266;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 9267;
        public static final int AppCompatTextView_lineHeight = 9268;
        public static final int AppCompatTextView_textAllCaps = 9269;
        public static final int AppCompatTextView_textLocale = 9270;
        /**
         * AppCompatTheme_ is the largest group in this class, with 127 values from 9271 to 9397.
         * The entries listed first start at 9273. The two android_ entries placed further down
         * take 9271 and 9272.
         */
        public static final int AppCompatTheme_actionBarDivider = 9273;
        public static final int AppCompatTheme_actionBarItemBackground = 9274;
        public static final int AppCompatTheme_actionBarPopupTheme = 9275;
        public static final int AppCompatTheme_actionBarSize = 9276;
        public static final int AppCompatTheme_actionBarSplitStyle = 9277;
        public static final int AppCompatTheme_actionBarStyle = 9278;
        public static final int AppCompatTheme_actionBarTabBarStyle = 9279;
        public static final int AppCompatTheme_actionBarTabStyle = 9280;
        public static final int AppCompatTheme_actionBarTabTextStyle = 9281;
        public static final int AppCompatTheme_actionBarTheme = 9282;
        public static final int AppCompatTheme_actionBarWidgetTheme = 9283;
        public static final int AppCompatTheme_actionButtonStyle = 9284;
        public static final int AppCompatTheme_actionDropDownStyle = 9285;
        public static final int AppCompatTheme_actionMenuTextAppearance = 9286;
        public static final int AppCompatTheme_actionMenuTextColor = 9287;
        public static final int AppCompatTheme_actionModeBackground = 9288;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 9289;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 9290;
        public static final int AppCompatTheme_actionModeCloseDrawable = 9291;
        public static final int AppCompatTheme_actionModeCopyDrawable = 9292;
        public static final int AppCompatTheme_actionModeCutDrawable = 9293;
        public static final int AppCompatTheme_actionModeFindDrawable = 9294;
        public static final int AppCompatTheme_actionModePasteDrawable = 9295;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 9296;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 9297;
        public static final int AppCompatTheme_actionModeShareDrawable = 9298;
        public static final int AppCompatTheme_actionModeSplitBackground = 9299;
        public static final int AppCompatTheme_actionModeStyle = 9300;
        public static final int AppCompatTheme_actionModeTheme = 9301;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 9302;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 9303;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 9304;
        public static final int AppCompatTheme_activityChooserViewStyle = 9305;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 9306;
        public static final int AppCompatTheme_alertDialogCenterButtons = 9307;
        public static final int AppCompatTheme_alertDialogStyle = 9308;
        public static final int AppCompatTheme_alertDialogTheme = 9309;
        /**
         * windowAnimationStyle is 9272 and windowIsFloating is 9271, so the lower value of the
         * pair sits on the later line.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 9272;
        public static final int AppCompatTheme_android_windowIsFloating = 9271;
        /**
         * From here the group continues one by one, from 9310 up to windowNoTitle at 9397.
         */
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 9310;
        public static final int AppCompatTheme_borderlessButtonStyle = 9311;
        public static final int AppCompatTheme_buttonBarButtonStyle = 9312;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 9313;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 9314;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 9315;
        public static final int AppCompatTheme_buttonBarStyle = 9316;
        public static final int AppCompatTheme_buttonStyle = 9317;
        public static final int AppCompatTheme_buttonStyleSmall = 9318;
        public static final int AppCompatTheme_checkboxStyle = 9319;
        public static final int AppCompatTheme_checkedTextViewStyle = 9320;
        /**
         * AppCompatTheme_colorAccent (9321) is a different constant from color.colorAccent (1486),
         * even though the attribute name matches.
         */
        public static final int AppCompatTheme_colorAccent = 9321;
        public static final int AppCompatTheme_colorBackgroundFloating = 9322;
        public static final int AppCompatTheme_colorButtonNormal = 9323;
        public static final int AppCompatTheme_colorControlActivated = 9324;
        public static final int AppCompatTheme_colorControlHighlight = 9325;
        public static final int AppCompatTheme_colorControlNormal = 9326;
        public static final int AppCompatTheme_colorError = 9327;
        public static final int AppCompatTheme_colorPrimary = 9328;
        public static final int AppCompatTheme_colorPrimaryDark = 9329;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 9330;
        public static final int AppCompatTheme_controlBackground = 9331;
        public static final int AppCompatTheme_dialogCornerRadius = 9332;
        public static final int AppCompatTheme_dialogPreferredPadding = 9333;
        public static final int AppCompatTheme_dialogTheme = 9334;
        public static final int AppCompatTheme_dividerHorizontal = 9335;
        public static final int AppCompatTheme_dividerVertical = 9336;
        public static final int AppCompatTheme_dropDownListViewStyle = 9337;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 9338;
        public static final int AppCompatTheme_editTextBackground = 9339;
        public static final int AppCompatTheme_editTextColor = 9340;
        public static final int AppCompatTheme_editTextStyle = 9341;
        public static final int AppCompatTheme_homeAsUpIndicator = 9342;
        public static final int AppCompatTheme_imageButtonStyle = 9343;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 9344;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 9345;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 9346;
        public static final int AppCompatTheme_listDividerAlertDialog = 9347;
        public static final int AppCompatTheme_listMenuViewStyle = 9348;
        public static final int AppCompatTheme_listPopupWindowStyle = 9349;
        public static final int AppCompatTheme_listPreferredItemHeight = 9350;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 9351;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 9352;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 9353;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 9354;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 9355;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 9356;
        public static final int AppCompatTheme_panelBackground = 9357;
        public static final int AppCompatTheme_panelMenuListTheme = 9358;
        public static final int AppCompatTheme_panelMenuListWidth = 9359;
        public static final int AppCompatTheme_popupMenuStyle = 9360;
        public static final int AppCompatTheme_popupWindowStyle = 9361;
        public static final int AppCompatTheme_radioButtonStyle = 9362;
        public static final int AppCompatTheme_ratingBarStyle = 9363;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 9364;
        public static final int AppCompatTheme_ratingBarStyleSmall = 9365;
        public static final int AppCompatTheme_searchViewStyle = 9366;
        public static final int AppCompatTheme_seekBarStyle = 9367;
        public static final int AppCompatTheme_selectableItemBackground = 9368;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 9369;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 9370;
        public static final int AppCompatTheme_spinnerStyle = 9371;
        public static final int AppCompatTheme_switchStyle = 9372;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 9373;
        public static final int AppCompatTheme_textAppearanceListItem = 9374;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 9375;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 9376;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 9377;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 9378;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 9379;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 9380;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 9381;
        public static final int AppCompatTheme_textColorSearchUrl = 9382;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 9383;
        public static final int AppCompatTheme_toolbarStyle = 9384;
        public static final int AppCompatTheme_tooltipForegroundColor = 9385;
        public static final int AppCompatTheme_tooltipFrameBackground = 9386;
        public static final int AppCompatTheme_viewInflaterClass = 9387;
        public static final int AppCompatTheme_windowActionBar = 9388;
        public static final int AppCompatTheme_windowActionBarOverlay = 9389;
        public static final int AppCompatTheme_windowActionModeOverlay = 9390;
        public static final int AppCompatTheme_windowFixedHeightMajor = 9391;
        public static final int AppCompatTheme_windowFixedHeightMinor = 9392;
        public static final int AppCompatTheme_windowFixedWidthMajor = 9393;
        public static final int AppCompatTheme_windowFixedWidthMinor = 9394;
        public static final int AppCompatTheme_windowMinWidthMajor = 9395;
        public static final int AppCompatTheme_windowMinWidthMinor = 9396;
        public static final int AppCompatTheme_windowNoTitle = 9397;
        /**
         * Badge_ takes 9398 to 9404, seven values.
         */
        public static final int Badge_backgroundColor = 9398;
        public static final int Badge_badgeGravity = 9399;
        public static final int Badge_badgeTextColor = 9400;
        public static final int Badge_horizontalOffset = 9401;
        public static final int Badge_maxCharacterCount = 9402;
        public static final int Badge_number = 9403;
        public static final int Badge_verticalOffset = 9404;
        /**
         * BaseProgressIndicator_ takes 9405 to 9413, with android_indeterminate first.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 9405;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 9406;
        public static final int BaseProgressIndicator_indicatorColor = 9407;
        public static final int BaseProgressIndicator_minHideDelay = 9408;
        public static final int BaseProgressIndicator_showAnimationBehavior = 9409;
        public static final int BaseProgressIndicator_showDelay = 9410;
        public static final int BaseProgressIndicator_trackColor = 9411;
        public static final int BaseProgressIndicator_trackCornerRadius = 9412;
        public static final int BaseProgressIndicator_trackThickness = 9413;
        /**
         * BottomAppBar_ takes 9414 to 9424. BottomNavigationView_ has the single value 9425 on the
         * next line.
         */
        public static final int BottomAppBar_backgroundTint = 9414;
        public static final int BottomAppBar_elevation = 9415;
        public static final int BottomAppBar_fabAlignmentMode = 9416;
        public static final int BottomAppBar_fabAnimationMode = 9417;
        public static final int BottomAppBar_fabCradleMargin = 9418;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 9419;
        public static final int BottomAppBar_fabCradleVerticalOffset = 9420;
        public static final int BottomAppBar_hideOnScroll = 9421;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 9422;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 9423;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 9424;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 9425;
        /**
         * BottomSheetBehavior_Layout_ spans 9426 to 9443. android_maxWidth is 9426 and
         * android_elevation is 9427, reversed from the listing, and the rest rise from 9428.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 9427;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 9426;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 9428;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 9429;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 9430;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 9431;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 9432;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 9433;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 9434;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 9435;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 9436;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 9437;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 9438;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 9439;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 9440;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 9441;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 9442;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 9443;
        /**
         * BounceLoader_ takes 9444 to 9448.
         */
        public static final int BounceLoader_bounce_animDuration = 9444;
        public static final int BounceLoader_bounce_ballColor = 9445;
        public static final int BounceLoader_bounce_ballRadius = 9446;
        public static final int BounceLoader_bounce_shadowColor = 9447;
        public static final int BounceLoader_bounce_showShadow = 9448;
        /**
         * BubbleSeekBar_ takes 27 values, 9449 to 9475, with android_enabled first. 9475 is the
         * top of the first decimal run in this class.
         */
        public static final int BubbleSeekBar_android_enabled = 9449;
        public static final int BubbleSeekBar_bsb_always_show_bubble = 9450;
        public static final int BubbleSeekBar_bsb_always_show_bubble_delay = 9451;
        public static final int BubbleSeekBar_bsb_anim_duration = 9452;
        public static final int BubbleSeekBar_bsb_auto_adjust_section_mark = 9453;
        public static final int BubbleSeekBar_bsb_bubble_color = 9454;
        public static final int BubbleSeekBar_bsb_bubble_text_color = 9455;
        public static final int BubbleSeekBar_bsb_bubble_text_size = 9456;
        public static final int BubbleSeekBar_bsb_hide_bubble = 9457;
        public static final int BubbleSeekBar_bsb_is_float_type = 9458;
        public static final int BubbleSeekBar_bsb_max = 9459;
        public static final int BubbleSeekBar_bsb_min = 9460;
        public static final int BubbleSeekBar_bsb_progress = 9461;
        public static final int BubbleSeekBar_bsb_rtl = 9462;
        public static final int BubbleSeekBar_bsb_second_track_color = 9463;
        public static final int BubbleSeekBar_bsb_second_track_size = 9464;
        public static final int BubbleSeekBar_bsb_section_count = 9465;
        public static final int BubbleSeekBar_bsb_section_text_color = 9466;
        public static final int BubbleSeekBar_bsb_section_text_interval = 9467;
        public static final int BubbleSeekBar_bsb_section_text_position = 9468;
        public static final int BubbleSeekBar_bsb_section_text_size = 9469;
        public static final int BubbleSeekBar_bsb_seek_by_section = 9470;
        public static final int BubbleSeekBar_bsb_seek_step_section = 9471;
        public static final int BubbleSeekBar_bsb_show_progress_in_float = 9472;
        public static final int BubbleSeekBar_bsb_show_section_mark = 9473;
        public static final int BubbleSeekBar_bsb_show_section_text = 9474;
        public static final int BubbleSeekBar_bsb_show_thumb_text = 9475;
    
        /**
         * From here the values are written in hexadecimal and jump: 0x26b9 is 9913, well above
         * 9475. ConstraintOverride_ runs from 0x26b9 to 0x26eb, that is 9913 to 9963, 51 values in
         * the listed order.
         */
        public static final int ConstraintOverride_layout_constraintBaseline_creator = 0x26b9;
        public static final int ConstraintOverride_layout_constraintBottom_creator = 0x26ba;
        public static final int ConstraintOverride_layout_constraintCircleAngle = 0x26bb;
        public static final int ConstraintOverride_layout_constraintCircleRadius = 0x26bc;
        public static final int ConstraintOverride_layout_constraintDimensionRatio = 0x26bd;
        public static final int ConstraintOverride_layout_constraintGuide_begin = 0x26be;
        public static final int ConstraintOverride_layout_constraintGuide_end = 0x26bf;
        /**
         * ConstraintOverride_layout_constraintGuide_percent is 0x26c0 (9920). The same attribute
         * is 0x25d6 (9686) in Constraint_, 0x2737 (10039) in ConstraintSet_ and 10360 in Layout_.
         * Each group carries its own number for a shared attribute name.
         */
        public static final int ConstraintOverride_layout_constraintGuide_percent = 0x26c0;
        public static final int ConstraintOverride_layout_constraintHeight = 0x26c1;
        public static final int ConstraintOverride_layout_constraintHeight_default = 0x26c2;
        public static final int ConstraintOverride_layout_constraintHeight_max = 0x26c3;
        public static final int ConstraintOverride_layout_constraintHeight_min = 0x26c4;
        public static final int ConstraintOverride_layout_constraintHeight_percent = 0x26c5;
        public static final int ConstraintOverride_layout_constraintHorizontal_bias = 0x26c6;
        public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 0x26c7;
        public static final int ConstraintOverride_layout_constraintHorizontal_weight = 0x26c8;
        public static final int ConstraintOverride_layout_constraintLeft_creator = 0x26c9;
        public static final int ConstraintOverride_layout_constraintRight_creator = 0x26ca;
        public static final int ConstraintOverride_layout_constraintTag = 0x26cb;
        public static final int ConstraintOverride_layout_constraintTop_creator = 0x26cc;
        public static final int ConstraintOverride_layout_constraintVertical_bias = 0x26cd;
        public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 0x26ce;
        public static final int ConstraintOverride_layout_constraintVertical_weight = 0x26cf;
        public static final int ConstraintOverride_layout_constraintWidth = 0x26d0;
        public static final int ConstraintOverride_layout_constraintWidth_default = 0x26d1;
        public static final int ConstraintOverride_layout_constraintWidth_max = 0x26d2;
        public static final int ConstraintOverride_layout_constraintWidth_min = 0x26d3;
        public static final int ConstraintOverride_layout_constraintWidth_percent = 0x26d4;
        public static final int ConstraintOverride_layout_editor_absoluteX = 0x26d5;
        public static final int ConstraintOverride_layout_editor_absoluteY = 0x26d6;
        public static final int ConstraintOverride_layout_goneMarginBaseline = 0x26d7;
        public static final int ConstraintOverride_layout_goneMarginBottom = 0x26d8;
        public static final int ConstraintOverride_layout_goneMarginEnd = 0x26d9;
        public static final int ConstraintOverride_layout_goneMarginLeft = 0x26da;
        public static final int ConstraintOverride_layout_goneMarginRight = 0x26db;
        public static final int ConstraintOverride_layout_goneMarginStart = 0x26dc;
        public static final int ConstraintOverride_layout_goneMarginTop = 0x26dd;
        public static final int ConstraintOverride_layout_marginBaseline = 0x26de;
        public static final int ConstraintOverride_layout_wrapBehaviorInParent = 0x26df;
        public static final int ConstraintOverride_motionProgress = 0x26e0;
        public static final int ConstraintOverride_motionStagger = 0x26e1;
        public static final int ConstraintOverride_pathMotionArc = 0x26e2;
        public static final int ConstraintOverride_pivotAnchor = 0x26e3;
        public static final int ConstraintOverride_polarRelativeTo = 0x26e4;
        public static final int ConstraintOverride_quantizeMotionInterpolator = 0x26e5;
        public static final int ConstraintOverride_quantizeMotionPhase = 0x26e6;
        public static final int ConstraintOverride_quantizeMotionSteps = 0x26e7;
        public static final int ConstraintOverride_transformPivotTarget = 0x26e8;
        public static final int ConstraintOverride_transitionEasing = 0x26e9;
        public static final int ConstraintOverride_transitionPathRotate = 0x26ea;
        public static final int ConstraintOverride_visibilityMode = 0x26eb;
        /**
         * ConstraintSet_ spans 0x26ec to 0x2764, which is 9964 to 10084: 121 values starting right
         * after ConstraintOverride_ ends at 9963. ConstraintRotate is listed first but is 0x2709
         * (9993), in the middle of the group.
         */
        public static final int ConstraintSet_ConstraintRotate = 0x2709;
        public static final int ConstraintSet_android_alpha = 0x26fb;
        public static final int ConstraintSet_android_elevation = 0x2708;
        public static final int ConstraintSet_android_id = 0x26ed;
        public static final int ConstraintSet_android_layout_height = 0x26f0;
        public static final int ConstraintSet_android_layout_marginBottom = 0x26f4;
        public static final int ConstraintSet_android_layout_marginEnd = 0x2706;
        public static final int ConstraintSet_android_layout_marginLeft = 0x26f1;
        public static final int ConstraintSet_android_layout_marginRight = 0x26f3;
        public static final int ConstraintSet_android_layout_marginStart = 0x2705;
        public static final int ConstraintSet_android_layout_marginTop = 0x26f2;
        public static final int ConstraintSet_android_layout_width = 0x26ef;
        public static final int ConstraintSet_android_maxHeight = 0x26f6;
        public static final int ConstraintSet_android_maxWidth = 0x26f5;
        public static final int ConstraintSet_android_minHeight = 0x26f8;
        public static final int ConstraintSet_android_minWidth = 0x26f7;
        /**
         * android_orientation at 0x26ec (9964) is the lowest value in the group, followed by
         * android_id at 0x26ed and android_visibility at 0x26ee, although the listing puts them
         * far apart.
         */
        public static final int ConstraintSet_android_orientation = 0x26ec;
        public static final int ConstraintSet_android_pivotX = 0x26f9;
        public static final int ConstraintSet_android_pivotY = 0x26fa;
        /**
         * The android_ fields fill 0x26ec to 0x2708 in an order unrelated to the listing. For
         * example, rotation is 0x2702, rotationX 0x2703 and rotationY 0x2704, then marginStart
         * 0x2705, marginEnd 0x2706, translationZ 0x2707 and elevation 0x2708.
         */
        public static final int ConstraintSet_android_rotation = 0x2702;
        public static final int ConstraintSet_android_rotationX = 0x2703;
        public static final int ConstraintSet_android_rotationY = 0x2704;
        public static final int ConstraintSet_android_scaleX = 0x2700;
        public static final int ConstraintSet_android_scaleY = 0x2701;
        public static final int ConstraintSet_android_transformPivotX = 0x26fc;
        public static final int ConstraintSet_android_transformPivotY = 0x26fd;
        public static final int ConstraintSet_android_translationX = 0x26fe;
        public static final int ConstraintSet_android_translationY = 0x26ff;
        public static final int ConstraintSet_android_translationZ = 0x2707;
        public static final int ConstraintSet_android_visibility = 0x26ee;
        /**
         * From animateCircleAngleTo at 0x270a (9994) the values again match the listing, 91 fields
         * one per line up to 0x2764.
         */
        public static final int ConstraintSet_animateCircleAngleTo = 0x270a;
        public static final int ConstraintSet_animateRelativeTo = 0x270b;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x270c;
        public static final int ConstraintSet_barrierDirection = 0x270d;
        public static final int ConstraintSet_barrierMargin = 0x270e;
        public static final int ConstraintSet_chainUseRtl = 0x270f;
        public static final int ConstraintSet_constraint_referenced_ids = 0x2710;
        public static final int ConstraintSet_constraint_referenced_tags = 0x2711;
        public static final int ConstraintSet_deriveConstraintsFrom = 0x2712;
        public static final int ConstraintSet_drawPath = 0x2713;
        public static final int ConstraintSet_flow_firstHorizontalBias = 0x2714;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 0x2715;
        public static final int ConstraintSet_flow_firstVerticalBias = 0x2716;
        public static final int ConstraintSet_flow_firstVerticalStyle = 0x2717;
        public static final int ConstraintSet_flow_horizontalAlign = 0x2718;
        public static final int ConstraintSet_flow_horizontalBias = 0x2719;
        public static final int ConstraintSet_flow_horizontalGap = 0x271a;
        public static final int ConstraintSet_flow_horizontalStyle = 0x271b;
        public static final int ConstraintSet_flow_lastHorizontalBias = 0x271c;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 0x271d;
        public static final int ConstraintSet_flow_lastVerticalBias = 0x271e;
        public static final int ConstraintSet_flow_lastVerticalStyle = 0x271f;
        public static final int ConstraintSet_flow_maxElementsWrap = 0x2720;
        public static final int ConstraintSet_flow_verticalAlign = 0x2721;
        public static final int ConstraintSet_flow_verticalBias = 0x2722;
        public static final int ConstraintSet_flow_verticalGap = 0x2723;
        public static final int ConstraintSet_flow_verticalStyle = 0x2724;
        public static final int ConstraintSet_flow_wrapMode = 0x2725;
        public static final int ConstraintSet_layout_constrainedHeight = 0x2726;
        public static final int ConstraintSet_layout_constrainedWidth = 0x2727;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 0x2728;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x2729;
        public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 0x272a;
        public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 0x272b;
        public static final int ConstraintSet_layout_constraintBottom_creator = 0x272c;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x272d;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x272e;
        public static final int ConstraintSet_layout_constraintCircle = 0x272f;
        public static final int ConstraintSet_layout_constraintCircleAngle = 0x2730;
        public static final int ConstraintSet_layout_constraintCircleRadius = 0x2731;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 0x2732;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x2733;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x2734;
        public static final int ConstraintSet_layout_constraintGuide_begin = 0x2735;
        public static final int ConstraintSet_layout_constraintGuide_end = 0x2736;
        public static final int ConstraintSet_layout_constraintGuide_percent = 0x2737;
        public static final int ConstraintSet_layout_constraintHeight_default = 0x2738;
        public static final int ConstraintSet_layout_constraintHeight_max = 0x2739;
        public static final int ConstraintSet_layout_constraintHeight_min = 0x273a;
        public static final int ConstraintSet_layout_constraintHeight_percent = 0x273b;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x273c;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x273d;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x273e;
        public static final int ConstraintSet_layout_constraintLeft_creator = 0x273f;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x2740;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x2741;
        public static final int ConstraintSet_layout_constraintRight_creator = 0x2742;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x2743;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x2744;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x2745;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x2746;
        public static final int ConstraintSet_layout_constraintTag = 0x2747;
        public static final int ConstraintSet_layout_constraintTop_creator = 0x2748;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x2749;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x274a;
        public static final int ConstraintSet_layout_constraintVertical_bias = 0x274b;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x274c;
        public static final int ConstraintSet_layout_constraintVertical_weight = 0x274d;
        public static final int ConstraintSet_layout_constraintWidth_default = 0x274e;
        public static final int ConstraintSet_layout_constraintWidth_max = 0x274f;
        public static final int ConstraintSet_layout_constraintWidth_min = 0x2750;
        public static final int ConstraintSet_layout_constraintWidth_percent = 0x2751;
        public static final int ConstraintSet_layout_editor_absoluteX = 0x2752;
        public static final int ConstraintSet_layout_editor_absoluteY = 0x2753;
        public static final int ConstraintSet_layout_goneMarginBaseline = 0x2754;
        public static final int ConstraintSet_layout_goneMarginBottom = 0x2755;
        public static final int ConstraintSet_layout_goneMarginEnd = 0x2756;
        public static final int ConstraintSet_layout_goneMarginLeft = 0x2757;
        public static final int ConstraintSet_layout_goneMarginRight = 0x2758;
        public static final int ConstraintSet_layout_goneMarginStart = 0x2759;
        public static final int ConstraintSet_layout_goneMarginTop = 0x275a;
        public static final int ConstraintSet_layout_marginBaseline = 0x275b;
        public static final int ConstraintSet_layout_wrapBehaviorInParent = 0x275c;
        public static final int ConstraintSet_motionProgress = 0x275d;
        public static final int ConstraintSet_motionStagger = 0x275e;
        public static final int ConstraintSet_pathMotionArc = 0x275f;
        public static final int ConstraintSet_pivotAnchor = 0x2760;
        public static final int ConstraintSet_polarRelativeTo = 0x2761;
        public static final int ConstraintSet_quantizeMotionSteps = 0x2762;
        public static final int ConstraintSet_transitionEasing = 0x2763;
        public static final int ConstraintSet_transitionPathRotate = 0x2764;
        /**
         * Constraint_ lies below both groups listed above it: 0x258f to 0x2609, that is 9615 to
         * 9737, 123 values. It is placed after them by name order, not by number order.
         */
        public static final int Constraint_android_alpha = 0x259c;
        public static final int Constraint_android_elevation = 0x25a9;
        public static final int Constraint_android_id = 0x2590;
        public static final int Constraint_android_layout_height = 0x2593;
        public static final int Constraint_android_layout_marginBottom = 0x2597;
        public static final int Constraint_android_layout_marginEnd = 0x25a7;
        public static final int Constraint_android_layout_marginLeft = 0x2594;
        public static final int Constraint_android_layout_marginRight = 0x2596;
        public static final int Constraint_android_layout_marginStart = 0x25a6;
        public static final int Constraint_android_layout_marginTop = 0x2595;
        public static final int Constraint_android_layout_width = 0x2592;
        public static final int Constraint_android_maxHeight = 0x2599;
        public static final int Constraint_android_maxWidth = 0x2598;
        public static final int Constraint_android_minHeight = 0x259b;
        public static final int Constraint_android_minWidth = 0x259a;
        /**
         * android_orientation at 0x258f (9615) opens the group, followed by android_id at 0x2590
         * and android_visibility at 0x2591. This matches ConstraintSet_, where the same three lead
         * at 0x26ec to 0x26ee.
         */
        public static final int Constraint_android_orientation = 0x258f;
        public static final int Constraint_android_rotation = 0x25a3;
        public static final int Constraint_android_rotationX = 0x25a4;
        public static final int Constraint_android_rotationY = 0x25a5;
        public static final int Constraint_android_scaleX = 0x25a1;
        public static final int Constraint_android_scaleY = 0x25a2;
        public static final int Constraint_android_transformPivotX = 0x259d;
        public static final int Constraint_android_transformPivotY = 0x259e;
        public static final int Constraint_android_translationX = 0x259f;
        public static final int Constraint_android_translationY = 0x25a0;
        public static final int Constraint_android_translationZ = 0x25a8;
        public static final int Constraint_android_visibility = 0x2591;
        /**
         * From animateCircleAngleTo at 0x25aa the values follow the listing, 96 fields one per
         * line up to visibilityMode at 0x2609.
         */
        public static final int Constraint_animateCircleAngleTo = 0x25aa;
        public static final int Constraint_animateRelativeTo = 0x25ab;
        public static final int Constraint_barrierAllowsGoneWidgets = 0x25ac;
        public static final int Constraint_barrierDirection = 0x25ad;
        public static final int Constraint_barrierMargin = 0x25ae;
        public static final int Constraint_chainUseRtl = 0x25af;
        public static final int Constraint_constraint_referenced_ids = 0x25b0;
        public static final int Constraint_constraint_referenced_tags = 0x25b1;
        public static final int Constraint_drawPath = 0x25b2;
        public static final int Constraint_flow_firstHorizontalBias = 0x25b3;
        public static final int Constraint_flow_firstHorizontalStyle = 0x25b4;
        public static final int Constraint_flow_firstVerticalBias = 0x25b5;
        public static final int Constraint_flow_firstVerticalStyle = 0x25b6;
        public static final int Constraint_flow_horizontalAlign = 0x25b7;
        public static final int Constraint_flow_horizontalBias = 0x25b8;
        public static final int Constraint_flow_horizontalGap = 0x25b9;
        public static final int Constraint_flow_horizontalStyle = 0x25ba;
        public static final int Constraint_flow_lastHorizontalBias = 0x25bb;
        public static final int Constraint_flow_lastHorizontalStyle = 0x25bc;
        public static final int Constraint_flow_lastVerticalBias = 0x25bd;
        public static final int Constraint_flow_lastVerticalStyle = 0x25be;
        public static final int Constraint_flow_maxElementsWrap = 0x25bf;
        public static final int Constraint_flow_verticalAlign = 0x25c0;
        public static final int Constraint_flow_verticalBias = 0x25c1;
        public static final int Constraint_flow_verticalGap = 0x25c2;
        public static final int Constraint_flow_verticalStyle = 0x25c3;
        public static final int Constraint_flow_wrapMode = 0x25c4;
        public static final int Constraint_layout_constrainedHeight = 0x25c5;
        public static final int Constraint_layout_constrainedWidth = 0x25c6;
        public static final int Constraint_layout_constraintBaseline_creator = 0x25c7;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x25c8;
        public static final int Constraint_layout_constraintBaseline_toBottomOf = 0x25c9;
        public static final int Constraint_layout_constraintBaseline_toTopOf = 0x25ca;
        public static final int Constraint_layout_constraintBottom_creator = 0x25cb;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 0x25cc;
        public static final int Constraint_layout_constraintBottom_toTopOf = 0x25cd;
        public static final int Constraint_layout_constraintCircle = 0x25ce;
        public static final int Constraint_layout_constraintCircleAngle = 0x25cf;
        public static final int Constraint_layout_constraintCircleRadius = 0x25d0;
        public static final int Constraint_layout_constraintDimensionRatio = 0x25d1;
        public static final int Constraint_layout_constraintEnd_toEndOf = 0x25d2;
        public static final int Constraint_layout_constraintEnd_toStartOf = 0x25d3;
        public static final int Constraint_layout_constraintGuide_begin = 0x25d4;
        public static final int Constraint_layout_constraintGuide_end = 0x25d5;
        public static final int Constraint_layout_constraintGuide_percent = 0x25d6;
        public static final int Constraint_layout_constraintHeight = 0x25d7;
        public static final int Constraint_layout_constraintHeight_default = 0x25d8;
        public static final int Constraint_layout_constraintHeight_max = 0x25d9;
        public static final int Constraint_layout_constraintHeight_min = 0x25da;
        public static final int Constraint_layout_constraintHeight_percent = 0x25db;
        public static final int Constraint_layout_constraintHorizontal_bias = 0x25dc;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x25dd;
        public static final int Constraint_layout_constraintHorizontal_weight = 0x25de;
        public static final int Constraint_layout_constraintLeft_creator = 0x25df;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 0x25e0;
        public static final int Constraint_layout_constraintLeft_toRightOf = 0x25e1;
        public static final int Constraint_layout_constraintRight_creator = 0x25e2;
        public static final int Constraint_layout_constraintRight_toLeftOf = 0x25e3;
        public static final int Constraint_layout_constraintRight_toRightOf = 0x25e4;
        public static final int Constraint_layout_constraintStart_toEndOf = 0x25e5;
        public static final int Constraint_layout_constraintStart_toStartOf = 0x25e6;
        public static final int Constraint_layout_constraintTag = 0x25e7;
        public static final int Constraint_layout_constraintTop_creator = 0x25e8;
        public static final int Constraint_layout_constraintTop_toBottomOf = 0x25e9;
        public static final int Constraint_layout_constraintTop_toTopOf = 0x25ea;
        public static final int Constraint_layout_constraintVertical_bias = 0x25eb;
        public static final int Constraint_layout_constraintVertical_chainStyle = 0x25ec;
        public static final int Constraint_layout_constraintVertical_weight = 0x25ed;
        public static final int Constraint_layout_constraintWidth = 0x25ee;
        public static final int Constraint_layout_constraintWidth_default = 0x25ef;
        public static final int Constraint_layout_constraintWidth_max = 0x25f0;
        public static final int Constraint_layout_constraintWidth_min = 0x25f1;
        public static final int Constraint_layout_constraintWidth_percent = 0x25f2;
        public static final int Constraint_layout_editor_absoluteX = 0x25f3;
        public static final int Constraint_layout_editor_absoluteY = 0x25f4;
        public static final int Constraint_layout_goneMarginBaseline = 0x25f5;
        public static final int Constraint_layout_goneMarginBottom = 0x25f6;
        public static final int Constraint_layout_goneMarginEnd = 0x25f7;
        public static final int Constraint_layout_goneMarginLeft = 0x25f8;
        public static final int Constraint_layout_goneMarginRight = 0x25f9;
        public static final int Constraint_layout_goneMarginStart = 0x25fa;
        public static final int Constraint_layout_goneMarginTop = 0x25fb;
        public static final int Constraint_layout_marginBaseline = 0x25fc;
        public static final int Constraint_layout_wrapBehaviorInParent = 0x25fd;
        public static final int Constraint_motionProgress = 0x25fe;
        public static final int Constraint_motionStagger = 0x25ff;
        public static final int Constraint_pathMotionArc = 0x2600;
        public static final int Constraint_pivotAnchor = 0x2601;
        public static final int Constraint_polarRelativeTo = 0x2602;
        public static final int Constraint_quantizeMotionInterpolator = 0x2603;
        public static final int Constraint_quantizeMotionPhase = 0x2604;
        public static final int Constraint_quantizeMotionSteps = 0x2605;
        public static final int Constraint_transformPivotTarget = 0x2606;
        public static final int Constraint_transitionEasing = 0x2607;
        public static final int Constraint_transitionPathRotate = 0x2608;
        public static final int Constraint_visibilityMode = 0x2609;
        /**
         * CoordinatorLayout_Layout_ is listed first at 0x2767 to 0x276d (10087 to 10093). The two
         * plain CoordinatorLayout_ fields below it hold 0x2765 and 0x2766 (10085, 10086), which
         * follow ConstraintSet_ ending at 10084.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x2767;
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x2768;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x2769;
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x276a;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x276b;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x276c;
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x276d;
        public static final int CoordinatorLayout_keylines = 0x2765;
        public static final int CoordinatorLayout_statusBarBackground = 0x2766;
        /**
         * CustomAttribute_ takes 0x276e to 0x2778, which is 10094 to 10104.
         */
        public static final int CustomAttribute_attributeName = 0x276e;
        public static final int CustomAttribute_customBoolean = 0x276f;
        public static final int CustomAttribute_customColorDrawableValue = 0x2770;
        public static final int CustomAttribute_customColorValue = 0x2771;
        public static final int CustomAttribute_customDimension = 0x2772;
        public static final int CustomAttribute_customFloatValue = 0x2773;
        public static final int CustomAttribute_customIntegerValue = 0x2774;
        public static final int CustomAttribute_customPixelDimension = 0x2775;
        public static final int CustomAttribute_customReference = 0x2776;
        public static final int CustomAttribute_customStringValue = 0x2777;
        public static final int CustomAttribute_methodName = 0x2778;
        /**
         * 0x2779 is 10105. DotsLoaderBaseView_ continues with 0x277a to 0x2780, which is 10106 to
         * 10112.
         */
        public static final int DialogFragmentNavigator_android_name = 0x2779;
        public static final int DotsLoaderBaseView_loader_animDur = 0x277a;
        public static final int DotsLoaderBaseView_loader_circleRadius = 0x277b;
        public static final int DotsLoaderBaseView_loader_defaultColor = 0x277c;
        public static final int DotsLoaderBaseView_loader_firstShadowColor = 0x277d;
        public static final int DotsLoaderBaseView_loader_secondShadowColor = 0x277e;
        public static final int DotsLoaderBaseView_loader_selectedColor = 0x277f;
        public static final int DotsLoaderBaseView_loader_showRunningShadow = 0x2780;
        /**
         * DrawerArrowToggle_ takes 0x2781 to 0x2788, which is 10113 to 10120.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 0x2781;
        public static final int DrawerArrowToggle_arrowShaftLength = 0x2782;
        public static final int DrawerArrowToggle_barLength = 0x2783;
        public static final int DrawerArrowToggle_color = 0x2784;
        public static final int DrawerArrowToggle_drawableSize = 0x2785;
        public static final int DrawerArrowToggle_gapBetweenBars = 0x2786;
        public static final int DrawerArrowToggle_spinBars = 0x2787;
        public static final int DrawerArrowToggle_thickness = 0x2788;
        /**
         * The Behavior_Layout_ pair is 0x278f and 0x2790 (10127, 10128). Both are above the plain
         * fields on the next lines: collapsedSize is 0x2789 (10121) and elevation is 0x278a
         * (10122).
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x278f;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x2790;
        public static final int ExtendedFloatingActionButton_collapsedSize = 0x2789;
        public static final int ExtendedFloatingActionButton_elevation = 0x278a;
    
        /**
         * Notation returns to decimal with no break in the count. 0x278a above is 10122 and this
         * field is 10123, and the run goes to 10126 before the Behavior_Layout_ values 10127 and
         * 10128.
         */
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 10123;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 10124;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 10125;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 10126;
        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is 10146, the top of its group.
         * The plain FloatingActionButton_ fields below take 10129 to 10145, opened by
         * android_enabled. This autoHide and the extended variant's autoHide (10127) are separate
         * numbers.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 10146;
        public static final int FloatingActionButton_android_enabled = 10129;
        public static final int FloatingActionButton_backgroundTint = 10130;
        public static final int FloatingActionButton_backgroundTintMode = 10131;
        public static final int FloatingActionButton_borderWidth = 10132;
        public static final int FloatingActionButton_elevation = 10133;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 10134;
        public static final int FloatingActionButton_fabCustomSize = 10135;
        public static final int FloatingActionButton_fabSize = 10136;
        public static final int FloatingActionButton_hideMotionSpec = 10137;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 10138;
        public static final int FloatingActionButton_maxImageSize = 10139;
        public static final int FloatingActionButton_pressedTranslationZ = 10140;
        public static final int FloatingActionButton_rippleColor = 10141;
        public static final int FloatingActionButton_shapeAppearance = 10142;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 10143;
        public static final int FloatingActionButton_showMotionSpec = 10144;
        public static final int FloatingActionButton_useCompatPadding = 10145;
        /**
         * FlowLayout_ takes 10147 and 10148, and FluidSlider_ continues with 10149 to 10158.
         */
        public static final int FlowLayout_itemSpacing = 10147;
        public static final int FlowLayout_lineSpacing = 10148;
        public static final int FluidSlider_bar_color = 10149;
        public static final int FluidSlider_bar_text_color = 10150;
        public static final int FluidSlider_bubble_color = 10151;
        public static final int FluidSlider_bubble_text_color = 10152;
        public static final int FluidSlider_duration = 10153;
        public static final int FluidSlider_end_text = 10154;
        public static final int FluidSlider_initial_position = 10155;
        public static final int FluidSlider_size = 10156;
        public static final int FluidSlider_start_text = 10157;
        public static final int FluidSlider_text_size = 10158;
        /**
         * FontFamilyFont_ covers 10166 to 10175, while FontFamily_ below it has 10159 to 10165.
         * The android_ fields go font 10166, fontWeight 10167, fontStyle 10168, ttcIndex 10169 and
         * fontVariationSettings 10170. The unprefixed fields then rise from font at 10171 in the
         * listed order.
         */
        public static final int FontFamilyFont_android_font = 10166;
        public static final int FontFamilyFont_android_fontStyle = 10168;
        public static final int FontFamilyFont_android_fontVariationSettings = 10170;
        public static final int FontFamilyFont_android_fontWeight = 10167;
        public static final int FontFamilyFont_android_ttcIndex = 10169;
        /**
         * font (10171) and android_font (10166) are distinct constants, although they share the
         * attribute name.
         */
        public static final int FontFamilyFont_font = 10171;
        public static final int FontFamilyFont_fontStyle = 10172;
        public static final int FontFamilyFont_fontVariationSettings = 10173;
        public static final int FontFamilyFont_fontWeight = 10174;
        public static final int FontFamilyFont_ttcIndex = 10175;
        /**
         * FontFamily_ spans 10159 to 10165 in the listed order, ending just below
         * FontFamilyFont_android_font at 10166.
         */
        public static final int FontFamily_fontProviderAuthority = 10159;
        public static final int FontFamily_fontProviderCerts = 10160;
        public static final int FontFamily_fontProviderFetchStrategy = 10161;
        public static final int FontFamily_fontProviderFetchTimeout = 10162;
        public static final int FontFamily_fontProviderPackage = 10163;
        public static final int FontFamily_fontProviderQuery = 10164;
        public static final int FontFamily_fontProviderSystemFontFamily = 10165;
        /**
         * ForegroundLinearLayout_ takes 10176 to 10178.
         */
        public static final int ForegroundLinearLayout_android_foreground = 10176;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 10177;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 10178;
        /**
         * Fragment_android_name is 10179, android_id 10180 and android_tag 10181, so name comes
         * first by number although it is listed second.
         */
        public static final int Fragment_android_id = 10180;
        public static final int Fragment_android_name = 10179;
        public static final int Fragment_android_tag = 10181;
        /**
         * FragmentContainerView_ has 10182 and 10183. FragmentNavigator_android_name is 10184,
         * separate from Fragment_android_name (10179) and DialogFragmentNavigator_android_name
         * (0x2779, 10105).
         */
        public static final int FragmentContainerView_android_name = 10182;
        public static final int FragmentContainerView_android_tag = 10183;
        public static final int FragmentNavigator_android_name = 10184;
        /**
         * GifTextureView_ takes 10185 and 10186, and GifView_ takes 10187 and 10188.
         */
        public static final int GifTextureView_gifSource = 10185;
        public static final int GifTextureView_isOpaque = 10186;
        public static final int GifView_freezesAnimation = 10187;
        public static final int GifView_loopCount = 10188;
        /**
         * GradientColorItem_ is listed first but holds 10201 and 10202, after all of
         * GradientColor_, which spans 10189 to 10200.
         */
        public static final int GradientColorItem_android_color = 10201;
        public static final int GradientColorItem_android_offset = 10202;
        /**
         * By number, GradientColor_ runs startColor 10189, endColor 10190, type 10191, centerX
         * 10192, centerY 10193, gradientRadius 10194, tileMode 10195, centerColor 10196, startX
         * 10197, startY 10198, endX 10199, endY 10200.
         */
        public static final int GradientColor_android_centerColor = 10196;
        public static final int GradientColor_android_centerX = 10192;
        public static final int GradientColor_android_centerY = 10193;
        public static final int GradientColor_android_endColor = 10190;
        public static final int GradientColor_android_endX = 10199;
        public static final int GradientColor_android_endY = 10200;
        public static final int GradientColor_android_gradientRadius = 10194;
        public static final int GradientColor_android_startColor = 10189;
        public static final int GradientColor_android_startX = 10197;
        public static final int GradientColor_android_startY = 10198;
        public static final int GradientColor_android_tileMode = 10195;
        public static final int GradientColor_android_type = 10191;
        /**
         * GridLayout_Layout_ spans 10210 to 10223 and follows GridLayout_ (10203 to 10209) by
         * number, though listed before it. The android_ fields lead: width 10210, height 10211,
         * margin 10212, marginLeft 10213, marginTop 10214, marginRight 10215, marginBottom 10216.
         */
        public static final int GridLayout_Layout_android_layout_height = 10211;
        public static final int GridLayout_Layout_android_layout_margin = 10212;
        public static final int GridLayout_Layout_android_layout_marginBottom = 10216;
        public static final int GridLayout_Layout_android_layout_marginLeft = 10213;
        public static final int GridLayout_Layout_android_layout_marginRight = 10215;
        public static final int GridLayout_Layout_android_layout_marginTop = 10214;
        public static final int GridLayout_Layout_android_layout_width = 10210;
        public static final int GridLayout_Layout_layout_column = 10217;
        public static final int GridLayout_Layout_layout_columnSpan = 10218;
        public static final int GridLayout_Layout_layout_columnWeight = 10219;
        public static final int GridLayout_Layout_layout_gravity = 10220;
        public static final int GridLayout_Layout_layout_row = 10221;
        public static final int GridLayout_Layout_layout_rowSpan = 10222;
        public static final int GridLayout_Layout_layout_rowWeight = 10223;
        /**
         * GridLayout_ takes 10203 to 10209 in the listed order.
         */
        public static final int GridLayout_alignmentMode = 10203;
        public static final int GridLayout_columnCount = 10204;
        public static final int GridLayout_columnOrderPreserved = 10205;
        public static final int GridLayout_orientation = 10206;
        public static final int GridLayout_rowCount = 10207;
        public static final int GridLayout_rowOrderPreserved = 10208;
        public static final int GridLayout_useDefaultMargins = 10209;
        /**
         * ImageFilterView_ takes 14 values, 10224 to 10237.
         */
        public static final int ImageFilterView_altSrc = 10224;
        public static final int ImageFilterView_blendSrc = 10225;
        public static final int ImageFilterView_brightness = 10226;
        public static final int ImageFilterView_contrast = 10227;
        public static final int ImageFilterView_crossfade = 10228;
        public static final int ImageFilterView_imagePanX = 10229;
        public static final int ImageFilterView_imagePanY = 10230;
        public static final int ImageFilterView_imageRotate = 10231;
        public static final int ImageFilterView_imageZoom = 10232;
        public static final int ImageFilterView_overlay = 10233;
        public static final int ImageFilterView_round = 10234;
        public static final int ImageFilterView_roundPercent = 10235;
        public static final int ImageFilterView_saturation = 10236;
        public static final int ImageFilterView_warmth = 10237;
        /**
         * Insets_ takes 10238 to 10241.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 10238;
        public static final int Insets_paddingLeftSystemWindowInsets = 10239;
        public static final int Insets_paddingRightSystemWindowInsets = 10240;
        public static final int Insets_paddingTopSystemWindowInsets = 10241;
        /**
         * KeyAttribute_ spans 10242 to 10260. android_alpha leads at 10242, then transformPivotX
         * 10243, transformPivotY 10244, translationX 10245, translationY 10246, scaleX 10247,
         * scaleY 10248, rotation 10249 to rotationY 10251, translationZ 10252 and elevation 10253.
         * The unprefixed fields follow in the listed order from curveFit at 10254.
         */
        public static final int KeyAttribute_android_alpha = 10242;
        public static final int KeyAttribute_android_elevation = 10253;
        public static final int KeyAttribute_android_rotation = 10249;
        public static final int KeyAttribute_android_rotationX = 10250;
        public static final int KeyAttribute_android_rotationY = 10251;
        public static final int KeyAttribute_android_scaleX = 10247;
        public static final int KeyAttribute_android_scaleY = 10248;
        public static final int KeyAttribute_android_transformPivotX = 10243;
        public static final int KeyAttribute_android_transformPivotY = 10244;
        public static final int KeyAttribute_android_translationX = 10245;
        public static final int KeyAttribute_android_translationY = 10246;
        public static final int KeyAttribute_android_translationZ = 10252;
        public static final int KeyAttribute_curveFit = 10254;
        public static final int KeyAttribute_framePosition = 10255;
        public static final int KeyAttribute_motionProgress = 10256;
        public static final int KeyAttribute_motionTarget = 10257;
        public static final int KeyAttribute_transformPivotTarget = 10258;
        public static final int KeyAttribute_transitionEasing = 10259;
        public static final int KeyAttribute_transitionPathRotate = 10260;
        /**
         * KeyCycle_ spans 10261 to 10281 with the same kind of reordering among its android_
         * fields: alpha 10261, translationX 10262, translationY 10263, scaleX 10264, scaleY 10265,
         * rotation 10266, then rotationX, rotationY, translationZ 10269 and elevation 10270.
         */
        public static final int KeyCycle_android_alpha = 10261;
        public static final int KeyCycle_android_elevation = 10270;
        public static final int KeyCycle_android_rotation = 10266;
        public static final int KeyCycle_android_rotationX = 10267;
        public static final int KeyCycle_android_rotationY = 10268;
        public static final int KeyCycle_android_scaleX = 10264;
        public static final int KeyCycle_android_scaleY = 10265;
        public static final int KeyCycle_android_translationX = 10262;
        public static final int KeyCycle_android_translationY = 10263;
        public static final int KeyCycle_android_translationZ = 10269;
        /**
         * KeyCycle_curveFit is 10271, while KeyAttribute_curveFit is 10254, KeyPosition_curveFit
         * is 10282 and KeyTimeCycle_curveFit is 10304.
         */
        public static final int KeyCycle_curveFit = 10271;
        public static final int KeyCycle_framePosition = 10272;
        public static final int KeyCycle_motionProgress = 10273;
        public static final int KeyCycle_motionTarget = 10274;
        public static final int KeyCycle_transitionEasing = 10275;
        public static final int KeyCycle_transitionPathRotate = 10276;
        public static final int KeyCycle_waveOffset = 10277;
        public static final int KeyCycle_wavePeriod = 10278;
        public static final int KeyCycle_wavePhase = 10279;
        public static final int KeyCycle_waveShape = 10280;
        public static final int KeyCycle_waveVariesBy = 10281;
        /**
         * KeyPosition_ has no android_ fields and runs 10282 to 10293 in the listed order.
         */
        public static final int KeyPosition_curveFit = 10282;
        public static final int KeyPosition_drawPath = 10283;
        public static final int KeyPosition_framePosition = 10284;
        public static final int KeyPosition_keyPositionType = 10285;
        public static final int KeyPosition_motionTarget = 10286;
        public static final int KeyPosition_pathMotionArc = 10287;
        public static final int KeyPosition_percentHeight = 10288;
        public static final int KeyPosition_percentWidth = 10289;
        public static final int KeyPosition_percentX = 10290;
        public static final int KeyPosition_percentY = 10291;
        public static final int KeyPosition_sizePercent = 10292;
        public static final int KeyPosition_transitionEasing = 10293;
        /**
         * KeyTimeCycle_ spans 10294 to 10314. Its android_ fields are ordered as in KeyCycle_,
         * with alpha at 10294 and elevation at 10303.
         */
        public static final int KeyTimeCycle_android_alpha = 10294;
        public static final int KeyTimeCycle_android_elevation = 10303;
        public static final int KeyTimeCycle_android_rotation = 10299;
        public static final int KeyTimeCycle_android_rotationX = 10300;
        public static final int KeyTimeCycle_android_rotationY = 10301;
        public static final int KeyTimeCycle_android_scaleX = 10297;
        public static final int KeyTimeCycle_android_scaleY = 10298;
        public static final int KeyTimeCycle_android_translationX = 10295;
        public static final int KeyTimeCycle_android_translationY = 10296;
        public static final int KeyTimeCycle_android_translationZ = 10302;
        public static final int KeyTimeCycle_curveFit = 10304;
        public static final int KeyTimeCycle_framePosition = 10305;
        public static final int KeyTimeCycle_motionProgress = 10306;
        public static final int KeyTimeCycle_motionTarget = 10307;
        public static final int KeyTimeCycle_transitionEasing = 10308;
        public static final int KeyTimeCycle_transitionPathRotate = 10309;
        public static final int KeyTimeCycle_waveDecay = 10310;
        public static final int KeyTimeCycle_waveOffset = 10311;
        public static final int KeyTimeCycle_wavePeriod = 10312;
        public static final int KeyTimeCycle_wavePhase = 10313;
        public static final int KeyTimeCycle_waveShape = 10314;
        /**
         * KeyTrigger_ takes 13 values, 10315 to 10327, in the listed order.
         */
        public static final int KeyTrigger_framePosition = 10315;
        public static final int KeyTrigger_motionTarget = 10316;
        public static final int KeyTrigger_motion_postLayoutCollision = 10317;
        public static final int KeyTrigger_motion_triggerOnCollision = 10318;
        public static final int KeyTrigger_onCross = 10319;
        public static final int KeyTrigger_onNegativeCross = 10320;
        public static final int KeyTrigger_onPositiveCross = 10321;
        public static final int KeyTrigger_triggerId = 10322;
        public static final int KeyTrigger_triggerReceiver = 10323;
        public static final int KeyTrigger_triggerSlack = 10324;
        public static final int KeyTrigger_viewTransitionOnCross = 10325;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 10326;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 10327;
        /**
         * Layout_ spans 10328 to 10402, 75 values. android_orientation is lowest at 10328, then
         * width 10329, height 10330, marginLeft 10331, marginTop 10332, marginRight 10333,
         * marginBottom 10334, marginStart 10335 and marginEnd 10336. From barrierAllowsGoneWidgets
         * at 10337 the values match the listing.
         */
        public static final int Layout_android_layout_height = 10330;
        public static final int Layout_android_layout_marginBottom = 10334;
        public static final int Layout_android_layout_marginEnd = 10336;
        public static final int Layout_android_layout_marginLeft = 10331;
        public static final int Layout_android_layout_marginRight = 10333;
        public static final int Layout_android_layout_marginStart = 10335;
        public static final int Layout_android_layout_marginTop = 10332;
        public static final int Layout_android_layout_width = 10329;
        public static final int Layout_android_orientation = 10328;
        public static final int Layout_barrierAllowsGoneWidgets = 10337;
        public static final int Layout_barrierDirection = 10338;
        public static final int Layout_barrierMargin = 10339;
        public static final int Layout_chainUseRtl = 10340;
        public static final int Layout_constraint_referenced_ids = 10341;
        public static final int Layout_constraint_referenced_tags = 10342;
        public static final int Layout_layout_constrainedHeight = 10343;
        public static final int Layout_layout_constrainedWidth = 10344;
        public static final int Layout_layout_constraintBaseline_creator = 10345;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 10346;
        public static final int Layout_layout_constraintBaseline_toBottomOf = 10347;
        public static final int Layout_layout_constraintBaseline_toTopOf = 10348;
        public static final int Layout_layout_constraintBottom_creator = 10349;
        public static final int Layout_layout_constraintBottom_toBottomOf = 10350;
        public static final int Layout_layout_constraintBottom_toTopOf = 10351;
        public static final int Layout_layout_constraintCircle = 10352;
        public static final int Layout_layout_constraintCircleAngle = 10353;
        public static final int Layout_layout_constraintCircleRadius = 10354;
        public static final int Layout_layout_constraintDimensionRatio = 10355;
        public static final int Layout_layout_constraintEnd_toEndOf = 10356;
        public static final int Layout_layout_constraintEnd_toStartOf = 10357;
        public static final int Layout_layout_constraintGuide_begin = 10358;
        public static final int Layout_layout_constraintGuide_end = 10359;
        public static final int Layout_layout_constraintGuide_percent = 10360;
        public static final int Layout_layout_constraintHeight = 10361;
        public static final int Layout_layout_constraintHeight_default = 10362;
        public static final int Layout_layout_constraintHeight_max = 10363;
        public static final int Layout_layout_constraintHeight_min = 10364;
        public static final int Layout_layout_constraintHeight_percent = 10365;
        public static final int Layout_layout_constraintHorizontal_bias = 10366;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 10367;
        public static final int Layout_layout_constraintHorizontal_weight = 10368;
        public static final int Layout_layout_constraintLeft_creator = 10369;
        public static final int Layout_layout_constraintLeft_toLeftOf = 10370;
        public static final int Layout_layout_constraintLeft_toRightOf = 10371;
        public static final int Layout_layout_constraintRight_creator = 10372;
        public static final int Layout_layout_constraintRight_toLeftOf = 10373;
        public static final int Layout_layout_constraintRight_toRightOf = 10374;
        public static final int Layout_layout_constraintStart_toEndOf = 10375;
        public static final int Layout_layout_constraintStart_toStartOf = 10376;
        public static final int Layout_layout_constraintTop_creator = 10377;
        public static final int Layout_layout_constraintTop_toBottomOf = 10378;
        public static final int Layout_layout_constraintTop_toTopOf = 10379;
        public static final int Layout_layout_constraintVertical_bias = 10380;
        public static final int Layout_layout_constraintVertical_chainStyle = 10381;
        public static final int Layout_layout_constraintVertical_weight = 10382;
        public static final int Layout_layout_constraintWidth = 10383;
        public static final int Layout_layout_constraintWidth_default = 10384;
        public static final int Layout_layout_constraintWidth_max = 10385;
        public static final int Layout_layout_constraintWidth_min = 10386;
        public static final int Layout_layout_constraintWidth_percent = 10387;
        public static final int Layout_layout_editor_absoluteX = 10388;
        public static final int Layout_layout_editor_absoluteY = 10389;
        public static final int Layout_layout_goneMarginBaseline = 10390;
        public static final int Layout_layout_goneMarginBottom = 10391;
        public static final int Layout_layout_goneMarginEnd = 10392;
        public static final int Layout_layout_goneMarginLeft = 10393;
        public static final int Layout_layout_goneMarginRight = 10394;
        public static final int Layout_layout_goneMarginStart = 10395;
        public static final int Layout_layout_goneMarginTop = 10396;
        public static final int Layout_layout_marginBaseline = 10397;
        public static final int Layout_layout_wrapBehaviorInParent = 10398;
        /**
         * The four unprefixed size limits close Layout_ at 10399 to 10402. They are different
         * constants from the android_ size limits in Constraint_ and ConstraintSet_.
         */
        public static final int Layout_maxHeight = 10399;
        public static final int Layout_maxWidth = 10400;
        public static final int Layout_minHeight = 10401;
        public static final int Layout_minWidth = 10402;
        /**
         * LazyLoader_ takes 10403 to 10411.
         */
        public static final int LazyLoader_lazyloader_animDur = 10403;
        public static final int LazyLoader_lazyloader_dotsDist = 10404;
        public static final int LazyLoader_lazyloader_dotsRadius = 10405;
        public static final int LazyLoader_lazyloader_firstDelayDur = 10406;
        public static final int LazyLoader_lazyloader_firstDotColor = 10407;
        public static final int LazyLoader_lazyloader_interpolator = 10408;
        public static final int LazyLoader_lazyloader_secondDelayDur = 10409;
        public static final int LazyLoader_lazyloader_secondDotColor = 10410;
        public static final int LazyLoader_lazyloader_thirdDotColor = 10411;
        /**
         * LightsLoader_ takes 10412 to 10415, and LinearDotsLoader_ takes 10416 to 10420.
         */
        public static final int LightsLoader_lights_circleColor = 10412;
        public static final int LightsLoader_lights_circleDistance = 10413;
        public static final int LightsLoader_lights_circleRadius = 10414;
        public static final int LightsLoader_lights_noOfCircles = 10415;
        public static final int LinearDotsLoader_loader_dotsDist = 10416;
        public static final int LinearDotsLoader_loader_expandOnSelect = 10417;
        public static final int LinearDotsLoader_loader_isSingleDir = 10418;
        public static final int LinearDotsLoader_loader_noOfDots = 10419;
        public static final int LinearDotsLoader_loader_selectedRadius = 10420;
        /**
         * LinearLayoutCompat_Layout_ holds 10430 to 10433 in the order gravity, width 10431,
         * height 10432, weight 10433. It sits above the plain LinearLayoutCompat_ run, 10421 to
         * 10429, which is listed after it.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10430;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 10432;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 10433;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 10431;
        /**
         * By number, LinearLayoutCompat_ runs gravity 10421, orientation 10422, baselineAligned
         * 10423, baselineAlignedChildIndex 10424, weightSum 10425, then divider 10426 to
         * showDividers 10429.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 10423;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 10424;
        public static final int LinearLayoutCompat_android_gravity = 10421;
        public static final int LinearLayoutCompat_android_orientation = 10422;
        public static final int LinearLayoutCompat_android_weightSum = 10425;
        public static final int LinearLayoutCompat_divider = 10426;
        public static final int LinearLayoutCompat_dividerPadding = 10427;
        public static final int LinearLayoutCompat_measureWithLargestChild = 10428;
        public static final int LinearLayoutCompat_showDividers = 10429;
        /**
         * LinearProgressIndicator_ takes 10434 and 10435, and ListPopupWindow_ takes 10436 and
         * 10437.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 10434;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 10435;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 10436;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 10437;
        /**
         * LoadingImageView_ takes 10438 to 10440.
         */
        public static final int LoadingImageView_circleCrop = 10438;
        public static final int LoadingImageView_imageAspectRatio = 10439;
        public static final int LoadingImageView_imageAspectRatioAdjust = 10440;
        /**
         * This 16-field animation view group runs 10441 to 10456 in the listed order.
         */
        public static final int LottieAnimationView_lottie_autoPlay = 10441;
        public static final int LottieAnimationView_lottie_cacheComposition = 10442;
        public static final int LottieAnimationView_lottie_colorFilter = 10443;
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 10444;
        public static final int LottieAnimationView_lottie_fallbackRes = 10445;
        public static final int LottieAnimationView_lottie_fileName = 10446;
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 10447;
        public static final int LottieAnimationView_lottie_loop = 10448;
        public static final int LottieAnimationView_lottie_progress = 10449;
        public static final int LottieAnimationView_lottie_rawRes = 10450;
        public static final int LottieAnimationView_lottie_renderMode = 10451;
        public static final int LottieAnimationView_lottie_repeatCount = 10452;
        public static final int LottieAnimationView_lottie_repeatMode = 10453;
        public static final int LottieAnimationView_lottie_scale = 10454;
        public static final int LottieAnimationView_lottie_speed = 10455;
        public static final int LottieAnimationView_lottie_url = 10456;
        /**
         * MapAttrs_ holds 24 values, 10457 to 10480, in the listed order.
         */
        public static final int MapAttrs_ambientEnabled = 10457;
        public static final int MapAttrs_cameraBearing = 10458;
        public static final int MapAttrs_cameraMaxZoomPreference = 10459;
        public static final int MapAttrs_cameraMinZoomPreference = 10460;
        public static final int MapAttrs_cameraTargetLat = 10461;
        public static final int MapAttrs_cameraTargetLng = 10462;
        public static final int MapAttrs_cameraTilt = 10463;
        public static final int MapAttrs_cameraZoom = 10464;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 10465;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10466;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10467;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 10468;
        public static final int MapAttrs_liteMode = 10469;
        public static final int MapAttrs_mapType = 10470;
        public static final int MapAttrs_uiCompass = 10471;
        public static final int MapAttrs_uiMapToolbar = 10472;
        public static final int MapAttrs_uiRotateGestures = 10473;
        public static final int MapAttrs_uiScrollGestures = 10474;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 10475;
        public static final int MapAttrs_uiTiltGestures = 10476;
        public static final int MapAttrs_uiZoomControls = 10477;
        public static final int MapAttrs_uiZoomGestures = 10478;
        public static final int MapAttrs_useViewLifecycle = 10479;
        public static final int MapAttrs_zOrderOnTop = 10480;
        /**
         * The count jumps here: MaterialAlertDialogTheme_ starts at 10485 rather than 10481 and
         * holds 10485 to 10487.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 10485;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 10486;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 10487;
    
        /**
         * Another jump follows: ShapeableImageView_contentPaddingLeft is 10858, far above 10487,
         * and the group runs to strokeWidth at 10865.
         */
        public static final int ShapeableImageView_contentPaddingLeft = 10858;
        public static final int ShapeableImageView_contentPaddingRight = 10859;
        public static final int ShapeableImageView_contentPaddingStart = 10860;
        public static final int ShapeableImageView_contentPaddingTop = 10861;
        public static final int ShapeableImageView_shapeAppearance = 10862;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 10863;
        public static final int ShapeableImageView_strokeColor = 10864;
        public static final int ShapeableImageView_strokeWidth = 10865;
        /**
         * SignInButton_ takes 10866 to 10868.
         */
        public static final int SignInButton_buttonSize = 10866;
        public static final int SignInButton_colorScheme = 10867;
        public static final int SignInButton_scopeUris = 10868;
        /**
         * SliderLayout_ (10891 to 10894) is listed before Slider_ but numbered after it. Slider_
         * takes 10869 to 10890.
         */
        public static final int SliderLayout_auto_cycle = 10891;
        public static final int SliderLayout_indicator_visibility = 10892;
        public static final int SliderLayout_pager_animation = 10893;
        public static final int SliderLayout_pager_animation_span = 10894;
        /**
         * Slider_android_enabled is 10869, value 10870, stepSize 10871, valueFrom 10872 and
         * valueTo 10873, so value and stepSize are swapped relative to the listing.
         */
        public static final int Slider_android_enabled = 10869;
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
        /**
         * SlidingLoader_ takes 10895 to 10901, directly after SliderLayout_ ends at 10894.
         */
        public static final int SlidingLoader_slidingloader_animDur = 10895;
        public static final int SlidingLoader_slidingloader_distanceToMove = 10896;
        public static final int SlidingLoader_slidingloader_dotsDist = 10897;
        public static final int SlidingLoader_slidingloader_dotsRadius = 10898;
        public static final int SlidingLoader_slidingloader_firstDotColor = 10899;
        public static final int SlidingLoader_slidingloader_secondDotColor = 10900;
        public static final int SlidingLoader_slidingloader_thirdDotColor = 10901;
        /**
         * Snackbar_ takes 10902 to 10904, and SnackbarLayout_ takes 10905 to 10912 with
         * android_maxWidth first.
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
        /**
         * SnoozeLoaderView_ takes 10913 to 10919.
         */
        public static final int SnoozeLoaderView_activeBarColor = 10913;
        public static final int SnoozeLoaderView_animationSpeed = 10914;
        public static final int SnoozeLoaderView_barHeight = 10915;
        public static final int SnoozeLoaderView_barSpace = 10916;
        public static final int SnoozeLoaderView_barWidth = 10917;
        public static final int SnoozeLoaderView_inActiveBarColor = 10918;
        public static final int SnoozeLoaderView_startAnimate = 10919;
        
        /**
         * From this line to include_constraintSet at the end of the class, values rise by exactly
         * one per field in the listed order, 10920 to 11236. Here position and number agree even
         * where the names are not alphabetical, as with dropDownWidth placed after prompt.
         */
        public static final int Spinner_android_entries = 10920;
        public static final int Spinner_android_popupBackground = 10921;
        public static final int Spinner_android_prompt = 10922;
        public static final int Spinner_android_dropDownWidth = 10923;
        public static final int Spinner_popupTheme = 10924;
        
        /**
         * State_ takes 10925 and 10926.
         */
        public static final int State_android_id = 10925;
        public static final int State_constraints = 10926;
        
        /**
         * StateListDrawable_ takes 10927 to 10932. These are separate from the
         * AnimatedStateListDrawableCompat_ fields, 9209 to 9214, which carry the same attribute
         * names.
         */
        public static final int StateListDrawable_android_dither = 10927;
        public static final int StateListDrawable_android_visible = 10928;
        public static final int StateListDrawable_android_variablePadding = 10929;
        public static final int StateListDrawable_android_constantSize = 10930;
        public static final int StateListDrawable_android_enterFadeDuration = 10931;
        public static final int StateListDrawable_android_exitFadeDuration = 10932;
        
        /**
         * StateListDrawableItem_android_drawable is 10933 and StateSet_defaultState is 10934. The
         * item's number differs from AnimatedStateListDrawableItem_android_drawable at 9216.
         */
        public static final int StateListDrawableItem_android_drawable = 10933;
        
        public static final int StateSet_defaultState = 10934;
        
        /**
         * SwipeButton_ takes 15 values, 10935 to 10949.
         */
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
        
        /**
         * SwitchCompat_ takes 10950 to 10963. Its android_ fields come first by number here
         * because they are also listed first.
         */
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
        
        /**
         * SwitchMaterial_useMaterialThemeColors is 10964.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 10964;
        
        /**
         * TabItem_ takes 10965 to 10967.
         */
        public static final int TabItem_android_icon = 10965;
        public static final int TabItem_android_layout = 10966;
        public static final int TabItem_android_text = 10967;
        
        /**
         * TabLayout_ takes 26 values, 10968 to 10993.
         */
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
        /**
         * TashieLoader_ takes 10994 to 11000. The blank line inside the group does not break the
         * count: interpolator is 10999, right after dotsRadius at 10998.
         */
        public static final int TashieLoader_tashieloader_animDelay = 10994;
        public static final int TashieLoader_tashieloader_animDur = 10995;
        public static final int TashieLoader_tashieloader_dotsColor = 10996;
        public static final int TashieLoader_tashieloader_dotsDist = 10997;
        public static final int TashieLoader_tashieloader_dotsRadius = 10998;
        
        public static final int TashieLoader_tashieloader_interpolator = 10999;
        public static final int TashieLoader_tashieloader_noOfDots = 11000;
        /**
         * TextAppearance_ spans 11001 to 11016. These styleable fields are unrelated to the style
         * constants with the same prefix, such as style.TextAppearance_AppCompat at 8662.
         */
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
        public static final int TextAppearance_android_fontFamily = 11011;
        public static final int TextAppearance_android_textFontWeight = 11012;
        public static final int TextAppearance_fontFamily = 11013;
        public static final int TextAppearance_fontVariationSettings = 11014;
        public static final int TextAppearance_textAllCaps = 11015;
        public static final int TextAppearance_textLocale = 11016;
        
        /**
         * TextEffects_ takes 11017 to 11030.
         */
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
        
        /**
         * TextInputEditText_textInputLayoutFocusedRectEnabled is 11031, directly below the
         * TextInputLayout_ run.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11031;
        
        /**
         * TextInputLayout_ is the largest group in this stretch, with 65 values from 11032 to
         * 11096.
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
        
        /**
         * ThemeEnforcement_ takes 11097 to 11099, and Themes_ takes 11100 to 11102.
         */
        public static final int ThemeEnforcement_android_textAppearance = 11097;
        public static final int ThemeEnforcement_enforceMaterialTheme = 11098;
        public static final int ThemeEnforcement_enforceTextAppearance = 11099;
        public static final int Themes_PagerIndicatorStyle = 11100;
        public static final int Themes_SliderStyle = 11101;
        public static final int Themes_numberProgressBarStyle = 11102;
        
        /**
         * Toolbar_ takes 30 values, 11103 to 11132. Its contentInset fields (11108 to 11113) are
         * separate from the ActionBar_ ones (9152 to 9157).
         */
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
        
        /**
         * Tooltip_ takes 31 values, 11133 to 11163. None of them equals style.Tooltip at 8886.
         */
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
        
        /**
         * TrailingCircularDotsLoader_ takes 11164 to 11169.
         */
        public static final int TrailingCircularDotsLoader_trailingcircular_animDelay = 11164;
        public static final int TrailingCircularDotsLoader_trailingcircular_animDuration = 11165;
        public static final int TrailingCircularDotsLoader_trailingcircular_bigCircleRadius = 11166;
        public static final int TrailingCircularDotsLoader_trailingcircular_dotsColor = 11167;
        public static final int TrailingCircularDotsLoader_trailingcircular_dotsRadius = 11168;
        public static final int TrailingCircularDotsLoader_trailingcircular_noOfTrailingDots = 11169;
        
        /**
         * Transform_ takes 11170 to 11181.
         */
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
        /**
         * Transition_ takes 11182 to 11192. Transition_duration (11186) and
         * ViewTransition_duration (11214) are different constants.
         */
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
        /**
         * Variant_ takes 11193 to 11197.
         */
        public static final int Variant_constraints = 11193;
        public static final int Variant_region_heightLessThan = 11194;
        public static final int Variant_region_heightMoreThan = 11195;
        public static final int Variant_region_widthLessThan = 11196;
        public static final int Variant_region_widthMoreThan = 11197;
        
        /**
         * View_ takes 11198 to 11202.
         */
        public static final int View_android_theme = 11198;
        public static final int View_android_focusable = 11199;
        public static final int View_paddingEnd = 11200;
        public static final int View_paddingStart = 11201;
        public static final int View_theme = 11202;
        
        /**
         * ViewBackgroundHelper_ takes 11203 to 11205, and ViewPager2_android_orientation follows
         * at 11206.
         */
        public static final int ViewBackgroundHelper_android_background = 11203;
        public static final int ViewBackgroundHelper_backgroundTint = 11204;
        public static final int ViewBackgroundHelper_backgroundTintMode = 11205;
        
        public static final int ViewPager2_android_orientation = 11206;
        
        /**
         * ViewStubCompat_ takes 11207 to 11209.
         */
        public static final int ViewStubCompat_android_id = 11207;
        public static final int ViewStubCompat_android_layout = 11208;
        public static final int ViewStubCompat_android_inflatedId = 11209;
        
        /**
         * ViewTransition_ takes 15 values, 11210 to 11224.
         */
        public static final int ViewTransition_android_id = 11210;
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
        
        /**
         * ZeeLoader_ takes 11225 to 11229.
         */
        public static final int ZeeLoader_zee_animDuration = 11225;
        public static final int ZeeLoader_zee_distanceMultiplier = 11226;
        public static final int ZeeLoader_zee_dotsRadius = 11227;
        public static final int ZeeLoader_zee_firstDotsColor = 11228;
        public static final int ZeeLoader_zee_secondDotsColor = 11229;
        
        /**
         * This six-field group takes 11230 to 11235.
         */
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 11230;
        public static final int com_facebook_like_view_com_facebook_foreground_color = 11231;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 11232;
        public static final int com_facebook_like_view_com_facebook_object_id = 11233;
        public static final int com_facebook_like_view_com_facebook_object_type = 11234;
        public static final int com_facebook_like_view_com_facebook_style = 11235;
        
        /**
         * include_constraintSet, at 11236, is the highest value in this class and in the file.
         */
        public static final int include_constraintSet = 11236;
    
    }

    /**
     * Spans 8545 to 9148, ending one below styleable's first value, 9149. The names are listed in
     * sort order, but the numbers follow that order only in part. Several entries sit out of
     * numeric order, as noted below, so values must be read by name.
     */
    public static final class style {
        /**
         * NumberProgressBar_ takes 8545 to 8552, the lowest values in this class.
         */
        public static final int NumberProgressBar_Beauty_Red=8545;
        public static final int NumberProgressBar_Default=8546;
        public static final int NumberProgressBar_Funny_Orange=8547;
        public static final int NumberProgressBar_Grace_Yellow=8548;
        public static final int NumberProgressBar_Passing_Green=8549;
        public static final int NumberProgressBar_Relax_Blue=8550;
        public static final int NumberProgressBar_Twinkle_Night=8551;
        public static final int NumberProgressBar_Warning_Red=8552;
        /**
         * 8553 stands alone. The next 36 fields share one prefix and rise one per line from 8554
         * to 8589.
         */
        public static final int OnePayuTheme=8553;
        public static final int PayU_AddCard_Text=8554;
        public static final int PayU_AddCard_TextLabel=8555;
        public static final int PayU_AddCard_TextTitle=8556;
        public static final int PayU_Balance_Text=8557;
        public static final int PayU_BaseBottomSheetDialog=8558;
        public static final int PayU_BaseTextStyle=8559;
        public static final int PayU_BaseTextViewStyle=8560;
        public static final int PayU_BottomSheet=8561;
        public static final int PayU_BottomSheetDialogTheme=8562;
        public static final int PayU_CardViewStyleLinearLayout=8563;
        public static final int PayU_CollapseToolBarAndroid=8564;
        public static final int PayU_Collapsed=8565;
        public static final int PayU_CollapsedAppBar=8566;
        public static final int PayU_DowntimeListItem=8567;
        public static final int PayU_EditText=8568;
        public static final int PayU_EnterOtpSend_Text=8569;
        public static final int PayU_ErrorViewStyle=8570;
        public static final int PayU_ExitDialogTextStyle=8571;
        public static final int PayU_ExpandedAppBar=8572;
        public static final int PayU_ImageViewStyle=8573;
        public static final int PayU_LinearLayoutStyle=8574;
        public static final int PayU_LowBalanceTextListItem=8575;
        public static final int PayU_ManageSavedOptions=8576;
        public static final int PayU_Menu_Checkout=8577;
        public static final int PayU_OfferTextListItem=8578;
        public static final int PayU_OrderDetailItem=8579;
        public static final int PayU_Proceed_Btn=8580;
        public static final int PayU_QuickOptionsTextViewStyleBlack=8581;
        public static final int PayU_ShowMoreText=8582;
        public static final int PayU_SmallSaveCardText=8583;
        public static final int PayU_TextViewStyleBlack=8584;
        public static final int PayU_TextViewStyleBlue=8585;
        public static final int PayU_TextViewStyleLightGrey=8586;
        public static final int PayU_TextViewStyleModeOdVerificationDescription=8587;
        public static final int PayU_TextViewStyleModeOdVerificationTitle=8588;
        public static final int PayU_WalletPhoneTitle_TextStyle=8589;
        /**
         * 8590 to 8595 follow, leading into the Platform_ run.
         */
        public static final int PhonePeTheme=8590;
        public static final int PickUpText=8591;
        public static final int PlacesAutocompleteErrorButtonText=8592;
        public static final int PlacesAutocompleteErrorMessageText=8593;
        public static final int PlacesAutocompleteThemeFullscreen=8594;
        public static final int PlacesAutocompleteThemeOverlay=8595;
        /**
         * Platform_ takes 8596 to 8609. ProgressBarTimeout (8610) and RatingBar (8611) follow.
         */
        public static final int Platform_AppCompat=8596;
        public static final int Platform_AppCompat_Light=8597;
        public static final int Platform_MaterialComponents=8598;
        public static final int Platform_MaterialComponents_Dialog=8599;
        public static final int Platform_MaterialComponents_Light=8600;
        public static final int Platform_MaterialComponents_Light_Dialog=8601;
        public static final int Platform_ThemeOverlay_AppCompat=8602;
        public static final int Platform_ThemeOverlay_AppCompat_Dark=8603;
        public static final int Platform_ThemeOverlay_AppCompat_Light=8604;
        public static final int Platform_V21_AppCompat=8605;
        public static final int Platform_V21_AppCompat_Light=8606;
        public static final int Platform_V25_AppCompat=8607;
        public static final int Platform_V25_AppCompat_Light=8608;
        public static final int Platform_Widget_AppCompat_Spinner=8609;
        public static final int ProgressBarTimeout=8610;
        public static final int RatingBar=8611;
        /**
         * RtlOverlay_ takes 8612 to 8626, and RtlUnderlay_ takes 8627 and 8628.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat=8612;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=8613;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=8614;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=8615;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=8616;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=8617;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=8618;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=8619;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=8620;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=8621;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=8622;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=8623;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=8624;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=8625;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=8626;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton=8627;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=8628;
        /**
         * ShapeAppearance_ takes 8629 to 8634, and the ShapeAppearanceOverlay entries take 8635 to
         * 8649. The bare ShapeAppearanceOverlay at 8635 is a field in its own right, not only a
         * prefix.
         */
        public static final int ShapeAppearance_MaterialComponents=8629;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent=8630;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent=8631;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent=8632;
        public static final int ShapeAppearance_MaterialComponents_Test=8633;
        public static final int ShapeAppearance_MaterialComponents_Tooltip=8634;
        public static final int ShapeAppearanceOverlay=8635;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=8636;
        public static final int ShapeAppearanceOverlay_BottomRightCut=8637;
        public static final int ShapeAppearanceOverlay_Cut=8638;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize=8639;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=8640;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=8641;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=8642;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=8643;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=8644;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=8645;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=8646;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=8647;
        public static final int ShapeAppearanceOverlay_TopLeftCut=8648;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=8649;
        /**
         * SpinnerTheme is 8650, followed by the test entries 8651 to 8661.
         */
        public static final int SpinnerTheme=8650;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=8651;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar=8652;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar=8653;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=8654;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=8655;
        public static final int TestStyleWithLineHeight=8656;
        public static final int TestStyleWithLineHeightAppearance=8657;
        public static final int TestStyleWithThemeLineHeightAttribute=8658;
        public static final int TestStyleWithoutLineHeight=8659;
        public static final int TestThemeWithLineHeight=8660;
        public static final int TestThemeWithLineHeightDisabled=8661;
        /**
         * TextAppearance_ spans 89 values, 8662 to 8750, in the listed order.
         */
        public static final int TextAppearance_AppCompat=8662;
        public static final int TextAppearance_AppCompat_Body1=8663;
        public static final int TextAppearance_AppCompat_Body2=8664;
        public static final int TextAppearance_AppCompat_Button=8665;
        public static final int TextAppearance_AppCompat_Caption=8666;
        public static final int TextAppearance_AppCompat_Display1=8667;
        public static final int TextAppearance_AppCompat_Display2=8668;
        public static final int TextAppearance_AppCompat_Display3=8669;
        public static final int TextAppearance_AppCompat_Display4=8670;
        public static final int TextAppearance_AppCompat_Headline=8671;
        public static final int TextAppearance_AppCompat_Inverse=8672;
        public static final int TextAppearance_AppCompat_Large=8673;
        public static final int TextAppearance_AppCompat_Large_Inverse=8674;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=8675;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title=8676;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=8677;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=8678;
        public static final int TextAppearance_AppCompat_Medium=8679;
        public static final int TextAppearance_AppCompat_Medium_Inverse=8680;
        public static final int TextAppearance_AppCompat_Menu=8681;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle=8682;
        public static final int TextAppearance_AppCompat_SearchResult_Title=8683;
        public static final int TextAppearance_AppCompat_Small=8684;
        public static final int TextAppearance_AppCompat_Small_Inverse=8685;
        public static final int TextAppearance_AppCompat_Subhead=8686;
        public static final int TextAppearance_AppCompat_Subhead_Inverse=8687;
        public static final int TextAppearance_AppCompat_Title=8688;
        public static final int TextAppearance_AppCompat_Title_Inverse=8689;
        public static final int TextAppearance_AppCompat_Tooltip=8690;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=8691;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=8692;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=8693;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=8694;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=8695;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=8696;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=8697;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=8698;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=8699;
        public static final int TextAppearance_AppCompat_Widget_Button=8700;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=8701;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored=8702;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse=8703;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem=8704;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=8705;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=8706;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=8707;
        public static final int TextAppearance_AppCompat_Widget_Switch=8708;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=8709;
        public static final int TextAppearance_Compat_Notification=8710;
        public static final int TextAppearance_Compat_Notification_Info=8711;
        public static final int TextAppearance_Compat_Notification_Info_Media=8712;
        public static final int TextAppearance_Compat_Notification_Line2=8713;
        public static final int TextAppearance_Compat_Notification_Line2_Media=8714;
        public static final int TextAppearance_Compat_Notification_Media=8715;
        public static final int TextAppearance_Compat_Notification_Time=8716;
        public static final int TextAppearance_Compat_Notification_Time_Media=8717;
        public static final int TextAppearance_Compat_Notification_Title=8718;
        public static final int TextAppearance_Compat_Notification_Title_Media=8719;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=8720;
        public static final int TextAppearance_Design_Counter=8721;
        public static final int TextAppearance_Design_Counter_Overflow=8722;
        public static final int TextAppearance_Design_Error=8723;
        public static final int TextAppearance_Design_HelperText=8724;
        public static final int TextAppearance_Design_Hint=8725;
        public static final int TextAppearance_Design_Placeholder=8726;
        public static final int TextAppearance_Design_Prefix=8727;
        public static final int TextAppearance_Design_Snackbar_Message=8728;
        public static final int TextAppearance_Design_Suffix=8729;
        public static final int TextAppearance_Design_Tab=8730;
        public static final int TextAppearance_MaterialComponents_Badge=8731;
        public static final int TextAppearance_MaterialComponents_Body1=8732;
        public static final int TextAppearance_MaterialComponents_Body2=8733;
        public static final int TextAppearance_MaterialComponents_Button=8734;
        public static final int TextAppearance_MaterialComponents_Caption=8735;
        public static final int TextAppearance_MaterialComponents_Chip=8736;
        public static final int TextAppearance_MaterialComponents_Headline1=8737;
        public static final int TextAppearance_MaterialComponents_Headline2=8738;
        public static final int TextAppearance_MaterialComponents_Headline3=8739;
        public static final int TextAppearance_MaterialComponents_Headline4=8740;
        public static final int TextAppearance_MaterialComponents_Headline5=8741;
        public static final int TextAppearance_MaterialComponents_Headline6=8742;
        public static final int TextAppearance_MaterialComponents_Overline=8743;
        public static final int TextAppearance_MaterialComponents_Subtitle1=8744;
        public static final int TextAppearance_MaterialComponents_Subtitle2=8745;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title=8746;
        public static final int TextAppearance_MaterialComponents_Tooltip=8747;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=8748;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=8749;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=8750;
        /**
         * TextAppearanceMedium through TextLabel take 8751 to 8755.
         */
        public static final int TextAppearanceMedium=8751;
        public static final int TextInputLayoutAppearanceDrop=8752;
        public static final int TextInputLayoutAppearancePickUp=8753;
        public static final int TextInputLayoutAppearanceTimer=8754;
        public static final int TextLabel=8755;
        /**
         * ThemeOverlayColorAccentRed is 8885 although it is listed first. The ThemeOverlay_ run
         * below takes 8837 to 8884, and 8885 follows its end.
         */
        public static final int ThemeOverlayColorAccentRed=8885;
        /**
         * ThemeOverlay_ spans 48 values, 8837 to 8884.
         */
        public static final int ThemeOverlay_AppCompat=8837;
        public static final int ThemeOverlay_AppCompat_ActionBar=8838;
        public static final int ThemeOverlay_AppCompat_Dark=8839;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar=8840;
        public static final int ThemeOverlay_AppCompat_DayNight=8841;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=8842;
        public static final int ThemeOverlay_AppCompat_Dialog=8843;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert=8844;
        public static final int ThemeOverlay_AppCompat_Light=8845;
        public static final int ThemeOverlay_Design_TextInputEditText=8846;
        public static final int ThemeOverlay_MaterialComponents=8847;
        public static final int ThemeOverlay_MaterialComponents_ActionBar=8848;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=8849;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=8850;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=8851;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=8852;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=8853;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=8854;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=8855;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=8856;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=8857;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=8858;
        public static final int ThemeOverlay_MaterialComponents_Dark=8859;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=8860;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=8861;
        public static final int ThemeOverlay_MaterialComponents_Dialog=8862;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=8863;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=8864;
        public static final int ThemeOverlay_MaterialComponents_Light=8865;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=8866;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=8867;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=8868;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=8869;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=8870;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=8871;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=8872;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=8873;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=8874;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=8875;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText=8876;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=8877;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=8878;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=8879;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=8880;
        public static final int ThemeOverlay_MaterialComponents_TimePicker=8881;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display=8882;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=8883;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=8884;
        /**
         * Theme_ is listed after ThemeOverlay_ but holds the lower run, 8756 to 8836, continuing
         * from TextLabel at 8755.
         */
        public static final int Theme_AppCompat=8756;
        public static final int Theme_AppCompat_CompactMenu=8757;
        public static final int Theme_AppCompat_DayNight=8758;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=8759;
        public static final int Theme_AppCompat_DayNight_Dialog=8760;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=8761;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=8762;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=8763;
        public static final int Theme_AppCompat_DayNight_NoActionBar=8764;
        public static final int Theme_AppCompat_Dialog=8765;
        public static final int Theme_AppCompat_Dialog_Alert=8766;
        public static final int Theme_AppCompat_Dialog_MinWidth=8767;
        public static final int Theme_AppCompat_DialogWhenLarge=8768;
        public static final int Theme_AppCompat_Empty=8769;
        public static final int Theme_AppCompat_Light=8770;
        public static final int Theme_AppCompat_Light_DarkActionBar=8771;
        public static final int Theme_AppCompat_Light_Dialog=8772;
        public static final int Theme_AppCompat_Light_Dialog_Alert=8773;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=8774;
        public static final int Theme_AppCompat_Light_DialogWhenLarge=8775;
        public static final int Theme_AppCompat_Light_NoActionBar=8776;
        public static final int Theme_AppCompat_NoActionBar=8777;
        public static final int Theme_AppCompat_Transparent_NoActionBar=8778;
        public static final int Theme_Design=8779;
        public static final int Theme_Design_BottomSheetDialog=8780;
        public static final int Theme_Design_Light=8781;
        public static final int Theme_Design_Light_BottomSheetDialog=8782;
        public static final int Theme_Design_Light_NoActionBar=8783;
        public static final int Theme_Design_NoActionBar=8784;
        public static final int Theme_MaterialComponents=8785;
        public static final int Theme_MaterialComponents_BottomSheetDialog=8786;
        public static final int Theme_MaterialComponents_Bridge=8787;
        public static final int Theme_MaterialComponents_CompactMenu=8788;
        public static final int Theme_MaterialComponents_DayNight=8789;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=8790;
        public static final int Theme_MaterialComponents_DayNight_Bridge=8791;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar=8792;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=8793;
        public static final int Theme_MaterialComponents_DayNight_Dialog=8794;
        /**
         * DayNight_DialogWhenLarge is 8802, listed before the DayNight_Dialog_ variants that take
         * 8795 to 8801. The run then resumes at DayNight_NoActionBar, 8803.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=8802;
    
        /**
         * Only the spacing around the equals sign changes from here. The values continue from 8795
         * to 8801, below the 8802 listed above.
         */
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 8795;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 8796;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 8797;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 8798;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 8799;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 8800;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 8801;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 8803;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 8804;
        public static final int Theme_MaterialComponents_Dialog = 8805;
        public static final int Theme_MaterialComponents_Dialog_Alert = 8806;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 8807;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 8808;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 8809;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 8810;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 8811;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 8812;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 8813;
        public static final int Theme_MaterialComponents_Light = 8814;
        public static final int Theme_MaterialComponents_Light_BarSize = 8815;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 8816;
        public static final int Theme_MaterialComponents_Light_Bridge = 8817;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 8818;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8819;
        public static final int Theme_MaterialComponents_Light_Dialog = 8820;
        /**
         * Light_DialogWhenLarge is 8828, placed before the Light_Dialog_ variants 8821 to 8827.
         * Light_LargeTouch then continues at 8829.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 8828;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 8821;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 8822;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 8823;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 8824;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 8825;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 8826;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 8827;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 8829;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 8830;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 8831;
        public static final int Theme_MaterialComponents_NoActionBar = 8832;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 8833;
        /**
         * Theme_ ends at 8836 on the last of these three lines, directly below
         * ThemeOverlay_AppCompat at 8837.
         */
        public static final int Theme_PlayCore_Transparent = 8834;
        public static final int Theme_Transparent = 8835;
        public static final int Theme_Transparent_splash = 8836;
        /**
         * Tooltip takes 8886, right after ThemeOverlayColorAccentRed at 8885.
         */
        public static final int Tooltip = 8886;
        public static final int TopCorner_card_custom_corners = 8887;
        public static final int TopcornersCardView = 8888;
        public static final int UpiSdkFullScreenDialogStyle = 8889;
        /**
         * Widget_AppCompat_ runs 8890 to 8962.
         */
        public static final int Widget_AppCompat_ActionBar = 8890;
        public static final int Widget_AppCompat_ActionBar_Solid = 8891;
        public static final int Widget_AppCompat_ActionBar_TabBar = 8892;
        public static final int Widget_AppCompat_ActionBar_TabText = 8893;
        public static final int Widget_AppCompat_ActionBar_TabView = 8894;
        public static final int Widget_AppCompat_ActionButton = 8895;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 8896;
        public static final int Widget_AppCompat_ActionButton_Overflow = 8897;
        public static final int Widget_AppCompat_ActionMode = 8898;
        public static final int Widget_AppCompat_ActivityChooserView = 8899;
        public static final int Widget_AppCompat_AutoCompleteTextView = 8900;
        public static final int Widget_AppCompat_Button = 8901;
        /**
         * ButtonBar is 8907 and ButtonBar_AlertDialog is 8908. Both are listed ahead of the
         * Button_ variants 8902 to 8906, which come before them by number.
         */
        public static final int Widget_AppCompat_ButtonBar = 8907;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 8908;
        public static final int Widget_AppCompat_Button_Borderless = 8902;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 8903;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 8904;
        public static final int Widget_AppCompat_Button_Colored = 8905;
        public static final int Widget_AppCompat_Button_Small = 8906;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 8909;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 8910;
        public static final int Widget_AppCompat_CompoundButton_Switch = 8911;
        public static final int Widget_AppCompat_DrawerArrowToggle = 8912;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 8913;
        public static final int Widget_AppCompat_EditText = 8914;
        public static final int Widget_AppCompat_ImageButton = 8915;
        public static final int Widget_AppCompat_Light_ActionBar = 8916;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 8917;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 8918;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 8919;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 8920;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 8921;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 8922;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 8923;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 8924;
        public static final int Widget_AppCompat_Light_ActionButton = 8925;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 8926;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 8927;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 8928;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 8929;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 8930;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 8931;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 8932;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 8933;
        public static final int Widget_AppCompat_Light_PopupMenu = 8934;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 8935;
        public static final int Widget_AppCompat_Light_SearchView = 8936;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 8937;
        public static final int Widget_AppCompat_ListMenuView = 8938;
        public static final int Widget_AppCompat_ListPopupWindow = 8939;
        public static final int Widget_AppCompat_ListView = 8940;
        public static final int Widget_AppCompat_ListView_DropDown = 8941;
        public static final int Widget_AppCompat_ListView_Menu = 8942;
        public static final int Widget_AppCompat_PopupMenu = 8943;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 8944;
        public static final int Widget_AppCompat_PopupWindow = 8945;
        public static final int Widget_AppCompat_ProgressBar = 8946;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 8947;
        public static final int Widget_AppCompat_RatingBar = 8948;
        public static final int Widget_AppCompat_RatingBar_Indicator = 8949;
        public static final int Widget_AppCompat_RatingBar_Small = 8950;
        public static final int Widget_AppCompat_SearchView = 8951;
        public static final int Widget_AppCompat_SearchView_ActionBar = 8952;
        public static final int Widget_AppCompat_SeekBar = 8953;
        public static final int Widget_AppCompat_SeekBar_Discrete = 8954;
        public static final int Widget_AppCompat_Spinner = 8955;
        public static final int Widget_AppCompat_Spinner_DropDown = 8956;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 8957;
        public static final int Widget_AppCompat_Spinner_Underlined = 8958;
        public static final int Widget_AppCompat_TextView = 8959;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 8960;
        public static final int Widget_AppCompat_Toolbar = 8961;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 8962;
        /**
         * Widget_Compat_ takes 8963 and 8964, and Widget_Design_ takes 8965 to 8975.
         */
        public static final int Widget_Compat_NotificationActionContainer = 8963;
        public static final int Widget_Compat_NotificationActionText = 8964;
        public static final int Widget_Design_AppBarLayout = 8965;
        public static final int Widget_Design_BottomNavigationView = 8966;
        public static final int Widget_Design_BottomSheet_Modal = 8967;
        public static final int Widget_Design_CollapsingToolbar = 8968;
        public static final int Widget_Design_FloatingActionButton = 8969;
        public static final int Widget_Design_NavigationView = 8970;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 8971;
        public static final int Widget_Design_Snackbar = 8972;
        public static final int Widget_Design_TabLayout = 8973;
        public static final int Widget_Design_TextInputEditText = 8974;
        public static final int Widget_Design_TextInputLayout = 8975;
        /**
         * Widget_MaterialComponents_ runs 8976 to 9094.
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary = 8976;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 8977;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 8978;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 8979;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 8980;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 8981;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 8982;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 8983;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 8984;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 8985;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 8986;
        public static final int Widget_MaterialComponents_Badge = 8987;
        public static final int Widget_MaterialComponents_BottomAppBar = 8988;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 8989;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 8990;
        public static final int Widget_MaterialComponents_BottomNavigationView = 8991;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 8992;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 8993;
        public static final int Widget_MaterialComponents_BottomSheet = 8994;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 8995;
        public static final int Widget_MaterialComponents_Button = 8996;
        public static final int Widget_MaterialComponents_Button_Icon = 8997;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 8998;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 8999;
        public static final int Widget_MaterialComponents_Button_TextButton = 9000;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 9001;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 9002;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 9003;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 9004;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 9005;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 9006;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 9007;
        public static final int Widget_MaterialComponents_CardView = 9008;
        public static final int Widget_MaterialComponents_CheckedTextView = 9009;
        /**
         * ChipGroup is 9014, after the four Chip_ variants 9010 to 9013 listed below it.
         */
        public static final int Widget_MaterialComponents_ChipGroup = 9014;
        public static final int Widget_MaterialComponents_Chip_Action = 9010;
        public static final int Widget_MaterialComponents_Chip_Choice = 9011;
        public static final int Widget_MaterialComponents_Chip_Entry = 9012;
        public static final int Widget_MaterialComponents_Chip_Filter = 9013;
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 9015;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 9016;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 9017;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 9018;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 9019;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 9020;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 9021;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 9022;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 9023;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 9024;
        public static final int Widget_MaterialComponents_FloatingActionButton = 9025;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 9026;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 9027;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 9028;
        public static final int Widget_MaterialComponents_MaterialCalendar = 9029;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 9030;
        /**
         * DayTextView is 9034, placed before Day_Invalid 9031, Day_Selected 9032 and Day_Today
         * 9033.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 9034;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 9031;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 9032;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 9033;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 9035;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 9036;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 9037;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 9038;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 9039;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 9040;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 9041;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 9042;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 9043;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 9044;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 9045;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 9046;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 9047;
        /**
         * YearNavigationButton is 9050, after Year_Selected 9048 and Year_Today 9049 listed below
         * it.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 9050;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 9048;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 9049;
        public static final int Widget_MaterialComponents_NavigationRailView = 9051;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 9052;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 9053;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 9054;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 9055;
        public static final int Widget_MaterialComponents_NavigationView = 9056;
        public static final int Widget_MaterialComponents_PopupMenu = 9057;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 9058;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 9059;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 9060;
        public static final int Widget_MaterialComponents_ProgressIndicator = 9061;
        public static final int Widget_MaterialComponents_ShapeableImageView = 9062;
        public static final int Widget_MaterialComponents_Slider = 9063;
        public static final int Widget_MaterialComponents_Snackbar = 9064;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 9065;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 9066;
        public static final int Widget_MaterialComponents_TabLayout = 9067;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 9068;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 9069;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 9070;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 9071;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 9072;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 9073;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 9074;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 9075;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 9076;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 9077;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 9078;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 9079;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 9080;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 9081;
        public static final int Widget_MaterialComponents_TextView = 9082;
        public static final int Widget_MaterialComponents_TimePicker = 9083;
        public static final int Widget_MaterialComponents_TimePicker_Button = 9084;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 9085;
        public static final int Widget_MaterialComponents_TimePicker_Display = 9086;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 9087;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 9088;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 9089;
        public static final int Widget_MaterialComponents_Toolbar = 9090;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 9091;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 9092;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 9093;
        public static final int Widget_MaterialComponents_Tooltip = 9094;
        /**
         * Widget_Support_CoordinatorLayout, 9095, is the last capitalised name. Lowercase names
         * follow from 9096, since uppercase letters sort before lowercase ones.
         */
        public static final int Widget_Support_CoordinatorLayout = 9095;
        /**
         * The lowercase names run 9096 to 9148 in the listed order.
         */
        public static final int alertbutton = 9096;
        public static final int button = 9097;
        public static final int button_border = 9098;
        public static final int buttonrectengle = 9099;
        public static final int buttonrectenglewhite = 9100;
        public static final int cb_approve_otp = 9101;
        public static final int cb_dialog = 9102;
        public static final int cb_edit_text = 9103;
        public static final int cb_horizontal_line = 9104;
        public static final int cb_image_view = 9105;
        public static final int cb_linear_layout = 9106;
        public static final int cb_progress_dialog = 9107;
        public static final int cb_relative_layout = 9108;
        public static final int cb_snooze_dialog = 9109;
        public static final int cb_text_view = 9110;
        /**
         * This seven-entry run takes 9111 to 9117.
         */
        public static final int com_facebook_activity_theme = 9111;
        public static final int com_facebook_auth_dialog = 9112;
        public static final int com_facebook_auth_dialog_instructions_textview = 9113;
        public static final int com_facebook_button = 9114;
        public static final int com_facebook_button_like = 9115;
        public static final int com_facebook_button_send = 9116;
        public static final int com_facebook_button_share = 9117;
        public static final int dialog_slide_animation = 9118;
        public static final int editText = 9119;
        public static final int editText1 = 9120;
        public static final int flatbutton = 9121;
        public static final int invoid_heading_text_style = 9122;
        public static final int payu_edit_text = 9123;
        public static final int payu_image_view = 9124;
        public static final int payu_network_dialog = 9125;
        public static final int payu_progress_dialog = 9126;
        public static final int payu_text_view = 9127;
        public static final int phonepeThemeInvisible = 9128;
        public static final int phonepeThemeInvisibleCompat = 9129;
        public static final int phonepe_opaque_screen = 9130;
        /**
         * style.spinner is 9131, while id_2.spinner is 0x17e3 (6115). The enclosing class decides
         * which number a reference gets.
         */
        public static final int spinner = 9131;
        public static final int textView_black = 9132;
        public static final int textView_gray = 9133;
        public static final int textView_green = 9134;
        public static final int textView_white = 9135;
        public static final int timepickertheme = 9136;
        /**
         * This eight-entry run takes 9137 to 9144.
         */
        public static final int tw__ComposerAvatar = 9137;
        public static final int tw__ComposerCharCount = 9138;
        public static final int tw__ComposerCharCountOverflow = 9139;
        public static final int tw__ComposerClose = 9140;
        public static final int tw__ComposerDivider = 9141;
        public static final int tw__ComposerToolbar = 9142;
        public static final int tw__ComposerTweetButton = 9143;
        public static final int tw__EditTweet = 9144;
        public static final int upi_sdk_dialog = 9145;
        public static final int upi_sdk_dialog_slide_animation = 9146;
        public static final int upi_sdk_opaque_screen = 9147;
        /**
         * 9148 is the last style value, and styleable starts at 9149.
         */
        public static final int white_border_button = 9148;
    
    }

    /**
     * Holds seven values, 7308 to 7314, in the listed order. The capitalised names Favorite and Rs
     * come first and take 7308 and 7309.
     */
    public static final class string {
        public static final int Favorite = 7308;
        public static final int Rs = 7309;
        public static final int aadhar_card_no = 7310;
        /**
         * The four abc_ entries take 7311 to 7314.
         */
        public static final int abc_action_bar_home_description = 7311;
        public static final int abc_action_bar_up_description = 7312;
        public static final int abc_action_menu_overflow_description = 7313;
        public static final int abc_action_mode_done = 7314;
    
    }

    /**
     * Holds two runs written in different notations: hexadecimal 0x15d5 to 0x17e8 (5589 to 6120),
     * then decimal 6629 to 6773. The first run is indented no deeper than the class line, yet its
     * fields are still members of id_2, because membership follows the braces, not the
     * indentation.
     */
    public static final class id_2 {
    /**
     * The hexadecimal run rises by one per field across 532 fields, from 0x15d5 (5589) to 0x17e8
     * (6120), in the listed order.
     */
    public static final int no_notification_tv=0x15d5;

    public static final int no_promocode_tv=0x15d6;

    public static final int none=0x15d7;

    public static final int noofrider=0x15d8;

    public static final int normal=0x15d9;

    public static final int normal_layout=0x15da;

    public static final int north=0x15db;

    public static final int not_great_ll=0x15dc;

    public static final int noteTV=0x15dd;

    public static final int note_tv=0x15de;

    public static final int notext=0x15df;

    public static final int notification_background=0x15e0;

    public static final int notification_main_column=0x15e1;

    public static final int notification_main_column_container=0x15e2;

    public static final int notifications=0x15e3;

    public static final int num_scooters_et=0x15e4;

    public static final int numberOrderPlan=0x15e5;

    /**
     * numberTV is 0x15e6 (5606) and numberTV1 is 0x15e7. The digit in the name is not added to the
     * value; the two are simply neighbours in sort order.
     */
    public static final int numberTV=0x15e6;

    public static final int numberTV1=0x15e7;

    public static final int numberbar=0x15e8;

    public static final int off=0x15e9;

    public static final int offer_text_tv=0x15ea;

    public static final int offersContainer=0x15eb;

    public static final int okay=0x15ec;

    public static final int oldPasswordET=0x15ed;

    public static final int on=0x15ee;

    /**
     * oneCL (0x15ef) sorts before oneLL (0x15f0) and ongoing_tv (0x15f1), because uppercase
     * letters come before lowercase ones in this ordering.
     */
    public static final int oneCL=0x15ef;

    public static final int oneLL=0x15f0;

    public static final int ongoing_tv=0x15f1;

    public static final int op_back=0x15f2;

    public static final int op_front=0x15f3;

    public static final int op_reason=0x15f4;

    public static final int op_status=0x15f5;

    public static final int open_graph=0x15f6;

    public static final int option_name_tv=0x15f7;

    public static final int orderConfirmedFragment=0x15f8;

    public static final int orderDetailFragment=0x15f9;

    public static final int orderHistoryFragment=0x15fa;

    public static final int orderId=0x15fb;

    public static final int orderconfirmedimage=0x15fc;

    public static final int orderconfirmedimagetext=0x15fd;

    public static final int orderconfirmedtext=0x15fe;

    public static final int orderdeliveredimage=0x15ff;

    public static final int orderdeliveredimagetext=0x1600;

    public static final int orderdeliveredtext=0x1601;

    public static final int orderpickedupimage=0x1602;

    public static final int orderpickedupimagetext=0x1603;

    public static final int orderpickeduptext=0x1604;

    public static final int ordersRV=0x1605;

    public static final int originalPrice=0x1606;

    public static final int other_issues_ll=0x1607;

    /**
     * The six otp_*_edit_text fields follow name order, not digit order: five 0x1608, four 0x1609,
     * one 0x160a (5642), six 0x160b, three 0x160c, two 0x160d (5645). Code that steps from one
     * field to the next by adding 1 would reach the wrong field.
     */
    public static final int otp_five_edit_text=0x1608;

    public static final int otp_four_edit_text=0x1609;

    public static final int otp_one_edit_text=0x160a;

    public static final int otp_six_edit_text=0x160b;

    public static final int otp_three_edit_text=0x160c;

    public static final int otp_two_edit_text=0x160d;

    public static final int outline=0x160e;

    public static final int outward=0x160f;

    public static final int oval=0x1610;

    public static final int overlayed_image=0x1611;

    public static final int overshoot=0x1612;

    public static final int packageItemCardView=0x1613;

    public static final int packageItemLL=0x1614;

    public static final int packed=0x1615;

    public static final int page=0x1616;

    public static final int pan_front=0x1617;

    public static final int pan_front_layout=0x1618;

    public static final int pan_reason=0x1619;

    public static final int pan_status=0x161a;

    public static final int pandobRL=0x161b;

    public static final int panenteredDOB=0x161c;

    public static final int pannameEt=0x161d;

    public static final int pannumberEt=0x161e;

    public static final int parallax=0x161f;

    public static final int parent=0x1620;

    public static final int parentPanel=0x1621;

    public static final int parentRelative=0x1622;

    public static final int parent_matrix=0x1623;

    public static final int parkingTypeET=0x1624;

    public static final int parking_dest_tv=0x1625;

    public static final int parking_estimate_ll=0x1626;

    public static final int parking_item_ll=0x1627;

    public static final int parking_name=0x1628;

    public static final int parking_source_tv=0x1629;

    public static final int parking_tv=0x162a;

    public static final int parkings_recycler_view=0x162b;

    public static final int passes_ll=0x162c;

    public static final int passes_recycler_view=0x162d;

    /**
     * passwordET (0x162e) and passwordET1 (0x162f) sit next to each other, like the numberTV pair
     * above.
     */
    public static final int passwordET=0x162e;

    public static final int passwordET1=0x162f;

    public static final int passwordHideGroup=0x1630;

    public static final int passwordVisibileGroup=0x1631;

    public static final int password_toggle=0x1632;

    public static final int path=0x1633;

    public static final int pathIV=0x1634;

    public static final int pathRelative=0x1635;

    public static final int pausePricingTv=0x1636;

    public static final int payButton=0x1637;

    public static final int payNowButton=0x1638;

    public static final int payTotalDues=0x1639;

    public static final int payUOtpProgressBar=0x163a;

    public static final int pay_via_text_view=0x163b;

    public static final int paymentCardView=0x163c;

    public static final int paymentDetailLL=0x163d;

    public static final int paymentDetailsCardView=0x163e;

    public static final int paymentLL=0x163f;

    public static final int paymentOptionsFragment=0x1640;

    public static final int paymentSubDetailsCardView=0x1641;

    public static final int payment_issue_ll=0x1642;

    public static final int payment_logo_iv=0x1643;

    public static final int paymentsLL=0x1644;

    public static final int payperminutepricing=0x1645;

    public static final int payuBottomSheetCollapsed=0x1646;

    public static final int payu_custom_menu=0x1647;

    public static final int payu_review_order=0x1648;

    public static final int pbMobileNumber=0x1649;

    public static final int pbVerify=0x164a;

    public static final int pbfetchIfsc=0x164b;

    public static final int peekHeight=0x164c;

    public static final int penalityAmountTv=0x164d;

    public static final int penalityLayout=0x164e;

    public static final int penalitytxt=0x164f;

    public static final int penaltyCheck=0x1650;

    public static final int perMinutePricingTV=0x1651;

    public static final int percent=0x1652;

    public static final int perm_radio=0x1653;

    public static final int phoneET=0x1654;

    public static final int pickUpCard=0x1655;

    public static final int pickUpContactName=0x1656;

    public static final int pickUpContactNumber=0x1657;

    public static final int pickUpContactNumberImage=0x1658;

    public static final int pickUpLocation=0x1659;

    public static final int pickUpLocationImage=0x165a;

    public static final int pickUpcontactCL=0x165b;

    public static final int pickedLocationAddressTV=0x165c;

    public static final int pickedLocationTV=0x165d;

    public static final int pickupText=0x165e;

    public static final int pickupcontactNameTextInputEditText=0x165f;

    public static final int pickupcontactNumberTextInputEditText=0x1660;

    public static final int pickupmessagetext=0x1661;

    public static final int pickupndropbottomsheet=0x1662;

    /**
     * id_2.pin is 0x1663 (5731), while drawable.pin is 3835, so the two never share a number.
     */
    public static final int pin=0x1663;

    public static final int places_autocomplete_action_bar=0x1664;

    public static final int places_autocomplete_back_button=0x1665;

    public static final int places_autocomplete_clear_button=0x1666;

    public static final int places_autocomplete_edit_text=0x1667;

    public static final int places_autocomplete_error=0x1668;

    public static final int places_autocomplete_error_message=0x1669;

    public static final int places_autocomplete_error_progress=0x166a;

    public static final int places_autocomplete_list=0x166b;

    public static final int places_autocomplete_overlay_content=0x166c;

    public static final int places_autocomplete_overlay_root=0x166d;

    public static final int places_autocomplete_powered_by_google=0x166e;

    public static final int places_autocomplete_prediction_primary_text=0x166f;

    public static final int places_autocomplete_prediction_secondary_text=0x1670;

    public static final int places_autocomplete_progress=0x1671;

    public static final int places_autocomplete_search_button=0x1672;

    public static final int places_autocomplete_search_input=0x1673;

    public static final int places_autocomplete_separator=0x1674;

    public static final int places_autocomplete_try_again=0x1675;

    public static final int planAddress=0x1676;

    public static final int planCharges=0x1677;

    public static final int planDateAndTime=0x1678;

    public static final int planEndLL=0x1679;

    public static final int planEndTv=0x167a;

    public static final int planExtraDistance=0x167b;

    public static final int planExtraOrder=0x167c;

    public static final int planExtraTime=0x167d;

    public static final int planHistoryButton=0x167e;

    public static final int planId=0x167f;

    public static final int planPrice=0x1680;

    public static final int planStatus=0x1681;

    public static final int planTxt=0x1682;

    public static final int planUsedDistance=0x1683;

    public static final int planUsedDistanceImage=0x1684;

    public static final int planUsedDistanceTV=0x1685;

    public static final int planUsedOrder=0x1686;

    public static final int planUsedOrderImage=0x1687;

    public static final int planUsedOrderTV=0x1688;

    public static final int planUsedTime=0x1689;

    public static final int planUsedTimeImage=0x168a;

    public static final int planUsedTimeTV=0x168b;

    public static final int plan_info_ll=0x168c;

    public static final int plans_info_bt=0x168d;

    public static final int plans_ll=0x168e;

    public static final int plans_pricing_ll=0x168f;

    public static final int plantotalOrder=0x1690;

    public static final int policy_tv=0x1691;

    public static final int position=0x1692;

    public static final int postButton=0x1693;

    public static final int postLayout=0x1694;

    public static final int ppr_info_ll=0x1695;

    public static final int ppr_pricing_ll=0x1696;

    public static final int pprtitleTV=0x1697;

    public static final int premiumdeliverybutton=0x1698;

    public static final int premiumdeliverycard=0x1699;

    /**
     * id_2.premiumimage is 0x169a (5786), and drawable.premiumimage is 3848.
     */
    public static final int premiumimage=0x169a;

    public static final int premiumstorerecyclerView=0x169b;

    public static final int premiumstoretext=0x169c;

    public static final int priceLL=0x169d;

    public static final int priceSummaryTV=0x169e;

    public static final int priceTV=0x169f;

    public static final int price_ll=0x16a0;

    public static final int price_lv=0x16a1;

    public static final int price_title=0x16a2;

    public static final int pricing_bike=0x16a3;

    public static final int proceedButtonLL=0x16a4;

    public static final int processPaymentFragment=0x16a5;

    public static final int productDetailFragment=0x16a6;

    public static final int productListContainer=0x16a7;

    public static final int productListFragment=0x16a8;

    public static final int productPrice=0x16a9;

    public static final int productPriceTv=0x16aa;

    public static final int profileIV=0x16ab;

    public static final int profileLL=0x16ac;

    public static final int profile_pic=0x16ad;

    public static final int profile_pic_layout=0x16ae;

    public static final int progressBar=0x16af;

    public static final int progressBarCircularIndetermininate=0x16b0;

    public static final int progressBarDeterminate=0x16b1;

    public static final int progressBarIndeterminate=0x16b2;

    public static final int progress_bar=0x16b3;

    public static final int progress_circular=0x16b4;

    public static final int progress_horizontal=0x16b5;

    public static final int promocodelist_ll=0x16b6;

    public static final int purchasePlanLL=0x16b7;

    public static final int purchase_historyLL=0x16b8;

    public static final int purchasedPlanDistance=0x16b9;

    public static final int purchasedPlanOrder=0x16ba;

    public static final int purchasedPlanTV=0x16bb;

    public static final int purchasedPlanTime=0x16bc;

    public static final int qr=0x16bd;

    public static final int qrCl=0x16be;

    public static final int qrCode=0x16bf;

    public static final int qr_code_ll=0x16c0;

    public static final int qrdecoderview=0x16c1;

    public static final int qtyLabel=0x16c2;

    public static final int quantityPickerDialogFragment=0x16c3;

    public static final int r_payu_review_order=0x16c4;

    public static final int radio=0x16c5;

    /**
     * radioButton1 to radioButton3 are consecutive, 0x16c6 to 0x16c8 (5830 to 5832), only because
     * nothing sorts between them.
     */
    public static final int radioButton1=0x16c6;

    public static final int radioButton2=0x16c7;

    public static final int radioButton3=0x16c8;

    public static final int radio_current=0x16c9;

    public static final int radio_savings=0x16ca;

    public static final int rank_ll=0x16cb;

    public static final int rank_tv=0x16cc;

    public static final int rateCardLL=0x16cd;

    public static final int rateLL=0x16ce;

    public static final int rateTV=0x16cf;

    public static final int rating_layout=0x16d0;

    public static final int ratio=0x16d1;

    public static final int rb_current_account=0x16d2;

    public static final int rb_debit_card=0x16d3;

    public static final int rb_net_banking=0x16d4;

    public static final int rb_saving_account=0x16d5;

    public static final int rcvCardDetails=0x16d6;

    public static final int rcvSavedCards=0x16d7;

    public static final int rebanknumberEt=0x16d8;

    public static final int recentTransactionTV=0x16d9;

    public static final int rect=0x16da;

    public static final int rectangles=0x16db;

    public static final int recyclerView=0x16dc;

    public static final int recyclerViewAddress=0x16dd;

    public static final int recyclerViewCart=0x16de;

    public static final int recyclerViewDeals=0x16df;

    public static final int recyclerViewFavorites=0x16e0;

    public static final int recyclerViewFeatures=0x16e1;

    public static final int recyclerViewLongRide=0x16e2;

    public static final int recyclerViewPaymentOptions=0x16e3;

    public static final int recyclerViewProductList=0x16e4;

    public static final int recyclerViewStoreCategories=0x16e5;

    public static final int recyclerViewSubscription=0x16e6;

    public static final int recyclerView_bottom_shadow=0x16e7;

    public static final int recycler_view=0x16e8;

    public static final int recycler_view_category=0x16e9;

    public static final int redeem_button=0x16ea;

    public static final int redeem_ll=0x16eb;

    public static final int redeem_voucher=0x16ec;

    public static final int refereeET=0x16ed;

    public static final int refreshButton=0x16ee;

    public static final int refundButton=0x16ef;

    public static final int register=0x16f0;

    public static final int registerLL=0x16f1;

    public static final int registerTV=0x16f2;

    public static final int relativeLayout2=0x16f3;

    public static final int relativeLayoutUnlock=0x16f4;

    public static final int relative_total_amount=0x16f5;

    public static final int removeCoupon=0x16f6;

    public static final int rentToOwnCL=0x16f7;

    public static final int rentToOwnImageView=0x16f8;

    public static final int rental=0x16f9;

    public static final int rentalAmountTV=0x16fa;

    public static final int reportingLocationTV=0x16fb;

    public static final int requestMobycyLL=0x16fc;

    public static final int requestMobycy_ll=0x16fd;

    public static final int request_mobycy=0x16fe;

    public static final int request_tick=0x16ff;

    public static final int request_tv=0x1700;

    public static final int resendOtpTV=0x1701;

    public static final int resentOtp=0x1702;

    public static final int residualAmount=0x1703;

    public static final int restart=0x1704;

    public static final int resume_ride_iv=0x1705;

    public static final int resume_ride_ll=0x1706;

    public static final int reverse=0x1707;

    public static final int reverseSawtooth=0x1708;

    public static final int rewardscard=0x1709;

    public static final int rewardsrecyclerView=0x170a;

    public static final int rewardstext=0x170b;

    public static final int rg_account_type=0x170c;

    public static final int rg_mode_of_verification=0x170d;

    public static final int rideId=0x170e;

    public static final int rideIdRL=0x170f;

    public static final int rideIdTV=0x1710;

    public static final int rideStatusCardView=0x1711;

    public static final int rideSummaryLL=0x1712;

    public static final int rideTV=0x1713;

    public static final int ride_crown=0x1714;

    public static final int ride_rating_bar=0x1715;

    public static final int ride_type_image=0x1716;

    public static final int riderButtonRL=0x1717;

    public static final int riderButtonTV=0x1718;

    public static final int riderPlanInfo=0x1719;

    public static final int riderPlanRV=0x171a;

    public static final int rider_end=0x171b;

    public static final int rider_end_time=0x171c;

    /**
     * id_2.rider_history_carbon is 0x171d (5917), while drawable.rider_history_carbon is 3881.
     */
    public static final int rider_history_carbon=0x171d;

    public static final int rider_history_insured=0x171e;

    public static final int rider_line=0x171f;

    public static final int rider_relative=0x1720;

    public static final int rider_start=0x1721;

    public static final int rider_start_time=0x1722;

    public static final int ridesLL=0x1723;

    public static final int rides_ll=0x1724;

    public static final int ridetype=0x1725;

    public static final int right=0x1726;

    public static final int rightToLeft=0x1727;

    public static final int right_arrow=0x1728;

    public static final int right_column_ll=0x1729;

    public static final int right_icon=0x172a;

    public static final int right_side=0x172b;

    public static final int rlAccessSavedCardHeader=0x172c;

    public static final int rlAccountHolderName=0x172d;

    public static final int rlAccountNumber=0x172e;

    public static final int rlAccountType=0x172f;

    public static final int rlCancelLayout=0x1730;

    public static final int rlCardNumber=0x1731;

    public static final int rlCheckoutOptions=0x1732;

    public static final int rlContent=0x1733;

    public static final int rlCvv=0x1734;

    public static final int rlEmiInstallment=0x1735;

    public static final int rlEmiTenuresLayout=0x1736;

    public static final int rlExpiry=0x1737;

    public static final int rlHeader=0x1738;

    public static final int rlHeaderAddNewCard=0x1739;

    public static final int rlHeaderLayout=0x173a;

    public static final int rlIfsc=0x173b;

    public static final int rlInputVpa=0x173c;

    public static final int rlList=0x173d;

    public static final int rlManageSavedOptions=0x173e;

    public static final int rlManualOtpCollapsed=0x173f;

    public static final int rlManualOtpSubmit=0x1740;

    public static final int rlManualPasswordSubmit=0x1741;

    public static final int rlMobileNumber=0x1742;

    public static final int rlNameOnCard=0x1743;

    public static final int rlOfferSiError=0x1744;

    public static final int rlOfferToolbar=0x1745;

    public static final int rlOptionDetail=0x1746;

    public static final int rlOtherOption=0x1747;

    public static final int rlOtpCardNotRegistered=0x1748;

    public static final int rlOtpFaster=0x1749;

    public static final int rlOtpSectionFaster=0x174a;

    public static final int rlOtpSectionForCardNotRegistered=0x174b;

    public static final int rlOtpSubmission=0x174c;

    public static final int rlPasswordFaster=0x174d;

    public static final int rlPasswordSectionFaster=0x174e;

    public static final int rlPhoneNumber=0x174f;

    public static final int rlQuickOptions=0x1750;

    public static final int rlRegisterCardNotRegistered=0x1751;

    public static final int rlRegisterSectorForCardNotRegistered=0x1752;

    public static final int rlResultText=0x1753;

    public static final int rlSavedCardBottomSheet=0x1754;

    public static final int rlSavedCardsHeader=0x1755;

    public static final int rlSearchView=0x1756;

    public static final int rlSnackBar=0x1757;

    public static final int rlSubmittingOtpTapToPause=0x1758;

    public static final int rlTitle=0x1759;

    public static final int rlToolTip=0x175a;

    public static final int rlUnlockSavedOptions=0x175b;

    public static final int rlVerificationMode=0x175c;

    public static final int rlVerifyError=0x175d;

    public static final int rlVerifyNumber=0x175e;

    public static final int rlWaitingForOtpCollapsed=0x175f;

    public static final int rl_amount_breakup_order_details=0x1760;

    public static final int rl_amount_header=0x1761;

    public static final int rl_bottom_bar=0x1762;

    public static final int rl_card=0x1763;

    public static final int rl_cvv=0x1764;

    public static final int rlbackgroundIV=0x1765;

    public static final int root_constraint_layout=0x1766;

    public static final int root_layout=0x1767;

    public static final int root_view=0x1768;

    public static final int rounded=0x1769;

    public static final int roundedimage=0x176a;

    public static final int row=0x176b;

    public static final int rowCL=0x176c;

    public static final int row_index_key=0x176d;

    public static final int rupee_iv=0x176e;

    public static final int rvAllBanks=0x176f;

    public static final int rvApps=0x1770;

    public static final int rvEmiTenures=0x1771;

    public static final int rvTransparent=0x1772;

    public static final int rv_other_options=0x1773;

    public static final int rv_quick_options=0x1774;

    public static final int satellite=0x1775;

    public static final int save_non_transition_alpha=0x1776;

    public static final int save_overlay_view=0x1777;

    public static final int saveaddresscheckbox=0x1778;

    public static final int savedaddressbutton=0x1779;

    public static final int savedcarbontext=0x177a;

    public static final int saveearnedLayout=0x177b;

    public static final int sawtooth=0x177c;

    public static final int scale=0x177d;

    public static final int scanAnimation=0x177e;

    public static final int scanCL=0x177f;

    public static final int scanImageView=0x1780;

    public static final int scheduleDeliveryRR=0x1781;

    public static final int scheduleTime=0x1782;

    public static final int scheduledeliveryTextView=0x1783;

    public static final int scheduledeliveryswitch=0x1784;

    public static final int scheduleforlaterCardView=0x1785;

    public static final int scheduleforlaterLL=0x1786;

    public static final int scooterName=0x1787;

    public static final int scooter_id=0x1788;

    public static final int scooter_note_iv=0x1789;

    public static final int scootercost=0x178a;

    public static final int scootercostTV=0x178b;

    public static final int scratchCard=0x178c;

    public static final int screen=0x178d;

    public static final int scroll=0x178e;

    public static final int scrollBottomSheet=0x178f;

    public static final int scrollIndicatorDown=0x1790;

    public static final int scrollIndicatorUp=0x1791;

    public static final int scrollView=0x1792;

    public static final int scrollViewActivity=0x1793;

    public static final int scrollViewAddCard=0x1794;

    public static final int scrollViewAddNBDetails=0x1795;

    public static final int scrollViewSavedCard=0x1796;

    public static final int scrollable=0x1797;

    public static final int searchCardView=0x1798;

    public static final int searchGroup=0x1799;

    public static final int searchView=0x179a;

    public static final int search_badge=0x179b;

    public static final int search_bar=0x179c;

    public static final int search_button=0x179d;

    public static final int search_close_btn=0x179e;

    public static final int search_edit_frame=0x179f;

    public static final int search_go_btn=0x17a0;

    public static final int search_mag_icon=0x17a1;

    public static final int search_plate=0x17a2;

    public static final int search_src_text=0x17a3;

    public static final int search_voice_btn=0x17a4;

    public static final int searchingforriderimage=0x17a5;

    public static final int searchingforriderimagetext=0x17a6;

    public static final int searchingforridertext=0x17a7;

    public static final int searchlayout=0x17a8;

    public static final int seconduser_dialog_image_iv=0x17a9;

    public static final int seconduser_dialog_name=0x17aa;

    public static final int seconduser_image_iv=0x17ab;

    public static final int seconduser_name=0x17ac;

    public static final int securityAmountLL=0x17ad;

    public static final int securityAmountTV=0x17ae;

    public static final int securityDeposit=0x17af;

    public static final int security_deposit_ll=0x17b0;

    public static final int seekBar=0x17b1;

    public static final int seheduleTimeImage=0x17b2;

    public static final int seheduleTimeLayout=0x17b3;

    public static final int selectCashLocation=0x17b4;

    public static final int selectLocationCL=0x17b5;

    public static final int select_dialog_listview=0x17b6;

    public static final int select_location=0x17b7;

    public static final int selected=0x17b8;

    public static final int selectfromMapLayout=0x17b9;

    public static final int selection_type=0x17ba;

    public static final int selecttime=0x17bb;

    public static final int selfRideCL=0x17bc;

    public static final int selfie_bottom_sheet=0x17bd;

    public static final int sendpackagebutton=0x17be;

    public static final int serverurlET=0x17bf;

    public static final int serverurl_ll=0x17c0;

    public static final int share_iv=0x17c1;

    public static final int sharedValueSet=0x17c2;

    public static final int sharedValueUnset=0x17c3;

    public static final int shareinvoice=0x17c4;

    public static final int shortcut=0x17c5;

    public static final int showCustom=0x17c6;

    public static final int showHome=0x17c7;

    public static final int showTitle=0x17c8;

    public static final int sides=0x17c9;

    public static final int sin=0x17ca;

    public static final int skipButton=0x17cb;

    public static final int skipCollapsed=0x17cc;

    public static final int skipLL=0x17cd;

    public static final int skipped=0x17ce;

    public static final int slide=0x17cf;

    /**
     * id_2.slider is 0x17d0 (6096), which differs from drawable.slider at 3958.
     */
    public static final int slider=0x17d0;

    public static final int small=0x17d1;

    public static final int snackbar_action=0x17d2;

    public static final int snackbar_text=0x17d3;

    public static final int snap=0x17d4;

    public static final int snapMargins=0x17d5;

    public static final int snooze_header_txt=0x17d6;

    public static final int snooze_loader_view=0x17d7;

    public static final int snooze_status_icon=0x17d8;

    public static final int software=0x17d9;

    public static final int sos_bt=0x17da;

    public static final int source_cycle_tv=0x17db;

    public static final int source_iv=0x17dc;

    public static final int source_parking_iv=0x17dd;

    public static final int source_parking_tv=0x17de;

    public static final int source_tv=0x17df;

    public static final int south=0x17e0;

    public static final int spacer=0x17e1;

    public static final int special_effects_controller_view_tag=0x17e2;

    /**
     * 0x17e3 is 6115, while style.spinner is 9131.
     */
    public static final int spinner=0x17e3;

    public static final int spinnerCompany=0x17e4;

    public static final int spinner_ad_docs=0x17e5;

    public static final int spinner_marchentdocs=0x17e6;

    public static final int spinnerdropdownimage=0x17e7;

    /**
     * 0x17e8 (6120) closes the hexadecimal run.
     */
    public static final int spinnertext=0x17e8;
  
        /**
         * The decimal run starts at 6629, above the hexadecimal run's top of 6120, so no value is
         * shared between the two runs. It holds 145 fields, one per line up to 6773. The wider
         * spacing before the equals sign has no effect on the values.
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
        /**
         * view is 6710, then view12 is 6711 and view13 is 6712, before view2 at 6713, because the
         * character 1 sorts before 2. view2 to view7 then run 6713 to 6718.
         */
        public static final int view   = 6710;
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
        public static final int view_offset_helper   = 6731;
        public static final int view_transition   = 6732;
        public static final int view_tree_lifecycle_owner   = 6733;
        public static final int view_tree_saved_state_registry_owner   = 6734;
        public static final int view_tree_view_model_store_owner   = 6735;
        public static final int viewpackageinformationbutton   = 6736;
        public static final int vip_ll   = 6737;
        public static final int visible   = 6738;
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
        public static final int webview   = 6755;
        public static final int webviewId   = 6756;
        public static final int wert   = 6757;
        public static final int west   = 6758;
        public static final int wide   = 6759;
        public static final int withText   = 6760;
        public static final int withinBounds   = 6761;
        public static final int wrap   = 6762;
        public static final int wrap_content   = 6763;
        public static final int wrap_content_constrained   = 6764;
        public static final int wrongOtpTV   = 6765;
        public static final int wvCollect   = 6766;
        /**
         * x_left is 6767 and x_right is 6768.
         */
        public static final int x_left   = 6767;
        public static final int x_right   = 6768;
        public static final int zero_corner_chip   = 6769;
        public static final int zyppLL   = 6770;
        public static final int zyppWalletAmount   = 6771;
        public static final int zyppcoinLL   = 6772;
        /**
         * 6773 is the highest value in id_2.
         */
        public static final int zyppmart   = 6773;

    
    }

    /**
     * Holds two runs, 2837 to 3147 and then 3650 to 4071, each rising one per field. Its first
     * value is one above dimen's last value, 2836.
     */
    public static final class drawable {
        /**
         * 2837 opens the run of 311 fields that ends at 3147, at the close of this block.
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
         * The digits in names such as abc_btn_check_to_on_mtrl_000 and
         * abc_btn_check_to_on_mtrl_015 belong to the name only; the values are 2845 and 2846.
         */
        public static final int abc_btn_check_to_on_mtrl_000   = 2845;
        public static final int abc_btn_check_to_on_mtrl_015   = 2846;
        public static final int abc_btn_colored_material   = 2847;
        public static final int abc_btn_default_mtrl_shape   = 2848;
        public static final int abc_btn_radio_material   = 2849;
        public static final int abc_btn_radio_material_anim   = 2850;
        public static final int abc_btn_radio_to_on_mtrl_000   = 2851;
        public static final int abc_btn_radio_to_on_mtrl_015   = 2852;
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
        /**
         * drawable.button_bg_black is 3016, while color.button_bg_black is 1444.
         */
        public static final int button_bg_black   = 3016;
        public static final int button_bg_rect   = 3017;
        public static final int button_brand_text_color   = 3018;
        public static final int button_brand_text_only_text_color   = 3019;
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
         * 3147 is the last value before the numbers jump to 3650.
         */
        public static final int debit   = 3147;
    
    /**
     * These fields are indented like the drawable class line itself, but they still belong to
     * drawable, since the class's closing brace comes after them. They run from 3650 to 4071, 422
     * values in the listed order.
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
     * From 3831 the names leave the shared prefix of the run above, which ended at 3830.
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
    /**
     * drawable.rider_history_carbon is 3881, while the id_2 field of the same name is 0x171d.
     */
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
    /**
     * drawable.slider is 3958.
     */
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
    /**
     * The entries from 4056 to 4060 show that digits sort before the underscore: names with a
     * digit after the shared stem come before the stem followed by an underscore, which starts at
     * 4061.
     */
    public static final int zypp2_battery_terms = 4056;
    public static final int zypp2_pricing = 4057;
    public static final int zypp2_rt_image = 4058;
    public static final int zypp3_pricing = 4059;
    public static final int zypp4_pricing = 4060;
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
     * 4071 is the last drawable value.
     */
    public static final int zyppmartimage = 4071;
  
    }

    /**
     * Holds 2171 to 2230 and then 2616 to 2836. dimen ends one below drawable's first value, 2837.
     */
    public static final class dimen {
    /**
     * 60 fields, 2171 to 2230, rising one per line.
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
     * abc_star_big, at 2230, ends the first run. The next field starts at 2616.
     */
    public static final int abc_star_big = 2230;

  
        /**
         * A new run starts at 2616 and uses the modifier order public final static. Java treats
         * this the same as public static final, so the fields remain compile-time constants.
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
        /**
         * The word in names such as ninety, one or ten is not the field's value: ninety is 2638,
         * one is 2654 and ten is 2775.
         */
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
        public final static int one = 2654;
        public final static int oneTwenty = 2655;
        public final static int one_forty = 2656;
        public final static int one_sixty = 2657;
        public final static int one_twenty = 2658;
        public final static int padding_checkbox = 2659;
        /**
         * The next 83 entries share one prefix and run 2660 to 2742. The one whose name says minus
         * still holds a positive number, 2732.
         */
        public final static int payu_31dp = 2660;
        public final static int payu_ck_left_padding = 2661;
        public final static int payu_ck_right_padding = 2662;
        public final static int payu_ck_right_padding_negative = 2663;
        public final static int payu_dimen_0dp = 2664;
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
        /**
         * places_autocomplete_ entries take 2743 to 2758.
         */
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
        /**
         * The test_ entries take 2777 to 2788.
         */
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
        /**
         * Eighteen entries with a shared double-underscore prefix take 2806 to 2823.
         */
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
         * user_photo, at 2836, is the last dimen value.
         */
        public final static int user_photo = 2836;
    
    }

    /**
     * Holds 225 values, 1385 to 1609, rising one per line in the listed order. These are the
     * lowest numbers in the file.
     */
    public static final class color {
        /**
         * The abc_ entries take 1385 to 1409.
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
        /**
         * color.button_bg_black is 1444, while drawable.button_bg_black is 3016.
         */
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
         * Names such as cb_083196 end in characters that are part of the name only; this field
         * holds 1455.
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
        /**
         * color.colorAccent is 1486, distinct from styleable AppCompatTheme_colorAccent at 9321.
         */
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
        /**
         * color.colorPrimary is 1498, distinct from styleable AppCompatTheme_colorPrimary at 9328.
         */
        public final static int colorPrimary = 1498;
        public final static int colorPrimaryDark = 1499;
        public final static int colorText = 1500;
        public final static int colorTextDisabled = 1501;
        public final static int colorTextPrimary = 1502;
        public final static int colorTextSecondary = 1503;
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
         * lightGrey, at 1609, is the last color value and lies below dimen's first value, 2171.
         */
        public final static int lightGrey = 1609;
    
    }
}
