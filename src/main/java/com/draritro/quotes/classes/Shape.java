/*
 * Abstract panel listing shape choices in a row: item 0 shows only its text label, and each later
 * item shows the Const.alShapes entry one below its position. onShapeSelect receives the item
 * position, which is one more than the alShapes index, with 0 standing for the text item.
 */
package com.draritro.quotes.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draritro.quotes.Const;
import com.draritro.quotes.R;

public abstract class Shape extends RelativeLayout {
    Context mContext;
    LinearLayout llShapes;

    public Shape(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.layout_shapes, null);

        llShapes=view.findViewById(R.id.ll_shapes);


        setBgList();
        this.addView(view);
    }

    public abstract void onShapeSelect(int pos);

    public void setBgList(){
        // Loops length + 1 times for the extra leading item; e.g. three shapes give four items,
        // and tapping position 2 corresponds to alShapes[1].
        for (int i=0; i<Const.alShapes.length + 1 ; i++){

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.item_shape, null);

            ImageView ivBg=view.findViewById(R.id.iv_bg);
            TextView tv=view.findViewById(R.id.tv);

            if(i==0) {
                tv.setVisibility(VISIBLE);
                ivBg.setVisibility(GONE);
            }else {
                ivBg.setImageResource(Const.alShapes[i-1]);
            }
            // The tag is set on the whole item view, so a tap anywhere on the item reports its
            // position.
            view.setTag(i);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());

                    onShapeSelect(pos);
                }
            });

            llShapes.addView(view);
        }
    }
}
