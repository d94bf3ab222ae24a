package net.lanralor.jrgnkr.krpu;

/**
 * Holds a string's characters, with offset 0 and the full length as its range.
 */
final class TextBuffer {

	final char[] chars;
	final int offset;
	final int length;

	TextBuffer(final String text) {
		this.chars = text.toCharArray();
		this.offset = 0;
		this.length = chars.length;
	}
}
