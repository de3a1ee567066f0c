/*
 * Builds an opacity slider panel for a subclass to react to. It inflates the same slider layout as
 * the line-space control and labels it "Opacity: n". It seeds a 0 to 100 bar with the given value,
 * and on every progress change it stores the value in mOpacity, refreshes the label and calls
 * onOpacityChange.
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

public abstract class TextOpacity extends RelativeLayout {
    TextView tvDisplayOpacity;
    SeekBar sbOpacity;
    Context mContext;
    /**
     * The zero initializer is always replaced by the constructor argument.
     */
    int mOpacity = 0;

    public TextOpacity(Context context, AttributeSet attrs, int opacity) {
        super(context, attrs);
        this.mContext = context;
        this.mOpacity = opacity;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mInflater.inflate(R.layout.layout_text_size, null);
        tvDisplayOpacity = v.findViewById(R.id.tv_display_text_size);
        sbOpacity = v.findViewById(R.id.sb_text_size);

        tvDisplayOpacity.setText("Opacity: " + Integer.toString(mOpacity));
        sbOpacity.setMax(100);
        // A starting value outside 0 to 100 is clamped by the seek bar, but mOpacity and the label
        // keep the unclamped number until the first change.
        sbOpacity.setProgress(mOpacity);
        sbOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mOpacity = progress;
                tvDisplayOpacity.setText("Opacity: " + Integer.toString(mOpacity));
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

    public abstract void onOpacityChange(int opacity);
}
