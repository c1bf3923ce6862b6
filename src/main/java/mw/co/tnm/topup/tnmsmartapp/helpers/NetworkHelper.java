package mw.co.tnm.topup.tnmsmartapp.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The old screens' network helpers: whether the device is connected, and the server's message
 * in an error reply ({"message": ...}).
 */
public class NetworkHelper {
    private static final String DEFAULT_ERROR = "Something went wrong. Try again later";

    public static boolean hasInternetConnection(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getRequestErrorMessage(ResponseBody errorBody) {
        try {
            JsonObject json = JsonParser.parseString(errorBody.string()).getAsJsonObject();
            return json.has("message") ? json.get("message").getAsString() : DEFAULT_ERROR;
        } catch (Exception e) {
            return DEFAULT_ERROR;
        }
    }

    /** The "data" text of an error reply, else its message. */
    public static String getRequestErrorData(Response<?> response) {
        try {
            JsonObject json = JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
            if (json.has("data") && json.get("data").isJsonPrimitive()) return json.get("data").getAsString();
            return json.has("message") ? json.get("message").getAsString() : DEFAULT_ERROR;
        } catch (Exception e) {
            return DEFAULT_ERROR;
        }
    }
}
