/*
 * Purchase screen whose onCreate only calls super and inflates activity_purchase. Its fields for
 * the date picker, buttons, text cells, spinners, database handle, cursor and list are declared
 * here but not assigned in this class.
 */
package com.obdanor.stockbook;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;

import java.util.ArrayList;

public class Purchase extends AppCompatActivity {

    private DatePickerDialog.OnDateSetListener mDateSetListener;
    private TextView mDisplayDate;
    TextView CurrentDate;
    Button btnSavePurchase,btnDeletePurchase,btnUpdatePurchase,btnRefreshPurchase;
    TextView noPurchase, lastNoPurchase;
    TextView etTotaleStockP, etTotaleSaleP, etTotalePurP, etNo2Purchase, etNoPurchase, spinItem2et, spinParty2et;
    EditText etDiscriptionPur, etQtyPur;
    Spinner spinItem, spinParty;
    User_five_sale user;
    ArrayList<User_five_sale> userListPur;
    /**
     * Same MyClass, SQLiteDatabase and Cursor trio that the stock adapter uses to query
     * purchaseTable and saleTable.
     */
    MyClass myClass;
    SQLiteDatabase db;
    Cursor myCursor;
    ListView ShowPurchaseList;
    private AdView adView;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

    }

}
