/*
 * Rating prompt built on AbstractDialog. getView inflates dialog_rate, hands the rate and cancel
 * buttons to RateClickListener and CancelClickListener with this dialog, and puts the app name
 * into the rate_title text.
 */
package com.renvozo.makeup.app.feature.rate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.CancelClickListener;
import unnamed.RateClickListener;

public class DialogRate extends AbstractDialog {
    public DialogRate(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // Runs from AbstractDialog's constructor, where getContext is already set.
        View view = View.inflate(getContext(), R.layout.dialog_rate, null);
        try {
            TextView textView = view.findViewById(R.id.tv_title_rate);
            View btnAgree = view.findViewById(R.id.btn_rate);
            btnAgree.setOnClickListener(new RateClickListener(this));
            View tvCancel = view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(new CancelClickListener(this));
            textView.setText(getContext().getString(R.string.rate_title, getContext().getString(ad.mediator.R.string.app_name)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

}
