/*
 * Abstract panel for picking a quote background: a row of built-in image thumbnails from
 * Const.alBackgrounds plus gallery, colour and blur controls. Clicks set mBgType (0 built-in
 * image, 1 colour, 2 gallery) and then call the abstract hooks, which subclasses implement to
 * apply the choice. Blur toggles only when mBgType is neither -1 nor 1, and the new state is
 * passed to onBlur.
 */
package com.draritro.quotes.classes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draritro.quotes.Const;
import com.draritro.quotes.R;

public abstract class Background extends RelativeLayout {
    Context mContext;
    LinearLayout llBackgroundsList;
    TextView tvColors, tvGallery, tvBlur;
    /**
     * Current background source, set by the clicks below; its starting value comes from the
     * caller.
     */
    int mBgType;
    boolean isBlur;

    public Background(Context context, AttributeSet attrs, int bgType, boolean isBlur) {
        super(context, attrs);
        this.mContext=context;
        this.mBgType=bgType;
        this.isBlur=isBlur;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout's own root params are dropped and addView at
        // the end applies defaults.
        final View view = inflater.inflate(R.layout.layout_quote_background, null);

        llBackgroundsList=view.findViewById(R.id.ll_backgrounds_list);
        tvGallery=view.findViewById(R.id.tv_gallery);
        tvColors=view.findViewById(R.id.tv_colors);
        tvBlur=view.findViewById(R.id.tv_blur);

        tvGallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBgType=2;
                choseBgFromGallery();
            }
        });
        tvColors.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBgType=1;
                choseBgColor();
            }
        });
        tvBlur.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blur is ignored for a colour background (1) or type -1, so the flag flips only
                // for other types such as 0 and 2.
                if(mBgType!=-1 && mBgType!=1) {
                    if (Background.this.isBlur) {
                        Background.this.isBlur = false;
                    } else{
                        Background.this.isBlur = true;
                    }
                    onBlur(Background.this.isBlur);
                }
            }
        });

        setBgList();
        this.addView(view);
    }

    public abstract void choseBgFromGallery();
    public abstract void choseBgColor();
    public abstract void onBgSelect(int pos);
    public abstract void onBlur(boolean isBlur);

    public void setBgList(){
        for (int i=0; i<Const.alBackgrounds.length ; i++){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.item_background_list, null);
            ImageView ivBg=view.findViewById(R.id.iv_bg);
            // Each resource is decoded subsampled toward 100 x 100, so the row does not hold
            // full-size bitmaps.
            ivBg.setImageBitmap(decodeSampledBitmapFromResource(mContext.getResources(), Const.alBackgrounds[i], 100, 100));
            // The index is stored as the tag so the click handler can recover which thumbnail was
            // tapped.
            ivBg.setTag(i);

            ivBg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBgType=0;
                    int pos = Integer.parseInt(v.getTag().toString());
                    onBgSelect(pos);
                }
            });

            llBackgroundsList.addView(view);
        }
    }
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
                                                         int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image size into options without allocating pixels; the
        // second pass decodes with the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Largest power of two that keeps both halved dimensions at least the requested size. For
        // example, 400 x 300 with a 100 x 100 request gives halves 200 and 150; both pass at 1, so
        // the size becomes 2, then 150/2 = 75 fails, leaving 2 and a 200 x 150 bitmap. Images
        // already within the request stay at 1.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
