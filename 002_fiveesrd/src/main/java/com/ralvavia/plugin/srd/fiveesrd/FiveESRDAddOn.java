/*
 * Supplies the inherited SRD plugin base with this source's display name, home page, search domain
 * and redirect handler, while reporting no known creatures.
 */
package com.ralvavia.plugin.srd.fiveesrd;

import com.ralvavia.plugin.api.srd.SRDBrowserTabWrap;
import com.ralvavia.plugin.api.srd.SRDPluginBase;
import com.ralvavia.plugin.api.srd.SRDPluginRedirect;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class FiveESRDAddOn extends SRDPluginBase {
    @Override
    public String peekName() {
        return "5th Edition SRD";
    }

    @Override
    public ObservableList<String> peekKnownCreatures() {
        // Builds a new empty list on every call, so this source offers no creature names.
        return FXCollections.observableArrayList();
    }

    @Override
    protected String peekHomeURL() {
        return "http://www.5thsrd.org/";
    }

    @Override
    protected String peekSiteForSearch() {
        // A bare domain with no scheme or path, unlike the home URL above.
        return "5thsrd.org";
    }

    @Override
    protected SRDBrowserTabWrap.HTMLRedirect peekSearchRedirect() {
        // A new redirect object is created on each call.
        return new SRDPluginRedirect();
    }
}
