// Stand-in for the host's JavaFX helper library: a tag of a class to strip from pages.
package com.evrenix.jfx.node.web;

public class TagToBlast {
	private final String tag;
	private final String className;

	public TagToBlast(String tag, String className) {
		this.tag = tag;
		this.className = className;
	}

	public String peekTag() {
		return tag;
	}

	public String peekClassName() {
		return className;
	}
}
