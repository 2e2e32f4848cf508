/*
 * Binds a list of User_five to rows inflated from the given layout, filling up to five text views
 * from the matching getters. The fifth view, textLastName2, takes getLastName2. Views missing from
 * the layout are skipped, so a layout may carry any subset of the five ids.
 */
package com.obdanor.stockbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Column_ListAdapter_five extends ArrayAdapter<User_five> {
    private ArrayList<User_five> users;
    private int mViewResourceId;
    private LayoutInflater mInflater;

    public Column_ListAdapter_five(Context context, int textViewResourceId,
                                 ArrayList<User_five> users) {
        super(context, textViewResourceId, users);
        this.users = users;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mViewResourceId = textViewResourceId;
    }
    /**
     * Inflates a new row on every call, ignoring convertView. A null entry yields the row as
     * inflated.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        view = mInflater.inflate(mViewResourceId, null);
        User_five user = users.get(position);
        if (user != null) {
            TextView taskId = view.findViewById(R.id.textFirstName);
            TextView taskName = view.findViewById(R.id.textLastName);
            TextView taskId1 = view.findViewById(R.id.textFirstName1);
            TextView taskName1 = view.findViewById(R.id.textLastName1);
            // Named taskId2, but this view takes getLastName2, not a first-name value.
            TextView taskId2 = view.findViewById(R.id.textLastName2);
            if (taskId != null) {
                taskId.setText(user.getFirstName());
            }
            if (taskName != null) {
                taskName.setText(user.getLastName());
            }
            if (taskId1 != null) {
                taskId1.setText(user.getFirstName1());
            }
            if (taskName1 != null) {
                taskName1.setText(user.getLastName1());
            }
            if (taskId2 != null) {
                taskId2.setText(user.getLastName2());
            }

        }
        return view;
    }



}
