/*
 * Lists saved addresses through DeliveryDetailsViewModel, whose LiveData feeds both the adapter
 * and the empty-list label. The adapter calls back here for add and edit, which start the app's
 * address activities for a result. Only a RESULT_OK reply triggers a fresh load, so a cancelled
 * edit leaves the list as it was. The repository must be set on the view model before
 * getAllDeliveryDetails is called.
 */
package in.nortavan.ecom.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;
import in.nortavan.ecom.adapters.DeliveryDetailsAdapter;
import in.nortavan.ecom.model.DeliveryDetail;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.view_models.DeliveryDetailsViewModel;
import in.nortavan.mobycy.activity.AddAddressActivity;
import in.nortavan.mobycy.activity.BaseActivity;
import in.nortavan.mobycy.activity.EditAddressActivity;

/**
 * The user's saved delivery addresses (from Profile). Adding and editing open the app's address
 * screens; the list reloads when one of them saved.
 */
public class AddressBookActivity extends BaseActivity implements DeliveryDetailsAdapter.OnClickListener {

    /**
     * Add and edit share this code, so one check in onActivityResult covers both.
     */
    private static final int REQUEST_CODE_ADDRESS = 0;

    private DeliveryDetailsViewModel deliveryDetailsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        setBackHeader(getString(R.string.shop_title_address_book));
        TextView labelNoSavedAddress = findViewById(R.id.label);
        DeliveryDetailsAdapter adapter = new DeliveryDetailsAdapter(getApplicationContext(), DeliveryDetailsAdapter.MODE_MANAGE);
        adapter.setClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewAddress);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Scoped to this activity, so the loaded list survives a configuration change.
        deliveryDetailsViewModel = ViewModelProviders.of(this).get(DeliveryDetailsViewModel.class);
        deliveryDetailsViewModel.setRepository(new Repository(getApplicationContext()));
        // Each list delivered replaces the adapter's content; an empty list shows the label
        // instead.
        deliveryDetailsViewModel.getDeliveryDetailLiveData().observe(this, deliveryDetails -> {
            labelNoSavedAddress.setVisibility(deliveryDetails.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.setList(deliveryDetails);
        });
        deliveryDetailsViewModel.getAllDeliveryDetails();
    }

    @Override
    public void onAddAddressClick() {
        startActivityForResult(new Intent(this, AddAddressActivity.class), REQUEST_CODE_ADDRESS);
    }

    @Override
    public void onEditAddressClick(DeliveryDetail deliveryDetail) {
        // The tapped address is passed to the edit screen as a Parcelable extra.
        startActivityForResult(new Intent(this, EditAddressActivity.class)
                .putExtra(EditAddressActivity.BUNDLE_KEY_DELIVERY_DETAIL, deliveryDetail), REQUEST_CODE_ADDRESS);
    }

    @Override
    public void onDeliverHereClick(DeliveryDetail deliveryDetail) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            deliveryDetailsViewModel.getAllDeliveryDetails();
        }
    }
}
