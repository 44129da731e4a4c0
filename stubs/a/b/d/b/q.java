// Stand-in for the AnyThink ad error handed to ad listeners (obfuscated a.b.d.b.q).
package a.b.d.b;

public class q {
    final String message;

    public q(String message) {
        this.message = message;
    }
}
