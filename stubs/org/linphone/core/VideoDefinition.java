// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

public class VideoDefinition {
    private final int width;
    private final int height;
    private final String name;

    VideoDefinition(int width, int height, String name) { this.width = width; this.height = height; this.name = name; }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getName() { return name; }
}
