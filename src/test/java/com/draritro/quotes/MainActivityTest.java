package com.draritro.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    // The panels stand under the design in this order.
    static final int BACKGROUND = 1, OVERLAY = 2, SHAPE = 3, TEXT_COLOR = 4, GRAVITY = 5, LINE_SPACE = 6, OPACITY = 7, SIZE = 8, STYLE = 9;
    MainActivity main;

    @Before
    public void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    View panel(int index, int id) {
        return ((ViewGroup) main.findViewById(R.id.ll_panels)).getChildAt(index).findViewById(id);
    }

    void clickRow(int index, int listId, int row, int id) {
        ((ViewGroup) panel(index, listId)).getChildAt(row).findViewById(id).performClick();
    }

    void enterColour(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    int backgroundPixel() {
        Drawable shown = main.ivDesignBg.getDrawable();
        return shown instanceof ColorDrawable ? ((ColorDrawable) shown).getColor() : ((BitmapDrawable) shown).getBitmap().getPixel(0, 0);
    }

    @Test
    public void showsQuoteOfTheDay() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashActivity splash = SplashActivityTest.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity opened = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        String quote = new DatabaseHelper(opened).getQuoteOfDay(new SimpleDateFormat("yyyy-MM-dd").format(new Date())).get(0).get("quote");
        assertTrue(((TextView) opened.findViewById(R.id.tv_quote)).getText().toString().startsWith(quote));
    }

    @Test
    public void backgroundShowsPresetColourAndGalleryPictureWithBlur() throws Exception {
        clickRow(BACKGROUND, R.id.ll_backgrounds_list, 1, R.id.iv_bg);
        assertEquals(1, main.views.getBackgroundindex());
        assertEquals(Color.rgb(42, 157, 143), backgroundPixel());
        Bitmap sharp = ((BitmapDrawable) main.ivDesignBg.getDrawable()).getBitmap();
        panel(BACKGROUND, R.id.tv_blur).performClick();
        assertTrue(main.views.isblur());
        assertNotSame(sharp, ((BitmapDrawable) main.ivDesignBg.getDrawable()).getBitmap());
        panel(BACKGROUND, R.id.tv_blur).performClick();
        assertSame(sharp, ((BitmapDrawable) main.ivDesignBg.getDrawable()).getBitmap());

        panel(BACKGROUND, R.id.tv_gallery).performClick();
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File picture = new File(main.getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        main.onActivityResult(shadowOf(main).peekNextStartedActivityForResult().requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(2, main.views.getBackgroundtype());
        assertEquals(Color.RED, backgroundPixel());

        panel(BACKGROUND, R.id.tv_colors).performClick();
        enterColour("#0000ff");
        assertEquals(1, main.views.getBackgroundtype());
        assertEquals(Color.BLUE, backgroundPixel());
    }

    @Test
    public void cancelledPickBadColourAndBlurOnColourChangeNothing() {
        int preset = backgroundPixel();
        panel(BACKGROUND, R.id.tv_gallery).performClick();
        main.onActivityResult(shadowOf(main).peekNextStartedActivityForResult().requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(0, main.views.getBackgroundtype());
        assertEquals(preset, backgroundPixel());

        panel(BACKGROUND, R.id.tv_colors).performClick();
        enterColour("not a colour");
        panel(BACKGROUND, R.id.tv_colors).performClick();
        enterColour("");
        assertEquals(0, main.views.getBackgroundtype());
        assertEquals(preset, backgroundPixel());

        panel(BACKGROUND, R.id.tv_colors).performClick();
        enterColour("#00ff00");
        panel(BACKGROUND, R.id.tv_blur).performClick();
        assertFalse(main.views.isblur());
        assertEquals(Color.GREEN, backgroundPixel());
    }

    @Test
    public void overlaySwitchOpacityAndColour() {
        assertEquals(View.GONE, main.vwDesignOverlay.getVisibility());
        panel(OVERLAY, R.id.sw_overlay).performClick();
        assertTrue(main.views.isoverlay());
        assertEquals(View.VISIBLE, main.vwDesignOverlay.getVisibility());
        ((SeekBar) panel(OVERLAY, R.id.sb_overlay)).setProgress(40);
        assertEquals(40, main.views.getOverlayopacity());
        assertEquals(0.4f, main.vwDesignOverlay.getAlpha(), 0.001f);
        panel(OVERLAY, R.id.iv_choose_custom_color).performClick();
        enterColour("#ff0000");
        assertEquals(Color.RED, ((ColorDrawable) main.vwDesignOverlay.getBackground()).getColor());
        assertEquals(Color.RED, main.views.getOverlaycolor());
    }

    @Test
    public void shapeShowsOneOrNone() {
        ViewGroup shapes = (ViewGroup) panel(SHAPE, R.id.ll_shapes);
        shapes.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, main.ivDesignShape.getVisibility());
        assertEquals(Color.argb(110, 0, 0, 0), ((BitmapDrawable) main.ivDesignShape.getDrawable()).getBitmap().getPixel(48, 48));
        shapes.getChildAt(0).performClick();
        assertEquals(View.GONE, main.ivDesignShape.getVisibility());
    }

    @Test
    public void textColourFromPresetOrDialog() {
        clickRow(TEXT_COLOR, R.id.ll_color_list, 2, R.id.img_color);
        assertEquals(Color.parseColor(Const.arrColor[2]), main.tvQuote.getCurrentTextColor());
        panel(TEXT_COLOR, R.id.rl_choose_custom_text_color).performClick();
        enterColour("#123456");
        assertEquals(Color.parseColor("#123456"), main.tvQuote.getCurrentTextColor());
        assertEquals(1, main.views.getTextcolorType());
    }

    @Test
    public void alignment() {
        panel(GRAVITY, R.id.tv_gravity_right).performClick();
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, main.tvQuote.getGravity());
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, main.views.getGravity());
    }

    @Test
    public void lineSpacing() {
        ((SeekBar) panel(LINE_SPACE, R.id.sb_text_size)).setProgress(20);
        assertEquals(20f, main.tvQuote.getLineSpacingExtra(), 0f);
        assertEquals(20, main.views.getTextlinespace());
    }

    @Test
    public void textOpacity() {
        ((SeekBar) panel(OPACITY, R.id.sb_text_size)).setProgress(50);
        assertEquals(0.5f, main.tvQuote.getAlpha(), 0.001f);
        assertEquals(50, main.views.getOpacity());
    }

    @Test
    public void textSize() {
        ((SeekBar) panel(SIZE, R.id.sb_text_size)).setProgress(40);
        assertEquals(40 * main.getResources().getDisplayMetrics().scaledDensity, main.tvQuote.getTextSize(), 0.01f);
        assertEquals(40, main.views.getTextsize());
    }

    boolean shownBold() {
        return main.tvQuote.getTypeface().isBold() || main.tvQuote.getPaint().isFakeBoldText();
    }

    @Test
    public void fontAndBold() {
        panel(STYLE, R.id.tv_bold).performClick();
        assertTrue(main.views.isTextbold());
        clickRow(STYLE, R.id.ll_font_list, 2, R.id.tv_style);
        assertEquals(2, main.views.getTextstyle());
        assertTrue(main.views.isTextbold());
        assertNotSame(Typeface.DEFAULT, main.typeface);
        assertTrue(shownBold());
        panel(STYLE, R.id.tv_bold).performClick();
        assertFalse(shownBold());
    }

    @Test
    public void saveWritesDesignAsPng() {
        shadowOf(main).clickMenuItem(R.id.action_save);
        File[] saved = MainActivity.getSavedQuotesDir(main).listFiles();
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(main.flDesign.getWidth(), image.getWidth());
        assertEquals(main.flDesign.getHeight(), image.getHeight());
    }
}
