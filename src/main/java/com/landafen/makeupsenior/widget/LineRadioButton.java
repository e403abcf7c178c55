/*
 * A radio button that draws its text in fake bold, with a primary-colour underline across its full
 * width, while checked.
 */
package com.landafen.makeupsenior.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.DensityUtils;

public class LineRadioButton extends RadioButton {

  public Paint linePaint;
  public TextPaint textPaint;

  public LineRadioButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    linePaint = new Paint();
    linePaint.setColor(getResources().getColor(R.color.colorPrimary));
    linePaint.setStrokeWidth(DensityUtils.dpToPx(context, 2.0F));
  }

  @Override public final void onDraw(Canvas canvas) {
    // Bold is set on the text paint before super.onDraw, so the text drawn afterwards uses it. The
    // 2 dp underline is drawn 2 dp above the bottom edge.
    textPaint = getPaint();
    if (isChecked()) {
      textPaint.setFakeBoldText(true);
      canvas.save();
      float margin = DensityUtils.dpToPx(getContext(), 2.0F);
      canvas.drawLine(0, getHeight() - margin, getWidth(), getHeight() - margin, linePaint);
      canvas.restore();
    } else {
      textPaint.setFakeBoldText(false);
    }
    super.onDraw(canvas);
  }
}
