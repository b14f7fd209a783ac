/*
 * Shows a frameless dialog that lists previously searched locations from
 * DedicatedRiderPlanViewModel and returns the one the user taps. onCreateView inflates and binds
 * the layout, then initView attaches an adapter backed by mLocationResultList. onViewCreated gets
 * the activity-scoped view model and observes its searched-location list. Each emission rebuilds
 * that same list in place and refreshes the adapter. A tap sends the chosen LocationResult to the
 * FragmentListener given through setFragmentListener and dismisses the dialog, so the listener
 * must be set before any row can be tapped.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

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
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.DedicatedRiderPlanActivity;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.viewModel.DedicatedRiderPlanViewModel;
import in.nortavan.mobycy.activity.pickUpNDropModule.adapter.LocationSuggestionAdapter;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SavedAddressFragmentDialog extends DialogFragment {
  @BindView(R.id.suggestionsRecyclerView)
    RecyclerView suggestionsRecyclerView;
  @BindView(R.id.notext)
  TextView notext;
  @BindView(R.id.imageViewBack)
  ImageView imageViewBack;
  private FragmentListener mListener;
  /**
   * The adapter is built with this same list object. It is cleared and refilled rather than
   * replaced, so the adapter sees the new rows.
   */
  private List<LocationResult> mLocationResultList = new ArrayList<>();
  private LocationSuggestionAdapter locationSuggestionAdapter;
  private DedicatedRiderPlanViewModel dedicatedRiderPlanViewModel;



  public SavedAddressFragmentDialog() {}

  @OnClick(R.id.imageViewBack)
  void onBackButtonClicked(){
    ((DedicatedRiderPlanActivity)requireActivity()).onBackPressed();
  }


  public interface FragmentListener {
    void onLocationSelected(LocationResult locationResult);
  }

  public void setFragmentListener(FragmentListener listener)
  {
    mListener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses no dialog frame and applies the platform Holo light theme.
    setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setCancelable(true);
    // Inflated with a null parent and attachToRoot set to false, so no layout params from
    // container are applied to the root view.
    View view = inflater.inflate(R.layout.saved_address_dialog_fragment, null,false);
    ButterKnife.bind(this,view);

    // Must run after ButterKnife.bind, because initView uses the bound suggestionsRecyclerView.
    initView();

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    imageViewBack.setVisibility(View.GONE);

    // Scoped to the activity, so this dialog receives the same view model instance as other
    // components of that activity.
    dedicatedRiderPlanViewModel = new ViewModelProvider(requireActivity()).get(DedicatedRiderPlanViewModel.class);

    // Observing with the view lifecycle owner stops updates once this dialog's view is destroyed.
    dedicatedRiderPlanViewModel.getAllSearchedLocations().observe(getViewLifecycleOwner(), searchedLocations -> {
      consumeAllSuggestedLocation(searchedLocations);
    });
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }


  private void consumeAllSuggestedLocation(List<SearchedLocation> searchedLocations) {

    // There are three cases. A non-empty list rebuilds the rows, an empty list shows notext
    // instead, and null changes nothing on screen.
    if ((searchedLocations) != null && (searchedLocations).size() > 0) {

      suggestionsRecyclerView.setVisibility(View.VISIBLE);
      notext.setVisibility(View.GONE);
      if (mLocationResultList.size() > 0) {
        mLocationResultList.clear();
      }
        for (int i = 0; i < (searchedLocations).size(); i++) {
          LocationResult locationResult = new LocationResult();
          // Coordinates are stored as strings. Double.parseDouble throws on text that is not a
          // number, so a single bad row stops the whole rebuild.
          locationResult.setLatitude(Double.parseDouble(searchedLocations.get(i).getLatitude()));
          locationResult.setLongitude(Double.parseDouble(searchedLocations.get(i).getLongitude()));

          // A non-empty stored address is used as is. For an empty one, Utils.getAddress derives
          // the address from the parsed latitude and longitude.
          if (!searchedLocations.get(i).getAddress().isEmpty()) {
            locationResult.setAddress(searchedLocations.get(i).getAddress());
          } else {
            locationResult.setAddress(Utils.getAddress(getActivity(), locationResult.getLatitude(), locationResult.getLongitude()));
          }

          // Locality is always derived from the coordinates, even when a stored address exists.
          locationResult.setLocality(Utils.getLocality(getActivity(), locationResult.getLatitude(), locationResult.getLongitude()));

          // The stored point value becomes the location type of the result.
          locationResult.setLocationType(searchedLocations.get(i).getPoint());

          mLocationResultList.add(locationResult);

        }

      // A full refresh is used because the whole list was replaced.
      locationSuggestionAdapter.notifyDataSetChanged();


    }else if((searchedLocations != null) && (searchedLocations.size()==0)){
      // An empty list hides the recycler and shows notext. The old rows stay in
      // mLocationResultList but are not visible.
      suggestionsRecyclerView.setVisibility(View.GONE);
      notext.setVisibility(View.VISIBLE);
    }

  }

  private void initView() {

      // The adapter receives mLocationResultList itself, so later changes to that list show up
      // after a notify call.
      locationSuggestionAdapter = new LocationSuggestionAdapter(mLocationResultList, getActivity());
      RecyclerView.LayoutManager suggestionRVLayoutManager = new LinearLayoutManager(getActivity());
      suggestionsRecyclerView.setLayoutManager(suggestionRVLayoutManager);
      suggestionsRecyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
      suggestionsRecyclerView.setItemAnimator(new DefaultItemAnimator());
      suggestionsRecyclerView.setAdapter(locationSuggestionAdapter);
      // On tap, the chosen LocationResult goes to mListener and the dialog closes.
      locationSuggestionAdapter.setOnLocationClickListner(locationResult -> {
        mListener.onLocationSelected(locationResult);
        dismiss();
      });

  }
}
