/*
 * Spinner adapter for SpinAc items. The closed spinner uses ArrayAdapter's own view built from the
 * two resource ids given to the constructor, which shows each item's toString. getDropDownView
 * draws each entry of the open list from ac_adapter_view using the item's first name.
 */
package com.obdanor.stockbook;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Column_SpinAdapterAc extends ArrayAdapter<SpinAc> {

	private LayoutInflater mInflater;
	private int mViewResourceId;
	private ArrayList<SpinAc> listAc;

	public Column_SpinAdapterAc(Activity context,int simple_spinner_item, int textViewResourceId,List<SpinAc> list) {
		super(context,simple_spinner_item, textViewResourceId,list);
		mInflater = context.getLayoutInflater();
	}
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		// Recycled drop-down rows are reused and only have their text refilled.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.ac_adapter_view,parent,false);
		}
		SpinAc current = getItem(position);

		TextView FirstName = convertView.findViewById(R.id.textFirstName);
		FirstName.setText(current.getFirstName());

		return convertView;
	}


}
