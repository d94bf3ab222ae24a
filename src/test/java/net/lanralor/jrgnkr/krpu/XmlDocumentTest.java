/*
 * Checks that XmlDocument parses a byte stream and writes it back with elements, attributes and
 * text intact, and that malformed input throws SAXException.
 */
package net.lanralor.jrgnkr.krpu;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.SAXException;

@RunWith(RobolectricTestRunner.class)
public class XmlDocumentTest {

	private static XmlDocument read(String xml) throws SAXException {
		return new XmlDocument(new ByteArrayInputStream(xml.getBytes()));
	}

	@Test
	public void writesTheDocumentBackWhole() throws Exception {
		final String xml = "<root id=\"7\" kind=\"a\"><item>one</item><group><item name=\"x\">two</item></group></root>";
		final String out = read(xml).toString();
		// Output may begin with a prolog, so only the part from <root onward is compared.
		assertEquals(xml, out.substring(out.indexOf("<root")));
	}

	@Test(expected = SAXException.class)
	public void malformedInputThrows() throws Exception {
		// The unclosed item element makes the input malformed.
		read("<root><item></root>");
	}
}
