package com.draritro.quotes.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draritro.quotes.R;

/**
 * Slider panel for opacity, reusing the text size layout; subclasses receive values from 0 to 100
 * through onOpacityChange.
 */
public abstract class TextOpacity extends RelativeLayout {
    TextView tvDisplayTextSize;
    SeekBar sbTextSize;
    Context mContext;
    int mOpacity = 0;

    public TextOpacity(Context context, AttributeSet attrs, int size) {
        super(context, attrs);
        this.mContext = context;
        this.mOpacity = size;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mInflater.inflate(R.layout.layout_text_size, null);
        tvDisplayTextSize = v.findViewById(R.id.tv_display_text_size);
        sbTextSize = v.findViewById(R.id.sb_text_size);

        tvDisplayTextSize.setText("Opacity: " + Integer.toString(mOpacity));
        // Setting the max first keeps a starting opacity up to 100 from being clamped to the
        // default max.
        sbTextSize.setMax(100);
        sbTextSize.setProgress(mOpacity);
        // Registered after the initial setProgress, so construction does not trigger
        // onOpacityChange.
        sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic progress changes also reach onOpacityChange, because fromUser is
                // not checked.
                mOpacity = progress;
                tvDisplayTextSize.setText("Opacity: " + Integer.toString(mOpacity));
                onOpacityChange(mOpacity);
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

    /**
     * Receives the slider value from 0 to 100 on every step.
     */
    public abstract void onOpacityChange(int size);
}
