package com.smart.tubewell;

import android.view.View;

/**
 * Told by Adapter when a tubewell row is tapped, with that row's position.
 */
public interface CustomItemClickListener {
    void onItemClick(View v, int position);
}
