package com.calsalia.zaoban.tools;

public class RegTools {

    /**
     * 8 to 16 characters, digits or letters only.
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("^[A-Za-z0-9]{8,16}$");
    }
}
