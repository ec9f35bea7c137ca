package com.ralvavia.plugin.api.srd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;

class StarfinderSRDAddOnTest {
	@Test
	void loadsAsTheHostDoes() {
		SRDPluginBase addOn = ServiceLoader.load(SRDPluginBase.class).findFirst().orElseThrow();
		assertEquals("StarfinderSRD", addOn.peekName());
		assertTrue(addOn.peekKnownCreatures().isEmpty());
		assertNotSame(addOn.peekKnownCreatures(), addOn.peekKnownCreatures());
		assertEquals("http://www.starfindersrd.com/?tmpl=%2Fsystem%2Fapp%2Ftemplates%2Fprint%2F", addOn.peekHomeURL());
		assertEquals("https://www.google.com/search?q=space%20goblin%20site%3Astarfindersrd.com", addOn.generateURL("space goblin"));
	}
}
