/*
 * Contract a view uses to drive its presenter: attach, then set context, then lifecycle callbacks,
 * then detach. It also includes reconnectIntenet, which TBaseImpl uses to re-check the session
 * token.
 */
package com.obsavio.iwater.base.mvp;

import android.content.Context;

public interface TBasePresenter<T extends TBaseView> {

    /**
     * 绑定 View
     */
    void attachView(T view);

    /**
     * 解绑
     */
    void detachView();

    /**
     * 初始化context
     *
     * @param context 上下文
     */
    void setContext(Context context);

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void reconnectIntenet();
}
