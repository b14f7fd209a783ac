/*
 * A horizontal row of a minus Button, a TextView and a plus Button. All three are built in code
 * and added in that order. Every change to the quantity goes through setQuantity, which clamps the
 * value and then updates the text.
 */
package in.nortavan.ecom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.nortavan.ecom.view_models.CartViewModel;

/**
 * A quantity stepper: "-", the quantity, "+". The quantity stays between 1 and the cart's
 * per-line limit.
 */
public class QuantityCustomView extends LinearLayout {

    private final TextView quantityTextView;
    private int quantity = 1;

    public QuantityCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minusButton = new Button(context);
        minusButton.setText("-");
        // Both buttons rely on setQuantity's clamp, so "-" at 1 leaves 1 and "+" at MAX_CART_QTY
        // leaves MAX_CART_QTY.
        minusButton.setOnClickListener(v -> setQuantity(quantity - 1));
        quantityTextView = new TextView(context);
        quantityTextView.setGravity(Gravity.CENTER);
        quantityTextView.setMinEms(2);
        Button plusButton = new Button(context);
        plusButton.setText("+");
        plusButton.setOnClickListener(v -> setQuantity(quantity + 1));
        addView(minusButton);
        addView(quantityTextView);
        addView(plusButton);
        // The field already holds 1, but the TextView stays empty until this call writes the text.
        setQuantity(1);
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        // Clamps to the range 1 to MAX_CART_QTY, so 0 or a negative value becomes 1.
        this.quantity = Math.max(1, Math.min(CartViewModel.MAX_CART_QTY, quantity));
        quantityTextView.setText(String.valueOf(this.quantity));
    }
}
