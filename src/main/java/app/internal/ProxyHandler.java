/*
 * Holds one delegate whose type depends on how the handler was built, and implements several
 * unrelated callback interfaces, each method casting delegate to the type it needs. The int
 * constructor picks the delegate: 7 gives shared preferences, 16 a StringBuilder for a column
 * list, 18 a y4.g_2 encoder, and any other value a Z2.n_2. A caller may use only the methods that
 * match its delegate; any other method throws ClassCastException on the cast.
 */
package app.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.facebook.FacebookException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;

public final class ProxyHandler implements AppEventLogger, Z2.e_2, b1.d_2, j.k_2, o1.F_2, r4.d_2 {
    public Object delegate;

    public ProxyHandler(int kind) {
        switch (kind) {
            case 7:
                HashSet hashSet = com.facebook.k_2.a;
                x3.a_2.s();
                // The preferences file is opened in private mode, so only this app can read it.
                this.delegate = com.facebook.k_2.h.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
                return;
            case 16:
                this.delegate = new StringBuilder();
                return;
            case 18:
                this.delegate = new y4.g_2(0);
                return;
            default:
                this.delegate = new Z2.n_2();
                return;
        }
    }

    public ProxyHandler(Object obj) {
        this.delegate = obj;
    }

    public ProxyHandler() {
    }

    @Override
    public b1.c_2 a(G0.a_2 dataSource) {
        b1.c_2 result;
        if (dataSource == G0.a_2.MEMORY_CACHE) {
            result = b1.b_2.b;
        } else {
            if (this.delegate == null) {
                this.delegate = new b1.a_2();
            }
            result = (b1.a_2) this.delegate;
        }
        return result;
    }

    @Override
    public void b(j.m_2 menu) {
        ((ActionMenuView) this.delegate).getClass();
    }

    @Override
    public boolean c(j.m_2 menu, MenuItem menuItem) {
        k.m_2 listener = ((ActionMenuView) this.delegate).J;
        if (listener != null) {
            ((Toolbar) ((Q0.k_2) listener).e).getClass();
        }
        // Always returns false, whether or not a listener is set.
        return false;
    }

    public String build() {
        StringBuilder sb = (StringBuilder) this.delegate;
        // Used after appendModifiers, which ends every column with ",\n"; when B matches, those
        // two characters go so the list closes cleanly, as "id INTEGER,\n" becoming "id
        // INTEGER);".
        if (s5.o_2.B(",\n", sb)) {
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(");").toString();
    }

    @Override
    public u4.b_2 e(String contents, r4.a_2 format, EnumMap hints) {
        if (format != r4.a_2.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
        // UPC-A is written as EAN-13 with a leading zero, so "12345678901" is passed on as
        // "012345678901".
        return ((y4.g_2) this.delegate).e("0" + contents, r4.a_2.EAN_13, hints);
    }

    @Override
    public void f(Bundle bundle, FacebookException facebookException) {
        Activity activity = ((o1.f_2) this.delegate).c();
        // A null exception means success; any exception reports cancel and carries the error in
        // the result intent.
        activity.setResult(facebookException == null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, o1.v_2.c(activity.getIntent(), bundle, facebookException));
        activity.finish();
    }

    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            // Each call builds a fresh Y3.e_2 over a new StringWriter from the encoder's four
            // settings, so calls share no output state.
            Y3.d_2 encoder = (Y3.d_2) this.delegate;
            Y3.e_2 context = new Y3.e_2(stringWriter, encoder.a, encoder.b, encoder.c, encoder.d);
            context.h(obj);
            context.j();
            // context.b is flushed before the text is read back; an IOException is swallowed and
            // whatever was written so far is returned.
            context.b.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    /**
     * Appends "columnName TYPE mod1 mod2," plus a newline; with no modifiers there is no space after
     * the type, and no space follows the last modifier.
     */
    public void appendModifiers(String columnName, o6.d_2 type, o6.c_2... modifiers) {
        StringBuilder sb = (StringBuilder) this.delegate;
        sb.append(columnName);
        sb.append(" ");
        sb.append(type.name());
        if (modifiers.length != 0) {
            sb.append(" ");
        }
        int length = modifiers.length;
        int i = 0;
        int index = 0;
        while (i < length) {
            int next = index + 1;
            sb.append(modifiers[i].value());
            if (index != modifiers.length - 1) {
                sb.append(" ");
            }
            i++;
            index = next;
        }
        sb.append(",\n");
    }

    public List parseCaptions(L0.h_2 streamInfo) {
        B2.A_2 reader = new B2.A_2((byte[]) streamInfo.e);
        // If no tag 134 entry is found, the delegate list is returned unchanged.
        List captionFormats = (u3.E_2) this.delegate;
        while (reader.a() > 0) {
            int tag = reader.t();
            // end marks where this entry stops, so E(end) moves past any tag that is skipped.
            int end = reader.t() + reader.b;
            if (tag == 134) {
                // Each tag 134 entry starts a new list, so when there are several, only the last
                // one's formats are returned.
                captionFormats = new ArrayList();
                // the low five bits hold the number of caption services
                int count = reader.t() & 31;
                for (int i = 0; i < count; i++) {
                    String language = reader.r(3, t3.g_2.c);
                    int flags = reader.t();
                    // Example: flags 133 has bit 128 set, giving cea-708 with channel 133 & 63 =
                    // 5; with bit 128 clear the format is cea-608 on channel 1.
                    boolean isCea708 = (flags & 128) != 0;
                    String mimeType = isCea708 ? "application/cea-708" : "application/cea-608";
                    int channel = isCea708 ? flags & 63 : 1;
                    byte flags2 = (byte) reader.t();
                    reader.F(1);
                    // Only cea-708 formats carry initialization data, one byte taken from bit 64
                    // of the third byte; cea-608 gets null.
                    List initializationData = isCea708 ? Collections.singletonList((flags2 & 64) != 0 ? new byte[]{1} : new byte[]{0}) : null;
                    L1.L_2 builder = new L1.L_2();
                    builder.k = mimeType;
                    builder.c = language;
                    builder.C = channel;
                    builder.m = initializationData;
                    captionFormats.add(new L1.M_2(builder));
                }
            }
            reader.E(end);
        }
        return captionFormats;
    }

    @Override
    public void logEvent(String appId, String eventName, Bundle bundle) {
        // With a null or empty appId the event is dropped; an error is logged only when the
        // service has a runtime. Otherwise the work is posted to the service's scheduler as a
        // LogEventTask instead of being done in this call.
        if (TextUtils.isEmpty(appId)) {
            MeasurementRuntime runtime = ((MeasurementService) this.delegate).runtime;
            if (runtime != null) {
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.checkInitialized(logger);
                logger.errorChannel.logWithArg(eventName, "AppId not known when logging event");
                return;
            }
            return;
        }
        ((MeasurementService) this.delegate).scheduler().post(new LogEventTask(this, appId, eventName, bundle));
    }

    public void logEventIfEnabled(String eventName, Bundle bundle) {
        HashSet hashSet = com.facebook.k_2.a;
        if (com.facebook.z_2.a()) {
            f1.l_2 eventLogger = (f1.l_2) this.delegate;
            eventLogger.getClass();
            // The null argument and true are passed through unchanged, together with the timestamp
            // from j1.b_2.b().
            eventLogger.f(eventName, null, bundle, true, j1.b_2.b());
        }
    }

    public void flushFragment() {
        ((androidx.fragment.app.i_2) this.delegate).j.M();
    }

    @Override
    public void onSuccess(Object obj) {
        ((Z2.g_2) ((Q0.k_2) this.delegate).e).a.k();
    }
}
