/*
 * Option set whose overrides cast each parent result to this type, so chained calls stay typed;
 * the manager builds one and merges plain options into it. Two overrides do more than plain
 * delegation. f() stores its strategy under the m_2.g key through q(), and i() sets field y
 * directly and returns this.
 */
package app.glide.transform;

import G0.h_2;

import J0.o_2;

import Q0.m_2;

import com.bumptech.glide.Priority;

/**
 * App-specific {@link Z0.g_2} whose option methods return this type.
 */
public final class AppRequestOptions extends Z0.g_2 {
    @Override
    public final Z0.a_2 q(h_2 option, Object value) {
        return (AppRequestOptions) super.q(option, value);
    }

    @Override
    public final Z0.a_2 a(Z0.a_2 other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public final Z0.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final Z0.a_2 s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public final Z0.a_2 d(Class cls) {
        return (AppRequestOptions) super.d(cls);
    }

    /**
     * merge is a typed name for the parent a(). The manager calls it on a new, empty instance to
     * copy another option set into this type.
     */
    public final AppRequestOptions merge(Z0.g_2 other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public final Z0.a_2 e(o_2 strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public final Z0.a_2 o(Priority priority) {
        return (AppRequestOptions) super.o(priority);
    }

    @Override
    public final Z0.a_2 g() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public final Z0.a_2 f(m_2 strategy) {
        return (AppRequestOptions) q(m_2.g, strategy);
    }

    @Override
    public final Z0.a_2 v() {
        return (AppRequestOptions) super.v();
    }

    /**
     * i() does not call the parent. It only sets y to true, and it returns the same object even
     * when y was already set.
     */
    @Override
    public final Z0.a_2 i() {
        y = true;
        return this;
    }

    @Override
    public final Z0.a_2 c_4() {
        return (AppRequestOptions) super.c_4();
    }

    /**
     * clone() goes through the parent c_4, the same path as c_4() above.
     */
    @Override
    public final Object clone() {
        return (AppRequestOptions) super.c_4();
    }

    @Override
    public final Z0.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final Z0.a_2 j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public final Z0.a_2 r(G0.f_2 value) {
        return (AppRequestOptions) super.r(value);
    }

    @Override
    public final Z0.a_2 n(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.n(overrideWidth, overrideHeight);
    }

    @Override
    public final Z0.a_2 l() {
        return (AppRequestOptions) super.l();
    }
}
