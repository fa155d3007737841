/*
 * A one-method interface, so an anonymous class or lambda can implement it.
 */
package com.cysario.fyi;

import android.view.View;

/**
 * Callback for a tapped row. It receives the view and its adapter position.
 */
public interface SQL_onClick
{
    public void onItemClick(View v, int pos);
}
