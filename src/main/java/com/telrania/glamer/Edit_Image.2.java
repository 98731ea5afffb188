package com.telrania.glamer;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.n;
import com.android.volley.s;
import com.android.volley.t;
import com.android.volley.toolbox.j;
import com.telrania.glamer.utils.MachoUtils;
import com.telrania.glamer.view.StickerView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Editor screen that stacks StickerViews over the photo in mContentRootView. mViews keeps them
 * with the top-most last, and mCurrentView is the single one in edit mode. The static fields are
 * shared with any other instance and with static callers.
 */
public class Edit_Image extends Activity implements InterstitialAdListener {
    /**
     * Target size for getResizedOriginalBitmap; both must be set before it runs.
     */
    static int imageheight;
    static int imagwidth;
    /**
     * Rotation in degrees. addWatermark writes it and getResizedOriginalBitmap applies it.
     */
    public static float orientation;
    static LinearLayout packsalphalayout;
    private static SeekBar packsblend_seekbar;
    static Bitmap original = null;
    static NewStickerImageView4 packs_sticker;
    public ImageButton hide_view;
    public String imagePath;
    ImageView beard_styles_imageV;
    TextView beard_styles_textV;
    Bitmap bmp;
    ImageButton cancel_item;
    LinearLayout categoryfourlayout;
    LinearLayout categoryonelayout;
    LinearLayout categorysevenlayout;
    ImageView color_styles_imageV;
    TextView color_styles_textV;
    ImageView hair_styles_imageV;
    TextView hair_styles_textV;
    int hh;
    ImageView mustache_styles_imageV;
    TextView mustache_styles_textV;
    ImageView myImage;
    ImageView packs_styles_imageV;
    TextView packs_styles_textV;
    public ArrayList<StickerCategoryPojo> stickerGridDataCategory;
    private int activeColor;
    private InterstitialAd interstitialAd;
    private int deactiveColor;
    RelativeLayout mContentRootView;
    private StickerView mCurrentView;
    private ArrayList<View> mViews;
    private GridView stickerGridView;
    private GridView stickerGridViewCategory;
    private StickerView stickerView1;
    public ArrayList<SubBannerPojo> subbannerGridData;
    ImageView suits_styles_imageV;
    TextView suits_styles_textV;
    StickerView tattooBlendSticker;
    ImageView tattoo_styles_imageV;
    TextView tattoo_styles_textV;
    ImageView text_styles_imageV;
    TextView text_styles_textV;
    private Uri uri;
    Bitmap watermark;
    int ww;
    private String TAG = "Edit_Image Activity";
    private String urlJsonObj;

    private void addStickerView(int id) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(id);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            // Moves the sticker to the end of mViews so the list stays ordered with the top-most
            // last. Only the list is reordered here; the view hierarchy is left as it is.
            public void onTop(StickerView view) {
                int position = Edit_Image.this.mViews.indexOf(view);
                if (position != Edit_Image.this.mViews.size() - 1) {
                    StickerView topView = (StickerView) mViews.remove(position);
                    Edit_Image.this.mViews.add(mViews.size(), topView);
                }
            }

            public void onEdit(StickerView stickerView) {
                // Assumes mCurrentView is non-null. That holds because every sticker goes through
                // setCurrentEdit when it is added.
                Edit_Image.this.mCurrentView.setInEdit(false);
                Edit_Image.this.mCurrentView = stickerView;
                Edit_Image.this.mCurrentView.setInEdit(true);
            }

