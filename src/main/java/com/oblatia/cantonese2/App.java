/*
 * Sets up process-wide state when the application starts: the utility and logging libraries, then
 * a greenDAO session over the cantonese2.db file. The context and session are kept in static
 * fields for the static getters.
 */
package com.oblatia.cantonese2;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.oblatia.cantonese2.entity.dao.DaoMaster;
import com.oblatia.cantonese2.entity.dao.DaoSession;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class App extends Application {

    private static Context context;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "cantonese2.db");
        // Opening the writable database creates the tables on first run through
        // DaoMaster.OpenHelper.onCreate.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Both getters return null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
