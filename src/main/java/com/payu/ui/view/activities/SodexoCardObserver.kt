/*
 * Fills the saved-card bottom sheet when a non-null SodexoCardOption is observed. It shows the
 * view model's selected bank name, a fixed title, the grouped card number and the balance, and
 * requests the card icon through the API layer. It also stores the pay button, bottom sheet layout
 * and transparent view on the activity and attaches their listeners. A null value leaves
 * everything untouched.
 */
package com.payu.ui.view.activities

import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.payu.base.models.CardScheme
import com.payu.base.models.ImageParam
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer

internal class SodexoCardObserver<T>(private val activity: CheckoutActivity) : Observer<T> {
    override fun onChanged(t: T) {
        (t as SodexoCardOption?)?.let{ sodexoCardOption ->
            val bottomsheet = activity.rootView
            val bankNameTV = bottomsheet?.findViewById<TextView>(R.id.tvBankName)

            bankNameTV?.let {
                it.text = activity.viewModel
                    ?.selectedOption?.bankName
            }

            bottomsheet?.findViewById<TextView>(R.id.tvPaymentOption)?.text = "FOOD CARD"
            bottomsheet?.findViewById<TextView>(R.id.tvPaymentOptionDetail)?.let {
                val cardName = sodexoCardOption.cardNumber
                when(sodexoCardOption.cardBinInfo?.cardScheme){
                    null -> it.text = cardName
                    // Groups an AMEX number as 4, 6 and the rest, so "123456789012345" shows as
                    // "1234 567890 12345". The number needs at least 10 characters.
                    CardScheme.AMEX -> it.text = "${cardName?.substring(0,4)} ${cardName?.substring(4,10)} ${cardName?.substring(10,cardName.length)}"
                    else -> it.text = cardName?.replace("....(?!$)".toRegex(), "$0 ")
                }
            }
            bottomsheet?.findViewById<TextView>(R.id.tvAmount)?.let {
                it.text = sodexoCardOption.balance
            }
            sodexoCardOption.let { option ->
                SdkUiInitializer.getApiLayer()
                    ?.getImageForPaymentOption(
                        ImageParam(
                            paymentOption = option,
                            addLogo = true,
                            defaultDrawableRes = R.drawable.payu_credit_debit_cards
                        ),
                        PaymentIconListener(
                            view = bottomsheet
                        )
                    )
            }

            // This is a plain let, so it runs even when the button is missing and sets
            // activity.payButton to null.
            bottomsheet?.findViewById<Button>(R.id.btnPay).let { payButton ->
                activity.payButton = payButton
                activity.savedCardBottomSheet =
                    bottomsheet?.findViewById<RelativeLayout>(R.id.rlSavedCardBottomSheet)
                activity.payButton?.setOnClickListener(
                    PayButtonListener(activity, sodexoCardOption)
                )
            }
            activity.transparentView = bottomsheet?.findViewById(R.id.transparentView)
            // The activity handles taps on the transparent view, and clearing selectedCardView
            // means no card view stays selected for this option.
            activity.transparentView?.setOnClickListener(activity)
            activity.selectedCardView = null

        }
    }
}
