package net.lanralor.jrgnkr.krpu;

/**
 * Pairs a text's character buffer with the TextStyle used to draw it.
 */
final class TextSpan {

	final TextBuffer text;
	final TextStyle style;

	TextSpan(final String text, final TextStyle style) {
		this.text = new TextBuffer(text);
		this.style = style;
	}
}
