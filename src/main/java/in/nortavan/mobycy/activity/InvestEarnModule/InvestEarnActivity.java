/*
 * Shows lease-and-earn products as swipeable pages and lets the user pick one, choose a quantity
 * and go on to sign an agreement. onCreate binds the views, wires the seek bar and pager listeners
 * and requests the product list. The response fills a fragment adapter with one page per product,
 * in list order. Three pieces of state carry data between callbacks: investEarnProductList;
 * selectedProduct, an index into that list set by page scrolling or card clicks; and the quantity
 * text, which the seek bar writes and every amount calculation reads back. Submitting packs the
 * selected product, quantity and total into an order and opens the signature screen.
 */
package in.nortavan.mobycy.activity.InvestEarnModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.nortavan.R;
import in.nortavan.mobycy.activity.CaptureSignatureActivity;
import in.nortavan.mobycy.activity.OrderConfirmedActivity;
import in.nortavan.mobycy.activity.UpiBaseActivity;
import in.nortavan.mobycy.activity.WebViewActivity;
import in.nortavan.mobycy.adapter.InvestEarnAdapter;
import in.nortavan.mobycy.adapter.InvestEarnAdapterRV;
import in.nortavan.mobycy.dto.InvestEarnOrder;
import in.nortavan.mobycy.dto.InvestEarnProduct;
import in.nortavan.mobycy.fragment.InvestEarnFragment;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.BottomNavigationUtils;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InvestEarnActivity extends UpiBaseActivity implements InvestEarnAdapterRV.OnClickListener,
        SeekBar.OnSeekBarChangeListener, VolleyResultCallBack, ViewPager.OnPageChangeListener {
    public static final int REQUEST_CODE_INVEST_AND_EARN_PAYMENT = 0;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottom_navigation;
    @BindView(R.id.textViewTitle)
    TextView titleTextView;
    @BindView(R.id.textViewMoneyInvestedAmt)
    TextView moneyInvestedTextView;
    @BindView(R.id.textViewTotalReturn)
    TextView totalReturnTextView;
    @BindView(R.id.textViewReturn)
    TextView returnTextView;
    @BindView(R.id.labelTimePeriod)
    TextView timePeriodLabel;
    @BindView(R.id.textViewTimePeriod)
    TextView timePeriodTextView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.textViewIRR)
    TextView textViewIRR;
    @BindView(R.id.textViewIRRValue)
    TextView textViewIRRValue;
    @BindView(R.id.textViewResidualAmountValue)
    TextView textViewResidualAmountValue;
    @BindView(R.id.buttonPayment)
    Button submitButton;
    @BindView(R.id.textViewQuantity)
    TextView textViewQuantity;
    @BindView(R.id.seekBar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.textViewInfo)
    TextView infoTextView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageViewDecreaseQty)
    ImageView decreaseQtyImageView;
    @BindView(R.id.imageViewIncreaseQty)
    ImageView increaseQtyImageView;
    private List<InvestEarnProduct> investEarnProductList;
    /**
     * Index into investEarnProductList. It is -1 until a page scroll or card click sets it, and
     * the info and submit actions check for -1 before using it.
     */
    private int selectedProduct = -1;
    private InvestEarnAdapter adapter;

    @OnClick(R.id.imageViewIncreaseQty)
     void onIncreaseQtyClick() {
        // ProgressBar clamps the new progress to the seek bar's range, so at either end nothing
        // changes. Otherwise onProgressChanged fires and recomputes the quantity and amounts.
        seekBar.incrementProgressBy(1);
    }

    @OnClick(R.id.imageViewDecreaseQty)
    void onDecreaseQtyClick() {
        seekBar.incrementProgressBy(-1);
    }

    @OnClick(R.id.textViewInfo)
    void onInfoClick() {
        if (selectedProduct != -1) {
            if (investEarnProductList != null && !investEarnProductList.isEmpty()) {
                Intent webViewActivityIntent = new Intent(this, WebViewActivity.class);
                Bundle b = new Bundle();
                // The product's description is passed to WebViewActivity as the page URL, while
                // submission uses getDescriptionHtml as the agreement.
                b.putString("url", investEarnProductList.get(selectedProduct).getDescription());
                webViewActivityIntent.putExtras(b);
                startActivity(webViewActivityIntent);
            }
        }
    }

    /**
     * position must be a valid index into investEarnProductList, since the guard only covers a
     * null or empty list. Every amount is multiplied by the quantity parsed from textViewQuantity,
     * so that text must already hold the current quantity before this runs.
     */
    private void updateUi(int position) {
        if (investEarnProductList != null && investEarnProductList.size() > 0) {
            InvestEarnProduct product = investEarnProductList.get(position);
            double totalInvestAmt = product.getInvestmentAmount()
                    * Integer.valueOf(textViewQuantity.getText().toString());
            // For example, an investment amount of 12,499.5 at quantity 2 gives 24,999.0. That
            // rounds to 24999 and shows as the rupee symbol followed by 24,999, because %,d with
            // Locale.US groups digits by thousands.
            long rounded = Math.round(totalInvestAmt);
            titleTextView.setText(product.getTitle());
            moneyInvestedTextView.setText(String.format(Locale.US, "%s%,d",
                    getResources().getString(R.string.symbol_rupee),
                    rounded));
            totalReturnTextView.setText(String.format(Locale.US, "%s%,d",
                    getResources().getString(R.string.symbol_rupee),
                    Math.round(product.getTotalReturn() * Integer.valueOf(textViewQuantity.getText().toString()))));
            returnTextView.setText(String.format(Locale.US, "%s%,d",
                    getResources().getString(R.string.symbol_rupee),
                    Math.round(product.getMonthlyReturn() * Integer.valueOf(textViewQuantity.getText().toString()))));
            timePeriodLabel.setText(String.format(Locale.US, "(In %d months)",
                    product.getTimePeriod()));
            timePeriodTextView.setText(String.format(Locale.US, "%s",
                    product.getTimePeriod()));
            // A null residual amount shows NA. Otherwise the amount is scaled by quantity and
            // rounded like the figures above.
            textViewResidualAmountValue.setText(product.getResidalAmount()!=null?String.format(Locale.US, "%s%,d",
                    getResources().getString(R.string.symbol_rupee),
                    Math.round(product.getResidalAmount() * Integer.valueOf(textViewQuantity.getText().toString()))):"NA");
            // The IRR label and value are shown or hidden together, depending only on whether the
            // product has an IRR.
            if (product.getIrr() != null) {
                textViewIRRValue.setText(product.getIrr() + " %");
                textViewIRR.setVisibility(View.VISIBLE);
                textViewIRRValue.setVisibility(View.VISIBLE);
            } else {
                textViewIRR.setVisibility(View.GONE);
                textViewIRRValue.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.buttonPayment)
    void onSubmitClick() {
        // Checks run in order: first a product must be selected, then the quantity text must not
        // be 0. Only after both pass is the order built.
        if (selectedProduct == -1) {
            NortavanUtils.showSnackBar(this, "Please choose a product");
        } else if (textViewQuantity.getText().toString().trim().equalsIgnoreCase("0")) {
            NortavanUtils.showSnackBar(this, "Number of products cannot be zero");
        } else {
            InvestEarnOrder mobycyApp = new InvestEarnOrder();
            mobycyApp.setInvestEarnPlanId(investEarnProductList.get(selectedProduct).getId());
            // The final amount is the per-unit investment amount times the quantity; for example,
            // 10,000 at quantity 3 gives 30,000. The per-unit amount is stored separately as the
            // base amount.
            double total = investEarnProductList.get(selectedProduct).getInvestmentAmount()
                    * Integer.valueOf(textViewQuantity.getText().toString());
            mobycyApp.setBaseAmount(investEarnProductList.get(selectedProduct).getInvestmentAmount());
            mobycyApp.setFinalAmount(total);
            mobycyApp.setQty(Integer.valueOf(textViewQuantity.getText().toString()));
            Intent signatureIntent = new Intent(this, CaptureSignatureActivity.class);
            signatureIntent.putExtra("order_detail", mobycyApp);
            signatureIntent.putExtra("agreement_url",
                    investEarnProductList.get(selectedProduct).getDescriptionHtml());
            startActivity(signatureIntent);
            // Slides the signature screen in from the right while the current screen leaves to the
            // left.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_and_earn);
        ButterKnife.bind(this);
        setBackHeader(getResources().getString(R.string.leasenearn));
        seekBar.setOnSeekBarChangeListener(this);
        setupRecyclerView();
        viewPager.addOnPageChangeListener(this);
        // The activity itself is the callback, so the product list arrives in
        // onVolleyResultListener, which recognises this request by finding its URL in the tag.
        NortavanVolley.getInstance().makingJsonArrayRequest(this,
                InvestEarnProduct[].class,
                Request.Method.GET,
                Constants.GET_INVEST_AND_EARN_PRODUCTS);
        bottom_navigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.bn_rental:
                                BottomNavigationUtils.openRental(InvestEarnActivity.this);
                                return true;
                            case R.id.bn_store:
                                BottomNavigationUtils.openZyppMart(InvestEarnActivity.this);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The displayed quantity is progress plus one, so progress 0 shows 1 and the seek bar
        // never sets a quantity below 1.
        textViewQuantity.setText(String.format(Locale.US, "%d", progress + 1));
        updateUi(selectedProduct);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onVolleyResultListener(Object result, String tag) {
        if (tag.contains(Constants.GET_INVEST_AND_EARN_PRODUCTS)) {
            investEarnProductList = (ArrayList<InvestEarnProduct>) result;
            // With this behavior only the visible fragment is moved to the resumed state, while
            // the others stay started.
            adapter = new InvestEarnAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // Fragments are added in list order, so a pager position equals an index into
            // investEarnProductList. onPageScrolled relies on this when it sets selectedProduct.
            for (int i = 0; i < investEarnProductList.size(); i++) {
                adapter.addFragment(InvestEarnFragment.getInstance(investEarnProductList.get(i)));
            }
            viewPager.setAdapter(adapter);
        }
    }



    @Override
    public void onVolleyErrorListener(Object error) {
        // A String error is shown directly in a snackbar. A CommonResponse is unwrapped by calling
        // this method again with its message. Any other error type is ignored.
        if (error instanceof String) {
            NortavanUtils.showSnackBar(this, error.toString());
        } else if (error instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        }
    }

    public void onBroadcastReceived(Intent intent) {
        // Acts only when the action is non-null and equals PAYTM_SUCCESS; the double negation
        // covers both the null case and the mismatch case.
        if (!(intent.getAction() == null || !intent.getAction().equals("PAYTM_SUCCESS"))) {
            String amountPaid;
            int refreshType = intent.getIntExtra("refreshType", -1);
            amountPaid = intent.getStringExtra("amountPaid");
            // Only refreshType 13001 opens the confirmation screen, which receives the paid amount
            // as a string. A missing extra leaves refreshType at -1, and nothing happens.
            if (refreshType == 13001) {
                Intent orderConfirmedIntent = new Intent(this, OrderConfirmedActivity.class);
                orderConfirmedIntent.putExtra("BUNDLE_KEY_AMOUNT", amountPaid);
                startActivity(orderConfirmedIntent);
            }
        }
    }

    @Override
    public void onCardClicked(int itemPosition, InvestEarnProduct object) {
        selectedProduct = itemPosition;
        updateUi(itemPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager calls this repeatedly while scrolling, with position set to the leftmost page
        // on screen. The selection and amounts therefore follow the scroll as it happens, rather
        // than waiting for onPageSelected, which does nothing.
        selectedProduct=position;
        updateUi(position);
}

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    private void setupRecyclerView(){

    }
}
