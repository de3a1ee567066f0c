/*
 * Builds a text-size slider panel that reports changes to a subclass. It reuses the shared slider
 * layout, shows "Size: n" and seeds a 0 to 100 bar with the given size. On every progress change
 * it keeps mSize, the label and onSizeChange in step.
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

public abstract class TextSize extends RelativeLayout {
    TextView tvDisplayTextSize;
    SeekBar sbTextSize;
    Context mContext;
    int mSize;

    public TextSize(Context context, AttributeSet attrs, int size) {
        super(context, attrs);
        this.mContext = context;
        this.mSize = size;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mInflater.inflate(R.layout.layout_text_size, null);
        tvDisplayTextSize = v.findViewById(R.id.tv_display_text_size);
        sbTextSize = v.findViewById(R.id.sb_text_size);

        tvDisplayTextSize.setText("Size: " + Integer.toString(mSize));
        // With a max of 100 and the default minimum, onSizeChange receives values from 0 to 100; a
        // dragged value of 0 is passed on unchanged, so a subclass applying it as a size must
        // handle zero.
        sbTextSize.setMax(100);
        sbTextSize.setProgress(mSize);
        sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSize = progress;
                tvDisplayTextSize.setText("Size: " + Integer.toString(mSize));
                onSizeChange(mSize);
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

    public abstract void onSizeChange(int size);
}
