/*
 * Shows a full-screen start screen that downloads a remote catalog of banner packages into a grid,
 * with Facebook and MoPub ads around it. onCreate asks for storage and camera permissions, binds
 * views, requests a native ad, and then queries Parse for the row with refCode 528. That row's
 * attached JSON file URL is fetched with Volley, and the parsed packages become BannerPojo items
 * passed to settingAdapter. Tapping an item opens one of two sub-category screens, chosen by its
 * frame type. Each ad object lives in a field, so a new load destroys the previous one and
 * onDestroy releases them all.
 */
package com.telrania.glamer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telrania.glamer.utils.MachoUtils;
import com.facebook.CallbackManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own sliding-text animation, so the text can restart itself. It is
 * also the listener for the Facebook interstitial, so a loaded interstitial is shown at once.
 */
public class MainActivity extends Activity implements Animation.AnimationListener, InterstitialAdListener {
    CallbackManager callbackManager;
    LinearLayout web_layout;
    private String urlJsonObj;
    Button start;
    private GridView iconGridView;
    TextView slide_right;
    Animation slideTop;
    Animation slideRight;
    Animation slideLeft;
    public static final String TAG = "StartActivity";
    private NativeAd nativeAd;
    private LinearLayout adView;
    private LinearLayout nativeAdContainer;
    /**
     * Request code sent with the runtime permission request for the three permissions below.
     */
    int PERMISSION_ALL=1;
    String[] PERMISSIONS={
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,
             Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Returns false only on API 23 or later, with a non-null context and array, when at least one
     * permission is not granted. Below API 23 permissions are granted at install time, so it
     * returns true. A null context, a null array or an empty array also gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    // MoPub AD
    public MoPubInterstitial mInterstitial;
    ////////////////////////////////////////// FaceBookAds ////////////////////////////////////////////////////
    private InterstitialAd interstitialAd;
    /**
     * Destroys any previous Facebook interstitial before creating the next, so only one is alive
     * at a time. Because this activity is its listener, onAdLoaded shows it as soon as loading
     * finishes.
     */
    private void loadInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this,"YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView below; calling it afterwards
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The permission dialog is asynchronous, so the layout and network work below go ahead
        // without waiting for the user's answer.
        if(!hasPermissions(this,PERMISSIONS)){
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
        setContentView(R.layout.activity_main);
        // initViews must run before start.setOnClickListener and before any settingAdapter call,
        // because it assigns start and iconGridView.
        initViews();
        showNativeAd();


        try {
            // Fetches only the jsonFile and jsonChangeTag keys of the first AppXML row whose
            // refCode is 528.
            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            query.whereEqualTo("refCode", 528);
            query.getFirstInBackground(new GetCallback<ParseObject>() {
                @Override
                public void done(ParseObject object, ParseException e) {
                    try {
                        // The object is read only when Parse reports no error; on a failed or
                        // empty query nothing is shown.
                        if (e == null) {
                            System.out.println("XML FILE:" + object.get("jsonFile"));
                            System.out.println("changeTag:" + object.get("jsonChangeTag"));
                            try {
                                // If jsonFile is not a ParseFile or is absent, the cast or getUrl
                                // throws. The catch then shows a toast and urlJsonObj keeps its
                                // earlier value, which is null on the first run, and the code
                                // below still runs.
                                ParseFile fileObject = (ParseFile) object.get("jsonFile");

                                urlJsonObj = fileObject.getUrl();



                            } catch (Exception ex) {
                                Toast.makeText(MainActivity.this, "No File Avail", Toast.LENGTH_SHORT).show();
                            }

                            System.out.println("PARSEOBJECTURLLL" + urlJsonObj);
                            // Parsing json object response
                            // response will be a json object

                            if (MachoUtils.isNetworkAvailable(MainActivity.this)) {
                                makeJsonObjectRequest(urlJsonObj);
                            }
                        }
                    }catch (IllegalStateException ex){
                        Toast.makeText(MainActivity.this, "No File Avail", Toast.LENGTH_SHORT).show();
                    }

                }

            });
        }
        catch (Exception e){
            Toast.makeText(MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial loads asynchronously and shows from onAdLoaded, which may
                // happen after Preview_Activity has already started.
                loadInterstitialAd();
                Intent i = new Intent(MainActivity.this, Preview_Activity.class);
                startActivity(i);

            }
        });


    }

