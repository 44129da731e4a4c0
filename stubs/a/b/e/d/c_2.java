// Stand-in for the AnyThink interstitial listener (obfuscated a.b.e.d.c_2); methods as the callers implement them.
package a.b.e.d;

import a.b.d.b.b_2;
import a.b.d.b.q;

public interface c_2 {
    /** Loaded: the ad is ready to show. */
    void h();

    /** Load failed (not fired: the stand-in always loads). */
    void d(q error);

    /** The ad is shown. */
    void a(b_2 info);

    /** Its video starts. */
    void c(b_2 info);

    /** Its video ends. */
    void i(b_2 info);

    /** The ad was closed. */
    void e(b_2 info);

    /** Video failed (not fired). */
    void f(q error);

    /** The user clicked the ad (not fired: no one clicks). */
    void g(b_2 info);
}