            public void onDeleteClick() {
                Edit_Image.this.mViews.remove(stickerView);
                Edit_Image.this.mContentRootView.removeView(stickerView);
            }
        });
        // -1, -1 means MATCH_PARENT, so each sticker covers the whole content area and can take
        // touches anywhere in it.
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(-1, -1);
        this.mContentRootView.addView(stickerView, layoutParams);
        this.mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    private void addStickerView1(Uri id) {
        this.stickerView1.setImageURI(id);
        this.stickerView1.setOperationListener(new StickerView.OperationListener() {
            public void onTop(StickerView view) {
                int position = Edit_Image.this.mViews.indexOf(view);
                if (position != Edit_Image.this.mViews.size() - 1) {
                    StickerView topView = (StickerView) mViews.remove(position);
                    Edit_Image.this.mViews.add(mViews.size(), topView);
                }
            }

            public void onEdit(StickerView stickerView) {
                Edit_Image.this.mCurrentView.setInEdit(false);
                Edit_Image.this.mCurrentView = stickerView;
                Edit_Image.this.mCurrentView.setInEdit(true);
            }

            public void onDeleteClick() {
                Edit_Image.this.mViews.remove(Edit_Image.this.stickerView1);
                Edit_Image.this.mContentRootView.removeView(Edit_Image.this.stickerView1);

                // Deleting this sticker also hides the blend slider panel.
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
            }
        });
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(-1, -1);
        // stickerView1 is a single reused view, and a view cannot be added while it still has a
        // parent. Removing it first lets repeated calls re-add it.
        this.mContentRootView.removeView(this.stickerView1);
        this.mContentRootView.addView(this.stickerView1, layoutParams);
        this.mViews.add(this.stickerView1);
        setCurrentEdit(this.stickerView1);
    }

    private void addStickerViewBitmap(Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        // tattooBlendSticker always points at the most recently added bitmap sticker.
        this.tattooBlendSticker = stickerView;
        // Starts at alpha 180, the same value the blend slider gives at progress 130.
        stickerView.setPacksAlpha(180);
        stickerView.setImageBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() {
                Edit_Image.this.mViews.remove(stickerView);
                Edit_Image.this.mContentRootView.removeView(stickerView);

            }

            public void onEdit(StickerView stickerView) {
                Edit_Image.this.mCurrentView.setInEdit(false);
                Edit_Image.this.mCurrentView = stickerView;
                Edit_Image.this.mCurrentView.setInEdit(true);
            }

            public void onTop(StickerView view) {
                int position = Edit_Image.this.mViews.indexOf(view);
                if (position != Edit_Image.this.mViews.size() - 1) {
                    StickerView topView = (StickerView) mViews.remove(position);
                    Edit_Image.this.mViews.add(mViews.size(), topView);
                }
            }
        });
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(-1, -1);
        this.mContentRootView.addView(stickerView, layoutParams);
        this.mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    private void addStickerViewText(Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() {
                Edit_Image.this.mViews.remove(stickerView);
                Edit_Image.this.mContentRootView.removeView(stickerView);

            }

            public void onEdit(StickerView stickerView) {
                Edit_Image.this.mCurrentView.setInEdit(false);
                Edit_Image.this.mCurrentView = stickerView;
                Edit_Image.this.mCurrentView.setInEdit(true);
            }

            public void onTop(StickerView view) {
                int position = Edit_Image.this.mViews.indexOf(view);
                if (position != Edit_Image.this.mViews.size() - 1) {
                    StickerView topView = (StickerView) mViews.remove(position);
                    Edit_Image.this.mViews.add(mViews.size(), topView);
                }
            }
        });
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(-1, -1);
        this.mContentRootView.addView(stickerView, layoutParams);
        this.mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    private int dpToPx(int i) {
        // Unit 1 is dip. Example: 16 dp at density 2.0 gives 32 px.
        return Math.round(TypedValue.applyDimension(1, (float) i, getResources().getDisplayMetrics()));
    }

    /**
     * Posted so it runs after layout. Over 1 s with 5 ms ticks, the scroll x equals the elapsed
     * milliseconds, so it slides from 0 toward 1000 px.
     */
    private final void focusOnView(final HorizontalScrollView scroller) {
        scroller.post(new Runnable() {
            public void run() {
                new CountDownTimer(1000, 5) {
                    public void onTick(long millisUntilFinished) {
                        scroller.scrollTo((int) (1000 - millisUntilFinished), 0);
                    }

                    public void onFinish() {
                    }
                }.start();
            }
        });
    }

    /**
     * Blocking network read on the calling thread, so Android rejects it on the main thread.
     * Returns null on an I/O error, and decodeStream also gives null for data that is not an
     * image.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            return BitmapFactory.decodeStream(connection.getInputStream());
        } catch (IOException e) {
            return null;
        }
    }

    private float getImageOrientation(String path) {
        try {
            // Maps EXIF orientation codes 6, 3 and 8 to clockwise rotations of 90, 180 and 270
            // degrees. Code 1, the mirrored codes, a missing tag and a read failure all give 0.
            int attributeInt = new ExifInterface(path).getAttributeInt("Orientation", 1);
            if (attributeInt == 6) {
                return 90.0f;
            }
            if (attributeInt == 3) {
                return 180.0f;
            }
            return attributeInt == 8 ? 270.0f : 0.0f;
        } catch (IOException e) {
            e.printStackTrace();
            return 0.0f;
        }
    }

    private Bitmap getResizedOriginalBitmap(String urlInput) {
        Bitmap result = null;
        try {
            BitmapFactory.Options dbo = new BitmapFactory.Options();
            dbo.inJustDecodeBounds = true;
            // Bounds-only decode that fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeStream(new FileInputStream(urlInput), null, dbo);
            int dbo_width = dbo.outWidth;
            int dbo_height = dbo.outHeight;
            int maxRes_width = imagwidth;
            int maxRes_height = imageheight;
            int scaleMultiplier = 1;
            int temp_width = dbo_width;
            int temp_height = dbo_height;
            // Halves only while the next halving would still be wider than the target, so the
            // sampled width never falls below imagwidth unless the source is narrower to begin
            // with. Only width is checked; height just follows it.
            while (temp_width / 2 > maxRes_width) {
                temp_width = temp_width / 2;
                temp_height = temp_height / 2;
                scaleMultiplier = scaleMultiplier * 2;
            }
            // inSampleSize must be a power of 2
            BitmapFactory.Options o = dbo;
            o.inJustDecodeBounds = false;
            o.inDither = false;
            // send scale multiplier into the inSampleSize
            o.inSampleSize = scaleMultiplier;
            // Turns off density scaling so the decoded size depends only on inSampleSize.
            o.inScaled = false;
            Bitmap.Config option = Bitmap.Config.ARGB_8888;
            o.inPreferredConfig = option;
            Bitmap srcBitmap;
            srcBitmap = BitmapFactory.decodeStream(new FileInputStream(urlInput), null, o);
            Matrix m = new Matrix();
            // Stretches the sampled bitmap to exactly imagwidth × imageheight, so width and height
            // may scale by different factors. Example: a 4000 px wide source with imagwidth 1080
            // is sampled to 2000, then scaled by 1080/2000 = 0.54.
            m.postScale((float) maxRes_width / (float) temp_width, (float) maxRes_height / (float) temp_height);
            // Rotation is applied after scaling, so at 90 or 270 degrees the result is imageheight
            // wide and imagwidth tall.
            m.postRotate(orientation);
            // The result is stored in the static original as well as being returned. On
            // FileNotFoundException the method returns null and original is left unchanged.
            original = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), m, true);
            result = original;
        } catch (FileNotFoundException e) {
        }
        return result;
    }

    /**
     * Static, and it relies on packsalphalayout, packsblend_seekbar and packs_sticker being
     * assigned beforehand.
     */
    public static void launchSeekBar() {
        if (packsalphalayout.getVisibility() == View.GONE) {
            packsalphalayout.setVisibility(View.VISIBLE);
        }

        packsblend_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Alpha is offset by 50, so progress 0 gives 50 and progress 130 gives 180. Each
                // launchSeekBar call replaces the previous listener.
                packs_sticker.setPacksAlpha(50 + packsblend_seekbar.getProgress());

            }
        });
    }

    private void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        this.interstitialAd.setAdListener(this);
        this.interstitialAd.loadAd();
    }

    private void makeJsonObjectRequest(String str) {
        j jsonObjectRequest = new j(0, str, null, new n.b<JSONObject>() {
            public void onResponse(JSONObject response) {
                Log.d(Edit_Image.this.TAG, response.toString());
                try {
                    String iconUrl = response.getString("imageUrl");
                    // A missing key throws JSONException, which ends in the error toast and leaves
                    // items parsed so far in the list.
                    String appCPurl = response.getString("categories");
                    System.out.println("ICONURLLLL" + iconUrl);
                    System.out.println("APPURLLLL" + appCPurl);
                    JSONArray feedArray = response.getJSONArray("categories");
                    for (int i = 0; i < feedArray.length(); i++) {
                        StickerCategoryPojo item = new StickerCategoryPojo();
                        JSONObject feedObj = feedArray.getJSONObject(i);
                        // Keys absent from an item leave that pojo field unset; the item is still
                        // added.
                        if (feedObj.has("name")) {
                            item.setName(feedObj.getString("name"));
                        }
                        if (feedObj.has("version")) {
                            item.setVersion(feedObj.getString("version"));
                        }
                        if (feedObj.has("image")) {
                            // Item images are relative names prefixed with the response's
                            // imageUrl.
                            item.setImage(iconUrl + feedObj.getString("image"));
                        }
                        if (feedObj.has("packageId")) {
                            item.setPackageId(feedObj.getString("packageId"));
                        }
                        if (feedObj.has("id")) {
                            item.setId(feedObj.getString("id"));
                        }
                        // Appends without clearing, so the caller must supply a fresh list.
                        // LoadStickerForButtonClick does this.
                        stickerGridDataCategory.add(item);
                        System.out.println("LISTTTTAPPSETTING" + stickerGridDataCategory);
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // The adapter is set only when at least one category arrived. The
                            // sub-sticker path sets it even when the list is empty.
                            if (stickerGridDataCategory.size() != 0) {
                                settingAdapterCategory(stickerGridDataCategory);
                            }

                        }
                    });
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    Toast.makeText(Edit_Image.this.getApplicationContext(), "Error: " + e2.getMessage(), 1).show();
                }
            }
        }, new n.a_2() {
            public void onErrorResponse(s vse) {
                t.b(Edit_Image.this.TAG, "Error: " + vse.getMessage());
                Toast.makeText(Edit_Image.this.getApplicationContext(), vse.getMessage(), 0).show();
            }
        });
        MachoApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    private void makeJsonObjectRequestSubSticker(String str) {
        j jsonObjectRequest = new j(0, str, null, new n.b<JSONObject>() {
            public void onResponse(JSONObject response) {
                Log.d(Edit_Image.this.TAG, response.toString());
                try {
                    String iconurl = response.getString("imageUrl");
                    String appCPurl = response.getString("stickers");
                    System.out.println("ICONURLLLL" + iconurl);
                    System.out.println("APPURLLLL" + appCPurl);
                    JSONArray feedArray = response.getJSONArray("stickers");
                    for (int i = 0; i < feedArray.length(); i++) {
                        SubBannerPojo item = new SubBannerPojo();
                        JSONObject feedObj = feedArray.getJSONObject(i);
                        if (feedObj.has("name")) {
                            item.setName(feedObj.getString("name"));
                        }
                        if (feedObj.has("changeTag")) {
                            item.setChangeTag(feedObj.getString("changeTag"));
                        }
                        if (feedObj.has("image")) {
                            item.setImage(iconurl + feedObj.getString("image"));
                        }
                        if (feedObj.has("productId")) {
                            item.setProductId(feedObj.getString("productId"));
                        }
                        subbannerGridData.add(item);
                        System.out.println("LISTTTTAPPSETTING" + subbannerGridData);
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            settingAdapterSubSticker(subbannerGridData);

                        }
                    });
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    Toast.makeText(Edit_Image.this.getApplicationContext(), "Error: " + e2.getMessage(), 1).show();
                }
            }
        }, new n.a_2() {
            public void onErrorResponse(s vse) {
                t.b(Edit_Image.this.TAG, "Error: " + vse.getMessage());
                Toast.makeText(Edit_Image.this.getApplicationContext(), vse.getMessage(), 0).show();
            }
        });
        MachoApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Keeps at most one sticker in edit mode; null-safe for the first sticker.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (this.mCurrentView != null) {
            this.mCurrentView.setInEdit(false);
        }
        this.mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    public void LoadStickerForButtonClick() {
        // A fresh list on every click keeps categories from piling up across loads.
        this.stickerGridDataCategory = new ArrayList();
        this.stickerGridViewCategory.setVisibility(View.VISIBLE);
        this.stickerGridView.setVisibility(View.GONE);
        this.hide_view.setVisibility(View.VISIBLE);
        loadStickers();
    }

    public void LoadSubCategorySticker(int categoryCode) {
        try {
            ParseQuery<ParseObject> query;
            // Takes the first AppXML row whose refCode matches. When none matches, e is non-null
            // and nothing is shown.
            query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays.asList(new String[]{"jsonFile", "jsonChangeTag"}));
            query.whereEqualTo("refCode", categoryCode);
            query.getFirstInBackground(new GetCallback<ParseObject>() {
                public void done(ParseObject object, ParseException e) {
                    try {
                        if (e == null) {
                            System.out.println("XML FILE:" + object.get("jsonFile"));
                            System.out.println("changeTag:" + object.get("jsonChangeTag"));
                            try {
                                ParseFile xmlFile = (ParseFile) object.get("jsonFile");
                                Edit_Image.this.urlJsonObj = xmlFile.getUrl();
                            } catch (Exception e2) {
                                Toast.makeText(Edit_Image.this, "No File Avail", 0).show();
                            }
                            System.out.println("PARSEOBJECTURLLL" + Edit_Image.this.urlJsonObj);
                            // Without a network the sub-sticker request is skipped silently.
                            if (MachoUtils.isNetworkAvailable(Edit_Image.this)) {
                                Edit_Image.this.makeJsonObjectRequestSubSticker(Edit_Image.this.urlJsonObj);
                            }
                        }
                    } catch (IllegalStateException e3) {
                        Toast.makeText(Edit_Image.this, "No File Avail", 0).show();
                    }
                }
            });
        } catch (Exception ex) {
            Toast.makeText(this, "No Internet Connection", 0).show();
        }
    }

    public void activateColor() {
        // Drops the touch listener on myImage while the color tab is active.
        this.myImage.setOnTouchListener(null);
        this.cancel_item.setVisibility(View.GONE);
        // Only the color button and its label get activeColor; all others are dimmed.
        this.hair_styles_imageV.setColorFilter(this.deactiveColor);
        this.beard_styles_imageV.setColorFilter(this.deactiveColor);
        this.mustache_styles_imageV.setColorFilter(this.deactiveColor);
        this.color_styles_imageV.setColorFilter(this.activeColor);
        this.packs_styles_imageV.setColorFilter(this.deactiveColor);
        this.tattoo_styles_imageV.setColorFilter(this.deactiveColor);
        this.sticker_styles_imageV.setColorFilter(this.deactiveColor);
        this.text_styles_imageV.setColorFilter(this.deactiveColor);
        this.suits_styles_imageV.setColorFilter(this.deactiveColor);
        this.hair_styles_textV.setTextColor(this.deactiveColor);
        this.beard_styles_textV.setTextColor(this.deactiveColor);
        this.mustache_styles_textV.setTextColor(this.deactiveColor);
        this.color_styles_textV.setTextColor(this.activeColor);
        this.packs_styles_textV.setTextColor(this.deactiveColor);
        this.tattoo_styles_textV.setTextColor(this.deactiveColor);
        this.sticker_styles_textV.setTextColor(this.deactiveColor);
        this.text_styles_textV.setTextColor(this.deactiveColor);
        this.suits_styles_textV.setTextColor(this.deactiveColor);
        // Shows categoryfourlayout and hides the other panels and the blend slider before
        // AsyncColor starts.
        if (this.categoryonelayout.getVisibility() == View.VISIBLE) {
            this.categoryonelayout.setVisibility(View.GONE);
        }
        if (this.categoryfourlayout.getVisibility() == View.GONE) {
            this.categoryfourlayout.setVisibility(View.VISIBLE);
        }
        if (this.categorysevenlayout.getVisibility() == View.VISIBLE) {
            this.categorysevenlayout.setVisibility(View.GONE);
        }
        if (packsalphalayout.getVisibility() == View.VISIBLE) {
            packsalphalayout.setVisibility(View.GONE);
        }

        this.stickerGridViewCategory.setVisibility(View.GONE);
        this.stickerGridView.setVisibility(View.GONE);
        this.hide_view.setVisibility(View.GONE);
        new AsyncColor().execute(new Void[0]);
    }

    public Bitmap addWatermark(Resources res, Bitmap source) {
        float y;
        int w = source.getWidth();
        int h = source.getHeight();
        getAspectRatio(this.imagePath);
        // y is the bottom edge of the watermark; it sits higher on landscape images
        if (Preview_Activity.cameraresult) {
            if (Build.VERSION.SDK_INT >= 24) {
                orientation = getExifAngle(this.uri);
                System.out.println("OrienTation" + orientation);
                if (orientation == 90.0d) {
                    y = (float) (source.getHeight() - (source.getHeight() / 16));
                } else {
                    y = (float) (source.getHeight() - (source.getHeight() / 3));
                }
            } else {
                // ww is read as a one-shot flag that is cleared after a portrait placement. The
                // next call falls to the landscape position unless ww is set to 1 again.
                if (this.ww == 1) {
                    y = (float) (source.getHeight() - (source.getHeight() / 16));
                    System.out.println("Its potrait form");
                    this.ww = 0;
                } else {
                    y = (float) (source.getHeight() - (source.getHeight() / 3));
                    System.out.println("Its landscape form");
                    this.hh = 0;
                }
                // cameraresult is cleared only on this pre-24 path. On API 24+ it stays set and
                // the EXIF angle is read again on every call.
                Preview_Activity.cameraresult = false;
                System.out.println("Camera result");
            }
        } else {
            if (this.ww == 1) {
                y = (float) (source.getHeight() - (source.getHeight() / 16));
                System.out.println("Its potrait form");
                this.ww = 0;
            } else {
                y = (float) (source.getHeight() - (source.getHeight() / 3));
                System.out.println("Gallery REsult");
                this.hh = 0;
            }
            Preview_Activity.galleryresult = false;
        }
        // A new bitmap the size of source; source itself is never drawn on.
        this.bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // 7 combines ANTI_ALIAS, FILTER_BITMAP and DITHER, which smooths the scaled watermark.
        Paint paint = new Paint(7);
        Canvas canvas = new Canvas(this.bmp);
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        this.watermark = BitmapFactory.decodeResource(res, R.drawable.watermark);
        // Sizes the watermark to 3% of the image height. Example: h = 1600 gives 48 px, so a 120
        // px tall watermark is scaled by 0.4.
        float scale = (float) (((float) h) * 0.03d / ((float) this.watermark.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        RectF r = new RectF(0.0f, 0.0f, (float) this.watermark.getWidth(), (float) this.watermark.getHeight());
        // mapRect yields the scaled watermark bounds. The translation then places its left edge 50
        // px in and its bottom edge at y.
        matrix.mapRect(r);
        matrix.postTranslate(50.0f, y - r.height());
        canvas.drawBitmap(this.watermark, matrix, paint);
        // The watermark is decoded fresh on every call and recycled here, so the watermark field
        // must not be drawn after this method returns.
        this.watermark.recycle();
        return this.bmp;
    }
}
