/*
 * Shows a list of POPupmodel entries in a RecyclerView, one listitempopwin row each, binding only
 * the entry's on time into the startTime text view.
 */
package com.smart.tubewell.Utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.tubewell.R;

import java.util.ArrayList;

public class Adapter_popupwin extends RecyclerView.Adapter<Adapter_popupwin.ViewHolder> {
    ArrayList<POPupmodel> arrayList;
    Context context;

    public Adapter_popupwin(ArrayList<POPupmodel> list, Context context){
        this.arrayList=list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitempopwin, parent, false);
                return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final POPupmodel pupmodel = arrayList.get(position);

        // Only the on time is written; no other field of the entry reaches the row.
        holder.on.setText(pupmodel.getOn_time());

    }


    @Override
    public int getItemCount() {
        // Counts the list the constructor stored by reference, so later changes to it show once
        // the RecyclerView is notified.
        return arrayList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView on;
        public ViewHolder(View v) {
            super(v);
            on=v.findViewById(R.id.startTime);
        }

    }
}
