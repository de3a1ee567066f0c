/*
 * Abstract panel for a colour overlay on the quote: a switch turns it on or off, a seek bar sets
 * opacity from 0 to 50, and an icon opens a colour picker. The constructor applies the caller's
 * opacity and on/off state before any listener is attached, so no callback fires during setup.
 * Later changes update the fields and the label, then go to the abstract hooks that subclasses
 * implement.
 */
package com.draritro.quotes.classes;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.draritro.quotes.R;

public abstract class Overlay extends RelativeLayout {
    Context mContext;
    RelativeLayout rlChooseOverlayColor;
    TextView tvDisplayOverlaySize;
    SeekBar sbOverlay;
    Switch swOverlay;
    ImageView ivChooseCustomColor;
    View vwOverlay;
    int mOpacity;
    boolean isOverlay;

    public Overlay(Context context, AttributeSet attrs, int opacity, boolean isOverlay) {
        super(context, attrs);
        this.mContext=context;
        this.mOpacity=opacity;
        this.isOverlay=isOverlay;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.layout_overlay, null);

        rlChooseOverlayColor=view.findViewById(R.id.rl_choose_overlay_color);
        tvDisplayOverlaySize=view.findViewById(R.id.tv_display_overlay_size);
        sbOverlay=view.findViewById(R.id.sb_overlay);
        swOverlay=view.findViewById(R.id.sw_overlay);
        ivChooseCustomColor=view.findViewById(R.id.iv_choose_custom_color);
        vwOverlay=view.findViewById(R.id.vw_overlay);

        tvDisplayOverlaySize.setText("Opacity: "+Integer.toString(mOpacity));
        // Max is set before progress so an opacity up to 50 is kept; the seek bar clamps anything
        // outside 0 to 50.
        sbOverlay.setMax(50);
        sbOverlay.setProgress(mOpacity);

        // Black tint and a clickable icon when the overlay is on, grey and not clickable when off;
        // the switch listener repeats the same mapping.
        if(isOverlay){
            swOverlay.setChecked(true);
            sbOverlay.setEnabled(true);
            ivChooseCustomColor.setColorFilter(Color.parseColor("#000000"));
            ivChooseCustomColor.setClickable(true);
        }else{
            sbOverlay.setEnabled(false);
            ivChooseCustomColor.setColorFilter(Color.parseColor("#b3b3b3"));
            swOverlay.setChecked(false);
            ivChooseCustomColor.setClickable(false);
        }


        sbOverlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void  onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change of the bar, including programmatic ones, updates the label and
                // calls onOpacityChange at once, not only when a drag ends.
                mOpacity = progress;
                tvDisplayOverlaySize.setText("Opacity: "+Integer.toString( mOpacity));
                onOpacityChange(mOpacity);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar){
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar){
            }
        });
        ivChooseCustomColor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener makes the view clickable again, so this flag check is what
                // keeps the picker closed while the overlay is off.
                if(Overlay.this.isOverlay) {
                    choseColorDialog();
                }
            }
        });
        swOverlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The field is updated before the hook, so onOverlayChange and later icon clicks
                // see the new state.
                Overlay.this.isOverlay=isChecked;

                if(Overlay.this.isOverlay){
                    sbOverlay.setEnabled(true);
                    ivChooseCustomColor.setColorFilter(Color.parseColor("#000000"));
                    ivChooseCustomColor.setClickable(true);

                }else{
                    sbOverlay.setEnabled(false);
                    ivChooseCustomColor.setColorFilter(Color.parseColor("#b3b3b3"));
                    ivChooseCustomColor.setClickable(false);
                }
                onOverlayChange(Overlay.this.isOverlay);
            }
        });

        this.addView(view);
    }

    public abstract void onOpacityChange(int opacity);
    public abstract void choseColorDialog();
    public abstract void onOverlayChange(boolean isOverlay);

}
