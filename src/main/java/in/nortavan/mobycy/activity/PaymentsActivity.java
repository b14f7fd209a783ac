/*
 * Shows payment history in a list that loads page by page. onCreate gives PaymentsAdapter the
 * shared list and requests page 1. onScroll requests the next page when the last row is reached.
 * onVolleyResultListener replaces or extends the list and refreshes the adapter. The payment
 * option link opens PaymentOptionActivity and closes this screen.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;

import in.nortavan.mobycy.R;
import in.nortavan.mobycy.adapter.PaymentsAdapter;
import in.nortavan.mobycy.dto.PaymentHistory;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentsActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, VolleyResultCallBack {

    private ListView listView;
    private List<PaymentHistory> paymentHistoryList = new ArrayList<>();
    /**
     * The page to request next. It starts at 1 and is increased before each further request.
     */
    private int page = 1;
    /**
     * The row count when the last page request was made, or -1 before any. It stops repeat
     * requests at the same count.
     */
    private int totalItemCount = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);
        setBackHeader(getString(R.string.payments));

        listView = (ListView)findViewById(R.id.listView);
        listView.setAdapter(new PaymentsAdapter(this, 0, paymentHistoryList));
        listView.setOnScrollListener(this);
        findViewById(R.id.payment_option_tv).setOnClickListener(this);
        getPricing();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backIV:
                finish();
                break;
            case R.id.payment_option_tv:
                startActivity(new Intent(this, PaymentOptionActivity.class));
                finish();
                break;
        }
    }

    /**
     * Builds the URL with paging parameters, for example "?page=2&pageSize=80". The fixed page
     * size of 80 matches the threshold in onScroll.
     */
    private void getPricing() {
        if (NortavanUtils.getInstance().isNetworkAvailable(
                this)) {
            Uri.Builder builder=Uri.parse(Constants.GET_PAYMENTS_HISTORY_URL).buildUpon();
            builder.appendQueryParameter("page",""+page);
            builder.appendQueryParameter("pageSize", 80+"");
            String url=builder.build().toString();
            NortavanVolley.getInstance().showProgress(PaymentsActivity.this);
            NortavanVolley
                    .getInstance()
                    .makingJsonArrayRequest(this,
                            PaymentHistory[].class,
                            Request.Method.GET, url,null);
        }
    }

    private void refreshAdapter() {
        PaymentsAdapter paymentsAdapter = (PaymentsAdapter) listView.getAdapter();
        paymentsAdapter.setPaymentHistorys(paymentHistoryList);
        paymentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Loads more only when at least a full first page of 80 rows is present, the last row is
        // visible, and the count changed since the last request. For example, with 80 rows and
        // rows 70 to 79 on screen, 70+10 >= 80, so page 2 is requested. If page 2 adds nothing,
        // the count stays 80 and no further request is made.
        if (totalItemCount >= 80 && firstVisibleItem + visibleItemCount >= totalItemCount&&this.totalItemCount!=totalItemCount) {
            this.totalItemCount=totalItemCount;
            page++;
            getPricing();
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        if(object instanceof  String){
            Toast.makeText(this, object.toString(), Toast.LENGTH_SHORT).show();
        }else if(object instanceof CommonResponse){
            onVolleyErrorListener(((CommonResponse)object).getMessage());
        }
    }

    @Override
    public void onVolleyResultListener(Object object, String tag) {
        if (tag.contains(Constants.GET_PAYMENTS_HISTORY_URL)) {
            if(page==1) {
                // Page 1 replaces the list reference, and refreshAdapter then hands the new list
                // to the adapter.
                paymentHistoryList= (List<PaymentHistory>) object;
            }else{
                paymentHistoryList.addAll((List<PaymentHistory>)object);
            }
            refreshAdapter();
            // The empty-state text is hidden once rows exist, and nothing here shows it again.
            if(!paymentHistoryList.isEmpty()){
                (findViewById(R.id.noItemTV)).setVisibility(View.GONE);
            }
        }
    }

}
