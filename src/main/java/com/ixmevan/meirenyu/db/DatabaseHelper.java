/*
 * Opens the local database "info.db" at version 1. On first creation it makes one table, person,
 * with an autoincrement integer id, text columns uid, title, price and url, and an integer age.
 */
package com.ixmevan.meirenyu.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    //创建一个数据库及产品表
    public DatabaseHelper(Context context) {
        //参数1的上下文，参数2数据库名称，参数3用来定制自己，参数4数据库版本
        super(context, "info.db", null, 1);
    }

    //数据库创建时
    @Override
    public final void onCreate(SQLiteDatabase db) {

        String sql = "create table person" +
                "(" +
                "id integer primary key autoincrement," +
                "uid varchar(50)," +
                "title varchar(50)," +
                "price varchar(50)," +
                "url varchar(50)," +
                "age integer" +
                ")";

        // SQLiteOpenHelper calls onCreate only when the database file does not exist yet, so an
        // installed database keeps its existing table when this statement changes.
        db.execSQL(sql);
    }

    //数据库升级时
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
