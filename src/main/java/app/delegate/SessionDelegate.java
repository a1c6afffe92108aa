/*
 * Forwards each ClickHandler method it overrides, one to one, to the SessionBackend given at
 * construction. Arguments pass through untouched and results come back unchanged, with no extra
 * state or checks.
 */
package app.delegate;

import internal.SessionBackend;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class SessionDelegate extends ClickHandler {
    /**
     * Assigned once in the constructor without a null check, so a null backend shows up as a
     * NullPointerException on the first forwarded call rather than at construction.
     */
    public final SessionBackend delegate;

    public SessionDelegate(SessionBackend delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String readName() {
        return delegate.readName();
    }

    @Override
    public final String readOrigin() {
        return delegate.readOrigin();
    }

    @Override
    public final void beginSession(String str) {
        delegate.beginSession(str);
    }

    @Override
    public final void clearEntry(String str, String str2, Bundle bundle) {
        delegate.clearEntry(str, str2, bundle);
    }

    @Override
    public final List listEntries(String str, String str2) {
        return delegate.listEntries(str, str2);
    }

    @Override
    public final Map readProperties(String str, String str2, boolean z) {
        // The boolean is passed through as is; what it selects is decided by the backend.
        return delegate.readProperties(str, str2, z);
    }

    @Override
    public final void endSession(String str) {
        delegate.endSession(str);
    }

    @Override
    public final int getLimit(String str) {
        return delegate.getLimit(str);
    }

    @Override
    public final String readAppId() {
        return delegate.readAppId();
    }

    /**
     * The Bundle goes to the backend as the same reference, so changes the backend makes to it are
     * visible to the caller.
     */
    @Override
    public final void putEntry(Bundle bundle) {
        delegate.putEntry(bundle);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final long nextId() {
        return delegate.nextId();
    }

    @Override
    public final String readInstanceId() {
        return delegate.readInstanceId();
    }
}
