package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The looks list's favourite animation: a pink dot that grows in the middle of the list and fades
 * out, played when a look is made a favourite.
 */
public class FavoriteAnimView extends View {
    public ValueAnimator animator;
    public float progress = 1f;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FavoriteAnimView(Context context) {
        super(context);
        paint.setColor(Color.rgb(255, 80, 130));
    }

    public final void playFavoriteAnimation() {
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress >= 1f) {
            return;
        }
        paint.setAlpha((int) (255 * (1f - progress)));
        float radius = Math.min(getWidth(), getHeight()) / 2f * progress;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
