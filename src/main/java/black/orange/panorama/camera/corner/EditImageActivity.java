/*
 * Runs the picture editor screen. onCreate decodes the picture from the "path" extra at most 2048
 * pixels on a side, lays it out and wires the colour, font, fill, background, filter and sticker
 * panels; each styling call then acts on selectedSticker only when it is a text sticker still in
 * its container. Filters are applied to the untouched originalBitmap, and saving draws
 * resizeLayout with all its stickers into a JPEG, after the interstitial when one has loaded.
 * Sticker categories come from a Retrofit client kept in RetrofitHolder, and a chosen sticker is
 * downloaded on a background task and added as an image sticker. Static fields expose the current
 * activity and its layouts to the nested classes and helper listeners.
 */
package black.orange.panorama.camera.corner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ads.ui.EditImageCloseCallback;
import app.ads.ui.EditImageDecXListener;
import app.ads.ui.EditImageDecYListener;
import app.ads.ui.EditImageEventListener;
import app.ads.ui.EditImageFilterListener;
import app.ads.ui.EditImageIncXListener;
import app.ads.ui.EditImageIncYListener;
import app.ads.ui.EditImageRotateListener;
import app.ads.ui.EditImageSeekListener;
import app.ads.ui.EditImageZoomListener;
import app.ads.ui.GlideLoadListener;
import app.ads.ui.HideOnAnimationEnd;
import app.ads.ui.ImageLayoutTask;
import app.ads.ui.StickerCallback;
import app.ads.ui.StickerEntryCallback;
import app.ads.ui.TabClickListener;
import app.ads.ui.ToastRunnable;
import app.ads.ui.entry.StickerEntry;
import app.camera.CameraPaths;
import app.stylepicker.BackgroundAdapter;
import app.stylepicker.ColorSwatchAdapter;
import app.stylepicker.FontLoadAdapter;
import app.stylepicker.FontStyleAdapter;
import app.stylepicker.GradientAdapter;
import app.stylepicker.TextureAdapter;
import app.stylepicker.ThumbnailAdapter;
import app.ui.autoresize.StickerTextView;
import black.orange.panorama.camera.corner.colorpicker.LineColorPicker;
import black.orange.panorama.camera.corner.model.FontStyle;
import black.orange.panorama.camera.corner.model.StickerCategoryList;
import black.orange.panorama.camera.corner.model.color.ColorDataSet;
import i.a.a.a.a.network.EmptyLogger;
import i.a.a.a.a.network.MaxAgeInterceptor;
import i.a.a.a.a.network.OfflineCacheInterceptor;
import i.a.a.a.a.network.RetrofitHolder;
import i.a.a.a.a.network.StickerApi;
import i.a.a.a.a.sticker.StickerStore;
import i.a.a.a.a.sticker.StickerTouchListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The picture editor: opens the picture at the "path" extra, adds text and image stickers, styles
 * the selected text, applies filters and saves the result for sharing.
 */
