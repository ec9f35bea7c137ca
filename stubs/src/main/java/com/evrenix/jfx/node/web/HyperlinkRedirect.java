// Stand-in for the host's JavaFX helper library: what a clicked link does.
package com.evrenix.jfx.node.web;

import java.util.Optional;

@FunctionalInterface
public interface HyperlinkRedirect {
	/** An inner value is the URL to load; an empty inner value means nothing loads here. */
	Optional<Optional<String>> redirect(String url);
}
