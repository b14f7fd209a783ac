/*
 * Lists the user's saved delivery addresses and hands the chosen one to the next step of an order.
 * onCreate reads either a home delivery order or a rent-to-own plan from the intent, then asks
 * Repository for all addresses with this activity as the callback, and onVolleyResultListener
 * fills the adapter. Add and edit open other screens for a result, and a successful return reloads
 * the list. Deliver here either forwards a home delivery order to payment mode selection or turns
 * a rent-to-own plan into a payment URL, and in both cases this screen finishes.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.ecom.adapters.DeliveryDetailsAdapter;
import in.nortavan.ecom.model.DeliveryDetail;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.view_models.DeliveryDetailsViewModel;
import in.nortavan.mobycy.dto.HomeDeliveryOrder;
import in.nortavan.mobycy.dto.VehiclePricingR2OWN;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.utils.NortavanUtils;

import java.util.Arrays;
import java.util.List;

public class DisplayAddressActivity extends BaseActivity implements DeliveryDetailsAdapter.OnClickListener, VolleyResultCallBack {

    /**
     * Intent extra keys a caller sets to choose the flow; each holds a Serializable order object
     * that onCreate casts back.
     */
    static final String BUNDLE_KEY_HOME_DELIVERY_DETAIL = "home_delivery_detail";
    static final String BUNDLE_KEY_RENT_TO_OWN_DETAIL = "rent_to_own_detail";

    /**
     * Request codes for the add and edit screens; onActivityResult treats both the same way and
     * reloads the list.
     */
    public static final int REQUEST_CODE_ADD_ADDRESS = 0;
    public static final int REQUEST_CODE_EDIT_ADDRESS = 1;

    @BindView(R.id.recyclerViewAddress)
    RecyclerView recyclerView;
    @BindView(R.id.label)
    TextView labelNoSavedAddress;

    private DeliveryDetailsViewModel deliveryDetailsViewModel;
    private DeliveryDetailsAdapter mAdapter;

    /**
     * Either order may be null; onDeliverHereClick checks the home delivery order first, so if
     * both extras were sent the rent-to-own plan would not be used.
     */
    private HomeDeliveryOrder homeDeliveryOrder;
    private VehiclePricingR2OWN rent2ownOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_address);
        ButterKnife.bind(this);

        setBackHeader("Select Delivery Address");

        if (getIntent() != null && getIntent().hasExtra(BUNDLE_KEY_HOME_DELIVERY_DETAIL)) {
            this.homeDeliveryOrder = (HomeDeliveryOrder) getIntent().getSerializableExtra(BUNDLE_KEY_HOME_DELIVERY_DETAIL);
        }
        if (getIntent() != null && getIntent().hasExtra(BUNDLE_KEY_RENT_TO_OWN_DETAIL)) {
            this.rent2ownOrder = (VehiclePricingR2OWN) getIntent().getSerializableExtra(BUNDLE_KEY_RENT_TO_OWN_DETAIL);
            // The delivery charges label is shown only in the rent-to-own flow; otherwise it keeps
            // the visibility set by the layout.
            findViewById(R.id.labelDeliveryCharges).setVisibility(View.VISIBLE);
        }

        // The adapter must exist before setupRecyclerView, which registers this activity as its
        // click listener and attaches it.
        mAdapter = new DeliveryDetailsAdapter(getApplicationContext(), 1);
        setupRecyclerView();

        Repository deliveryRepository = new Repository(getApplicationContext());
        // The list is not set here; it arrives through onVolleyResultListener as a DeliveryDetail
        // array.
        deliveryRepository.getAllDeliveryDetails(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("DisplayAddressScreen");
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter.setClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onAddAddressClick() {
        Intent intent = new Intent(DisplayAddressActivity.this, AddAddressActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ADD_ADDRESS);
    }

    @Override
    public void onEditAddressClick(DeliveryDetail deliveryDetail) {
        Intent intent = new Intent(DisplayAddressActivity.this, EditAddressActivity.class);
        // The detail goes under a literal key, so EditAddressActivity must read the same string.
        intent.putExtra("BUNDLE_KEY_DELIVERY_DETAIL", deliveryDetail);
        startActivityForResult(intent, REQUEST_CODE_EDIT_ADDRESS);
    }

    @Override
    public void onDeliverHereClick(DeliveryDetail deliveryDetail) {

        if (homeDeliveryOrder != null) {
            homeDeliveryOrder.setAddrId(deliveryDetail.getAddrId());
            Intent intent = new Intent(DisplayAddressActivity.this, HomeDeliveryPaymentModeActivity.class);
            intent.putExtra("order_detail", homeDeliveryOrder);
            // FORWARD_RESULT passes any result the payment screen sets back to the activity that
            // started this one, and finish removes the address list from the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        }else if(rent2ownOrder != null){
            // If neither order was supplied, tapping deliver here does nothing.
            purchaseRent2Own(deliveryDetail.getAddrId());
        }

    }
    /**
     * For plan id 7 and address 42, Uri.Builder appends the encoded query
     * paymentOption=101&planId=7&addrId=42 to the base URL. That URL is then opened in
     * UpiChromeCustomWithCallback under "DATA", with the result forwarded and this screen finished
     * as in the home delivery case.
     */
    private void purchaseRent2Own(long addrId){
        Uri.Builder urlBuilder = Uri.parse(Constants.PROCESS_RENT_TO_OWN_PURCHASE).buildUpon();
        urlBuilder.appendQueryParameter("paymentOption", String.valueOf(101));
        urlBuilder.appendQueryParameter("planId", String.valueOf(rent2ownOrder.getPlanId()));
        urlBuilder.appendQueryParameter("addrId", String.valueOf(addrId));
        String url = urlBuilder.build().toString();
        Intent intent = new Intent(DisplayAddressActivity.this, UpiChromeCustomWithCallback  .class);
        intent.putExtra("title", "Payment");
        intent.putExtra("DATA", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the list as it is; only RESULT_OK from add or edit triggers a
        // fresh fetch through a new Repository.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD_ADDRESS || requestCode == REQUEST_CODE_EDIT_ADDRESS) {
                Repository deliveryRepository = new Repository(getApplicationContext());
                deliveryRepository.getAllDeliveryDetails(this);
            }
        }
    }

    @Override
    public void onVolleyResultListener(Object result, String calledServer) {
        // calledServer is not checked: any result that is a DeliveryDetail array is treated as the
        // address list, and other results are ignored.
        if (result instanceof DeliveryDetail[]) {
            List<DeliveryDetail> deliveryDetails = Arrays.asList((DeliveryDetail[]) result);
            // An empty array still reaches setList, so the adapter is cleared while the no saved
            // address label shows; Arrays.asList gives a fixed-size list backed by the array.
            if (deliveryDetails.size() == 0) {
                labelNoSavedAddress.setVisibility(View.VISIBLE);
            } else {
                labelNoSavedAddress.setVisibility(View.GONE);
            }
            mAdapter.setList(deliveryDetails);
        }
    }

    @Override
    public void onVolleyErrorListener(Object errorResponse) {
        // String errors show in a snackbar. A CommonResponse is unwrapped to its message and
        // passed back through this method, so a non-null message ends in the same snackbar and a
        // null message shows nothing.
        if (errorResponse instanceof String) {
            NortavanUtils.showSnackBar(this, errorResponse.toString());
        } else if (errorResponse instanceof CommonResponse) {
            CommonResponse errorResponseDTO = (CommonResponse) errorResponse;
            onVolleyErrorListener(errorResponseDTO.getMessage());
        }

    }
}
