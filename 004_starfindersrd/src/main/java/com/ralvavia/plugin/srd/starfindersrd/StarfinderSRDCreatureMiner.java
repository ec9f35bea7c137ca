/*
 * Parses a page's HTML with jsoup and, when the page is a bestiary entry, builds a
 * CreatureTemplate holding the name, module name and description. mineCreature is the only entry
 * point and the class has only static members. It returns null when the title crumbs are missing,
 * when they lack the bestiary link, or when any exception is thrown, including failures while
 * extract walks the fixed layout.
 */
package com.ralvavia.plugin.srd.starfindersrd;

import com.calsatro.d20.common.creature.CreatureTemplate;

import org.apache.log4j.Logger;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class StarfinderSRDCreatureMiner {
	private static final Logger lg = Logger.getLogger(StarfinderSRDCreatureMiner.class);

	private StarfinderSRDCreatureMiner() {
	}

	public static CreatureTemplate mineCreature(String html) {
		Document doc = Jsoup.parse(html);

		try {
			Elements titleCrumbs = doc.select("#title-crumbs");
			lg.trace("titleCrumbs: " + titleCrumbs);
			if (null == titleCrumbs || titleCrumbs.isEmpty())
				return null; // Not Found
			Element first = titleCrumbs.first();

			// The check searches the serialized HTML of the first crumb, so it matches only this
			// exact attribute form and quoting.
			if (first.toString().indexOf("<a href=\"/game-mastering/bestiary\"") == -1) {
				lg.debug("Creature NOT found");
				return null;
			}

			lg.debug("Creature found");
			return extract(doc);
		} catch (Exception e) {
			lg.error("Failed to mine", e);
			return null;
		}
	}

	private static CreatureTemplate extract(Document doc) {
		CreatureTemplate ctr = new CreatureTemplate();

		// Walk the fixed page layout down to the cell holding the creature name
		Elements mainContent = doc.select("#sites-canvas-main-content");
		// Each first() or get() assumes that level exists. A missing child yields null or an
		// exception, which mineCreature catches.
		Element first = mainContent.first().children().first();
		Element nameCell = first.children().get(1);
		nameCell = nameCell.children().first().children().first().children().first().children().first();
		nameCell = nameCell.children().first().children().first().children().first().children().first();
		nameCell = nameCell.children().first();
		ctr.setName(nameCell.text());

		ctr.setModuleName("StarfinderSRD");

		// The description is reached by following first children four levels down from the same
		// root element used for the name.
		first = first.children().first();
		first = first.children().first();
		first = first.children().first();
		first = first.children().first();
		ctr.setDescription(first.text());

		return ctr;
	}
}
