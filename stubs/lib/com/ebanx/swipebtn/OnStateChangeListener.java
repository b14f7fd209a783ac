// Stand-in for the SwipeButton library's OnStateChangeListener (com.ebanx.swipebtn).
package com.ebanx.swipebtn;

public interface OnStateChangeListener {
    void onStateChange(boolean active);
}
