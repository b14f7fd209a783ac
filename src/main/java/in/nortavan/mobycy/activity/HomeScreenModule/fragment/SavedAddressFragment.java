/*
 * Shows the locations held by HomeScreenActivityViewModel as a full-screen dialog list and hands
 * the one the user taps to a registered FragmentListener. onCreateView inflates the layout, binds
 * the views and builds the adapter over mLocationResultList. onViewCreated then observes the view
 * model's searched locations; on each emission it rebuilds that list as LocationResult objects and
 * refreshes the adapter. A row tap passes its LocationResult to the listener and dismisses the
 * dialog, so setFragmentListener must be called before the user can pick a row.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.nortavan.R;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.viewmodel.HomeScreenActivityViewModel;
import in.nortavan.mobycy.activity.pickUpNDropModule.adapter.LocationSuggestionAdapter;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SavedAddressFragment extends DialogFragment{

    @BindView(R.id.suggestionsRecyclerView)
    RecyclerView suggestionsRecyclerView;
    @BindView(R.id.notext)
    TextView notext;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;



    /**
     * Cleared and refilled on every emission, never reassigned, so it stays the list that initView
     * handed to the adapter.
     */
    private List<LocationResult> mLocationResultList = new ArrayList<>();
    private LocationSuggestionAdapter locationSuggestionAdapter;

    private HomeScreenActivityViewModel homeScreenActivityViewModel;
    /**
     * Set through setFragmentListener and called from the row-click handler in initView.
     */
    private FragmentListener mListener;


    public void setFragmentListener(FragmentListener fragmentListener) {
        mListener = fragmentListener;
    }

    /**
     * The back icon delegates to the host's onBackPressed; the cast requires the host to be
     * HomeScreenActivity.
     */
    @OnClick(R.id.imageViewBack)
    void onBackButtonClicked(){
        ((HomeScreenActivity) requireActivity()).onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, hence onCreate. STYLE_NO_FRAME with a
        // Holo light theme draws the content without the default dialog frame.
        setStyle(DialogFragment.STYLE_NO_FRAME,android.R.style.Theme_Holo_Light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setCancelable(true);
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // any container.
        View view = inflater.inflate(R.layout.saved_address_dialog_fragment, null, false);
        ButterKnife.bind(this, view);
        // initView uses the bound suggestionsRecyclerView, so it must follow ButterKnife.bind.
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this dialog shares the view model instance with
        // HomeScreenActivity's other fragments. The observer is tied to the view lifecycle and
        // only fires after initView has created the adapter it notifies.
        homeScreenActivityViewModel = new ViewModelProvider(requireActivity()).get(HomeScreenActivityViewModel.class);
        homeScreenActivityViewModel.getAllSearchedLocations().observe(getViewLifecycleOwner(), locations -> {
            consumeAllSuggestedLocation(locations);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requireActivity() instanceof HomeScreenActivity){
            ((HomeScreenActivity)requireActivity()).setMenuButtonVisibility(false);
        }
    }


    /**
     * A null list changes nothing, and an empty one hides the recycler and shows notext. Otherwise
     * each SearchedLocation is converted; its latitude and longitude arrive as strings and pass
     * through Double.parseDouble, so "12.5" becomes 12.5.
     */
    private void consumeAllSuggestedLocation(List<SearchedLocation> searchedLocations) {
        if (searchedLocations != null && searchedLocations.size() > 0){
            suggestionsRecyclerView.setVisibility(View.VISIBLE);
            notext.setVisibility(View.GONE);
            if (mLocationResultList.size()>0){
                mLocationResultList.clear();
            }
            for (int i = 0; i < searchedLocations.size(); i++) {
                LocationResult locationResult =new LocationResult();
                locationResult.setLatitude(Double.parseDouble((searchedLocations.get(i).getLatitude())));
                locationResult.setLongitude(Double.parseDouble(searchedLocations.get(i).getLongitude()));
                // A stored address is used as is, while an empty one is replaced by
                // Utils.getAddress for the parsed coordinates. Locality is looked up from the
                // coordinates whatever the stored address is.
                if (!searchedLocations.get(i).getAddress().isEmpty()){
                    locationResult.setAddress((searchedLocations.get(i).getAddress()));
                }else {
                    locationResult.setAddress(Utils.getAddress(getActivity(),locationResult.getLatitude(), locationResult.getLongitude()));
                }
                locationResult.setLocality( Utils.getLocality(getActivity(),locationResult.getLatitude(),locationResult.getLongitude()));
                locationResult.setLocationType(searchedLocations.get(i).getPoint());
                mLocationResultList.add(locationResult);
            }
            // One full refresh after the loop, rather than a notification per inserted row.
            locationSuggestionAdapter.notifyDataSetChanged();
        }else if (searchedLocations!=null && searchedLocations.size() == 0){
            suggestionsRecyclerView.setVisibility(View.GONE);
            notext.setVisibility(View.VISIBLE);
        }

    }


    private void initView() {
        locationSuggestionAdapter = new LocationSuggestionAdapter(mLocationResultList, getActivity());
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getActivity());
        suggestionsRecyclerView.setLayoutManager(linearLayoutManager);
        suggestionsRecyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        suggestionsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        suggestionsRecyclerView.setAdapter(locationSuggestionAdapter);

        // The listener runs before dismiss, so the receiver gets the location while the dialog is
        // still attached.
        locationSuggestionAdapter.setOnLocationClickListner(locationResult -> {
            mListener.onLocationSelected(locationResult);
            dismiss();
        });


    }
    /**
     * Implemented by whoever opens this dialog, to receive the chosen location.
     */
    public interface FragmentListener{
        void onLocationSelected(LocationResult locationResult);
    }
}
