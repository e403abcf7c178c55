package com.landafen.makeupcore.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.CloseClickListener;

/**
 * Inflates a no-network bar into this layout, hooks its close button to a CloseClickListener built
 * with this layout, and reads the bar height from resources. SlideInRunnable reads barHeight,
 * contentView and state to animate the bar in.
 */
public class NetWorkToastBarLayout extends RelativeLayout {

    public View contentView;
    public int barHeight;


    public int state = 0;

    public NetWorkToastBarListener listener;

    public NetWorkToastBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this layout itself, so contentView is the bar
        // layout rather than an inner child.
        contentView = LayoutInflater.from(context).inflate(R.layout.net_work_toast_bar_layout, this, true);
        contentView.findViewById(R.id.ibtn_no_network_close).setOnClickListener(new CloseClickListener(this));
        barHeight = getResources().getDimensionPixelOffset(R.dimen.no_network_bar_height);
    }


    public void setNetWorkToastBarListener(NetWorkToastBarListener listener) {
        this.listener = listener;
    }


    public interface NetWorkToastBarListener {
        void onToastBarClosed();
    }
}
