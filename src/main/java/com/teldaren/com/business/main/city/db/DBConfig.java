/*
 * Names the city database file, its single table and its columns, and the SQL that creates that
 * table with the code as integer primary key.
 */
package com.teldaren.com.business.main.city.db;

public class DBConfig {
    public static final String LATEST_DB_NAME = "user_cities.db";

    public static final String DB_NAME_V1 = "user_cities.db";
    public static final String TABLE_NAME = "citys";
    public static final String COLUMN_C_NAME = "c_name";
    public static final String COLUMN_C_PINYIN = "c_pinyin";
    public static final String COLUMN_C_CODE = "c_code";
    public static final String CREATE_TABLE = "create table "+TABLE_NAME+"("+COLUMN_C_CODE+" integer primary key,"+COLUMN_C_NAME+" text ,"+COLUMN_C_PINYIN+" text)";
}
