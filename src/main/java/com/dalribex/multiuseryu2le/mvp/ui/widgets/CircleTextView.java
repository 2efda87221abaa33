/*
 * Custom view that draws a stroked circle with one centred line of text inside it, both in the
 * same colour. XML attributes supply the colours, stroke width, text and text size, and initViews
 * turns them into two paints. onMeasure always settles on a square of at least 50 px and stores
 * its side in width and height. onDraw then reads those fields to place the circle and the text.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalribex.multiuseryu2le.R;

public class CircleTextView extends View {

    private Paint mCirclePaint;
    private Paint mTextPaint;
    private int mRadius;
    private int circleBackgroundColor;//圆圈背景色
    private int circleColor;//圆圈颜色
    private float circle_paint_width;//画笔宽
    private String circle_text;//文本
    private float circle_text_size;//文本字体大小
    /**
     * Set in onMeasure and read by onDraw; both stay zero until the first measure pass.
     */
    int width;
    int height;

    public CircleTextView(Context context) {
        super(context);
        // With null attributes, every styled value below falls back to its default.
        initViews(context,null);
    }

    /**
     * Paints are created only here, which every constructor reaches.
     */
    private void initViews(Context context, AttributeSet attribute){
        TypedArray typedArray = context.obtainStyledAttributes(attribute,R.styleable.CircleTextView);
        // Values are read by position in R.styleable.CircleTextView: 0 background colour, 1 circle
        // colour, 2 stroke width, 3 text, 4 text size. Reordering the attributes in the styleable
        // changes what each line reads. Defaults are gray, white, 1 px, null and 14 px.
        circleColor = typedArray.getColor(1,getResources().getColor(R.color.color_gray));
        circleBackgroundColor = typedArray.getColor(0,getResources().getColor(android.R.color.white));
        circle_paint_width = typedArray.getDimension(2,1f);
        circle_text = typedArray.getString(3);
        circle_text_size = typedArray.getDimension(4,14);
        typedArray.recycle();
        // The circle paint strokes only the outline, at circle_paint_width. The text paint is
        // centred horizontally on the x passed to drawText.
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(circleColor);//设置颜色
        mCirclePaint.setStyle(Paint.Style.STROKE);//空心效果
        mCirclePaint.setStrokeWidth(circle_paint_width);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(circleColor);
        mTextPaint.setTextSize(circle_text_size);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);//设置完就是实心
        mTextPaint.setStrokeWidth(1.5f);
    }

    public int getCircleBackgroundColor() {
        return circleBackgroundColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getCircle_paint_width() {
        return circle_paint_width;
    }

    public String getCircle_text() {
        return circle_text;
    }

    public float getCircle_text_size() {
        return circle_text_size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only width is used because onMeasure makes the view square: at width 100 the circle is
        // centred at (50, 50) with radius 46, inset 4 px from the edge.
        super.onDraw(canvas);
        //绘制圆圈
        canvas.drawCircle(width/2,width/2,width/2 - 4,mCirclePaint);
        //绘制文本
        String text = circle_text == null ? "测" : circle_text;
        // Null text draws a fixed placeholder. The baseline sits half the text size below the
        // centre, minus 4: width 100 and size 14 give y = 53.
        canvas.drawText(text,width/2,width/2 + circle_text_size / 2 - 4,mTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取模式
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // 获取宽高值
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        width = specSizeWidth;
        height = specSizeHeight;
        // With both sides exact, the smaller side wins, so 200 by 120 becomes 120 by 120. When
        // only one side is exact, its value is copied to the other side.
        if (specModeWidth == MeasureSpec.EXACTLY){
            if (specModeHeight == MeasureSpec.EXACTLY){
                if (specSizeWidth < specSizeHeight){
                    height = width;
                }else {
                    width = height;
                }
            }else {
                height = width;
            }
        }else if (specModeHeight == MeasureSpec.EXACTLY){//宽非EXACTLY
            width = height;
        }else {
            // With neither side exact, the current layout size is used, taking the larger side for
            // both. Before the first layout this is 0, and the floor below turns it into 50.
            if (getWidth() < getHeight()){
                width = getHeight();
                height = getHeight();
            }else {
                width = getWidth();
                height = width;
            }
        }
        // Width and height are equal at this point, so this floor turns any side under 50 px into
        // 50 by 50 and leaves larger squares unchanged.
        if (width < 50){
            if (height < 50){
                width = 50;
                height = 50;
            }else {//height >= 50
                width = height;
            }
        }else {
            if (height < 50){
                if (width < 50){
                    width = 50;
                    height = 50;
                }else {//width >= 50
                    height = width;
                }
            }
        }
        setMeasuredDimension(width,height);
    }

    public void setCircleBackgroundColor(int circleBackgroundColor) {
        this.circleBackgroundColor = circleBackgroundColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        // Both paints share this colour, and invalidate redraws. The other setters only store
        // their value, except the text size, which also reaches the text paint.
        mCirclePaint.setColor(circleColor);
        mTextPaint.setColor(circleColor);
        invalidate();
    }

    public void setCircle_paint_width(float circle_paint_width) {
        this.circle_paint_width = circle_paint_width;
    }

    public void setCircle_text(String circle_text) {
        this.circle_text = circle_text;
    }

    public void setCircle_text_size(float circle_text_size) {
        this.circle_text_size = circle_text_size;
        // The text paint takes the new size, and onDraw also uses the field for the baseline
        // offset.
        mTextPaint.setTextSize(circle_text_size);
    }

    /**
     * Inflation from XML uses this constructor, so the layout attributes reach initViews.
     */
    public CircleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs);
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context,attrs);
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context,attrs);
    }

}
