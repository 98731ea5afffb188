package com.telrania.glamer;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo editing screen. Style pickers share one RecyclerView, and boolean mode flags decide what a
 * tapped thumbnail is applied to.
 */
public class Edit_Image extends Activity implements InterstitialAdListener {
    RelativeLayout mContentRootView, layout;
    MultiTouchListener mtl;
    RecyclerView category1_gallery_view;

    public GalleryAdapterCategory1 category1Adapter;
    /**
     * Shared by both loader tasks. Each load clears and refills this same list, and the adapter
     * keeps a reference to it rather than a copy, so a reload changes what any adapter built on it
     * shows.
     */
    private ArrayList<Uri> uridrawable1;
    /**
     * Each entry must match a drawable resource name exactly, because it is turned into an
     * android.resource URI by name.
     */
    String[] hairs_array_string = new String[]{"hair_style1", "hair_style2", "hair_style3", "hair_style4", "hair_style5",
            "hair_style6", "hair_style7", "hair_style8", "hair_style9", "hair_style10", "hair_style11", "hair_style12",
            "hair_style13", "hair_style14", "hair_style15", "hair_style16", "hair_style17",};

    String[] eyes = new String[]{"eyes1", "eyes2", "eyes3", "eyes4", "eyes5",
            "eyes6", "eyes7", "eyes8", "eyes9", "eyes10", "eyes11", "eyes12",
            "eyes13", "eyes14", "eyes15"};
    private Uri uri;
    private ArrayList<Bitmap> uriPath7;
    private boolean mustache_mode;
    private boolean tattoo_mode;
    private boolean beard_mode;
    private boolean itsmeeyebrow, itsmeeyelash;
    private boolean hair_mode, packs_mode;
    ImageView set_beard_styles_image, set_hair_styles_image, set_tattoo_styles_image, set_glass_styles_image, set_mustache_styles_image, set_suit_styles_image;
    NewStickerImageView hair_sticker;
    NewStickerImageView3 mustache_sticker;

    RelativeLayout hair_layout, mustache_layout, beard_layout;
    LinearLayout categoryfourlayout;

    public LinearLayout alphalayout;
    /**
     * Static, so the same sticker view is reused across instances of this activity.
     */
    static NewStickerImageView4 packs_sticker;

