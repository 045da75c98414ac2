/*
 * The callback the list adapters use to report a tapped row's view and position.
 */
package com.zallalio.wsss;

import android.view.View;

public interface TextClickListener {
    void OnClick(View v,int position);
}
