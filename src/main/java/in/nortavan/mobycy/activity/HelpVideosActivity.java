/*
 * Shows a list of help videos fetched from the server. onCreate binds the views, gives the adapter
 * an empty list and starts a GET request with appType=1. The JSON array reply arrives in
 * onVolleyResultListener, which fills the list, refreshes the adapter and shows either the list or
 * the empty-state text.
 */
package in.nortavan.mobycy.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.HelpVideosAdapter;
import in.nortavan.mobycy.dto.HelpVideos;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpVideosActivity extends BaseActivity implements VolleyResultCallBack {

    /**
     * Made visible only when the reply holds at least one video.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shown instead of the list when the reply is empty.
     */
    @BindView(R.id.no_history)
    MyTextViewRegular noHistory;

    private List<HelpVideos> helpVideosList;
    private HelpVideosAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_videos);
        ButterKnife.bind(this);
        setBackHeader("Help Videos");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Item changes don't alter the RecyclerView's own size, so it can skip re-measuring its
        // bounds.
        recyclerView.setHasFixedSize(true);
        helpVideosList = new ArrayList<>();
        adapter = new HelpVideosAdapter(this, helpVideosList);
        recyclerView.setAdapter(adapter);
        getHelpVideosItem();
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseCrashlytics.getInstance().log("HelpVideoesScreen");
    }

    private void getHelpVideosItem() {
        // Without a network no request is made and no progress indicator is shown.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            try {
                NortavanVolley.getInstance().showProgress(this);
                Uri.Builder uri = Uri.parse(Constants.GET_HELP_VIDEOS)
                        .buildUpon();
                uri.appendQueryParameter("appType", "1");
                // The endpoint URL with "?appType=1" appended.
                String url = uri.build().toString();
                // The reply is parsed as an array of HelpVideos, and onVolleyResultListener casts
                // it to a list.
                NortavanVolley.getInstance().makingJsonArrayRequest(this, HelpVideos[].class,
                        Request.Method.GET,
                        url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

        }
    }

    @Override
    public void onVolleyResultListener(Object serviceResponse, String reqType) {
        // Matched by containment, so the appended query string does not stop the match.
        if (reqType.contains(Constants.GET_HELP_VIDEOS)) {
            try {
                // Appends to the current items rather than replacing them.
                helpVideosList.addAll((List<HelpVideos>) serviceResponse);
                adapter.notifyDataSetChanged();
                if (helpVideosList.size() == 0)
                    noHistory.setVisibility(View.VISIBLE);
                else
                    recyclerView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object volleyError) {
        // A null error is ignored, and a CommonResponse is unwrapped to its message and shown
        // through the string branch.
        if (volleyError != null) {
            if (volleyError instanceof String)
                NortavanUtils.showSnackBar(this, volleyError.toString());
            else if (volleyError instanceof CommonResponse) {
                onVolleyErrorListener(((CommonResponse) volleyError).getMessage());
            }
        }
    }
}
