/*
 * Setters record values, each returning the fragment so calls chain, and onCreateView reads them
 * when it builds a new Toolbar. Settings made after the view exists don't reach the Toolbar
 * already shown. Each time the view is recreated, a fresh Toolbar is built from the same stored
 * values. A Config made by createConfig and passed to applyConfig adds a subtitle.
 */
package com.x.mvp.appbar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen's app bar: a Toolbar with the title, icon, menu, colour and listeners it is given.
 */
public class AppBarFragment extends Fragment {
    private View.OnClickListener navigationOnClickListener;
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener;
    /**
     * A drawable or colour resource id, not a colour value, because it goes to
     * setBackgroundResource; it is 0 until set.
     */
    private int backgroundColor;
    private String title;
    private int navigationIcon;
    /**
     * A menu resource id; 0, the default, means no menu is inflated.
     */
    private int menu;
    private Config config;

    /** mode: the callers' app-bar style; this bar has one style, so only the subtitle is kept. */
    public static Config createConfig(int mode, String subtitle) {
        return new Config(subtitle);
    }

    public void applyConfig(Config config) {
        this.config = config;
    }

    public AppBarFragment setNavigationOnClickListener(View.OnClickListener listener) {
        this.navigationOnClickListener = listener;
        return this;
    }

    public AppBarFragment setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    public AppBarFragment setBackgroundColor(int colorRes) {
        this.backgroundColor = colorRes;
        return this;
    }

    public AppBarFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public AppBarFragment setNavigationIcon(int drawableRes) {
        this.navigationIcon = drawableRes;
        return this;
    }

    public AppBarFragment setMenu(int menuRes) {
        this.menu = menuRes;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built from the context of the inflater rather than from a layout, so the Toolbar gets no
        // layout params here and the container sizes it.
        Toolbar toolbar = new Toolbar(inflater.getContext());
        // With the default 0, setBackgroundResource clears the background instead of setting one.
        toolbar.setBackgroundResource(backgroundColor);
        toolbar.setTitle(title);
        // The subtitle is shown only when applyConfig was given a Config whose subtitle is
        // non-null and non-empty; otherwise the Toolbar has none.
        if (config != null && !TextUtils.isEmpty(config.subtitle)) {
            toolbar.setSubtitle(config.subtitle);
        }
        toolbar.setNavigationIcon(navigationIcon);
        toolbar.setNavigationOnClickListener(navigationOnClickListener);
        // Inflating resource id 0 would fail, so the menu is skipped when none was set.
        if (menu != 0) {
            toolbar.inflateMenu(menu);
        }
        toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
        return toolbar;
    }

    public static class Config {
        /**
         * May be null or empty, in which case onCreateView sets no subtitle.
         */
        final String subtitle;

        Config(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
