/*
 * Base AsyncTask that runs the subclass's doJobInTask on the background thread and hands its
 * result to doJobCompleted on the main thread. Any exception thrown by the job is printed and
 * turned into a null result.
 */
package com.obsavio.iwater.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public abstract class LoadingAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    boolean isNeedShowLoading = true;
    protected WeakReference<Context> mReference;

    public LoadingAsyncTask() {
    }

    public LoadingAsyncTask(boolean isNeedShowLoading) {
        this.isNeedShowLoading = isNeedShowLoading;
    }

    public LoadingAsyncTask(Context context) {
        isNeedShowLoading = false;
        // The context is held weakly so a pending task does not keep it alive; this constructor
        // also turns off isNeedShowLoading.
        mReference = new WeakReference<>(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @SafeVarargs
    @Override
    protected final Result doInBackground(Params... objects) {
        // doInBackground is final, so subclasses put their work in doJobInTask. doJobCompleted
        // gets null both on failure and when the job itself returns null.
        try {
            return doJobInTask(objects);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    protected abstract Result doJobInTask(Params... objects);

    @Override
    protected void onPostExecute(Result o) {
        super.onPostExecute(o);
        doJobCompleted(o);
    }

    protected void doJobCompleted(Result o) {
        // no-op by default
    }

}
