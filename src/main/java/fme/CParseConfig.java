package fme;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** The settings of the config file, key=value a line. */
class CParseConfig {

	static Map<String, String> hconfig = new HashMap<String, String>();

	/** Reads the file; a missing file leaves the settings as they are. */
	static void ler(String nome) {
		Properties p = new Properties();
		try (Reader r = new InputStreamReader(new FileInputStream(nome), "UTF-8")) {
			p.load(r);
		} catch (IOException e) {
			return;
		}
		for (String k : p.stringPropertyNames())
			hconfig.put(k, p.getProperty(k).trim());
	}
}
