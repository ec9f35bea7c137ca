// Stand-in for the host's JavaFX helper library: a region that blocks a view while it works.
package com.evrenix.jfx.thread;

import javafx.scene.layout.Region;

public class BlockerRegion extends Region {
}
