package cn.tellazo.customroom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Back wall picture. A bitmap given to setBitmap is tiled over the whole view instead of being
 * scaled; without one the view draws like a plain ImageView.
 */
public class DKImageView extends AppCompatImageView {

    private Paint mTilePaint;

    public DKImageView(Context context) {
        super(context);
    }

    public DKImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DKImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tiles bitmap over the view. Null goes back to the image drawable.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            mTilePaint = null;
        } else {
            mTilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mTilePaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        invalidate();
    }

    /**
     * 整个墙面: what the view shows, drawn into a bitmap of the view's size. Null before the view is
     * laid out.
     */
    public Bitmap getAllBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void setImageResource(int resId) {
        mTilePaint = null;
        super.setImageResource(resId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTilePaint != null) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), mTilePaint);
        } else {
            super.onDraw(canvas);
        }
    }
}
