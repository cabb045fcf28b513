package app.ads;

import android.os.AsyncTask;
import android.util.Log;

import app.io.StreamUtils;

import com.galretra.development.MyApplication;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the remote JSON config in the background and applies the per-app switches. It then
 * initializes the ad SDK whatever the outcome.
 */
public final class RemoteJsonFetchTask extends AsyncTask {
    /** The system property that points the fetch at another URL, such as one on this machine. */
    public static final String URL_PROPERTY = "appjson.url";

    public final MyApplication application;

    public RemoteJsonFetchTask(MyApplication myApplication) {
        application = myApplication;
    }

    @Override
    public Object doInBackground(Object[] params) {
        String response;
        // Every exception becomes a null response, so a failed fetch never aborts the task.
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(System.getProperty(URL_PROPERTY, "https://www.app-config.example/test/test.json")).openConnection();
            httpURLConnection.setRequestMethod("GET");
            response = StreamUtils.readStream(new BufferedInputStream(httpURLConnection.getInputStream()));
        } catch (MalformedURLException e) {
            Log.e("b", "MalformedURLException: " + e.getMessage());
            response = null;
        } catch (ProtocolException e) {
            Log.e("b", "ProtocolException: " + e.getMessage());
            response = null;
        } catch (IOException e) {
            Log.e("b", "IOException: " + e.getMessage());
            response = null;
        } catch (Exception e) {
            Log.e("b", "Exception: " + e.getMessage());
            response = null;
        }
        MyApplication myApplication = application;
        Log.e(myApplication.mainActivityName, "Response from url: " + response);
        if (response != null) {
            try {
                // The app's entry is keyed by the second segment of the package name.
                String appKey = "com.galretra.clothingpatterns".split("\\.")[1];
                // Example: the split gives [com, galretra, clothingpatterns], so the key is
                // "galretra". A root without that key leaves every flag unchanged.
                JSONObject root = new JSONObject(response);
                if (root.has(appKey)) {
                    JSONObject appConfig = root.getJSONObject(appKey);
                    // A missing key keeps the previous static value. A value that is not a boolean
                    // throws JSONException and takes the parse-error path.
                    if (appConfig.has("makan_taik")) {
                        MyApplication.isAdsDisabled = appConfig.getBoolean("makan_taik");
                    }
                    if (appConfig.has("makan_sampah")) {
                        MyApplication.shouldFinish = appConfig.getBoolean("makan_sampah");
                    }
                    // When ads are disabled, every ad unit and key is overwritten with fixed
                    // values. This must stay before initAds, which runs right after.
                    if (MyApplication.isAdsDisabled) {
                        MyApplication.adUnitRewarded = "ZZZ";
                        MyApplication.adUnitNative = "ZZZ";
                        MyApplication.adUnitAppOpen = "ZZZ";
                        MyApplication.startAppId = "000000000";
                        MyApplication.UNITY_GAME_ID = "0000000";
                        MyApplication.FIRST_HEX_KEY = "ZZZ";
                        MyApplication.SECOND_HEX_KEY = "ZZZ";
                        MyApplication.THIRD_HEX_KEY = "ZZZ";
                    }
                }
                // initAds is reached on all three paths: success, parse error and no response.
                MyApplication.initAds(myApplication);
            } catch (JSONException e) {
                Log.e(myApplication.mainActivityName, "Json parsing error: " + e.getMessage());
                // This runs on a background thread, so the error display is posted to the UI
                // thread.
                myApplication.currentActivity.runOnUiThread(new app.handlers.JsonErrorRunnable(this, 16, e));
                MyApplication.initAds(myApplication);
            }
        } else {
            Log.e(myApplication.mainActivityName, "Couldn't get json from server.");
            myApplication.currentActivity.runOnUiThread(new app.actions.ErrorRunnable(this, 23));
            MyApplication.initAds(myApplication);
        }
        // The result is unused. onPostExecute marks the app initialised on the UI thread.
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        MyApplication.isInitialized = true;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
