/*
 * Sets the visibility or alpha of one ParallaxView by mode: 0 shows it at alpha 0, 1 hides it
 * through ViewUtils, and any other mode sets alpha 1 without touching visibility.
 */
package app.radio.player;

import app.view.ViewUtils;

import ua.eldavan.playerui.paralax.ParallaxView;

public final class ParallaxFadeTask implements Runnable {
    public final ParallaxView view;
    public final int mode;

    public ParallaxFadeTask(ParallaxView parallaxView, int mode) {
        this.mode = mode;
        view = parallaxView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ParallaxView v = view;
                ViewUtils.show(v);
                v.setAlpha(0.0F);
                return;
            }
            case 1: {
                ViewUtils.hide(view);
                return;
            }
            default: {
                view.setAlpha(1.0F);
                return;
            }
        }
    }
}
