/*
 * Adapter that turns each User_five_recive in its list into one row with six text cells. getView
 * inflates the layout id given to the constructor, finds six TextViews by id and copies the item's
 * six column getters into them in order. Cells missing from the layout are skipped, and a null
 * list entry yields an empty row.
 */
package com.obdanor.stockbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Column_ListAdapter_five_recive extends ArrayAdapter<User_five_recive>{

	private int mViewResourceId;
	private LayoutInflater mInflater;
	private ArrayList<User_five_recive> users_five_recive;

	public Column_ListAdapter_five_recive(Context context, int textViewResourceId,
			ArrayList<User_five_recive> users_five_recive) {
		super(context, textViewResourceId, users_five_recive);
		this.users_five_recive = users_five_recive;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mViewResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row from the constructor's resource with no parent; the
		// incoming convertView is overwritten, not reused.
		convertView = mInflater.inflate(mViewResourceId, null);

		// users_five_recive is the same list object handed to super, so the position the ListView
		// asks for indexes both.
		User_five_recive user_five_recive = users_five_recive.get(position);

		if (user_five_recive != null) {

			TextView first = convertView.findViewById(R.id.textFirst);
			TextView second = convertView.findViewById(R.id.textSecond);
			TextView third = convertView.findViewById(R.id.textThird);
			TextView fourth =convertView.findViewById(R.id.textFourth);
			TextView fifth =convertView.findViewById(R.id.textFifth);
			TextView sixth = convertView.findViewById(R.id.textSixth);

			// Each null check lets one layout serve rows with fewer than six cells: an id absent
			// from the layout just drops that column.
			if (first != null) {
				first.setText(user_five_recive.getFirstColm());
			}
			if(second != null)	{
				second.setText(user_five_recive.getSecondColm());
			}

			if(third != null)	{
				third.setText(user_five_recive.getThirdColm());
			}

			if(fourth != null)	{
				fourth.setText(user_five_recive.getForthColm());
			}

			if(fifth != null)	{
				fifth.setText(user_five_recive.getFifthColm());
			}

			if(sixth != null)	{
				sixth.setText(user_five_recive.getSixthColm());
			}
		}

		return convertView;
	}

}
