/*
 * Drawer callbacks that slide the activity's root view along with the drawer and record in a
 * shared flag whether the drawer is open.
 */
package ua.eldavan.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Ref;

import ua.eldavan.radioplayer.MainActivity;

/**
 * The content follows the drawer (it moves left as the drawer opens), and drawerClosed keeps
 * whether the drawer is closed.
 */
public final class MainActivityListener implements DrawerLayout.DrawerListener {

    public final MainActivity activity;
    /**
     * Kept as a Ref, so whoever created it and holds the same object sees the updated flag.
     */
    public final Ref.BooleanRef drawerClosed;


    public MainActivityListener(final MainActivity activity, final Ref.BooleanRef drawerClosed) {
        this.activity = activity;
        this.drawerClosed = drawerClosed;
    }

    @Override
    public final void onDrawerSlide(final View drawerView, final float slideOffset) {
        // Example: a 300 px drawer at offset 0.5 moves the root to -150 px, and to -300 px when
        // fully open.
        this.activity.root.setTranslationX(-drawerView.getWidth() * slideOffset);
    }

    @Override
    public final void onDrawerOpened(final View drawerView) {
        this.drawerClosed.element = false;
    }

    @Override
    public final void onDrawerClosed(final View drawerView) {
        this.drawerClosed.element = true;
    }

    /**
     * Drag and settle state changes need no handling.
     */
    @Override
    public final void onDrawerStateChanged(final int newState) {
    }
}
