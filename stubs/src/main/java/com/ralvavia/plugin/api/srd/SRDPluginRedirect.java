// Stand-in for the host's plug-in API: the plain redirect of a search result.
package com.ralvavia.plugin.api.srd;

import com.evrenix.jfx.thread.BlockerRegion;

import javafx.scene.Node;
import javafx.scene.web.WebView;

public class SRDPluginRedirect implements SRDBrowserTabWrap.HTMLRedirect {
	public SRDPluginRedirect() {
	}

	protected String resolveRedirectedURL(String url) {
		return url;
	}

	@Override
	public Node postRedirect(WebView wv, BlockerRegion blocker) {
		return wv;
	}
}
