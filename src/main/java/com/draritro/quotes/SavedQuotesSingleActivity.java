package com.draritro.quotes;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

// One saved quote, whose path comes in the extra "image".
public class SavedQuotesSingleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_quotes_single);
        ImageView ivSavedQuote = findViewById(R.id.iv_saved_quote);
        ivSavedQuote.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("image")));
    }
}
