/*
 * Binds the views of HomeActivity's inflated layout to the activity's fields, and later releases
 * them. A constructor looks up each view by its resource id under a root view, checks its class,
 * and writes it straight into the matching field of the activity. unbind later sets those same
 * fields to null and drops the binding's hold on the activity. The lookups must run after the
 * layout is in place, and unbind may run only once per binding. HomeActivity's fields must be
 * visible within this package, since they are assigned from outside the activity class.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ebanx.swipebtn.SwipeButton;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import in.nortavan.R;

/**
 * Implements ButterKnife's Unbinder contract, so the activity can keep the returned object and
 * call unbind when its views should no longer be referenced.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until the first unbind,
   * and unbind uses its null state to detect a second call.
   */
  private HomeActivity target;

  /**
   * Convenience form for an activity: it searches the whole window rather than a particular
   * subtree.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the window's root, so every id set through setContentView lies beneath it.
    // If this runs before the content view is set, the first required lookup fails with an
    // exception.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the actual lookups under source. Any root view works, provided each id below is present
   * somewhere beneath it.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    // Stored before any lookup so that unbind knows which activity to clear.
    this.target = target;

    // Each line finds one id under source and casts it to the given class. ButterKnife's Utils
    // throws IllegalStateException if the view is missing or of another class, and puts the quoted
    // field description in the message. Lookups run top to bottom, so a failure leaves earlier
    // fields set and later ones untouched.
    target.taskDetailGroup = Utils.findRequiredViewAsType(source, R.id.taskDetailGroup, "field 'taskDetailGroup'", Group.class);
    target.taskDetailViewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerTaskDetail, "field 'taskDetailViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.menuButton = Utils.findRequiredViewAsType(source, R.id.menuButton, "field 'menuButton'", ImageView.class);
    target.notificationImageView = Utils.findRequiredViewAsType(source, R.id.imageViewNotification, "field 'notificationImageView'", ImageView.class);
    target.helpImageView = Utils.findRequiredViewAsType(source, R.id.imageViewHelp, "field 'helpImageView'", ImageView.class);
    target.locationImageView = Utils.findRequiredViewAsType(source, R.id.imageViewLocation, "field 'locationImageView'", ImageView.class);
    // Field names and ids differ in spelling here and further down. For example, hyperlocalCL
    // reads R.id.hyperLocalCL and selfRideImageView reads R.id.imageViewRental. Renaming a field
    // does not change which view it gets, and renaming an id in the layout needs the matching R.id
    // reference changed here.
    target.bikeTaxiCL = Utils.findRequiredViewAsType(source, R.id.bikeTaxiCL, "field 'bikeTaxiCL'", ConstraintLayout.class);
    target.deliveryCL = Utils.findRequiredViewAsType(source, R.id.deliveryCL, "field 'deliveryCL'", ConstraintLayout.class);
    target.selfRideCL = Utils.findRequiredViewAsType(source, R.id.selfRideCL, "field 'selfRideCL'", ConstraintLayout.class);
    target.hyperlocalCL = Utils.findRequiredViewAsType(source, R.id.hyperLocalCL, "field 'hyperlocalCL'", ConstraintLayout.class);
    target.moreCL = Utils.findRequiredViewAsType(source, R.id.moreCL, "field 'moreCL'", ConstraintLayout.class);
    target.requestMobycyGroup = Utils.findRequiredViewAsType(source, R.id.groupRequestMobycy, "field 'requestMobycyGroup'", Group.class);
    // scanButton, homeDeliveryButton and rentToOwnButton are fetched as ConstraintLayout, not
    // Button. The layout must therefore use a ConstraintLayout at these ids, and the fields offer
    // only layout and View methods. Trace: if R.id.scanCL were a LinearLayout, this line would
    // throw with a message naming field 'scanButton'.
    target.scanButton = Utils.findRequiredViewAsType(source, R.id.scanCL, "field 'scanButton'", ConstraintLayout.class);
    target.homeDeliveryButton = Utils.findRequiredViewAsType(source, R.id.homeDeliveryCL, "field 'homeDeliveryButton'", ConstraintLayout.class);
    target.rentToOwnButton = Utils.findRequiredViewAsType(source, R.id.rentToOwnCL, "field 'rentToOwnButton'", ConstraintLayout.class);
    target.backToRideButton = Utils.findRequiredViewAsType(source, R.id.buttonBackToRide, "field 'backToRideButton'", Button.class);
    target.labelBikeTaxi = Utils.findRequiredViewAsType(source, R.id.labelBikeTaxi, "field 'labelBikeTaxi'", TextView.class);
    target.labelSelfRide = Utils.findRequiredViewAsType(source, R.id.labelSelfRide, "field 'labelSelfRide'", TextView.class);
    target.labelDelivery = Utils.findRequiredViewAsType(source, R.id.labelDelivery, "field 'labelDelivery'", TextView.class);
    target.labelHyperlocal = Utils.findRequiredViewAsType(source, R.id.labelHyperLocal, "field 'labelHyperlocal'", TextView.class);
    target.labelMore = Utils.findRequiredViewAsType(source, R.id.labelMore, "field 'labelMore'", TextView.class);
    target.estimationCL = Utils.findRequiredViewAsType(source, R.id.estimationCL, "field 'estimationCL'", ConstraintLayout.class);
    target.destinationButton = Utils.findRequiredViewAsType(source, R.id.buttonDestination, "field 'destinationButton'", Button.class);
    target.buttonPopup = Utils.findRequiredViewAsType(source, R.id.buttonPopup, "field 'buttonPopup'", Button.class);
    target.sourceButton = Utils.findRequiredViewAsType(source, R.id.buttonSource, "field 'sourceButton'", Button.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.navigateImageView = Utils.findRequiredViewAsType(source, R.id.imageViewNavigate, "field 'navigateImageView'", ImageView.class);
    // confirmButton, swipeToCallButton and confirmDeliveryButton are checked against the
    // SwipeButton library class, so the layout views at these ids must be that class or a subclass
    // of it.
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'confirmButton'", SwipeButton.class);
    target.fareTextView = Utils.findRequiredViewAsType(source, R.id.textViewFare, "field 'fareTextView'", TextView.class);
    target.paymentImageView = Utils.findRequiredViewAsType(source, R.id.imageViewPayment, "field 'paymentImageView'", ImageView.class);
    target.paymentDeliveryImageView = Utils.findRequiredViewAsType(source, R.id.imageViewPaymentModeDelivery, "field 'paymentDeliveryImageView'", ImageView.class);
    target.paymentModeTextView = Utils.findRequiredViewAsType(source, R.id.textViewPaymentMode, "field 'paymentModeTextView'", TextView.class);
    target.paymentModeDeliveryTextView = Utils.findRequiredViewAsType(source, R.id.textViewPaymentModeDelivery, "field 'paymentModeDeliveryTextView'", TextView.class);
    target.paymentContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayoutPayment, "field 'paymentContainer'", ConstraintLayout.class);
    target.deliveryPaymentContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayoutPaymentDelivery, "field 'deliveryPaymentContainer'", ConstraintLayout.class);
    target.applyCouponLabel = Utils.findRequiredViewAsType(source, R.id.labelApplyCoupon, "field 'applyCouponLabel'", TextView.class);
    target.scanImageView = Utils.findRequiredViewAsType(source, R.id.scanImageView, "field 'scanImageView'", ImageView.class);
    target.requestMobycyButton = Utils.findRequiredViewAsType(source, R.id.buttonRequestMobycy, "field 'requestMobycyButton'", Button.class);
    target.infoImageView = Utils.findRequiredViewAsType(source, R.id.imageViewInfo, "field 'infoImageView'", ImageView.class);
    target.deliveryChargeinfoImageView = Utils.findRequiredViewAsType(source, R.id.imageViewDeliveryChargeInfo, "field 'deliveryChargeinfoImageView'", ImageView.class);
    target.removeCouponLabel = Utils.findRequiredViewAsType(source, R.id.labelRemoveCoupon, "field 'removeCouponLabel'", TextView.class);
    // Only the RecyclerView widgets are bound here, with no adapter or layout manager attached.
    // The activity has to set those after binding, before the lists can show anything.
    target.storeCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewStoreCategories, "field 'storeCategoryRecyclerView'", RecyclerView.class);
    target.storeCategoryContainer = Utils.findRequiredViewAsType(source, R.id.storeCategoryContainer, "field 'storeCategoryContainer'", ConstraintLayout.class);
    target.featuresRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewFeatures, "field 'featuresRecyclerView'", RecyclerView.class);
    target.featuresCategoryContainer = Utils.findRequiredViewAsType(source, R.id.featuresCategoryContainer, "field 'featuresCategoryContainer'", ConstraintLayout.class);
    target.bikeTaxiImageView = Utils.findRequiredViewAsType(source, R.id.imageViewTaxi, "field 'bikeTaxiImageView'", ImageView.class);
    target.selfRideImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRental, "field 'selfRideImageView'", ImageView.class);
    target.deliveryImageView = Utils.findRequiredViewAsType(source, R.id.imageViewDelivery, "field 'deliveryImageView'", ImageView.class);
    target.hyperlocalImageView = Utils.findRequiredViewAsType(source, R.id.imageViewHyper, "field 'hyperlocalImageView'", ImageView.class);
    target.moreImageView = Utils.findRequiredViewAsType(source, R.id.imageViewMore, "field 'moreImageView'", ImageView.class);
    target.storeNameTextView = Utils.findRequiredViewAsType(source, R.id.textViewStoreName, "field 'storeNameTextView'", TextView.class);
    target.storeTypeTextView = Utils.findRequiredViewAsType(source, R.id.textViewStoreType, "field 'storeTypeTextView'", TextView.class);
    target.storeAddressTextView = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'storeAddressTextView'", TextView.class);
    target.minOrderAmtTextView = Utils.findRequiredViewAsType(source, R.id.textViewMinOrderAmt, "field 'minOrderAmtTextView'", TextView.class);
    target.storeContactTextView = Utils.findRequiredViewAsType(source, R.id.textViewContactNo, "field 'storeContactTextView'", TextView.class);
    target.storeImageView = Utils.findRequiredViewAsType(source, R.id.imageViewStore, "field 'storeImageView'", ImageView.class);
    target.swipeToCallButton = Utils.findRequiredViewAsType(source, R.id.buttonSwipeToCall, "field 'swipeToCallButton'", SwipeButton.class);
    target.confirmDeliveryButton = Utils.findRequiredViewAsType(source, R.id.buttonConfirmDelivery, "field 'confirmDeliveryButton'", SwipeButton.class);
    target.addStoreTextView = Utils.findRequiredViewAsType(source, R.id.textViewAddStore, "field 'addStoreTextView'", TextView.class);
    target.addStoreImageView = Utils.findRequiredViewAsType(source, R.id.imageViewAddStore, "field 'addStoreImageView'", ImageView.class);
    target.imageViewListView = Utils.findRequiredViewAsType(source, R.id.imageViewListView, "field 'imageViewListView'", ImageView.class);
    target.listStoreButton = Utils.findRequiredViewAsType(source, R.id.listStoreButton, "field 'listStoreButton'", Button.class);
    target.selectLocationCL = Utils.findRequiredViewAsType(source, R.id.selectLocationCL, "field 'selectLocationCL'", ConstraintLayout.class);
    target.addOrderCL = Utils.findRequiredViewAsType(source, R.id.addOrderCL, "field 'addOrderCL'", ConstraintLayout.class);
    // pickupLocationCardView and dropLocationCardView are checked against the androidx CardView
    // class, while the cards further down use MaterialCardView. Because MaterialCardView extends
    // CardView, a MaterialCardView in the layout also passes these two checks.
    target.pickupLocationCardView = Utils.findRequiredViewAsType(source, R.id.cardViewPickup, "field 'pickupLocationCardView'", CardView.class);
    target.dropLocationCardView = Utils.findRequiredViewAsType(source, R.id.cardViewDrop, "field 'dropLocationCardView'", CardView.class);
    // button_addOrder, button_createOrder and button_discardOrder are checked against
    // MaterialButton. A plain Button at these ids would fail the check, even though MaterialButton
    // is itself a Button.
    target.button_addOrder = Utils.findRequiredViewAsType(source, R.id.btnAddAnOrder, "field 'button_addOrder'", MaterialButton.class);
    target.button_createOrder = Utils.findRequiredViewAsType(source, R.id.btnCreateAnOrder, "field 'button_createOrder'", MaterialButton.class);
    target.button_discardOrder = Utils.findRequiredViewAsType(source, R.id.btnDiscardAnOrder, "field 'button_discardOrder'", MaterialButton.class);
    target.pickupLocationTextView = Utils.findRequiredViewAsType(source, R.id.textViewPickupLocation, "field 'pickupLocationTextView'", TextView.class);
    target.dropLocationTextView = Utils.findRequiredViewAsType(source, R.id.textViewDropLocation, "field 'dropLocationTextView'", TextView.class);
    target.pickupContactTextView = Utils.findRequiredViewAsType(source, R.id.textViewPickupContact, "field 'pickupContactTextView'", TextView.class);
    target.dropContactTextView = Utils.findRequiredViewAsType(source, R.id.textViewDropContact, "field 'dropContactTextView'", TextView.class);
    target.taskDetailEditText = Utils.findRequiredViewAsType(source, R.id.editTextTaskDetail, "field 'taskDetailEditText'", EditText.class);
    target.chargesTextView = Utils.findRequiredViewAsType(source, R.id.textViewCharges, "field 'chargesTextView'", TextView.class);
    // The id is spelled selecttime, all lower case, unlike the camel-case ids around it. Any
    // change to it must match the layout's spelling exactly.
    target.selectTimeTextView = Utils.findRequiredViewAsType(source, R.id.selecttime, "field 'selectTimeTextView'", TextView.class);
    target.deliveryTaskSpinner = Utils.findRequiredViewAsType(source, R.id.deliveryTaskSpinner, "field 'deliveryTaskSpinner'", Spinner.class);
    target.materialCardViewPaymentCode = Utils.findRequiredViewAsType(source, R.id.materialCardViewPaymentCode, "field 'materialCardViewPaymentCode'", MaterialCardView.class);
    target.materialCardViewMenu = Utils.findRequiredViewAsType(source, R.id.materialCardViewMenu, "field 'materialCardViewMenu'", MaterialCardView.class);
    target.materialCardViewOffers = Utils.findRequiredViewAsType(source, R.id.materialCardViewOffers, "field 'materialCardViewOffers'", MaterialCardView.class);
    // The field name and the id are both spelled matericalCardViewAppCard, so they must stay in
    // step with each other exactly as written.
    target.matericalCardViewAppCard = Utils.findRequiredViewAsType(source, R.id.matericalCardViewAppCard, "field 'matericalCardViewAppCard'", MaterialCardView.class);
    // Last lookup. Each lookup either returns a view or throws, so a constructor that returns
    // means every field above is non-null.
    target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
  }

  /**
   * Call at most once per binding object. After it returns, the activity's bound fields are null,
   * and code that reads them sees null rather than old views.
   */
  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared on the next lines, before the
    // activity's view fields are released.
    HomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference keeps the binding from holding the activity in memory if the binding
    // object outlives it.
    this.target = null;

    // Every field the constructor assigns is cleared here, in the same order. A view added to or
    // removed from the constructor needs the matching line here, or the field keeps pointing at
    // its view after unbind.
    target.taskDetailGroup = null;
    target.taskDetailViewPager = null;
    target.tabLayout = null;
    target.menuButton = null;
    target.notificationImageView = null;
    target.helpImageView = null;
    target.locationImageView = null;
    target.bikeTaxiCL = null;
    target.deliveryCL = null;
    target.selfRideCL = null;
    target.hyperlocalCL = null;
    target.moreCL = null;
    target.requestMobycyGroup = null;
    target.scanButton = null;
    target.homeDeliveryButton = null;
    target.rentToOwnButton = null;
    target.backToRideButton = null;
    target.labelBikeTaxi = null;
    target.labelSelfRide = null;
    target.labelDelivery = null;
    target.labelHyperlocal = null;
    target.labelMore = null;
    target.estimationCL = null;
    target.destinationButton = null;
    target.buttonPopup = null;
    target.sourceButton = null;
    target.backButton = null;
    target.navigateImageView = null;
    target.confirmButton = null;
    target.fareTextView = null;
    target.paymentImageView = null;
    target.paymentDeliveryImageView = null;
    target.paymentModeTextView = null;
    target.paymentModeDeliveryTextView = null;
    target.paymentContainer = null;
    target.deliveryPaymentContainer = null;
    target.applyCouponLabel = null;
    target.scanImageView = null;
    target.requestMobycyButton = null;
    target.infoImageView = null;
    target.deliveryChargeinfoImageView = null;
    target.removeCouponLabel = null;
    target.storeCategoryRecyclerView = null;
    target.storeCategoryContainer = null;
    target.featuresRecyclerView = null;
    target.featuresCategoryContainer = null;
    target.bikeTaxiImageView = null;
    target.selfRideImageView = null;
    target.deliveryImageView = null;
    target.hyperlocalImageView = null;
    target.moreImageView = null;
    target.storeNameTextView = null;
    target.storeTypeTextView = null;
    target.storeAddressTextView = null;
    target.minOrderAmtTextView = null;
    target.storeContactTextView = null;
    target.storeImageView = null;
    target.swipeToCallButton = null;
    target.confirmDeliveryButton = null;
    target.addStoreTextView = null;
    target.addStoreImageView = null;
    target.imageViewListView = null;
    target.listStoreButton = null;
    target.selectLocationCL = null;
    target.addOrderCL = null;
    target.pickupLocationCardView = null;
    target.dropLocationCardView = null;
    target.button_addOrder = null;
    target.button_createOrder = null;
    target.button_discardOrder = null;
    target.pickupLocationTextView = null;
    target.dropLocationTextView = null;
    target.pickupContactTextView = null;
    target.dropContactTextView = null;
    target.taskDetailEditText = null;
    target.chargesTextView = null;
    target.selectTimeTextView = null;
    target.deliveryTaskSpinner = null;
    target.materialCardViewPaymentCode = null;
    target.materialCardViewMenu = null;
    target.materialCardViewOffers = null;
    target.matericalCardViewAppCard = null;
    // Last field cleared. The views themselves are not changed; only the activity's references to
    // them are removed.
    target.bottom_navigation = null;
  }
}
