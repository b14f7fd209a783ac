/*
 * Shows rate cards in a list that is filled from a server response. onCreate attaches a
 * PricingAdapter over an empty list. getPricing then starts a GET for the rate card when the
 * network is available, and setBanner loads the first banner image. The Volley result callback
 * passes the parsed PricingResponseBean to refreshAdapter, which gives the cards and the
 * additional rate to that same adapter, and hides the no-item text once cards arrive.
 */
package in.nortavan.mobycy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.mobycy.R;
import in.nortavan.mobycy.adapter.PricingAdapter;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.PricingResponseBean;
import in.nortavan.mobycy.dto.RateCard;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class PricingActivity extends BaseActivity implements VolleyResultCallBack{

    private ListView listView;
    private List<RateCard> rateCards = new ArrayList<>();

    /**
     * Without a network connection nothing is requested and no message is shown, so the list keeps
     * its empty starting contents.
     */
    private void getPricing(){
        if(NortavanUtils.getInstance().isNetworkAvailable(this)){
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingJsonRequest(this, PricingResponseBean.class,
                    Request.Method.GET, Constants.GET_RATE_CARD_URL, null);
        }
    }

    private void refreshAdapter(PricingResponseBean pricingResponseBean){
        rateCards = pricingResponseBean.getRateCards();
        // Reuses the adapter attached in onCreate instead of building a new one, so this must only
        // run after onCreate has set it.
        PricingAdapter pricingAdapter = (PricingAdapter) listView.getAdapter();
        pricingAdapter.setRateCards(rateCards, pricingResponseBean.getAdditionalRate());
        pricingAdapter.notifyDataSetChanged();
    }

    private void setBanner(){
        Banner banner[] = Utils.getBanner(this, 5);
        // Only the first banner is shown; a null or empty array leaves the banner view untouched.
        if(banner != null && banner.length > 0){
            ImageLoader.getInstance().displayImage(Constants.FILE_URL + banner[0].getFileId(), (ImageView)findViewById(R.id.bannerIV));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pricing);
        setBackHeader(getString(R.string.rate_card));

        listView = (ListView)findViewById(R.id.listView);
        // The adapter starts on the empty rateCards list, and rows appear only after a successful
        // response.
        listView.setAdapter(new PricingAdapter(PricingActivity.this, 0, rateCards));

        getPricing();
        setBanner();

        TextView rateTV = (TextView) findViewById(R.id.rateTV);
        Utils.setTextToView(this, rateTV, 2);
    }

    @Override
    public void onVolleyErrorListener(Object errorData) {

        if(errorData instanceof String){
            Toast.makeText(this, errorData.toString(),Toast.LENGTH_SHORT).show();
        }else if(errorData instanceof CommonResponse){
            CommonResponse commonError = (CommonResponse) errorData;
            onVolleyErrorListener(commonError.getMessage());
        }
    }

    @Override
    public void onVolleyResultListener(Object resultData, String url) {
        // Uses contains rather than equals, so a result URL that extends the rate card URL still
        // matches.
        if(url.contains(Constants.GET_RATE_CARD_URL)){
            PricingResponseBean pricingResponseBean = (PricingResponseBean) resultData;
            refreshAdapter(pricingResponseBean);

            // The adapter is refreshed even for an empty response; the no-item text is hidden only
            // when at least one card came back.
            if(pricingResponseBean.getRateCards() != null && !pricingResponseBean.getRateCards().isEmpty()){
                TextView noItemTV = (TextView) findViewById(R.id.noItemTV);
                noItemTV.setVisibility(View.GONE);

            }
        }
    }
}
