// Stand-in for the AnyThink ad info handed to ad listeners (obfuscated a.b.d.b.b_2).
package a.b.d.b;

public class b_2 {
    final String placementId;

    public b_2(String placementId) {
        this.placementId = placementId;
    }
}
