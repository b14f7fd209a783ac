/*
 * Lets the user pick a pickup or drop point on a map, starting with a Places autocomplete overlay
 * limited to India that opens as soon as the view is created. The activity-scoped
 * PickUpNDropViewModel's last known location seeds locationResult once; a place chosen in the
 * overlay has its coordinates fetched in a second request and overwrites that same object. Every
 * change goes through moveCameraTo, which needs both the asynchronously delivered map and
 * requestLatLng and redraws a single bitmap marker labelled with the address. The okay button
 * refreshes the address, stores the point through the view model, posts it on EventBus and leaves
 * the screen.
 */
package in.nortavan.mobycy.activity.pickUpNDropModule.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.button.MaterialButton;

import in.nortavan.R;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
import in.nortavan.mobycy.activity.pickUpNDropModule.viewmodel.PickUpNDropViewModel;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Several listener callbacks are implemented with empty bodies, so only map readiness, clicks,
 * fused-location success, permission results and activity results change any state.
 */
public class SelectLocationFromMapFrag extends Fragment implements OnMapReadyCallback,
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener,
		GoogleMap.OnCameraIdleListener, GoogleMap.OnInfoWindowCloseListener, OnSuccessListener<Location> {

	/**
	 * Stays null until onMapReady; until then moveCameraTo does nothing.
	 */
	private GoogleMap mGoogleMap;

	MyTextViewMedium destNameTV;
	/**
	 * Taken from the "message" argument, and stays null when that argument is missing or empty; it
	 * is compared case-insensitively with "Search PickUp Location" and "Search Drop Location" to
	 * choose the marker header, icon and location type.
	 */
	String message;
	ImageView dest_marker;
	private MaterialButton okay;
	LatLng selectedLatLng;

	/**
	 * Works as a gate: moveCameraTo draws nothing while this is null, so it must be set before the
	 * first camera move.
	 */
	private LatLng requestLatLng;
	/**
	 * The one result object shared by the observer, the autocomplete callback, the marker text and
	 * the okay button.
	 */
	LocationResult locationResult;
	private Location lastKnownLocation;
	private FusedLocationProviderClient mFusedLocationClient;

	private PlacesClient placesClient;
	/**
	 * Makes getLastLocation ask for permission at most once per fragment instance.
	 */
	private boolean isPermissionDenied = false;
	private PickUpNDropViewModel pickUpNDropViewModel;

	/**
	 * Once true, later emissions of the shared last-known location are ignored, so a place the
	 * user picked is not replaced by one.
	 */
	private boolean isCurrentLocationObserverStopped = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.select_location_map, container, false);
		// Must run before setUpPlacesApi, which attaches a click listener to destNameTV.
		initView(view);
		if (getArguments() != null) {
			if (getArguments().getString("message") != null && !getArguments().getString("message").isEmpty()) {
				message = getArguments().getString("message");
			}
		}
		initGoogleObject();
		setUpPlacesApi();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Scoped to the activity, so this fragment shares one instance and its LiveData with the
		// other screens of that activity.
		pickUpNDropViewModel = new ViewModelProvider(requireActivity()).get(PickUpNDropViewModel.class);

		// Bound to the view lifecycle; the flag check lets only the first delivered location seed
		// the result.
		pickUpNDropViewModel.getLastKnownLocation().observe(getViewLifecycleOwner(), location -> {
			if (!isCurrentLocationObserverStopped) {
				setPickUpLocation(location);
			}
		});
	}

	/**
	 * Builds a fresh result from the location, tagging it with message as its type and a
	 * reverse-geocoded address.
	 */
	private void setPickUpLocation(Location location) {
		locationResult = new LocationResult();
		locationResult.setLatitude(location.getLatitude());
		locationResult.setLongitude(location.getLongitude());
		locationResult.setAdditionalInfo("");
		locationResult.setLocationType(message);
		locationResult.setAddress(Utils.getAddress(getActivity(), location.getLatitude(),
				location.getLongitude()));

		isCurrentLocationObserverStopped = true;
		// Assigned before moveCameraTo, which refuses to draw while requestLatLng is null.
		requestLatLng = new LatLng(locationResult.getLatitude(), locationResult.getLongitude());
		moveCameraTo(requestLatLng);
	}

	@Override
	public void onStart() {
		super.onStart();

		NortavanUtils.getInstance().isLocationServiceOn(getActivity(), false);
	}

	private void setUpPlacesApi() {
		// Kept for the coordinate lookup made in onActivityResult.
		placesClient = Places.createClient(requireActivity());

		destNameTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPlacesSearchBar();
			}
		});

		// Opens the search overlay right away; tapping the destination text reopens it.
		showPlacesSearchBar();
	}

	private void showPlacesSearchBar() {
		// Set the fields to specify which types of place data to
		// return after the user has made a selection.
		List<Place.Field> fields = Arrays.asList(
				Place.Field.ID, Place.Field.NAME);

		// Start the autocomplete intent.
		Intent intent = new Autocomplete.IntentBuilder(
				AutocompleteActivityMode.OVERLAY, fields)
				.setCountry("in")
				.build(requireActivity());
		// The request code is matched again in onActivityResult.
		startActivityForResult(intent, 742);
	}

	/**
	 * Reads the fused last location when either fine or coarse permission is granted, with the
	 * result delivered to onSuccess; otherwise it asks for permission the first time only.
	 */
	private void getLastLocation() {
		// Check that the user hasn't revoked permissions by going to Settings.
			if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
					== PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
					requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
					== PackageManager.PERMISSION_GRANTED) {
				mFusedLocationClient.getLastLocation().addOnSuccessListener(this);
			} else {
				if (!isPermissionDenied) {
					ActivityCompat.requestPermissions(requireActivity(),
							NortavanUtils.PERMISSIONS_LOCATION,
							592);
				}
				// Set on every call without permission, so later calls skip the system prompt.
				isPermissionDenied = true;
			}
	}

	private void initGoogleObject() {
		// The map fragment sits inside this fragment's layout, so it is looked up through the
		// child manager.
		SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
				.findFragmentById(R.id.map);
		if (mapFragment != null) {
			mapFragment.getMapAsync(this);
		}

		new GoogleApiClient.Builder(requireActivity())
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API)
				.build();
	}

	private void initView(View view) {
		destNameTV = view.findViewById(R.id.destination_name);
		dest_marker = view.findViewById(R.id.dest_marker);
		okay = view.findViewById(R.id.okay);
		okay.setOnClickListener(this);
	}

	/**
	 * The map may arrive after the observer has already filled locationResult; in that case the
	 * earlier camera move did nothing and is repeated here.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap) {
		mGoogleMap = googleMap;
		mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
		mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
		mGoogleMap.setBuildingsEnabled(false);
		mGoogleMap.setIndoorEnabled(false);
		mGoogleMap.setTrafficEnabled(false);
		mGoogleMap.setOnCameraIdleListener(this);
		mGoogleMap.setOnInfoWindowCloseListener(this);
		if (locationResult != null) {
			moveCameraTo(new LatLng(locationResult.getLatitude(), locationResult.getLongitude()));
		}
	}

	@Override
	public void onConnected(Bundle bundle) {
	}

	@Override
	public void onConnectionSuspended(int i) {
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	}

	@Override
	public void onClick(View v) {
		// Nothing happens while no location has been set.
		if (v.getId() == R.id.okay) {
			if (locationResult != null) {
				// The address is looked up again from the final coordinates before the result is
				// handed on.
				locationResult.setAddress(Utils.getAddress(getActivity(),
						locationResult.getLatitude(), locationResult.getLongitude()));
				// For any other message, the type already stored on the result stays as it is.
				if ("Search PickUp Location".equalsIgnoreCase(message)) {
					locationResult.setLocationType("Search PickUp Location");
				} else if ("Search Drop Location".equalsIgnoreCase(message)) {
					locationResult.setLocationType("Search Drop Location");
				}
				//After setting this data , insert it into the searched locations database
				insertLocationIntoDatabase(locationResult);
				EventBus.getDefault().post(locationResult);
				requireActivity().onBackPressed();
			}
		}
	}

	private void insertLocationIntoDatabase(LocationResult result) {
		SearchedLocation location = new SearchedLocation();
		location.setLatitude(String.valueOf(result.getLatitude()));
		location.setLongitude(String.valueOf(result.getLongitude()));
		// The id joins the two coordinate strings, so latitude 12.97 and longitude 77.59 give
		// "12.9777.59"; the same point always gets the same id.
		location.setId(String.valueOf(result.getLatitude())+String.valueOf(result.getLongitude()));
		pickUpNDropViewModel.insert(location);
	}

	@Override
	public void onSuccess(Location location) {
		lastKnownLocation = location;
		if (mGoogleMap != null) {
			setInitialLocation();
		}
	}

	private void setInitialLocation() {
		if (lastKnownLocation != null) {
			//create and move camera
			requestLatLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
			moveCameraTo(requestLatLng);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 592) {
			if (grantResults.length >= NortavanUtils.PERMISSIONS_LOCATION.length) {
				if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
						Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.
						shouldShowRequestPermissionRationale(getActivity(),
								Manifest.permission.ACCESS_COARSE_LOCATION)) {
					if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
							== PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
					}
				}
			}
		}
	}

	@Override
	public void onCameraIdle() {
	}

	@Override
	public void onInfoWindowClose(Marker marker) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the result code and the request code from showPlacesSearchBar must match.
		if (resultCode == Activity.RESULT_OK && requestCode == 742) {
			try {
				Place place = Autocomplete.getPlaceFromIntent(data);
				// The overlay returned only ID and NAME, so the coordinates need a second fetch by
				// place ID.
				List<Place.Field> placeFields = Arrays.asList(Place.Field.LAT_LNG);

				// Construct a request object, passing the place ID and fields array.
				final FetchPlaceRequest request = FetchPlaceRequest.builder(place.getId(), placeFields)
						.build();

				// Add a listener to handle the response.
				placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
					@Override
					public void onSuccess(FetchPlaceResponse response) {
						Place place = response.getPlace();
						selectedLatLng = place.getLatLng();

						// A place without coordinates leaves the current result and map unchanged.
						if (selectedLatLng != null) {

							// The existing locationResult, or a new one when there is none, gets
							// the picked coordinates and a freshly looked-up address.
							if (locationResult == null) {
								locationResult = new LocationResult();
							}
							locationResult.setLatitude(selectedLatLng.latitude);
							locationResult.setLongitude(selectedLatLng.longitude);
							locationResult.setAdditionalInfo("");
							locationResult.setLocationType(message);
							locationResult.setAddress(Utils.getAddress(getActivity(),
									locationResult.getLatitude(), locationResult.getLongitude()));


							// Stops the shared location from later overriding the user's choice.
							isCurrentLocationObserverStopped = true;
							// The camera only moves if requestLatLng was already set by an earlier
							// location.
							moveCameraTo(place.getLatLng());
						}
					}
				}).addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception e) {
						// Only API failures print a stack trace; nothing is shown to the user.
						if (e instanceof ApiException) {
							ApiException apiException = (ApiException) e;
							apiException.printStackTrace();
							apiException.getStatusCode();
						}
					}
				});

			} catch (Exception e) {
			}
		}
	}



	/**
	 * Redraws the single custom marker at position and animates the camera there, but only when
	 * requestLatLng, position and the map are all non-null.
	 */
	private void moveCameraTo(LatLng position) {
		if (requestLatLng != null && position != null) {
			if (mGoogleMap != null) {
				try {
					// Clearing first keeps at most one marker on the map.
					mGoogleMap.clear();
					// The static layout pin is hidden once a drawn marker takes its place.
					dest_marker.setVisibility(View.GONE);
					// The camera is centred on position at zoom 17 and animated over 1000 ms
					// below.
					CameraPosition cameraPosition = new CameraPosition.Builder()
							.target(position)      // Sets the center of the map to the given position
							.zoom(17)                   // Sets the zoom
							.build();                   // Creates a CameraPosition from the builder


					// Inflated with no parent and never attached, so it has to be measured and
					// laid out by hand before it can be drawn.
					LinearLayout marker = (LinearLayout) requireActivity().getLayoutInflater().inflate(R.layout.custom_marker_view, null, false);
					ImageView markerIcon = marker.findViewById(R.id.image);
					TextView markerTV = marker.findViewById(R.id.title);
					TextView header = marker.findViewById(R.id.header);

					// For any other message, the header and icon stay as the layout defines them.
					if ("Search PickUp Location".equalsIgnoreCase(message)) {
						header.setText("PickUp At");
						markerIcon.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.map_src_icon));
					} else if ("Search Drop Location".equalsIgnoreCase(message)) {
						header.setText("Drop At");
						markerIcon.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.map_dest_icon));
					}
					markerTV.setText(locationResult.getAddress());

					// UNSPECIFIED specs let the view take its natural size, which the layout call
					// below then applies.
					marker.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
					marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());

					// Convert Linear Layout to Bitmap
					marker.setDrawingCacheEnabled(true);
					marker.buildDrawingCache();
					// The drawing cache holds the laid-out view as a bitmap, which becomes the
					// marker icon.
					Bitmap bmp = marker.getDrawingCache();

					mGoogleMap.addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromBitmap(bmp)));

					//animate the camera
					mGoogleMap.animateCamera(CameraUpdateFactory
							.newCameraPosition(cameraPosition), 1000, null);
				} catch (NullPointerException ne) {
					// A null view or result during drawing is only printed, which can leave the
					// map cleared without a marker.
					ne.printStackTrace();
				}
			}
		}
	}
}
