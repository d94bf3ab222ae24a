/*
 * Abstract base for an entry that holds a name, a numeric type and a label, all set once by
 * subclasses; SEPARATOR matches a single colon.
 */
package net.lanralor.jrgnkr.krpu;

import java.util.regex.Pattern;

public abstract class BaseEntry {

	static final Pattern SEPARATOR = Pattern.compile(":");

	public final String name;
	public final int type;
	public final String label;

	protected BaseEntry(final String name, final int type, final String label) {
		this.name = name;
		this.type = type;
		this.label = label;
	}
}
