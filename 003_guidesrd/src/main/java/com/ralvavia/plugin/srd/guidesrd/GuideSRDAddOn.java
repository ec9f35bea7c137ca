/*
 * Plugs a general web search site into the SRD plugin framework by overriding the plugin base to
 * supply a display name, a home page, a search site and a redirect handler.
 */
package com.ralvavia.plugin.srd.guidesrd;

import com.ralvavia.plugin.api.srd.SRDBrowserTabWrap;
import com.ralvavia.plugin.api.srd.SRDPluginBase;
import com.ralvavia.plugin.api.srd.SRDPluginRedirect;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class GuideSRDAddOn extends SRDPluginBase
{
    @Override
    public String peekName()
    {
        return "Google";
    }

    @Override
    public ObservableList<String> peekKnownCreatures()
    {
        // Each call returns a new, empty list, so this plugin offers no known creatures.
        return FXCollections.observableArrayList();
    }

    @Override
    protected String peekHomeURL()
    {
        return "http://www.google.com";
    }

    @Override
    protected String peekSiteForSearch()
    {
        // A bare host name with no scheme, unlike the home URL above.
        return "google.com";
    }

    @Override
    protected SRDBrowserTabWrap.HTMLRedirect peekSearchRedirect()
    {
        // A new redirect object is created on every call.
        return new SRDPluginRedirect();
    }
}
