package in.nortavan;

/**
 * Every field here is a static final int with a constant initializer, so Java copies the value
 * into each class that reads it at compile time. Changing a number here has no effect on such
 * classes until they are recompiled. Because they are compile-time constants, the fields can also
 * serve as switch case labels and annotation arguments.
 */
public final class R2 {
    /**
     * The values form one unbroken run from 9149 to 9475: 327 constants, no gaps and no repeats.
     * Declaration order is not numeric order, so nothing should look a value up by its position in
     * this list. Any new entry must keep the values unique.
     */
    public static final class styleable {
        /**
         * This is declared before the ActionBar_ entries because "ActionBarLayout" sorts ahead of
         * "ActionBar_" character by character. Numerically it comes after them: 9178 follows
         * ActionBar_titleTextStyle at 9177. Groups are numbered in order of group name, not in the
         * order of the full field names.
         */
        public static final int ActionBarLayout_android_layout_gravity = 9178;
        public static final int ActionMenuItemView_android_minWidth = 9179;
        /**
         * The ActionBar group covers 9149 to 9177, 29 values in the same order as the
         * declarations. Arithmetic between members of one group relies on that contiguity. For
         * example, ActionBar_title minus ActionBar_background is 9176 - 9149 = 27.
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
         * The same attribute name in different groups has different values. ActionMode_background
         * is 9180 and ActionBar_background is 9149, so constants from one group cannot stand in
         * for another's.
         */
        public static final int ActionMode_background = 9180;
        public static final int ActionMode_backgroundSplit = 9181;
        public static final int ActionMode_closeItemLayout = 9182;
        public static final int ActionMode_height = 9183;
        public static final int ActionMode_subtitleTextStyle = 9184;
        public static final int ActionMode_titleTextStyle = 9185;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9186;
        public static final int ActivityChooserView_initialActivityCount = 9187;
        /**
         * Within a group, names carrying the android_ prefix take the lowest numbers. That holds
         * even when they sort later by name: ActivityNavigator_android_name is 9188, just below
         * ActivityNavigator_action at 9189.
         */
        public static final int ActivityNavigator_action = 9189;
        public static final int ActivityNavigator_android_name = 9188;
        public static final int ActivityNavigator_data = 9190;
        public static final int ActivityNavigator_dataPattern = 9191;
        public static final int ActivityNavigator_targetPackage = 9192;
        public static final int AlertDialog_android_layout = 9193;
        public static final int AlertDialog_buttonIconDimen = 9194;
        public static final int AlertDialog_buttonPanelSideLayout = 9195;
        public static final int AlertDialog_listItemLayout = 9196;
        public static final int AlertDialog_listLayout = 9197;
        public static final int AlertDialog_multiChoiceItemLayout = 9198;
        public static final int AlertDialog_showTitle = 9199;
        public static final int AlertDialog_singleChoiceItemLayout = 9200;
        /**
         * Attribute names may contain underscores of their own, as in alliance_animDuration. The
         * group name is everything up to the first underscore only when the group name itself has
         * none.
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
         * The android_ entries here are not numbered alphabetically among themselves. The order
         * runs dither 9209, visible 9210, variablePadding 9211, constantSize 9212, then
         * enterFadeDuration 9213 and exitFadeDuration 9214.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 9212;
        public static final int AnimatedStateListDrawableCompat_android_dither = 9209;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9213;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9214;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9211;
        public static final int AnimatedStateListDrawableCompat_android_visible = 9210;
        public static final int AnimatedStateListDrawableItem_android_drawable = 9216;
        public static final int AnimatedStateListDrawableItem_android_id = 9215;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 9217;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 9219;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 9220;
        public static final int AnimatedStateListDrawableTransition_android_toId = 9218;
        /**
         * AppBarLayoutStates, at 9229 to 9232, sits between AppBarLayout at 9221 to 9228 and
         * AppBarLayout_Layout at 9233 to 9234. "AppBarLayoutStates" sorts before
         * "AppBarLayout_Layout", so the three groups interleave with each other's declarations.
         */
        public static final int AppBarLayoutStates_state_collapsed = 9229;
        public static final int AppBarLayoutStates_state_collapsible = 9230;
        public static final int AppBarLayoutStates_state_liftable = 9231;
        public static final int AppBarLayoutStates_state_lifted = 9232;
        /**
         * This group's name, AppBarLayout_Layout, itself contains an underscore. Splitting the
         * field name at the first underscore would read it as group AppBarLayout with attribute
         * Layout_layout_scrollFlags.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 9233;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9234;
        /**
         * The three android_ entries take 9221 to 9223, ahead of elevation at 9224. Among them,
         * touchscreenBlocksFocus (9222) comes before keyboardNavigationCluster (9223), which is
         * not name order.
         */
        public static final int AppBarLayout_android_background = 9221;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 9223;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 9222;
        public static final int AppBarLayout_elevation = 9224;
        public static final int AppBarLayout_expanded = 9225;
        public static final int AppBarLayout_liftOnScroll = 9226;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 9227;
        public static final int AppBarLayout_statusBarForeground = 9228;
        public static final int AppCompatImageView_android_src = 9235;
        public static final int AppCompatImageView_srcCompat = 9236;
        public static final int AppCompatImageView_tint = 9237;
        public static final int AppCompatImageView_tintMode = 9238;
        public static final int AppCompatSeekBar_android_thumb = 9239;
        public static final int AppCompatSeekBar_tickMark = 9240;
        public static final int AppCompatSeekBar_tickMarkTint = 9241;
        public static final int AppCompatSeekBar_tickMarkTintMode = 9242;
        /**
         * The lowest value in this group belongs to AppCompatTextHelper_android_textAppearance at
         * 9243, although it is declared last. The drawable entries follow as Top 9244, Bottom
         * 9245, Left 9246, Right 9247, Start 9248 and End 9249.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 9245;
        public static final int AppCompatTextHelper_android_drawableEnd = 9249;
        public static final int AppCompatTextHelper_android_drawableLeft = 9246;
        public static final int AppCompatTextHelper_android_drawableRight = 9247;
        public static final int AppCompatTextHelper_android_drawableStart = 9248;
        public static final int AppCompatTextHelper_android_drawableTop = 9244;
        public static final int AppCompatTextHelper_android_textAppearance = 9243;
        /**
         * This group runs from 9250 to 9270. Its single android_ entry holds the first value, and
         * the remaining 20 follow in name order.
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
         * AppCompatTheme is the largest group, covering 9271 to 9397, which is 9397 - 9271 + 1 =
         * 127 values. Its first two numbers go to the android_ entries declared further down, so
         * actionBarDivider starts the rest at 9273.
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
         * These two hold 9271 and 9272, the bottom of the AppCompatTheme range, even though they
         * are declared in the middle of it. windowIsFloating is numbered before
         * windowAnimationStyle.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 9272;
        public static final int AppCompatTheme_android_windowIsFloating = 9271;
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
        /**
         * This is a different value from ActionBar_homeAsUpIndicator (9342 against 9164), although
         * the attribute part of the names matches.
         */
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
         * Badge covers 9398 to 9404, starting right after AppCompatTheme_windowNoTitle at 9397, so
         * the run continues with no gap between groups.
         */
        public static final int Badge_backgroundColor = 9398;
        public static final int Badge_badgeGravity = 9399;
        public static final int Badge_badgeTextColor = 9400;
        public static final int Badge_horizontalOffset = 9401;
        public static final int Badge_maxCharacterCount = 9402;
        public static final int Badge_number = 9403;
        public static final int Badge_verticalOffset = 9404;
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
         * BottomAppBar_elevation (9415) is again distinct from the elevation entries of ActionBar
         * (9161) and AppBarLayout (9224).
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
        /**
         * This group has a single member, so its whole range is the one value 9425.
         */
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 9425;
        /**
         * This group name also contains an underscore. Its two android_ entries are numbered
         * maxWidth 9426 first, then elevation 9427, so the order differs from the declarations
         * here.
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
         * The bounce_ prefix is part of the attribute name, not a separate group. All five values,
         * 9444 to 9448, belong to BounceLoader.
         */
        public static final int BounceLoader_bounce_animDuration = 9444;
        public static final int BounceLoader_bounce_ballColor = 9445;
        public static final int BounceLoader_bounce_ballRadius = 9446;
        public static final int BounceLoader_bounce_shadowColor = 9447;
        public static final int BounceLoader_bounce_showShadow = 9448;
        /**
         * BubbleSeekBar_android_enabled takes 9449, the first number in this group. The bsb_
         * entries follow in name order from 9450.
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
        /**
         * At 9475 this is the highest value in the class and closes the run that began at 9149.
         */
        public static final int BubbleSeekBar_bsb_show_thumb_text = 9475;
    }
}