    //AsyncTask class for loading the hair style thumbnails while showing the loader
    private class AsyncHair extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);

        @Override
        protected Void doInBackground(Void... params) {
            if (!uridrawable1.isEmpty()) {
                uridrawable1.clear();
            }
            for (int i = 0; i < hairs_array_string.length; i++) {
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/drawable/" + hairs_array_string[i]);
                uridrawable1.add(uri);
            }
            category1Adapter = new GalleryAdapterCategory1(uridrawable1);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            category1Adapter.notifyDataSetChanged();
            category1_gallery_view.setAdapter(category1Adapter);
            category1Adapter.notifyDataSetChanged();
            pdLoading.dismiss();
            freeMemory();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading...");
            pdLoading.show();
            MultiTouchListener multiTouchListener = new MultiTouchListener();
            set_hair_styles_image.setOnTouchListener(multiTouchListener);
            set_beard_styles_image.setOnTouchListener(null);
            set_mustache_styles_image.setOnTouchListener(null);
            set_glass_styles_image.setOnTouchListener(null);
            set_tattoo_styles_image.setOnTouchListener(null);
            set_suit_styles_image.setOnTouchListener(null);

        }
    }

    /**
     * Same flow as AsyncHair, but it fills the list from the eyes names and makes the beard image
     * the only touchable layer.
     */
    private class AsyncBeard extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);

        @Override
        protected Void doInBackground(Void... params) {
            if (!uridrawable1.isEmpty()) {
                uridrawable1.clear();
            }
            for (int i = 0; i < eyes.length; i++) {
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/drawable/" + eyes[i]);
                uridrawable1.add(uri);
            }
            category1Adapter = new GalleryAdapterCategory1(uridrawable1);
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
            set_beard_styles_image.setOnTouchListener(multiTouchListener);
            set_mustache_styles_image.setOnTouchListener(null);
            set_glass_styles_image.setOnTouchListener(null);
            set_tattoo_styles_image.setOnTouchListener(null);
            set_suit_styles_image.setOnTouchListener(null);
        }
    }

    //adapterview for category one
    private class GalleryAdapterCategory1 extends RecyclerView.Adapter<GalleryAdapterCategory1.MyViewHolder> {
        public int selectedindex = -1;
        public ImageView selectedHolder = null;
        private List<Uri> uriPath;

        public GalleryAdapterCategory1(List<Uri> uriPath) {
            this.uriPath = uriPath;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public MyViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.imageStickers);
            }
        }

        @Override
        public int getItemCount() {
            return uriPath.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            try {
                // The click listener captures the bound position, so it assumes items are never
                // moved within the list after binding.
                Picasso.with(Edit_Image.this).load(uriPath.get(position)).into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (hair_mode) {
                            alphalayout.setVisibility(View.VISIBLE);
                            // The null check guards only the clear. The addView below still
                            // expects hair_layout to exist.
                            if (hair_layout != null) {
                                hair_layout.removeAllViews();
                            }
                            alphalayout.setVisibility(View.VISIBLE);
                            hair_layout.addView(set_hair_styles_image);
                            hair_sticker.setImageUri(uriPath.get(position));
                            // Removing first keeps addView from failing on a view that already has
                            // a parent, and it puts the sticker on top of the other children.
                            mContentRootView.removeView(hair_sticker);
                            mContentRootView.addView(hair_sticker);
                            hideLayout();
                            activateColor();
                        }
                        if (tattoo_mode) {
                            alphalayout.setVisibility(View.VISIBLE);
                            Bitmap bitmap1 = null;

                            try {
                                // Decodes the full-size image. On IOException no sticker is added,
                                // but the picker is still hidden.
                                bitmap1 = MediaStore.Images.Media.getBitmap(getContentResolver(), uriPath.get(position));
                                addStickerViewBitmap(bitmap1);

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            hideLayout();
                        }
                        if (beard_mode) {
                            // Adds a new view on every tap instead of replacing the previous one,
                            // so repeated taps stack beard images.
                            ImageView imageView = new ImageView(Edit_Image.this);
                            imageView.setOnTouchListener(mtl);

                            imageView.setImageURI(uriPath.get(position));
                            beard_layout.addView(imageView);
                            hideLayout();
                        }
                        if (mustache_mode) {
                            alphalayout.setVisibility(View.VISIBLE);
                            if (mustache_layout != null) {
                                mustache_layout.removeAllViews();
                            }
                            mustache_layout.addView(set_mustache_styles_image);
                            mustache_sticker.setImageUri(uriPath.get(position));
                            // Same remove-then-add rule as the hair sticker, so the mustache is
                            // re-parented and moved to the top.
                            mContentRootView.removeView(mustache_sticker);
                            mContentRootView.addView(mustache_sticker);
                            hideLayout();
                            activateColor();
                        }
                        if (packs_mode){
                            packs_sticker.setImageUri(uriPath.get(position));
                            mContentRootView.removeView(packs_sticker);
                            mContentRootView.addView(packs_sticker);
                            hideLayout();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adpater_view, parent, false);

            return new MyViewHolder(itemView);
        }

    }

    //adapterview for hair color view

    private class GalleryAdapterCategory4 extends RecyclerView.Adapter<GalleryAdapterCategory4.MyViewHolder> {
        public int selectedindex = -1;
        public ImageView selectedHolder = null;
        private List<Bitmap> uriPath;

        public GalleryAdapterCategory4(List<Bitmap> uriPath) {
            this.uriPath = uriPath;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public MyViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.imageStickers);
            }
        }

        @Override
        public int getItemCount() {
            return uriPath.size();
        }

        @Override
        public void onBindViewHolder(GalleryAdapterCategory4.MyViewHolder holder, final int position) {
            try {
                // Makes a new 50x50 filtered copy on every bind. A 200x100 source, for example, is
                // squashed to 50x50 without keeping its aspect ratio.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(uriPath.get(position), 50, 50, true);
                holder.imageView.setImageBitmap(scaledBitmap);
                holder.imageView.setTag(position);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hair_color_Change(position);
                        hideLayout();
                        // Reopens the colour strip if hiding the picker had removed it from
                        // layout.
                        if (categoryfourlayout.getVisibility() == View.GONE) {
                            categoryfourlayout.setVisibility(View.VISIBLE);
                        }
                    }
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public GalleryAdapterCategory4.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.color_adapter_view, parent, false);

            return new GalleryAdapterCategory4.MyViewHolder(itemView);
        }
    }

    //adapter view for category 7
    private class GalleryAdapterCategory7 extends RecyclerView.Adapter<GalleryAdapterCategory7.MyViewHolder> {
        public int selectedindex = -1;
        public ImageView selectedHolder = null;
        private List<Bitmap> uriPath;

        public GalleryAdapterCategory7(List<Bitmap> uriPath) {
            this.uriPath = uriPath;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public MyViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.imageStickers);
            }
        }

        @Override
        public int getItemCount() {
            return uriPath.size();
        }

        @Override
        public void onBindViewHolder(GalleryAdapterCategory7.MyViewHolder holder, final int position) {
            try {
                holder.imageView.setImageBitmap(uriPath.get(position));
                holder.imageView.setTag(position);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itsmeeyelash) {
                            alphalayout.setVisibility(View.VISIBLE);
                            // Indexes uriPath7 with the adapter position, so the list passed to
                            // this adapter must line up with uriPath7 entry for entry.
                            addStickerViewBitmap(uriPath7.get(position));
                            hideLayout();
                        }
                        if (itsmeeyebrow) {
                            alphalayout.setVisibility(View.VISIBLE);
                            addStickerViewBitmap(uriPath7.get(position));
                            hideLayout();
                        }
                    }
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public GalleryAdapterCategory7.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adpater_view, parent, false);

            return new GalleryAdapterCategory7.MyViewHolder(itemView);
        }
    }
}
