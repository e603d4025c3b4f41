package com.quasarix.otoreport.library;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers for the server's lists and replies.
 */
public class ApiClient {

    /**
     * True when code is one of the entries of a "|"-wrapped list such as "|a|b|".
     */
    public static boolean matches(String code, String list) {
        return list.contains("|" + code + "|");
    }

    public boolean isJson(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (Exception notObject) {
            try {
                new JSONArray(text);
                return true;
            } catch (Exception notArray) {
                return false;
            }
        }
    }

    /**
     * Posts a list request: intentMode is the action (such as "jdwl"), numberOfResult the number
     * of rows already shown, then the three filters and the cell data. Every non-empty value is
     * encrypted with the app's key.
     */
    public JSONObject request(String kodereseller, String regId, String intentMode, String numberOfResult,
                              String productName, String providerName, String destinationNumber,
                              String cellid, String codearea, String mcc, String mnc) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("D0001", intentMode);
        params.put("1001", encrypted(kodereseller));
        params.put("1111", encrypted(regId == null ? "" : regId));
        params.put("0110", encrypted(numberOfResult));
        params.put("1101", encrypted(productName));
        params.put("1010", encrypted(providerName));
        params.put("0101", encrypted(destinationNumber));
        params.put("2020", encrypted(cellid));
        params.put("2121", encrypted(codearea));
        params.put("2222", encrypted(mcc));
        params.put("1212", encrypted(mnc));
        params.put("K0101", setting.appCode);
        params.put("N0101", setting.appName);
        params.put("N0111", setting.appVersion);
        return new HttpClient().post(setting.url, params);
    }

    private static String encrypted(String value) throws Exception {
        if (value == null || value.isEmpty()) {
            return "";
        }
        return CryptoUtil.encode(new CryptoUtil().encrypt(value, ""));
    }
}
