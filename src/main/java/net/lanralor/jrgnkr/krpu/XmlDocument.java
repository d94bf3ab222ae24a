/*
 * Parses an XML stream into a DOM and keeps its root element; toString writes that element tree
 * back out as a string with Android's XmlSerializer. writeElement recurses through child elements,
 * copying attributes, text and CDATA, while comments and other node types are dropped. Text nodes
 * are trimmed, so whitespace between elements is written as empty text.
 */
package net.lanralor.jrgnkr.krpu;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class XmlDocument {
	
	private Element root;
	
	public XmlDocument(InputStream input) throws SAXException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// keep external entities from being resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser
		}

		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document dom = builder.parse(input);
			this.root = dom.getDocumentElement();
		} catch (ParserConfigurationException e) {
			return;
		} catch (IOException e) {
			// Read failures are rethrown as SAXException, so callers handle a single exception
			// type.
			throw new SAXException(e);
		}
	}

	private String serialize() {
		StringWriter writer = null;
		// Any exception from the serializer is printed and turns the result into null.
		try {
			XmlSerializer serializer = Xml.newSerializer();
			writer = new StringWriter();
			serializer.setOutput(writer);
			serializer.startDocument("utf-8", null);
			// A null indent makes writeIndent emit nothing, so the output has no added line
			// breaks.
			writeElement(this.root, serializer, 0, null); // no indent
			serializer.endDocument();
			return writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null; 
	}

	private static String textOf(Node node) {
		String text = null;
		switch (node.getNodeType()) {
		case Node.CDATA_SECTION_NODE:
			text = node.getNodeValue();
			break;
		case Node.TEXT_NODE:
			text = node.getNodeValue();
			if (null != text) {
				text = text.trim();
			}
			break;
		}
		// Other node types or a null value give an empty string rather than null, so the
		// serializer calls always get text.
		return (null == text) ? "" : text;
	}
	
	private void writeElement(Element el, XmlSerializer serializer, int level, String indent) throws IOException {
		String name = el.getTagName();

		writeIndent(serializer, level, indent);
		serializer.startTag("", name);

		// Attributes keep their names but are written with an empty namespace, as the tags are.
		if (el.hasAttributes()) {
			NamedNodeMap attrs = el.getAttributes();
			for (int j = 0; j < attrs.getLength(); j++) {
				Attr attr = (Attr) attrs.item(j);
				serializer.attribute("", attr.getName(), attr.getValue());
			}
		}

		if (el.hasChildNodes()) {
			NodeList children = el.getChildNodes();
			int childElements = 0;
			for (int i = 0; i < children.getLength(); i++) {
				Node ch = children.item(i);
				switch (ch.getNodeType()) {
				case Node.ELEMENT_NODE:
					writeElement((Element) ch, serializer, level + 1, indent);
					childElements++;
					break;
				case Node.TEXT_NODE:
					serializer.text(textOf(ch));
					break;
				case Node.CDATA_SECTION_NODE:
					serializer.cdsect(textOf(ch));
					break;
				}
			}
			// The closing indent is written only after child elements, so text-only elements close
			// on the same line.
			if (childElements > 0) {
				writeIndent(serializer, level, indent);
			}
		}

		serializer.endTag("", name);
	}
	
	private static void writeIndent(XmlSerializer serializer, int level, String indent) throws IOException {
		// With an indent set, each level adds one copy after a newline; e.g. level 2 with two
		// spaces gives "\n" plus four spaces.
		if (null != indent) {
			serializer.text("\n");
			for (int i = 0; i < level; i++) {
				serializer.text(indent);
			}
		}
	}
	
	@Override
	public String toString() {
		return serialize();
	}

}
