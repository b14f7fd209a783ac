/*
 * Collects a new delivery address in a form, checks the required fields and sends the address
 * through Repository. Repository answers on this fragment's VolleyResultCallBack methods.
 * onAddClick builds the DeliveryDetail only after validateFields passes. Success pops this screen
 * off the navigation stack; a different code or an error shows a snackbar. ButterKnife binds the
 * views in onViewCreated, which must happen before any click can arrive.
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
 * The new-address form. The server answers code 2000 when it saved the address (the screen then
 * closes); any other code means it does not deliver there. The form has no map, so the address
 * goes without a location (-1, -1).
 */
public class AddDeliveryDetailFragment extends BaseFragment implements VolleyResultCallBack {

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
    /**
     * Optional: it is the one text field left out of validateFields, so it may be sent as an empty
     * string.
     */
    @BindView(R.id.editTextLandmark)
    EditText landmarkEditText;
    @BindView(R.id.buttonAddAddress)
    Button addAddressButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_delivery_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to the activity, so the title reaches the activity's action
        // bar.
        ViewModelProviders.of(requireActivity()).get(MainActivityViewModel.class).setActionBarTitle(getString(R.string.shop_title_add_address));
    }

    @OnClick(R.id.buttonAddAddress)
    void onAddClick() {
        if (validateFields(fullNameEditText, mobileNumberEditText, houseNumberEditText, localityEditText, cityEditText, stateEditText, pincodeEditText)) {
            // Positional arguments: locality goes to area and the house number to addr. Every new
            // address gets id 0 and status 1.
            new Repository(requireContext().getApplicationContext()).addDeliveryDetail(this, new DeliveryDetail(0,
                    fullNameEditText.getText().toString(), localityEditText.getText().toString(),
                    cityEditText.getText().toString(), stateEditText.getText().toString(),
                    pincodeEditText.getText().toString(), landmarkEditText.getText().toString(),
                    mobileNumberEditText.getText().toString(), houseNumberEditText.getText().toString(),
                    1, -1, -1));
        }
    }

    /** Marks every empty field, so all errors show at once; true when none is empty. */
    static boolean validateFields(EditText... requiredFields) {
        boolean allFieldsAreValid = true;
        for (EditText field : requiredFields) {
            // trim makes a field holding only spaces count as empty, so "  " fails while " a "
            // passes.
            boolean empty = field.getText().toString().trim().isEmpty();
            // Passing null clears an error left from an earlier attempt.
            field.setError(empty ? "Field cannot be empty" : null);
            allFieldsAreValid &= !empty;
        }
        return allFieldsAreValid;
    }

    @Override
    public void onVolleyResultListener(Object object, String requestType) {
        // getView() is null once the view is destroyed, so a reply that arrives after the user has
        // left is ignored rather than navigating from a dead view.
        if (object instanceof CommonResponse && getView() != null) {
            if (((CommonResponse) object).getCode() == 2000) {
                Navigation.findNavController(getView()).popBackStack();
            } else {
                NortavanUtils.showSnackBar(requireActivity(), "We are currently not servicing this area");
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        if (object instanceof String && getActivity() != null) {
            NortavanUtils.showSnackBar(getActivity(), object.toString());
        } else if (object instanceof CommonResponse) {
            // Unwraps the message and re-enters the String branch. A null message matches neither
            // branch, so nothing is shown.
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }
    }
}
