package ua.eldavan.ui;

import models.FileUris;

import alarms.ui.AlarmController;
import alarms.ui.AlarmStorage;

import di.ResolutionContext;

import rx.ClassRef;
import rx.ServiceLocatorBase;

import util.Supplier;

import ua.eldavan.radioplayer.App;

/**
 * Resolves a dependency from the app's root scope on demand. Index 0 gives AlarmStorage and any
 * other index gives AlarmController.
 */
public final class LazyServiceProvider extends ServiceLocatorBase implements Supplier {

    public final int index;
    public final App app;

    /**
     * Each index selects a different resolved type, so the index must match how the instance is
     * used.
     */
    public LazyServiceProvider(App app, int index) {
        super(0);
        this.index = index;
        this.app = app;
    }

    @Override
    public final Object resolve() {
        switch (this.index) {
            case 0:
                Object storage = ((ResolutionContext) FileUris.forContext(this.app).rootScope).get(ClassRef.of(AlarmStorage.class), null);
                return storage;
            default:
                return ((ResolutionContext) FileUris.forContext(this.app).rootScope).get(ClassRef.of(AlarmController.class), null);

        }

    }
}
