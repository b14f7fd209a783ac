package in.nortavan;

/*
 * Resource-identifier class R2. The nested styleable holder declares int constants
 * for the styleable attribute indices of the view components, from
 * ExtendedFloatingActionButton through MaterialAlertDialogTheme.
 */
public final class R2 {
    /**
     * Every field below is a static final int set from a literal, so each is a compile-time
     * constant. javac copies the value into every class that reads it, and the field can serve as
     * a switch case label or an annotation argument. A changed value therefore reaches a caller
     * only when that caller is recompiled too.
     */
    public static final class styleable {
        /**
         * The ExtendedFloatingActionButton fields take 10123 to 10126. No field in this class
         * holds 10127 or 10128, so the FloatingActionButton values start at 10129.
         */
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 10123;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 10124;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 10125;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 10126;
        /**
         * This field is listed first, but its value 10146 is one past
         * FloatingActionButton_useCompatPadding (10145). The FloatingActionButton fields fill
         * 10129 to 10145, seventeen values, and this one follows that block. android_enabled takes
         * the lowest value, 10129.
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
         * From here through ForegroundLinearLayout each block takes the next free values with no
         * gap. FlowLayout ends at 10148 and FluidSlider starts at 10149.
         */
        public static final int FlowLayout_itemSpacing = 10147;
        public static final int FlowLayout_lineSpacing = 10148;
        /**
         * FluidSlider spans 10149 to 10158, ten fields, and its values follow line order. For
         * example, text_size is 10158 - 10149 = 9 past bar_color, which makes it the tenth of ten.
         */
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
         * FontFamilyFont is listed before FontFamily, but its values (10166 to 10175) come after
         * FontFamily's (10159 to 10165). Its android_ fields take 10166 to 10170 in the order
         * font, fontWeight, fontStyle, ttcIndex, fontVariationSettings, which is not line order.
         * The unprefixed fields then run 10171 to 10175 in line order.
         */
        public static final int FontFamilyFont_android_font = 10166;
        public static final int FontFamilyFont_android_fontStyle = 10168;
        public static final int FontFamilyFont_android_fontVariationSettings = 10170;
        public static final int FontFamilyFont_android_fontWeight = 10167;
        public static final int FontFamilyFont_android_ttcIndex = 10169;
        public static final int FontFamilyFont_font = 10171;
        public static final int FontFamilyFont_fontStyle = 10172;
        public static final int FontFamilyFont_fontVariationSettings = 10173;
        public static final int FontFamilyFont_fontWeight = 10174;
        public static final int FontFamilyFont_ttcIndex = 10175;
        /**
         * FontFamily's seven fields take 10159 to 10165 in line order, just below FontFamilyFont's
         * block.
         */
        public static final int FontFamily_fontProviderAuthority = 10159;
        public static final int FontFamily_fontProviderCerts = 10160;
        public static final int FontFamily_fontProviderFetchStrategy = 10161;
        public static final int FontFamily_fontProviderFetchTimeout = 10162;
        public static final int FontFamily_fontProviderPackage = 10163;
        public static final int FontFamily_fontProviderQuery = 10164;
        public static final int FontFamily_fontProviderSystemFontFamily = 10165;
        public static final int ForegroundLinearLayout_android_foreground = 10176;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 10177;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 10178;
        /**
         * Fragment_android_name holds 10179, the lowest of the three, although android_id (10180)
         * is listed above it.
         */
        public static final int Fragment_android_id = 10180;
        public static final int Fragment_android_name = 10179;
        public static final int Fragment_android_tag = 10181;
        /**
         * FragmentContainerView (10182 to 10183) and FragmentNavigator (10184) follow straight
         * after Fragment's 10181.
         */
        public static final int FragmentContainerView_android_name = 10182;
        public static final int FragmentContainerView_android_tag = 10183;
        public static final int FragmentNavigator_android_name = 10184;
        public static final int GifTextureView_gifSource = 10185;
        public static final int GifTextureView_isOpaque = 10186;
        public static final int GifView_freezesAnimation = 10187;
        public static final int GifView_loopCount = 10188;
        /**
         * GradientColorItem is listed first, but its two values, 10201 and 10202, follow
         * GradientColor's block of 10189 to 10200.
         */
        public static final int GradientColorItem_android_color = 10201;
        public static final int GradientColorItem_android_offset = 10202;
        /**
         * GradientColor's values run startColor 10189, endColor 10190, type 10191, centerX 10192,
         * centerY 10193, gradientRadius 10194, tileMode 10195, centerColor 10196, then startX,
         * startY, endX, endY at 10197 to 10200. None of this matches line order.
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
         * GridLayout_Layout is listed first, but its values (10210 to 10223) come after
         * GridLayout's (10203 to 10209). The android_ fields come first: width 10210, height
         * 10211, margin 10212, then marginLeft, marginTop, marginRight, marginBottom at 10213 to
         * 10216. layout_column through layout_rowWeight take 10217 to 10223 in line order.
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
         * GridLayout's seven fields take 10203 to 10209 in line order.
         */
        public static final int GridLayout_alignmentMode = 10203;
        public static final int GridLayout_columnCount = 10204;
        public static final int GridLayout_columnOrderPreserved = 10205;
        public static final int GridLayout_orientation = 10206;
        public static final int GridLayout_rowCount = 10207;
        public static final int GridLayout_rowOrderPreserved = 10208;
        public static final int GridLayout_useDefaultMargins = 10209;
        /**
         * ImageFilterView (10224 to 10237) and Insets (10238 to 10241) both follow line order.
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
        public static final int Insets_paddingBottomSystemWindowInsets = 10238;
        public static final int Insets_paddingLeftSystemWindowInsets = 10239;
        public static final int Insets_paddingRightSystemWindowInsets = 10240;
        public static final int Insets_paddingTopSystemWindowInsets = 10241;
        /**
         * KeyAttribute spans 10242 to 10260, nineteen fields. The android_ fields come first in
         * this value order: alpha 10242, transformPivotX and Y 10243 to 10244, translationX and Y
         * 10245 to 10246, scaleX and Y 10247 to 10248, rotation, rotationX and rotationY 10249 to
         * 10251, translationZ 10252, elevation 10253. curveFit through transitionPathRotate then
         * take 10254 to 10260 in line order.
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
         * KeyCycle spans 10261 to 10281, twenty-one fields. It uses KeyAttribute's android_
         * ordering without the pivot fields, so translationX (10262) follows alpha (10261)
         * directly and elevation ends that part at 10270. The remaining eleven fields take 10271
         * to 10281 in line order.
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
         * KeyPosition's twelve fields take 10282 to 10293 in line order.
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
         * KeyTimeCycle spans 10294 to 10314, twenty-one fields, laid out like KeyCycle: android_
         * fields 10294 to 10303 ending with elevation, then curveFit at 10304. waveDecay takes
         * 10310, where KeyCycle has waveOffset, and there is no waveVariesBy.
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
         * KeyTrigger's thirteen fields take 10315 to 10327 in line order.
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
         * Layout is the largest block, 10328 to 10402, seventy-five fields. android_orientation
         * takes 10328, ahead of width 10329 and height 10330. The margins take 10331 to 10336 in
         * the order left, top, right, bottom, start, end. From barrierAllowsGoneWidgets at 10337
         * onward, values follow line order.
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
        public static final int Layout_maxHeight = 10399;
        public static final int Layout_maxWidth = 10400;
        public static final int Layout_minHeight = 10401;
        public static final int Layout_minWidth = 10402;
        /**
         * LazyLoader (10403 to 10411), LightsLoader (10412 to 10415) and LinearDotsLoader (10416
         * to 10420) follow line order with no gaps.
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
         * LinearLayoutCompat_Layout is listed first, but its values (10430 to 10433) come after
         * LinearLayoutCompat's (10421 to 10429). Its own order is gravity 10430, width 10431,
         * height 10432, weight 10433.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10430;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 10432;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 10433;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 10431;
        public static final int LinearLayoutCompat_android_baselineAligned = 10423;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 10424;
        /**
         * In LinearLayoutCompat the android_ fields come first: gravity 10421, orientation 10422,
         * baselineAligned 10423, baselineAlignedChildIndex 10424, weightSum 10425. divider through
         * showDividers then take 10426 to 10429.
         */
        public static final int LinearLayoutCompat_android_gravity = 10421;
        public static final int LinearLayoutCompat_android_orientation = 10422;
        public static final int LinearLayoutCompat_android_weightSum = 10425;
        public static final int LinearLayoutCompat_divider = 10426;
        public static final int LinearLayoutCompat_dividerPadding = 10427;
        public static final int LinearLayoutCompat_measureWithLargestChild = 10428;
        public static final int LinearLayoutCompat_showDividers = 10429;
        /**
         * LinearProgressIndicator, ListPopupWindow and LoadingImageView fill 10434 to 10440 in
         * line order.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 10434;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 10435;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 10436;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 10437;
        public static final int LoadingImageView_circleCrop = 10438;
        public static final int LoadingImageView_imageAspectRatio = 10439;
        public static final int LoadingImageView_imageAspectRatioAdjust = 10440;
        /**
         * LottieAnimationView's sixteen fields take 10441 to 10456 in line order.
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
         * MapAttrs spans 10457 to 10480, twenty-four fields in line order.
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
         * No field in this class holds 10481 to 10484, so MaterialAlertDialogTheme starts at 10485
         * rather than one past MapAttrs_zOrderOnTop.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 10485;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 10486;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 10487;
    }
}
