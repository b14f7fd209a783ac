/*
 * Collects everything needed to price a pickup-and-drop delivery and then hands off to the order
 * screen. The pickup address is first filled from the live location in the activity-scoped view
 * model. Both addresses can be replaced by results that arrive over EventBus from the location
 * search screen. Contact names and numbers come from typing, from saved login data or from the
 * phone's contact picker behind a READ_CONTACTS check. An optional time comes from a date dialog
 * chained to a time dialog. Confirm requires both locations, sends a Volley summary request, and
 * on success opens ProceedOrderFrag with the locations, summary and scheduled time as arguments.
 */
package in.nortavan.mobycy.activity.pickUpNDropModule.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import in.nortavan.R;
import in.nortavan.mobycy.activity.pickUpNDropModule.PickUpNDropActivity;
import in.nortavan.mobycy.activity.pickUpNDropModule.viewmodel.PickUpNDropViewModel;
import in.nortavan.mobycy.adapter.CarouselAdapter;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.TaxiBookingSummary;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The date and time dialogs are built with this fragment as their listener, and the Volley request
 * passes this fragment as its callback, so results come back through the overridden methods below.
 */
public class PickUpNDropFrag extends Fragment implements OnEventListener, VolleyResultCallBack, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private TextView pickUpLocation, dropAtLocation, scheduleTime;
    private PickUpNDropViewModel pickUpNDropViewModel;
    private EditText additionalPickUpLocation, additionalDropAtLocation, pickUpContactName, pickUpContactNumber, dropAtContactName, dropAtContactNumber;
    private ImageView dropAtLocationImage, pickUpLocationImage, pickUpContactNumberImage, dropAtContactNumberImage, bannerimage;
    private RelativeLayout seheduleTimeLayout;
    /**
     * Both stay null until a location is set; the confirm button sends nothing unless both are
     * non-null, which is what makes the reads in makeDeliveryRequest valid.
     */
    private LocationResult pickUpLocationResult, dropLocationResult;
    private TaxiBookingSummary pickDropSummary;
    private Context activityContext;
    /**
     * Set to "pickup" or "dropAt" by the contact icons before the asynchronous permission check,
     * so openContactList can still tell which side asked once permission is granted.
     */
    private String eventfrom;
    private Button confirm;
    private Location livelocation;
    private ImageView menuButton;
    /**
     * -1 means the order is for now; any other value is epoch milliseconds chosen in onTimeSet,
     * passed unchanged to the next screen.
     */
    private long scheduledTime = -1;
    private ViewPager viewPager;
    private CarouselAdapter adapter;
    /**
     * Holds the date from onDateSet until onTimeSet combines it with the hour and minute; the
     * month is zero-based, as Calendar expects.
     */
    int myday, myHour, myMinute, myYear, myMonth;
    /**
     * While false, every location update from the view model overwrites the pickup address.
     * setPickUpLocation sets it to true, so only the first update after start, or after a tap on
     * the pickup icon, is applied.
     */
    private boolean isCurrentLocationObserverStopped = false;
    /**
     * These request codes tell onActivityResult which name and number fields to fill.
     */
    private static final int PICK_CONTACT_PICKUP=100;
    private static final int PICK_CONTACT_DROP=101;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pickupndrop_frag, container, false);
        activityContext = getActivity();
        // initView must run before setBanner, because setBanner uses the banner views that
        // initView assigns.
        initView(view);
        setBanner();

        return view;
    }

    private void setBanner() {

        // A non-empty banner array replaces the static image with a swipeable carousel. A null or
        // empty array leaves the static image visible.
        Banner[] banner = Utils.getBanner(activityContext, 18);
        if (banner != null && banner.length > 0) {
            bannerimage.setVisibility(View.GONE);
            adapter = new CarouselAdapter(banner, activityContext);
            viewPager.setAdapter(adapter);
        } else {
            bannerimage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The provider is scoped to the activity, so this view model instance is shared across the
        // activity and outlives this fragment's view.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());

        pickUpNDropViewModel = viewModelProvider.get(PickUpNDropViewModel.class);
        // Observing with the view's lifecycle stops updates once the view is destroyed.
        // livelocation is updated on every emission, even ignored ones, so a later tap on the
        // pickup icon can reuse it without waiting.
        pickUpNDropViewModel.getLastKnownLocation().observe(getViewLifecycleOwner(), currentLocation -> {
            livelocation = currentLocation;
            if (!isCurrentLocationObserverStopped)
                setPickUpLocation(currentLocation);
        });
    }

    /**
     * Builds a pickup LocationResult from raw coordinates, reverse-geocoded to text through
     * Utils.getAddress. The type string matches the one onResultReceived routes on, so both paths
     * produce the same kind of value.
     */
    private void setPickUpLocation(Location currentLocation) {
        LocationResult locationResult = new LocationResult();
        locationResult.setLatitude(currentLocation.getLatitude());
        locationResult.setLongitude(currentLocation.getLongitude());
        locationResult.setAdditionalInfo("");
        locationResult.setLocationType("Search PickUp Location");
        locationResult.setAddress(Utils.getAddress(getActivity(), currentLocation.getLatitude(), currentLocation.getLongitude()));
        pickUpLocation.setText(locationResult.getAddress());
        pickUpLocationResult = locationResult;
        // Freezes automatic updates, so a moving device does not keep replacing the address the
        // user is looking at.
        isCurrentLocationObserverStopped = true;

    }

    private void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        bannerimage = view.findViewById(R.id.bannerimage);
        confirm = view.findViewById(R.id.confirm);
        menuButton = view.findViewById(R.id.menuButton);
        pickUpLocation = view.findViewById(R.id.pickUpLocation);
        dropAtLocation = view.findViewById(R.id.dropAtLocation);
        scheduleTime = view.findViewById(R.id.scheduleTime);
        pickUpLocationImage = view.findViewById(R.id.pickUpLocationImage);
        dropAtLocationImage = view.findViewById(R.id.dropAtLocationImage);
        seheduleTimeLayout = view.findViewById(R.id.seheduleTimeLayout);
        pickUpContactNumberImage = view.findViewById(R.id.pickUpContactNumberImage);
        dropAtContactNumberImage = view.findViewById(R.id.dropAtContactNumberImage);
        additionalPickUpLocation = view.findViewById(R.id.additionalPickUpLocation);
        pickUpContactName = view.findViewById(R.id.pickUpContactName);
        pickUpContactNumber = view.findViewById(R.id.pickUpContactNumber);
        additionalDropAtLocation = view.findViewById(R.id.additionalDropAtLocation);
        dropAtContactName = view.findViewById(R.id.dropAtContactName);
        dropAtContactNumber = view.findViewById(R.id.dropAtContactNumber);
        // Tapping the schedule row starts the date-then-time dialog chain.
        seheduleTimeLayout.setOnClickListener(v -> getDateAndTime());
        menuButton.setOnClickListener(v -> requireActivity().onBackPressed());
        // Missing locations get a snackbar from checkPickUpAndDropLocation instead of a request.
        confirm.setOnClickListener(v -> {
            if (checkPickUpAndDropLocation())
                makeDeliveryRequest();
        });
        pickUpLocation.setOnClickListener(v -> {
            SelectLocFromPlacesNDatabaseFrag selectLocFromPlacesNDatabaseFrag = new SelectLocFromPlacesNDatabaseFrag();
            ((PickUpNDropActivity) requireActivity()).openFragment(selectLocFromPlacesNDatabaseFrag, "select_loc_from_places_database_frag", "Search PickUp Location");
        });
        pickUpLocationImage.setOnClickListener(v -> {
            // Clearing the flag re-arms the observer. If a location is already known it is applied
            // at once, which sets the flag again.
            isCurrentLocationObserverStopped = false;
            // no location known yet; the observer fills it in once one arrives
            if (livelocation != null)
                setPickUpLocation(livelocation);
        });
        dropAtLocation.setOnClickListener(v -> {
            SelectLocFromPlacesNDatabaseFrag selectLocFromPlacesNDatabaseFrag = new SelectLocFromPlacesNDatabaseFrag();
            ((PickUpNDropActivity) requireActivity()).openFragment(selectLocFromPlacesNDatabaseFrag, "select_loc_from_places_database_frag", "Search Drop Location");
        });
        pickUpContactNumberImage.setOnClickListener(v->{
            // eventfrom must be set before checkPermissions, because the grant callback may run
            // later and reads it.
            eventfrom="pickup";
            checkPermissions();

        });
        dropAtContactNumberImage.setOnClickListener(v->{
            eventfrom="dropAt";
            checkPermissions();
        });

        // Pre-fills only the pickup contact from the saved login, when there is one. The user can
        // still edit or replace it from contacts.
        LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(getActivity(), Constants.LOGIN_DATA, LoginData.class);
        if (loginData != null) {
            pickUpContactName.setText(loginData.getName());
            pickUpContactNumber.setText(loginData.getMobile());
        }

    }
    /**
     * TextUtils.isEmpty treats null as empty, so this is true only for a stored, non-empty token.
     */
    private boolean checkForAccessToken(){
        String accessToken=NortavanUtils.getInstance().getFromSharedPreference(getActivity(),"ACCESS_TOKEN");
        return !TextUtils.isEmpty(accessToken);
    }

    /**
     * Both branches launch the same contact picker and differ only in request code. A null or
     * unknown eventfrom launches nothing.
     */
    private void openContactList() {
        if(eventfrom!=null&&eventfrom.equalsIgnoreCase("pickup")){
            Intent intent=new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent,PICK_CONTACT_PICKUP);
        }else {
            if (eventfrom != null && eventfrom.equalsIgnoreCase("dropAt")) {
                Intent intentDrop=new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intentDrop,PICK_CONTACT_DROP);
            }
        }
    }
    /**
     * Granted opens the picker. A permanent denial offers the settings dialog. A plain denial does
     * nothing, so the user can tap again. The rationale callback continues straight away, so the
     * system prompt is shown without an extra explanation.
     */
    private void checkPermissions(){
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        openContactList();

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            // navigate user to app settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }
    /**
     * Offers a route to the app's settings page, the only place a permanently denied permission
     * can be granted again; Cancel just closes the dialog.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("Velora needs permission to select contacts from phone. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme with this app's package name points the settings screen at this app's
        // detail page.
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    private void getDateAndTime() {
        // Resetting to "Now" first means that dismissing the dialogs leaves the order unscheduled
        // instead of keeping an older choice.
        scheduledTime = -1;
        scheduleTime.setText("Now");
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(requireActivity(), this, mYear, mMonth, mDay);
        // The minimum is one second in the past, so today stays selectable while earlier days are
        // disabled.
        mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        mDatePicker.show();

    }

    /**
     * Runs only after checkPickUpAndDropLocation has passed, so both location results are
     * non-null. When the network check fails, no request is built.
     */
    private void makeDeliveryRequest() {
        if (NortavanUtils.getInstance().isNetworkAvailable(requireActivity())) {
            Uri.Builder builder = Uri.parse(Constants.GET_DELIVERY_SUMMARY).buildUpon();
            builder.appendQueryParameter("srcLat", String.valueOf(pickUpLocationResult.getLatitude()));
            builder.appendQueryParameter("srcLng", String.valueOf(pickUpLocationResult.getLongitude()));
            builder.appendQueryParameter("destLat", String.valueOf(dropLocationResult.getLatitude()));
            builder.appendQueryParameter("destLng", String.valueOf(dropLocationResult.getLongitude()));
            // Free-text extras are appended with a leading space from the helper, so an address
            // "12 Main Rd" plus "Gate 2" is sent as "12 Main Rd Gate 2", and an empty extra adds
            // nothing.
            builder.appendQueryParameter("srcAddress", pickUpLocationResult.getAddress() + getAdditionalInfoOfPickLocation());
            builder.appendQueryParameter("pickupName", getPickUpContactName());
            builder.appendQueryParameter("pickupNumber", getPickUpContactNumber());
            builder.appendQueryParameter("destAddress", dropLocationResult.getAddress() + getAdditionalInfoOfDropAtLocation());
            builder.appendQueryParameter("dropName", getDropAtContactName());
            builder.appendQueryParameter("dropNumber", getDropAtContactNumber());
            builder.appendQueryParameter("imei", NortavanUtils.getInstance().getFromSharedPreference(requireActivity().getApplicationContext(), "IMEI"));
            // The reply or failure comes back through onVolleyResultListener or
            // onVolleyErrorListener, with this fragment passed as the callback.
            NortavanVolley.getInstance().showProgress(getActivity());
            NortavanVolley.getInstance().makingStringRequest(this, TaxiBookingSummary.class, 0, builder.build().toString());
        }
    }
    /**
     * These four getters return the field text, or "" when the view or its text is missing or
     * empty, so blank contact parameters are sent as empty strings.
     */
    private String getPickUpContactName(){
        if(pickUpContactName!=null&&pickUpContactName.getText()!=null&&!pickUpContactName.getText().toString().isEmpty()){
            return pickUpContactName.getText().toString();
        }
        return "";
    }
    private String getDropAtContactName(){
        if(dropAtContactName!=null&&dropAtContactName.getText()!=null&&!dropAtContactName.getText().toString().isEmpty()){
            return dropAtContactName.getText().toString();
        }
        return "";
    }
    private String getPickUpContactNumber(){
        if(pickUpContactNumber!=null&&pickUpContactNumber.getText()!=null&&!pickUpContactNumber.getText().toString().isEmpty()){
            return pickUpContactNumber.getText().toString();
        }
        return "";
    }
    private String getDropAtContactNumber(){
        if(dropAtContactNumber!=null&&dropAtContactNumber.getText()!=null&&!dropAtContactNumber.getText().toString().isEmpty()){
            return dropAtContactNumber.getText().toString();
        }
        return "";
    }

    /**
     * The leading space is included here, so callers can append the result directly to the
     * geocoded address.
     */
    private String getAdditionalInfoOfPickLocation() {
        if (additionalPickUpLocation != null && additionalPickUpLocation.getText() != null && !additionalPickUpLocation.getText().toString().isEmpty())
            return " " + additionalPickUpLocation.getText().toString();
        return "";
    }

    private String getAdditionalInfoOfDropAtLocation() {
        if (additionalDropAtLocation != null && additionalDropAtLocation.getText() != null && !additionalDropAtLocation.getText().toString().isEmpty())
            return " " + additionalDropAtLocation.getText().toString();
        return "";
    }

    /**
     * Locations go in as Serializable and the summary as Parcelable. scheduledTime keeps -1 for an
     * immediate order.
     */
    private void openProceesOrderFragment() {
        ProceedOrderFrag proceedOrderFrag = new ProceedOrderFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pickUpLocationResult", pickUpLocationResult);
        bundle.putSerializable("dropLocationResult", dropLocationResult);
        bundle.putParcelable("pickUpDropSummary", pickDropSummary);
        bundle.putLong("scheduledTime", scheduledTime);
        proceedOrderFrag.setArguments(bundle);
        ((PickUpNDropActivity) requireActivity()).openFragment(proceedOrderFrag, "proceed_order_frag");
    }


    /**
     * The snackbar is shown only on the failure path, before false is returned.
     */
    private boolean checkPickUpAndDropLocation() {
        if (pickUpLocationResult != null && dropLocationResult != null)
            return true;
        else
            NortavanUtils.showSnackBar(requireActivity(), "Please provide PickUp and Drop Location ");
        return false;
    }

    /**
     * Delivered on the main thread because it writes to views. The type match ignores case. A
     * result with any other type, or a null result, changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultReceived(LocationResult locationResult) {
        if (locationResult != null) {
            if (locationResult.getLocationType().equalsIgnoreCase("Search PickUp Location")) {
                pickUpLocationResult = locationResult;
                pickUpLocation.setText(locationResult.getAddress());
            } else if (locationResult.getLocationType().equalsIgnoreCase("Search Drop Location")) {
                dropLocationResult = locationResult;
                dropAtLocation.setText(locationResult.getAddress());

            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps this subscriber active only
        // while the fragment is started, and the two calls stay paired across restarts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onVolleyResultListener(Object result, String url) {
        // Matching on the summary URL constant filters out callbacks meant for other requests. Any
        // exception raised while storing the summary or opening the next screen becomes a toast
        // instead of a crash.
        if (url.contains(Constants.GET_DELIVERY_SUMMARY)) {
            if (result instanceof TaxiBookingSummary) {
                try {
                    pickDropSummary = (TaxiBookingSummary) result;
                    openProceesOrderFragment();
                } catch (Exception e) {
                    Toast.makeText(requireActivity(), "PickUpNDropFragmnet" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {

        // A String is shown directly. A CommonResponse is unwrapped into its message and handled
        // once more by this method, so a null message shows nothing. Other error types are
        // ignored.
        if (error instanceof String) {
            NortavanUtils.showSnackBar(requireActivity(), error.toString());
        } else if (error instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) error;
            onVolleyErrorListener(commonResponse.getMessage());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns from the two contact requests are handled; other request codes
        // and cancelled picks fall through.
        if((requestCode==PICK_CONTACT_PICKUP||requestCode==PICK_CONTACT_DROP)&&resultCode==Activity.RESULT_OK){
            if(data!=null&&data.getData()!=null){
                Uri contactUri=data.getData();
                // The cursor points at the picked contact's row. Its display name, when non-empty,
                // goes into the name field for the side given by the request code.
                Cursor cursor=requireActivity().managedQuery(contactUri,null,null,null,null);
                if(cursor.moveToFirst()){
                    String phoneName=cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    if(phoneName!=null&&!phoneName.isEmpty()){
                        if(requestCode==PICK_CONTACT_PICKUP){
                            pickUpContactName.setText(phoneName);

                        }else{
                            dropAtContactName.setText(phoneName);
                        }
                    }
                    String phoneId=cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                    String hasPhone =cursor.getString( cursor.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER ) );
                    // The number is not on the contact row itself, so the phone table is queried
                    // by contact id. When a contact has several numbers, only the first row
                    // returned is used.
                    if ( hasPhone.equalsIgnoreCase( "1" ) ) {
                        // look up the picked contact's phone number
                        Cursor phones = requireActivity().getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + phoneId, null, null );
                        if(phones!=null){
                            phones.moveToFirst();
                            String phoneNum= phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                            if(phoneNum!=null&&!phoneNum.isEmpty()){
                                if(requestCode==PICK_CONTACT_PICKUP){
                                    pickUpContactNumber.setText(phoneNum);

                                }else{
                                    dropAtContactNumber.setText(phoneNum);
                                }
                            }
                            System.out.println( "number is:"+phoneNum);
                            phones.close();
                        }

                    }

                }
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        myYear = year;
        myday = dayOfMonth;
        myMonth = month;
        Calendar mcurrentTime = Calendar.getInstance();
        int mHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int mMinute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), this, mHour, mMinute, DateFormat.is24HourFormat(getContext()));
        mTimePicker.show();

    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        myHour = hourOfDay;
        myMinute = minute;
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds stay as they were when the Calendar was created; only the date,
        // hour and minute are replaced.
        calendar.set(myYear, myMonth, myday, myHour, myMinute);
        if (calendar.getTimeInMillis() >= Calendar.getInstance().getTimeInMillis()) {
            // On success the label uses a 12-hour clock with a marker, so a chosen hour of 18 and
            // minute 45 shows as 06:45 PM after the date.
            scheduleTime.setText(DateFormat.format("dd-MM-yyyy hh:mm aa", calendar.getTimeInMillis()).toString());
            scheduledTime = calendar.getTimeInMillis();
        } else {
            // A past time resets the order to "Now" and reopens the time picker at the current
            // time. The chosen date is kept, so the user repeats only the time.
            Toast.makeText(getActivity(), "Invalid Time", Toast.LENGTH_SHORT).show();
            scheduledTime = -1;
            scheduleTime.setText("Now");
            int mHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int mMinute = Calendar.getInstance().get(Calendar.MINUTE);
            TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), this, mHour, mMinute, DateFormat.is24HourFormat(getContext()));
            mTimePicker.show();

        }
    }

    @Override
    public void onEventListener(int action, Object data) {
        if (data instanceof String) {
            if (data.equals(Constants.LOGIN_URL)) {
                if (action == 2000) {
                    Utils.goForLogIn(getContext());
                }
            }
        }
    }

    @Override
    public void onEventListener(int action) {

    }
}
