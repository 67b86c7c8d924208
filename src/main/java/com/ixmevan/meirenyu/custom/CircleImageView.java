/*
 * Custom ImageView that draws its drawable as a centre-cropped circle, with an optional ring
 * border on top. onDraw turns the drawable into a bitmap, fits the circle inside the padded
 * content area, then paints the bitmap through a BitmapShader whose matrix scales and centres it.
 * The radius and border come from layout attributes read once in the constructor.
 */
package com.ixmevan.meirenyu.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixmevan.meirenyu.R;

/**
 * 圆形图片：把图片按 centerCrop 裁成圆形，可加一圈边框。
 * 属性（declare-styleable CircleImageView）：circle_radiu 圆的半径（不设时取宽高较小者的一半），
 * border_width 边框宽度（默认 0，无边框），border_color 边框颜色（默认白色）。
 */
public class CircleImageView extends ImageView {

    /**
     * -1 stands for "not set"; onDraw then uses half of the smaller content side.
     */
    private int circleRadius = -1;
    private int borderWidth = 0;
    private int borderColor = Color.WHITE;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        // Each attribute falls back to its field's starting value when the layout omits it.
        circleRadius = typedArray.getDimensionPixelSize(R.styleable.CircleImageView_circle_radiu, circleRadius);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.CircleImageView_border_width, borderWidth);
        borderColor = typedArray.getColor(R.styleable.CircleImageView_border_color, borderColor);
        typedArray.recycle();
        // The border is drawn as a stroke, so only the ring is painted and not the filled disc.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        Bitmap bitmap = toBitmap(drawable);
        if (bitmap == null) {
            return;
        }
        float maxRadius = Math.min(contentWidth, contentHeight) / 2f;
        // A configured radius larger than the content allows is clamped. For example, with a
        // 200×100 content area maxRadius is 50, so a circle_radiu of 80 draws at 50.
        float radius = circleRadius > 0 ? Math.min(circleRadius, maxRadius) : maxRadius;
        float centerX = getPaddingLeft() + contentWidth / 2f;
        float centerY = getPaddingTop() + contentHeight / 2f;

        // centerCrop the bitmap into the circle's square.
        float diameter = radius * 2;
        // Choosing the larger scale makes the bitmap cover the whole square, as centerCrop does.
        // For example, a 400×200 bitmap and a 100 diameter give max(0.25, 0.5) = 0.5, so the
        // bitmap becomes 200×100, and the translate below centres it on the circle.
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(centerX - bitmap.getWidth() * scale / 2f,
                centerY - bitmap.getHeight() * scale / 2f);
        // CLAMP repeats edge pixels instead of tiling, in case a rounded scale leaves a sliver of
        // the circle uncovered.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        canvas.drawCircle(centerX, centerY, radius, bitmapPaint);

        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the ring inside the circle: radius 50 with width 4 strokes at 48 and covers 46 to
            // 50.
            canvas.drawCircle(centerX, centerY, radius - borderWidth / 2f, borderPaint);
        }
    }

    /**
     * A BitmapDrawable's own bitmap is used directly. Any other drawable is rendered into a new
     * ARGB bitmap at its intrinsic size, or at the view size when it has none, on every draw.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(bitmapCanvas);
        return bitmap;
    }
}
