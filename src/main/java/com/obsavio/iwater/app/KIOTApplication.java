/*
 * Sets up process-wide services at startup and then serves them to the rest of the code through a
 * static singleton: a Dagger component, a default Realm configuration and a Volley request queue
 * that is built on first use. attachBaseContext runs first and installs MultiDex. onCreate then
 * plants the Timber tree, initializes the layout and font helpers, publishes the instance and
 * calls initApp. Activities register and unregister themselves on a stack, so the newest one can
 * be fetched and all of them can be finished on exit. Two counters, request creations and
 * resolutions, tell whether requests are still pending.
 */
package com.obsavio.iwater.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.obsavio.iwater.base.dao.Migration;
import com.obsavio.iwater.base.di.component.DaggerTAppComponent;
import com.obsavio.iwater.base.di.component.TAppComponent;
import com.obsavio.iwater.base.di.module.TAppModule;
import com.obsavio.iwater.models.devicemodels.HistoryModelParent;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;
import com.obsavio.iwater.utils.FontCache;
import com.obsavio.iwater.utils.LanguageUtil;
import com.obsavio.iwater.utils.LayoutUtil;
import com.obsavio.iwater.utils.log.TDebugTree;
import com.obsavio.iwater.utils.log.TLog;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Locale;
import java.util.Stack;

import javax.inject.Inject;

import timber.log.Timber;

public class KIOTApplication extends Application {

    private static final String TAG =  "KIOTApplication";
    /**
     * Initial timeout in milliseconds for requests queued without a tag. With one retry and
     * backoff 1.0, Volley waits 20000 ms on the first try and 40000 ms on the retry.
     */
    public static final int MY_SOCKET_TIMEOUT_MS = 20000;

    private RequestQueue mRequestQueue;
    private static KIOTApplication sInstance;
    private TAppComponent appComponent;
    private static Context mContext;
    /**
     * Only the untagged addToRequestQueue overload increments this. It is compared with
     * requetsResolutions, which changes only through its setter.
     */
    private long requestCreations = 0l;
    private long requetsResolutions = 0l;
    /**
     * Schema version given to Realm. If opening fails with RealmMigrationNeededException, initApp
     * deletes the database instead of keeping the old data.
     */
    private static final long REALM_SCHEMA_VERSION = 1;

    /**
     * Created on the first addActivity call, so it stays null until an activity registers.
     */
    private Stack<Activity> allActivities;
    /**
     * Holder for one history model that screens can set and read across the process; nothing here
     * clears it.
     */
    private HistoryModelParent instanceHistoryModel;

    public HistoryModelParent getInstanceHistoryModel() {
        return instanceHistoryModel;
    }

    public void setInstanceHistoryModel(HistoryModelParent model){
        instanceHistoryModel = model;
    }

    @Override
    protected void attachBaseContext(android.content.Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load.
        // mContext is set now so getAppContext works before onCreate replaces it with the
        // application context.
        MultiDex.install(base);
        mContext = base;
    }

    @Inject
    public KIOTApplication() {
        TLog.d(TAG, "Starting....");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new TDebugTree());
        TLog.d(TAG, "Starting....");
        LayoutUtil.init(getApplicationContext());
        FontCache.init(getApplicationContext());
        // The instance is published only here, so getInstance returns null until onCreate has run.
        sInstance = this;
        mContext = getApplicationContext();

        initApp();
    }

    /**
     * Returns the most recently added activity, which is the top of the stack. Once the stack
     * exists, it expects at least one activity to be registered.
     */
    public Activity getActivity(){
        if (allActivities != null) {
            return allActivities.get(allActivities.size() - 1);
        }else {
            return null;
        }
    }

    public void addActivity(Activity activity) {
        if (allActivities == null) {
            allActivities = new Stack<Activity>();
        }
        allActivities.add(activity);
    }

    /**
     * Removal matches by equals, so an activity that is not on the stack is ignored.
     */
    public void removeActivity(Activity activity) {
        if (allActivities != null) {
            allActivities.remove(activity);
        }
    }

    public TAppComponent getAppComponent() {
        return this.appComponent;
    }

    /**
     * 退出应用，结束所有activity
     */
    public void exitApp() {
        if (allActivities != null) {
            synchronized (allActivities) {
                for (Activity a : allActivities) {
                    a.finish();
                }
            }
        }
        // Every registered activity is finished first; then the process is killed and the VM
        // exits.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static Context getAppContext() {
        return KIOTApplication.mContext;
    }

    /**
     * Builds the Dagger component from TAppModule, then initializes Realm and makes the versioned
     * configuration the default for later Realm users.
     */
    private void initApp() {
        appComponent = DaggerTAppComponent.builder()
                .tAppModule(new TAppModule(this))
                .build();
        Realm.init(this);

        final RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new Migration())
                .build();

        Realm.setDefaultConfiguration(config);
        try{
            // Opening and closing once checks the stored schema at startup. If Realm reports that
            // a migration is needed, the file is deleted, so the next open starts with an empty
            // database and all stored data is lost.
            Realm.getInstance(config).close();
        } catch (RealmMigrationNeededException ex) {
            Realm.deleteRealm(config);
        }
        Realm.getInstance(config);
    }

    public static synchronized KIOTApplication getInstance() {
        return sInstance;
    }

    public RequestQueue getRequestQueue() {
        // The queue is created lazily from the application context, so cancelPendingRequests is a
        // no-op before the first request.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // Tagged requests get a 500000 ms timeout and one retry, and they are not counted in
        // requestCreations. A null or empty tag falls back to TAG.
        req.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }
    public <T> void addToRequestQueue(Request<T> req) {
        // Counts each untagged request so hasRequestLoading can compare the count with the
        // resolutions set from outside.
        requestCreations += 1l;
        req.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, 1.0f));
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            // Cancels every queued request that carries this tag. All untagged requests share TAG,
            // so cancelAll(TAG) also covers tagged calls that passed an empty tag.
            mRequestQueue.cancelAll(tag);
        }
    }

    public boolean hasRequestLoading() {
        TLog.d(TAG, "requestCreations:"+ requestCreations);
        TLog.d(TAG, "requetsResolutions:"+ requetsResolutions);
        // True while fewer resolutions than creations have been recorded: 3 created and 2 resolved
        // gives true, and 3 and 3 gives false.
        return requetsResolutions < requestCreations;
    }

    public long getRequetsResolutions() {
        return requetsResolutions;
    }

    public void setRequetsResolutions(long requetsResolutions) {
        this.requetsResolutions = requetsResolutions;
    }

    private void updateLanguage(){
        PreferencesHelperImpl preferencesHelper = new PreferencesHelperImpl();
        String defautLanguage = Locale.getDefault().getLanguage();
        SharedPreferences sharedPreferences = preferencesHelper.getSharedPreferences();
        // The stored KEY_LANGUAGE value wins, and the device locale's language is used when none
        // is saved.
        String currentLanguage = sharedPreferences.getString("KEY_LANGUAGE", defautLanguage);
        LanguageUtil.changeLanguageType(currentLanguage);
    }
}
