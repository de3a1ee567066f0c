/*
 * Builds a font picker: a bold toggle plus a row of sample items, one per entry of
 * Const.arrBoldFontsName, each drawn in its own typeface. mIndex and isBold hold the current
 * choice. A font tap updates mIndex and a bold tap flips isBold, and both call onFontChange with
 * the pair so a subclass can apply it.
 */
package com.draritro.quotes.classes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draritro.quotes.Const;
import com.draritro.quotes.R;

public abstract class TextStyle extends RelativeLayout {

    TextView tvBold;
    LinearLayout llFontList;
    Context mContext;
    boolean isBold = false;
    int mIndex = 0;

    public TextStyle(Context context, AttributeSet attrs, int index, boolean isBold) {
        super(context, attrs);
        this.mContext = context;
        this.isBold = isBold;
        this.mIndex = index;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mInflater.inflate(R.layout.layout_text_style, null);
        llFontList = v.findViewById(R.id.ll_font_list);
        tvBold = v.findViewById(R.id.tv_bold);

        tvBold.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and reports it together with the current font index, which stays
                // unchanged.
                if (TextStyle.this.isBold)
                    TextStyle.this.isBold = false;
                else
                    TextStyle.this.isBold = true;
                onFontChange(mIndex, TextStyle.this.isBold);
            }
        });

        // Items are added to llFontList before the panel is attached; calling setFontList again
        // appends a second full set, since nothing is removed first.
        setFontList();
        addView(v);
    }

    public void setFontList() {
        for (int i = 0; i < Const.arrBoldFontsName.length; i++) {
            LayoutInflater mf = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vf = mf.inflate(R.layout.item_text_style_list, null);
            TextView tvStyle = vf.findViewById(R.id.tv_style);

            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor("#ffffff"));
            gd.setCornerRadius(10);
            tvStyle.setBackground(gd);
            // The position is stored as the tag and read back on tap, e.g. the third item carries
            // 2 and sets mIndex to 2.
            tvStyle.setTag(i);

            if (i == 0) { // Default Font
                tvStyle.setTypeface(Typeface.DEFAULT);
            } else {
                // Index 0 keeps the system default and skips its name; every other entry loads
                // fonts/<name> from assets, which throws if that file is absent.
                tvStyle.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/" + Const.arrBoldFontsName[i]));
            }

            tvStyle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIndex = Integer.parseInt(v.getTag().toString());
                    onFontChange(mIndex, isBold);
                }
            });

            llFontList.addView(vf);
        }
    }

    public abstract void onFontChange(int index, boolean isBold);
}
