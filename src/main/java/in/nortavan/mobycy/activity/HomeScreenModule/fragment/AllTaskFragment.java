/*
 * Shows the signed-in user's ride tasks as a list inside the home screen host, opens a task's
 * detail screen on tap and reacts to what that screen returns. The layout is inflated and bound in
 * onCreateView, and the fragment-scoped view model is obtained in onViewCreated. onResume then
 * asks the view model for tasks and observes its ride list LiveData, switching between the list
 * and the empty-state text. A tapped task goes to DeliveryDetailsActivity with its ride id; a
 * returned id then opens RideSummary, while a missing one shows a snackbar.
 * updateAllTaskFragmentUI pushes one updated ride into the existing adapter and works out a status
 * title from its codes.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.nortavan.R;
import in.nortavan.mobycy.activity.DeliveryDetailsActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.adapter.AllTaskAdapter;
import in.nortavan.mobycy.activity.HomeScreenModule.viewmodel.HomeScreenActivityViewModel;
import in.nortavan.mobycy.activity.RideSummary;
import in.nortavan.mobycy.dto.DriverDetail;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class AllTaskFragment extends Fragment {
    /**
     * Request code tagging the detail-screen launch, so onActivityResult only acts on results that
     * came back from that screen.
     */
    public static final int REQUEST_CODE_TASK_DETAIL = 101;
    private HomeScreenActivityViewModel homeScreenActivityViewModel;
    /**
     * Rebuilt each time the observer receives a non-empty list; updateAllTaskFragmentUI writes
     * into whichever adapter was built last.
     */
    private AllTaskAdapter mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.notext)
    TextView notext;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    private List<RideDetail> deliveryTasksList=new ArrayList<>();
    /**
     * Delegates to the host activity's back handling, so the host must be a HomeScreenActivity or
     * the cast throws ClassCastException.
     */
    @OnClick(R.id.imageViewBack)
    void onBackButtonClicked() {
        ((HomeScreenActivity) requireActivity()).onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.alltaskfragment,container,false);
        // Fills the @BindView fields and wires the back click; those fields stay null until this
        // runs.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model survives configuration changes but is a
        // separate instance from any held by the host activity.
        homeScreenActivityViewModel = ViewModelProviders.of(this).get(HomeScreenActivityViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeScreenActivity)requireActivity()).hideunhideMenuButton(false);
        ((HomeScreenActivity)requireActivity()).hideandShowBottomNavigationBar(false);
        ((HomeScreenActivity)requireActivity()).hideNotificationButton(false);
        // Tasks are only requested when the host reports a logged-in user; otherwise the observer
        // below only sees what the LiveData already holds.
        if (((HomeScreenActivity) requireActivity()).checkLoginStatus()){
            homeScreenActivityViewModel.getTaskDetails();
        }
        // Tied to the view lifecycle owner, so delivery stops once the view is destroyed; a null
        // list leaves both views as they were.
        homeScreenActivityViewModel.getRideTailsListLiveData().observe(getViewLifecycleOwner(), rideDetails -> {
            if (rideDetails != null && rideDetails.size()>0) {
                notext.setVisibility(View.GONE);
                recycler_view.setVisibility(View.VISIBLE);
                // Example: a list of three rides hides the empty text, shows the list and gives it
                // a fresh adapter and layout manager over those three items.
                mAdapter = new AllTaskAdapter(rideDetails,requireActivity());
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
                recycler_view.setLayoutManager(mLayoutManager);
                recycler_view.setItemAnimator(new DefaultItemAnimator());
                recycler_view.setAdapter(mAdapter);
                // The listener hands back the tapped task's ride id, which is passed on under the
                // "rideId" extra.
                mAdapter.setOnTaskClickListener(rideId -> {
                    Intent intentDeliveryDetail = new Intent(requireActivity(), DeliveryDetailsActivity.class);
                    intentDeliveryDetail.putExtra("rideId",rideId);
                    startActivityForResult(intentDeliveryDetail, REQUEST_CODE_TASK_DETAIL);
                });
            } else if (rideDetails != null && rideDetails.size()==0){
                notext.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_CODE_TASK_DETAIL){
                // -1 is the fallback when the result has no "rideId" extra; e.g. an id of 57 opens
                // RideSummary with DATA set to 57, while -1 shows the cleared-task snackbar.
                long taskId=data.getLongExtra("rideId",-1);
                if (taskId!=-1){
                    Intent intent = new Intent(requireActivity(), RideSummary.class);
                    intent.putExtra("DATA", taskId);
                    startActivity(intent);
                }
                else {
                    NortavanUtils.showSnackBar(requireActivity(),getResources().getString(R.string.tasksuccessfullycleared));
                }
            }
        }
    }

    /**
     * Precondition: mAdapter must already exist, so this only works after the observer has
     * received a non-empty list; getData() must be non-null too, since it is read before any code
     * check.
     */
    public void updateAllTaskFragmentUI(RideDetail rideDetail) {
        if (rideDetail != null) {
            mAdapter.updateRideDetail(rideDetail);
            int taskStatus= rideDetail.getCode();
            DriverDetail driverDetail = rideDetail.getData().getDriverDetail();
            String taskStatusTitle;
            // Codes 40000 and 40003 have no status title; otherwise the driver's task status takes precedence
            if (taskStatus != 40000 && taskStatus != 40003) {
                // The driver's task status is checked before the ride code, so a ride with code
                // 40004 and driver status 12 gets "Rider Assigned", not "Reached Pickup Location".
                if (driverDetail.getTaskStatus() == 12) {
                    taskStatusTitle = "Rider Assigned";
                } else if (driverDetail.getTaskStatus() == 14) {
                    taskStatusTitle = "Northwind Pilot is on the way";
                } else if (taskStatus == 40004) {
                    taskStatusTitle = "Reached Pickup Location";
                } else if (taskStatus == 40005) {
                    taskStatusTitle = "Order Picked Up";
                } else if (taskStatus == 40006) {
                    taskStatusTitle = "Task In Progress";
                } else if (taskStatus == 40007) {
                    taskStatusTitle = "Payment Pending";
                } else if (taskStatus == 20001) {
                    taskStatusTitle = "Review Pending";
                } else {
                    taskStatusTitle = "";
                }
            } else {
                taskStatusTitle = "";
            }
            // The chosen title is only written to the log, and only when one was chosen.
            if (!taskStatusTitle.isEmpty()) {
                Log.e("Inside", "All TaskFragment " + taskStatusTitle);
            }
        }
    }

}
