package com.obsavio.iwater.utils;

import android.util.Patterns;

public class ValidateUtils {

    /**
     * 8 to 15 digits (E.164 length), an optional leading '+', spaces ignored: both the local
     * form 0912345678 and the full form 84912345678 pass, an e-mail or a name does not.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone.replaceAll("\\s", "").matches("\\+?\\d{8,15}");
    }

    public static boolean email(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A device passcode is 5 to 32 letters or digits (the factory one is "admin"); it is sent
     * inside JSON, so quotes and other signs are refused.
     */
    public static boolean passDevice(String pass) {
        return pass.matches("[A-Za-z0-9]{5,32}");
    }
}
