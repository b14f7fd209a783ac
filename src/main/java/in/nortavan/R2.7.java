package in.nortavan;

// This file is one section of a larger class. It holds the nested id_2 class, which declares
// view and resource identifier constants.
public final class R2 {

  /**
   * Every field here is a static final int with a constant initializer, so Java inlines its value
   * into any class that reads it. Changing a number here has no effect on already compiled callers
   * until they are recompiled. Because they are compile time constants, these ids can also be used
   * as case labels in a switch.
   */
  public static final class id_2 {

    /**
     * This section starts at 0x15d5 (5589) and ends at 0x17e8 (6120). That is a span of 0x213
     * (531), which gives 532 constants, one per field below.
     */
    public static final int no_notification_tv=0x15d5;

    public static final int no_promocode_tv=0x15d6;

    public static final int none=0x15d7;

    public static final int noofrider=0x15d8;

    public static final int normal=0x15d9;

    public static final int normal_layout=0x15da;

    public static final int north=0x15db;

    public static final int not_great_ll=0x15dc;

    /**
     * noteTV and note_tv differ only in case and underscore, but they are separate constants with
     * separate values (0x15dd and 0x15de). Using one where the other is meant refers to a
     * different id, and the compiler cannot catch it.
     */
    public static final int noteTV=0x15dd;

    /**
     * The ASCII ordering puts this name right after noteTV, because 'T' (0x54) sorts before '_'
     * (0x5f).
     */
    public static final int note_tv=0x15de;

    public static final int notext=0x15df;

    public static final int notification_background=0x15e0;

    public static final int notification_main_column=0x15e1;

    public static final int notification_main_column_container=0x15e2;

    public static final int notifications=0x15e3;

    public static final int num_scooters_et=0x15e4;

    public static final int numberOrderPlan=0x15e5;

    /**
     * numberTV and numberTV1 are distinct ids, one apart (0x15e6 and 0x15e7). The trailing digit
     * is part of the name, not an index.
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
     * The six otp fields follow name order, not the number word in their names. five, four, one,
     * six, three, two take 0x1608 through 0x160d. So otp_one_edit_text + 1 equals
     * otp_six_edit_text, not otp_two_edit_text. Stepping through them by arithmetic would visit
     * them in the wrong order.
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
     * passwordET (0x162e) and passwordET1 (0x162f) are separate constants. Which one a lookup uses
     * decides which element it reaches.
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

    /**
     * progressBar (0x16af) and progress_bar (0x16b3) are separate constants despite the similar
     * names. The same holds for progressBarDeterminate, progressBarIndeterminate and
     * progressBarCircularIndetermininate. Each name must be used exactly as spelled.
     */
    public static final int progressBar=0x16af;

    /**
     * The spelling Indetermininate is the field name as declared. Any reference must use it as is,
     * or it will not compile.
     */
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

    /**
     * radioButton1, radioButton2 and radioButton3 happen to be consecutive in numeric order
     * (0x16c6, 0x16c7, 0x16c8), because their names also sort in that order. Adding a constant
     * whose name falls between them would break that run.
     */
    public static final int radio=0x16c5;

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

    /**
     * recyclerView (0x16dc) and recycler_view (0x16e8) are different ids twelve apart. Among the
     * names in between, the camel-case variants such as recyclerViewCart sort before the
     * underscore form.
     */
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

    /**
     * requestMobycyLL, requestMobycy_ll and request_mobycy are three separate constants (0x16fc,
     * 0x16fd, 0x16fe). Choosing one by similarity of name risks pointing at a different id.
     */
    public static final int requestMobycyLL=0x16fc;

    public static final int requestMobycy_ll=0x16fd;

    public static final int request_mobycy=0x16fe;

    public static final int request_tick=0x16ff;

    public static final int request_tv=0x1700;

    /**
     * resendOtpTV (0x1701) and resentOtp (0x1702) are adjacent but distinct constants with
     * different spellings.
     */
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

    /**
     * rlSnackBar (0x1757) is a separate constant from snackbar_action and snackbar_text further
     * down. The names are compared as written, so the capitalised form sorts among the rl entries.
     */
    public static final int rlSnackBar=0x1757;

    public static final int rlSubmittingOtpTapToPause=0x1758;

    public static final int rlTitle=0x1759;

    public static final int rlToolTip=0x175a;

    public static final int rlUnlockSavedOptions=0x175b;

    public static final int rlVerificationMode=0x175c;

    public static final int rlVerifyError=0x175d;

    public static final int rlVerifyNumber=0x175e;

    public static final int rlWaitingForOtpCollapsed=0x175f;

    /**
     * The rl_ names sort after every rl name followed by an uppercase letter, because '_' (0x5f)
     * is greater than 'Z' (0x5a). That places rl_amount_breakup_order_details at 0x1760, after
     * rlWaitingForOtpCollapsed at 0x175f.
     */
    public static final int rl_amount_breakup_order_details=0x1760;

    public static final int rl_amount_header=0x1761;

    public static final int rl_bottom_bar=0x1762;

    public static final int rl_card=0x1763;

    public static final int rl_cvv=0x1764;

    /**
     * rlbackgroundIV sorts after the rl_ names, because lowercase 'b' (0x62) is greater than '_'
     * (0x5f).
     */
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

    /**
     * The seconduser_dialog and seconduser fields form two pairs with four distinct ids (0x17a9
     * through 0x17ac). Only the word dialog tells each pair apart.
     */
    public static final int seconduser_dialog_image_iv=0x17a9;

    public static final int seconduser_dialog_name=0x17aa;

    public static final int seconduser_image_iv=0x17ab;

    public static final int seconduser_name=0x17ac;

    public static final int securityAmountLL=0x17ad;

    public static final int securityAmountTV=0x17ae;

    public static final int securityDeposit=0x17af;

    public static final int security_deposit_ll=0x17b0;

    public static final int seekBar=0x17b1;

    /**
     * seheduleTimeImage and seheduleTimeLayout are spelled as declared. They sort after seekBar,
     * not next to scheduleTime, because the spelling differs.
     */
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

    public static final int spinner=0x17e3;

    public static final int spinnerCompany=0x17e4;

    public static final int spinner_ad_docs=0x17e5;

    public static final int spinner_marchentdocs=0x17e6;

    public static final int spinnerdropdownimage=0x17e7;

    /**
     * spinnertext is the last constant in this section, at 0x17e8. A value added after it would
     * start at 0x17e9 to keep the run unbroken.
     */
    public static final int spinnertext=0x17e8;
  }
}
