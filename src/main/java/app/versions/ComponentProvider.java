/*
 * Rebuilds objects from Bundles and creates components from a provider, choosing the branch by the
 * kind given at construction. b handles kinds 5 to 9 with dedicated readers and sends every other
 * kind to its last branch. e handles kinds 0 and 2 and sends the rest to
 * FirebaseSessionsRegistrar.a. Missing Bundle entries mostly fall back to empty arrays, empty
 * lists or fixed defaults, while a few required entries throw.
 */
package app.versions;

import D3.f_2;

import L1.M_2;
import L1.e_2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import h1.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import m2.C_2;
import m2.H_2;
import m2.I_2;

import u3.B_2;
import u3.E_2;
import u3.S;
import u3.y_2;

import y2.r_2;

public final class ComponentProvider implements f_2, e_2 {
    public final int kind;

    public ComponentProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Casts the argument and dereferences its b field, so a null b throws NullPointerException,
     * and an argument of any other type fails the cast.
     */
    public void requireNonNull(Object obj) {
        ((C_2) obj).b.getClass();
    }

    @Override
    public L1.f_2 b(Bundle bundle) {
        switch (this.kind) {
            case 5:
                // A missing list falls back to S.m; otherwise the list is passed with M_2.A0 to
                // B2.a_2.r. The string under H_2.r defaults to an empty string.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(H_2.n);
                y_2 items;
                if (parcelableArrayList == null) {
                    B_2 immutableList = E_2.e;
                    items = S.m;
                } else {
                    items = B2.a_2.r(M_2.A0, parcelableArrayList);
                }
                return new H_2(bundle.getString(H_2.r, ""), (M_2[]) items.toArray(new M_2[0]));
            case 6:
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(I_2.m);
                // A missing list gives an I_2 built with no arguments.
                if (parcelableArrayList2 == null) {
                    return new I_2();
                }
                return new I_2((H_2[]) B2.a_2.r(H_2.s, parcelableArrayList2).toArray(new H_2[0]));
            case 7:
                ArrayList parcelableArrayList3 = bundle.getParcelableArrayList(n2.b_2.s);
                n2.a_2[] entries;
                // A missing list gives an empty entry array. Otherwise each element is cast to
                // Bundle and read in order through n2.a_2.B.b, so a non-Bundle element throws
                // ClassCastException.
                if (parcelableArrayList3 == null) {
                    entries = new n2.a_2[0];
                } else {
                    entries = new n2.a_2[parcelableArrayList3.size()];
                    for (int k = 0; k < parcelableArrayList3.size(); k++) {
                        entries[k] = (n2.a_2) n2.a_2.B.b((Bundle) parcelableArrayList3.get(k));
                    }
                }
                return new n2.b_2(entries, bundle.getLong(n2.b_2.t, 0L), bundle.getLong(n2.b_2.u, -9223372036854775807L), bundle.getInt(n2.b_2.v, 0));
            case 8:
                long j = bundle.getLong(n2.a_2.t);
                int i = bundle.getInt(n2.a_2.u);
                int i2 = bundle.getInt(n2.a_2.A);
                ArrayList parcelableArrayList4 = bundle.getParcelableArrayList(n2.a_2.v);
                int[] intArray = bundle.getIntArray(n2.a_2.w);
                long[] longArray = bundle.getLongArray(n2.a_2.x);
                // Missing int, Uri and long arrays become empty arrays of their type; the scalar
                // reads fall back to the Bundle's own zero and false defaults.
                return new n2.a_2(j, i, i2, intArray == null ? new int[0] : intArray, parcelableArrayList4 == null ? new Uri[0] : (Uri[]) parcelableArrayList4.toArray(new Uri[0]), longArray == null ? new long[0] : longArray, bundle.getLong(n2.a_2.y), bundle.getBoolean(n2.a_2.z));
            case 9:
                CharSequence charSequence = bundle.getCharSequence(o2.b_2.D);
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(o2.b_2.E);
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(o2.b_2.F);
                Bitmap bitmap = (Bitmap) bundle.getParcelable(o2.b_2.G);
                String str = o2.b_2.H;
                float f = -3.4028235E38f;
                int i3 = Integer.MIN_VALUE;
                // These paired values are read only when both keys exist. If either key is
                // missing, both keep their defaults, -3.4028235E38f and Integer.MIN_VALUE.
                if (bundle.containsKey(str)) {
                    String str2 = o2.b_2.I;
                    if (bundle.containsKey(str2)) {
                        f = bundle.getFloat(str);
                        i3 = bundle.getInt(str2);
                    }
                }
                String str3 = o2.b_2.J;
                int i4 = bundle.containsKey(str3) ? bundle.getInt(str3) : Integer.MIN_VALUE;
                String str4 = o2.b_2.K;
                float f2 = bundle.containsKey(str4) ? bundle.getFloat(str4) : -3.4028235E38f;
                String str5 = o2.b_2.L;
                int i5 = bundle.containsKey(str5) ? bundle.getInt(str5) : Integer.MIN_VALUE;
                String str6 = o2.b_2.N;
                float f3 = -3.4028235E38f;
                int i6 = Integer.MIN_VALUE;
                // Here the float comes from the N key and the int from the M key, and again both
                // keys must be present.
                if (bundle.containsKey(str6)) {
                    String str7 = o2.b_2.M;
                    if (bundle.containsKey(str7)) {
                        f3 = bundle.getFloat(str6);
                        i6 = bundle.getInt(str7);
                    }
                }
                String str8 = o2.b_2.O;
                float f4 = bundle.containsKey(str8) ? bundle.getFloat(str8) : -3.4028235E38f;
                String str9 = o2.b_2.P;
                float f5 = bundle.containsKey(str9) ? bundle.getFloat(str9) : -3.4028235E38f;
                String str10 = o2.b_2.Q;
                boolean colorSet = true;
                int i7;
                // colorSet records whether a value was stored under Q. z is true only when that
                // holds and the flag under R is also true, so a flag set without a stored value
                // yields false.
                if (bundle.containsKey(str10)) {
                    i7 = bundle.getInt(str10);
                } else {
                    colorSet = false;
                    i7 = -16777216;
                }
                boolean z = bundle.getBoolean(o2.b_2.R, false) ? colorSet : false;
                String str11 = o2.b_2.S;
                int i8 = bundle.containsKey(str11) ? bundle.getInt(str11) : Integer.MIN_VALUE;
                String str12 = o2.b_2.T;
                float f6 = bundle.containsKey(str12) ? bundle.getFloat(str12) : 0.0f;
                return new o2.b_2(charSequence, alignment, alignment2, bitmap, f, i3, i4, f2, i5, i6, f3, f4, f5, z, i7, i8, f6);
            default:
                Bundle bundle2 = bundle.getBundle(r_2.f);
                // getClass throws NullPointerException when no Bundle is stored under r_2.f, and
                // the same check below applies to the int array.
                bundle2.getClass();
                H_2 group = (H_2) H_2.s.b(bundle2);
                int[] intArray2 = bundle.getIntArray(r_2.j);
                intArray2.getClass();
                // An empty array gives Collections.emptyList; otherwise w3.a_2 receives the array
                // with the range 0 to its length.
                return new r_2(group, intArray2.length == 0 ? Collections.emptyList() : new w3.a_2(0, intArray2.length, intArray2));
        }
    }

    @Override
    public Object e(h_2 provider) {
        Set registeredServices;
        switch (this.kind) {
            case 0:
                // Kind 0 collects the LibraryVersion set registered in the provider and pairs it
                // with a single lazily created d_2 instance.
                registeredServices = provider.k(LibraryVersion.class);
                d_2 heartBeat = d_2.f;
                if (heartBeat == null) {
                    // The null check is repeated under the class lock, so threads that both saw
                    // null create only one instance; later calls skip the lock.
                    synchronized(d_2.class) {
                        heartBeat = d_2.f;
                        if (heartBeat == null) {
                            heartBeat = new d_2(0);
                            d_2.f = heartBeat;
                        }
                    }
                }
                return new LibraryVersionFormatter(registeredServices, heartBeat);
            case 2:
                return FirebaseSessionsRegistrar.b(provider);
            default:
                return FirebaseSessionsRegistrar.a(provider);
        }
    }
}
