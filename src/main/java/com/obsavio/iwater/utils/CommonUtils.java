/*
 * Static helpers shared across the app: a loading ProgressDialog, Google account lookup, byte
 * conversions for binary payloads, a connect-by-passcode JSON request carrying encoded GPS
 * coordinates, HTML and number formatting, OTP extraction, a notification sound and the APK build
 * time. The byte helpers feed createRequestConnectByPass, which turns each coordinate into four
 * float bytes, reverses them and hands them to EncryptUtil.encode. No method keeps state; only the
 * two path constants are computed, once, when the class loads.
 */
package com.obsavio.iwater.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.obsavio.iwater.R;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.models.LatLng;
import com.obsavio.iwater.utils.log.TLog;
import com.obsavio.iwater.utils.log.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class CommonUtils {
    private static String TAG = "CommonUtils";
    /**
     * Built when the class is first loaded, so KIOTApplication.getInstance() must already return
     * the running application at that moment or class initialization fails.
     */
    public static final String PATH_DATA = KIOTApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String PATH_CACHE = PATH_DATA + "/NetCache";

    public static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // The dialog is shown before setContentView so the custom progress layout replaces the one
        // ProgressDialog builds on first show; the transparent window background leaves only that
        // layout visible.
        progressDialog.show();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setIndeterminate(true);
        // Back press closes it but outside touches do not; the caller keeps the returned dialog to
        // dismiss it.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        return progressDialog;
    }

    public static boolean isStringEmpty(String str) {
        // Only null and the zero-length string count as empty; a string of spaces does not.
        return str == null || str.equals("");
    }

    /**
     * Returns the name of the first Google-type account AccountManager reports, or null when the
     * device has none.
     */
    public static String getEmail(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(accountManager);

        if (account == null) {
            return null;
        } else {
            return account.name;
        }
    }

    private static Account getAccount(AccountManager accountManager) {
        Account[] accounts = accountManager.getAccountsByType("com.google");
        Account account;
        if (accounts.length > 0) {
            account = accounts[0];
        } else {
            account = null;
        }
        return account;
    }


    /**
     * Four bytes of the IEEE 754 bits in big-endian order, the ByteBuffer default; 1.0f gives
     * {0x3F, 0x80, 0x00, 0x00}.
     */
    public static byte[] float2ByteArray(float value) {
        return ByteBuffer.allocate(4).putFloat(value).array();
    }

    public static int byArray2Float(byte[] bytes) {
        return ByteBuffer.wrap(bytes).getInt();
    }

    /**
     * Reverses the array in place and returns that same array, so the caller's input changes too:
     * {1,2,3,4} becomes {4,3,2,1}, and in odd lengths the middle byte stays put.
     */
    public static byte[] reserverByte(byte[] data) {
        for (int i = 0; i < data.length / 2; i++) {
            byte temp = data[i];
            data[i] = data[data.length - i - 1];
            data[data.length - i - 1] = temp;
        }
        return data;
    }

    public static byte[] int2ByteArray(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    /**
     * Keeps only the low 16 bits, low byte first: 0x1234 gives {0x34, 0x12}, and 0x12345 gives
     * {0x45, 0x23} since higher bits are dropped.
     */
    public static byte[] int2ByteArray2(int v) {
        byte[] retval = new byte[2];

        byte byte0 = (byte) (v);
        byte bye1 = (byte) (v >> 8);

        retval[0] = byte0;
        retval[1] = bye1;
        return retval;
    }

    /**
     * Sizes the output in a first pass and copies in argument order in a second; no arguments give
     * an empty array, and a null element throws.
     */
    public static byte[] concat(byte[]... arrays) {
        int outputSize = 0;
        for (byte[] bytes : arrays) {
            outputSize += bytes.length;
        }
        byte[] output = new byte[outputSize];
        int j = 0;
        for (byte[] arr : arrays) {
            for (byte b : arr) {
                output[j] = b;
                j++;
            }
        }
        return output;
    }

    /**
     * Builds the STCF request as a JSON string with the passcode inserted as given. Real
     * coordinates are used only when both latitude and longitude are above zero; a null location
     * or any zero or negative value takes the fixed encoded pair below.
     */
    public static String createRequestConnectByPass(String pass) {
        String dataFromParser;
        LatLng latLng = UtilsDevice.getCurrentLocation(KIOTApplication.getAppContext());
        if (latLng != null && latLng.getLatitude() > 0 && latLng.getLongitude() > 0) {
            // Each coordinate is narrowed to float, turned into little-endian bytes (big-endian
            // from float2ByteArray, then reversed) and passed through EncryptUtil.encode before
            // being embedded.
            dataFromParser = "{\"type\":\"STCF\",\"paramIdx\":-1,\"passcode\":\"" + pass + "\",\"data\":{\"type\":3,\"gpsX\":\""
                    + EncryptUtil.encode(CommonUtils.reserverByte(CommonUtils.float2ByteArray((float) latLng.getLatitude()))) + "\",\"gpsY\":\""
                    + EncryptUtil.encode(CommonUtils.reserverByte(CommonUtils.float2ByteArray((float) latLng.getLongitude()))) + "\"}}";
        } else {
            // fallback encoded coordinates when no usable location is available
            dataFromParser = "{\"type\":\"STCF\",\"paramIdx\":-1,\"passcode\":\"" + pass + "\",\"data\":{\"type\":3,\"gpsX\":\""
                    + "7w6oQQ" + "\",\"gpsY\":\""
                    + "Wa7TQg" + "\"}}";
        }
        TLog.d(TAG, "messageToSend:" + dataFromParser);
        return dataFromParser;
    }

    public static Spanned getSpannedfromHtml(String content) {
        // The flag-taking fromHtml overload exists from API 24; older versions fall back to the
        // single-argument form. The two getSpannedfromHtml overloads pass different flag values.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(content, 63);
        } else {
            return Html.fromHtml(content);
        }
    }

    /**
     * str is a string resource id, resolved through the context before parsing.
     */
    public static Spanned getSpannedfromHtml(Context context, int str) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(context.getString(str), 0);
        } else {
            return Html.fromHtml(context.getString(str));
        }
    }

    public static void playSoundDefault(Context context) {
        // Any exception, including a null Ringtone when none can be resolved, is caught and
        // printed, so such a failure does not reach the caller.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inside the character class ")-." is a range, so every character from ')' to '.' is removed,
     * including '*' and '+'.
     */
    public static String replaceAllChar(String editText) {
        // strips spaces, brackets and separator punctuation
        return editText.replaceAll("[ ()-.^:,]", "");
    }

    /**
     * Pulls a five-character code out of free text: "Your code is 12345." loses the '.', splits
     * into Your, code, is, 12345, and returns "12345".
     */
    public static String getNumberOTP(String data) {

        final Pattern symbol = Pattern.compile("[^a-zA-Z0-9 ]");
        final Matcher hasSpecial = symbol.matcher(data);
        while (hasSpecial.find()) {
            String special = hasSpecial.group();
            // The found character is backslash-escaped so replaceAll removes it literally instead
            // of reading it as regex syntax; the matcher still walks the original text, so repeats
            // are found again and removed harmlessly.
            data = data.replaceAll("\\" + special, "");
        }
        final String[] splitStr = data.split(" ");

        String patten = "[0-9]";
        Pattern regex = Pattern.compile(patten);
        for (String split : splitStr) {
            Matcher match = regex.matcher(split);
            // A token qualifies when it is exactly five characters long and holds at least one
            // digit, so "ab1cd" also passes; the first match wins and "" means none was found.
            if (split.length() == 5 && match.find()) {
                return split;
            }
        }
        return "";
    }

    /**
     * Formats with the default locale, so the separator may be a comma: floatFomat(3.14159f, 2)
     * gives "3.14" or "3,14". The two variants below swap that comma for the given separator or a
     * dot.
     */
    public static String floatFomat(Float f, int decimal) {
        return String.format("%." + decimal + "f", f);
    }

    public static String floatFomat(Float f, int decimal, String dot) {
        return floatFomat(f, decimal).replace(",", dot);
    }

    public static String floatFomatDot(Float f, int decimal) {
        return floatFomat(f, decimal).replace(",", ".");
    }

    /**
     * Reads the modification time stored for the classes.dex entry inside the installed APK and
     * formats it with the app's date pattern; returns "" when the package info or the file cannot
     * be read.
     */
    public static String geTimeUpdateApk(Context context) {
        String time = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            ZipFile zf = new ZipFile(ai.sourceDir);
            ZipEntry ze = zf.getEntry("classes.dex");
            time = TimeUtils.formatDate(ze.getTime(), context.getString(R.string.str_format_date));
            zf.close();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Only 200 and 201 count as success; other 2xx codes such as 204 return false.
     */
    public static boolean requestSuccess(int code) {
        if (code == 200 || code == 201)
            return true;
        return false;
    }
}
