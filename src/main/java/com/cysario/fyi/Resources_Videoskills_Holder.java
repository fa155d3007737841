/*
 * Reuses Terminology_Holder's row binding and tap forwarding unchanged, adding nothing.
 */
package com.cysario.fyi;

import android.view.View;

public class Resources_Videoskills_Holder extends Terminology_Holder {
    public Resources_Videoskills_Holder(View itemView) { super(itemView); }
}
