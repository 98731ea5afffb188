package com.telrania.glamer;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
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
        // The queue is created on the first request and then shared by every screen.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(req);
    }
}
