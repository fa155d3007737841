/*
 * A bare subclass whose constructor only passes the row view to Terminology_Holder.
 */
package com.cysario.fyi;

import android.view.View;

public class Terminology_Terminology_Holder extends Terminology_Holder {
    public Terminology_Terminology_Holder(View itemView) { super(itemView); }
}
