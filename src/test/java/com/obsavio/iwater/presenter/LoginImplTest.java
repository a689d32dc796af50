/*
 * Drives LoginImpl through a DataManager whose HTTP side and view are dynamic proxies. The HTTP
 * proxy logs each call and answers with an error response carrying the status the test sets. The
 * view proxy logs each method the presenter calls on it. With RxJava's io and main schedulers
 * replaced by trampoline, the whole login runs inside login(), so both lists can be checked
 * straight after it.
 */
package com.obsavio.iwater.presenter;

import static org.junit.Assert.assertEquals;

import com.obsavio.iwater.contract.LoginContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.http.Exception.HttpHelper;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;
import com.obsavio.iwater.utils.EncryptUtil;

import io.reactivex.Flowable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** What the login screen is told, for each way a login can end. */
@RunWith(RobolectricTestRunner.class)
public class LoginImplTest {

    private final List<String> told = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final PreferencesHelperImpl prefs = new PreferencesHelperImpl();
    /**
     * HTTP status the proxy answers with; set before each login call.
     */
    private int status;
    private LoginImpl presenter;

    @Before
    public void setUp() {
        // the request and its answer on the test thread
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // the backend answers login with the chosen status; every other call is unexpected
        HttpHelper http = (HttpHelper) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{HttpHelper.class}, (proxy, method, args) -> {
            requests.add(method.getName() + Arrays.toString(args));
            // Response.error wraps the status with an empty body, and the Flowable emits it once
            // and then completes.
            return Flowable.just(Response.error(status, ResponseBody.create(null, "")));
        });
        LoginContract.view view = (LoginContract.view) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{LoginContract.view.class}, (proxy, method, args) -> {
            // Loading show and hide calls are skipped, so the list holds only the outcome the
            // screen is told.
            if (!method.getName().endsWith("Loading")) told.add(method.getName());
            return null;
        });
        presenter = new LoginImpl(new DataManager(http, prefs, null, null, null));
        presenter.attachView(view);
        // This release date must not ask for an update, while the next day's does (second test),
        // so the failures reach the status handling.
        prefs.setLastVersionApp("2021-03-22T23:59:00.000+0000");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Both handlers are global, and resetting keeps the trampoline out of other test classes.
        RxAndroidPlugins.reset();
    }

    @Test
    public void eachFailureStatusHasItsMessage() {
        int[] statuses = {417, 404, 503, 500};
        String[] messages = {"accontNotActive", "accontNotExist", "failDialCodeOrUserOrPass", "loginFail"};
        for (int i = 0; i < statuses.length; i++) {
            status = statuses[i];
            told.clear();
            presenter.login("84", "user@mail.example", EncryptUtil.passKang("secret"), false);
            // 417 means inactive account, 404 unknown account, 503 wrong dial code, user or
            // password, and 500 general failure; each is told once and alone.
            assertEquals(Collections.singletonList(messages[i]), told);
        }
        // Only the first request is checked; its last argument arrives as an empty string.
        assertEquals("login[84, user@mail.example, " + EncryptUtil.passKang("secret") + ", ]", requests.get(0));
    }

    @Test
    public void newerAppVersionBlocksLoginBeforeInputIsChecked() {
        prefs.setLastVersionApp("2021-03-23T00:00:00.000+0000");
        presenter.login("84", "", "", false);
        assertEquals(Collections.singletonList("requestUpdateApp"), told);
        // No request went out: the update check runs before the empty user and password could be
        // rejected.
        assertEquals(0, requests.size());
    }
}
