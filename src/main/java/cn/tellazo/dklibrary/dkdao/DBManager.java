/*
 * Keeps one eagerly created instance, returned by getInstance, that stores the Context passed to
 * init; the private constructor stops other code from making a second one.
 */
package cn.tellazo.dklibrary.dkdao;

import android.content.Context;

/**
 * 数据库管理类
 */
public class DBManager {

    private static final String TAG = "DBManager";
    //数据库名字
    private static final String DB_NAME = "YD-ai";
    private Context context;
    private static volatile DBManager manager = new DBManager();

    public static DBManager getInstance() {
        return manager;
    }

    public void init(Context context) {
        this.context = context;
    }


    private DBManager() {
        setDebug();
    }


    public void setDebug() {
    }
}
