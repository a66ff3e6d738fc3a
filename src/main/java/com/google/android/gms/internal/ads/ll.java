/*
 * zzb returns field o of the hl object given to the constructor.
 */
package com.google.android.gms.internal.ads;

public final class ll implements NH {
    public final hl a;

    public ll(hl a) { this.a = a; }

    @Override
    public final Object zzb() {
        return a.o;
    }

}
