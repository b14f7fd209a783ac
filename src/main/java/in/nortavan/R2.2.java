package in.nortavan;

/**
 * The class is final and holds only a static nested class, so its constants are read as
 * R2.styleable.NAME without any instance.
 */
public final class R2 {
    /**
     * Every field is public static final int with a literal initializer, so each is a compile-time
     * constant. It can appear in switch case labels and annotation values, and the compiler copies
     * the value into every class that reads it. Changing a value here does not reach callers until
     * they are recompiled too.
     */
    public static final class styleable {
        /**
         * ConstraintOverride holds the contiguous block 0x26b9 to 0x26eb, 51 entries numbered in
         * name order. ConstraintSet_android_orientation takes the very next value, 0x26ec. An
         * entry added here without shifting the later groups would give two names the same value.
         */
        public static final int ConstraintOverride_layout_constraintBaseline_creator = 0x26b9;
        public static final int ConstraintOverride_layout_constraintBottom_creator = 0x26ba;
        public static final int ConstraintOverride_layout_constraintCircleAngle = 0x26bb;
        public static final int ConstraintOverride_layout_constraintCircleRadius = 0x26bc;
        public static final int ConstraintOverride_layout_constraintDimensionRatio = 0x26bd;
        public static final int ConstraintOverride_layout_constraintGuide_begin = 0x26be;
        public static final int ConstraintOverride_layout_constraintGuide_end = 0x26bf;
        public static final int ConstraintOverride_layout_constraintGuide_percent = 0x26c0;
        /**
         * ConstraintOverride and Constraint both have layout_constraintHeight and
         * layout_constraintWidth. ConstraintSet has only their _default, _max, _min and _percent
         * forms, so the groups do not share one attribute list.
         */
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
        /**
         * transformPivotTarget, quantizeMotionInterpolator, quantizeMotionPhase and visibilityMode
         * appear under ConstraintOverride and Constraint but not under ConstraintSet.
         * ConstraintSet instead has deriveConstraintsFrom and ConstraintRotate, which the other
         * two lack.
         */
        public static final int ConstraintOverride_transformPivotTarget = 0x26e8;
        public static final int ConstraintOverride_transitionEasing = 0x26e9;
        public static final int ConstraintOverride_transitionPathRotate = 0x26ea;
        public static final int ConstraintOverride_visibilityMode = 0x26eb;
        /**
         * ConstraintSet spans 0x26ec to 0x2764, 121 values with no gap, but the list is sorted by
         * name, not by value. ConstraintRotate sorts first and holds 0x2709, while
         * android_orientation holds the lowest value, 0x26ec. Take a value from its name, never
         * from its position in this list.
         */
        public static final int ConstraintSet_ConstraintRotate = 0x2709;
        /**
         * The android_ entries are not numbered in name order: alpha is 0x26fb, elevation 0x2708,
         * id 0x26ed. In value order the group begins orientation, id, visibility, layout_width
         * (0x26ec to 0x26ef).
         */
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
        public static final int ConstraintSet_android_orientation = 0x26ec;
        public static final int ConstraintSet_android_pivotX = 0x26f9;
        public static final int ConstraintSet_android_pivotY = 0x26fa;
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
         * Constraint sorts after ConstraintOverride and ConstraintSet because '_' follows the
         * capital letters in character order. Yet its block, 0x258f to 0x2609 (123 entries), holds
         * lower values than both. None of the constants here lies between 0x260a and 0x26b8. As in
         * ConstraintSet, the android_ entries break name order: orientation 0x258f, id 0x2590 and
         * visibility 0x2591 come first by value.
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
        /**
         * layout_constraintTag appears in all three constraint groups with a different value each
         * time: 0x25e7 here, 0x26cb in ConstraintOverride and 0x2747 in ConstraintSet. A constant
         * from one group must not stand in for the same suffix in another group.
         */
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
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x2767;
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x2768;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x2769;
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x276a;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x276b;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x276c;
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x276d;
        /**
         * keylines and statusBarBackground, 0x2765 and 0x2766, are the lowest values in
         * CoordinatorLayout, even though the Layout_ entries (0x2767 to 0x276d) are declared above
         * them. keylines directly follows ConstraintSet_transitionPathRotate at 0x2764.
         */
        public static final int CoordinatorLayout_keylines = 0x2765;
        public static final int CoordinatorLayout_statusBarBackground = 0x2766;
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
         * DialogFragmentNavigator is a one-entry group at 0x2779, sitting between CustomAttribute
         * (0x276e to 0x2778, 11 entries) and DotsLoaderBaseView (0x277a to 0x2780, 7 entries).
         * Both neighbours are numbered in name order with no gap, so any insertion shifts
         * everything after it.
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
         * DrawerArrowToggle covers 0x2781 to 0x2788, eight entries in name order.
         * ExtendedFloatingActionButton_collapsedSize takes 0x2789 immediately after it.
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
         * The Behavior_Layout entries are declared first because of name order, but they hold
         * 0x278f and 0x2790, above collapsedSize (0x2789) and elevation (0x278a). No constant in
         * this class uses 0x278b to 0x278e, so this is the only group here whose values are not
         * contiguous.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x278f;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x2790;
        public static final int ExtendedFloatingActionButton_collapsedSize = 0x2789;
        public static final int ExtendedFloatingActionButton_elevation = 0x278a;
    }
}
