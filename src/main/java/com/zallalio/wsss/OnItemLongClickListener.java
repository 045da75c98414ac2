package com.zallalio.wsss;

import android.view.View;

/**
 * Callback for a long-pressed row, with the row's layout position.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(View view,int position);
}
