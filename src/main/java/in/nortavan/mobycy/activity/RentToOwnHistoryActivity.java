/*
 * Shows the user's rent-to-own plan history fetched from the server. onCreate binds the layout,
 * underlines the "Transaction History" header and starts the request. The reply arrives in
 * onVolleyResultListener, which picks the daily or the monthly layout by the plan's daily flag and
 * then fills the matching summary and the list. Daily plans list wallet history entries through
 * ZyppWalletAdapter, and other plans list rent-to-own user entries through
 * RentToOwnHistoryAdapter. Request errors reach onVolleyErrorListener, which shows a snackbar for
 * String errors.
 */
package in.nortavan.mobycy.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.adapter.RentToOwnHistoryAdapter;
import in.nortavan.mobycy.adapter.ZyppWalletAdapter;
import in.nortavan.mobycy.dto.RentToOwnHistory;
import in.nortavan.mobycy.dto.RentToOwnPlansHistory;
import in.nortavan.mobycy.dto.RentToOwnUser;
import in.nortavan.mobycy.dto.ZyppWalletHistory;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

/**
 * Implements VolleyResultCallBack because it passes itself to NortavanVolley as the receiver of
 * the reply.
 */
public class RentToOwnHistoryActivity extends BaseActivity implements VolleyResultCallBack {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.no_history)
    MyTextViewRegular noHistory;

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.textViewTransactionHistory)
    TextView textViewTransactionHistory;

    @BindView(R.id.labelMonthlyAmt)
    TextView labelMonthlyAmt;

    @BindView(R.id.labelOneTimeAmt)
    TextView labelOneTimeAmt;

    @BindView(R.id.labelTotalAmt)
    TextView labelTotalAmt;

    @BindView(R.id.labelInstallmentCount)
    TextView labelInstallmentCount;

    @BindView(R.id.labelInstallmentPending)
    TextView labelInstallmentPending;

    @BindView(R.id.imageViewScooter)
    ImageView imageViewScooter;

    @BindView(R.id.constraintLayoutInfo)
    ConstraintLayout constraintLayoutInfo;

    @BindView(R.id.productPriceTv)
    TextView productPriceTv;

    @BindView(R.id.ediAmountTv)
    TextView ediAmountTv;

    @BindView(R.id.downpaymentTv)
    TextView downpaymentTv;

    @BindView(R.id.finalAmountTv)
    TextView finalAmountTv;


    @BindView(R.id.dailyTransactionHistory)
    TextView dailyTransactionHistory;

    /**
     * dailyCL and monthlyCL are alternatives: updateUIDaily shows the first and hides the second,
     * and updateUI does the reverse.
     */
    @BindView(R.id.dailyCL)
    ConstraintLayout dailyCL;

    @BindView(R.id.monthlyCL)
    ConstraintLayout monthlyCL;

    /**
     * A reply creates only one of the two adapters, depending on the plan type.
     */
    private RentToOwnHistoryAdapter adapter;

    private ZyppWalletAdapter zyppadapter;

    private List<RentToOwnUser> rentToOwnUserList;

    private List<ZyppWalletHistory> zyppWalletHistoryList;

    /**
     * Starts as an empty instance in onCreate and is then replaced by the reply object, which may
     * be null.
     */
    private RentToOwnHistory rentToOwnHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_to_own_history);
        ButterKnife.bind(this);
        setBackHeader("Rent To Own History");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list size is fixed, so item changes do not trigger a full layout of the
        // RecyclerView.
        recyclerView.setHasFixedSize(true);
        rentToOwnHistory = new RentToOwnHistory();
        SpannableString transactionHistory = new SpannableString("Transaction History");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The span runs from 0 to 19, which is the full length of "Transaction History" (11 + 1 +
        // 7). If the text changes, the end index must change with it, or setSpan throws
        // IndexOutOfBoundsException.
        transactionHistory.setSpan(underlineSpan, 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewTransactionHistory.setText(transactionHistory);
        // Requested after ButterKnife.bind, because the reply handler writes into the bound views.
        getRentToOwnHistoryItem();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("RentToOwnHistoryActivityScreen");
    }

    private void getRentToOwnHistoryItem() {
        // When no network is reported, the method returns before showing progress or sending
        // anything.
        if (!NortavanUtils.getInstance().isNetworkAvailable(this)) {
            return;
        }

        NortavanVolley.getInstance().showProgress(this);
        // Builds the URL from the constant without adding any query parameters.
        String apiUrl = Uri.parse(Constants.RENT_TO_OWN_HISTORY).buildUpon().build().toString();
        // The reply is parsed into RentToOwnHistory and handed back to this activity, which
        // recognises it by a tag containing Constants.RENT_TO_OWN_HISTORY.
        NortavanVolley.getInstance().makingStringRequest(this, RentToOwnHistory.class,
                0, apiUrl);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onVolleyResultListener(Object response, String tag) {
        // Replies whose tag does not contain the history constant are ignored.
        if (tag.contains(Constants.RENT_TO_OWN_HISTORY)) {
            try {
                // A reply of another type makes this cast throw ClassCastException, and the catch
                // below handles it.
                rentToOwnHistory = (RentToOwnHistory) response;
                if (rentToOwnHistory != null) {
                    // The plan history and the user list are both required, even on the daily
                    // branch, which uses the wallet history instead. A daily plan with a null user
                    // list therefore shows the no-history message.
                    if (rentToOwnHistory.getRentToOwnPlansHistory() != null
                            && rentToOwnHistory.getRentToOwnUser() != null) {
                        if (rentToOwnHistory.getRentToOwnPlansHistory().getDaily()) {
                            updateUIDaily(rentToOwnHistory, rentToOwnHistory.getRentToOwnPlansHistory());
                            zyppWalletHistoryList = rentToOwnHistory.getZyppWalletHistory();
                            zyppadapter = new ZyppWalletAdapter(this, zyppWalletHistoryList);
                            // The wallet history list is handed to the adapter as it is. Null
                            // checks or empty checks are not made here.
                            recyclerView.setAdapter(zyppadapter);
                            constraintLayoutInfo.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            updateUI(rentToOwnHistory.getRentToOwnPlansHistory());
                            rentToOwnUserList = rentToOwnHistory.getRentToOwnUser();
                            adapter = new RentToOwnHistoryAdapter(this, rentToOwnUserList);
                            recyclerView.setAdapter(adapter);
                            constraintLayoutInfo.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Only the no-history text is shown here; the info block and the list keep
                        // the visibility they already have.
                        noHistory.setVisibility(View.VISIBLE);
                    }
                } else {
                    noHistory.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.d("Rent to Own", e.getMessage());
            }
        }
    }

    /**
     * Fills the monthly layout. Amounts are shown with String.valueOf and no currency sign, and
     * the plan's time period is shown as the installment count.
     */
    private void updateUI(RentToOwnPlansHistory rentToOwnPlansHistory) {
        monthlyCL.setVisibility(View.VISIBLE);
        dailyCL.setVisibility(View.GONE);
        // Builds the image URL from the plan's image id and Constants.FILE_URL, and gives
        // rent2own_place_holder to the display options.
        String imageURL = NortavanUtils.getInstance().getImageFullPath(
                rentToOwnPlansHistory.getImageId(), Constants.FILE_URL);
        ImageLoader.getInstance().displayImage(imageURL, imageViewScooter,
                NortavanImage.getInstance().getDisplayImageOption(this, R.drawable.rent2own_place_holder));

        textViewTitle.setText(rentToOwnPlansHistory.getTitle());
        labelMonthlyAmt.setText(String.valueOf(rentToOwnPlansHistory.getMonthlyAmount()));
        labelOneTimeAmt.setText(String.valueOf(rentToOwnPlansHistory.getOneTimeAmount()));
        labelTotalAmt.setText(String.valueOf(rentToOwnPlansHistory.getTotalAmount()));
        labelInstallmentPending.setText(String.valueOf(rentToOwnPlansHistory.getInstallmentPending()));
        labelInstallmentCount.setText(String.valueOf(rentToOwnPlansHistory.getTimePeriod()));
    }

    /**
     * Fills the daily layout. Each amount gets a rupee prefix; for example, an EDI of 150 shows as
     * "₹ 150". The final amount comes from the outer history's total paid, not from the plan.
     */
    private void updateUIDaily(RentToOwnHistory rentToOwnHistory, RentToOwnPlansHistory rentToOwnPlansHistory) {
        monthlyCL.setVisibility(View.GONE);
        dailyCL.setVisibility(View.VISIBLE);

        String imageURL = NortavanUtils.getInstance().getImageFullPath(
                rentToOwnPlansHistory.getImageId(), Constants.FILE_URL);
        ImageLoader.getInstance().displayImage(imageURL, imageViewScooter,
                NortavanImage
                        .getInstance()
                        .getDisplayImageOption(this, R.drawable.rent2own_place_holder));

        textViewTitle.setText(rentToOwnPlansHistory.getTitle());
        productPriceTv.setText("₹ " + rentToOwnPlansHistory.getProductAmount());
        ediAmountTv.setText("₹ " + rentToOwnPlansHistory.getEdi());
        downpaymentTv.setText("₹ " + rentToOwnPlansHistory.getDownPayment());
        finalAmountTv.setText("₹ " + rentToOwnHistory.getTotalPaidAmount());
    }

    /**
     * A String is shown in a snackbar. A CommonResponse calls this method again with its message,
     * so nothing is shown unless that message is a non-null String. Other error types are ignored.
     */
    @Override
    public void onVolleyErrorListener(Object exception) {
        if (exception != null) {
            if (exception instanceof String) {
                NortavanUtils.showSnackBar(this, exception.toString());
            } else if (exception instanceof CommonResponse) {
                CommonResponse err = (CommonResponse) exception;
                onVolleyErrorListener(err.getMessage());
            }
        }
    }
}
