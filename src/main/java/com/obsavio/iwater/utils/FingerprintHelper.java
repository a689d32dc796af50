package com.obsavio.iwater.utils;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.obsavio.iwater.R;

/**
 * Runs one FingerprintManager authentication (API 23+, callers check the version) and reports
 * its outcome to the listener until released.
 */
public class FingerprintHelper extends FingerprintManager.AuthenticationCallback {
    private final Context mContext;
    private CancellationSignal mCancellationSignal;
    private FingerprintListener mListener;

    public FingerprintHelper(Context context) {
        mContext = context;
    }

    public void startAuth(FingerprintManager manager, FingerprintListener listener) {
        mListener = listener;
        mCancellationSignal = new CancellationSignal();
        // No crypto object: the result only unlocks the saved login, it signs nothing.
        manager.authenticate(null, mCancellationSignal, 0, this, null);
    }

    /**
     * Stops the sensor; the error Android then sends for the cancel reaches nobody.
     */
    public void releaseListener() {
        mListener = null;
        mCancellationSignal.cancel();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (mListener != null) mListener.FingerprintAuthSuccess();
    }

    @Override
    public void onAuthenticationFailed() {
        if (mListener != null) mListener.FingerprintAuthFailed(mContext.getString(R.string.str_try_again));
    }

    // Lockout after too many tries, or the sensor is unavailable.
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (mListener != null) mListener.FingerprintAuthFailed(errString.toString());
    }

    public interface FingerprintListener {
        void FingerprintAuthSuccess();

        void FingerprintAuthFailed(String message);
    }
}
