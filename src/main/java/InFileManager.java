import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Manages reading of sequence information from input files. Can use the
 * appropriate sequence file parsing class according to the file type of input
 * files. Maintains references to the current sequence and to the buffer used to
 * read from files
 */

class InFileManager {
	/**
	 * These values are indices into recognizedInputFileTypes, because checkFileType stores the
	 * index of the matching entry. Keep the constants and the array in the same order.
	 */
	private static final int FASTA = 0;
	private static final int GBFF = 1;
	private static final int GBK = 2;

	/**
	 * Each entry is matched case-insensitively against the end of the file name, so both
	 * "reads.GBK" and "readsgbk" give GBK.
	 */
	private static final String[] recognizedInputFileTypes = { "fasta", "gbff", "gbk" };

	private File dataFile;
	private String fileExtension;
	private int fileType;
	private String[] exclusionKeywords;

	private BufferedReader readBuffer;

	private int defaultReadAheadlim = 160;
	private Seq currentSeq;
	private int seqCount;
	private long bytesRead;
	private boolean endOfFile;
	private boolean readOK;
	private boolean shaveAll;
	private int numBasesShaveAll;

	private InFileParser inFileParser;

	/**
	 * setInFile opens the file and picks the parser first. A missing file therefore throws
	 * FileNotFoundException before any other field is set.
	 */
	public InFileManager(Variables v) throws FileNotFoundException {
		setInFile(v.getInputFile());
		shaveAll = v.getShaveAll();
		numBasesShaveAll = v.getNumBasesShaveAll();
		exclusionKeywords = v.getExclusionKeywords();
		bytesRead = 0;
		endOfFile = false;
		readOK = true;
		fileType = -1;
		seqCount = 0;
	}

	// -----------------------------------------------------------//
	// Returns true if the String submitted contains one or more
	// word in the exclusionKeywords array if there is one. These
	// are essentially title words or phrases that indicate that
	// the whole sequence should be skipped. If there are no
	// exclusionKeywords, returns false.
	// -----------------------------------------------------------//
	private boolean checkExclusions(String s) {
		// Keywords match as case-insensitive substrings anywhere in s, and every keyword is
		// checked even after a hit. A null keyword array excludes nothing.
		boolean exclude = false;
		String sUpper = s.toUpperCase();
		if (exclusionKeywords != null) {
			int eCount = exclusionKeywords.length;
			for (int i = 0; i < eCount; i++) {
				if (sUpper.indexOf(exclusionKeywords[i].toUpperCase()) != -1) {
					exclude = true;
				}
			}
			return exclude;
		} else {
			return exclude;
		}
	}

	// -----------------------------------------------------------//
	// Checks the extension of the current input file to determine
	// the type, by checking against the names in
	// recognizedInputFileTypes. If it doesn't match anything, the
	// current fileType is returned unchanged.
	// -----------------------------------------------------------//
	private int checkFileType() throws IOException {
		String fileName = new String(dataFile.getName());
		for (int i = 0; i < recognizedInputFileTypes.length; i++) {
			// Every entry is tested, so if several suffixes match, the last one in the array wins.
			if (fileName.toLowerCase().endsWith(recognizedInputFileTypes[i].toLowerCase())) {
				fileType = i;
			}
		}
		return fileType;
	}

	// -----------------------------------------------------------//
	// Will close the readBuffer
	// -----------------------------------------------------------//
	private void closeFileBuffer(int fileType) {
		// A fileType of -1 marks the read as failed. Errors from close are ignored.
		if (fileType == -1) {
			readOK = false;
		}
		try {
			readBuffer.close();
		} catch (IOException e) {
		}
	}

	// -----------------------------------------------------------//
	// Returns the endOfFile variable, which indicates if the
	// last character in the file has been read.
	// ----------------------------------------------------------//
	public boolean endOfFile() {
		return endOfFile;
	}

	// -----------------------------------------------------------//
	// Returns the number of bytes that have been read from files.
	// -----------------------------------------------------------//
	public long getBytesRead() {
		// For GBFF the count comes from the parser. Otherwise it is the running length of the
		// sequence text that readSequence has handed out.
		if (fileType == GBFF) {
			return (long) inFileParser.getBytesRead();
		} else {
			return bytesRead;
		}
	}

	// -----------------------------------------------------------//
	// Returns the text case of the sequence data, as the parser
	// found it.
	// -----------------------------------------------------------//
	public int getCase() {
		return inFileParser.getCase();
	}

	// -----------------------------------------------------------//
	// Returns the reference to the Seq object that is currently
	// being read from the input file.
	// -----------------------------------------------------------//
	public Seq getCurrentSeq() {
		return currentSeq;
	}

