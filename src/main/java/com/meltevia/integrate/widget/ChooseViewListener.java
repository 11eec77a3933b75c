package com.meltevia.integrate.widget;

import android.content.Context;
import android.view.View;

/**
 * Builds the items of a ChooseDialog.
 */
public interface ChooseViewListener {
    /**
     * @return the name of the item's layout
     */
    String onCreateItem(Context context);

    void onModifyItem(Context context, View itemView, int position);

    int onItemCount();

    void onItemClick(Context context, int position);
}
