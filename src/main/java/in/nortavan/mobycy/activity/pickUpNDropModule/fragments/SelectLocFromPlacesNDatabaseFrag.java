/*
 * Lets the user choose a pickup or drop location in one of three ways: from previously saved
 * locations shown in a list, from a Google Places autocomplete search, or by switching to a map
 * fragment. Saved locations arrive from a view model scoped to the activity and are turned into
 * LocationResult items for the list adapter. A search pick is resolved to coordinates through the
 * Places client and shown in a bottom sheet for confirmation. On confirmation it is saved through
 * the view model and posted on the EventBus before the screen backs out. The "message" argument
 * sets the sheet title and the location type tagged on each result.
 */
package in.nortavan.mobycy.activity.pickUpNDropModule.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import in.nortavan.R;
import in.nortavan.mobycy.activity.pickUpNDropModule.PickUpNDropActivity;
import in.nortavan.mobycy.activity.pickUpNDropModule.adapter.LocationSuggestionAdapter;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
import in.nortavan.mobycy.activity.pickUpNDropModule.viewmodel.PickUpNDropViewModel;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnClickListener only for the location_name field; every other view gets its own
 * lambda or anonymous listener in initView.
 */
public class SelectLocFromPlacesNDatabaseFrag extends Fragment implements View.OnClickListener {

    private RecyclerView suggestionsRecyclerView;
    /**
     * Holds the "message" argument, compared case-insensitively with "Search PickUp Location" and
     * "Search Drop Location"; any other value leaves the location type unset.
     */
    private String message;
    private PlacesClient placesClient;
    private TextView location_name, locationtxt;
    private LinearLayout selectfromMapLayout;
    private RelativeLayout clickableLayout;
    private ConstraintLayout materialCardView7;
    private View bottomSheet;
    private EditText completeAddress;
    BottomSheetBehavior behavior;
    private LocationSuggestionAdapter locationSuggestionAdapter;
    /**
     * The adapter receives this list object, so it is cleared and refilled in place rather than
     * reassigned; a new list would not be seen by the adapter.
     */
    private List<LocationResult> mLocationResultList = new ArrayList<>();
    private PickUpNDropViewModel pickUpNDropViewModel;
    private MyButton select_location;
    /**
     * Set only by setBottomSheetData after a successful place fetch; while it is null, the select
     * button does nothing.
     */
    LocationResult locationResult;
    Place selectedPlace;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a non-empty string is stored, so message stays null when the argument is missing or
        // blank.
        if (getArguments() != null && getArguments().getString("message") != null && !getArguments().getString("message").isEmpty())
            message = getArguments().getString("message");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_location_places_database, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        clickableLayout = view.findViewById(R.id.clickableLayout);
        materialCardView7 = view.findViewById(R.id.materialCardView7);
        bottomSheet = view.findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from requires the sheet view to sit in a CoordinatorLayout with a
        // bottom sheet behavior attached, otherwise it throws.
        behavior = BottomSheetBehavior.from(bottomSheet);
        locationtxt = view.findViewById(R.id.locationtxt);
        completeAddress = view.findViewById(R.id.completeAddress);
        select_location = view.findViewById(R.id.select_location);
        // Text typed into completeAddress replaces the geocoded address only when it is non-empty.
        // The result is then saved, posted, the sheet collapsed and the screen backed out, in that
        // order.
        select_location.setOnClickListener(view1 -> {
            if (locationResult != null) {
                if (!completeAddress.getText().toString().isEmpty()) {
                    locationResult.setAddress(completeAddress.getText().toString());
                }
                insertLocationIntoDatabase(locationResult);
                EventBus.getDefault().post(locationResult);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                requireActivity().onBackPressed();
            }
        });
        clickableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        // Places.createClient expects the Places SDK to have been initialized beforehand, or it
        // throws.
        placesClient = Places.createClient(requireActivity());

        location_name = view.findViewById(R.id.location_name);
        if (message != null && !message.isEmpty())
            location_name.setText(message);
        location_name.setOnClickListener(this);

        selectfromMapLayout = view.findViewById(R.id.selectfromMapLayout);

        suggestionsRecyclerView = view.findViewById(R.id.suggestionsRecyclerView);
        locationSuggestionAdapter = new LocationSuggestionAdapter(mLocationResultList, getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        suggestionsRecyclerView.setLayoutManager(mLayoutManager);
        suggestionsRecyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        suggestionsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        suggestionsRecyclerView.setAdapter(locationSuggestionAdapter);

        // The lambda parameter shadows the locationResult field, so tapping a saved entry leaves
        // the field alone. It is posted without being stored again, since the entry already came
        // from the database.
        locationSuggestionAdapter.setOnLocationClickListner(locationResult -> {
            if ("Search PickUp Location".equalsIgnoreCase(message)) {
                locationResult.setLocationType("Search PickUp Location");
            } else if ("Search Drop Location".equalsIgnoreCase(message)) {
                locationResult.setLocationType("Search Drop Location");
            }
            EventBus.getDefault().post(locationResult);
            requireActivity().onBackPressed();
        });
        // Passes message on so the map fragment opens in the same pickup or drop mode.
        selectfromMapLayout.setOnClickListener(view1 -> {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            SelectLocationUsingMap selectLocationUsingMap = new SelectLocationUsingMap();
            ((PickUpNDropActivity) requireActivity()).openFragment(selectLocationUsingMap, "select_loc_from_map_frag", message);
        });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the provider to the activity shares one view model with the host and any sibling
        // fragments. Observing with the view lifecycle owner stops delivery when the view is
        // destroyed and resubscribes when it is recreated.
        pickUpNDropViewModel = new ViewModelProvider(requireActivity()).get(PickUpNDropViewModel.class);
        pickUpNDropViewModel.getAllSearchedLocations().observe(getViewLifecycleOwner(), searchedLocations -> consumeAllSuggestedLocation(searchedLocations));
    }

