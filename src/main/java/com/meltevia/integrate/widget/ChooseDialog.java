/*
 * A dialog whose content is a vertical list built in onCreate from a ChooseViewListener. The
 * listener supplies one layout name for all items and the item count. It also adjusts each
 * inflated item and handles clicks, which report the item's position.
 */
package com.meltevia.integrate.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meltevia.integrate.util.ResourceUtil;

/**
 * A dialog listing onItemCount items, each inflated from the layout that the listener names.
 */
public class ChooseDialog extends Dialog {

    private ChooseViewListener viewListener;

    private ChooseDialog(Activity activity) {
        super(activity);
    }

    public static ChooseDialog newInstance(Activity activity) {
        return new ChooseDialog(activity);
    }

    /**
     * Must be set before the dialog is shown, because onCreate calls the listener with no null
     * check.
     */
    public void setViewListener(ChooseViewListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context context = getContext();
        LinearLayout itemList = new LinearLayout(context);
        itemList.setOrientation(LinearLayout.VERTICAL);
        // The layout is resolved once and reused for every item; inflating with attachToRoot false
        // keeps each item's layout params until addView attaches it.
        int layout = ResourceUtil.getLayout(context, viewListener.onCreateItem(context));
        // onItemCount is called again on every loop test, so it must keep returning the same value
        // while the list is built.
        for (int i = 0; i < viewListener.onItemCount(); i++) {
            // The final copy gives each click listener its own position, for example 0 and 1 for a
            // two-item list.
            final int position = i;
            View itemView = LayoutInflater.from(context).inflate(layout, itemList, false);
            viewListener.onModifyItem(context, itemView, position);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewListener.onItemClick(context, position);
                }
            });
            itemList.addView(itemView);
        }
        setContentView(itemList);
    }
}
