/*
 * Stores and queries the city list in a local SQLite table through DBOpenHelper, using the
 * application context. insetAllCities replaces the table's contents. getAllCities and
 * searchCityBean read rows back into CityBean objects with an empty group, keep only positive
 * codes and sort by the first pinyin character. Each read opens and closes its own database
 * handle.
 */
package com.teldaren.com.business.main.city.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.Utils;
import com.teldaren.com.business.main.city.choose_city.CityBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DBManager {
    private Context      mContext;
    private DBOpenHelper mDBOpenHelper;

    public DBManager(){
        mContext = Utils.getApp();
        mDBOpenHelper = new DBOpenHelper(mContext, DBConfig.LATEST_DB_NAME, null,1);
    }


    /**
     * Returns every stored city; rows with a code of zero or less are dropped.
     */
    public List<CityBean> getAllCities() {
        SQLiteDatabase database = mDBOpenHelper.getReadableDatabase();

        String sql = "select * from " + DBConfig.TABLE_NAME;
        Cursor cursor = database.rawQuery(sql, null);
        List<CityBean> result = new ArrayList<>();
        CityBean cityBean;
        String cName;
        String cPinyin;
        int cCode;
        while (cursor.moveToNext()) {
            cName = cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_C_NAME));
            cPinyin = cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_C_PINYIN));
            cCode = cursor.getInt(cursor.getColumnIndex(DBConfig.COLUMN_C_CODE));
            if (cCode > 0) {
                cityBean = new CityBean("", cName, cCode);
                result.add(cityBean);
            }
        }
        cursor.close();
        database.close();
        // Collections.sort is stable, so cities sharing a first pinyin character keep their query
        // order.
        Collections.sort(result, new CityComparator());
        return result;
    }

    public void insetAllCities(List<? extends CityBean> lCity){
        SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
        // Old rows are deleted before the transaction starts; the inserts are then committed
        // together.
        db.delete(DBConfig.TABLE_NAME, null, null);
        //批量插入，先开启事务
        db.beginTransaction();
        // One ContentValues is reused and cleared after each row.
        ContentValues values = new ContentValues();
        for (CityBean city :
                lCity) {
            // Only positive ids are stored, the same filter the reads apply.
            if (city.getId() > 0) {
                values.put(DBConfig.COLUMN_C_NAME, city.getName());
                values.put(DBConfig.COLUMN_C_PINYIN, city.getPinyin());
                values.put(DBConfig.COLUMN_C_CODE, city.getId());
                db.insert(DBConfig.TABLE_NAME, null, values);
                values.clear();
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public List<CityBean> searchCityBean(String keyword){
        SQLiteDatabase db = mDBOpenHelper.getReadableDatabase();
        // The keyword matches anywhere in the name but only at the start of the pinyin: for "be"
        // the patterns are %be% and be%.
        Cursor cursor = db.rawQuery("select * from " + DBConfig.TABLE_NAME + " where " + DBConfig.COLUMN_C_NAME+" like ? or " + DBConfig.COLUMN_C_PINYIN + " like ? ", new String[]{"%"+keyword+"%",keyword+"%"});
        List<CityBean> list = new ArrayList<>();
        CityBean cityBean;
        String cityName;
        int code;
        while (cursor.moveToNext()){
            cityName = cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_C_NAME));
            code = cursor.getInt(cursor.getColumnIndex(DBConfig.COLUMN_C_CODE));
            if (code > 0) {
                cityBean = new CityBean("", cityName, code);
                list.add(cityBean);
            }
        }
        cursor.close();
        db.close();
        Collections.sort(list, new CityComparator());
        return list;
    }

    private class CityComparator implements Comparator<CityBean> {

        @Override
        public int compare(CityBean lhs, CityBean rhs) {
            // Compares only the first character of each pinyin string.
            return lhs.getPinyin().substring(0, 1).compareTo(rhs.getPinyin().substring(0, 1));
        }
    }
}
