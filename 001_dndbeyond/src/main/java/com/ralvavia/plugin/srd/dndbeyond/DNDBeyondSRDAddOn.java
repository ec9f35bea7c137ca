/*
 * Sets up an SRD plugin whose browser tab opens a rules compendium page, uses that same page for
 * both home and search, offers no known creatures, and uses a plain redirect for search results.
 */
package com.ralvavia.plugin.srd.dndbeyond;

import com.ralvavia.plugin.api.srd.SRDBrowserTabWrap;
import com.ralvavia.plugin.api.srd.SRDPluginBase;
import com.ralvavia.plugin.api.srd.SRDPluginRedirect;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class DNDBeyondSRDAddOn extends SRDPluginBase
{
	@Override
	public String peekName()
	{
		return "D&D Beyond";
	}

	@Override
	public ObservableList<String> peekKnownCreatures()
	{
		// A new empty list is returned on each call, so no creature names are offered.
		return FXCollections.observableArrayList();
	}

	@Override
	protected String peekHomeURL()
	{
		return "https://www.dndbeyond.com/compendium/rules";
	}

	@Override
	protected String peekSiteForSearch()
	{
		return "https://www.dndbeyond.com/compendium/rules";
	}

	@Override
	protected SRDBrowserTabWrap.HTMLRedirect peekSearchRedirect()
	{
		// A new redirect object is created on each call.
		return new SRDPluginRedirect();
	}
}
