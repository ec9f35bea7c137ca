/*
 * Adapts the Starfinder reference site to the shared SRD browser base. The home URL and redirected
 * pages get the print template query, and the home page HTML has a header line replaced by a site
 * logo link. Searches go to Google limited to the site. Links inside the site are loaded with the
 * print query added; any other URL is handed to the operating system instead.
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

/** SRD plugin for the Starfinder SRD website */
public class StarfinderSRDAddOn extends SRDPluginBase {
  private static final Logger lg = Logger.getLogger(StarfinderSRDAddOn.class);

  @Override
  public String peekName() {
    return "StarfinderSRD";
  }

  /**
   * Query appended to site URLs, ahead of any fragment, so pages load in print layout; it begins
   * with '?', so it is appended as the URL's query string.
   */
  private static final String PRINT_TOKEN = "?tmpl=%2Fsystem%2Fapp%2Ftemplates%2Fprint%2F";

  @Override
  protected String peekHomeURL() {
    return "https://www.aonsrd.com/" + PRINT_TOKEN;
  }

  @Override
  public ObservableList<String> peekKnownCreatures() {
    return FXCollections.observableArrayList();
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
    // The outer Optional is always present; an inner value is the URL to load, and an empty inner
    // value means the URL went to the OS and is not loaded here.
    return (url) -> {
      lg.debug("Handling URL: " + url);
      boolean contain = url.startsWith("https://www.aonsrd.com/");
      if (contain) {
        int at = url.indexOf('#');
        if (-1 == at)
          url = url + PRINT_TOKEN;
        else
          url = url.substring(0, at) + PRINT_TOKEN + url.substring(at);
      }
      if (contain) {
        lg.debug("Return modified URL: " + url);
        return Optional.of(Optional.of(url));
      } else {
        lg.debug("Redirecting URL: " + url);
        JFXLAF.redirectURLToOS(url);
        return Optional.of(Optional.empty());
      }
    };
  }

  @Override
  protected WebEngineOverride peekWebEngineOverride() {
    // Combines the link transform with a TagToBlast for div elements carrying the embedded gadget
    // classes.
    return new WebEngineOverride(Optional.of(peekOutboundURLTransform()),
        new TagToBlast("div", "sites-embed-content sites-embed-type-ggs-gadget"));
  }

  @Override
  protected String generateURL(String searchTerm) {
    StringBuilder url = new StringBuilder("https://www.google.com/search?q=");
    // The term is URL-encoded, with spaces as %20.
    String term = URLEncoder.encode(searchTerm, StandardCharsets.UTF_8).replace("+", "%20");
    url.append(term).append("%20site%3Awww.aonsrd.com");
    return url.toString();
  }

  @Override
  protected String peekSiteForSearch() {
    return "www.aonsrd.com";
  }

  // Opens redirected pages in their print layout
  class CategoryRedirect extends SRDPluginRedirect {
    CreatureTemplate _ctr = null;

    private CategoryRedirect() {}

    @Override
    protected String resolveRedirectedURL(String url) {
      // Appends the token even when the URL already has a query or fragment.
      return url + PRINT_TOKEN;
    }

    @Override
    public Node postRedirect(WebView wv, BlockerRegion blocker) {
      return super.postRedirect(wv, blocker);
    }
  }

  private class HomeAdapter implements SRDBrowserTabWrap.HTMLAdapter {
    @Override
    public String adapt(String html) {
      // Lines are split on the page's line breaks and rejoined on the platform separator, so the
      // output gains a trailing separator.
      String[] lines = html.split("\r?\n");

      LinkedList<String> result = new LinkedList<String>();
      // Number of lines still to drop; a marker line sets it to 1, so the line after each marker
      // is skipped too.
      int sink = 0;
      for (String line : lines) {
        // The marker line itself is replaced by an opening site link and the logo image.
        if (line.indexOf("http://www.epictable.com") != -1) {
          result.add("<a href=\"https://www.aonsrd.com/\">");
          result.add("<img src=\"https://www.aonsrd.com/_/rsrc/1443212700456/config/customLogo.gif?revision=40\"/>");
          sink = 1;
          continue;
        }

        if (sink > 0) {
          sink--;
          continue;
        }
        result.add(line);
      }

      StringBuilder out = new StringBuilder();
      for (String s : result) {
        out.append(s).append(System.lineSeparator());
      }
      return out.toString();
    }
  }
}
