/*
 * Base Rx subscriber for Retrofit responses that sorts each result by HTTP status before handing
 * it to subclass hooks. Success goes to onSuccess. Failures are routed to a lost-internet notice,
 * a forced logout on 401, or onFail. Stream errors are mapped to user notices by errorHanding, and
 * both completion and error close the loading indicator. The view is held weakly, so every use
 * checks that it still exists.
 */
package com.obsavio.iwater.base.mvp;

import com.obsavio.iwater.R;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.SystemUtil;
import com.obsavio.iwater.utils.log.TLog;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.subscribers.ResourceSubscriber;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Subscribing to Response<T> rather than T lets the status code be read even when there is no
 * body.
 */
public abstract class TBaseSubscriber<T> extends ResourceSubscriber<Response<T>> {

    /**
     * A subscription that outlives its screen does not keep the view alive. A cleared reference
     * simply skips view updates.
     */
    private WeakReference<TBaseView> weakReference;

    public TBaseSubscriber(TBaseView view) {
        weakReference = new WeakReference<>(view);
    }

    @Override
    public void onNext(Response<T> t) {
        int code = t.code();
        // Branch order matters. A failed code while offline is reported as lost internet and never
        // reaches the 401 handling or onFail.
        if (CommonUtils.requestSuccess(code)) {
            onSuccess(t.body());
        } else if (!SystemUtil.isNetworkConnected()) {
            TBaseView baseView = weakReference.get();
            if (baseView != null) {
                baseView.lostConnectInternet();
            }
        } else if (code == 401) {
            // Unauthorized: drop the saved session and ask the view to log out
            PreferencesHelperImpl preferencesHelper = new PreferencesHelperImpl();
            preferencesHelper.setAutoLogin(false);
            preferencesHelper.saveTokenUser("");

            TBaseView baseView = weakReference.get();
            if (baseView == null) return;
            baseView.requestLogOut();
        } else {
            // Retrofit returns a null body for non-2xx responses, so onFail may receive null data
            // and should rely on the code.
            onFail(t.body(), code);
        }
    }

    @Override
    public void onComplete() {
        // onNext never closes the loading indicator; it closes here or in onError.
        TBaseView baseView = weakReference.get();
        if (baseView != null) {
            baseView.closeLoading();
        }

        TLog.i("onComplete");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        TLog.e("onError %s", e.getMessage());
        TBaseView view = weakReference.get();
        // Notices are shown before the loading indicator is closed. A null view makes errorHanding
        // do nothing.
        errorHanding(e, view);
        if (view != null) {
            view.closeLoading();
        }
    }

    protected abstract void onSuccess(T data);

    protected abstract void onFail(T data, int code);

    /**
     * HttpException, SocketTimeoutException, UnknownHostException and ConnectException all show
     * the same connection-failure notice. A CompositeException shows the lost-internet notice only
     * when the device is offline. Any other throwable shows nothing.
     */
    public static void errorHanding(Throwable e, TBaseView baseView) {

        if (baseView == null) {
            return;
        }
        if (e instanceof HttpException) {
            baseView.showNoti(R.string.str_a_connect_fail);
            TLog.e("CommonSubscriber: Error HttpException: " + ((HttpException) e).code());
        } else if (e instanceof SocketTimeoutException) {
            baseView.showNoti(R.string.str_a_connect_fail);
            TLog.e("CommonSubscriber: Error : SocketTimeoutException");
        } else if (e instanceof UnknownHostException) {
            baseView.showNoti(R.string.str_a_connect_fail);
            TLog.e("CommonSubscriber: Error : UnknownHostException");
        } else if (e instanceof ConnectException) {
            baseView.showNoti(R.string.str_a_connect_fail);
            TLog.e("CommonSubscriber: Error : onNetworkError");
        } else if (e instanceof CompositeException) {
            if (!SystemUtil.isNetworkConnected()) {
                baseView.showNoti(R.string.str_a_lost_interntet);
            }
        }
    }


}
