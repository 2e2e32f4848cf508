/*
 * Binds a list of UserTwo to rows showing two name fields plus the total purchased and total sold
 * quantity of the item. The constructor opens its own writable database through MyClass, and each
 * getView call runs two SUM queries against it. The purchase total is keyed by getLastName and the
 * sale total by getBtnMinus. Any view missing from the layout is skipped along with its query.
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
import android.widget.Toast;

import java.util.ArrayList;

public class Column_ListAdapterTwo extends ArrayAdapter<UserTwo> {
    private ArrayList<UserTwo> usersTwo;
    private int mViewResourceId;
    private LayoutInflater mInflater;
    MyClass myClass;
    SQLiteDatabase db;
    Cursor myCursor;
    public Column_ListAdapterTwo(Context context, int textViewResourceId,
                              ArrayList<UserTwo> usersTwo) {
        super(context, textViewResourceId, usersTwo);
        this.usersTwo = usersTwo;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mViewResourceId = textViewResourceId;
        myClass = new MyClass(context);
        myClass.StartWork();
        db = myClass.getWritableDatabase();
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A fresh row is inflated on each call, so both totals are queried again every time a row
        // is shown.
        view = mInflater.inflate(mViewResourceId, null);
        UserTwo user = usersTwo.get(position);
        if (user != null) {
            TextView taskId = view.findViewById(R.id.textFirstName);
            TextView taskName = view.findViewById(R.id.textLastName);
            TextView taskplus = view.findViewById(R.id.btnPlus);
            TextView taskMinus = view.findViewById(R.id.btnMinus);
            TextView taskLastOrder = view.findViewById(R.id.btnDelete);
            if (taskId != null) {
                taskId.setText(user.getFirstName());
            }
            if (taskName != null) {
                taskName.setText(user.getLastName());
            }
            //////set purchase qty
            if (taskplus != null) {
                try{
                    // SUM over a WHERE clause returns exactly one row, so moveToNext finds it even
                    // when no purchase matches the item; for example, purchases of 5 and 3 show
                    // "8".
                    String sql="SELECT SUM(quantity) AS [myTotalPurchaseQty]"
                            +"FROM purchaseTable"
                            +" WHERE itemName=?";

                    myCursor=db.rawQuery(sql,new String[]{String.valueOf(user.getLastName())});
                    String plusnew="";
                    if(myCursor.moveToNext()) {
                        plusnew = String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalPurchaseQty")));
                    }
                    myCursor.close();


                    // If the query throws, this line is skipped and the view keeps its inflated
                    // text; purchase errors are silent, unlike sale errors below.
                    taskplus.setText(plusnew);

                }
                catch(Exception e){

                }
            }
            //////set sale qty
            if (taskMinus != null) {
                try{

                    String sql="SELECT SUM(quantity) AS [myTotalSaleQty]"
                            +"FROM saleTable"
                            +" WHERE itemName=?";

                    // The sale total uses getBtnMinus as the item name, not getLastName as the
                    // purchase total does.
                    myCursor=db.rawQuery(sql,new String[]{String.valueOf(user.getBtnMinus())});
                     String minusnew="";
                    if(myCursor.moveToNext()) {

                        minusnew = String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalSaleQty")));

                    }
                    myCursor.close();
                    taskMinus.setText(minusnew);

                }
                catch(Exception e){
                    // Unlike the purchase block, a failed sale query shows its message in a toast.
                    Toast.makeText(getContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();

                }
            }

        }
        return view;
    }



}