    /**
     * Rebuilt as a new list on every catalog response and handed to the grid adapter.
     */
    private ArrayList<BannerPojo> mData;

// Animation
private static LayoutAnimationController getLayoutAnimationController() {
    // Each grid child rotates from -180 to 0 degrees over 500 ms about its top-left corner, the
    // default pivot of this RotateAnimation constructor. With ORDER_NORMAL and delay 0.1, each
    // child starts 0.1 × 500 = 50 ms after the one before it, so the fifth child begins at 200 ms.
    AnimationSet set = new AnimationSet(true);
    Animation animation = new RotateAnimation(-180, 0);
    animation.setDuration(500); //here we set duration of animation
    set.addAnimation(animation);
    LayoutAnimationController controller =
            new LayoutAnimationController(set, 0);
    controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
    controller.setDelay(0.1f);
    controller.willOverlap();
    return controller;
}
    /**
     * GET request with no body. On success the packages array is turned into BannerPojo items and
     * shown in the grid; on failure the Volley error message is logged and toasted.
     */
    private void makeJsonObjectRequest(String urlJsonObj) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,urlJsonObj,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());

                try {

                    // A fresh list is created before parsing, so items from an earlier response
                    // never mix with the new ones.
                    mData = new ArrayList<>();
                    // Base prefix joined as a plain string to the relative image names below. For
                    // example, "base/" and "a.png" give "base/a.png", so the prefix must carry its
                    // own trailing separator.
                    String imageurl = response.getString("imageUrl");

                    // The value is discarded, but getString still throws JSONException when
                    // changeTag is missing, which abandons the whole parse.
                    response.getString("changeTag");


                    // Requires a promoPackages object that holds a packages array; if either is
                    // missing, a JSONException skips the grid update.
                    JSONArray jsonArray = response.getJSONObject("promoPackages").getJSONArray("packages");
                    System.out.println("LLLLLLL" + jsonArray.length());

                    for (int i = 0; i < jsonArray.length(); i++) {
                        BannerPojo pojo = new BannerPojo();
                        JSONObject jsobject = jsonArray.getJSONObject(i);
                        // Every key is optional: an absent key leaves that BannerPojo field unset.
                        // Note that the JSON key framesType feeds setFrameType.
                        if (jsobject.has("imageNew")) {
                            pojo.setImageNew(imageurl + jsobject.getString("imageNew"));
                        }
                        if (jsobject.has("refCode")) {
                            pojo.setRefCode(jsobject.getString("refCode"));
                        }
                        if (jsobject.has("icon")) {
                            pojo.setIcon(imageurl + jsobject.getString("icon"));
                        }
                        if(jsobject.has("cta")){
                            pojo.setCta(jsobject.getString("cta"));
                        }
                        if(jsobject.has("version")){
                            pojo.setVersion(jsobject.getString("version"));
                        }
                        if(jsobject.has("packageDesc")){
                            pojo.setPackageDesc(jsobject.getString("packageDesc"));
                        }
                        if(jsobject.has("packageId")){
                            pojo.setPackageId(jsobject.getString("packageId"));
                        }
                        if(jsobject.has("packageName")){
                            pojo.setPackageName(jsobject.getString("packageName"));
                        }
                        if(jsobject.has("framesType")){
                            pojo.setFrameType(jsobject.getString("framesType"));
                        }
                        // Items are appended in array order, and that order becomes the grid
                        // order.
                        mData.add(pojo);
                        System.out.println("IMG LIST" + mData);
                    }



                    // Runs the adapter update on the UI thread, whatever thread delivered the
                    // response.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty package list leaves the current adapter, if any, in place.
                            if (!(mData.size() == 0)) {

                                settingAdapter(mData);
                            }
                        }
                    });


                }catch (JSONException ex) {

                    // A parse failure partway through shows nothing, because settingAdapter runs
                    // only after the loop completes.
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                VolleyLog.e(TAG, "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Adding request to request queue
        MachoApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Starts loading a Facebook native ad. The ad views are looked up, inflated and filled only
     * inside onAdLoaded, so a failed load leaves the container empty.
     */
    private void showNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
                System.out.println("Errrorrr"+error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Add the Ad view into the Ad Container.
                nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);


                // Inflate the Ad view.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                // Inflated with attachToRoot false so the container's layout params apply, then
                // added once explicitly.
                nativeAdContainer.addView(adView);


                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Download and display the ad icon.
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

                // Download and display the cover image.

                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);


                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The whole container is registered with the ad, but only the title and
                // call-to-action button react to clicks.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        nativeAd.loadAd();

    }


    /**
     * Binds the views and starts the looping slide animation. It also creates the Facebook
     * callback manager, sets the grid's layout animation, starts bannerGridData as an empty list
     * and opens the private preferences file.
     */
    public void initViews(){
        start = (Button)findViewById(R.id.start);
        slide_right = (TextView) findViewById(R.id.slide_rigt);
        slideRight = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_right);
        // The listener is set before the first startAnimation, so onAnimationEnd fires for the
        // first run as well.
        slideRight.setAnimationListener(this);
        slide_right.startAnimation(slideRight);
        callbackManager = CallbackManager.Factory.create();
        web_layout = (LinearLayout) findViewById(R.id.web_layout);
        iconGridView = (GridView)findViewById(R.id.iconGridView);
        iconGridView.setLayoutAnimation(getLayoutAnimationController());

        bannerGridData = new ArrayList<>();

        sp1 = getSharedPreferences("PREFERENCE_NAME",
                MODE_PRIVATE);
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }
    @Override
    public void onAnimationEnd(Animation animation) {
        // Each time the slide ends, the same animation restarts 5000 ms later on the UI thread.
        // The text therefore repeats every animation length plus 5 seconds.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                slide_right.startAnimation(slideRight);
            }
        }, 5000);
    }
    @Override
    public void onAnimationRepeat(Animation animation) {

    }



    private SharedPreferences sp1;
    public ArrayList<BannerPojo> bannerGridData;

    /**
     * Builds a new adapter on each call. setGridData then hands it the same list again and
     * notifies the grid.
     */
    public void settingAdapter(ArrayList<BannerPojo> gridData) {
        bannerGridData = gridData;
        BannerGridViewAdapter gridAdapter = new BannerGridViewAdapter(this, R.layout.ad_banner_layout, bannerGridData);
        gridAdapter.setGridData(bannerGridData);
        iconGridView.setAdapter(gridAdapter);
    }

    /**
     * Non-static inner class, so its click handlers can call the activity's mopubInterstitialAds.
     */
    public class BannerGridViewAdapter extends ArrayAdapter<BannerPojo> {

        private Context context;
        private int layoutResourceId;
        /**
         * getView reads this field, while ArrayAdapter's item count comes from the list given to
         * super in the constructor. A list passed to setGridData that differs from that one would
         * change the rows read but not the count.
         */
        private ArrayList<BannerPojo> bannerGridData = new ArrayList<>();

        public BannerGridViewAdapter(Context context, int layoutResourceId, ArrayList<BannerPojo> gridData) {
            super(context, layoutResourceId, gridData);
            this.context = context;
            this.layoutResourceId = layoutResourceId;
            this.bannerGridData = gridData;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            ViewHolder holder = null;
            // Inflates and looks up the child views only for a new row, storing them as the row's
            // tag. Recycled rows reuse that holder without calling findViewById again.
            if (convertView == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new ViewHolder();
                holder.banner_layout = (LinearLayout) row.findViewById(R.id.banner_layout);
                holder.appIcon = (ImageView) row.findViewById(R.id.banner_icon_imageview);
                holder.icon = (ImageView) row.findViewById(R.id.icon);
                holder.cta = (Button) row.findViewById(R.id.cta);
                holder.packageDesc = (TextView)row.findViewById(R.id.packageDesc);

                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }
            // Final so the click listeners can capture it. The listeners are set again on every
            // bind, so a recycled row always opens its current item.
            final BannerPojo item = bannerGridData.get(position);
            holder.cta.setText(item.getCta());
            holder.packageDesc.setText(item.getPackageDesc());
            Picasso.with(context).load(item.getImageNew()).into(holder.appIcon);
            Picasso.with(context).load(item.getIcon()).into(holder.icon);

            // Only the icon click shows a MoPub interstitial and sets Edit_Image.fileName. Frame
            // type "1" opens SubCategoryBannerFrameActivity, "4" opens SubCategoryBannerActivity,
            // and any other value does nothing.
            holder.appIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.getFrameType().equals("1")){
                    mopubInterstitialAds();
                    Intent i = new Intent(context, SubCategoryBannerFrameActivity.class);
                        i.putExtra("refCode", item.getRefCode());
                        i.putExtra("filename", item.getPackageId());
                        i.putExtra("category", item.getPackageName());
                        i.putExtra("frametype", item.getFrameType());
                        // Stores the package id in a static field before the next screen starts,
                        // alongside the filename extra.
                        Edit_Image.fileName=item.getPackageId();
                        context.startActivity(i);
                        System.out.println("fileName" +item.getPackageId());
                    }

                    if(item.getFrameType().equals("4")){
                        Intent i = new Intent(context, SubCategoryBannerActivity.class);
                        mopubInterstitialAds();
                        i.putExtra("refCode", item.getRefCode());
                        i.putExtra("filename", item.getPackageId());
                        i.putExtra("category", item.getPackageName());
                        i.putExtra("frametype", item.getFrameType());
                        Edit_Image.fileName=item.getPackageId();
                        context.startActivity(i);
                        System.out.println("fileName" +item.getPackageId());
                    }


                }
            });

            // Row and button clicks route by frame type exactly like the icon, but show no ad and
            // leave Edit_Image.fileName untouched.
            holder.banner_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(item.getFrameType().equals("1")){

                        Intent i = new Intent(context, SubCategoryBannerFrameActivity.class);
                        i.putExtra("refCode", item.getRefCode());
                        i.putExtra("filename", item.getPackageId());
                        i.putExtra("category", item.getPackageName());
                        i.putExtra("frametype", item.getFrameType());
                        context.startActivity(i);
                        System.out.println("fileName" +item.getPackageId());
                    }

                    if(item.getFrameType().equals("4")){
                        Intent i = new Intent(context, SubCategoryBannerActivity.class);
                        i.putExtra("refCode", item.getRefCode());
                        i.putExtra("filename", item.getPackageId());
                        i.putExtra("category", item.getPackageName());
                        i.putExtra("frametype", item.getFrameType());
                        context.startActivity(i);
                        System.out.println("fileName" +item.getPackageId());
                    }

                }
            });
            holder.cta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if(item.getFrameType().equals("1")){

                        Intent i = new Intent(context, SubCategoryBannerFrameActivity.class);
                        i.putExtra("refCode", item.getRefCode());
                        i.putExtra("filename", item.getPackageId());
                        i.putExtra("category", item.getPackageName());
                        i.putExtra("frametype", item.getFrameType());
                        context.startActivity(i);
                        System.out.println("fileName" +item.getPackageId());
                    }

                    if(item.getFrameType().equals("4")){
                        Intent i = new Intent(context, SubCategoryBannerActivity.class);
                        i.putExtra("refCode", item.getRefCode());
                        i.putExtra("filename", item.getPackageId());
                        i.putExtra("category", item.getPackageName());
                        i.putExtra("frametype", item.getFrameType());
                        context.startActivity(i);
                        System.out.println("fileName" +item.getPackageId());
                    }
                }
            });

            return row;
        }

        /**
         * Replaces the list getView reads and redraws the grid.
         */
        public void setGridData(ArrayList<BannerPojo> gridData) {
            this.bannerGridData = gridData;
            notifyDataSetChanged();
        }

        /**
         * Caches the five child views of one grid row, so rebinding a recycled row skips the view
         * lookups.
         */
        class ViewHolder {
            ImageView appIcon;
            ImageView icon;
            Button cta;
            LinearLayout banner_layout;
            TextView packageDesc;
        }
    }

    /**
     * Destroys any earlier MoPub interstitial, then loads a new one whose listener shows it as
     * soon as it has loaded.
     */
    public void mopubInterstitialAds(){
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
        mInterstitial = new MoPubInterstitial(MainActivity.this, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
        mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // The interstitial has actually been loaded in an ad view and is ready to be displayed.
                if (interstitial.isReady()) {
                    interstitial.show();
                }

            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                // The interstitial has failed to load.
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                // The interstitial has been shown.
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            }
        });

        mInterstitial.load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 5 closes this screen; any other request code is ignored.
        if (requestCode == 5) {
            finish();
        }
    }


    @Override

    protected void onDestroy() {
        // The ad objects are released before the activity is torn down; any may still be null if
        // it was never created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The ad objects are released first, while the activity is still valid, and then the base
        // teardown runs.
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    ///////////////////facebook fullscreen ad///////////////////
    @Override
    public void onError(Ad ad, AdError error) {
        // Interstitial load failures are only logged by error code, and nothing is shown.
        System.out.println("Errrorrr"+error.getErrorCode());
    }

    /**
     * The cast holds because the Facebook InterstitialAd created in loadInterstitialAd is the only
     * ad that registers this activity as its listener. The native ad uses its own anonymous
     * listener.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        ((InterstitialAd) ad).show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {


    }

}
