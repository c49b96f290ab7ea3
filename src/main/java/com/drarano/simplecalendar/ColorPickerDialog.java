/*
 * Shows a dialog holding one fixed-size view where the user picks a color from a hue bar, a 256 by
 * 256 shade square, 25 preset swatches or two buttons. The constructor stores the caller's
 * listener, key and colors. onCreate builds the view and hands it a wrapper listener that forwards
 * each pick under the dialog's key and then dismisses the dialog. Inside the view, mCurrentHue
 * drives updateMainColors, which fills the shade table that onDraw paints from and that
 * onTouchEvent reads picks from.
 */
package com.drarano.simplecalendar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerDialog extends Dialog {

    /**
     * Receives a picked color as a packed ARGB int; the view always passes an empty key, and the
     * dialog's wrapper substitutes mKey.
     */
    public interface OnColorChangedListener {
        void colorChanged(String key, int color);
    }

    /**
     * Used both as the dialog title and as the key handed to the caller's listener.
     */
    private String mKey;
    private OnColorChangedListener mListener;
    /**
     * mInitialColor seeds the view's hue and current color; mDefaultColor is what the White button
     * reports.
     */
    private int mInitialColor;
    private int mDefaultColor;

    private static class ColorPickerView extends View {
        private Paint mPaint;
        /**
         * Six ramps of 43 colors each, 258 in all, running red, magenta, blue, cyan, green, yellow
         * and back toward red; onDraw paints the first 256 as the hue bar.
         */
        private final int[] mHueBarColors;
        /**
         * Shade table of 256 rows by 256 columns in row-major order, so column c of row r lives at
         * r * 256 + c.
         */
        private int[] mMainColors;
        private OnColorChangedListener mListener;
        private int mDefaultColor;
        /**
         * Ring position in view pixels; 0,0 means nothing has been picked, and onDraw draws the
         * ring only when both are nonzero.
         */
        private int mCurrentX = 0, mCurrentY = 0;
        private float mCurrentHue = 0;
        private int mCurrentColor;
        private int height, width;
        public int[][] colorsAre = new int[50][3];
        ColorPickerView(Context c, OnColorChangedListener l, int color, int defaultColor) {
            super(c);
            mHueBarColors = new int[258];
            mMainColors = new int[65536];

            mListener = l;
            mDefaultColor = defaultColor;

            // The hue must be set before updateMainColors, which reads mCurrentHue through
            // getCurrentMainColor and writes into mMainColors, allocated above.
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            mCurrentHue = hsv[0];
            updateMainColors();

            mCurrentColor = color;

            int n = 0;

            // Each loop runs i = 0, 6, ... 252, which is 43 steps, so the six loops fill exactly
            // the 258 slots.
            for (float i = 0; i < 256; i += 6) {
                mHueBarColors[n] = Color.rgb(255, 0, (int)i);
                n++;
            }
            for (float i = 0; i < 256; i += 6) {
                mHueBarColors[n] = Color.rgb(255 - (int)i, 0, 255);
                n++;
            }
            for (float i = 0; i < 256; i += 6) {
                mHueBarColors[n] = Color.rgb(0, (int)i, 255);
                n++;
            }
            for (float i = 0; i < 256; i += 6) {
                mHueBarColors[n] = Color.rgb(0, 255, 255 - (int)i);
                n++;
            }
            for (float i = 0; i < 256; i += 6) {
                mHueBarColors[n] = Color.rgb((int)i, 255, 0);
                n++;
            }
            for (float i = 0; i < 256; i += 6) {
                mHueBarColors[n] = Color.rgb(255, 255 - (int)i, 0);
                n++;
            }

            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(12);

            // Preset swatch colors (RGB)
            colorsAre[0][0] = 246;
            colorsAre[0][1] = 64;
            colorsAre[0][2] = 55;
            colorsAre[1][0] = 235;
            colorsAre[1][1] = 20;
            colorsAre[1][2] = 96;
            colorsAre[2][0] = 156;
            colorsAre[2][1] = 26;
            colorsAre[2][2] = 177;
            colorsAre[3][0] = 102;
            colorsAre[3][1] = 51;
            colorsAre[3][2] = 185;
            colorsAre[4][0] = 61;
            colorsAre[4][1] = 77;
            colorsAre[4][2] = 183;
            colorsAre[5][0] = 16;
            colorsAre[5][1] = 147;
            colorsAre[5][2] = 245;
            colorsAre[6][0] = 0;
            colorsAre[6][1] = 166;
            colorsAre[6][2] = 246;
            colorsAre[7][0] = 0;
            colorsAre[7][1] = 187;
            colorsAre[7][2] = 213;
            colorsAre[8][0] = 0;
            colorsAre[8][1] = 150;
            colorsAre[8][2] = 135;
            colorsAre[9][0] = 70;
            colorsAre[9][1] = 175;
            colorsAre[9][2] = 74;
            colorsAre[10][0] = 135;
            colorsAre[10][1] = 196;
            colorsAre[10][2] = 64;
            colorsAre[11][0] = 204;
            colorsAre[11][1] = 221;
            colorsAre[11][2] = 30;
            colorsAre[12][0] = 255;
            colorsAre[12][1] = 236;
            colorsAre[12][2] = 22;
            colorsAre[13][0] = 255;
            colorsAre[13][1] = 193;
            colorsAre[13][2] = 0;
            colorsAre[14][0] = 255;
            colorsAre[14][1] = 152;
            colorsAre[14][2] = 0;
            colorsAre[15][0] = 255;
            colorsAre[15][1] = 85;
            colorsAre[15][2] = 5;
            colorsAre[16][0] = 122;
            colorsAre[16][1] = 85;
            colorsAre[16][2] = 71;
            colorsAre[17][0] = 157;
            colorsAre[17][1] = 157;
            colorsAre[17][2] = 157;
            colorsAre[18][0] = 94;
            colorsAre[18][1] = 124;
            colorsAre[18][2] = 139;
            colorsAre[19][0] = 31;
            colorsAre[19][1] = 118;
            colorsAre[19][2] = 120;
            colorsAre[20][0] = 0;
            colorsAre[20][1] = 0;
            colorsAre[20][2] = 0;
            colorsAre[21][0] = 50;
            colorsAre[21][1] = 50;
            colorsAre[21][2] = 50;
            colorsAre[22][0] = 100;
            colorsAre[22][1] = 100;
            colorsAre[22][2] = 100;
            colorsAre[23][0] = 150;
            colorsAre[23][1] = 150;
            colorsAre[23][2] = 150;
            colorsAre[24][0] = 200;
            colorsAre[24][1] = 200;
            colorsAre[24][2] = 200;
            colorsAre[25][0] = 0;
            colorsAre[25][1] = 0;
            colorsAre[25][2] = 0;
        }

        /**
         * Walks the same six ramps as the constructor instead of reading mHueBarColors, so it
         * works before that array is filled. Example: hue 0 gives translatedHue 255, in the sixth
         * ramp (indices 215 to 257) at step 40, so i = 240 and the result is rgb(255, 15, 0).
         */
        private int getCurrentMainColor() {
            int translatedHue = 255 - (int)(mCurrentHue * 255 / 360);
            int n = 0;
            for (float i = 0; i < 256; i += 6, n++) {
                if (n == translatedHue) {
                    return Color.rgb(255, 0, (int)i);
                }
            }
            for (float i = 0; i < 256; i += 6, n++) {
                if (n == translatedHue) {
                    return Color.rgb(255 - (int)i, 0, 255);
                }
            }
            for (float i = 0; i < 256; i += 6, n++) {
                if (n == translatedHue) {
                    return Color.rgb(0, (int)i, 255);
                }
            }
            for (float i = 0; i < 256; i += 6, n++) {
                if (n == translatedHue) {
                    return Color.rgb(0, 255, 255 - (int)i);
                }
            }
            for (float i = 0; i < 256; i += 6, n++) {
                if (n == translatedHue) {
                    return Color.rgb((int)i, 255, 0);
                }
            }
            for (float i = 0; i < 256; i += 6, n++) {
                if (n == translatedHue) {
                    return Color.rgb(255, 255 - (int)i, 0);
                }
            }
            return Color.RED;
        }

        /**
         * Row 0 blends from white at column 0 to the main color at column 255. Each lower row
         * scales that column's top color by (255 - row) / 255, reaching black at row 255. Example
         * with rgb(255, 15, 0): at row 128 the last column becomes rgb(127, 7, 0).
         */
        private void updateMainColors() {
            int mainColor = getCurrentMainColor();
            int n = 0;
            int[] topColors = new int[256];
            for (int y = 0; y < 256; y++) {
                for (int x = 0; x < 256; x++) {
                    if (y == 0) {
                        mMainColors[n] = Color.rgb(255 - ((255 - Color.red(mainColor)) * x / 255),
                                255 - ((255 - Color.green(mainColor)) * x / 255),
                                255 - ((255 - Color.blue(mainColor)) * x / 255));
                        topColors[x] = mMainColors[n];
                    } else {
                        mMainColors[n] = Color.rgb((255 - y) * Color.red(topColors[x]) / 255,
                                (255 - y) * Color.green(topColors[x]) / 255,
                                (255 - y) * Color.blue(topColors[x]) / 255);
                    }
                    n++;
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // n is the hue bar column for the current hue; that column is drawn as a 3-pixel black
            // line.
            int n = 255 - (int)(mCurrentHue * 255 / 360);

            for (int i = 0; i < 256; i++) {
                if (n != i) {
                    mPaint.setColor(mHueBarColors[i]);
                    mPaint.setStrokeWidth(1);
                } else {
                    mPaint.setColor(Color.BLACK);
                    mPaint.setStrokeWidth(3);
                }

                canvas.drawLine(i+10, 0, i+10, 40, mPaint);
            }

            // Each column is painted as a gradient from its row-0 color to black, while a tap
            // reads the full table, so the drawn and picked shades come from different
            // computations.
            for (int i = 0; i < 256; i++) {
                int[] colors = new int[] { mMainColors[i], Color.BLACK};
                Shader shader = new LinearGradient(0, 50, 0, 306,
                        colors, null, Shader.TileMode.REPEAT);
                mPaint.setShader(shader);

                canvas.drawLine(i+10, 50, i+10, 306, mPaint);
            }
            // A paint with a shader uses the shader instead of its color, so without this the
            // ring, swatches and buttons would take the last gradient.
            mPaint.setShader(null);

            if(mCurrentX != 0 && mCurrentY != 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.BLACK);
                canvas.drawCircle(mCurrentX, mCurrentY, 10, mPaint);
            }

            int buttonX = 300;
            int buttonY = 10;
            // Five swatches per row, each 50 pixels on a 55-pixel pitch starting at (300, 10); the
            // row wraps after indices 4, 9, 14 and 19, so swatch 6 sits at (355, 65).
            for (int i = 0; i <25; i++) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.rgb(colorsAre[i][0], colorsAre[i][1], colorsAre[i][2]));
                canvas.drawRect(buttonX, buttonY, buttonX + 50, buttonY + 50, mPaint);
                buttonX += 55;
                if (i == 4 || i == 9 || i == 14 || i == 19) {
                    buttonY += 55;
                    buttonX = 300;
                }

            }


            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mCurrentColor);
            canvas.drawRect(10, 316, 138, 356, mPaint);

            // A channel sum under 384 picks white text, otherwise black; a fill of rgb(255, 255,
            // 255), sum 765, gets black text.
            if (Color.red(mCurrentColor) + Color.green(mCurrentColor) + Color.blue(mCurrentColor) < 384) {
                mPaint.setColor(Color.WHITE);
            } else {
                mPaint.setColor(Color.BLACK);
            }

            canvas.drawText("Choose", 74, 340, mPaint);

            mPaint.setColor(mDefaultColor);
            canvas.drawRect(138, 316, 266, 356, mPaint);

            if (Color.red(mDefaultColor) + Color.green(mDefaultColor) + Color.blue(mDefaultColor) < 384) {
                mPaint.setColor(Color.WHITE);
            } else {
                mPaint.setColor(Color.BLACK);
            }

            canvas.drawText("White", 202, 340, mPaint);

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            // Reports 600 by 400 whatever the parent allows; every drawn and hit-tested position
            // is a fixed pixel value inside that box.
            setMeasuredDimension(600, 400);
            width = widthMeasureSpec;
            height =  heightMeasureSpec;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getAction();

            // Only ACTION_DOWN acts; other actions are consumed, so dragging never moves the
            // selection.
            if(action != MotionEvent.ACTION_DOWN)
                return true;


            float x = event.getX();
            float y = event.getY();
            int buttonX = 300;
            int buttonY = 10;
            // The hue bar, shade square, swatches and buttons occupy separate regions, so at most
            // one branch below acts on a tap.
            if (x > 10 && x < 266 && y > 0 && y < 40) {
                // Example: x = 10.5 gives (255 - 0.5) * 360 / 255, about 359.3 degrees, and an x
                // near 266 gives a value just below 0.
                mCurrentHue = (255-(x-10))*360/255;
                updateMainColors();

                // Reuses the existing ring position so the picked shade follows the new hue.
                int column = mCurrentX - 10;
                int row = mCurrentY - 50;
                // A pos of 0 or less, or one past the grid, leaves the color unchanged. With no
                // ring yet, pos is -50 * 256 - 10 = -12810.
                int pos = (row*256)+column;
                if (pos > 0 && pos < mMainColors.length) {
                    mCurrentColor = mMainColors[pos];
                }
                invalidate();
            }
            if (x > 10 && x < 266 && y > 50 && y < 306) {
                mCurrentX = (int) x;
                mCurrentY = (int) y;
                int column = mCurrentX - 10;
                int row = mCurrentY - 50;
                // Example: a tap at (138, 178) gives column 128, row 128 and pos 32896; the int
                // casts keep column and row within 0 to 255, so pos never exceeds 65535.
                int pos = (row*256)+column;
                if (pos > 0 && pos < mMainColors.length) {
                    mCurrentColor = mMainColors[pos];
                    invalidate();
                }
            }
            // Hit boxes mirror the layout drawn in onDraw; the strict comparisons leave the
            // 5-pixel gaps and the edges inactive.
            for (int i = 0; i <25; i++) { //25 buttons
                if (x > buttonX && x < buttonX+50 && y > buttonY && y < buttonY+50) { //buttons are 50 by 50
                    mListener.colorChanged("", Color.rgb(colorsAre[i][0],colorsAre[i][1],colorsAre[i][2]));
                }
                buttonX += 55;
                if (i == 4 || i == 9 || i == 14 || i == 19) {
                    buttonY += 55;
                    buttonX = 300;
                }
            }

            if (x > 10 && x < 138 && y > 316 && y < 356) {
                // mCurrentColor stays the initial color until a square tap, or a hue tap after a
                // ring exists, sets it.
                mListener.colorChanged("", mCurrentColor);
            }
            if (x > 138 && x < 266 && y > 316 && y < 356) {
                mListener.colorChanged("", mDefaultColor);
            }


            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every pick from a swatch, Choose or White goes through here, so each one closes the
        // dialog.
        OnColorChangedListener l = new OnColorChangedListener() {
            @Override
            public void colorChanged(String key, int color) {

                // Report the picked color under this dialog's key, then close
                mListener.colorChanged(mKey, color);
                dismiss();
            }
        };

        // Reads the fields set in the constructor; the view gets the wrapper, not the caller's
        // listener.
        setContentView(new ColorPickerView(getContext(), l, mInitialColor, mDefaultColor));
        setTitle(mKey);
    }

    public ColorPickerDialog(Context context,
                             OnColorChangedListener listener,
                             String key, int initialColor, int defaultColor) {
        super(context);

        mListener = listener;
        mKey = key;
        mInitialColor = initialColor;
        mDefaultColor = defaultColor;
    }


}
