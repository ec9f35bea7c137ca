/*
 * Adapts the Starfinder SRD site to the SRD plugin base by supplying its name, a home URL carrying
 * the print-template query token, and an empty creature list. HomeAdapter rewrites the home page
 * HTML before display. The outbound link transform adds the token to site links and hands every
 * other link to the operating system. A web engine override also strips one embedded gadget div.
 * Searches build a Google query limited to the site, and CategoryRedirect adds the token to
 * redirected URLs.
 */
package com.ralvavia.plugin.srd.starfindersrd;

import com.ralvavia.plugin.api.srd.SRDBrowserTabWrap;
import com.ralvavia.plugin.api.srd.SRDPluginBase;
import com.ralvavia.plugin.api.srd.SRDPluginRedirect;
import com.evrenix.jfx.node.web.HyperlinkRedirect;
import com.evrenix.jfx.node.web.TagToBlast;
import com.evrenix.jfx.node.web.WebEngineOverride;
import com.evrenix.jfx.thread.BlockerRegion;
import com.calsatro.d20.JFXLAF;
import com.calsatro.d20.common.creature.CreatureTemplate;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.Optional;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.web.WebView;

import org.apache.log4j.Logger;

public class StarfinderSRDAddOn extends SRDPluginBase {
	private static final Logger lg = Logger.getLogger(StarfinderSRDAddOn.class);

	private static final String PRINT_TOKEN = "?tmpl=%2Fsystem%2Fapp%2Ftemplates%2Fprint%2F";

	@Override
	public String peekName() {
		return "StarfinderSRD";
	}

	@Override
	protected String peekHomeURL() {
		return "http://www.starfindersrd.com/" + PRINT_TOKEN;
	}

	@Override
	public ObservableList<String> peekKnownCreatures() {
		return FXCollections.observableArrayList();
	}

	private class HomeAdapter implements SRDBrowserTabWrap.HTMLAdapter {
		@Override
		public String adapt(String html) {
			// Splitting on an optional CR before LF handles both CRLF and LF input, and split
			// drops any trailing empty lines.
			String[] lines = html.split("\r?\n");
			LinkedList<String> result = new LinkedList<>();
			// Counts input lines still to drop. A match sets it to 1, so the line after the match
			// is skipped. For lines A, X (holding the link), B, C the output is A, the site
			// anchor, the logo image, C.
			int sink = 0;
			for (String line : lines) {
				if (line.indexOf("http://www.epictable.com") != -1) {
					result.add("<a href=\"http://www.starfindersrd.com/\">");
					result.add("<img src=\"http://www.starfindersrd.com/_/rsrc/1443212700456/config/customLogo.gif?revision=40\"/>");
					sink = 1;
				} else if (sink > 0) {
					sink--;
				} else {
					result.add(line);
				}
			}

			StringBuilder out = new StringBuilder();
			for (String line : result) {
				// Rejoins with the platform separator, which leaves a trailing separator.
				out.append(line).append(System.lineSeparator());
			}
			return out.toString();
		}
	}

	@Override
	protected SRDBrowserTabWrap.HTMLAdapter peekHomeTabAdapter() {
		return new HomeAdapter();
	}

	@Override
	protected SRDBrowserTabWrap.HTMLRedirect peekSearchRedirect() {
		return new CategoryRedirect();
	}

	private HyperlinkRedirect peekOutboundURLTransform() {
		return url -> {
			lg.debug("Handling URL: " + url);
			// Only links with the plain http site prefix stay in the view; https links to the site
			// fall through to the operating system.
			boolean contain = url.startsWith("http://www.starfindersrd.com/");
			if (contain) {
				// The token goes before any fragment so the '#' part stays last: ".../page#top"
				// becomes ".../page" + PRINT_TOKEN + "#top".
				int at = url.indexOf('#');
				if (-1 == at) {
					url += PRINT_TOKEN;
				} else {
					url = url.substring(0, at) + PRINT_TOKEN + url.substring(at);
				}
			}
			if (contain)
				lg.debug("Return modified URL: " + url);
			else {
				lg.debug("Redirecting URL: " + url);
				JFXLAF.redirectURLToOS(url);
				// The outer Optional is present in both branches. Links sent to the OS carry an
				// empty inner value, while site links carry the rewritten URL.
				return Optional.of(Optional.empty());
			}
			return Optional.of(Optional.of(url));
		};
	}

	@Override
	protected WebEngineOverride peekWebEngineOverride() {
		// Combines the link transform with removal of the div whose class is the embedded gadget
		// class string.
		return new WebEngineOverride(Optional.of(peekOutboundURLTransform()),
				new TagToBlast("div", "sites-embed-content sites-embed-type-ggs-gadget"));
	}

	@Override
	protected String generateURL(String searchTerm) {
		StringBuilder url = new StringBuilder("https://www.google.com/search?q=");
		// The term is URL-encoded, e.g. "space goblin" gives
		// "q=space%20goblin%20site%3Astarfindersrd.com".
		String term = URLEncoder.encode(searchTerm, StandardCharsets.UTF_8).replace("+", "%20");
		// The site filter is appended already encoded, so it is not passed through the encoder.
		url.append(term).append("%20site%3Astarfindersrd.com");
		return url.toString();
	}

	@Override
	protected String peekSiteForSearch() {
		return "starfindersrd.com";
	}

	class CategoryRedirect extends SRDPluginRedirect {
		CreatureTemplate _ctr = null;

		private CategoryRedirect() {
		}

		@Override
		protected String resolveRedirectedURL(String url) {
			// The token is appended unconditionally, whatever the URL already holds.
			return url + PRINT_TOKEN;
		}

		@Override
		public Node postRedirect(WebView wv, BlockerRegion blocker) {
			return super.postRedirect(wv, blocker);
		}
	}
}
