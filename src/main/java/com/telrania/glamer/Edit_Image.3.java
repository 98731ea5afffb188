package com.telrania.glamer;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.telrania.glamer.view.StickerView;
import com.facebook.ads.InterstitialAdListener;
import java.io.IOException;
import java.io.InputStream;

/**
 * Activity that places bow stickers over a photo, tints the hair and mustache stickers and works
 * out display size and EXIF rotation for the source image. It also receives interstitial ad
 * callbacks through InterstitialAdListener.
 */
public class Edit_Image extends Activity implements InterstitialAdListener {
    LinearLayout sticker_data,sticker_scroll;
    public  RelativeLayout sharelayout;

    ImageButton hide_stickerscroll_part;

    NewStickerImageView hair_sticker;
    NewStickerImageView3 mustache_sticker;
    /**
     * Display size from getAspectRatio; the longer side is always 400 and the shorter keeps the
     * source proportions.
     */
    float scaleWidth,scaleHeight;
    /**
     * Set to 1 by getAspectRatio to mark which side was fixed at 400 (hh for landscape, ww
     * otherwise). Nothing in this class resets them, so after a landscape and then a portrait
     * image both are 1.
     */
    int ww,hh;
    private int potrt,land;
    /**
     * Static, so every instance of this activity shares the last size computed by getAspectRatio.
     */
    static int imagwidth,imageheight;
    /**
     * Becomes true once bowchange has built the bow thumbnails.
     */
    boolean sticker_set = false;

