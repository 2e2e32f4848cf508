/*
 * Adapter that builds one row per User_five_sale with six text cells. getView inflates the layout
 * id passed in, finds the views textFirstName, textLastName, textFirstName1, textLastName1,
 * textLastName2 and textLastName3, and fills them in that order from the matching getters. A null
 * entry gives a blank row, and an id absent from the layout is skipped.
 */
package com.obdanor.stockbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Column_ListAdapter_five_sale extends ArrayAdapter<User_five_sale>{

	private int mViewResourceId;
	private LayoutInflater mInflater;
	private ArrayList<User_five_sale> users;

	public Column_ListAdapter_five_sale(Context context, int textViewResourceId,
			ArrayList<User_five_sale> users) {
		super(context, textViewResourceId, users);
		this.users = users;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mViewResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call from mViewResourceId; convertView is replaced.
		convertView = mInflater.inflate(mViewResourceId, null);

		// users is the list also given to super, so position and getCount agree.
		User_five_sale user_five_sale = users.get(position);

		if (user_five_sale != null) {

			TextView firstName = convertView.findViewById(R.id.textFirstName);
			TextView lastName = convertView.findViewById(R.id.textLastName);
			TextView firstName1 = convertView.findViewById(R.id.textFirstName1);
			TextView lastName1 = convertView.findViewById(R.id.textLastName1);
			TextView lastName2 = convertView.findViewById(R.id.textLastName2);
			TextView lastName3 = convertView.findViewById(R.id.textLastName3);

			// Null checks let a layout with fewer of these ids still work; those columns stay
			// empty.
			if (firstName != null) {
				firstName.setText(user_five_sale.getFirstName());
			}
			if(lastName != null)	{
				lastName.setText(user_five_sale.getLastName());
			}

			if(firstName1 != null)	{
				firstName1.setText(user_five_sale.getFirstName1());
			}

			if(lastName1 != null)	{
				lastName1.setText(user_five_sale.getLastName1());
			}

			if(lastName2 != null)	{
				lastName2.setText(user_five_sale.getLastName2());
			}

			if(lastName3 != null)	{
				lastName3.setText(user_five_sale.getLastName3());
			}
		}

		return convertView;
	}

}
