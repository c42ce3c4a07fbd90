/*
 * Measures and lays out a RecyclerView at a fixed 320x480. This makes it create view holders for
 * the rows that fit, so tests can find and click them.
 */
package com.ixvivio.hdvideo.convrt;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Lays out an activity's list, so that its rows exist. */
final class LaidOut {

    static RecyclerView list(Activity activity, int listId) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
        return list;
    }
}
