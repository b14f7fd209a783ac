/*
 * Shows the saved addresses in a select-mode list and turns the list's callbacks into navigation.
 * onViewCreated binds views, makes this fragment the adapter's click listener, observes the view
 * model's address list and then requests it, so each new view fetches the addresses again. Add,
 * edit and deliver-here each use their own nav action: edit passes the whole address, deliver-here
 * only its id.
 */
package in.nortavan.ecom.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.nortavan.R;
import in.nortavan.ecom.adapters.DeliveryDetailsAdapter;
import in.nortavan.ecom.model.DeliveryDetail;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.view_models.DeliveryDetailsViewModel;
import in.nortavan.ecom.view_models.MainActivityViewModel;

/**
 * Checkout step 1: the user's saved addresses, reloaded each time the screen is shown. Add and
 * edit open their forms; "Deliver here" goes on to the payment options with that address.
 */
public class DeliveryDetailListFragment extends BaseFragment implements DeliveryDetailsAdapter.OnClickListener {

    @BindView(R.id.recyclerViewAddress)
    RecyclerView recyclerView;
    @BindView(R.id.label)
    TextView labelNoSavedAddress;

    private NavController navController;
    private DeliveryDetailsViewModel deliveryDetailsViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery_detail_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        navController = Navigation.findNavController(view);
        DeliveryDetailsAdapter adapter = new DeliveryDetailsAdapter(requireContext().getApplicationContext(), DeliveryDetailsAdapter.MODE_SELECT);
        adapter.setClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        deliveryDetailsViewModel = ViewModelProviders.of(this).get(DeliveryDetailsViewModel.class);
        deliveryDetailsViewModel.setRepository(new Repository(requireContext().getApplicationContext()));
        // With the view lifecycle owner, this observer is dropped when the view is destroyed on
        // navigating away, and the next onViewCreated attaches a new one to the new adapter.
        deliveryDetailsViewModel.getDeliveryDetailLiveData().observe(getViewLifecycleOwner(), deliveryDetails -> {
            // An empty list shows the no-saved-address label; one or more addresses hide it.
            labelNoSavedAddress.setVisibility(deliveryDetails.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.setList(deliveryDetails);
        });
        // Requested after the observer is attached, so the result reaches the current adapter;
        // since this runs on every view creation, coming back from the add or edit form reloads
        // the list.
        deliveryDetailsViewModel.getAllDeliveryDetails();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title goes through the activity-scoped MainActivityViewModel, whose title LiveData
        // MainActivity observes to set the toolbar title.
        ViewModelProviders.of(requireActivity()).get(MainActivityViewModel.class).setActionBarTitle(getString(R.string.shop_title_delivery_address));
    }

    @Override
    public void onAddAddressClick() {
        navController.navigate(R.id.action_deliveryDetailListFragment_to_addDeliveryDetailFragment);
    }

    @Override
    public void onEditAddressClick(DeliveryDetail deliveryDetail) {
        Bundle args = new Bundle();
        args.putParcelable(EditDeliveryDetailFragment.BUNDLE_KEY_DELIVERY_DETAIL, deliveryDetail);
        navController.navigate(R.id.action_deliveryDetailListFragment_to_editDeliveryDetailFragment, args);
    }

    @Override
    public void onDeliverHereClick(DeliveryDetail deliveryDetail) {
        Bundle args = new Bundle();
        // Only the address id, as a long, is passed on; PaymentOptionsFragment reads it back with
        // the same key.
        args.putLong(PaymentOptionsFragment.BUNDLE_KEY_ADDRESS_ID, deliveryDetail.getAddrId());
        navController.navigate(R.id.action_deliveryDetailListFragment_to_paymentOptionsFragment, args);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is set only in onViewCreated, so it is null if no view was ever created;
        // otherwise pending requests are cancelled as the fragment goes away.
        if (deliveryDetailsViewModel != null) {
            deliveryDetailsViewModel.cancelAllRequests();
        }
    }
}
