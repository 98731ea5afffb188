package com.telrania.glamer;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import yuku.ambilwarna.a_2;

public class Edit_Image extends Activity implements InterstitialAdListener {

    /**
     * Static, so the value last read by setImage is shared across all instances of this activity.
     */
    public static float orientation;

    public RelativeLayout sharelayout;
    int color;
    LayoutInflater inflater;
    private String filenameSticker;

    Uri yourUri;
    public ImageButton hide_view;
    String path;
    File isfile;
    String shareImageFileName;


    static Bitmap resizeimage = null;

    LinearLayout sticker_data;

    LinearLayout sticker_scroll;


    ImageView myImage;
    RelativeLayout layout;
    boolean sticker_set = false;
    EditText editText;


    // sticker adapter
    private SubcatgStickerGridViewAdapter subcategoryGridAdapter;
    public ArrayList<SubBannerPojo> subbannerGridData;
    public ArrayList<Bitmap> stickerGridData;
    public ArrayList<StickerCategoryPojo> stickerGridDataCategory;
    ArrayList<String> selectedUrls = new ArrayList<>();
    ArrayList<String> selectedNames = new ArrayList<>();


    private GridView stickerGridView;
    ImageButton hide_stickerscroll_part;
    private GridView stickerGridViewCategory;


    String[] fileNames1;


    int[] roseArray = {R.drawable.rose1, R.drawable.rose2, R.drawable.rose3, R.drawable.rose4, R.drawable.rose5,
            R.drawable.rose6, R.drawable.rose7, R.drawable.rose8, R.drawable.rose9, R.drawable.rose10};
    LinearLayout men_sticker_layout, heartsPattern, heartLayout, insectLayout, msgLayout, roseLayout, bowLayout;


