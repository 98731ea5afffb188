/*
 * Shows a grid of sticker images for one category and saves them as PNG files in a hidden
 * per-category folder on external storage. onCreate reads the intent extras and uses Parse to look
 * up the first AppXML record whose refCode matches. It takes the URL of that record's jsonFile and
 * fetches the JSON with Volley. makeJsonObjectRequest turns the "Tradition" array into
 * SubBannerPojo items, and settingAdapter puts them in the grid. On a button click the activity
 * takes every item's URL and name from the adapter: if the category folder exists it opens
 * Preview_Activity with request code 100; otherwise DownloadImage fetches each URL and saveImage
 * writes it. When the preview returns, onActivityResult closes this screen.
 */
package com.telrania.glamer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telrania.glamer.utils.MachoUtils;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryBannerFrameActivity extends Activity {
     private String TAG = "Sub cAtegory Activity";
    private GridView templatesGridView;
    public ArrayList<SubBannerPojo> subbannerGridData;
    /**
     * filename is the name of the subfolder under .PixelGlamerSticker that isFilePresent checks
     * and DownloadImage passes to saveImage; onCreate sets all three fields from intent extras.
     */
    public String filename,category,framesType;
    SubcatgbnrGridViewAdapter subcategoryGridAdapter;
    Button download;
    String path;
    Uri yourUri;
   String shareImageFileName;
    File isfile;
    private String urlJsonObj;
    /**
     * selectedUrls and selectedNames are parallel lists, matched by index. Each click replaces
     * both with fresh lists from the adapter before DownloadImage reads them.
     */
    ArrayList<String> selectedUrls = new ArrayList<>();
    ArrayList<String> selectedNames = new ArrayList<>();
    SharedPreferences sp;
    ImageView back_button;
    TextView category_refrence;
    private ProgressDialog progressDialog;




    /**
     * Runs on the calling thread. It returns null when the connection or read throws IOException,
     * or when BitmapFactory cannot decode the stream. The finally block disconnects in both cases.
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap myBitmap = null;
        HttpURLConnection connection = null;

        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            myBitmap = BitmapFactory.decodeStream(input);
            input.close();
        } catch (IOException e) {

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return myBitmap;
    }

    /**
     * onPreExecute shows a blocking progress dialog and doInBackground downloads and saves each
     * item off the main thread. onPostExecute then sets RESULT_OK, closes the dialog and relabels
     * the button. The params passed to execute are ignored.
     */
    class DownloadImage extends AsyncTask<String, String, Bitmap> {
        Bitmap bitmap;

        @Override
        protected Bitmap doInBackground(String... params) {

            try {
                // URL i is saved under name i. If a download fails, its bitmap is null, so that
                // item gets no file and the loop goes on to the next.
                for(int i=0;i<selectedUrls.size();i++)
                {
                    bitmap = getBitmapFromURL(selectedUrls.get(i));
                    if(bitmap!=null) {

                      saveImage(selectedNames.get(i), 100, bitmap,filename);

                    }
                    System.out.println("BITMAP ="+bitmap);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Holds only the last item's bitmap, or null if that one failed or the list was empty;
            // onPostExecute does not use it.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            setResult(RESULT_OK);
            progressDialog.dismiss();
            // saveImage has created the category folder by now, so the next click finds it and
            // opens the preview.
            download.setText(R.string.apply);


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(SubCategoryBannerFrameActivity.this, "", "Downloading Image...", true);


        }
    }

    /**
     * Checks for the category's folder, not its files. saveImage makes the folder, and a failed
     * write removes it again only while it holds no file.
     */
    public  boolean isFilePresent()
    {
        String path = Environment.getExternalStorageDirectory().toString() + "/.PixelGlamerSticker/" + filename;
        File file = new File(path);
        boolean doesExist = file.exists();
        return doesExist;
    }



    /**
     * Each item's image URL is the response's "imageUrl" string with the item's "image" value
     * appended, so "base/" and "a.png" give "base/a.png".
     */
    private void makeJsonObjectRequest(String URL) {


        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                URL, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());


                try {
                    // Parsing json object response
                    // response will be a JSON object
                    String ICONURL = response.getString("imageUrl");
                    String APPURL = response.getString("Tradition");
                    System.out.println("ICONURLLLL" +ICONURL);
                    System.out.println("APPURLLLL" +APPURL);

                    // A key missing from an item leaves that pojo field unset, but the item is
                    // still added, so the grid gets one cell per array element.
                    JSONArray jsonArray = response.getJSONArray("Tradition");
                    for(int i=0; i<jsonArray.length(); i++) {
                        SubBannerPojo appPojo = new SubBannerPojo();

                        JSONObject items = jsonArray.getJSONObject(i);
                        if (items.has("name")) {
                            appPojo.setName(items.getString("name"));

                        }
                        if (items.has("changeTag")) {
                            appPojo.setChangeTag(items.getString("changeTag"));

                        }
                        if (items.has("image")) {

                            appPojo.setImage(ICONURL+items.getString("image"));

                        }

                        if (items.has("productId")) {
                            appPojo.setProductId(items.getString("productId"));

                        }

                       // Items are appended to the list created in onCreate, which is never
                       // cleared here.
                       subbannerGridData.add(appPojo);

                        System.out.println("LISTTTTAPPSETTING" + subbannerGridData);

                    }

                    // settingAdapter builds a new adapter over the filled list and attaches it to
                    // the grid.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            settingAdapter(subbannerGridData);

                        }
                    });
                } catch (JSONException e) {
                    // This covers a missing "imageUrl" or "Tradition" key and bad items. Items
                    // added before the failure stay in the list, but no adapter is set, so the
                    // grid stays empty.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors only log and show a toast; the grid stays empty.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        MachoApplication.getInstance().addToRequestQueue(jsonObjReq);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

     // 100 is the request code used when starting Preview_Activity. Whatever result code comes
     // back with it, this screen closes.
     if(requestCode==100)
     {
         SubCategoryBannerFrameActivity.this.finish();

     }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sub_category_frame_banner);
        download=(Button)findViewById(R.id.action_button);
        back_button=(ImageView)findViewById(R.id.back_button);
        category_refrence=(TextView)findViewById(R.id.category_refrence);
        sp =getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE);

        // refCode arrives as a string. If it is missing or not numeric, parseInt throws
        // NumberFormatException, which onCreate does not catch.
        int RefCode=Integer.parseInt(getIntent().getStringExtra("refCode"));
        filename=getIntent().getStringExtra("filename");
        category=getIntent().getStringExtra("category");
        framesType=getIntent().getStringExtra("frametype");


        System.out.println("REFFF"+RefCode);
        System.out.println("FILEENAMEE"+filename);
        System.out.println("CATEGORYNAME"+category);
        System.out.println("FRAMETYPEE"+framesType);

        category_refrence.setText(category);

        templatesGridView=(GridView) findViewById(R.id.sub_banner_grid_view);
        subbannerGridData = new ArrayList<>();
        // If the folder exists from an earlier download, the button starts with the apply label
        // instead of its layout text.
        if(isFilePresent())
        {

            download.setText(R.string.apply);
        }
        try {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            // Only the two listed keys are fetched, from the first record whose refCode equals the
            // parsed number.
            query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            query.whereEqualTo("refCode", RefCode);
            query.getFirstInBackground(new GetCallback<ParseObject>() {
                @Override
                public void done(ParseObject object, ParseException e) {

                    if (e == null) {

                        try {
                            System.out.println("XML FILE:" + object.get("jsonFile"));
                            System.out.println("changeTag:" + object.get("jsonChangeTag"));


                            try {
                                // If jsonFile is absent or not a ParseFile, the catch shows a
                                // toast and urlJsonObj keeps its earlier value, which is null on
                                // first load.
                                ParseFile jsonFile = (ParseFile) object.get("jsonFile");
                                urlJsonObj = jsonFile.getUrl();
                            } catch (Exception e1) {
                                Toast.makeText(SubCategoryBannerFrameActivity.this, "No File Avail", Toast.LENGTH_SHORT).show();

                            }


                            System.out.println("PARSEOBJECTURLLL" + urlJsonObj);
                            // Without a network connection no request is made and no message is
                            // shown.
                            if (MachoUtils.isNetworkAvailable(SubCategoryBannerFrameActivity.this)) {
                                makeJsonObjectRequest(urlJsonObj);
                            }
                        } catch (IllegalStateException e1) {
                            Toast.makeText(SubCategoryBannerFrameActivity.this, "No File Avail", Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        Toast.makeText(SubCategoryBannerFrameActivity.this, "Exception in Connection", Toast.LENGTH_SHORT).show();

                    }
                }
            });
        }catch (Exception e)
        {
            Toast.makeText(SubCategoryBannerFrameActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
        }

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // subcategoryGridAdapter stays null until the JSON has loaded, so an early
                    // click throws the NullPointerException caught below. getItemsUrls never
                    // returns null, so once an adapter exists this check always passes.
                    if (subcategoryGridAdapter.getItemsUrls() != null) {

                        selectedUrls = subcategoryGridAdapter.getItemsUrls();
                        selectedNames=subcategoryGridAdapter.getItemsNames();
                        if (isFilePresent()) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent previewIntent = new Intent(SubCategoryBannerFrameActivity.this, Preview_Activity.class);
                                  // Request code 100 is what onActivityResult checks before
                                  // finishing.
                                  startActivityForResult(previewIntent,100);

                                }

                            });
                        } else {
                            // A new task is created on each click, because one AsyncTask instance
                            // can only be executed once.
                            new DownloadImage().execute();
                        }
                    }
                }
                catch (NullPointerException e)
                {
                    Toast.makeText(SubCategoryBannerFrameActivity.this,"Sticker are not loaded ",Toast.LENGTH_SHORT).show();
                }


            }
        });
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubCategoryBannerFrameActivity.this.finish();
            }
        });

    }



    /**
     * Writes the bitmap to root/folder_name/name.png and returns true on success. On success it
     * also records the file in shareImageFileName, isfile, yourUri and path, and asks the media
     * scanner to index it. It returns false if the file would land outside the folder or the write
     * fails.
     */
    public boolean saveImage(final String name, final int quality, final Bitmap bitmap,final String folder_name) {
        String root = Environment.getExternalStorageDirectory() + "/.PixelGlamerSticker/";
        String path = root + folder_name;
        // The mkdirs result is ignored. If the folder could not be made, opening the stream throws
        // FileNotFoundException, which the catch below handles.
        new File(path).mkdirs();
        try {

            BitmapFactory.Options update_options = new BitmapFactory.Options();
            update_options.inSampleSize = 5;

            // name comes from the JSON, so it may contain path parts. For example, "../x" resolves
            // to x.png beside the category folder, which fails the check, and nothing is written.
            if (!isInsideFolder(new File(path), new File(path, name + ".png"))) {
                return false;
            }

            shareImageFileName = path + "/" + name + ".png";
            isfile = new File(path, name + ".png");
            yourUri = Uri.fromFile(isfile);



            FileOutputStream fileOutputStream = new FileOutputStream(isfile);
            BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
            try {
                // Compressing inside its own try means bos.close always runs in the finally block,
                // whatever compress does.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
                bos.flush();
            }
           catch (NullPointerException e)
           {

           }
           finally
           {
               bos.close();
           }
            // Each save overwrites this field, so after DownloadImage it holds the path of the
            // last file saved.
            this.path = isfile.getPath();

            // Adds the file to the media store so other apps can see it; the completion callback
            // does nothing.
            MediaScannerConnection.scanFile(this, new String[] {isfile.toString() }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });


        } catch (FileNotFoundException e)
        {
            // A folder left empty would pass isFilePresent as a downloaded pack.
            new File(path).delete();
            return false;
        }
        catch (IOException e) {
            // The partly written file goes, then the folder if that leaves it empty.
            new File(path, name + ".png").delete();
            new File(path).delete();
            return false;
        }
        return true;
    }


    /**
     * Compares canonical paths, so "." and ".." are resolved before the test. The separator is
     * added to the base so that a sibling with a longer name does not match: base /a/cat gives
     * prefix /a/cat/, so /a/cat2/x.png returns false. getCanonicalPath can throw IOException, and
     * saveImage's IOException handler catches it.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }


    public void settingAdapter(ArrayList<SubBannerPojo> gridData)
    {
        //Setting the newly updated arraylist of apppojo to adapter for updating ui through custom adapter
        subbannerGridData = gridData;
        // Each call builds a new adapter. setGridData then passes it the same list again and
        // notifies the grid.
        subcategoryGridAdapter= new SubcatgbnrGridViewAdapter(SubCategoryBannerFrameActivity.this,
                R.layout.sub_banner_row_layout, subbannerGridData);
        subcategoryGridAdapter.setGridData(subbannerGridData);
        templatesGridView.setAdapter(subcategoryGridAdapter);


    }


}
