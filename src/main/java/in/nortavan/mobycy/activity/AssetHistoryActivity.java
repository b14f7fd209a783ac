/*
 * Fetches the asset purchase history as a JSON array from GET_ASSET_HISTORY_URL and lists it in a
 * RecyclerView. onCreate binds the views, attaches an adapter built over assetPurchaseHistoryList
 * and then starts the request, passing this activity as the Volley callback. The result handler
 * appends the returned items to that same list, notifies the adapter and then makes either the
 * list or the no-history text visible. Errors are shown as a snackbar.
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
import in.nortavan.mobycy.adapter.AssetPurchaseHistoryAdapter;
import in.nortavan.mobycy.dto.AssetPurchaseHistory;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AssetHistoryActivity extends BaseActivity implements VolleyResultCallBack {

    /**
     * Assigned by ButterKnife.bind in onCreate. It is made visible only once a non-empty result
     * has arrived.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Made visible only when a history response leaves the list empty.
     */
    @BindView(R.id.no_history)
    MyTextViewRegular noHistory;

    /**
     * This is the instance handed to the adapter in onCreate. Results are appended to it rather
     * than assigned to the field, and the adapter is then notified of the change.
     */
    private List<AssetPurchaseHistory> assetPurchaseHistoryList;
    private AssetPurchaseHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_history);
        ButterKnife.bind(this);
        setBackHeader("Purchase History");

        // setHasFixedSize tells RecyclerView that its own size does not depend on the adapter's
        // contents, so item changes don't trigger a relayout of the view itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        assetPurchaseHistoryList = new ArrayList<>();
        adapter = new AssetPurchaseHistoryAdapter(this, assetPurchaseHistoryList);
        recyclerView.setAdapter(adapter);

        // The request starts only after the list and adapter exist, so the result handler can use
        // both without null checks.
        getAssetHistoryItem();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("AssetHistoryScreen");
    }

    private void getAssetHistoryItem() {
        // With no network the method returns without a progress indicator or a request, so no
        // callback arrives and the screen stays as laid out.
        if (!NortavanUtils.getInstance().isNetworkAvailable(this)) return;
        NortavanVolley.getInstance().showProgress(this);
        // No query parameters are added, so the string handed to the request is built from the
        // history URL alone. That string is the key the result handler tests with contains.
        Uri.Builder builder = Uri.parse(Constants.GET_ASSET_HISTORY_URL).buildUpon();
        NortavanVolley.getInstance().makingJsonArrayRequest(this, AssetPurchaseHistory[].class,
                Request.Method.GET, builder.build().toString());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        }
    }

    @Override
    public void onVolleyResultListener(Object response, String requestType) {
        // Requests are told apart by their key. A response whose key does not contain the history
        // URL is ignored.
        if (requestType.contains(Constants.GET_ASSET_HISTORY_URL)) {
            try {
                // The cast is unchecked. A response that is not a Collection throws here, the
                // catch absorbs the exception, and the list and visibility stay unchanged.
                assetPurchaseHistoryList.addAll((Collection<? extends AssetPurchaseHistory>) response);
                adapter.notifyDataSetChanged();
                // Visibility depends on the list's total size after the append. For example, an
                // empty array gives size 0 and shows the no-history text, while three items make
                // the RecyclerView visible instead.
                if(assetPurchaseHistoryList.size() == 0){
                    noHistory.setVisibility(View.VISIBLE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object errorResponse) {
        // A null error is dropped. A String is shown directly. A CommonResponse is unwrapped to
        // its message and dispatched again, so it reaches the String branch, or the null return if
        // the message is null. Any other type is ignored.
        if (errorResponse == null) return;
        if (errorResponse instanceof String) {
            NortavanUtils.showSnackBar(this, errorResponse.toString());
        } else if (errorResponse instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) errorResponse).getMessage());
        }
    }
}