	// -----------------------------------------------------------//
	// Returns the String array recognizedInputFileTypes
	// -----------------------------------------------------------//
	public static String[] getSupportedInputFileTypes() {
		return recognizedInputFileTypes;
	}

	// -----------------------------------------------------------//
	// Returns the boolean value for readOK
	// -----------------------------------------------------------//
	public boolean readOK() {
		return readOK;
	}

	// -----------------------------------------------------------//
	// Returns a String containing the data from a single
	// sequence from a data file (provided by the
	// inputFileParser). If there are no more sequences available
	// to provide, a String of 0 length will be returned and
	// endOfFile will be set to true. A String of 0 length is also
	// returned if the sequence is skipped.
	// ----------------------------------------------------------//
	public String readSequence() {
		if (dataFile != null) {
			String tempStr = "";
			String readSeq = "";
			String newSeq;
			// The parser signals that no sequences remain by returning an empty string.
			tempStr = new String(inFileParser.getNextSequenceData());
			if (tempStr.equals("")) {
				endOfFile = true;
			} else {
				Seq nextSeq = inFileParser.getNextSeqObject();
				readSeq += tempStr;
				// This is counted before shaving and before whitespace removal, so shaved and
				// whitespace characters are still included.
				bytesRead += readSeq.length();
				// If command to remove the first numBasesShaveAll basepairs
				// from the sequences is invoked, it will remove those basepairs
				// before examining the sequence.
				if (shaveAll) {
					int numBases = 0;
					// The cut is clamped to the sequence length. For example, shaving 5 from "ACG"
					// leaves "", which the length test below then skips.
					if (tempStr.length() > numBasesShaveAll) {
						numBases = numBasesShaveAll;
					} else {
						numBases = tempStr.length();
					}
					readSeq = new String(tempStr.substring(numBases));
				}
				// Checks to see if the Seq object has an id (the fasta
				// header) that contains an exclusion word. If it does,
				// the current seq will be skipped.
				if ((!checkExclusions(nextSeq.getId())) && (readSeq.length() > 0)) {
					newSeq = removeWhitespace(readSeq);
					// The stored length is that of the cleaned text, after shaving and whitespace
					// removal.
					nextSeq.setLength(newSeq.length());
					nextSeq.setSourceName(dataFile.getName());
					currentSeq = nextSeq;
					return newSeq;
				} else {
					return new String();
				}
			}
		}
		// This is reached at end of file, where endOfFile was set above, and when no file is set.
		return new String();
	}

	// -----------------------------------------------------------//
	// Will remove all whitespace characters (such as spaces,
	// tabs, and linebreaks) from the input String.
	// Returns the input String with all whitespace characters
	// removed.
	// ----------------------------------------------------------//
	public String removeWhitespace(String seq) {
		// StringTokenizer's default delimiters are space, tab, newline, carriage return and form
		// feed, so "AC G\tT\n" becomes "ACGT".
		StringTokenizer seqTokens = new StringTokenizer(seq);
		StringBuffer replacementBuffer = new StringBuffer();
		while (seqTokens.hasMoreTokens()) {
			replacementBuffer.append(seqTokens.nextToken());
		}
		String replacementSeq = new String(replacementBuffer.toString());
		return replacementSeq;
	}

	// -----------------------------------------------------------//
	// Sets the File that this InFileManager is set to read from
	// and creates a BufferedReader to read from it. Takes a File
	// as an argument.
	// Notes: Calls the method to check the input file's type based
	// on its file extension. Sets this instance's inputFileParser
	// to the appropriate type of InFileParser, according to the
	// input file type.
	// ----------------------------------------------------------//
	private void setInFile(File file) throws FileNotFoundException {
		dataFile = file;
		// The file is opened before the type check. This one reader is shared with whichever
		// parser setParser creates.
		readBuffer = new BufferedReader(new FileReader(dataFile));
		try {
			fileType = checkFileType();
			setParser(fileType);
		} catch (IOException ioe) {
			readOK = false;
		}
	}

	// ----------------------------------------------------------//
	// Sets the appropriate type of parser class for the type
	// of input file to the object variable inFileParser. Takes as
	// an argument, an integer representing the input file type.
	// ----------------------------------------------------------//
	private void setParser(int fileType) {
		// GBK and GBFF share one parser. Any other type, including -1, falls back to the plain
		// InFileParser.
		switch (fileType) {
		case FASTA:
			inFileParser = new FastaParser(readBuffer);
			break;
		case GBK:
		case GBFF:
			inFileParser = new GBKParser(readBuffer);
			break;
		default:
			inFileParser = new InFileParser(readBuffer);
		}
	}
}
