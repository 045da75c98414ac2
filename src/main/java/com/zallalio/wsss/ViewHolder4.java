/*
 * Caches the row's textView8 lookup in msg; RecyclerAdapter4 casts every holder it gets back to
 * this type.
 */
package com.zallalio.wsss;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder4 extends RecyclerView.ViewHolder {
    TextView msg;
    public ViewHolder4(@NonNull View itemView) {
        super(itemView);
        msg=itemView.findViewById(R.id.textView8);

    }
}
