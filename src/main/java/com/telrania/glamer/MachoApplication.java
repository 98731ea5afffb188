package com.telrania.glamer;

import android.app.Application;

import java.io.File;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.parse.Parse;

/**
 * The application class named in the manifest. It initialises the Parse client from
 * res/values/parse.xml and holds the one Volley queue the screens add their requests to.
 */
public class MachoApplication extends Application {

    private static MachoApplication mInstance;

    private RequestQueue mRequestQueue;

    public static synchronized MachoApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_app_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // The queue is created on the first request and then shared by every screen. It is built on
        // HttpURLConnection directly: Volley.newRequestQueue links android.net.http.AndroidHttpClient,
        // which current Android no longer ships.
        if (mRequestQueue == null) {
            mRequestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            mRequestQueue.start();
        }
        mRequestQueue.add(req);
    }
}
