package in.nortavan;

/**
 * Generated resource identifier constants.
 */
public final class R2 {

    /**
     * Every field here is a static final int set from a literal, so each is a compile-time
     * constant. Java copies the number into every class that uses it. If a value changes and the
     * using classes are not recompiled, they keep the old number. Because they are constants,
     * these fields can serve as switch case labels and annotation values. Two fields with the same
     * value used in one switch would fail to compile, so each value must stay unique.
     */
    public static final class style {
        /**
         * Values in this class run from 8795 to 9148. They never overlap the 7308–7314 range used
         * in string, so a bare int picks out exactly one entry across both nested classes.
         */
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 8795;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 8796;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 8797;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 8798;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 8799;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 8800;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 8801;
        /**
         * The value steps from 8801 on the line above to 8803 here, so the numbers are not
         * contiguous. Never derive one constant from another by adding an offset; always refer to
         * the name.
         */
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
         * Line order and numeric order differ. Light_DialogWhenLarge is listed before the
         * Light_Dialog_* entries, but its value 8828 comes after their run of 8821–8827. Any code
         * that relies on position or adjacency instead of names will pick the wrong entry.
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
        public static final int Theme_PlayCore_Transparent = 8834;
        public static final int Theme_Transparent = 8835;
        public static final int Theme_Transparent_splash = 8836;
        /**
         * Another jump in value, from 8836 on Theme_Transparent_splash to 8886 here. Range checks
         * such as "between the first and last Theme_ value" can therefore not assume every number
         * in between is one of these constants.
         */
        public static final int Tooltip = 8886;
        public static final int TopCorner_card_custom_corners = 8887;
        public static final int TopcornersCardView = 8888;
        public static final int UpiSdkFullScreenDialogStyle = 8889;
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
         * Same split between line order and value order: ButtonBar (8907) and
         * ButtonBar_AlertDialog (8908) are listed before the Button_* group, which holds
         * 8902–8906.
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
         * ChipGroup is listed first but holds 9014, after Chip_Action through Chip_Filter at
         * 9010–9013.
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
         * DayTextView is listed next to Day, but its value 9034 follows Day_Invalid, Day_Selected
         * and Day_Today at 9031–9033.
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
         * YearNavigationButton holds 9050, after Year_Selected (9048) and Year_Today (9049), even
         * though it is listed before them.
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
        public static final int Widget_Support_CoordinatorLayout = 9095;
        /**
         * From here on, names begin with a lowercase letter. They follow every uppercase-initial
         * name in both line order and value: Widget_Support_CoordinatorLayout is 9095 and
         * alertbutton is 9096. A new uppercase-initial entry therefore cannot be slotted in
         * without renumbering every value after it.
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
         * Names keep the exact case and underscores given, including prefixes such as
         * com_facebook_, payu_, phonepe and tw__. Code refers to them by these exact identifiers,
         * so renaming one breaks every reference at compile time. Changing only the number gives
         * no compile error.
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
        public static final int spinner = 9131;
        public static final int textView_black = 9132;
        public static final int textView_gray = 9133;
        public static final int textView_green = 9134;
        public static final int textView_white = 9135;
        public static final int timepickertheme = 9136;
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
        public static final int white_border_button = 9148;
    }

    /**
     * The same constant rules apply here. Values are inlined where used, must stay unique, and do
     * not share numbers with style.
     */
    public static final class string {
        /**
         * Uppercase-initial names come before lowercase ones in character order. So Favorite
         * (7308) and Rs (7309) come before aadhar_card_no (7310), and in this class line order
         * matches numeric order.
         */
        public static final int Favorite = 7308;
        public static final int Rs = 7309;
        public static final int aadhar_card_no = 7310;
        public static final int abc_action_bar_home_description = 7311;
        public static final int abc_action_bar_up_description = 7312;
        public static final int abc_action_menu_overflow_description = 7313;
        public static final int abc_action_mode_done = 7314;
    }
}
