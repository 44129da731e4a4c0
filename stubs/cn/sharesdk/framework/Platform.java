// Stand-in for a ShareSDK share platform, handed to PlatformActionListener callbacks.
package cn.sharesdk.framework;

public class Platform {
    final String name;

    public Platform(String name) {
        this.name = name;
    }
}
