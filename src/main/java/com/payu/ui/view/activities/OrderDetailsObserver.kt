/*
 * Fills the checkout order summary in the activity's root view when the observed flag is true. It
 * sets the transaction id, the subtotal, optional fee and GST rows, an optional
 * standing-instruction block and an item list. Values come from the payment params held by
 * SdkUiInitializer's API layer and from the activity's view model. Each view lookup is null-safe,
 * so a missing view is simply skipped. The close icon listener is attached last.
 */
package com.payu.ui.view.activities

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.OrderDetailsAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

internal class OrderDetailsObserver<T>(private val activity: CheckoutActivity) : Observer<T> {
    override fun onChanged(t: T) {
        if (t as Boolean) {

            val rlList = activity.rootView?.findViewById<RelativeLayout>(R.id.rlList)

            val merchantTransactionID: TextView? = activity.rootView?.findViewById(R.id.tvTxn)
            merchantTransactionID?.text = String.format(
                activity.getString(R.string.payu_txn_id_s),
                SdkUiInitializer.getApiLayer()?.payUPaymentParams?.transactionId
            )

            val tvSubtotal =
                activity.rootView?.findViewById<TextView>(R.id.tvSubtotalAmountValue)
            val tvConvenienceFee =
                activity.rootView?.findViewById<TextView>(R.id.tvConvenienceFeeValue)
            val tvGSTAmount = activity.rootView?.findViewById<TextView>(R.id.tvGSTValue)
            val tvGstView = activity.rootView?.findViewById<LinearLayout>(R.id.tvGstView)
            val tvConvenienceFeeView =
                activity.rootView?.findViewById<LinearLayout>(R.id.tvConvenienceFeeView)

            tvSubtotal?.text =
                activity.getString(
                    R.string.amount_with_rupee_symbol,
                    SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount
                )

            val convenienceFee = activity.viewModel?.convenienceFee
            // Only the exact string "0.0" or null hides the row, so "0" or "0.00" is still shown.
            // A shown value must parse as a number.
            if (convenienceFee == "0.0" || convenienceFee == null) {
                tvConvenienceFeeView?.visibility = View.GONE
            } else if (tvConvenienceFee != null) {
                // Rounds to two decimals, so "12.5" becomes "12.50" before the rupee format is
                // applied.
                val fee = String.format("%.2f", convenienceFee.toDouble())
                tvConvenienceFee.text = activity.getString(
                    R.string.amount_with_rupee_symbol,
                    fee
                )
            }

            val gst = activity.viewModel?.gst
            if (gst == "0.0" || gst == null) {
                tvGstView?.visibility = View.GONE
            } else if (tvGSTAmount != null) {
                // With gst "18" and gstPercent 18 this builds "18.00(18%)", which then goes into
                // the rupee string.
                val gstPercentCharges =
                    "${String.format("%.2f", gst.toDouble())}(${activity.viewModel?.gstPercent}%)"
                tvGSTAmount.text = activity.getString(
                    R.string.amount_with_rupee_symbol,
                    gstPercentCharges
                )
            }

            // The block is only made visible here, never hidden, so it keeps whatever visibility
            // it had when there are no SI params.
            if (SdkUiInitializer.getApiLayer()?.payUPaymentParams?.payUSIParams != null) {
                activity.rootView?.findViewById<LinearLayout>(R.id.llSiOrderDetails)?.visibility =
                    View.VISIBLE
                val tvAmount =
                    activity.rootView?.findViewById<TextView>(R.id.tv_amount_value)
                val startDate =
                    activity.rootView?.findViewById<TextView>(R.id.tv_start_date_value)
                val endDate =
                    activity.rootView?.findViewById<TextView>(R.id.tv_end_date_value)

                tvAmount?.text = activity.getString(
                    R.string.amount_with_rupee_symbol,
                    SdkUiInitializer.getApiLayer()?.payUPaymentParams?.payUSIParams?.billingAmount
                )
                // Reformats the start date from yyyy-MM-dd to dd/MM/yyyy. Only ParseException is
                // caught, and in that case the raw value stays in date and is displayed.
                startDate?.text = let {
                    var date = SdkUiInitializer.getApiLayer()
                        ?.payUPaymentParams?.payUSIParams?.paymentStartDate
                    try {
                        var sdf = SimpleDateFormat("yyyy-MM-dd")
                        var sdf2: SimpleDateFormat?
                        date = sdf.parse(date).let { date ->
                            sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                            date?.let { d -> sdf2?.format(d) }
                        }
                    } catch (e: ParseException) {
                        // an unparsable date is shown as it came
                    }
                    date
                }
                // The end date uses the same conversion and fallback as the start date.
                endDate?.text = let {
                    var date = SdkUiInitializer.getApiLayer()
                        ?.payUPaymentParams?.payUSIParams?.paymentEndDate
                    try {
                        var sdf = SimpleDateFormat("yyyy-MM-dd")
                        var sdf2: SimpleDateFormat?
                        date = sdf.parse(date).let { date ->
                            sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                            date?.let { d -> sdf2?.format(d) }
                        }
                    } catch (e: ParseException) {
                        // an unparsable date is shown as it came
                    }
                    date
                }

            }

            // The list shows only when orderDetails is non-null and non-empty. Each true value
            // installs a new layout manager and adapter.
            if (!activity.orderDetails.isNullOrEmpty()) {
                rlList?.visibility = View.VISIBLE
                val rvOrderDetails =
                    activity.rootView?.findViewById<RecyclerView>(R.id.rcvCardDetails)
                rvOrderDetails?.layoutManager = LinearLayoutManager(activity)
                // The isNullOrEmpty check above guarantees the value is non-null here.
                val orderDetailsAdapter = OrderDetailsAdapter(activity.orderDetails!!)
                rvOrderDetails?.adapter = orderDetailsAdapter
            } else {
                rlList?.visibility = View.GONE
            }
            activity.rootView?.findViewById<ImageView>(R.id.ivCloseIcon)?.setOnClickListener(
                CloseIconListener(
                    activity
                )
            )
        }
    }
}
