/*
 * A clickable text span whose text and background colors switch between a normal and a pressed
 * pair according to its selected flag, and which forwards clicks to onSpanClicked only while the
 * widget is attached to a window. Code outside this class must call setSelected and then redraw
 * the text, since updateDrawState reads the flag only when drawing.
 */
package com.quavenia.ui.baseview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

public abstract class ColorClickableSpan extends ClickableSpan {
    /**
     * 点击状态下背景颜色
     */
    @ColorInt
    private int pressedBackgroundColor;

    /**
     * 正常状态下背景颜色
     */
    @ColorInt
    private int normalBackgroundColor;

    /**
     * 正常状态下的文字颜色
     */
    @ColorInt
    private int normalTextColor;

    /**
     * 点击状态下的文字颜色
     */
    @ColorInt
    private int pressedTextColor;

    /**
     * 是否需要下划线，默认是false
     */
    private boolean needUnderline = false;

    private boolean selected;

    /**
     * 当前被点击的span是否是处于点击状态下的
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Only stores the flag; the new colors appear on the next redraw of the text.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ColorClickableSpan(@ColorInt int normalTextColor
            , @ColorInt int pressedTextColor
            , @ColorInt int normalBackgroundColor
            , @ColorInt int pressedBackgroundColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.normalBackgroundColor = normalBackgroundColor;
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public int getPressedBackgroundColor() {
        return pressedBackgroundColor;
    }

    public void setPressedTextColor(int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }

    public int getPressedTextColor() {
        return pressedTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public int getNormalBackgroundColor() {
        return normalBackgroundColor;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNeedUnderline(boolean isNeedUnderline) {
        this.needUnderline = isNeedUnderline;
    }

    @Override
    public final void onClick(final View widget) {

        // Clicks reaching a view that has left its window are dropped.
        if (ViewCompat.isAttachedToWindow(widget)) {
            onSpanClicked(widget);
        }
    }

    public abstract void onSpanClicked(final View widget);

    @Override
    public void updateDrawState(TextPaint drawState) {
        drawState.setColor(selected ? pressedTextColor : normalTextColor);
        // A background color of 0 makes the text view draw no highlight behind the span.
        drawState.bgColor = selected ? pressedBackgroundColor : normalBackgroundColor;
        // Not calling super replaces ClickableSpan's default link color and underline, so an
        // underline is drawn only after setNeedUnderline(true).
        drawState.setUnderlineText(needUnderline);
    }
}
