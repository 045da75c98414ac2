/*
 * Finds two text views, textView2 and textView3, once from a row view; either is null if the
 * inflated layout lacks its id.
 */
package com.zallalio.wsss;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder2 extends RecyclerView.ViewHolder {
    TextView msg; TextView msg2;
    public ViewHolder2(@NonNull View itemView) {
        super(itemView);
        msg=itemView.findViewById(R.id.textView2);
        msg2=itemView.findViewById(R.id.textView3);

    }
}
