package com.telrania.glamer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;
import java.io.File;
import java.util.ArrayList;

public class Edit_Image extends Activity implements InterstitialAdListener {
    public GalleryAdapterCategory1 category1Adapter;
    RecyclerView category1_gallery_view;
    public GalleryAdapterCategory4 category4Adapter;
    RecyclerView category4_gallery_view;
    public GalleryAdapterCategory7 category7Adapter;
    RecyclerView category7_gallery_view;
    private String filenameSticker;
    public ImageButton hide_view;
    public String imagePath;
    ImageView set_beard_styles_image;
    ImageView set_glass_styles_image;
    ImageView set_hair_styles_image;
    ImageView set_mustache_styles_image;
    ImageView set_suit_styles_image;
    ImageView set_tattoo_styles_image;
    public ArrayList<SubBannerPojo> subbannerGridData;
    private GridView stickerGridView;
    private GridView stickerGridViewCategory;
    private SubcatgStickerGridViewAdapter subcategoryGridAdapter;
    private Typeface typeface;
    private Uri uri;
    private ArrayList<Bitmap> uriPath4;
    private ArrayList<Bitmap> uriPath7;
    private ArrayList<Uri> uridrawable1;
    /**
     * Entries are drawable resource names resolved at runtime, so each must match a drawable file
     * name exactly.
     */
    String[] mustache_array = {"lips1", "lips2", "lips3", "lips4", "lips5", "lips6", "lips7", "lips8", "lips9"};
    String[] packs_array = {"crown11", "crown12", "crown13", "crown14", "crown15", "crown1", "crown2", "crown3",
            "crown4", "crown5", "crown6", "crown7", "crown8", "crown9", "crown10"};
    /**
     * These hold the urls and names snapshotted when a sticker unlock is confirmed.
     */
    ArrayList<String> selectedUrls = new ArrayList<>();
    ArrayList<String> selectedNames = new ArrayList<>();

