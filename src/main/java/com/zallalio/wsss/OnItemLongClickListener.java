package com.zallalio.wsss;

import android.view.View;

/**
 * Callback for a long-pressed row; i is the row's layout position.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(View view,int i);
}