    /**
     * Rebuilds the whole suggestion list from each emission and ignores a null list. Coordinates
     * are stored as strings and parsed with Double.parseDouble, so "12.97" becomes 12.97, while a
     * non-numeric string throws NumberFormatException.
     */
    private void consumeAllSuggestedLocation(List<SearchedLocation> searchedLocations) {
        if (searchedLocations != null) {
            // Clearing first makes repeated emissions replace the list instead of appending
            // duplicates.
            if (mLocationResultList.size() > 0) {
                mLocationResultList.clear();
            }
            for (int i = 0; i < searchedLocations.size(); i++) {
                LocationResult locationResult = new LocationResult();
                locationResult.setLatitude(Double.parseDouble(searchedLocations.get(i).getLatitude()));
                locationResult.setLongitude(Double.parseDouble(searchedLocations.get(i).getLongitude()));
                // The saved address is kept when non-empty; otherwise one is looked up from the
                // coordinates. Locality is looked up for every entry.
                if (!searchedLocations.get(i).getAddress().isEmpty()) {
                    locationResult.setAddress(searchedLocations.get(i).getAddress());
                } else {
                    locationResult.setAddress(Utils.getAddress(getActivity(), locationResult.getLatitude(), locationResult.getLongitude()));
                }
                locationResult.setLocality(Utils.getLocality(getActivity(), locationResult.getLatitude(), locationResult.getLongitude()));
                mLocationResultList.add(locationResult);
            }
            // A single full refresh after the loop, since every row may have changed.
            locationSuggestionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.location_name) {
            showPlacesSearchBar();
        }
    }

    private void showPlacesSearchBar() {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Only ID and NAME are requested here; coordinates come from a separate fetch in
        // onActivityResult.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
        // Overlay mode with search results limited to the country code "in".
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .setCountry("in")
                .build(requireActivity());
        // The same request code is checked in onActivityResult to recognize this search's result.
        startActivityForResult(intent, 742);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or any other request code falls through with nothing done.
        if (resultCode == Activity.RESULT_OK && requestCode == 742) {
            try {
                Place place = Autocomplete.getPlaceFromIntent(data);
                List<Place.Field> placeFields = Arrays.asList(Place.Field.LAT_LNG);
                // A second request by place id asks only for LAT_LNG, which the autocomplete step
                // did not return.
                FetchPlaceRequest request = FetchPlaceRequest.builder(place.getId(), placeFields).build();
                placesClient.fetchPlace(request)
                        .addOnSuccessListener(
                                (response) -> {
                                    selectedPlace = response.getPlace();
                                    // The sheet opens only when coordinates came back; otherwise
                                    // the selection is silently dropped.
                                    if (selectedPlace.getLatLng() != null) {
                                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                        setBottomSheetData(selectedPlace);
                                    }
                                })
                        .addOnFailureListener(
                                (exception) -> {
                                    // Failures are only printed; the sheet stays collapsed and no
                                    // result is posted.
                                    if (exception instanceof ApiException) {
                                        ApiException apiException = (ApiException) exception;
                                        apiException.printStackTrace();
                                        apiException.getStatusCode();
                                    }
                                });

            } catch (Exception e) {

            }
        }
    }

    /**
     * Replaces any earlier locationResult with a fresh one for each successful search. The address
     * is geocoded once to prefill the editable field and once for the result itself; the select
     * button later overwrites it with any edited text.
     */
    private void setBottomSheetData(Place selectedPlace) {
        locationResult = new LocationResult();
        locationResult.setLatitude(selectedPlace.getLatLng().latitude);
        locationResult.setLongitude(selectedPlace.getLatLng().longitude);
        completeAddress.setText(Utils.getAddress(getActivity(), locationResult.getLatitude(), locationResult.getLongitude()));
        locationResult.setAddress(Utils.getAddress(getActivity(), locationResult.getLatitude(), locationResult.getLongitude()));
        // The title and location type are set together, so a message matching neither string
        // leaves both unchanged.
        if ("Search PickUp Location".equalsIgnoreCase(message)) {
            locationtxt.setText("PickUp Location");
            locationResult.setLocationType("Search PickUp Location");
        } else if ("Search Drop Location".equalsIgnoreCase(message)) {
            locationtxt.setText("Drop Location");
            locationResult.setLocationType("Search Drop Location");
        }
    }

    /**
     * Converts the chosen LocationResult into a SearchedLocation row, storing coordinates as
     * strings to match what consumeAllSuggestedLocation parses back.
     */
    private void insertLocationIntoDatabase(LocationResult myResult) {
        SearchedLocation searchedLocation = new SearchedLocation();
        searchedLocation.setLatitude(String.valueOf(myResult.getLatitude()));
        searchedLocation.setLongitude(String.valueOf(myResult.getLongitude()));
        // The id is the latitude string followed by the longitude string. For example, 12.5 and
        // 77.25 give "12.577.25", so the same coordinates always produce the same id.
        searchedLocation.setId(String.valueOf(myResult.getLatitude()) + String.valueOf(myResult.getLongitude()));
        // Falls back to geocoding when the address is null or empty, so a stored row normally
        // carries some address text.
        if (myResult.getAddress() != null && !myResult.getAddress().isEmpty()) {
            searchedLocation.setAddress(myResult.getAddress());
        } else {
            searchedLocation.setAddress(Utils.getAddress(requireActivity(), myResult.getLatitude(), myResult.getLongitude()));
        }
        pickUpNDropViewModel.insert(searchedLocation);
    }
}
