/*
 * The constructor forces vertical orientation after the base class has read the XML attributes, so
 * the rows stack whatever the layout sets.
 */
package com.custom.zktimehelp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The collapsible panel of the time tab's further settings: a vertical container that the tab
 * shows or hides.
 */
public class ExpandLayout extends LinearLayout {

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
