// Stand-in for the SwipeButton library's SwipeButton (com.ebanx.swipebtn): a button showing its inner_text that
// becomes active when swiped across most of its width, or clicked, and tells its listener; toggleState flips it back.
package com.ebanx.swipebtn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SwipeButton extends RelativeLayout {
    private OnStateChangeListener listener;
    private boolean active;
    private float downX;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (!"inner_text".equals(attrs.getAttributeName(i))) continue;
            int res = attrs.getAttributeResourceValue(i, 0);
            text.setText(res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
        }
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) { this.listener = listener; }

    public boolean isActive() { return active; }

    public void toggleState() { setActive(!active); }

    private void setActive(boolean value) {
        active = value;
        if (listener != null) listener.onStateChange(value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!active && event.getX() - downX > getWidth() * 0.8f) setActive(true);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // A click activates the button here; the library's button changes state only on a swipe or
        // through toggleState.
        if (!active) setActive(true);
        return true;
    }
}
