package net.lanralor.jrgnkr.krpu;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of layout items that keeps their total height as each item is added.
 */
final class LineList {

	final List items = new ArrayList();
	int height;

	void add(final LayoutItem item) {
		items.add(item);
		height += item.height;
	}
}
