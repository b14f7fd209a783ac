/*
 * Wires a ProductDetailFragment to its inflated layout. The constructor looks up each view by
 * resource id inside source, stores it in the fragment's fields, and attaches click handlers that
 * forward to the fragment's handler methods. Five clickable views are also kept in this object's
 * own fields so that unbind can later detach their listeners. unbind must run once after
 * construction: it clears the fragment's view fields and those listeners, and a second call fails.
 */
package in.nortavan.ecom.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import in.nortavan.R;
import in.nortavan.ecom.QuantityCustomView;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which is what marks the bindings as
   * cleared.
   */
  private ProductDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other four View fields
   * below serve the same purpose for their views.
   */
  private View addToCartButtonView;

  private View buyNowButtonView;

  private View checkDeliveryButtonView;

  private View grayFavoriteImageButtonView;

  private View favoriteImageButtonView;

  public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view is not of the given class. A layout change therefore fails
    // here instead of leaving a null field to break later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerProductDetail, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutProductImages, "field 'tabLayout'", TabLayout.class);
    target.brandTextView = Utils.findRequiredViewAsType(source, R.id.textViewBrandName, "field 'brandTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewProductTitle, "field 'titleTextView'", TextView.class);
    target.finalPriceTextView = Utils.findRequiredViewAsType(source, R.id.textViewFinalPrice, "field 'finalPriceTextView'", TextView.class);
    target.originalPriceTextView = Utils.findRequiredViewAsType(source, R.id.textViewOriginalPrice, "field 'originalPriceTextView'", TextView.class);
    target.discountTextView = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'discountTextView'", TextView.class);
    // Although the fragment's field is named descriptionTextView, it receives the WebView with
    // this id.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.webViewDescription, "field 'descriptionTextView'", WebView.class);
    View view;
    // The lookup is split into findRequiredView and castView so the untyped view can be stored for
    // listener removal while the fragment gets the typed MaterialButton.
    view = Utils.findRequiredView(source, R.id.buttonAddToCart, "field 'addToCartButton' and method 'onAddToCartClick'");
    target.addToCartButton = Utils.castView(view, R.id.buttonAddToCart, "field 'addToCartButton'", MaterialButton.class);
    addToCartButtonView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // re-enabled on the main thread. A quick double tap therefore calls onAddToCartClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToCartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBuyNow, "field 'buyNowButton' and method 'onBuyNowClick'");
    target.buyNowButton = Utils.castView(view, R.id.buttonBuyNow, "field 'buyNowButton'", MaterialButton.class);
    buyNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyNowClick();
      }
    });
    target.quantityCustomView = Utils.findRequiredViewAsType(source, R.id.customViewQuantiity, "field 'quantityCustomView'", QuantityCustomView.class);
    target.frameProgressBar = Utils.findRequiredViewAsType(source, R.id.frameProgressBar, "field 'frameProgressBar'", FrameLayout.class);
    target.enterPincodeEditText = Utils.findRequiredViewAsType(source, R.id.editTextPincode, "field 'enterPincodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonCheckDelivery, "field 'checkDeliveryButton' and method 'onCheckDeliveryClick'");
    target.checkDeliveryButton = Utils.castView(view, R.id.buttonCheckDelivery, "field 'checkDeliveryButton'", Button.class);
    checkDeliveryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDeliveryClick();
      }
    });
    // The gray and the colored favorite image views both route clicks to the same onFavIconClick,
    // so the fragment cannot tell from the call which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.imageViewFavoriteGray, "field 'grayFavoriteImageView' and method 'onFavIconClick'");
    target.grayFavoriteImageView = Utils.castView(view, R.id.imageViewFavoriteGray, "field 'grayFavoriteImageView'", ImageView.class);
    grayFavoriteImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewFavorite, "field 'favoriteImageView' and method 'onFavIconClick'");
    target.favoriteImageView = Utils.castView(view, R.id.imageViewFavorite, "field 'favoriteImageView'", ImageView.class);
    favoriteImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavIconClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.variantContainerCardView = Utils.findRequiredViewAsType(source, R.id.cardViewVariantContainer, "field 'variantContainerCardView'", CardView.class);
    target.returnTextView = Utils.findRequiredViewAsType(source, R.id.textViewReturn, "field 'returnTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local before the field is cleared, so the rest of the method can
    // still null the fragment's view fields.
    ProductDetailFragment target = this.target;
    // Calling unbind a second time fails here, before any of the nulled references below would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.brandTextView = null;
    target.titleTextView = null;
    target.finalPriceTextView = null;
    target.originalPriceTextView = null;
    target.discountTextView = null;
    target.descriptionTextView = null;
    target.addToCartButton = null;
    target.buyNowButton = null;
    target.quantityCustomView = null;
    target.frameProgressBar = null;
    target.enterPincodeEditText = null;
    target.checkDeliveryButton = null;
    target.grayFavoriteImageView = null;
    target.favoriteImageView = null;
    target.recyclerView = null;
    target.variantContainerCardView = null;
    target.returnTextView = null;

    // Listeners are removed before the view references are dropped. Each anonymous listener
    // captures target, so leaving it attached would keep the fragment reachable through any view
    // that outlives it.
    addToCartButtonView.setOnClickListener(null);
    addToCartButtonView = null;
    buyNowButtonView.setOnClickListener(null);
    buyNowButtonView = null;
    checkDeliveryButtonView.setOnClickListener(null);
    checkDeliveryButtonView = null;
    grayFavoriteImageButtonView.setOnClickListener(null);
    grayFavoriteImageButtonView = null;
    favoriteImageButtonView.setOnClickListener(null);
    favoriteImageButtonView = null;
  }
}
