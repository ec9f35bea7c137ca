/*
 * Feeds the creature miner hand-built pages and checks that it fills a CreatureTemplate from a
 * bestiary page and gives null for any other page. The miner finds text by how deeply it is
 * nested, so the pages follow that exact layout. Being one level off is enough to reject a page.
 */
package com.ralvavia.plugin.srd.starfindersrd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.calsatro.d20.common.creature.CreatureTemplate;

import org.junit.jupiter.api.Test;

class StarfinderSRDCreatureMinerTest {
	private static final String BESTIARY = "<div id=\"title-crumbs\"><a href=\"/game-mastering/bestiary\">Bestiary</a></div>";

	/** Text nested in depth divs; a "~" after each div, so only the innermost div's text is the text alone. */
	private static String nest(int depth, String text) {
		// For example, nest(2, "x") gives <div><div>x</div>~</div>~, and only the inner div holds
		// just x.
		return depth == 0 ? text : "<div>" + nest(depth - 1, text) + "</div>~";
	}

	/** The layout the miner walks: the description 4 levels down, the name 10 levels down. */
	private static String page(String crumbs, int nameDepth) {
		return "<html><body>" + crumbs + "<div id=\"sites-canvas-main-content\"><div>"
				+ nest(4, "A small scavenger.") + nest(nameDepth, "Space Goblin") + "</div></div></body></html>";
	}

	@Test
	void minesABestiaryPage() {
		CreatureTemplate ctr = StarfinderSRDCreatureMiner.mineCreature(page(BESTIARY, 10));
		assertEquals("Space Goblin", ctr.getName());
		// The page never holds the module name, so the miner sets it itself.
		assertEquals("StarfinderSRD", ctr.getModuleName());
		assertEquals("A small scavenger.", ctr.getDescription());
	}

	@Test
	void givesNullForPagesThatAreNotABestiaryPageInTheWalkedLayout() {
		assertNull(StarfinderSRDCreatureMiner.mineCreature(page(BESTIARY.replace("game-mastering/bestiary", "rules"), 10)));
		assertNull(StarfinderSRDCreatureMiner.mineCreature(page("", 10)));
		// The breadcrumb is right here, yet a name one level shallower still gives null.
		assertNull(StarfinderSRDCreatureMiner.mineCreature(page(BESTIARY, 9)));
	}
}
