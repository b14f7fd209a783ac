/*
 * Fills an address form from the DeliveryDetail in the fragment arguments, then sends either an
 * update built from the edited fields or a delete by address id. Both requests report to the same
 * result callback, which does not tell them apart: code 2000 pops the screen, and any other code
 * shows the server message. Network errors arrive as a String or a CommonResponse and end in a
 * snack bar.
 */
package in.nortavan.ecom.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.nortavan.R;
import in.nortavan.ecom.model.DeliveryDetail;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.view_models.MainActivityViewModel;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.rest.CommonResponse;
import in.nortavan.utils.NortavanUtils;

/**
 * Edits or deletes the saved address passed as BUNDLE_KEY_DELIVERY_DETAIL. Its id, status and
 * location are kept. Code 2000 from the server closes the screen.
 */
public class EditDeliveryDetailFragment extends BaseFragment implements VolleyResultCallBack {

    /**
     * Key under which the caller puts the Parcelable address to edit; the delivery address list
     * uses it when it opens this screen.
     */
    public static final String BUNDLE_KEY_DELIVERY_DETAIL = "BUNDLE_KEY_DELIVERY_DETAIL";

    @BindView(R.id.editTextFullName)
    EditText fullNameEditText;
    @BindView(R.id.editTextMobileNumber)
    EditText mobileNumberEditText;
    @BindView(R.id.editTextHouseNo)
    EditText houseNumberEditText;
    @BindView(R.id.editTextLocality)
    EditText localityEditText;
    @BindView(R.id.editTextCity)
    EditText cityEditText;
    @BindView(R.id.editTextState)
    EditText stateEditText;
    @BindView(R.id.editTextPincode)
    EditText pincodeEditText;
    @BindView(R.id.editTextLandmark)
    EditText landmarkEditText;
    @BindView(R.id.buttonSaveAddress)
    Button saveAddressButton;
    @BindView(R.id.buttonDeleteAddress)
    Button deleteAddressButton;

    /**
     * Set in onViewCreated and read by both click handlers, which need its address id and other
     * kept values.
     */
    private DeliveryDetail deliveryDetail;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_delivery_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // getAddr fills the house-number field and getArea the locality field; the save handler
        // maps them back the same way.
        deliveryDetail = requireArguments().getParcelable(BUNDLE_KEY_DELIVERY_DETAIL);
        fullNameEditText.setText(deliveryDetail.getName());
        mobileNumberEditText.setText(deliveryDetail.getMobile());
        houseNumberEditText.setText(deliveryDetail.getAddr());
        localityEditText.setText(deliveryDetail.getArea());
        cityEditText.setText(deliveryDetail.getCity());
        stateEditText.setText(deliveryDetail.getState());
        pincodeEditText.setText(deliveryDetail.getPincode());
        landmarkEditText.setText(deliveryDetail.getLandmark());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProviders.of(requireActivity()).get(MainActivityViewModel.class).setActionBarTitle(getString(R.string.shop_title_edit_address));
    }

    @OnClick(R.id.buttonSaveAddress)
    void onSaveClick() {
        // The landmark field is not passed to validateFields, so only it may be left blank; the
        // other seven must pass the add form's checks before any request goes out.
        if (AddDeliveryDetailFragment.validateFields(fullNameEditText, mobileNumberEditText, houseNumberEditText, localityEditText, cityEditText, stateEditText, pincodeEditText)) {
            // The constructor takes fields in a different order from the form: id, name, locality,
            // city, state, pincode, landmark, mobile, house number, then status, latitude and
            // longitude; keep this order when changing fields.
            new Repository(requireContext().getApplicationContext()).updateDeliveryDetail(this, new DeliveryDetail(deliveryDetail.getAddrId(),
                    fullNameEditText.getText().toString(), localityEditText.getText().toString(),
                    cityEditText.getText().toString(), stateEditText.getText().toString(),
                    pincodeEditText.getText().toString(), landmarkEditText.getText().toString(),
                    mobileNumberEditText.getText().toString(), houseNumberEditText.getText().toString(),
                    deliveryDetail.getStatus(), deliveryDetail.getLat(), deliveryDetail.getLng()));
        }
    }

    @OnClick(R.id.buttonDeleteAddress)
    void onDeleteClick() {
        // Only the address id is sent, and the reply reaches onVolleyResultListener just as a save
        // reply does.
        new Repository(requireContext().getApplicationContext()).deleteDeliveryDetail(this, deliveryDetail.getAddrId());
    }

    @Override
    public void onVolleyResultListener(Object object, String requestType) {
        // getView() is null once the view is gone, so a reply that arrives after leaving the
        // screen neither navigates nor shows a snack bar.
        if (object instanceof CommonResponse && getView() != null) {
            if (((CommonResponse) object).getCode() == 2000) {
                Navigation.findNavController(getView()).popBackStack();
            } else {
                NortavanUtils.showSnackBar(requireActivity(), ((CommonResponse) object).getMessage());
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        if (object instanceof String && getActivity() != null) {
            NortavanUtils.showSnackBar(getActivity(), object.toString());
        } else if (object instanceof CommonResponse) {
            // Calls itself again with the server message as a String, so the first branch shows it
            // if the activity is still attached.
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }
    }
}