    /**
     * Fills bow_layout with one 100x100 thumbnail per entry in bowArray and makes each one add
     * that bow as a sticker. Views are appended, not cleared, so a second call adds a duplicate
     * set of thumbnails.
     */
    public void bowchange()
    {

        sticker_set = true;

        LinearLayout sticker3_data_ll = (LinearLayout) findViewById(R.id.bow_layout);
        for(int i = 0;i < bowArray.length; i++) {
            // The click listener is an anonymous class, so it needs an effectively final copy of
            // the loop index.
            final int finalI = i;
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The full resource is decoded first and then scaled to a fixed 100x100, so non-square
            // art is stretched before CENTER_INSIDE applies.
            Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), bowArray[i]), 100, 100, true);
            imageView.setImageBitmap(bitmap);
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            sticker3_data_ll.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These visibility changes happen on every click, even for an index the switch
                    // does not handle.
                    hide_stickerscroll_part.setVisibility(View.GONE);
                    if (sharelayout
                            .getVisibility() == View.GONE) {
                        sharelayout.setVisibility(View.VISIBLE);
                    }
                    // Only indices 0 to 17 add a sticker and close the sticker panels. A thumbnail
                    // at index 18 or above still shows, but clicking it only hides the scroll part
                    // and shows sharelayout.
                    switch (finalI) {
                        case 0:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 10:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 13:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 14:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 15:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 16:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 17:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                    }
                }
            });
        }
    }


    /**
     * Same orange and MULTIPLY mode as position 0 in hair_color_Change.
     */
    public void applyColorFilter(StickerView stickerImage) {
        stickerImage.setColorFilter(Color.parseColor("#FF8000"), PorterDuff.Mode.MULTIPLY);
    }


    /**
     * Reads only the image bounds and scales them so the longer side is 400. Example: 1200x800
     * gives aspect 1.5, so 400 by 266.67, stored as 400x266. 600x900 gives aspect 0.667, so 266.67
     * by 400, stored as 266x400.
     */
    public void getAspectRatio(String filename)
    {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile allocates no pixels and returns null; it only fills
        // outWidth and outHeight.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, o);

        int imageW = o.outWidth, imageH = o.outHeight;
        float aspect = ((float) imageW)/((float) imageH);

        // Only a strictly wider image counts as landscape; a square image (aspect 1) takes the
        // portrait branch and becomes 400x400.
        if(aspect>1) {

            hh=1;
            scaleWidth = 400;
            scaleHeight = (scaleWidth/aspect);
            System.out.println("Its landscape form");
            land=1;

        } else {

            ww=1;
            scaleHeight = 400;
            scaleWidth = (aspect*scaleHeight);
            System.out.println("Its potrait form");
            potrt=1;
        }
        // The casts truncate toward zero, so 266.67 becomes 266.
        imagwidth=(int)scaleWidth;
        imageheight=(int)scaleHeight;
    }

    /**
     * Maps the EXIF orientation tag to a clockwise rotation in degrees. Returns -1 when there is
     * no EXIF data, the tag is missing, it is a flip or transpose value, or reading fails. Callers
     * must tell -1 apart from 0, which means the tag says no rotation.
     */
    public float getExifAngle(Uri uri) {
        try {

            ExifInterface exif = getExifInterface(uri);

            if (exif != null) {
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                if (orientation != -1) {
                    // We only recognize a subset of orientation tag values.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            return 90;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            return 180;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            return 270;

                        case ExifInterface.ORIENTATION_NORMAL:
                            return 0;

                        // Undefined, mirrored and transposed orientations all end up here and fall
                        // through to -1.
                        default:
                            break;
                    }
                }

            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return -1;
    }
    public ExifInterface getExifInterface(Uri uri)
    {
        try{

            String filePath = uri.toString();
            ExifInterface exif = null;
            if (filePath.startsWith("file://")) {

                exif = new ExifInterface(uri.getPath());
            }else  if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&filePath.startsWith("content://")) {
                InputStream in = getContentResolver().openInputStream(uri);
                exif=new ExifInterface(in);
            }

            return  exif;

        } catch (IOException e){
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Asks the VM to run pending finalizers and then collect garbage. Both calls are only
     * requests, so the VM may free nothing.
     */
    public void freeMemory()
    {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

    }

    /**
     * Tints the active hair and or mustache sticker with one of 30 palette colors, picked by
     * position 0 to 29. Any other position changes nothing. Each sticker class's static its_me
     * flag decides whether that sticker is tinted; if both flags are 1, both get the same color.
     */
    public void hair_color_Change(int position)
    {
        switch (position) {

            case 0:
                // MULTIPLY scales each sticker pixel by the chosen color. White areas take the
                // full color, and dark areas stay dark, so the shading of the art is kept.
                if (NewStickerImageView.its_me == 1)

                    hair_sticker.setColorFilter(Color.parseColor("#FF8000"), PorterDuff.Mode.MULTIPLY);

                // This check is independent of the hair check above, so the mustache can be tinted
                // together with the hair or on its own.
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#FF8000"), PorterDuff.Mode.MULTIPLY);
                break;

            case 1:
                if (NewStickerImageView.its_me == 1)

                    hair_sticker.setColorFilter(Color.parseColor("#F0E68C"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#F0E68C"), PorterDuff.Mode.MULTIPLY);
                break;

            case 2:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#00EEEE"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#00EEEE"), PorterDuff.Mode.MULTIPLY);
                break;

            case 3:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#FF83FA"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#FF83FA"), PorterDuff.Mode.MULTIPLY);
                break;

            case 4:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#E6CEA8"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#E6CEA8"), PorterDuff.Mode.MULTIPLY);
                break;

            case 5:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#A56B46"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#A56B46"), PorterDuff.Mode.MULTIPLY);
                break;

            case 6:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#B55239"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#B55239"), PorterDuff.Mode.MULTIPLY);
                break;

            case 7:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#FFAEB9"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#FFAEB9"), PorterDuff.Mode.MULTIPLY);
                break;

            case 8:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#8D4A43"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#8D4A43"), PorterDuff.Mode.MULTIPLY);
                break;

            case 9:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#EEE9E9"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#EEE9E9"), PorterDuff.Mode.MULTIPLY);
                break;

            case 10:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#91553D"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#91553D"), PorterDuff.Mode.MULTIPLY);
                break;

            case 11:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#EEE0E5"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#EEE0E5"), PorterDuff.Mode.MULTIPLY);
                break;

            case 12:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#FF4040"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#FF4040"), PorterDuff.Mode.MULTIPLY);
                break;

            case 13:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#D02090"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#D02090"), PorterDuff.Mode.MULTIPLY);
                break;

            case 14:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#8E8E38"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#8E8E38"), PorterDuff.Mode.MULTIPLY);
                break;

            case 15:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#71635A"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#71635A"), PorterDuff.Mode.MULTIPLY);
                break;

            case 16:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#D8BFD8"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#D8BFD8"), PorterDuff.Mode.MULTIPLY);
                break;

            case 17:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#71C671"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#71C671"), PorterDuff.Mode.MULTIPLY);
                break;

            case 18:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#977961"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#977961"), PorterDuff.Mode.MULTIPLY);
                break;

            case 19:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#7D9EC0"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#7D9EC0"), PorterDuff.Mode.MULTIPLY);
                break;

            case 20:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#AB82FF"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#AB82FF"), PorterDuff.Mode.MULTIPLY);
                break;

            case 21:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#FFB90F"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#FFB90F"), PorterDuff.Mode.MULTIPLY);
                break;

            case 22:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#FFF5E1"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#FFF5E1"), PorterDuff.Mode.MULTIPLY);
                break;

            case 23:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#4876FF"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#4876FF"), PorterDuff.Mode.MULTIPLY);
                break;

            case 24:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#FFA07A"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#FFA07A"), PorterDuff.Mode.MULTIPLY);
                break;

            case 25:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#BCD2EE"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#BCD2EE"), PorterDuff.Mode.MULTIPLY);
                break;

            case 26:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#C1FFC1"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#C1FFC1"), PorterDuff.Mode.MULTIPLY);
                break;

            case 27:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#7171C6"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#7171C6"), PorterDuff.Mode.MULTIPLY);
                break;

            case 28:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#B7A69E"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#B7A69E"), PorterDuff.Mode.MULTIPLY);
                break;

            case 29:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#BCEE68"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#BCEE68"), PorterDuff.Mode.MULTIPLY);
                break;
        }
    }
}
