/*
 * Abstract panel for picking a text colour. It builds a row of rounded swatches from the hex
 * strings in Const.arrColor and calls onColorChange with the tapped swatch's string. Tapping the
 * custom area calls choseColorDialog instead. Subclasses implement both hooks to apply the colour.
 */
package com.draritro.quotes.classes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.draritro.quotes.Const;
import com.draritro.quotes.R;

public abstract class TextColor extends RelativeLayout {
    Context mContext;
    LinearLayout llColorList;
    ImageView ivChooseCustomColor;
    RelativeLayout rlChooseCustomTextColor;

    public TextColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.layout_text_color, null);

        llColorList=view.findViewById(R.id.ll_color_list);
        ivChooseCustomColor=view.findViewById(R.id.iv_choose_custom_color);
        rlChooseCustomTextColor=view.findViewById(R.id.rl_choose_custom_text_color);

        rlChooseCustomTextColor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                choseColorDialog();
            }
        });

        setColorList();
        this.addView(view);
    }

    public abstract void onColorChange(String color);
    public abstract void choseColorDialog();


    public void setColorList(){
        // One swatch per entry, in array order; Color.parseColor throws IllegalArgumentException
        // for a string it cannot parse, which would stop the constructor.
        for (int i=0; i<Const.arrColor.length ; i++){

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.item_text_color_list, null);

           ImageView imgColor=view.findViewById(R.id.img_color);

            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(Const.arrColor[i]));
            // The corner radius is in pixels, not dp, so swatch rounding varies with screen
            // density.
            gd.setCornerRadius(10);

            imgColor.setImageDrawable(gd);
            // The array index is stored as the tag and read back on click, so the listener passes
            // the original string rather than the parsed int.
            imgColor.setTag(i);

            imgColor.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());

                    onColorChange(Const.arrColor[pos]);
                }
            });

            llColorList.addView(view);
        }
    }
}
