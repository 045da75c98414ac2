/*
 * Shows a list of strings as rows inflated from item_list4, each with its text cut to eight
 * characters and a star icon on the left. RecyclerView builds a ViewHolder4 per row in
 * onCreateViewHolder and fills it for a position in onBindViewHolder. getItemCount reads the same
 * list. The click and long-click listeners are optional and are read only at bind time, so they
 * must be set before rows are bound.
 */
package com.zallalio.wsss;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public
class RecyclerAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
            public Context context;
            /**
             * The constructor replaces this with the caller's list itself, not a copy, so any
             * later change the caller makes is what counting and binding read.
             */
            public List<String> dataList = new ArrayList<>();
    public String mData;
            private static final String TAG = "RecyclerAdapter";
    private TextClickListener clickListener;
    public RecyclerAdapter4(Context context, List<String> list){
        this.context=context;
        this.dataList=list;


    }
    @NonNull
    @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view=LayoutInflater.from(context).inflate(R.layout.item_list4,parent,false);
                return new ViewHolder4(view);
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Holds only the most recently bound row's text; every bind overwrites it.
        mData=dataList.get(position);
        // Eight or more characters show the first eight plus "..": "abcdefghij" becomes
        // "abcdefgh..", and exactly "abcdefgh" also gains the dots.
        if(mData.length()>=8) {
            ((ViewHolder4) holder).msg.setText(mData.substring(0, 8)+"..");
        }else ((ViewHolder4) holder).msg.setText(mData);


        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.stars);
        // The bounds are left, top, right, bottom, so the icon is 45 by 45 pixels, inset 15 from
        // the left.
        drawable.setBounds(15, 0, 60, 45);

        ((ViewHolder4) holder).msg.setCompoundDrawables(drawable, null, null,null);
                if (clickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the position captured at this bind, while the long click
                            // reads the layout position at press time.
                            clickListener.OnClick(((ViewHolder4) holder).msg, position);
                        }
                    });
                }


        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    int layoutPosition = holder.getLayoutPosition();//必须是布局的位置，不能是getAdapterPosition()
                    mOnItemLongClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning true consumes the long press, so the plain click does not also
                    // fire.
                    return true;
                }
            });
        }
    }

            @Override
            public int getItemCount() {
                return dataList.size();
    }

    public  void setClickListener(TextClickListener listener){
        this.clickListener = listener;
    }
    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }
        }
