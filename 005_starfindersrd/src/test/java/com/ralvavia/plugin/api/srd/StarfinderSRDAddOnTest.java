/*
 * Checks the StarfinderSRD add-on, as the host loads it by ServiceLoader, against the https site
 * in SITE. It covers the reported values, the home page adapter, link handling, stripped tags and
 * the search redirect. Site URLs must come back with the PRINT query added, and the home page must
 * swap its epictable link for a logo link on SITE. The tests sit in the API's package so they can
 * reach its protected hooks.
 */
package com.ralvavia.plugin.api.srd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrenix.jfx.node.web.HyperlinkRedirect;
import com.evrenix.jfx.node.web.TagToBlast;
import com.evrenix.jfx.node.web.WebEngineOverride;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Optional;
import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;

class StarfinderSRDAddOnTest {
	private static final String SITE = "https://www.aonsrd.com/";
	private static final String PRINT = "?tmpl=%2Fsystem%2Fapp%2Ftemplates%2Fprint%2F";
	private static final String NL = System.lineSeparator();

	/**
	 * Under JUnit's default per-method lifecycle, every test loads its own add-on.
	 */
	private final SRDPluginBase addOn = ServiceLoader.load(SRDPluginBase.class).findFirst().orElseThrow();

	@Test
	void loadsAsTheHostDoes() {
		assertEquals("StarfinderSRD", addOn.peekName());
		assertTrue(addOn.peekKnownCreatures().isEmpty());
		assertNotSame(addOn.peekKnownCreatures(), addOn.peekKnownCreatures());
		assertEquals(SITE + PRINT, addOn.peekHomeURL());
		assertEquals("https://www.google.com/search?q=space%20goblin%20site%3Awww.aonsrd.com",
				addOn.generateURL("space goblin"));
	}

	@Test
	void homePageSwapsTheEpictableLinkAndTheLineAfterForTheSiteLogo() {
		// Joining with a final empty string makes the expected page end in a platform line
		// separator.
		String adapted = String.join(NL, "<p>", "<a href=\"" + SITE + "\">", "<img src=\"" + SITE
				+ "_/rsrc/1443212700456/config/customLogo.gif?revision=40\"/>", "</a>", "");
		// The page's own line breaks split it, whether or not they are the platform's.
		for (String breaks : new String[] { "\n", "\r\n" }) {
			String page = String.join(breaks, "<p>", "<a href=\"http://www.epictable.com\">", "Epic Table", "</a>");
			assertEquals(adapted, addOn.peekHomeTabAdapter().adapt(page));
		}
	}

	@Test
	void siteLinksGetThePrintTemplateAndOtherLinksGoToTheOSBrowser() {
		WebEngineOverride override = addOn.peekWebEngineOverride();
		HyperlinkRedirect links = override.peekHyperlinkRedirect().orElseThrow();
		assertEquals(Optional.of(Optional.of(SITE + "aliens" + PRINT)), links.redirect(SITE + "aliens"));
		// The fragment stays after the query: aliens#ysoki becomes aliens, then PRINT, then
		// #ysoki.
		assertEquals(Optional.of(Optional.of(SITE + "aliens" + PRINT + "#ysoki")), links.redirect(SITE + "aliens#ysoki"));

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// An off-site link must print its URL; the finally puts System.out back even when the
		// assertion fails.
		System.setOut(new PrintStream(printed));
		try {
			assertEquals(Optional.of(Optional.empty()), links.redirect("https://example.org/aliens"));
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("https://example.org/aliens"));

		// Only the first tag to strip is checked, and an empty array would throw
		// ArrayIndexOutOfBoundsException here.
		TagToBlast gadget = override.peekTagsToBlast()[0];
		assertEquals("div", gadget.peekTag());
		assertEquals("sites-embed-content sites-embed-type-ggs-gadget", gadget.peekClassName());
	}

	@Test
	void searchResultsOpenWithThePrintTemplate() {
		// The cast fails with ClassCastException unless the redirect is an SRDPluginRedirect.
		SRDPluginRedirect redirect = (SRDPluginRedirect) addOn.peekSearchRedirect();
		assertEquals(SITE + "aliens" + PRINT, redirect.resolveRedirectedURL(SITE + "aliens"));
	}
}
