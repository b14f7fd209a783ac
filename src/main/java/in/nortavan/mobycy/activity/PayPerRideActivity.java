/*
 * Shows a rate card as a list. Unlock charges and time-based rate cards are merged into one row
 * per title, with a price column for each vehicle type. onCreate attaches an adapter over
 * pricingDataList and starts the network request. The Volley callback later rebuilds that same
 * list, sorts it by time and tells the adapter to redraw. A banner image and a text line are
 * filled from the shared Utils helpers, and request errors are shown as a snackbar.
 */
package in.nortavan.mobycy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.PayPerRideAdapter;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.PricingData;
import in.nortavan.mobycy.dto.PricingResponseBean;
import in.nortavan.mobycy.dto.RateCard;
import in.nortavan.mobycy.dto.UnlockCharge;
import in.nortavan.mobycy.dto.VehicleType;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayPerRideActivity extends BaseActivity implements VolleyResultCallBack {

    /**
     * Shared with the adapter by reference. It is only cleared and refilled, never reassigned, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<PricingData> pricingDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_per_ride);

        setBackHeader(getString(R.string.rate_card));
        ListView lv = findViewById(R.id.price_lv);
        PayPerRideAdapter adapter = new PayPerRideAdapter(this, 0, pricingDataList);
        lv.setAdapter(adapter);

        // Starts loading while the list is still empty. Rows appear only when
        // onVolleyResultListener runs.
        getPricing();

        setBanner();

        TextView rateTV = findViewById(R.id.rateTV);
        Utils.setTextToView(this, rateTV, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("PayPerRideActivity");
    }

    private void setBanner() {
        // Only the first banner is shown. A null or empty result leaves the ImageView as the
        // layout defines it.
        Banner []banner = Utils.getBanner(this, 5);
        if(banner != null && banner.length > 0){
            ImageLoader imageLoader = ImageLoader.getInstance(); // Get singleton instance
            ImageView bannerIV = findViewById(R.id.bannerIV);
            imageLoader.displayImage(Constants.FILE_URL+banner[0].getFileId(), bannerIV);
        }
    }

    private void getPricing() {
        // Without a network, no request or progress indicator is started. The list stays empty and
        // the no-item label is never hidden.
        if (NortavanUtils.getInstance().isNetworkAvailable(PayPerRideActivity.this)) {
            NortavanVolley.getInstance().showProgress(PayPerRideActivity.this);
            NortavanVolley.getInstance().makingJsonRequest(PayPerRideActivity.this, PricingResponseBean.class, 0, Constants.GET_RATE_CARD_URL, null);
        }
    }

    @Override
    public void onVolleyResultListener(Object volleyResult, String mRequestType) {
        // Matches by substring of the request type, so this branch handles the rate-card response
        // from this screen's request.
        if (mRequestType.contains(Constants.GET_RATE_CARD_URL)) {
            PricingResponseBean pricingBean = (PricingResponseBean) volleyResult;
            // Keyed by title, so an unlock charge and a rate card with the same title fill
            // different vehicle columns of one row. A later entry for the same title and vehicle
            // overwrites the earlier price.
            Map<String, PricingData> pricingMap = new HashMap<>();
            pricingDataList.clear();
            for (UnlockCharge unlockCharge : pricingBean.getUnlockCharges()) {
                PricingData pricingData = pricingMap.get(unlockCharge.getTitle());
                if (pricingData == null)
                    pricingData = new PricingData(unlockCharge.getTitle(), -1);
                switch (VehicleType.getByValue(unlockCharge.getVehicleType())) {
                    case normalCycle:
                        // "%.0f" drops the decimals with rounding: an amount of 49.6 shows as
                        // "₹50", and 12.4 as "₹12".
                        pricingData.setBicyclePricing(String.format("₹%.0f", unlockCharge.getAmount()));
                        break;
                    case eCycle:
                        pricingData.seteCyclePricing(String.format("₹%.0f", unlockCharge.getAmount()));
                        break;
                    case eScooter:
                        pricingData.seteScooterPricing(String.format("₹%.0f", unlockCharge.getAmount()));
                        break;
                    // A vehicle type outside the three cases still creates or keeps the row, just
                    // without setting any price.
                    default:
                        break;
                }
                // Putting the same object back is harmless. It matters only when the row was newly
                // created above.
                pricingMap.put(unlockCharge.getTitle(), pricingData);
            }
            for (RateCard rc : pricingBean.getRateCards()) {
                PricingData pricingData = pricingMap.get(rc.getTitle());
                // The rate card's time is used only when the title was not seen before. A title
                // first seen as an unlock charge keeps time -1.
                if (pricingData == null) pricingData = new PricingData(rc.getTitle(), rc.getTime());
                switch (VehicleType.getByValue(rc.getVehicleType())) {
                    case normalCycle:
                        pricingData.setBicyclePricing(String.format("₹%.0f", rc.getFinalAmount()));
                        break;
                    case eCycle:
                        pricingData.seteCyclePricing(String.format("₹%.0f", rc.getFinalAmount()));
                        break;
                    case eScooter:
                        pricingData.seteScooterPricing(String.format("₹%.0f", rc.getFinalAmount()));
                        break;
                    default:
                        break;
                }
                pricingMap.put(rc.getTitle(), pricingData);
            }
            // HashMap order is arbitrary, so the rows are copied out and sorted by ascending time.
            // For times 30 and 60, the comparator returns -30, and the 30 row comes first.
            ArrayList<PricingData> buf = new ArrayList<>(pricingMap.values());
            Collections.sort(buf, new Comparator<PricingData>() {
                @Override
                public int compare(PricingData pricingData, PricingData t1) {
                    return (pricingData.getTime()) - (t1.getTime());
                }
            });
            pricingDataList.addAll(buf);
            ((PayPerRideAdapter) ((ListView) findViewById(R.id.price_lv)).getAdapter()).notifyDataSetChanged();
            // The label stays visible when the response produced no rows, and is hidden once any
            // row exists.
            if (pricingDataList != null && !pricingDataList.isEmpty()) {
                findViewById(R.id.noItemTV).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object volleyResultErr) {
        if (volleyResultErr instanceof String) {
            NortavanUtils.showSnackBar(this, volleyResultErr.toString());
        } else if (volleyResultErr instanceof CommonResponse) {
            // For a CommonResponse, the call repeats with its message. A String message then shows
            // as a snackbar, while a null message matches neither branch and shows nothing.
            onVolleyErrorListener(((CommonResponse) volleyResultErr).getMessage());
        }
    }
}
