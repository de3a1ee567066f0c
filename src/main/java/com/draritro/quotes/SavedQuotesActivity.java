package com.draritro.quotes;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.draritro.quotes.adapters.SavedQuotesAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// The grid of the quotes saved from the designer.
public class SavedQuotesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_quotes);
        List<String> paths = new ArrayList<>();
        File[] files = MainActivity.getSavedQuotesDir(this).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".png")) paths.add(file.getAbsolutePath());
            }
        }
        RecyclerView rvSavedQuotes = findViewById(R.id.rv_saved_quotes);
        rvSavedQuotes.setLayoutManager(new GridLayoutManager(this, 2));
        rvSavedQuotes.setAdapter(new SavedQuotesAdapter(this, paths));
    }
}