public class EditImageActivity extends AppCompatActivity implements StickerTextView.EditListener,
        ColorSwatchAdapter.ColorSelectListener, FontStyleAdapter.FontSelectListener,
        FontLoadAdapter.FontLoadListener, GradientAdapter.GradientListener, TextureAdapter.TextureListener,
        ThumbnailAdapter.ThumbnailListener {

    /**
     * Static copies of views from the latest onCreate, reachable without a reference to the
     * activity.
     */
    public static RelativeLayout mainLayout, resizeLayout, stickerContainer;
    public static Context appContext;
    /**
     * Latest created activity; StickerTask reads it for the files directory, toasts and adding the
     * downloaded sticker.
     */
    public static EditImageActivity instance;

    /** Width and height of the picture on screen, set by ImageLayoutTask. */
    public int stickerColor, pendingColor;
    public ImageView imageView;
    public Bitmap originalBitmap;
    /**
     * selectedSticker is the view the arrows move and the styling calls target, either a
     * StickerTextView or an image sticker; openPanel is the panel shown now, or null.
     */
    public View textMainLayout, guidelineView, selectedSticker, openPanel;
    public EditText textInput;
    /**
     * Ordered like the panel buttons in setupButtons, so button i opens panels[i].
     */
    public View[] panels;
    public Toast toast;
    public SeekBar bgAlphaSeekBar;
    /**
     * bgAlpha starts opaque and is also the seek bar's first position; strokeColor is the starting
     * colour of the stroke dialog.
     */
    public int bgColor, bgAlpha = 255, strokeColor = 0xFF000000;
    public String bgDrawable;
    public float strokeWidth = 4f;
    /**
     * Drawable resource names offered as text backgrounds by BackgroundAdapter.
     */
    public String[] backgroundNames = {"text_bg_1", "text_bg_2", "text_bg_3"};
    public ColorDataSet colorDataSet = new ColorDataSet();
    public ArrayList<FontStyle> fontStyles = new ArrayList<>();
    public ArrayList<String> fontPaths = new ArrayList<>();
    public ArrayList<String> gradientNames, textureNames;
    public FontStyleAdapter fontStyleAdapter;
    /**
     * Each filter gets one thumbnail in setupFilters, in this order.
     */
    public Filter[] filters = {
            Filter.tint("Warm", 1.2f, 1f, 0.8f, 0),
            Filter.tint("Cool", 0.8f, 1f, 1.2f, 0),
            Filter.saturation("Grey", 0),
            Filter.saturation("Vivid", 1.8f),
            Filter.tint("Bright", 1f, 1f, 1f, 40)
    };
    /**
     * Null until LoadCallback stores a loaded ad, and set back to null when loading fails.
     */
    public InterstitialAd interstitialAd;
    public StickerPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        instance = this;
        appContext = getApplicationContext();
        mainLayout = findViewById(R.id.main_layout);
        resizeLayout = findViewById(R.id.resize_layout);
        stickerContainer = findViewById(R.id.sticker_container);
        imageView = findViewById(R.id.edit_image);
        guidelineView = findViewById(R.id.guideline);
        textMainLayout = findViewById(R.id.text_main_layout);
        textInput = findViewById(R.id.text_input);
        bgAlphaSeekBar = findViewById(R.id.bg_alpha);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        panels = new View[] {findViewById(R.id.color_panel), findViewById(R.id.font_panel), findViewById(R.id.fill_panel),
                findViewById(R.id.bg_panel), findViewById(R.id.filter_list), findViewById(R.id.sticker_panel)};

        // Called from onCreate on the main thread, so runOnUiThread runs the loader at once.
        runOnUiThread(new InterstitialLoader(this, new AdRequest(new AdRequest.Builder())));

        // Null when there is no path extra; setupFilters then shows no thumbnails.
        originalBitmap = loadPicture(getIntent().getStringExtra("path"));
        // Posted so it runs after the layout pass, when mainLayout has its size.
        mainLayout.post(new ImageLayoutTask(this, false, originalBitmap, false, true));

        // These run after the views above are found and after originalBitmap is loaded, which
        // setupFilters needs.
        setupColors();
        setupFonts();
        setupFills();
        setupBackgrounds();
        setupFilters();
        setupButtons();
    }

    /** Decodes a file path or file: Uri, halved until it is at most 2048 pixels wide and high. */
    public static Bitmap loadPicture(String path) {
        if (path == null) {
            return null;
        }
        // decodeFile takes a plain path, so a file: Uri is reduced to its path.
        if (path.startsWith("file:")) {
            path = Uri.parse(path).getPath();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only reads the size into outWidth and outHeight, without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until both sides fit; a 5000 by 3000 picture goes 5000, 2500,
        // 1250, so it is decoded with sample size 4 at about 1250 by 750.
        while (options.outWidth / options.inSampleSize > 2048 || options.outHeight / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The second decode returns a mutable bitmap at the chosen sample size.
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    public void showImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setupColors() {
        // All three pickers share one palette, each with its own change listener.
        int[] palette = getResources().getIntArray(R.array.line_colors);
        LineColorPicker textPicker = findViewById(R.id.text_color_picker);
        textPicker.setColors(palette);
        textPicker.setOnColorChangedListener(new EditImageSeekListener(this));
        LineColorPicker shadowPicker = findViewById(R.id.shadow_color_picker);
        shadowPicker.setColors(palette);
        shadowPicker.setOnColorChangedListener(new EditImageZoomListener(this));
        LineColorPicker bgPicker = findViewById(R.id.bg_color_picker);
        bgPicker.setColors(palette);
        bgPicker.setOnColorChangedListener(new EditImageRotateListener(this));
        // Swatches keep ColorDataSet's order, so a position from the adapter maps straight back in
        // onColorSelected.
        int[] swatches = new int[colorDataSet.getSize()];
        for (int i = 0; i < swatches.length; i++) {
            swatches[i] = colorDataSet.get(i).getIntValue();
        }
        horizontalList(R.id.color_list, new ColorSwatchAdapter(swatches, this));
        findViewById(R.id.stroke_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the current strokeColor; its result goes to
                // EditImageFilterListener.
                new AmbilWarnaDialog(EditImageActivity.this, strokeColor, new EditImageFilterListener(EditImageActivity.this)).show();
            }
        });
    }

    public void setupFonts() {
        // Position 0 is the default typeface, which onFontSelected handles without loading an
        // asset; fontPaths has no entry for it, so fontPaths index i matches fontStyles index i +
        // 1.
        fontStyles.add(new FontStyle("Default", ""));
        for (String file : listAssets("font")) {
            // The shown name is the file name up to its last dot.
            fontStyles.add(new FontStyle(file.substring(0, file.lastIndexOf('.')), file));
            fontPaths.add("font/" + file);
        }
        fontStyleAdapter = new FontStyleAdapter(this, fontStyles);
        horizontalList(R.id.font_list, fontStyleAdapter);
        horizontalList(R.id.font_load_list, new FontLoadAdapter(fontPaths, this));
    }

    public void setupFills() {
        // These folder names, as spelled, must match the asset folders and the prefixes used in
        // onGradientSelected and onTextureSelected.
        gradientNames = listAssets("gradiant");
        textureNames = listAssets("textture");
        horizontalList(R.id.gradient_list, new GradientAdapter(gradientNames, this));
        horizontalList(R.id.texture_list, new TextureAdapter(textureNames, this));
    }

    public void setupBackgrounds() {
        RecyclerView list = horizontalList(R.id.bg_list, new BackgroundAdapter(this, backgroundNames));
        list.addOnItemTouchListener(new StickerTouchListener(this, new EditImageEventListener(this)));
        // The seek bar starts at the stored alpha; each change is remembered for later background
        // colours and applied to the selected text sticker, if there is one.
        bgAlphaSeekBar.setProgress(bgAlpha);
        bgAlphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                bgAlpha = progress;
                StickerTextView sticker = selectedText();
                if (sticker != null) {
                    sticker.setBgAlpha(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** One thumbnail of the opened picture per filter. */
    public void setupFilters() {
        if (originalBitmap == null) {
            return;
        }
        // The thumbnail is at most 96 pixels wide, keeps the picture's aspect ratio and is at
        // least 1 high; a 2000 by 1500 picture gives 96 by 72.
        int width = Math.min(96, originalBitmap.getWidth());
        int height = Math.max(1, originalBitmap.getHeight() * width / originalBitmap.getWidth());
        // One scaled bitmap is shared by every thumbnail item.
        Bitmap thumbnail = Bitmap.createScaledBitmap(originalBitmap, width, height, true);
        ArrayList<ThumbnailItem> items = new ArrayList<>();
        for (Filter filter : filters) {
            items.add(new ThumbnailItem(filter, thumbnail));
        }
        horizontalList(R.id.filter_list, new ThumbnailAdapter(this, items));
    }

    public void setupButtons() {
        findViewById(R.id.add_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTextSticker("Text");
            }
        });
        findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StickerTextView sticker = selectedText();
                if (sticker != null) {
                    // Writes the edited text back into the sticker that onEdit selected.
                    sticker.setText(textInput.getText().toString());
                }
                textMainLayout.setVisibility(View.GONE);
            }
        });
        int[] panelButtons = {R.id.colors, R.id.fonts, R.id.fills, R.id.backgrounds, R.id.filters, R.id.stickers};
        // Each button is paired by index with panels; panel is final so each listener keeps its
        // own iteration's panel.
        for (int i = 0; i < panelButtons.length; i++) {
            final View panel = panels[i];
            findViewById(panelButtons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPanel(panel);
                    // Stickers are requested on every click of this button, including a click that
                    // closes the panel.
                    if (panel.getId() == R.id.sticker_panel) {
                        loadStickers();
                    }
                }
            });
        }
        findViewById(R.id.move_left).setOnClickListener(new EditImageDecXListener(this));
        findViewById(R.id.move_right).setOnClickListener(new EditImageIncXListener(this));
        findViewById(R.id.move_up).setOnClickListener(new EditImageDecYListener(this));
        findViewById(R.id.move_down).setOnClickListener(new EditImageIncYListener(this));
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture is saved once the interstitial is closed or fails to show, or at once
                // without one.
                if (interstitialAd != null) {
                    interstitialAd.show(EditImageActivity.this);
                } else {
                    proceedAfterAd();
                }
            }
        });
    }

    /**
     * Returns the list so callers can add touch listeners to it.
     */
    public RecyclerView horizontalList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        return list;
    }

    public ArrayList<String> listAssets(String folder) {
        try {
            String[] names = getAssets().list(folder);
            // Sorted so list positions are stable and match the adapter built from them; a folder
            // that cannot be read gives an empty list.
            Arrays.sort(names);
            return new ArrayList<>(Arrays.asList(names));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    /** Shows one panel, or closes it when it is already open; the closing one fades out. */
    public void showPanel(View panel) {
        // The open panel fades out over 150 ms; HideOnAnimationEnd receives it for the end of the
        // fade.
        if (openPanel != null) {
            Animation fade = new AlphaAnimation(1f, 0f);
            fade.setDuration(150);
            fade.setAnimationListener(new HideOnAnimationEnd(this, openPanel));
            openPanel.startAnimation(fade);
        }
        // Clicking the open panel's button only closes it; any other button also opens its panel
        // at once, while the old one fades.
        boolean reopen = openPanel != panel;
        openPanel = reopen ? panel : null;
        if (reopen) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    public StickerTextView addTextSticker(String text) {
        StickerTextView sticker = new StickerTextView(this);
        sticker.editListener = this;
        sticker.setText(text);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Centred in the container; select then hides the borders of the other text stickers, and
        // the new sticker becomes the target of styling.
        stickerContainer.addView(sticker, params);
        sticker.select();
        selectedSticker = sticker;
        return sticker;
    }

    /** Puts an image sticker in the middle of the picture; a tap selects it for the arrows. */
    public ImageView addImageSticker(Bitmap bitmap) {
        ImageView sticker = new ImageView(this);
        sticker.setImageBitmap(bitmap);
        // A 96 dp square, converted to pixels for the screen's density.
        int size = Math.round(96 * getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerContainer.addView(sticker, params);
        sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image stickers have no border, so selecting one changes only the target of the
                // arrows; selectedText returns null for it, so text styling ignores it.
                selectedSticker = v;
            }
        });
        selectedSticker = sticker;
        return sticker;
    }

    /** The selected sticker when it is a text sticker. */
    public StickerTextView selectedText() {
        // The parent check excludes a sticker that has been removed from its container.
        if (selectedSticker instanceof StickerTextView && selectedSticker.getParent() != null) {
            return (StickerTextView) selectedSticker;
        }
        return null;
    }

    @Override
    public void onEdit(View view) {
        // view is a child of the sticker, so its parent is the sticker being edited; its text is
        // copied into the input until text_done writes it back.
        selectedSticker = (View) view.getParent();
        StickerTextView sticker = selectedText();
        textInput.setText(sticker.getText());
        textMainLayout.setVisibility(View.VISIBLE);
        guidelineView.setVisibility(View.VISIBLE);
    }

    /** Moves the selected sticker ten pixels; the key says which way. */
    public void moveSelected(String key) {
        // A sticker removed from its container counts as none selected.
        if (selectedSticker == null || selectedSticker.getParent() == null) {
            runOnUiThread(new ToastRunnable(this, "Select a sticker first"));
            return;
        }
        float step = 10f;
        // A key other than these four moves nothing.
        if (key.equals("incrX")) {
            // Both these steps and a drag through setX change the view's translation, so they add
            // up.
            selectedSticker.setTranslationX(selectedSticker.getTranslationX() + step);
        } else if (key.equals("decX")) {
            selectedSticker.setTranslationX(selectedSticker.getTranslationX() - step);
        } else if (key.equals("incrY")) {
            selectedSticker.setTranslationY(selectedSticker.getTranslationY() + step);
        } else if (key.equals("decY")) {
            selectedSticker.setTranslationY(selectedSticker.getTranslationY() - step);
        }
    }

    public void applyTextColor(int color) {
        StickerTextView sticker = selectedText();
        if (sticker != null) {
            // Clears any shader on the text paint, which would otherwise be drawn instead of the
            // plain colour.
            sticker.contentView.getPaint().setShader(null);
            sticker.contentView.setTextColor(color);
        }
    }

    public void setShadowColor(int color) {
        StickerTextView sticker = selectedText();
        if (sticker != null) {
            // Fixed shadow: radius 6, offset 3 pixels right and down.
            sticker.contentView.setShadowLayer(6f, 3f, 3f, color);
        }
    }

    public void setBgColor(int color) {
        // Remembered with the drawable name cleared, as the sticker's own setBgColor does for its
        // info.
        bgColor = color;
        bgDrawable = null;
        StickerTextView sticker = selectedText();
        if (sticker != null) {
            sticker.setBgColor(color);
            // Reapplies the stored seek bar alpha to the new background.
            sticker.setBgAlpha(bgAlpha);
        }
    }

    public void setStroke(float width, int color) {
        StickerTextView sticker = selectedText();
        if (sticker != null) {
            sticker.contentView.outlineWidth = width;
            sticker.contentView.outlineColor = color;
            // invalidate redraws the text with the new outline values.
            sticker.contentView.invalidate();
        }
    }

    public void setTypeface(Typeface typeface) {
        StickerTextView sticker = selectedText();
        if (sticker != null) {
            sticker.contentView.setTypeface(typeface);
        }
    }

    /** Fills the selected text with the image in an asset folder. */
    public void setShader(String assetPath) {
        StickerTextView sticker = selectedText();
        if (sticker == null) {
            return;
        }
        try (InputStream in = getAssets().open(assetPath)) {
            Bitmap fill = BitmapFactory.decodeStream(in);
            // REPEAT tiles the image across the text in both directions.
            sticker.contentView.setSahder(new BitmapShader(fill, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            sticker.contentView.invalidate();
        } catch (IOException e) {
            // An asset that cannot be opened leaves the sticker unchanged and shows a toast.
            runOnUiThread(new ToastRunnable(this, "Cannot open " + assetPath));
        }
    }

    @Override
    public void onColorSelected(int position) {
        applyTextColor(colorDataSet.get(position).getIntValue());
    }

    @Override
    public void onFontSelected(String typeFace, int position) {
        // Position 0 is the default entry with an empty path, so it maps to Typeface.DEFAULT
        // instead of an asset.
        setTypeface(position == 0 ? Typeface.DEFAULT : Typeface.createFromAsset(getAssets(), "font/" + typeFace));
        fontStyleAdapter.selectedPosition = position;
        // Rebinds the list so the highlight moves to the chosen font.
        fontStyleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFontLoadSelected(int position) {
        // fontPaths entries already carry the folder prefix.
        setTypeface(Typeface.createFromAsset(getAssets(), fontPaths.get(position)));
    }

    @Override
    public void onGradientSelected(int position) {
        setShader("gradiant/" + gradientNames.get(position));
    }

    @Override
    public void onTextureSelected(int position) {
        setShader("textture/" + textureNames.get(position));
    }

    /** Applies the filter to the opened picture, so filters never stack. */
    @Override
    public void onThumbnailSelected(Filter filter) {
        if (originalBitmap != null) {
            // Only the shown image changes; saving draws the layout, so the filtered image is what
            // gets saved.
            showImage(filter.processFilter(originalBitmap));
        }
    }

    /** Asks the sticker server for its categories; StickerCallback fills the tabs. */
    public void loadStickers() {
        if (RetrofitHolder.retrofit == null) {
            // Built once and kept in RetrofitHolder; the response cache holds up to 10 MiB in the
            // cache directory's stickers folder.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(new Cache(new File(getCacheDir(), "stickers"), 10 * 1024 * 1024))
                    .addInterceptor(new OfflineCacheInterceptor())
                    .addNetworkInterceptor(new MaxAgeInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor(new EmptyLogger()).setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .build();
            // Answers arrive on the main thread, as StickerCallback builds the tabs.
            RetrofitHolder.retrofit = new Retrofit.Builder().baseUrl(RetrofitHolder.baseUrl).client(client)
                    .callbackExecutor(ContextCompat.getMainExecutor(this))
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        // Each call sends a new request through the shared client.
        RetrofitHolder.retrofit.create(StickerApi.class).getStickers().enqueue(new StickerCallback(this));
    }

    /** Draws the picture with its stickers, without selection borders, into a JPEG and shares it. */
    public void proceedAfterAd() {
        // Borders and buttons of every text sticker and the guideline are hidden so they do not
        // appear in the saved picture; they stay hidden until a sticker is touched again.
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
            if (stickerContainer.getChildAt(i) instanceof StickerTextView) {
                ((StickerTextView) stickerContainer.getChildAt(i)).setBorderVisibility(false);
            }
        }
        guidelineView.setVisibility(View.GONE);
        // The bitmap takes the layout's current on-screen size, so the saved picture has the
        // screen's resolution, not the loaded bitmap's.
        Bitmap result = Bitmap.createBitmap(resizeLayout.getWidth(), resizeLayout.getHeight(), Bitmap.Config.ARGB_8888);
        resizeLayout.draw(new Canvas(result));
        // The file name carries the current time in milliseconds.
        File file = new File(CameraPaths.getJpegPath("EDIT_" + System.currentTimeMillis()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95.
            result.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            runOnUiThread(new ToastRunnable(this, "Cannot save the picture"));
            // On a write failure no share screen opens.
            return;
        }
        Intent intent = new Intent(this, Share_Activity.class);
        intent.putExtra("path", file.getAbsolutePath());
        startActivity(intent);
    }

    /** Loads the interstitial that the save button shows. */
    public static class InterstitialLoader implements Runnable {
        public final EditImageActivity activity;
        public final AdRequest request;

        public InterstitialLoader(EditImageActivity activity, AdRequest request) {
            this.activity = activity;
            this.request = request;
        }

        public void run() {
            // The ad unit id comes from the interstitial string resource.
            InterstitialAd.load(activity, activity.getString(R.string.interstitial), request, new LoadCallback(this));
        }

        public static class LoadCallback extends InterstitialAdLoadCallback {
            public final InterstitialLoader parent;

            public LoadCallback(InterstitialLoader parent) {
                this.parent = parent;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Without an ad, the save button saves at once.
                parent.activity.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                parent.activity.interstitialAd = interstitialAd;
                // EditImageCloseCallback receives the full screen events of this ad.
                interstitialAd.setFullScreenContentCallback(new EditImageCloseCallback(this));
            }
        }
    }

    /** One page of stickers per category in StickerStore. */
    public static class StickerPagerAdapter extends FragmentStatePagerAdapter {

        public StickerPagerAdapter(FragmentManager fragmentManager) {
            // Only the page in view is resumed; the others stay started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // Count and titles come from the static StickerStore.stickers list.
            return StickerStore.stickers.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return StickerStore.stickers.get(position).getCategoryName();
        }

        @Override
        public Fragment getItem(int position) {
            StickerPage page = new StickerPage();
            Bundle arguments = new Bundle();
            // The category goes into the arguments, so a page the pager recreates from saved state
            // still knows its category.
            arguments.putInt("category", position);
            page.setArguments(arguments);
            return page;
        }

        /** A grid of one category's stickers. */
        public static class StickerPage extends Fragment {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                RecyclerView list = new RecyclerView(inflater.getContext());
                // Four stickers per row.
                list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
                int category = getArguments().getInt("category");
                list.setAdapter(new StickerListAdapter(StickerStore.stickers.get(category).getCategoryList()));
                return list;
            }
        }

        public static class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.StickerViewHolder> {
            public final List<StickerCategoryList> stickers;

            public StickerListAdapter(List<StickerCategoryList> stickers) {
                this.stickers = stickers;
            }

            public static class StickerViewHolder extends RecyclerView.ViewHolder {
                public final ImageView image;
                public final ProgressBar loadingBar;

                public StickerViewHolder(View view) {
                    super(view);
                    image = view.findViewById(R.id.sticker_image);
                    loadingBar = view.findViewById(R.id.sticker_loading);
                }
            }

            @Override
            public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent, false));
            }

            @Override
            public void onBindViewHolder(StickerViewHolder holder, int position) {
                // The loading bar is shown again on each bind, since holders are recycled;
                // GlideLoadListener receives the outcome of the load.
                holder.loadingBar.setVisibility(View.VISIBLE);
                Glide.with(holder.image).load(stickers.get(position).getImageUrl())
                        .listener(new GlideLoadListener(this, holder)).into(holder.image);
                // The click listener is replaced on every bind so a recycled holder reports its
                // new position.
                holder.image.setOnClickListener(new TabClickListener(this, position));
            }

            @Override
            public int getItemCount() {
                // A category without a list shows no items.
                return stickers == null ? 0 : stickers.size();
            }

            public void downloadSticker(String url) {
                // Each call starts a separate task.
                new StickerTask(url).execute();
            }

            /** Downloads one sticker into the app's files and puts it on the picture. */
            public class StickerTask extends AsyncTask<Void, Void, File> {
                public final String url;

                public StickerTask(String url) {
                    this.url = url;
                }

                @Override
                public File doInBackground(Void... voids) {
                    // Named by the URL's last path segment, so stickers with the same last segment
                    // share one file and a later download overwrites it.
                    File file = new File(instance.getFilesDir(), "stickers/" + Uri.parse(url).getLastPathSegment());
                    // Runs on a background thread; download blocks until the file is written and
                    // returns null on failure.
                    return new StickerEntry(url, file, new StickerEntryCallback(this)).download();
                }

                @Override
                public void onPostExecute(File file) {
                    // onPostExecute runs on the main thread, where the toast and the view change
                    // belong.
                    if (file == null) {
                        instance.runOnUiThread(new ToastRunnable(instance, "Cannot download the sticker"));
                        return;
                    }
                    // The downloaded file is decoded at full size and placed as a new image
                    // sticker in the middle of the picture.
                    instance.addImageSticker(BitmapFactory.decodeFile(file.getAbsolutePath()));
                }
            }
        }
    }
}
