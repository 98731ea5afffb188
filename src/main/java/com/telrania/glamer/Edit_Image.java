/*
 * Runs a photo editor that layers movable stickers over a picture and exports it with a watermark.
 * onCreate binds views, loads the photo named by Preview_Activity into myImage, scaled to 400 px
 * on its long side and turned by its EXIF angle, and wires nine bottom-bar buttons. Each button
 * sets the mode flags and starts an AsyncTask that fills one of three RecyclerViews, whose
 * adapters read those flags to decide what a tap places on mContentRootView. Local strips, typed
 * text and remote packs found through Parse and Volley all become StickerView layers tracked in
 * mViews. Share snapshots the content, stamps the watermark and hands it to Butify_Activity.
 */
package com.telrania.glamer;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.telrania.glamer.view.StickerView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mopub.mobileads.MoPubInterstitial;
import java.io.File;
import java.util.ArrayList;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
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
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Color;
import android.graphics.PorterDuff;
import java.io.InputStream;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import com.facebook.ads.Ad;
import com.mopub.mobileads.MoPubErrorCode;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import com.facebook.ads.AdError;
import com.squareup.picasso.Picasso;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import yuku.ambilwarna.AmbilWarnaDialog;
import android.graphics.Rect;
import android.provider.MediaStore;
import java.util.List;

/**
 * Implements InterstitialAdListener so the interstitial built in loadInterstitialAd reports back
 * to onAdLoaded, onError, onInterstitialDismissed and the other ad callbacks near the end of this
 * class; onInterstitialDismissed is one of the places where a sticker pack download starts.
 */
public class Edit_Image extends Activity implements InterstitialAdListener {

    /**
     * Public and static; onCreate reads it only when SubCategoryBannerActivity.itsbannerClick is
     * 1, and passes it to showServerSticker as the name of a downloaded sticker folder.
     */
    public static String fileName;
    ImageView myImage;
    /**
     * Rotation in degrees, one of 0, 90, 180 or 270 as returned by getImageOrientation and
     * getExifAngle. setImage writes it before calling getResizedOriginalBitmap, which applies it
     * with postRotate, and addWatermark overwrites it on the camera path for API 24 and above.
     */
    public static float orientation;

    /**
     * Static, so it keeps the last bitmap built by getResizedOriginalBitmap reachable even after
     * this activity is gone.
     */
    static Bitmap original=null;
    int color;
    String path;
    ImageView go_back;
    /**
     * Target size for the decoded photo, written by getAspectRatio and read by
     * getResizedOriginalBitmap. The longer side is always 400 and the other follows the aspect
     * ratio, for example 400 by 300 for a 4000 by 3000 photo and 400 by 400 for a square one.
     */
    static int imageheight, imagwidth;
    ImageView share;
    Button apply, edit;
    ImageView suits_styles_imageV, sticker_styles_imageV, text_styles_imageV, color_styles_imageV, beard_styles_imageV, mustache_styles_imageV, hair_styles_imageV, tattoo_styles_imageV, packs_styles_imageV;
    TextView suits_styles_textV, sticker_styles_textV, text_styles_textV, color_styles_textV, beard_styles_textV, mustache_styles_textV, hair_styles_textV, tattoo_styles_textV, packs_styles_textV;
    ImageButton cancel_item;
    public ImageButton  hide_view;
    /**
     * uriPath7 holds the decoded eyebrow or eyelash bitmaps for the category seven grid, and
     * uriPath4 the decoded colour swatches for the category four strip.
     */
    private ArrayList<Bitmap> uriPath7,uriPath4;
    /**
     * Static handle on the bitmap shown in myImage when setImage takes the decode path; it is the
     * same object stored in original.
     */
    static Bitmap resizeimage=null;
    public GalleryAdapterCategory7 category7Adapter;
    public GalleryAdapterCategory4 category4Adapter;
    public  GalleryAdapterCategory1 category1Adapter;
    public LinearLayout alphalayout;
    public  ImageButton cancel_alpha_seekbar;
    public SeekBar stickerblend_seekbar;
    /**
     * Static so that the static launchSeekBar can attach its listener; initViews assigns it, so
     * launchSeekBar must not run before onCreate has called initViews.
     */
    private static SeekBar packsblend_seekbar;
    public RelativeLayout sharelayout;
    /**
     * Package id of the remote sticker category last tapped in the category grid. It names the
     * sub-folder of .PixelGlamerSticker where saveImage writes that pack and where the download
     * paths check whether the pack already exists.
     */
    private String filenameSticker;
    String shareImageFileName;
    Button colorbtn,stylebtn,sizebtn;
    /**
     * Watermarked output of the last share tap, passed to Butify_Activity.bitmapPass.
     */
    private  Bitmap markedimage;
    /**
     * Shape markers set to 1 by getAspectRatio, hh for landscape and ww for portrait. addWatermark
     * tests ww to choose how high the watermark sits, then resets ww to 0 in the portrait branch
     * or hh in the other.
     */
    int ww,hh;
    Uri yourUri;
    ImageButton hide_category_recyclerview;
    private Typeface typeface;
    /**
     * Mode flags that the category adapters and the blend seek bar dispatch on. The hair, beard,
     * mustache, packs, tattoo, eyebrow (button8) and eyelash (button9_suit) buttons each set their
     * own flag true and all others false; the colour and sticker buttons leave them untouched, so
     * the last mode stays in force.
     */
    private  boolean mustache_mode,hair_mode,itsmeeyelash,itsmeeyebrow,tattoo_mode,beard_mode,packs_mode;
    /**
     * Static so the static launchSeekBar listener can change its alpha; one instance is created in
     * initViews and re-added to mContentRootView on each packs pick.
     */
    static NewStickerImageView4 packs_sticker;
    private ImageButton cancel_packs_seekbar;
    /**
     * Static container of packsblend_seekbar: launchSeekBar shows it, while UnlaunchSeekBar, the
     * delete callback of stickerView1 and most category buttons hide it.
     */
    static LinearLayout packsalphalayout;
    Bitmap watermark;
    LayoutInflater inflater;
    /**
     * activeColor marks the selected bottom-bar icon and label, deactiveColor all others; both are
     * read from colour resources in initViews and reapplied by every button handler.
     */
    private int activeColor;
    private int deactiveColor;
    SharedPreferences sp;
    /**
     * sticker_set becomes true once any local strip is built, text is applied or a grid sticker is
     * added.
     */
    boolean sticker_set=false,bubble_set=false;
    File isfile;
    RelativeLayout beard_layout,glass_layout,recyclerview_for_cateogery_layout,suit_layout,hair_layout,mustache_layout ,tattoo_layout,topbarfor_recyclerview;
    /**
     * The hair and mustache overlays are single instances made in initViews; a new pick swaps the
     * image and re-adds the same view. beard_sticker is only enabled or disabled here, since beard
     * picks become plain ImageViews in beard_layout.
     */
    NewStickerImageView hair_sticker;
    NewStickerImageView2 beard_sticker;
    NewStickerImageView3 mustache_sticker;
    HorizontalScrollView sizeScroll,styleScroll;
    String[]  fileNames2;
    String []fileNames1;
    /**
     * Drawable resource names, not ids: AsyncHair turns each into an android.resource Uri, so
     * every name must match a drawable in this package or that entry cannot be loaded.
     */
    String[]hairs_array_string={"hair_style1","hair_style2","hair_style3","hair_style4","hair_style5","hair_style6","hair_style7","hair_style8","hair_style9","hair_style10","hair_style11","hair_style12","hair_style13","hair_style14","hair_style15","hair_style16","hair_style17"};
    /**
     * Resource names listed by AsyncTattoo for button6; a tapped tattoo is decoded to a full
     * bitmap and added as a blendable sticker.
     */
    String[] tattoo_array_string={"ttoo1_result","ttoo2_result","ttoo3_result","ttoo4_result","ttoo5_result","ttoo6_result","ttoo7_result","ttoo8_result","ttoo9_result","ttoo10_result","ttoo11_result","ttoo12_result","ttoo13_result","ttoo14_result","ttoo15_result","ttoo16_result","ttoo17_result","ttoo18_result","ttoo19_result","ttoo20_result","ttoo21_result","ttoo22_result","ttoo23_result","ttoo24_result","ttoo25_result","ttoo26_result","ttoo27_result","ttoo28_result","ttoo29_result","ttoo30_result","ttoo31_result","ttoo32_result","ttoo33_result","ttoo34_result","ttoo35_result","ttoo36_result","ttoo37_result","ttoo38_result","ttoo39_result","ttoo40_result"};
    /**
     * Resource names listed by AsyncBeard, which button2 starts; a pick becomes a movable
     * ImageView in beard_layout.
     */
    String[]eyes={"eyes1","eyes2","eyes3","eyes4","eyes5","eyes6","eyes7","eyes8","eyes9","eyes10","eyes11","eyes12","eyes13","eyes14","eyes15"};
    /**
     * Resource names listed by AsyncMustache for button3; a pick becomes the image of
     * mustache_sticker.
     */
    String[]mustache_array={"lips1","lips2","lips3","lips4","lips5","lips6","lips7","lips8","lips9"};
    /**
     * Resource names listed by AsyncPacks for button5; a pick becomes the image of packs_sticker.
     */
    String[] packs_array={"crown11","crown12","crown13","crown14","crown15","crown1","crown2","crown3","crown4","crown5","crown6","crown7","crown8","crown9","crown10"};
    /**
     * Swatch images for the colour strip. A swatch's index here is the position
     * GalleryAdapterCategory4 passes to hair_color_Change, whose cases run 0 to 29 for these 30
     * entries, so adding, removing or reordering a swatch must be matched there.
     */
    int[] color_array = {R.drawable.hair_color1, R.drawable.hair_color2, R.drawable.hair_color3, R.drawable.hair_color4, R.drawable.hair_color5, R.drawable.hair_color6, R.drawable.hair_color7,R.drawable.hair_color8,R.drawable.hair_color9, R.drawable.hair_color10, R.drawable.hair_color11, R.drawable.hair_color12, R.drawable.hair_color13, R.drawable.hair_color14, R.drawable.hair_color15, R.drawable.hair_color16,R.drawable.hair_color17,R.drawable.hair_color18, R.drawable.hair_color19, R.drawable.hair_color20, R.drawable.hair_color21, R.drawable.hair_color22, R.drawable.hair_color23, R.drawable.hair_color24, R.drawable.hair_color25,R.drawable.hair_color26, R.drawable.hair_color27, R.drawable.hair_color28, R.drawable.hair_color29, R.drawable.hair_color30};
    /**
     * Drawable ids decoded by AsyncSuit into the category seven grid when button9_suit is tapped.
     */
    int[] eyelashes_array={R.drawable.eyelashes1,R.drawable.eyelashes2,R.drawable.eyelashes7,R.drawable.eyelashes8,R.drawable.eyelashes9,R.drawable.eyelashes10,R.drawable.eyelashes11,R.drawable.eyelashes12,R.drawable.eyelashes13,R.drawable.eyelashes14,R.drawable.eyelashes15,R.drawable.eyelashes16,R.drawable.eyelashes17,R.drawable.eyelashes18};
    /**
     * Drawable ids decoded by AsyncEyeBrow into the category seven grid when button8 is tapped.
     */
    int[] eyebrows_array={R.drawable.eyebrow1,R.drawable.eyebrow2,R.drawable.eyebrow3,R.drawable.eyebrow4,R.drawable.eyebrow5,R.drawable.eyebrow6,R.drawable.eyebrow7,R.drawable.eyebrow8,R.drawable.eyebrow8,R.drawable.eyebrow9,R.drawable.eyebrow10,R.drawable.eyebrow11, R.drawable.eyebrow12, R.drawable.eyebrow13, R.drawable.eyebrow14,R.drawable.eyebrow15,R.drawable.eyebrow16,R.drawable.eyebrow17};
    /**
     * Font preview images shown by addFontStyle; entry i is the preview for fonts[i] there, and
     * both arrays hold 21 entries.
     */
    int[]fontimages=new int[]{R.drawable.f1,R.drawable.f2,R.drawable.f3,R.drawable.f4,R.drawable.f5, R.drawable.f6,R.drawable.f7,R.drawable.f8,R.drawable.f9,R.drawable.f10,R.drawable.f11,R.drawable.f12, R.drawable.f13, R.drawable.f14,R.drawable.f15,R.drawable.f16,R.drawable.f17,R.drawable.f18, R.drawable.f19,R.drawable.f20,R.drawable.f21};
    private String TAG="Edit_Image Activity";
    /**
     * Parallel lists copied from subcategoryGridAdapter before a download: DownloadImage fetches
     * selectedUrls[i] and saves it as selectedNames[i].png, so both must come from the same
     * adapter list in the same order.
     */
    ArrayList<String> selectedUrls = new ArrayList<String>();
    ArrayList<String> selectedNames=new ArrayList<String>();
    private  MoPubInterstitial mInterstitial;
    /**
     * URL of the JSON file found by the last Parse lookup, handed to the Volley request.
     */
    private String urlJsonObj;
    LinearLayout categoryonelayout,categoryfourlayout,categorysevenlayout;
    /**
     * sticker_data holds the folder strip of local sticker groups and sticker_scroll the
     * thumbnails of the group opened from it; every local sticker pick hides both.
     */
    LinearLayout sticker_data,sticker_scroll;
    RecyclerView category7_gallery_view, category4_gallery_view,category1_gallery_view;
    ImageView zoomm_image,setimage;
    /**
     * Bottom-bar buttons; onCreate gives each its mode.
     */
    LinearLayout button1,button2,button3,button4,button5,button6,button7,button8,button9_suit;
    RelativeLayout layout;
    ImageButton hide_stickerscroll_part;
    ImageView set_beard_styles_image,set_glass_styles_image,set_mustache_styles_image,set_hair_styles_image,set_tattoo_styles_image,set_suit_styles_image;
    Button go_back_text;
    int currentapiVersion = Build.VERSION.SDK_INT;
    EditText editText;
    public ArrayList<Bitmap> stickerGridData;
    /**
     * Category list for the remote grid. LoadStickerForButtonClick replaces it with an empty list
     * before each fetch and makeJsonObjectRequest appends to it, so entries from earlier fetches
     * are not kept.
     */
    public ArrayList<StickerCategoryPojo> stickerGridDataCategory;
    /**
     * Sticker list for one remote category; the category tap replaces it before
     * LoadSubCategorySticker, and makeJsonObjectRequestSubSticker appends to it.
     */
    public ArrayList<SubBannerPojo> subbannerGridData;
    private GridView stickerGridView,stickerGridViewCategory;
    private SubcatgStickerGridViewAdapter subcategoryGridAdapter;
    RelativeLayout mContentRootView;
    /**
     * The StickerView in edit mode; setCurrentEdit and the onEdit callbacks turn the old one off
     * before switching, and share turns it off before the snapshot.
     */
    private StickerView mCurrentView;
    /**
     * StickerViews in the order kept by the onTop callbacks, last entry treated as topmost;
     * additions and deletes keep it in step with the sticker children of mContentRootView.
     */
    private ArrayList<View> mViews;
    /**
     * Canvas target for addWatermark, created at the same size as the snapshot it copies.
     */
    Bitmap bmp;
    LinearLayout bowLayout,effectLayout,folderLayout,hatsLayout,heartLayout,heartsPattern,insectLayout,men_sticker_layout,msgLayout,roseLayout,text_Layout;
    private Bitmap frame2shot;
    private InterstitialAd interstitialAd;
    private int land,potrt;
    /**
     * One MultiTouchListener shared by myImage after the zoom button is tapped and by every beard
     * ImageView.
     */
    MultiTouchListener mtl;
    SeekBar seekBar;
    /**
     * Single StickerView reused by addStickerView1, created once in initViews so repeated calls
     * swap its image rather than stacking new views.
     */
    private StickerView stickerView1;
    /**
     * Most recent sticker from addStickerViewBitmap; stickerblend_seekbar changes its alpha in
     * tattoo, eyelash and eyebrow modes, so only the newest such sticker can be blended.
     */
    StickerView tattooBlendSticker;
    /**
     * Uri of the photo copied from Preview_Activity; when it is null, setImage on API 24 and above
     * loads from the path alone.
     */
    private Uri uri;
    public String imagePath;
    /**
     * Resource Uris for the category one grid, refilled by the hair, beard, mustache, tattoo and
     * packs tasks.
     */
    private ArrayList<Uri> uridrawable1;
    /**
     * Heart pattern drawables for heart_paternchange; the thumbnail index is used directly as the
     * index into this array.
     */
    int[] heart_paternArray={R.drawable.heart_patern11,R.drawable.heart_patern2,R.drawable.heart_patern3,R.drawable.heart_patern4,R.drawable.heart_patern5,R.drawable.heart_patern6,R.drawable.heart_patern7,R.drawable.heart_patern8,R.drawable.heart_patern9,R.drawable.heart_patern10,R.drawable.heart_patern12,R.drawable.heart_patern13,R.drawable.heart_patern14,R.drawable.heart_patern15,R.drawable.heart_patern16,R.drawable.heart_patern17,R.drawable.heart_patern18,R.drawable.heart_patern19,R.drawable.heart_patern20,R.drawable.heart_patern21,R.drawable.heart_patern22,R.drawable.heart_patern23,R.drawable.heart_patern24,R.drawable.heart_patern25,R.drawable.heart_patern26,R.drawable.heart_patern27,R.drawable.heart_patern28,R.drawable.heart_patern29,R.drawable.heart_patern30,R.drawable.heart_patern31,R.drawable.heart_patern32,R.drawable.heart_patern33,R.drawable.heart_patern34,R.drawable.heart_patern35,R.drawable.heart_patern36,R.drawable.heart_patern37};
    int[] heartArray={R.drawable.heart1,R.drawable.heart2,R.drawable.heart3,R.drawable.heart4,R.drawable.heart5,R.drawable.heart6,R.drawable.heart7,R.drawable.heart8,R.drawable.heart9,R.drawable.heart10};
    int[] insectsArray={R.drawable.insects1,R.drawable.insects2,R.drawable.insects3,R.drawable.insects4,R.drawable.insects5,R.drawable.insects6,R.drawable.insects7,R.drawable.insects8,R.drawable.insects9,R.drawable.insects10,R.drawable.insects11,R.drawable.insects12,R.drawable.insects13,R.drawable.insects14,R.drawable.insects15,R.drawable.insects16,R.drawable.insects17,R.drawable.insects18,R.drawable.insects19};
    int[] msgArray={R.drawable.msg1,R.drawable.msg2,R.drawable.msg3,R.drawable.msg4,R.drawable.msg5,R.drawable.msg6,R.drawable.msg7,R.drawable.msg8,R.drawable.msg9,R.drawable.msg10,R.drawable.msg11,R.drawable.msg12,R.drawable.msg13,R.drawable.msg14,R.drawable.msg15,R.drawable.msg16,R.drawable.msg17,R.drawable.msg18};
    int[] roseArray={R.drawable.rose1,R.drawable.rose2,R.drawable.rose3,R.drawable.rose4,R.drawable.rose5,R.drawable.rose6,R.drawable.rose7,R.drawable.rose8,R.drawable.rose9,R.drawable.rose10};
    int[] bowArray={R.drawable.bow1,R.drawable.bow2,R.drawable.bow3,R.drawable.bow4,R.drawable.bow5,R.drawable.bow6,R.drawable.bow7,R.drawable.bow8,R.drawable.bow9,R.drawable.bow10,R.drawable.bow11,R.drawable.bow12,R.drawable.bow13,R.drawable.bow14,R.drawable.bow15,R.drawable.bow16,R.drawable.bow17,R.drawable.bow18};
    int[] men_sticker={R.drawable.men_sticker1,R.drawable.men_sticker2,R.drawable.men_sticker3,R.drawable.men_sticker4,R.drawable.men_sticker5,R.drawable.men_sticker6,R.drawable.men_sticker7,R.drawable.men_sticker8,R.drawable.men_sticker9,R.drawable.men_sticker10,R.drawable.men_sticker11,R.drawable.men_sticker12,R.drawable.men_sticker13};
    /**
     * focusOnView animation length and tick in milliseconds: the strip scrolls about one pixel per
     * elapsed millisecond for one second, ticking roughly every 5 ms.
     */
    final long totalScrollTime=1000;
    final int scrollPeriod=5;
    /**
     * Float target size computed by getAspectRatio before it is truncated into imagwidth and
     * imageheight.
     */
    float scaleFactor=0.0f,scaleWidth=0.0f,scaleHeight=0.0f;

