package com.smart.tubewell;

import android.view.View;

/**
 * Told by Adapter when a row's switch area is tapped, with that row's position.
 */
public interface SwitchListenerAdapter {
    void classOnClick(View v, int position);
}
