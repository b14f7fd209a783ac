/*
 * Reacts to a Boolean flag: when it is true, it wires click listeners onto the activity's offer
 * toolbar and loads a BankFragment holding the activity's offers into the offer sheet's
 * offersContainer, while false does nothing. Safe calls mean a missing toolbar, view or sheet just
 * skips that step.
 */
package com.payu.ui.view.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.view.fragments.BankFragment

class OfferSheetObserver<T> constructor(@JvmField val activity: CheckoutActivity) :
    Observer<T> {

    override fun onChanged(it: T) {
        val show = it as Boolean
        if (show) {
            activity.offerToolbar?.findViewById<ImageView>(R.id.ivCloseIcon)
                ?.setOnClickListener(CloseOfferListener(activity))
            activity.offerToolbar?.findViewById<RelativeLayout>(R.id.rlOfferToolbar)
                .also {
                    it?.setOnClickListener(OfferToolbarClickListener(it))
                }
            activity.offerSheet?.childFragmentManager?.beginTransaction()
                ?.replace(
                    R.id.offersContainer,
                    BankFragment().apply { arguments = Bundle().apply {
                        // The offers must already be set when true arrives, because the !! throws
                        // on a null list before anything is committed.
                        this.putParcelableArrayList("offersList", activity.offers!!)
                    } },
                    "BankFragment"
                )
                ?.commit()
        }
    }
}
