/*
 * Binds a list of User_common to rows inflated from the given layout. Each call fills up to four
 * text views, textFirstName, textLastName, textFirstName1 and textLastName1, from the matching
 * getters. Any view missing from the layout is left alone, so one adapter serves layouts with two
 * or four columns. AddParty uses it for its party list, whose click handler reads the
 * textFirstName view back.
 */
package com.obdanor.stockbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Column_ListAdapter_common extends ArrayAdapter<User_common> {
    private ArrayList<User_common> users;
    private int mViewResourceId;
    private LayoutInflater mInflater;

    public Column_ListAdapter_common(Context context, int textViewResourceId,
                              ArrayList<User_common> users) {
        super(context, textViewResourceId, users);
        this.users = users;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mViewResourceId = textViewResourceId;
    }
    /**
     * Inflates a new row on every call without reusing convertView. A null entry returns the row
     * unfilled.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        view = mInflater.inflate(mViewResourceId, null);
        User_common user = users.get(position);
        if (user != null) {
            TextView taskId = view.findViewById(R.id.textFirstName);
            TextView taskName = view.findViewById(R.id.textLastName);
            TextView taskId1 = view.findViewById(R.id.textFirstName1);
            TextView taskName1 = view.findViewById(R.id.textLastName1);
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

        }
        return view;
    }



}
