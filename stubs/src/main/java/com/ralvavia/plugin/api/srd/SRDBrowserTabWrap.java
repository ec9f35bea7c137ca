// Stand-in for the host's plug-in API: the browser tab an add-on's pages show in.
package com.ralvavia.plugin.api.srd;

import com.evrenix.jfx.thread.BlockerRegion;

import javafx.scene.Node;
import javafx.scene.web.WebView;

public class SRDBrowserTabWrap {
	public interface HTMLAdapter {
		String adapt(String html);
	}

	public interface HTMLRedirect {
		Node postRedirect(WebView wv, BlockerRegion blocker);
	}
}
