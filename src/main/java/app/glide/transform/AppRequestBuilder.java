/*
 * Narrows a request builder so that chained option calls keep returning this subclass. Most
 * overrides call the parent method and cast its result, but a few take another route: a() goes
 * through the parent x_4, c_4() and clone() go through z_3, and f() goes through this class's own
 * q(). The manager creates these builders. The extra named methods give callers typed shortcuts
 * over the same parent calls.
 */
package app.glide.transform;

import J0.o_2;

import Q0.m_2;
import Q0.p_2;

import U0.h_2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import alarms.ui.y_2;

/**
 * App-specific {@link RequestBuilder}; the overridden methods hand back this type.
 */
public final class AppRequestBuilder extends RequestBuilder {
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Unlike the other overrides, this one drops the parent's return value and returns this
     * builder itself, so a chain always continues on the same object.
     */
    @Override
    public final RequestBuilder w(Z0.f_2 listener) {
        super.w(listener);
        return this;
    }

    @Override
    public final RequestBuilder x_4(Z0.a_2 requestOptions) {
        return (AppRequestBuilder) super.x_4(requestOptions);
    }

    /**
     * a() takes the same path as x_4(): it calls the parent x_4 rather than the parent a.
     */
    @Override
    public final Z0.a_2 a(Z0.a_2 requestOptions) {
        return (AppRequestBuilder) super.x_4(requestOptions);
    }

    @Override
    public final RequestBuilder C(Z0.f_2 listener) {
        return (AppRequestBuilder) super.C(listener);
    }

    @Override
    public final RequestBuilder E(Integer resourceId) {
        return (AppRequestBuilder) super.E(resourceId);
    }

    @Override
    public final RequestBuilder z_3() {
        return (AppRequestBuilder) super.z_3();
    }

    @Override
    public final Z0.a_2 c_4() {
        return (AppRequestBuilder) super.z_3();
    }

    @Override
    public final Object clone() {
        return (AppRequestBuilder) super.z_3();
    }

    @Override
    public final Z0.a_2 d(Class cls) {
        return (AppRequestBuilder) super.d(cls);
    }

    @Override
    public final Z0.a_2 e(o_2 strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    /**
     * f() stores the strategy under the m_2.g option key. Because q is overridden here, the value
     * also passes through that override's cast.
     */
    @Override
    public final Z0.a_2 f(m_2 strategy) {
        return (AppRequestBuilder) q(m_2.g, strategy);
    }

    @Override
    public final Z0.a_2 g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public final Z0.a_2 s() {
        return (AppRequestBuilder) super.s();
    }

    @Override
    public final Z0.a_2 v() {
        return (AppRequestBuilder) super.v();
    }

    @Override
    public final Z0.a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final Z0.a_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final Z0.a_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public final Z0.a_2 q(G0.h_2 option, Object value) {
        return (AppRequestBuilder) super.q(option, value);
    }

    @Override
    public final Z0.a_2 r(G0.f_2 value) {
        return (AppRequestBuilder) super.r(value);
    }

    @Override
    public final Z0.a_2 n(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder) super.n(overrideWidth, overrideHeight);
    }

    @Override
    public final Z0.a_2 o(Priority priority) {
        return (AppRequestBuilder) super.o(priority);
    }

    /**
     * D() and F() both write their argument into field H and set K, so whichever of the two is
     * called last decides what H holds.
     */
    @Override
    public final RequestBuilder D(F0.d_2 signature) {
        H = signature;
        K = true;

        return this;
    }

    @Override
    public final RequestBuilder F(String model) {
        H = model;
        K = true;
        return this;
    }

    /**
     * This is the same call as g() above, with the result already typed as this class.
     */
    public final AppRequestBuilder optionsCopy() {
        return (AppRequestBuilder) super.g();
    }

    // Sets the same value for both the p_2.f and h_2.a options.
    public final AppRequestBuilder signature(G0.b_2 signature) {
        y_2.h(signature);

        // The second q runs on the object the first q returns, and both calls go through this
        // class's q override, so the one argument is stored under both keys.
        return (AppRequestBuilder) ((AppRequestBuilder) q(p_2.f, signature))
                .q(h_2.a, signature);
    }

    /**
     * Same parent call as the C() override above, with the result typed as this class.
     */
    public final AppRequestBuilder transition(Z0.f_2 transitionOptions) {
        return (AppRequestBuilder) super.C(transitionOptions);
    }

    /**
     * Passes a fixed resource id to E, the same call that the manager's loadResourceId uses to set
     * what is loaded.
     */
    public final AppRequestBuilder placeholder() {
        return (AppRequestBuilder) super.E(2131230986);
    }

    public final AppRequestBuilder transform(Q0.d_2 transformation) {

        return (AppRequestBuilder) t(transformation, true);
    }
}
