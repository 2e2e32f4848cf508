/*
 * Binds a list of User to rows inflated from the given layout, writing getFirstName into
 * textFirstName and getLastName into textLastName. Views missing from the layout are skipped, as
 * is a null entry, which leaves a blank row.
 */
package com.obdanor.stockbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Column_ListAdapter extends ArrayAdapter<User> {
    private ArrayList<User> users;
    private int mViewResourceId;
    private LayoutInflater mInflater;

    public Column_ListAdapter(Context context, int textViewResourceId,
                            ArrayList<User> users) {
        super(context, textViewResourceId, users);
        this.users = users;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mViewResourceId = textViewResourceId;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // convertView is ignored, so each call inflates a fresh row with no parent.
        view = mInflater.inflate(mViewResourceId, null);
        User user = users.get(position);
        if (user != null) {
            TextView taskId = view.findViewById(R.id.textFirstName);
            TextView taskName = view.findViewById(R.id.textLastName);
            if (taskId != null) {
                taskId.setText(user.getFirstName());
            }
            if (taskName != null) {
                taskName.setText(user.getLastName());
            }

        }
        return view;
    }





}
