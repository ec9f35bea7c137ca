// Stand-in for the host's own class: there is no OS browser here, so the URL is printed.
package com.calsatro.d20;

public class JFXLAF {
	public static void redirectURLToOS(String url) {
		System.out.println("OS browser opens: " + url);
	}
}
