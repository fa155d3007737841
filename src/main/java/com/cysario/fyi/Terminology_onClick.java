/*
 * Callback for a click on a list row, given its position.
 */
package com.cysario.fyi;

import android.view.View;

public interface Terminology_onClick {
    void onItemClick(View v, int position);
}
