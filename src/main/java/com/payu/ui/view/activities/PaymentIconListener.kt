/*
 * Puts a fetched bitmap into the ivPaymentOptionIcon image inside the given view, and does nothing
 * if the view or that image is absent.
 */
package com.payu.ui.view.activities

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.payu.base.listeners.OnFetchImageListener
import com.payu.ui.R

class PaymentIconListener (@JvmField val view: View?) : OnFetchImageListener {
    override fun onImageGenerated(bitmap: Bitmap) {
        view?.findViewById<ImageView>(R.id.ivPaymentOptionIcon)?.setImageBitmap(bitmap)
    }
}
