/*
 * Shows one investment product as a card with its buying cost, total return and image. getInstance
 * stores the product as a Parcelable in the fragment arguments, onCreate reads it back into a
 * field, and onViewCreated writes it into the views. ButterKnife binds the annotated view fields
 * in onViewCreated, and onDestroyView releases them through the returned Unbinder, so those fields
 * are usable only between these two callbacks.
 */
package in.nortavan.mobycy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.InvestEarnProduct;
import in.nortavan.mobycy.utils.Constants;

import java.util.Locale;

public class InvestEarnFragment extends Fragment {

    /**
     * The same key is used by getInstance to store the product and by onCreate to read it, so both
     * sides must keep using this constant.
     */
    static final String BUNDLE_KEY_INVEST_PRODUCT = "BUNDLE_KEY_INVEST_PRODUCT";

    /**
     * Set once in onCreate from the arguments; stays null when the arguments lack the key.
     */
    private InvestEarnProduct investEarnProduct;

    /**
     * Held from onViewCreated until onDestroyView releases it; null before binding and after
     * release.
     */
    private Unbinder unbinder;

    @BindView(R.id.cardViewProduct)
    MaterialCardView productCardView;

    @BindView(R.id.textViewInvestmentTop)
    TextView investmentTopTextView;

    @BindView(R.id.textViewInvestmentBottom)
    TextView investmentBottomTextView;

    @BindView(R.id.imageViewProduct)
    ImageView productImageView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments or without the key, the product field keeps its null value.
        if(bundle!=null && bundle.containsKey(BUNDLE_KEY_INVEST_PRODUCT)){
            investEarnProduct = bundle.getParcelable(BUNDLE_KEY_INVEST_PRODUCT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invest_earn, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        Context applicationContext = getContext();
        // getContext returns null when the fragment is not attached, and in that case no view is
        // filled.
        if(applicationContext!=null){
            // Both amounts are rounded to the nearest whole number and printed with US digit
            // grouping. For example, an investment amount of 125000.6 becomes "Buying Cost  ",
            // then the rupee symbol from resources, then "125,001".
            this.investmentTopTextView.setText(String.format(Locale.US, "Buying Cost  %s%,d", applicationContext.getApplicationContext().getResources().getString(R.string.symbol_rupee), Math.round(investEarnProduct.getInvestmentAmount().doubleValue())));
            this.investmentBottomTextView.setText(String.format(Locale.US, "Earn  %s%,d", applicationContext.getApplicationContext().getResources().getString(R.string.symbol_rupee), Math.round(investEarnProduct.getTotalReturn().doubleValue())));
            // The image URL is the shared file prefix with the product's image id appended. Glide
            // shows the placeholder drawable until the image has loaded.
            String imageUrl = Constants.FILE_URL + investEarnProduct.getImageId();
            Glide.with(applicationContext.getApplicationContext()).load(imageUrl).placeholder(R.drawable.ic_insert_photo_24dp).into(productImageView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second call finds the field null and does nothing, so unbind, which throws when
        // repeated, runs only once per binding.
        if(unbinder!=null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Builds a fresh fragment with the product in its arguments bundle. The framework keeps the
     * arguments when it re-creates the fragment, so onCreate can still find the product after a
     * restore.
     */
    public static InvestEarnFragment getInstance(InvestEarnProduct investEarnProduct){
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_INVEST_PRODUCT, investEarnProduct);
        InvestEarnFragment investEarnFragment = new InvestEarnFragment();
        investEarnFragment.setArguments(bundle);
        return investEarnFragment;
    }

}
