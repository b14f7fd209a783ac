/*
 * Swaps the fragment shown in the checkout activity's fragment_container whenever the observed
 * value changes, and expects each value to be a FragmentRequest with a non-null fragment.
 */
package com.payu.ui.view.activities

import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.model.models.FragmentRequest

/**
 * Generic Class: FragmentSwapObserver.
 * Responsibility: Swap the Fragments.
 */
class FragmentSwapObserver<T> constructor(@JvmField val activity: CheckoutActivity) : Observer<T>{
    override fun onChanged(data: T) {
        val fragmentRequest = data as FragmentRequest
        val transaction =   activity.supportFragmentManager.beginTransaction()
        // With the back stack, the tag names the back-stack entry, so pressing back brings the
        // previous fragment back; otherwise the tag goes on the fragment itself and no back step
        // is recorded.
        if (fragmentRequest.addToBackStack){
            transaction.replace(R.id.fragment_container, fragmentRequest.fragment!!)
                .addToBackStack(fragmentRequest.tag).commit()
        }else{
            transaction.replace(
                R.id.fragment_container,
                fragmentRequest.fragment!!,
                fragmentRequest.tag
            ).commit()
        }
    }
}
