/*
 * Renders a log list where each row shows an on entry and an off entry side by side. Each entry
 * gets an icon chosen from a code in a matching list, and rows alternate between white and gray
 * backgrounds. Four parallel lists are read at the same position. The row count comes from the on
 * list, which is the one handed to ArrayAdapter.
 */
package com.smart.tubewell.Utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.smart.tubewell.R;

import java.util.ArrayList;

public class LogAdapter extends ArrayAdapter<String> {

    /**
     * Entry i of each list describes row i; the two by-lists hold codes that getView compares as
     * strings.
     */
    private ArrayList<String>onArr;
    private ArrayList<String> offArr;
    private ArrayList<String> onByArr;
    private ArrayList<String> offByArr;
    Context context;

    public LogAdapter(Context context,ArrayList<String>onArr,ArrayList<String> offArr,ArrayList<String> onByArr,ArrayList<String> offByArr){

        // Passing onArr to the superclass makes the row count follow its size, so the other three
        // lists must be at least as long or getView throws IndexOutOfBoundsException.
        super(context, R.layout.log_adapter_item,  onArr);
        this.onArr =onArr;
        this.offArr=offArr;
        this.onByArr=onByArr;
        this.offByArr=offByArr;
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row=layoutInflater.inflate(R.layout.log_adapter_item,null,true);
        TextView on_txt=row.findViewById(R.id.on);
        TextView off_txt=row.findViewById(R.id.off);

        on_txt.setText(onArr.get(position));
        off_txt.setText(offArr.get(position));

         // A null element in either by-list throws NullPointerException at toString, before the
         // switch is reached.
         String onByAction=onByArr.get(position).toString();
         String offByAction=offByArr.get(position).toString();

        Log.e("onByAction",onByAction);

        Log.e("offByAction",offByAction);

        // Only codes "1" to "6" set an icon; any other code matches no case, so the text keeps
        // whatever compound drawable the inflated layout gives it.
        switch (onByAction) {
            case "1":
                on_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mob, 0, 0, 0);
                break;
            case "2":
                on_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pan_tool_black_24dp, 0, 0, 0);
                break;
            case "3":
                on_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_access_time_black_24dp, 0, 0, 0);
                break;
            case "4":
                on_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fingerprint_black_24dp, 0, 0, 0);
                break;
            case "5":
                on_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.electric_small, 0, 0, 0);
                break;
            case "6":
                on_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_script_black_24dp, 0, 0, 0);
                break;

        }


        // Applies the same code-to-icon mapping as the on switch, so one code means the same icon
        // in both columns.
        switch (offByAction) {
            case "1":
                off_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mob, 0, 0, 0);
                break;
            case "2":
                off_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pan_tool_black_24dp, 0, 0, 0);
                break;
            case "3":
                off_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_access_time_black_24dp, 0, 0, 0);
                break;
            case "4":
                off_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fingerprint_black_24dp, 0, 0, 0);
                break;
            case "5":
                off_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.electric_small, 0, 0, 0);
                break;
            case "6":
                off_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_script_black_24dp, 0, 0, 0);
                break;
        }

        // Even positions get white and odd positions gray; for example position 3 gives 3 % 2 = 1,
        // so gray.
        int colorPos=position % 2;

        on_txt.setBackgroundColor(colorPos == 0 ? Color.WHITE : getContext().getResources().getColor(R.color.gray));
        off_txt.setBackgroundColor(colorPos == 0 ? Color.WHITE : getContext().getResources().getColor(R.color.gray));

        return row;

    }
}
