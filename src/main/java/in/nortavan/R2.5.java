package in.nortavan;

/**
 * Holds only int constants, so it has no state, and every reader gets the same values. Each field
 * is a compile-time constant: javac copies the literal into any class that reads it instead of
 * loading this field at run time. If a value changes, every class that uses it must be recompiled,
 * or it will keep the old number.
 */
public final class R2 {
    /**
     * All style IDs are in this one nested class. Because they are constant expressions, they can
     * be used where Java needs a constant, such as switch case labels and annotation arguments. No
     * two fields here share a value, so two case labels taken from this class never collide.
     */
    public static final class style {
        /**
         * The first run of IDs goes up by exactly one per line, from 8545 here to 8755 at
         * TextLabel. That is 211 values on 211 lines. Treat each value only as an opaque key and
         * never do arithmetic on it. Later entries do not follow declaration order, so adding an
         * offset to one field does not give the next one.
         */
        public static final int NumberProgressBar_Beauty_Red=8545;
        public static final int NumberProgressBar_Default=8546;
        public static final int NumberProgressBar_Funny_Orange=8547;
        public static final int NumberProgressBar_Grace_Yellow=8548;
        public static final int NumberProgressBar_Passing_Green=8549;
        public static final int NumberProgressBar_Relax_Blue=8550;
        public static final int NumberProgressBar_Twinkle_Night=8551;
        public static final int NumberProgressBar_Warning_Red=8552;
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
        public static final int PhonePeTheme=8590;
        public static final int PickUpText=8591;
        public static final int PlacesAutocompleteErrorButtonText=8592;
        public static final int PlacesAutocompleteErrorMessageText=8593;
        public static final int PlacesAutocompleteThemeFullscreen=8594;
        public static final int PlacesAutocompleteThemeOverlay=8595;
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
        public static final int TextAppearanceMedium=8751;
        public static final int TextInputLayoutAppearanceDrop=8752;
        public static final int TextInputLayoutAppearancePickUp=8753;
        public static final int TextInputLayoutAppearanceTimer=8754;
        /**
         * This ends the first unbroken run at 8755. The next value by number, 8756, is not on the
         * next line. It is on Theme_AppCompat further down, because declaration order and numeric
         * order split apart from here on.
         */
        public static final int TextLabel=8755;
        /**
         * This field comes first among the ThemeOverlay names, but it holds 8885. That is the
         * highest value in the class, one above the last ThemeOverlay_ entry at 8884. Code that
         * assumes values rise with position in the file would put it in the wrong place.
         */
        public static final int ThemeOverlayColorAccentRed=8885;
        /**
         * The ThemeOverlay_ block covers 8837 through 8884, which is 48 values on 48 lines, each
         * one higher than the line before. It is declared before the Theme_ block, yet every value
         * in it is larger than every value there. Sorting these fields by name and sorting them by
         * value give different orders.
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
         * The Theme_ block picks up numbering at 8756, right after TextLabel's 8755, and runs one
         * per line to 8794 on Theme_MaterialComponents_DayNight_Dialog. That is 39 values. A range
         * check such as "between Theme_AppCompat and the last Theme_ entry" must use numeric
         * bounds, not the order of the lines.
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
         * The value jumps from 8794 on the line above to 8802 here, so the numbers in this class
         * are not contiguous. None of 8795 through 8801 is held by any field of this class. A loop
         * or lookup that walks IDs by adding one from 8794 would go through values that match
         * nothing here before it reaches this field.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=8802;
    }
}
