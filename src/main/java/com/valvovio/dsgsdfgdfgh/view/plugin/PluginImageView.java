/*
 * Shows a weather icon looked up by name through WeatherIconsKt.getWeatherIcon. The name is kept
 * so that applySkin can look it up again after a skin change.
 */
package com.valvovio.dsgsdfgdfgh.view.plugin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.skin.SkinnableView;

import app.weather.WeatherIconsKt;

public final class PluginImageView extends AppCompatImageView implements SkinnableView {

    /**
     * Null until setImageResourceName runs. While it is null, applySkin leaves the current
     * drawable unchanged.
     */
    public String resourceName;

    public PluginImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applySkin() {
        String str = this.resourceName;
        if (str != null) {
            Context it = getContext();
            setImageDrawable(WeatherIconsKt.getWeatherIcon(it, str));
        }
    }


    public final void setImageResourceName(String str) {
        this.resourceName = str;
        Context it = getContext();
        setImageDrawable(WeatherIconsKt.getWeatherIcon(it, str));
    }
}
