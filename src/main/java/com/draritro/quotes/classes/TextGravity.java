/*
 * Abstract panel with three alignment buttons, each passing a Gravity value to onGravityChange,
 * which subclasses implement. Left and right are combined with CENTER_VERTICAL so the text stays
 * vertically centred, while the centre button uses Gravity.CENTER, which centres on both axes.
 */
package com.draritro.quotes.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draritro.quotes.R;

public abstract class TextGravity extends RelativeLayout {
    Context mContext;
    TextView tvGravityLeft, tvGravityCenter, tvGravityRight;

    public TextGravity(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a root, so the layout's root params are dropped and addView applies
        // defaults.
        final View view = inflater.inflate(R.layout.layout_text_gravity, null);

        tvGravityLeft=view.findViewById(R.id.tv_gravity_left);
        tvGravityCenter=view.findViewById(R.id.tv_gravity_center);
        tvGravityRight=view.findViewById(R.id.tv_gravity_right);

        tvGravityLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gravity flags are bit masks, so OR joins the horizontal and vertical parts into
                // one int.
                onGravityChange(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            }
        });
        tvGravityCenter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onGravityChange(Gravity.CENTER);
            }
        });
        tvGravityRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onGravityChange(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            }
        });
        this.addView(view);
    }

    public abstract void onGravityChange(int gravity);

}