    /**
     * Called when the interstitial fails to load or show; the user only gets a toast.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        Toast.makeText(this, "No Ads Plz Try After Some Tym", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * When the interstitial closes, sticker files for the chosen category are downloaded only if
     * their folder under .PixelGlamerSticker does not exist yet; an existing folder leads to no
     * action here.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // A null subcategoryGridAdapter (sub-stickers not yet set) throws inside this block and
        // ends in the "not loaded" toast.
        try {
            if (subcategoryGridAdapter.getItemsUrls() != null) {


                selectedUrls = subcategoryGridAdapter.getItemsUrls();
                selectedNames = subcategoryGridAdapter.getItemsNames();

                // This local shadows the isfile field and names the category folder, not a single
                // image file.
                File isfile = new File(Environment.getExternalStorageDirectory().toString() + "/.PixelGlamerSticker/" + filenameSticker);

                if (isfile.exists()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } else {
                    new DownloadImage().execute();
                }

            }

        } catch (NullPointerException e) {
            Toast.makeText(Edit_Image.this, "Sticker are not loaded ", Toast.LENGTH_SHORT).show();
        }
        // Runs on every path, including after the caught exception, so the category grid is always
        // hidden.
        stickerGridViewCategory.setVisibility(View.GONE);

    }

    /**
     * The color field is the initial color. Only OK changes the EditText's text color, and cancel
     * leaves it as it was.
     */
    void openDialog(boolean supportsAlpha) {
        a_2 dialog = new a_2(this, color, supportsAlpha,
                new a_2.a_3() {


                    @Override
                    public void onCancel(a_2 dialog) {
                        Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOk(a_2 dialog, int color) {
                        Toast.makeText(getApplicationContext(), "ok", Toast.LENGTH_SHORT).show();
                        editText.setTextColor(color);
                    }
                });
        dialog.d();
    }

    /**
     * Each call appends ten 100x100 rose thumbnails to rose_layout, and a tap places the matching
     * drawable as a sticker.
     */
    public void rosechange() {
        sticker_set = true;
        LinearLayout rose_layout = (LinearLayout) findViewById(R.id.rose_layout);

        for (int i = 0; i < roseArray.length; i++) {
            final ImageView imgView = new ImageView(this);
            imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            final Bitmap bmp = BitmapFactory.decodeResource(
                    getResources(), roseArray[i]);

            final Bitmap designpic = Bitmap
                    .createScaledBitmap(bmp, 100, 100,
                            true);

            imgView.setImageBitmap(designpic);
            imgView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            rose_layout.addView(imgView);
            final int finalI = i;
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    hide_stickerscroll_part.setVisibility(View.GONE);


                    // Makes the share bar visible once a sticker has been placed.
                    if (sharelayout.getVisibility() == View.GONE) {
                        sharelayout.setVisibility(View.VISIBLE);

                    }

                    // Every case does the same thing with its own index, so case n places
                    // roseArray[n].
                    switch (finalI) {
                        case 0:

                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:

                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:

                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:

                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:

                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:

                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:

                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:

                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:

                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:

                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                    }
                }
            });


        }

    }


    /**
     * The file goes into the folder named by the filenameSticker field, and the foldername
     * argument is not read. The result is true on every path, including when writing failed, so
     * callers cannot detect failure from it.
     */
    public boolean saveImage(String filename, int quality,
                             Bitmap bmp, String foldername) {


        FileOutputStream fout;
        File mkfile = new File(Environment
                .getExternalStorageDirectory().toString() + "/.PixelGlamerSticker/" + filenameSticker);
        // Creates the category folder, including .PixelGlamerSticker itself, before the stream is
        // opened inside it.
        mkfile.mkdirs();

        try {
            BitmapFactory.Options options;
            options = new BitmapFactory.Options();

            options.inSampleSize = 5;
            String Str = Environment
                    .getExternalStorageDirectory().toString() + "/.PixelGlamerSticker/" + filenameSticker;

            shareImageFileName = Str + filename + ".png";
            isfile = new File(Str,
                    filename + ".png");
            yourUri = Uri.fromFile(isfile);
            fout = new FileOutputStream(isfile);

            BufferedOutputStream bos = new BufferedOutputStream(fout);
            try {
                // For PNG, Bitmap.compress ignores the quality value because the format is
                // lossless.
                bmp.compress(Bitmap.CompressFormat.PNG,
                        quality, bos);
                bos.flush();
            } catch (NullPointerException e) {

            }
            bos.close();
            path = isfile.getPath();


            // Lets the media scanner index the new file; the completion callback does nothing.
            MediaScannerConnection.scanFile(this,
                    new String[]{isfile.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (FileNotFoundException ex) {

        } catch (IOException e) {

        }

        return true;


    }

    /**
     * On API 24 and above with a Uri, orientation comes from that Uri's EXIF data. With a null
     * Uri, Picasso loads the path and orientation and resizeimage stay unchanged. Below API 24,
     * orientation is read from the path.
     */
    public void setImage(String mCurrentPhotoPath, Uri data) {
        if (Build.VERSION.SDK_INT >= 24) {
            if (data == null) {
                // Picasso needs the "file:" scheme to treat the plain path as a local file.
                Picasso.with(Edit_Image.this).load("file:" + mCurrentPhotoPath).into(myImage);

            } else {

                orientation = getExifAngle(data);
                getAspectRatio(mCurrentPhotoPath);

                resizeimage = getResizedOriginalBitmap(mCurrentPhotoPath);
                myImage.setImageBitmap(resizeimage);


            }
        } else {

            orientation = getImageOrientation(mCurrentPhotoPath);

            getAspectRatio(mCurrentPhotoPath);

            resizeimage = getResizedOriginalBitmap(mCurrentPhotoPath);
            myImage.setImageBitmap(resizeimage);
        }
    }


    /**
     * The same list is given to both the constructor and setGridData, so the row count and getView
     * read the same data.
     */
    public void settingAdapter(ArrayList<Bitmap> gridData) {
        stickerGridData = gridData;
        StickerGridViewAdapter adapter = new StickerGridViewAdapter(Edit_Image.this,
                R.layout.sub_banner_row_layout, stickerGridData);

        adapter.setGridData(stickerGridData);

        stickerGridView.setAdapter(adapter);
    }

    public void settingAdapterCategory(ArrayList<StickerCategoryPojo> gridData) {
        stickerGridDataCategory = gridData;
        StickerGridViewAdapterCategory adapter = new StickerGridViewAdapterCategory(Edit_Image.this,
                R.layout.category_sticker_layout, stickerGridDataCategory);

        adapter.setGridData(stickerGridDataCategory);

        stickerGridViewCategory.setAdapter(adapter);
    }

    /**
     * Keeps this adapter in a field because onInterstitialDismissed reads the selected URLs and
     * names from it.
     */
    public void settingAdapterSubSticker(ArrayList<SubBannerPojo> gridData) {
        subbannerGridData = gridData;
        subcategoryGridAdapter = new SubcatgStickerGridViewAdapter(Edit_Image.this,
                R.layout.sub_banner_row_layout, subbannerGridData);
        subcategoryGridAdapter.setGridData(subbannerGridData);
        stickerGridView.setAdapter(subcategoryGridAdapter);
    }

    /**
     * Shows one grid cell per entry in the category folder. A missing or empty folder still makes
     * the grid visible, just with no items.
     */
    public void showServerSticker(String filenameSticker) {
        ArrayList<Bitmap> stickerBitmap = new ArrayList<>();

        if (!stickerBitmap.isEmpty()) {
            stickerBitmap.clear();
        }

        Bitmap bitmap = null;
        File directory = new File(Environment.getExternalStorageDirectory().toString()
                + "/.PixelGlamerSticker/" + filenameSticker);
        if (directory.exists()) {

            // File.list() gives no guaranteed order, so sticker order in the grid can differ from
            // download order.
            fileNames1 = directory.list();

            if (fileNames1 != null) {


                int totalFrames;
                // For 3 files totalFrames is 2 and the inclusive loop visits indexes 0 to 2. For
                // an empty folder it is -1 and the loop never runs.
                totalFrames = (fileNames1.length - 1);


                for (int i = 0; i <= totalFrames; i++) {

                    // decodeFile returns null for a file it cannot decode, and that null is still
                    // added as a grid item.
                    bitmap = BitmapFactory
                            .decodeFile(directory.getPath() + "/" + fileNames1[i]);

                    stickerBitmap.add(bitmap);
                }
            }

        }

        stickerGridView.setVisibility(View.VISIBLE);
        settingAdapter(stickerBitmap);
    }


    public void stickerButtonClick() {
        LinearLayout Folder = (LinearLayout) findViewById(R.id.folder_layout);

        HorizontalScrollView hscrllview = (HorizontalScrollView) findViewById(R.id.scroll_me);


        // The order here must match the switch cases below: index 0 opens the men stickers and
        // index 6 the bows.
        Integer mImageIds[] = {
                R.drawable.men_sticker1, R.drawable.heart_patern1,
                R.drawable.heart1, R.drawable.insects1,
                R.drawable.msg1, R.drawable.rose1,
                R.drawable.bow1};

        // Each call appends seven more thumbnails to folder_layout without clearing earlier ones.
        for (int k = 0; k < mImageIds.length; k++) {
            final ImageView imgView = new ImageView(this);
            imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            final Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                    mImageIds[k]);


            // Thumbnails are scaled to a fixed 100x100 px regardless of the drawable's own size.
            final Bitmap designpic = Bitmap
                    .createScaledBitmap(bmp, 100, 100,
                            true);
            // set the scaled Bitmap on the ImageView

            imgView.setImageBitmap(designpic);
            imgView.setBackground(getResources().getDrawable(R.drawable.colorframe));


            Folder.addView(imgView);
            focusOnView(hscrllview);
            final int finalK = k;
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    switch (finalK) {
                        case 0:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            // Inflating with attachToRoot false returns the inflated LinearLayout
                            // itself, so it can be cast and then added explicitly.
                            men_sticker_layout = (LinearLayout) inflater
                                    .inflate(R.layout.men_sticker_layout,
                                            sticker_scroll, false);
                            sticker_scroll.addView(men_sticker_layout);

                            menStickerChange();
                            break;

                        case 1:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            heartsPattern = (LinearLayout) inflater
                                    .inflate(R.layout.heart_patern,
                                            sticker_scroll, false);
                            sticker_scroll.addView(heartsPattern);
                            heart_paternchange();
                            break;


                        case 2:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            heartLayout = (LinearLayout) inflater
                                    .inflate(R.layout.heart,
                                            sticker_scroll, false);
                            sticker_scroll.addView(heartLayout);
                            heartchange();
                            break;


                        case 3:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            insectLayout = (LinearLayout) inflater
                                    .inflate(R.layout.insects,
                                            sticker_scroll, false);
                            sticker_scroll.addView(insectLayout);
                            insectchange();
                            break;

                        case 4:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            msgLayout = (LinearLayout) inflater
                                    .inflate(R.layout.message,
                                            sticker_scroll, false);
                            sticker_scroll.addView(msgLayout);
                            msgchange();
                            break;
                        case 5:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            roseLayout = (LinearLayout) inflater
                                    .inflate(R.layout.rose,
                                            sticker_scroll, false);
                            sticker_scroll.addView(roseLayout);
                            rosechange();
                            break;
                        case 6:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            bowLayout = (LinearLayout) inflater
                                    .inflate(R.layout.bow,
                                            sticker_scroll, false);
                            sticker_scroll.addView(bowLayout);
                            bowchange();
                            break;

                    }

                }
            });
        }
    }


    /**
     * Grid of decoded sticker bitmaps. Tapping a cell places that bitmap as a sticker and hides
     * the grid.
     */
    public class StickerGridViewAdapter extends ArrayAdapter<Bitmap> {
        private Context context;
        private int layoutResourceId;
        private ArrayList<Bitmap> appGridData = new ArrayList<Bitmap>();

        public StickerGridViewAdapter(Context context, int layoutResourceId,
                                      ArrayList<Bitmap> appGridData) {
            super(context, layoutResourceId, appGridData);
            this.context = context;
            this.layoutResourceId = layoutResourceId;
            this.appGridData = appGridData;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            ViewHolder holder = null;
            // A recycled row reuses its ViewHolder, so findViewById runs only once per row view.
            if (row == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new ViewHolder();
                holder.appIcon = (ImageView) row.findViewById(R.id.sticker_image);
                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            final Bitmap value = appGridData.get(position);

            holder.appIcon.setImageBitmap(value);

            // The listener is replaced on every bind, so a recycled row always acts on its current
            // position.
            holder.appIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sticker_set = true;
                    addStickerViewText(appGridData.get(position));

                    stickerGridView.setVisibility(View.GONE);

                    hide_view.setVisibility(View.GONE);

                }
            });


            return row;
        }

        public void setGridData(ArrayList<Bitmap> appGridData) {
            this.appGridData = appGridData;
            notifyDataSetChanged();
        }

        class ViewHolder {
            ImageView appIcon;
        }
    }

    /**
     * Downloads every URL in selectedUrls and saves it under the name at the same index in
     * selectedNames, so both lists must have the same size and order.
     */
    class DownloadImage extends AsyncTask<String, String, Bitmap> {
        ProgressDialogWithNativeAd progressDialogWithNativeAd = new ProgressDialogWithNativeAd(Edit_Image.this);

        Bitmap bitmap;


        /**
         * The returned bitmap is the last one fetched and may be null. Any exception stops the
         * remaining downloads, though files already saved stay on disk.
         */
        @Override
        protected Bitmap doInBackground(String... strings) {


            try {
                for (int i = 0; i < selectedUrls.size(); i++) {
                    bitmap = getBitmapFromURL(selectedUrls.get(i));
                    if (bitmap != null) {
                        saveImage(selectedNames.get(i), 100, bitmap, filenameSticker);
                    }
                    System.out.println("BITMAP =" + bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            return bitmap;
        }

        /**
         * The grid is rebuilt by reading the folder back from disk, so it shows whatever was
         * saved, even after a partial failure.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            setResult(RESULT_OK);
            progressDialogWithNativeAd.dismiss();
            showServerSticker(filenameSticker);
        }

        /**
         * The dialog cannot be cancelled, which keeps the user waiting until onPostExecute
         * dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialogWithNativeAd.show();
            progressDialogWithNativeAd.setCancelable(false);

        }
    }

}
