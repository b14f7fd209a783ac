package com.payu.ui.view.activities;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.payu.ui.R;

/**
 * Observer that shows the merchant logo in the checkout activity.
 * <p>
 * When the observed value changes, it is cast to a drawable and set on the
 * merchant logo image view, which is looked up by its ID.
 */

public final class MerchantLogoObserver<T> implements Observer {

    public final CheckoutActivity activity;

    public MerchantLogoObserver(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        // The value must be a Drawable, or the cast throws ClassCastException. A null value passes
        // the cast and clears the logo.
        Drawable merchantLogoDrawable = (Drawable) t;
        ImageView phonepeLogoImage = activity.findViewById(R.id.img_merchant_logo);
        // Set merchant logo image
        phonepeLogoImage.setImageDrawable(merchantLogoDrawable);
    }
}
