/*
 * Binds exactly the views that FraMainTwoBinding binds and adds nothing.
 */
package com.evvonex.anime.databinding;

import android.view.View;

public class FraMainThreeBinding extends FraMainTwoBinding {
    public FraMainThreeBinding(View root) {
        super(root);
    }
}
