/*
 * Shows one VehiclePricing as a card with its fleet title and product image. getInstance stores
 * the vehicle in the fragment arguments and onCreate reads it back. onCreateView inflates the
 * layout, and onViewCreated binds the views and fills them. The vehicle must therefore be in the
 * arguments before the view is created.
 */
package in.nortavan.mobycy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.VehiclePricing;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;

public class HomeDeliveryFragment extends Fragment {
    static final String BUNDLE_KEY_VEHICLE = "BUNDLE_KEY_VEHICLE";

    @BindView(R.id.textViewFleetName)
    TextView fleetNameTextView;
    @BindView(R.id.imageViewProduct)
    ImageView productImageView;
    @BindView(R.id.cardViewProduct)
    MaterialCardView productCardView;

    private VehiclePricing vehiclePricing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The framework restores arguments when the fragment is recreated, so this read also works
        // after a configuration change; without the key, vehiclePricing is left unset.
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_VEHICLE)) {
            vehiclePricing = (VehiclePricing) bundle.getSerializable(BUNDLE_KEY_VEHICLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_delivery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the field accesses below, since the bound fields are null until
        // then.
        ButterKnife.bind(this, view);
        // getContext returns null once the fragment is detached, and in that case nothing is
        // filled.
        Context context = getContext();
        if (context != null) {
            fleetNameTextView.setText(Utils.getFleetTitle(context, vehiclePricing.getFleetType(), -1));
            String url = Constants.FILE_URL + vehiclePricing.getFleetImg();
            // The application context ties the image request to the app's lifecycle rather than
            // this fragment's, and the placeholder shows until the image loads.
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .placeholder(R.drawable.ic_insert_photo_24dp)
                    .into(productImageView);
        }
    }

    public static HomeDeliveryFragment getInstance(VehiclePricing vehiclePricing) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_VEHICLE, vehiclePricing);
        HomeDeliveryFragment homeDeliveryFragment = new HomeDeliveryFragment();
        homeDeliveryFragment.setArguments(bundle);
        return homeDeliveryFragment;
    }
}
