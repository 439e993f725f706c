/*
 * Lets a file chooser show all directories and only readable files whose names end with the
 * extension, ignoring case.
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

class Filefilter extends FileFilter
{
	String extension;
	String description;
	
	public Filefilter(String ext, String desc)
	{
		extension = new String(ext);
		description = new String(desc);
	}
	
	/* Overriden methods */
	public boolean accept(File file)
	{
		if (file.isDirectory())
			return true;

		// For example, the extension ".fasta" accepts a file named "SEQ.FASTA".
		return (file.isFile() && file.canRead() && file.getName().toLowerCase().
			endsWith(extension.toLowerCase()));
	}

	public String getDescription()
	{
		return description;
	}
}
