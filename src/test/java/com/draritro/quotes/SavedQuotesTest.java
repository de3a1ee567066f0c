package com.draritro.quotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedQuotesTest {

    static RecyclerView openGrid(Intent intent) {
        return (RecyclerView) Robolectric.buildActivity(SavedQuotesActivity.class, intent).setup().get().findViewById(R.id.rv_saved_quotes);
    }

    @Test
    public void twoSavedQuotesShowInTheGridAndATapShowsOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_save);
        shadowOf(main).clickMenuItem(R.id.action_save);
        shadowOf(main).clickMenuItem(R.id.action_saved_quotes);
        RecyclerView grid = openGrid(shadowOf(main).getNextStartedActivity());
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.getChildAt(1).findViewById(R.id.iv).performClick();
        Intent single = shadowOf((Activity) grid.getContext()).getNextStartedActivity();
        assertEquals(SavedQuotesSingleActivity.class.getName(), single.getComponent().getClassName());
        String path = single.getStringExtra("image");
        assertEquals(MainActivity.getSavedQuotesDir(main), new File(path).getParentFile());
        ImageView shown = (ImageView) Robolectric.buildActivity(SavedQuotesSingleActivity.class, single).setup().get().findViewById(R.id.iv_saved_quote);
        assertEquals(main.flDesign.getWidth(), ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void noSavedQuoteLeavesTheGridEmpty() {
        assertEquals(0, openGrid(null).getAdapter().getItemCount());
    }
}
