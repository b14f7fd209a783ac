/*
 * Fetches delivery tasks from the server and shows each one as a page in a swipeable pager with a
 * tab indicator. onCreateView binds the views, links the tabs to the pager and sends the request.
 * The fragment passes itself as the callback, so the network layer answers through
 * onVolleyResultListener or onVolleyErrorListener. A successful result replaces the whole pager
 * contents with one TaskDetailFragment per task.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.TaskDetailAdapter;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.fragment.TaskDetailFragment;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewAllTaskFragment  extends Fragment implements VolleyResultCallBack {

    @BindView(R.id.viewPagerTaskDetail)
    ViewPager taskDetailViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private TaskDetailAdapter taskDetailAdapter;
    /**
     * Starts empty and is replaced wholesale by each successful response.
     */
    private List<RideDetail> deliveryTasksList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewalltaskfrag, container, false);
        ButterKnife.bind(this, view);
        // The true flag makes the tabs refresh whenever the pager's adapter content changes, so
        // the indicator follows each rebuild.
        tabLayout.setupWithViewPager(taskDetailViewPager, true);
        getTaskDetails();
        return view;
    }

    private void getTaskDetails() {
        // Without a network connection no request is sent and no message is shown, leaving the
        // pager empty.
        if (NortavanUtils.getInstance().isNetworkAvailable(requireActivity())) {
            Uri.Builder builder = Uri.parse(Constants.GET_DELIVERY_TASKS).buildUpon();
            builder.appendQueryParameter("rideId", String.valueOf(-1));
            builder.appendQueryParameter("rideMode", String.valueOf(5));
            NortavanVolley.getInstance().makingJsonArrayRequest(this, RideDetail[].class, 0, builder.build().toString(), null);
        }
    }

    @Override
    public void onVolleyResultListener(Object object, String requestType) {
        // The request type is matched with contains against the base URL, so a URL carrying query
        // parameters still matches. The getActivity check drops results that arrive after the
        // fragment has detached.
        if (requestType.contains(Constants.GET_DELIVERY_TASKS) && getActivity() != null) {
            deliveryTasksList = (List<RideDetail>) object;
            updateDeliveryTaskList();
        }
    }

    private void updateDeliveryTaskList() {
        // Before a rebuild, the previous adapter's fragments are cleared from the activity's
        // fragment manager and the pager is emptied, so repeated responses leave no stale pages.
        if (taskDetailAdapter != null) {
            taskDetailAdapter.clearAll((requireActivity().getSupportFragmentManager()));
            taskDetailViewPager.removeAllViews();
            taskDetailViewPager.setAdapter(null);
        }

        // For a null or empty list the old pages are still removed but no new adapter is set, so
        // the pager stays blank.
        if (deliveryTasksList != null && !deliveryTasksList.isEmpty()) {
            taskDetailAdapter = new TaskDetailAdapter(requireActivity().getSupportFragmentManager(), 1);
            for (int count = 0; count < deliveryTasksList.size(); count++) {
                taskDetailAdapter.addFragment(TaskDetailFragment.getInstance(deliveryTasksList.get(count)));
            }
            taskDetailViewPager.setAdapter(taskDetailAdapter);
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        // Error strings are shown as a snackbar only while the fragment is attached.
        if (object instanceof String && getActivity() != null) {
            NortavanUtils.showSnackBar(requireActivity(), object.toString());
            if (object.toString().equalsIgnoreCase("Max Distance Crossed! Try Shorter distance"))
                ;
        } else if (object instanceof CommonResponse) {
            // A CommonResponse is unwrapped to its message and passed back in, so it reaches the
            // String branch. If the message is null, the instanceof test fails and nothing is
            // shown.
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }
    }
}
