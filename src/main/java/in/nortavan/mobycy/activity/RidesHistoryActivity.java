/*
 * Shows the user's past rides in a paged list. onCreate attaches a RideHistoryAdapter over the
 * rides list and requests page 1. Each response for the ride-history URL either replaces the list
 * (page 1) or is appended to it, and then the adapter is refreshed. onScroll asks for the next
 * page once the last loaded row is visible. Tapping a row either raises a ride notification for a
 * ride with status 1 or opens RideSummary for that ride.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.RideHistoryAdapter;
import in.nortavan.mobycy.dto.Ride;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class RidesHistoryActivity extends BaseActivity implements VolleyResultCallBack,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener{

    private ListView listView;
    private List<Ride> rides=new ArrayList<>();
    /**
     * page is the page number to request next and starts at 1. totalItemCount holds the list size
     * at which the last page request was made; -1 means no request has been made yet. Together
     * they ensure one list size triggers at most one request.
     */
    private int page=1,totalItemCount=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rides_history);
        setBackHeader(getString(R.string.order_history));

        listView=(ListView)findViewById(R.id.listView);
        listView.setAdapter(new RideHistoryAdapter(this,0,rides));
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);

        getRides();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("RidesHistoryActivityScreen");
    }

    private void getRides() {
        // With no network nothing is requested and no message is shown, so the list stays as it
        // was.
        if(NortavanUtils.getInstance().isNetworkAvailable(this)) {
            Uri.Builder builder = Uri.parse(Constants.GET_RIDE_HISTORY_URL)
                    .buildUpon();
            builder.appendQueryParameter("page", "" + page);
            // The page size of 40 matches the threshold in onScroll. A first page shorter than 40
            // never reaches that threshold, so no later pages are fetched.
            builder.appendQueryParameter("pageSize", "40");
            String url = builder.build().toString();
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingJsonArrayRequest(this, Ride[].class, Request.Method.GET, url, null);
        }
    }

    private void refreshAdapter() {
        RideHistoryAdapter adapter=(RideHistoryAdapter)listView.getAdapter();
        adapter.setRides(rides);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVolleyResultListener(Object volleyActivityResult, String url) {
        // Matched with contains because the request URL adds page query parameters after the base
        // URL.
        if(url.contains(Constants.GET_RIDE_HISTORY_URL)){
            // Page 1 replaces the list object itself. That is why refreshAdapter passes the new
            // list through setRides instead of only notifying the adapter.
            if(page==1)
                rides=(List)volleyActivityResult;
            else
                rides.addAll((List)volleyActivityResult);

            refreshAdapter();

            // The empty-state text is only ever hidden here. When no rides arrive it keeps its
            // layout default.
            if(!rides.isEmpty())
                ((TextView) findViewById(R.id.noItemTV)).setVisibility(View.GONE);

        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        if(error instanceof String){
            NortavanUtils.showSnackBar(this,error.toString());
        }else if(error instanceof CommonResponse){
            // A CommonResponse is reduced to its message and handled by the String branch; errors
            // of any other type are ignored.
            onVolleyErrorListener(((CommonResponse)error).getMessage());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Worked example: page 1 loads 40 rows. Scrolling until rows 30 to 39 are visible gives 30
        // + 10 >= 40 with a stored total of -1, so the stored total becomes 40 and page 2 is
        // requested. Later scroll events at 40 rows are skipped until more rows arrive.
        if(totalItemCount>=40) {
            if ((firstVisibleItem + visibleItemCount >= totalItemCount) && this.totalItemCount != totalItemCount) {
                this.totalItemCount = totalItemCount;
                page++;
                getRides();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Ride obj;
        obj=(Ride) listView.getAdapter().getItem(position);
        // getStatus can be null, so it is checked before the unboxed comparison.
        if(obj.getStatus()!=null && obj.getStatus()==1){
            Utils.notifyRideDetail(this, 20002,true,true);
        }else {
            NortavanAnalytic.getInstance(this).logEvent(getString(R.string.ride_detail), Constants.BUTTON_ID, 25);
            Intent intent = new Intent(this, RideSummary.class);
            // The ride id is passed under the DATA key.
            intent.putExtra("DATA", obj.getRideId());
            startActivity(intent);
            overridePendingTransition(R.anim.slide_left,R.anim.slide_right);
        }
    }
}
