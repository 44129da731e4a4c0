// Stand-in for the AnyThink banner listener (obfuscated com.anythink.banner.api.b_2); methods as the callers implement them.
package com.anythink.banner.api;

import a.b.d.b.q;

public interface b_2 {
    /** Loaded. */
    void h();

    /** Load failed (not fired: the stand-in always loads). */
    void a(q error);

    /** The banner is shown. */
    void b(a.b.d.b.b_2 info);

    /** The banner refreshed (not fired). */
    void e(a.b.d.b.b_2 info);

    /** The banner was clicked (not fired: no one clicks). */
    void f(a.b.d.b.b_2 info);

    /** The banner was closed (not fired: the plain banner has no close button). */
    void g(a.b.d.b.b_2 info);

    /** Refresh failed (not fired). */
    void c(q error);
}
