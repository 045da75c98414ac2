/*
 * Finds a row's textView once and keeps it in msg, so each bind can set text without searching
 * again.
 */
package com.zallalio.wsss;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    TextView msg;
    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        msg=itemView.findViewById(R.id.textView);

    }
}
