// Stand-in for the host's JavaFX helper library: how a tab's web engine handles links and tags.
package com.evrenix.jfx.node.web;

import java.util.Optional;

public class WebEngineOverride {
	private final Optional<HyperlinkRedirect> redirect;
	private final TagToBlast[] tags;

	public WebEngineOverride(Optional<HyperlinkRedirect> redirect, TagToBlast... tags) {
		this.redirect = redirect;
		this.tags = tags;
	}

	public Optional<HyperlinkRedirect> peekHyperlinkRedirect() {
		return redirect;
	}

	public TagToBlast[] peekTagsToBlast() {
		return tags;
	}
}
