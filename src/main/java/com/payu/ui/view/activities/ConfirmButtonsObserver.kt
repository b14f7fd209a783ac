/*
 * Observes a Boolean flag and, once it is true, wires the activity's No button and Yes text to
 * their listeners. A false value changes nothing.
 */
package com.payu.ui.view.activities

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.payu.ui.R

internal class ConfirmButtonsObserver<T>(private val activity: CheckoutActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // The observed value must be a Boolean, or this cast throws.
        val confirmButton = t as Boolean
        if (confirmButton) {
            activity.rootView?.findViewById<Button>(R.id.btnNo)?.setOnClickListener(
                NoButtonListener(
                    activity
                )
            )
            activity.rootView?.findViewById<TextView>(R.id.tvYes)?.setOnClickListener(
                YesButtonListener(
                    activity
                )
            )

        }
    }
}
