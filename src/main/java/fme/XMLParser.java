package fme;

import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Writes the form's XML and reads it back with SAX: each value under a record's element goes to
 * that record's xmlValue, those of <Header> to the root.
 */
class XMLParser extends DefaultHandler {

	XMLDataHandler root;

	/** The records and tables, in CBData's order: written, read and validated in it. */
	Vector<XMLDataHandler> registos = new Vector<XMLDataHandler>();

	Vector<String> path = new Vector<String>();

	StringBuilder texto = new StringBuilder();

	XMLParser(XMLDataHandler root) {
		this.root = root;
		XMLDataHandler[] r = { CBData.Params, CBData.Grupo, CBData.DadosGerais, CBData.Promotor,
				CBData.PostosTrabalho1, CBData.PostosTrabalho2, CBData.OrcamentoProjectoTab,
				CBData.OrcamentoProjectoReg, CBData.Calendarizacao, CBData.Declaracao,
				CBData.Caracterizacao, CBData.Assinatura };
		for (XMLDataHandler h : r)
			registos.add(h);
	}

	String xmlPrint() {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + root.tag + ">" + root.xmlPrint();
		for (XMLDataHandler h : registos)
			xml += h.xmlPrint();
		return xml + "</" + root.tag + ">\n";
	}

	void parse(InputStream in) throws Exception {
		path.clear();
		SAXParserFactory.newInstance().newSAXParser().parse(in, this);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		path.add(qName);
		texto.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		texto.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (path.size() > 2) {
			XMLDataHandler h = path.elementAt(1).equals("Header") ? root : null;
			for (XMLDataHandler r : registos)
				if (r.tag.equals(path.elementAt(1)))
					h = r;
			if (h != null)
				h.xmlValue(String.join("/", path), qName, texto.toString());
		}
		path.remove(path.size() - 1);
		texto.setLength(0);
	}
}
