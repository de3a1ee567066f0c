/*
 * Builds a line-spacing slider panel whose subclass receives each new value. The constructor
 * inflates a label-plus-seek-bar layout, shows the starting value and sets it on a 0 to 100 bar,
 * then listens for changes. Each change updates mLineSpace, rewrites the label and calls
 * onLineSpaceChange.
 */
package com.draritro.quotes.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draritro.quotes.R;

public abstract class TextLineSpace extends RelativeLayout {
    TextView tvDisplayTextLineSpace;
    SeekBar sbTextLineSpace;
    Context mContext;
    int mLineSpace;

    public TextLineSpace(Context context, AttributeSet attrs, int lineSpace) {
        super(context, attrs);
        this.mContext = context;
        this.mLineSpace = lineSpace;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the view is attached only by addView at the end, after its
        // widgets are wired.
        View v = mInflater.inflate(R.layout.layout_text_size, null);
        tvDisplayTextLineSpace = v.findViewById(R.id.tv_display_text_size);
        sbTextLineSpace = v.findViewById(R.id.sb_text_size);

        tvDisplayTextLineSpace.setText("Line Space: " + Integer.toString(mLineSpace));
        sbTextLineSpace.setMax(100);
        sbTextLineSpace.setProgress(mLineSpace);
        // The listener is attached after setProgress, so seeding the start value does not fire
        // onLineSpaceChange; fromUser is ignored, so any later programmatic change does fire it.
        sbTextLineSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mLineSpace = progress;
                tvDisplayTextLineSpace.setText("Line Space: " + Integer.toString(mLineSpace));
                onLineSpaceChange(mLineSpace);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        addView(v);

    }

    public abstract void onLineSpaceChange(int lineSpace);
}
