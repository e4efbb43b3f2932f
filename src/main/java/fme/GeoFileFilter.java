package fme;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** Folders and the files of a shape: dbf, prj, shp, shx, sbn, sbx. */
class GeoFileFilter extends FileFilter {

	@Override
	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().matches(".*\\.(dbf|prj|shp|shx|sbn|sbx)");
	}

	@Override
	public String getDescription() {
		return "Shape files (*.dbf, *.prj, *.shp, *.shx, *.sbn, *.sbx)";
	}
}
