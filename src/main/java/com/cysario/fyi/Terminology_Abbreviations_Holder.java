/*
 * Inherits Terminology_Holder's view lookup and click forwarding without change.
 */
package com.cysario.fyi;

import android.view.View;

public class Terminology_Abbreviations_Holder extends Terminology_Holder {
    public Terminology_Abbreviations_Holder(View itemView) { super(itemView); }
}
