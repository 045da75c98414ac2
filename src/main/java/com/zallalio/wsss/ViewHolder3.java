/*
 * Finds three text views, textView4 through textView6, once from a row view so binding can reuse
 * them; any id missing from the layout leaves its field null.
 */
package com.zallalio.wsss;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder3 extends RecyclerView.ViewHolder {
    TextView msg; TextView msg2;TextView msg3;
    public ViewHolder3(@NonNull View itemView) {
        super(itemView);
        msg=itemView.findViewById(R.id.textView4);
        msg2=itemView.findViewById(R.id.textView5);
        msg3=itemView.findViewById(R.id.textView6);

    }
}
