/*
 * Exists only as a subtype; all binding and tap handling come from Terminology_Holder.
 */
package com.cysario.fyi;

import android.view.View;

public class Terminology_PrefixSuffix_Holder extends Terminology_Holder {
    public Terminology_PrefixSuffix_Holder(View itemView) { super(itemView); }
}
