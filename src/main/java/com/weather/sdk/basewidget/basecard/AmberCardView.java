/*
 * Base class for weather cards: a LinearLayout that holds a card name and height, and has empty
 * setTypeface and bind(CityWeather) hooks for subclasses to fill in. Only the two-argument
 * constructor stores the context and the name. The attribute constructors leave both null.
 */
package com.weather.sdk.basewidget.basecard;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.CityWeather;

/**
 * 气象卡片的基类
 */
public class AmberCardView extends LinearLayout {

    public String cardName;
    /**
     * Set only through setCardHeight, so it stays 0 until a caller sets it.
     */
    public int cardHeight;
    public Context context;

    public AmberCardView(Context context, String cardName) {
        super(context);
        this.context = context;
        setCardName(cardName);
    }

    public AmberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmberCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCardHeight() {
        return cardHeight;
    }

    public String getCardName() {
        return cardName;
    }

    //  需要由子类来具体实现
    public void setTypeface(Typeface typeface) {
    }

    /**
     * Does nothing here, so a subclass that does not override it shows no weather data.
     */
    public void bind(CityWeather cityWeather) {
    }

    public void setCardHeight(int cardHeight) {
        this.cardHeight = cardHeight;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

}
