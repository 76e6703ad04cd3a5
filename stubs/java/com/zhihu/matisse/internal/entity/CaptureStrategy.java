// Stand-in for Matisse (com.zhihu.matisse; the served fork needs support library 27.1.1): where camera
// captures would be saved. Android's own picker offers no capture here, so it is only kept.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
