/*
 * Caches the row's textView lookup; RecyclerAdapter5 builds these from item_list and casts each
 * bound holder to this type.
 */
package com.zallalio.wsss;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder5 extends RecyclerView.ViewHolder {
    TextView msg;
    public ViewHolder5(@NonNull View itemView) {
        super(itemView);
        msg=itemView.findViewById(R.id.textView);

    }
}
