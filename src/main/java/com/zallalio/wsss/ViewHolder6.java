/*
 * Holds a row view and finds its textView once, keeping it in msg for later binding.
 */
package com.zallalio.wsss;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder6 extends RecyclerView.ViewHolder {
    TextView msg;
    public ViewHolder6(@NonNull View itemView) {
        super(itemView);
        msg=itemView.findViewById(R.id.textView);

    }
}
