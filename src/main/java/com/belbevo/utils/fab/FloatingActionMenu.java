/*
 * Subclasses the com.github.clans.fab menu, adding only the two-argument constructor that layout
 * inflation calls.
 */
package com.belbevo.utils.fab;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingActionMenu extends com.github.clans.fab.FloatingActionMenu {

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
