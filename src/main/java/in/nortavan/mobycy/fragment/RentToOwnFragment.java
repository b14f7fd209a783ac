/*
 * Shows one rent-to-own vehicle as a card with its fleet title and image. getInstance stores the
 * vehicle as a Serializable in the fragment arguments, onCreate reads it back, and onViewCreated
 * fills the views once ButterKnife has bound them. onDestroyView releases the binding, so the view
 * fields are usable only between those two callbacks.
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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.VehiclePricingR2OWN;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;

public class RentToOwnFragment extends Fragment{

    /**
     * The same key is used by getInstance to store the vehicle and by onCreate to read it.
     */
    static final String BUNDLE_KEY_VEHICLE = "BUNDLE_KEY_VEHICLE";

    private VehiclePricingR2OWN vehiclePricing;

    /**
     * Held from onViewCreated until onDestroyView releases it; null outside that span.
     */
    private Unbinder unbinder;

    @BindView(R.id.cardViewProduct)
    MaterialCardView productCardView;

    @BindView(R.id.textViewFleetName)
    TextView fleetNameTextView;

    @BindView(R.id.imageViewProduct)
    ImageView productImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments or without the key, the vehicle field stays null. The cast is needed
        // because getSerializable returns a plain Serializable.
        if(bundle!=null && bundle.containsKey(BUNDLE_KEY_VEHICLE)){
            vehiclePricing = (VehiclePricingR2OWN) bundle.getSerializable(BUNDLE_KEY_VEHICLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_delivery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // getContext returns null when the fragment is not attached, and in that case the title
        // and image are left unset.
        Context applicationContext = getContext();
        if(applicationContext!=null){
            // The title comes from the shared fleet-title helper, given the vehicle's fleet type.
            fleetNameTextView.setText(Utils.getFleetTitle(applicationContext, vehiclePricing.getFleetType(), -1));
            // The URL is the shared file prefix with the vehicle's image id appended. Glide shows
            // the placeholder drawable while the image loads.
            String imageUrl = Constants.FILE_URL + vehiclePricing.getImageId();
            Glide.with(applicationContext.getApplicationContext()).load(imageUrl).placeholder(R.drawable.ic_insert_photo_24dp).into(productImageView);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make repeated calls harmless, since unbind throws when it runs
        // twice.
        if(unbinder!=null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Builds a fresh fragment with the vehicle in its arguments as a Serializable, unlike the
     * Parcelable used by the investment card. The arguments survive re-creation, so onCreate can
     * read the vehicle again.
     */
    public static RentToOwnFragment getInstance(VehiclePricingR2OWN vehiclePricing){
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_VEHICLE, vehiclePricing);
        RentToOwnFragment rentToOwnFragment = new RentToOwnFragment();
        rentToOwnFragment.setArguments(bundle);
        return rentToOwnFragment;
    }

}
