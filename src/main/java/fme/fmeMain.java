package fme;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The start: reads the config, makes the temporary folder and opens the window. */
public class fmeMain {

	static fmeFrame frame;

	/** The open file, null for a new form. */
	static String arquivo = null;

	/** The candidature's entry in the file. */
	static String entrada = "candidatura";

	/** The folder last used for shape files. */
	static File GeoDir = null;

	static File TempFolder;

	public static void main(String[] args) throws IOException {
		CParseConfig.ler("fme.cfg");
		TempFolder = Files.createTempDirectory("fme").toFile();
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				delete("");
			}
		});
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				frame = new fmeFrame();
				frame.setVisible(true);
			}
		});
	}

	static File tempFile(String name) {
		return new File(TempFolder, name);
	}

	/** Removes TempFolder/name and all below it. */
	static void delete(String name) {
		apagar(tempFile(name));
	}

	private static void apagar(File f) {
		File[] l = f.listFiles();
		if (l != null)
			for (File x : l)
				apagar(x);
		f.delete();
	}
}
