/*
 * A LinearLayout that builds a step indicator from a StepBarConfig. addConfig stores the config,
 * passes it with the current orientation to StepBarConfigAdapter.formatConfig, and then rebuilds
 * every child. When the icon radius is positive, the indicator sits inside a horizontal or
 * vertical scroll view matching the orientation; otherwise it sits directly in this layout. If the
 * config allows auto slide, the indicator reports icon centres through a callback, and the bar
 * scrolls toward them through a Handler. The orientation must be set before addConfig, since it
 * picks the adapter format, the wrapper and the indicator class.
 */
package com.hd.stepbar;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.hd.stepbar.indicator.HorizontalStepBarViewIndicator;
import com.hd.stepbar.indicator.StepBarViewIndicator;
import com.hd.stepbar.indicator.VerticalStepBarViewIndicator;

public class StepBar extends LinearLayout {

    private StepBarConfig config;
    private ViewGroup viewGroup;

    public StepBar(Context context) {
        super(context, null);
    }

    public StepBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Calling this again discards the previous views and indicator, because init begins by
     * removing all children.
     */
    public void addConfig(final StepBarConfig config) {
        this.config = config;
        new StepBarConfigAdapter().formatConfig(getOrientation(), config);
        init();
    }


    private void init() {
        // A Handler built without a Looper binds to the calling thread's looper, so addConfig must
        // run on a thread that has one, normally the UI thread.
        Handler handler = new Handler();


        // Must run before inflation, because it sets the viewGroup field that the step_bar layout
        // is inflated into.
        getViewGroup();
        // Inflating with a parent attaches the layout and returns that parent, so the lookup below
        // searches the whole attached tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.step_bar, viewGroup);
        LinearLayout stepBarGroup = view.findViewById(R.id.stepBarGroup);
        StepBarViewIndicator stepBarViewIndicator;
        if (getOrientation() == HORIZONTAL) {
            stepBarViewIndicator = new HorizontalStepBarViewIndicator(getContext());
        } else {
            stepBarViewIndicator = new VerticalStepBarViewIndicator(getContext());
        }
        stepBarGroup.removeAllViews();
        stepBarViewIndicator.addConfig(config);
        addSlideCallback(handler, stepBarViewIndicator);
        stepBarGroup.addView(stepBarViewIndicator);
    }

    private void addSlideCallback(final Handler handler, StepBarViewIndicator stepBarViewIndicator) {
        // Without auto slide no callback is registered, so the bar never scrolls on its own; the
        // callback's maxContentWidth is not used.
        if (config.isAllowAutoSlide()) {
            stepBarViewIndicator.addSlideCallback(new StepBarViewIndicator.SlideCallback() {
                @Override
                public void slide(final int iconCenterX, final int iconCenterY, float maxContentWidth) {
                    StepBar.this.slide(iconCenterX, iconCenterY, handler);
                }
            });
        }
    }

    private void slide(final int iconCenterX, final int iconCenterY, final Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Scrolls only when viewGroup is a scroll view, which exists only when the icon
                // radius is over 0. Horizontally this centres the icon: an icon at x 800 in a 600-wide view
                // scrolls to 500.
                if (viewGroup instanceof HorizontalScrollView) {
                    ((HorizontalScrollView) viewGroup).smoothScrollTo(iconCenterX - (viewGroup.getWidth() / 2), iconCenterY);
                } else if (viewGroup instanceof ScrollView) {
                    ((ScrollView) viewGroup).smoothScrollTo(-iconCenterX / 4, iconCenterY - (viewGroup.getMeasuredHeight() / 2));
                }
            }
        });
    }

    private void getViewGroup() {
        ViewGroup viewGroup;
        removeAllViews();
        // After removeAllViews the scroll view is added at index 0, so it becomes this layout's
        // only child and the single container for the inflated bar.
        if (config.getIconCircleRadius() > 0) {
            if (getOrientation() == HORIZONTAL) {
                viewGroup = new HorizontalScrollView(getContext());
                ((HorizontalScrollView) viewGroup).setHorizontalScrollBarEnabled(false);
                ((HorizontalScrollView) viewGroup).setSmoothScrollingEnabled(true);
            } else {
                viewGroup = new ScrollView(getContext());
                ((ScrollView) viewGroup).setVerticalScrollBarEnabled(false);
                ((ScrollView) viewGroup).setSmoothScrollingEnabled(true);
            }
            addView(viewGroup, 0);
        } else {
            viewGroup = this;
        }
        this.viewGroup = viewGroup;
    }
}
