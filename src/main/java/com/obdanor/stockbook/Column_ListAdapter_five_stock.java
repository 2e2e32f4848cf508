/*
 * Adapter for stock rows: the first two cells come from the User_five_stock item, while purchase,
 * sale and balance quantities are computed for each row by summing quantity in purchaseTable and
 * saleTable for that row's item name. The constructor opens one database handle through MyClass,
 * and getView reuses it together with one shared cursor field for every row. Each computed cell
 * sits in its own try block, so a failure in one leaves the others as already set.
 */
package com.obdanor.stockbook;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Column_ListAdapter_five_stock extends ArrayAdapter<User_five_stock>{

	private int mViewResourceId;
	private LayoutInflater mInflater;
	private ArrayList<User_five_stock> users_five_stock;
	MyClass myClass;
	SQLiteDatabase db;
	Cursor myCursor;


	public Column_ListAdapter_five_stock(Context context, int textViewResourceId,
										 ArrayList<User_five_stock> users_five_stock) {
		super(context, textViewResourceId, users_five_stock);
		this.users_five_stock = users_five_stock;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mViewResourceId = textViewResourceId;

		// StartWork has to run before getWritableDatabase: it sets MyClass.dbPath and, when no
		// database file exists yet, copies the one from assets, so this handle opens the copied
		// file rather than an empty one.
		myClass = new MyClass(context);
		myClass.StartWork();
		db = myClass.getWritableDatabase();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = mInflater.inflate(mViewResourceId, null);

		User_five_stock user_five_stock = users_five_stock.get(position);

		if (user_five_stock != null) {

			TextView Number = convertView.findViewById(R.id.textFirst);//No
			TextView itemName = convertView.findViewById(R.id.textSecond);// itemName
			TextView purchaseQty = convertView.findViewById(R.id.textThird);//myTotalPurchaseQty
			TextView saleQty =convertView.findViewById(R.id.textFourth);//myTotalSaleQty
			TextView totalStock =convertView.findViewById(R.id.textFifth);// myTotalStock
			TextView sixthView = convertView.findViewById(R.id.textSixth);

			if (Number != null) {
				Number.setText(user_five_stock.getFirstColm());
			}
			if(itemName != null)	{
				itemName.setText(user_five_stock.getSecondColm());

			}

			if(purchaseQty != null)	{
				try {
					String myTotalPurchaseQty="";
					// SUM with no GROUP BY always yields exactly one row, so moveToNext succeeds;
					// the item name is bound through the argument array, not spliced into the SQL.
					myCursor = db.rawQuery("SELECT SUM(quantity) AS [myTotalPurchaseQty]FROM purchaseTable WHERE itemName=?", new String[]{String.valueOf(user_five_stock.getSecondColm())});
					if(myCursor.moveToNext()) {
						myTotalPurchaseQty = String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalPurchaseQty")));
					}
					myCursor.close();
					purchaseQty.setText(myTotalPurchaseQty);

				}catch (Exception e){
				}
			}

			if(saleQty != null)	{
				try {
					String myTotalSaleQty="";
					myCursor = db.rawQuery("SELECT SUM(quantity) AS [myTotalSaleQty]FROM saleTable WHERE itemName=?", new String[]{String.valueOf(user_five_stock.getSecondColm())});
					if(myCursor.moveToNext()) {
						myTotalSaleQty = String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalSaleQty")));
					}
					myCursor.close();
					saleQty.setText(myTotalSaleQty);

				}
				catch (Exception e){
				}
			}

			if(totalStock != null)	{
				try {
					// Fetches both sums again and rewrites the purchase and sale cells with them;
					// for example 10 bought and 4 sold gives a balance of 10 - 4 = 6.
					String myTotalPurchaseQtyStock = "", myTotalSaleQtyStock = "", myTotalStockFinal;
					myCursor = db.rawQuery("SELECT SUM(quantity) AS [myTotalPurchaseQtyStock]FROM purchaseTable WHERE itemName=?", new String[]{String.valueOf(user_five_stock.getSecondColm())});
					if (myCursor.moveToNext()) {
						myTotalPurchaseQtyStock = String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalPurchaseQtyStock")));
					}
					myCursor.close();
					purchaseQty.setText(myTotalPurchaseQtyStock);

					myCursor = db.rawQuery("SELECT SUM(quantity) AS [myTotalSaleQtyStock]FROM saleTable WHERE itemName=?", new String[]{String.valueOf(user_five_stock.getSecondColm())});
					if (myCursor.moveToNext()) {
						myTotalSaleQtyStock = String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalSaleQtyStock")));
					}
					myCursor.close();
					saleQty.setText(myTotalSaleQtyStock);

					// If a sum was never read its string is still empty, so parseInt throws
					// NumberFormatException and the catch leaves the balance cell as inflated.
					Integer  pur = Integer.parseInt(myTotalPurchaseQtyStock), sale = Integer.parseInt(myTotalSaleQtyStock), Stock;
					Stock = pur - sale;
					myTotalStockFinal = String.valueOf(Stock);
					totalStock.setText(myTotalStockFinal);
				}
				catch (Exception e){
				}
			}

		}
		return convertView;
	}

}