    public class MyGridLayoutManager extends GridLayoutManager {
        public MyGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        /**
         * An IndexOutOfBoundsException thrown during layout is logged and swallowed, so that
         * layout pass is dropped and the app keeps running.
         */
        @Override
        public void onLayoutChildren(RecyclerView.n recycler, RecyclerView.r state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
            }
        }
    }
    public class MyLinearLayoutManagerNoSpan extends LinearLayoutManager {
        public MyLinearLayoutManagerNoSpan(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation,reverseLayout);
        }

        /**
         * Same handling as MyGridLayoutManager, for single-row lists.
         */
        @Override
        public void onLayoutChildren(RecyclerView.n recycler, RecyclerView.r state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
            }
        }
    }

    /**
     * doInBackground does nothing. setImage runs on the UI thread in onPreExecute while the dialog
     * is up, and the dialog is dismissed right after.
     */
    private class LoadImage extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pdLoading.dismiss();

            freeMemory();
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading Image...");
            pdLoading.show();
            setImage(imagePath,uri);
        }
    }
    public class GridSpacingItemDecoration extends RecyclerView.g {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount=spanCount;
            this.spacing=spacing;
            this.includeEdge=includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.r state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // spanCount must not be zero, since both the column and the offsets divide by it.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With includeEdge, every gap including the outer edges equals spacing. For
                // spanCount 3 and spacing 30, columns get left/right of 30/10, 20/20 and 10/30, so
                // two neighbours meet at 10+20 = 30. Integer division can make a gap one pixel
                // short.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row, where position is below spanCount, gets top spacing, so the
                // grid does not double the gap between rows.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without an edge, the outer sides get 0 and inner gaps still add up to spacing.
                // For spanCount 3 and spacing 30, columns get 0/20, 10/10 and 20/0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Every row but the first gets top spacing, so the gap sits only between rows and
                // never above the grid.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    public class StickerGridViewAdapterCategory extends ArrayAdapter<StickerCategoryPojo> {
        private Context context;
        private int layoutResourceId;
        private ArrayList<StickerCategoryPojo> appGridData = new ArrayList<StickerCategoryPojo>();

        public StickerGridViewAdapterCategory(Context context, int layoutResourceId, ArrayList<StickerCategoryPojo> gridData) {
            super(context, layoutResourceId, gridData);
            this.context = context;
            this.layoutResourceId = layoutResourceId;
            this.appGridData = gridData;
        }
        @Override
        public View getView(final int position, View row, ViewGroup parent) {
            View view = row;
            ViewHolder holder = null;

            // Rows are inflated once and reused; the ViewHolder in the tag avoids repeated
            // findViewById calls.
            if (row == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new ViewHolder();
                holder.appIcon = (ImageView) row.findViewById(R.id.sticker_image);
                holder.sticker_image_text = (TextView) row.findViewById(R.id.sticker_image_text);
                row.setTag(holder);
                view = row;
            } else {
                holder = (ViewHolder) row.getTag();
            }

            final StickerCategoryPojo item = appGridData.get(position);
            Picasso.with(context).load(item.getImage()).into(holder.appIcon);
            holder.sticker_image_text.setText(item.getName());
            holder.sticker_image_text.setTypeface(typeface);
            // The listener is set again on every bind because rows are recycled, so a click always
            // uses the item at this position.
            holder.appIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String ref_code=item.getId();
                    System.out.println("REFFFFFCODEEEE"+ref_code);
                    // The item id must be a decimal integer string; parseInt throws
                    // NumberFormatException otherwise.
                    int id=Integer.parseInt(ref_code);
                    String filename=item.getPackageId();
                    // Kept in a field so the unlock dialog's Yes handler later checks the same
                    // sticker folder.
                    filenameSticker=filename;
                    // The package id names a folder under the hidden .PixelGlamerSticker directory
                    // on external storage. If it exists, the stickers are shown from disk. If not,
                    // the subcategory is loaded by numeric id into a freshly emptied
                    // subbannerGridData.
                    File file = new File(Environment.getExternalStorageDirectory().toString() + "/.PixelGlamerSticker/" + filename);
                    if (file.exists()) {
                        mopubInterstitialAds();
                        stickerGridViewCategory.setVisibility(View.GONE);
                        stickerGridView.setVisibility(View.VISIBLE);
                        showServerSticker(filename);
                    } else {
                        mopubInterstitialAds();
                        stickerGridViewCategory.setVisibility(View.GONE);
                        stickerGridView.setVisibility(View.VISIBLE);
                        subbannerGridData=new ArrayList<>();
                        LoadSubCategorySticker(id);
                    }
                }
            });

            return view;
        }
        public void setGridData(ArrayList<StickerCategoryPojo> appGridData) {
            this.appGridData = appGridData;
            notifyDataSetChanged();
        }
        class ViewHolder {
            ImageView appIcon;
            TextView sticker_image_text;
        }
    }

    public class SubcatgStickerGridViewAdapter extends ArrayAdapter<SubBannerPojo> {
        private Context context;
        private int layoutResourceId;
        private ArrayList<SubBannerPojo> appGridData = new ArrayList<SubBannerPojo>();

        public SubcatgStickerGridViewAdapter(Context context, int layoutResourceId, ArrayList<SubBannerPojo> gridData) {
            super(context, layoutResourceId, gridData);
            this.context = context;
            this.layoutResourceId = layoutResourceId;
            this.appGridData = gridData;
        }
        /**
         * The three getItems lists are built fresh in adapter order, so index i in names, product
         * ids and urls refers to the same sticker.
         */
        public ArrayList<String> getItemsNames(){
            ArrayList<String> items_names=new ArrayList<>();
            for (int i=0;i<appGridData.size();i++){
                items_names.add(appGridData.get(i).getName());
            }
            return items_names;
        }
        public ArrayList<String> getItemsProductId(){
            ArrayList<String> items_Productid=new ArrayList<>();
            for (int i=0;i<appGridData.size();i++){
                items_Productid.add(appGridData.get(i).getProductId());
            }
            return items_Productid;
        }
        public ArrayList<String> getItemsUrls(){
            ArrayList<String> items_urls=new ArrayList<>();
            for (int i=0;i<appGridData.size();i++){
                items_urls.add(appGridData.get(i).getImage());
            }
            return items_urls;
        }
        @Override
        public View getView(final int position, View row, ViewGroup parent) {
            View view = row;
            ViewHolder holder = null;

            if (row == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new ViewHolder();
                holder.sticker_image = (ImageView) row.findViewById(R.id.sticker_image);
                row.setTag(holder);
                view = row;
            } else {
                holder = (ViewHolder) row.getTag();
            }

            final SubBannerPojo item = appGridData.get(position);
            Picasso.with(context).load(item.getImage()).into(holder.sticker_image);
            holder.sticker_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final android.support.v7.app.a_2.a_3 builder = new android.support.v7.app.a_2.a_3(Edit_Image.this);
                    builder.a("Free Sticker!");
                    builder.a(R.mipmap.ic_launcher);
                    builder.b("Do you want to Unlock these Sticker Free?");
                    builder.a(false)
                            .a("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        if (subcategoryGridAdapter.getItemsUrls() != null) {

                                            // The urls and names are copied into fields before
                                            // DownloadImage is started.
                                            selectedUrls = subcategoryGridAdapter.getItemsUrls();
                                            selectedNames = subcategoryGridAdapter.getItemsNames();

                                            // filenameSticker is the folder chosen in the category
                                            // grid; its existence decides whether DownloadImage
                                            // runs.
                                            File file = new File(Environment.getExternalStorageDirectory().toString() + "/.PixelGlamerSticker/" + filenameSticker);
                                            if (file.exists()) {
                                                runOnUiThread(new Runnable() {
                                                    public void run() {

                                                    }
                                                });
                                            } else {
                                                new DownloadImage().execute();
                                            }
                                        }
                                    }catch (NullPointerException e){
                                        Toast.makeText(Edit_Image.this,"Sticker are not loaded ",Toast.LENGTH_SHORT).show();
                                    }

                                    // The category grid is hidden whether or not the download
                                    // started.
                                    stickerGridViewCategory.setVisibility(View.GONE);
                                }
                            })
                            .b("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Declining hides both the sticker grid and hide_view.
                                    stickerGridView.setVisibility(View.GONE);
                                    hide_view.setVisibility(View.GONE);
                                    dialog.cancel();
                                }
                            });

                    final android.support.v7.app.a_2 alert = builder.b();
                    alert.show();
                }
            });
            return view;
        }

        public void setGridData(ArrayList<SubBannerPojo> appGridData) {
            this.appGridData = appGridData;
            notifyDataSetChanged();
        }
        class ViewHolder {
            ImageView sticker_image;
        }
    }

    private class AsyncPacks extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);
        @Override
        protected Void doInBackground(Void... params) {
            // The list is cleared before refilling so reopening the category does not append
            // duplicates. uridrawable1 is shared with AsyncTattoo and AsyncMustache, so the task
            // that ran last decides its contents.
            if (!uridrawable1.isEmpty()){
                uridrawable1.clear();
            }
            for (int i = 0; i < packs_array.length; i++) {
                Uri uri= Uri.parse("android.resource://" +getPackageName() + "/drawable/" + packs_array[i]);
                uridrawable1.add(uri);
            }
            // The adapter is only built here; it is attached in onPostExecute because views may
            // only be touched on the main thread.
            category1Adapter=new GalleryAdapterCategory1(uridrawable1);
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            category1_gallery_view.setAdapter(category1Adapter);
            pdLoading.dismiss();
            freeMemory();
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading...");
            pdLoading.show();
            // For packs, no overlay image reacts to touch gestures.
            set_hair_styles_image.setOnTouchListener(null);
            set_beard_styles_image.setOnTouchListener(null);
            set_mustache_styles_image.setOnTouchListener(null);
            set_glass_styles_image.setOnTouchListener(null);
            set_tattoo_styles_image.setOnTouchListener(null);
            set_suit_styles_image.setOnTouchListener(null);

        }
    }
    private class AsyncColor extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);
        @Override
        protected Void doInBackground(Void... params) {
            // uriPath4 is cleared first so repeated runs do not accumulate bitmaps.
            if (!uriPath4.isEmpty()){
                uriPath4.clear();
            }
            // Every resource is decoded to a full Bitmap and all are held in memory at once until
            // the list is cleared.
            for (int i = 0; i < color_array.length ; i++) {
                Bitmap color;
                color= BitmapFactory.decodeResource(getResources(), color_array[i]);
                uriPath4.add(color);
            }
            category4Adapter=new GalleryAdapterCategory4(uriPath4);
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            category4_gallery_view.setAdapter(category4Adapter);
            pdLoading.dismiss();
            freeMemory();
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading...");
            pdLoading.show();
        }
    }


    private class AsyncEyeBrow extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);
        @Override
        protected Void doInBackground(Void... params) {
            // uriPath7 is shared with AsyncSuit, so whichever task ran last decides what
            // category7Adapter shows.
            if (!uriPath7.isEmpty()){
                uriPath7.clear();
            }
            for (int i = 0; i < eyebrows_array.length ; i++) {
                Bitmap eyebrow;
                eyebrow= BitmapFactory.decodeResource(getResources(), eyebrows_array[i]);
                uriPath7.add(eyebrow);
            }
            category7Adapter=new GalleryAdapterCategory7(uriPath7);
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pdLoading.dismiss();
            category7_gallery_view.setAdapter(category7Adapter);
            freeMemory();
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading...");
            pdLoading.show();
            // A new MultiTouchListener is created on each run. Only the suit image receives
            // gestures; all other overlays have theirs removed.
            MultiTouchListener multiTouchListener = new MultiTouchListener();
            set_hair_styles_image.setOnTouchListener(null);
            set_beard_styles_image.setOnTouchListener(null);
            set_mustache_styles_image.setOnTouchListener(null);
            set_glass_styles_image.setOnTouchListener(null);
            set_tattoo_styles_image.setOnTouchListener(null);
            set_suit_styles_image.setOnTouchListener(multiTouchListener);


        }
    }
    private class AsyncSuit extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);
        @Override
        protected Void doInBackground(Void... params) {
            if (!uriPath7.isEmpty()){
                uriPath7.clear();
            }
            // Fills uriPath7 from eyelashes_array, after clearing whatever AsyncEyeBrow left
            // there.
            for (int i = 0; i < eyelashes_array.length ; i++) {
                Bitmap suit;
                suit= BitmapFactory.decodeResource(getResources(), eyelashes_array[i]);
                uriPath7.add(suit);
            }
            category7Adapter=new GalleryAdapterCategory7(uriPath7);
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pdLoading.dismiss();
            category7_gallery_view.setAdapter(category7Adapter);
            freeMemory();
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading...");
            pdLoading.show();
            // As in AsyncEyeBrow, only the suit image receives gestures.
            MultiTouchListener multiTouchListener = new MultiTouchListener();
            set_hair_styles_image.setOnTouchListener(null);
            set_beard_styles_image.setOnTouchListener(null);
            set_mustache_styles_image.setOnTouchListener(null);
            set_glass_styles_image.setOnTouchListener(null);
            set_tattoo_styles_image.setOnTouchListener(null);
            set_suit_styles_image.setOnTouchListener(multiTouchListener);
        }
    }

    private class AsyncTattoo extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);
        @Override
        protected Void doInBackground(Void... params) {
            if (!uridrawable1.isEmpty()){
                uridrawable1.clear();
            }
            // Same shared list and clearing rule as AsyncPacks, filled from tattoo_array_string.
            for (int i = 0; i < tattoo_array_string.length; i++) {
                Uri uri= Uri.parse("android.resource://" +getPackageName() + "/drawable/" + tattoo_array_string[i]);
                uridrawable1.add(uri);
            }
            category1Adapter=new GalleryAdapterCategory1(uridrawable1);
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            category1_gallery_view.setAdapter(category1Adapter);
            pdLoading.dismiss();
            freeMemory();
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading...");
            pdLoading.show();
            MultiTouchListener multiTouchListener = new MultiTouchListener();
            set_hair_styles_image.setOnTouchListener(null);
            set_beard_styles_image.setOnTouchListener(null);
            set_mustache_styles_image.setOnTouchListener(null);
            set_glass_styles_image.setOnTouchListener(null);
            // Only the tattoo layer can be dragged or scaled while tattoos are shown.
            set_tattoo_styles_image.setOnTouchListener(multiTouchListener);
            set_suit_styles_image.setOnTouchListener(null);

        }
    }
    private class AsyncMustache extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);
        @Override
        protected Void doInBackground(Void... params) {
            if (!uridrawable1.isEmpty()){
                uridrawable1.clear();
            }
            // Same shared list and clearing rule as AsyncPacks, filled from mustache_array.
            for (int i = 0; i < mustache_array.length; i++) {
                Uri uri= Uri.parse("android.resource://" +getPackageName() + "/drawable/" + mustache_array[i]);
                uridrawable1.add(uri);
            }
            category1Adapter=new GalleryAdapterCategory1(uridrawable1);
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            category1_gallery_view.setAdapter(category1Adapter);
            pdLoading.dismiss();
            freeMemory();
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading...");
            pdLoading.show();
            MultiTouchListener multiTouchListener = new MultiTouchListener();
            set_hair_styles_image.setOnTouchListener(null);
            set_beard_styles_image.setOnTouchListener(null);
            // Only the mustache layer responds to gestures; the rest are detached so touches do
            // not move them.
            set_mustache_styles_image.setOnTouchListener(multiTouchListener);
            set_glass_styles_image.setOnTouchListener(null);
            set_tattoo_styles_image.setOnTouchListener(null);
            set_suit_styles_image.setOnTouchListener(null);

        }
    }

}
