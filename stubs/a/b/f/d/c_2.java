// Stand-in for the AnyThink rewarded video listener (obfuscated a.b.f.d.c_2); methods as the callers implement them.
package a.b.f.d;

import a.b.d.b.b_2;
import a.b.d.b.q;

public interface c_2 {
    /** Loaded: the ad is ready to show. */
    void i();

    /** Load failed (not fired: the stand-in always loads). */
    void a(q error);

    /** Video starts playing. */
    void c(b_2 info);

    /** Video played to its end. */
    void g(b_2 info);

    /** The user earned the reward. */
    void e(b_2 info);

    /** The ad was closed. */
    void d(b_2 info);

    /** The user clicked the ad (not fired: no one clicks). */
    void f(b_2 info);

    /** Show failed. */
    void h(q error, b_2 info);
}
