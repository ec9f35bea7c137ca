// Stand-in for the host's plug-in API: the base class of an SRD browser add-on.
package com.ralvavia.plugin.api.srd;

import com.evrenix.jfx.node.web.WebEngineOverride;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javafx.collections.ObservableList;

public abstract class SRDPluginBase {
	public abstract String peekName();

	public abstract ObservableList<String> peekKnownCreatures();

	protected abstract String peekHomeURL();

	protected abstract String peekSiteForSearch();

	protected abstract SRDBrowserTabWrap.HTMLRedirect peekSearchRedirect();

	/** No adapter: the home page shows as it comes. */
	protected SRDBrowserTabWrap.HTMLAdapter peekHomeTabAdapter() {
		return null;
	}

	/** No override: the web engine runs as it is. */
	protected WebEngineOverride peekWebEngineOverride() {
		return null;
	}

	/** A web search for the term on the site of peekSiteForSearch(). */
	protected String generateURL(String searchTerm) {
		return "https://www.google.com/search?q="
				+ URLEncoder.encode(searchTerm, StandardCharsets.UTF_8).replace("+", "%20") + "%20site%3A"
				+ peekSiteForSearch();
	}
}
