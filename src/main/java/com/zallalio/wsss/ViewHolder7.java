/*
 * Caches textView111 from a row view; RecyclerAdapter6 builds this holder from item_list5 and
 * casts back to it.
 */
package com.zallalio.wsss;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder7 extends RecyclerView.ViewHolder {
    TextView msg;
    public ViewHolder7(@NonNull View itemView) {
        super(itemView);
        msg=itemView.findViewById(R.id.textView111);

    }
}