    /**
     * Hides the packs blend bar if it is showing. Static, so it can be called without a reference
     * to this activity; it reads packsalphalayout, which exists only after initViews.
     */
    public static void UnlaunchSeekBar() {
        if (packsalphalayout.getVisibility() == View.VISIBLE) {
            packsalphalayout.setVisibility(View.GONE);
        }
    }

    // Fills the font strip with one preview per font; tapping a preview applies that font to the text field.
    private void addFontStyle() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.fontStyles);
        // Clearing first means repeated taps on the style button rebuild the previews instead of
        // appending a second set.
        if (layout.getParent() != null) {
            layout.removeAllViews();
        }
        // Asset file names indexed in step with fontimages; a name missing from assets makes
        // createFromAsset throw when its preview is tapped.
        final String[] fonts = {"AdineKirnberg.ttf", "Brewsky.ttf", "Cheri.ttf", "Ruthie.ttf", "FerroRosso.ttf",
                "FunBear.ttf", "Gabriola.ttf", "Hursheys.ttf", "Insanibc.ttf", "Justus-Bold.ttf", "KoolBean.ttf",
                "LeagueGothic.otf", "LucidaCalligraphy-Italic.ttf", "mexcellent 3d.ttf", "Mouser.ttf", "Neon.ttf",
                "Oranienbaum.ttf", "Outwrite.ttf", "walshes.ttf", "Zabars.ttf", "Water Park.ttf"};
        for (int i = 0; i < fonts.length; i++) {
            ImageView view = new ImageView(this);
            view.setImageResource(R.drawable.colorframe);
            view.setImageResource(fontimages[i]);
            layout.addView(view);
            // Copied into a final local so the listener created in this pass keeps its own index.
            final int fontIndex = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // Writes the shared typeface field, which the remote category grid also uses
                    // for its labels, so a font picked here also shows on those labels the next
                    // time rows are bound.
                    typeface = Typeface.createFromAsset(getAssets(), fonts[fontIndex]);
                    editText.setTypeface(typeface);
                }
            });
        }
    }

    /**
     * Creates a new StickerView from a drawable id, stretches it over mContentRootView, appends it
     * to mViews and puts it in edit mode; the heart, insect, message, rose, bow and men strips all
     * add their stickers through here.
     */
    private void addStickerView(int id) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(id);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            public void onTop(StickerView view) {
                // Moves the tapped sticker to the end of mViews. Example: with [A, B, C] and A
                // tapped, index 0 is not 2, the remove gives [B, C] and the add at size 2 gives
                // [B, C, A]; only the list order changes here, not the child order in
                // mContentRootView.
                int position = Edit_Image.this.mViews.indexOf(view);
                if (position != Edit_Image.this.mViews.size() - 1) {
                    StickerView topView = (StickerView) mViews.remove(position);
                    Edit_Image.this.mViews.add(mViews.size(), topView);
                }
            }

            public void onEdit(StickerView stickerView) {
                // mCurrentView is not null here, because setCurrentEdit set it when this sticker
                // was added.
                Edit_Image.this.mCurrentView.setInEdit(false);
                Edit_Image.this.mCurrentView = stickerView;
                Edit_Image.this.mCurrentView.setInEdit(true);
            }

            public void onDeleteClick() {
                // Removes the captured sticker from both the list and the layout, keeping the two
                // in step.
                Edit_Image.this.mViews.remove(stickerView);
                Edit_Image.this.mContentRootView.removeView(stickerView);
            }
        });
        // With MATCH_PARENT both ways, each sticker covers the whole content area and can take
        // touches anywhere in it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.mContentRootView.addView(stickerView, layoutParams);
        this.mViews.add(stickerView);
        // Goes through setCurrentEdit so the previous sticker leaves edit mode first.
        setCurrentEdit(stickerView);
    }

    /**
     * Shows a Uri image in the single reused stickerView1 and brings it to the top; the listener
     * is replaced on every call, and deleting the sticker also hides the packs blend bar.
     */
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
                // Removes the shared view from the list and the layout; the instance itself is
                // still held in stickerView1.
                Edit_Image.this.mViews.remove(Edit_Image.this.stickerView1);
                Edit_Image.this.mContentRootView.removeView(Edit_Image.this.stickerView1);

                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // stickerView1 is a single reused view, and a view cannot be added while it still has a
        // parent. Removing it first, from the layout and from mViews, lets repeated calls re-add it
        // without leaving duplicate entries in the list.
        this.mContentRootView.removeView(this.stickerView1);
        this.mContentRootView.addView(this.stickerView1, layoutParams);
        this.mViews.remove(this.stickerView1);
        this.mViews.add(this.stickerView1);
        setCurrentEdit(this.stickerView1);
    }

    /**
     * Adds a bitmap sticker at a starting alpha of 180 and records it as tattooBlendSticker, so
     * stickerblend_seekbar acts on the newest one; tattoo picks and eyebrow or eyelash picks come
     * here.
     */
    private void addStickerViewBitmap(Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        this.tattooBlendSticker = stickerView;
        // Same scale the blend seek bar writes as progress plus 50, so a progress of 130
        // reproduces this starting value.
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
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.mContentRootView.addView(stickerView, layoutParams);
        this.mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Adds a bitmap sticker without changing its alpha and without recording it for blending;
     * typed text snapshots and downloaded pack images come here.
     */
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
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.mContentRootView.addView(stickerView, layoutParams);
        this.mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Converts dp to whole pixels for the current display, rounding to the nearest; initViews uses
     * it for the 10 dp gap in the two-column grids.
     */
    private int dpToPx(int dp) {
        // Example: 16 dp at density 2.0 gives 32 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Animates a horizontal strip from its left end towards x 1000 over totalScrollTime so the
     * user sees that it scrolls; post queues the timer start on the UI thread behind the current
     * work.
     */
    private final void focusOnView(final HorizontalScrollView scroller) {
        scroller.post(new Runnable() {
            public void run() {
                new CountDownTimer(totalScrollTime, scrollPeriod) {
                    public void onTick(long millisUntilFinished) {
                        // x is the time elapsed so far, so with 750 ms left it scrolls to 250;
                        // HorizontalScrollView.scrollTo clamps at the strip's own scroll limit.
                        scroller.scrollTo((int) (totalScrollTime - millisUntilFinished), 0);
                    }

                    public void onFinish() {
                    }
                }.start();
            }
        });
    }

    /**
     * Downloads and decodes one image, blocking the calling thread, so it must run off the main
     * thread as in DownloadImage. It returns null on an IOException, decodeStream also yields null
     * for data it cannot decode, and the connection is closed in every case.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                return BitmapFactory.decodeStream(connection.getInputStream());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads the EXIF orientation from a file path and maps it to 90, 180 or 270 degrees, returning
     * 0 for normal, missing, mirrored or unreadable values; setImage uses it below API 24.
     */
    private float getImageOrientation(String path) {
        try {
            int attributeInt = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (attributeInt == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90.0f;
            }
            if (attributeInt == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180.0f;
            }
            return attributeInt == ExifInterface.ORIENTATION_ROTATE_270 ? 270.0f : 0.0f;
        } catch (IOException e) {
            e.printStackTrace();
            return 0.0f;
        }
    }

    /**
     * Decodes the photo at urlInput twice, first bounds only and then with a power-of-two
     * inSampleSize, and finally scales and rotates the result to imagwidth by imageheight.
     * getAspectRatio must have set those sizes and setImage must have set orientation before this
     * runs.
     */
    private Bitmap getResizedOriginalBitmap(String urlInput) {
        Bitmap result = null;
        try {
            BitmapFactory.Options dbo = new BitmapFactory.Options();
            dbo.inJustDecodeBounds = true;
            FileInputStream boundsInput = new FileInputStream(urlInput);
            BitmapFactory.decodeStream(boundsInput, null, dbo);
            boundsInput.close();
            int dbo_width = dbo.outWidth;
            int dbo_height = dbo.outHeight;
            int maxRes_width = imagwidth;
            int maxRes_height = imageheight;
            int scaleMultiplier = 1;
            int temp_width = dbo_width;
            int temp_height = dbo_height;
            // Halves until one more halving would bring the width to maxRes_width or below.
            // Example, 4000 by 3000 photo and 400 by 300 target: 2000, 1000, 500, then 250 would
            // be too small, so temp ends at 500 by 375 and the multiplier at 8. Only the width is
            // tested.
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
            // Turns off density scaling, so the decoded size depends on inSampleSize alone.
            o.inScaled = false;
            o.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap srcBitmap;
            FileInputStream input = new FileInputStream(urlInput);
            srcBitmap = BitmapFactory.decodeStream(input, null, o);
            input.close();
            Matrix m = new Matrix();
            // Scales from the size the sample loop predicted to the target; in the example 400/500
            // and 300/375 both give 0.8, turning 500 by 375 into 400 by 300.
            m.postScale((float) maxRes_width / (float) temp_width, (float) maxRes_height / (float) temp_height);
            // Rotation is applied after the scale, and createBitmap sizes the output to the
            // rotated bounds, so a 90 degree turn of that example yields 300 by 400.
            m.postRotate(orientation);
            // The result is stored in the static original as well as being returned. On an
            // IOException the method returns null and original is left unchanged.
            original = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), m, true);
            result = original;
        } catch (IOException e) {
        }
        return result;
    }

    /**
     * Shows the packs blend bar and installs a fresh listener on each call. Progress plus 50
     * becomes packs_sticker's alpha, so progress 100 gives 150 and progress 0 still leaves it
     * partly visible at 50.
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
                packs_sticker.setPacksAlpha(50 + packsblend_seekbar.getProgress());

            }
        });
    }

    /**
     * Creates and loads an interstitial with this activity as listener; onAdLoaded shows it as
     * soon as it arrives.
     */
    private void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        this.interstitialAd.setAdListener(this);
        this.interstitialAd.loadAd();
    }

    /**
     * Fetches the sticker category list as JSON and appends one StickerCategoryPojo per entry of
     * its categories array to stickerGridDataCategory. A missing imageUrl or categories key, or an
     * entry that is not an object, raises JSONException, which is shown as a toast; network errors
     * go to the error listener's toast.
     */
    private void makeJsonObjectRequest(String url) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                Log.d(Edit_Image.this.TAG, response.toString());
                try {
                    String iconUrl = response.getString("imageUrl");
                    // getString turns the array into its text form; the value is only printed.
                    String appCPurl = response.getString("categories");
                    System.out.println("ICONURLLLL" + iconUrl);
                    System.out.println("APPURLLLL" + appCPurl);
                    JSONArray feedArray = response.getJSONArray("categories");
                    for (int i = 0; i < feedArray.length(); i++) {
                        StickerCategoryPojo item = new StickerCategoryPojo();
                        JSONObject feedObj = feedArray.getJSONObject(i);
                        // Each field is copied only when present, so a missing key leaves that
                        // property unset instead of failing the whole list.
                        if (feedObj.has("name")) {
                            item.setName(feedObj.getString("name"));
                        }
                        if (feedObj.has("version")) {
                            item.setVersion(feedObj.getString("version"));
                        }
                        if (feedObj.has("image")) {
                            // Plain concatenation with no separator added, so imageUrl must
                            // already end with whatever the image names need after it.
                            item.setImage(iconUrl + feedObj.getString("image"));
                        }
                        if (feedObj.has("packageId")) {
                            item.setPackageId(feedObj.getString("packageId"));
                        }
                        if (feedObj.has("id")) {
                            item.setId(feedObj.getString("id"));
                        }
                        stickerGridDataCategory.add(item);
                        System.out.println("LISTTTTAPPSETTING" + stickerGridDataCategory);
                    }
                    // Volley calls onResponse on the main thread by default, so this only queues
                    // the adapter update after the callback; an empty list leaves the grid as it
                    // was.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (stickerGridDataCategory.size() != 0) {
                                settingAdapterCategory(stickerGridDataCategory);
                            }

                        }
                    });
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    Toast.makeText(Edit_Image.this.getApplicationContext(), "Error: " + e2.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError vse) {
                VolleyLog.d(Edit_Image.this.TAG, "Error: " + vse.getMessage());
                Toast.makeText(Edit_Image.this.getApplicationContext(), vse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Queued on the app-wide request queue held by MachoApplication.
        MachoApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Fetches one category's sticker list as JSON and appends a SubBannerPojo per entry of its
     * stickers array to subbannerGridData, then binds the grid even when the list is empty. Errors
     * are reported the same way as in makeJsonObjectRequest.
     */
    private void makeJsonObjectRequestSubSticker(String url) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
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
                            // The image name is appended to imageUrl as in makeJsonObjectRequest;
                            // DownloadImage later fetches exactly this string.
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
                    Toast.makeText(Edit_Image.this.getApplicationContext(), "Error: " + e2.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError vse) {
                VolleyLog.d(Edit_Image.this.TAG, "Error: " + vse.getMessage());
                Toast.makeText(Edit_Image.this.getApplicationContext(), vse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        MachoApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Moves edit mode: the old sticker leaves it and the new one enters it, so at most one sticker
     * shows edit handles.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (this.mCurrentView != null) {
            this.mCurrentView.setInEdit(false);
        }
        this.mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Opens the remote category grid: resets its list, shows the category grid, hides the sticker
     * grid and shows hide_view, then starts the Parse lookup for the category list.
     */
    public void LoadStickerForButtonClick() {
        this.stickerGridDataCategory = new ArrayList();
        this.stickerGridViewCategory.setVisibility(View.VISIBLE);
        this.stickerGridView.setVisibility(View.GONE);
        this.hide_view.setVisibility(View.VISIBLE);
        loadStickers();
    }

    /**
     * Looks up the JSON file for one remote category by refCode and starts the Volley fetch of its
     * stickers; with no network there is no request and no message, while a lookup failure shows a
     * toast.
     */
    public void LoadSubCategorySticker(int categoryCode) {
        try {
            ParseQuery<ParseObject> query;
            // Takes the first AppXML row whose refCode matches. When none matches, or the query
            // fails, e is non-null and a toast is shown.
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
                                // A missing jsonFile, or one that is not a ParseFile, throws here;
                                // the toast is shown and the fetch is skipped.
                                ParseFile xmlFile = (ParseFile) object.get("jsonFile");
                                Edit_Image.this.urlJsonObj = xmlFile.getUrl();
                            } catch (Exception e2) {
                                Toast.makeText(Edit_Image.this, "No File Avail", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            System.out.println("PARSEOBJECTURLLL" + Edit_Image.this.urlJsonObj);
                            // Only the Volley request is skipped when offline; urlJsonObj has
                            // already been updated.
                            if (MachoUtils.isNetworkAvailable(Edit_Image.this)) {
                                Edit_Image.this.makeJsonObjectRequestSubSticker(Edit_Image.this.urlJsonObj);
                            }
                        } else {
                            Toast.makeText(Edit_Image.this, "Exception in Connection", Toast.LENGTH_SHORT).show();
                        }
                    } catch (IllegalStateException e3) {
                        Toast.makeText(Edit_Image.this, "No File Avail", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception ex) {
            // Reached only for errors thrown while building or starting the query; the callback
            // runs later and handles its own failures.
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches to colour mode: gives up the photo's zoom gestures, hides cancel_item, highlights
     * the colour button, shows only the swatch strip, hides the packs blend bar and the sticker
     * grids, then loads the swatches. It is also called right after a hair or mustache pick so the
     * user can tint it at once.
     */
    public void activateColor() {
        this.myImage.setOnTouchListener(null);
        this.cancel_item.setVisibility(View.GONE);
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
        // All swatches are decoded again on every call.
        new AsyncColor().execute(new Void[0]);
    }

    /**
     * Draws source onto a new bitmap and stamps a scaled watermark 50 px from the left. The
     * placement depends on the photo's shape from getAspectRatio(imagePath), not on source, whose
     * size is that of the snapshot.
     */
    public Bitmap addWatermark(Resources res, Bitmap source) {
        float y;
        int w = source.getWidth();
        int h = source.getHeight();
        // Sets ww or hh for this photo, which the branches below read.
        getAspectRatio(this.imagePath);
        // y is the bottom edge of the watermark; it sits higher on landscape images
        if (Preview_Activity.cameraresult) {
            // For camera photos on API 24 and above, placement follows the EXIF angle of uri
            // instead of ww, and orientation is overwritten with that angle.
            if (Build.VERSION.SDK_INT >= 24) {
                orientation = getExifAngle(this.uri);
                System.out.println("OrienTation" + orientation);
                if (orientation == 90.0d) {
                    // Example with source height 1200: this gives 1200 - 75 = 1125, near the
                    // bottom, while the other branch gives 1200 - 400 = 800.
                    y = (float) (source.getHeight() - (source.getHeight() / 16));
                } else {
                    y = (float) (source.getHeight() - (source.getHeight() / 3));
                }
            } else {
                if (this.ww == 1) {
                    y = (float) (source.getHeight() - (source.getHeight() / 16));
                    System.out.println("Its potrait form");
                    // getAspectRatio only ever sets ww to 1, so resetting it here is what lets a
                    // later landscape photo take the other branch.
                    this.ww = 0;
                } else {
                    y = (float) (source.getHeight() - (source.getHeight() / 3));
                    System.out.println("Its landscape form");
                    this.hh = 0;
                }
                // cameraresult is cleared only on this path, below API 24.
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
            // galleryresult is cleared after every non-camera stamp.
            Preview_Activity.galleryresult = false;
        }
        this.bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(7);
        Canvas canvas = new Canvas(this.bmp);
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        this.watermark = BitmapFactory.decodeResource(res, R.drawable.watermark);
        // Scales the watermark to 3 percent of the output height. Example: h 1200 and a 60 px tall
        // watermark give scale 0.6, so it is drawn 36 px tall.
        float scale = (float) (((float) h) * 0.03d / ((float) this.watermark.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        RectF r = new RectF(0.0f, 0.0f, (float) this.watermark.getWidth(), (float) this.watermark.getHeight());
        // mapRect gives the scaled size, which the translate uses so the scaled watermark's bottom
        // sits on y; with y 1125 and height 36 its top lands at 1089.
        matrix.mapRect(r);
        matrix.postTranslate(50.0f, y - r.height());
        canvas.drawBitmap(this.watermark, matrix, paint);
        // Recycled right after drawing; each call decodes the watermark resource again.
        this.watermark.recycle();
        return this.bmp;
    }

    /**
     * Fills the bow strip with 100 by 100 thumbnails; a tap adds that bow as a new sticker, hides
     * the strip and the folder panel and shows the share bar. stickerButtonClick inflates a fresh
     * bow layout before each call, so thumbnails are not appended twice.
     */
    public void bowchange()
    {

        sticker_set = true;

        LinearLayout sticker3_data_ll = (LinearLayout) findViewById(R.id.bow_layout);
        for(int i = 0;i < bowArray.length; i++) {
            final int finalI = i;
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Decodes the full resource and keeps only the 100 by 100 copy for display.
            Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), bowArray[i]), 100, 100, true);
            imageView.setImageBitmap(bitmap);
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            sticker3_data_ll.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide_stickerscroll_part.setVisibility(View.GONE);
                    if (sharelayout
                            .getVisibility() == View.GONE) {
                        sharelayout.setVisibility(View.VISIBLE);
                    }
                    // Every case does the same thing for its own index, and bowArray's 18 entries
                    // match cases 0 to 17.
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
     * Tints the given sticker with one fixed colour using MULTIPLY, which keeps black areas black
     * and tints light areas most.
     */
    public void applyColorFilter(StickerView stickerImage) {
        stickerImage.setColorFilter(Color.parseColor("#FF8000"), PorterDuff.Mode.MULTIPLY);
    }


    /**
     * Reads the photo's dimensions without decoding pixels and sets a 400 px target on the long
     * side. Example: 3000 by 4000 gives aspect 0.75, so portrait, height 400 and width 300. A
     * square photo counts as portrait, and a file that cannot be read reports -1 by -1, giving
     * aspect 1 and a 400 by 400 target.
     */
    public void getAspectRatio(String filename)
    {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, o);

        int imageW = o.outWidth, imageH = o.outHeight;
        float aspect = ((float) imageW)/((float) imageH);

        // Landscape branch: hh and land mark the shape, and 4000 by 3000 becomes a 400 by 300
        // target.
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
        // The float sizes are truncated; a 2000 by 3000 photo gives a width of 266.67 and so 266.
        imagwidth=(int)scaleWidth;
        imageheight=(int)scaleHeight;
    }

    /**
     * Maps the EXIF orientation tag to a clockwise rotation in degrees. Returns 0 (no rotation)
     * when there is no EXIF data, the tag is missing, it is a flip or transpose value, or reading
     * fails.
     */
    public float getExifAngle(Uri uri) {
        try {

            // null when the Uri is neither a file Uri nor, on API 24 and above, a content Uri;
            // that case falls through to 0.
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
                        // through to 0.
                        default:
                            break;
                    }
                }

            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Builds an ExifInterface for a file Uri from its path, or for a content Uri from a stream on
     * API 24 and above, where the stream constructor exists. Other schemes, older versions and IO
     * errors give null.
     */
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
                // The attributes are read while the constructor runs, so closing the stream
                // afterwards does not affect the tags read later.
                in.close();
            }

            return  exif;

        } catch (IOException e){
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Requests finalization and garbage collection, which the runtime may ignore; it runs after
     * each loader task and when the share snapshot runs out of memory.
     */
    public void freeMemory()
    {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

    }

    /**
     * Tints the hair and mustache overlays with the colour for position using MULTIPLY, so light
     * sticker pixels take the tint and dark ones stay dark; a channel of 200 under a tint channel
     * of 128 ends near 100. Each overlay is tinted only when its class's its_me flag is 1, so both
     * can change at once, and positions outside 0 to 29 do nothing.
     */
    public void hair_color_Change(int position)
    {
        switch (position) {

            case 0:
                if (NewStickerImageView.its_me == 1)

                    hair_sticker.setColorFilter(Color.parseColor("#FF8000"), PorterDuff.Mode.MULTIPLY);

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

            // Last swatch; color_array has 30 entries, so this is the highest position the strip
            // can send.
            case 29:
                if (NewStickerImageView.its_me == 1)
                    hair_sticker.setColorFilter(Color.parseColor("#BCEE68"), PorterDuff.Mode.MULTIPLY);
                if (NewStickerImageView3.its_me==1)
                    mustache_sticker.setColorFilter(Color.parseColor("#BCEE68"), PorterDuff.Mode.MULTIPLY);
                break;
        }
    }

    /**
     * Fills heart_layout with thumbnails of heart_paternArray; each tap adds that pattern as a new
     * sticker, hides the strip and the folder panel and shows the share bar. Like the other strips
     * it appends views and relies on stickerButtonClick inflating a fresh layout first.
     */
    public void heart_paternchange()
    {
        sticker_set = true;
        LinearLayout view = (LinearLayout) findViewById(R.id.heart_layout);
        for (int i = 0; i < heart_paternArray.length; i++) {

            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Bitmap icon = BitmapFactory.decodeResource(getResources(), heart_paternArray[i]);

            img.setImageBitmap(Bitmap.createScaledBitmap(icon, 100, 100, true));
            img.setBackground(getResources().getDrawable(R.drawable.colorframe));

            view.addView(img);
            final int finalI = i;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    hide_stickerscroll_part.setVisibility(View.GONE);
                    if (sharelayout.getVisibility() == View.GONE) {
                        sharelayout.setVisibility(View.VISIBLE);
                    }
                    // The index selects the drawable; the cases differ only in that index.
                    switch (finalI) {
                        case 0:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 10:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 13:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 14:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 15:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 16:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 17:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 18:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 19:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 20:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 21:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 22:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 23:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;

                        case 24:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 25:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 26:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 27:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 28:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 29:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 30:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 31:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 32:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 33:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 34:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 35:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 36:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;


                    }
                }
            });
        }
    }

    /**
     * Fills heart_pattern_layout with thumbnails of heartArray; taps behave as in
     * heart_paternchange.
     */
    public void heartchange()
    {
        sticker_set = true;
        LinearLayout view = (LinearLayout) findViewById(R.id.heart_pattern_layout);
        for (int i = 0; i < heartArray.length; i++) {

            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            Bitmap icon = BitmapFactory.decodeResource(getResources(), heartArray[i]);

            img.setImageBitmap(Bitmap.createScaledBitmap(icon, 100, 100, true));
            img.setBackground(getResources().getDrawable(R.drawable.colorframe));

            view.addView(img);
            final int finalI = i;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    hide_stickerscroll_part.setVisibility(View.GONE);
                    if (sharelayout.getVisibility() == View.GONE) {
                        sharelayout.setVisibility(View.VISIBLE);
                    }
                    // Cases 0 to 9 cover the 10 entries of heartArray.
                    switch (finalI) {
                        case 0:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;


                    }
                }
            });
        }
    }

    /**
     * Closes the three category panels and the bar above them, leaving both blend bars as they
     * are; the adapters call it after picks.
     */
    public void hideLayout()
    {
        if (categoryonelayout.getVisibility() == View.VISIBLE) {
            categoryonelayout.setVisibility(View.GONE);
        }

        if (categoryfourlayout.getVisibility() == View.VISIBLE) {
            categoryfourlayout.setVisibility(View.GONE);
        }

        if (categorysevenlayout.getVisibility() == View.VISIBLE) {
            categorysevenlayout.setVisibility(View.GONE);

        }

        if (topbarfor_recyclerview.getVisibility() == View.VISIBLE) {
            topbarfor_recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * LinearLayoutManager that logs and skips a layout pass which throws IndexOutOfBoundsException
     * instead of letting it crash; used for the horizontal swatch strip.
     */
    public class MyLinearLayoutManagerNoSpan extends LinearLayoutManager {


        public MyLinearLayoutManagerNoSpan(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (final IndexOutOfBoundsException e) {
                Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
            }
        }

    }

    /**
     * Grid manager with the same catch, used for the two-column category one and category seven
     * grids.
     */
    public class MyGridLayoutManager extends GridLayoutManager {

        public MyGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (final IndexOutOfBoundsException e) {
                Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
            }
        }

    }

    /**
     * Binds every view, sets up the three RecyclerViews and creates the overlay stickers and
     * lists. onCreate must call it after setContentView and before attaching listeners, since
     * every handler dereferences these fields.
     */
    public void initViews() {
        button1 = (LinearLayout) findViewById(R.id.button1);
        button2 = (LinearLayout) findViewById(R.id.button2);
        button3 = (LinearLayout) findViewById(R.id.button3);
        button4 = (LinearLayout) findViewById(R.id.button4);
        button5 = (LinearLayout) findViewById(R.id.button5);
        button6 = (LinearLayout) findViewById(R.id.button6);
        button7 = (LinearLayout) findViewById(R.id.button7);
        button8 = (LinearLayout) findViewById(R.id.button8);
        button9_suit = (LinearLayout) findViewById(R.id.button9_suit);

        mContentRootView = (RelativeLayout) findViewById(R.id.container);
        myImage = (ImageView) findViewById(R.id.myImage);

        go_back = (ImageView) findViewById(R.id.go_back);
        share = (ImageView) findViewById(R.id.share);

        hair_layout = (RelativeLayout) findViewById(R.id.hair_layout);
        beard_layout = (RelativeLayout) findViewById(R.id.beard_layout);
        mustache_layout = (RelativeLayout) findViewById(R.id.mustache_layout);
        glass_layout = (RelativeLayout) findViewById(R.id.glass_layout);
        tattoo_layout = (RelativeLayout) findViewById(R.id.tattoo_layout);
        suit_layout = (RelativeLayout) findViewById(R.id.suit_layout);

        set_hair_styles_image = (ImageView) findViewById(R.id.set_hair_styles_image);
        set_beard_styles_image = (ImageView) findViewById(R.id.set_beard_styles_image);
        set_mustache_styles_image = (ImageView) findViewById(R.id.set_mustache_styles_image);
        set_glass_styles_image = (ImageView) findViewById(R.id.set_glass_styles_image);
        set_tattoo_styles_image = (ImageView) findViewById(R.id.set_tattoo_styles_image);
        set_suit_styles_image = (ImageView) findViewById(R.id.set_suit_styles_image);

        recyclerview_for_cateogery_layout = (RelativeLayout) findViewById(R.id.recyclerview_for_cateogery_layout);
        categoryonelayout = (LinearLayout) findViewById(R.id.categoryonelayout);
        categoryfourlayout = (LinearLayout) findViewById(R.id.categoryfourlayout);
        categorysevenlayout = (LinearLayout) findViewById(R.id.categorysevenlayout);
        topbarfor_recyclerview = (RelativeLayout) findViewById(R.id.topbarfor_recyclerview);
        category1_gallery_view = (RecyclerView) findViewById(R.id.category1_gallery_view);
        category4_gallery_view = (RecyclerView) findViewById(R.id.category4_gallery_view);
        category7_gallery_view = (RecyclerView) findViewById(R.id.category7_gallery_view);


        // Two columns with 10 dp gaps including the outer edges; GridSpacingItemDecoration works
        // out the offsets.
        MyGridLayoutManager mLayoutManager1 = new MyGridLayoutManager(Edit_Image.this,2);

        category1_gallery_view.setLayoutManager(mLayoutManager1);
        category1_gallery_view.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        category1_gallery_view.setItemAnimator(new DefaultItemAnimator());
        // A single horizontal row for colour swatches, with no spacing decoration.
        MyLinearLayoutManagerNoSpan mLayoutManager4 = new MyLinearLayoutManagerNoSpan(this, LinearLayoutManager.HORIZONTAL, false);
        category4_gallery_view.setLayoutManager(mLayoutManager4);
        category4_gallery_view.setItemAnimator(new DefaultItemAnimator());

        MyGridLayoutManager mLayoutManager7 = new MyGridLayoutManager(Edit_Image.this,2);

        category7_gallery_view.setLayoutManager(mLayoutManager7);

        category7_gallery_view.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        category7_gallery_view.setItemAnimator(new DefaultItemAnimator());

        uriPath4 = new ArrayList<Bitmap>();
        uriPath7 = new ArrayList<Bitmap>();

        uridrawable1 = new ArrayList<Uri>();

        // Copied from Preview_Activity's static fields; onCreate loads the photo only when
        // imagePath is not null.
        imagePath = Preview_Activity.selectedImagePath;
        uri = Preview_Activity.outputFileUri;

        mViews = new ArrayList<>();

        stickerView1 = new StickerView(Edit_Image.this);

        sticker_scroll = (LinearLayout) findViewById(R.id.sticker_scroll);
        sticker_data = (LinearLayout) findViewById(R.id.sticker_data);

        hide_stickerscroll_part = (ImageButton) findViewById(R.id.hide_stickerscroll_part);

        inflater = LayoutInflater.from(Edit_Image.this);
        text_Layout = (LinearLayout) findViewById(R.id.text_Layout);
        // Inflated with attachToRoot false and then added explicitly, so the text tools appear
        // once inside text_Layout.
        effectLayout = (LinearLayout) inflater.inflate(R.layout.texteffect,
                text_Layout, false);
        text_Layout.addView(effectLayout);
        layout = (RelativeLayout) findViewById(R.id.txtlayout);

        editText = (EditText) findViewById(R.id.editText);
        sizebtn = (Button) findViewById(R.id.size);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        colorbtn = (Button) findViewById(R.id.color);
        stylebtn = (Button) findViewById(R.id.style);

        sizeScroll = (HorizontalScrollView) findViewById(R.id.sizeScroll);
        styleScroll = (HorizontalScrollView) findViewById(R.id.styleScroll);
        apply = (Button) findViewById(R.id.apply);
        go_back_text = (Button) findViewById(R.id.go_back_text);

        hair_styles_imageV = (ImageView) findViewById(R.id.hair_styles_imageV);
        beard_styles_imageV = (ImageView) findViewById(R.id.beard_styles_imageV);
        mustache_styles_imageV = (ImageView) findViewById(R.id.mustache_styles_imageV);
        color_styles_imageV = (ImageView) findViewById(R.id.color_styles_imageV);
        packs_styles_imageV = (ImageView) findViewById(R.id.packs_styles_imageV);
        tattoo_styles_imageV = (ImageView) findViewById(R.id.tattoo_styles_imageV);
        sticker_styles_imageV = (ImageView) findViewById(R.id.sticker_styles_imageV);
        text_styles_imageV = (ImageView) findViewById(R.id.text_styles_imageV);
        suits_styles_imageV = (ImageView) findViewById(R.id.suits_styles_imageV);

        hair_styles_textV = (TextView) findViewById(R.id.hair_styles_textV);
        beard_styles_textV = (TextView) findViewById(R.id.beard_styles_textV);
        mustache_styles_textV = (TextView) findViewById(R.id.mustache_styles_textV);
        color_styles_textV = (TextView) findViewById(R.id.color_styles_textV);
        packs_styles_textV = (TextView) findViewById(R.id.packs_styles_textV);
        tattoo_styles_textV = (TextView) findViewById(R.id.tattoo_styles_textV);
        sticker_styles_textV = (TextView) findViewById(R.id.sticker_styles_textV);
        text_styles_textV = (TextView) findViewById(R.id.text_styles_textV);
        suits_styles_textV = (TextView) findViewById(R.id.suits_styles_textV);

        activeColor = getResources().getColor(R.color.pink);
        deactiveColor = getResources().getColor(R.color.grey_color);

        // Starting value of the shared typeface field, applied to the bar labels below; font picks
        // in addFontStyle replace it later.
        typeface = Typeface.createFromAsset(getAssets(),
                "Montserrat-Bold.ttf");

        hair_styles_textV.setTypeface(typeface);
        beard_styles_textV.setTypeface(typeface);
        mustache_styles_textV.setTypeface(typeface);
        color_styles_textV.setTypeface(typeface);
        packs_styles_textV.setTypeface(typeface);
        tattoo_styles_textV.setTypeface(typeface);
        sticker_styles_textV.setTypeface(typeface);
        text_styles_textV.setTypeface(typeface);
        suits_styles_textV.setTypeface(typeface);

        cancel_item = (ImageButton) findViewById(R.id.cancel_item);
        hide_category_recyclerview = (ImageButton) findViewById(R.id.hide_category_recyclerview);

        packsalphalayout = (LinearLayout) findViewById(R.id.packsalphalayout);

        cancel_packs_seekbar = (ImageButton) findViewById(R.id.cancel_packs_seekbar);
        packsblend_seekbar = (SeekBar) findViewById(R.id.packsblend_seekbar);

        zoomm_image = (ImageView) findViewById(R.id.zoomm_image);

        mtl = new MultiTouchListener();

        //Sticker Begins
        hair_sticker = new NewStickerImageView(Edit_Image.this);
        hair_sticker.setOwnerId("1");


        beard_sticker = new NewStickerImageView2(Edit_Image.this);
        beard_sticker.setOwnerId("1");


        mustache_sticker = new NewStickerImageView3(Edit_Image.this);
        mustache_sticker.setOwnerId("1");


        packs_sticker = new NewStickerImageView4(Edit_Image.this);
        packs_sticker.setOwnerId("1");
        //Sticker Ends


        stickerGridView = (GridView) findViewById(R.id.stickerGridView);
        // Starts empty; settingAdapter later replaces it.
        stickerGridData = new ArrayList<>();

        stickerGridViewCategory = (GridView) findViewById(R.id.stickerGridViewCategory);

        hide_view = (ImageButton) findViewById(R.id.hide_view);
        alphalayout = (LinearLayout) findViewById(R.id.alphalayout);

        cancel_alpha_seekbar = (ImageButton) findViewById(R.id.cancel_alpha_seekbar);

        stickerblend_seekbar = (SeekBar) findViewById(R.id.stickerblend_seekbar);

        // Gives stickerblend_seekbar a non-null target before any bitmap sticker exists; this
        // first instance is not added to the layout here.
        tattooBlendSticker = new StickerView(Edit_Image.this);

        sharelayout = (RelativeLayout) findViewById(R.id.sharelayout);


    }

    /**
     * Fills insect_layout with thumbnails of insectsArray; taps behave as in the other strips, and
     * cases 0 to 18 cover its 19 entries.
     */
    public void insectchange() {
        sticker_set = true;
        LinearLayout listLayout = (LinearLayout) findViewById(R.id.insect_layout);
        for (int i = 0; i < insectsArray.length; i++) {
            final ImageView image = new ImageView(this);

            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            image.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), insectsArray[i]),
                    100,
                    100,
                    true));

            image.setBackground(getResources().getDrawable(R.drawable.colorframe));

            listLayout.addView(image);
            final int finalI = i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sharelayout.getVisibility() == View.GONE) {
                        sharelayout.setVisibility(View.VISIBLE);
                    }
                    hide_stickerscroll_part.setVisibility(View.GONE);
                    switch (finalI) {
                        case 0:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 10:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 13:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 14:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 15:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 16:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 17:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 18:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Looks up the category list file in Parse under a fixed refCode and, when online, fetches it
     * through makeJsonObjectRequest; being offline skips the fetch without a message.
     */
    public void loadStickers() {
        try {
            ParseQuery query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays
                    .asList(new String[]{"jsonFile", "jsonChangeTag"}));
            query.whereEqualTo("refCode", 201);
            query.getFirstInBackground(new GetCallback<ParseObject>() {
                @Override
                public void done(ParseObject parseObject, ParseException e) {
                    try {
                        // When the query reports any ParseException, nothing further happens and
                        // a toast is shown.
                        if (e == null) {

                            System.out.println("XML FILE:"
                                    + parseObject.get("jsonFile"));

                            System.out.println("changeTag:"
                                    + parseObject.get("jsonChangeTag"));

                            // If jsonFile is absent or is not a ParseFile, the cast or getUrl
                            // throws here, a toast is shown and no request is made.
                            try {
                                ParseFile fileObject = (ParseFile) parseObject.get("jsonFile");
                                urlJsonObj = fileObject.getUrl();
                            } catch (Exception e2) {
                                Toast.makeText(Edit_Image.this, "No File Avail",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            System.out.println("PARSEOBJECTURLLL" + urlJsonObj);

                            // urlJsonObj is overwritten even when offline; only the request is
                            // skipped.
                            if (MachoUtils.isNetworkAvailable(Edit_Image.this)) {

                                makeJsonObjectRequest(urlJsonObj);

                            }
                        } else {
                            Toast.makeText(Edit_Image.this, "Exception in Connection",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (IllegalStateException i) {
                        Toast.makeText(Edit_Image.this, "No File Avail",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

		// this is MEN STICKER CHANGE OPTION
	@SuppressLint("NewApi")
	public void menStickerChange(){
		// Fills men_sticker_layout with thumbnails of men_sticker. CENTER shows the 100 by 100
		// bitmap at its own size rather than scaling it into the view, and cases 0 to 12 cover the
		// 13 entries.
		sticker_set = true;
		LinearLayout menstickerLayout = (LinearLayout)findViewById(R.id.men_sticker_layout);
		
		
		for(int i=0;i<men_sticker.length;i++){
			ImageView 	menstickimg	 = 	new ImageView(this);
			menstickimg.setScaleType(ImageView.ScaleType.CENTER);
			Bitmap ms = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(getResources(), men_sticker[i]), 100, 100, true);
			menstickimg.setImageBitmap(ms);
			menstickimg.setBackground(getResources().getDrawable(
					R.drawable.colorframe));
			menstickerLayout.addView(menstickimg);
			final int finalI = i;
			menstickimg.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
					hide_stickerscroll_part.setVisibility(View.GONE);
					
					if(sharelayout.getVisibility()==View.GONE){
						sharelayout.setVisibility(View.VISIBLE);
					}
					
					switch (finalI) {
					
					case 0:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 1:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 2:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 3:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 4:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 5:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 6:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 7:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 8:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 9:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 10:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 11:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 12:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					
					
					default:
						
						break;
					}
					
				}
			});
		
	
	
			
		}
		
}

	
	// this is MOPUBINTERSTITIAL ADS
	public void mopubInterstitialAds() {
		// Creates a new MoPub interstitial on each call and shows it once it loads and reports
		// ready; the category grid calls this on every tap.
		String adUnitId = "YOUR_MOPUB_AD_UNIT_ID";
		mInterstitial = new MoPubInterstitial(this,adUnitId);
		mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
			
			@Override
			public void onInterstitialLoaded(MoPubInterstitial arg0) {
				
				// Shown only if isReady is true when the load callback runs; otherwise this
				// listener does not show it.
				if(arg0.isReady()){
					mInterstitial.show();
				}
				
			}
			
			@Override
			public void onInterstitialShown(MoPubInterstitial arg0) {
				
			}
			
			@Override
			public void onInterstitialFailed(MoPubInterstitial arg0,
			MoPubErrorCode arg1) {
				
			}
			
			@Override
			public void onInterstitialDismissed(MoPubInterstitial arg0) {
				
			}
			
			@Override
			public void onInterstitialClicked(MoPubInterstitial arg0) {
				
			}
		});
	
		mInterstitial.load();

	}
	
		// this is MESSAGE CHANGE OPTION
	public void msgchange(){
		// Fills msg_layout with thumbnails of msgArray; a failure while building stops the loop
		// and is only printed, keeping the thumbnails added so far.
		sticker_set = true;
		LinearLayout msgLayout = (LinearLayout) findViewById(R.id.msg_layout);
		try {	
			for(int i=0;i<msgArray.length;i++){
				ImageView msgimg =  new ImageView(this);
				msgimg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				Bitmap ms = Bitmap.createScaledBitmap(BitmapFactory
						.decodeResource(getResources(), msgArray[i]), 100, 100, true);
				msgimg.setImageBitmap(ms);
				msgimg.setBackground(getResources().getDrawable(
						R.drawable.colorframe));
				msgLayout.addView(msgimg);
				// Requests a collection after each thumbnail; the runtime may ignore it.
				System.gc();
				final int finalI = i;
				msgimg.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						
						hide_stickerscroll_part.setVisibility(View.GONE);
						
						if(sharelayout.getVisibility()==View.GONE){
							sharelayout.setVisibility(View.VISIBLE);
						}
						
						switch (finalI) {
						
						case 0:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 1:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 2:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 3:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 4:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 5:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 6:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 7:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 8:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 9:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 10:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 11:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 12:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 13:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 14:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 15:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 16:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 17:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						
						
			
						
						// Cases 0 to 17 cover the 18 entries of msgArray, so this strip never
						// reaches default.
						default:
							
						}
						
					}
				});
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
				
		
	}

	@Override
	public void onAdClicked(Ad arg0) {
		
	}

	/**
	 * Shows the interstitial as soon as it has loaded.
	 */
	@Override
	public void onAdLoaded(Ad arg0) {
		
		interstitialAd.show();
	}

	// this is BACKPRESS BUTTON OPTION
	@Override
	public void onBackPressed() {
		// Replaces the default back action with a confirmation; setCancelable(false) means only
		// the two buttons close it. Yes clears imagePath and uri and finishes, No just closes the
		// dialog.
		final AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Exit");
		alert.setIcon(R.mipmap.ic_launcher);
		alert.setMessage("Do you really want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (imagePath != null) {
							imagePath = null;
						}
						if (uri != null) {
							uri = null;
						}
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		final AlertDialog alrt = alert.create();
		alrt.show();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, so these lines must stay
        // ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_edit_image);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Must run first, since everything below reads the fields it assigns.
        initViews();
        if (imagePath != null) {
            // Without a path the editor shows a toast and no photo is loaded.
            new LoadImage().execute();
        } else {
            Toast.makeText(this, "Image recycled", Toast.LENGTH_SHORT).show();
        }
        // Banner entry: highlights the sticker button and shows the already downloaded folder
        // named by fileName. Setting itsbannerClick to 2 keeps this from running again until
        // something sets it back to 1.
        if (SubCategoryBannerActivity.itsbannerClick == 1) {
            if (fileName != null) {
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(activeColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(activeColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);
                hide_view.setVisibility(View.VISIBLE);
                showServerSticker(fileName);
            }
            SubCategoryBannerActivity.itsbannerClick = 2;
        }

        // Closes whichever sticker grid is open, then hides itself.
        hide_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerGridView.getVisibility() == View.VISIBLE) {
                    stickerGridView.setVisibility(View.GONE);
                }
                if (stickerGridViewCategory.getVisibility() == View.VISIBLE) {
                    stickerGridViewCategory.setVisibility(View.GONE);
                }
                hide_view.setVisibility(View.GONE);
            }
        });
        // Hair mode: sets the flags, enables only the hair overlay for editing, highlights the
        // button, shows category one and loads the hair thumbnails.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_item.setVisibility(View.GONE);
                hair_mode = true;
                tattoo_mode = false;
                beard_mode = false;
                mustache_mode = false;
                packs_mode = false;
                itsmeeyelash = false;
                itsmeeyebrow = false;

                myImage.setOnTouchListener(null);
                // set on mystyle layer to edit
                hair_sticker.setEnableSticker(true);
                beard_sticker.setEnableSticker(false);
                mustache_sticker.setEnableSticker(false);
                beard_sticker.setEnableSticker(false);
                mustache_sticker.setEnableSticker(false);
                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                hair_styles_imageV.setColorFilter(activeColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(activeColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);
                if (categoryonelayout.getVisibility() == View.GONE) {
                    categoryonelayout.setVisibility(View.VISIBLE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.VISIBLE) {
                    categorysevenlayout.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                // These enabled states tell cancel_item which layout to clear; only the hair one
                // is left enabled.
                set_hair_styles_image.setEnabled(true);
                set_beard_styles_image.setEnabled(false);
                set_mustache_styles_image.setEnabled(false);
                set_tattoo_styles_image.setEnabled(false);
                // The list fills asynchronously; until onPostExecute binds the new adapter, the
                // grid still shows and acts on the previous one.
                new AsyncHair().execute();
            }
        });

        // Beard mode: like hair, but cancel_item is shown because each beard pick adds another
        // ImageView to beard_layout that only cancel_item removes; the thumbnails come from the
        // eyes array.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_item.setVisibility(View.VISIBLE);
                myImage.setOnTouchListener(null);
                // set on mystyle layer to edit
                hair_mode = false;
                tattoo_mode = false;
                beard_mode = true;
                mustache_mode = false;
                packs_mode = false;
                itsmeeyelash = false;
                itsmeeyebrow = false;
                hair_sticker.setEnableSticker(false);
                beard_sticker.setEnableSticker(true);
                mustache_sticker.setEnableSticker(false);
                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(activeColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(activeColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);
                if (categoryonelayout.getVisibility() == View.GONE) {
                    categoryonelayout.setVisibility(View.VISIBLE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.VISIBLE) {
                    categorysevenlayout.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                set_hair_styles_image.setEnabled(false);
                set_beard_styles_image.setEnabled(true);
                set_mustache_styles_image.setEnabled(false);
                set_tattoo_styles_image.setEnabled(false);

                new AsyncBeard().execute();
            }
        });

        // Mustache mode: the same sequence as hair with the mustache overlay, thumbnails and set_
        // image.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_item.setVisibility(View.GONE);
                hair_mode = false;
                tattoo_mode = false;
                beard_mode = false;
                mustache_mode = true;
                packs_mode = false;
                itsmeeyelash = false;
                itsmeeyebrow = false;
                myImage.setOnTouchListener(null);
                // set on mystyle layer to edit
                hair_sticker.setEnableSticker(false);
                beard_sticker.setEnableSticker(false);
                mustache_sticker.setEnableSticker(true);

                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(activeColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(activeColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);
                if (categoryonelayout.getVisibility() == View.GONE) {
                    categoryonelayout.setVisibility(View.VISIBLE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.VISIBLE) {
                    categorysevenlayout.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                set_hair_styles_image.setEnabled(false);
                set_beard_styles_image.setEnabled(false);
                set_mustache_styles_image.setEnabled(true);
                set_tattoo_styles_image.setEnabled(false);

                new AsyncMustache().execute();
            }
        });
        // Colour mode; the general blend bar is hidden here and the packs blend bar inside
        // activateColor.
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                activateColor();
            }
        });

        // Packs mode: like hair, but it leaves the overlays' enabled states, the set_ images and
        // packsalphalayout unchanged.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myImage.setOnTouchListener(null);
                cancel_item.setVisibility(View.GONE);
                hair_mode = false;
                tattoo_mode = false;
                beard_mode = false;
                mustache_mode = false;
                packs_mode = true;
                itsmeeyelash = false;
                itsmeeyebrow = false;
                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(activeColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(activeColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);

                if (categoryonelayout.getVisibility() == View.GONE) {
                    categoryonelayout.setVisibility(View.VISIBLE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.VISIBLE) {
                    categorysevenlayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                new AsyncPacks().execute();
            }
        });

        // Tattoo mode: shows cancel_item and enables only set_tattoo_styles_image for clearing.
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myImage.setOnTouchListener(null);
                cancel_item.setVisibility(View.VISIBLE);
                hair_mode = false;
                tattoo_mode = true;
                beard_mode = false;
                mustache_mode = false;
                packs_mode = false;
                itsmeeyelash = false;
                itsmeeyebrow = false;
                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(activeColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(activeColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);

                if (categoryonelayout.getVisibility() == View.GONE) {
                    categoryonelayout.setVisibility(View.VISIBLE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.VISIBLE) {
                    categorysevenlayout.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                set_hair_styles_image.setEnabled(false);
                set_beard_styles_image.setEnabled(false);
                set_mustache_styles_image.setEnabled(false);
                set_tattoo_styles_image.setEnabled(true);
                new AsyncTattoo().execute();
            }
        });

        // Sticker mode: with network it opens the remote category grid; without it, it rebuilds
        // the local folder strip and tells the user that more stickers need a connection.
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myImage.setOnTouchListener(null);
                cancel_item.setVisibility(View.GONE);
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(activeColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(activeColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);
                if (topbarfor_recyclerview.getVisibility() == View.VISIBLE) {
                    topbarfor_recyclerview.setVisibility(View.GONE);
                }
                if (categoryonelayout.getVisibility() == View.VISIBLE) {
                    categoryonelayout.setVisibility(View.GONE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.VISIBLE) {
                    categorysevenlayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (zoomm_image.getVisibility() == View.VISIBLE) {
                    zoomm_image.setVisibility(View.GONE);
                }
                if (MachoUtils.isNetworkAvailable(Edit_Image.this)) {
                    LoadStickerForButtonClick();

                } else {
                    if (hide_stickerscroll_part.getVisibility() == View.GONE) {
                        hide_stickerscroll_part.setVisibility(View.VISIBLE);
                    }
                    if (sharelayout.getVisibility() == View.VISIBLE) {
                        sharelayout.setVisibility(View.GONE);
                    }

                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                    sticker_data.setVisibility(View.VISIBLE);
                    // Clearing before adding the folder layout keeps repeated offline taps from
                    // stacking folders; stickerButtonClick then fills the new one.
                    sticker_data.removeAllViews();
                    inflater = LayoutInflater.from(Edit_Image.this);
                    folderLayout = (LinearLayout) inflater.inflate(R.layout.folder, sticker_data, false);
                    sticker_data.addView(folderLayout);
                    stickerButtonClick();
                    Toast.makeText(Edit_Image.this, "Enable your internet for more COOL stickers", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Highlights the text button but loads the eyebrow bitmaps into category seven and sets
        // itsmeeyebrow; the text tools are not opened here.
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myImage.setOnTouchListener(null);
                cancel_item.setVisibility(View.GONE);
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(activeColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(activeColor);
                suits_styles_textV.setTextColor(deactiveColor);
                if (categoryonelayout.getVisibility() == View.VISIBLE) {
                    categoryonelayout.setVisibility(View.GONE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.GONE) {
                    categorysevenlayout.setVisibility(View.VISIBLE);
                }
                if (sticker_scroll.getVisibility() == View.VISIBLE) {
                    sticker_scroll.setVisibility(View.GONE);
                }

                if (sticker_data.getVisibility() == View.VISIBLE) {
                    sticker_data.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                hair_mode = false;
                tattoo_mode = false;
                beard_mode = false;
                mustache_mode = false;
                packs_mode = false;
                itsmeeyelash = false;
                itsmeeyebrow = true;
                new AsyncEyeBrow().execute();
            }
        });
        // Highlights the suit button, loads the eyelash bitmaps into category seven and sets
        // itsmeeyelash.
        button9_suit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myImage.setOnTouchListener(null);
                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                cancel_item.setVisibility(View.GONE);
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(activeColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(activeColor);

                if (categorysevenlayout.getVisibility() == View.GONE) {
                    categorysevenlayout.setVisibility(View.VISIBLE);
                }
                if (categoryonelayout.getVisibility() == View.VISIBLE) {
                    categoryonelayout.setVisibility(View.GONE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                hair_mode = false;
                tattoo_mode = false;
                beard_mode = false;
                mustache_mode = false;
                packs_mode = false;
                itsmeeyelash = true;
                itsmeeyebrow = false;
                new AsyncSuit().execute();
            }
        });

        // Closes the local sticker panels and this button, and shows the zoom and share controls
        // again.
        hide_stickerscroll_part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sticker_scroll.getVisibility() == View.VISIBLE) {
                    sticker_scroll.setVisibility(View.GONE);
                }

                if (sticker_data.getVisibility() == View.VISIBLE) {
                    sticker_data.setVisibility(View.GONE);
                }
                if (hide_stickerscroll_part.getVisibility() == View.VISIBLE) {
                    hide_stickerscroll_part.setVisibility(View.GONE);
                }

                if (zoomm_image.getVisibility() == View.GONE) {
                    zoomm_image.setVisibility(View.VISIBLE);
                }
                if (sharelayout.getVisibility() == View.GONE) {
                    sharelayout.setVisibility(View.VISIBLE);
                }

            }
        });

        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Export: edit handles on every sticker kind are turned off first so they are not
        // captured, then mContentRootView is snapshotted, watermarked and handed to
        // Butify_Activity, and this activity finishes. Running out of memory leaves the user here
        // after a collection request.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    // Static calls that hide the control handles of the four overlay view classes.
                    NewStickerView.setControlItemsHidden1(true);
                    NewStickerView2.setControlItemsHidden2(true);
                    NewStickerView3.setControlItemsHidden3(true);
                    NewStickerView4.setControlItemsHidden4(true);
                    hair_styles_imageV.setColorFilter(deactiveColor);
                    beard_styles_imageV.setColorFilter(deactiveColor);
                    mustache_styles_imageV.setColorFilter(deactiveColor);
                    color_styles_imageV.setColorFilter(deactiveColor);
                    packs_styles_imageV.setColorFilter(deactiveColor);
                    tattoo_styles_imageV.setColorFilter(deactiveColor);
                    sticker_styles_imageV.setColorFilter(deactiveColor);
                    text_styles_imageV.setColorFilter(deactiveColor);
                    hair_styles_textV.setTextColor(deactiveColor);
                    beard_styles_textV.setTextColor(deactiveColor);
                    mustache_styles_textV.setTextColor(deactiveColor);
                    color_styles_textV.setTextColor(deactiveColor);
                    packs_styles_textV.setTextColor(deactiveColor);
                    tattoo_styles_textV.setTextColor(deactiveColor);
                    sticker_styles_textV.setTextColor(deactiveColor);
                    text_styles_textV.setTextColor(deactiveColor);

                    // The drawing cache holds the rendered content; it is destroyed only after the
                    // watermarked bitmap exists.
                    mContentRootView.setDrawingCacheEnabled(true);
                    frame2shot = Bitmap.createBitmap(mContentRootView.getDrawingCache());

                    markedimage = Bitmap.createBitmap(addWatermark(getResources(), frame2shot));

                    // Passed statically, before the next activity is started.
                    Butify_Activity.bitmapPass(markedimage);

                    mContentRootView.destroyDrawingCache();
                    try {
                        Intent intent = new Intent(Edit_Image.this, Butify_Activity.class);
                        finish();
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (OutOfMemoryError e) {
                    freeMemory();
                }
            }
        });

        // Clears every overlay layout whose set_ image is enabled; the hair, beard, mustache and
        // tattoo buttons each enable only their own.
        cancel_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (set_hair_styles_image.isEnabled()) {
                    if (hair_layout != null)
                        hair_layout.removeAllViews();
                }
                if (set_beard_styles_image.isEnabled()) {
                    if (beard_layout != null)
                        beard_layout.removeAllViews();
                }
                if (set_mustache_styles_image.isEnabled()) {
                    if (mustache_layout != null)
                        mustache_layout.removeAllViews();
                }
                if (set_tattoo_styles_image.isEnabled()) {
                    if (tattoo_layout != null)
                        tattoo_layout.removeAllViews();
                }
                if (set_suit_styles_image.isEnabled()) {
                    if (suit_layout != null)
                        suit_layout.removeAllViews();
                }

            }
        });

        hide_category_recyclerview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLayout();
            }
        });

        // Hides the size and style controls and opens the colour picker without alpha.
        colorbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBar.setVisibility(View.GONE);
                sizeScroll.setVisibility(View.GONE);
                styleScroll.setVisibility(View.GONE);

                openDialog(false);
            }
        });

        sizebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sizeScroll.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                if (styleScroll.getVisibility() == View.VISIBLE) {
                    styleScroll.setVisibility(View.GONE);
                }

            }
        });
        // Shows the font strip and rebuilds it; the size seek bar becomes INVISIBLE, so it keeps
        // its space.
        stylebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                styleScroll.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.INVISIBLE);
                if (sizeScroll.getVisibility() == View.VISIBLE) {
                    sizeScroll.setVisibility(View.GONE);
                }
                addFontStyle();
            }
        });
        // Turns the typed text into a sticker by snapshotting editText, then closes the text panel
        // and keyboard and resets the size to 40; empty text only shows a toast. The text itself
        // stays in the field.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setCursorVisible(false);
                sticker_set = true;

                // matches("") is true only for the empty string, so whitespace alone counts as
                // text.
                if (editText.getText().toString().matches("")) {
                    Toast.makeText(Edit_Image.this, "Plz enter the text", Toast.LENGTH_LONG).show();
                } else {
                    // The drawing cache renders the field as shown, with its current font, colour
                    // and size; the cursor was hidden above so it stays out of the snapshot.
                    editText.setDrawingCacheEnabled(true);
                    Bitmap b = Bitmap.createBitmap(editText.getDrawingCache());
                    addStickerViewText(b);
                    editText.destroyDrawingCache();
                }
                text_Layout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                sticker_data.setVisibility(View.GONE);
                // Resets the size for the next text; the seek bar keeps its position.
                editText.setTextSize(40);
                seekBar.setVisibility(View.GONE);
                styleScroll.setVisibility(View.GONE);
            }
        });
        go_back_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text_Layout.setVisibility(View.GONE);
                sticker_data.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                styleScroll.setVisibility(View.GONE);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Sizes are in sp with a floor of 10: progress 5 gives 10 and progress 25 gives
                // 25.
                if (progress <= 10) {
                    editText.setTextSize(10);
                } else {
                    editText.setTextSize(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        cancel_packs_seekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
            }
        });
        // Returning false leaves the event unconsumed, so stickerView1's own touch handling still
        // runs after MotionEventCompat.getActionMasked(event).
        stickerView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MotionEventCompat.getActionMasked(event);
                return false;
            }
        });
        // Zoom button: hands gestures on the photo to the shared MultiTouchListener and removes
        // them from the overlay images; each mode button sets myImage's listener back to null.
        zoomm_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myImage.setOnTouchListener(mtl);
                set_hair_styles_image.setOnTouchListener(null);
                set_beard_styles_image.setOnTouchListener(null);
                set_mustache_styles_image.setOnTouchListener(null);
                set_glass_styles_image.setOnTouchListener(null);
                set_tattoo_styles_image.setOnTouchListener(null);
                set_suit_styles_image.setOnTouchListener(null);
            }
        });
        // Progress plus 50 becomes the alpha, so progress 100 gives 150. Hair and mustache modes
        // blend their own overlay; tattoo, eyelash and eyebrow modes all blend tattooBlendSticker,
        // the newest bitmap sticker; beard and packs modes have no branch here.
        stickerblend_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (tattoo_mode) {
                    int alpha = stickerblend_seekbar.getProgress() + 50;
                    tattooBlendSticker.setPacksAlpha(alpha);
                }
                if (hair_mode) {
                    int alpha = stickerblend_seekbar.getProgress() + 50;
                    hair_sticker.setPacksAlpha(alpha);
                }

                if (mustache_mode) {
                    int alpha = stickerblend_seekbar.getProgress() + 50;
                    mustache_sticker.setPacksAlpha(alpha);
                }
                if (itsmeeyelash) {
                    int alpha = stickerblend_seekbar.getProgress() + 50;
                    tattooBlendSticker.setPacksAlpha(alpha);
                }
                if (itsmeeyebrow) {
                    int alpha = stickerblend_seekbar.getProgress() + 50;
                    tattooBlendSticker.setPacksAlpha(alpha);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Only hides the bar; the alpha already set stays.
        cancel_alpha_seekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alphalayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows a loading dialog while setImage runs; the decode happens in onPreExecute on the main
     * thread and doInBackground has no work, so the dialog is dismissed straight after.
     */
    private class LoadImage extends AsyncTask<Void, Void, Void> {

        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading Image...");
            pdLoading.show();
            setImage(imagePath, uri);
        }

        @Override
        protected Void doInBackground(Void... args) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pdLoading.dismiss();
            freeMemory();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Every ad error gets the same toast.
        Toast.makeText(this, "No Ads Plz Try After Some Tym", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * After the interstitial closes, takes the sticker list of the open category and downloads the
     * pack unless its folder exists. Before any category list has loaded, subcategoryGridAdapter
     * is null, which ends in the NullPointerException toast.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        try {
            if (subcategoryGridAdapter.getItemsUrls() != null) {


                selectedUrls = subcategoryGridAdapter.getItemsUrls();
                selectedNames = subcategoryGridAdapter.getItemsNames();

                // filenameSticker is the packageId set when the category was tapped; an existing
                // folder is taken to mean the pack is already downloaded.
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
        stickerGridViewCategory.setVisibility(View.GONE);

    }

    /**
     * Opens a colour picker that starts from the color field; OK applies the choice to editText
     * only, so the field, and with it the picker's starting colour, stays the same.
     */
    void openDialog(boolean supportsAlpha) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color, supportsAlpha,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {


                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                        Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        Toast.makeText(getApplicationContext(), "ok", Toast.LENGTH_SHORT).show();
                        editText.setTextColor(color);
                    }
                });
        dialog.show();
    }

    /**
     * Fills rose_layout with thumbnails of roseArray; taps behave as in the other strips, with
     * cases 0 to 9 covering its 10 entries.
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


                    if (sharelayout.getVisibility() == View.GONE) {
                        sharelayout.setVisibility(View.VISIBLE);

                    }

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
     * argument is not read. The result is false when the file could not be opened or written.
     */
    public boolean saveImage(String filename, int quality,
                             Bitmap bmp, String foldername) {


        FileOutputStream fout;
        File mkfile = new File(Environment
                .getExternalStorageDirectory().toString() + "/.PixelGlamerSticker/" + filenameSticker);
        // mkdirs creates the pack folder and any missing parents and does nothing if it already
        // exists.
        mkfile.mkdirs();

        try {
            BitmapFactory.Options options;
            options = new BitmapFactory.Options();

            options.inSampleSize = 5;
            String Str = Environment
                    .getExternalStorageDirectory().toString() + "/.PixelGlamerSticker/" + filenameSticker;

            // Each image is saved as its name plus .png inside the pack folder; saving the same
            // name again overwrites it.
            shareImageFileName = Str + "/" + filename + ".png";
            isfile = new File(Str,
                    filename + ".png");
            yourUri = Uri.fromFile(isfile);
            fout = new FileOutputStream(isfile);

            BufferedOutputStream bos = new BufferedOutputStream(fout);
            try {
                // PNG is lossless and ignores the quality value.
                bmp.compress(Bitmap.CompressFormat.PNG,
                        quality, bos);
                bos.flush();
            } catch (NullPointerException e) {

            } finally {
                bos.close();
            }
            // Path of the last saved image; each save replaces it.
            path = isfile.getPath();


            // Asks the media scanner to index the new file; the callback does nothing.
            MediaScannerConnection.scanFile(this,
                    new String[]{isfile.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (FileNotFoundException ex) {
            return false;
        } catch (IOException e) {
            return false;
        }

        return true;


    }

    /**
     * Loads the photo into myImage. On API 24 and above a null Uri makes Picasso load the path as
     * is, without the EXIF rotation or 400 px target; otherwise orientation and the target size
     * are set first and getResizedOriginalBitmap reads both.
     */
    public void setImage(String mCurrentPhotoPath, Uri data) {
        if (Build.VERSION.SDK_INT >= 24) {
            if (data == null) {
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
     * Binds a bitmap grid, giving the same list to the constructor and to setGridData so the count
     * and the rows agree.
     */
    public void settingAdapter(ArrayList<Bitmap> gridData) {
        stickerGridData = gridData;
        StickerGridViewAdapter adapter = new StickerGridViewAdapter(Edit_Image.this,
                R.layout.sub_banner_row_layout, stickerGridData);

        adapter.setGridData(stickerGridData);

        stickerGridView.setAdapter(adapter);
    }

    /**
     * Same binding for the remote category grid.
     */
    public void settingAdapterCategory(ArrayList<StickerCategoryPojo> gridData) {
        stickerGridDataCategory = gridData;
        StickerGridViewAdapterCategory adapter = new StickerGridViewAdapterCategory(Edit_Image.this,
                R.layout.category_sticker_layout, stickerGridDataCategory);

        adapter.setGridData(stickerGridDataCategory);

        stickerGridViewCategory.setAdapter(adapter);
    }

    /**
     * Also stores the adapter in subcategoryGridAdapter, which both download paths read to build
     * the URL and name lists.
     */
    public void settingAdapterSubSticker(ArrayList<SubBannerPojo> gridData) {
        subbannerGridData = gridData;
        subcategoryGridAdapter = new SubcatgStickerGridViewAdapter(Edit_Image.this,
                R.layout.sub_banner_row_layout, subbannerGridData);
        subcategoryGridAdapter.setGridData(subbannerGridData);
        stickerGridView.setAdapter(subcategoryGridAdapter);
    }

    /**
     * Decodes every file in the named pack folder and shows them in the sticker grid; the
     * parameter, not the filenameSticker field, names the folder. A missing folder gives an empty
     * grid, and a file that cannot be decoded adds a null entry.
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

            fileNames1 = directory.list();

            if (fileNames1 != null) {


                int totalFrames;
                // The loop runs from 0 to length - 1, so every listed file is decoded, in the
                // order File.list returns, which is not guaranteed to be sorted.
                totalFrames = (fileNames1.length - 1);


                for (int i = 0; i <= totalFrames; i++) {

                    bitmap = BitmapFactory
                            .decodeFile(directory.getPath() + "/" + fileNames1[i]);

                    stickerBitmap.add(bitmap);
                }
            }

        }

        stickerGridView.setVisibility(View.VISIBLE);
        settingAdapter(stickerBitmap);
    }


    /**
     * Builds the offline folder strip of seven sticker groups; tapping one clears sticker_scroll,
     * inflates that group's layout into it and fills it through the matching change method.
     * focusOnView runs once per thumbnail, so seven scroll timers start together.
     */
    public void stickerButtonClick() {
        LinearLayout Folder = (LinearLayout) findViewById(R.id.folder_layout);

        HorizontalScrollView hscrllview = (HorizontalScrollView) findViewById(R.id.scroll_me);


        // Position k here maps to case k in the switch below, so the two must change together.
        Integer mImageIds[] = {
                R.drawable.men_sticker1, R.drawable.heart_patern1,
                R.drawable.heart1, R.drawable.insects1,
                R.drawable.msg1, R.drawable.rose1,
                R.drawable.bow1};

        for (int k = 0; k < mImageIds.length; k++) {
            final ImageView imgView = new ImageView(this);
            imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            final Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                    mImageIds[k]);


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
     * Grid adapter over decoded pack images; tapping one adds it as a plain bitmap sticker and
     * closes the grid.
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
            // A recycled row already carries its holder, so inflation and lookup happen only for
            // new rows.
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

            holder.appIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sticker_set = true;
                    // Uses the position captured when the row was bound.
                    addStickerViewText(appGridData.get(position));

                    stickerGridView.setVisibility(View.GONE);

                    hide_view.setVisibility(View.GONE);

                }
            });


            return row;
        }

        /**
         * ArrayAdapter counts from the list given to its constructor while getView reads
         * appGridData, so the list passed here must be that same one, as settingAdapter ensures.
         */
        public void setGridData(ArrayList<Bitmap> appGridData) {
            this.appGridData = appGridData;
            notifyDataSetChanged();
        }

        class ViewHolder {
            ImageView appIcon;
        }
    }

    /**
     * Downloads every sticker of the selected pack in the background, saves each that decodes into
     * the pack folder, then shows the folder in the grid. selectedUrls, selectedNames and
     * filenameSticker must be set before execute.
     */
    class DownloadImage extends AsyncTask<String, String, Bitmap> {
        ProgressDialogWithNativeAd progressDialogWithNativeAd = new ProgressDialogWithNativeAd(Edit_Image.this);

        Bitmap bitmap;


        @Override
        protected Bitmap doInBackground(String... strings) {


            try {
                for (int i = 0; i < selectedUrls.size(); i++) {
                    // A failed or undecodable download is skipped and the loop moves on to the
                    // next item.
                    bitmap = getBitmapFromURL(selectedUrls.get(i));
                    if (bitmap != null) {
                        saveImage(selectedNames.get(i), 100, bitmap, filenameSticker);
                    }
                    System.out.println("BITMAP =" + bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            // Returns the last item's bitmap, which may be null; onPostExecute does not rely on
            // it.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Reloads from disk, so only the files that saved appear.
            setResult(RESULT_OK);
            progressDialogWithNativeAd.dismiss();
            showServerSticker(filenameSticker);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialogWithNativeAd.show();
            progressDialogWithNativeAd.setCancelable(false);

        }
    }

    /**
     * Adds even gaps around grid items. With spanCount 2, spacing 20 and includeEdge: column 0
     * gets left 20 and right 10, column 1 left 10 and right 20, so every gap between items and
     * edges is 20, and only the first row gets a top gap.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount=spanCount;
            this.spacing=spacing;
            this.includeEdge=includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges: column 0 gets left 0 and right 10, column 1 left 10 and right 0,
                // leaving 20 between the columns and none at the sides.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    /**
     * Grid adapter over remote categories: loads each icon with Picasso and labels it in the
     * shared typeface. A tap requests an interstitial, switches to the sticker grid and either
     * shows the pack's existing folder or fetches its sticker list.
     */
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
            holder.appIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String ref_code=item.getId();
                    System.out.println("REFFFFFCODEEEE"+ref_code);
                    // The id must be a numeric string; a non-numeric or absent id throws
                    // NumberFormatException here.
                    int id=Integer.parseInt(ref_code);
                    String filename=item.getPackageId();
                    // Saving the package id is what tells saveImage, DownloadImage and
                    // onInterstitialDismissed which folder to use.
                    filenameSticker=filename;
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
                        // Starts a fresh list so makeJsonObjectRequestSubSticker fills it with
                        // this category's stickers only.
                        subbannerGridData=new ArrayList<>();
                        LoadSubCategorySticker(id);
                    }
                }
            });

            // view is either the recycled row or the one inflated above.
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

    /**
     * Grid adapter over one remote category's stickers. The getItems methods each return a new
     * list in grid order, so index i in each refers to the same sticker; a tap asks whether to
     * unlock, and yes downloads the whole pack.
     */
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
                    // Yes acts on the whole category, whichever sticker was tapped.
                    final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Edit_Image.this);
                    builder.setTitle("Free Sticker!");
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setMessage("Do you want to Unlock these Sticker Free?");
                    builder.setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        if (subcategoryGridAdapter.getItemsUrls() != null) {

                                            selectedUrls = subcategoryGridAdapter.getItemsUrls();
                                            selectedNames = subcategoryGridAdapter.getItemsNames();

                                            File file = new File(Environment.getExternalStorageDirectory().toString() + "/.PixelGlamerSticker/" + filenameSticker);
                                            // An existing folder counts as downloaded, so nothing
                                            // more happens on this path.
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

                                    stickerGridViewCategory.setVisibility(View.GONE);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                // No closes the sticker grid and its hide button as well as the
                                // dialog.
                                public void onClick(DialogInterface dialog, int id) {
                                    stickerGridView.setVisibility(View.GONE);
                                    hide_view.setVisibility(View.GONE);
                                    dialog.cancel();
                                }
                            });

                    final android.support.v7.app.AlertDialog alert = builder.create();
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

    /**
     * Lists the packs drawables as resource Uris for category one and detaches touch handling from
     * every overlay image while it loads.
     */
    private class AsyncPacks extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);
        @Override
        protected Void doInBackground(Void... params) {
            // A fresh list is filled so reopening the category does not append duplicates, and the
            // adapter still attached to the grid keeps its own list until onPostExecute replaces it.
            if (!uridrawable1.isEmpty()){
                uridrawable1 = new ArrayList<Uri>();
            }
            for (int i = 0; i < packs_array.length; i++) {
                // An android.resource Uri names the drawable by type and name within this package,
                // which Picasso and the content resolver can both open.
                Uri uri= Uri.parse("android.resource://" +getPackageName() + "/drawable/" + packs_array[i]);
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
            set_hair_styles_image.setOnTouchListener(null);
            set_beard_styles_image.setOnTouchListener(null);
            set_mustache_styles_image.setOnTouchListener(null);
            set_glass_styles_image.setOnTouchListener(null);
            set_tattoo_styles_image.setOnTouchListener(null);
            set_suit_styles_image.setOnTouchListener(null);

        }
    }
    /**
     * Decodes every swatch image and binds them to the colour strip.
     */
    private class AsyncColor extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);
        @Override
        protected Void doInBackground(Void... params) {
            // A fresh list is filled so repeated runs do not accumulate bitmaps, and the attached
            // adapter keeps its own list until onPostExecute replaces it.
            if (!uriPath4.isEmpty()){
                uriPath4 = new ArrayList<Bitmap>();
            }
            // Every resource is decoded to a full Bitmap and all are held in memory at once until
            // the list is dropped.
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


    /**
     * Decodes the eyebrow images for category seven; only set_suit_styles_image gets a touch
     * listener while this mode is active.
     */
    private class AsyncEyeBrow extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);
        @Override
        protected Void doInBackground(Void... params) {
            // As in AsyncPacks, a fresh list is filled; AsyncSuit fills uriPath7 the same way.
            if (!uriPath7.isEmpty()){
                uriPath7 = new ArrayList<Bitmap>();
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
            MultiTouchListener multiTouchListener = new MultiTouchListener();
            set_hair_styles_image.setOnTouchListener(null);
            set_beard_styles_image.setOnTouchListener(null);
            set_mustache_styles_image.setOnTouchListener(null);
            set_glass_styles_image.setOnTouchListener(null);
            set_tattoo_styles_image.setOnTouchListener(null);
            set_suit_styles_image.setOnTouchListener(multiTouchListener);


        }
    }
    /**
     * Same as AsyncEyeBrow, with the eyelash images.
     */
    private class AsyncSuit extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);
        @Override
        protected Void doInBackground(Void... params) {
            if (!uriPath7.isEmpty()){
                uriPath7 = new ArrayList<Bitmap>();
            }
            // Fills a fresh uriPath7 from eyelashes_array; the list AsyncEyeBrow filled stays
            // with its adapter.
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
            MultiTouchListener multiTouchListener = new MultiTouchListener();
            set_hair_styles_image.setOnTouchListener(null);
            set_beard_styles_image.setOnTouchListener(null);
            set_mustache_styles_image.setOnTouchListener(null);
            set_glass_styles_image.setOnTouchListener(null);
            set_tattoo_styles_image.setOnTouchListener(null);
            set_suit_styles_image.setOnTouchListener(multiTouchListener);
        }
    }

    /**
     * Lists the tattoo drawables for category one and gives gestures only to
     * set_tattoo_styles_image.
     */
    private class AsyncTattoo extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);
        @Override
        protected Void doInBackground(Void... params) {
            if (!uridrawable1.isEmpty()){
                uridrawable1 = new ArrayList<Uri>();
            }
            // Same fresh-list rule as AsyncPacks, filled from tattoo_array_string.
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
            set_tattoo_styles_image.setOnTouchListener(multiTouchListener);
            set_suit_styles_image.setOnTouchListener(null);

        }
    }
    /**
     * Lists the mustache drawables for category one and gives gestures only to
     * set_mustache_styles_image.
     */
    private class AsyncMustache extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);
        @Override
        protected Void doInBackground(Void... params) {
            if (!uridrawable1.isEmpty()){
                uridrawable1 = new ArrayList<Uri>();
            }
            // Same fresh-list rule as AsyncPacks, filled from mustache_array.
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
            set_mustache_styles_image.setOnTouchListener(multiTouchListener);
            set_glass_styles_image.setOnTouchListener(null);
            set_tattoo_styles_image.setOnTouchListener(null);
            set_suit_styles_image.setOnTouchListener(null);

        }
    }

    //AsyncTask class for loading the hair style thumbnails while showing the loader
    private class AsyncHair extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);

        @Override
        protected Void doInBackground(Void... params) {
            if (!uridrawable1.isEmpty()) {
                uridrawable1 = new ArrayList<Uri>();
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
            // Gestures go only to set_hair_styles_image, the view that a hair pick puts back into
            // hair_layout.
            set_hair_styles_image.setOnTouchListener(multiTouchListener);
            set_beard_styles_image.setOnTouchListener(null);
            set_mustache_styles_image.setOnTouchListener(null);
            set_glass_styles_image.setOnTouchListener(null);
            set_tattoo_styles_image.setOnTouchListener(null);
            set_suit_styles_image.setOnTouchListener(null);

        }
    }

    /**
     * Lists the eyes drawables for category one in beard mode and gives gestures only to
     * set_beard_styles_image.
     */
    private class AsyncBeard extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);

        @Override
        protected Void doInBackground(Void... params) {
            if (!uridrawable1.isEmpty()) {
                uridrawable1 = new ArrayList<Uri>();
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
                Picasso.with(Edit_Image.this).load(uriPath.get(position)).into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hair: empties hair_layout, puts set_hair_styles_image back, shows the
                        // new style on hair_sticker and moves that overlay to the top, then closes
                        // the panels and opens the colour strip.
                        if (hair_mode) {
                            alphalayout.setVisibility(View.VISIBLE);
                            if (hair_layout != null) {
                                hair_layout.removeAllViews();
                            }
                            alphalayout.setVisibility(View.VISIBLE);
                            hair_layout.addView(set_hair_styles_image);
                            hair_sticker.setImageUri(uriPath.get(position));
                            // A view can have only one parent, so removing first lets the same
                            // overlay be added again, and adding it last places it above every
                            // other child.
                            mContentRootView.removeView(hair_sticker);
                            mContentRootView.addView(hair_sticker);
                            hideLayout();
                            activateColor();
                        }
                        // Tattoo: the resource is decoded at full size and added as a new
                        // blendable sticker; a failed open shows a toast and leaves the panels
                        // open.
                        if (tattoo_mode) {
                            alphalayout.setVisibility(View.VISIBLE);
                            Bitmap bitmap1 = null;

                            try {
                                // Decodes the full-size image. On IOException no sticker is added,
                                // a toast is shown and the picker stays open.
                                InputStream tattoo = getContentResolver().openInputStream(uriPath.get(position));
                                bitmap1 = BitmapFactory.decodeStream(tattoo);
                                tattoo.close();
                                addStickerViewBitmap(bitmap1);

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(Edit_Image.this, "No File Avail", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            hideLayout();
                        }
                        // Beard: each pick adds another movable ImageView sharing mtl to
                        // beard_layout; earlier ones stay until cancel_item clears the layout.
                        if (beard_mode) {
                            ImageView imageView = new ImageView(Edit_Image.this);
                            imageView.setOnTouchListener(mtl);

                            imageView.setImageURI(uriPath.get(position));
                            beard_layout.addView(imageView);
                            hideLayout();
                        }
                        // Mustache: same sequence as hair, with the mustache layout and overlay.
                        if (mustache_mode) {
                            alphalayout.setVisibility(View.VISIBLE);
                            if (mustache_layout != null) {
                                mustache_layout.removeAllViews();
                            }
                            mustache_layout.addView(set_mustache_styles_image);
                            mustache_sticker.setImageUri(uriPath.get(position));
                            mContentRootView.removeView(mustache_sticker);
                            mContentRootView.addView(mustache_sticker);
                            hideLayout();
                            activateColor();
                        }
                        // Packs: swaps packs_sticker's image and moves it to the top; the packs
                        // blend bar is not opened here.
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
                // A new 50 by 50 copy is made on every bind.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(uriPath.get(position), 50, 50, true);
                holder.imageView.setImageBitmap(scaledBitmap);
                holder.imageView.setTag(position);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hair_color_Change(position);
                        // hideLayout also hides categoryfourlayout, so it is shown again here to
                        // keep the strip open for another pick.
                        hideLayout();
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
                            // Reads this adapter's own list, not the field that a newer task replaces.
                            addStickerViewBitmap(uriPath.get(position));
                            hideLayout();
                        }
                        if (itsmeeyebrow) {
                            alphalayout.setVisibility(View.VISIBLE);
                            // Eyebrow branch, with the same effect as the eyelash branch above.
                            addStickerViewBitmap(uriPath.get(position));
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
