// An example host: does the host's part of loading add-on jars and running their jobs, no more.
// In the API's package, as the host's own browser code is, so it may call the protected hooks.
package com.ralvavia.plugin.api.srd;

import com.evrenix.jfx.node.web.TagToBlast;
import com.evrenix.jfx.node.web.WebEngineOverride;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ServiceLoader;

/** Arguments: a search term, a link, then add-on jars; the saved HTML of a home page on standard input. */
public class SRDHostExample {
	public static void main(String[] args) throws Exception {
		String term = args[0];
		String link = args[1];
		// Standard input is read once, as UTF-8, and the same page goes to every add-on's adapter.
		String page = new String(System.in.readAllBytes(), StandardCharsets.UTF_8);
		// Jar paths start at the third argument; with fewer than two arguments, main throws before
		// it reads standard input.
		for (int i = 2; i < args.length; i++) {
			// A class loader of its own for each jar: 004 and 005 hold the same class name.
			URLClassLoader loader = new URLClassLoader(new URL[] { Path.of(args[i]).toUri().toURL() },
					SRDHostExample.class.getClassLoader());
			// Parent-first delegation gives the jar's add-ons this program's SRDPluginBase, so
			// they fit the loop variable. ServiceLoader also searches the parent, so an add-on on
			// this program's own classpath is listed under every jar.
			for (SRDPluginBase addOn : ServiceLoader.load(SRDPluginBase.class, loader)) {
				System.out.println("== " + args[i]);
				System.out.println("name: " + addOn.peekName());
				System.out.println("known creatures: " + addOn.peekKnownCreatures());
				System.out.println("home URL: " + addOn.peekHomeURL());
				SRDBrowserTabWrap.HTMLAdapter adapter = addOn.peekHomeTabAdapter();
				System.out.println((adapter == null ? "home page, no adapter:" : "home page, adapted:")
						+ System.lineSeparator() + (adapter == null ? page : adapter.adapt(page)));
				System.out.println("search URL: " + addOn.generateURL(term));
				// Throws ClassCastException for an add-on whose search redirect is not an
				// SRDPluginRedirect.
				SRDPluginRedirect redirect = (SRDPluginRedirect) addOn.peekSearchRedirect();
				System.out.println("search result opens: " + redirect.resolveRedirectedURL(link));
				WebEngineOverride override = addOn.peekWebEngineOverride();
				// With no override, the link loads unchanged and the tag listing is skipped.
				if (override == null) {
					System.out.println("clicked link: no web engine override, loads " + link);
					continue;
				}
				// No redirect, or an empty outer Optional, means the link loads as clicked; an
				// empty inner Optional means nothing loads.
				System.out.println("clicked link: " + override.peekHyperlinkRedirect()
						.flatMap(r -> r.redirect(link))
						.map(url -> url.map(u -> "loads " + u).orElse("went to the OS browser, nothing loads"))
						.orElse("loads " + link));
				for (TagToBlast tag : override.peekTagsToBlast())
					System.out.println("strips: <" + tag.peekTag() + " class=\"" + tag.peekClassName() + "\">");
			}
		}
	}
}
