/*
 * Loads the D&D Beyond add-on through ServiceLoader, as the host does, and checks each value it
 * gives the host. Sharing the API's package lets the test call the protected hooks.
 */
package com.ralvavia.plugin.api.srd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;

class DNDBeyondSRDAddOnTest {
	@Test
	void loadsAsTheHostDoes() {
		SRDPluginBase addOn = ServiceLoader.load(SRDPluginBase.class).findFirst().orElseThrow();
		assertEquals("D&D Beyond", addOn.peekName());
		assertTrue(addOn.peekKnownCreatures().isEmpty());
		// Two calls must give two list objects, so the add-on hands out a fresh list each time.
		assertNotSame(addOn.peekKnownCreatures(), addOn.peekKnownCreatures());
		assertEquals("https://www.dndbeyond.com/compendium/rules", addOn.peekHomeURL());
		assertEquals("https://www.google.com/search?q=space%20goblin%20site%3Ahttps://www.dndbeyond.com/compendium/rules", addOn.generateURL("space goblin"));
		assertEquals(SRDPluginRedirect.class, addOn.peekSearchRedirect().getClass());
	}
}
